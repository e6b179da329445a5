/*
 * Collects an account, its old password and a new password typed twice, checks them on the device,
 * and only then posts them to the password-change endpoint. onCreate wires the views and prefills
 * the account; onClick handles both the back action and the submit. A successful answer closes the
 * screen, and any failure shows a message in a dialog.
 */
package cn.mellavan.ningxia.activity;

import android.os.Bundle;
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
 * 修改密码: the login screen sends here an account whose password is too weak ("loginname",
 * "usertype"); the old password and a strong new one are sent, then the user logs in again.
 */
public class NxResetPwdActivity extends CustomActivity implements View.OnClickListener {

    private EditText nameEdt, oldEdt, passEdt, pass2Edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nx_reset_pwd);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("修改密码");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(this);
        nameEdt = (EditText) findViewById(R.id.pwd_name_edt);
        // The account is prefilled from the "loginname" extra but stays editable, so the value
        // sent is whatever the field holds at submit time.
        nameEdt.setText(getIntent().getStringExtra("loginname"));
        oldEdt = (EditText) findViewById(R.id.pwd_old_edt);
        passEdt = (EditText) findViewById(R.id.pwd_new_edt);
        pass2Edt = (EditText) findViewById(R.id.pwd_new2_edt);
        findViewById(R.id.pwd_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the title bar's back area comes from the submit button, the only
        // other view given this listener.
        if (v.getId() == R.id.ccwb_common_title_bar_layout_left) {
            finish();
            return;
        }
        // Checks run in order and stop at the first failure, each with its own toast. For example
        // "abc12345" passes PatternUtils.isPassword (eight characters, a letter and a digit) while
        // "12345678" fails, so the repeat is compared only for a strong password.
        String password = passEdt.getText().toString();
        if (TextUtils.isEmpty(nameEdt.getText().toString())) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(oldEdt.getText().toString())) {
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
        } else if (!PatternUtils.isPassword(password)) {
            Toast.makeText(this, R.string.password_verify_tip, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(pass2Edt.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog opened here is closed by hideDialog in both the success and the
            // fail callback.
            LoadingUtils.newInstance(this, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("loginname", nameEdt.getText().toString());
            params.put("oldpassword", oldEdt.getText().toString());
            params.put("password", password);
            // usertype is copied unchanged from the intent, not from any field on this screen.
            params.put("usertype", getIntent().getStringExtra("usertype"));
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.PASSWORD_MODIFY, new IBeanCallBack<BaseEntity>() {
                @Override
                public void success(String result, BaseEntity entity) {
                    LoadingUtils.hideDialog();
                    // terminalExistFlag acts as the success flag: true closes the screen so the
                    // user logs in again, and false shows the server's errMessage.
                    if (entity.isTerminalExistFlag()) {
                        Toast.makeText(NxResetPwdActivity.this, "密码已修改，请重新登录", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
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
}
