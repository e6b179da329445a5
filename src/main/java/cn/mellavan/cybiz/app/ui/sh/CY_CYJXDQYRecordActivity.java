/*
 * Runs a two-tab filing form for a tableware disinfection record: one tab for an individual
 * (suptype "1") and one for a business (suptype "2"), and both post to the same save endpoint. The
 * mertype field holds the open tab. imgTag and choseTag remember which image slot or date field
 * the next picker result belongs to. Picked images are compressed, shown and uploaded at once, and
 * the server path that comes back goes into pic1, pic2, picGR1 or picGR2. The submit checks read
 * those paths, so a form can only be sent after its uploads have succeeded. A credit-code lookup
 * can fill the business tab from the server, and a broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, puts scanned codes into the code field.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.Manifest;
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
import android.text.TextUtils;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The listeners below switch on R.id values; lint flags that when resource ids are not final, and
 * this annotation silences the warning.
 */
@SuppressLint("NonConstantResourceId")
public class CY_CYJXDQYRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Tapping this container, or pic_2 below, opens the image picker; pic_1 fills image slot 1
     * (buspicpath) and pic_2 fills slot 2 (licpicpath) of the business form.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;
    /**
     * Image containers of the individual form; gr_pic_1 fills slot 3 (buspicpath) and gr_pic_2
     * fills slot 4 (buspicpath2).
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;

    /**
     * Previews are bound from the local compressed file by addPicView, or from a server URL by
     * initEnter.
     */
    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    /**
     * Business fields edt_1 to edt_5 are sent by addData as entname, fzr, regno, addr and phone;
     * edt_3 is also the code that getSyncEnterData looks up.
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
     * Not typed into: only the date picker (choseTag 1) or initEnter sets this text, and addData
     * sends it as liclicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;//有效期
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;//其它证照编号
    /**
     * Set by the date picker with choseTag 0 or by initEnter, and sent as buslicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;//营业执照有效期
    /**
     * Shows the label picked in showOtherType; the view's tag holds the code that addData sends as
     * liclictype.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;//其它证照类型

    /**
     * Individual fields: addGRData sends gr_edt_1 as both entname and fzr, gr_edt_3 as regno,
     * gr_edt_4 as addr and gr_edt_5 as phone.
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
     * Filled only by the date picker with choseTag 2, and sent as buslicexpiry for an individual.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;//有效期

    /**
     * Submits the business tab through addData.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * Submits the individual tab through addGRData.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;

    /**
     * CodeReceiver writes scanned codes here; pressing Enter runs searchKeyListener.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    /**
     * Hidden at start; getSyncEnterData shows it after a failed lookup when SystemConfig.EVN is 1,
     * 3 or 4, and tapping it opens the scanner.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Starts the credit-code lookup in getSyncEnterData.
     */
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;

    /**
     * The launching intent; initView reads its "id" extra.
     */
    private Intent intent;
    private CodeReceiver codeReceiver;

    /**
     * One picker is shared by the three date fields; choseTag tells dateSelectClickListener which
     * one to fill: 0 business licence, 1 other licence, 2 individual.
     */
    private DatePickerDialog datePickerDialog;// 日期选择器
    private int choseTag = 0;//选择日期标签
    /**
     * Values 1 to 4 match the upload slot numbers used by addPicView, uploadPic and clearPicPath;
     * it must be set before the picker opens.
     */
    private int imgTag =1;//添加图片标签
    /**
     * Local paths of the compressed copies that addPicView last received, one per slot.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";
    /**
     * Server paths of the individual's two photos, written by uploadPic and checked by
     * checkPerson; empty means not uploaded.
     */
    private String picGR1 = "";
    private String picGR2 = "";
    /**
     * Today's date in yyyy-MM-dd, the lower bound for any expiry date chosen.
     */
    private String mNowDay;

    private CY_SCSRecordEntity scsRecordEntity;
    private ProgressDialog progressDialog;
    /**
     * Read from the launching intent; it stays null when the extra is missing.
     */
    private String id = "";

    /**
     * Business (jy) and individual (gr) forms; only one is visible at a time.
     */
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;

    /**
     * Sent as suptype; "1" while the individual tab is open and "2" for the business tab, kept in
     * step by checkClickListener.
     */
    private String mertype = "1";

    /**
     * The receiver is registered first, then views are injected and wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the long scroll forms
        // keep their layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_cyjxdqy_record);
        codeIF();

        initView();
    }

    private void initView() {
        x.view().inject(this);
        // Built here, before any request or upload can show it.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("餐用消毒备案");

        // Uses the same yyyy-MM-dd pattern that dateSelectClickListener formats picked dates with,
        // so TimeTools.dateDiff compares two strings in one format.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        //初始化数据选择器
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the picker to dates between 1900 and 2050, and the next call opens it on the
        // current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm and the negative one as cancel; the two listeners are
        // bound to those actions just below.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);//取消按钮绑定单击事件
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);//确定按钮绑定单击事件

        //绑定点击事件
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);

        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);

        // The four image containers share one listener, which sets imgTag from the view id.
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

        // The starting state matches the food_sc_ghs_select_1 case of checkClickListener: the
        // individual form is shown and mertype is "1". Keep the two in step.
        food_sc_ghs_layout_jy.setVisibility(View.GONE);
        food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        mertype = "1";


        tv_btn_get_code.setVisibility(View.VISIBLE);
        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData();
            }
        });

        // Each call passes StringTool's filter a number for that field; for example, company name
        // and address get 80 and the person in charge gets 15.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4, 50);

        // Hands the form's label views to StringTool.updateLabelTextView in a single call.
        StringTool.updateLabelTextView(this, new int[]{
                R.id.tv_scjgdz,
                R.id.tv_qydz,
                R.id.cy_qymc_tv,
                R.id.cy_fzr_tv,
                R.id.cy_yyzzh_tv,
                R.id.cy_scyyzz_tv,
                R.id.cy_yxq1_tv,
                R.id.cy_qtzj_tv,
                R.id.cy_zjlx_tv,
                R.id.cy_zjbh_tv,
                R.id.cy_yxq2_tv,
                R.id.cy_grxm_tv,
                R.id.cy_grsfzh_tv,
                R.id.cy_grzmz_tv,
                R.id.cy_grbmz_tv,
                R.id.cy_gryxq_tv,
                R.id.cy_lxdh_tv,
                R.id.cy_gr_lxdh_tv,
        });

    }

    /************************
     * 选择证照
     **********************************/
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        // Opens the licence-type chooser.
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    /**
     * Index 0 stores tag "2" and any other index stores "4", together with the label. checkCompany
     * needs the label, and the label is only set together with the tag, so addData always finds a
     * tag once the check has passed.
     */
    private void showOtherType() {
        final String[] arrayType = {"流通许可证", "食品经营许可证"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    food_sc_scs_record_edt_other_type.setTag("2");
                } else {
                    food_sc_scs_record_edt_other_type.setTag("4");
                }
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                // A single tap chooses and closes the dialog; backing out leaves the label and tag
                // as they were.
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /******************** 查询企业信息**********************/

    //获取同步企业信息
    private void getSyncEnterData() {
        // Empty input stops the lookup here; anything else must pass StringTool.isRegno before a
        // request is sent.
        if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
        } else {
            if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
                Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
            } else {
                // Hides the keyboard so it does not cover the progress dialog and the results.
                hideSoftInput(this);
                String url = SystemConfig.URL.CY_SEARCH_REGNO;
                RequestParams params = new RequestParams(url);
                // The stored userkey goes both in the Authorization header and as a body field;
                // enttype is fixed at "4" and usertype comes from the enttypes preference.
                params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
                params.addBodyParameter("enttype", "4");
                params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));
                LogUtil.e("params", params.toString());
                progressDialog.setMessage("正在查询数据，请稍候");
                progressDialog.show();
                x.http().post(params,
                        new Callback.CommonCallback<String>() {

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                progressDialog.cancel();
                                // After a network failure, builds with SystemConfig.EVN of 1, 3 or
                                // 4 also get the scan button, so the code can be scanned in.
                                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 1) {
                                    app_common_img_qr.setVisibility(View.VISIBLE);
                                }
                                showCustomDialog(CY_CYJXDQYRecordActivity.this, "查询失败");
                            }

                            @Override
                            public void onFinished() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                LogUtil.e("json", result);
                                progressDialog.cancel();
                                EnterDetailBean baseEntity;
                                try {
                                    baseEntity =JSONHelper.getObject(result, EnterDetailBean.class);
                                    // With SystemConfig.EVN 6 every failure, including a null
                                    // parse result, is reported in a dialog. Other builds use
                                    // toasts and reveal the scan button for EVN 1, 3 or 4. In
                                    // those builds a null parse result throws inside this try and
                                    // ends in the catch below.
                                    if (SystemConfig.EVN == 6) {
                                        if (baseEntity == null) {
                                            showCustomDialog(CY_CYJXDQYRecordActivity.this, "查询失败");
                                        } else {
                                            // Only a true flag together with a present list object
                                            // fills the form; a true flag without the list still
                                            // shows the server's error text.
                                            if (baseEntity.isTerminalExistFlag()) {
                                                if (baseEntity.getListObject() == null) {
                                                    showCustomDialog(CY_CYJXDQYRecordActivity.this, baseEntity.getErrMessage());
                                                } else {
                                                    initEnter(baseEntity.getListObject());
                                                }
                                            } else {
                                                showCustomDialog(CY_CYJXDQYRecordActivity.this, baseEntity.getErrMessage());
                                            }
                                        }
                                    } else {
                                        if (baseEntity.isTerminalExistFlag()) {
                                            if (baseEntity.getListObject() == null) {
                                                Toast.makeText(CY_CYJXDQYRecordActivity.this, "未查询到企业", Toast.LENGTH_LONG).show();
                                                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                                    app_common_img_qr.setVisibility(View.VISIBLE);
                                                }

                                            } else {
                                                initEnter(baseEntity.getListObject());
                                            }
                                        } else {
                                            Toast.makeText(CY_CYJXDQYRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                                app_common_img_qr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                        app_common_img_qr.setVisibility(View.VISIBLE);
                                    }
                                    showCustomDialog(CY_CYJXDQYRecordActivity.this, "查询失败");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Copies the manufacturer's fields into edt_1 to edt_5. The lic block fills the other-licence
     * number, expiry, preview and pic2, and the bus block fills the business-licence expiry,
     * preview and pic1. Because the server paths go straight into pic1 and pic2, checkCompany
     * accepts these images without a new upload. The licence-type label and tag are not set here,
     * so the user still has to choose a type.
     */
    private void initEnter(EnterDetailBean.ListObjectBean listObject){
        food_sc_scs_record_edt_1.setText(listObject.getManufacturer().getEntname());// entname 企业名称
        food_sc_scs_record_edt_2.setText(listObject.getManufacturer().getFzr());// fzr  负责人
        food_sc_scs_record_edt_3.setText(listObject.getManufacturer().getRegno());// regno 统一社会信用代码
        food_sc_scs_record_edt_4.setText(listObject.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(listObject.getManufacturer().getPhone());
        if(listObject.getLic()!=null){
            EnterDetailBean.CeEnterlicinfo bean = listObject.getLic();
            // Set even when the path is empty; checkCompany then reports the missing image.
            pic2 = bean.getPicpath();
            food_sc_scs_record_edt_10.setText(bean.getLicexpiry());
            food_sc_scs_record_edt_9.setText(bean.getLicno());
            if (!StringUtils.isEmpty(bean.getPicpath())) {
                // The image URL is SystemConfig.HTTP0 followed by the path as
                // StringTool.transPicpath rewrites it; nothing is bound when the path is empty.
                x.image().bind(food_sc_scs_record_img2, SystemConfig.HTTP0 + StringTool.transPicpath(bean.getPicpath()));

            }
        }
        if(listObject.getBus()!=null){
            EnterDetailBean.CeEnterlicinfo bean = listObject.getBus();
            pic1 = bean.getPicpath();
            food_sc_scs_record_edt_8.setText(bean.getLicexpiry());
            if (!StringUtils.isEmpty(bean.getPicpath())) {
                x.image().bind(food_sc_scs_record_img1, SystemConfig.HTTP0 + StringTool.transPicpath(bean.getPicpath()));

            }
        }
    }
    /************************   选择照片   *********************************/
    //选择照片
    private void choseItemsByPic() {
        // Always opens the picker; the slot it will fill was set in imgTag by
        // choserImgClickListener.
        showImage();
    }

    //照相或者选择照片
    private void showImage() {
        // Request code 200 is the one onActivityResult checks; show_camera lets the user take a
        // photo instead of choosing one.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }


    private void setProgressDialog() {
        // Cancelable, so Back can close the dialog; that only hides it and does not stop a request
        // in progress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Server paths of the business-licence and other-licence images, set by uploadPic or
     * initEnter; checkCompany refuses to submit while either is empty.
     */
    private String pic1 = "";
    private String pic2 = "";
    /**
     * Uploads one file as the multipart field file_upload. On success the returned msg goes into
     * the slot for type: 1 to pic1, 2 to pic2, 3 to picGR1 and any other value to picGR2. A null
     * parse result or an exception clears that slot. A network error only shows a toast, so the
     * slot keeps whatever path it held before.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException cex) {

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
                        ImageUploadEntity data;
                        try {
                            data = JSONHelper.getObject(result, ImageUploadEntity.class);
                            if (data != null) {
                                // An empty msg leaves the slot untouched, so an earlier successful
                                // path survives.
                                if (data.getMsg().length() > 0) {
                                    if (type == 1) {
                                        pic1 = data.getMsg();
                                    }else if(type == 2) {
                                        pic2 = data.getMsg();
                                    }else if(type == 3) {
                                        picGR1 = data.getMsg();
                                    }else{
                                        picGR2 = data.getMsg();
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
                });

    }

    /** Clears the stored server path of the slot that type names. */
    private void clearPicPath(int type) {
        // Uses the same slot mapping as uploadPic, so any type other than 1 to 3 clears picGR2.
        if (type == 1) {
            pic1 = "";
        }else if(type == 2) {
            pic2 = "";
        }else if(type == 3) {
            picGR1 = "";
        }else{
            picGR2 = "";
        }
    }


    /************************ 提交备案   *********************************/
    private boolean checkCompany() {
        // Checks stop at the first failure with a toast, in form order. The phone must also pass
        // StringTool.isMobileNumber. The two image checks look at the uploaded server paths, not
        // the local previews.
        if (TextUtils.isEmpty(food_sc_scs_record_edt_1.getText())) {
            Toast.makeText(this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_2.getText())) {
            Toast.makeText(this, "负责人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_3.getText())) {
            Toast.makeText(this, "营业执照号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_4.getText())) {
            Toast.makeText(this, "企业地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_5.getText())) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(getApplicationContext(),
                    "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_8.getText())) {
            Toast.makeText(this, "营业执照有效期能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_other_type.getText())) {
            Toast.makeText(this, "请选择证照类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_9.getText())) {
            Toast.makeText(this, "其它证照编号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_edt_10.getText())) {
            Toast.makeText(this, "其它证照有效期不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(pic1)) {
            Toast.makeText(this, "营业执照图片未上传成功", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(pic2)) {
            Toast.makeText(this, "其它证照图片未上传成功", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void addData() {
        if (checkCompany()) {
            // The individual tab posts to this same endpoint; suptype from mertype is what tells
            // the two kinds of filing apart.
            String url = SystemConfig.URL.CY_GetSaveDisinft;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("suptype", mertype);//1-个人 2-经营单位
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());//企业名称
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());//负责人
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());//注册号
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());//地址

            params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());//营业执照有效期
            params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());//其他证件证号
            params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());//其他证件证号有效期
            // If the tag were missing, getTag().toString() would throw, and the catch would let
            // the request go out without liclictype.
            try {
                params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());//证照类型
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.addBodyParameter("buspicpath", pic1);//营业执照图片
            params.addBodyParameter("licpicpath", pic2);//其它证照图片

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params,
                    new Callback.CommonCallback<String>() {

                        @Override
                        public void onCancelled(CancelledException cex) {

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
                            BaseEntity data;
                            try {
                                data = JSONHelper.getObject(result, BaseEntity.class);
                                // A true flag counts as saved: the server message is shown and the
                                // screen closes. Otherwise the message is shown and the form stays
                                // open for edits.
                                if (data.isTerminalExistFlag()) {
                                    Toast.makeText(getApplicationContext(), data.getErrMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), data.getErrMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e("error", e.toString());
                            }
                        }
                    });

        }
    }

    private boolean checkPerson() {
        // Checks run in a fixed order with a toast at the first failure. Both photo uploads are
        // required before the expiry date. IDCard.IDCardValidate returns an empty string for a
        // valid number and an error text otherwise, and that text is shown as is.
        if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_1.getText())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_3.getText())) {
            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_4.getText())) {
            Toast.makeText(this, "生产加工地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_5.getText())) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(picGR1)) {
            Toast.makeText(this, "正面照片未上传成功", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(picGR2)) {
            Toast.makeText(this, "背面照片未上传成功", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_8.getText())) {
            Toast.makeText(this, "请选择有效期", Toast.LENGTH_SHORT).show();
            return false;
        }
        String str1=IDCard.IDCardValidate(food_sc_scs_record_gr_edt_3.getText().toString());
        if(!"".equals(str1)){
            Toast.makeText(this,str1 , Toast.LENGTH_SHORT).show();
           return false;
        }
        if (!StringTool.isMobileNumber(food_sc_scs_record_gr_edt_5.getText().toString())) {
            Toast.makeText(this,"请输入正确格式手机号" , Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // 个人信息提交
    private void addGRData() {
        if (checkPerson()) {
            String url = SystemConfig.URL.CY_GetSaveDisinft;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("suptype", mertype);//1-个人 2-经营单位
            // An individual has no separate person in charge, so the name is sent as both entname
            // and fzr, and the ID number is sent as regno.
            params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());//姓名
            params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());//姓名
            params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());//身份证号
            params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());//地址
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());//有效期

            // The front photo goes under the business form's buspicpath key and the back under
            // buspicpath2; no liclic fields are sent.
            params.addBodyParameter("buspicpath", picGR1);//正面照片
            params.addBodyParameter("buspicpath2", picGR2);

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params,
                    new Callback.CommonCallback<String>() {

                        @Override
                        public void onCancelled(CancelledException cex) {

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
                            BaseEntity data;
                            try {
                                data = JSONHelper.getObject(result, BaseEntity.class);
                                if (data.isTerminalExistFlag()) {
                                    Toast.makeText(getApplicationContext(),  data.getErrMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), data.getErrMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e("error", e.toString());
                            }
                        }
                    });

        }
    }

    //添加图片到界面
    private void addPicView(String path) {
        // Shows the local file as a preview at once and then starts the upload for the same slot;
        // an imgTag outside 1 to 4 does nothing.
        if (imgTag ==1){
            imgPath1 = path;
            x.image().bind(food_sc_scs_record_img1, new File(path).toURI().toString());
            uploadPic(1, imgPath1);
        }else if (imgTag ==2){
            imgPath2 = path;
            x.image().bind(food_sc_scs_record_img2, new File(path).toURI().toString());
            uploadPic(2, imgPath2);
        }else if (imgTag ==3){
            imgPath3 = path;
            x.image().bind(food_sc_scs_record_gr_img1, new File(path).toURI().toString());
            uploadPic(3, imgPath3);
        }else if (imgTag ==4){
            imgPath4 = path;
            x.image().bind(food_sc_scs_record_gr_img2, new File(path).toURI().toString());
            uploadPic(4, imgPath4);
        }
    }

    //相机返回的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each selected image is scaled down with bounds of 480 by 800 and saved under
        // FILERESOURCES as a yyyyMMddHHmmss timestamp plus the loop index plus .jpg, so the third
        // image of a batch ends in 2.jpg and names made in the same second stay distinct. Every
        // saved copy then goes to addPicView with the same imgTag. With several images, each one
        // replaces the preview of that one slot and starts its own upload, and the last upload to
        // succeed sets the slot.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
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



    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        // Switching tabs shows one form, swaps the tab styles and sets mertype. Text typed in the
        // hidden form is kept, but only the visible form's submit button sends anything.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(CY_CYJXDQYRecordActivity.this, com.gallerix.y_15_self_check.R.color.white));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(CY_CYJXDQYRecordActivity.this, R.color.color_38afff));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(CY_CYJXDQYRecordActivity.this, R.color.color_38afff));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(CY_CYJXDQYRecordActivity.this, com.gallerix.y_15_self_check.R.color.white));
                    mertype = "2";
                    break;
            }
        }
    };


    /**********************以下是日期选择********************************/

    //搜索关键字回车事件
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key is handled. A keyword shorter than 2 characters gets a toast;
            // otherwise the keyboard is hidden. Returning false lets the EditText handle the key
            // as usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_CYJXDQYRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CY_CYJXDQYRecordActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    // 关闭时间选择控件
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the picker without changing any field.
            datePickerDialog.dismiss();
        }

    };

    // 显示时间选择控件
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped field sets choseTag before the shared picker opens; the selection
            // listener reads it later.
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8://营业执照
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10://其它证件
                    choseTag = 1;
                    break;
                case R.id.food_sc_scs_record_gr_edt_8://个人
                    choseTag = 2;
                    break;
            }
            datePickerDialog.show();
        }
    };

    // 选择完成事件
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Formats with the same pattern as mNowDay. When TimeTools.dateDiff from mNowDay to
            // the chosen date is negative, the date is rejected and the dialog stays open;
            // otherwise choseTag picks the field, with any value other than 0 or 1 going to the
            // individual's expiry.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") < 0) {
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

    // 扫一扫
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Asks for the camera permission through CustomActivity.checkpressmision and opens
            // CaptureActivity only when it is granted; a denial does nothing. The scan result is
            // not read here; CodeReceiver fills the code field when the matching broadcast
            // arrives.
            checkpressmision(new String[]{Manifest.permission.CAMERA},
                    new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(CY_CYJXDQYRecordActivity.this, CaptureActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });

        }
    };

    //提交备案
    private View.OnClickListener addClickListener = new View.OnClickListener() {

        // Validation and posting happen in addData.
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    private View.OnClickListener addGRClickListener = new View.OnClickListener() {

        // Validation and posting happen in addGRData.
        @Override
        public void onClick(View v) {
            addGRData();
        }
    };

    //选择图片
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // imgTag must be set before the picker opens, because onActivityResult and addPicView
            // use it to pick the slot the returned images fill.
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
            }
        }
    };

    /**
     * A runtime registration for the qrcode action; it has to be paired with the
     * unregisterReceiver call in onDestroy.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it here makes sure super.onDestroy still runs.
        try {
            try {
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }
        super.onDestroy();
    }

    /**
     * Puts the "result" extra of a qrcode broadcast into the code field.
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




}
