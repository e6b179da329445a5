/*
 * Builds the merchant home screen: a rotating image banner, a scrolling notice marquee, and a grid
 * of function tiles that either open a list screen directly, open a front-camera capture, or
 * reveal an overlay sub-menu whose entries open further screens. All views are bound by xUtils
 * injection in initView, after setContentView, and then wired in bindView to one of three shared
 * click listeners. Camera results come back through onActivityResult, where merge scales and
 * watermarks the thumbnail into a JPEG file and the file path is handed to an exam or study
 * screen. onStart and onStop resume and pause the banner and marquee animation.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.loader.GlideImageLoader;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.LogUtil;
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

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.gallerix.y_15_self_check.SelfCheckListActivity;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_19_exam_control.ExamDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页
 */
public class CY_HomeActivity extends CustomFragmentActivity {

    /**
     * Right-hand area of the title bar; tapping it opens the settings screen (see bindView).
     */
    @ViewInject(R.id.food_sc_common_title_bar_layout_right)
    private LinearLayout food_sc_common_title_bar_layout_right;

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

    @ViewInject(R.id.food_cy_function_12_m)
    private TextView food_cy_function_12_m;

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

    /**
     * Overlay that hosts every sub-menu panel; it starts hidden, functionClickListener shows it,
     * and closeClickListener hides it.
     */
    @ViewInject(R.id.food_cy_home_function_layout)
    private FrameLayout food_cy_home_function_layout;

    /**
     * Sub-menu panels; functionClickListener makes one visible and sets the rest to GONE, so at
     * most one panel shows inside the overlay after a matched tile tap.
     */
    @ViewInject(R.id.food_cy_home_function_layout_1)
    private LinearLayout food_cy_home_function_layout_1;

    @ViewInject(R.id.food_cy_home_function_layout_2)
    private LinearLayout food_cy_home_function_layout_2;

    @ViewInject(R.id.food_cy_home_function_layout_3)
    private LinearLayout food_cy_home_function_layout_3;

    @ViewInject(R.id.food_cy_home_function_layout_5)
    private LinearLayout food_cy_home_function_layout_5;

    @ViewInject(R.id.food_cy_home_function_layout_6)
    private LinearLayout food_cy_home_function_layout_6;

    @ViewInject(R.id.food_cy_home_function_layout_11)
    private LinearLayout food_cy_home_function_layout_11;

    @ViewInject(R.id.food_cy_home_function_layout_13)
    private LinearLayout food_cy_home_function_layout_13;

    @ViewInject(R.id.food_cy_home_function_layout_17)
    private LinearLayout food_cy_home_function_layout_17;

    /**
     * Close icon of the overlay; it shares closeClickListener with the overlay background.
     */
    @ViewInject(R.id.food_cy_home_function_img_close)
    private ImageView food_cy_home_function_img_close;

    /**
     * Heading text of the overlay, set by functionClickListener to the name of the panel being
     * shown.
     */
    @ViewInject(R.id.tv_gn_name)
    private TextView tv_gn_name;

    /**
     * Sub-menu entries, named by panel number and position (for example _3_2 is the second entry
     * of panel 3); all are routed to itemClickListener.
     */
    @ViewInject(R.id.food_cy_home_function_layout_1_1)
    private FrameLayout food_cy_home_function_layout_1_1;

    @ViewInject(R.id.food_cy_home_function_layout_1_2)
    private FrameLayout food_cy_home_function_layout_1_2;

    @ViewInject(R.id.food_cy_home_function_layout_1_3)
    private FrameLayout food_cy_home_function_layout_1_3;

    @ViewInject(R.id.food_cy_home_function_layout_1_4)
    private FrameLayout food_cy_home_function_layout_1_4;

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

    @ViewInject(R.id.food_cy_home_function_layout_5_1)
    private FrameLayout food_cy_home_function_layout_5_1;

    @ViewInject(R.id.food_cy_home_function_layout_6_1)
    private FrameLayout food_cy_home_function_layout_6_1;

    @ViewInject(R.id.food_cy_home_function_layout_6_2)
    private FrameLayout food_cy_home_function_layout_6_2;

    @ViewInject(R.id.food_cy_home_function_layout_6_3)
    private FrameLayout food_cy_home_function_layout_6_3;

    @ViewInject(R.id.food_cy_home_function_layout_6_4)
    private FrameLayout food_cy_home_function_layout_6_4;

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

    @ViewInject(R.id.food_cy_home_function_layout_13_1)
    private FrameLayout food_cy_home_function_layout_13_1;

    @ViewInject(R.id.food_cy_home_function_layout_13_2)
    private FrameLayout food_cy_home_function_layout_13_2;

    @ViewInject(R.id.food_cy_home_function_layout_17_1)
    private FrameLayout food_cy_home_function_layout_17_1;

    @ViewInject(R.id.food_cy_home_function_layout_17_2)
    private FrameLayout food_cy_home_function_layout_17_2;

    /**
     * Banner fed with three drawable resource ids in initView; its auto-play is restarted and
     * stopped with the activity's visibility.
     */
    @ViewInject(R.id.banner)
    private Banner banner;

    @ViewInject(R.id.img_top)
    private ImageView imgTop;

    @ViewInject(R.id.simpleMarqueeView)
    private SimpleMarqueeView simpleMarqueeView;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first back press always shows the hint.
     */
    private long mExitTime;
    private List<String> mAddImgPath = new ArrayList<>();


    /**
     * Sets the layout before initView, because injection looks the annotated ids up in the content
     * view and would find nothing without it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_home);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar icon colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
        }
        // Makes the status bar transparent so the top of the layout shows behind it.
        StatusBarUtil.setTransparent(this);
        initView();
    }

    /**
     * Injects the views, hides the overlay, starts the banner and marquee, then attaches
     * listeners; bindView must run last because it dereferences the injected fields.
     */
    private void initView(){
        x.view().inject(this);
        // The overlay is hidden at start, so the home grid is the only thing visible until a
        // sub-menu tile is tapped.
        food_cy_home_function_layout.setVisibility(View.GONE);

        // Banner images are local drawables passed as resource ids; GlideImageLoader in setBanner
        // is what turns each id into an image.
        List<Integer> imgLists = new ArrayList<>();
        imgLists.add(R.drawable.banner);
        imgLists.add(R.drawable.banner_1);
        imgLists.add(R.drawable.banner_2);
        setBanner(imgLists);

        // The marquee text is a fixed list of five strings; SimpleMF turns each one into a
        // TextView that the marquee flips through in list order.
        List<String> datas = Arrays.asList("陈明，健康证到期", "刘芳，健康证到期", "杨静怡，健康证到期", "黄伟，健康证到期", "吴强，健康证到期");
        SimpleMF<String> marqueeFactory = new SimpleMF(this);
        marqueeFactory.setData(datas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        // A tapped marquee item only shows a short toast with its position, text and view; no
        // screen is opened.
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener <TextView,String>() {
            @Override
            public void onItemClickListener(TextView mView, String mData, int mPosition) {
                Toast.makeText(CY_HomeActivity.this, String.format("mPosition:%s,mData:%s,mView:%s,.", mPosition, mData, mView), Toast.LENGTH_SHORT).show();
            }
        });

        // Listener fields are assigned by field initializers during construction, so they are
        // non-null by the time bindView runs inside onCreate.
        bindView();
    }

    /**
     * Splits the tiles into three groups: tiles that open an overlay sub-menu, tiles that act
     * straight away, and entries inside the overlay panels.
     */
    private void bindView(){
        // Tiles in this group do not start a screen; they reveal the overlay with the matching
        // panel through functionClickListener.
        food_cy_function_1.setOnClickListener(functionClickListener);
        food_cy_function_3.setOnClickListener(functionClickListener);
        food_cy_function_5.setOnClickListener(functionClickListener);
        food_cy_function_6.setOnClickListener(functionClickListener);
        food_cy_function_11.setOnClickListener(functionClickListener);
        food_cy_function_13.setOnClickListener(functionClickListener);
        food_cy_function_17.setOnClickListener(functionClickListener);

        // Tiles in this group act at once through layoutClickListener, either starting a list
        // screen or the camera; the clickable announcement view is food_cy_function_12_m, not
        // food_cy_function_12.
        food_cy_function_2.setOnClickListener(layoutClickListener);
        food_cy_function_4.setOnClickListener(layoutClickListener);
        food_cy_function_7.setOnClickListener(layoutClickListener);
        food_cy_function_8.setOnClickListener(layoutClickListener);
        food_cy_function_9.setOnClickListener(layoutClickListener);
        food_cy_function_10.setOnClickListener(layoutClickListener);
        food_cy_function_12_m.setOnClickListener(layoutClickListener);
        food_cy_function_14.setOnClickListener(layoutClickListener);
        food_cy_function_18.setOnClickListener(layoutClickListener);
        food_cy_function_16.setOnClickListener(layoutClickListener);
        food_cy_function_15.setOnClickListener(layoutClickListener);

        // Every overlay entry goes through itemClickListener, which picks the target screen by
        // view id.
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

        // Both the close icon and the overlay background hide the overlay; a tap on an entry is
        // consumed by the entry's own listener, so starting a screen from the overlay leaves the
        // overlay visible on return.
        food_cy_home_function_img_close.setOnClickListener(closeClickListener);
        food_cy_home_function_layout.setOnClickListener(closeClickListener);

        // The settings screen is started with no extras.
        food_sc_common_title_bar_layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_HomeActivity.this, CY_SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Hides the whole overlay, leaving the inner panels' visibility as it was; the next
     * functionClickListener tap resets them.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            food_cy_home_function_layout.setVisibility(View.GONE);
        }
    };

    /**
     * Maps an overlay entry id to an Intent and starts it; several entries share one target screen
     * and tell it apart only by extras.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Starts null and is set only by a matching case; any exception from building or
            // starting the intent is printed and swallowed, so the tap does nothing.
            Intent intent = null;
            try {
                switch (v.getId()) {
                    case R.id.food_cy_home_function_layout_1_1:
                        intent = new Intent(CY_HomeActivity.this, CY_SCSListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_1_2:
                        intent = new Intent(CY_HomeActivity.this, CY_GHSListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_1_3:
                        intent = new Intent(CY_HomeActivity.this, CY_CYJXDQYListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_1_4:
                        intent = new Intent(CY_HomeActivity.this, CY_FQWHSQYListActivity.class);
                        break;
                    // The five panel-3 entries from _3_1 to _3_5 open the same CY_YBZListActivity;
                    // the target reads "title" as its heading and "accounttype" from "1" to "5" to
                    // pick the category, so _3_4 sends "4".
                    case R.id.food_cy_home_function_layout_3_1:
                        intent = new Intent(CY_HomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title","预包装列表");
                        intent.putExtra("accounttype","1");
                        break;
                    case R.id.food_cy_home_function_layout_3_2:
                        intent = new Intent(CY_HomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title","散装食品列表");
                        intent.putExtra("accounttype","2");
                        break;
                    case R.id.food_cy_home_function_layout_3_3:
                        intent = new Intent(CY_HomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title","食品相关列表");
                        intent.putExtra("accounttype","3");
                        break;
                    case R.id.food_cy_home_function_layout_3_4:
                        intent = new Intent(CY_HomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title","食品添加剂列表");
                        intent.putExtra("accounttype","4");
                        break;
                    case R.id.food_cy_home_function_layout_3_5:
                        intent = new Intent(CY_HomeActivity.this, CY_YBZListActivity.class);
                        intent.putExtra("title","食品农产品列表");
                        intent.putExtra("accounttype","5");
                        break;
                    case R.id.food_cy_home_function_layout_3_6:
                        // The sixth panel-3 entry opens the same list as the food_cy_function_14
                        // tile in layoutClickListener.
                        intent = new Intent(CY_HomeActivity.this, CY_WSDHListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_5_1:
                        intent = new Intent(CY_HomeActivity.this, CY_YBZXHListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_1:
                        intent = new Intent(CY_HomeActivity.this, CY_TJJListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_2:
                        intent = new Intent(CY_HomeActivity.this, CY_FQWListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_3:
                        intent = new Intent(CY_HomeActivity.this, CY_XDListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_6_4:
                        intent = new Intent(CY_HomeActivity.this, CY_CJJLListActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_1:
                        intent = new Intent(CY_HomeActivity.this, InfoMaintainActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_2:
                        intent = new Intent(CY_HomeActivity.this, DishesRecommendActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_3:
                        intent = new Intent(CY_HomeActivity.this, PrefersListsActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_4:
                        intent = new Intent(CY_HomeActivity.this, EvaluateRecordActivity.class);
                        break;
                    case R.id.food_cy_home_function_layout_11_5:
                        intent = new Intent(CY_HomeActivity.this, CY_QrcodeActivity.class);
                        break;
                    // Both panel-13 entries open ScoreListsActivity; the "type" extra "red" or
                    // "black" selects which list it shows.
                    case R.id.food_cy_home_function_layout_13_1:
                        intent = new Intent(CY_HomeActivity.this, ScoreListsActivity.class);
                        intent.putExtra("type", "red");
                        break;
                    case R.id.food_cy_home_function_layout_13_2:
                        intent = new Intent(CY_HomeActivity.this, ScoreListsActivity.class);
                        intent.putExtra("type", "black");
                        break;
                    // Both panel-17 entries open StudyListActivity, told apart by "type" "1" or
                    // "2".
                    case R.id.food_cy_home_function_layout_17_1:
                        intent = new Intent(CY_HomeActivity.this, StudyListActivity.class);
                        intent.putExtra("type", "1");
                        break;
                    case R.id.food_cy_home_function_layout_17_2:
                        intent = new Intent(CY_HomeActivity.this, StudyListActivity.class);
                        intent.putExtra("type", "2");
                        break;
                }
                // One startActivity after the switch serves all cases, so a new case only has to
                // assign intent.
                startActivity(intent);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the overlay and the panel for the tapped tile; tiles 1, 3, 5, 6, 13 and 17 also set
     * the heading, while tile 11 only switches the panel.
     */
    private View.OnClickListener functionClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The overlay is made visible before the switch, so even an id that matches no case
            // opens it, with the heading set to the default text.
            food_cy_home_function_layout.setVisibility(View.VISIBLE);
            try {
                // Each case writes the visibility of all eight panels rather than only the new
                // one, so whichever panel an earlier tap showed is hidden again.
                switch (v.getId()) {
                    case R.id.food_cy_function_1:
                        tv_gn_name.setText("商户备案");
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
                    // Any unmatched id gets the generic heading and leaves the panels as the last
                    // tap set them.
                    default:
                        tv_gn_name.setText("功能");
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles tiles that act without the overlay: most start a list screen with no extras, and two
     * start the camera for a result.
     */
    private View.OnClickListener layoutClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    // Each case builds and starts its own intent inside the switch, so an
                    // unmatched id starts nothing.
                    case R.id.food_cy_function_2:
                        Intent intent = new Intent(CY_HomeActivity.this, CY_SPYLListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.food_cy_function_4:
                        Intent intent_2 = new Intent(CY_HomeActivity.this, CY_ZJBGListActivity.class);
                        startActivity(intent_2);
                        break;
                    case R.id.food_cy_function_7:
                        Intent intent_3 = new Intent(CY_HomeActivity.this, CY_CYRYListActivity.class);
                        startActivity(intent_3);
                        break;
                    case R.id.food_cy_function_8:
                        Intent intent_4 = new Intent(CY_HomeActivity.this, CY_YBZXHKCListActivity.class);
                        startActivity(intent_4);
                        break;
                    case R.id.food_cy_function_9:
                        Intent intent_5 = new Intent(CY_HomeActivity.this, CY_VideoListActivity.class);
                        startActivity(intent_5);
                        break;
                    case R.id.food_cy_function_10:
                        Intent intent_6 = new Intent(CY_HomeActivity.this, ReceivingListsActivity.class);
                        startActivity(intent_6);
                        break;
                    // The clickable announcement element is the _m view; AnnounceActivity is
                    // started with no extras.
                    case R.id.food_cy_function_12_m:
                        Intent intent_7 = new Intent(CY_HomeActivity.this, AnnounceActivity.class);
                        startActivity(intent_7);
                        break;
                    case R.id.food_cy_function_14:
                        Intent intent_8 = new Intent(CY_HomeActivity.this, CY_WSDHListActivity.class);
                        startActivity(intent_8);
                        break;
                    case R.id.food_cy_function_18:
                        Intent intent_19 = new Intent(CY_HomeActivity.this, SelfCheckListActivity.class);
                        startActivity(intent_19);
                        break;
                    // Both camera tiles send ACTION_IMAGE_CAPTURE with no output URI, so the
                    // capture app hands back only a small bitmap in the result's "data" extra,
                    // which onActivityResult reads.
                    case R.id.food_cy_function_15:
                        Intent intent_16 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent_16.putExtra("camerasensortype", 2);// 调用前置摄像头
                        intent_16.putExtra("autofocus", true);// 自动对焦
                        intent_16.putExtra("fullScreen", false);// 非全屏
                        intent_16.putExtra("showActionIcons", false);
                        intent_16.putExtra("exatype", "1");
                        // Request code 201 is what onActivityResult uses to choose exam type "1";
                        // the "exatype" extra given to the camera app is never read back.
                        startActivityForResult(intent_16, 201);
                        break;
                    // Same capture as the tile above, but request code 202 makes onActivityResult
                    // choose exam type "2".
                    case R.id.food_cy_function_16:
                        Intent intent_17 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent_17.putExtra("camerasensortype", 2);// 调用前置摄像头
                        intent_17.putExtra("autofocus", true);// 自动对焦
                        intent_17.putExtra("fullScreen", false);// 非全屏
                        intent_17.putExtra("showActionIcons", false);
                        intent_17.putExtra("exatype", "2");
                        startActivityForResult(intent_17, 202);
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Saves a capture result as a watermarked JPEG and then starts the screen that matches the
     * request code: 201 and 202 open ExamDetailActivity, 203 opens StudyProgressListActivity.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Directory for the saved images; the path handed to the next screen is this string plus
        // fileName with no separator added, while the file is created with new File(dir, name), so
        // the two name the same file only when this value ends with a separator.
        final String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        // The name is a 14-digit timestamp down to the second plus ".jpg", so two captures saved
        // within the same second get the same name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        fileName += ".jpg";
        // A cancelled capture returns a result code other than RESULT_OK, which skips every
        // branch, so no file is written and no screen is started.
        if(requestCode == 201 && resultCode == RESULT_OK){
            // Reads the thumbnail bitmap the capture app put in the result's "data" extra; merge
            // writes it before the next screen starts because merge runs on this thread.
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap,strImgPath,fileName);
            LogUtil.e("TAG", "防伪图片+===" + strImgPath + fileName);
            toExaActivity("1", strImgPath, fileName);
        }
        // Same as the 201 branch but passes type "2"; the request codes differ, so at most one of
        // these branches runs for a given result.
        if(requestCode == 202 && resultCode == RESULT_OK){
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap,strImgPath,fileName);
            toExaActivity("2", strImgPath, fileName);
        }
        // Unlike the exam branches, this one starts StudyProgressListActivity itself and sends
        // only the image path, with no type.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap,strImgPath,fileName);
            Intent intent = new Intent(CY_HomeActivity.this, StudyProgressListActivity.class);
            // The path is built the same way as in toExaActivity, so the receiving screen gets the
            // path of the file merge wrote.
            intent.putExtra("img", strImgPath + fileName);
            startActivity(intent);
        }
    }

    /**
     * Starts ExamDetailActivity with the exam type, "1" or "2", and the full path of the
     * watermarked image in the "img" extra.
     */
    private void toExaActivity(String type,String strImgPath,String fileName){
        Intent intent = new Intent(CY_HomeActivity.this, ExamDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("img", strImgPath + fileName);
        startActivity(intent);
    }

    /**
     * Scales the capture into an 800x800 bound, stamps the current date-time and the user's name
     * in red near the bottom edge, and writes it as a JPEG to strImgPath/fileName. This runs on
     * the calling thread, so the file is written before the next activity starts.
     */
    private void merge(final Bitmap bitmap,final String strImgPath,final String fileName){
        // The Runnable is wrapped in a Thread, but the thread is never started; calling run
        // invokes the body directly on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Scaling happens before the watermark, so the text size of 30 and the
                    // 10-pixel offset from the bottom are measured on the scaled image, not on the
                    // original thumbnail.
                    Bitmap photo = ImageUtil.zoomBitmap(bitmap,800,800);
                    // createNewFile runs only when the file is missing, and it requires the
                    // directory to exist already; any IOException falls through to the catch
                    // below.
                    File zhangphil = new File(strImgPath, fileName);
                    if (!zhangphil.exists())
                        zhangphil.createNewFile();
                    int textSize = 30;
                    String nowDay = DateUtil.getSystemDateTime();
                    // The watermark text is the current date-time from DateUtil, a space, then the
                    // value stored in shared preferences under "userrealname", drawn from x = 0 at
                    // a baseline 10 pixels above the bottom edge.
                    Bitmap newBitmap = WatermarkUtil.addTextWatermark(photo, nowDay + " " + SystemUtils.getSharedPreferences(CY_HomeActivity.this, "userrealname"), textSize, Color.RED, 0, photo.getHeight() - 10, true);
                    WatermarkUtil.save(newBitmap, zhangphil, Bitmap.CompressFormat.JPEG, true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).run();
    }

    /**
     * Requires two back presses within 2000 ms to leave: a press at time t shows the hint and
     * records t, and a second press at t + 1500 has a difference of 1500, not over 2000, so it
     * reaches super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        // A press after the window, for example at t + 2500, shows the hint again and restarts the
        // window from that press.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Configures the banner with a circle indicator centred at the bottom, Glide loading, a
     * depth-page transition and auto-play every 3000 ms; start must come last, after images and
     * options are set.
     */
    private void setBanner(List<Integer> pathList) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)//设置圆形指示器
                .setImageLoader(new GlideImageLoader())//自定义图片加载器
                .setImages(pathList)
                .setBannerAnimation(Transformer.DepthPage)//设置轮播样式
                .isAutoPlay(true)//设置是否自动轮播
                .setDelayTime(3000)//设置轮播时间
                .setIndicatorGravity(BannerConfig.CENTER)
                .start();
    }

    /**
     * Restarts banner auto-play and marquee flipping each time the screen becomes visible again,
     * undoing onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The null checks guard views that are assigned by injection in initView.
        if(banner!=null){
            banner.startAutoPlay();
        }
        if(simpleMarqueeView!=null){
            simpleMarqueeView.startFlipping();
        }
    }

    /**
     * Stops banner auto-play and marquee flipping while the screen is hidden, for example behind a
     * list screen or the camera, so neither keeps animating off-screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(banner!=null){
            banner.stopAutoPlay();
        }
        if(simpleMarqueeView!=null){
            simpleMarqueeView.stopFlipping();
        }
    }
}
