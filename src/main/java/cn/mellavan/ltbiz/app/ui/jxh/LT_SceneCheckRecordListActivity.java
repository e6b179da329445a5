/*
 * Shows a paged list of on-site check results fetched from the server, with the "type" intent
 * extra choosing the title and which detail screen a tapped row opens. initView builds the row
 * adapter over the shared items list, wires pull-to-refresh and load-more, and registers a
 * broadcast receiver for scanned codes. setOnRefresh and getData send a POST for the page number
 * held in PAGE. getDataOnLine parses the reply, records total, and passes the rows to setResult,
 * which clears or appends items and advances PAGE. onResume restarts from page 1 on every resume,
 * and onDestroy unregisters the receiver that initView registered.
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
import cn.mellavan.common.entity.DalyCheckResultListBean;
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

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Suppresses the lint check on using R.id values as switch case labels, as onClick does.
 */
@SuppressLint("NonConstantResourceId")
public class LT_SceneCheckRecordListActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }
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
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    /**
     * Read from the intent in initView; -1 when the extra is absent, and only 1 and 2 create an
     * adapter.
     */
    private int type = -1;
    private BaseCommonAdapter adapter;
    /**
     * The adapter reads rows from this same list, so it is cleared on page 1 and appended to on
     * later pages, always followed by notifyDataSetChanged.
     */
    private List<DalyCheckResultListBean.DalyCheckResultBean> items = new ArrayList<>();
    /**
     * Next 1-based page to request; setOnRefresh resets it to 1 and setResult increments it after
     * rows are added.
     */
    private int PAGE = 1;
    /**
     * Row count reported by the server in the latest non-empty reply; only type 1 consults it, to
     * stop appending.
     */
    private int total = 0;

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
         // The pull list gets its own linear layout through this call.
         app_common_list.setLinearLayout();
        // The search frame is hidden for every type.
        flSearch.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {//现场检查结果反馈列表
            ed_query.setHint("请输入");
            ed_query.setVisibility(View.GONE);
            toolbar_right_btn.setVisibility(View.GONE);
            ccwb_common_title_bar_tv_title.setText("现场检查结果列表");
            adapter = new BaseCommonAdapter<DalyCheckResultListBean.DalyCheckResultBean>(items, R.layout.item_daly_check_result_list) {

                @Override
                public void setViews(MyViewHolder holder, int position) {
                    DalyCheckResultListBean.DalyCheckResultBean listBean = items.get(position);
                    holder.setText(R.id.tvCheckNo, listBean.getReviewno());
                    holder.setText(R.id.tvCheckUnit, listBean.getOrgname());
                    // The review time arrives as "yyyy-MM-dd HH:mm:ss" and is shown as
                    // "yyyy-MM-dd", dropping the time part.
                    holder.setText(R.id.tvCheckDate, DateUtil.formatDateStr(listBean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    // A null or empty reviewer is shown as "-".
                    if (!TextUtils.isEmpty(listBean.getReviewer())) {
                        holder.setText(R.id.tvChecker, listBean.getReviewer());
                    } else {
                        holder.setText(R.id.tvChecker, "-");
                    }
                    // reviewnum is converted to text with String.valueOf before being set.
                    holder.setText(R.id.tvCheckTimes, String.valueOf(listBean.getReviewnum()));
                    // Report result codes "1", "2" and "3" map to three labels; any other value
                    // leaves this TextView unchanged.
                    if (listBean.getReportresult().equals("1")) {
                        holder.setText(R.id.tvCheckResult, "符合");
                    } else if (listBean.getReportresult().equals("2")) {
                        holder.setText(R.id.tvCheckResult, "基本符合");
                    } else if (listBean.getReportresult().equals("3")) {
                        holder.setText(R.id.tvCheckResult, "不符合");
                    }
                    // Handling result codes "1" to "3" map the same way; other values set nothing.
                    if (listBean.getHandresult().equals("1")) {
                        holder.setText(R.id.tvHandleResult, "通过");
                    } else if (listBean.getHandresult().equals("2")) {
                        holder.setText(R.id.tvHandleResult, "书面限期整改");
                    } else if (listBean.getHandresult().equals("3")) {
                        holder.setText(R.id.tvHandleResult, "立即停止生产");
                    }

                    // 显示图片
                    if (!TextUtils.isEmpty(listBean.getLicpath())) {
                        // licpath may list several comma-separated paths; only the first is
                        // displayed, e.g. "a.jpg,b.png" shows "a.jpg".
                        String[] imgPath = listBean.getLicpath().split(",");
                        if (imgPath != null && imgPath.length > 0) {
                            // Only a first path ending in .png or .jpg is loaded; for any other
                            // ending the image view's visibility is left as it was.
                            if (imgPath[0].endsWith(".png") || imgPath[0].endsWith(".jpg")) {
                                String path = StringUtils.transPicpath(imgPath[0]);
                                // The image URL is SystemConfig.HTTP0, a "/", and the path
                                // returned by StringUtils.transPicpath.
                                String imgUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/").append(path).toString();
                                LogUtil.d("ImgUrl",imgUrl);
                                holder.getView(R.id.ivSceneImg).setVisibility(View.VISIBLE);
                                holder.setImage(R.id.ivSceneImg,imgUrl);
                            }
                        }
                    }else{
                        // Hidden when the path is empty; a row with an image shows it again.
                        holder.getView(R.id.ivSceneImg).setVisibility(View.GONE);
                    }

                    // Each bind installs a new listener that captures this row's bean, so a tap
                    // always opens the data currently shown in the row.
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LT_SceneCheckRecordFeedbackActivity.class);
                            // The whole bean travels as the "bean" extra for the detail screen to
                            // read.
                            intent.putExtra("bean", listBean);
                            startActivity(intent);
                        }
                    });
                }
            };
        } else if (type == 2) {//秋季检查结果
            ed_query.setVisibility(View.GONE);
            toolbar_right_btn.setVisibility(View.GONE);
            ccwb_common_title_bar_tv_title.setText("秋季检查结果");
            // Type 2 binds rows exactly as type 1 does; it differs only in the title and in
            // opening LT_SchoolCheckFeedbackActivity.
            adapter = new BaseCommonAdapter<DalyCheckResultListBean.DalyCheckResultBean>(items, R.layout.item_daly_check_result_list) {

                @Override
                public void setViews(MyViewHolder holder, int position) {
                    DalyCheckResultListBean.DalyCheckResultBean listBean = items.get(position);
                    holder.setText(R.id.tvCheckNo, listBean.getReviewno());
                    holder.setText(R.id.tvCheckUnit, listBean.getOrgname());
                    holder.setText(R.id.tvCheckDate, DateUtil.formatDateStr(listBean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    if (!TextUtils.isEmpty(listBean.getReviewer())) {
                        holder.setText(R.id.tvChecker, listBean.getReviewer());
                    } else {
                        holder.setText(R.id.tvChecker, "-");
                    }
                    holder.setText(R.id.tvCheckTimes, String.valueOf(listBean.getReviewnum()));
                    if (listBean.getReportresult().equals("1")) {
                        holder.setText(R.id.tvCheckResult, "符合");
                    } else if (listBean.getReportresult().equals("2")) {
                        holder.setText(R.id.tvCheckResult, "基本符合");
                    } else if (listBean.getReportresult().equals("3")) {
                        holder.setText(R.id.tvCheckResult, "不符合");
                    }
                    if (listBean.getHandresult().equals("1")) {
                        holder.setText(R.id.tvHandleResult, "通过");
                    } else if (listBean.getHandresult().equals("2")) {
                        holder.setText(R.id.tvHandleResult, "书面限期整改");
                    } else if (listBean.getHandresult().equals("3")) {
                        holder.setText(R.id.tvHandleResult, "立即停止生产");
                    }
                    // 显示图片
                    if (!TextUtils.isEmpty(listBean.getLicpath())) {
                        String[] imgPath = listBean.getLicpath().split(",");
                        if (imgPath != null && imgPath.length > 0) {
                            if (imgPath[0].endsWith(".png") || imgPath[0].endsWith(".jpg")) {
                                String path = StringUtils.transPicpath(imgPath[0]);
                                String imgUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/").append(path).toString();
                                LogUtil.d("ImgUrl",imgUrl);
                                holder.getView(R.id.ivSceneImg).setVisibility(View.VISIBLE);
                                holder.setImage(R.id.ivSceneImg,imgUrl);
                            }
                        }
                    }else{
                        holder.getView(R.id.ivSceneImg).setVisibility(View.GONE);
                    }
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

        // adapter is still null here when type is neither 1 nor 2.
        app_common_list.setAdapter(adapter);

        // Pull-down restarts at page 1; load-more requests whatever page PAGE currently holds.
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
        // Registers the code receiver; the matching unregister is in onDestroy.
        codeIF();
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads from page 1; returning false lets the editor continue its
                // default handling.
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
         // Each time the activity resumes, including when it returns from a detail screen, the
         // list reloads from page 1.
         setOnRefresh();
    }

    // 获取数据
    private void getData() {
        // Pages hold 10 rows, and the stored userkey is sent both as the Authorization header and
        // as a parameter.
        RequestParams params = new RequestParams(SystemConfig.URL.SCENE_CHECK_RESULT_LIST);
        params.addParameter("page", "" + PAGE);
        params.addParameter("rows", "10");
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        getDataOnLine(params, HttpMethod.POST);
    }

    // 数据处理
    private void setResult(List<DalyCheckResultListBean.DalyCheckResultBean> result) {
        // Page 1 replaces the list and hides the failure layout; later pages append.
        if (result != null && result.size() > 0) { // 请求到了数据
            if (PAGE == 1) { // 第一页
                common_layout_failure.setVisibility(View.GONE);// 隐藏出错布局
                items.clear();
            }
            if (type == 1) {
                // For type 1, rows are appended only while fewer than total are held. For example,
                // with total 25 the pages add 10, 10 and 5, and a further non-empty page would
                // only raise the toast.
                if (items.size()<total) {
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                    PAGE++;
                } else {
                    ToastUtil.show(mContext, "没有更多数据了");
                }
            } else {
                // Other types append every non-empty page without checking total.
                items.addAll(result);
                adapter.notifyDataSetChanged();
                PAGE++;
            }
        } else { // 没有请求到数据
            // An empty first page shows the failure layout instead of the list.
            if (PAGE == 1) { // 出现问题
                common_layout_failure.setVisibility(View.VISIBLE);// 显示出错布局
            }
            ToastUtil.show(mContext, "没有更多数据了");
        }
    }

    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        // The dialog is closed in onSuccess and again in onFinished, which xUtils calls after
        // success, error or cancellation.
        openProgressDialog();// 显示进度条
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                // The progress dialog is closed before parsing, so a parse failure still dismisses
                // it.
                LogUtil.e("json", result);
                closeProgressDialog();// 关闭进度条
                try {
                    // A reply with no rows only shows the empty-data toast. total and items are
                    // left as they were and setResult is not called.
                    DalyCheckResultListBean entity = JSONHelper.getObject(result, DalyCheckResultListBean.class);
                    if (entity.getRows() != null && entity.getRows().size() > 0) {
                        List<DalyCheckResultListBean.DalyCheckResultBean> data = entity.getRows();
                         total = entity.getTotal();
                        setResult(data);// 数据处理
                    } else {
                        ToastUtil.show(mContext, "数据为空");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.show(mContext, "数据异常");
                }
            }

            @Override
            public void onFinished() {
                // Stops the refresh and load-more indicators whatever the outcome of the request.
                app_common_list.setPullLoadMoreCompleted();// 隐藏上拉加载和刷新
                closeProgressDialog();// 关闭进度条
            }
        });
    }

    // 刷新数据
    private void setOnRefresh() {
        // PAGE must be 1 before getData so that setResult clears items rather than appending to
        // them.
        PAGE = 1;
        getData();
    }

    /**
     * The code icon's id comes from another module's R class, so it is written out in full here
     * and in the switch below.
     */
    @OnClick({R.id.toolbar_right_btn,com.gallerix.y_15_self_check.R.id.iv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                Intent intent = null;
                // type picks the record screen; in initView this button is hidden for types 1 and
                // 2.
                if (type == 1) {
                    intent = new Intent(mContext, LT_ColdchainInflowRecordActivity.class);
                } else if (type == 2) {
                    intent = new Intent(mContext, LT_ColdchainOutflowRecordActivity.class);
                } else if (type == 4) {
                    intent = new Intent(mContext, LT_ColdStorageRecordActivity.class);
                }
                startActivity(intent);
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code:
                // Scanning starts through checkCamera, which is inherited; the result arrives
                // through CodeReceiver.
                checkCamera();
                break;

        }
    }

    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;

    private void codeIF() {
        // Listens for the "cn.mellavan.scbiz.qrcode" action that carries a scanned code.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private CodeReceiver codeReceiver;

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The action is checked again because onReceive is only given the intent.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                    // The scanned "result" extra fills the query field, and the list then reloads
                    // from page 1.
                    ed_query.setText(code);
                    setOnRefresh();

            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy so that no code broadcast reaches it
        // after the activity is destroyed.
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }
}
