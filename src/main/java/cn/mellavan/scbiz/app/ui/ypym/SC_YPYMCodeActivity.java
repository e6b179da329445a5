/*
 * Shows one record's trace QR image, lets the user request a new code, and saves the shown image
 * to external storage on a long press. initView reads the 'id' and 'img' extras sent by the list
 * screen, builds imageurl from the server base plus the converted path, and loads it with Glide.
 * getCode sends the id with credentials and, on a true flag, replaces imageurl and reloads the
 * image, so a later long press saves the newest code. Saving runs in this order: bitmap load,
 * permission check, file write on a background thread, then a toast and media scan on the UI
 * thread.
 */
package cn.mellavan.scbiz.app.ui.ypym;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.ningxia.bean.SourceBean;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvinix.printtest.util.ToastUtil;
import com.gallerix.y_19_exam_control.StringTool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_YPYMCodeActivity extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.codephoto)
    ImageView codephoto;

    private ProgressDialog progressDialog;
    /**
     * URL of the image currently shown; set by initView, replaced by getCode, and read by
     * printAndSave when saving.
     */
    private String imageurl;
    /**
     * Record id from the list screen, sent unchanged with each code refresh.
     */
    private String id;

    @Override
    public int getLayout() {
        return R.layout.food_sc_ypym_code;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("商品溯源码");
        id = getIntent().getStringExtra("id");
        imageurl = SystemConfig.HTTP0 + StringTool.transPicpath(getIntent().getStringExtra("img"));
        Log.d("json photo", imageurl);
        Glide.with(this).load(imageurl).apply(CustomApplication.getGlideOptions()).into(codephoto);
    }

    @OnClick({R.id.tv_get_code})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_code) {
            getCode();
        }
    }

    @OnLongClick(R.id.codephoto)
    public boolean longClick() {
        //长按保存图片
        printAndSave(2);
        // Returning false marks the long press as not consumed.
        return false;
    }

    //刷新二维码
    private void getCode() {
        openProgressDialog();
        String url = SystemConfig.URL.REFRESH_SOURCE_CODE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("id", id);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        LogUtil.e("param", params.getUri());
        LogUtil.e("imageurl", url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SourceBean bean = JSONHelper.getObject(result, SourceBean.class);
                try {
                    // A false flag shows the server's message and keeps the old image. Any
                    // exception while reading the parsed reply shows the generic failure toast
                    // instead.
                    if (bean.isTerminalExistFlag()) {
                        imageurl = SystemConfig.HTTP0 + StringTool.transPicpath(bean.getListObject());
                        Glide.with(mContext).load(imageurl).apply(CustomApplication.getGlideOptions()).into(codephoto);
                    } else {
                        Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "溯源码生成失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "溯源码生成失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success and error alike, so the dialog opened in getCode is always
                // closed.
                closeProgressDialog();
            }
        });
    }

    //加载二维码图片并保存到本地
    private void printAndSave(int action) {
        // The image is fetched again from the current imageurl as a bitmap at a 300x400 target
        // size, and saving starts only once the bitmap is ready.
        Glide.with(mContext).asBitmap().load(imageurl).into(new SimpleTarget<Bitmap>(300, 400) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int bytes = resource.getByteCount();
                ByteBuffer buf = ByteBuffer.allocate(bytes);
                resource.copyPixelsToBuffer(buf);
                buf.array();
                save(resource);
            }
        });
    }

    public void save(final Bitmap bitmap) {
        // Nothing is written until write-storage permission is granted; a denial only shows a
        // toast.
        checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If external storage is not mounted, nothing is written and the
                            // problem is only logged, with no message to the user.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // The name is the current time in milliseconds, so each save
                                // creates a new .jpg in the configured folder rather than
                                // overwriting an earlier one.
                                String pics = SystemConfig.AndroidConfig.FILERESOURCES + System.currentTimeMillis() + ".jpg";
                                FileOutputStream fileOutputStream = null;
                                fileOutputStream = new FileOutputStream(pics);
                                // JPEG at quality 100 keeps the QR modules as sharp as JPEG
                                // allows.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                // The toast and the scan are posted to the UI thread because this
                                // code runs on the worker thread started above.
                                SC_YPYMCodeActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showLong(mContext, "图片已成功保存到手机相册");
                                        SC_YPYMCodeActivity.this.scanAlbum(pics);
                                    }
                                });
                            } else {
                                LogUtil.e("json error", "sd卡异常");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showLong(mContext, "需要本地存储权限才能操作此功能");
            }
        });
    }

    /**
     * 使用系统api扫描指定路径的文件，使其显示在相册中
     */
    private void scanAlbum(String path) {
        // Passing null MIME types lets the scanner infer the type from the .jpg extension, and the
        // null callback means no completion is reported.
        MediaScannerConnection.scanFile(mContext.getApplicationContext(),
                new String[]{path}, null, null);
    }

    void openProgressDialog() {
        // Same dialog as the list screen; it is stored so the callback's onFinished can close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    void closeProgressDialog() {
        // Guards a close when getCode has not yet opened a dialog.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
