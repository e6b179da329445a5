/*
 * Shows the home screen as six top-level tiles above a hidden overlay. Tapping tiles one to five
 * reveals the overlay with exactly one of five second-level panels, whose entries start list
 * screens; tile six instead starts the remote shop screen directly. The overlay closes through its
 * close icon or a tap on its background. onCreate sets the layout, injects the annotated view
 * fields, then binds the listeners, in that order. Leaving takes two back presses within two
 * seconds.
 */
package cn.mellavan.scbiz.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.RemoteShopActivity_YunNan;
import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.qt.SC_SPGLListActivity;
import cn.mellavan.scbiz.app.ui.sh.SC_FXSListActivity;
import cn.mellavan.scbiz.app.ui.sh.SC_GHSListActivity;
import cn.mellavan.scbiz.app.ui.sh.SC_SCSListActivity;
import cn.mellavan.scbiz.app.ui.sp.SC_CPGLListActivity;
import cn.mellavan.scbiz.app.ui.sp.SC_SPYLListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_CPSCListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_CPXHListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_YLJHListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_YLSYListActivity;
import cn.mellavan.scbiz.app.ui.zjbg.SC_SPZJBGListActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类名：SC_HomeActivity
 * 功能：首页
 */
public class SC_HomeActivity extends CustomFragmentActivity {

    /**
     * Each annotated field is filled by x.view().inject in initView from the layout set in
     * onCreate; all of them are null before that call.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_home_function_img_close)
    private ImageView food_sc_home_function_img_close;
    @ViewInject(R.id.food_sc_function_1)
    private FrameLayout food_sc_function_1;
    @ViewInject(R.id.food_sc_function_2)
    private FrameLayout food_sc_function_2;
    @ViewInject(R.id.food_sc_function_3)
    private FrameLayout food_sc_function_3;
    @ViewInject(R.id.food_sc_function_4)
    private FrameLayout food_sc_function_4;
    @ViewInject(R.id.food_sc_function_5)
    private FrameLayout food_sc_function_5;
    @ViewInject(R.id.food_sc_function_6)
    private FrameLayout food_sc_function_6;
    /**
     * Overlay that holds the five second-level panels; it starts hidden and is shown by the tile
     * listener and hidden by the close listener.
     */
    @ViewInject(R.id.food_sc_home_function_layout)
    private FrameLayout food_sc_home_function_layout;
    @ViewInject(R.id.food_sc_home_function_layout_5)
    private LinearLayout food_sc_home_function_layout_5;
    @ViewInject(R.id.food_sc_home_function_layout_5_1)
    private FrameLayout food_sc_home_function_layout_5_1;
    @ViewInject(R.id.food_sc_home_function_layout_5_2)
    private FrameLayout food_sc_home_function_layout_5_2;
    @ViewInject(R.id.food_sc_home_function_layout_2)
    private LinearLayout food_sc_home_function_layout_2;
    @ViewInject(R.id.food_sc_home_function_layout_2_1)
    private FrameLayout food_sc_home_function_layout_2_1;
    @ViewInject(R.id.food_sc_home_function_layout_2_2)
    private FrameLayout food_sc_home_function_layout_2_2;
    @ViewInject(R.id.food_sc_home_function_layout_4)
    private LinearLayout food_sc_home_function_layout_4;
    @ViewInject(R.id.food_sc_home_function_layout_4_1)
    private FrameLayout food_sc_home_function_layout_4_1;
    @ViewInject(R.id.food_sc_home_function_layout_1)
    private LinearLayout food_sc_home_function_layout_1;
    @ViewInject(R.id.food_sc_home_function_layout_1_1)
    private FrameLayout food_sc_home_function_layout_1_1;
    @ViewInject(R.id.food_sc_home_function_layout_3)
    private LinearLayout food_sc_home_function_layout_3;
    @ViewInject(R.id.food_sc_home_function_layout_1_2)
    private FrameLayout food_sc_home_function_layout_1_2;
    @ViewInject(R.id.food_sc_home_function_layout_1_3)
    private FrameLayout food_sc_home_function_layout_1_3;
    @ViewInject(R.id.app_common_viewpager)
    private ViewPager app_common_viewpager;
    /**
     * Hidden in initView; if shown, tapping it opens SC_SettingActivity.
     */
    @ViewInject(R.id.food_sc_common_title_bar_layout_right)
    private LinearLayout food_sc_common_title_bar_layout_right;
    @ViewInject(R.id.food_sc_home_function_layout_3_1)
    private FrameLayout food_sc_home_function_layout_3_1;
    @ViewInject(R.id.food_sc_home_function_layout_3_2)
    private FrameLayout food_sc_home_function_layout_3_2;
    @ViewInject(R.id.food_sc_home_function_layout_3_3)
    private FrameLayout food_sc_home_function_layout_3_3;
    @ViewInject(R.id.food_sc_home_function_layout_3_4)
    private FrameLayout food_sc_home_function_layout_3_4;
    /**
     * 再按一次退出的时间
     */
    private long mExitTime;
    /**
     * 关闭事件点击监听
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the outer overlay is hidden; the panel visibilities chosen last stay as they
            // are until the next tile tap resets them.
            food_sc_home_function_layout.setVisibility(View.GONE);
        }
    };
    /**
     * 二级分类点击监听
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // One listener instance serves every panel entry, so the tapped view id picks the
                // target: panel 1 has three entries in this switch, panel 2 two, panel 3 four, and
                // panels 4 and 5 one each.
                Intent intent = null;
                switch (v.getId()) {
                    case R.id.food_sc_home_function_layout_1_1:
                        intent = new Intent(SC_HomeActivity.this, SC_SCSListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_1_2:
                        intent = new Intent(SC_HomeActivity.this, SC_GHSListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_1_3:
                        intent = new Intent(SC_HomeActivity.this, SC_FXSListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_2_1:
                        intent = new Intent(SC_HomeActivity.this, SC_SPYLListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_2_2:
                        intent = new Intent(SC_HomeActivity.this, SC_CPGLListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_3_1:
                        intent = new Intent(SC_HomeActivity.this, SC_YLJHListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_3_2:
                        intent = new Intent(SC_HomeActivity.this, SC_YLSYListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_3_3:
                    	intent = new Intent(SC_HomeActivity.this, SC_CPSCListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_3_4:
                        intent = new Intent(SC_HomeActivity.this, SC_CPXHListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_4_1:
                        intent = new Intent(SC_HomeActivity.this, SC_SPZJBGListActivity.class);
                        break;
                    case R.id.food_sc_home_function_layout_5_1:
                        intent = new Intent(SC_HomeActivity.this, SC_SPGLListActivity.class);
                        break;
                }
                // Any exception from building or starting the Intent is caught and only printed,
                // so a failed launch leaves the home screen as it is.
                SC_HomeActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };
    /**
     * 一级分类点击监听
     */
    private View.OnClickListener functionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay is made visible before the switch, so tile six, which hides it again
            // right away, ends with it hidden.
            food_sc_home_function_layout.setVisibility(View.VISIBLE);
            switch (v.getId()) {
                // Tiles one to five each show the panel with the same number and hide the other
                // four, so only one panel is visible at a time; for example tapping tile 3 leaves
                // panel 3 visible and panels 1, 2, 4 and 5 gone.
                case R.id.food_sc_function_1:
                    food_sc_home_function_layout_1.setVisibility(View.VISIBLE);
                    food_sc_home_function_layout_2.setVisibility(View.GONE);
                    food_sc_home_function_layout_3.setVisibility(View.GONE);
                    food_sc_home_function_layout_4.setVisibility(View.GONE);
                    food_sc_home_function_layout_5.setVisibility(View.GONE);
                    break;
                case R.id.food_sc_function_2:
                    food_sc_home_function_layout_1.setVisibility(View.GONE);
                    food_sc_home_function_layout_2.setVisibility(View.VISIBLE);
                    food_sc_home_function_layout_3.setVisibility(View.GONE);
                    food_sc_home_function_layout_4.setVisibility(View.GONE);
                    food_sc_home_function_layout_5.setVisibility(View.GONE);
                    break;
                case R.id.food_sc_function_3:
                    food_sc_home_function_layout_1.setVisibility(View.GONE);
                    food_sc_home_function_layout_2.setVisibility(View.GONE);
                    food_sc_home_function_layout_3.setVisibility(View.VISIBLE);
                    food_sc_home_function_layout_4.setVisibility(View.GONE);
                    food_sc_home_function_layout_5.setVisibility(View.GONE);
                    break;
                case R.id.food_sc_function_4:
                    food_sc_home_function_layout_1.setVisibility(View.GONE);
                    food_sc_home_function_layout_2.setVisibility(View.GONE);
                    food_sc_home_function_layout_3.setVisibility(View.GONE);
                    food_sc_home_function_layout_4.setVisibility(View.VISIBLE);
                    food_sc_home_function_layout_5.setVisibility(View.GONE);
                    break;
                case R.id.food_sc_function_5:
                    food_sc_home_function_layout_1.setVisibility(View.GONE);
                    food_sc_home_function_layout_2.setVisibility(View.GONE);
                    food_sc_home_function_layout_3.setVisibility(View.GONE);
                    food_sc_home_function_layout_4.setVisibility(View.GONE);
                    food_sc_home_function_layout_5.setVisibility(View.VISIBLE);
                    break;
                case R.id.food_sc_function_6:
                    // Tile six has no panel: it closes the overlay and starts the remote shop
                    // screen on top of this one.
                    food_sc_home_function_layout.setVisibility(View.GONE);
                    Intent intent = new Intent(SC_HomeActivity.this, RemoteShopActivity_YunNan.class);
                    SC_HomeActivity.this.startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because the injection there looks up the
        // annotated ids in this layout.
        setContentView(R.layout.food_sc_home);
        initView();
    }

    private void initView() {
        // Fills the annotated fields; every later line in this class that touches a view depends
        // on this call having run first.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText(getString(R.string.food_app_name_sc));
        // Start with the overlay hidden so only the six tiles show until one is tapped.
        food_sc_home_function_layout.setVisibility(View.GONE);
        food_sc_common_title_bar_layout_right.setVisibility(View.GONE);
        bindView();
    }

    private void bindView() {
        // The six tiles share one listener that switches on the view id, and the panel entries
        // share another that does the same.
        food_sc_function_1.setOnClickListener(functionClickListener);
        food_sc_function_2.setOnClickListener(functionClickListener);
        food_sc_function_3.setOnClickListener(functionClickListener);
        food_sc_function_4.setOnClickListener(functionClickListener);
        food_sc_function_5.setOnClickListener(functionClickListener);
        food_sc_function_6.setOnClickListener(functionClickListener);
        food_sc_home_function_layout_1_1.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_1_2.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_1_3.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_2_1.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_2_2.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_3_1.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_3_2.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_3_3.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_3_4.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_4_1.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_5_1.setOnClickListener(itemClickListener);
        food_sc_home_function_layout_5_2.setOnClickListener(itemClickListener);
        food_sc_home_function_img_close.setOnClickListener(closeClickListener);
        // Tapping the overlay background also closes it; taps on a panel entry with its own
        // listener are handled by that entry instead.
        food_sc_home_function_layout.setOnClickListener(closeClickListener);
        food_sc_common_title_bar_layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens on top of the home screen; this activity is not finished, so back
                // returns here.
                Intent intent = new Intent(SC_HomeActivity.this, SC_SettingActivity.class);
                SC_HomeActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press always shows the toast. Example: a press at
        // time t shows it and stores t; a press at t+1500 ms is within 2000 and falls through to
        // the default back handling, while one at t+2500 ms shows the toast again and restarts the
        // window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(SC_HomeActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            // The time is stored only when the toast shows, so the two-second window is always
            // measured from the most recent warning.
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
