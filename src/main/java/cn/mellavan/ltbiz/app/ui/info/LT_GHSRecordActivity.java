/*
 * Collects a supplier record and posts it to the save-supplier URL. The supplier is either a
 * company (credit code, business licence, permit) or a natural person (ID number, ID card photos).
 * Company fields can be filled from a server lookup by unified credit code, or from OCR run on a
 * photographed licence. Each picked image is compressed, previewed and uploaded on its own, and
 * the server path that comes back is kept in a field until submit. The isPsn flag, set from the
 * type dialog, chooses which form is shown and whether addData or addDataPsn runs; imgTag and
 * choseTag tell later callbacks which image slot or date field a picker result belongs to.
 */
package cn.mellavan.ltbiz.app.ui.info;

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
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.FileUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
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

/**
 * All screen state lives in fields shared by the listeners and network callbacks below, so the
 * order of user actions decides what is sent: a picked image, an uploaded path and a chosen date
 * each sit in fields until the add button reads them.
 */
@SuppressLint("NonConstantResourceId")
public class LT_GHSRecordActivity extends CustomActivity {

    /**
     * One dialog serves all three expiry fields; choseTag, set just before the dialog is shown,
     * tells dateSelectClickListener which field and which time_* string get the chosen date.
     */
    private DatePickerDialog datePickerDialog;//时间弹出框

    /**
     * The listener for this scan icon is attached in initView, but initView also hides the icon.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//二维码扫描

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;//搜索按钮

    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;//搜索的关键字

    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//商家名称
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//负责人
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;//统一信用代码
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//经营地址
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//负责人联系电话
    @ViewInject(R.id.food_sc_ghs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;//经营范围

    /**
     * This is a TextView, not an EditText, so its text only changes through the date picker or
     * initEnter; addData checks this text while it sends time_jyzz.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;//营业执照有效期截止日期
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;//流通许可证编号
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;//流通许可证有效期

    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;//营业执照
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;//流通许可证

    /**
     * Starts getSyncEnterData. initView makes it visible when SystemConfig.EVN is 1, 3, 4, 5, 6 or
     * 8; for any other value it keeps the visibility set in the layout.
     */
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;

    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;//营业执照上传
    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;//流通许可证上传

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;//添加按钮

    private Context mContext;

    private Intent intent;

    @ViewInject(R.id.ghs_jyfw_layout)
    private LinearLayout scs_jyfw_layout;    //经营范围布局

    @ViewInject(R.id.ghs_xkz_layout)
    private LinearLayout scs_xkz_layout;    //许可证


    @ViewInject(R.id.ghs_yyzz_layout)
    private LinearLayout scs_yyzz_layout;    //营业执照

    /**
     * Opens the camera for licence OCR (request code 123). It is made visible only after a failed
     * or empty lookup, and only when SystemConfig.EVN is 1, 3 or 4.
     */
    @ViewInject(R.id.tv_btn_code_ocr)
    private ImageView tv_btn_code_ocr;

    private LT_SCSRecordEntity scsRecordEntity;//供货商实体类


    //------------------------------个人---------------------------------

    @ViewInject(R.id.ghs_type)
    private TextView ghs_type;

    @ViewInject(R.id.ghs_com)
    private LinearLayout ghs_com;//企业布局

    @ViewInject(R.id.ghs_psn)
    private LinearLayout ghs_psn;//个人布局

    @ViewInject(R.id.food_lt_ghs_zzlx_tv)
    private TextView food_lt_ghs_zzlx_tv;//供货商证照类型

    @ViewInject(R.id.ghs_psn_id)
    private EditText ghs_psn_id;//人员身份证号
    @ViewInject(R.id.ghs_psn_fzr)
    private EditText ghs_psn_fzr;//人员联系人

    @ViewInject(R.id.ghs_psn_name)
    private EditText ghs_psn_name;
    @ViewInject(R.id.ghs_psn_type)
    private EditText ghs_psn_type;//经营范围
    @ViewInject(R.id.ghs_psn_addr)
    private EditText ghs_psn_addr;//人员地址

    @ViewInject(R.id.ghs_psn_phone)
    private EditText ghs_psn_phone;//人员联系电话

    /**
     * Starts false, so the company form and addData apply until the user picks index 0 in the type
     * dialog.
     */
    private boolean isPsn;//是否是个人供货商
    /**
     * Index 0 is the person type; the ghs_type dialog tests which == 0 to set isPsn, so the order
     * of these two entries matters.
     */
    private String[] types = {"个人（自然人）", "企业（经营者）"};


    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;//身份证有效期

    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;//身份证正面
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;//身份证反面
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;//个人身份证正面
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;//个人身份证反面

    /**
     * The visible text is the permit type name, and the tag holds its code ("2" or "4"); addData
     * sends the tag as liclictype. Both showOtherType and initEnter set the text and the tag
     * together.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;//证照类型
    //------------------------------个人结束---------------------------------


    private CodeReceiver codeReceiver;

    /**
     * One dialog is shared by the lookup, each upload and each submit; each caller sets its own
     * message before show().
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by the date picker or by initEnter. addData sends this string, and time_scxk below,
     * rather than the text views it validates.
     */
    private String time_jyzz = "";//营业执照有效期截止
    private String time_scxk = "";//生产许可证有效期截止
    /**
     * Set when choseTag is 2; addDataPsn sends the text of food_sc_scs_record_gr_edt_8 instead,
     * which holds the same value.
     */
    private String time_yxq = "";//个人身份证有效期
    /**
     * 0 is the licence expiry, 1 is the permit expiry, and any other value is the ID expiry. It is
     * set in showDateClickListener before the picker opens.
     */
    private int choseTag = 0;
    /**
     * The slot the next picker result goes to. It stays set after use, so it is only correct if
     * choserImgClickListener ran before the picker returned.
     */
    private int imgTag = 1;//图片tag，1营业执照，2生产许可证，3身份证正面，4身份证反面

    /**
     * Local path of the compressed image, used as the upload source; the server path lives in
     * buspicpath.
     */
    private String imgYYZZ = "";//营业执照地址
    private String imgJYXKZ = "";//生产许可证地址

    private String imgPath3 = "";//身份证正面
    private String imgPath4 = "";//身份证反面

    /**
     * Server path returned by the upload, or loaded by initEnter. An empty string means no usable
     * upload, and addData rejects that outside EVN 3, 4 and 5.
     */
    private String buspicpath = "";//上传营业执照
    private String licpicpath = "";//上传生产许可证

    /**
     * Server paths for the ID card front and back, filled only by uploadPic; addDataPsn refuses to
     * submit while either is empty.
     */
    private String picGR1 = "";
    private String picGR2 = "";


    /**
     * Read from the launching intent's "id" extra in initView.
     */
    private String id = "";

    /**
     * If SystemConfig.OCR_TOKEN is false, it asks OCRutils for a token again, then returns
     * whatever the flag holds after that call; a false return makes the OCR button do nothing on
     * that tap.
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
        setContentView(R.layout.food_lt_ghs_record);
        mContext = LT_GHSRecordActivity.this;
        // Requests the OCR token as soon as the screen opens, so checkTokenStatus only repeats the
        // request when the flag is still false.
        OCRutils.initAccessTokenWithAkSk(mContext);
        // Registers the receiver for scan results; onDestroy unregisters it.
        codeIF();
        initView();
    }

    private void initView() {
        // Every @ViewInject field is null until this injection runs, so all listener and
        // visibility setup below depends on this call coming first.
        x.view().inject(this);
        // Must run before any request, because the lookup, upload and submit paths all call show()
        // and cancel() on progressDialog.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // The title and the lookup button depend on SystemConfig.EVN; the same three groups
        // (3/4/5, 1/6/8, everything else) recur in the layout setup and in the validation rules.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            ccwb_common_title_bar_tv_title.setText("供货渠道备案");
            tv_btn_get_code.setVisibility(View.VISIBLE);
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            ccwb_common_title_bar_tv_title.setText("供货商列表");
            tv_btn_get_code.setVisibility(View.VISIBLE);
        } else {
            ccwb_common_title_bar_tv_title.setText("供货商列表");
        }

        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSyncEnterData();
            }
        });
        // The picker starts at the current time, and dateRange limits it to the span given by the
        // two day, month, year triples.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm, so dateSelectClickListener is hooked to
        // neutralActionClickListener, not to a positive action.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // The three date fields share one listener, which uses the view id to set choseTag before
        // opening the shared dialog.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);//营业执照有效期截止
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);//流通许可证有效期截止
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);//搜索按钮键盘监听
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);//个人身份证有效期截止
        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);//证照类型选择
        // All four image frames share one listener, which sets imgTag by view id so that
        // addPicView later knows which preview and path to update.
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);//营业执照添加图片
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);//流通许可证添加图片
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);//添加供货商/供货渠道
        app_common_img_qr.setOnClickListener(showQRClickListener);//跳转二维码扫描界面
        // Hidden right after its listener is set, so the scan screen cannot be opened from this
        // icon as the code stands.
        app_common_img_qr.setVisibility(View.GONE);
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);//个人身份证正面添加图片
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);//个人身份证反面添加图片


        // For EVN 3, 4 and 5 the licence and permit sections are hidden. This matches addData,
        // which skips their checks and omits their request parameters for the same values.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            scs_yyzz_layout.setVisibility(View.GONE);
            scs_xkz_layout.setVisibility(View.GONE);
            // Each EVN branch passes its own list of label ids to StringTool.updateLabelTextView;
            // the 1/6/8 list also covers the person-form labels.
            StringTool.updateLabelTextView(this, new int[]{
                    R.id.tv_jydz,//地址
                    R.id.scs_qymc_tv,    //企业名称
                    R.id.scs_fzr_tv,    //负责人
                    R.id.scs_yyzz_tv,    //营业执照
            });


        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            StringTool.updateLabelTextView(this, new int[]{
                    R.id.tv_jydz,//地址
                    R.id.scs_qymc_tv,    //企业名称
                    R.id.scs_fzr_tv,    //负责人
                    R.id.scs_yyzz_tv,    //营业执照
                    R.id.scs_yyzzh_tv,    //营业执照号
                    R.id.scs_scyyzz_tv,    //生产许可证号
                    R.id.scs_yxq1_tv,    //营业执照有效期
                    R.id.scs_scxkz_tv,    //生产许可证
                    R.id.scs_xkbh_tv,    //许可证编号
                    R.id.scs_yxq2_tv,    //生产许可证有效期

                    R.id.food_lt_ghs_zzlx_tv,    //证照类型
                    R.id.ghs_psn_addr_tv,    //人员地址
                    R.id.ghs_psn_id_tv,    //人员身份证号
                    R.id.ghs_psn_fzr_tv,    //人员联系人
                    R.id.ghs_psn_name_tv,    //人员名称
                    R.id.ghs_grzmz_tv,    //身份证正面照
                    R.id.ghs_grbmz_tv,    //身份证背面照
                    R.id.ghs_gryxq_tv,    //身份证有效期

            });
        } else {
            StringTool.updateLabelTextView(this, new int[]{
                    R.id.tv_jydz,//地址
                    R.id.scs_qymc_tv,    //企业名称
                    R.id.scs_fzr_tv,    //负责人
                    R.id.scs_yyzz_tv,    //营业执照
                    R.id.scs_yyzzh_tv,    //营业执照号
                    R.id.scs_scyyzz_tv,    //生产许可证号
                    R.id.scs_yxq1_tv,    //营业执照有效期
                    R.id.scs_scxkz_tv,    //生产许可证
                    R.id.scs_xkbh_tv,    //许可证编号
                    R.id.scs_yxq2_tv,    //生产许可证有效期
                    R.id.scs_lxdh_tv,
            });
        }


        // The camera writes its photo to FileUtils.getSaveFile's path. onActivityResult, on
        // request code 123, hands that same path to the licence recogniser, so both places must
        // use the same file.
        tv_btn_code_ocr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The dialog always preselects index 0, whatever type is current. Choosing an entry sets
        // isPsn and shows exactly one of the company and person layouts.
        ghs_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LT_GHSRecordActivity.this);
                builder.setSingleChoiceItems(types, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ghs_type.setText(types[which]);
                        // This flag alone routes the add button, so the form that is visible and
                        // the submit method always agree.
                        isPsn = which == 0;
                        if (isPsn) {
                            ghs_com.setVisibility(View.GONE);
                            ghs_psn.setVisibility(View.VISIBLE);
                        } else {
                            ghs_com.setVisibility(View.VISIBLE);
                            ghs_psn.setVisibility(View.GONE);
                        }
                        dialogInterface.dismiss();
                    }
                }).show();


            }
        });
    }


    /**
     * Checks that the credit code is present and passes StringTool.isRegno, then posts it. EVN 6
     * uses CY_SEARCH_REGNO instead of QUERY_SYNC, and its response is handled differently in
     * onSuccess.
     */
    private void getSyncEnterData() {
        if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
        } else {
            if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
                Toast.makeText(LT_GHSRecordActivity.this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
            } else {
                hideSoftInput(LT_GHSRecordActivity.this);
                String url = SystemConfig.URL.QUERY_SYNC;
                if (SystemConfig.EVN == 6) {
                    url = SystemConfig.URL.CY_SEARCH_REGNO;
                }
                RequestParams params = new RequestParams(url);
                // The stored userkey is sent twice, as the Authorization header and as a body
                // field.
                params.addHeader("Authorization", SystemUtils.getSharedPreferences(LT_GHSRecordActivity.this, "userkey"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
                // enttype is always sent empty; usertype comes from the stored "enttypes"
                // preference.
                params.addBodyParameter("enttype", "");
                params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));
                progressDialog.setMessage("正在查询数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable error, boolean isOnCallback) {
                        // On a network error the OCR button is revealed for EVN 1, 3 and 4, so the
                        // user can fill the form from a licence photo instead.
                        progressDialog.cancel();
                        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                            tv_btn_code_ocr.setVisibility(View.VISIBLE);
                        }
                        showCustomDialog(LT_GHSRecordActivity.this, "查询失败");

                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String json) {
                        LogUtil.e("json", json);
                        progressDialog.cancel();
                        try {
                            // Only the EVN 6 branch checks for a null parse. In the other branch a
                            // null result throws at isTerminalExistFlag and reaches the catch
                            // below, which shows the same "查询失败" dialog.
                            EnterDetailBean baseEntity = JSONHelper.getObject(json, EnterDetailBean.class);
                            if (SystemConfig.EVN == 6) {
                                if (baseEntity == null) {
                                    showCustomDialog(LT_GHSRecordActivity.this, "查询失败");
                                } else {
                                    // For EVN 6, both a false flag and a missing listObject show
                                    // the server's errMessage in a dialog rather than a toast.
                                    if (baseEntity.isTerminalExistFlag()) {
                                        if (baseEntity.getListObject() == null) {
                                            showCustomDialog(LT_GHSRecordActivity.this, baseEntity.getErrMessage());
                                        } else {
                                            initEnter(baseEntity.getListObject());
                                        }
                                    } else {
                                        showCustomDialog(LT_GHSRecordActivity.this, baseEntity.getErrMessage());

                                    }
                                }
                            } else {
                                // Outside EVN 6, a false flag and a missing listObject are treated
                                // alike: the same toast, plus the OCR fallback for EVN 1, 3 and 4.
                                if (baseEntity.isTerminalExistFlag()) {
                                    if (baseEntity.getListObject() == null) {
                                        Toast.makeText(LT_GHSRecordActivity.this, "未查询到企业", Toast.LENGTH_LONG).show();
                                        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                            tv_btn_code_ocr.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        initEnter(baseEntity.getListObject());
                                    }
                                } else {
                                    Toast.makeText(LT_GHSRecordActivity.this, "未查询到企业", Toast.LENGTH_LONG).show();
                                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                        tv_btn_code_ocr.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Catches parse failures and also any exception thrown inside
                            // initEnter, such as a null manufacturer; the user then sees the OCR
                            // fallback and the failure dialog.
                            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                tv_btn_code_ocr.setVisibility(View.VISIBLE);
                            }
                            showCustomDialog(LT_GHSRecordActivity.this, "查询失败");
                        }
                    }

                });
            }
        }
    }

    /**
     * Copies the lookup result into the company form. Manufacturer is read without a null check,
     * while the licence (bus) and permit (lic) blocks are optional and each one fills its own
     * fields only when present.
     */
    private void initEnter(EnterDetailBean.ListObjectBean enterEntity) {
        food_sc_scs_record_edt_1.setText(enterEntity.getManufacturer().getEntname());
        food_sc_scs_record_edt_2.setText(enterEntity.getManufacturer().getFzr());
        food_sc_scs_record_edt_3.setText(enterEntity.getManufacturer().getRegno());
        food_sc_scs_record_edt_4.setText(enterEntity.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(enterEntity.getManufacturer().getPhone());
        food_sc_scs_record_edt_6.setText(enterEntity.getManufacturer().getOpscope());

        // buspicpath takes the path as rewritten by StringTool.updatePicPath, while the preview
        // binds the raw path. With a licence present, addData's upload check passes without a new
        // upload.
        if (enterEntity.getBus() != null) {
            //营业执照
            buspicpath = StringTool.updatePicPath(enterEntity.getBus().getPicpath());

            food_sc_scs_record_edt_8.setText(enterEntity.getBus().getLicexpiry());
            if (!StringUtils.isEmpty(enterEntity.getBus().getPicpath())) {
                x.image().bind(food_sc_scs_record_jyzz, enterEntity.getBus().getPicpath());
            }
            // time_jyzz must be set along with the text, because addData sends time_jyzz and not
            // the TextView's text.
            time_jyzz = enterEntity.getBus().getLicexpiry();
        }
        // The permit block works like the licence block: it stores licpicpath, binds the preview
        // and sets time_scxk so that addData can send them.
        if (enterEntity.getLic() != null) {
            //许可证
            licpicpath = StringTool.updatePicPath(enterEntity.getLic().getPicpath());

            food_sc_scs_record_edt_10.setText(enterEntity.getLic().getLicexpiry());//许可证有效期
            food_sc_scs_record_edt_9.setText(enterEntity.getLic().getLicno());//许可证编号
            if (!StringUtils.isEmpty(enterEntity.getLic().getPicpath())) {
                x.image().bind(food_sc_scs_record_scxk, enterEntity.getLic().getPicpath());
            }
            time_scxk = enterEntity.getLic().getLicexpiry();
            // Only codes "4" and "2" are mapped, the same codes showOtherType assigns; any other
            // lictype leaves the type view's text and tag as they were.
            String type = enterEntity.getLic().getLictype();
            if (!StringUtils.isEmpty(type)) {
                if (type.equals("4")) {
                    food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                    food_sc_scs_record_edt_other_type.setTag("4");
                } else if (type.equals("2")) {
                    food_sc_scs_record_edt_other_type.setText("流通许可证");
                    food_sc_scs_record_edt_other_type.setTag("2");
                }
            }
        }
    }

    //搜索关键字输入框的键盘监听
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        // There is no key-action check, so both the down and the up event of one Enter press run
        // this. It returns false so the EditText still handles the key. Two or more characters
        // pass, so "ab" hides the keyboard and "a" shows the toast.
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(LT_GHSRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    //日期选择器，取消按键
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();
        }
    };

    //显示时间
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An id not listed here leaves choseTag at its previous value, but the dialog still
            // opens.
            switch (view.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;
                case R.id.food_sc_scs_record_gr_edt_8:
                    choseTag = 2;
                    break;
            }
            datePickerDialog.show();
        }
    };

    //时间选中
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Formats the chosen date as yyyy-MM-dd, stores it in the time_* field for the slot
            // choseTag names, and shows it in the matching view; any choseTag other than 0 or 1
            // goes to the ID expiry.
            if (choseTag == 0) {
                time_jyzz = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else if (choseTag == 1) {
                time_scxk = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_10.setText(time_scxk);
            } else {
                time_yxq = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_gr_edt_8.setText(time_yxq);
            }
            datePickerDialog.dismiss();
        }
    };

    //显示二维码扫描界面
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Started with startActivity, so nothing comes back through onActivityResult; this
            // screen only learns scanned text through CodeReceiver.
            Intent intent = new Intent(LT_GHSRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    //添加按钮触发方法
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // isPsn is the only switch; the type dialog keeps it in step with the visible layout.
            if (isPsn)
                addDataPsn();
            else
                addData();
        }
    };

    //点击获取图片监听，对应点击对应的图片框可以添加图片
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // imgTag must be set before the picker opens, because the result arrives later in
            // onActivityResult and addPicView reads this value to choose the slot.
            switch (view.getId()) {
                case R.id.food_sc_scs_record_layout_jyzz:
                    imgTag = 1;
                    choseItemsByPic();

                    break;
                case R.id.food_sc_scs_record_layout_scxk:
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

    //证照类型选择监听
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showOtherType();
        }
    };


    //证照类型的选择
    private void showOtherType() {
        // Index 0 ("流通许可证") maps to tag "2" and index 1 to tag "4", the same codes initEnter reads
        // from lictype; the list always preselects index 0.
        final String[] arrayType = new String[]{"流通许可证", "食品经营许可证"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == 0)
                    food_sc_scs_record_edt_other_type.setTag("2");
                else
                    food_sc_scs_record_edt_other_type.setTag("4");
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                // Closes the dialog once a type is picked, so a single tap both chooses and
                // dismisses.
                dialogInterface.cancel();
            }
        });
        dialog.show();
    }


    //选择图片
    private void choseItemsByPic() {
        // Every image slot goes through this single entry point; the slot itself is carried by
        // imgTag, not by an argument.
        showImage();
    }

    //打开图片选择界面
    private void showImage() {
        // Request code 200 is the one onActivityResult matches to read "select_result";
        // show_camera lets the picker take a new photo.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示自带照相机
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }


    //设置进度对话框
    private void setProgressDialog() {
        // Cancelable, so the user can close the spinner with back while the request keeps running;
        // every callback cancels it again anyway.
        progressDialog = new ProgressDialog(this);
        // 设置进度条的形式为圆形转动的进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("系统提示");
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    //上传图片
    private void uploadPic(final int type, String path) {
        // Posts the file as multipart field "file_upload". On success, the msg field of the
        // response becomes the server path of the slot named by type (1 licence, 2 permit, 3 ID
        // front, anything else ID back).
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);

        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                // A network error only shows a toast; the slot keeps whatever server path it
                // already held, even though the new image is already on the preview.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(json, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // A non-empty msg replaces the slot's path and an empty msg leaves it as
                        // it was. A null parse result, or any exception, clears the slot through
                        // clearPicPath, so submit checks see it as missing.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1)
                                buspicpath = imageUploadEntity.getMsg();
                            else if (type == 2)
                                licpicpath = imageUploadEntity.getMsg();
                            else if (type == 3)
                                picGR1 = imageUploadEntity.getMsg();
                            else
                                picGR2 = imageUploadEntity.getMsg();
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

    /**
     * Clears the stored server path of the slot that type names.
     */
    private void clearPicPath(int type) {
        // Any type other than 1, 2 or 3 clears picGR2, which mirrors the final else in uploadPic.
        if (type == 1)
            buspicpath = "";
        else if (type == 2)
            licpicpath = "";
        else if (type == 3)
            picGR1 = "";
        else
            picGR2 = "";
    }

    //检测edittext是长度
    private boolean lengthLimit(EditText editText, String tag, int length) {
        // Returns true, after showing a toast, when the text is longer than length characters. For
        // example, a 51-character name with length 50 gives true and a 50-character name gives
        // false. Callers treat true as "stop".
        boolean is = false;
        if (editText.getText().toString().length() > length) {
            Toast.makeText(this, tag + "长度不能超过" + length + "字符", Toast.LENGTH_SHORT).show();
            is = true;
        }
        return is;
    }

    /**
     * The first check that fails shows a toast and ends the method; no request is sent until every
     * check in the chain passes.
     */
    private void addData() {
        //第一步验证参数
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            //商家名称长度为0
            Toast.makeText(LT_GHSRecordActivity.this, "请输入企业名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
            //负责人
            Toast.makeText(LT_GHSRecordActivity.this, "请输入负责人", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            //统一信用代码
            Toast.makeText(LT_GHSRecordActivity.this, "请输入统一信用代码", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(LT_GHSRecordActivity.this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isLinkNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(LT_GHSRecordActivity.this, "格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
        } else if (lengthLimit(food_sc_scs_record_edt_2, "负责人", 50)) {

        } else if (lengthLimit(food_sc_scs_record_edt_3, "营业执照号", 50)) {

        } else if (lengthLimit(food_sc_scs_record_edt_1, "企业名称", 256)) {

        } else if (lengthLimit(food_sc_scs_record_edt_4, "经营地址", 200)) {

        } else if (lengthLimit(food_sc_scs_record_edt_5, "联系电话", 32)) {

        } else if (lengthLimit(food_sc_scs_record_edt_9, "证照编号", 50)) {

        } else {
            // For EVN 3, 4 and 5 the address, licence and permit fields are optional. For any
            // other value each is required, in this order, and the first one missing returns
            // early.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                //都可以非必填

            } else {
                if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This checks the server path, not the local image, so a picked image whose upload
                // failed or is still running fails this check.
                if (buspicpath.length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (food_sc_scs_record_edt_8.getText().toString().length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请选择营业执照有效期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (licpicpath.length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请上传许可证", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks the visible text, while liclictype is read from the tag; the two are
                // always set together.
                if (food_sc_scs_record_edt_other_type.getText().toString().length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请选择证照类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (food_sc_scs_record_edt_9.getText().toString().length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请输入许可证编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (food_sc_scs_record_edt_10.getText().toString().length() == 0) {
                    Toast.makeText(LT_GHSRecordActivity.this, "请输入许可证有效期", Toast.LENGTH_SHORT).show();
                    return;
                }

            }


            //第二步，执行服务器操作
            String url = SystemConfig.URL.GetSaveSupplier;
            RequestParams params = new RequestParams(url);
            // Outside EVN 3, 4 and 5 the licence and permit fields are sent; for those three
            // values only plateform "nx" is added.
            if (SystemConfig.EVN != 3 && SystemConfig.EVN != 4 && SystemConfig.EVN != 5) {
                params.addBodyParameter("buslicexpiry", time_jyzz);//营业执照有效期
                params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
                params.addBodyParameter("liclicexpiry", time_scxk);//许可证有效期
                params.addBodyParameter("buspicpath", buspicpath);
                params.addBodyParameter("licpicpath", licpicpath);
                // getTag() is null until a type is chosen or loaded; the catch then leaves
                // liclictype out of the request instead of aborting the submit.
                try {
                    params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());//证照类型
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                params.addBodyParameter("plateform", "nx");
            }
            // These fields go with every company submit; addDataPsn sends the same keys filled
            // from the person form.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());
            // suptype "2" marks a company supplier; addDataPsn sends "1".
            params.addBodyParameter("suptype", "2");
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(CancelledException arg0) {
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
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    progressDialog.cancel();
                    try {
                        // A true isTerminalExistFlag means the save succeeded: the server message
                        // is shown and the screen finishes. A false flag shows the message and
                        // keeps the form. A parse failure is only logged.
                        BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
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

            });
        }
    }

    /**
     * Checks name, contact person and ID number first, for every EVN value; each failure shows a
     * toast and returns.
     */
    private void addDataPsn() {
        if (ghs_psn_name.getText().toString().length() == 0) {
            Toast.makeText(LT_GHSRecordActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ghs_psn_fzr.getText().toString().length() == 0) {
            Toast.makeText(LT_GHSRecordActivity.this, "请输入负责人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ghs_psn_id.getText().toString().length() == 0) {
            Toast.makeText(LT_GHSRecordActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        // For EVN 3, 4 and 5 the address and the length limits are skipped. The phone format, the
        // contact length, both ID photos and the expiry date are still checked for all values.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {


        } else {
            if (ghs_psn_addr.getText().toString().length() == 0) {
                Toast.makeText(LT_GHSRecordActivity.this, "请输入家庭地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (lengthLimit(ghs_psn_id, "身份证号", 18)) {
                return;
            }
            if (lengthLimit(ghs_psn_name, "姓名", 10)) {
                return;
            }
            if (lengthLimit(ghs_psn_addr, "家庭地址", 200)) {
                return;
            }
            if (lengthLimit(ghs_psn_phone, "联系电话", 32)) {
                return;
            }
        }

        if (!StringTool.isLinkNumber(ghs_psn_phone.getText().toString())) {
            Toast.makeText(LT_GHSRecordActivity.this, "格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
            return;
        }
        if (lengthLimit(ghs_psn_fzr, "负责人", 50)) {
            return;
        }
        // The photo checks look at server paths set by uploadPic, so a photo whose upload failed
        // or has not finished counts as missing.
        if (StringUtils.isEmpty(picGR1)) {
            Toast.makeText(LT_GHSRecordActivity.this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(picGR2)) {
            Toast.makeText(LT_GHSRecordActivity.this, "请上传身份证背面照", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_gr_edt_8.getText().toString().length() == 0) {
            Toast.makeText(LT_GHSRecordActivity.this, "请选择身份证有效期", Toast.LENGTH_SHORT).show();
        } else {

            //执行服务器操作
            String url = SystemConfig.URL.GetSaveSupplier;
            RequestParams params = new RequestParams(url);
            // The plateform flag is the only parameter that depends on EVN here; all others are
            // always sent.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                params.addBodyParameter("plateform", "nx");
            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("entname", ghs_psn_name.getText().toString());
            params.addBodyParameter("fzr", ghs_psn_fzr.getText().toString());
            // The person data reuses the company keys: the ID number goes as regno, the name as
            // entname, the ID expiry as buslicexpiry, and the two photos as buspicpath and
            // buspicpath2.
            params.addBodyParameter("regno", ghs_psn_id.getText().toString());
            params.addBodyParameter("phone", ghs_psn_phone.getText().toString());
            params.addBodyParameter("addr", ghs_psn_addr.getText().toString());
            params.addBodyParameter("opscope", ghs_psn_type.getText().toString());
            params.addBodyParameter("suptype", "1");
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());
            params.addBodyParameter("buspicpath", picGR1);
            params.addBodyParameter("buspicpath2", picGR2);

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(CancelledException arg0) {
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
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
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

            });
        }
    }

    //收到图片选择的回调以后，通过tag来判断是哪个图片上传
    private void addPicView(String path) {
        // Records the local path, shows a preview from the file's URI and starts that slot's
        // upload at once. An imgTag outside 1 to 4 does nothing.
        if (imgTag == 1) {
            imgYYZZ = path;
            x.image().bind(food_sc_scs_record_jyzz, new File(path).toURI().toString());
            uploadPic(1, imgYYZZ);
        } else if (imgTag == 2) {
            imgJYXKZ = path;
            x.image().bind(food_sc_scs_record_scxk, new File(path).toURI().toString());
            uploadPic(2, imgJYXKZ);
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

    /**
     * Handles two request codes: 123 from the OCR camera and 200 from the image picker. Any other
     * code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 识别成功回调，营业执照识别
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // The recogniser reads the same save file the camera was told to write, and its
            // callback fills the credit code, name, legal representative, address and scope
            // fields.
            RecognizeService.recBusinessLicense(mContext,
                    FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            Log.i("json ocr", result);
                            // Every field is read from the parsed OCR result with no null checks,
                            // so if any expected key is missing from the result the exception is
                            // caught and the remaining fields are left unfilled.
                            try {
                            // The recogniser's JSON result is mapped by Gson onto
                            // OCRRecogResultBean, whose words_result getters hold one entry per
                            // licence field.
                            OCRRecogResultBean ocrRecogResultBean = new Gson().fromJson(result, OCRRecogResultBean.class);
                            food_sc_scs_record_edt_3.setText(ocrRecogResultBean.getWords_result().get社会信用代码().getWords());
                            food_sc_scs_record_edt_1.setText(ocrRecogResultBean.getWords_result().get单位名称().getWords());
                            food_sc_scs_record_edt_2.setText(ocrRecogResultBean.getWords_result().get法人().getWords());
                            food_sc_scs_record_edt_4.setText(ocrRecogResultBean.getWords_result().get地址().getWords());
                            food_sc_scs_record_edt_6.setText(ocrRecogResultBean.getWords_result().get经营范围().getWords());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }

        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Each selected image is downscaled by ImageUtil.getSmallBitmap with bounds 480 by 800
            // and saved to FILERESOURCES, so only the smaller copy is uploaded.
            List<String> result = data.getStringArrayListExtra("select_result");
            //压缩处理后结果
            List<String> ls = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                // The file name is a second-resolution timestamp plus the loop index, so two
                // images picked together get names ending in "0.jpg" and "1.jpg" instead of the
                // same name.
                String strPicName = sdf.format(new Date()) + i + ".jpg";
                Bitmap bitmap = ImageUtil.getSmallBitmap(result.get(i), 480, 800);
                ImageUtil.savaImage(this, bitmap, strImgPath + strPicName);
                ls.add(strImgPath + strPicName);
            }

            // Every saved path goes through addPicView with the same imgTag. With several images,
            // each one uploads into that single slot, and the slot keeps whichever response
            // arrives last.
            if (ls.size() > 0) {
                for (int i = 0; i < ls.size(); i++) {
                    addPicView(ls.get(i));
                }
            }
        }
    }


    //----------------监听代码开始-----------

    private void codeIF() {
        // The receiver is registered here, while the screen is created, and unregistered in
        // onDestroy, so scan results are only taken while this screen exists.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 接收广播
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Copies the "result" extra into the search field; the action check repeats the
            // filter's single action.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped in try because unregisterReceiver throws if the receiver is not registered;
            // the exception is only printed, so onDestroy still goes on.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Releases the OCR instance after super.onDestroy, so the OCR engine does not outlive this
        // screen.
        OCR.getInstance(this).release();
    }

    //----------------监听代码end-----------
}
