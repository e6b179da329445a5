/*
 * Runs a registration form with two alternative sub-forms: one for an enterprise with
 * business-licence and permit details, and one for an individual identified by an ID-card number.
 * Two selector tabs switch which form is visible and set mertype, which both submit paths send to
 * the same save endpoint. The enterprise form can be prefilled by looking up its credit code on
 * the server. Pictures for either form go through an image picker, are downscaled, previewed and
 * uploaded, and the returned server paths are kept in fields until submit. A broadcast receiver
 * registered in onCreate and removed in onDestroy writes scanned codes into the code field.
 */
package cn.mellavan.scbiz.app.ui.sh;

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
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The switch statements below branch on R.id values, which the lint check flags when ids are not
 * compile-time constants; this annotation silences that warning.
 */
@SuppressLint("NonConstantResourceId")
public class SC_FXSRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;

    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    /**
     * Search box for a code, filled by the CodeReceiver broadcast; pressing Enter here only hides
     * the keyboard once at least two characters are typed.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;
    /**
     * Holds the credit code: getSyncEnterData reads its lookup key from here, not from the code
     * box, and addData sends it as regno.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;
    /**
     * Read-only text views like this one are filled by the shared date picker or by initEnter,
     * never by typing; this one carries the business-licence expiry sent as buslicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;
    @ViewInject(R.id.food_sc_scs_record_edt_22)
    private TextView food_sc_scs_record_edt_22;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;
    @ViewInject(R.id.food_sc_scs_record_edt_11)
    private TextView food_sc_scs_record_edt_11;

    /**
     * Its tag, not its text, carries the business-licence type code (5, 11 or 12) that addData
     * sends; the tag stays null until a type is chosen or filled in by initEnter.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_type)
    private TextView food_sc_scs_record_edt_type;
    /**
     * Its tag carries the permit type code (1, 4, 24 or 25) sent as liclictype; the text is only
     * the label shown for that code.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;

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
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;
    /**
     * Only one of this layout and the enterprise layout below is visible at a time;
     * checkClickListener swaps them and sets mertype to match.
     */
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;
    /**
     * Scan icon, hidden at start and shown only after a failed or empty credit-code lookup when
     * SystemConfig.EVN is 1, 3 or 4.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * One picker instance serves all three date fields; choseTag, set just before it opens,
     * decides which field receives the picked date.
     */
    private DatePickerDialog datePickerDialog;

    private CodeReceiver codeReceiver;
    /**
     * Single dialog reused by every request in this screen; each caller sets its own message
     * before show(), so the text always reflects the latest request.
     */
    private ProgressDialog progressDialog;
    /**
     * Today's date as a yyyy-MM-dd string, captured once in initView and used as the lower bound
     * for picked expiry dates.
     */
    private String mNowDay;

    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * 0 routes a picked date to the business-licence expiry, 1 to the permit expiry and 2 to the
     * individual form's expiry.
     */
    private int choseTag = 0;
    /**
     * Slot 1 to 4 that the next picked image belongs to: 1 and 2 are the enterprise pictures, 3
     * and 4 the individual ones; set by the click listener before the picker opens and read back
     * in addPicView.
     */
    private int imgTag = 1;
    /**
     * Local paths of the compressed copies saved in onActivityResult, one per image slot.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";

    /**
     * Server-side picture paths, filled either by uploadPic or directly by initEnter; these, not
     * the local paths, are what the submit requests send.
     */
    private String pic1 = "";
    private String pic2 = "";
    private String picGR1 = "";
    private String picGR2 = "";
    private String id = "";
    /**
     * "1" while the individual form is shown and "2" for the enterprise form; sent unchanged by
     * both addData and addGRData.
     */
    private String mertype = "1";
    private Context mContext;
    private Intent intent;
    /**
     * Preselected row for both type dialogs; shared between them, so it holds the index last
     * picked in either dialog.
     */
    private int selePostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard
        // instead of resizing the scroll layouts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_sc_fxs_record);
        // The receiver is registered before the content view is injected, so its view field is
        // only usable once initView has run.
        codeIF();
        initView();
    }

    private void initView() {
        // Injection must run first: every @ViewInject field is null until this call, and all the
        // listener wiring below dereferences them.
        x.view().inject(this);
        mContext = this;
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("分销商备案");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable range to years 1900 through 2050 and opens on the current time;
        // past dates can still be picked but dateSelectClickListener rejects them.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        // The negative button just closes the dialog, while the neutral button runs the validation
        // and field routing in dateSelectClickListener.
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // All three date fields share one listener, which records which field was tapped in
        // choseTag before opening the picker.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        // The four picture areas share one listener that maps each view id to an imgTag slot.
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);
        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);
        food_sc_scs_record_edt_type.setOnClickListener(otherTypeClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The scan icon starts hidden and is revealed only by the lookup failure paths in
        // getSyncEnterData.
        app_common_img_qr.setVisibility(View.GONE);


        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);

        // Mirrors the first branch of checkClickListener so the screen opens on the individual
        // form with mertype "1".
        food_sc_ghs_layout_jy.setVisibility(View.GONE);
        food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.color_38afff));
        mertype = "1";


        tv_btn_get_code.setVisibility(View.VISIBLE);
        // The lookup button reads the credit-code field, not the code search box.
        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData();
            }
        });
        // Each text field is passed to the same helper with its own numeric argument.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 50);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4, 50);

        StringTool.updateLabelTextView(this, new int[]{R.id.tv_jtzz, R.id.tv_jydz, R.id.ghs_yqmc_tv, R.id.ghs_fzr_tv, R.id.ghs_yyzzh_tv,
                R.id.ghs_scyyzz_tv, R.id.ghs_lxdh_tv,R.id.ghs_gr_lxdh_tv,R.id.ghs_yxq1_tv, R.id.ghs_qtzj_tv, R.id.ghs_zjlx_tv,R.id.ghs_zjbh_tv,
                R.id.ghs_yxq2_tv, R.id.food_sc_scs_record_tv_11, R.id.food_sc_scs_record_tv_type,
                R.id.ghs_grxh_tv,R.id.ghs_grsfzh_tv,R.id.ghs_grzmz_tv,
                R.id.ghs_grbmz_tv,R.id.ghs_gryxq_tv,R.id.food_sc_opscope_tv});
    }

    /**
     * Validates the credit code, posts it to the lookup endpoint and, when the server returns a
     * record, hands it to initEnter to prefill the enterprise form. An empty code or one that
     * StringTool.isRegno rejects stops with a toast and sends nothing.
     */
    private void getSyncEnterData() {
        if (this.food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
        }else if(!StringTool.isRegno(this.food_sc_scs_record_edt_3.getText().toString())){
            Toast.makeText(this,"统一信用代码格式不正确",Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput(this);
            String url = SystemConfig.URL.CY_SEARCH_REGNO;
            RequestParams params = new RequestParams(url);
            // The same stored userkey is sent both as the Authorization header and as a body
            // field.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("regno", this.food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("enttype", "3");
            params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));
            // The dialog is cancelled in both onError and onSuccess, and every outcome other than
            // a filled record ends with a dialog or a toast.
            progressDialog.setMessage("正在查询数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    progressDialog.cancel();
                    // A network failure still offers the scan icon in EVN 1, 3 and 4 so the user
                    // has another way in.
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 1) {
                        app_common_img_qr.setVisibility(View.VISIBLE);
                    }
                    showCustomDialog(SC_FXSRecordActivity.this, "查询失败");
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        // Both branches below fill the form only when isTerminalExistFlag() is
                        // true and getListObject() is non-null; they differ in how failures are
                        // reported.
                        EnterDetailBean baseEntity = JSONHelper.getObject(result, EnterDetailBean.class);
                        // In EVN 6 failures appear in a dialog and a null parse result is checked
                        // explicitly; the scan icon is never shown on this path.
                        if (SystemConfig.EVN == 6) {
                            if (baseEntity == null) {
                                showCustomDialog(SC_FXSRecordActivity.this, "查询失败");
                                return;
                            } else {
                                if (baseEntity.isTerminalExistFlag()) {
                                    if (baseEntity.getListObject() == null) {
                                        showCustomDialog(SC_FXSRecordActivity.this, baseEntity.getErrMessage());
                                    } else {
                                        initEnter(baseEntity.getListObject());
                                    }
                                } else {
                                    showCustomDialog(SC_FXSRecordActivity.this, baseEntity.getErrMessage());
                                }
                            }
                        } else {
                            // In the other environments failures appear as toasts; a null parse
                            // result throws here and lands in the catch below, which shows the
                            // failure dialog.
                            if (baseEntity.isTerminalExistFlag()) {
                                if (baseEntity.getListObject() == null) {
                                    Toast.makeText(mContext, "未查询到企业", Toast.LENGTH_LONG).show();
                                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                        app_common_img_qr.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    initEnter(baseEntity.getListObject());
                                }
                            } else {
                                Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                    app_common_img_qr.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception error) {
                        // Any parse or field-access exception is treated like a failed lookup,
                        // including revealing the scan icon for EVN 1, 3 and 4.
                        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                            app_common_img_qr.setVisibility(View.VISIBLE);
                        }
                        showCustomDialog(SC_FXSRecordActivity.this, "查询失败");
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Copies a looked-up record into the enterprise form: basic details from the manufacturer
     * part, then the permit (getLic) and business-licence (getBus) parts when present.
     */
    private void initEnter(EnterDetailBean.ListObjectBean listObject) {
        food_sc_scs_record_edt_1.setText(listObject.getManufacturer().getEntname());
        food_sc_scs_record_edt_2.setText(listObject.getManufacturer().getFzr());
        food_sc_scs_record_edt_3.setText(listObject.getManufacturer().getRegno());
        food_sc_scs_record_edt_4.setText(listObject.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(listObject.getManufacturer().getPhone());
        food_sc_scs_record_edt_22.setText(listObject.getManufacturer().getOpscope());
        // The permit part fills the permit number and expiry, the second picture and the permit
        // type; without it those fields keep whatever they held.
        if (listObject.getLic() != null) {
            EnterDetailBean.CeEnterlicinfo bean = listObject.getLic();
            // The server path is stored directly as pic2, so a prefilled picture is submitted
            // without uploading it again.
            pic2 = bean.getPicpath();
            food_sc_scs_record_edt_10.setText(bean.getLicexpiry());
            food_sc_scs_record_edt_9.setText(bean.getLicno());
            if (!StringUtils.isEmpty(bean.getPicpath()))
                x.image().bind(food_sc_scs_record_img2, SystemConfig.HTTP0 + StringTool.transPicpath(bean.getPicpath()));
            // Type codes map to the same tags showOtherType assigns, so addData sends identical
            // codes whether the type was looked up or picked; a code outside this list leaves the
            // previous tag and label untouched.
            String type = bean.getLictype();
            if (!StringUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    food_sc_scs_record_edt_other_type.setTag("1");
                    food_sc_scs_record_edt_other_type.setText("食品生产许可证");
                } else if (type.equals("4")) {
                    food_sc_scs_record_edt_other_type.setTag("4");
                    food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                } else if (type.equals("24")) {
                    food_sc_scs_record_edt_other_type.setTag("24");
                    food_sc_scs_record_edt_other_type.setText("食品生产加工小作坊许可证");
                } else if (type.equals("25")) {
                    food_sc_scs_record_edt_other_type.setTag("25");
                    food_sc_scs_record_edt_other_type.setText("食品小餐饮店登记证");
                }
            }
        }
        // The business-licence part fills the expiry, licence number, first picture and licence
        // type, mirroring the permit block above.
        if (listObject.getBus() != null) {
            EnterDetailBean.CeEnterlicinfo bean = listObject.getBus();
            pic1 = bean.getPicpath();
            food_sc_scs_record_edt_8.setText(bean.getLicexpiry());
            food_sc_scs_record_edt_11.setText(bean.getLicno());
            if (!StringUtils.isEmpty(bean.getPicpath()))
                x.image().bind(food_sc_scs_record_img1, SystemConfig.HTTP0 + StringTool.transPicpath(bean.getPicpath()));
            String type = bean.getLictype();
            if (!StringUtils.isEmpty(type)) {
                if (type.equals("5")) {
                    food_sc_scs_record_edt_type.setTag("5");
                    food_sc_scs_record_edt_type.setText("营业执照");
                } else if (type.equals("11")) {
                    food_sc_scs_record_edt_type.setTag("11");
                    food_sc_scs_record_edt_type.setText("机关事业单位法人证");
                } else if (type.equals("12")) {
                    food_sc_scs_record_edt_type.setTag("12");
                    food_sc_scs_record_edt_type.setText("民办非企业单位登记证");
                }
            }
        }

    }

    /**
     * Shows a single-choice dialog of licence types: from 1 lists the three business-licence
     * types, any other value the four permit types. The chosen row sets both the label and the tag
     * code of the matching field, and the index is remembered in selePostion.
     */
    private void showOtherType(final int from) {
        String[] arrayType;
        if (from == 1) {
            arrayType = new String[]{"营业执照", "机关事业单位法人证", "民办非企业单位登记证"};
        } else {
            arrayType = new String[]{"食品生产许可证", "食品经营许可证", "食品生产加工小作坊许可证", "食品小餐饮店登记证"};
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final String[] ss = arrayType;
        // ss is a final copy of the array so the anonymous listener can read the label for the
        // chosen index.
        dialog.setSingleChoiceItems(arrayType, selePostion, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index-to-code mapping must stay aligned with the array order above, e.g. picking
                // row 2 in the permit dialog tags the field "24" and shows the third label.
                if (from == 1) {
                    if (which == 0) {
                        food_sc_scs_record_edt_type.setTag("5");
                    } else if (which == 1) {
                        food_sc_scs_record_edt_type.setTag("11");
                    } else {
                        food_sc_scs_record_edt_type.setTag("12");
                    }
                    food_sc_scs_record_edt_type.setText(ss[which]);

                } else {
                    if (which == 0) {
                        food_sc_scs_record_edt_other_type.setTag("1");
                    } else if (which == 1) {
                        food_sc_scs_record_edt_other_type.setTag("4");
                    } else if (which == 2) {
                        food_sc_scs_record_edt_other_type.setTag("24");
                    } else {
                        food_sc_scs_record_edt_other_type.setTag("25");
                    }
                    food_sc_scs_record_edt_other_type.setText(ss[which]);
                }
                // selePostion is not reset per dialog, so after picking row 3 in the permit dialog
                // the business dialog opens with 3 as its checked index.
                selePostion = which;
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void bindView() {
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());

    }

    /**
     * On Enter, fewer than two characters in the code box shows a toast, otherwise the keyboard is
     * hidden; e.g. "a" is rejected while "ab" hides the keyboard.
     */
    private EditText.OnKeyListener searchKeyListener = new EditText.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_FXSRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();

                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // itself.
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
     * Opens the business-licence dialog for the type field and the permit dialog for any other
     * view using this listener.
     */
    private android.view.View.OnClickListener otherTypeClickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.food_sc_scs_record_edt_type) {
                showOtherType(1);
            } else {
                showOtherType(2);
            }

        }
    };
    /**
     * Toggles between the individual and enterprise forms, swapping visibility, tab backgrounds
     * and text colours, and records the choice in mertype.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(SC_FXSRecordActivity.this, R.color.white));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(SC_FXSRecordActivity.this, R.color.color_38afff));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(SC_FXSRecordActivity.this, R.color.color_38afff));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(SC_FXSRecordActivity.this, R.color.white));
                    mertype = "2";
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Formats the picked date as yyyy-MM-dd and compares it with mNowDay; a negative difference
     * shows a toast and keeps the dialog open, while zero or more writes the date to the field
     * named by choseTag and closes it.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf);
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                // Any choseTag other than 0 or 1 falls to the individual form's expiry field.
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
            // The dialog opens even for an unknown id, in which case choseTag keeps its previous
            // value.
            datePickerDialog.show();
        }
    };
    /**
     * Opens the scanner screen; the scanned value is expected to come back as a broadcast that
     * CodeReceiver writes into the code field.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_FXSRecordActivity.this, CaptureActivity.class);
            startActivity(intent);

        }
    };

    /**
     * Checks the enterprise phone number first, then addData runs the remaining required-field
     * checks.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String edt_5 = food_sc_scs_record_edt_5.getText().toString();
            if (!StringTool.isMobileNumber(edt_5)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addData();
            }
        }
    };
    private View.OnClickListener addGRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String edt_5 = food_sc_scs_record_gr_edt_5.getText().toString();
            String regno = food_sc_scs_record_gr_edt_3.getText().toString();
            // IDCard.IDCardValidate returns an empty string for an accepted number and otherwise
            // the message to show, so a non-empty result is both the failure test and the toast
            // text.
            if (!"".equals(IDCard.IDCardValidate(regno))) {
                Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(regno), Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isMobileNumber(edt_5)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addGRData();
            }
        }
    };

    /**
     * Records which of the four picture slots was tapped in imgTag, then opens the picker; the
     * picker result is routed back to that slot in addPicView.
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

    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 is the value onActivityResult checks to recognise this picker's result.
     */
    private void showImage() {
        // 0 意味以单选的方式选择照片
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // select mode
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * Builds the shared progress dialog once; each request replaces its message before showing it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        // Cancelable, so the user can dismiss the spinner with back while a request is still
        // running.
        progressDialog.setCancelable(true);
    }

    /**
     * type uses the same 1 to 4 numbering as imgTag. On success the server's msg becomes the
     * stored picture path. A null entity or a missing msg clears the slot. An empty msg or a
     * network error leaves the previous value in place, so a failed re-upload keeps the earlier
     * path while the preview already shows the new image.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // Multipart mode is needed to send the local file as the file_upload part of the body.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
                    // A non-null entity with a non-empty msg stores msg in the slot named by type,
                    // e.g. type 3 sets picGR1.
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity == null) {
                        clearPicPath(type);
                    } else {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1) {
                                pic1 = imageUploadEntity.getMsg();
                            } else if (type == 2) {
                                pic2 = imageUploadEntity.getMsg();
                            } else if (type == 3) {
                                picGR1 = imageUploadEntity.getMsg();
                            } else {
                                picGR2 = imageUploadEntity.getMsg();
                            }
                        }
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                    LogUtil.e("error", error.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Clears the stored server path of the slot that type names. */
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
     * Validates the enterprise form (name, address, business-licence type, licence number,
     * operating scope), then posts every field, the two type tags and the two picture paths to the
     * save endpoint. On a success flag the screen closes; otherwise the server message is shown.
     */
    private void addData() {
        if (this.food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_type.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择主体资质证照类型", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_11.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入主体资质证照号码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_22.getText().toString().length() == 0) {
            Toast.makeText(this, "许可经营范围不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Permit number, permit expiry, responsible person and credit code are sent as typed,
            // empty or not; only the fields checked above are required.
            String url = SystemConfig.URL.SC_GetSaveDisinft;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("mertype", mertype);
            params.addBodyParameter("entname", this.food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", this.food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", this.food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", this.food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", this.food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", this.food_sc_scs_record_edt_8.getText().toString());
            params.addBodyParameter("liclicno", this.food_sc_scs_record_edt_9.getText().toString());

            params.addBodyParameter("opscope", this.food_sc_scs_record_edt_22.getText().toString());

            params.addBodyParameter("buslicno", this.food_sc_scs_record_edt_11.getText().toString());
            params.addBodyParameter("liclicexpiry", this.food_sc_scs_record_edt_10.getText().toString());
            // getTag() is null until a type has been chosen, either from the dialog or filled in
            // by initEnter. The licence type is not validated before this point, so an unset
            // type throws here and skips only its own line; the other type is still sent.
            try {
                params.addBodyParameter("buslictype", this.food_sc_scs_record_edt_type.getTag().toString());
            } catch (Exception error) {
                error.printStackTrace();
            }
            try {
                params.addBodyParameter("liclictype", this.food_sc_scs_record_edt_other_type.getTag().toString());
            } catch (Exception error) {
                error.printStackTrace();
            }
            // pic1 and pic2 are the server paths from uploadPic or initEnter; an unset slot is
            // sent as an empty string.
            params.addBodyParameter("buspicpath", pic1);
            params.addBodyParameter("licpicpath", pic2);
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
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
                        // isTerminalExistFlag() decides between finishing the screen and staying;
                        // in both cases getErrMessage() is the toast text. A parse failure is only
                        // logged.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                        LogUtil.e("error", error.toString());
                    }
                }
            });
        }
    }

    /**
     * Validates the individual form (name, address, ID number), then posts it to the same endpoint
     * as addData with the person's name as both entity name and responsible person, the ID number
     * as regno and a fixed business-licence type of "5".
     */
    private void addGRData() {
        if (this.food_sc_scs_record_gr_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "家庭住址不能为空", Toast.LENGTH_SHORT).show();
        } else if (!"".equals(IDCard.IDCardValidate(this.food_sc_scs_record_gr_edt_3.getText().toString()))) {
            Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(this.food_sc_scs_record_gr_edt_3.getText().toString()), Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_GetSaveDisinft;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("mertype", mertype);
            params.addBodyParameter("entname", this.food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("fzr", this.food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("regno", this.food_sc_scs_record_gr_edt_3.getText().toString());
            params.addBodyParameter("phone", this.food_sc_scs_record_gr_edt_5.getText().toString());
            params.addBodyParameter("addr", this.food_sc_scs_record_gr_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", this.food_sc_scs_record_gr_edt_8.getText().toString());
            params.addBodyParameter("buspicpath", picGR1);
            params.addBodyParameter("buspicpath2", picGR2);
            // The individual form has no type picker, so the business-licence type is always "5";
            // the two pictures go as buspicpath and buspicpath2.
            params.addBodyParameter("buslictype", "5");
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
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
                        // Same outcome handling as addData: a success flag closes the screen,
                        // anything else keeps the form with the server's message.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                        LogUtil.e("error", error.toString());
                    }
                }
            });
        }
    }

    /**
     * Stores the compressed local path for the slot in imgTag, shows it at once from a file URI
     * and starts its upload; an imgTag outside 1 to 4 does nothing.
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
        // Only results from the picker (request code 200) that ended with RESULT_OK are handled;
        // any other result is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();
            String strImgPath = "";
            for (int i = 0; i < path.size(); i++) {
                // Each picked image is downscaled to at most 480 by 800, saved under the resources
                // directory and collected in small.
                strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The file name is the current second plus the loop index, so two images saved
                // within the same second still get different names, ending in 0.jpg and 1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every saved copy goes to addPicView with the same imgTag, so if more than one came
            // back the last one becomes that slot's picture.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * Registers CodeReceiver for the scan broadcast action; onDestroy unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Listens for the "cn.mellavan.scbiz.qrcode" broadcast and copies its "result" extra into
     * the code field. It is registered in codeIF() before the views are injected, so a broadcast
     * that arrived before initView() ran would find food_sc_scs_record_edt_code still null;
     * registration and unregistration are paired with onCreate and onDestroy.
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
        try {
            // The unregister is wrapped so an exception it throws is only printed and
            // super.onDestroy() still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
