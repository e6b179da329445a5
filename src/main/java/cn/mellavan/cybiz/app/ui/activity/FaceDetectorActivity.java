/*
 * The surface callback drives the camera's lifetime: surfaceCreated opens a camera, preferring a
 * front-facing one, and surfaceDestroyed releases it, with onDestroy releasing again as a
 * backstop. Face detection and the button both call takePicture, and the taking flag allows one
 * capture at a time. The JPEG bytes go to savePicture, which finishes with RESULT_OK on success.
 * On failure it restarts preview and detection so another try is possible. The "type" extra only
 * picks the title: "employee" gives 人脸采集, and any other value gives 人脸验证.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Takes a face photo with the front camera: the picture is taken as soon as the camera detects a
 * face, or when the button is pressed. The photo is saved as a JPEG in the cache folder and its file
 * Uri returned as the result's data. The "type" extra ("exam", "employee") names the caller's use.
 */
public class FaceDetectorActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.face_surface)
    private SurfaceView faceSurface;
    @ViewInject(R.id.face_btn_take)
    private MaterialRippleLayout faceBtnTake;

    /**
     * Null until openCamera succeeds and again after releaseCamera; takePicture and releaseCamera
     * both check for null.
     */
    private Camera camera;
    // Set once a picture is being taken, so a second face or a second tap does not take another.
    private boolean taking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detector);
        x.view().inject(this);
        ccwbCommonTitleBarTvTitle.setText("employee".equals(getIntent().getStringExtra("type")) ? "人脸采集" : "人脸验证");
        faceSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                openCamera(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }
        });
        faceBtnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The condition also tests camera == null, so the loop stops at the first front
            // camera; with two front cameras, the lower index is used.
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera = Camera.open(i);
                }
            }
            // With no front camera, Camera.open() with no index opens the first back-facing camera
            // or returns null; in the null case the next call throws and the catch shows the
            // toast.
            if (camera == null) {
                camera = Camera.open();
            }
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview by 90 degrees for portrait; savePicture writes
            // the JPEG bytes exactly as the camera delivers them.
            camera.setDisplayOrientation(90);
            camera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                @Override
                public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                    // Detection keeps reporting while a face is in view; the taking flag in
                    // takePicture turns these repeated calls into a single capture.
                    if (faces != null && faces.length > 0) {
                        takePicture();
                    }
                }
            });
            camera.startPreview();
            // Detection is started only where the hardware reports it can find at least one face;
            // otherwise the button is the only way to take the picture.
            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                camera.startFaceDetection();
            }
        } catch (Exception e) {
            LogUtil.e("camera", e.toString());
            Toast.makeText(this, "摄像头打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void takePicture() {
        if (camera == null || taking) {
            return;
        }
        // Set before the capture starts so further detection callbacks or taps are ignored; it is
        // cleared only after a failed save, since a successful save finishes the activity.
        taking = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                savePicture(data);
            }
        });
    }

    private void savePicture(byte[] data) {
        File dir = new File(getExternalCacheDir(), "face");
        // Files go under face in the app's external cache folder and are named by the capture time
        // to the second, in yyyyMMddHHmmss form.
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (Exception e) {
            LogUtil.e("camera", e.toString());
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            // Taking a picture stops the preview, so preview and detection are restarted before
            // taking is cleared, letting a face or a tap try again.
            camera.startPreview();
            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                camera.startFaceDetection();
            }
            taking = false;
            return;
        }
        Intent intent = new Intent();
        // The caller reads the photo's location as a file Uri from the result intent's data.
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The listener is removed first so no detection callback reaches takePicture while the
            // camera is being stopped and released.
            camera.setFaceDetectionListener(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the surface was not destroyed first; releaseCamera does nothing
        // when camera is already null.
        releaseCamera();
        super.onDestroy();
    }
}
