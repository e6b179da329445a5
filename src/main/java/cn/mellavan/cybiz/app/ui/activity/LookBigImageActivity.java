/*
 * Shows one local image file in a large view. onCreate inflates the layout, then initView finds
 * the title and image views and sets the title text. Finally, if an imgPath extra is present,
 * Picasso loads that path as a File into imgBig.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.squareup.picasso.Picasso;

import java.io.File;

public class LookBigImageActivity extends AppCompatActivity {

    TextView ccwbCommonTitleBarTvTitle;
    ImageView imgBig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_big_image);
        initView();

        String path = getIntent().getStringExtra("imgPath");
        // Without an imgPath extra nothing is loaded, and the image view keeps whatever the layout
        // gives it.
        if (path != null){
            Picasso.with(this).load(new File(path)).into(imgBig);
        }

    }
    private void initView() {
        ccwbCommonTitleBarTvTitle = findViewById(R.id.ccwb_common_title_bar_tv_title);
        imgBig = findViewById(R.id.img_big);
        if(ccwbCommonTitleBarTvTitle != null){
            ccwbCommonTitleBarTvTitle.setText("查看大图");
        }
    }
    /**
     * Its public View-parameter signature lets a layout onClick attribute call it; it only closes
     * the screen.
     */
    public void onClickBack(View view) {
        finish();
    }
}
