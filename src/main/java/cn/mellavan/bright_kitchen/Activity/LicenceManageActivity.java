/*
 * Lets the user attach two licence photos, view each one full screen, and pick two dates into text
 * fields. Tapping either photo area asks for camera permission, records in imgTag which slot is
 * being filled, and opens an image picker. The picker's result returns through onActivityResult
 * with request code 200. There each picked image is shrunk, saved as a new file and passed to
 * addPicView, which shows it, remembers its local path and uploads it. The upload callback then
 * stores the returned text as that slot's URL. imgTag carries the slot from the click to the later
 * result, so it must be set before the picker opens.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LicenceManageActivity extends CustomActivity {

    @BindView(R.id.img_jyzz)
    ImageView jyzz;

    @BindView(R.id.licence_tv)
    TextView licence_tv;

    @BindView(R.id.business_tv)
    TextView business_tv;

    @BindView(R.id.img_xkz)
    ImageView xkz;

    @BindView(R.id.status_tv)
    TextView status_tv;

    /**
     * One dialog is shared by every upload. It is built non-cancelable, so only the upload
     * callbacks close it.
     */
    private ProgressDialog progressDialog;
    /**
     * A value of 1 selects the jyzz slot in addPicView. Any other value, including the initial 0,
     * selects the xkz slot.
     */
    private int imgTag;
    /**
     * In each of these two declarations only the path gets the empty-string initializer, so the
     * URL fields start as null. The path is the locally saved file; the URL is the text the upload
     * returned.
     */
    private String jyzzUrl,jyzzPath = "";
    private String xkzUrl,xkzPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_licence_manage);
        ButterKnife.bind(this);

        // The dialog must exist before any upload, since uploadPic only changes its message and
        // shows it.
        setProgressDialog();
        getLicenseData();

    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }

    private void getLicenseData(){

    }

    @OnClick({R.id.ll_layout_jyzz,R.id.big_2,R.id.business_iv,R.id.ll_layout_xkz,R.id.big_1,R.id.licence_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_layout_xkz:
                // Nothing happens if camera permission is denied. On grant, the slot is marked
                // before the picker starts, because onActivityResult relies on that mark.
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        imgTag =2;
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
                break;

            case R.id.big_1:
                // Opens the saved local file, not the uploaded URL, in landscape. The path stays
                // empty until a picture has been added to this slot.
                Intent intent1 = new Intent(this,LicenseActivity.class);
                intent1.putExtra("url",xkzPath);
                intent1.putExtra("landscape",true);
                startActivity(intent1);
                break;

            case R.id.licence_iv:
                // The helper writes the picked date into licence_tv; business_iv below does the
                // same for business_tv.
                UIHelper.showDatePicerDialog(this, licence_tv);
                break;

            case R.id.ll_layout_jyzz:
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        imgTag =1;
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
                break;

            case R.id.big_2:
                Intent intent2 = new Intent(this,LicenseActivity.class);
                intent2.putExtra("url",jyzzPath);
                intent2.putExtra("landscape",true);
                startActivity(intent2);
                break;

            case R.id.business_iv:
                UIHelper.showDatePicerDialog(this, business_tv);
                break;
        }
    }

    /**
     * 拍照获取图片
     */
    private void choseItemsByPic() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);

        // 是否显示拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // onActivityResult matches request code 200 to recognise this picker's reply.
        startActivityForResult(intent, 200);

    }

    /**
     * 图片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();

            // Each picked file is scaled with 480 by 800 passed as the size bounds, saved under
            // the shared resources directory, and the new path is added to small.
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The file name joins a timestamp with one-second resolution and the loop index.
                // Images saved within the same second therefore still differ: the same stamp
                // followed by 0.jpg and then 1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this,photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every saved image goes to the single slot chosen by imgTag. If several are picked,
            // each is shown and uploaded in turn, and the last path ends up in jyzzPath or
            // xkzPath.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * 添加图片
     */
    private void addPicView(String path){

        // The ImageView is loaded from the local file right away; the upload's outcome only
        // affects the URL field.
        if (imgTag == 1){
            Glide.with(this).load(path).into(jyzz);
            uploadPic(1,path);
            jyzzPath = path;
        }else {
            Glide.with(this).load(path).into(xkz);
            uploadPic(2,path);
            xkzPath = path;
        }

    }

    /**
     * 上传图片
     */
    private void uploadPic(final int type, String path) {
        final String url = SystemConfig.URL.webuploader;
        LogUtil.e("url",url);
        // The shared dialog is reused with an upload message. It is closed in onSuccess before the
        // reply is parsed, and in onError.
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // The file is sent as a multipart part named file_upload, posted through xUtils to the
        // configured upload endpoint.
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if(imageUploadEntity !=null){
                        // A reply with a non-empty msg becomes the slot's URL. An empty msg leaves
                        // the previous URL untouched, while a reply that parses to null resets the
                        // URL to an empty string.
                        if(imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1){
                                jyzzUrl = imageUploadEntity.getMsg();
                            }else {
                                xkzUrl = imageUploadEntity.getMsg();
                            }
                        }
                    }else {

                        if (type == 1){
                            jyzzUrl = "";
                        }else {
                            xkzUrl = "";
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the URL field keeps its earlier value.
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 请求异常后的回调方法
                LogUtil.e("HTTPERROR",ex.toString());
                // On a network error the URL is left as it was and the user sees a short toast.
                Toast.makeText(getApplicationContext(), "网络不给力",Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // 完成后执行的方法（无论成功或失败）
            }
        });
    }

}
