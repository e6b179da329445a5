/*
 * Lets the user edit an existing producer or supplier filing, identified by the "id" extra, and
 * send the changes back to the server. On creation it registers a receiver for scanned codes,
 * injects the views, and shows, hides and relabels sections according to SystemConfig.EVN. It then
 * posts the id to a detail endpoint, and bindView copies the returned record and its licence
 * entries into the form. Picked pictures are downscaled, saved, shown and uploaded, and the
 * returned server path is stored for the business licence or the permit according to imgTag.
 * Saving validates the fields, checks their lengths and posts every value, the stored paths and
 * the two expiry dates; it closes the screen only when the response flag is set.
 */
package cn.mellavan.ltbiz.app.ui.info;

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
import cn.mellavan.common.widget.custom.checkbox.SmoothCheckBox;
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
 * 生产商备案修改
 */
public class LT_SCSRecordUpdateActivity extends CustomActivity {

    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;

    /**
     * Code field, filled with the record's regno in bindView and with the "result" extra of the
     * scan broadcast in CodeReceiver; pressing Enter checks only its length.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    /**
     * Company name: locked in bindView, required in addData, at most 256 characters, and sent as
     * entname.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;

    /**
     * Responsible person: required, at most 50 characters, and sent as fzr.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;

    /**
     * Registration number: disabled in initView and again in bindView, so the user can only see
     * the loaded regno; required, at most 50 characters.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;

    /**
     * Address: required, at most 200 characters, and sent as addr; its label tv_jydz changes with
     * the chosen type.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;

    /**
     * Phone: must pass StringTool.isLinkNumber, at most 32 characters.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;

    /**
     * Operating scope: loaded from the record and sent as opscope with no validation.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Shows the business licence expiry; tapping it sets choseTag to 0 before the shared date
     * picker opens.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;

    /**
     * Permit number, loaded from the lictype "1" entry and limited to 50 characters.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;

    /**
     * Shows the permit expiry; tapping it sets choseTag to 1 so the picker writes here.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * Preview of the business licence picture, bound from the server path on load or from a local
     * file after a pick.
     */
    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;

    /**
     * Preview of the permit picture, filled the same way as the business licence preview.
     */
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;

    /**
     * Tapping this frame sets imgTag to 1 before the image selector opens.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;

    /**
     * Tapping this frame sets imgTag to 2 before the image selector opens.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;

    /**
     * Shows the chosen producer type; its tag holds the suptype code that addData sends.
     */
    @ViewInject(R.id.scs_type_edt)
    private TextView scs_type_edt;

    @ViewInject(R.id.scs_jyfw_layout)
    private LinearLayout scs_jyfw_layout;

    @ViewInject(R.id.scs_type_layout)
    private LinearLayout scs_type_layout;

    @ViewInject(R.id.scs_yyzz_layout)
    private LinearLayout scs_yyzz_layout;

    @ViewInject(R.id.scs_xkz_layout)
    private LinearLayout scs_xkz_layout;
    @ViewInject(R.id.scs_type_tv)
    private TextView scs_type_tv;


    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Supplier flag: pre-checked when EVN is 3, overwritten from the record in bindView, and sent
     * as "1" or "0".
     */
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox;

    /**
     * Address label; it reads "生产地址" for suptype 2 and "经营地址" otherwise, both on load and on
     * selection.
     */
    @ViewInject(R.id.tv_jydz)
    private TextView tv_jydz;

    /**
     * Hidden for EVN 1, 3, 4, 5, 6 and 8; left as laid out for any other value.
     */
    @ViewInject(R.id.sync_layout)
    private LinearLayout sync_layout;

    /**
     * Shared by loading, uploading and saving; each sets its own message and shows it, and the
     * success and error callbacks cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * A single picker serves both date fields; choseTag decides which one it writes.
     */
    private DatePickerDialog datePickerDialog;
    private CodeReceiver codeReceiver;
    /**
     * Null until the detail request succeeds; bindView reads it.
     */
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Builder for the type choice, created once in bindScsType and shown on each tap.
     */
    private AlertDialog.Builder scsTypeDialog;

    /**
     * Value sent as buslicexpiry: the picker's yyyy-MM-dd text, or the server's raw expiry string
     * as loaded, time part included.
     */
    private String time_jyzz = "";
    /**
     * Value sent as liclicexpiry, filled the same way as time_jyzz from the permit date.
     */
    private String time_scxk = "";
    /**
     * 0 targets the business licence date, 1 the permit date; set on each tap before the picker
     * shows.
     */
    private int choseTag = 0;
    /**
     * 1 for the business licence picture, 2 for the permit; read later in addPicView when the
     * selector returns.
     */
    private int imgTag = 1;
    /**
     * Local path of the last picked business licence image, saved by onActivityResult.
     */
    private String imgYYZZ = "";
    private String imgJYXKZ = "";
    /**
     * Server path of the business licence picture; empty means missing, so addData refuses to save
     * outside EVN 3, 4 and 5.
     */
    private String buspicpath = "";
    /**
     * Server path of the permit picture, set from the record or an upload and cleared by
     * clearPicPath on a failed upload.
     */
    private String licpicpath = "";
    /**
     * Record id from the launching intent, posted by both getData and addData.
     */
    private String id = "";

    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because x.view().inject looks the annotated
        // views up in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_record);

        // The receiver is registered here and unregistered in onDestroy.
        codeIF();
        initView();
    }

    /**
     * Builds the screen, then starts loading the record last, so the views, listeners and progress
     * dialog already exist when the response arrives.
     */
    private void initView() {
        x.view().inject(this);
        // The progress dialog must exist before getData, which shows it.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");

        // EVN 3, 4 and 5 hide the licence and permit sections and show type and scope, and 3 also
        // pre-checks the supplier box; 1, 6 and 8 relabel and show type and scope; any other value
        // changes only the title.
        if (SystemConfig.EVN == 3) {
            ccwb_common_title_bar_tv_title.setText("首站企业备案");
            sync_layout.setVisibility(View.GONE);

            food_login_checkbox.setChecked(true);
            scs_type_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            scs_yyzz_layout.setVisibility(View.GONE);
            scs_xkz_layout.setVisibility(View.GONE);
            StringTool.updateLabelTextView(LT_SCSRecordUpdateActivity.this,
                    new int[]{R.id.tv_jydz, R.id.scs_qymc_tv,
                            R.id.scs_fzr_tv, R.id.scs_yyzz_tv,R.id.scs_type_tv});
        } else if (SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            ccwb_common_title_bar_tv_title.setText("首站企业备案");
            sync_layout.setVisibility(View.GONE);

            scs_type_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            scs_yyzz_layout.setVisibility(View.GONE);
            scs_xkz_layout.setVisibility(View.GONE);
            StringTool.updateLabelTextView(LT_SCSRecordUpdateActivity.this,
                    new int[]{R.id.tv_jydz, R.id.scs_qymc_tv,
                            R.id.scs_fzr_tv, R.id.scs_yyzz_tv,R.id.scs_type_tv});
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            ccwb_common_title_bar_tv_title.setText("生产商备案");
            sync_layout.setVisibility(View.GONE);
            scs_type_tv.setText("生产商类型");
            scs_type_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);
            StringTool.updateLabelTextView(LT_SCSRecordUpdateActivity.this,
                    new int[]{R.id.tv_jydz, R.id.scs_qymc_tv,
                            R.id.scs_fzr_tv, R.id.scs_yyzz_tv,
                            R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv,
                            R.id.scs_yxq1_tv, R.id.scs_scxkz_tv,
                            R.id.scs_xkbh_tv, R.id.scs_yxq2_tv,R.id.scs_type_tv});
        } else {
            ccwb_common_title_bar_tv_title.setText("生产商备案");
            StringTool.updateLabelTextView(LT_SCSRecordUpdateActivity.this,
                    new int[]{R.id.tv_jydz, R.id.scs_qymc_tv,
                            R.id.scs_fzr_tv, R.id.scs_yyzz_tv,
                            R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv,
                            R.id.scs_yxq1_tv, R.id.scs_scxkz_tv,
                            R.id.scs_xkbh_tv, R.id.scs_yxq2_tv});
        }




        // The picker starts at the current time in milliseconds.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm and the negative button as cancel.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // Both date views share one listener; it tells them apart by view id.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        scs_type_edt.setOnClickListener(showSPTypeClickListener);
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The scan button is hidden, so its listener runs only if the view is shown again.
        app_common_img_qr.setVisibility(View.GONE);


        food_sc_scs_record_edt_3.setEnabled(false);

        // 生产商类型
        bindScsType();

        getData();
    }

    /**
     * Builds the type dialog. Index 0 stores tag (0+1)*2 = 2 and index 1 stores (1+1)*2 = 4, so
     * the codes match the "2" test in bindView.
     */
    private void bindScsType() {
        final String[] scsTypes = {"国内生厂商", "国内代理生厂商（进口）"};

        scsTypeDialog = new AlertDialog.Builder(this);
        // Index 0 is always marked checked at first, whatever type the loaded record has.
        scsTypeDialog.setSingleChoiceItems(scsTypes, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                scs_type_edt.setText(scsTypes[which]);
                // The tag is an Integer here but a String after bindView; addData sends getTag() +
                // "", so both give the same text, e.g. "2".
                scs_type_edt.setTag((which + 1) * 2);

                // Index 0, code 2, selects the production address label, as bindView does for
                // suptype "2".
                if (which == 0) {
                    tv_jydz.setText("生产地址");
                } else {
                    tv_jydz.setText("经营地址");
                }

                dialog.cancel();

            }
        });
    }


    /**
     * 生产商类型选择事件
     */
    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against a tap arriving before bindScsType has built the dialog.
            if (scsTypeDialog != null) {
                scsTypeDialog.show();
            }
        }
    };

    /**
     * 编码输入框回车监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter with fewer than 2 characters shows a toast; otherwise the keyboard is hidden.
            // Returning false lets the EditText handle the key normally.
            if (keyCode == event.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(LT_SCSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(LT_SCSRecordUpdateActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    /**
     * 日期选择取消按钮事件
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * 日期选择按钮事件
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records which date view was tapped; any other id keeps the previous choseTag.
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;
            }
            // The same dialog is reused, so it opens on the last date picked.
            datePickerDialog.show();
        }
    };

    /**
     * 时间选择
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Writes both the field sent to the server and the visible text, choosing by the
            // choseTag set when the picker opened.
            if (choseTag == 0) {
                time_jyzz = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else {
                time_scxk = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_10.setText(time_scxk);
            }
            datePickerDialog.dismiss();
        }
    };
    /**
     * 展示扫描子界面
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started without a result request; the scanned value can only come back through the
            // broadcast that CodeReceiver handles.
            Intent intent = new Intent(LT_SCSRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 保存数据
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * 添照片
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // imgTag must be set before the selector opens, because the picked file is routed by
            // it only after onActivityResult.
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

    /**
     * 图片上传回调
     */
    private PicUploadImp picUploadImp = new PicUploadImp() {
        // Only closes the progress dialog and logs the JSON; nothing here stores a path.
        @Override
        public void getPicJson(String json) {
            progressDialog.cancel();
            LogUtil.e("json", json);
        }
    };

    /**
     * 初始化进度条
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so Back can dismiss it while the request still runs and its callbacks still
        // fire.
        progressDialog.setCancelable(true);
    }

    /**
     * 绑定视图
     */
    private void bindView() {
        // Requires scsRecordEntity and its list object to be non-null; getData's try block catches
        // any exception thrown here.
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_3.setEnabled(false);
        food_sc_scs_record_edt_1.setEnabled(false);
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        // The regno fills both the code field and the locked registration field.
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_edt_6.setText(scsRecordEntity.getListObject().getOpscope());

        scs_type_edt.setText(scsRecordEntity.getListObject().getSuptypeName());
        // Keeps the server suptype string as the tag, so an unchanged type is sent back as loaded.
        scs_type_edt.setTag(scsRecordEntity.getListObject().getSuptype());

        if (scsRecordEntity.getListObject().getSuptype().equals("2")) {
            tv_jydz.setText("生产地址");
        } else {
            tv_jydz.setText("经营地址");
        }

        // Overrides the pre-check made in initView for EVN 3.
        food_login_checkbox.setChecked(scsRecordEntity.getListObject().getIssupplier());



        // Walks the licence entries: lictype "1" fills the permit fields, "5" fills the business
        // licence fields, and other types are ignored. With several entries of one type, the last
        // one wins.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("1")) {
                // The stored path goes through StringTool.updatePicPath, while the preview is
                // bound from the raw picpath.
                licpicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                // The text drops "00:00:00", so "yyyy-MM-dd 00:00:00" shows as "yyyy-MM-dd " with
                // a trailing space, while time_scxk keeps the full string.
                food_sc_scs_record_edt_10.setText(scsRecordEntity.getData().get(i).getLicexpiry().replace("00:00:00", ""));
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                x.image().bind(food_sc_scs_record_scxk, scsRecordEntity.getData().get(i).getPicpath());
                time_scxk=scsRecordEntity.getData().get(i).getLicexpiry();
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {
                buspicpath = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry().replace("00:00:00", ""));
                x.image().bind(food_sc_scs_record_jyzz, scsRecordEntity.getData().get(i).getPicpath());
                time_jyzz=scsRecordEntity.getData().get(i).getLicexpiry();
            }
        }
    }

    /**
     * 选择图片
     */
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * 选择一个图片
     */
    private void showImage() {
        // 开启图片选择界面
        Intent intent = new Intent(LT_SCSRecordUpdateActivity.this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // Request code 200 is what onActivityResult matches.
        startActivityForResult(intent, 200);

    }

    /**
     * 检测字符串长度
     *
     * @param edittext 当前输出类型
     * @param message  当前提示信息
     * @param length   长度限制
     * @return
     */
    private boolean lengthLimit(EditText edittext, String message, int length) {
        // Returns true and shows a toast when the text is longer than length. For example, 51
        // characters against 50 gives true, while exactly 50 passes.
        boolean result = false;
        if (edittext.getText().toString().length() > length) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, message + "长度不能超过" + length + "字符", Toast.LENGTH_SHORT).show();
            result = true;
        }
        return result;
    }

    /**
     * 添加数据
     */
    private void addData() {
        // Checks run in order: the first failure shows a toast and returns. For EVN 3, 4 or 5 the
        // empty branch ends the chain, so the picture, date and permit checks are skipped.
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请输入企业名称", Toast.LENGTH_SHORT).show();
            return;
        } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请输入负责人", Toast.LENGTH_SHORT).show();
            return;
        } else if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请输入统一信用代码", Toast.LENGTH_SHORT).show();
            return;
        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请输入经营地址", Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringTool.isLinkNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
            return;
        } else if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            // 这些环境不校验执照和许可证
        } else if (buspicpath.length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
            return;
        } else if (food_sc_scs_record_edt_8.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请选择营业执照有效期", Toast.LENGTH_SHORT).show();
            return;
        } else if (licpicpath.length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请上传许可证", Toast.LENGTH_SHORT).show();
            return;
        } else if (food_sc_scs_record_edt_9.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请输入许可证编号", Toast.LENGTH_SHORT).show();
            return;
        } else if (food_sc_scs_record_edt_10.getText().toString().length() == 0) {
            Toast.makeText(LT_SCSRecordUpdateActivity.this, "请输入许可证有效期", Toast.LENGTH_SHORT).show();
            return;
        }
        // Short-circuits: the first field over its limit shows its toast, and no request is sent.
        if (!lengthLimit(food_sc_scs_record_edt_2, "负责人", 50) &&
                !lengthLimit(food_sc_scs_record_edt_3, "营业执照号", 50) &&
                !lengthLimit(food_sc_scs_record_edt_1, "企业名称", 256) &&
                !lengthLimit(food_sc_scs_record_edt_4, "经营地址", 200) &&
                !lengthLimit(food_sc_scs_record_edt_5, "联系电话", 32) &&
                !lengthLimit(food_sc_scs_record_edt_9, "许可编号", 50)
                ) {
            String url = SystemConfig.URL.GetUpdateManinfo;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("id", id);
            // The extra plateform value is added only for EVN 3, 4 and 5.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4|| SystemConfig.EVN == 5) {
                params.addBodyParameter("plateform", "nx");
            }
            // If no type was ever set, getTag() is null and the string "null" is sent.
            params.addBodyParameter("suptype", scs_type_edt.getTag() + "");

            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(LT_SCSRecordUpdateActivity.this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(LT_SCSRecordUpdateActivity.this, "userkey"));
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());
            // Sends the stored date strings rather than the visible text, so a loaded date goes
            // back with its time part.
            params.addBodyParameter("buslicexpiry", time_jyzz);
            params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", time_scxk);
            params.addBodyParameter("buspicpath", buspicpath);
            params.addBodyParameter("licpicpath", licpicpath);
            params.addBodyParameter("issupplier", food_login_checkbox.isChecked() ? "1" : "0");
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            // An error shows a toast and closes the dialog. On success, a set isTerminalExistFlag
            // shows the server message and closes the screen; otherwise only the message is shown.
            // Parse errors are logged only.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(LT_SCSRecordUpdateActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
                        BaseEntity bs = JSONHelper.getObject(result, BaseEntity.class);
                        if (bs.isTerminalExistFlag()) {
                            Toast.makeText(LT_SCSRecordUpdateActivity.this.getApplicationContext(), bs.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(LT_SCSRecordUpdateActivity.this.getApplicationContext(), bs.getErrMessage(), Toast.LENGTH_LONG).show();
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
     * Shows the picked local file as a file URI, then uploads it under the same label that imgTag
     * chose.
     */
    private void addPicView(String imgPaht) {
        if (imgTag == 1) {
            imgYYZZ = imgPaht;
            x.image().bind(food_sc_scs_record_jyzz, new File(imgYYZZ).toURI().toString());
            uploadPic(1, imgYYZZ);
        } else {
            imgJYXKZ = imgPaht;
            x.image().bind(food_sc_scs_record_scxk, new File(imgJYXKZ).toURI().toString());
            uploadPic(2, imgJYXKZ);
        }

    }

    /**
     * 上传图片
     *
     * @param picLable
     * @param path
     */
    private void uploadPic(int picLable, String path) {
                // Sends one multipart field named file_upload; the server's reply decides which
                // stored path changes.
                final String url = SystemConfig.URL.webuploader;
                LogUtil.e("url", url);

                //进度条显示
                progressDialog.setMessage("正在上传图片，请稍候");
                progressDialog.show();

                RequestParams params = new RequestParams(url);
                params.setMultipart(true);
                params.addBodyParameter("file_upload", new File(path));

                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(LT_SCSRecordUpdateActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
                            ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                            // A non-empty msg is taken as the server path for the given label (1
                            // is the business licence, 2 is the permit). An empty msg leaves the
                            // previous path in place. A null parse or a null msg clears the path,
                            // so addData will ask for the picture again.
                            if (imageUploadEntity != null) {
                                if (imageUploadEntity.getMsg().length() > 0) {
                                    if (picLable == 1) {
                                        buspicpath = imageUploadEntity.getMsg();
                                    } else if (picLable == 2) {
                                        licpicpath = imageUploadEntity.getMsg();
                                    }
                                }
                            } else {
                                // A null parse result removes the stored path for this label.
                                clearPicPath(picLable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                            // An exception, including a null msg, also clears the path and shows a
                            // failure toast.
                            clearPicPath(picLable);
                            Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }

    /**
     * 清空 picLable 所指图片已保存的服务器路径
     */
    private void clearPicPath(int picLable) {
        // Any label other than 1 or 2 leaves both paths unchanged.
        if (picLable == 1) {
            buspicpath = "";
        } else if (picLable == 2) {
            licpicpath = "";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String strImgPath;
        String imgFileName;

        // 选择图片
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> sourcePath = data.getStringArrayListExtra("select_result");
            int width = 480;
            int height = 800;
            Bitmap photo;
            List<String> targetPath = new ArrayList<>();
            for (int i = 0; i < sourcePath.size(); i++) {
                strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is a timestamp to the second plus the loop index, so files picked in
                // one call get different names.
                imgFileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                // Each source image is reduced to fit 480 by 800 before it is saved under
                // FILERESOURCES.
                photo = ImageUtil.getSmallBitmap(sourcePath.get(i), width, height); //根据原始图片路径来得到指定width与height的图片内容

                ImageUtil.savaImage(this, photo, strImgPath + imgFileName);
                targetPath.add(strImgPath + imgFileName);
            }

            // Every saved file is shown and uploaded under the same imgTag, so with several files
            // the upload that answers last sets the stored path.
            if (targetPath.size() > 0) {
                for (int i = 0; i < targetPath.size(); i++) {
                    addPicView(targetPath.get(i));
                }
            }
        }
    }

    /**
     * Listens only for the "cn.mellavan.scbiz.qrcode" action.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the exception is printed
        // and swallowed so super.onDestroy still runs.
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
     * It accepts only the "cn.mellavan.scbiz.qrcode" action and copies its "result" extra into
     * the code field. A missing extra sets null text.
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


    /**
     * 数据加载
     */
    private void getData() {
        // Posts the user id, user key and record id. On success it stores the parsed entity and
        // binds it; a parse or binding exception is logged, so fields bound before the failure
        // stay filled.
        final String url = SystemConfig.URL.getCeEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(LT_SCSRecordUpdateActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
                    // Assigned before bindView, which reads this field rather than a parameter.
                    scsRecordEntity = JSONHelper.getObject(result, LT_SCSRecordEntity.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }
        });
    }
}
