/*
 * Hosts a ViewPager whose pages and titles subclasses may supply. onCreate attaches the page
 * listener first and then calls initPages, which fills pages and titles as parallel lists and
 * calls showPages. This class fills them with one CompanySelfRankingFragment per grade. The title
 * bar text follows the selected page through titles, and the tab indicator stays hidden.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.fragment.CompanySelfRankingFragment;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 食安放心指数排行: one page of the ranking (CompanySelfRankingFragment) per credit grade, A to D;
 * the title names the page shown.
 */
public class CompanySelfRankingActivity extends CustomActivity {

    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView toolbarRightBtn;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    MagicIndicator tabLayout;
    ViewPager viewpager;

    /**
     * Parallel lists indexed by page: pages.get(i) is shown under titles.get(i). A page without a
     * matching title would make titles.get throw in onPageSelected.
     */
    protected final List<Fragment> pages = new ArrayList<>();
    protected final List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_ranking);
        ButterKnife.bind(this);
        tabLayout.setVisibility(View.GONE);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ccwbCommonTitleBarTvTitle.setText(titles.get(position));
            }
        });
        initPages();
    }

    /**
     * The ranking of each credit grade (the "grade" the ranking request sends).
     */
    protected void initPages() {
        String[] grades = {"A级", "B级", "C级", "D级"};
        for (int i = 0; i < grades.length; i++) {
            titles.add("放心指数排行 " + grades[i]);
            // Page i carries grade number i + 1; for example, index 0 is A级 with 1 and index 3 is
            // D级 with 4.
            pages.add(new CompanySelfRankingFragment(i + 1));
        }
        showPages();
    }

    protected void showPages() {
        // The adapter reads the lists when the pager asks, so they should be complete before this
        // runs.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // onPageSelected does not fire for the page shown first, so its title is set here. An
        // empty list leaves the title unchanged.
        if (!titles.isEmpty()) {
            ccwbCommonTitleBarTvTitle.setText(titles.get(0));
        }
    }

    public void onClick() {
        finish();
    }
}
