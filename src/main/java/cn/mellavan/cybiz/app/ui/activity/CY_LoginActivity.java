/*
 * Login screen for the "CY" user type, using a phone number and an SMS verification code. On
 * creation it injects the views, starts an update check, builds a progress dialog and pre-fills
 * the saved phone number and checkbox state. The SMS button posts the phone number; on success it
 * starts a 60-second countdown and blocks resending through sendSMSTag. The login button posts the
 * phone number, the encoded code and the user type; on success it writes the user fields to shared
 * preferences, opens CY_HomeActivity and closes this screen. Both requests share one progress
 * dialog, and each resets its message before showing it.
 */
package cn.mellavan.cybiz.app.ui.activity;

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

public class CY_LoginActivity extends CustomActivity {
    /**
     * Holds the parsed login response and is assigned only in the login success callback.
     */
    private LT_UserEntity entity;
    @ViewInject(R.id.food_sc_login_btn_code)
    private MaterialRippleLayout food_sc_login_btn_code; //发送验证码
    @ViewInject(R.id.food_sc_login_tv_code)
    private TextView food_sc_login_tv_code; //验证码文本框
    @ViewInject(R.id.food_sc_login_btn_logout)
    private MaterialRippleLayout food_sc_login_btn_logout; //登陆按钮
    @ViewInject(R.id.food_sc_login_edt_name)
    private EditText food_sc_login_edt_name; //名称
    @ViewInject(R.id.food_sc_login_edt_pwd)
    private EditText food_sc_login_edt_pwd; //验证码
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox; //复选框
    /**
     * Shared by the SMS and login requests and not cancelable by the user, so the success and
     * error callbacks must close it themselves.
     */
    private ProgressDialog progressDialog; //进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_login);
        initView();
    }

    /**
     * ioc 初始化view
     */
    private void initView() {
        // Must run before any annotated field is used; otherwise the views are still null when
        // they are set up below.
        x.view().inject(this);
        updateApk();
        // Built before the click listeners are attached, because both listeners show this dialog.
        setProgressDialog();
        String name = SystemUtils.getSharedPreferences(CY_LoginActivity.this, "loginname");
        SystemUtils.getSharedPreferences(CY_LoginActivity.this, "loginpwd");
        // The stored value is the checkbox state turned into a string by the login callback, so a
        // checked box was saved as "true".
        if (SystemUtils.getSharedPreferences(this, "ischeck").equals("true")) {
            food_login_checkbox.setChecked(true);
        }
        food_sc_login_edt_name.setText(name);
        food_sc_login_btn_logout.setOnClickListener(loginClickListener);
        food_sc_login_btn_code.setOnClickListener(sendSMSOnClickListener);
    }

    /**
     * 检查更新版本
     */
    private void updateApk() {
        String version = SystemUtils.getSharedPreferences(this, "appversion");
        // The saved "appversion" value is passed to the updater together with the same "CY" tag
        // that login sends as usertype.
        UpdataApk updataApk = new UpdataApk(this, version, 1, "CY");
        updataApk.update();
    }

    /**
     * 初始化progress dialog
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录，请稍候");
        progressDialog.setCancelable(false);//禁止dialog消失
    }


    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login();
        }
    };

    /**
     * 短信验证码计时器
     */
    private int sys_waitTime = 60;
    /**
     * Set to 1 only after the server accepts the SMS request and reset to 0 when the countdown
     * ends, so a failed request leaves sending allowed.
     */
    private int sendSMSTag = 0;  //0 可发送，1不可发送

    private View.OnClickListener sendSMSOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While the countdown runs, taps are ignored, so no second SMS request can start.
            if (sendSMSTag == 0)
                sendSms();
        }
    };

    /**
     * 发送短信
     */
    private void sendSms() {
        // Only emptiness is checked, and the phone number is sent as typed.
        if (food_sc_login_edt_name.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.sendSMS;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("phone", food_sc_login_edt_name.getText().toString());
            LogUtil.e("url", url);
            // The message is reset here because login may have left its own text on the shared
            // dialog.
            progressDialog.setMessage("正在发送短信，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The dialog is closed before parsing, so a parse failure below cannot leave
                    // it on screen.
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // The response flag decides success: it starts the countdown, and
                        // otherwise the server's error message is shown.
                        if (baseEntity.isTerminalExistFlag()) {
                            sendSMSTag = 1;
                            sendSmsTime.start();
                        } else
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Parse failures are only logged, and the countdown is not started, so the
                        // user can tap again.
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // On a network failure the user gets a short toast and sending stays allowed,
                    // because sendSMSTag was never set.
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
     * 发送短信的timer
     */
    private CountDownTimer sendSmsTime = new CountDownTimer(60 * 1000, 1000) {

        // CountDownTimer calls onTick once on start and then about every second, so the label
        // shows 60S, 59S and so on, counted by sys_waitTime rather than millisUntilFinished.
        @Override
        public void onTick(long millisUntilFinished) {
            food_sc_login_tv_code.setText(sys_waitTime + "S");
            sys_waitTime--;
        }

        @Override
        public void onFinish() {
            food_sc_login_tv_code.setText("获取短信");
            sendSMSTag = 0;
            // Restoring 60 makes the next countdown start from 60S again.
            sys_waitTime = 60;
            sendSmsTime.cancel();
        }

    };


    /**
     * 获取数据进行登陆
     */
    private void login() {

        // The checks run in order, phone then code, so only the first missing field is reported.
        if (food_sc_login_edt_name.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (food_sc_login_edt_pwd.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.userloginEncoder;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("username", food_sc_login_edt_name.getText().toString());
            // The code is encoded with SystemConfig.String_key, and only the encoded value goes
            // into the request.
            String encoder = Encoder.encode(SystemConfig.String_key, food_sc_login_edt_pwd.getText().toString());
            params.addBodyParameter("password", encoder);
            // A fixed user type that tells the server which kind of account is logging in.
            params.addBodyParameter("usertype", "CY");
            LogUtil.e("url", url);
            progressDialog.setMessage("正在登录，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // Closed before parsing for the same reason as in the SMS callback.
                    progressDialog.cancel();
                    try {
                        entity = JSONHelper.getObject(result, LT_UserEntity.class);
                        // Only this flag decides whether login succeeded; otherwise the server's
                        // errMessage is shown and the screen stays open.
                        if (entity.isTerminalExistFlag()) {

                            // The typed phone number is saved under "loginname", which initView
                            // reads back to pre-fill the field.
                            SystemUtils.setSharedPreferences(
                                    getApplication(), "loginname",
                                    food_sc_login_edt_name.getText()
                                            .toString());
                            SystemUtils.setSharedPreferences(
                                    getApplication(), "loginpwd",
                                    food_sc_login_edt_pwd.getText()
                                            .toString());
                            // Numeric fields are joined with "" so that every value is stored as a
                            // string.
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "userid", entity.getListObject().getUserid() + "");
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "empcode", entity.getListObject().getEntname());
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "orgcode", entity.getListObject().getOrgcode());
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "orgseq", entity.getListObject().getOrgseq());
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "username", entity.getListObject().getUserrealname());
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "orglevel", entity.getListObject().getOrglevel() + "");
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "userkey", entity.getListObject().getUserkey() + "");
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "userregno", entity.getListObject().getRegno());
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "userrealname", entity.getListObject().getUserrealname() + "");
                            // Saved as "true" or "false", which is the form initView compares
                            // against.
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "ischeck", food_login_checkbox.isChecked() + "");
                            SystemUtils.setSharedPreferences(CY_LoginActivity.this, "enttypes", entity.getListObject().getEnttype());

                            // The preferences are written before the home screen starts, so the
                            // home screen can read the user data.
                            Intent intent = new Intent(CY_LoginActivity.this, CY_HomeActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack, so Back from
                            // the home screen does not return here.
                            finish();
                        } else {
                            Toast.makeText(CY_LoginActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Any failure while parsing or saving the response is only logged; the
                        // dialog is already closed and no message is shown.
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // A network failure shows a short toast and closes the dialog, so the user can
                    // retry.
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
