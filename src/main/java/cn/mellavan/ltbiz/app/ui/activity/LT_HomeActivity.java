/*
 * Runs the home screen: a ViewPager holding four fragments, a bottom bar of four tabs, and a title
 * bar. Tapping a tab and swiping the pager both go through setCheckView, which highlights the
 * chosen tab's icon and label and sets the title, so the bar and the pager stay in step. onCreate
 * sets the layout, injects the views and builds the pager. Back is handled as a double press to
 * exit: the first press sets a flag and shows a toast, and a delayed message clears the flag after
 * three seconds. A second press within that time deletes the cached resource folder and ends the
 * process.
 */
package cn.mellavan.ltbiz.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.ltbiz.app.ui.fragment.LT_InfoFragmentActivity;
import cn.mellavan.ltbiz.app.ui.fragment.LT_JXHFragmentActivity;
import cn.mellavan.ltbiz.app.ui.fragment.LT_KCFragmentActivity;
import cn.mellavan.ltbiz.app.ui.fragment.LT_MoreFragmentActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LT_HomeActivity extends CustomFragmentActivity {

    // 底部tab按钮部分
    @ViewInject(R.id.food_sc_home_foot_bar_img_items_1)
    private ImageView food_sc_home_foot_bar_img_items_1;
    @ViewInject(R.id.food_sc_home_foot_bar_img_items_2)
    private ImageView food_sc_home_foot_bar_img_items_2;
    @ViewInject(R.id.food_sc_home_foot_bar_img_items_3)
    private ImageView food_sc_home_foot_bar_img_items_3;
    @ViewInject(R.id.food_sc_home_foot_bar_img_items_4)
    private ImageView food_sc_home_foot_bar_img_items_4;

    /**
     * Tab labels; setCheckView recolours them so the chosen tab uses title_1 and the others use
     * title_2.
     */
    @ViewInject(R.id.food_sc_home_foot_bar_tv_items_1)
    private TextView food_sc_home_foot_bar_tv_items_1;
    @ViewInject(R.id.food_sc_home_foot_bar_tv_items_2)
    private TextView food_sc_home_foot_bar_tv_items_2;
    @ViewInject(R.id.food_sc_home_foot_bar_tv_items_3)
    private TextView food_sc_home_foot_bar_tv_items_3;
    @ViewInject(R.id.food_sc_home_foot_bar_tv_items_4)
    private TextView food_sc_home_foot_bar_tv_items_4;

    /**
     * Click targets of the four tabs; pageClickListener tells them apart by their view ids.
     */
    @ViewInject(R.id.food_sc_home_foot_bar_layout_items_1)
    private FrameLayout food_sc_home_foot_bar_layout_items_1;
    @ViewInject(R.id.food_sc_home_foot_bar_layout_items_2)
    private FrameLayout food_sc_home_foot_bar_layout_items_2;
    @ViewInject(R.id.food_sc_home_foot_bar_layout_items_3)
    private FrameLayout food_sc_home_foot_bar_layout_items_3;
    @ViewInject(R.id.food_sc_home_foot_bar_layout_items_4)
    private FrameLayout food_sc_home_foot_bar_layout_items_4;
    // 顶部标题栏
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_common_title_bar_layout_right)
    private LinearLayout food_sc_common_title_bar_layout_right;
    @ViewInject(R.id.nt_common_title_bar_layout_left)
    private LinearLayout nt_common_title_bar_layout_left;

    /**
     * Page i of this pager is entry i of listPage and matches tab i+1 of the bottom bar.
     */
    @ViewInject(R.id.food_sc_home_content_view)
    private ViewPager food_sc_home_content_view_;

    private FragmentPagerAdapter pagerAdapter;
    private LT_InfoFragmentActivity fragmentActivity1;
    private LT_JXHFragmentActivity fragmentActivity2;
    private LT_KCFragmentActivity fragmentActivity3;
    private LT_MoreFragmentActivity fragmentActivity4;

    /**
     * Order is fixed by bindView and must match the tab order that setCheckView and
     * pageClickListener use.
     */
    private List<Fragment> listPage = new ArrayList<Fragment>();

    private android.view.View.OnClickListener settingClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    };
    // 底部按钮点击事件
    private android.view.View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views with any other id fall through the switch and change nothing.
            switch (v.getId()) {
                case R.id.food_sc_home_foot_bar_layout_items_1:
                    // The tab bar is updated before the page changes; when the page really
                    // changes, onPageSelected calls setCheckView again with the same index, which
                    // only repeats the same state.
                    setCheckView(0);
                    food_sc_home_content_view_.setCurrentItem(0);
                    break;
                case R.id.food_sc_home_foot_bar_layout_items_2:
                    setCheckView(1);
                    food_sc_home_content_view_.setCurrentItem(1);
                    break;
                case R.id.food_sc_home_foot_bar_layout_items_3:
                    setCheckView(2);
                    food_sc_home_content_view_.setCurrentItem(2);
                    break;
                case R.id.food_sc_home_foot_bar_layout_items_4:
                    setCheckView(3);
                    food_sc_home_content_view_.setCurrentItem(3);
                    break;
            }
        }
    };
    // 滑动停下事件
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Covers swipes, which never pass through the tab click listener, so the bar still
            // follows the visible page.
            setCheckView(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because view injection looks the annotated ids
        // up in it.
        setContentView(R.layout.food_lt_home);
        initView();
    }

    private void initView() {
        // Fills every @ViewInject field from the layout; each later call in this method and in
        // bindView dereferences those fields.
        x.view().inject(this);
        food_sc_common_title_bar_layout_right.setOnClickListener(settingClickListener);
        bindView();
        // Title for page 0 is set here because the startup selection of page 0 does not go through
        // setCheckView, so the initial tab look comes from the layout.
        ccwb_common_title_bar_tv_title.setText("陇上食安流通");
        // INVISIBLE hides the left title button but keeps its space, so the title's position does
        // not shift.
        nt_common_title_bar_layout_left.setVisibility(View.INVISIBLE);
    }

    private void bindView() {
        // One fragment per tab is created and added to listPage in tab order, page 0 first.
        fragmentActivity1 = new LT_InfoFragmentActivity();
        fragmentActivity2 = new LT_JXHFragmentActivity();
        fragmentActivity3 = new LT_KCFragmentActivity();
        fragmentActivity4 = new LT_MoreFragmentActivity();
        listPage.add(fragmentActivity1);
        listPage.add(fragmentActivity2);
        listPage.add(fragmentActivity3);
        listPage.add(fragmentActivity4);

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions from 0 to getCount() - 1, so the index always
                // exists in listPage.
                return listPage.get(position);
            }

            @Override
            public int getCount() {
                return listPage.size();
            }
        };
        food_sc_home_content_view_.setAdapter(pagerAdapter);
        food_sc_home_content_view_.addOnPageChangeListener(onPageChangeListener);

        food_sc_home_foot_bar_layout_items_1.setOnClickListener(pageClickListener);
        food_sc_home_foot_bar_layout_items_2.setOnClickListener(pageClickListener);
        food_sc_home_foot_bar_layout_items_3.setOnClickListener(pageClickListener);
        food_sc_home_foot_bar_layout_items_4.setOnClickListener(pageClickListener);
        // The pager is already at page 0 after setAdapter, so this does not change the page and
        // triggers no onPageSelected call.
        food_sc_home_content_view_.setCurrentItem(0);
    }

    /**
     * For an index from 0 to 3, marks that tab with its check icon and title_1 colour, marks the
     * other three unchecked with title_2, and sets the matching title; for example index 2 checks
     * the third icon and sets the stock title.
     */
    private void setCheckView(int index) {
        switch (index) {
            case 0:
                food_sc_home_foot_bar_img_items_1.setImageResource(R.mipmap.food_sc_home_foot_xx_check);
                food_sc_home_foot_bar_img_items_2.setImageResource(R.mipmap.food_sc_home_foot_jx_uncheck);
                food_sc_home_foot_bar_img_items_3.setImageResource(R.mipmap.food_sc_home_foot_kc_uncheck);
                food_sc_home_foot_bar_img_items_4.setImageResource(R.mipmap.food_sc_home_foot_sz_uncheck);
                food_sc_home_foot_bar_tv_items_1.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_1));
                food_sc_home_foot_bar_tv_items_2.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_3.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_4.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                ccwb_common_title_bar_tv_title.setText("陇上食安流通");
                break;
            case 1:
                food_sc_home_foot_bar_img_items_1.setImageResource(R.mipmap.food_sc_home_foot_xx_uncheck);
                food_sc_home_foot_bar_img_items_2.setImageResource(R.mipmap.food_sc_home_foot_jx_check);
                food_sc_home_foot_bar_img_items_3.setImageResource(R.mipmap.food_sc_home_foot_kc_uncheck);
                food_sc_home_foot_bar_img_items_4.setImageResource(R.mipmap.food_sc_home_foot_sz_uncheck);
                ccwb_common_title_bar_tv_title.setText("进销货");
                food_sc_home_foot_bar_tv_items_1.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_2.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_1));
                food_sc_home_foot_bar_tv_items_3.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_4.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                break;
            case 2:
                food_sc_home_foot_bar_img_items_1.setImageResource(R.mipmap.food_sc_home_foot_xx_uncheck);
                food_sc_home_foot_bar_img_items_2.setImageResource(R.mipmap.food_sc_home_foot_jx_uncheck);
                food_sc_home_foot_bar_img_items_3.setImageResource(R.mipmap.food_sc_home_foot_kc_check);
                food_sc_home_foot_bar_img_items_4.setImageResource(R.mipmap.food_sc_home_foot_sz_uncheck);
                ccwb_common_title_bar_tv_title.setText("商品库存");
                food_sc_home_foot_bar_tv_items_1.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_2.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_3.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_1));
                food_sc_home_foot_bar_tv_items_4.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                break;
            case 3:
                food_sc_home_foot_bar_img_items_1.setImageResource(R.mipmap.food_sc_home_foot_xx_uncheck);
                food_sc_home_foot_bar_img_items_2.setImageResource(R.mipmap.food_sc_home_foot_jx_uncheck);
                food_sc_home_foot_bar_img_items_3.setImageResource(R.mipmap.food_sc_home_foot_kc_uncheck);
                food_sc_home_foot_bar_img_items_4.setImageResource(R.mipmap.food_sc_home_foot_sz_check);
                ccwb_common_title_bar_tv_title.setText("设置");
                food_sc_home_foot_bar_tv_items_1.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_2.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_3.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_4.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_1));
                break;
            // Any other index makes the bar look like tab 0 but leaves the current title text
            // unchanged.
            default:
                food_sc_home_foot_bar_img_items_1.setImageResource(R.mipmap.food_sc_home_foot_xx_check);
                food_sc_home_foot_bar_img_items_2.setImageResource(R.mipmap.food_sc_home_foot_jx_uncheck);
                food_sc_home_foot_bar_img_items_3.setImageResource(R.mipmap.food_sc_home_foot_kc_uncheck);
                food_sc_home_foot_bar_img_items_4.setImageResource(R.mipmap.food_sc_home_foot_sz_uncheck);
                food_sc_home_foot_bar_tv_items_1.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_1));
                food_sc_home_foot_bar_tv_items_2.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_3.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                food_sc_home_foot_bar_tv_items_4.setTextColor(getResources().getColor(R.color.food_sc_home_index_title_2));
                break;
        }
    }

    /**
     * True only during the three seconds after a first Back press; a second press in that window
     * exits.
     */
    private boolean isExit = false;
    /**
     * Created on the thread that constructs the activity and bound to its looper; any message
     * resets the flag, whatever its what value.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private void ToQuitTheApp() {
        // Second press within the window: clears the cache folder and then ends the whole process
        // with System.exit, not just this activity.
        if (isExit) {
            // 《一》、应用退出时清除缓存
            File f = new File(SystemConfig.AndroidConfig.FILERESOURCES);
            if (f != null && f.exists() && f.isDirectory()) {
                // Deletes each direct entry of the folder and then the folder itself; the return
                // values of delete are not checked.
                for (File item : f.listFiles()) {
                    item.delete();
                }
                f.delete();
            }
            // 《二》、退出应用
            System.exit(0);
        } else {
            // First press: arms the flag and tells the user to press again.
            isExit = true;
            Toast.makeText(LT_HomeActivity.this, "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            // Clears the flag after 3000 ms; presses at 0 s and 2 s exit, while presses at 0 s and
            // 4 s only arm the flag again.
            mHandler.sendEmptyMessageDelayed(0, 1000 * 3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ToQuitTheApp();
                break;
            default:
                break;
        }
        // Returns false for every key and never calls super.onKeyDown, so Back only runs
        // ToQuitTheApp.
        return false;
    }
}
