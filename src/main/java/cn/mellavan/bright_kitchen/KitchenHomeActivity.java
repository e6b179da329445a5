/*
 * Presents a home screen of function tiles and sends each tap to another screen, either directly
 * or through a pop-up overlay of sub-functions. onCreate inflates the layout and sets up the
 * status bar, then initView injects every @ViewInject field, and bindView gives each tile one of
 * four shared listeners. functionClickListener opens the overlay and shows one sub-panel,
 * itemClickListener starts the screen for a sub-panel entry, layoutClickListener starts a screen
 * directly or opens the camera, and closeClickListener hides the overlay. Camera results come back
 * through onActivityResult, where merge scales and watermarks the photo into a JPEG named by
 * timestamp before the exam or study-progress screen opens with that path. Two back presses within
 * two seconds leave the activity.
 */
package cn.mellavan.bright_kitchen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.ui.activity.AnnounceActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_QrcodeActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_SettingActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyListActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHListActivity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_YBZListActivity;
import cn.mellavan.cybiz.app.ui.kc.CY_YBZXHKCListActivity;
import cn.mellavan.cybiz.app.ui.qrsh.ReceivingListsActivity;
import cn.mellavan.cybiz.app.ui.rcgl.DishesRecommendActivity;
import cn.mellavan.cybiz.app.ui.rcgl.EvaluateRecordActivity;
import cn.mellavan.cybiz.app.ui.rcgl.InfoMaintainActivity;
import cn.mellavan.cybiz.app.ui.rcgl.PrefersListsActivity;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreListsActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_CJJLListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_FQWListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_TJJListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_CYJXDQYListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_FQWHSQYListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_GHSListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_SCSListActivity;
import cn.mellavan.cybiz.app.ui.video.CY_VideoListActivity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHListActivity;
import cn.mellavan.cybiz.app.ui.yl.CY_SPYLListActivity;
import cn.mellavan.cybiz.app.ui.zjbg.CY_ZJBGListActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.scbiz.app.ui.R;

import com.jaeger.library.StatusBarUtil;
import com.gallerix.y_15_self_check.SelfCheckListActivity;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_19_exam_control.ExamDetailActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KitchenHomeActivity extends CustomFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the base activity is set up, and setContentView must
        // run before initView, because injection looks up every field's view in the inflated
        // kitchen_home layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kitchen_home);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status-bar icon colour. The call replaces the whole set of system UI flags with
        // this single flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 设置状态栏透明，该api需要在setContentView（）之后设置才有效
        StatusBarUtil.setTransparent(KitchenHomeActivity.this);
        // Must come after setContentView: every @ViewInject field stays null until initView
        // injects it, and bindView dereferences them all.
        initView();// 初始化视图

    }

    /**
     * Top-level tiles of the home grid. Their ids decide the handler: 1, 3, 5, 6, 11, 13 and 17
     * get functionClickListener, and the others get layoutClickListener (see bindView). Each
     * field's type follows the widget class that id has in the layout, which is why 9 and 11 are
     * FrameLayouts and 12 is a TextView.
     */
    @ViewInject(R.id.food_cy_function_1)
    private LinearLayout food_cy_function_1;
    @ViewInject(R.id.food_cy_function_2)
    private LinearLayout food_cy_function_2;
    @ViewInject(R.id.food_cy_function_3)
    private LinearLayout food_cy_function_3;
    @ViewInject(R.id.food_cy_function_4)
    private LinearLayout food_cy_function_4;
    @ViewInject(R.id.food_cy_function_5)
    private LinearLayout food_cy_function_5;
    @ViewInject(R.id.food_cy_function_6)
    private LinearLayout food_cy_function_6;
    @ViewInject(R.id.food_cy_function_7)
    private LinearLayout food_cy_function_7;
    @ViewInject(R.id.food_cy_function_8)
    private LinearLayout food_cy_function_8;
    @ViewInject(R.id.food_cy_function_9)
    private FrameLayout food_cy_function_9;
    @ViewInject(R.id.food_cy_function_10)
    private LinearLayout food_cy_function_10;
    @ViewInject(R.id.food_cy_function_11)
    private FrameLayout food_cy_function_11;
    @ViewInject(R.id.food_cy_function_12)
    private TextView food_cy_function_12;
    @ViewInject(R.id.food_cy_function_13)
    private LinearLayout food_cy_function_13;
    @ViewInject(R.id.food_cy_function_14)
    private LinearLayout food_cy_function_14;
    @ViewInject(R.id.food_cy_function_15)
    private LinearLayout food_cy_function_15;
    @ViewInject(R.id.food_cy_function_16)
    private LinearLayout food_cy_function_16;
    @ViewInject(R.id.food_cy_function_17)
    private LinearLayout food_cy_function_17;
    @ViewInject(R.id.food_cy_function_18)
    private LinearLayout food_cy_function_18;

    //基本信息控件
    @ViewInject(R.id.img_top)
    private ImageView imgTop;
    /**
     * Heading of the pop-up overlay. functionClickListener rewrites it for most tiles, and the
     * layout text stays until then.
     */
    @ViewInject(R.id.tv_gn_name)
    private TextView tv_gn_name;
    //信息维护
    @ViewInject(R.id.home_info_maintain_ll)
    private TextView home_info_maintain_ll;
    //范围视频
    @ViewInject(R.id.home_range_video_ll)
    private TextView home_range_video_ll;
    //风险预警
    @ViewInject(R.id.home_range_warning_ll)
    private TextView home_range_warning_ll;

    //公共
    @ViewInject(R.id.food_sc_common_title_bar_layout_right)
    private LinearLayout food_sc_common_title_bar_layout_right;

    /**
     * Full-screen container that hosts all sub-panels. initView hides it, every
     * functionClickListener tap shows it, and tapping it or its close image hides it again,
     * because both carry closeClickListener.
     */
    @ViewInject(R.id.food_cy_home_function_layout)
    private FrameLayout food_cy_home_function_layout;
    @ViewInject(R.id.food_cy_home_function_img_close)
    private ImageView food_cy_home_function_img_close;
    //子功能
    @ViewInject(R.id.food_cy_home_function_layout_1)
    private LinearLayout food_cy_home_function_layout_1;

    /**
     * Entries of panel 1. itemClickListener maps each of these four ids to its own list screen.
     */
    @ViewInject(R.id.food_cy_home_function_layout_1_1)
    private FrameLayout food_cy_home_function_layout_1_1;
    @ViewInject(R.id.food_cy_home_function_layout_1_2)
    private FrameLayout food_cy_home_function_layout_1_2;
    @ViewInject(R.id.food_cy_home_function_layout_1_3)
    private FrameLayout food_cy_home_function_layout_1_3;
    @ViewInject(R.id.food_cy_home_function_layout_1_4)
    private FrameLayout food_cy_home_function_layout_1_4;

    /**
     * Panel 2 has no entry fields here; only functionClickListener shows or hides it.
     */
    @ViewInject(R.id.food_cy_home_function_layout_2)
    private LinearLayout food_cy_home_function_layout_2;

    /**
     * Panel 3 holds six entries. 3_1 to 3_5 open one shared screen with different extras, and 3_6
     * opens a different screen.
     */
    @ViewInject(R.id.food_cy_home_function_layout_3)
    private LinearLayout food_cy_home_function_layout_3;
    @ViewInject(R.id.food_cy_home_function_layout_3_1)
    private FrameLayout food_cy_home_function_layout_3_1;
    @ViewInject(R.id.food_cy_home_function_layout_3_2)
    private FrameLayout food_cy_home_function_layout_3_2;
    @ViewInject(R.id.food_cy_home_function_layout_3_3)
    private FrameLayout food_cy_home_function_layout_3_3;
    @ViewInject(R.id.food_cy_home_function_layout_3_4)
    private FrameLayout food_cy_home_function_layout_3_4;
    @ViewInject(R.id.food_cy_home_function_layout_3_5)
    private FrameLayout food_cy_home_function_layout_3_5;
    @ViewInject(R.id.food_cy_home_function_layout_3_6)
    private FrameLayout food_cy_home_function_layout_3_6;

    /**
     * Panel 5 holds a single entry.
     */
    @ViewInject(R.id.food_cy_home_function_layout_5)
    private LinearLayout food_cy_home_function_layout_5;
    @ViewInject(R.id.food_cy_home_function_layout_5_1)
    private FrameLayout food_cy_home_function_layout_5_1;

    /**
     * Panel 6 holds four entries, each opening a separate record list.
     */
    @ViewInject(R.id.food_cy_home_function_layout_6)
    private LinearLayout food_cy_home_function_layout_6;
    @ViewInject(R.id.food_cy_home_function_layout_6_1)
    private FrameLayout food_cy_home_function_layout_6_1;
    @ViewInject(R.id.food_cy_home_function_layout_6_2)
    private FrameLayout food_cy_home_function_layout_6_2;
    @ViewInject(R.id.food_cy_home_function_layout_6_3)
    private FrameLayout food_cy_home_function_layout_6_3;
    @ViewInject(R.id.food_cy_home_function_layout_6_4)
    private FrameLayout food_cy_home_function_layout_6_4;

    /**
     * Panel 11 holds five entries, routed by itemClickListener.
     */
    @ViewInject(R.id.food_cy_home_function_layout_11)
    private LinearLayout food_cy_home_function_layout_11;
    @ViewInject(R.id.food_cy_home_function_layout_11_1)
    private FrameLayout food_cy_home_function_layout_11_1;
    @ViewInject(R.id.food_cy_home_function_layout_11_2)
    private FrameLayout food_cy_home_function_layout_11_2;
    @ViewInject(R.id.food_cy_home_function_layout_11_3)
    private FrameLayout food_cy_home_function_layout_11_3;
    @ViewInject(R.id.food_cy_home_function_layout_11_4)
    private FrameLayout food_cy_home_function_layout_11_4;
    @ViewInject(R.id.food_cy_home_function_layout_11_5)
    private FrameLayout food_cy_home_function_layout_11_5;
    //红黑榜
    @ViewInject(R.id.food_cy_home_function_layout_13)
    private LinearLayout food_cy_home_function_layout_13;
    /**
     * The two entries share ScoreListsActivity and differ only in the type extra passed by
     * itemClickListener.
     */
    @ViewInject(R.id.food_cy_home_function_layout_13_1)
    private FrameLayout food_cy_home_function_layout_13_1;
    @ViewInject(R.id.food_cy_home_function_layout_13_2)
    private FrameLayout food_cy_home_function_layout_13_2;
    //在线培训
    @ViewInject(R.id.food_cy_home_function_layout_17)
    private LinearLayout food_cy_home_function_layout_17;
    /**
     * The two entries share StudyListActivity and differ only in the type extra passed by
     * itemClickListener.
     */
    @ViewInject(R.id.food_cy_home_function_layout_17_1)
    private FrameLayout food_cy_home_function_layout_17_1;
    @ViewInject(R.id.food_cy_home_function_layout_17_2)
    private FrameLayout food_cy_home_function_layout_17_2;

    private List<String> mAddImgPath = new ArrayList<>();
    /**
     * Shared by the close image and the overlay container itself. Because the container is
     * clickable, a tap on any part of it that a child with its own listener does not consume hides
     * the whole overlay.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hiding the container hides whichever panel is inside. Panel visibilities themselves
            // are left as they are and get set again on the next functionClickListener tap.
            food_cy_home_function_layout.setVisibility(View.GONE);
        }
    };
    /**
     * Starts the screen for a sub-panel entry. The switch only builds the Intent and its extras,
     * and one startActivity call afterwards launches it. The overlay is left visible, so it is
     * still open when the user comes back. An id with no case leaves intent null.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = null;
            try {
                switch (v.getId()) {
                    // The five goods-list entries share CY_YBZListActivity. accounttype picks the
                    // category and title sets the heading, so 3_2, for example, sends accounttype
                    // "2" with its own title.
                    case R.id.food_cy_home_function_layout_3_1:
                        intent = new Intent(KitchenHomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title", "预包装列表");
                        intent.putExtra("accounttype", "1");
                        break;
                    case R.id.food_cy_home_function_layout_3_2:
                        intent = new Intent(KitchenHomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title", "散装食品列表");
                        intent.putExtra("accounttype", "2");
                        break;
                    case R.id.food_cy_home_function_layout_3_3:
                        intent = new Intent(KitchenHomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title", "食品相关列表");
                        intent.putExtra("accounttype", "3");
                        break;
                    case R.id.food_cy_home_function_layout_3_4:
                        intent = new Intent(KitchenHomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title", "食品添加剂列表");
                        intent.putExtra("accounttype", "4");
                        break;
                    case R.id.food_cy_home_function_layout_3_5:
                        intent = new Intent(KitchenHomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title", "食品农产品列表");
                        intent.putExtra("accounttype", "5");
                        break;
                    // 3_6 sits in panel 3 but opens CY_WSDHListActivity, the same screen that tile
                    // food_cy_function_14 opens directly through layoutClickListener.
                    case R.id.food_cy_home_function_layout_3_6:
                        intent = new Intent(KitchenHomeActivity.this, CY_WSDHListActivity.class);
                        break;
                    // Panel 1 entries 1_1 to 1_4 each open a distinct list screen with no extras.
                    case R.id.food_cy_home_function_layout_1_1:
                        intent = new Intent(KitchenHomeActivity.this, CY_SCSListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_1_2:
                        intent = new Intent(KitchenHomeActivity.this, CY_GHSListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_1_3:
                        intent = new Intent(KitchenHomeActivity.this, CY_CYJXDQYListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_1_4:
                        intent = new Intent(KitchenHomeActivity.this, CY_FQWHSQYListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_5_1:
                        intent = new Intent(KitchenHomeActivity.this, CY_YBZXHListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_1:
                        intent = new Intent(KitchenHomeActivity.this, CY_TJJListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_2:
                        intent = new Intent(KitchenHomeActivity.this, CY_FQWListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_3:
                        intent = new Intent(KitchenHomeActivity.this, CY_XDListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_4:
                        intent = new Intent(KitchenHomeActivity.this, CY_CJJLListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_1:
                        //信息维护
                        intent = new Intent(KitchenHomeActivity.this, InfoMaintainActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_2:
                        //菜谱推荐、
                        intent = new Intent(KitchenHomeActivity.this, DishesRecommendActivity.class);

                        break;
                    case R.id.food_cy_home_function_layout_11_3:
                        //个人偏好
                        intent = new Intent(KitchenHomeActivity.this, PrefersListsActivity.class);

                        break;
                    case R.id.food_cy_home_function_layout_11_4:
                        //评价记录、
                        intent = new Intent(KitchenHomeActivity.this, EvaluateRecordActivity.class);

                        break;
                    case R.id.food_cy_home_function_layout_11_5:
                        intent = new Intent(KitchenHomeActivity.this, CY_QrcodeActivity.class);
                        break;
                    // The red and black boards reuse one screen; ScoreListsActivity receives "red"
                    // or "black" under the type key.
                    case R.id.food_cy_home_function_layout_13_1:
                        intent = new Intent(KitchenHomeActivity.this, ScoreListsActivity.class);
                        intent.putExtra("type", "red");
                        break;
                    case R.id.food_cy_home_function_layout_13_2:
                        intent = new Intent(KitchenHomeActivity.this, ScoreListsActivity.class);
                        intent.putExtra("type", "black");
                        break;
                    // The two training entries reuse StudyListActivity with type "1" or "2".
                    case R.id.food_cy_home_function_layout_17_1:
                        intent = new Intent(KitchenHomeActivity.this, StudyListActivity.class);
                        intent.putExtra("type", "1");
                        break;
                    case R.id.food_cy_home_function_layout_17_2:
                        intent = new Intent(KitchenHomeActivity.this, StudyListActivity.class);
                        intent.putExtra("type", "2");
                        break;
                    default:
                        break;
                }

                // Single launch point for every case. Any exception thrown while building or
                // starting the Intent is printed by the catch below and does not propagate out of
                // the click.
                KitchenHomeActivity.this.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };
    /**
     * Opens the overlay and shows one sub-panel for the tapped tile. Each case sets all eight
     * panel layouts (1, 2, 3, 5, 6, 11, 13, 17) explicitly, so the result does not depend on which
     * panel was open before. Any new panel has to be added to every case.
     */
    private View.OnClickListener functionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Made visible before the switch, so the overlay opens even for ids that reach the
            // default branch. Only the cases that call setText change the heading; the others keep
            // the text from the previous selection or the layout.
            food_cy_home_function_layout.setVisibility(View.VISIBLE);
            try {
                switch (v.getId()) {
                    case R.id.food_cy_function_1:
                        //商户备案
                        tv_gn_name.setText("商户备案");
                        // Panel 1 is shown and the other seven are hidden; its entries are handled
                        // in itemClickListener.
                        food_cy_home_function_layout_1.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    case R.id.food_cy_function_2:
                        //食品原料
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    case R.id.food_cy_function_3:
                        //进货管理
                        tv_gn_name.setText("进货管理");
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    // Hides all eight panels, leaving the overlay open with no panel inside.
                    case R.id.food_cy_function_4:
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);

                        break;
                    case R.id.food_cy_function_5:
                        //销货管理
                        tv_gn_name.setText("销货管理");
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    case R.id.food_cy_function_6:
                        //日常记录
                        tv_gn_name.setText("日常记录");
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    // Shows panel 11 without touching the heading text.
                    case R.id.food_cy_function_11:
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    case R.id.food_cy_function_13:
                        //红黑榜
                        tv_gn_name.setText("红黑榜");
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.VISIBLE);
                        food_cy_home_function_layout_17.setVisibility(View.GONE);
                        break;
                    case R.id.food_cy_function_17:
                        //在线培训
                        tv_gn_name.setText("在线培训");
                        food_cy_home_function_layout_1.setVisibility(View.GONE);
                        food_cy_home_function_layout_2.setVisibility(View.GONE);
                        food_cy_home_function_layout_3.setVisibility(View.GONE);
                        food_cy_home_function_layout_5.setVisibility(View.GONE);
                        food_cy_home_function_layout_6.setVisibility(View.GONE);
                        food_cy_home_function_layout_11.setVisibility(View.GONE);
                        food_cy_home_function_layout_13.setVisibility(View.GONE);
                        food_cy_home_function_layout_17.setVisibility(View.VISIBLE);
                        break;
                    // An unlisted id resets the heading to 功能 and leaves every panel's visibility
                    // as it was.
                    default:
                        tv_gn_name.setText("功能");
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles tiles that lead straight to a screen, plus the two camera tiles. Each case builds
     * and starts its own Intent, an id with no case does nothing, and any exception is printed
     * rather than propagated.
     */
    private View.OnClickListener layoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    // food_cy_function_2 and the three header text views below all open
                    // CY_SPYLListActivity with no extras.
                    case R.id.food_cy_function_2:
                        //食品原料
                        Intent intentYL = new Intent(KitchenHomeActivity.this, CY_SPYLListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentYL);
                        break;
                    case R.id.home_info_maintain_ll:
                        Intent intentII = new Intent(KitchenHomeActivity.this, CY_SPYLListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentII);
                        break;
                    case R.id.home_range_video_ll:
                        Intent intentGG = new Intent(KitchenHomeActivity.this, CY_SPYLListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentGG);
                        break;
                    case R.id.home_range_warning_ll:
                        Intent intentGG2 = new Intent(KitchenHomeActivity.this, CY_SPYLListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentGG2);
                        break;
                    case R.id.food_cy_function_4:
                        //证照变更
                        Intent intentZ = new Intent(KitchenHomeActivity.this, CY_ZJBGListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentZ);

                        break;

                    case R.id.food_cy_function_7:
                        //餐饮人员
                        Intent intentCY = new Intent(KitchenHomeActivity.this, CY_CYRYListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentCY);
                        break;
                    case R.id.food_cy_function_8:
                        Intent intentYBZ = new Intent(KitchenHomeActivity.this, CY_YBZXHKCListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentYBZ);
                        break;
                    case R.id.food_cy_function_9:
                        //范围视频
                        Intent intentSP = new Intent(KitchenHomeActivity.this, CY_VideoListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentSP);
                        break;
                    case R.id.food_cy_function_10:
                        //物品收货
                        Intent intentSH = new Intent(KitchenHomeActivity.this, ReceivingListsActivity.class);
                        KitchenHomeActivity.this.startActivity(intentSH);

                        break;
                    case R.id.food_cy_function_12:
                        //公告
                        Intent intentNG = new Intent(KitchenHomeActivity.this, AnnounceActivity.class);
                        KitchenHomeActivity.this.startActivity(intentNG);

                        break;
                    case R.id.food_cy_function_14:
                        Intent intentWS = new Intent(KitchenHomeActivity.this, CY_WSDHListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentWS);

                        break;
                    case R.id.food_cy_function_18:
                        //自查自纠
                        Intent intentSC = new Intent(KitchenHomeActivity.this, SelfCheckListActivity.class);
                        KitchenHomeActivity.this.startActivity(intentSC);

                        break;
                    // Opens the system camera through ACTION_IMAGE_CAPTURE with no output URI, so
                    // the result Intent carries a small Bitmap under "data". Request code 201 is
                    // what makes onActivityResult send exam type "1"; it picks the type from the
                    // code, not from the exatype extra.
                    case R.id.food_cy_function_15:
                        Intent intentQR = new Intent("android.media.action.IMAGE_CAPTURE");
                        intentQR.putExtra("camerasensortype", 2);// 调用前置摄像头
                        intentQR.putExtra("autofocus", true);// 自动对焦
                        intentQR.putExtra("fullScreen", false);
                        intentQR.putExtra("showActionIcons", false);
                        intentQR.putExtra("exatype", "1");

                        KitchenHomeActivity.this.startActivityForResult(intentQR, 201);
                        break;
                    // Same camera launch as tile 15, but with request code 202, which
                    // onActivityResult maps to exam type "2".
                    case R.id.food_cy_function_16:
                        Intent intentQR2 = new Intent("android.media.action.IMAGE_CAPTURE");
                        intentQR2.putExtra("camerasensortype", 2);// 调用前置摄像头
                        intentQR2.putExtra("autofocus", true);// 自动对焦
                        intentQR2.putExtra("fullScreen", false);
                        intentQR2.putExtra("showActionIcons", false);
                        intentQR2.putExtra("exatype", "2");
                        KitchenHomeActivity.this.startActivityForResult(intentQR2, 202);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void initView() {
        // 注入控件
        x.view().inject(KitchenHomeActivity.this);
        // The overlay starts hidden, whatever the layout declares, until a functionClickListener
        // tile is tapped.
        food_cy_home_function_layout.setVisibility(View.GONE);
        bindView();
    }

    /**
     * Gives each view one of the shared listeners. A view's id must have a case in the switch of
     * the listener it gets here, or its tap opens no screen.
     */
    private void bindView() {
        food_cy_function_1.setOnClickListener(functionClickListener);
        food_cy_function_3.setOnClickListener(functionClickListener);
        food_cy_function_5.setOnClickListener(functionClickListener);
        food_cy_function_6.setOnClickListener(functionClickListener);
        food_cy_function_11.setOnClickListener(functionClickListener);
        food_cy_function_13.setOnClickListener(functionClickListener);
        food_cy_function_17.setOnClickListener(functionClickListener);

        // These tiles launch a screen or the camera directly instead of opening the overlay.
        food_cy_function_2.setOnClickListener(layoutClickListener);
        food_cy_function_4.setOnClickListener(layoutClickListener);
        food_cy_function_7.setOnClickListener(layoutClickListener);
        food_cy_function_8.setOnClickListener(layoutClickListener);
        food_cy_function_9.setOnClickListener(layoutClickListener);
        food_cy_function_10.setOnClickListener(layoutClickListener);
        food_cy_function_12.setOnClickListener(layoutClickListener);
        food_cy_function_14.setOnClickListener(layoutClickListener);
        food_cy_function_18.setOnClickListener(layoutClickListener);
        food_cy_function_16.setOnClickListener(layoutClickListener);
        food_cy_function_15.setOnClickListener(layoutClickListener);

        home_info_maintain_ll.setOnClickListener(layoutClickListener);
        home_range_video_ll.setOnClickListener(layoutClickListener);
        home_range_warning_ll.setOnClickListener(layoutClickListener);

        // All sub-panel entries share itemClickListener, which tells them apart by view id.
        food_cy_home_function_layout_1_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_1_2.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_1_3.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_1_4.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_3_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_3_2.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_3_3.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_3_4.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_3_5.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_3_6.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_5_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_6_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_6_2.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_6_3.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_6_4.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_11_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_11_2.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_11_3.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_11_4.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_11_5.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_13_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_13_2.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_17_1.setOnClickListener(itemClickListener);
        food_cy_home_function_layout_17_2.setOnClickListener(itemClickListener);


        // The close image and the overlay background both hide the overlay.
        food_cy_home_function_img_close.setOnClickListener(closeClickListener);
        food_cy_home_function_layout.setOnClickListener(closeClickListener);

        // The title bar's right-hand area opens the settings screen, with no extras.
        food_sc_common_title_bar_layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KitchenHomeActivity.this, CY_SettingActivity.class);
                KitchenHomeActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * Turns a camera result into a watermarked JPEG and opens the next screen with its path.
     * strImgPath and fileName are computed once, before the request code is checked, so the file
     * merge writes and the path passed on share one name. Results other than RESULT_OK, and
     * request codes other than 201, 202 and 203, do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        // yyyyMMddHHmmss gives fourteen digits from year to second, followed by .jpg, so two
        // results within the same second get the same name. The extras pass strImgPath + fileName
        // while merge uses new File(strImgPath, fileName), so both name one file only when
        // FILERESOURCES ends with a path separator.
        final String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // A capture started without an output URI returns its photo as a small Bitmap under
            // the "data" extra.
            Bitmap bitmap1 = data.getParcelableExtra("data");
            // merge returns once the file is written, so the following screen is started with the
            // path of a file that is on disk.
            merge(bitmap1, strImgPath, fileName);
            LogUtil.e("TAG", "防伪图片+===" + strImgPath + fileName);
            toExaActivity("1", strImgPath, fileName);

        }
        // Request code 202 follows the same steps as 201 but sends exam type "2".
        if (requestCode == 202 && resultCode == RESULT_OK) {
            Bitmap bitmap1 = data.getParcelableExtra("data");
            merge(bitmap1, strImgPath, fileName);
            toExaActivity("2", strImgPath, fileName);
        }
        // Request code 203 sends the watermarked path under "img" to StudyProgressListActivity
        // instead of the exam screen.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Bitmap bitmap1 = data.getParcelableExtra("data");
            merge(bitmap1, strImgPath, fileName);
            Intent intent = new Intent(this, StudyProgressListActivity.class);
            intent.putExtra("img", strImgPath + fileName);
            startActivity(intent);
        }
    }

    /**
     * Opens ExamDetailActivity with the exam type and the photo path, built by plain string
     * concatenation like the path in onActivityResult.
     */
    private void toExaActivity(String type, String strImgPath, String fileName) {
        Intent intent = new Intent(this, ExamDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("img", strImgPath + fileName);
        startActivity(intent);
    }

    // 缩放图片、加上时间和姓名水印并保存为文件，保存完才返回
    private void merge(final Bitmap bitmap, final String strImgPath, final String fileName) {
        // Calling run() instead of start() executes the Runnable on the current thread, the main
        // thread when called from onActivityResult. Scaling, watermarking and writing therefore
        // finish before merge returns. Exceptions are printed and swallowed, so callers carry on
        // even if no file was written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // bitmap here is still the camera-thumbnail parameter; the local named bitmap
                    // declared below shadows it only from its declaration on.
                    Bitmap bitmap1 = ImageUtil.zoomBitmap(bitmap, 800, 800);
                    File zhangphil = new File(strImgPath, fileName);
                    // createNewFile throws IOException when the directory does not exist; the
                    // catch prints it and the rest of the merge is skipped.
                    if (!zhangphil.exists()) {
                        zhangphil.createNewFile();
                    }
                    // The watermark text is the current system date-time, a space, then the
                    // userrealname value from shared preferences, drawn in red at size 30.
                    int textSize = 30;
                    String nowDay = DateUtil.getSystemDateTime();
                    // x is 0 and y is the scaled height minus 10, giving 790 for an 800-pixel-high
                    // image, so the text position follows whatever height zoomBitmap produced.
                    Bitmap bitmap = WatermarkUtil.addTextWatermark(bitmap1, nowDay + " " + SystemUtils.getSharedPreferences(KitchenHomeActivity.this, "userrealname"), textSize, Color.RED, 0, (bitmap1.getHeight() - 10), true);
                    // Writes the watermarked bitmap to the file as JPEG; the path handed to the
                    // next screen names a written file only once this has run.
                    WatermarkUtil.save(bitmap, zhangphil, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).run();
    }


    //用于计时退出应用
    private long mExitTime;

    /**
     * mExitTime starts at 0, so the first press always shows the toast. A second press within 2000
     * ms calls super and leaves: presses at t and t+1500 ms exit, while t and t+2500 ms show the
     * toast again and restart the window. A gap of exactly 2000 ms also exits, because the test is
     * strictly greater.
     */
    @Override
    public void onBackPressed() {
        // 判断两次间隔时间大于2秒
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(KitchenHomeActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            // 更新mExitTime
            mExitTime = System.currentTimeMillis();
        } else {
            // Falls through to the default back handling of the base activity.
            super.onBackPressed();
        }
    }


}
