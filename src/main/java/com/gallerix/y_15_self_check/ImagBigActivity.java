/*
 * Shows one image from a file path passed in the "imgPath" extra, loaded with Picasso; without the
 * extra the image view stays empty. onClickBack takes a View, the signature a layout onClick
 * attribute needs, and closes the screen.
 */
package com.gallerix.y_15_self_check;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImagBigActivity extends Activity {
    TextView ccwbCommonTitleBarTvTitle;
    ImageView imgBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_big_layout);
        initView();
        String path = getIntent().getStringExtra("imgPath");
        if (path != null) {
            Picasso.with(ImagBigActivity.this).load(new File(path)).into(imgBig);
        }

    }

    private void initView()
    {
        ccwbCommonTitleBarTvTitle = (TextView) findViewById(R.id.ccwb_common_title_bar_tv_title);
        imgBig = (ImageView) findViewById(R.id.img_big);

        // The title view is checked for null before use, while imgBig is used without a check.
        if (ccwbCommonTitleBarTvTitle != null) {
            ccwbCommonTitleBarTvTitle.setText("查看大图");
        }

    }


    public void onClickBack(View v) {
        finish();
    }

}
