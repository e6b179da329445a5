/*
 * Runs a two-form supplier registration screen and submits either form to the same save endpoint,
 * with suptype from mertype telling them apart. The gr form is shown first (mertype "1"), and the
 * select tabs swap to the jy form (mertype "2"). The jy form can be pre-filled by querying the
 * credit code in edt_3; that query also fills pic1 and pic2 with server image paths. Picked images
 * go through onActivityResult, then addPicView, then uploadPic, and the returned server path lands
 * in one of pic1, pic2, picGR1 or picGR2 according to imgTag. One date picker, routed by choseTag,
 * serves all three expiry fields. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy writes scanned codes into edt_code.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ningxia.bean.EnterDetailBean;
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
 * 餐饮-供货商备案
 */
@SuppressLint("NonConstantResourceId")
public class CY_GHSRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    private ProgressDialog progressDialog;

    /**
     * jy form inputs: edt_1 to edt_5 hold name, fzr, credit code, address and phone, sent by
     * addData as entname, fzr, regno, addr and phone. edt_3 is also the key that getSyncEnterData
     * queries with.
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
    /**
     * Expiry text for the jy form's first licence, written by the date picker when choseTag is 0
     * and sent as buslicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    /**
     * Licence number sent as liclicno. initEnter blanks it before it copies in a queried value.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;
    /**
     * Second expiry, written when choseTag is 1 and sent as liclicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;
    /**
     * Code field written by CodeReceiver and bindView. Its Enter key handler only checks the
     * length and hides the keyboard.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    /**
     * gr form inputs read on submit: gr_edt_1 as fzr, gr_edt_3 (an ID card number, validated by
     * IDCard) as regno, gr_edt_4 as addr and gr_edt_5 (a mobile number) as phone.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_1)
    private EditText food_sc_scs_record_gr_edt_1;
    @ViewInject(R.id.food_sc_scs_record_gr_edt_2)
    private EditText food_sc_scs_record_gr_edt_2;
    @ViewInject(R.id.food_sc_scs_record_gr_edt_3)
    private EditText food_sc_scs_record_gr_edt_3;
    @ViewInject(R.id.food_sc_scs_record_gr_edt_4)
    private EditText food_sc_scs_record_gr_edt_4;
    @ViewInject(R.id.food_sc_scs_record_gr_edt_5)
    private EditText food_sc_scs_record_gr_edt_5;
    /**
     * gr form expiry, written when choseTag is 2 and sent as buslicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;

    /**
     * Tap areas for the jy images. They set imgTag to 1 and 2, and the matching img1 and img2
     * views show the local preview or the queried picture.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;
    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;

    /**
     * Tap areas for the gr images, imgTag 3 and 4, with previews in gr_img1 and gr_img2.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    /**
     * Submit button of the jy form. It goes straight to addData, which does its own validation.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * Tab pair. checkClickListener switches which ScrollView is visible and which tab is
     * highlighted.
     */
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;

    /**
     * Submit button of the gr form. Its listener checks the ID card and the phone before addGRData
     * runs.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;

    /**
     * Holds the licence type chosen in showOtherType: text for display, tag "2" or "4" sent as
     * liclictype.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;

    /**
     * Hidden at start. Failed queries reveal it when SystemConfig.EVN is 1, 3 or 4, and tapping it
     * opens CaptureActivity.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    private Intent intent;
    private String id = "";

    /**
     * "1" while the gr form is shown and "2" while the jy form is shown. It is sent as suptype by
     * both submit methods.
     */
    private String mertype = "1";

    /**
     * Created and registered in codeIF during onCreate and unregistered in onDestroy. Each
     * registration needs its matching unregister.
     */
    private CodeReceiver codeReceiver;

    private DatePickerDialog datePickerDialog;
    /**
     * Which field the shared date picker writes: 0 is edt_8, 1 is edt_10, any other value is
     * gr_edt_8. It is set just before the picker opens.
     */
    private int choseTag = 0;
    /**
     * Image slot 1 to 4, set when a tap area is clicked and read later in addPicView once the
     * selector returns. A value outside 1 to 4 makes addPicView do nothing.
     */
    private int imgTag = 1;
    /**
     * Local paths of the compressed copies written in onActivityResult, one per slot.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";

    /**
     * Server-side image paths sent on submit. pic1 and pic2 can also come from a credit code
     * query, and each stays "" until an upload or query sets it.
     */
    private String pic1 = "";
    private String pic2 = "";
    private String picGR1 = "";
    private String picGR2 = "";

    /**
     * Today as yyyy-MM-dd, captured once in initView. Expiry dates are checked against it, so a
     * screen left open past midnight still compares with the day it opened.
     */
    private String mNowDay;

    //查询餐饮商户信息
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;


    /**
     * Order matters here: the layout must be set before initView injects views, and the soft input
     * mode keeps the window panning rather than resizing when the keyboard opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_ghs_record);

        codeIF();
        initView();
    }

    /**
     * Binds views and wires every listener, then puts the tabs into the gr-first state.
     */
    private void initView() {
        // Every @ViewInject field stays null until this call, so nothing below may move above it.
        x.view().inject(this);
        // The one progress dialog is reused by the query, the image upload and both submits, each
        // of which replaces its message.
        setProgressDialog();

        // id is read from the launching intent; it is null when the extra is absent.
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("供货商备案");

        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this);
        // Limits the picker with two day, month and year triples, then opens it on the current
        // time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button runs the confirm logic in dateSelectClickListener, and the negative
        // button only dismisses.
        datePickerDialog.neutralAction("\u786e\u5b9a");
        datePickerDialog.negativeAction("\u53d6\u6d88");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        // All three expiry fields share one listener, which stores the choice in choseTag before
        // opening the picker.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);

        // Four image areas share one listener that maps the view id to imgTag.
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);

        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);

        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_img_qr.setVisibility(View.GONE);

        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);

        // Starting state must match the food_sc_ghs_select_1 branch of checkClickListener: gr
        // layout visible, tab 1 highlighted, mertype "1".
        food_sc_ghs_layout_jy.setVisibility(View.GONE);
        food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(CY_GHSRecordActivity
                .this, com.gallerix.y_15_self_check.R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2
                .setTextColor(ContextCompat.getColor(CY_GHSRecordActivity
                        .this, R.color.color_38afff));
        mertype = "1";


        // Query button, which pre-fills the jy form from the credit code typed into edt_3.
        tv_btn_get_code.setVisibility(View.VISIBLE);
        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData();
            }
        });
        // Applies StringTool's input restriction to each free-text field, each with its own
        // numeric argument.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1,80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2,15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3,30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4,80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9,30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1,15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4,50);

        StringTool.updateLabelTextView(this,
                new int[]{
                        R.id.tv_jtzz,
                        R.id.tv_jydz,
                        R.id.ghs_yqmc_tv,
                        R.id.ghs_fzr_tv,
                        R.id.ghs_yyzzh_tv,
                        R.id.ghs_scyyzz_tv,
                        R.id.ghs_lxdh_tv,
                        R.id.ghs_gr_lxdh_tv,
                        R.id.ghs_yxq1_tv,
                        R.id.ghs_qtzj_tv,
                        R.id.ghs_zjlx_tv,
                        R.id.ghs_zjbh_tv,
                        R.id.ghs_yxq2_tv,
                        R.id.ghs_grxh_tv,
                        R.id.ghs_grsfzh_tv,
                        R.id.ghs_grzmz_tv,
                        R.id.ghs_grbmz_tv,
                        R.id.ghs_gryxq_tv
                });
    }

    /**
     * 查询餐饮商户信息
     */
    private void getSyncEnterData() {
        // Validation comes first: an empty edt_3 gives a long toast, a value rejected by
        // StringTool.isRegno gives a short one, and only a value that passes both is sent.
        if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
        } else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The keyboard is hidden before the spinner so it does not cover the dialog.
            hideSoftInput(this);
            String url;
            url = SystemConfig.URL.CY_SEARCH_REGNO;

            RequestParams params = new RequestParams(url);
            // The stored userkey goes out twice, as the Authorization header and as a body field.
            // enttype is fixed at "2" and usertype comes from the stored "enttypes" preference.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("enttype", "2");
            params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));

            LogUtil.e("params", params.toString());

            progressDialog.setMessage("正在查询数据，请稍候");
            progressDialog.show();

            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException arg0) {
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                    // Network failure cancels the spinner, reveals the scan icon in EVN 1, 3 or 4,
                    // and shows a failure dialog.
                    progressDialog.cancel();
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 1) {
                        app_common_img_qr.setVisibility(View.VISIBLE);
                    }
                    showCustomDialog(CY_GHSRecordActivity.this, "查询失败");
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        // How the reply is handled depends on SystemConfig.EVN. EVN 6 reports
                        // through dialogs and checks for a null parse result. Every other value
                        // reports through toasts, and there a null parse result throws when
                        // isTerminalExistFlag is called, which the catch below handles.
                        EnterDetailBean baseEntity = JSONHelper.getObject(result, EnterDetailBean.class);
                        if (SystemConfig.EVN == 6) {
                            if (baseEntity == null) {
                                showCustomDialog(CY_GHSRecordActivity.this, "查询失败");
                            } else if (baseEntity.isTerminalExistFlag()) {
                                if (baseEntity.getListObject() == null) {
                                    showCustomDialog(CY_GHSRecordActivity.this, baseEntity.getErrMessage());
                                } else {
                                    initEnter(baseEntity.getListObject());
                                }
                            } else {
                                showCustomDialog(CY_GHSRecordActivity.this, baseEntity.getErrMessage());
                            }
                        } else {
                            // For environments other than 6, an empty result or a false flag both
                            // reveal the scan icon in EVN 1, 3 or 4, so the user can scan the code
                            // instead.
                            if (baseEntity.isTerminalExistFlag()) {
                                if (baseEntity.getListObject() == null) {
                                    Toast.makeText(CY_GHSRecordActivity.this, "未查询到企业", Toast.LENGTH_LONG).show();
                                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                        app_common_img_qr.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    initEnter(baseEntity.getListObject());
                                }
                            } else {
                                Toast.makeText(CY_GHSRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                    app_common_img_qr.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The catch also covers exceptions thrown inside initEnter, such as a
                        // missing manufacturer object, so a partly filled form ends with the
                        // failure dialog.
                        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                            app_common_img_qr.setVisibility(View.VISIBLE);
                        }
                        showCustomDialog(CY_GHSRecordActivity.this, "查询失败");
                    }
                }
            });
        }

    }

    //初始化查询到的企业数据
    private void initEnter(EnterDetailBean.ListObjectBean enterBean) {
        // Copies the manufacturer fields into the jy form. getManufacturer() is dereferenced
        // without a check, so a null there throws back into the caller's try.
        food_sc_scs_record_edt_1.setText(enterBean.getManufacturer().getEntname());
        food_sc_scs_record_edt_2.setText(enterBean.getManufacturer().getFzr());
        food_sc_scs_record_edt_3.setText(enterBean.getManufacturer().getRegno());
        food_sc_scs_record_edt_4.setText(enterBean.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(enterBean.getManufacturer().getPhone());
        // The licence number is blanked first so that, when the reply has no lic block, a number
        // from an earlier query does not stay in the field.
        food_sc_scs_record_edt_9.setText("");
        if (enterBean.getLic() != null){
            EnterDetailBean.CeEnterlicinfo ceJyLicinfo = enterBean.getLic();
            // Storing the server path lets a submit send the queried licence picture without a new
            // upload. The preview URL is SystemConfig.HTTP0 followed by transPicpath of that path.
            pic2 = ceJyLicinfo.getPicpath();
            food_sc_scs_record_edt_10.setText(ceJyLicinfo.getLicexpiry());
            food_sc_scs_record_edt_9.setText(ceJyLicinfo.getLicno());
            if (!StringUtils.isEmpty(ceJyLicinfo.getPicpath())) {
                x.image().bind(food_sc_scs_record_img2, SystemConfig.HTTP0 + StringTool.transPicpath(ceJyLicinfo.getPicpath()));
            }
        }

        // Same handling for the bus block, feeding pic1, edt_8 and img1.
        if (enterBean.getBus() != null){
            EnterDetailBean.CeEnterlicinfo ceYyLicinfo = enterBean.getBus();
            pic1 = ceYyLicinfo.getPicpath();
            food_sc_scs_record_edt_8.setText(ceYyLicinfo.getLicexpiry());
            if (!StringUtils.isEmpty(ceYyLicinfo.getPicpath())) {
                x.image().bind(food_sc_scs_record_img1, SystemConfig.HTTP0 + StringTool.transPicpath(ceYyLicinfo.getPicpath()));
            }
        }
    }

    /**
     * Single-choice dialog for the licence type. Index 0 sets tag "2" and index 1 sets tag "4".
     * For example, tapping the second item shows its label, sets tag "4", stores selePostion 1 and
     * closes the dialog.
     */
    private void showOtherType(){
        final String[] arrayType = {"流通许可证", "食品经营许可证"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, selePostion, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    food_sc_scs_record_edt_other_type.setTag("2");
                } else {
                    food_sc_scs_record_edt_other_type.setTag("4");
                }
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                selePostion = which;
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Checked row for the next time the dialog opens. It starts at 0, so the first row looks
     * selected even though no tag has been set yet.
     */
    private int selePostion = 0;
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    /**
     * Switches forms and tab styling and sets mertype. Text and images entered in the hidden form
     * are kept, so switching back shows them again.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(CY_GHSRecordActivity
                            .this, com.gallerix.y_15_self_check.R.color.white));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2
                            .setTextColor(ContextCompat.getColor(CY_GHSRecordActivity
                                    .this, R.color.color_38afff));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(CY_GHSRecordActivity
                            .this, R.color.color_38afff));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
                    food_sc_ghs_select_2
                            .setTextColor(ContextCompat.getColor(CY_GHSRecordActivity
                                    .this, com.gallerix.y_15_self_check.R.color.white));
                    mertype = "2";
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Writes the stored record into the code field and the jy form. The regno goes into both
     * edt_code and edt_3. It needs scsRecordEntity and its list object to be non-null.
     */
    private void bindView() {
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
    }

    private CY_SCSRecordEntity scsRecordEntity;

    /**
     * The key action is not checked, so one Enter press runs this for both key down and key up.
     * Returning false lets the EditText go on handling the key as well.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_GHSRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    /**
     * Closes the picker without writing any field.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };


    /**
     * An id outside the three cases keeps the previous choseTag and still opens the picker.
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
                case R.id.food_sc_scs_record_gr_edt_8:
                    choseTag = 2;
                    break;
                default:
                    break;
            }
            datePickerDialog.show();
        }
    };

    /**
     * The chosen date is formatted as yyyy-MM-dd and compared with mNowDay through
     * TimeTools.dateDiff in days. A negative difference shows the toast and leaves the picker
     * open. Any other result writes the date into the field picked by choseTag and closes the
     * picker.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));

            long temp = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            if (temp < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_scs_record_edt_8.setText(time);
                } else if (choseTag == 1) {
                    food_sc_scs_record_edt_10.setText(time);
                } else {
                    food_sc_scs_record_gr_edt_8.setText(time);
                }
                datePickerDialog.dismiss();
            }
        }
    };

    /**
     * Opens the scanner screen. Scanned text reaches this screen only through CodeReceiver, not
     * through an activity result.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_GHSRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    private View.OnClickListener addGRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // IDCard.IDCardValidate returns "" for an acceptable number and an error text
            // otherwise, and that text becomes the toast. The ID card is checked before the phone,
            // and addGRData then checks the address.
            String tel = food_sc_scs_record_gr_edt_5.getText().toString();
            String idcard = food_sc_scs_record_gr_edt_3.getText().toString();
            if (!"".equals(IDCard.IDCardValidate(idcard))) {
                Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(idcard), Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isMobileNumber(tel)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addGRData();
            }
        }
    };

    /**
     * Each branch sets the slot before it opens the selector, because the slot is needed only
     * later, when onActivityResult arrives.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_scs_record_layout_pic_1:
                    imgTag = 1;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_pic_2:
                    imgTag = 2;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_gr_pic_1:
                    imgTag = 3;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_gr_pic_2:
                    imgTag = 4;
                    choseItemsByPic();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends every image choice to the gallery selector. Request code 200 is the one
     * onActivityResult accepts.
     */
    private void choseItemsByPic() {
        //调用相册
        showImage();
    }

    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);

        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 单选或者多选的模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }


    /**
     * The dialog is cancelable, so the user can dismiss the spinner while a request is still
     * running. Its callback still runs and updates fields afterwards.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * type chooses which server path field gets the upload result: 1 is pic1, 2 is pic2, 3 is
     * picGR1, and any other value is picGR2. These fields are what addData and addGRData send, so
     * an upload that hits a network error leaves the old value in place and it is still submitted.
     */
    private void uploadPic(final int type, String path) {
        // The upload endpoint receives the file as the multipart part named file_upload.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);

        // Multipart mode is what lets a File body parameter go out as a file part.
        params.setMultipart(true);
        params.addBodyParameter(
                "file_upload",
                new File(path));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                // The network error path only informs the user and leaves the slot's stored server
                // path as it was.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                progressDialog.cancel();

                try {
                    ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A parsed response with an empty msg keeps the previous path. Only a response
                    // that cannot be parsed at all or has no msg clears the slot to "".
                    if (entity != null) {
                        if (entity.getMsg().length() > 0) {
                            if (type == 1) {
                                pic1 = entity.getMsg();
                            } else if (type == 2) {
                                pic2 = entity.getMsg();
                            } else if (type == 3) {
                                picGR1 = entity.getMsg();
                            } else {
                                picGR2 = entity.getMsg();
                            }
                        }
                    } else {
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    // A failed parse also clears the slot, so the form sends "" for that image
                    // unless the user picks it again.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clears the stored server path of the slot that type names.
     */
    private void clearPicPath(int type) {
        if (type == 1) {
            pic1 = "";
        } else if (type == 2) {
            pic2 = "";
        } else if (type == 3) {
            picGR1 = "";
        } else {
            picGR2 = "";
        }
    }

    /**
     * Checks the credit code format, then a non-empty address, then the mobile number, stopping at
     * the first failure. Name, fzr, licence number and dates are not checked before the save
     * request goes out.
     */
    private void addData() {
        if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
        } else {
            // 提交数据
            String url;
            url = SystemConfig.URL.CY_GetSaveSupplier;
            RequestParams params = new RequestParams(url);
            // userid and userkey come from shared preferences saved at login and are sent as plain
            // body fields.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

            params.addBodyParameter("suptype", mertype);
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());
            params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());

            try {
                // If the tag is null, toString throws, and the catch leaves liclictype out of the
                // request instead of stopping the submit.
                params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These hold "" when nothing was uploaded or queried for that slot.
            params.addBodyParameter("buspicpath", pic1);//营业执照照片
            params.addBodyParameter("licpicpath", pic2);//经营许可证照片
            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            // A true isTerminalExistFlag toasts the server message and closes the screen. A false
            // one toasts it and keeps the form for correction. A reply that cannot be parsed is
            // only logged.
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
                }

                @Override
                public void onError(Throwable ex, boolean arg1) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);

                    progressDialog.cancel();

                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }

    /**
     * Only the home address is checked here, because the ID card and the phone were checked in
     * addGRClickListener. The ID number goes out as regno and the two gr images as buspicpath and
     * buspicpath2, on the endpoint addData also uses.
     */
    private void addGRData() {
        if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "家庭住址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // 提交数据
            String url;
            url = SystemConfig.URL.CY_GetSaveSupplier;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

            params.addBodyParameter("suptype", mertype);
            params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());

            params.addBodyParameter("buspicpath", picGR1);
            params.addBodyParameter("buspicpath2", picGR2);
            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
                }

                @Override
                public void onError(Throwable ex, boolean arg1) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);

                    progressDialog.cancel();

                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // Same result handling as addData: success closes the screen and failure
                        // keeps the form.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }

    }

    /**
     * Shows the local file at once through a file URI, then starts the upload for the same slot.
     * Every path in one selector result goes to the current imgTag, so with several paths the
     * upload that finishes last sets the stored server path.
     */
    private void addPicView(String path) {
        if (imgTag == 1) {
            imgPath1 = path;
            x.image().bind(food_sc_scs_record_img1, new File(path).toURI().toString());
            uploadPic(1, imgPath1);
        } else if (imgTag == 2) {
            imgPath2 = path;
            x.image().bind(food_sc_scs_record_img2, new File(path).toURI().toString());
            uploadPic(2, imgPath2);
        } else if (imgTag == 3) {
            imgPath3 = path;
            x.image().bind(food_sc_scs_record_gr_img1, new File(path).toURI().toString());
            uploadPic(3, imgPath3);
        } else if (imgTag == 4) {
            imgPath4 = path;
            x.image().bind(food_sc_scs_record_gr_img2, new File(path).toURI().toString());
            uploadPic(4, imgPath4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 with RESULT_OK is handled. A cancelled selector leaves the slot
        // unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is the current time to the second followed by the loop index, so
                // several images saved in the same second still get different files. For example,
                // the first image ends in "0.jpg" and the second in "1.jpg".
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";//照片命名
                int width = 480;
                int height = 800;
                // Each picked file is scaled with ImageUtil using the 480 by 800 bounds and saved
                // as a new file, so the upload sends the smaller copy and never the original.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * The dynamic registration lives for the activity's whole lifetime and must be paired with the
     * unregister in onDestroy.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Only the action filtered in codeIF reaches this receiver. The result extra replaces the text
     * of edt_code.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so the try keeps that
        // failure from blocking super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
