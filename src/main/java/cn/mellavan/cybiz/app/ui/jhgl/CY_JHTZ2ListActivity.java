/*
 * Shows a paged list of purchase-ledger rows fetched from the server, filtered by a barcode typed
 * into the query field, and lets the user open a row for editing or start a new entry. How
 * initView sets up the screen depends on the "type" intent extra, and only type "1" gets a title,
 * a search hint, an add button and a row adapter. A refresh sets PAGE to 1 and calls getData; it
 * runs on resume, on pull-down and on the keyboard search action. getData posts the request
 * through getDataOnLine, and setResult adds the parsed rows to items, the list the adapter reads.
 * PAGE advances only after a non-empty page, so load-more asks for the next unseen page.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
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
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity2;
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
public class CY_JHTZ2ListActivity<T> extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    @BindView(R.id.ed_query)
    EditText ed_query;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;
    /**
     * Created only when type is "1"; it reads rows from items, so every change to items must be
     * followed by a notify call.
     */
    private BaseCommonAdapter adapter;

    /**
     * Holds only the most recently opened dialog, which is the one closeProgressDialog cancels.
     */
    private ProgressDialog progressDialog;
    private String title = "原料进货台账";
    /**
     * Overwritten in initView by the "accounttype" extra, which is null if the launching intent
     * did not supply it; the value is sent as-is in each request.
     */
    private String accounttype = "-1";
    private String type;


    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    /**
     * Shared with the adapter; setResult clears it when page 1 has rows, and onSuccess clears it
     * when page 1 reports a total of zero, then both append or notify.
     */
    private List<T> items = new ArrayList<>();
    /**
     * One-based number of the next page to request; it goes back to 1 on refresh and goes up by
     * one after each non-empty page.
     */
    private int PAGE = 1;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLinearLayout();
        accounttype = getIntent().getStringExtra("accounttype");
        type = getIntent().getStringExtra("type");

        if ("1".equals(type)) {
            title = "原料进货台账";
            ccwb_common_title_bar_tv_title.setText(title);
            ed_query.setHint("请输入条形码");
            toolbar_right_btn.setVisibility(View.VISIBLE);
            toolbar_right_btn.setText("添加");
            adapter = new BaseCommonAdapter<T>(items, R.layout.food_lt_scs_list_item) {
                @Override
                public void setViews(final BaseCommonAdapter<T>.MyViewHolder holder, int position) {
                    // The unchecked cast in onSuccess stores server rows in items, so each element
                    // here is a RowsBean.
                    final CY_YBZListEntity2.ListObjectBean.RowsBean bean = (CY_YBZListEntity2.ListObjectBean.RowsBean) CY_JHTZ2ListActivity.this.items.get(position);
                    String guige = "";
                    if (!TextUtils.isEmpty(bean.getTypespf()))
                        guige = "规格:" + bean.getTypespf() + "　";
                    holder.setText(R.id.food_sc_scs_list_tv_title, bean.getMdsename()); // 物料名称
                    holder.setText(R.id.food_sc_scs_list_tv_summary, guige + "数量:" + bean.getQuan()); // 数量
                    holder.setText(R.id.food_sc_scs_list_tv_id, "条形码：" + bean.getBarcode()); // 条形码
                    holder.setText(R.id.food_sc_scs_list_tv_time, TimeTools.cutTime(bean.getRegdate()));
                    TextView labelTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                    labelTv.setVisibility(View.VISIBLE);
                    // Only the exact value "Y" gets the first style; any other value, null
                    // included, gets the second.
                    if ("Y".equals(bean.getIssale())) {
                        labelTv.setText("自销：是");
                        labelTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                        labelTv.setTextColor(ContextCompat.getColor(CY_JHTZ2ListActivity.this.mContext, R.color.color_38afff));
                    } else {
                        labelTv.setText("自销：否");
                        labelTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                        labelTv.setTextColor(ContextCompat.getColor(CY_JHTZ2ListActivity.this.mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                    }

                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the edit screen for this row, with isAdd set to false, the row
                            // id and the row's own account type.
                            Intent intent = new Intent(CY_JHTZ2ListActivity.this, CY_YBZRecordUpdateActivity.class);
                            intent.putExtra("isAdd", false);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("accounttype", bean.getAccounttype());
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                    });

                }

            };
        }
        app_common_list.setAdapter(adapter);
        // Pull-down starts over from page 1; load-more calls getData with PAGE unchanged, so it
        // fetches the page after the last non-empty one.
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
                // Only the search action triggers a refresh. Returning false lets the editor go on
                // with its default handling of the key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });
    }

    void openProgressDialog() {
        // A new dialog is built on every request, so overlapping requests replace the reference
        // held in the field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(
                ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes back into view, which picks up rows added
        // or edited on the screens this activity opens.
        setOnRefresh();
    }

    private void getData() {
        if ("1".equals(type)) {
            // Fetches ten rows per page. The barcode filter is read from the query field at
            // request time, so an empty field sends an empty filter.
            RequestParams params = new RequestParams(SystemConfig.URL.CY_SPYLJH);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("rows", "10");
            params.addBodyParameter("page", PAGE + "");
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("accounttype", accounttype);
            params.addBodyParameter("barcode", ed_query.getText().toString());
            getDataOnLine(params, HttpMethod.POST);
        }
    }

    /**
     * Example: if page 1 returns 10 rows, items is replaced, PAGE becomes 2, and the next
     * load-more asks for page 2. An empty list leaves PAGE and items unchanged, shows the failure
     * layout if this was page 1, and shows a "no more data" toast.
     */
    private void setResult(List<T> mcs) {
        if (mcs != null && mcs.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();
            }
            items.addAll(mcs);
            adapter.notifyDataSetChanged();
            PAGE++;
        } else {
            if (PAGE == 1)
                common_layout_failure.setVisibility(View.VISIBLE);
            ToastUtil.show(mContext, "没有数据了");
        }
    }

    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();

        // only the address is logged; the parameters carry the user key
        LogUtil.e("params", params.getUri());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    // Only JsonSyntaxException is caught here; in that case the list and PAGE stay
                    // as they were.
                    CY_YBZListEntity2 gsonList = JSONHelper.getObject(result, CY_YBZListEntity2.class);
                    // A total of zero shows "no data" without touching PAGE; on page 1 it also
                    // clears items and shows the failure layout.
                    if (gsonList != null && gsonList.getListObject().getTotal() > 0) {
                        // An unchecked cast: the row beans are stored as T so that the adapter's
                        // setViews can cast them back.
                        List<T> list = (List<T>) gsonList.getListObject().getRows();
                        setResult(list);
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
            public void onError(Throwable ex, boolean isOnCallback) {
                // An error shows a network toast without changing PAGE, so the next load-more
                // retries the same page.
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the pull and load-more indicators always
                // stop. The dialog is also closed here because the error and cancel paths do not
                // close it.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    /**
     * Resets paging to the first page; the list itself is cleared only once a non-empty first page
     * or a first page reporting a total of zero arrives.
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    @OnClick({R.id.toolbar_right_btn, com.gallerix.y_15_self_check.R.id.iv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                // Stays null for any type other than "1", so the button then does nothing.
                Intent intent = null;
                if ("1".equals(type)) {
                    // Opens the entry screen with account type "1" and type "2", whatever account
                    // type this list is showing.
                    intent = new Intent(this, CY_YBZRecordActivity.class);
                    intent.putExtra("accounttype", "1");
                    intent.putExtra("type", "2");
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code:
                // The scan icon calls checkCamera, which this class inherits and does not define.
                checkCamera();
                break;
        }
    }
}
