/*
 * Shows one school check result and its feedback history as a single list, and lets the user open
 * the screen that adds feedback. The result arrives as the serializable "bean" extra, and setData
 * turns it into a summary row followed by one row per feedback record, then hands them to a new
 * SchoolCheckResultInfoAdapter. The activity listens on EventBus for FeedbackSuccessEvent. On a
 * successful one it reloads the same result from the server by its id and runs setData again with
 * the first row returned. spentreviewid, the result's id, ties these steps together: it is passed
 * to the add screen and used for the reload.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.adapter.SchoolCheckResultInfoAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.SchoolCheckFeedbackListBean;
import cn.mellavan.common.entity.SchoolCheckResultListBean;
import cn.mellavan.common.event.FeedbackSuccessEvent;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 监测结果反馈
 */
@SuppressLint("NonConstantResourceId")
public class LT_SchoolCheckFeedbackActivity extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.app_common_list)
    RecyclerView app_common_list;
    @BindView(R.id.llSubmit)
    LinearLayout llSubmit;
    private List<SchoolCheckResultListBean.SchoolCheckResultBean> list;
    private int type = -1;
    private ArrayList<SchoolCheckFeedbackListBean> listBean;
    private SchoolCheckResultInfoAdapter adapter;
    private List<SchoolCheckResultListBean.SchoolCheckResultBean> items = new ArrayList<>();
    private ArrayList<String> imgPathList;//图片文件路径集合
    private ImageInfoGridAdapter picAdapter;
    private int PAGE = 1;
    private int total = 0;
    private SchoolCheckResultListBean.SchoolCheckResultBean checkResultBean;
    private String linktype;
    private String spentreviewid;

    @Override
    public int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("秋季专项检查反馈");

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this);
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        // If the extra is absent, the cast yields null and setData skips all its work.
        // spentreviewid then stays null, so a later reload or submit passes null on.
        checkResultBean = (SchoolCheckResultListBean.SchoolCheckResultBean) getIntent().getSerializableExtra("bean");
        setData(checkResultBean);

        // This registration is paired with unregister in onDestroy; without it onMoonEvent never
        // runs and the list is not refreshed after feedback is added.
        EventBus.getDefault().register(this);
    }

    /**
     * Can run more than once: the same listBean is cleared and refilled, then a fresh adapter is
     * built on it and set on the list.
     */
    public void setData(SchoolCheckResultListBean.SchoolCheckResultBean checkResultBean) {
        if (listBean != null) {
            listBean.clear();
        } else {
            listBean = new ArrayList<>();
        }
        if (checkResultBean != null) {
            spentreviewid = checkResultBean.getId();
            // the submit button is shown only for feedback states "2" and "4"
            if (checkResultBean.getFkzt().equals("0")) {
                llSubmit.setVisibility(View.GONE);
            } else if (checkResultBean.getFkzt().equals("1")) {
                llSubmit.setVisibility(View.GONE);
            } else if (checkResultBean.getFkzt().equals("2")) {
                llSubmit.setVisibility(View.VISIBLE);
            } else if (checkResultBean.getFkzt().equals("4")) {
                llSubmit.setVisibility(View.VISIBLE);
            } else if (checkResultBean.getFkzt().equals("5")) {
                llSubmit.setVisibility(View.GONE);
            }

            // Index 0 of listBean is this summary row, built from the result itself, and record
            // rows follow from index 1. Three records therefore give a list of four, which is
            // logged below as "4----".
            SchoolCheckFeedbackListBean bean = new SchoolCheckFeedbackListBean();
            bean.orgname = checkResultBean.getOrgname();
            bean.reviewtime =  checkResultBean.getReviewtime();
            bean.reviewer =  checkResultBean.getReviewer();
            bean.fkzt =  checkResultBean.getFkzt();
            listBean.add(bean);

            if (checkResultBean.getRecordList() != null && checkResultBean.getRecordList().size() > 0) {
                for (int i = 0; i < checkResultBean.getRecordList().size(); i++) {
                    SchoolCheckResultListBean.RecordList record = checkResultBean.getRecordList().get(i);
                    SchoolCheckFeedbackListBean content = new SchoolCheckFeedbackListBean();
                    // Each field is copied only when the record's getter returns non-null, so a
                    // missing value leaves whatever a new SchoolCheckFeedbackListBean holds for
                    // that field.
                    if (record.getAudittime()!=null)content.audittime = record.getAudittime();
                    if (record.getFeedback()!=null)content.feedback = record.getFeedback();
                    if (record.getFeedbacknum()!=null)content.feedbacknum = record.getFeedbacknum();
                    if (record.getId()!=null)content.id = record.getId();
                    if (record.getIdSecKey()!=null)content.idSecKey = record.getIdSecKey();
                    if (record.getLinktype()!=null)content.linktype = record.getLinktype();
                    if (record.getReformtime()!=null)content.reformtime = record.getReformtime();
                    if (record.getReview()!=null)content.review = record.getReview();
                    if (record.getReviewpic()!=null)content.reviewpic = record.getReviewpic();
                    if (record.getReviewstatus()!=null)content.reviewstatus = record.getReviewstatus();
                    if (record.getSpentreviewid()!=null)content.spentreviewid = record.getSpentreviewid();
                    if (record.getUserid()!=null)content.userid = record.getUserid();
                    if (record.getFeedbackpic()!=null)content.feedbackpic = record.getFeedbackpic();
                    listBean.add(content);
                }
            }

            LogUtil.d("List.Size", listBean.size() + "----");
            app_common_list.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SchoolCheckResultInfoAdapter(listBean, this, checkResultBean);
            app_common_list.setAdapter(adapter);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. An event that is null or has
     * isSuccess false is ignored, and the list keeps its current rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(FeedbackSuccessEvent event) {
        if (event != null && event.isSuccess) {
            getData(spentreviewid);
        }
    }

    private void initPicSelector(int count) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for page 1 with one row, filtered by id, so the reply should carry just the result
     * being shown. The stored userkey is sent both as a parameter and as the Authorization header.
     */
    private void getData(String id) {
        RequestParams params = new RequestParams(SystemConfig.URL.SCHOOL_CHECK_RESULT_LIST);
        params.addParameter("id", id);
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("page", "1");
        params.addParameter("rows", "1");
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        getDataModify(params, HttpMethod.POST);
    }

    private void setResult(List<SchoolCheckResultListBean.SchoolCheckResultBean> result) {

        if (result != null && result.size() > 0) {
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Shows the progress dialog, then issues the request through xUtils. onFinished closes the
     * dialog however the request ends, so onError only logs and shows a toast.
     */
    private void getDataModify(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    // Only the first row of the reply is passed to setData, which rebuilds the
                    // whole list, and total takes the server's count. A missing or empty rows list
                    // leaves the current list on screen and shows a toast instead.
                    SchoolCheckResultListBean entity = JSONHelper.getObject(result, SchoolCheckResultListBean.class);
                    if (entity.getRows() != null && entity.getRows().size() > 0) {
                        List<SchoolCheckResultListBean.SchoolCheckResultBean> data = entity.getRows();
                        total = entity.getTotal();
                        setData(data.get(0));
                    } else {
                        ToastUtil.show(mContext, "数据为空");
                    }
                } catch (JsonSyntaxException ex) {
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    private void setOnRefresh() {
        PAGE = 1;
    }

    /**
     * The add-feedback screen receives only spentreviewid; this screen refreshes itself when a
     * successful FeedbackSuccessEvent arrives.
     */
    @OnClick({R.id.llSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSubmit:
                Intent intent = new Intent(mContext, LT_AddSchoolCheckFeedbackActivity.class);
                intent.putExtra("spentreviewid", spentreviewid);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
