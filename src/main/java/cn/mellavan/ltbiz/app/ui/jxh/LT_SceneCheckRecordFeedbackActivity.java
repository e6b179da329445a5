/*
 * Shows one on-site check record passed in through the intent extra "bean", along with any
 * rectification feedback for it: the feedback text, the reform date, photos and the review status.
 * initView fills every view from that bean and registers with EventBus. When a successful
 * FeedbackSuccessEvent arrives, getData(int) posts the event's id and the stored userkey, and
 * getDataModify redraws the feedback section from the "data" object in the reply. The review
 * status decides whether the report button is disabled, hidden or left active. onClick opens
 * either the record detail screen or the add-feedback screen, passing the same bean as "data".
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.DalyCheckResultListBean;
import cn.mellavan.common.entity.PhotoInfo;
import cn.mellavan.common.event.FeedbackSuccessEvent;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.ltbiz.app.ui.adapter.FeedbackAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 现场检查反馈入口
 */
@SuppressLint("NonConstantResourceId")
public class LT_SceneCheckRecordFeedbackActivity extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.tvCheckNo)
    TextView tvCheckNo;
    @BindView(R.id.tvCheckTimes)
    TextView tvCheckTimes;
    @BindView(R.id.tvCheckUnit)
    TextView tvCheckUnit;
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;
    @BindView(R.id.tvChecker)
    TextView tvChecker;
    @BindView(R.id.tvCheckResult)
    TextView tvCheckResult;
    @BindView(R.id.tvHandleResult)
    TextView tvHandleResult;
    @BindView(R.id.item_list)
    LinearLayout item_list;
    @BindView(R.id.app_common_list)
    RecyclerView app_common_list;

    /**
     * Container of the report button; its background, clickability and visibility follow the
     * feedback status.
     */
    @BindView(R.id.food_sc_scs_record_btn_add)
    MaterialRippleLayout materialRippleLayout;


    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;


    private FeedbackAdapter adapter;
    private DalyCheckResultListBean.DalyCheckResultBean checkResultBean;
    private List<DalyCheckResultListBean.DalyCheckResultBean> list;
    @BindView(R.id.llModifyContent)
    LinearLayout llModifyContent;
    @BindView(R.id.tvModifyOpinion)
    TextView tvModifyOpinion;
    @BindView(R.id.tvModifyContent)
    TextView tvModifyContent;
    @BindView(R.id.tvModifyDate)
    TextView tvModifyDate;
    @BindView(R.id.gvShowImage)
    NoScrollGridView gvShowImage;
    /**
     * Full image URLs built from the comma-separated feedbackpic value; a new list is made each
     * time feedback photos are shown.
     */
    private ArrayList<String> imgPathList;
    private ImageInfoGridAdapter picAdapter;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvNoFeedbackHint)
    TextView tvNoFeedbackHint;

    private int type = -1;
    private List<DalyCheckResultListBean.DalyCheckResultBean> items = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_scene_check_feedback_entrance;
    }

    @Override
    public void initView() {
        // The manager is configured here but is not attached to app_common_list in this method.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The bean is read without a null check, so the caller must supply it, and getReportresult
        // and getHandresult must not be null, or the equals calls below throw.
        checkResultBean = (DalyCheckResultListBean.DalyCheckResultBean) getIntent().getSerializableExtra("bean");
        ccwb_common_title_bar_tv_title.setText("现场检查反馈");
        tvCheckNo.setText(checkResultBean.getReviewno());
        tvCheckUnit.setText(checkResultBean.getOrgname());
        tvCheckDate.setText(DateUtil.formatDateStr(checkResultBean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        tvChecker.setText(checkResultBean.getReviewer());
        // Result codes "1", "2" and "3" map to the three labels; any other code leaves the text
        // the layout set.
        if (checkResultBean.getReportresult().equals("1")) {
            tvCheckResult.setText("符合");
        } else if (checkResultBean.getReportresult().equals("2")) {
            tvCheckResult.setText("基本符合");
        } else if (checkResultBean.getReportresult().equals("3")) {
            tvCheckResult.setText("不符合");
        }
        if (checkResultBean.getHandresult().equals("1")) {
            tvHandleResult.setText("通过");
        } else if (checkResultBean.getHandresult().equals("2")) {
            tvHandleResult.setText("书面限期整改");
        } else if (checkResultBean.getHandresult().equals("3")) {
            tvHandleResult.setText("立即停止生产");
        }
        list = new ArrayList<>();
        app_common_list.setVisibility(View.GONE);
        // A non-empty feedback string selects the feedback panel; otherwise only the "no feedback"
        // hint is shown.
        if (!TextUtils.isEmpty(checkResultBean.getFeedback())) {
            llModifyContent.setVisibility(View.VISIBLE);
            tvNoFeedbackHint.setVisibility(View.GONE);
            tvModifyContent.setText(checkResultBean.getFeedback());
            if (!TextUtils.isEmpty(checkResultBean.reformtime)) {
                tvModifyDate.setText(checkResultBean.reformtime);
            } else {
                tvModifyDate.setText("-");
            }

            if (!TextUtils.isEmpty(checkResultBean.getFeedbackpic())) {
                imgPathList = new ArrayList<>();
                // Each comma-separated entry is passed through StringUtils.transPicpath and
                // prefixed with SystemConfig.HTTP0 plus "/"; two entries, for example, give two
                // URLs and a grid with two cells.
                String[] imgArray = checkResultBean.getFeedbackpic().split(",");
                if (imgArray != null && imgArray.length > 0) {
                    for (int i = 0; i < imgArray.length; i++) {
                        String path = StringUtils.transPicpath(imgArray[i]);
                        LogUtil.d("ImgPath", SystemConfig.HTTP0 + "/" + path);
                        imgPathList.add(SystemConfig.HTTP0 + "/" + path);
                    }
                    initPicSelector(imgPathList.size());
                }
            }
            LogUtil.d("Feedback", checkResultBean.getFeedbackstatus() + "-------");
            // Status 0 greys out the report button and clears clickability on both it and
            // tvReport, which onClick checks. Status 1 hides the button. Status 2 leaves it usable
            // so feedback can be sent again.
            if (checkResultBean.getFeedbackstatus() == 0) {
                tvModifyOpinion.setText("监管单位未审核");
                materialRippleLayout.setBackgroundResource(R.drawable.shape_disabled_bg);
                materialRippleLayout.setClickable(false);
                tvReport.setClickable(false);
            } else if (checkResultBean.getFeedbackstatus() == 1) {
                tvModifyOpinion.setText("监管单位审核通过");
                materialRippleLayout.setVisibility(View.GONE);
            } else if (checkResultBean.getFeedbackstatus() == 2) {
                tvModifyOpinion.setText("监管单位审核未通过");
            }
        } else {
            llModifyContent.setVisibility(View.GONE);
            tvNoFeedbackHint.setVisibility(View.VISIBLE);
        }
        // Registration is paired with the unregister in onDestroy, so events arrive only while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread so the handler can touch views; only events flagged as
     * successful trigger a reload, keyed by the event's entId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(FeedbackSuccessEvent event) {
        if (event != null && event.isSuccess) {
            getData(event.entId);
        }
    }

    /**
     * Builds a new adapter sized to the photo count and fills it with one PhotoInfo per URL. The
     * grid item size is set later, once the grid has been laid out.
     */
    private void initPicSelector(int size) {
        picAdapter = new ImageInfoGridAdapter(this, size, false);
        gvShowImage.setAdapter(picAdapter);
        // once laid out, size the grid items so the columns fill the available width
        gvShowImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Before layout the width is 0; returning early keeps the listener attached so the
                // next layout pass tries again.
                int width = gvShowImage.getWidth();
                if (width <= 0) {
                    return;
                }
                int cloumnWidth = getResources().getDimensionPixelOffset(R.dimen.image_size);
                // Column count is the whole number of image_size cells that fit in the width. The
                // gaps between columns are then removed and the rest is shared out evenly. For
                // example, with width 1000, image_size 300 and space_size 10, there are 3 columns
                // and each item is (1000 - 2*10)/3 = 326. If the width is below image_size,
                // a single column is used.
                int columnNumber = Math.max(1, width / cloumnWidth);
                int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                int itemSize = (width - (columnNumber - 1) * columnSpace) / columnNumber;
                picAdapter.setItemSize(itemSize);

                // The listener removes itself after the first layout with a width, so the item
                // size is only computed once. The older method name is used below API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gvShowImage.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                } else {
                    gvShowImage.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                }
            }
        });
        // Each URL is wrapped with image type 1 before being added; the grid is only made visible
        // when at least one photo exists.
        if (imgPathList != null && imgPathList.size() > 0) {
            for (int i = 0; i < imgPathList.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setImagetype(1);
                photoInfo.setAbsolutePath(imgPathList.get(i));
                picAdapter.addData(photoInfo);
            }
            picAdapter.notifyDataSetChanged();
            gvShowImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only delegates to the superclass; this screen refreshes through events, not on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the server for the updated feedback of one record by POSTing its id and the userkey
     * read from shared preferences.
     */
    private void getData(int entId) {
        RequestParams params = new RequestParams(SystemConfig.URL.SECNE_CHECK_RESULT_FEEDBACK_MODIFY);
        params.addParameter("id", entId);
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        getDataModify(params, HttpMethod.POST);
    }

    /**
     * Requests one page of check results, two rows per page, with the page number taken from PAGE
     * and fixed filter values.
     */
    private void getData() {
        RequestParams params = new RequestParams(SystemConfig.URL.SCENE_CHECK_RESULT_LIST);
        params.addParameter("page", PAGE + "");
        params.addParameter("rows", "2");
        params.addParameter("enttype", "2");
        params.addParameter("orgId", "99999");
        params.addParameter("entname", "");
        getDataOnLine(params, HttpMethod.POST);
    }

    /**
     * Current page for the list request; setOnRefresh sets it back to 1.
     */
    private int PAGE = 1;
    private int total = 0;

    /**
     * Appends to the shared list rather than replacing it, so repeated calls add up; an empty or
     * null result shows the hint instead.
     */
    private void setResult(List<DalyCheckResultListBean.DalyCheckResultBean> result) {
        if (result != null && result.size() > 0) {
            list.addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            tvNoFeedbackHint.setVisibility(View.VISIBLE);
            app_common_list.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a progress dialog for the request; onFinished closes it on both success and error. The
     * reply is parsed with JSONHelper into DalyCheckResultListBean, and no rows means the hint is
     * shown with a toast.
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
                    DalyCheckResultListBean entity = JSONHelper.getObject(result, DalyCheckResultListBean.class);
                    if (entity.getRows() != null && entity.getRows().size() > 0) {
                        List<DalyCheckResultListBean.DalyCheckResultBean> data = entity.getRows();
                        setResult(data);
                    } else {
                        app_common_list.setVisibility(View.GONE);
                        tvNoFeedbackHint.setVisibility(View.VISIBLE);
                        tvNoFeedbackHint.setText("尚未整改反馈");
                        ToastUtil.show(mContext, "尚未整改反馈");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.show(mContext, "尚未整改反馈");
                    app_common_list.setVisibility(View.GONE);
                    tvNoFeedbackHint.setVisibility(View.GONE);
                    tvNoFeedbackHint.setText("尚未整改反馈");
                    ToastUtil.show(mContext, "尚未整改反馈");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failures only log and show a short toast; the dialog is closed
                // in onFinished.
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    /**
     * Parses the reply with org.json and reads the nested "data" object. getString and getInt
     * throw JSONException when "feedback", "feedbackpic" or "feedbackstatus" is missing, which
     * lands in the JSONException branch below.
     */
    private void getDataModify(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject json = jsonObject.getJSONObject("data");
                    // The feedback panel is shown before the fields are read, so a failure partway
                    // through still leaves it visible with whatever was set up to that point.
                    llModifyContent.setVisibility(View.VISIBLE);
                    tvNoFeedbackHint.setVisibility(View.GONE);
                    tvModifyContent.setText(json.getString("feedback"));
                    // A missing key shows "-", but a key present with an empty value leaves the
                    // date view with its previous text.
                    if (json.has("reformtime")) {
                        if (!TextUtils.isEmpty(json.getString("reformtime"))) {
                            tvModifyDate.setText(json.getString("reformtime"));
                        }
                    } else {
                        tvModifyDate.setText("-");
                    }
                    LogUtil.d("Feedbackpic", json.getString("feedbackpic"));
                    // Non-empty photos rebuild the URL list and give the grid a new adapter. An
                    // empty value only makes the grid visible, so it keeps whatever adapter it had
                    // before.
                    if (!TextUtils.isEmpty(json.getString("feedbackpic"))) {
                        imgPathList = new ArrayList<>();
                        String[] imgArray = json.getString("feedbackpic").split(",");
                        if (imgArray != null && imgArray.length > 0) {
                            for (int i = 0; i < imgArray.length; i++) {
                                String path = StringUtils.transPicpath(imgArray[i]);
                                LogUtil.d("ImgPath", SystemConfig.HTTP0 + "/" + path);
                                imgPathList.add(SystemConfig.HTTP0 + "/" + path);
                            }
                            initPicSelector(imgPathList.size());
                        }
                    } else {
                        gvShowImage.setVisibility(View.VISIBLE);
                    }
                    // Same status handling as in initView. Once status 1 hides the button, nothing
                    // here shows it again, and status 2 does not undo a disabled state left by an
                    // earlier status 0.
                    if (json.getInt("feedbackstatus") == 0) {
                        tvModifyOpinion.setText("监管单位尚未审核");
                        materialRippleLayout.setBackgroundResource(R.drawable.shape_disabled_bg);
                        materialRippleLayout.setClickable(false);
                        tvReport.setClickable(false);
                    } else if (json.getInt("feedbackstatus") == 1) {
                        tvModifyOpinion.setText("监管单位审核通过");
                        materialRippleLayout.setVisibility(View.GONE);
                    } else if (json.getInt("feedbackstatus") == 2) {
                        tvModifyOpinion.setText("监管单位审核未通过");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.show(mContext, "尚未整改反馈");
                    app_common_list.setVisibility(View.GONE);
                    tvNoFeedbackHint.setVisibility(View.GONE);
                    tvNoFeedbackHint.setText("尚未整改反馈");
                    ToastUtil.show(mContext, "尚未整改反馈");
                } catch (JSONException e) {
                    ToastUtil.show(mContext, "尚未整改反馈");
                    app_common_list.setVisibility(View.GONE);
                    tvNoFeedbackHint.setVisibility(View.GONE);
                    tvNoFeedbackHint.setText("尚未整改反馈");
                    ToastUtil.show(mContext, "尚未整改反馈");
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
                closeProgressDialog();
            }
        });
    }

    /**
     * Resets paging to the first page before asking for the list again.
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    /**
     * item_list opens the record detail screen; tvReport opens the add-feedback screen only while
     * it is still clickable, which status 0 turns off. Both pass the bean under the key "data".
     */
    @OnClick({R.id.item_list, R.id.tvReport})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.item_list:
                intent = new Intent(mContext, LT_SceneCheckRecordInfoActivity.class);
                intent.putExtra("data", checkResultBean);
                startActivity(intent);
                break;
            case R.id.tvReport:
                if (tvReport.isClickable()) {
                    intent = new Intent(mContext, LT_AddFeedbackActivity.class);
                    intent.putExtra("data", checkResultBean);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters before the superclass teardown so no event reaches views of a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
