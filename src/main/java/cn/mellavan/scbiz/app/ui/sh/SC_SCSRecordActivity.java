/*
 * Collects a food-producer filing form, lets the user prefill it from a server lookup by credit
 * code, and posts it with two licence expiry dates and two licence photos. One date picker serves
 * both expiry fields, and the field it writes to is chosen by choseTag. One image picker serves
 * both photo frames, and the slot is chosen by imgTag. Uploads and lookups store server image
 * paths in buspicpath and licpicpath, and addData sends those paths with the text fields. A
 * broadcast receiver is registered in onCreate and released in onDestroy, and it copies scanned
 * text into the code field.
 */
package cn.mellavan.scbiz.app.ui.sh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.common.widget.custom.checkbox.SmoothCheckBox;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ningxia.bean.EnterDetailBean;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 生产商备案
 */

@SuppressLint("NonConstantResourceId")
public class SC_SCSRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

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
     * Business-licence expiry, a tap-only TextView that opens the shared date picker with choseTag
     * 0; addData sends its text as buslicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;

    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;

    /**
     * Production-licence expiry, opened with choseTag 1 and sent as liclicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    /**
     * Its checked state is sent as issupplier, "1" when checked and "0" otherwise.
     */
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox;

    /**
     * Tapping either frame sets imgTag and opens the image picker; the ImageViews inside show the
     * preview.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;

    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;

    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;

    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;

    /**
     * Starts hidden; only failed lookups in getSyncEnterData reveal it when EVN is 1, 3 or 4, and
     * a tap opens CaptureActivity.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Filled by CodeReceiver with scanned text; searchKeyListener handles Enter on it.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;

    /**
     * Visible only when SystemConfig.EVN is 6 or 8, otherwise it keeps its layout visibility.
     */
    @ViewInject(R.id.sync_layout)
    private LinearLayout sync_layout;

    /**
     * 生产商备案实体
     */
    private SC_SCSRecordEntity scsRecordEntity;
    /**
     * 日期选择框
     */
    private DatePickerDialog datePickerDialog;
    /**
     * 加载框
     */
    private ProgressDialog progressDialog;
    /**
     * 日期
     */
    private String mNowDay;
    /**
     * 营业执照有效期
     */
    private String time_jyzz = "";
    /**
     * 生产许可证有效期
     */
    private String time_scxk = "";
    /**
     * 有效期切换辨识
     */
    private int choseTag = 0;
    /**
     * 上传图片辨识
     */
    private int imgTag = 1;
    /**
     * 营业执照
     */
    private String imgYYZZ = "";
    /**
     * 生产许可证
     */
    private String imgJYXKZ = "";

    /**
     * Server-side path of the business-licence photo, set by a successful upload or by a lookup,
     * and sent as buspicpath.
     */
    private String buspicpath = "";
    /**
     * Server-side path of the production-licence photo, set the same way and sent as licpicpath.
     */
    private String licpicpath = "";

    /**
     * 广播
     */
    private CodeReceiver codeReceiver;

    private Context mContext;

    private Intent intent;
    /**
     * Read from the launching intent's "id" extra in initView.
     */
    private String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set before the layout is inflated, so the window pans instead of
        // resizing when the keyboard opens.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_sc_scs_record);
        // The receiver is registered before the views are injected; it only touches the code field
        // when a broadcast arrives.
        codeIF();
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Injection must run before any annotated field is used, because every listener and
        // setText call below dereferences those fields.
        x.view().inject(this);
        mContext=this;
        // The progress dialog must exist before any of the request methods call setMessage and
        // show on it.
        setProgressDialog();
        intent=getIntent();
        id=intent.getStringExtra("id");
        //设置标题
        ccwb_common_title_bar_tv_title.setText("生产商备案");


        //当前日期
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");

        //初始化日期选择控件
        Calendar calendar = Calendar.getInstance();
        // A single picker serves both expiry fields, so the confirm handler must read choseTag to
        // know where the date goes.
        datePickerDialog = new DatePickerDialog(this);
        // The minimum and maximum are given as day, month, year triples, and the picker opens on
        // the current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // Confirm is wired to the neutral action and not to a positive one, so
        // dateSelectClickListener is attached with neutralActionClickListener below.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        //取消监听
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        //确定监听
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        //选择日期
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        // Both date views share one listener, which sets choseTag from the clicked view's id
        // before showing the picker.
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        //监听扫码事件
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        //选择图片
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        // Both photo frames share one listener, which sets imgTag from the clicked view's id.
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        //添加数据
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);

        //二维码监听
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // Hidden here, after its listener is attached, so it stays unusable until a failed lookup
        // makes it visible.
        app_common_img_qr.setVisibility(View.GONE);

        tv_btn_get_code.setVisibility(View.VISIBLE);
        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the credit-code lookup, which may overwrite most form fields and both
                // stored photo paths.
                getSyncEnterData();
            }
        });

        // Each free-text field gets StringTool's input filter with its own number. The phone field
        // and the scan field are not given this filter.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1,80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2,15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3,30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4,60);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9,30);

        // Passes the label views of the form to StringTool.updateLabelTextView as one id array.
        StringTool.updateLabelTextView(this, new int[] {R.id.tv_jydz, R.id.scs_qymc_tv, R.id.scs_fzr_tv,
                R.id.scs_yyzzh_tv, R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv, R.id.scs_scxkz_tv,R.id.scs_xkbh_tv,R.id.scs_yxq2_tv,R.id.scs_lxdh_tv});

        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            sync_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates in order: an empty credit code gets a long toast, a code rejected by
     * StringTool.isRegno gets a short toast, and only a code that passes both is posted.
     */
    private void getSyncEnterData() {
        if (this.food_sc_scs_record_edt_3.getText().toString().length() == 0) {
            Toast.makeText(this.getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
        }else if (!StringTool.isRegno(this.food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        }
        else {
            //关闭键盘
            hideSoftInput(this);

            String url = SystemConfig.URL.CY_SEARCH_REGNO;
            //创建post链接
            RequestParams params = new RequestParams(url);
            // The stored userkey is sent twice, once as the Authorization header and once as a
            // body field.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("regno", this.food_sc_scs_record_edt_3.getText().toString());
            // enttype is always "1", while usertype comes from the stored "enttypes" preference.
            params.addBodyParameter("enttype", "1");
            params.addBodyParameter("usertype", SystemUtils.getSharedPreferences(this, "enttypes"));
            LogUtil.e("params", params.toString());
            progressDialog.setMessage("正在查询数据，请稍候");
            // onSuccess and onError both cancel this dialog; onCancelled and onFinished do not
            // touch it.
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.e("json", s);
                    progressDialog.cancel();
                    try {
                        EnterDetailBean t = JSONHelper.getObject(s, EnterDetailBean.class);
                        // With EVN 6, every failure goes to a dialog and the QR icon is never
                        // revealed. Other EVN values report through toasts and reveal the icon
                        // only for EVN 1, 3 or 4.
                        if (SystemConfig.EVN == 6) {
                            if (t == null) {
                                showCustomDialog(SC_SCSRecordActivity.this, "查询失败");
                            } else {
                                if (t.isTerminalExistFlag()) {
                                    // A true flag with no list object still counts as a failure,
                                    // and the server's error message is shown.
                                    if (t.getListObject() == null) {
                                        showCustomDialog(SC_SCSRecordActivity.this, t.getErrMessage());
                                    } else {
                                        initEnter(t.getListObject());
                                    }
                                } else {
                                    showCustomDialog(SC_SCSRecordActivity.this, t.getErrMessage());
                                }
                            }
                        } else {
                            if (t.isTerminalExistFlag()) {
                                if (t.getListObject() == null) {
                                    Toast.makeText(mContext, "未查询到企业", Toast.LENGTH_LONG).show();
                                    // Revealing the QR icon offers scanning as another route when
                                    // no company is found.
                                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                        app_common_img_qr.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    initEnter(t.getListObject());
                                }
                            } else {
                                Toast.makeText(mContext, t.getErrMessage(), Toast.LENGTH_LONG).show();
                                if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                                    app_common_img_qr.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1 || SystemConfig.EVN == 4) {
                            app_common_img_qr.setVisibility(View.VISIBLE);
                        }
                        showCustomDialog(SC_SCSRecordActivity.this, "查询失败");
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // A network failure follows the same route as a parse failure: reveal the icon
                    // where EVN allows, then show the failure dialog.
                    progressDialog.cancel();
                    if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 1) {
                        app_common_img_qr.setVisibility(View.VISIBLE);
                    }
                    showCustomDialog(SC_SCSRecordActivity.this, "查询失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Manufacturer fields always overwrite the five text fields. The licence and business sections
     * are optional, and a null section leaves its fields and stored path unchanged.
     */
    private void initEnter(EnterDetailBean.ListObjectBean t) {
        food_sc_scs_record_edt_1.setText(t.getManufacturer().getEntname());
        food_sc_scs_record_edt_2.setText(t.getManufacturer().getFzr());
        food_sc_scs_record_edt_3.setText(t.getManufacturer().getRegno());
        food_sc_scs_record_edt_4.setText(t.getManufacturer().getAddr());
        food_sc_scs_record_edt_5.setText(t.getManufacturer().getPhone());
        if (t.getLic() != null) {
            EnterDetailBean.CeEnterlicinfo licinfo = t.getLic();
            // The server path is stored as-is, even when it is empty, so a path from an earlier
            // upload in this slot is replaced. That lets addData resubmit an existing photo
            // without uploading it again.
            licpicpath = licinfo.getPicpath();
            // The expiry text is set directly, so the not-before-today check in
            // dateSelectClickListener does not apply to prefilled dates, and time_scxk is not
            // updated.
            food_sc_scs_record_edt_10.setText(licinfo.getLicexpiry());
            food_sc_scs_record_edt_9.setText(licinfo.getLicno());
            if (!StringUtils.isEmpty(licinfo.getPicpath())) {
                // The image URL is SystemConfig.HTTP0 followed by the picpath after
                // StringTool.transPicpath; nothing is loaded when the picpath is empty.
                x.image().bind(food_sc_scs_record_scxk, SystemConfig.HTTP0 + StringTool.transPicpath(licinfo.getPicpath()));
            }
        }
        if (t.getBus() != null) {
            EnterDetailBean.CeEnterlicinfo businfo = t.getBus();
            buspicpath = businfo.getPicpath();
            food_sc_scs_record_edt_8.setText(businfo.getLicexpiry());
            if (!StringUtils.isEmpty(businfo.getPicpath())) {
                x.image().bind(food_sc_scs_record_jyzz, SystemConfig.HTTP0 + StringTool.transPicpath(businfo.getPicpath()));
            }
        }
    }

    /**
     * 扫码输入框回车监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key code is checked, not the action of the event.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Fewer than two characters is rejected: one character shows the toast, and two or
                // more hide the keyboard.
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_SCSRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false never consumes the key, so the EditText still processes Enter after
            // this listener.
            return false;
        }
    };

    /**
     * 取消日期选择
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 确认日期选择
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // choseTag 0 targets the business-licence field and any other value targets the
            // production-licence field; showDateClickListener sets it before the picker opens.
            if (choseTag == 0) {
                // time_jyzz is assigned before validation, so a rejected date still replaces it.
                // addData reads the TextView, not this field.
                time_jyzz = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                // A negative difference shows a toast and returns before dismiss, so the picker
                // stays open for another choice.
                long statusDay = TimeTools.dateDiff(mNowDay, time_jyzz, "yyyy-MM-dd", "day");
                //判断大小
                if (statusDay < 0) {
                    Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a date that passes the check reaches the visible field that addData
                // submits.
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else {
                time_scxk = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                long statusDay = TimeTools.dateDiff(mNowDay, time_scxk, "yyyy-MM-dd", "day");
                //判断大小
                if (statusDay < 0) {
                    Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                food_sc_scs_record_edt_10.setText(time_scxk);
            }
            // Reached only after a date is accepted for either field.
            datePickerDialog.dismiss();
        }
    };

    /**
     * 日期选择展示监听
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click from any other view leaves choseTag unchanged, but the picker still opens.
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
     * 二维码进入监听
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //跳转识别二维码界面
            Intent intent = new Intent(SC_SCSRecordActivity.this, CaptureActivity.class);
            // Scan results do not come back through onActivityResult; CodeReceiver handles them
            // when a matching broadcast arrives.
            startActivity(intent);
        }
    };

    /**
     * 添加校验
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the phone is checked here; addData then checks the address, and no other field
            // is validated before posting.
            String phone = food_sc_scs_record_edt_5.getText().toString();
            if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addData();
            }
        }
    };

    /**
     * 选择证照图片
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // imgTag 1 means the business-licence slot and 2 means the production-licence slot;
            // addPicView reads it once the picker returns.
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
     * 图片选择
     */
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * 照片选择
     */
    private void showImage() {
        // The camera option is on and single selection is requested; request code 200 must match
        // the check in onActivityResult.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        /* 是否显示调用相机拍照 */
        intent.putExtra("show_camera", true);
        //获取单张
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * 初始化加载框
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        // The user can dismiss the dialog while a request runs; the callbacks still call cancel
        // when they complete.
        progressDialog.setCancelable(true);//false设置不能取消
    }

    //upload picture
    private void uploadPic(final int type,String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity emp = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (emp != null) {
                        // Only a non-empty msg replaces the stored path, so an empty msg keeps the
                        // previous one. A null entity or a parse exception clears the path for
                        // that slot.
                        if (emp.getMsg().length() > 0) {
                            if (type == 1) {
                                buspicpath = emp.getMsg();
                            }else {
                                licpicpath = emp.getMsg();
                            }

                        }
                    } else {
                        // A response that parses to null clears this slot's path without showing a
                        // toast.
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
            public void onError(Throwable throwable, boolean b) {
                // A network error leaves the stored path as it was, even though the ImageView
                // already shows the new local picture.
                LogUtil.e("HTTPERROR", throwable.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** Clears the stored server path of the slot that type names. */
    private void clearPicPath(int type) {
        if (type == 1) {
            buspicpath = "";
        }else {
            licpicpath = "";
        }
    }

    /**
     * 添加数据
     */
    private void addData () {

        // An empty address stops submission here; every other field is sent even when empty.
        if (this.food_sc_scs_record_edt_4.getText().toString().length()==0  ) {
             Toast.makeText(this,"经营地址不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        String url = SystemConfig.URL.SC_GetSaveManinfo;
        //创建post链接
        RequestParams params = new RequestParams(url);
        // Credentials come from shared preferences under "userid" and "userkey".
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("entname",food_sc_scs_record_edt_1.getText().toString());
        params.addBodyParameter("fzr",food_sc_scs_record_edt_2.getText().toString());
        params.addBodyParameter("regno",food_sc_scs_record_edt_3.getText().toString());
        params.addBodyParameter("phone",food_sc_scs_record_edt_5.getText().toString());
        params.addBodyParameter("addr",food_sc_scs_record_edt_4.getText().toString());
        // Expiry values are read from the TextViews, so both prefilled and picked dates are
        // submitted.
        params.addBodyParameter("buslicexpiry",food_sc_scs_record_edt_8.getText().toString());
        params.addBodyParameter("liclicno",food_sc_scs_record_edt_9.getText().toString());
        params.addBodyParameter("liclicexpiry",food_sc_scs_record_edt_10.getText().toString());
        // These are server paths from an upload or a lookup, not local files; a slot keeps its
        // initial "" until one of those sets it.
        params.addBodyParameter("buspicpath",buspicpath);
        params.addBodyParameter("licpicpath",licpicpath);
        params.addBodyParameter("issupplier",food_login_checkbox.isChecked()?"1":"0");

        LogUtil.e("params",params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is cancelled before parsing, so a parse exception is only logged and
                // the user sees no message.
                progressDialog.cancel();
                try {
                    //解析返回errMessage
                    BaseEntity t = JSONHelper.getObject(result, BaseEntity.class);
                    // A true flag shows the server message and closes the screen; a false flag
                    // shows the message and keeps the form open for correction.
                    if (t.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), t.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), t.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("HTTPERROR", throwable.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }



    /**
     * 图片添加
     */
    private void addPicView (String path) {
        // For either slot, the local path is stored, previewed from its file URI, and then
        // uploaded, so the preview appears before the upload result.
        if (imgTag == 1) {
            String mImages = path;
            imgYYZZ = mImages;
            x.image().bind(food_sc_scs_record_jyzz, new File(path).toURI().toString());
            uploadPic(1,imgYYZZ);
        }else {
            String mImages = path;
            imgJYXKZ = mImages;
            x.image().bind(food_sc_scs_record_scxk, new File(path).toURI().toString());
            uploadPic(2,imgJYXKZ);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code, or without RESULT_OK, are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<String> array = data.getStringArrayListExtra("select_result");
            List<String> myList = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The file name is a seconds-resolution timestamp plus the index, so two images
                // saved in the same second end in 0.jpg and 1.jpg and do not overwrite each other.
                String fileLocalName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int showWidth = 480;
                int showHeight = 800;
                // Each pick is downscaled with a 480 by 800 target, then saved under
                // SystemConfig.AndroidConfig.FILERESOURCES; the copy is uploaded, not the
                // original.
                Bitmap cutBitmap = ImageUtil.getSmallBitmap(array.get(i), showWidth, showHeight);
                ImageUtil.savaImage(this, cutBitmap, strImgPath + fileLocalName);

                myList.add(strImgPath + fileLocalName);
            }
            if (myList.size() > 0) {
                // Each saved copy goes to addPicView under the same imgTag, so every image in one
                // result targets the same slot.
                for (int i = 0; i < myList.size(); i++) {
                    addPicView(myList.get(i));
                }
            }
        }
    }

    /**
     * 注册二维码结果广播
     */
    private void codeIF() {
        //初始化广播
        codeReceiver = new CodeReceiver();
        // The filter carries a single action, the same one CodeReceiver checks again before it
        // writes.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // The unregister call is wrapped so an exception there is only printed and super.onDestroy
        // still runs.
        try{
            try{
                unregisterReceiver(codeReceiver);
            }catch(Exception e){
                e.printStackTrace();
            }
        }finally{
        }
        super.onDestroy();
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());
            // Only the matching action is handled: the "result" extra is copied into the scan
            // field, and no lookup is started.
            if(intent.getAction().equals("cn.mellavan.scbiz.qrcode")){
                //处理二维码返回来的数据
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

}
