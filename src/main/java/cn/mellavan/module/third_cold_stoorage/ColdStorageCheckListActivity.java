/*
 * Shows a paged list of cold-storage inbound or outbound inspection records, picked by the "type"
 * intent extra: "1" is inbound, and getData treats every other value as outbound. initView sets
 * the title, the search hint and a row adapter over the shared items list. Each refresh (onResume,
 * pull-down, keyboard search) sets PAGE to 1 and calls getData. getData builds a GET request, and
 * getDataOnLine sends it and parses a WarehouseCheckEntity. setResult then appends the rows and
 * advances PAGE. Load-more calls getData directly, so it asks for whatever PAGE the last
 * successful page left behind.
 */
package cn.mellavan.module.third_cold_stoorage;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.module.entity.WarehouseCheckEntity;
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
 * @annotation:入库 出库查验
 */
@SuppressLint("NonConstantResourceId")
public class ColdStorageCheckListActivity<T> extends BaseActivity {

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
    /**
     * This id comes from a different module's R class than the other views; its clicks reach
     * onClick, which calls checkCamera.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;
    /**
     * Read once in initView and again in every getData call; only "1" and "2" get an adapter in
     * initView.
     */
    private String type;
    private final boolean loadLocalData = false;
    private String title = "";
    private BaseCommonAdapter adapter;
    /**
     * Backs both adapters and is cleared or appended only in the network callbacks; setViews casts
     * each element to WarehouseCheckEntity.RowsBean.
     */
    private List<T> items = new ArrayList<>();

    private ProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.cold_storage_check_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        app_common_list.setLinearLayout();
        type = getIntent().getStringExtra("type");
        // Both cases share the row layout and the search hint; they differ in the title, the date
        // label and which itemtype values style the status label.
        switch (type) {
            case "1":
                title = "入库查验";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入委托公司名称");
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        // position indexes the shared items list directly, so the adapter must be
                        // notified after every change to that list.
                        WarehouseCheckEntity.RowsBean bean = (WarehouseCheckEntity.RowsBean) items.get(position);
                        holder.setText(R.id.food_name, bean.getDelegateentname());
                        holder.setText(R.id.food_dh, "业务编号：" + bean.getMslogisticno());
                        holder.setText(R.id.food_lrqy, "委托公司社会统一信用代码：" + bean.getDelegateregno());
                        holder.setText(R.id.food_lrlkqy, "商品种类(种)：" + bean.getTypenumber());
                        holder.setText(R.id.food_date, "入库申请时间：" + bean.getCreatetime());
                        TextView labelTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        labelTv.setVisibility(View.VISIBLE);
                        // "1" gives a red "入库" label and "3" a blue "已入库" label. Any other
                        // non-empty value keeps the label visible with whatever text and style the
                        // row layout or an earlier bind left on it.
                        String itemType = bean.getItemtype();
                        if (!StringUtils.isEmpty(itemType)) {
                            if (itemType.equals("1")) {
                                labelTv.setText("入库");
                                labelTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                labelTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                            } else if (itemType.equals("3")) {
                                labelTv.setText("已入库");
                                labelTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                            }
                        }
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                };
                break;
            case "2":
                title = "出库查验";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入委托公司名称");
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        WarehouseCheckEntity.RowsBean bean = (WarehouseCheckEntity.RowsBean) items.get(position);
                        holder.setText(R.id.food_name, bean.getDelegateentname());
                        holder.setText(R.id.food_dh, "业务编号：" + bean.getMslogisticno());
                        holder.setText(R.id.food_lrqy, "委托公司社会统一信用代码：" + bean.getDelegateregno());
                        holder.setText(R.id.food_lrlkqy, "商品种类(种)：" + bean.getTypenumber());
                        holder.setText(R.id.food_date, "出库申请时间：" + bean.getCreatetime());
                        TextView labelTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        labelTv.setVisibility(View.VISIBLE);
                        String itemType = bean.getItemtype();
                        // Unlike the inbound case this only checks for null, and only "2" is
                        // styled; an empty string simply fails the equals test.
                        if (itemType != null) {
                            if (itemType.equals("2")) {
                                labelTv.setText("出库");
                                labelTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                labelTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                            }
                        }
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


        // A pull-down restarts from page 1, while load-more reuses PAGE, which setResult has
        // already moved past the last page that returned rows.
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

        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning false lets the
                // default editor handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(ColdStorageCheckListActivity.this);
                    setOnRefresh();
                }
                return false;
            }
        });
    }

    /**
     * A new dialog is created on each request and stored in the single field, so
     * closeProgressDialog only reaches the most recent one.
     */
    void openProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Called from both onSuccess and onFinished for the same dialog; the null check only matters
     * before the first request has opened one.
     */
    void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back to the foreground, including the first
        // time it is shown.
        setOnRefresh();
    }

    /**
     * One-based number of the next page to request. setOnRefresh resets it to 1, and only
     * setResult raises it, after a non-empty page.
     */
    private int PAGE = 1;

    private void getData() {
        String url;
        // Only "1" selects the inbound list address; any other type falls through to the outbound
        // one.
        if (type.equals("1")) {
            url = SystemConfig.URL.THIRD_COLD_IN_LIST;
        } else {
            url = SystemConfig.URL.THIRD_COLD_OUT_LIST;
        }
        RequestParams params = new RequestParams(url);
        params.addParameter("page", "" + PAGE);
        // Fixed page size of 10 rows, so page n covers records 10(n-1)+1 to 10n.
        params.addParameter("rows", "10");
        if (type.equals("1")) {
            // The inbound list sends an empty inexpressent filter and the outbound list sends "2".
            params.addParameter("inexpressent", "");
        } else {
            params.addParameter("inexpressent", "2");
        }
        // The stored user key goes both into the Authorization header and into the query
        // parameters.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        getDataOnLine(params, HttpMethod.GET);
    }

    /**
     * Example: page 1 returns 10 rows, so the list is cleared, refilled and PAGE becomes 2. A
     * later load-more returning no rows only shows the toast, so PAGE stays at 2 and the existing
     * rows remain.
     */
    private void setResult(List<T> result) {
        if (result != null && result.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                // Clearing only on page 1 makes a refresh replace the list, while later pages are
                // appended.
                items.clear();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
            PAGE += 1;
        } else {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            // Reached when the response reports a positive total but its list is null or empty.
            ToastUtil.show(mContext, "没有数据了");
        }
    }


    /**
     * Opens the progress dialog, sends the request through xUtils and handles the String response
     * on its callbacks, which update items, PAGE and the failure view.
     */
    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();
        // only the address is logged, the parameters carry the user key
        LogUtil.e("params", params.getUri());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    // A malformed body raises JsonSyntaxException, which is caught below and shown
                    // as a toast without touching items or PAGE.
                    WarehouseCheckEntity entity = JSONHelper.getObject(result, WarehouseCheckEntity.class);
                    // A total of 0 or a null entity shows a toast without calling setResult, so
                    // PAGE stays as it was; on page 1 the list is cleared and the failure view shown.
                    if (entity != null && entity.getTotal() > 0) {
                        // Unchecked cast: the rows are only known to be RowsBean when setViews
                        // casts them again.
                        List<T> data = (List<T>) entity.getListObject();
                        setResult(data);
                    } else {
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
            public void onError(final Throwable ex, boolean isOnCallback) {
                // A network error only logs and toasts; PAGE and items are left unchanged, so the
                // next load retries the same page.
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(final Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Stops the pull-to-refresh or load-more indicator whatever the outcome, since
                // this callback runs after success, error or cancel.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    /**
     * Every full reload goes through here so the request always starts at page 1.
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    /**
     * ButterKnife routes clicks from both views here, but only iv_code has a case.
     */
    @OnClick({com.gallerix.y_15_self_check.R.id.iv_code, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.gallerix.y_15_self_check.R.id.iv_code:
                checkCamera();
                break;
        }
    }
}
