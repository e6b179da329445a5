/*
 * Shows a paged, searchable list of source-code applications loaded from the server, and its
 * toolbar button opens SC_SPSYMAddActivity to add one. initView sets up the list, search box and
 * button, then calls setOnRefresh to load the first page. setOnRefresh resets PAGE to 1 and calls
 * getData, which builds a POST request from the search text and stored user values; getDataOnLine
 * sends it, and its callback parses the reply and passes the rows to setResult. PAGE, total and
 * items are shared across these steps, so each load-more request asks for the page after the last
 * one that returned rows.
 */
package cn.mellavan.scbiz.app.ui.sym;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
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
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.SC_SourceCodeEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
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

@SuppressLint("NonConstantResourceId")
public class SC_SPSYMListActivity<T> extends BaseActivity {

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;

    private BaseCommonAdapter adapter;
    /**
     * Backing list for the adapter: setViews reads rows from it by position, and only onSuccess
     * and setResult change it, each followed by notifyDataSetChanged.
     */
    private List<SC_SourceCodeEntity.SourceCode> items = new ArrayList<SC_SourceCodeEntity.SourceCode>();

    /**
     * One-based number of the next page to request; it is raised only when a non-empty batch is
     * appended and is reset only by setOnRefresh.
     */
    private int PAGE = 1;
    /**
     * Total row count reported by the last successful response, compared with items.size() to
     * decide whether more rows are left.
     */
    private int total = 0;
    @BindView(R.id.ed_query)
    EditText ed_query;
    @BindView(R.id.iv_code)
    ImageView iv_code;


    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();
        app_common_list.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        // Starts the add screen with isAdd set to true; the list is not reloaded on return because
        // onResume does nothing extra.
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SC_SPSYMListActivity.this, SC_SPSYMAddActivity.class);
                intent.putExtra("isAdd", true);
                startActivity(intent);
            }
        });
        ed_query.setHint("请输入商品名称或条码");
        ccwb_common_title_bar_tv_title.setText("溯源码申请");

        adapter = new BaseCommonAdapter<SC_SourceCodeEntity.SourceCode>(items, R.layout.food_lt_scs_list_item) {
            @Override
            public void setViews(MyViewHolder holder, int position) {
                SC_SourceCodeEntity.SourceCode bean = items.get(position);
                holder.setText(R.id.food_sc_scs_list_tv_title, bean.getMdsename());
                holder.setText(R.id.food_sc_scs_list_tv_summary, "规格：" + bean.getTypespf());
                holder.setText(R.id.food_sc_scs_list_tv_id, "条码：" + bean.getBarcode());
                holder.setText(R.id.food_sc_scs_list_tv_time, bean.getCreateTime());
                // Status "0" is shown as pending review and "1" as approved; any other value is
                // shown as rejected.
                if(bean.getStatus().equals("0")){
                    holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "待审核");
                }else if(bean.getStatus().equals("1")){
                    holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "通过");
                }else{
                    holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "不通过");
                }

                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        //为RecyclerView设置适配器
        app_common_list.setAdapter(adapter);
        // Pulling down restarts from page 1, while pulling up requests the current PAGE without
        // resetting it.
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
        // The keyboard's search action reloads from page 1 using the current text; returning false
        // leaves the event unconsumed.
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        setOnRefresh();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        setOnRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The same query text is sent as both mdsename and barcode, so one box searches by name or by
     * barcode; pages are fixed at 10 rows, and userkey is sent both as the Authorization header
     * and as a parameter.
     */
    private void getData() {
        RequestParams params = new RequestParams(SystemConfig.URL.SOURCE_CODE_APPLY_LIST);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("page", "" + PAGE);
        params.addParameter("rows", "10");
        params.addParameter("mdsename", ed_query.getText().toString());
        params.addParameter("barcode", ed_query.getText().toString());
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        getDataOnLine(params, HttpMethod.POST);
    }

    /**
     * For a non-empty batch, the first page first hides the failure view and drops old rows, then
     * rows are appended and PAGE advances. For null or empty input PAGE stays put, the failure
     * view appears only on page 1, and a "no more data" toast is shown.
     */
    private void setResult(List<SC_SourceCodeEntity.SourceCode> result) {
        if (result != null && result.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
            PAGE++;
        } else {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(mContext, "没有数据了");
        }
    }

    private ProgressDialog progressDialog;

    private void getDataOnLine(RequestParams params, final HttpMethod httpMethod) {
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    SC_SourceCodeEntity entity = JSONHelper.getObject(result, SC_SourceCodeEntity.class);
                    // Rows are used only when the reply's flag is true; a false flag shows the
                    // server's message, and a null entity is ignored without feedback.
                    if (entity != null && entity.isFlag()) {
                        total = entity.getTotal();

                        List<SC_SourceCodeEntity.SourceCode> data = entity.getRows();
                        if (data != null) {
                            // Clearing here on page 1 means the size check below counts only rows
                            // loaded since the latest refresh.
                            if (PAGE == 1) {
                                common_layout_failure.setVisibility(View.GONE);
                                items.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // With total 25: page 1 sees 0 < 25 and adds 10; page 2 sees 10 and
                            // reaches 20; page 3 sees 20 and reaches 25; page 4 sees 25 < 25 fail
                            // and only shows the toast.
                            if (items.size() < total) {
                                setResult(data);
                            } else {
                                setResult(null);
                            }

                        } else {
                            setResult(null);
                        }
                    }else if (entity != null) {
                        ToastUtil.show(mContext,entity.getMsg());
                    }
                } catch (JsonSyntaxException jse) {
                    ToastUtil.show(mContext, "数据异常");
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull spinner stops and the dialog
                // closes even when the request fails.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    private void setOnRefresh() {
        openProgressDialog();
        // PAGE must be reset before getData, because getData copies PAGE into the request.
        PAGE = 1;
        getData();
    }

    /**
     * Called through the debounced listener that the view binding attaches to iv_code.
     */
    @OnClick(R.id.iv_code)
    public void onClick(View view) {
        if(view.getId() == R.id.iv_code){
            checkCamera();
        }
    }

    void openProgressDialog() {
        progressDialog = new ProgressDialog(SC_SPSYMListActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Because the dialog is cancelable, the user can dismiss it while the request keeps
        // running.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    void closeProgressDialog() // 取消提示框
    {
        // The null check covers the case where a close arrives before any dialog was ever opened.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

}
