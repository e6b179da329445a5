/*
 * Uploads two local photos one after the other, then posts them with a remark as one
 * self-examination record. The submit button clears uploaded and starts upload with the selfie
 * path. Each successful upload appends the returned server path, and the list size decides the
 * next step. This keeps the selfie at index 0 and the place photo at index 1 when submit reads
 * them. The loading dialog opened on the button press is closed only by an upload error or by the
 * post's own callbacks.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Writes one self-examination post of a task: the selfie ("self") and the photo of the checked
 * place ("background") taken before are uploaded, then posted with the remark to the task's
 * "svrcode".
 */
public class CompanySelfAddActivity2 extends CustomActivity {

    /**
     * Local file paths from the intent extras, used both for the 150 by 150 thumbnails and as the
     * files uploaded.
     */
    private String self;
    private String background;
    private EditText remarkEdt;
    /**
     * Server paths of the uploads, in the order they finished during one submit run.
     */
    private final List<String> uploaded = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_add);
        self = getIntent().getStringExtra("self");
        background = getIntent().getStringExtra("background");
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("企业自查");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.company_self_add_content)).setText(getIntent().getStringExtra("content"));
        ((ImageView) findViewById(R.id.company_self_add_self)).setImageBitmap(ImageUtil.getSmallBitmap(self, 150, 150));
        ((ImageView) findViewById(R.id.company_self_add_bg)).setImageBitmap(ImageUtil.getSmallBitmap(background, 150, 150));
        remarkEdt = (EditText) findViewById(R.id.company_self_add_remark);
        findViewById(R.id.company_self_add_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingUtils.newInstance(CompanySelfAddActivity2.this, false);
                // Clearing first makes a retry after a failed upload start over with the selfie. A
                // leftover path would shift the indices, and submit would pair the wrong photos.
                uploaded.clear();
                upload(self);
            }
        });
    }

    /**
     * Uploads the selfie, then the place photo; when both have a server path the post is sent.
     */
    private void upload(String path) {
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                // A response without a usable msg counts as a failed upload and stops the chain
                // before anything is added.
                if (entity == null || entity.getMsg() == null || entity.getMsg().length() == 0) {
                    onError(null, false);
                    return;
                }
                uploaded.add(entity.getMsg());
                // The list size tells which upload just ended. The first callback adds the selfie
                // path, the size is 1, and the place photo is uploaded. The second adds its path,
                // the size is 2, and submit runs.
                if (uploaded.size() == 1) {
                    upload(background);
                } else {
                    submit();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LoadingUtils.hideDialog();
                Toast.makeText(CompanySelfAddActivity2.this, "图片上传失败", Toast.LENGTH_SHORT).show();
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
     * Reached only after both uploads. svrcode and name are read from the intent here, and the two
     * picture parameters take the server paths by upload order.
     */
    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.put("svrcode", getIntent().getStringExtra("svrcode"));
        params.put("name", getIntent().getStringExtra("name"));
        params.put("selfpic", uploaded.get(0));
        params.put("bgpic", uploaded.get(1));
        params.put("remark", remarkEdt.getText().toString());
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.COMPANY_SELF_POST_ADD, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String result, BaseEntity entity) {
                LoadingUtils.hideDialog();
                // On success the screen closes. On a refusal the server's errMessage is shown and
                // the remark stays; another press uploads both photos again.
                if (entity.isTerminalExistFlag()) {
                    Toast.makeText(CompanySelfAddActivity2.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(CompanySelfAddActivity2.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
                Toast.makeText(CompanySelfAddActivity2.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
