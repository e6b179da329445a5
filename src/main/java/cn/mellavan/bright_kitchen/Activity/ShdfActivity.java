/*
 * Shows the activity_shdf layout and puts a fixed title string into its title bar text view; if
 * the layout lacks that id, findViewById yields null and setText throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

public class ShdfActivity extends CustomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdf);
        TextView ccwbCommonTitleBarTvTitle = ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title));
        ccwbCommonTitleBarTvTitle.setText("扫黄打非举报专区");
    }
}
