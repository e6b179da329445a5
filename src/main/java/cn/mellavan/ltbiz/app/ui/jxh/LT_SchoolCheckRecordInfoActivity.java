/*
 * Shows one school inspection result, received as a serializable bean in the launching Intent
 * under "data", on a read-only detail screen. initView reads the bean and splits its review result
 * before initViewItem fills the text views, so that order must hold. Several figures are set
 * inside red, bold, underlined HTML sentences. Non-blank entries of the comma-separated license
 * path become image URLs for a thumbnail grid, whose cell size is set once the grid has a width.
 * Tapping tvMore passes the same bean on to the form list screen.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.adapter.SceneCheckResultInfoAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.entity.PhotoInfo;
import cn.mellavan.common.entity.SceneCheckFormListBean;
import cn.mellavan.common.entity.SchoolCheckResultListBean;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校监督检查结果详情
 */
@SuppressLint("NonConstantResourceId")
public class LT_SchoolCheckRecordInfoActivity extends BaseActivity {

    /**
     * The bound view fields are assigned by the generated ViewBinding class, which sets them
     * directly, so they must stay non-private.
     */
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.tvCheckNo)
    TextView tvCheckNo;
    @BindView(R.id.tvCheckUnit)
    TextView tvCheckUnit;
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;
    @BindView(R.id.tvChecker)
    TextView tvChecker;
    @BindView(R.id.tvCheckTimes)
    TextView tvCheckTimes;
    @BindView(R.id.tvCheckResult)
    TextView tvCheckResult;
    @BindView(R.id.tvHandleResult)
    TextView tvHandleResult;
    @BindView(R.id.tvFormId)
    TextView tvFormId;
    @BindView(R.id.tvEntName)
    TextView tvEntName;
    @BindView(R.id.tvCheckTime)
    TextView tvCheckTime;
    @BindView(R.id.tvImportantItems)
    TextView tvImportantItems;
    @BindView(R.id.tvImportantItemIndex)
    TextView tvImportantItemIndex;
    @BindView(R.id.tvImportantProblems)
    TextView tvImportantProblems;
    @BindView(R.id.tvImportantProblemIndex)
    TextView tvImportantProblemIndex;
    @BindView(R.id.tvCommonItems)
    TextView tvCommonItems;
    @BindView(R.id.tvCommonItemIndex)
    TextView tvCommonItemIndex;
    @BindView(R.id.tvCommonProblems)
    TextView tvCommonProblems;
    @BindView(R.id.tvCommonProblemIndex)
    TextView tvCommonProblemIndex;
    @BindView(R.id.tvEnforcer1)
    TextView tvEnforcer1;
    @BindView(R.id.tvEnforcer2)
    TextView tvEnforcer2;
    @BindView(R.id.tvUnitDate)
    TextView tvUnitDate;
    @BindView(R.id.llEnforcer)
    LinearLayout llEnforcer;
    @BindView(R.id.gvShowImage)
    NoScrollGridView gvShowImage;
    @BindView(R.id.tvNoImgHint)
    TextView tvNoImgHint;
    @BindView(R.id.tvOtherProblem)
    TextView tvOtherProblem;
    @BindView(R.id.tvUnitOpinion)
    TextView tvUnitOpinion;
    @BindView(R.id.tvMore)
    TextView tvMore;

    private int type = -1;


    private int PAGE = 1;
    private int total = 0;
    private SceneCheckResultInfoAdapter adapter;
    private List<SceneCheckFormListBean.SceneCheckFormBean> list;

    /**
     * Set in initView from the "data" extra, then read by initViewItem and passed on unchanged by
     * onClick.
     */
    private SchoolCheckResultListBean.SchoolCheckResultBean checkResultBean;
    /**
     * Comma-separated review result entries; only the array length is used, as the count of items
     * checked, so "1,3,4" shows 3.
     */
    private String[] reviewresult;
    /**
     * Full image URLs built from the license path; created only when that path is non-empty, and
     * read by initPicSelector.
     */
    private ArrayList<String> imgPathList;
    /**
     * 拍照图片缩略图适配器
     */
    private ImageInfoGridAdapter picAdapter;

    /**
     * 初始化布局
     */
    @Override
    public int getLayout() {
        // Layout inflated for this screen; every view bound below must exist in it, or binding
        // fails.
        return R.layout.activity_school_check_result_info;
    }

    /**
     * 初始化控件.
     */
    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The caller must put a SchoolCheckResultBean under "data"; the next line calls a method
        // on it, so it must not be null.
        checkResultBean = (SchoolCheckResultListBean.SchoolCheckResultBean) this.getIntent()
                .getSerializableExtra("data");

        reviewresult=checkResultBean.getReviewresult().split(",");
        ccwb_common_title_bar_tv_title.setText("秋季专项检查结果");
        // Runs last because it reads both checkResultBean and reviewresult.
        initViewItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 填写数据到布局
     */
    private void initViewItem() {

        String text1="检查人员根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营日常监督检查管理办法》的规定，于";
        String text2="对你单位进行了监督检查。本次监督检查按照表开展，共检查了";
        String text3="项内容；其中：";

        // Joins org name, a fixed law sentence, the review time cut to yyyy-MM-dd, and the item
        // count into one HTML paragraph; each value is highlighted by formatHtmlText.
        tvCheckTime.setText(Html.fromHtml(formatHtmlText(checkResultBean.getOrgname())+text1+formatHtmlText(DateUtil.formatDateStr(checkResultBean.getReviewtime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"))+text2+formatHtmlText(String.valueOf(reviewresult.length))+text3));
        // Only the count is highlighted; the item numbers go in a separate plain view and fall
        // back to "-" when empty.
        tvImportantProblems.setText(Html.fromHtml("重点项发现问题："+formatHtmlText(String.valueOf(checkResultBean.getGravefailnum()))+"项，项目序号分别是："));
        if(!TextUtils.isEmpty(checkResultBean.getGravefailno())){
            tvImportantProblemIndex.setText(checkResultBean.getGravefailno());
        }else {
            tvImportantProblemIndex.setText("-");
        }
        tvCommonProblems.setText(Html.fromHtml("一般项发现问题："+formatHtmlText(String.valueOf(checkResultBean.getLightfailnum()))+"项，项目序号分别是："));
        if(!TextUtils.isEmpty(checkResultBean.getLightfailno())){
            tvCommonProblemIndex.setText(checkResultBean.getLightfailno());
        }else {
            tvCommonProblemIndex.setText("-");
        }
        //审核人
        if(!TextUtils.isEmpty(checkResultBean.getReviewer())){
            // With no reviewer the view keeps whatever text the layout gives it.
            tvEnforcer1.setText(checkResultBean.getReviewer());
        }

        //单位签收时间
        tvUnitDate.setText(DateUtil.formatDateStr(checkResultBean.getReviewtime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
        //其他问题
        if(!TextUtils.isEmpty(checkResultBean.getReviewremark())){
            // Left at the layout default when there is no remark, unlike the opinion below, which
            // gets a fixed "no opinion" text.
            tvOtherProblem.setText(checkResultBean.getReviewremark());
        }

        //单位意见
        if (!TextUtils.isEmpty(checkResultBean.getEntopinion())) {
            tvUnitOpinion.setText(checkResultBean.getEntopinion());
        }else{
            tvUnitOpinion.setText("无意见");
        }

        // Builds one URL per non-blank entry: "a.jpg,,b.jpg" gives two URLs, each transformed by
        // transPicpath and prefixed with SystemConfig.HTTP0 and "/".
        if(!TextUtils.isEmpty(checkResultBean.getLicpath())){
            imgPathList=new ArrayList<>();
            String[] imgArray=checkResultBean.getLicpath().split(",");
            if (imgArray!=null&&imgArray.length>0){
                for(int i=0;i<imgArray.length;i++){
                    if(!TextUtils.isEmpty(imgArray[i])) {
                        String path = StringUtils.transPicpath(imgArray[i]);
                        LogUtil.d("ImgPath", SystemConfig.HTTP0 + "/" + path);
                        imgPathList.add(SystemConfig.HTTP0 + "/" + path);
                    }
                }
                // The number of collected URLs becomes the adapter's maximum size, so the grid
                // holds just these images.
                initPicSelector(imgPathList.size());
            }else {
                tvNoImgHint.setVisibility(View.VISIBLE);
            }
        }else {
            // No license path at all: only the hint is shown and the grid is left as the layout
            // sets it.
            tvNoImgHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps a value in underline, bold and red font tags, padded by two non-breaking spaces on
     * each side; Html.fromHtml turns this into styled text.
     */
    private String formatHtmlText(String txt){
        return "<u><strong><font color=\"red\">&nbsp;&nbsp;"+txt+"&nbsp;&nbsp;</font></strong></u>";
    }


    /**
     * 初始化拍照图片缩略图控件
     */
    private void initPicSelector(final int maxSize) {
        // Grid adapter sized to the image count; it is filled after the layout listener is
        // registered.
        picAdapter = new ImageInfoGridAdapter(this, maxSize,false);
        gvShowImage.setVisibility(View.VISIBLE);
        gvShowImage.setAdapter(picAdapter);
        // 设置ImageSize
        gvShowImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Item size depends on the grid's measured width, which is only known after layout, so
            // sizing is deferred to a global layout callback.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // 得到控件宽度
                int width = gvShowImage.getWidth();
                // Before the first measure the width is 0; returning keeps the listener so the
                // next layout pass tries again.
                if (width == 0) {
                    return;
                }
                // 获取图片大小
                int desireSize = getResources().getDimensionPixelOffset(R.dimen.image_size);
                // Column count is how many whole image_size cells fit, and at least one when the
                // grid is narrower than one cell.
                int numCount = Math.max(1, width / desireSize);
                // 获取间隔大小
                int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                // Splits the width left after gaps evenly: width 1000, image_size 300, space 10
                // gives 3 columns and (1000 - 20) / 3 = 326 px.
                int columnWidth = (width - ((numCount - 1) * columnSpace)) / numCount;
                picAdapter.setItemSize(columnWidth);
                // Removes itself after the first sizing; the removeOnGlobalLayoutListener name
                // exists from API 16, and older releases only have removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gvShowImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    gvShowImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Each URL becomes a PhotoInfo with image type 1; a single notify after the loop redraws
        // the grid once.
        if (imgPathList != null && imgPathList.size() > 0) {
            for (int i = 0; i < imgPathList.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setImagetype(1);
                photoInfo.setAbsolutePath(imgPathList.get(i));
                picAdapter.addData(photoInfo);
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wired by the ViewBinding through a debouncing listener; opens the form list with the same
     * bean under "data".
     */
    @OnClick({R.id.tvMore})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvMore:
                intent = new Intent(mContext, LT_SchoolCheckRecordFormListActivity.class);
                intent.putExtra("data", checkResultBean);
                startActivity(intent);
                break;
        }
    }


    /**
     * Only defers to the base class; no state here needs releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
