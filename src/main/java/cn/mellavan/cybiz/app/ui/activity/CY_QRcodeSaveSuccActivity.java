/*
 * Shows a screen with a fixed title: `onCreate` inflates the layout, binds `titleBarTv` through
 * ButterKnife, and then `initView` sets the title, which works only after binding.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

public class CY_QRcodeSaveSuccActivity extends CustomActivity{

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView titleBarTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_qrcode_save_activity_layout);
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        titleBarTv.setText("一店一码");
    }



}
