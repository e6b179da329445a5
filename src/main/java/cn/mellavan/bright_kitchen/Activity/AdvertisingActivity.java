/*
 * Publishes an advert through two requests that must run in order. onActivityResult stores the
 * chosen picture's local path in imagePath. On submit, upload sends that file as a multipart post
 * to the web uploader and reads the server path from the response's msg. Only then does it call
 * save, which posts the title and that path to the advert URL. The loading dialog opened in upload
 * stays up across both requests and is closed by whichever callback ends the chain.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 广告上传: the business picks an advertising picture, names it and publishes it; the picture is
 * uploaded first and the advert is saved with the uploaded path.
 */
public class AdvertisingActivity extends CustomActivity implements View.OnClickListener {

    private ImageView advertisingIv;
    private EditText titleEdt;
    /**
     * Local file path of the chosen picture. It stays null until a picture is picked, and submit
     * refuses to send while it is null.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("广告上传");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(this);
        advertisingIv = (ImageView) findViewById(R.id.advertising_iv);
        advertisingIv.setOnClickListener(this);
        titleEdt = (EditText) findViewById(R.id.advertising_title_edt);
        findViewById(R.id.advertising_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advertising_iv:
                Intent intent = new Intent(this, MultiImageSelector7Activity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("select_count_mode", 0);
                // Request code 200 ties this picker launch to the check in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            case R.id.advertising_submit:
                if (TextUtils.isEmpty(titleEdt.getText().toString())) {
                    Toast.makeText(this, "请输入广告标题", Toast.LENGTH_SHORT).show();
                } else if (imagePath == null) {
                    Toast.makeText(this, "请选择广告图片", Toast.LENGTH_SHORT).show();
                } else {
                    upload();
                }
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Only the first returned path is kept, and a later pick replaces the earlier one.
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                imagePath = paths.get(0);
                // The preview comes from ImageUtil.getSmallBitmap with 480 and 800. upload later
                // sends the file at imagePath itself, not this bitmap.
                advertisingIv.setImageBitmap(ImageUtil.getSmallBitmap(imagePath, 480, 800));
            }
        }
    }

    private void upload() {
        LoadingUtils.newInstance(this, false);
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        params.setMultipart(true);
        // The picture goes as the only multipart part, named file_upload.
        params.addBodyParameter("file_upload", new File(imagePath));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                // The uploaded file's server path comes back in msg. An unparsable response or an
                // empty msg is treated as a failed upload.
                if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                    save(entity.getMsg());
                } else {
                    // Calling onError directly reuses its dialog close and toast, so a bad
                    // response and a network error look the same to the user.
                    onError(null, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LoadingUtils.hideDialog();
                Toast.makeText(AdvertisingActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Second step, reached only from a successful upload. picpath is the server path, not the
     * local one, and the title is read from the field again at this point.
     */
    private void save(String picpath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.put("title", titleEdt.getText().toString());
        params.put("picpath", picpath);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.ADVERTISING_ADD, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String result, BaseEntity entity) {
                LoadingUtils.hideDialog();
                // On success the screen closes. Otherwise the server's errMessage is shown and
                // both title and picture stay, so another submit uploads the picture again.
                if (entity.isTerminalExistFlag()) {
                    Toast.makeText(AdvertisingActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AdvertisingActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String result) {
                // A network failure here closes the dialog without any message.
                LoadingUtils.hideDialog();
            }
        });
    }
}
