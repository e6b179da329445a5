/*
 * Runs a form screen that collects a company's name, responsible person, credit code, address,
 * phone, scope, and two licence images with their expiry dates, then checks them and posts them to
 * a save endpoint. The fields can be typed in, filled from a server lookup by credit code, or
 * filled by running OCR on a photographed business licence. Gallery images are shrunk, shown and
 * uploaded straight away, and the paths the server returns are kept in fields that the final
 * submit sends. SystemConfig.EVN decides the title, which sections are visible and which checks
 * apply. All three network calls share one progress dialog.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.FileUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.widget.custom.checkbox.SmoothCheckBox;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.RecordInfoEntity;
import cn.mellavan.ningxia.bean.EnterDetailBean;
import cn.mellavan.ocr.OCRRecogResultBean;
import cn.mellavan.ocr.OCRutils;
import cn.mellavan.ocr.RecognizeService;
import cn.mellavan.scbiz.app.ui.R;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_SCSRecordActivity extends CustomActivity {

    /**
     * Set in onCreate before any helper runs, because the OCR token init and checkTokenStatus both
     * read it.
     */
    private Context mContext;
    private android.app.ProgressDialog progressDialog;
    private LT_SCSRecordEntity scsRecordEntity;
    private AlertDialog.Builder scsTypeDialog;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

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
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    @ViewInject(R.id.scs_xkz_layout)
    private LinearLayout scs_xkz_layout;
    @ViewInject(R.id.scs_yyzz_layout)
    private LinearLayout scs_yyzz_layout;

    private DatePickerDialog datePickerDialog;

    /**
     * Expiry dates in yyyy-MM-dd form, and these are what addData submits. They are written by the
     * date picker or by initEnter, never read back from the TextViews.
     */
    private String time_jyzz = "";
    private String time_scxk = "";
    /**
     * Read by dateSelectClickListener to decide which expiry field the single shared date picker
     * writes to.
     */
    private int choseTag = 0;//0:经营执照，1:生产许可
    /**
     * Set by choserImgClickListener before the gallery opens, and read later in addPicView once
     * the result comes back.
     */
    private int imgTag = 1;//1：营业执照，2：许可证

    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;//搜索关键字

    /**
     * Local file paths of the shrunk copies that are shown and uploaded. They are distinct from
     * buspicpath and licpicpath, which hold the server-side paths.
     */
    private String imgYYZZ = "";
    private String imgJYXKZ = "";

    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;

    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;
    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    private ImageInfoGridAdapter picAdapter;

    /**
     * Server paths for the business and licence images. They are filled by uploadPic or initEnter
     * and cleared by clearPicPath, and addData requires both to be non-empty outside EVN 3, 4 and
     * 5.
     */
    private String buspicpath = "";
    private String licpicpath = "";

    @ViewInject(R.id.scs_type_edt)
    private TextView scs_type_edt;

    @ViewInject(R.id.scs_type_tv)
    private TextView scs_type_tv;
    @ViewInject(R.id.scs_type_layout)
    private LinearLayout scs_type_layout;
    @ViewInject(R.id.scs_jyfw_layout)
    private LinearLayout scs_jyfw_layout;
    @ViewInject(R.id.tv_jydz)
    private TextView tv_jydz;

    @ViewInject(R.id.sync_layout)
    private LinearLayout sync_layout;

    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;


    private Intent intent;
    private String id = "";
    private ArrayList<String> imgPathList;
    private final int MAX_SELECT_IMG = 30;

    private CodeReceiver codeReceiver;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox;

    @ViewInject(R.id.tv_btn_code_ocr)
    private ImageView tv_btn_code_ocr;
    /**
     * If the OCR token flag is false, it starts token initialisation and then returns the flag as
     * it stands after that call. The camera therefore opens only when the flag reads true.
     */
    private boolean checkTokenStatus() {
        if (!SystemConfig.OCR_TOKEN) {
            OCRutils.initAccessTokenWithAkSk(mContext);
        }
        return SystemConfig.OCR_TOKEN;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because x.view().inject resolves every
        // @ViewInject field against it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_record);
        mContext = LT_SCSRecordActivity.this;
        OCRutils.initAccessTokenWithAkSk(mContext);
        // The receiver is registered here and unregistered in onDestroy. That is why onDestroy
        // wraps unregisterReceiver in a try.
        codeIF();
        initView();
    }

    private void initView() {
        // Must run first, because until it does every @ViewInject field is null and the branches
        // below would throw.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // The EVN branches set the title and decide whether the sync row and the lookup button
        // show. Only EVN 3 pre-checks the supplier checkbox, and unmatched values leave the lookup
        // button at its layout default.
        if (SystemConfig.EVN == 3) {
            ccwb_common_title_bar_tv_title.setText("首站企业备案");
            sync_layout.setVisibility(View.GONE);
            food_login_checkbox.setChecked(true);
            tv_btn_get_code.setVisibility(View.VISIBLE);
        } else if (SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            ccwb_common_title_bar_tv_title.setText("首站企业备案");
            sync_layout.setVisibility(View.VISIBLE);
            tv_btn_get_code.setVisibility(View.VISIBLE);
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            ccwb_common_title_bar_tv_title.setText("生产商备案");
            sync_layout.setVisibility(View.VISIBLE);
            tv_btn_get_code.setVisibility(View.VISIBLE);
            scs_type_tv.setText("生产商类型");
        } else {
            ccwb_common_title_bar_tv_title.setText("生产商备案");
        }
        // One picker serves both expiry fields. It opens on today's date within the range set by
        // dateRange, and its confirm button is the neutral action handled by
        // dateSelectClickListener.
        Calendar cal = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900,
                30, 12, 2050);
        datePickerDialog.date(cal.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        scs_type_edt.setOnClickListener(showSPTypeClickListener);
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData();
            }
        });
        app_common_img_qr.setVisibility(View.GONE);
        // The type dialog is built once here and only shown later by showSPTypeClickListener.
        bindScsType();
        // EVN 3, 4 and 5 show the type and scope rows and hide both licence-image sections, which
        // matches addData skipping the image, date and licence checks for those values. EVN 1, 6
        // and 8 keep the image sections and add the type label to the updated labels.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            scs_type_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            scs_yyzz_layout.setVisibility(View.GONE);
            scs_xkz_layout.setVisibility(View.GONE);
            int[] tvids = {R.id.tv_jydz, R.id.scs_qymc_tv, R.id.scs_fzr_tv,
                    R.id.scs_yyzz_tv, R.id.scs_type_tv
            };
            StringTool.updateLabelTextView(this, tvids);
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            scs_type_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            int[] tvids = {R.id.tv_jydz, R.id.scs_qymc_tv, R.id.scs_fzr_tv,
                    R.id.scs_yyzz_tv, R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv, R.id.scs_scxkz_tv,
                    R.id.scs_xkbh_tv, R.id.scs_yxq2_tv, R.id.scs_type_tv
            };
            StringTool.updateLabelTextView(this, tvids);
        } else {
            int[] tvids = {R.id.tv_jydz, R.id.scs_qymc_tv, R.id.scs_fzr_tv,
                    R.id.scs_yyzz_tv, R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv, R.id.scs_scxkz_tv,
                    R.id.scs_xkbh_tv, R.id.scs_yxq2_tv
            };
            StringTool.updateLabelTextView(this, tvids);
        }
        tv_btn_code_ocr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTokenStatus()) {
                    // Request code 123 pairs with the branch in onActivityResult. That branch
                    // reads the image back from the same FileUtils.getSaveFile path given here as
                    // the camera output.
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtils.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, "general");
                    startActivityForResult(intent, 123);
                }
            }
        });

    }
    /**
     * Looks up a company by the credit code in edt_3 and fills the form from the reply. The code
     * is checked for being empty and for format before any request is sent.
     */
    private void getSyncEnterData() {
        if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
            return;
        } else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftInput(this);
        String url = SystemConfig.URL.QUERY_SYNC;
        // EVN 6 uses a different lookup endpoint and also handles the reply differently below.
        if (SystemConfig.EVN == 6) {
            url = SystemConfig.URL.CY_SEARCH_REGNO;
        }
        RequestParams params = new RequestParams(url);
        // The stored userkey goes out twice, once as the Authorization header and once as a body
        // field.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("enttype", "1");
        params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
        params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));
        LogUtil.e("params", params.toString());
        progressDialog.setMessage("正在查询，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                        EnterDetailBean baseEntity = JSONHelper.getObject(json, EnterDetailBean.class);
                        // The EVN 6 branch checks for a null parse result and reports errors in a
                        // dialog. The other branch dereferences baseEntity directly, so a null
                        // result throws inside the try and ends up in the catch below.
                        if (SystemConfig.EVN == 6) {
                            if (baseEntity == null) {
                                showCustomDialog(LT_SCSRecordActivity.this, "查询失败");
                            } else {
                                if (baseEntity.isTerminalExistFlag()) {
                                    if (baseEntity.getListObject() == null) {
                                        showCustomDialog(LT_SCSRecordActivity.this, baseEntity.getErrMessage());
                                    } else {
                                        initEnter(baseEntity.getListObject());
                                    }
                                } else {
                                    showCustomDialog(LT_SCSRecordActivity.this, baseEntity.getErrMessage());
                                }
                            }
                        } else {
                            // When the company is not found or the server flags a failure, EVN 1,
                            // 3 and 4 reveal the OCR button so the user can fill the form from a
                            // licence photo instead.
                            if (baseEntity.isTerminalExistFlag()) {
                                if (baseEntity.getListObject() == null) {
                                    Toast.makeText(LT_SCSRecordActivity.this, "未查询到企业", Toast.LENGTH_LONG).show();
                                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                        tv_btn_code_ocr.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    initEnter(baseEntity.getListObject());
                                }
                            } else {
                                Toast.makeText(LT_SCSRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                    tv_btn_code_ocr.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                } catch (Exception e) {
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                        tv_btn_code_ocr.setVisibility(View.VISIBLE);
                    }
                    showCustomDialog(LT_SCSRecordActivity.this, "查询失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // For EVN 6 a network error clears the six text fields. The failure dialog after
                // this if/else is shown in every case, so non-EVN-6 users get both a toast and the
                // dialog.
                if (SystemConfig.EVN == 6) {
                    initEnterCompany(null);
                } else {
                    Toast.makeText(LT_SCSRecordActivity.this, "查询失败", Toast.LENGTH_LONG).show();
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 1) {
                        tv_btn_code_ocr.setVisibility(View.VISIBLE);
                    }
                }
                showCustomDialog(LT_SCSRecordActivity.this, "查询失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Dismissal happens only here for this request, so the spinner closes on success,
                // error and cancel alike.
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Copies the looked-up manufacturer into the six text fields. The business and licence blocks
     * are optional, and each is applied only when present.
     */
    private void initEnter(EnterDetailBean.ListObjectBean enter) {
        food_sc_scs_record_edt_1.setText(enter.getManufacturer().getEntname());
        food_sc_scs_record_edt_2.setText(enter.getManufacturer().getFzr());
        food_sc_scs_record_edt_3.setText(enter.getManufacturer().getRegno());
        food_sc_scs_record_edt_4.setText(enter.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(enter.getManufacturer().getPhone());
        food_sc_scs_record_edt_6.setText(enter.getManufacturer().getOpscope());
        if (enter.getBus() != null) {
            // The stored path is passed through StringTool.updatePicPath before it is saved for
            // submission, while the preview binds the raw picpath as returned.
            buspicpath = StringTool.updatePicPath(enter.getBus().getPicpath());
            food_sc_scs_record_edt_8.setText(enter.getBus().getLicexpiry());
            if (!StringUtils.isEmpty(enter.getBus().getPicpath()))
                x.image().bind(food_sc_scs_record_jyzz, enter.getBus().getPicpath());
            // Setting the expiry variable here lets a looked-up date be submitted without the user
            // opening the picker.
            time_jyzz = enter.getBus().getLicexpiry();
        }
        if (enter.getLic() != null) {
            EnterDetailBean.CeEnterlicinfo lic = enter.getLic();
            licpicpath = StringTool.updatePicPath(lic.getPicpath());
            food_sc_scs_record_edt_9.setText(lic.getLicno());
            food_sc_scs_record_edt_10.setText(lic.getLicexpiry());
            if (!StringUtils.isEmpty(lic.getPicpath()))
                x.image().bind(food_sc_scs_record_scxk, lic.getPicpath());
            time_scxk = lic.getLicexpiry();
        }
    }
    /**
     * With null it clears all six text fields. With an entity it fills only the first four and
     * leaves phone and scope as they were.
     */
    private void initEnterCompany(RecordInfoEntity enter) {
        if (enter == null) {
            food_sc_scs_record_edt_1.setText("");
            food_sc_scs_record_edt_2.setText("");
            food_sc_scs_record_edt_3.setText("");
            food_sc_scs_record_edt_4.setText("");
            food_sc_scs_record_edt_5.setText("");
            food_sc_scs_record_edt_6.setText("");
        } else {
            food_sc_scs_record_edt_1.setText(enter.getEnter().getEntname());
            food_sc_scs_record_edt_2.setText(enter.getEnter().getFzr());
            food_sc_scs_record_edt_3.setText(enter.getEnter().getRegno());
            food_sc_scs_record_edt_4.setText(enter.getEnter().getAddr());
        }
    }
    /**
     * The tag becomes (which + 1) * 2, so the first item gives 2 and the second gives 4. addData
     * sends that tag as suptype. Index 0 is pre-checked in the list, but the tag is set only when
     * an item is actually clicked.
     */
    private void bindScsType() {
        final String[] types = new String[] {
                "国内生厂商",
                "国内代理生厂商（进口）"
        };
        scsTypeDialog = new AlertDialog.Builder(this);
        scsTypeDialog.setSingleChoiceItems(types, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                scs_type_edt.setText(types[which]);
                scs_type_edt.setTag((which + 1) * 2);//2:国内生产商，4:国内代理生产商（进口）
                // The address label follows the chosen type: the first type is labelled as a
                // production address and the second as a business address.
                if (which == 0) {
                    tv_jydz.setText("生产地址");
                } else {
                    tv_jydz.setText("经营地址");
                }
                dialog.cancel();
            }
        });
    }
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 pairs with the gallery branch in onActivityResult, which expects a
     * "select_result" string list in the reply.
     */
    private void showImage() {
        Intent intent = new Intent(LT_SCSRecordActivity.this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * A single cancelable spinner is reused by the lookup, the upload and the submit. Each caller
     * sets its own message before showing it.
     */
    private void setProgressDialog() {
        //设置ProgressDialog
        progressDialog = new android.app.ProgressDialog(LT_SCSRecordActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as multipart under "file_upload". type 1 stores the returned path in
     * buspicpath and any other value stores it in licpicpath.
     */
    private void uploadPic(final int type, String   path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                // This callback closes the dialog itself in onSuccess and onError, because its
                // onFinished is empty.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(json, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty message leaves the previous server path in place, while a null
                        // parse result clears it. A network error reaches onError and leaves the
                        // path unchanged too.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1) {
                                buspicpath = imageUploadEntity.getMsg();
                            } else {
                                licpicpath = imageUploadEntity.getMsg();
                            }
                        }
                    } else {
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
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

    /**
     * Clears the stored server path of the slot that type names.
     */
    private void clearPicPath(int type) {
        if (type == 1) {
            buspicpath = "";
        } else {
            licpicpath = "";
        }
    }

    /**
     * Returns true when the text is too long, after showing a toast. For example, a 51-character
     * value checked against 50 returns true with the toast "… 50 …".
     */
    private boolean lengthLimit(EditText editText, String tag, int len) {
        boolean lengthTag = false;
        if (editText.getText().toString().length() > len) {
            Toast.makeText(this, tag + "长度不能超过" + len + "字符",
                    Toast.LENGTH_SHORT).show();
            lengthTag = true;
        }
        return lengthTag;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. The
     * order is name, responsible person, credit code presence and format, address, and phone
     * format. After that, outside EVN 3, 4 and 5, it checks both image paths, both expiry fields
     * and the licence number.
     */
    private void addData() {
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入企业名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入负责人", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入统一信用代码", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入经营地址", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isLinkNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(this,
                    "格式不正确，请使用格式：13011111111或010-61111521",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (SystemConfig.EVN != 3 && SystemConfig.EVN != 4 && SystemConfig.EVN != 5) {
                if (buspicpath.length() == 0) {
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                // These checks read the TextViews, but what is submitted is time_jyzz and
                // time_scxk. The two stay in step because both the picker and initEnter set the
                // text and the variable together.
                if (food_sc_scs_record_edt_8.getText().toString().length() == 0) {
                    Toast.makeText(this, "请选择营业执照有效期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (licpicpath.length() == 0) {
                    Toast.makeText(this, "请上传许可证", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (food_sc_scs_record_edt_9.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入许可证编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (food_sc_scs_record_edt_10.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入许可证有效期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Short-circuit && means only the first over-long field shows a toast and stops the
            // submit. The later fields are not checked until it is fixed.
            if (!lengthLimit(food_sc_scs_record_edt_2, "负责人", 50)
                    && !lengthLimit(food_sc_scs_record_edt_3, "营业执照号", 50)
                    && !lengthLimit(food_sc_scs_record_edt_1, "企业名称", 256)
                    && !lengthLimit(food_sc_scs_record_edt_4, "经营地址", 200)
                    && !lengthLimit(food_sc_scs_record_edt_5, "联系电话", 32)
                    && !lengthLimit(food_sc_scs_record_edt_9, "许可编号", 50)) {
                String url = SystemConfig.URL.GetSaveManinfo;
                RequestParams params = new RequestParams(url);
                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                    params.addBodyParameter("plateform", "nx");
                }
                // Sends the tag set in bindScsType, 2 or 4, concatenated into a string.
                params.addBodyParameter("suptype", "" + scs_type_edt.getTag());
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
                params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
                params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
                params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
                params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
                params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());
                params.addBodyParameter("buslicexpiry", time_jyzz);
                params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
                params.addBodyParameter("liclicexpiry", time_scxk);
                params.addBodyParameter("buspicpath", buspicpath);
                params.addBodyParameter("licpicpath", licpicpath);
                // The supplier checkbox is sent as "1" or "0".
                params.addBodyParameter("issupplier", (food_login_checkbox.isChecked() ? "1" : "0"));
                LogUtil.e("params", params.toString());
                LogUtil.e("url", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.e("json", json);
                        progressDialog.cancel();
                        try {
                            BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                            // On a success flag the server message is shown and the screen closes.
                            // Otherwise the message is shown and the form stays open for
                            // correction.
                            if (baseEntity.isTerminalExistFlag()) {
                                Toast.makeText(LT_SCSRecordActivity.this, baseEntity.getErrMessage(),
                                        Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(LT_SCSRecordActivity.this, baseEntity.getErrMessage(),
                                        Toast.LENGTH_LONG).show();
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
        }

    }

    /**
     * Shows the local file as a preview in the slot chosen by imgTag, then uploads it. Slot 1 is
     * the business image and anything else is the licence image.
     */
    private void addPicView(String path) {
        if (imgTag == 1) {
            imgYYZZ = path;
            x.image().bind(food_sc_scs_record_jyzz,
                    new File(path).toURI().toString());
            uploadPic(1, imgYYZZ);
        } else {
            imgJYXKZ = path;
            x.image().bind(food_sc_scs_record_scxk,
                    new File(path).toURI().toString());
            uploadPic(2, imgJYXKZ);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OCR result from the camera started with code 123. The recognised business-licence fields
        // are copied in the order credit code, name, legal person, address, scope. If one is
        // missing the exception is caught, and the fields already set keep their new values.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            RecognizeService.recBusinessLicense(mContext,
                    FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            Log.i("json ocr", result);
                            try {
                            Gson gson = new Gson();
                            OCRRecogResultBean bean = gson.fromJson(result, OCRRecogResultBean.class);
                            food_sc_scs_record_edt_3.setText(bean.getWords_result().get社会信用代码().getWords());
                            food_sc_scs_record_edt_1.setText(bean.getWords_result().get单位名称().getWords());
                            food_sc_scs_record_edt_2.setText(bean.getWords_result().get法人().getWords());
                            food_sc_scs_record_edt_4.setText(bean.getWords_result().get地址().getWords());
                            food_sc_scs_record_edt_6.setText(bean.getWords_result().get经营范围().getWords());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        // 图库选择图片
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Each picked image is shrunk to fit 480×800 and saved under FILERESOURCES. The name
            // is a yyyyMMddHHmmss timestamp followed by the loop index, so two images in the same
            // second get different names, for example …0.jpg and …1.jpg.
            List<String> list = data.getStringArrayListExtra("select_result");
            List<String> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int video_thubnail_w = 480;
                int video_thubnail_h = 800;
                Bitmap smallBitmap = ImageUtil.getSmallBitmap(list.get(i), video_thubnail_w, video_thubnail_h);
                ImageUtil.savaImage(this, smallBitmap, strImgPath + fileName);
                newList.add(strImgPath + fileName);
            }
            if (newList.size() > 0) {
                // Every image in one batch goes to the same slot through imgTag. Each one starts
                // its own upload, and the stored server path is whichever response is handled
                // last.
                for (int j = 0; j < newList.size(); j++) {
                    addPicView(newList.get(j));
                }
            }
        }
    }

    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (scsTypeDialog != null) {
                scsTypeDialog.show();
            }

        }
    };

    /**
     * On Enter, a keyword under two characters gets a toast and a longer one hides the keyboard.
     * Returning false lets the key event continue to the EditText's normal handling.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.
                        getText().toString().length() < 2) {
                    Toast.makeText(LT_SCSRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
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

    /**
     * Records which expiry field was tapped before opening the shared picker, so
     * dateSelectClickListener knows where to write.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (choseTag == 0) {
                // Formats the picked date as yyyy-MM-dd and stores it in both the submitted
                // variable and the visible TextView.
                time_jyzz  = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else {
                time_scxk  = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_10.setText(time_scxk);
            }
            datePickerDialog.dismiss();
        }
    };


    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(LT_SCSRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * imgTag has to be set before choseItemsByPic, because the gallery result is routed by it
     * later in addPicView.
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
            }
        }
    };

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the try keeps onDestroy from failing on that path.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Releases the OCR SDK instance that was set up in onCreate through OCRutils.
        OCR.getInstance(this).release();
    }
    /**
     * The receiver listens only for the "cn.mellavan.scbiz.qrcode" action. codeReceiver is
     * unregistered in onDestroy.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Puts the "result" extra of a matching broadcast into the search keyword box.
     */
    private class CodeReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

}
