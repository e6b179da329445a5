/*
 * Shows and updates a shop's details for the signed-in user. Stored values (the empcode and
 * userregno keys, address, coordinates, picture path, last chosen type) fill the form from shared
 * preferences, and a server request loads the shop-type list that bindView matches against. The
 * user picks a type from a single-choice dialog, takes coordinates from MyMapActivity, and picks a
 * licence image that is downscaled, saved locally and uploaded, keeping the server's reply in
 * buspicpath. Submitting checks the type and address, posts a serialized CY_PostUintData, and on
 * success stores the coordinates and type in preferences before closing. Both the upload and the
 * submit requests use the one non-cancelable progressDialog.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PostUintData;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class InfoMaintainActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.info_sc_edt_1)
    private EditText infoScEdt1;
    @ViewInject(R.id.info_sc_edt_2)
    private EditText infoScEdt2;
    @ViewInject(R.id.info_sc_tv_1)
    private TextView infoScTv1;
    @ViewInject(R.id.info_sc_tv_2)
    private TextView infoScTv2;
    @ViewInject(R.id.info_sc_edt_4)
    private EditText infoScEdt4;
    @ViewInject(R.id.info_sc_edt_5)
    private EditText infoScEdt5;
    @ViewInject(R.id.pre_btn_add)
    private MaterialRippleLayout preBtnAdd;
    @ViewInject(R.id.info_sc_tv_3)
    private TextView infoScTv3;

    private Context mContext;

    @ViewInject(R.id.ll_path)
    private LinearLayout llPath;
    @ViewInject(R.id.img_path)
    private ImageView imgPath;
    /**
     * Holds either the file-name part of the stored picpath or the local path of the most recently
     * chosen image; the submit request sends buspicpath, not this.
     */
    private String imgYYZZ = "";
    /**
     * Identifier returned by the upload service; stays empty until an upload succeeds, so a submit
     * without a new image sends an empty picpath.
     */
    private String buspicpath = "";

    @ViewInject(R.id.tv_loca)
    private TextView tvLoca;

    /**
     * Last chosen type label and value, loaded from the dTypeName and dTypeValue preferences and
     * written back after a successful submit; bindView prefers them over the server-side match.
     */
    private String mTypeName = "";
    private String mTypeValue = "";

    /**
     * Null until the type request parses; until then the type dialog is shown without items.
     */
    private CY_DtypeResult dType;
    private AlertDialog.Builder spUnitDialog;

    /**
     * Index preselected in the type dialog: 0 by default, then the index bindView matched, then
     * the user's last choice.
     */
    private int selePostion = 0;

    private String mEntaddr;

    /**
     * Shared by the submit and upload requests; each success or error callback cancels it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_maintain);
        // Injection must come first because every init method below dereferences @ViewInject
        // fields, which are null before this call.
        x.view().inject(this);

        // Set before initData, which reads every preference through mContext.
        mContext = this;
        spUnitDialog = new AlertDialog.Builder(this);

        initTitleBar();
        setProgressDialog();
        initData();
        initView();
        initListener();
    }


    private void initView() {
        // Registration fields are shown read-only; only type, coordinates and image are meant to
        // change here.
        infoScEdt1.setEnabled(false);
        infoScEdt2.setEnabled(false);
    }


    private void initData() {
        String entname = SystemUtils.getSharedPreferences(mContext, "empcode");
        String regno = SystemUtils.getSharedPreferences(mContext, "userregno");
        String entlang = SystemUtils.getSharedPreferences(mContext, "entlang");
        String entlat = SystemUtils.getSharedPreferences(mContext, "entlat");
        mEntaddr = SystemUtils.getSharedPreferences(mContext, "entaddr");

        String picpath = SystemUtils.getSharedPreferences(mContext, "picpath");

        mTypeName = SystemUtils.getSharedPreferences(mContext, "dTypeName");
        mTypeValue = SystemUtils.getSharedPreferences(mContext, "dTypeValue");
        // The image is bound only when a picture path was stored, and imgYYZZ then keeps just its
        // file name.
        if (!StringTool.isEmpty(picpath)) {
            x.image().bind(imgPath, picpath);
            imgYYZZ = StringTool.getFileName(picpath);
        }

        infoScEdt1.setText(entname);
        infoScEdt2.setText(regno);
        infoScTv2.setText(mEntaddr);
        infoScEdt4.setText(entlang);
        infoScEdt5.setText(entlat);

        // Runs last; the type view is filled asynchronously by bindView once the response arrives.
        getDtypeData();
    }

    /**
     * 店铺类型视图绑定
     */
    private void bindView() {
        // Walks the type list comparing each dvalue with the shoptypname preference. On a match,
        // the text and tag come from that entry unless a locally saved type exists, in which case
        // mTypeName and mTypeValue are shown. Example: entries [A/"1", B/"2"], shoptypname "2", no
        // saved name gives text "B", tag "2" and selePostion 1. With no match, the view keeps its
        // layout text and selePostion stays 0.
        if (dType != null) {
            String[] type = new String[dType.getListObject().size()];
            String shoptypname = SystemUtils.getSharedPreferences(mContext, "shoptypname");
            for (int i = 0; i < dType.getListObject().size(); i++) {
                type[i] = dType.getListObject().get(i).getDname();

                if (shoptypname.equals(dType.getListObject().get(i).getDvalue())) {
                    if (StringTool.isEmpty(mTypeName)) {
                        infoScTv1.setText(dType.getListObject().get(i).getDname());
                        infoScTv1.setTag(dType.getListObject().get(i).getDvalue());
                    } else {
                        infoScTv1.setText(mTypeName);
                        infoScTv1.setTag(mTypeValue);
                    }
                    selePostion = i;
                }
            }
        }
    }


    /**
     * 获得店铺类型
     */
    private void getDtypeData() {
        String url = SystemConfig.URL.CY_GET_DTYPE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Asks the dictionary service for the SHOPTYPE entries; each carries a display name
        // (dname) and a stored value (dvalue).
        params.addBodyParameter("dtype", "SHOPTYPE");
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    dType = JSONHelper.getObject(result, CY_DtypeResult.class);

                    // An expired session opens the password login screen, shows a toast and exits
                    // through CustomApplication.manager.
                    if ("usertimeout".equals(dType.getErrMessage())) {
                        Intent intent = new Intent(InfoMaintainActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(InfoMaintainActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }

                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void initListener() {
        preBtnAdd.setOnClickListener(addClickListener);
        llPath.setOnClickListener(choserImgClickListener);

        infoScTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are rebuilt from dType on every click. A choice stores name and value,
                // sets the view's text and tag (the tag is what addData sends), closes the dialog
                // and remembers the index for the next opening.
                if (dType != null) {
                    String[] type = new String[dType.getListObject().size()];
                    for (int i = 0; i < dType.getListObject().size(); i++) {
                        type[i] = dType.getListObject().get(i).getDname();
                    }
                    spUnitDialog.setSingleChoiceItems(type, selePostion,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    mTypeName = dType.getListObject().get(which).getDname();
                                    mTypeValue = dType.getListObject().get(which).getDvalue();

                                    infoScTv1.setText(dType.getListObject().get(which)
                                            .getDname());
                                    infoScTv1.setTag(dType.getListObject()
                                            .get(which).getDvalue());

                                    dialog.cancel();
                                    selePostion = which;
                                }
                            });
                }

                // Called whether or not dType is loaded, so a click before the response shows a
                // builder with no items set.
                spUnitDialog.show();
            }
        });

        infoScTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScoreLists();
            }
        });

        tvLoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyMapActivity.class);
                // Request code 100 routes the map result to the coordinate branch of
                // onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
    }


    private void toScoreLists() {
        Intent intent = new Intent(mContext, ScoreDetailActivity.class);
        // The score screen is keyed by the stored registration number, not by anything on this
        // form.
        intent.putExtra("regno", SystemUtils.getSharedPreferences(mContext, "userregno"));
        startActivity(intent);
    }


    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 经营地址经纬度
            String lang = infoScEdt4.getText().toString();
            String late = infoScEdt5.getText().toString();

            String type = infoScTv1.getText().toString();
            String addr = infoScTv2.getText().toString();

            // Only the type and address texts are required; coordinates and the uploaded image are
            // not checked.
            if (StringTool.isEmpty(type)) {
                Toast.makeText(getApplicationContext(), "请选择店铺类型", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(addr)) {
                Toast.makeText(getApplicationContext(), "请选择经营地址", Toast.LENGTH_SHORT).show();
            } else {
                addData(lang, late);
            }
        }
    };


    /**
     * 信息维护
     */
    private void addData(final String lang, final String late) {
        String url = SystemConfig.URL.CY_INFO_MAINTAIN;
        String userId = SystemUtils.getSharedPreferences(mContext, "userid");

        CY_PostUintData bean = new CY_PostUintData();

        // userid must be a numeric string; Integer.valueOf throws before any request is sent
        // otherwise.
        bean.setUserid(Integer.valueOf(userId));// 用户id
        // Sends the tag (the dvalue), not the visible name; String.valueOf turns a missing tag
        // into "null".
        bean.setShoptye(String.valueOf(infoScTv1.getTag()));// 店铺类型
        bean.setLang(lang);// 经营地址经度
        bean.setLat(late);// 经营地址纬度
        bean.setPicpath(buspicpath);// 营业执照图片ID

        String preJson = JsonUtils.serialize(bean);
        RequestParams params = new RequestParams(url);
        // The whole bean travels as one JSON string field, alongside the session userkey.
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // isTerminalExistFlag is treated as success. The saved values are what
                    // initData and bindView read on the next opening; if no type was picked, empty
                    // strings are stored, and bindView then falls back to the server match.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        SystemUtils.setSharedPreferences(mContext, "entlang", lang);
                        SystemUtils.setSharedPreferences(mContext, "entlat", late);
                        SystemUtils.setSharedPreferences(mContext, "dTypeName", mTypeName);
                        SystemUtils.setSharedPreferences(mContext, "dTypeValue", mTypeValue);
                        finish();
                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            choseItemsByPic();
        }
    };

    /**
     * 图片上传选择点击事件
     */
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * 多图选择
     */
    private void showImage() {
        // 多图选择器
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // Request code 200 routes the chosen paths to the image branch of onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //图片上传
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // 获取选择的图片
            List<String> path = data.getStringArrayListExtra("select_result");
            // Each selected image is decoded through getSmallBitmap with a 480 by 800 bound and
            // saved under FILERESOURCES. Its name is a yyyyMMddHHmmss timestamp plus the loop
            // index and .jpg, so two images picked in the same second get different names ending
            // 0.jpg and 1.jpg.
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                //小路径
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                //小名称
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every saved copy goes to addPicView, which replaces the shown image and starts its
            // own upload. With several images, buspicpath ends up holding whichever upload
            // response arrives last.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }

        if(requestCode == 100 && resultCode == RESULT_OK){
            data.getStringExtra("address");
            String newlang = data.getStringExtra("newlang");
            String newlat = data.getStringExtra("newlat");
            // Both coordinates must be non-empty and parse to non-zero numbers; for example "0.0"
            // is rejected, leaving the previous values in the fields.
            if(!StringTool.isEmpty(newlang) && !StringTool.isEmpty(newlat) && Double.valueOf(newlang) != 0 && Double.valueOf(newlat) != 0 ){
                infoScEdt4.setText(newlang);
                infoScEdt5.setText(newlat);
            }
        }
    }


    /**
     * Shows the local file through a file URI and immediately uploads the same path.
     */
    private void addPicView(String path) {
        imgYYZZ = path;
        x.image().bind(imgPath, new File(path).toURI().toString());
        uploadPic(imgYYZZ);
    }


    /**
     * 图片上传
     *
     * @param url 本地图片路径
     */
    private void uploadPic(String url) {
        String wurl = SystemConfig.URL.webuploader;

        LogUtil.e("url", wurl);

        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(wurl);
        // Sends the file as a multipart part named file_upload.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(url));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                progressDialog.cancel();
                try {

                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A non-empty msg replaces buspicpath; an empty msg keeps the earlier value,
                    // while a null entity or a parse failure clears it.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        buspicpath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // The progress dialog is cancelled here as well, since the success branch that
                // normally does so does not run.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initTitleBar() {
        // Title comes from the str_maintain string resource.
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_maintain));
    }


    private void setProgressDialog() {
        // Built once in onCreate. It is non-cancelable, so the back key cannot dismiss it; only
        // the request callbacks close it, and each request sets its own message before showing it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }
}
