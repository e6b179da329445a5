/*
 * Picks the Glide source from the path's prefix: anything starting with http loads as a URL, and
 * anything else loads as a local File.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows one picture full screen: the "select_result" extra is a server URL or a local path.
 */
public class PreviewImageActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_big_image);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("图片预览");
        ImageView imgBig = findViewById(R.id.img_big);
        String path = getIntent().getStringExtra("select_result");
        // Precondition: callers must pass select_result, since path is used without a null check.
        if (path.startsWith("http")) {
            Glide.with(this).load(path).into(imgBig);
        } else {
            Glide.with(this).load(new File(path)).into(imgBig);
        }
    }
}
