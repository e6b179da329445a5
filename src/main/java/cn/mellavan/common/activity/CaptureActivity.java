package cn.mellavan.common.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Locale;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.ui.R;

/**
 * Scans a QR or bar code with the camera: each preview frame is decoded with zxing until a code
 * is found. The code's text is broadcast inside this app as "cn.mellavan.scbiz.qrcode" in the
 * "result" extra and the screen closes. A caller that passes a "from" extra gets the action with
 * that name appended in lower case (from "LT_SP": "cn.mellavan.scbiz.qrcode.lt_sp").
 */
public class CaptureActivity extends CustomActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String ACTION_QRCODE = "cn.mellavan.scbiz.qrcode";

    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_capture_layout);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("扫一扫");
        surfaceHolder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A failure to open the camera, or to attach it, lands in the catch below. The screen
            // then stays open without a preview.
            camera = Camera.open();
            // The surface may not exist yet. In that case surfaceCreated attaches it once it does.
            if (hasSurface) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
            // Frames are asked for one at a time, and the next one only after this one is decoded,
            // so frames never queue up behind a slow decode.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            LogUtil.e("CaptureActivity", e.toString());
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause so other apps can open it; onResume opens it
        // again.
        closeCamera();
        super.onPause();
    }

    private void closeCamera() {
        if (camera != null) {
            // Clearing the callback first means no frame arrives for a camera that has been
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // With no camera open, nothing is attached here. onResume attaches the preview when it
        // opens one.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                LogUtil.e("CaptureActivity", e.toString());
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Decodes one preview frame (the camera's default NV21 format, whose first width x height
     * bytes are the luminance); without a code the next frame is asked for.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Each frame is read at the current preview size, with a crop covering the whole frame.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false));
        if (text != null) {
            handleResult(text);
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * The text of the QR or bar code in the picture, or null when there is none.
     */
    private String decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader is reset after every attempt, found or not, so no state from one frame
            // carries into the next.
            reader.reset();
        }
    }

    private void handleResult(String text) {
        // The camera is closed before broadcasting so no further frame is decoded after a result.
        closeCamera();
        String from = getIntent().getStringExtra("from");
        Intent intent = new Intent(TextUtils.isEmpty(from) ? ACTION_QRCODE
                : ACTION_QRCODE + "." + from.toLowerCase(Locale.ROOT));
        // Restricting the broadcast to this package means only this app's receivers get the code.
        intent.setPackage(getPackageName());
        intent.putExtra("result", text);
        sendBroadcast(intent);
        finish();
    }
}
