/*
 * Shows an image whose path arrives in the "select_result" extra, lets the user rotate it by -90
 * degrees per press and, on submit, saves the current bitmap to a timestamped JPEG under the DCIM
 * Camera food folder. It then returns that path as "last_image" with RESULT_OK. onCreate wires the
 * buttons before handleIntent starts the Glide load, because the extras decide button visibility.
 * The load listener fills the shared bitmap field that onClick later rotates or saves. With
 * "just_preview" set, all three buttons are hidden and the screen only displays the image.
 */
package com.gallerix.y_15_self_check.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gallerix.y_15_self_check.R;
import com.gallerix.y_15_self_check.util.SelfCheckImageUtil;
import com.gallerix.y_15_self_check.util.SelfCheckWatermarkUtil;
import com.gallerix.y_15_self_check.widget.SelfCheckPinchImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewImageSelfCheckActivity extends SelfCheckCustomActivity implements View.OnClickListener {

    /**
     * Receives both the bitmap Glide delivers and every rotated copy made in onClick.
     */
    SelfCheckPinchImageView imageIv;
    /**
     * Holds the image as currently rotated; it is what gets saved on submit and, once it is a
     * rotated copy, recycled in onDestroy.
     */
    Bitmap bitmap; //旋转后的图片
    /**
     * The bitmap delivered by Glide; Glide owns it, so it is never recycled here.
     */
    Bitmap loadedBitmap;
    Button rotateBtn,submitBtn,cancelBtn;


    /**
     * Built once per process from the external storage root; a root of /storage/emulated/0 gives
     * /storage/emulated/0/DCIM/Camera/food/.
     */
    public static final String FILERESOURCES = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "food" + File.separator; // 存储文件夹路径
    /**
     * The name is fixed when this activity instance is created, not when submit is pressed; the
     * pattern yields fourteen digits followed by .jpg.
     */
    String tempFile = FILERESOURCES + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg"; //保存的图片路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_check_preview_image_activity);
        // initView must run first because handleIntent sets the visibility of the buttons it looks
        // up.
        initView();
        handleIntent();
    }

    private void initView(){
        imageIv = (SelfCheckPinchImageView)findViewById(R.id.image_preview_iv);
        rotateBtn = (Button)findViewById(R.id.rotate_btn);
        rotateBtn.setOnClickListener(this);
        submitBtn = (Button)findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        cancelBtn = (Button)findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
    }

    private void handleIntent(){
        Intent intent = getIntent();
        if(intent != null){
            boolean justPreview = intent.getBooleanExtra("just_preview",false); //"just_preview"状态为true时仅仅是预览图片，为false时是相机旋转图片预览
            submitBtn.setVisibility(justPreview?View.GONE:View.VISIBLE);
            rotateBtn.setVisibility(justPreview?View.GONE:View.VISIBLE);
            cancelBtn.setVisibility(justPreview?View.GONE:View.VISIBLE);

            String path = intent.getStringExtra("select_result");
            // With an empty or missing path no load starts, bitmap stays null and the view stays
            // blank.
            if(!TextUtils.isEmpty(path)){
                Glide.with(this).asBitmap().load(path).apply(
                        new RequestOptions()
                                .error(R.drawable.upload_icon))
                        .listener(new RequestListener<Bitmap>() {
                    // Shows a toast and closes the screen; returning false lets Glide go on to
                    // apply the error drawable to the target.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Toast.makeText(PreviewImageSelfCheckActivity.this,"图片加载失败",Toast.LENGTH_LONG).show();
                        finish();
                        return false;
                    }

                    // Returning true tells Glide the result is handled, so into(imageIv) does not
                    // set it again; the view is set here instead, after both fields point at the
                    // same Glide bitmap.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        bitmap = resource;
                        loadedBitmap = resource;
                        imageIv.setImageBitmap(bitmap);
                        return true;
                    }
                }).into(imageIv);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling is guarded because bitmap is null when no load finished, and the bitmap
        // delivered by Glide belongs to Glide.
        if(bitmap != null && bitmap != loadedBitmap)
            bitmap.recycle();
    }

    @Override
    public void onClick(View view) {
        // Each press rotates the latest bitmap rather than the loaded one, so four presses add up
        // to a full turn.
        if(view.getId() == R.id.rotate_btn){
            bitmap = SelfCheckWatermarkUtil.rotateBitmap(bitmap,-90);
            imageIv.setImageBitmap(bitmap);
        }else if(view.getId() == R.id.submit_btn){
            // The false flag and the fixed tempFile go to savaImage, and the caller reads the same
            // path back from "last_image".
            SelfCheckImageUtil.savaImage(PreviewImageSelfCheckActivity.this,bitmap,tempFile,false);
            Intent intent = new Intent();
            intent.putExtra("last_image",tempFile);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            finish();
        }
    }
}
