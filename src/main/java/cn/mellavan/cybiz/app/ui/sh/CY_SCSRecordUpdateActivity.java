/*
 * Edits an existing producer record: it loads the record named by the "id" intent extra, fills the
 * form, lets the user change text, expiry dates and licence photos, and then posts the whole form
 * back. Loading runs getData, whose success parses an SC_SCSRecordEntity and hands it to bindView;
 * saving runs addData after a chain of checks. Photos go from the picker through onActivityResult,
 * which shrinks and saves copies, to addPicView, which shows a preview and calls uploadPic. The
 * server paths that uploadPic stores in buspicpath, licpicpath and scmxpath are what addData
 * submits. The click listeners must set imgTag and choseTag before the picker or date dialog
 * returns, and every request reuses one ProgressDialog.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.PicUploadImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 生产商备案信息修改
 */
public class CY_SCSRecordUpdateActivity extends CustomActivity {
    /**
     * titleBar 主标题
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;

    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;

    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;

    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;

    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;

    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;

    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;

    /**
     * A TextView, not an EditText: the business licence expiry is picked through the date dialog
     * rather than typed.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;

    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;

    /**
     * The production licence expiry label, also filled only by the date dialog or by bindView.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * Filled from the loaded record's regno and overwritten by any broadcast scan result.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;
    @ViewInject(R.id.food_sc_scs_scmx)
    private ImageView food_sc_scs_scmx;

    @ViewInject(R.id.scs_scmxb_layout)
    private LinearLayout scs_scmxb_layout;

    @ViewInject(R.id.scs_jyfw_layout)
    private LinearLayout scs_jyfw_layout;

    /**
     * One dialog serves both expiry labels; choseTag tells its confirm listener which label and
     * time field to update.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * 日期
     */
    private String mNowDay;
    /**
     * time_jyzz and time_scxk hold the expiry strings sent as buslicexpiry and liclicexpiry. They
     * start empty, take the raw loaded values in bindView, and are replaced only by a picker date
     * that passes the today check.
     */
    private String time_jyzz = "";
    private String time_scxk = "";
    /**
     * Set by showDateClickListener: 0 targets edt_8 and time_jyzz, and any other value targets
     * edt_10 and time_scxk.
     */
    private int choseTag = 0;
    /**
     * Slot for the next picked image: 1 business licence, 2 production licence, 3 production
     * detail table; the default of 1 applies if no slot was clicked.
     */
    private int imgTag = 1;


    private ProgressDialog progressDialog;
    private Intent intent;

    /**
     * Local paths of the compressed copies; they are used only to start uploads and are never
     * submitted.
     */
    private String imgYYZZ = "";
    private String imgJYXKZ = "";
    private String imgScmx = "";

    /**
     * Server-side picture paths that addData submits; an empty string means no picture for that
     * slot.
     */
    private String buspicpath = "";
    private String licpicpath = "";
    private String scmxpath = "";
    /**
     * Read from the launching intent; both the detail load and the update request send it.
     */
    private String id = "";

    /**
     * Set only by getData's success callback, right before bindView reads it.
     */
    private SC_SCSRecordEntity scsRecordEntity;


    /**
     * 这里是扫码的广播
     */
    private CodeReceiver codeReceiver;

    /**
     * imgOption
     */
    org.xutils.image.ImageOptions options = new org.xutils.image.ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();


    /**
     * Registers the scan receiver here so that onDestroy has a matching registration to remove.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_scs_record);

        //注册扫码广播
        codeIF();
        this.initView();
    }


    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("生产商备案");
        //获得当前日期
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");

        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // Opens the picker on the current date.
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        // The neutral button acts as confirm and runs the validation listener; the negative one
        // only dismisses.
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        food_sc_scs_scmx.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);

        // The scan icon starts hidden, so its listener runs only if something makes it visible.
        app_common_img_qr.setVisibility(View.GONE);

        // Applies StringTool's input restriction to the free-text fields; edt_5 and edt_6 are left
        // unfiltered.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);

        // The load is asynchronous, so the label update and environment check below run before the
        // record arrives, and the form fills later in the callback.
        getData();
        StringTool.updateLabelTextView(this,new int[]{R.id.tv_jydz,R.id.scs_qymc_tv,R.id.scs_fzr_tv,R.id.scs_yyzzh_tv
                ,R.id.scs_scyyzz_tv,R.id.scs_yxq1_tv,R.id.scs_scxkz_tv,R.id.scs_xkbh_tv,R.id.scs_yxq2_tv,R.id.scs_lxdh_tv});

        // Environments 6 and 8 show the detail table and scope sections; addData also requires an
        // uploaded detail table only in these two environments.
        if (SystemConfig.EVN==6||SystemConfig.EVN==8){
            scs_scmxb_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Called only from getData's success callback, so any null entity, list object or data list
     * throws there and is caught and logged, leaving the form partly filled.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {

        // Both the scan field and edt_3 receive regno; edt_3 is the one validated and submitted.
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_edt_6.setText(scsRecordEntity.getListObject().getOpscope());

        // The HTTP0-prefixed value is what addData sends as enterdetail unless a new detail-table
        // upload replaces it.
        scmxpath = SystemConfig.HTTP0+ StringTool.transPicpath(scsRecordEntity.getListObject().getEnterdetail());
        x.image().bind(food_sc_scs_scmx, scmxpath, options);


        // Each licence entry is routed by lictype: "1" fills the production licence slot and "5"
        // fills the business licence slot. Other types are skipped, and a later entry of the same
        // type overwrites an earlier one.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {

            if (scsRecordEntity.getData().get(i).getLictype().equals("1")) {
                licpicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                LogUtil.e("pic", licpicpath);
                // The label shows the cutTime form while time_scxk keeps the raw string, so an
                // untouched date is submitted exactly as the server sent it.
                food_sc_scs_record_edt_10.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                // The preview binds the raw picpath, but licpicpath keeps the updatePicPath
                // result, which is what gets submitted.
                x.image().bind(food_sc_scs_record_scxk, scsRecordEntity.getData().get(i).getPicpath(), options);
                time_scxk = scsRecordEntity.getData().get(i).getLicexpiry();

            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {

                // The same split as above: buspicpath stores the converted path, while the preview
                // and time_jyzz use the raw values.
                buspicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                LogUtil.e("pic", buspicpath);
                food_sc_scs_record_edt_8.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                x.image().bind(food_sc_scs_record_jyzz, scsRecordEntity.getData().get(i).getPicpath(), options);
                time_jyzz = scsRecordEntity.getData().get(i).getLicexpiry();

            }


        }


    }


    /**
     * Only forwards to showImage; the slot was already chosen through imgTag by the caller.
     */
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 is the value onActivityResult checks, so the two must change together.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }


    /**
     * Created once and reused by the load, upload and submit requests; each request overwrites the
     * message before showing it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }


    /**
     * 上传图片
     */
    private void uploadPic(int type, String path) {
        // Sends the file as multipart field "file_upload". type 1, 2 and 3 write buspicpath,
        // licpicpath and scmxpath respectively.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                // On network error the slot's path is left unchanged, so the previous server path
                // stays even though the preview already shows the new local image.
                Toast.makeText(CY_SCSRecordUpdateActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            // A non-null response with a non-empty msg stores msg as the slot's server path. A
            // non-empty-free msg leaves the old path. A null result or a parse exception clears
            // the slot, so the next submit sends an empty path for it.
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
                ImageUploadEntity scanValue;
                try {
                    scanValue = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (scanValue != null) {
                        if (scanValue.getMsg().length() > 0) {
                            if (type == 1) {
                                buspicpath = scanValue.getMsg();
                            } else if (type == 2) {
                                licpicpath = scanValue.getMsg();
                            } else if (type == 3) {
                                scmxpath = scanValue.getMsg();
                            }

                        }
                    } else {
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(CY_SCSRecordUpdateActivity.this.getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 清空 type 对应图片的服务器路径
     */
    private void clearPicPath(int type) {
        // Any type other than 1 to 3 changes nothing.
        if (type == 1) {
            buspicpath = "";
        } else if (type == 2) {
            licpicpath = "";
        } else if (type == 3) {
            scmxpath = "";
        }
    }


    /**
     * The checks run in order and only the first failure shows its toast. For example, an empty
     * company name plus a bad phone number reports only the name. edt_6 and edt_9 are never
     * checked.
     */
    private void addData() {
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "企业名称不能为空", Toast.LENGTH_SHORT).show();

        } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
            Toast.makeText(this, "负责人不能为空", Toast.LENGTH_SHORT).show();

        } else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();

        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();

        } else {
            // The phone check returns early; the branches above end the method by falling through.
            if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Blocks submission without a detail-table path, but only in environments 6 and 8.
            if ((SystemConfig.EVN == 6 || SystemConfig.EVN == 8) && scmxpath.equals("")) {
                Toast.makeText(getApplicationContext(), "请上传生产明细表", Toast.LENGTH_SHORT).show();
            }else {

                String url = SystemConfig.URL.CY_GetUpdateManinfo;
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("id", id);
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
                params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
                params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
                params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
                params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
                params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());
                // The expiry dates come from the time fields, not the label text, so a rejected
                // picker choice never reaches the server.
                params.addBodyParameter("buslicexpiry", time_jyzz);
                params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
                params.addBodyParameter("liclicexpiry", time_scxk);
                // These are the server paths from bindView or from the latest successful upload,
                // not the local picker files.
                params.addBodyParameter("buspicpath", buspicpath);
                params.addBodyParameter("licpicpath", licpicpath);
                params.addBodyParameter("enterdetail", scmxpath);

                LogUtil.e("params", params.toString());
                LogUtil.e("url", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();

                x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(CY_SCSRecordUpdateActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                        CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);

                        // The dialog is cancelled before parsing, so a parse failure below leaves
                        // no dialog open.
                        CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
                        BaseEntity scanValue;
                        try {
                            scanValue = JSONHelper.getObject(result, BaseEntity.class);
                            // isTerminalExistFlag true counts as success: the server message is
                            // shown and the screen closes. false keeps the form open with the
                            // message.
                            if (scanValue.isTerminalExistFlag()) {
                                Toast.makeText(CY_SCSRecordUpdateActivity.this.getApplicationContext(), scanValue.getErrMessage(), Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(CY_SCSRecordUpdateActivity.this.getApplicationContext(), scanValue.getErrMessage(), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            // A parse failure is only logged; the user sees no toast.
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                        }

                    }
                });
            }
        }
    }

    /**
     * 设置选择的图片
     */
    private void addPicView(String path) {
        // The preview binds the local file URI at once, before the upload finishes; only a
        // successful upload changes the submitted path.
        if (imgTag == 1) {
            imgYYZZ = path;
            x.image().bind(food_sc_scs_record_jyzz, new File(path).toURI().toString());
            uploadPic(1, imgYYZZ);
        } else if (imgTag == 2) {
            imgJYXKZ = path;
            x.image().bind(food_sc_scs_record_scxk, new File(path).toURI().toString());
            uploadPic(2, imgJYXKZ);
        }else if(imgTag==3){
            imgScmx=path;
            x.image().bind(food_sc_scs_scmx, new File(path).toURI().toString());
            uploadPic(3, imgScmx);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of request 200 with RESULT_OK are handled; cancelling the picker leaves
        // every slot as it was.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                // Each picked image is shrunk through getSmallBitmap with 480 by 800 and saved as
                // a new file under FILERESOURCES.
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                // The name is a yyyyMMddHHmmss timestamp followed by the loop index, so images 0
                // and 1 saved in the same second get different names ending in 0.jpg and 1.jpg.
                String fileName = sdf.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            // Every saved copy goes to addPicView with the current imgTag, and each one starts its
            // own upload for that slot.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }

        }
    }

    /**
     * 扫描监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        // Reacts only to the Enter key. Fewer than 2 characters gives a warning; otherwise the
        // keyboard is hidden. Returning false lets the field handle the key as usual.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_SCSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the token of the view that currently has focus to close the keyboard.
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
            return false;
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The clicked label picks the target. An unmatched id leaves choseTag at its last
            // value, and the dialog still opens.
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;

            }
            datePickerDialog.show();
        }
    };
    /**
     * 设置日期
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The chosen date is stored into the time field only after validation, so a rejected
            // past date leaves the value that will be submitted as the label shows it.
            if (choseTag == 0) {
                // Formatted as yyyy-MM-dd to match mNowDay, which dateDiff is given together with
                // that pattern.
                String date = datePickerDialog.getFormattedDate(new
                        SimpleDateFormat("yyyy-MM-dd"));
                // A negative day difference from today rejects the date. The return skips dismiss,
                // so the dialog stays open for another choice.
                if (TimeTools.dateDiff(mNowDay, date, "yyyy-MM-dd", "day") < 0) {
                    Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                time_jyzz = date;
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else {
                // The same rule as the branch above, applied to the production licence expiry.
                String date = datePickerDialog.getFormattedDate(new
                        SimpleDateFormat("yyyy-MM-dd"));
                if (TimeTools.dateDiff(mNowDay, date, "yyyy-MM-dd", "day") < 0) {
                    Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                time_scxk = date;
                food_sc_scs_record_edt_10.setText(time_scxk);
            }
            // Reached only after a date was accepted and stored.
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The camera permission must be granted before the capture screen opens; a denial does
            // nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_SCSRecordUpdateActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }
    };
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * Setting imgTag before opening the picker is what later routes the result to the right
     * preview and upload slot.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_scs_record_layout_jyzz:
                    imgTag = 1;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_scxk:
                    imgTag = 2;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_scmx:
                    imgTag = 3;
                    choseItemsByPic();
                    break;
            }
        }
    };


    ///////////////////////////////////////////////
    //实现扫码广播//
    private void codeIF() {
        // Listens only for the "cn.mellavan.scbiz.qrcode" action; the matching unregister is in
        // onDestroy.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only that action is handled, and its "result" extra replaces the scan field text.
            // edt_3, the submitted regno, is not touched.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);

            }
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the error is caught and super.onDestroy still runs.
        try {
            unregisterReceiver(codeReceiver); //关闭广播
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Cancels the shared dialog and logs the returned JSON.
     */
    private PicUploadImp picUploadImp = new PicUploadImp() {
        @Override
        public void getPicJson(String json) {
            CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
            LogUtil.e("json", json);
        }
    };

    /**
     * Sends the stored userid and userkey from shared preferences along with the record id; the
     * same credentials go with the update in addData.
     */
    private void getData() {
        String url = SystemConfig.URL.CY_getReEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(CY_SCSRecordUpdateActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // The dialog closes before parsing, so it is gone even if the parse or binding
                // fails below.
                CY_SCSRecordUpdateActivity.this.progressDialog.cancel();
                try {
                    // Parsing and binding share one try, so a failure in either is only logged and
                    // the form keeps whatever was already filled.
                    scsRecordEntity = JSONHelper.getObject(result,
                            SC_SCSRecordEntity.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

}
