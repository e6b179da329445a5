/*
 * Shows one image full screen from the url extra, using a placeholder drawable while loading and
 * when loading fails. If the landscape extra is true, the screen is locked to landscape before the
 * image loads. A tap on the image closes the screen, and enable turns on the PhotoView's zoom
 * gestures.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class LicenseActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_activity);
        String url = this.getIntent().getStringExtra("url");
        PhotoView image = (PhotoView)this.findViewById(R.id.license_pv);

        // Defaults to false, so callers that omit this extra keep the normal orientation.
        boolean landscape = this.getIntent().getBooleanExtra("landscape",false);
        if(landscape){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error);
        Glide.with(this).load(url).apply(options).into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image.enable();

    }

}
