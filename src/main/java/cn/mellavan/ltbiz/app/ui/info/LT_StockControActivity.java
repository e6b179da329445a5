/*
 * Hosts the stock list fragment inside a titled screen. On first creation it inflates a layout
 * with a content container and adds LT_KCFragmentActivity to it.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.os.Bundle;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.ltbiz.app.ui.fragment.LT_KCFragmentActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 库存管理: the stock list of the circulation business (LT_KCFragmentActivity) as a screen of its own.
 */
public class LT_StockControActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_stock_contro);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("库存管理");
        // On recreation, the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.food_lt_stock_contro_content, new LT_KCFragmentActivity()).commit();
        }
    }
}
