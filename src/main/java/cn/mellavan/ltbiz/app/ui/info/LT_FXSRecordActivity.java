/*
 * Records a distributor entry. Five tabs choose one of three form layouts. The user can fill the
 * company details by a server lookup or by OCR of a photographed licence, pick licence types,
 * expiry dates and images, and then post everything in one request. The tab click sets checkTag,
 * which decides the visible layout, the type lists the selector dialogs offer, and which field
 * group addData validates and sends. Lookup replies, OCR text, date picks and image uploads all
 * write into shared fields (time_jyzz, time_scxk, buspicpath, licpicpath and the two selector
 * tags), and addData reads them at submit time. One ProgressDialog is reused by every network
 * call, and each call sets its own message before showing it.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import cn.mellavan.common.util.FileUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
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
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_FXSRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    private Context mContext;
    /**
     * OCR camera button. The lookup's failure paths only ever make it visible, and only when
     * SystemConfig.EVN is 3 or 1. Its click opens the camera only when checkTokenStatus reports a
     * token.
     */
    @ViewInject(R.id.tv_btn_code_ocr)
    private ImageView tv_btn_code_ocr;
    /**
     * Lookup buttons for the three layouts. Each passes its own type (1, 2, 3) to
     * getSyncEnterData, which reads the number from food_sc_scs_record_edt_2,
     * food_sc_scs_record_edt_2_2 or food_sc_scs_record_edt_3_2 and fills the matching group
     * through initEnter.
     */
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;
    @ViewInject(R.id.tv_btn_get_code2)
    private TextView tv_btn_get_code2;
    @ViewInject(R.id.tv_btn_get_code3)
    private TextView tv_btn_get_code3;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Tapping this frame sets imgTag to 1, so the picked image is shown in food_sc_scs_record_jyzz
     * and its uploaded server path lands in buspicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;
    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;
    /**
     * Tapping this frame sets imgTag to 2, so the picked image is shown in food_sc_scs_record_scxk
     * and its uploaded server path lands in licpicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;
    /**
     * Sent as buslicexpiry. It is written by the date picker when choseTag is 0 and by initEnter
     * from the bus record, and stays empty until one of them runs.
     */
    private String time_jyzz = "";
    /**
     * Sent as licexpiry. It is written by the date picker when choseTag is 1 and by initEnter from
     * the lic record.
     */
    private String time_scxk = "";
    /**
     * Shows time_jyzz; tapping it opens the shared date picker with choseTag set to 0.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    /**
     * Shows time_scxk; tapping it opens the shared date picker with choseTag set to 1.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;
    /**
     * Licence type selector. Its text is the label and its tag the code string that addData sends
     * as lictype. Only showOtherType and initEnter write the tag, so it is null until one of them
     * runs.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;
    /**
     * Second type selector, limited by showOtherType2 to the codes 5, 11 and 12. addData sends its
     * tag as bustype only when checkTag is 5.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type_2)
    private TextView food_sc_scs_record_edt_other_type_2;
    /**
     * Form layouts. setView1 and setView2 show layout 1, setView3 and setView4 show layout 2, and
     * setView5 shows layout 3. Each setView call leaves exactly one of the three visible.
     */
    @ViewInject(R.id.food_sc_fxs_select_layout_1)
    private LinearLayout food_sc_fxs_select_layout_1;
    @ViewInject(R.id.food_sc_fxs_select_layout_2)
    private LinearLayout food_sc_fxs_select_layout_2;
    @ViewInject(R.id.food_sc_fxs_select_layout_3)
    private LinearLayout food_sc_fxs_select_layout_3;
    /**
     * Shown by setView3 and hidden by setView4, even though both tabs use layout 2.
     */
    @ViewInject(R.id.food_cy_scope_layout)
    private LinearLayout food_cy_scope_layout;
    /**
     * Visible only after setView4, which is the tab (checkTag 5) for which addData also sends
     * bustype.
     */
    @ViewInject(R.id.food_zhengzhao_tv_1_layout)
    private LinearLayout food_zhengzhao_tv_1_layout;
    /**
     * Five tabs that checkClickListener maps to checkTag 1, 2, 3, 5 and 6; no tab yields 4.
     */
    @ViewInject(R.id.food_sc_fxs_select_1)
    private TextView food_sc_fxs_select_1;
    @ViewInject(R.id.food_sc_fxs_select_2)
    private TextView food_sc_fxs_select_2;
    @ViewInject(R.id.food_sc_fxs_select_3)
    private TextView food_sc_fxs_select_3;
    @ViewInject(R.id.food_sc_fxs_select_4)
    private TextView food_sc_fxs_select_4;
    @ViewInject(R.id.food_sc_fxs_select_5)
    private TextView food_sc_fxs_select_5;
    @ViewInject(R.id.food_zhengzhao_tv_1)
    private TextView food_zhengzhao_tv_1;
    @ViewInject(R.id.food_zhengzhao_tv_2)
    private TextView food_zhengzhao_tv_2;
    /**
     * Layout 1 fields, going by the toasts in addData: edt_1 name, edt_2 registration number,
     * edt_3 contact, edt_4 phone, edt_5 address, edt_6 scope. addData reads them when checkTag is
     * 1 or 2. initEnter type 1 and the OCR result fill them.
     */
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
     * Licence number, sent as licno for every tab. In this code only initEnter writes it, from the
     * lic record.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private TextView food_sc_scs_record_edt_9;
    /**
     * Layout 2 fields in the same order as layout 1, with edt_2_2 as the number that is looked up.
     * addData reads them when checkTag is 3 or 5, and initEnter type 2 fills them.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_2_1)
    private EditText food_sc_scs_record_edt_2_1;
    @ViewInject(R.id.food_sc_scs_record_edt_2_2)
    private EditText food_sc_scs_record_edt_2_2;
    @ViewInject(R.id.food_sc_scs_record_edt_2_3)
    private EditText food_sc_scs_record_edt_2_3;
    @ViewInject(R.id.food_sc_scs_record_edt_2_4)
    private EditText food_sc_scs_record_edt_2_4;
    @ViewInject(R.id.food_sc_scs_record_edt_2_5)
    private EditText food_sc_scs_record_edt_2_5;
    @ViewInject(R.id.food_sc_scs_record_edt_2_6)
    private EditText food_sc_scs_record_edt_2_6;
    /**
     * Layout 3 fields, read by addData when checkTag is 6 and filled by initEnter type 3. The
     * group has no scope field, so neither method handles a scope value for it.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3_1)
    private EditText food_sc_scs_record_edt_3_1;
    @ViewInject(R.id.food_sc_scs_record_edt_3_2)
    private EditText food_sc_scs_record_edt_3_2;
    @ViewInject(R.id.food_sc_scs_record_edt_3_3)
    private EditText food_sc_scs_record_edt_3_3;
    @ViewInject(R.id.food_sc_scs_record_edt_3_4)
    private EditText food_sc_scs_record_edt_3_4;
    @ViewInject(R.id.food_sc_scs_record_edt_3_5)
    private EditText food_sc_scs_record_edt_3_5;
    /**
     * Label over food_sc_scs_record_edt_6. setView1 and setView2 switch it between two texts, and
     * these match the two 2000-character messages addData can show.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_1_6)
    private TextView food_sc_scs_record_edt_1_6;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    /**
     * Built once in initView and shared by both date fields. choseTag tells its confirm listener
     * which field to fill.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * 0 sends the next confirmed date to food_sc_scs_record_edt_8 and time_jyzz; any other value
     * sends it to food_sc_scs_record_edt_10 and time_scxk. It is set on each tap before the picker
     * opens.
     */
    private int choseTag = 0;
    /**
     * One dialog reused by lookup, submit and upload. Each call sets the message, shows the
     * dialog, and cancels it in both onSuccess and onError.
     */
    private ProgressDialog progressDialog;
    /**
     * 1 routes the next picked image to the jyzz slot, and any other value to the scxk slot.
     * choserImgClickListener sets it before the picker opens, and addPicView reads it when the
     * result returns.
     */
    private int imgTag = 1;
    /**
     * Local path of the compressed image last shown in the jyzz slot; imgJYXKZ does the same for
     * the scxk slot. The server paths posted with the record are kept separately in buspicpath and
     * licpicpath.
     */
    private String imgYYZZ = "";
    private String imgJYXKZ = "";
    /**
     * Selected tab code, one of 1, 2, 3, 5 or 6. It starts at 1 to match the setView1 call in
     * onCreate. It chooses the type lists, the validated field group and the suptype value sent.
     */
    private int checkTag = 1;
    private Intent intent;
    /**
     * Server paths posted as buspicpath and licpicpath. uploadPic sets them from the reply's msg,
     * and initEnter sets them from a lookup through StringTool.updatePicPath. clearPicPath resets
     * one to empty after a failed upload parse.
     */
    private String buspicpath = "";
    private String licpicpath = "";
    /**
     * Taken from the launching intent's id extra; getStringExtra gives null when that extra is
     * absent.
     */
    private String id = "";

    /**
     * Returns SystemConfig.OCR_TOKEN as it was before this call. When no token is held yet, this
     * starts the init again and reports false, so that click does not open the camera.
     */
    private boolean checkTokenStatus() {
        if (!SystemConfig.OCR_TOKEN) {
            OCRutils.initAccessTokenWithAkSk(mContext);
        }

        return SystemConfig.OCR_TOKEN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because the view injection there looks up views
        // in this content.
        setContentView(R.layout.food_lt_fxs_record);
        // Set before the OCR init and initView, because the token init, checkTokenStatus and the
        // camera intent all use mContext.
        mContext = this;
        // Starts the OCR token request once at startup. checkTokenStatus calls it again on a click
        // while SystemConfig.OCR_TOKEN is still false.
        OCRutils.initAccessTokenWithAkSk(mContext);
        initView();
        // Applies tab 1's highlight and layout without resetBackground, since no tab is
        // highlighted yet. This matches checkTag's initial value of 1.
        setView1();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance(this).release();
    }

    /**
     * Injects the views and then wires every listener. The injection has to come first, or each
     * view field used below would still be null.
     */
    private void initView() {
        // 绑定ID
        x.view().inject(this);

        // Created before any listener is attached, since the lookup, submit and upload paths all
        // show this dialog.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("分销商备案");

        // 设置日期
        Calendar calendar = Calendar.getInstance();

        // One picker serves both date fields. It is limited by dateRange to the years 1900 through
        // 2050 and opens on today. The neutral button confirms through dateSelectClickListener,
        // and the negative one only dismisses.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        // 绑定添加
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);

        //  绑定图片加载点击
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        // Both image frames share one listener, which branches on the view id to set imgTag before
        // opening the selector.
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);

        // 绑定日期显示点击
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        // Both date fields share one listener, which branches on the view id to set choseTag
        // before showing the picker.
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);

        // 绑定类型显示点击
        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);

        // 绑定类型显示点击
        food_sc_scs_record_edt_other_type_2.setOnClickListener(otherTypeClickListener2);

        // 绑定tab
        food_sc_fxs_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);

        // 绑定点击事件
        food_sc_fxs_select_1.setOnClickListener(checkClickListener);
        food_sc_fxs_select_2.setOnClickListener(checkClickListener);
        food_sc_fxs_select_3.setOnClickListener(checkClickListener);
        food_sc_fxs_select_4.setOnClickListener(checkClickListener);
        food_sc_fxs_select_5.setOnClickListener(checkClickListener);

        StringTool.updateLabelTextView(this, new int[]{R.id.food_sc_scs_record_edt_tv,
                R.id.food_sc_scs_record_edt_2_tv,
                R.id.food_sc_scs_record_edt_3_tv,
                R.id.food_sc_scs_record_edt_4_tv,
                R.id.food_sc_scs_record_edt_5_tv,
                R.id.food_zhengzhao_tv_1,
                R.id.food_zhengzhao_tv_2,

                R.id.food_sc_scs_record_edt_2_1_tv,
                R.id.food_sc_scs_record_edt_2_2_tv,
                R.id.food_sc_scs_record_edt_2_3_tv,
                R.id.food_sc_scs_record_edt_2_4_tv,
                R.id.food_sc_scs_record_edt_2_5_tv,

                R.id.food_sc_scs_record_edt_3_1_tv,
                R.id.food_sc_scs_record_edt_3_2_tv,
                R.id.food_sc_scs_record_edt_3_3_tv,
                R.id.food_sc_scs_record_edt_3_4_tv,
                R.id.food_sc_scs_record_edt_3_5_tv,
                R.id.food_zhengzhao_tv_1,
                R.id.food_zhengzhao_tv_2});

        tv_btn_code_ocr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the OCR SDK's CameraActivity only when a token is held. The photo is
                // written to FileUtils.getSaveFile's path, and onActivityResult reads that same
                // path back under request code 123.
                if (checkTokenStatus()) {
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtils.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_GENERAL);
                    startActivityForResult(intent, 123);
                }
            }
        });

        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData(1);
            }
        });

        tv_btn_get_code2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData(2);
            }
        });

        tv_btn_get_code3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData(3);
            }
        });
    }

    /**
     * Validates the number in the group named by type, posts it to the lookup URL, and on an
     * accepted reply fills that group and the shared licence widgets through initEnter. An empty
     * field, or one StringTool.isRegno rejects, shows a toast and returns before any request.
     * Example: type 2 with food_sc_scs_record_edt_2_2 empty shows the licence-number prompt and
     * sends nothing.
     */
    private void getSyncEnterData(int type) {
        String regno = null;
        if (type == 1) {
            if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG)
                        .show();
                return;
            } else if (!StringTool.isRegno(food_sc_scs_record_edt_2.getText().toString())) {
                Toast.makeText(LT_FXSRecordActivity.this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
                return;
            } else {
                regno = food_sc_scs_record_edt_2.getText().toString();
            }

        } else if (type == 2) {
            if (food_sc_scs_record_edt_2_2.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入食品经营许可证号", Toast.LENGTH_LONG)
                        .show();
                return;
            } else if (!StringTool.isRegno(food_sc_scs_record_edt_2_2.getText().toString())) {
                Toast.makeText(LT_FXSRecordActivity.this, "食品经营许可证号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            } else {
                regno = food_sc_scs_record_edt_2_2.getText().toString();
            }
        } else if (type == 3) {
            if (food_sc_scs_record_edt_3_2.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入医疗机构许可证号", Toast.LENGTH_LONG)
                        .show();
                return;
            } else if (!StringTool.isRegno(food_sc_scs_record_edt_3_2.getText().toString())) {
                Toast.makeText(LT_FXSRecordActivity.this, "医疗机构许可证号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            } else {
                regno = food_sc_scs_record_edt_3_2.getText().toString();
            }
        }
        // The reply is acted on below only when EVN is 6, the same case that switches this URL to
        // CY_SEARCH_REGNO.
        String url = SystemConfig.URL.QUERY_SYNC;

        if (SystemConfig.EVN == 6) {
            url = SystemConfig.URL.CY_SEARCH_REGNO;
        }


        hideSoftInput(this);

        RequestParams params = new RequestParams(url);
        // The userkey preference is sent twice, as the Authorization header and as a body field.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", regno);

        // enttype is always sent empty; usertype comes from the enttypes preference.
        params.addBodyParameter("enttype", "");
        params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));


        LogUtil.e("params", params.getUri());

        // 显示进度条
        progressDialog.setMessage("正在查询数据，请稍候");
        progressDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is cancelled before parsing, so it closes even when parsing or
                // filling throws.
                progressDialog.cancel();
                try {
                    EnterDetailBean baseEntity = JSONHelper.getObject(result,
                            EnterDetailBean.class);


                    // The reply is handled only when EVN is 6. For any other value, a parse that
                    // succeeds closes the dialog and nothing else changes.
                    if (SystemConfig.EVN == 6) {

                        if (baseEntity == null) {
                            showCustomDialog(LT_FXSRecordActivity.this, "查询失败");
                        } else if (baseEntity.isTerminalExistFlag()) {

                            // An accepted flag with no listObject shows the server's message
                            // instead of filling the form. A false flag also shows the server's
                            // message.
                            if (baseEntity.getListObject() == null) {
                                showCustomDialog(LT_FXSRecordActivity.this, baseEntity.getErrMessage());

                            } else {
                                // Any exception inside initEnter, such as a null manufacturer,
                                // reaches the catch below and shows the failure dialog. Fields set
                                // before the throw stay filled.
                                initEnter(baseEntity.getListObject(), type);

                            }
                        } else {
                            showCustomDialog(LT_FXSRecordActivity.this, baseEntity.getErrMessage());
                        }

                    }

                } catch (Exception e) {
                    // In EVN 3 or 1, a failed lookup (here or in onError) makes the OCR button
                    // visible before the failure dialog appears.
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1) {
                        tv_btn_code_ocr.setVisibility(View.VISIBLE);
                    }
                    showCustomDialog(LT_FXSRecordActivity.this, "查询失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                progressDialog.cancel();
                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1) {
                    tv_btn_code_ocr.setVisibility(View.VISIBLE);
                }
                showCustomDialog(LT_FXSRecordActivity.this, "查询失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    // 设置view1可见
    private void setView1() {
        // Tab 1 gives edt_6 the product-list hint and label. addData shows the matching
        // 2000-character message only when checkTag is 1.
        food_sc_scs_record_edt_6.setHint("生产品种");
        food_sc_scs_record_edt_1_6.setText("生产品种");
        food_sc_fxs_select_1
                .setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_1.setTextColor(getResources().getColor(
                com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);

        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("生产许可证信息");
    }

    // 设置view1可见
    private void setView2() {
        // Tab 2 shares layout 1 with tab 1 and only relabels edt_6 and the second heading to the
        // business-scope text.
        food_sc_scs_record_edt_6.setHint("经营范围");
        food_sc_scs_record_edt_1_6.setText("经营范围");
        food_sc_fxs_select_2
                .setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_2.setTextColor(getResources().getColor(
                com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);

        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }


    // 设置view2可见
    private void setView3() {

        // setView3 and setView4 both show layout 2. They differ in showing food_cy_scope_layout or
        // food_zhengzhao_tv_1_layout.
        food_sc_fxs_select_3
                .setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_3.setTextColor(getResources().getColor(
                com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.GONE);
        food_sc_fxs_select_layout_2.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);

        food_cy_scope_layout.setVisibility(View.VISIBLE);

        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    // 设置view2可见
    private void setView4() {

        food_sc_fxs_select_4
                .setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_4.setTextColor(getResources().getColor(
                com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.GONE);
        food_sc_fxs_select_layout_2.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);
        food_cy_scope_layout.setVisibility(View.GONE);

        food_zhengzhao_tv_1_layout.setVisibility(View.VISIBLE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    // 设置view3可见
    private void setView5() {
        // Tab 5 (checkTag 6) is the only tab that shows layout 3 and the only one that changes the
        // first heading's text.
        food_sc_fxs_select_5
                .setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_5.setTextColor(getResources().getColor(
                com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.GONE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_layout_3.setVisibility(View.VISIBLE);

        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("医疗机构许可证信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    // 重置背景
    private void resetBackground() {
        // Restores the unselected background and text colour on all five tabs. checkClickListener
        // calls this first, because each setView method highlights only its own tab and would
        // otherwise leave the previous tab highlighted too.
        food_sc_fxs_select_2
                .setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_2.setTextColor(getResources().getColor(
                R.color.food_sc_home_jh_btn_color2));
        food_sc_fxs_select_1
                .setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_1.setTextColor(getResources().getColor(
                R.color.food_sc_home_jh_btn_color2));

        food_sc_fxs_select_3
                .setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_3.setTextColor(getResources().getColor(
                R.color.food_sc_home_jh_btn_color2));

        food_sc_fxs_select_4
                .setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_4.setTextColor(getResources().getColor(
                R.color.food_sc_home_jh_btn_color2));

        food_sc_fxs_select_5
                .setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_5.setTextColor(getResources().getColor(
                R.color.food_sc_home_jh_btn_color2));
    }

    // check点击
    private View.OnClickListener checkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 重置所有
            resetBackground();
            // Example: tapping food_sc_fxs_select_4 sets checkTag to 5, not 4, and shows layout 2.
            // addData then validates the edt_2_x group and sends suptype "5" plus bustype.
            switch (v.getId()) {
                case R.id.food_sc_fxs_select_1:
                    checkTag = 1;
                    setView1();
                    break;
                case R.id.food_sc_fxs_select_2:
                    checkTag = 2;
                    setView2();
                    break;
                case R.id.food_sc_fxs_select_3:
                    checkTag = 3;
                    setView3();
                    break;
                case R.id.food_sc_fxs_select_4:
                    checkTag = 5;
                    setView4();
                    break;
                case R.id.food_sc_fxs_select_5:
                    checkTag = 6;
                    setView5();
                    break;

                default:
                    break;
            }
        }
    };
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    private View.OnClickListener otherTypeClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType2();
        }
    };

    // 时间显示点击
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tap only records which field is being edited; dateSelectClickListener writes the
            // date on confirm.
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;

                default:
                    break;
            }
            datePickerDialog.show();
        }
    };

    // 选择日期点击
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The picked date is formatted as a four-digit year, two-digit month and two-digit day
            // joined by hyphens, and is stored in the field that addData posts as well as shown.
            if (choseTag == 0) {
                time_jyzz = datePickerDialog.getFormattedDate(new SimpleDateFormat(
                        "yyyy-MM-dd"));
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else {
                time_scxk = datePickerDialog.getFormattedDate(new SimpleDateFormat(
                        "yyyy-MM-dd"));
                food_sc_scs_record_edt_10.setText(time_scxk);
            }
            datePickerDialog.dismiss();
        }
    };
    // 关闭日期点击
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    // 扫描二维码
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_FXSRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    // 添加
    private View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addData();
        }
    };
    // 图片选择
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

                default:
                    break;
            }
        }
    };

    /**
     * Labels offered by showOtherType for the current tab. Each array pairs by index with
     * getTypeTag's array, so both must keep the same length and order. Example: checkTag 1, item
     * at index 1 shows the second label and stores code "4", which getTypeData maps back to that
     * same label. checkTag only takes the five handled values, so null is never returned in use.
     */
    private String[] getTypeArray() {
        String[] arrayType = null;
        if (checkTag == 1) {
            arrayType = new String[]{"生产许可证", "食品经营许可证", "食品小作坊登记证"};
        } else if (checkTag == 2) {
            arrayType = new String[]{"食品经营许可证", "食品小经营店登记证"};
        } else if (checkTag == 3) {
            arrayType = new String[]{"生产许可证",
                    "流通许可证",
                    "食品经营许可证",
                    "餐饮服务许可证",
                    "食品小经营店登记证"};
        } else if (checkTag == 5) {
            arrayType = new String[]{"生产许可证",
                    "流通许可证",
                    "食品经营许可证",
                    "餐饮服务许可证",};
        } else if (checkTag == 6) {
            arrayType = new String[]{"食品经营许可证"};
        }

        return arrayType;
    }

    /**
     * Code-to-label table that initEnter uses to show the label for a server lictype. A code not
     * in the table makes get return null. Every code either selector dialog can store (1, 2, 4, 6,
     * 24, 25 and 5, 11, 12) is a key here, so picked and looked-up tags share one scheme.
     */
    private HashMap<String, String> getTypeData() {
        HashMap<String, String> typemap = new HashMap<String, String>();
        typemap.put("1", "生产许可证");
        typemap.put("2", "流通许可证");
        typemap.put("4", "食品经营许可证");
        typemap.put("5", "营业执照");
        typemap.put("6", "餐饮服务许可证");
        typemap.put("11", "机关事业单位法人证书");
        typemap.put("12", "民办非企业单位登记证");
        typemap.put("24", "食品小作坊登记证");
        typemap.put("25", "食品小经营店登记证");
        typemap.put("28", "医疗机构");
        return typemap;
    }

    /**
     * Codes parallel to getTypeArray, indexed by the dialog's which. Example: checkTag 3 gives
     * five codes for its five labels, and picking index 3 stores "6".
     */
    private String[] getTypeTag() {
        String[] arrayType = null;
        if (checkTag == 1) {
            arrayType = new String[]{"1", "4", "24"};
        } else if (checkTag == 2) {
            arrayType = new String[]{"4", "25"};
        } else if (checkTag == 3) {
							  arrayType = new String[]{"1", "2",  "4","6", "25"};
        } else if (checkTag == 5) {
							  arrayType = new String[]{"1", "2",  "4","6"};
        } else if (checkTag == 6) {
            arrayType = new String[]{"4"};
        }

        return arrayType;
    }

    /**
     * 录入类型的
     */
    private void showOtherType() {

        // Built again on each tap so the lists follow the current checkTag. Passing -1 to
        // setSingleChoiceItems leaves no item preselected.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);


        final String[] arrayType = getTypeArray();
        final String[] arrayTag = getTypeTag();


        dialog.setSingleChoiceItems(arrayType, -1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The code goes into the tag because addData reads getTag for lictype; the
                        // text only shows the label.
                        food_sc_scs_record_edt_other_type.setTag(arrayTag[which]);
                        food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                        dialog.cancel();// 结束对话
                    }
                });
        dialog.show();
    }

    /**
     * Works like showOtherType but with a fixed three-item list whose codes 5, 11 and 12 are keys
     * in getTypeData. The chosen tag becomes bustype when checkTag is 5.
     */
    private void showOtherType2() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        //  5-营业执照 11机关事业单位法人证书 12民办非企业单位登记证

        final String[] arrayTag = new String[]{"5", "11", "12"};
        final String[] arrayType = new String[]{"营业执照",
                "机关事业单位法人证书", "民办非企业单位登记证"};

        dialog.setSingleChoiceItems(arrayType, -1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_scs_record_edt_other_type_2.setTag(arrayTag[which]);
                        food_sc_scs_record_edt_other_type_2
                                .setText(arrayType[which]);
                        dialog.cancel();// 结束对话
                    }
                });
        dialog.show();
    }

    // 图片选择
    private void choseItemsByPic() {

        showImage();
    }

    /**
     * Opens the image selector in single-select mode with the camera option. The result comes back
     * to onActivityResult under request code 200, where imgTag, set before this call, picks the
     * slot.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置模式 (单选)
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);

    }

    /**
     * The dialog can be dismissed by the user, so a request may still finish after it closes. Each
     * callback calls cancel regardless.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);

    }

    /**
     * Copies a lookup reply into the form. Manufacturer data goes into the group named by type,
     * the lic record into the licence widgets and the bus record into the registration widgets,
     * which all groups share. It also sets the fields addData posts (time_scxk, time_jyzz,
     * licpicpath, buspicpath and both selector tags), so a later submit sends the looked-up values
     * unless the user changes them.
     */
    private void initEnter(EnterDetailBean.ListObjectBean listObject, int type) {
        if (type == 1) {
            // A null manufacturer throws here, and the catch in getSyncEnterData's onSuccess shows
            // the failure dialog.
            food_sc_scs_record_edt_1.setText(listObject.getManufacturer().getEntname());
            food_sc_scs_record_edt_3.setText(listObject.getManufacturer().getFzr());
            food_sc_scs_record_edt_2.setText(listObject.getManufacturer().getRegno());
            food_sc_scs_record_edt_5.setText(listObject.getManufacturer().getAddr());
            food_sc_scs_record_edt_6.setText(listObject.getManufacturer().getOpscope());
        } else if (type == 2) {
            food_sc_scs_record_edt_2_1.setText(listObject.getManufacturer().getEntname());
            food_sc_scs_record_edt_2_3.setText(listObject.getManufacturer().getFzr());
            food_sc_scs_record_edt_2_2.setText(listObject.getManufacturer().getRegno());
            food_sc_scs_record_edt_2_5.setText(listObject.getManufacturer().getAddr());
            food_sc_scs_record_edt_2_6.setText(listObject.getManufacturer().getOpscope());
        } else if (type == 3) {
            // Type 3 copies no scope, since layout 3 has no scope field.
            food_sc_scs_record_edt_3_1.setText(listObject.getManufacturer().getEntname());
            food_sc_scs_record_edt_3_3.setText(listObject.getManufacturer().getFzr());
            food_sc_scs_record_edt_3_2.setText(listObject.getManufacturer().getRegno());
            food_sc_scs_record_edt_3_5.setText(listObject.getManufacturer().getAddr());
        }

        if (listObject.getLic() != null) {
            EnterDetailBean.CeEnterlicinfo bean = listObject.getLic();
            // The kept submit path goes through StringTool.updatePicPath, while the image view is
            // bound to the raw picpath.
            licpicpath = StringTool.updatePicPath(bean.getPicpath());
            food_sc_scs_record_edt_10.setText(bean.getLicexpiry());
            food_sc_scs_record_edt_9.setText(bean.getLicno());
            x.image().bind(food_sc_scs_record_scxk, bean.getPicpath());


            time_scxk = bean.getLicexpiry();
            // The label comes from getTypeData, and the raw code goes into the tag so addData
            // sends it unchanged as lictype.
            food_sc_scs_record_edt_other_type.setText(getTypeData().get(bean.getLictype()));

            food_sc_scs_record_edt_other_type.setTag(bean.getLictype());

        }

        if (listObject.getBus() != null) {

            EnterDetailBean.CeEnterlicinfo bean = listObject.getBus();
            buspicpath = StringTool.updatePicPath(bean.getPicpath());
            food_sc_scs_record_edt_8.setText(bean.getLicexpiry());
            x.image().bind(food_sc_scs_record_jyzz, bean.getPicpath());
            time_jyzz = bean.getLicexpiry();
            food_sc_scs_record_edt_other_type_2.setText(getTypeData().get(bean.getLictype()));
            food_sc_scs_record_edt_other_type_2.setTag(bean.getLictype());
        }
    }

    // 添加方法
    private void addData() {
        // Validation runs top to bottom and stops at the first failed check with a toast, so
        // nothing is posted until every check passes. Example: checkTag 2 with a 300-character
        // name stops at the 256-character check.
        String url = SystemConfig.URL.GetSaveDisinft;
        RequestParams params = new RequestParams(url);
        // Layout 1 path for checkTag 1 and 2. It is the only path that checks the number with
        // isRegno and the phone with isLinkNumber, and it allows up to 2000 characters of scope.
        if (checkTag == 1 || checkTag == 2) {
            if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入分销商名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_1.getText().toString().length() > 256) {
                Toast.makeText(this, "分销商名称不能超过256字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入营业执照号", Toast.LENGTH_SHORT).show();
                return;
            } else if (!StringTool.isRegno(food_sc_scs_record_edt_2.getText().toString())) {
                Toast.makeText(LT_FXSRecordActivity.this, "营业执照格式不正确", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2.getText().toString().length() > 50) {
                Toast.makeText(this, "营业执照号不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3.getText().toString().length() > 50) {
                Toast.makeText(this, "联系人不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_4.getText().toString().length() > 32) {
                Toast.makeText(this, "联系电话不能超过32字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (!StringTool.isLinkNumber(food_sc_scs_record_edt_4.getText().toString())) {
                Toast.makeText(LT_FXSRecordActivity.this, "格式不正确，请使用格式：13011111111或010-61111521",
                        Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_5.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_5.getText().toString().length() > 200) {
                Toast.makeText(this, "经营地址不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_6.getText().toString().length() > 2000) {
                // The scope field may be empty; only its length is capped, and the message wording
                // follows the tab.
                if (checkTag == 1) {
                    Toast.makeText(this, "生产品种不能超过2000字符", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "经营范围不能超过2000字符", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey",
                    SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText()
                    .toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_3.getText()
                    .toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_2.getText()
                    .toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_4.getText()
                    .toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_5.getText()
                    .toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText()
                    .toString());
            // suptype carries checkTag as a string, for example "2" for the second tab.
            params.addBodyParameter("suptype", checkTag + "");
        } else if (checkTag == 3 || checkTag == 5) {
            // Layout 2 path for checkTag 3 and 5. It uses the same length limits as layout 1,
            // except that scope is capped at 200 characters, and it runs no format checks.
            if (food_sc_scs_record_edt_2_1.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入单位名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_1.getText().toString().length() > 256) {
                Toast.makeText(this, "单位名称不能超过256字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_2.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入食品经营许可证号", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_2.getText().toString().length() > 50) {
                Toast.makeText(this, "食品经营许可证号不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_3.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_3.getText().toString().length() > 50) {
                Toast.makeText(this, "联系人不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_4.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_4.getText().toString().length() > 32) {
                Toast.makeText(this, "联系电话不能超过32字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_5.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_5.getText().toString().length() > 200) {
                Toast.makeText(this, "经营地址不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_2_6.getText().toString().length() > 200) {

                Toast.makeText(this, "经营范围不能超过200字符", Toast.LENGTH_SHORT).show();
                return;

            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey",
                    SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("entname", food_sc_scs_record_edt_2_1.getText()
                    .toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2_3.getText()
                    .toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_2_2.getText()
                    .toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_2_4.getText()
                    .toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_2_5.getText()
                    .toString());
            params.addBodyParameter("opscope",
                    food_sc_scs_record_edt_2_6.getText().toString());
            params.addBodyParameter("suptype", checkTag + "");
        } else {

            // Remaining case, checkTag 6: layout 3 is validated and no opscope parameter is added.
            if (food_sc_scs_record_edt_3_1.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入医院名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_1.getText().toString().length() > 256) {
                Toast.makeText(this, "医院名称不能超过256字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_2.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入医疗机构许可证号", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_2.getText().toString().length() > 50) {
                Toast.makeText(this, "医疗机构许可证号不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_3.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_3.getText().toString().length() > 50) {
                Toast.makeText(this, "联系人不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_4.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_4.getText().toString().length() > 32) {
                Toast.makeText(this, "联系电话不能超过32字符", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_5.getText().toString().length() == 0) {
                Toast.makeText(this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                return;
            } else if (food_sc_scs_record_edt_3_5.getText().toString().length() > 200) {
                Toast.makeText(this, "经营地址不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey",
                    SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("entname", food_sc_scs_record_edt_3_1.getText()
                    .toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_3_3.getText()
                    .toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3_2.getText()
                    .toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_3_4.getText()
                    .toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_3_5.getText()
                    .toString());
            params.addBodyParameter("suptype", checkTag + "");
        }

        // These values come from shared fields, so they are sent for every tab whichever group was
        // validated. Ones never set go as they were initialised, which is the empty string for the
        // four String fields.
        params.addBodyParameter("buslicexpiry", time_jyzz);
        params.addBodyParameter("licno", food_sc_scs_record_edt_9.getText().toString());
        params.addBodyParameter("licexpiry", time_scxk);
        params.addBodyParameter("buspicpath", buspicpath);
        params.addBodyParameter("licpicpath", licpicpath);
        // getTag() is null until a type is chosen or looked up. In that case toString throws, the
        // catch skips lictype and also bustype, since bustype comes after it, and the request is
        // still posted.
        try {
            params.addBodyParameter("lictype", food_sc_scs_record_edt_other_type
                    .getTag().toString());
            if (checkTag == 5) {
                params.addBodyParameter("bustype",
                        food_sc_scs_record_edt_other_type_2.getTag().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.e("params", params.getUri());
        LogUtil.e("url", url);
        // 显示进度条
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result,
                            BaseEntity.class);
                    // A true flag shows the server's message and closes the screen; a false flag
                    // shows the message and keeps the form open.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(),
                                baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                .show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // Reached when parsing throws or yields null, since calling
                    // isTerminalExistFlag on a null entity throws. It shows the generic
                    // submit-failed toast.
                    Toast.makeText(getApplicationContext(), "提交失败",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the form stays open with a short toast.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(),
                        "网络不给力",
                        Toast.LENGTH_SHORT).show();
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

    // 添加图片
    private void addPicView(String path) {

        // Shows the local file at once and starts its upload. The slot chosen by imgTag also fixes
        // the upload type: 1 fills buspicpath and 2 fills licpicpath.
        if (imgTag == 1) {
            imgYYZZ = path;
            // The local path is converted to a file URI string before binding to the image view.
            x.image().bind(food_sc_scs_record_jyzz, new File(path).toURI().toString());
            // 上传
            uploadPic(1, imgYYZZ);
        } else {
            imgJYXKZ = path;
            x.image().bind(food_sc_scs_record_scxk, new File(path).toURI().toString());
            // 上传
            uploadPic(2, imgJYXKZ);
        }

    }


    @Override  //ocr
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 123 is the OCR camera. The photo is read from the same FileUtils.getSaveFile
        // path the camera was told to write to.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {

            RecognizeService.recBusinessLicense(mContext, FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            Log.i("json ocr", result);
                            // Fields are read in order, so a missing entry throws at that line.
                            // Earlier fields stay filled and later ones are untouched. All results
                            // go to layout 1 whichever tab is showing.
                            try {
                            Gson gson = new Gson();
                            OCRRecogResultBean bean = gson.fromJson(result, OCRRecogResultBean.class);
                            food_sc_scs_record_edt_2.setText(bean.getWords_result().get社会信用代码().getWords());
                            food_sc_scs_record_edt_1.setText(bean.getWords_result().get单位名称().getWords());
                            food_sc_scs_record_edt_3.setText(bean.getWords_result().get法人().getWords());
                            food_sc_scs_record_edt_5.setText(bean.getWords_result().get地址().getWords());
                            food_sc_scs_record_edt_6.setText(bean.getWords_result().get经营范围().getWords());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }

        // Request 200 is the image selector. Each chosen image is scaled through
        // ImageUtil.getSmallBitmap with 480 by 800 and saved under FILERESOURCES before it is
        // shown and uploaded.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {


            List<String> path = data
                    .getStringArrayListExtra("select_result");


            List<String> small = new ArrayList<String>();

            for (int i = 0; i < path.size(); i++) {

                // 压缩图片
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is a timestamp to the second plus the loop index, so images saved
                // within the same second still get distinct names. Index 0 gives the timestamp
                // followed by 0.jpg, and index 1 gives the same timestamp followed by 1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date()) + i + ".jpg";

                int width = 480;
                int height = 800;

                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width,
                        height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            // Every saved copy goes to addPicView with the same imgTag. With more than one image,
            // each later one replaces the previous in that slot and starts its own upload.
            if (small.size() > 0) {

                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }


    }


    // 上传图片
    private void uploadPic(final int type, String path) {

        // Posts one file as the multipart field file_upload. On success, the reply's msg becomes
        // the server path for the slot named by type: 1 fills buspicpath, and any other value
        // fills licpicpath.
        String url = SystemConfig.URL.webuploader;

        LogUtil.e("url", url);

        // 显示进度条
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();


        // 创建RequestParams对象
        RequestParams params = new RequestParams(url);

        // 添加上传文件
        params.setMultipart(true);

        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);

                    // A null entity clears the slot's path. A non-null entity with an empty msg
                    // leaves the previous path as it was.
                    if (imageUploadEntity != null) {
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
                    // Parse errors clear the slot's path and show the upload-failed toast, so that
                    // slot goes out empty at submit unless another upload or lookup sets it.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onError only shows a toast and closes the dialog; the stored path keeps whatever
                // value it had.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(),
                        "网络不给力",
                        Toast.LENGTH_SHORT).show();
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


}
