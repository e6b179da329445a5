/*
 * Shows a scrollable, paged list of raw-material purchase records that the server returns for the
 * signed-in user, filtered by the barcode typed in the search box, and lets the user open a record
 * or start a new one. A refresh comes from onResume, a pull-down or the keyboard search action; it
 * goes through setOnRefresh, which sets PAGE to 1 and calls getData. getData builds a POST
 * request, getDataOnLine sends it and parses the JSON reply, and setResult appends the rows and
 * moves PAGE on. PAGE, items and adapter are shared by all these steps, and the list, adapter,
 * request and add button only come into play when the launching intent's "type" is "1".
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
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
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.common.entity.SC_YLJHListEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 原料进货台账列表
 */
@SuppressLint("NonConstantResourceId")
public class SC_YLJHList2Activity<T> extends BaseActivity {
    /**
     * Shown and labelled only when type is "1"; its click, via onClick, opens the record-creation
     * screen.
     */
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    @BindView(R.id.ed_query)
    EditText ed_query;
    @BindView(R.id.iv_code)
        ImageView iv_code;

    /**
     * Replaced by a new dialog on each request, so closeProgressDialog only reaches the most
     * recent one.
     */
    private ProgressDialog progressDialog;
    private String title="原料进货台账";
    /**
     * Backing list shared by the adapter and setResult; it holds SC_YLJHListEntity.ListObjectBean
     * objects stored under the type T.
     */
    private List<T> items=new ArrayList<>();

    /**
     * Stays null unless type is "1", because it is only created in that branch of initView.
     */
    private BaseCommonAdapter adapter;
    /**
     * Next page to request, counting from 1; setOnRefresh resets it and each non-empty page adds
     * one, so after two pages it is 3.
     */
    private int PAGE = 1;
    private String type;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();
        // Read once here; getData, the adapter set-up and the add button all branch on this value.
        type=getIntent().getStringExtra("type");
        if ("1".equals(type)){
             title="原料进货台账";
             ccwb_common_title_bar_tv_title.setText(title);
             ed_query.setHint("请输入条形码");
             toolbar_right_btn.setVisibility(View.VISIBLE);
             toolbar_right_btn.setText("添加");
               // Each row shows the name, supplier, barcode, batch and quantity of the bean at its
               // position.
               adapter = new BaseCommonAdapter<T>(items, R.layout.food_lt_scs_list_item) {
                   @Override
                   public void setViews(final BaseCommonAdapter<T>.MyViewHolder holder, int position) {
                          // The cast holds because items is only filled from the parsed list in
                          // getDataOnLine.
                          final SC_YLJHListEntity.ListObjectBean bean=(SC_YLJHListEntity.ListObjectBean) items.get(position);
                          holder.setText(R.id.food_sc_scs_list_tv_title,bean.getMdsename());
                          holder.setText(R.id.food_sc_scs_list_tv_summary,"供应商："+bean.getSupplyenter());
                          holder.setText(R.id.food_sc_scs_list_tv_id,"条形码："+bean.getBarcode());
                          holder.setText(R.id.food_sc_scs_list_tv_time,"批次："+bean.getLotnumber());
                          TextView tv_num=(TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                          tv_num.setVisibility(View.VISIBLE);
                          tv_num.setText("数量："+bean.getQuan());
                          // Tapping a row opens the update screen for that record with isAdd false
                          // and type "2"; the id is passed as a string.
                          holder.setItemClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  Intent intent = new Intent(SC_YLJHList2Activity.this, SC_YLJHRecordUpdateActivity.class);
                                  intent.putExtra("isAdd", false);
                                  intent.putExtra("id", bean.getId()+ "");
                                  intent.putExtra("type","2");
                                  startActivity(intent);
                              }
                          });
                   }
               };

             }

        app_common_list.setAdapter(adapter);
        // Pull-down restarts from page 1, while load-more asks for the current PAGE, which already
        // points past the last page loaded.
        app_common_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                setOnRefresh();
            }
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // The keyboard search action reloads from page 1, so the barcode now in ed_query replaces
        // the earlier results.
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    //输入查询数据
                    setOnRefresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }


    //打开进度条
    void openProgressDialog() {
        // Cancelable, so the user can dismiss it with Back while the request keeps running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    //关闭进度条
    void closeProgressDialog() {
        // Guards the case where no request has opened a dialog yet.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Reloading on every resume makes the list show changes made on the add or update
            // screen after the user comes back.
            setOnRefresh();
    }

    private void getData() {
        // Only type "1" builds a request; for any other type nothing is sent.
        if ("1".equals(type)) {
            RequestParams params = new RequestParams(SystemConfig.URL.SC_YLJH_LIST);
            // The stored userkey is sent both as the Authorization header and as a body parameter.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("rows", "10");//每页条数
            params.addBodyParameter("page", PAGE + "");//页码
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            // Empty search text is sent as an empty barcode.
            params.addBodyParameter("barcode",ed_query.getText().toString());
            getDataOnLine(params, HttpMethod.POST);
        }
           }

    /**
     * Appends a page of rows to items and moves PAGE on; on page 1 it hides the failure layout
     * first.
     */
    private void setResult(List<T> result) {
        if (result != null && result.size() > 0) {
            //第一页
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                // Here the old rows are cleared when a non-empty first page arrives; a failed
                // refresh keeps them on screen.
                items.clear();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();//数据改变刷新列表
            // Advanced only after rows were added, so a failed or empty load asks for the same
            // page again.
            PAGE += 1;
        } else {
            if(PAGE==1){
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(mContext, "没有数据了");
        }
    }

    /**
     * Shows the progress dialog, sends the request and turns the reply into rows or an empty-state
     * message.
     */
    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    SC_YLJHListEntity resultData = JSONHelper.getObject(result, SC_YLJHListEntity.class);
                    // A missing reply, a missing list or an empty list all count as no data.
                    if (resultData != null && resultData.getListObject() != null && resultData.getListObject().size() > 0) {
                        List<T> datas = (List<T>) resultData.getListObject();
                        setResult(datas);

                    } else {
                        // An empty first page clears the old rows and shows the failure layout,
                        // while an empty later page keeps what is already shown.
                        if (PAGE == 1) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                            common_layout_failure.setVisibility(View.VISIBLE);
                        }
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    @OnClick({R.id.toolbar_right_btn,R.id.iv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                Intent intent=null;
                // The creation screen opens only for type "1", and gets that type passed on to it.
                if("1".equals(type)){
                    intent=new Intent(this,SC_YLJHRecordActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
                break;
            case R.id.iv_code:
                checkCamera();
                break;
        }
    }
}
