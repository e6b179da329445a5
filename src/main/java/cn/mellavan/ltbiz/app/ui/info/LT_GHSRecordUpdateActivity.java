/*
 * Loads one record by the id passed in the starting intent, shows it as either an enterprise form
 * or an individual form, and posts the edited fields back to the server. onCreate registers a
 * scan-result receiver, then initView wires the listeners and calls getData; its response is
 * stored in scsRecordEntity and pushed into the views by bindView, which also sets isPsn. The add
 * button reads isPsn to pick addData or addDataPsn, and both check their inputs in a fixed order
 * and stop at the first failure with a toast. Picking an image records a slot in imgTag and
 * returns through onActivityResult, after which addPicView previews the image, uploads it and
 * stores the returned server path for that slot. All requests share one progress dialog and all
 * three date fields share one date picker, with choseTag and imgTag telling the shared callbacks
 * which field to fill.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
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
 * Lint flags switch statements on R.id values, and showDateClickListener and
 * choserImgClickListener both use them, so the check is suppressed for the whole class.
 */
@SuppressLint("NonConstantResourceId")
public class LT_GHSRecordUpdateActivity extends CustomActivity {

    /**
     * Views in this block belong to the enterprise form or the title bar; they are referenced from
     * initView onward, so none of them are used before onCreate reaches initView.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Container of the enterprise fields; bindView hides it and shows ghs_psn when the loaded
     * record is not of type "2".
     */
    @ViewInject(R.id.ghs_com)
    private LinearLayout ghs_com;
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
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
     * Bound to a differently named layout id than its siblings, but it is the field that shows and
     * submits opscope for enterprise records.
     */
    @ViewInject(R.id.food_sc_ghs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;

    /**
     * These three sections are shown or hidden by initView according to SystemConfig.EVN, not by
     * the record's content.
     */
    @ViewInject(R.id.ghs_jyfw_layout)
    private LinearLayout scs_jyfw_layout;

    @ViewInject(R.id.ghs_yyzz_layout)
    private LinearLayout scs_yyzz_layout;
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;
    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;

    @ViewInject(R.id.ghs_xkz_layout)
    private LinearLayout scs_xkz_layout;
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;
    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;

    @ViewInject(R.id.tv_jydz)
    private TextView tv_jydz;

    /**
     * Container of the individual-person fields, made visible only by bindView's non-"2" branch.
     */
    @ViewInject(R.id.ghs_psn)
    private LinearLayout ghs_psn;
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;
    @ViewInject(R.id.ghs_type)
    private TextView ghs_type;
    @ViewInject(R.id.ghs_psn_name)
    private EditText ghs_psn_name;
    @ViewInject(R.id.ghs_psn_fzr)
    private EditText ghs_psn_fzr;
    @ViewInject(R.id.ghs_psn_id)
    private EditText ghs_psn_id;
    @ViewInject(R.id.ghs_psn_addr)
    private EditText ghs_psn_addr;
    @ViewInject(R.id.ghs_psn_phone)
    private EditText ghs_psn_phone;
    @ViewInject(R.id.ghs_psn_type)
    private EditText ghs_psn_type;
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;

    /**
     * Expiry dates as yyyy-MM-dd strings, one per date field; dateSelectClickListener writes the
     * one picked by choseTag, and bindView seeds them from the loaded record.
     */
    private String time_jyzz = "", time_scxk = "", time_yxq = "";
    private DatePickerDialog datePickerDialog;
    private ProgressDialog progressDialog;
    private Intent intent;

    private CodeReceiver codeReceiver;
    /**
     * Set by showDateClickListener just before the shared picker opens: 0 for the business licence
     * date, 1 for the permit date, 2 for the ID card expiry. dateSelectClickListener reads it to
     * decide where the chosen date goes.
     */
    private int choseTag = 0;//选择按钮的类型
    /**
     * Set to 1..4 when an image area is tapped and kept across the trip to the image selector, so
     * addPicView knows which preview and which upload slot the returned file belongs to.
     */
    private int imgTag = 1; //图片类型
    /**
     * Local paths of the compressed copies last chosen for slots 1..4; only used to feed
     * addPicView's upload calls.
     */
    private String imgYYZZ = "", imgJYXKZ = "", imgPath3 = "", imgPath4 = "";
    /**
     * Server-side paths per slot. uploadPic overwrites a slot from the server's msg, bindView
     * seeds them from the loaded record, and addDataPsn refuses to submit while picGR1 or picGR2
     * is empty.
     */
    private String buspicpath = "", licpicpath = "", picGR1 = "", picGR2 = "";
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Taken from the "id" intent extra in initView and sent by getData and by both submit methods
     * to name the record being edited.
     */
    private String id = "";//updata --- the id

    /**
     * Stays false until bindView runs, so a tap on the add button before the detail response
     * arrives goes to addData.
     */
    private boolean isPsn;
    /**
     * Only types[0] is used, as the label bindView shows for individual records.
     */
    private String[] types = {"个人（自然人）", "企业（经营者）"};

    // 证照类别选择
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Attached to the licence type label in initView.
            showOtherType();
        }

    };

    /**
     * 选择其他
     */
    private void showOtherType() {
        // Choosing index 0 tags the label "2" and index 1 tags it "4", the same lictype codes
        // bindView uses for these two permit kinds. The dialog always opens with the first item
        // checked, whatever the current tag is.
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
                // The dialog closes on the first tap, so a choice takes effect without a confirm
                // button.
                dialog.cancel();
            }
        });

        dialog.show();

    }

    /**
     * On Enter, a keyword shorter than 2 characters only shows a toast; otherwise the soft
     * keyboard is hidden. Returning false leaves the key for the EditText to handle as usual.
     */
    private OnKeyListener searchKeyListener = new OnKeyListener() {

        @Override
        public boolean onKey(View v, int key, KeyEvent event) {

            if (key == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(LT_GHSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    /**
     * Negative action of the shared picker: closes it without writing any date.
     */
    private OnClickListener dateCloseClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * Opening the picker from any of the three date fields first records which field asked,
     * because one picker instance serves all of them.
     */
    private OnClickListener showDateClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;//证件日期选择
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;//许可证日期选择
                    break;
                case R.id.food_sc_scs_record_gr_edt_8:
                    choseTag = 2;//有效期至日期选择
                    break;
            }

            // The picker keeps whatever date it last showed, so reopening it for another field
            // starts from the previous choice.
            datePickerDialog.show();
        }
    };

    /**
     * Confirm action of the shared picker. For example, tapping edt_10 sets choseTag to 1, and
     * confirming then stores the date in time_scxk and shows it in edt_10; any value other than 0
     * or 1 falls to the ID card expiry field.
     */
    private OnClickListener dateSelectClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (choseTag == 0) {
                // Each branch formats the picked date as yyyy-MM-dd, the same form the stored
                // expiry strings use.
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

    /**
     * Starts the code scanner; the scanned text reaches this screen only through CodeReceiver's
     * broadcast, not through an activity result.
     */
    private OnClickListener showQRClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // 启动二维码
            Intent intent = new Intent(LT_GHSRecordUpdateActivity.this,
                    CaptureActivity.class);
            startActivity(intent);

        }
    };

    private OnClickListener addClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // isPsn comes from the record's suptype in bindView, so the submit path follows the
            // record type loaded from the server.
            if (isPsn) {
                addDataPsn();
            } else {
                addData();
            }
        }
    };

    private OnClickListener choserImgClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each image area maps to a fixed slot: 1 business licence, 2 permit, 3 ID front, 4 ID
            // back. The slot must be stored before the selector starts, because the result arrives
            // later in onActivityResult.
            switch (v.getId()) {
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

    /**
     * Callback that closes the shared progress dialog and logs the JSON it receives.
     */
    private PicUploadImp picUploadImp = new PicUploadImp() {
        @Override
        public void getPicJson(String json) {
            progressDialog.cancel();
            LogUtil.e("json", json);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.food_lt_ghs_record);
        // The receiver is registered before the views are bound, but its onReceive runs on the
        // main thread, so no broadcast can reach food_sc_scs_record_edt_code before onCreate
        // returns.
        codeIF();
        initView();
    }

    private void initView() {
        x.view().inject(this);
        // Has to run before getData below, since getData shows progressDialog straight away.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // EVN values 3, 4 and 5 share one title and, further down, one set of visibility and label
        // rules.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            ccwb_common_title_bar_tv_title.setText("供货渠道备案");
        } else {
            ccwb_common_title_bar_tv_title.setText("供货商列表");
        }


        // The credit-code field can only be filled from the loaded record; bindView writes it and
        // keeps it disabled.
        food_sc_scs_record_edt_3.setEnabled(false);

        Calendar calendar = Calendar.getInstance();

        // A single picker is built here and reused for all three date fields. The neutral action
        // confirms through dateSelectClickListener and the negative action closes through
        // dateCloseClickListener.
        datePickerDialog = new DatePickerDialog(this);
        // Limits the dates the user can choose to the range given by these six arguments.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // The picker first opens on the current date.
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);

        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);

        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);

        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);

        // The scan icon keeps its listener but is hidden, and a view that is GONE gets no clicks,
        // so the scanner cannot be started from this screen.
        app_common_img_qr.setVisibility(View.GONE);

        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);

        // The detail request is asynchronous. The visibility and label changes below run at once,
        // and bindView fills the fields only when the response arrives.
        getData();
        // For EVN 3, 4 or 5 the scope section is shown, the business licence and permit sections
        // are hidden, and only four labels are passed to StringTool.updateLabelTextView.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            scs_yyzz_layout.setVisibility(View.GONE);
            scs_xkz_layout.setVisibility(View.GONE);
            StringTool.updateLabelTextView(this, new int[]{
                    R.id.tv_jydz,
                    R.id.scs_qymc_tv, R.id.scs_fzr_tv, R.id.scs_yyzz_tv
            });
        } else {
            // EVN 1, 6 and 8 show the scope section and pass the longest label list. Any other EVN
            // changes no visibility and passes a list that has the phone label in place of the
            // type and ID card picture labels.
            if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                scs_jyfw_layout.setVisibility(View.VISIBLE);
                StringTool.updateLabelTextView(this, new int[]{
                        R.id.tv_jydz,
                        R.id.scs_qymc_tv, R.id.scs_fzr_tv,
                        R.id.scs_yyzz_tv, R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv,
                        R.id.scs_scxkz_tv, R.id.scs_xkbh_tv, R.id.scs_yxq2_tv,
                        R.id.food_lt_ghs_zzlx_tv,
                        R.id.ghs_psn_addr_tv,
                        R.id.ghs_psn_id_tv,
                        R.id.ghs_psn_fzr_tv,
                        R.id.ghs_psn_name_tv,
                        R.id.ghs_grzmz_tv,
                        R.id.ghs_grbmz_tv,
                        R.id.ghs_gryxq_tv
                });
            } else {
                StringTool.updateLabelTextView(this, new int[]{
                        R.id.tv_jydz,
                        R.id.scs_qymc_tv, R.id.scs_fzr_tv,
                        R.id.scs_yyzz_tv, R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv,
                        R.id.scs_scxkz_tv, R.id.scs_xkbh_tv, R.id.scs_yxq2_tv,
                        R.id.scs_lxdh_tv,
                        R.id.ghs_psn_addr_tv,
                        R.id.ghs_psn_id_tv,
                        R.id.ghs_psn_fzr_tv,
                        R.id.ghs_psn_name_tv,

                });
            }
        }
        ghs_type.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Needs scsRecordEntity to be non-null. It is only called inside getData's try block, so any
     * exception here is logged and leaves the form partly filled.
     */
    private void bindView() {
        // The constant is compared first, so a null suptype is not an error and falls to the
        // individual branch.
        if ("2".equals(scsRecordEntity.getListObject().getSuptype())) {
            isPsn = false;
            food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
            food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());//经营者名称
            food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());//负责人
            // regno fills both the code field and the credit-code field. Name and credit code are
            // then locked, so an enterprise record can only change its other fields.
            food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());//统一信用代码
            food_sc_scs_record_edt_3.setEnabled(false);
            food_sc_scs_record_edt_1.setEnabled(false);
            food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());//经营地址
            food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());//联系电话
            food_sc_scs_record_edt_6.setText(scsRecordEntity.getListObject().getOpscope());//许可经营范围
            // Every licence entry is visited. Types "4", "1" and "2" all write the same permit
            // fields, so when several are present the last one in the list wins.
            for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
                if (scsRecordEntity.getData().get(i).getLictype().equals("4")) {//食品经营许可证
                    // The stored path goes through StringTool.updatePicPath, while the preview is
                    // bound with the raw picpath.
                    licpicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                    food_sc_scs_record_edt_10.setText(scsRecordEntity.getData().get(i).getLicexpiry());//许可证有效期
                    food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());//许可证
                    x.image().bind(food_sc_scs_record_scxk, scsRecordEntity.getData().get(i).getPicpath());//许可图片
                    time_scxk = scsRecordEntity.getData().get(i).getLicexpiry();
                    food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                    food_sc_scs_record_edt_other_type.setTag("4");

                } else if (scsRecordEntity.getData().get(i).getLictype().equals("2") || scsRecordEntity.getData().get(i).getLictype().equals("1")) {//流通许可证
                    licpicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                    food_sc_scs_record_edt_10.setText(scsRecordEntity.getData().get(i).getLicexpiry());//许可证有效期
                    food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());//许可证
                    x.image().bind(food_sc_scs_record_scxk, scsRecordEntity.getData().get(i).getPicpath());//许可图片
                    time_scxk = scsRecordEntity.getData().get(i).getLicexpiry();
                    food_sc_scs_record_edt_other_type.setText(scsRecordEntity.getData().get(i).getLicname());
                    food_sc_scs_record_edt_other_type.setTag(scsRecordEntity.getData().get(i).getLictype());

                } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {//营业执照
                    buspicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                    food_sc_scs_record_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());//有效期
                    x.image().bind(food_sc_scs_record_jyzz, scsRecordEntity.getData().get(i).getPicpath());//营业执照
                    time_jyzz = scsRecordEntity.getData().get(i).getLicexpiry();
                }
            }
        } else {
            // Any suptype other than "2" is shown as an individual, with the company container
            // hidden and ghs_type fixed to types[0].
            isPsn = true;
            ghs_com.setVisibility(View.GONE);
            ghs_psn.setVisibility(View.VISIBLE);
            ghs_type.setText(types[0]);
            ghs_psn_name.setText(scsRecordEntity.getListObject().getEntname());
            ghs_psn_fzr.setText(scsRecordEntity.getListObject().getFzr());
            ghs_psn_id.setText(scsRecordEntity.getListObject().getRegno());
            ghs_psn_phone.setText(scsRecordEntity.getListObject().getPhone());
            ghs_psn_addr.setText(scsRecordEntity.getListObject().getAddr());
            ghs_psn_type.setText(scsRecordEntity.getListObject().getOpscope());
            // Reads only the first data entry, so this branch needs at least one. An empty list
            // throws, and getData's catch only logs it.
            picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(0).getPicpath());
            x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(0).getPicpath());//正面
            // The back picture is stored as received and shown through SystemConfig.HTTP0 plus
            // StringTool.transPicpath, while the front one is stored through updatePicPath, so the
            // two slots keep their paths in different forms.
            picGR2 = scsRecordEntity.getData().get(0).getPicpath2();
            x.image().bind(food_sc_scs_record_gr_img2, SystemConfig.HTTP0 + StringTool.transPicpath(picGR2));//反面
            time_yxq = scsRecordEntity.getData().get(0).getLicexpiry();//有效期至
            food_sc_scs_record_gr_edt_8.setText(time_yxq);

        }
    }

    /**
     * Every image area opens the same selector; the slot that matters was already stored in imgTag
     * by the caller.
     */
    private void choseItemsByPic() {

        showImage();

    }

    private void showImage() {
        // Request code 200 is the one onActivityResult checks; the two extras set up the selector
        // as the comments describe.
        Intent intent = new Intent(LT_GHSRecordUpdateActivity.this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * One dialog for the whole screen. getData, uploadPic and both submit methods change its
     * message and show it, and their onSuccess and onError close it; setCancelable(true) lets the
     * user dismiss it with back.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(LT_GHSRecordUpdateActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片
     *
     * @param type 图片类型
     * @param path 本地图片路径
     */
    private void uploadPic(final int type, String path) {
        // type is the slot number from addPicView (1..4) and decides which server path field the
        // response updates.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // A multipart request with a single file under the "file_upload" field.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));//上传的单张图片
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);

                // Closed before parsing, so the dialog goes away even when the response cannot be
                // read.
                progressDialog.cancel();//提示框消失
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // A response with an empty msg keeps the previous path for that slot. Only
                        // a null entity or a null msg clears it.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // Slot numbers match imgTag: 1 business licence, 2 permit, 3 ID front,
                            // anything else ID back.
                            if (type == 1) {//上传营业执照

                                buspicpath = imageUploadEntity.getMsg();

                            } else if (type == 2) {//上传证照

                                licpicpath = imageUploadEntity.getMsg();
                            } else if (type == 3) {//上传个人身份证正面

                                picGR1 = imageUploadEntity.getMsg();
                            } else {//上传个人身份证反面

                                picGR2 = imageUploadEntity.getMsg();
                            }
                        }
                    } else {
                        // A response that parses to no entity empties the slot, so addDataPsn then
                        // asks again for that picture.
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // Any parse exception also empties the slot and reports the failed upload.
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            // A network error leaves the slot's server path as it was, even though the preview
            // already shows the new local image.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();//提示框消失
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
     * 清空 type 所指图片已保存的服务器路径
     */
    private void clearPicPath(int type) {
        // Uses the same slot mapping as the upload callback, with any value other than 1, 2 or 3
        // clearing picGR2.
        if (type == 1) {//上传营业执照

            buspicpath = "";

        } else if (type == 2) {//上传证照

            licpicpath = "";
        } else if (type == 3) {//上传个人身份证正面

            picGR1 = "";
        } else {//上传个人身份证反面

            picGR2 = "";
        }
    }

    /**
     * Returns true and shows a toast when the text is longer than length characters. For example,
     * a 51-character credit code checked with a limit of 50 gives the "营业执照号长度不能超过50字符" toast and
     * true, and the caller returns.
     */
    private boolean lengthLimit(EditText edittext, String message, int length) {
        boolean ref = false;
        if (edittext.getText().toString().length() > length) {
            Toast.makeText(LT_GHSRecordUpdateActivity.this, message + "长度不能超过" + length + "字符", Toast.LENGTH_SHORT).show();
            ref = true;
        }
        return ref;
    }

    /**
     * Checks run in order: empty name, empty responsible person, empty credit code, then address
     * and lengths for the other environments, then phone format and the responsible person's
     * length. Only the first failure is reported.
     */
    private void addData() {//提交企业信息
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {//经营者名称
            Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入企业名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {//负责人
            Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入负责人", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {//统一信用代码
            Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入统一信用代码", Toast.LENGTH_SHORT).show();
        } else {
            // For EVN 3, 4 or 5 the address and the length limits are skipped; the phone format
            // check below still applies.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            } else {
                if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {//经营地址
                    Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Limits: credit code 50, name 256, address 200, phone 32, licence number 50
                // characters.
                if (lengthLimit(food_sc_scs_record_edt_3, "营业执照号", 50)) {
                    return;
                }
                if (lengthLimit(food_sc_scs_record_edt_1, "企业名称", 256)) {
                    return;
                }
                if (lengthLimit(food_sc_scs_record_edt_4, "经营地址", 200)) {
                    return;
                }
                if (lengthLimit(food_sc_scs_record_edt_5, "联系电话", 32)) {
                    return;
                }
                if (lengthLimit(food_sc_scs_record_edt_9, "证照编号", 50)) {
                    return;
                }
            }
            // An empty phone reaches StringTool.isLinkNumber too, so whether a phone is required
            // depends on that check.
            if (!StringTool.isLinkNumber(food_sc_scs_record_edt_5.getText().toString())) {
                Toast.makeText(LT_GHSRecordUpdateActivity.this, "格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
            } else if (lengthLimit(food_sc_scs_record_edt_2, "负责人", 50)) {
                return;
            } else {

                String url = SystemConfig.URL.GetUpdateSupplier;
                //主要参数
                RequestParams params = new RequestParams(url);
                // Sending the record id makes this an update of the loaded record.
                params.addBodyParameter("id", id);//当前ID
                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                    // The extra plateform parameter is added only in the EVN 3, 4, 5 environments.
                    params.addBodyParameter("plateform", "nx");
                }
                // User credentials are read from shared preferences on every request.
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());//经营者名称
                params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());//负责人
                params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());//统一信用代码
                params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());//联系电话
                params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());//经营地址
                params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());//经营范围

                // Enterprise submissions always send suptype "2", the value bindView uses to
                // choose the enterprise form.
                params.addBodyParameter("suptype", "2");//主体类型(1-个人  2-企业)
                LogUtil.e("url", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        LogUtil.e("json", result);

                        progressDialog.cancel();//提示框消失
                        try {
                            BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                            // When the flag is set the server message is shown and the screen
                            // closes; otherwise only the message is shown and the user can fix the
                            // input and retry. Parse failures are only logged.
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
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();//提示框消失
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
    }


    /**
     * Individual version of addData. Beyond the shared field checks it needs both ID card pictures
     * and an expiry date before anything is sent.
     */
    private void addDataPsn() {//提交个人信息
        if (ghs_psn_name.getText().toString().length() == 0) {
            Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (ghs_psn_fzr.getText().toString().length() == 0) {//负责人
            Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入负责人", Toast.LENGTH_SHORT).show();
        } else if (ghs_psn_id.getText().toString().length() == 0) {//身份证号
            Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
        } else {
            // As in addData, EVN 3, 4 and 5 skip the address requirement and the length limits.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            } else {
                if (ghs_psn_addr.getText().toString().length() == 0) {//家庭地址
                    Toast.makeText(LT_GHSRecordUpdateActivity.this, "请输入家庭地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Limits: ID number 18, name 10, address 200, phone 32 characters. A 19-character
                // ID number stops the submission here.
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
                Toast.makeText(LT_GHSRecordUpdateActivity.this, "格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
            } else if (lengthLimit(ghs_psn_fzr, "负责人", 50)) {
                return;
            } else if (StringUtils.isEmpty(picGR1)) {//经营者身份证正面
                Toast.makeText(LT_GHSRecordUpdateActivity.this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
            } else if (StringUtils.isEmpty(picGR2)) {//经营者身份证反面
                Toast.makeText(LT_GHSRecordUpdateActivity.this, "请上传身份证背面照", Toast.LENGTH_SHORT).show();
            } else if (food_sc_scs_record_gr_edt_8.getText().toString().length() == 0) {//有效期至
                Toast.makeText(LT_GHSRecordUpdateActivity.this, "请选择身份证有效期", Toast.LENGTH_SHORT).show();
            } else {

                String url = SystemConfig.URL.GetUpdateSupplier;
                //主要参数
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("id", id);//当前ID
                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                    params.addBodyParameter("plateform", "nx");
                }
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("entname", ghs_psn_name.getText().toString());//经营者名称
                params.addBodyParameter("fzr", ghs_psn_fzr.getText().toString());//负责人
                params.addBodyParameter("regno", ghs_psn_id.getText().toString());//身份证号
                params.addBodyParameter("phone", ghs_psn_phone.getText().toString());//联系电话
                params.addBodyParameter("addr", ghs_psn_addr.getText().toString());//家庭地址
                // The business scope field of the individual form is ghs_psn_type.
                params.addBodyParameter("opscope", ghs_psn_type.getText().toString());//经营范围

                // Individual submissions send suptype "1", together with the ID card expiry and
                // the two picture paths under the buslicexpiry, buspicpath and buspicpath2 names.
                params.addBodyParameter("suptype", "1");//主体类型(1-个人  2-企业)
                params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());//身份证有效期至  日期格式
                params.addBodyParameter("buspicpath", picGR1);//身份证正面图片
                params.addBodyParameter("buspicpath2", picGR2);//身份证背面图片

                LogUtil.e("url", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        LogUtil.e("json", result);

                        progressDialog.cancel();//提示框消失
                        try {
                            BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                            // Same result handling as addData: close the screen when the flag is
                            // set, otherwise stay and show the server message.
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
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();//提示框消失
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
    }


    /**
     * The preview is switched to the local file's URI before the upload starts, so it shows the
     * new picture even if the upload fails. Any imgTag outside 1..4 does nothing.
     */
    private void addPicView(String path) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request 200 with RESULT_OK are handled; a cancelled selection leaves
        // every slot unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");

            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                // Each compressed copy is named with a second-resolution timestamp plus the loop
                // index and ".jpg", so files saved within the same second still get different
                // names (…0.jpg, …1.jpg).
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String fileName = sdf.format(new Date()) + i + ".jpg";

                // The bounds 480 by 800 are passed to ImageUtil.getSmallBitmap, and the result is
                // saved under FILERESOURCES before upload, so the original file is never sent.
                final int width = 480;
                final int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i),
                        width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            // Every selected file goes to the same imgTag slot, so with several selections each
            // upload overwrites that slot, and the last response to arrive decides the stored
            // path.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }


    }

    /**
     * Registers CodeReceiver with the filter built here; onDestroy unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("");
        registerReceiver(codeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped in its own try so a failure is only printed, and the finally
        // block makes sure super.onDestroy still runs.
        try {
            try {
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            super.onDestroy();
        }
    }

    /**
     * 获取详细信息
     */
    private void getData() {
        // Sends the credentials and the record id. On success the parsed entity is kept in
        // scsRecordEntity and bindView fills the form.
        String url = SystemConfig.URL.getCeEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);

        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 刷新数据
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so a bad response still clears it.
                progressDialog.cancel();

                try {
                    scsRecordEntity = JSONHelper.getObject(result, LT_SCSRecordEntity.class);

                    // bindView is only reached when parsing threw nothing; an exception here or
                    // inside bindView is logged and the form stays as filled so far.
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On network failure the form keeps its empty state and isPsn stays false.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();//提示框消失
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*
     * 接收扫码结果广播
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the qrcode action is acted on, by putting the "result" extra into the code
            // field; any other delivered action is just logged.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }


}
