/*
 * Shows a form for recording additive use, with barcode, name, two date fields, brand, quantity,
 * range and user inputs, and posts it to a server. onCreate registers a broadcast receiver first,
 * then injects the views and wires the listeners. A single date picker serves both date fields,
 * and the shared choseTag field records which field opened it. A scan result broadcast fills the
 * barcode field. Submitting sends every field in one POST, and the activity closes only when the
 * parsed response flag is true.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Screen lifecycle: the receiver is registered in onCreate and unregistered in onDestroy, and the
 * views are usable only after initView has injected them.
 */
public class CY_TJJRecordActivity extends CustomActivity {

    private Intent intent;

    private ProgressDialog progressDialog;

    private DatePickerDialog datePickerDialog;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7;
    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;


    //判断是哪一个
    private int choseTag = 0;

    /**
     * Kept as a field so that onDestroy can unregister the same instance that codeIF registered.
     */
    private CodeReceiver codeReceiver;

    /**
     * Overwritten in initView by the "id" extra, so it becomes null when the launching intent
     * carries no such extra.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_tjj_record);
        // The receiver is registered before the views are injected.
        codeIF();
        initView();
    }

    private void initView() {
        // Every @ViewInject field stays null until this call, so all listener wiring below must
        // follow it.
        x.view().inject(this);
        // Creates the dialog that addData later re-labels and shows.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("添加剂使用");

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the dates that can be picked to the span given by these day, month and year
        // bounds.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // Preselects the current date each time the dialog opens, until the user picks another.
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button serves as the confirm action, and dateSelectClickListener reads the
        // chosen date from it.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // Both date fields share one listener, which tells them apart by view id.
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the enter key hides the soft keyboard. Returning false below leaves the event
            // unconsumed, so default key handling still runs.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //隐藏键盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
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

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An id matching neither case leaves choseTag at its previous value.
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 1;
                    break;
            }
            datePickerDialog.show();
        }
    };


    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Formats the date as a zero-padded year-month-day, with a four-digit year and
            // two-digit month and day.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // A choseTag of 0 writes to food_sc_edt_2 and 1 writes to food_sc_edt_3, the field
            // that was last tapped.
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else if (choseTag == 1) {
                food_sc_edt_3.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started without a request code, so the scan result does not come back through
            // onActivityResult. CodeReceiver receives it as a broadcast instead.
            Intent intent = new Intent(CY_TJJRecordActivity.this, CaptureActivity.class);
            CY_TJJRecordActivity.this.startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };


    /**
     * Opens the multi-image selector with the camera option and request code 200, so any result
     * would arrive in onActivityResult with that code.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        // 选择类型
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }


    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // A cancelable dialog can be dismissed with back while the request keeps running.
        progressDialog.setCancelable(true);
    }


    private void addData() {
        // Only the barcode is required. Every other field is sent as typed, even when empty.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_TJJ_ADD;
            RequestParams params = new RequestParams(url);
            // The user id and key come from shared preferences saved elsewhere, so the request
            // carries whatever values are stored there.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
            params.addBodyParameter("mycode", "0");
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            // lotnumber takes the first date field's text and regdate takes the second's.
            params.addBodyParameter("lotnumber", food_sc_edt_2.getText().toString());
            params.addBodyParameter("regdate", food_sc_edt_3.getText().toString());
            // These two parameters are sent as a single space rather than left out.
            params.addBodyParameter("typespf", " ");
            params.addBodyParameter("proadd", " ");
            params.addBodyParameter("brand", food_sc_edt_4.getText().toString());
            params.addBodyParameter("validquan", food_sc_edt_5.getText().toString());
            params.addBodyParameter("quan", food_sc_edt_6.getText().toString());
            params.addBodyParameter("userange", food_sc_edt_7.getText().toString());
            params.addBodyParameter("useman", food_sc_edt_8.getText().toString());
            params.addBodyParameter("isvalid", "1");
            params.addBodyParameter("accounttype", "3");

            LogUtil.e("url",url);
            // Replaces the message set in setProgressDialog, which the dialog keeps from then on.
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                            .show();
                    // Closes the spinner so the user can retry after a network failure. The form
                    // contents stay intact.
                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The dialog is closed before parsing, so a parse failure below cannot leave
                    // it on screen.
                    progressDialog.cancel();
                    try {
                        // A malformed response or a null entity throws into the catch below, which
                        // only logs and keeps the screen open.
                        BaseEntity baseEntity = JSONHelper.getObject(result,
                                BaseEntity.class);
                        // Both branches toast the server's message. Only a true flag finishes the
                        // activity, and a false one keeps the form for correction.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_TJJRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(CY_TJJRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();

        // 注册Receiver
        IntentFilter intentFilter = new IntentFilter();
        // The scanner side must broadcast exactly this action string for the barcode field to be
        // filled.
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        try {
            // 注销Receiver
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                // It is caught here so that super.onDestroy still runs.
                this.unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The intent filter already admits only this action, so this check repeats it as a
            // guard.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // The code is read from the "result" extra. A missing extra yields null, which
                // TextView.setText shows as empty text.
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
            }
        }
    }
}
