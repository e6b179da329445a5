/*
 * Shows a pull-to-refresh list of quick-check records in one of two modes, chosen by the "type"
 * intent extra: "1" for random sampling and "2" for results. initView picks the title, search hint
 * and row layout for the mode, then wires refresh, load-more and the keyboard search action to a
 * shared loader. Every load starts through setOnRefresh, which resets PAGE to 1. getData then
 * parses a QuickCheckEntity from JSON and passes its rows to setResult, which replaces or extends
 * items and advances PAGE. onResume triggers a refresh, so the list reloads each time the screen
 * returns to the foreground.
 */
package cn.mellavan.module.quick_check;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.Json2ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.module.entity.QuickCheckEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class QuickRandomCheckListActivity<T> extends BaseActivity {

  @BindView(R.id.ccwb_common_title_bar_tv_title)
  TextView ccwb_common_title_bar_tv_title;
  @BindView(R.id.toolbar_right_btn)
  TextView toolbar_right_btn;
  @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
  ImageView iv_code;
  @BindView(R.id.common_layout_failure)
  FrameLayout common_layout_failure;
  @BindView(R.id.common_layout_load)
  FrameLayout common_layout_load;
  @BindView(R.id.app_common_list)
  PullLoadMoreRecyclerView app_common_list;
  @BindView(R.id.ed_query)
  EditText ed_query;
  private BaseCommonAdapter adapter;
  private ProgressDialog progressDialog;
  /**
   * Always true, so onLoadMore always goes to getData.
   */
  private final boolean loadLocalData = true;
  private String type;
  private String title = "";
  /**
   * Rows shown by the adapter. Both adapters cast each element to QuickCheckEntity.RowsBean, so
   * only rows of that type may be added.
   */
  private List<T> items = new ArrayList<>();
  /**
   * The number of the next page to load. When it is 1, the next successful result replaces items
   * instead of appending to them.
   */
  private int PAGE = 1;

  @Override
  public int getLayout() {
    return R.layout.quick_random_check_list;
  }

  @Override
  public void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    app_common_list.setLinearLayout();
    app_common_list.getRecyclerView()
        .addItemDecoration(new DividerItemDecoration(
            mContext, DividerItemDecoration.VERTICAL));

    // The extra must be present, because a switch on a null String throws NullPointerException.
    type = getIntent().getStringExtra("type");
    switch (type) {
      case "1":
        //随机抽样
        title = "快检随机抽样";
        ccwb_common_title_bar_tv_title.setText(title);
        ed_query.setHint("请输入商户名称");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
          @Override
          public void setViews(final MyViewHolder holder, int position) {
            // Casts each row to RowsBean. A row of another type would throw ClassCastException
            // here, when its row is bound.
            QuickCheckEntity.RowsBean model = (QuickCheckEntity.RowsBean)items.get(position);
            holder.setText(R.id.food_name, "抽样单号：" + model.getSamplistno());
            holder.setText(R.id.food_dh, "检测点：" + model.getFsusername());
            holder.setText(R.id.food_lrqy, "被检单位：" + model.getEntername());
            holder.setText(R.id.food_lrlkqy, "管理企业：" + model.getParentname());
            holder.setText(R.id.food_date, "抽样时间：" + model.getSamptime());
            holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "快检结果");
            holder.setItemClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
              }
            });
          }
        };
        break;
      case "2":
        //快检结果
        title = "快检结果";
        ccwb_common_title_bar_tv_title.setText(title);
        toolbar_right_btn.setVisibility(View.GONE);

        ed_query.setHint("请输入样品编号");
        adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
          @Override
          public void setViews(final MyViewHolder holder, int position) {
            QuickCheckEntity.RowsBean model = (QuickCheckEntity.RowsBean)items.get(position);
            holder.setText(R.id.food_name, "样品编号：" + model.getSampno());
            holder.setText(R.id.food_dh, "抽样单号：" + model.getSamplistno());
            holder.setText(R.id.food_lrqy, "被检单位：" + model.getEntername());
            holder.setText(R.id.food_lrlkqy, "管理企业：" + model.getParentname());
            holder.setText(R.id.food_date, "抽样时间：" + model.getSamptime());
            holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "检测结果："+model.getStatusname());
            holder.setItemClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
              }
            });
          }
        };
        break;
    }
    app_common_list.setAdapter(adapter);
    app_common_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
      @Override
      public void onRefresh() {
        setOnRefresh();
      }

      // After a successful first page PAGE is 2, so getData only stops the load-more spinner.
      @Override
      public void onLoadMore() {
        if (loadLocalData) {
          getData();
        }
      }
    });
    ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key triggers a reload. Returning false lets the default editor handling
        // run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideSoftInput(QuickRandomCheckListActivity.this);
          setOnRefresh();       //搜索
        }
        return false;
      }
    });
  }

  /**
   * Builds a new cancelable spinner dialog on each call and stores it in progressDialog, replacing
   * any earlier reference.
   */
  void openProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("系统提示");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage("获取详细信息中....");
    progressDialog.setCancelable(true);
    progressDialog.show();
  }

  void closeProgressDialog() {
    // The null check covers calls made before any dialog was opened.
    if (progressDialog != null)
      progressDialog.cancel();
  }

  @Override
  protected void onResume() {
    super.onResume();
    setOnRefresh();
  }

  @SuppressWarnings("unchecked")
  private void getData() {
    // Only page 1 is read. For any later page, the method just ends the pull/load-more state
    // without adding rows.
    if (PAGE > 1)
      app_common_list.setPullLoadMoreCompleted();
    else {
      // Mode "2" reads the results file. Any other type reads the sampling file.
      String url = "json/quick_random_sampling.json";
      if(type.equals("2")){
        url = "json/quick_random_result.json";
      }
      String result = Json2ListUtils.getJson(mContext, url);
      QuickCheckEntity entity = JSONObject.parseObject(result, QuickCheckEntity.class);
      // A total of 0 or an unparsable document shows a toast and leaves items unchanged.
      if (entity != null && entity.getTotal() > 0) {
        // The cast is unchecked. The actual element type is whatever getRows returns, which the
        // row binders then cast to RowsBean.
        List<T> datasLists = (List<T>)entity.getRows();
        setResult(datasLists);
      } else {
        ToastUtil.show(mContext, "暂无数据");
      }
      // This runs in both outcomes, so the refresh spinner always stops after a page-1 load.
      app_common_list.setPullLoadMoreCompleted();
    }
  }

  private void setResult(List<T> result) {
    if (result != null && result.size() > 0) {
      // On page 1 the list is cleared before adding, so a refresh replaces old rows instead of
      // duplicating them. For example, when a refresh returns 5 rows, items holds those 5 rows and
      // PAGE becomes 2.
      if (PAGE == 1) {
        common_layout_failure.setVisibility(View.GONE);
        items.clear();
      }
      this.items.addAll(result);
      adapter.notifyDataSetChanged();
      PAGE++;
    } else {
      // The failure layout is shown only when the first page is empty. An empty later page just
      // shows a toast.
      if (PAGE == 1) {
        common_layout_failure.setVisibility(View.VISIBLE);
      }
      ToastUtil.show(mContext, "没有数据了");
    }
  }

  /**
   * Sends the request with xUtils and runs the same parse and setResult path as getData, using
   * JSONHelper instead of fastjson. The dialog opened here is closed in onSuccess and again in
   * onFinished, and closeProgressDialog tolerates being called twice.
   */
  private void getDataOnLine(RequestParams params, HttpMethod method) {
    openProgressDialog();
    LogUtil.e("params", params.toString());
    x.http().request(method, params, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        LogUtil.e("json", result);
        closeProgressDialog();
        try {
          QuickCheckEntity entity = JSONHelper.getObject(result, QuickCheckEntity.class);
          if (entity != null && entity.getTotal() > 0) {
            List<T> datasLists = (List<T>)entity.getRows();
            setResult(datasLists);
          } else {
            ToastUtil.show(mContext, "暂无数据");
          }
        } catch (JsonSyntaxException e) {
          ToastUtil.show(mContext, "数据异常");
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e("json error", ex.toString());
        Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {
      }

      @Override
      public void onFinished() {
        app_common_list.setPullLoadMoreCompleted();
        closeProgressDialog();
      }
    });
  }

  private void setOnRefresh() {
    // Resetting to 1 makes setResult replace items instead of appending.
    PAGE = 1;
    getData();
  }

  @OnClick({com.gallerix.y_15_self_check.R.id.iv_code, R.id.toolbar_right_btn})
  public void onClick(View view) {
    // Both annotated ids reach this method, but only iv_code has a case here, which starts
    // checkCamera.
    switch (view.getId()) {
      case com.gallerix.y_15_self_check.R.id.iv_code:  //扫一扫
        checkCamera();
        break;
    }
  }
}
