/*
 * Runs the first registration step: it requests an SMS code for the phone, then sends phone, code,
 * licence or credit code and the fzr field to the server. The reply picks the next screen. A
 * result carrying licence data opens RegistNewActivity with it under "lice", and any other result
 * opens LicRegistActivity. Both get phone, password and regno as extras, and this screen finishes.
 * A 60-second timer guards the get-code button, and the eye checkbox can show the password in
 * clear text.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.RegistFirstResult;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.utils.PatternUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * First step of a business registration: the phone is checked with an SMS code, and the licence or
 * credit code with the legal person is looked up. A licence the server knows goes on to
 * RegistNewActivity with its data ("lice"); an unknown one to LicRegistActivity, where it is
 * entered by hand.
 */
public class RegistCodeActivity extends CustomActivity {

    /**
     * Read in onCreate right after ButterKnife.bind(this), so they must be bound by then.
     */
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    EditText edPhone;
    EditText edVerification;
    MaterialRippleLayout registBtnNext;
    TextView tvGetCode;
    EditText edRegistXkz;
    EditText edRegistPass;
    TextView businessLicenseTv;
    ImageView logo;
    EditText edRegistFr;
    CheckBox passEyeBox;
    LinearLayout layout_fr;
    View line_fr;

    /**
     * Counts 60 s in 1 s steps on the code button, showing truncated seconds, then restores the
     * label and enables the button again.
     */
    private final CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_code);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText("商户注册");
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checked shows the password as plain text and unchecked masks it again; the text itself
        // is untouched.
        passEyeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edRegistPass.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
        registBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Sends the SMS code whatever view is passed. The view argument is not read, so any view wired
     * here triggers a send.
     */
    public void onClick(View view) {
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", edPhone.getText().toString());
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.sendSMS, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String result, BaseEntity entity) {
                if (entity.isTerminalExistFlag()) {
                    // The button is disabled and the timer started only after the server confirms,
                    // so a refused or failed request can be retried at once.
                    tvGetCode.setEnabled(false);
                    codeTimer.start();
                } else {
                    Toast.makeText(RegistCodeActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String result) {
                Toast.makeText(RegistCodeActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks phone, code, licence number and password rule in that order and shows the toast for
     * the first failure. The fzr field is sent unchecked and may be empty.
     */
    private void next() {
        // Captured before the request, so the callback forwards the values entered at tap time
        // even if the fields change while the request runs.
        final String phone = edPhone.getText().toString();
        final String password = edRegistPass.getText().toString();
        final String regno = edRegistXkz.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edVerification.getText().toString())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(regno)) {
            Toast.makeText(this, "请输入许可证号或统一社会信用代码", Toast.LENGTH_SHORT).show();
        } else if (!PatternUtils.isPassword(password)) {
            Toast.makeText(this, R.string.password_verify_tip, Toast.LENGTH_SHORT).show();
        } else {
            LoadingUtils.newInstance(this, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", edVerification.getText().toString());
            params.put("regno", regno);
            params.put("fzr", edRegistFr.getText().toString());
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.REGIST_FIRST, new IBeanCallBack<RegistFirstResult>() {
                @Override
                public void success(String result, RegistFirstResult firstResult) {
                    LoadingUtils.hideDialog();
                    // A false flag means the step was refused: the server's message is shown and
                    // the user stays on this screen.
                    if (!firstResult.isTerminalExistFlag()) {
                        showCustomDialog(firstResult.getErrMessage());
                        return;
                    }
                    RegistFirstResult.ListObjectBean listObject = firstResult.getListObject();
                    // Licence data counts as known only when both listObject and its lice are
                    // present. If either is missing, the user goes to manual entry in
                    // LicRegistActivity.
                    boolean known = listObject != null && listObject.getLice() != null;
                    Intent intent = new Intent(RegistCodeActivity.this, known ? RegistNewActivity.class : LicRegistActivity.class);
                    if (known) {
                        intent.putExtra("lice", listObject.getLice());
                    }
                    // LicRegistActivity prefills its phone, password and regno fields from these
                    // three extras.
                    intent.putExtra("phone", phone);
                    intent.putExtra("password", password);
                    intent.putExtra("regno", regno);
                    startActivity(intent);
                    // Finishing removes this step from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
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
        // Stops the countdown so it cannot update tvGetCode after the activity is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }
}
