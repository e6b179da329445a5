/*
 * Registers a supplier from one screen with two forms: an individual form, shown at start with
 * mertype "1", and a business form, reached through the second tab, which sets mertype to "2". The
 * business form can be prefilled by posting its credit code to a lookup service and copying the
 * reply into the fields. Picked images are shrunk, saved, previewed and uploaded, and the returned
 * server paths are kept in pic1, pic2, picGR1 and picGR2 until a submit sends them. Shared fields
 * carry state between calls: imgTag names the image slot for the next picker result, and choseTag
 * names the field the shared date dialog fills. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, writes scanned codes into the code field.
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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
 * 供货商登记
 */
@SuppressLint("NonConstantResourceId")
public class SC_GHSRecordActivity extends CustomActivity {

    /**
     * Screen title; initView sets it to a fixed string.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Hidden in initView and made visible only after a failed lookup when SystemConfig.EVN is 1, 3
     * or 4; a click opens CaptureActivity.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//扫描二维码按钮

    /**
     * Business submit button; its listener checks the phone number before addData runs.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * Individual submit button; its listener checks the ID number and then the phone before
     * addGRData runs.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;


    /**
     * Clicking either tab runs checkClickListener, which swaps the visible form and sets mertype.
     */
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;//个人用户

    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;//企业用户

    /**
     * Shown with the first tab (mertype "1"); it is the form visible when the screen opens.
     */
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;//个人供货商登记单

    /**
     * Shown with the second tab (mertype "2"); initView hides it at start.
     */
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;//经营单位供货商登记单

    /**
     * CodeReceiver writes scanned results here, and the Enter key check reads it. The lookup
     * itself reads food_sc_scs_record_edt_3, not this field.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;//统一信用代码查询

    /**
     * Made visible in initView; a click starts getSyncEnterData.
     */
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;

    /**
     * initView passes 80 to StringTool.setEditTextInhibitInputSpeChat for this field; addData
     * sends it as entname, and initEnter fills it from the lookup.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//单位名称

    /**
     * Limit 15 in initView; sent as fzr.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//法人

    /**
     * Limit 30 in initView. The lookup reads its code from here and must pass StringTool.isRegno;
     * it is sent as regno.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;//信用代码

    /**
     * Limit 60 in initView; addData refuses to submit while it is empty and sends it as addr.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//经营地址

    /**
     * addClickListener requires StringTool.isMobileNumber to accept this value before addData
     * runs.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//联系电话

    /**
     * Filled by the date dialog when choseTag is 0 or by initEnter from the bus licence; sent as
     * buslicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;//营业执照有效期

    /**
     * Preview for image slot 1; its upload path ends up in pic1, which is sent as buspicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;

    /**
     * Tapping sets imgTag to 1 and opens the image picker.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;

    /**
     * Preview for image slot 2; its upload path ends up in pic2, which is sent as licpicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;

    /**
     * Tapping sets imgTag to 2 and opens the image picker.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;

    /**
     * Limit 30 in initView; sent as liclicno.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;//许可证编号

    /**
     * Filled by the date dialog when choseTag is 1; sent as liclicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;//许可证有效期

    /**
     * addGRData refuses to submit while it is empty and sends it as opscope.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_12)
    private EditText food_sc_scs_record_edt_12;//原料名称-----个人

    /**
     * addData refuses to submit while it is empty; initEnter fills it from the lookup's opscope.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_22)
    private EditText food_sc_scs_record_edt_22;//经营范围

    /**
     * The visible text is only a label; its tag holds the code "1" or "4" that addData sends as
     * liclictype. The tag stays null until showOtherType or initEnter sets it.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;//其他证件类型--

    //个人供货商登记
    @ViewInject(R.id.food_sc_scs_record_gr_edt_1)
    private EditText food_sc_scs_record_gr_edt_1;//真实姓名

    @ViewInject(R.id.food_sc_scs_record_gr_edt_2)
    private EditText food_sc_scs_record_gr_edt_2;

    /**
     * Checked by IDCard.IDCardValidate before submit and sent as regno for an individual supplier.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_3)
    private EditText food_sc_scs_record_gr_edt_3;//居民身份证号

    /**
     * Limit 50 in initView; addGRData refuses to submit while it is empty.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_4)
    private EditText food_sc_scs_record_gr_edt_4;//家庭住址

    /**
     * addGRClickListener requires StringTool.isMobileNumber to accept this value.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_5)
    private EditText food_sc_scs_record_gr_edt_5;//联系电话

    /**
     * Filled by the date dialog when choseTag is 2; sent as buslicexpiry by addGRData.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;//有效期

    /**
     * Preview for slot 3; its upload path goes to picGR1, which is sent as buspicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;

    /**
     * Tapping sets imgTag to 3 and opens the image picker.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;

    /**
     * Preview for slot 4; its upload path goes to picGR2, which is sent as buspicpath2.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    /**
     * Tapping sets imgTag to 4 and opens the image picker.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;

    /**
     * "1" means individual and "2" means business. It changes only in checkClickListener and
     * initView, and both submit methods send it.
     */
    private String mertype = "1";

    /**
     * Selects the field the shared date dialog fills: 0 for the business licence expiry, 1 for the
     * permit expiry, any other value for the individual expiry.
     */
    private int choseTag = 0;

    /**
     * Image slot 1 to 4 for the next picker result. It is set before the picker opens and read in
     * addPicView when the result returns, so it must not change in between.
     */
    private int imgTag = 1;
    /**
     * Local paths of the shrunk copies saved in onActivityResult, one per slot.
     */
    private String imgPath1 = "", imgPath2 = "", imgPath3 = "", imgPath4 = "";
    /**
     * Server paths from the upload replies, or from initEnter. An empty string means no image.
     * clearPicPath resets a slot when its upload reply cannot be used.
     */
    private String pic1 = "", pic2 = "",picGR1="",picGR2="";

    // 进度显示
    private ProgressDialog progressDialog;

    /**
     * Index of the checked row in the licence type dialog. It starts at 0 and keeps the last pick
     * so the dialog reopens on it.
     */
    private int selePostion = 0;

    /**
     * Read from the intent extra "id"; getStringExtra gives null when the extra is absent.
     */
    private String id = "";

    /**
     * Today as yyyy-MM-dd, captured once in initView; picked expiry dates are compared against it.
     */
    private String  mNowDay;//当前时间

    /**
     * One dialog serves all three date fields; choseTag decides where its result goes.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Created and registered in codeIF and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    /**
     * Read only by bindView, which needs it to be non-null.
     */
    private LT_SCSRecordEntity scsRecordEntity;

    private Context mContext;

    private Intent intent;

    /**
     * codeIF registers the receiver before initView injects the views. Broadcasts are delivered
     * later on the main thread, so the code field is bound by the time one arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the long scroll forms
        // keep their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_sc_ghs_record);
        codeIF();
        initView();
    }

    /**
     * All view fields stay null until x.view().inject runs, so every listener and setter below
     * depends on that call coming first.
     */
    private void initView() {
        x.view().inject(this);
        mContext = this;
        // Builds the single progress dialog that every request reuses before any request can
        // start.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("供货商备案");
        // Fixed for the life of the screen, so a session kept open past midnight compares against
        // the earlier day.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        /**
         * 日期选择框
         **/
        Calendar calendar = Calendar.getInstance();
        // Bounds the picker by the day, month, year triples 1, 1, 1900 and 30, 12, 2050, and opens
        // it on the current time.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button confirms through dateSelectClickListener and the negative button
        // closes through dateCloseClickListener.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // All three expiry fields share showDateClickListener, which records the clicked field in
        // choseTag before showing the dialog.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);
        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // Stays hidden until a lookup fails in environments 1, 3 or 4.
        app_common_img_qr.setVisibility(View.GONE);
        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);
        // This start state must match the individual branch of checkClickListener, which also sets
        // mertype to "1".
        food_sc_ghs_layout_jy.setVisibility(View.GONE);
        food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(this, R.color.color_38afff));
        mertype = "1";
        tv_btn_get_code.setVisibility(View.VISIBLE);
        tv_btn_get_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData();
            }
        });
        // Second argument values are the limits StringTool applies to each field: 80, 15, 30, 60,
        // 30, 5 and 50.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 60);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4, 50);

        StringTool.updateLabelTextView(this, new int[]{
                R.id.tv_jtzz, R.id.tv_jydz, R.id.ghs_yqmc_tv, R.id.ghs_fzr_tv, R.id.ghs_yyzzh_tv
                , R.id.ghs_scyyzz_tv, R.id.ghs_lxdh_tv, R.id.ghs_gr_lxdh_tv, R.id.ghs_yxq1_tv
                , R.id.ghs_qtzj_tv, R.id.ghs_zjlx_tv, R.id.ghs_zjbh_tv, R.id.ghs_yxq2_tv
                , R.id.food_sc_opscope_tv, R.id.ghs_jyfw_tv, R.id.ghs_grxh_tv, R.id.ghs_grsfzh_tv
                , R.id.ghs_grzmz_tv, R.id.ghs_grbmz_tv, R.id.ghs_gryxq_tv
        });
    }

    /**
     * 统一信用代码查询
     */
    private void getSyncEnterData() {
        // An empty credit code ends the method with a toast. A code that fails StringTool.isRegno
        // ends it before any network work.
        if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码",Toast.LENGTH_LONG).show();
        } else {
            if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
                Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            // Closes the keyboard before the progress dialog covers the screen.
            hideSoftInput(this);
            String url = SystemConfig.URL.CY_SEARCH_REGNO;
            RequestParams params = new RequestParams(url);
            // The saved userkey goes out twice, as the Authorization header and as a body field;
            // enttype is always "2" here.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("enttype", "2");
            params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));
            progressDialog.setMessage("正在查询数据，请稍候");
            progressDialog.show();
            // Asynchronous post through xUtils; the progress dialog stays up until one of the
            // callbacks cancels it.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    progressDialog.cancel();
                    // A network failure shows the scan button only in environments 1, 3 and 4,
                    // then reports the failure in a dialog.
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 1) {
                        app_common_img_qr.setVisibility(View.VISIBLE);
                    }
                    showCustomDialog(SC_GHSRecordActivity.this, "查询失败");
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        EnterDetailBean baseEntity = JSONHelper.getObject(result, EnterDetailBean.class);
                        // Environment 6 reports every outcome in a dialog and checks the parsed
                        // object for null. Other environments use toasts and may show the scan
                        // button.
                        if (SystemConfig.EVN == 6) {
                            if (baseEntity == null) {
                                showCustomDialog(SC_GHSRecordActivity.this, "查询失败");
                            } else {
                                // A fill needs both a true terminal flag and a non-null
                                // listObject; a true flag with no object reports the server
                                // message instead.
                                if (baseEntity.isTerminalExistFlag()) {
                                    if (baseEntity.getListObject() == null) {
                                        showCustomDialog(SC_GHSRecordActivity.this, baseEntity.getErrMessage());
                                    } else {
                                        initEnter(baseEntity.getListObject());
                                    }
                                } else {
                                    showCustomDialog(SC_GHSRecordActivity.this, baseEntity.getErrMessage());
                                }
                            }
                        } else {
                            // Outside environment 6 a null parse result throws here and falls into
                            // the catch below, which reports "query failed".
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
                    } catch (Exception e) {
                        // Any exception during parsing or filling is shown as a failed query, with
                        // the scan button shown in environments 1, 3 and 4.
                        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                            app_common_img_qr.setVisibility(View.VISIBLE);
                        }
                        showCustomDialog(SC_GHSRecordActivity.this, "查询失败");
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }


    /**
     * Copies the manufacturer fields into the business form, then the licence (lic) and business
     * licence (bus) parts when each is present. Absent parts leave their fields as they were.
     */
    private void initEnter(EnterDetailBean.ListObjectBean listObject) {
        food_sc_scs_record_edt_1.setText(listObject.getManufacturer().getEntname());
        food_sc_scs_record_edt_2.setText(listObject.getManufacturer().getFzr());
        food_sc_scs_record_edt_3.setText(listObject.getManufacturer().getRegno());
        food_sc_scs_record_edt_4.setText(listObject.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(listObject.getManufacturer().getPhone());
        food_sc_scs_record_edt_22.setText(listObject.getManufacturer().getOpscope());
        if (listObject.getLic() != null) {
            EnterDetailBean.CeEnterlicinfo bean = listObject.getLic();
            // Keeping the server path in pic2 lets addData send it as licpicpath without a new
            // upload.
            pic2 = bean.getPicpath();
            food_sc_scs_record_edt_10.setText(bean.getLicexpiry());
            food_sc_scs_record_edt_9.setText(bean.getLicno());
            //照片路径
            if (!StringUtils.isEmpty(bean.getPicpath()))
                x.image().bind(food_sc_scs_record_img2, SystemConfig.HTTP0 + StringTool.transPicpath(bean.getPicpath()));
            // Only lictype "1" and "4" change the type field, for example "4" sets tag "4" and the
            // permit label. Other values leave the tag unchanged, and selePostion is not updated
            // here.
            String type = bean.getLictype();
            if (!StringUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    food_sc_scs_record_edt_other_type.setTag("1");
                    food_sc_scs_record_edt_other_type.setText("生产许可证");
                } else if (type.equals("4")) {
                    food_sc_scs_record_edt_other_type.setTag("4");
                    food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                }
            }
        }
        if (listObject.getBus() != null) {
            EnterDetailBean.CeEnterlicinfo bean = listObject.getBus();
            // Stored in pic1, so addData sends this existing path as buspicpath.
            pic1 = bean.getPicpath();
            food_sc_scs_record_edt_8.setText(bean.getLicexpiry());

            if (!StringUtils.isEmpty(bean.getPicpath()))
                x.image().bind(food_sc_scs_record_img1, SystemConfig.HTTP0 + StringTool.transPicpath(bean.getPicpath()));
        }
    }

    /**
     * Single choice dialog: row 0 sets tag "1" and row 1 sets tag "4", the same codes initEnter
     * reads from lictype, and the row label becomes the field text.
     */
    private void showOtherType() {
        final String[] arrayType = new String[]{"生产许可证", "食品经营许可证"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, selePostion, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    food_sc_scs_record_edt_other_type.setTag("1");
                } else {
                    food_sc_scs_record_edt_other_type.setTag("4");
                }
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                // Remembered so the next dialog opens with this row checked.
                selePostion = which;
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Writes the regno from scsRecordEntity into both the code field and the credit code field,
     * together with name, legal person and address.
     */
    private void bindView() {
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
    }

    /**
     * Opening the picker is the whole action, and imgTag must already name the slot.
     */
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 must match the check in onActivityResult, or the picked images are ignored.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * One shared dialog; each request overwrites its message. Being cancelable, a back press hides
     * it, but nothing in this class ties that to the running request.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void uploadPic(final int type, String path) {
        // Multipart post of the local file under the part name "file_upload"; the reply's msg
        // becomes the server path for the slot that type names.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // type 1 writes pic1, 2 writes pic2, 3 writes picGR1, and any other value
                        // writes picGR2. An empty msg keeps the slot's previous path.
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
                    } else {
                        // A null parse result clears the slot, so an older server path is not sent
                        // with a new preview.
                        clearPicPath(type);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // A null msg or a parse error also lands here, clearing the slot and reporting
                    // the failed upload.
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** Clears the stored server path of the slot that type names. */
    private void clearPicPath(int type) {
        // Mirrors the slot mapping in uploadPic, so any type other than 1, 2 or 3 clears picGR2.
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
     * 提交数据
     */
    private void addData() {
        // Only address and licence scope are checked here; addClickListener has already checked
        // the phone.
        if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_scs_record_edt_22.getText().toString().length() == 0) {
            Toast.makeText(this, "许可经营范围不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.SC_GetSaveSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        //判断是个人供货商还是企业供货商
        params.addBodyParameter("mertype", mertype);
        params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
        params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
        params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
        params.addBodyParameter("opscope", food_sc_scs_record_edt_22.getText().toString());
        params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
        params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());

        params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());
        params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
        params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());
        try {
            // While the type tag is null, toString throws. The catch then skips liclictype and the
            // request is still sent.
            params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty strings go out when no image was uploaded or filled from the lookup.
        params.addBodyParameter("buspicpath", pic1);
        params.addBodyParameter("licpicpath", pic2);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // A true flag shows the server message and closes the screen; a false flag
                    // shows it and leaves the form open for edits.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A null or unreadable reply is only logged; the user sees no message, and the
                    // progress dialog was already cancelled above.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 提交数据
     */
    private void addGRData() {
        // Only address and material are checked here; addGRClickListener has already checked the
        // ID number and phone.
        if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "家庭住址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_scs_record_edt_12.getText().toString().length() == 0) {
            Toast.makeText(this, "提供生产原料类别", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.SC_GetSaveSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        //判断是个人供货商还是企业供货商
        params.addBodyParameter("mertype", mertype);
        // The individual's real name is sent as both entname and fzr, and the ID number goes in
        // the regno slot.
        params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());
        params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
        params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());
        params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
        params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
        params.addBodyParameter("opscope", food_sc_scs_record_edt_12.getText().toString());
        params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());
        // picGR1 and picGR2 go as buspicpath and buspicpath2, and may be empty strings.
        params.addBodyParameter("buspicpath", picGR1);
        params.addBodyParameter("buspicpath2", picGR2);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // Same outcome handling as addData: success closes the screen, and a false
                    // flag keeps the form open.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Stores the local path, previews it from a file URI and starts the upload for the slot in
     * imgTag. Values outside 1 to 4 do nothing.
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
        // Only results for request 200 that come back as RESULT_OK are handled; a cancelled picker
        // changes nothing.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                @SuppressWarnings("unchecked")
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<String>();
                int i;
                // Each picked image is shrunk by ImageUtil.getSmallBitmap with 480 and 800 and
                // saved under FILERESOURCES. The name is a yyyyMMddHHmmss stamp plus the loop
                // index, so two images picked in the same second end in 0.jpg and 1.jpg.
                for (i = 0; i < path.size(); i++) {
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                    int width = 480;
                    int height = 800;
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    ImageUtil.savaImage(this, photo, strImgPath + fileName);
                    small.add(strImgPath + fileName);
                }
                if (small.size() > 0) {
                    // Every path goes to the same imgTag slot and is uploaded, so with several
                    // images the slot keeps the upload response handled last.
                    for (i = 0; i < small.size(); i++) {
                        addPicView(small.get(i));
                    }
                }
            }
        }
    }


    /**
     * On Enter, fewer than 2 characters gives a toast; otherwise only the keyboard is hidden and
     * no lookup starts.
     */
    private OnKeyListener searchKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_GHSRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the EditText still process the key itself.
            return false;
        }
    };


    private OnClickListener otherTypeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    private OnClickListener dateCloseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private OnClickListener dateSelectClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picked date is formatted the same way as mNowDay so that TimeTools.dateDiff
            // compares like with like.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat(
                    "yyyy-MM-dd"));
            long diff = TimeTools.dateDiff(mNowDay,time,
                    "yyyy-MM-dd", "day");
            // A negative difference is rejected with a toast and the dialog stays open; zero,
            // meaning today, is accepted.
            if (diff < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // choseTag, set by showDateClickListener when the dialog opened, picks the target
                // field.
                if(choseTag == 0){
                    food_sc_scs_record_edt_8.setText(time);
                }else if(choseTag == 1){
                    food_sc_scs_record_edt_10.setText(time);
                }else{
                    food_sc_scs_record_gr_edt_8.setText(time);
                }
                datePickerDialog.dismiss();
            }

        }
    };

    private OnClickListener showDateClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // An unknown view id keeps the previous choseTag, so the dialog would fill whichever
            // field was chosen last.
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


    private OnClickListener showQRClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Started without a result request. In this class the only code that writes a scanned
            // value into a field is CodeReceiver.
            Intent intent = new Intent(SC_GHSRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 提交
     */
    private OnClickListener addClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The phone number must pass StringTool.isMobileNumber before addData runs its own
            // empty-field checks.
            String phone=food_sc_scs_record_edt_5.getText().toString();
            if(!StringTool.isMobileNumber(phone)){
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            }else {
                addData();
            }
        }
    };
    /**
     * 提交
     */
    private OnClickListener addGRClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            String phone=food_sc_scs_record_gr_edt_5.getText().toString();
            String idNum=food_sc_scs_record_gr_edt_3.getText().toString();
            // IDCard.IDCardValidate gives an empty string for a valid number and a message
            // otherwise. The message is shown, and the phone check and submit are skipped.
            if (!"".equals(IDCard.IDCardValidate(idNum))) {
                Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(idNum), Toast.LENGTH_SHORT).show();
            } else {
                if(!StringTool.isMobileNumber(phone)){
                    Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                }else {
                    addGRData();
                }
            }
        }
    };

    private OnClickListener choserImgClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // imgTag must be set before the picker opens because addPicView reads it when the
            // result comes back.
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

    private OnClickListener checkClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch sets visibility, both tab styles and mertype together. The second tab
            // uses left and right background variants that the first branch and initView do not
            // use.
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(SC_GHSRecordActivity.this, R.color.white));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(SC_GHSRecordActivity.this, R.color.color_38afff));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(SC_GHSRecordActivity.this, R.color.color_38afff));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(SC_GHSRecordActivity.this, R.color.white));
                    mertype = "2";
                    break;
            }
        }
    };

    /**
     * Registers a runtime receiver for the action "cn.mellavan.scbiz.qrcode"; onDestroy must
     * unregister it to match.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    /**
     * Receives the scan broadcast and copies its "result" extra into the code field; the action
     * check ignores any other action.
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
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered.
        // The catch keeps that from stopping super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
