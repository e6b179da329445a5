/*
 * Shows a list of school check results fetched page by page from the server, and opens a feedback
 * screen for a tapped row. initView reads the "type" extra, sets up the list and, for type 2,
 * builds the adapter. Each resume, pull-to-refresh, keyboard search or scanned code resets PAGE to
 * 1 and calls getData; pulling up calls getData with the current PAGE. getDataOnLine posts the
 * request, stores total and passes the rows to setResult, which fills the shared items list and
 * advances PAGE. A broadcast receiver, registered in initView and unregistered in onDestroy, puts
 * scanned codes into the search box.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.mellavan.common.entity.SchoolCheckResultListBean;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.utils.DateUtil;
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
 * 学校检查结果列表
 */
@SuppressLint("NonConstantResourceId")
public class LT_SchoolCheckRecordListActivity extends BaseActivity {


    /**
     * Created in initView only when type is 2; it renders items, the same list that setResult
     * fills.
     */
    private BaseCommonAdapter adapter;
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
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    /**
     * Created and registered by codeIF during initView, and unregistered in onDestroy, so the two
     * calls stay paired.
     */
    private CodeReceiver codeReceiver;

    /**
     * Screen mode from the launching intent's "type" extra, -1 when absent; it picks the title,
     * whether the adapter is built, the paging rule in setResult and the target of the right
     * toolbar button.
     */
    private int type = -1;


    /**
     * Backing list shared with the adapter; setResult clears it on page 1 and appends later pages
     * before notifying the adapter.
     */
    private List<SchoolCheckResultListBean.SchoolCheckResultBean> items = new ArrayList<SchoolCheckResultListBean.SchoolCheckResultBean>();
    /**
     * Next page number to request; setOnRefresh resets it to 1 and setResult adds 1 after each
     * page it appends.
     */
    private int PAGE = 1;
    /**
     * Row count reported by the last non-empty response; setResult compares items.size() with it
     * when type is 1.
     */
    private int total = 0;//总数

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置上下滑动
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();
        flSearch.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", -1);
        // For type 2 the search box and the right toolbar button are hidden, so only refresh,
        // load-more and resume reload the list.
        if (type == 2) {
            ed_query.setVisibility(View.GONE);
            toolbar_right_btn.setVisibility(View.GONE);
            ccwb_common_title_bar_tv_title.setText("秋季检查结果");
            adapter = new BaseCommonAdapter<SchoolCheckResultListBean.SchoolCheckResultBean>(items, R.layout.item_school_check_result_list) {


                @Override
                public void setViews( MyViewHolder holder, int position) {

                    // Kept final so the click listener below can capture this row's bean.
                    final SchoolCheckResultListBean.SchoolCheckResultBean listBean = items.get(position);
                    holder.setText(R.id.tvCheckUnit, listBean.getOrgname());
                    // The review time is parsed as "yyyy-MM-dd HH:mm:ss" and shown with only its
                    // date part.
                    holder.setText(R.id.tvCheckDate, DateUtil.formatDateStr(listBean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    if (!TextUtils.isEmpty(listBean.getReviewer())) {
                        holder.setText(R.id.tvChecker, listBean.getReviewer());
                    } else {
                        holder.setText(R.id.tvChecker, "-");
                    }
                    // Codes 0, 1, 2, 4 and 5 map to status labels; this block sets no text for any
                    // other code.
                    if (!TextUtils.isEmpty(listBean.getFkzt())) {
                        if (listBean.getFkzt().equals("0")) {
                            holder.setText(R.id.tvVerifyState, "待审核");
                        } else if (listBean.getFkzt().equals("1")) {
                            holder.setText(R.id.tvVerifyState, "整改审核通过");
                        } else if (listBean.getFkzt().equals("2")) {
                            holder.setText(R.id.tvVerifyState, "整改审核不通过");
                        } else if (listBean.getFkzt().equals("4")) {
                            holder.setText(R.id.tvVerifyState, "待整改");
                        } else if (listBean.getFkzt().equals("5")) {
                            holder.setText(R.id.tvVerifyState, "检查通过，无需整改");
                        }
                    }
                    if (!TextUtils.isEmpty(listBean.getLicpath())) {
                        //处理逗号分割
                        String[] imgPath = listBean.getLicpath().split(",");
                        if (imgPath != null && imgPath.length > 0) {
                            if (imgPath[0].endsWith(".png") || imgPath[0].endsWith(".jpg")) {
                                String path = StringUtils.transPicpath(imgPath[0]);
                                String imgUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/").append(path).toString();
                                LogUtil.d("ImgUrl", imgUrl);
                                holder.getView(R.id.ivSceneImg).setVisibility(View.VISIBLE);
                                holder.setImage(R.id.ivSceneImg, imgUrl);
                            }
                        }
                    } else {
                        // With no path at all, the image view is hidden.
                        holder.getView(R.id.ivSceneImg).setVisibility(View.GONE);
                    }
                    // Tapping a row opens LT_SchoolCheckFeedbackActivity with the row's bean under
                    // "bean"; this putExtra overload needs the bean to be Serializable or
                    // Parcelable.
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LT_SchoolCheckFeedbackActivity.class);
                            intent.putExtra("bean", listBean);
                            startActivity(intent);
                        }
                    });
                }
            };
        }


        app_common_list.setAdapter(adapter);
        // Refresh restarts at page 1; load-more requests whatever PAGE the last setResult left.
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
        codeIF();
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action reloads from page 1; returning false leaves the
                // event unconsumed, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again after returning from another screen such as the
        // feedback page, so the list is always reloaded from page 1.
        setOnRefresh();
    }

    /**
     * 获取数据
     */
    private void getData() {
        //秋季检查结果查询
        RequestParams params = new RequestParams(SystemConfig.URL.SCHOOL_CHECK_RESULT_LIST);
        // Page size is fixed at 10; the stored "userkey" value goes both in the Authorization
        // header and as a form parameter.
        params.addParameter("page", PAGE + "");
        params.addParameter("rows", "10");
        //添加请求头
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        getDataOnLine(params, HttpMethod.POST);
    }

    /**
     * 设置结果
     */
    private void setResult(List<SchoolCheckResultListBean.SchoolCheckResultBean> result) {
        if (result != null && result.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();

            }
            // For type 1, with total 25 and 10 rows per page, pages 1 to 3 bring items to 10, 20
            // and 25 and PAGE to 4; the next load finds 25 not below 25 and only shows the toast.
            if (type == 1) {//入库是分页的
                if (items.size() < total) {
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                    PAGE = PAGE + 1;
                } else {
                    ToastUtil.show(mContext, "没有更多数据了");
                }
            } else {//出库，秋季检查都不是分页的
                // Other types append every page they receive and advance PAGE unconditionally.
                items.addAll(result);
                adapter.notifyDataSetChanged();
                PAGE = PAGE + 1;
            }
        } else {
            // On an empty result for page 1 the failure layout is shown instead of the list.
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(mContext, "没有更多数据了");
        }
    }

    /**
     * 在线访问
     */
    private void getDataOnLine(RequestParams params, final HttpMethod httpMethod) {
        // The dialog is closed in both onSuccess and onFinished, so the error path closes it too.
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    SchoolCheckResultListBean entity = JSONHelper.getObject(result, SchoolCheckResultListBean.class);
                    if (entity.getRows() != null && entity.getRows().size() > 0) {
                        List<SchoolCheckResultListBean.SchoolCheckResultBean> data = entity.getRows();
                        // total is set before setResult because the type-1 check there reads it.
                        total = entity.getTotal();
                        setResult(data);
                    } else {
                        // Empty rows leave items and PAGE unchanged, so the next load-more asks
                        // for the same page again.
                        ToastUtil.show(mContext, "数据为空");
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON only shows a toast; items and PAGE stay as they were.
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
                // xUtils calls onFinished after success, error or cancel, so the pull indicator
                // always stops here.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    /**
     * 刷新重置
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    @OnClick({R.id.toolbar_right_btn, com.gallerix.y_15_self_check.R.id.iv_code})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.toolbar_right_btn://入库，出库记录
                // The target screen depends on type; no target is chosen for types other than 1, 2
                // and 4.
                if (type == 1) {
                    intent = new Intent(mContext, LT_ColdchainInflowRecordActivity.class);
                } else if (type == 2) {
                    intent = new Intent(mContext, LT_ColdchainOutflowRecordActivity.class);
                } else if (type == 4) {
                    intent = new Intent(mContext, LT_ColdStorageRecordActivity.class);
                }
                startActivity(intent);
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code://扫码
                // Starts the camera check; scanned codes come back through CodeReceiver.
                checkCamera();
                break;
        }
    }

    /**
     * 接受扫码
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the qrcode action is handled: its "result" extra becomes the search text and
            // the list reloads from page 1.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                setOnRefresh();
            }
        }
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }

}
