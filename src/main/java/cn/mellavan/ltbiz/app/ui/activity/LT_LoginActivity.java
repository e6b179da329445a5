/*
 * Runs a login screen that posts a user name and encoded password to a server, and a second flow
 * that asks the server to send an SMS code to the phone number typed into the name field. onCreate
 * inflates the layout and initView injects the views, starts an update check, builds one shared
 * progress dialog and refills saved credentials from shared preferences. login() and sendSms()
 * each check their input, show the shared dialog and post through xUtils, and their callbacks hide
 * the dialog and act on the parsed terminalExistFlag. A successful login saves user fields to
 * shared preferences and replaces this screen with LT_HomeActivity, while a successful SMS request
 * starts a 60-second countdown that blocks resending until it ends.
 */
package cn.mellavan.ltbiz.app.ui.activity;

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

public class LT_LoginActivity extends CustomActivity {
    /**
     * One dialog serves both requests, so each caller sets its own message before show(), because
     * sendSms() overwrites the message set at creation.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent parsed login response, assigned inside the login callback and read
     * right after to fill the saved user fields.
     */
    private LT_UserEntity entity;

    @ViewInject(R.id.food_sc_login_edt_name)
    private EditText food_sc_login_edt_name;
    @ViewInject(R.id.food_sc_login_edt_pwd)
    private EditText food_sc_login_edt_pwd;
    @ViewInject(R.id.food_sc_login_btn_logout)
    private MaterialRippleLayout food_sc_login_btn_logout;
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox;
    @ViewInject(R.id.food_sc_login_btn_code)
    private MaterialRippleLayout food_sc_login_btn_code;
    @ViewInject(R.id.welcome_to_login)
    private TextView welcome_to_login;

    @ViewInject(R.id.food_sc_login_tv_code)
    private TextView food_sc_login_tv_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_login_pwd);
        initView();
    }

    private void initView() {
        // Injection must run before any other step here, since every @ViewInject field stays null
        // until xUtils binds it.
        x.view().inject(this);
        updateApk();
        setProgressDialog();
        // The name is restored every time, but the saved password is put back only when "ischeck"
        // was stored as "true", which login() writes from the checkbox state.
        String name = SystemUtils.getSharedPreferences(this, "loginname");
        String pwd = SystemUtils.getSharedPreferences(this, "loginpwd");
        String ischeck = SystemUtils.getSharedPreferences(this, "ischeck");
        if (ischeck.equals("true")) {
            food_sc_login_edt_pwd.setText(pwd);
            food_login_checkbox.setChecked(true);
        }
        food_sc_login_edt_name.setText(name);
        welcome_to_login.setText(getString(R.string.str_login_info2));
        food_sc_login_btn_logout.setOnClickListener(loginClickListener);
        food_sc_login_btn_code.setOnClickListener(sendSMSOnClickListener);
    }

    /**
     * 检查更新
     */
    private void updateApk() {
        String version = SystemUtils.getSharedPreferences(this, "appversion");
        // Passes the stored "appversion" value to UpdataApk together with a fixed mode and tag;
        // the check runs on each creation of this screen.
        UpdataApk updataApk = new UpdataApk(LT_LoginActivity.this, version, 1, "LT");
        updataApk.update();
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录，请稍候");
        // Not cancelable, so the back key cannot dismiss it, and the modal dialog stays over the
        // screen until a callback cancels it.
        progressDialog.setCancelable(false);
    }


    /**
     * 登录按钮
     */
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            login();
        }
    };


    /**
     * Acts as a gate: 0 lets the code button send, and 1, set only after the server accepts the
     * request, blocks taps until the countdown's onFinish sets it back to 0.
     */
    private int sendSMSTag = 0;//发送短信
    /**
     * Counted down by the timer itself rather than taken from millisUntilFinished, and reset to 60
     * in onFinish so the next countdown starts from the same value.
     */
    private int sys_waitTime = 60;// 倒计时剩余秒数

    /**
     * 发送验证码按钮
     */
    private View.OnClickListener sendSMSOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps while a countdown runs are ignored here, and taps while a request is pending
            // are blocked by the modal progress dialog.
            if (sendSMSTag == 0) {
                sendSms();
            }
        }
    };

    /**
     * Runs for 60000 ms with a tick every 1000 ms; for example, the first tick shows "60S" and
     * drops the counter to 59, so the next tick shows "59S".
     */
    private CountDownTimer sendSmsTime = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            food_sc_login_tv_code.setText(sys_waitTime + "S");
            sys_waitTime--;
        }

        @Override
        public void onFinish() {
            // Restores the button label and resets both the gate and the counter, so a later send
            // starts a fresh 60-second countdown.
            food_sc_login_tv_code.setText("获取短信");
            sendSMSTag = 0;
            sys_waitTime = 60;
            sendSmsTime.cancel();
        }
    };

    /**
     * 发送短信
     */
    private void sendSms() {
        // The name field doubles as the phone number here, so an empty field stops the request
        // before any network call.
        if (food_sc_login_edt_name.getText().toString().length() == 0) {
            Toast.makeText(LT_LoginActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.sendSMS;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("phone", food_sc_login_edt_name.getText().toString());
            LogUtil.e("url", url);
            progressDialog.setMessage("正在发送短信，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The dialog is cancelled before parsing, so it is hidden even when parsing
                    // throws below.
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // The countdown starts and the gate closes only when the server reports
                        // success; otherwise the server's error message is shown and the button
                        // stays usable.
                        if (baseEntity.isTerminalExistFlag()) {//成功
                            sendSMSTag = 1;
                            sendSmsTime.start();
                        } else {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, and the user sees no message.
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network failures show a generic message and hide the dialog, leaving
                    // sendSMSTag at 0 so the user can try again.
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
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
     * Both fields must be non-empty; the name is checked first, so an empty name and an empty
     * password yield only the name prompt.
     */
    private void login() {
        if (food_sc_login_edt_name.getText().toString().length() == 0) {
            Toast.makeText(LT_LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
        } else if (food_sc_login_edt_pwd.getText().toString().length() == 0) {
            Toast.makeText(LT_LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.userloginEncoder;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("username", food_sc_login_edt_name.getText().toString());
            // The plain password is passed through Encoder.encode with the configured key, and
            // only the result is sent as the "password" field.
            String encoder = Encoder.encode(SystemConfig.String_key, food_sc_login_edt_pwd.getText().toString());
            params.addBodyParameter("password", encoder);
            params.addBodyParameter("usertype", "CY");
            LogUtil.e("url", url);
            progressDialog.setMessage("正在登录，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        entity = JSONHelper.getObject(result, LT_UserEntity.class);
                        // On success, the login name is always saved, while the plain password is
                        // saved only when the checkbox is ticked and replaced with an empty string
                        // otherwise, so initView restores it only in that case.
                        if (entity.isTerminalExistFlag()) {//成功
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this.getApplication(), "loginname", food_sc_login_edt_name.getText().toString());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this.getApplication(), "loginpwd", food_login_checkbox.isChecked() ? food_sc_login_edt_pwd.getText().toString() : "");
                            // Appending "" turns these values into strings before they are stored.
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "userid", entity.getListObject().getUserid() + "");
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "empcode", entity.getListObject().getEntname());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "orgcode", entity.getListObject().getOrgcode());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "orgseq", entity.getListObject().getOrgseq());
                            // Both "username" and "userrealname" are filled from getUserrealname,
                            // and "empcode" is filled from getEntname.
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "username", entity.getListObject().getUserrealname());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "orglevel", entity.getListObject().getOrglevel() + "");
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "userkey", entity.getListObject().getUserkey() + "");
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "userrealname", entity.getListObject().getUserrealname() + "");
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "userregno", entity.getListObject().getRegno());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "entaddr", entity.getListObject().getAddr());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "shoptypname", entity.getListObject().getShoptypname());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "entlang", entity.getListObject().getLang());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "entlat", entity.getListObject().getLat());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "picpath", entity.getListObject().getPicpath());
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "enttypes", entity.getListObject().getEnttype());
                            // Saves the checkbox state as "true" or "false", the same string
                            // initView compares against on the next launch.
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "ischeck", food_login_checkbox.isChecked() + "");
                            SystemUtils.setSharedPreferences(LT_LoginActivity.this, "fzr" ,entity.getListObject().getFzr());


                            Intent intent = new Intent(LT_LoginActivity.this, LT_HomeActivity.class);
                            startActivity(intent);
                            // Finishing this screen removes it from the back stack, so pressing
                            // back on the home screen does not return here.
                            LT_LoginActivity.this.finish();
                        } else {
                            // The server's error message is shown as is, and the login fields keep
                            // their contents for another try.
                            Toast.makeText(LT_LoginActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // Network failures hide the dialog so the login button can be used again.
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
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
