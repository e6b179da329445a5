/*
 * Runs a login screen where the user signs in with a phone number and an SMS code. onCreate
 * injects the views, starts the update check, builds the shared progress dialog and fills in the
 * saved login name. The SMS button posts the phone number and, once the server confirms, starts a
 * 60-second countdown; sendSMSTag blocks new requests until it ends. The login button posts the
 * name and the encoded code. On a success flag it saves the returned user fields to shared
 * preferences, opens SC_HomeActivity and closes this screen.
 */
package cn.mellavan.scbiz.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.UpdataApk;
import cn.mellavan.common.widget.custom.checkbox.SmoothCheckBox;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 验证码登录
 */
public class SC_LoginActivity extends CustomActivity {
    /**
     * Filled by the login onSuccess callback with the parsed server response; it keeps the last
     * result after the callback returns.
     */
    private LT_UserEntity entity;
    /**
     * This screen only sets the box from the stored "ischeck" value and never writes that key
     * back.
     */
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox;
    /**
     * One field serves two requests: it is sent as "phone" for the SMS request and as "username"
     * for login.
     */
    @ViewInject(R.id.food_sc_login_edt_name)
    private EditText food_sc_login_edt_name;
    /**
     * Holds the SMS code; login sends it in the "password" field only after encoding it.
     */
    @ViewInject(R.id.food_sc_login_edt_pwd)
    private EditText food_sc_login_edt_pwd;
    //短信发送按钮
    @ViewInject(R.id.food_sc_login_btn_code)
    private MaterialRippleLayout food_sc_login_btn_code;
    //短信发送按钮文字内容
    @ViewInject(R.id.food_sc_login_tv_code)
    private TextView food_sc_login_tv_code;
    //登录按钮
    @ViewInject(R.id.food_sc_login_btn_logout)
    private MaterialRippleLayout food_sc_login_btn_logout;
    //登录点击事件
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Runs the checks and the request; repeated taps are not blocked here, only by the
            // modal dialog once it is showing.
            login();
        }
    };
    // 获取手机验证码标示
    private int sendSMSTag = 0;
    // 获取手机验证码时间限制
    private int sys_waitTime = 60;
    // 获取手机验证码按钮事件
    private View.OnClickListener sendSMSOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 0 lets a request go out. A confirmed send sets it to 1 and the timer's onFinish puts
            // it back to 0, so taps during the countdown do nothing.
            if (sendSMSTag == 0) {
                sendSms();
            }
        }
    };
    // 获取手机验证码倒数计时器
    private CountDownTimer sendSmsTime = new CountDownTimer(60000, 1000)
    {

        // CountDownTimer calls this at start and then about once a second. The label shows the
        // counter before it drops, so it reads "60S", then "59S", and so on.
        @Override
        public void onTick(long millisUntilFinished)
        {

            food_sc_login_tv_code.setText(sys_waitTime + "S");
            sys_waitTime--;

        }

        @Override
        public void onFinish()
        {
            // Restores the button text and reopens the gate, so the user can ask for a new code.
            food_sc_login_tv_code.setText("获取短信");
            sendSMSTag = 0;
            // Reset so that the next countdown starts its label at 60 again.
            sys_waitTime = 60;
            sendSmsTime.cancel();
        }
    };
    /**
     * A single dialog serves both requests; each request sets its own message before calling
     * show().
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_login);
        initView();
    }

    private void initView() {
        // Must run before anything below, because the field reads, setText calls and listener
        // setup all use the injected view fields.
        x.view().inject(this);
        // Starts the update check on every creation of this screen, before any login takes place.
        updateApk();
        // Built here so the dialog exists before any click can reach sendSms or login, which only
        // change its message and show it.
        setProgressDialog();
        // Restores the last name saved by a successful login, so a returning user does not retype
        // it.
        String name = SystemUtils.getSharedPreferences(this,
                "loginname");
        SystemUtils.getSharedPreferences(this,
                "loginpwd");
        // The stored flag has to be the exact text "true" for the box to come back checked.
        if (SystemUtils.getSharedPreferences(SC_LoginActivity.this, "ischeck").equals("true")) {
            food_login_checkbox.setChecked(true);
        }
        food_sc_login_edt_name.setText(name);
        food_sc_login_btn_logout.setOnClickListener(loginClickListener);
        food_sc_login_btn_code.setOnClickListener(sendSMSOnClickListener);
    }

    /**
     * Reads the stored "appversion" value and passes it, with 1 and "SC", to UpdataApk, then calls
     * update().
     */
    private void updateApk() {
        String version = SystemUtils.getSharedPreferences(this,
                "appversion");
        UpdataApk updataApk = new UpdataApk(this, version, 1, "SC");
        updataApk.update();
    }

    /**
     * Being non-cancelable, the dialog cannot be closed with Back. It closes only when onError or
     * onSuccess calls cancel().
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(SC_LoginActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录，请稍候");
        progressDialog.setCancelable(false);
    }

    /**
     * 发送验证码短信
     */
    private void sendSms() {
        // Only an empty field is rejected; the number's format is not checked.
        if (food_sc_login_edt_name.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.sendSMS;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("phone", food_sc_login_edt_name.getText().toString());
            LogUtil.e("url", url);
            // The login text is swapped for a sending message because the dialog is shared.
            progressDialog.setMessage("正在发送短信，请稍候");
            progressDialog.show();
            // The post returns at once; the result arrives later through one of the callbacks
            // below.
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // On a network failure the tag stays 0, so the user can tap the SMS button
                    // again right away.
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(SC_LoginActivity.this.getApplicationContext(), "网络不给力",
                            Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The dialog is closed before parsing, so it goes away even if the parse below
                    // throws.
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result,
                                BaseEntity.class);
                        // The flag acts as the success marker for the SMS reply. When it is false,
                        // the server's error message is shown and no countdown starts.
                        if (baseEntity.isTerminalExistFlag()) {
                            //发送短信成功，启动计时器
                            sendSMSTag = 1;
                            // The countdown and the 1 in the tag begin only after the server
                            // confirms the send.
                            sendSmsTime.start();
                        } else {
                            Toast.makeText(SC_LoginActivity.this,
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        // A reply that fails to parse is only logged: no toast appears and the tag
                        // stays 0.
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }

    /**
     * 登录
     */
    private void login() {

        // The name is checked first, so with both fields empty only the name prompt appears.
        if (food_sc_login_edt_name.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
        } else if (food_sc_login_edt_pwd.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.userloginEncoder;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("username", food_sc_login_edt_name
                    .getText().toString());
            // Encodes the code with SystemConfig.String_key; the "password" body field receives
            // this encoded value.
            String encoder = Encoder.encode(SystemConfig.String_key,
                    food_sc_login_edt_pwd.getText().toString());
            params.addBodyParameter("password", encoder);
            // Tells the server which user type is logging in; both login screens send "SC".
            params.addBodyParameter("usertype", "SC");
            LogUtil.e("url", url);
            progressDialog.setMessage("正在登录，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(SC_LoginActivity.this.getApplicationContext(), "网络不给力",
                            Toast.LENGTH_SHORT).show();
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
                        entity = JSONHelper.getObject(result,
                                LT_UserEntity.class);
                        // A true flag saves the session and navigates away. A false flag shows the
                        // server's message and leaves the user on this screen to retry.
                        if (entity.isTerminalExistFlag()) {
                            // These two writes do not depend on the checkbox; initView later reads
                            // "loginname" back into the name field.
                            SystemUtils.setSharedPreferences(
                                    getApplication(), "loginname",
                                    food_sc_login_edt_name.getText().toString());
                            SystemUtils.setSharedPreferences(
                                    getApplication(), "loginpwd",
                                    food_sc_login_edt_pwd.getText().toString());
                            // Adding "" turns each value into text before it goes into shared
                            // preferences.
                            SystemUtils
                                    .setSharedPreferences(
                                            SC_LoginActivity.this,
                                            "userid",
                                            entity.getListObject().getUserid()
                                                    + "");
                            SystemUtils
                                    .setSharedPreferences(
                                            SC_LoginActivity.this,
                                            "empcode",
                                            entity.getListObject().getEntname());
                            SystemUtils
                                    .setSharedPreferences(
                                            SC_LoginActivity.this,
                                            "orgcode",
                                            entity.getListObject().getOrgcode());
                            SystemUtils
                                    .setSharedPreferences(
                                            SC_LoginActivity.this,
                                            "orgseq",
                                            entity.getListObject().getOrgseq());
                            SystemUtils
                                    .setSharedPreferences(
                                            SC_LoginActivity.this,
                                            "username",
                                            entity.getListObject()
                                                    .getUserrealname());
                            SystemUtils
                                    .setSharedPreferences(
                                            SC_LoginActivity.this,
                                            "orglevel",
                                            entity.getListObject()
                                                    .getOrglevel() + "");
                            SystemUtils.setSharedPreferences(SC_LoginActivity.this, "userkey",
                                    entity.getListObject().getUserkey() + "");
                            SystemUtils.setSharedPreferences(SC_LoginActivity.this, "userrealname",
                                    entity.getListObject().getUserrealname() + "");
                            // All preference writes come before the navigation. finish() then
                            // removes this screen, so Back from the home screen does not return to
                            // it.
                            Intent intent = new Intent(SC_LoginActivity.this,
                                    SC_HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(SC_LoginActivity.this,
                                    entity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }

}
