/*
 * Captures a handwritten signature, uploads it, and hands the server's path for it back to the
 * caller. The preview and post buttons each ask for permission to write external storage, save the
 * HandWriteView drawing to the fixed handwrite.png under FILERESOURCES, and show a 150 by 150
 * thumbnail. Post then rewrites that file from the thumbnail bitmap and uploads it. A successful
 * upload ends the screen with result code 200 and the returned path in the pic extra, which
 * CommitmentActivity reads before loading the same file for its own preview. A denied permission
 * does nothing.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.widget.HandWriteView;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommitmentHandWriteActivity extends CustomActivity {
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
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
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.hand_write_clear)
    TextView handWriteClear;
    @BindView(R.id.hand_write_post)
    TextView handWritePost;
    @BindView(R.id.handwrite_write)
    HandWriteView handwriteWrite;
    @BindView(R.id.handwrite_img)
    ImageView handwriteImg;

    private Context mContext;
    /**
     * Request code that the caller passes to startActivityForResult and checks again in
     * onActivityResult; its value only has to match on both sides.
     */
    public static final int HANDWRITECODE=0x10;
    /**
     * Path returned by the upload; it is set to an empty string when the response cannot be parsed
     * into an entity, and it is sent back only when non-empty.
     */
    public String buspicpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handwrite);
        // The view fields stay null until bind runs, so bind must come before the init call on
        // handwriteWrite.
        ButterKnife.bind(this);
        mContext = this;
        handwriteWrite.init(mContext);
        ccwbCommonTitleBarTvTitle.setText("请签名");
    }



    /**
     * Posts the file as a multipart body under the part name file_upload, with the loading dialog
     * shown until a response or an error arrives.
     */
    private void upLoadPic(File imageFile) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        LoadingUtils.newInstance(mContext, false);
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);

        params.addBodyParameter("file_upload", imageFile);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean b) {
                LogUtil.e("HTTPERROR", ex.toString());
                // Network errors only toast and log, so the user stays here and can press post
                // again.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                LoadingUtils.hideDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("ddsfec", result);
                LoadingUtils.hideDialog();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // Only a non-empty msg counts as success; an empty one closes the dialog
                        // but leaves the screen open with no result set.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                            LoadingUtils.hideDialog();
                            Intent intent=new Intent();
                            intent.putExtra("pic",buspicpath);
                            setResult(200,intent);
                            finish();
                        }

                    } else {
                        buspicpath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * Writes bitmap as a PNG over path and then uploads the written file; the quality value has no
     * effect on the lossless PNG format, and an IOException while writing skips the upload and is
     * only printed.
     */
    public void saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            // 文件写完后再上传
            upLoadPic(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.hand_write_clear, R.id.hand_write_preview, R.id.hand_write_post,R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hand_write_clear:
                // Clearing removes both the drawing and the preview thumbnail, so no old image
                // stays beside an empty pad.
                handwriteWrite.clear();
                handwriteImg.setImageDrawable(null);
                break;
            case R.id.hand_write_preview:
                // Preview saves and shows the thumbnail without uploading; an IOException from the
                // save is only printed.
                checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        try {
                            String path = SystemConfig.AndroidConfig.FILERESOURCES + "handwrite.png";
                            handwriteWrite.save(path);
                            Bitmap bitmap = ImageUtil.getSmallBitmap(path, 150, 150);
                            handwriteImg.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
                break;
            case R.id.hand_write_post:
                checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        try {
                            String path = SystemConfig.AndroidConfig.FILERESOURCES + "handwrite.png";
                            // The drawing is saved first so getSmallBitmap can read it back;
                            // saveBitmapFile then overwrites the same path with the bitmap
                            // returned for 150 by 150 bounds, and that file is what gets uploaded.
                            handwriteWrite.save(path);
                            Bitmap bitmap = ImageUtil.getSmallBitmap(path, 150, 150);
                            handwriteImg.setImageBitmap(bitmap);
                            saveBitmapFile(bitmap, path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
                break;

            // The left title bar area closes without setting a result, so the caller's check for
            // result code 200 fails and it keeps its earlier path.
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
