/*
 * Resets a forgotten password in two steps on one screen: sendSms asks the server to text a code
 * to the entered phone, and submit sends phone, code and new password. A 60-second timer disables
 * the get-code button after a send succeeds and counts down on it, and onDestroy cancels it. The
 * account type sent is chosen from the "type" extra at submit time.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.utils.PatternUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * 找回密码: a code is sent by SMS to the account's phone, and with it a new password is set. The
 * "type" extra "TEST" is an employee account; without it, a business ("CY") account.
 */
public class PasswordRetrievalActivity extends CustomActivity implements View.OnClickListener {

    /**
     * submit reads the phone field again and sends whatever number is there then, which need not
     * be the one sendSms used.
     */
    private EditText phoneEdt, codeEdt, passEdt, pass2Edt;
    private TextView getCodeTv;
    /**
     * Counts down 60 s in 1 s steps, showing whole seconds left. With 42700 ms left it shows
     * "42S", because the division truncates. onFinish restores the label and re-enables the button
     * that sendSms disabled.
     */
    private final CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_retrieval);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("找回密码");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(this);
        phoneEdt = (EditText) findViewById(R.id.pwd_phone_edt);
        codeEdt = (EditText) findViewById(R.id.pwd_code_edt);
        passEdt = (EditText) findViewById(R.id.pwd_new_edt);
        pass2Edt = (EditText) findViewById(R.id.pwd_new2_edt);
        getCodeTv = (TextView) findViewById(R.id.pwd_get_code_tv);
        getCodeTv.setOnClickListener(this);
        findViewById(R.id.pwd_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwd_get_code_tv:
                sendSms();
                break;
            case R.id.pwd_submit:
                submit();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }

    /**
     * Only an empty phone is rejected here; the number's format is not checked.
     */
    private void sendSms() {
        if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneEdt.getText().toString());
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.sendSMS, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String result, BaseEntity entity) {
                // The button is disabled and the countdown started only when the server confirms
                // the send, so a refusal or network failure leaves it tappable at once.
                if (entity.isTerminalExistFlag()) {
                    getCodeTv.setEnabled(false);
                    codeTimer.start();
                } else {
                    Toast.makeText(PasswordRetrievalActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String result) {
                Toast.makeText(PasswordRetrievalActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks phone, code, password rule and repeated password in that order, and stops at the
     * first failure with its toast. Only when all pass is the loading dialog shown and the request
     * sent.
     */
    private void submit() {
        String password = passEdt.getText().toString();
        if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(codeEdt.getText().toString())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!PatternUtils.isPassword(password)) {
            Toast.makeText(this, R.string.password_verify_tip, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(pass2Edt.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            LoadingUtils.newInstance(this, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phoneEdt.getText().toString());
            params.put("code", codeEdt.getText().toString());
            params.put("password", password);
            // Only the exact extra "TEST" selects that account type; a missing extra or any other
            // value sends "CY".
            params.put("usertype", "TEST".equals(getIntent().getStringExtra("type")) ? "TEST" : "CY");
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.PASSWORD_RETRIEVE, new IBeanCallBack<BaseEntity>() {
                @Override
                public void success(String result, BaseEntity entity) {
                    LoadingUtils.hideDialog();
                    if (entity.isTerminalExistFlag()) {
                        Toast.makeText(PasswordRetrievalActivity.this, "密码已重置，请重新登录", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Failures show a dialog and keep the screen open so the input can be
                        // corrected; fail shows the raw result text.
                        showCustomDialog(entity.getErrMessage());
                    }
                }

                @Override
                public void fail(String result) {
                    LoadingUtils.hideDialog();
                    showCustomDialog(result);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to getCodeTv after the screen is gone.
        codeTimer.cancel();
        super.onDestroy();
    }
}
