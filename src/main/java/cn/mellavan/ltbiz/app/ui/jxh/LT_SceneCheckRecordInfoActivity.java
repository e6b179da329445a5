/*
 * Shows one stored on-site inspection result, passed in the intent extra "data". The result's
 * enterprise type picks a checklist JSON asset, and getData fills that checklist with the per-item
 * selections from the comma-separated review result and the per-item remarks JSON array.
 * initViewItem then fills the summary text (counts and item numbers wrapped in red HTML), the
 * enforcer names, the date and a photo grid built from the comma-separated licence image paths.
 * Both steps run synchronously from initView and read the same checkResultBean and reviewresult,
 * which initView must set first.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.adapter.SceneCheckResultInfoAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.entity.DalyCheckResultListBean;
import cn.mellavan.common.entity.PhotoInfo;
import cn.mellavan.common.entity.SceneCheckFormListBean;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 功能：现场检查结果记录表
 */

@SuppressLint("NonConstantResourceId")
public class LT_SceneCheckRecordInfoActivity extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.app_common_list)
    RecyclerView app_common_list;

    @BindView(R.id.tvCheckNo)
    TextView tvCheckNo;//检查编号
    @BindView(R.id.tvCheckUnit)
    TextView tvCheckUnit;//受检单位名称
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;//检查日期
    @BindView(R.id.tvChecker)
    TextView tvChecker;//检查人员
    @BindView(R.id.tvCheckTimes)
    TextView tvCheckTimes;//检查次数
    @BindView(R.id.tvCheckResult)
    TextView tvCheckResult;//检查结果
    @BindView(R.id.tvHandleResult)
    TextView tvHandleResult;//处置结果

    @BindView(R.id.gvShowImage)
    NoScrollGridView gvShowImage;//图片
    @BindView(R.id.tvNoImgHint)
    TextView tvNoImgHint;


    private SceneCheckResultInfoAdapter adapter;
    private List<SceneCheckFormListBean.SceneCheckFormBean> list;


    /**
     * Comma-separated pieces of the review result, one per checklist item in order. Its length is
     * also printed as the total number of items checked.
     */
    private String[] reviewresult;
    @BindView(R.id.tvFormId)
    TextView tvFormId;
    @BindView(R.id.llEnforcer)
    LinearLayout llEnforcer;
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
    @BindView(R.id.tvUnitDate)
    TextView tvUnitDate;
    @BindView(R.id.tvCheckFormHint)
    TextView tvCheckFormHint;
    @BindView(R.id.tvEnforcer1)
    TextView tvEnforcer1;
    @BindView(R.id.tvEnforcer2)
    TextView tvEnforcer2;
    private DalyCheckResultListBean.DalyCheckResultBean checkResultBean;
    private ImageInfoGridAdapter picAdapter;
    private ArrayList<String> imgPathList;
    private int type = -1;


    private int PAGE = 1;


    private int total = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_scene_check_result_info;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The intent extra must be present and of this type. The split below and both later steps
        // dereference it without a null check.
        checkResultBean = (DalyCheckResultListBean.DalyCheckResultBean) getIntent().getSerializableExtra("data");
        reviewresult = checkResultBean.getReviewresult().split(",");
        ccwb_common_title_bar_tv_title.setText("现场检查结果");
        list = new ArrayList<>();
        app_common_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before getData runs, because getData hands the parsed checklist
        // to adapter.setData.
        adapter = new SceneCheckResultInfoAdapter(list);
        app_common_list.setAdapter(adapter);
        app_common_list.setNestedScrollingEnabled(false);//所有的list记得去掉其滚动

        getData();

        initViewItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the calling thread between opening and closing the progress dialog, so the asset
     * read and parse happen before initView continues.
     */
    private void getData() {
        openProgressDialog();
        String jsonAssert = "";
        // Enterprise type "1" or "2" maps straight to one form. Type "3" also looks at the type
        // field, such as "3,2", and falls back to counting review entries when that field is
        // empty. Any other value leaves jsonAssert empty.
        if (checkResultBean.getEnttype().equals("1")) {
            jsonAssert = "produce_ent_scene_check_form.json";
        } else if (checkResultBean.getEnttype().equals("2")) {
            jsonAssert = "sale_ent_scene_check_form.json";
        } else if (checkResultBean.getEnttype().equals("3")) {
            //获取表单类型
            if (!TextUtils.isEmpty(checkResultBean.getType())) {
                switch (checkResultBean.getType()) {
                    case "3,1"://餐饮服务单位
                        jsonAssert = "food_ent_scene_check_form.json";
                        break;
                    case "3,2"://学校食堂
                        jsonAssert = "school_ent_scene_check_form.json";
                        break;
                    case "3,3"://集体用餐配送单位
                        jsonAssert = "center_ent_scene_check_form.json";
                        break;
                }
            } else {
                String[] results = checkResultBean.getReviewresult().split(",");
                if (results != null && results.length > 0) {
                    // With no type field, exactly 30 review entries selects the food service form.
                    // Any other count, for example 25, selects the school canteen form.
                    if (results.length == 30) {
                        jsonAssert = "food_ent_scene_check_form.json";
                    } else {
                        jsonAssert = "school_ent_scene_check_form.json";
                    }
                }
            }
        }
        String jsonTxt = null;
        // If opening or reading the asset fails, the exception is only printed and jsonTxt stays
        // null. The block below is then skipped, so neither the list nor the error hint changes.
        try {
            jsonTxt = StringUtils.toString(getAssets().open(jsonAssert));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(jsonTxt)) {
            try {
                //将json文件转成list
                SceneCheckFormListBean ListBean = new Gson().fromJson(jsonTxt, SceneCheckFormListBean.class);
                LogUtil.d("ListBean", ListBean.getData().size() + "----");

                if (ListBean == null || ListBean.getData() == null || ListBean.getData().size() <= 0) {
                    app_common_list.setVisibility(View.GONE);
                    tvCheckFormHint.setVisibility(View.VISIBLE);
                    tvCheckFormHint.setText("检查表数据有误");
                } else {
                    // Remarks are matched to checklist items by position. A remarks string that is
                    // not a JSON array throws, and the catch below shows the data-error hint
                    // instead of the list.
                    JSONArray remarkJSONArray = new JSONArray(checkResultBean.getRemarks());
                    for (int i = 0; i < ListBean.getData().size(); i++) {
                        if (reviewresult != null && reviewresult.length > i) {
                            // Only the last character of each review entry is kept as the item's
                            // selection. For example, an entry "4-2" yields "2". Items beyond the
                            // number of review entries keep their selection from the asset.
                            ListBean.getData().get(i).selectitem = reviewresult[i].substring(reviewresult[i].length() - 1);
                        }
                        if (remarkJSONArray != null && remarkJSONArray.length() > i) {
                            ListBean.getData().get(i).remarks = remarkJSONArray.get(i).toString();
                        }
                    }
                    adapter.setData(ListBean.getData());
                }


            } catch (Exception e) {
                app_common_list.setVisibility(View.GONE);
                tvCheckFormHint.setVisibility(View.VISIBLE);
                tvCheckFormHint.setText("检查表数据有误");
            }
        }
        closeProgressDialog();
    }

    private void initViewItem() {
        tvFormId.setText(checkResultBean.getReviewno());
        // 检查人员根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营日常监督检查管理办法》的规定，于
        String text1 = "检查人员根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营日常监督检查管理办法》的规定，于";
        // 对你单位进行了监督检查。本次监督检查按照表开展，共检查了
        String text2 = "对你单位进行了监督检查。本次监督检查按照表开展，共检查了";
        // 项内容；其中：
        String text3 = "项内容；其中：";
        // Builds one HTML sentence from three values: the organisation name, the review date
        // shortened from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", and the item count. Each value
        // goes through formatHtmlText.
        String content = formatHtmlText(checkResultBean.getOrgname())
                + text1 + formatHtmlText(DateUtil.formatDateStr(checkResultBean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
                + text2 + formatHtmlText(String.valueOf(reviewresult.length)) + text3;
        tvCheckTime.setText(Html.fromHtml(content));


        //根据检查的项目数，显示数量

        //根据错误的项目，显示序号

        tvImportantItems.setText(Html.fromHtml("重点项：" + formatHtmlText(String.valueOf(checkResultBean.getGravenum()))
                + "项，序号分别是："));
        tvImportantItemIndex.setText(checkResultBean.getGraveno());

        tvImportantProblems.setText(Html.fromHtml("发现问题：" + formatHtmlText(String.valueOf(checkResultBean.getGravefailnum()))
                + "项，项目序号分别是："));
        // An empty list of failed item numbers is shown as "-" rather than as a blank.
        if (!TextUtils.isEmpty(checkResultBean.getGravefailno())) {
            tvImportantProblemIndex.setText(checkResultBean.getGravefailno());
        } else {
            tvImportantProblemIndex.setText("-");
        }


        tvCommonItems.setText(Html.fromHtml("一般项：" + formatHtmlText(String.valueOf(checkResultBean.getLightnum()))
                + "项，序号分别是："));
        tvCommonItemIndex.setText(checkResultBean.getLightlno());

        tvCommonProblems.setText(Html.fromHtml("发现问题：" + formatHtmlText(String.valueOf(checkResultBean.getLightfailnum()))
                + "项，项目序号分别是："));
        if (!TextUtils.isEmpty(checkResultBean.getLightfailno())) {
            tvCommonProblemIndex.setText(checkResultBean.getLightfailno());
        } else {
            tvCommonProblemIndex.setText("-");
        }

        // Both enforcer names are needed for the two-name layout. If either is empty, the second
        // enforcer row is hidden and the single reviewer name goes into the first field instead.
        if (TextUtils.isEmpty(checkResultBean.sysusername1) || TextUtils.isEmpty(checkResultBean.sysusername2)) {
            llEnforcer.setVisibility(View.GONE);
            tvEnforcer1.setText(checkResultBean.getReviewer());
        } else {
            tvEnforcer1.setText(checkResultBean.sysusername1);
            tvEnforcer2.setText(checkResultBean.sysusername2);
        }


        tvUnitDate.setText(DateUtil.formatDateStr(checkResultBean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));


        // Image paths are comma-separated. Empty pieces are skipped, and each remaining piece is
        // passed through transPicpath and prefixed with SystemConfig.HTTP0 plus "/". So
        // "a.jpg,,b.jpg" yields two URLs, and the grid is sized for that count.
        if (!TextUtils.isEmpty(checkResultBean.getLicpath())) {
            imgPathList = new ArrayList<>();
            String[] imgArr = checkResultBean.getLicpath().split(",");
            if (imgArr != null && imgArr.length > 0) {
                for (int i = 0; i < imgArr.length; i++) {

                    if (!TextUtils.isEmpty(imgArr[i])) {
                        String path = StringUtils.transPicpath(imgArr[i]);
                        LogUtil.d("ImgPath", SystemConfig.HTTP0 + "/" + path);
                        imgPathList.add(SystemConfig.HTTP0 + "/" + path);
                    }
                }
                initPicSelector(imgPathList.size());
            } else {
                tvNoImgHint.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoImgHint.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Inserts text into the markup unchanged, with two non-breaking spaces on each side, and
     * renders it underlined, bold and red once passed through Html.fromHtml.
     */
    private String formatHtmlText(String text) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<u><strong><font color=\"red\">&nbsp;&nbsp;").append(text).append("&nbsp;&nbsp;</font></strong></u>");
        return buffer.toString();
    }

    /**
     * The adapter is built with the final image count and the flag false. The grid is made visible
     * before any item sizes are known; the layout listener sets the item size later.
     */
    private void initPicSelector(int imageNum) {
        //初始化Adapter
        picAdapter = new ImageInfoGridAdapter(this, imageNum, false);
        gvShowImage.setVisibility(View.VISIBLE);
        gvShowImage.setAdapter(picAdapter);
        //添加监听，适应Item的大小
        gvShowImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        // Before the first layout pass the width is 0. The listener returns and
                        // stays registered until a pass reports a real width.
                        int gridViewWidth = gvShowImage.getWidth();
                        if (gridViewWidth == 0) {
                            return;
                        }
                        // Column count is the grid width divided by image_size, at least one, and
                        // the gaps are shared out of what is left. Example: width 1000, image 300,
                        // space 20 gives 3 columns, each (1000 - 2*20) / 3 = 320.
                        int numCount = Math.max(1, gridViewWidth / getResources().getDimensionPixelOffset(R.dimen.image_size));
                        int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                        int itemWidth = (gridViewWidth - (numCount - 1) * columnSpace) / numCount;
                        picAdapter.setItemSize(itemWidth);
                        // The listener removes itself after setting the item size once, so later
                        // layout passes do not resize the items. API 16 renamed the removal
                        // method, which is why there are two branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            gvShowImage.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            gvShowImage.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                    }
                });


        // Each URL is wrapped in a PhotoInfo with image type 1 and appended. A single
        // notifyDataSetChanged after the loop refreshes the grid once.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
