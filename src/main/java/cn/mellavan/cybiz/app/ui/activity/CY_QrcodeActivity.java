/*
 * Builds a 260 by 260 QR bitmap from a URL made of the server base and the logged-in user id, and
 * shows it under the user's real name from shared preferences. The bitmap is kept in a field, so
 * the save button writes exactly what is on screen. Saving first asks for external storage write
 * permission through the base activity's checkpressmision. A grant leads to saveQrcode, while a
 * denial only shows a toast. A successful write is announced to the media scanner and then opens
 * the success screen.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.ZXingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 一店一码：shows the store's QR code, which opens the store's public page, and saves it to the
 * album, after which CY_QRcodeSaveSuccActivity confirms the save.
 */
public class CY_QrcodeActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.cy_qrcode_tv_entname)
    private TextView entnameTv;
    @ViewInject(R.id.cy_qrcode_img)
    private ImageView qrcodeImg;
    @ViewInject(R.id.cy_qrcode_btn_save)
    private MaterialRippleLayout saveBtn;

    /**
     * Created once in onCreate and reused by saveQrcode; it is never regenerated, so the saved
     * file always matches the displayed image.
     */
    private Bitmap qrcodeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_qrcode_layout);
        x.view().inject(this);
        ccwbCommonTitleBarTvTitle.setText("一店一码");
        entnameTv.setText(SystemUtils.getSharedPreferences(this, "userrealname"));
        qrcodeBitmap = ZXingUtils.createQRImage(getQrcodeUrl(), 260, 260);
        qrcodeImg.setImageBitmap(qrcodeBitmap);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveQrcode runs only from onGranted, so without the permission no write to the
                // public pictures folder is attempted.
                checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        saveQrcode();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(CY_QrcodeActivity.this, "未授予存储权限，无法保存", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * The store's public page, keyed by the logged-in user's id.
     */
    private String getQrcodeUrl() {
        return SystemConfig.HTTP0 + "/webs/qrcode.html?toonType=128&userid=" + getUserid();
    }

    /**
     * Writes the code as a PNG into the pictures folder and has the media scanner add it to the
     * album.
     */
    private void saveQrcode() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name depends only on the user id, so saving again for the same user truncates and
        // rewrites the same file, e.g. qrcode_42.png for user 42.
        File file = new File(dir, "qrcode_" + getUserid() + ".png");
        try {
            // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream
            // constructor throws and the catch reports the failure.
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            qrcodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            LogUtil.e("qrcode", e.toString());
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after the stream closed without an exception; the scan broadcast lets the
        // gallery list the new picture before the success screen opens.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        startActivity(new Intent(this, CY_QRcodeSaveSuccActivity.class));
    }
}
