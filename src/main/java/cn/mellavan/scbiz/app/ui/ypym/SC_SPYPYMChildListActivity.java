/*
 * Lists the trace codes under one product in pages of 10, with pull-to-refresh and load-more.
 * setOnRefresh resets PAGE to 1 and shows a progress dialog before calling getData, while
 * load-more calls getData directly with the current PAGE. getData appends each non-empty page to
 * items, advances PAGE and redraws the adapter. The search box text goes out with every page
 * request as qrcodekey, and tapping a row that has a code opens SC_YPYMCodeActivity with its id
 * and image.
 */
package cn.mellavan.scbiz.app.ui.ypym;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdchainCodeEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The trace codes made under one product of the one-product-one-code list: the "codeId" extra
 * names the product and "name" titles the screen. A row with a code opens its image.
 */
@SuppressLint("NonConstantResourceId")
public class SC_SPYPYMChildListActivity extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    @BindView(R.id.ed_query)
    EditText ed_query;

    private BaseCommonAdapter adapter;
    private ProgressDialog progressDialog;
    private List<LT_ColdchainCodeEntity.ListObjectBean> items = new ArrayList<>();
    /**
     * Next page to request: 1 after a refresh, raised by one after each page that added rows.
     */
    private int PAGE = 1;
    private String codeId;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    @Override
    public void initView() {
        // Read before the first load, since every request sends codeId.
        codeId = getIntent().getStringExtra("codeId");
        ccwb_common_title_bar_tv_title.setText(getIntent().getStringExtra("name"));
        ed_query.setHint("请输入追溯码");
        app_common_list.setLinearLayout();
        app_common_list.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        adapter = new BaseCommonAdapter<LT_ColdchainCodeEntity.ListObjectBean>(items, R.layout.layout_item_coldchaincode_list) {
            @Override
            public void setViews(MyViewHolder holder, int position) {
                final LT_ColdchainCodeEntity.ListObjectBean bean = items.get(position);
                holder.setText(R.id.food_name, bean.getMdsename());
                holder.setText(R.id.food_code, "商品编码：" + bean.getBarcode());
                holder.setText(R.id.food_pc, "商品批次：" + bean.getLotnumber());
                // An empty code shows the label with nothing after it instead of a null value.
                holder.setText(R.id.food_zsm, "商品追溯码：" + (StringUtils.isEmpty(bean.getQrcodekey()) ? "" : bean.getQrcodekey()));
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a code stop here with a notice instead of opening the code
                        // screen.
                        if (StringUtils.isEmpty(bean.getQrcodekey())) {
                            ToastUtil.show(mContext, "暂无追溯码");
                            return;
                        }
                        Intent intent = new Intent(mContext, SC_YPYMCodeActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("img", bean.getQrcode());
                        startActivity(intent);
                    }
                });
            }
        };
        app_common_list.setAdapter(adapter);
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
                // Only the keyboard's search action refreshes; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });
        // The first load goes through the refresh path, so it starts at page 1 and shows the
        // progress dialog.
        setOnRefresh();
    }

    /**
     * One page of 10 codes of the product, filtered by the trace code typed in the search box.
     */
    private void getData() {
        RequestParams params = new RequestParams(SystemConfig.URL.SOURCE_CODE_LIST);
        // The userkey preference is sent both as the Authorization header and as a parameter.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("page", PAGE + "");
        params.addParameter("rows", "10");
        params.addParameter("codeId", codeId);
        // The box is read on every request, so a load-more page uses whatever text is present at
        // that moment.
        params.addParameter("qrcodekey", ed_query.getText().toString());
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    LT_ColdchainCodeEntity entity = JSONHelper.getObject(result, LT_ColdchainCodeEntity.class);
                    if (entity.isTerminalExistFlag()) {
                        List<LT_ColdchainCodeEntity.ListObjectBean> data = entity.getListObject();
                        // Page 1 replaces the list, so a refresh or a new search does not keep old
                        // rows.
                        if (PAGE == 1) {
                            items.clear();
                        }
                        // Rows arrive only while fewer than the total are held.
                        if (data != null && data.size() > 0 && items.size() < entity.getTotal()) {
                            common_layout_failure.setVisibility(View.GONE);
                            items.addAll(data);
                            // Example with a total of 25: pages 1 to 3 bring the held count to 10,
                            // 20 and 25, and page 4 falls into the else branch.
                            PAGE++;
                        } else {
                            // The empty-state view appears only when the first page has nothing;
                            // later pages just report the end with a toast.
                            if (PAGE == 1) {
                                common_layout_failure.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.show(mContext, "没有数据了");
                        }
                        // Runs in both branches, so a cleared page 1 with no rows also empties the
                        // visible list.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, entity.getErrMessage());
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
                // Stops the refresh or load-more spinner and closes the dialog after every
                // outcome.
                app_common_list.setPullLoadMoreCompleted();
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        });
    }

    private void setOnRefresh() {
        // Each refresh makes a new cancelable dialog and keeps it in progressDialog for onFinished
        // to close.
        progressDialog = ProgressDialog.show(this, "系统提示", "获取详细信息中....", false, true);
        PAGE = 1;
        getData();
    }
}
