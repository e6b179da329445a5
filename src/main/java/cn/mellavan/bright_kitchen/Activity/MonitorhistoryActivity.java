/*
 * Shows a screen whose title bar reads the monitor_history string and whose status bar is tinted
 * with color_38afff through ImmersionBar; tapping the left area of the title bar closes the
 * activity. ButterKnife binding in onCreate must run before initToolBar, which writes to the bound
 * title view.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;

public class MonitorhistoryActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitorhistory);
        ButterKnife.bind(this);
        initToolBar();
    }

    private void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        mCcwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.monitor_history));

    }

    /**
     * Only the left title-bar layout is routed to this method, so the switch needs just one case.
     */
    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
