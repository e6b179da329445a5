/*
 * Shows the photo passed in by path, uploads it at once with xUtils, and holds back the exam or
 * practice until the server has returned the stored path. onCreate reads the type and img extras,
 * fills the title and button texts, and starts the upload. The upload callback records the server
 * path and clears the uploading flag. onClick then either retries the upload or opens the next
 * screen with both paths and closes this one.
 */
package com.gallerix.y_19_exam_control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.IndependentTestActivity;
import cn.mellavan.bright_kitchen.Activity.OnlineExerciseActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The photo the home screen's "考试拍照" (type "1") or "练习拍照" (type "2") took under "img": it is
 * uploaded, then the button opens the self-chosen exam or the practice with it.
 */
public class ExamDetailActivity extends CustomActivity implements View.OnClickListener {

    private String type;
    private String imgPath;
    /**
     * Server path from the upload answer. It is null until an upload succeeds, and onClick refuses
     * to go on while it is null.
     */
    private String picPath;
    /**
     * True from the start of a post until onFinished, which xUtils calls after success, error or
     * cancel, so a click never starts a second upload while one is running.
     */
    private boolean uploading;
    private TextView startTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_detail_layout);
        // Any type other than "1", including a missing one, is treated as practice.
        type = getIntent().getStringExtra("type");
        imgPath = getIntent().getStringExtra("img");
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("1".equals(type) ? "考试" : "练习");
        // new File(imgPath) throws when the img extra is missing, so this screen needs it to
        // start.
        Glide.with(this).load(new File(imgPath)).into((ImageView) findViewById(R.id.exam_detail_img));
        startTv = (TextView) findViewById(R.id.exam_detail_start);
        startTv.setText("1".equals(type) ? "开始考试" : "开始练习");
        startTv.setOnClickListener(this);
        uploadPic();
    }

    /**
     * Uploads the photo; its server path goes on to the exam with the local one.
     */
    private void uploadPic() {
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(imgPath));
        uploading = true;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("result", result);
                // An answer that does not parse leaves picPath null, and so does one without msg;
                // the next click then uploads again.
                ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                if (entity != null) {
                    picPath = entity.getMsg();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // picPath stays null here, and the user recovers by tapping the button, which
                // starts a new upload.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap during the upload shows only the wait toast. A tap after a failed upload starts a
        // new one and shows the same toast.
        if (picPath == null) {
            if (!uploading) {
                uploadPic();
            }
            Toast.makeText(this, "照片上传中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if ("1".equals(type)) {
            intent = new Intent(this, IndependentTestActivity.class);
            intent.putExtra("from", "Independent");
        } else {
            intent = new Intent(this, OnlineExerciseActivity.class);
            intent.putExtra("title", "在线练习");
        }
        // Both the server path and the local path go on to the next screen, as picPath and
        // imgPath.
        intent.putExtra("picPath", picPath);
        intent.putExtra("imgPath", imgPath);
        startActivity(intent);
        // Finishing here means that going back from the exam skips this photo screen.
        finish();
    }
}
