/*
 * Loads one record by id from the server, shows its fields in an editable form, and posts the
 * edited form back to the server. onCreate registers a receiver for scan results, then initView
 * injects the views, reads the "id" extra, builds the date picker, wires the listeners and calls
 * getDetailData. That call parses the reply into spjhUpdateEntity and fills the form through
 * bindView. addData posts the form with the same id and closes the screen when the reply flag is
 * set. The receiver is removed in onDestroy.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_TJJUpdateEntity;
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
 * 修改使用记录
 */
public class CY_TJJRecordUpdateActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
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

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    private Intent intent;

    private DatePickerDialog datePickerDialog;

    private ProgressDialog progressDialog;

    private CodeReceiver codeReceiver;

    private CY_TJJUpdateEntity spjhUpdateEntity;

    /**
     * Selects which field gets the picked date: 0 for food_sc_edt_2, 1 for food_sc_edt_3. One
     * dialog serves both fields, so showDateClickListener sets this before opening it and
     * dateSelectClickListener reads it afterwards.
     */
    private int choseTag = 0;
    /**
     * Replaced in initView by the intent's "id" extra, or null if that extra is absent. Both the
     * detail request and the update request send it.
     */
    private String id="";

    /**
     * Acts only on the Enter key. A one-character entry such as "A" shows a toast, while "AB" or
     * longer only hides the soft keyboard. Returning false lets the EditText still handle the key
     * itself.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER){
                if (food_sc_edt_code.getText().toString().length()<2){
                    Toast.makeText(CY_TJJRecordUpdateActivity.this,"关键字必须大于2个字",Toast.LENGTH_LONG).show();
                }else {
                    InputMethodManager imm = (InputMethodManager)getSystemService(CY_TJJRecordUpdateActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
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

    /**
     * A click from any other view leaves choseTag at its last value before the dialog opens.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.food_sc_edt_2:
                    choseTag=0;
                    break;
                case R.id.food_sc_edt_3:
                    choseTag=1;
                    break;
            }
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The date is formatted as a four-digit year, two-digit month and two-digit day,
            // joined by hyphens. It replaces the selected field's text, and the dialog is then
            // closed.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag==0){
                food_sc_edt_2.setText(time);
            }else if (choseTag==1){
                food_sc_edt_3.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    /**
     * The scanner is started without waiting for a result. The scanned code comes back through the
     * broadcast that CodeReceiver handles.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_TJJRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_tjj_record);
        // The receiver is registered before the views are injected. This is harmless because
        // broadcasts reach it on the main thread, which cannot run it until onCreate returns.
        codeIF();

        initView();

    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Every injected field is null until this call, so no view may be used above it.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        // The id must be read here, before getDetailData runs at the end of this method.
        id=intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("添加剂使用");

        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this);
        // Limits which dates can be picked. The dialog opens on the current time.
        datePickerDialog.dateRange(1,1,1900,30,12,2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button confirms the choice and writes the date into the field, while the
        // negative button only closes the dialog.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        // 创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);

        food_sc_edt_code.setOnKeyListener(searchKeyListener);

        food_sc_btn_add.setOnClickListener(addClickListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);

        // Runs last, once the listeners are wired. The reply arrives asynchronously, so the form
        // stays empty until bindView runs.
        getDetailData();
    }

    /**
     * Requires spjhUpdateEntity to be parsed already, and reads every value from its list object.
     * Prefixing "" turns validquan and quan into Strings, so setText takes the text overload
     * whatever their type.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {
        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getLotnumber()));
        food_sc_edt_3.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getRegdate()));
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getBrand());
        food_sc_edt_5.setText(""+spjhUpdateEntity.getListObject().getValidquan());
        food_sc_edt_6.setText(""+spjhUpdateEntity.getListObject().getQuan());
        food_sc_edt_7.setText(spjhUpdateEntity.getListObject().getUserange());
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getUseman());
    }

    /**
     * 设置Progress Dialog
     */
    private void setProgressDialog() {
        // Built once and reused, and addData replaces its message before showing it. Being
        // cancelable, the user can dismiss it with the back key.
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 添加项
     */
    private void addData() {
        // Only the barcode is required. Every other field is sent exactly as typed, even when
        // empty.
        if (food_sc_edt_code.getText().toString().length()==0){
            Toast.makeText(CY_TJJRecordUpdateActivity.this,"请输入条形码",Toast.LENGTH_SHORT).show();
        }else {
            String url=SystemConfig.URL.CY_TJJ_UPDATE;
            RequestParams params=new RequestParams(url);
            // The credentials come from shared preferences saved elsewhere in the app.
            params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this,"userid"));
            params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
            params.addBodyParameter("id",id);
            // These body values are fixed and do not depend on the form.
            params.addBodyParameter("mycode","0");
            params.addBodyParameter("mdsename",food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode",food_sc_edt_code.getText().toString());
            params.addBodyParameter("lotnumber",food_sc_edt_2.getText().toString());
            params.addBodyParameter("regdate",food_sc_edt_3.getText().toString());
            params.addBodyParameter("typespf"," ");
            params.addBodyParameter("proadd"," ");
            // The brand parameter takes the value of food_sc_edt_4, which bindView fills from the
            // record's brand.
            params.addBodyParameter("brand",food_sc_edt_4.getText().toString());
            params.addBodyParameter("validquan",food_sc_edt_5.getText().toString());
            params.addBodyParameter("quan",food_sc_edt_6.getText().toString());
            params.addBodyParameter("userange",food_sc_edt_7.getText().toString());
            params.addBodyParameter("useman",food_sc_edt_8.getText().toString());
            params.addBodyParameter("isvalid","1");
            params.addBodyParameter("accounttype","3");

            LogUtil.e("url",url);
            // The dialog is shown before the post and is cancelled in both onSuccess and onError.
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json",result);
                    progressDialog.cancel();
                    try {
                        // The reply's flag decides the outcome. When it is true, the message is
                        // shown and the screen closes. When it is false, the message is shown and
                        // the form stays open so the user can edit and submit again. A parse
                        // failure is only logged, and the dialog is already closed by then.
                        BaseEntity baseEntity=JSONHelper.getObject(result,BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()){
                            Toast.makeText(CY_TJJRecordUpdateActivity.this,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            Toast.makeText(CY_TJJRecordUpdateActivity.this,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.e("error",e.toString());
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR",ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
    }

    private void getDetailData() {
        String url=SystemConfig.URL.CY_TJJ_DETAIL;
        RequestParams params=new RequestParams(url);
        // Only userkey and id are sent here, while the update request also sends userid.
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));;
        params.addBodyParameter("id",id);
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    // Parsing and binding share this try block, so any exception from either is
                    // only logged and the form keeps whatever it showed before.
                    spjhUpdateEntity= JSONHelper.getObject(result,CY_TJJUpdateEntity.class);
                    bindView();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                // A failed detail load only shows a toast, and the form stays empty.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
     * Registers the receiver at runtime for the scan action. It stays registered until onDestroy
     * removes it.
     */
    private void codeIF(){
        codeReceiver = new CY_TJJRecordUpdateActivity.CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Declared as an inner class so it can reach the activity's barcode field. The scanned
     * "result" extra replaces whatever text the field holds.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if(intent.getAction().equals("cn.mellavan.scbiz.qrcode")){
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered, so the call is wrapped
            // in try. super.onDestroy still runs either way.
            unregisterReceiver(codeReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
