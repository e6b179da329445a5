/*
 * Takes a selfie from the front camera through a live SurfaceView preview, and optionally a
 * background photo through the system camera app, then passes the saved selfie path on. The
 * surface callbacks own the Camera: surfaceCreated opens one and initCamera swaps in a
 * front-facing camera, and surfaceDestroyed releases it. A tap on the shot view or the confirm
 * button autofocuses and captures into the jpeg callback. That callback saves a rotated JPEG,
 * shows it and calls submit at once. submit either returns the path as result code 10 or forwards
 * it to CompanySelfAddActivity2. The background photo arrives through onActivityResult with
 * request 400 and can be turned by 90 degrees per tap.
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

public class CompanyImgActivity extends CustomActivity implements SurfaceHolder.Callback {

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
     * camera对象
     */
    private Camera camera;
    private static final String TAG = "CompanySelfImgActivity";

    private Context mContext;
    private SurfaceHolder holder;
    /**
     * Absolute path of the rotated selfie in the external cache dir, set in the jpeg callback; a
     * null value or one shorter than 4 characters counts as no selfie yet.
     */
    private String selfFilePath;
    /**
     * Path of the current background photo. It is first set by onActivityResult to the camera
     * app's file, and each rotate tap replaces it with a newly saved file under
     * SystemConfig.AndroidConfig.FILERESOURCES.
     */
    private String backgroundFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The activity ignores the orientation sensor, so the screen does not turn with the device
        // and the fixed 90-degree preview rotation set below keeps the same relation to it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_company_self_img);
        ButterKnife.bind(this);
        // The title comes from the "title" extra when the caller sets one, otherwise a default
        // label is shown.
        if (getIntent().getStringExtra("title") != null) {
            String title = getIntent().getStringExtra("title");
            ccwbCommonTitleBarTvTitle.setText(title);
        } else {
            ccwbCommonTitleBarTvTitle.setText("图片素材");
        }
        //初始化surface
        holder = companySelfImgSurface.getHolder();
        //添加回调
        holder.addCallback(this);
        // The push-buffers surface type is required for a camera preview on old API levels; newer
        // levels ignore the call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Requires camera to be non-null, which surfaceCreated ensures. For each front-facing camera
     * found, it stops and releases the current camera first, because the device may refuse to open
     * another while one is held. It then opens that one on the same holder with the same 90-degree
     * orientation and restarts the preview. With several front cameras the last one found stays
     * open; with none the loop changes nothing and the camera opened in surfaceCreated stays in
     * use.
     */
    private void initCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            //启用前置摄像头
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                //先销毁，再释放
                //重新打开前置摄像头
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Fixed 90 degrees, the same value surfaceCreated uses; info.orientation is not
                // consulted.
                camera.setDisplayOrientation(90);
                camera.startPreview();
            }
        }

    }

    /**
     * The shot view and the confirm button run the same capture path, the latter only while its
     * label is not "提交"; the background preview image starts the system camera and the rotate view
     * turns the background photo.
     */
    @OnClick({R.id.company_self_img_face_shot_tv, R.id.company_background_img_preview_img, R
            .id.company_background_img_face_rotate_tv, R.id.company_self_img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_self_img_face_shot_tv://自拍 拍照
                // Capture needs storage and camera permission; on denial onDenied does nothing and
                // no photo is taken.
                checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Both branches take the picture the same way; a failed focus is only
                        // logged, so a capture follows every focus attempt.
                        camera.autoFocus(new Camera.AutoFocusCallback() {// 自动对焦
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    Camera.Parameters parameters = camera.getParameters();
                                    parameters.setPictureFormat(ImageFormat.JPEG);
                                    camera.setParameters(parameters);
                                    // Only the jpeg callback is passed, so no shutter or raw
                                    // callback runs; the image bytes arrive in
                                    // jpeg.onPictureTaken.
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
            case R.id.company_background_img_preview_img://背景 拍照
                cameraTask();
                break;
            case R.id.company_background_img_face_rotate_tv://旋转后置图片
                // Rotation works on bitmapBackground, which exists only after a background
                // capture, so a missing or too-short path stops here with a toast.
                if (backgroundFilePath == null || backgroundFilePath.length() < 4) {
                    Toast.makeText(mContext, "请先点击上侧后置摄像头拍摄", Toast.LENGTH_SHORT).show();
                    break;
                }
                LoadingUtils.newInstance(mContext, false);
                // Rotates the in-memory bitmap by 90 degrees, not the file on disk. Each tap saves
                // the result under a new timestamped name and makes it the current background, so
                // four taps bring the image back to its start but leave four files.
                Bitmap bitmap = WatermarkUtil.rotateBitmap(bitmapBackground, 90.0F);
                String saveFile = SystemConfig.AndroidConfig.FILERESOURCES + "background" + System.currentTimeMillis()
                        + ".jpg";
                WatermarkUtil.save(bitmap, new File(saveFile), Bitmap.CompressFormat.JPEG, false);
                bitmapBackground = bitmap;
                backgroundFilePath = saveFile;
                companyBackgroundImgPreviewImg.setImageBitmap(bitmapBackground);
                LoadingUtils.hideDialog();
                break;
            case R.id.company_self_img_btn://确定


                // The button label doubles as state: before the jpeg callback sets it to "提交", a
                // tap captures a selfie; afterwards a tap runs the same checks and routing as
                // submit().
                if (!companySelfImgBtn.getText().toString().equals("提交")) {
                    checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                            .CAMERA}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            camera.autoFocus(new Camera.AutoFocusCallback() {// 自动对焦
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
                } else {
                    if (selfFilePath == null || selfFilePath.length() < 4) {
                        Toast.makeText(mContext, "请先自拍", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = getIntent();
                        if (intent == null)
                            intent = new Intent();
                        // A name extra of "我" means the caller waits for a result: code 10 with
                        // the path under "self". Any other name reuses the incoming intent, with
                        // its extras plus "self", to start CompanySelfAddActivity2.
                        if (intent.getStringExtra("name").equals("我")) {
                            intent.putExtra("self", selfFilePath);

                            setResult(10, intent);
                            finish();
                        } else {

                            intent.putExtra("self", selfFilePath);
                            intent.setClass(CompanyImgActivity.this, CompanySelfAddActivity2.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;


        }
    }


    /**
     * Asks for storage and camera permission before getBackgroundPhoto writes a file and launches
     * the camera app; on denial nothing happens.
     */
    private void cameraTask() {

        checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                getBackgroundPhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });

    }

    /**
     * 拍照获取图片回调类
     */
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {
        // Receives the JPEG bytes from takePicture. It decodes them and writes an unrotated copy,
        // restarts the preview, then saves a copy rotated by -90 degrees to selfFilePath. After
        // that it deletes the unrotated copy, shows the saved image, switches the button label and
        // submits. Any exception is only printed; a failure after selfFilePath is assigned leaves
        // that path set.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                selfFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "self" + System
                        .currentTimeMillis() + ".jpg";
                String saveFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System
                        .currentTimeMillis() + ".jpg";
                File file = new File(saveFilePath);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                // 重新浏览
                camera.stopPreview();
                camera.startPreview();
                // The -90 degrees is the opposite of the 90-degree display orientation used for
                // the preview.
                Bitmap bitmap3 = WatermarkUtil.rotateBitmap(bitmap, -90.0F);
                WatermarkUtil.save(bitmap3, new File(selfFilePath), Bitmap.CompressFormat.JPEG, false);
                WatermarkUtil.delFile(saveFilePath);
                // bitmap3 is recycled once saved, which is why the preview below is decoded again
                // from the file rather than reusing that bitmap.
                bitmap3.recycle();
                LogUtil.e("ddsfec", "onPictureTaken: " + selfFilePath);
                BitmapFactory.decodeFile(selfFilePath);
                companySelfImgPreviewImg.setImageBitmap(BitmapFactory.decodeFile(selfFilePath));
                companySelfImgBtn.setText("提交");
                // Submits right after capture; selfFilePath was just set to a long path, so submit
                // skips its toast branch and finishes the activity.
                submit();
                LogUtil.e("ddsfec", "onPictureTaken: " + selfFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Forwards selfFilePath in one of two ways, chosen by the intent's name extra: as the activity
     * result with code 10 for "我", or by reusing the incoming intent with the path added as "self"
     * to start CompanySelfAddActivity2. The activity finishes in both cases; a missing path only
     * shows a toast.
     */
    private void submit() {
        if (selfFilePath == null || selfFilePath.length() < 4) {
            Toast.makeText(mContext, "请先自拍", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = getIntent();
            if (intent == null)
                intent = new Intent();
            if (intent.getStringExtra("name").equals("我")) {
                intent.putExtra("self", selfFilePath);

                setResult(10, intent);
                finish();
            } else {

                intent.putExtra("self", selfFilePath);
                intent.setClass(CompanyImgActivity.this, CompanySelfAddActivity2.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Opens the default camera only when none is held and starts its preview on this holder, then
     * lets initCamera replace it with a front-facing camera. This ordering means the preview also
     * runs on devices without a front camera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when the device has none.
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(90);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // initCamera dereferences camera, so it runs only when a camera is open.
        if (camera != null) {
            initCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Releases the camera as soon as the surface goes away so the device camera is free again; the
     * next surfaceCreated opens a new one because camera is null.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        camera.release();
        camera = null;
        companySelfImgSurface = null;
    }

    private Uri imageUri;
    /**
     * Full-size output file handed to the camera app; onActivityResult reads the photo back from
     * here.
     */
    File outputImage;
    /**
     * Current upright background bitmap: rotated on load by the angle read from the file, and by
     * 90 degrees more on each rotate tap.
     */
    Bitmap bitmapBackground;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 400 is the one getBackgroundPhoto uses. The photo is read from outputImage
        // rather than from data, because EXTRA_OUTPUT told the camera app where to write. It is
        // then rotated by the angle WatermarkUtil.readPictureDegree reports for that file.
        switch (requestCode) {
            case 400:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(outputImage.getAbsolutePath());
                    bitmapBackground = WatermarkUtil.rotateBitmap(bitmap,
                            WatermarkUtil.readPictureDegree(outputImage.getAbsolutePath()));
                    companyBackgroundImgPreviewImg.setImageBitmap(bitmapBackground);
                    // This is the camera app's own file, not the rotated bitmap; a later rotate
                    // tap replaces it with the file that tap saved.
                    backgroundFilePath = outputImage.getAbsolutePath();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the output file and launches the system camera to write into it; backgroundFilePath
     * is set only once the capture returns RESULT_OK.
     */
    private void getBackgroundPhoto() {
        //创建File对象，用于存放拍摄的照片
        outputImage = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "background" + System
                .currentTimeMillis() + ".jpg");
        // A fresh timestamped name is rarely taken; if it is, the old file is replaced by an empty
        // one.
        if (outputImage.exists()) {
            outputImage.delete();
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, getApplication().getApplicationInfo().packageName + "" +
                    ".FileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // An extra asking the camera app for the front camera; whether it is honoured depends on
        // that app.
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
        LogUtil.e("ddsfec", "getWaterPhoto: " + imageUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, 400);
    }


}
