/*
 * Shows a live front-camera preview for a selfie, launches the system camera app for a second
 * background photo, and passes both saved JPEG paths on once both exist. Surface callbacks open
 * and release the Camera, and initCamera switches the opened camera to a front-facing one. A
 * selfie tap autofocuses and takes a picture, which the jpeg callback rotates and saves to the
 * external cache, setting selfFilePath. The camera app writes the background photo to outputImage,
 * and onActivityResult reads it back into bitmapBackground and backgroundFilePath; each tap on the
 * rotate button turns it 90 degrees. The next button needs both paths and either returns them to
 * the caller or forwards them to CompanySelfAddActivity2.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.scbiz.app.ui.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CompanySelfImgActivity extends CustomActivity implements SurfaceHolder.Callback {
    private static final String TAG = "CompanySelfImgActivity";
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.company_self_img_surface)
    SurfaceView companySelfImgSurface;
    @BindView(R.id.company_self_img_face_shot_tv)
    TextView companySelfImgFaceShotTv;
    @BindView(R.id.company_self_img_btn)
    TextView companySelfImgBtn;
    @BindView(R.id.company_self_img_preview_img)
    ImageView companySelfImgPreviewImg;
    @BindView(R.id.company_background_img_preview_img)
    ImageView companyBackgroundImgPreviewImg;
    /**
     * Set by the jpeg callback; the next button treats a null value or one shorter than 4
     * characters as no selfie yet.
     */
    private String selfFilePath;
    /**
     * Set in onActivityResult and replaced on each rotation; the same under-4-characters rule
     * gates both the rotate and next buttons.
     */
    private String backgroundFilePath;
    private Context mContext;
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Written by getBackgroundPhoto before the capture intent starts and read back in
     * onActivityResult, so the two are paired through request code 400.
     */
    File outputImage;
    /**
     * Holds the current, already rotated background bitmap; rotation works on this in memory
     * rather than re-reading backgroundFilePath.
     */
    Bitmap bitmapBackground;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A fixed orientation keeps the 90 degree display rotation set on the camera correct,
        // since the screen does not turn with the device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_company_self_img);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("title") != null) {
            String title = getIntent().getStringExtra("title");
            ccwbCommonTitleBarTvTitle.setText(title);
        } else {
            ccwbCommonTitleBarTvTitle.setText("图片素材");
        }
        holder = companySelfImgSurface.getHolder();
        // Registering the callback makes surfaceCreated open the camera once the surface exists;
        // nothing opens it before that.
        holder.addCallback(this);
        // Older Android versions require push buffers for camera preview surfaces; newer versions
        // set this automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 取到前置摄像头预览
     */
    private void initCamera() {
        // Each front-facing camera found replaces the one currently open. With several front
        // cameras, the last one listed stays open; with none, the camera opened in surfaceCreated
        // is kept. camera must be non-null on entry, because the first front camera found stops
        // and releases it.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            // 去掉后置摄像头
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Releasing first frees the device before Camera.open(i) claims it.
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //竖屏调整
                camera.setDisplayOrientation(90);
                camera.startPreview();
            }
        }
    }

    @OnClick({R.id.company_self_img_face_shot_tv, R.id.company_self_img_btn, R.id.company_background_img_preview_img, R.id.company_background_img_face_rotate_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_self_img_face_shot_tv://拍照
                checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Both branches of the focus callback take the picture, so a failed focus
                        // is only logged and the capture still happens; JPEG format is set just
                        // before takePicture, and the result goes to the jpeg callback.
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    Camera.Parameters parameters = camera.getParameters();
                                    parameters.setPictureFormat(ImageFormat.JPEG);
                                    camera.setParameters(parameters);
                                    camera.takePicture(null, null, jpeg);
                                } else {
                                    LogUtil.e("ddsfec", "onAutoFocus: 对焦失败");
                                    Camera.Parameters parameters = camera.getParameters();
                                    parameters.setPictureFormat(ImageFormat.JPEG);
                                    camera.setParameters(parameters);
                                    camera.takePicture(null, null, jpeg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
                break;
            case R.id.company_background_img_preview_img://高拍图片
                cameraTask();
                break;
            case R.id.company_background_img_face_rotate_tv://高拍旋转
                // A background image must already exist. Each rotation turns the current bitmap 90
                // degrees and writes it to a new timestamped file, and backgroundFilePath then
                // names the latest file.
                if (backgroundFilePath == null || backgroundFilePath.length() < 4) {
                    Toast.makeText(mContext, "请先点击上侧后置摄像头拍摄", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The loading dialog covers the rotation and save, which run here on the main
                // thread, and is hidden at the end of this case.
                LoadingUtils.newInstance(mContext, false);
                Bitmap bitmapRotated = WatermarkUtil.rotateBitmap(bitmapBackground, 90);

                String s = SystemConfig.AndroidConfig.FILERESOURCES + "background" + System.currentTimeMillis() + ".jpg";
                WatermarkUtil.save(bitmapRotated, new File(s), Bitmap.CompressFormat.JPEG, false);

                bitmapBackground = bitmapRotated;
                backgroundFilePath = s;

                companyBackgroundImgPreviewImg.setImageBitmap(bitmapBackground);
                LoadingUtils.hideDialog();
                break;
            case R.id.company_self_img_btn://下一步
                // The selfie is checked before the background, so with neither photo taken only
                // the selfie message shows.
                if (selfFilePath == null || selfFilePath.length() < 4) {
                    Toast.makeText(mContext, "请先自拍", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (backgroundFilePath == null || backgroundFilePath.length() < 4) {
                    Toast.makeText(mContext, "请拍摄照片", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent;
                if (getIntent() == null) {
                    intent = new Intent();
                } else {
                    intent = getIntent();
                }
                // When the name extra equals "我", the paths go back to the caller with result code
                // 10; otherwise the same intent, with its existing extras, is forwarded to
                // CompanySelfAddActivity2. The activity finishes in both cases. The name extra
                // must be present, since equals is called on it.
                if (intent.getStringExtra("name").equals("我")) {
                    intent.putExtra("self", selfFilePath);
                    intent.putExtra("background", backgroundFilePath);
                    setResult(10, intent);
                    finish();
                } else {
                    intent.putExtra("self", selfFilePath);
                    intent.putExtra("background", backgroundFilePath);
                    intent.setClass(this, CompanySelfAddActivity2.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 高拍
     */
    private void cameraTask() {
        // Both permissions must be granted before the capture intent starts; a denial does
        // nothing.
        checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                getBackgroundPhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the surface goes away and leaves camera null,
        // so a later surfaceCreated opens it again.
        camera.stopPreview();
        camera.release();
        camera = null;
        companySelfImgSurface = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() with no argument opens the first back-facing camera, and initCamera then
        // swaps in a front one; the null check stops a repeated surfaceCreated from opening the
        // device twice.
        if (camera == null) {
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(90);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only an opened camera is handed to initCamera, which stops and releases it.
        if (camera != null) {
            initCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 400://背景拍照
                    // Reached only on RESULT_OK, so a cancelled capture leaves backgroundFilePath
                    // and bitmapBackground as they were.
                    Bitmap bitmapUnRotated = BitmapFactory.decodeFile(outputImage.getAbsolutePath());
                    // The decoded bitmap is rotated by the angle WatermarkUtil.readPictureDegree
                    // reports for the file; backgroundFilePath keeps the unrotated file's path,
                    // while bitmapBackground holds the rotated copy.
                    bitmapBackground = WatermarkUtil.rotateBitmap(bitmapUnRotated, WatermarkUtil.readPictureDegree(outputImage.getAbsolutePath()));
                    companyBackgroundImgPreviewImg.setImageBitmap(bitmapBackground);
                    backgroundFilePath = outputImage.getAbsolutePath();
                    break;
            }
        }
    }

    /**
     * 拍摄背景照片
     */
    private void getBackgroundPhoto() {
        // The path is recorded in backgroundFilePath only when the capture app returns RESULT_OK.
        String path = getExternalCacheDir().getAbsolutePath() + File.separator + "background" + System.currentTimeMillis() + ".jpg";
        //创建File对象，用于存储拍照后的图片
        outputImage = new File(path);
        // A leftover file at the same timestamped path is replaced with an empty one before the
        // camera app writes to it.
        if (outputImage.exists()) {
            outputImage.delete();
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, getApplication().getApplicationInfo().packageName + ".FileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 0);
        LogUtil.e("ddsfec", "getWaterPhoto: " + imageUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 400 is the one onActivityResult matches before reading outputImage.
        startActivityForResult(intent, 400);
    }

    /**
     * 自拍
     */
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                //未转化的bitmap
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                // selfFilePath is set before any file is written; the unrotated copy gets its own
                // timestamped name.
                selfFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "self" + System.currentTimeMillis() + ".jpg";
                //未旋转图片path
                String unRotaPath = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System.currentTimeMillis() + ".jpg";
                //未旋转图片
                File unRotaFile = new File(unRotaPath);

                // The raw capture is first saved unrotated at JPEG quality 100, then rotated and
                // saved to selfFilePath, after which the unrotated copy is deleted.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(unRotaFile));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                bos.flush();
                bos.close();
                // Preview stops after takePicture, so it is restarted here for the next selfie.
                camera.stopPreview();
                // 重新开始预览
                camera.startPreview();
                // The saved selfie is the capture rotated by -90 degrees; the rotated bitmap is
                // recycled once it is written, and the preview is decoded again from selfFilePath.
                Bitmap bitmapRotaPition = WatermarkUtil.rotateBitmap(bitmap, -90);

                WatermarkUtil.save(bitmapRotaPition, new File(selfFilePath), Bitmap.CompressFormat.JPEG, false);

                //删除未旋转图片
                WatermarkUtil.delFile(unRotaPath);
                bitmapRotaPition.recycle();

                LogUtil.e("ddsfec", "onPictureTaken: " + selfFilePath);

                bitmap = BitmapFactory.decodeFile(selfFilePath);
                companySelfImgPreviewImg.setImageBitmap(BitmapFactory.decodeFile(selfFilePath));
                LogUtil.e("ddsfec", "onPictureTaken: " + selfFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
