/*
 * Drives the password login screen. On creation it records the running app version and starts an
 * update check. It binds views through two injection mechanisms, wires links to the registration
 * and password pages, and changes the name hint when the user-type checkbox is toggled. Tapping
 * login checks that both fields are filled, then posts the name, the encoded password, the code
 * field and a usertype taken from the checkbox, behind a blocking spinner. On success the profile
 * fields are copied into shared preferences, the main screen is opened and this activity finishes;
 * on failure an error dialog or a weak-password prompt is shown.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.Activity.GsRegisterActivity;
import cn.mellavan.bright_kitchen.Activity.PasswordRetrievalActivity;
import cn.mellavan.bright_kitchen.Activity.SxRegisterActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.UpdataApk;
import cn.mellavan.common.widget.CommonChooseDialog;
import cn.mellavan.common.widget.custom.checkbox.SmoothCheckBox;
import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;
import cn.mellavan.ningxia.activity.NxResetPwdActivity;
import cn.mellavan.ocr.OCRutils;
import cn.mellavan.register.EmployeeRegisterActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 产业用户登录界面
 */
@SuppressLint("NonConstantResourceId")
public class CY_PwdLoginActivity extends CustomActivity {
    @ViewInject(R.id.food_sc_login_edt_name)
    private EditText foodScLoginEdtName;
    @BindView(R.id.food_sc_login_edt_iv)
    EditText foodScLoginEdtIv;
    @ViewInject(R.id.food_sc_login_edt_pwd)
    private EditText foodScLoginEdtPwd;
    @ViewInject(R.id.food_sc_login_btn_logout)
    private MaterialRippleLayout food_sc_login_btn_logout;
    @BindView(R.id.food_login_image_code)
    ImageView foodLoginImageCode;

    @ViewInject(R.id.food_sc_login_btn_code)
    private MaterialRippleLayout food_sc_login_btn_code;
    @ViewInject(R.id.food_login_checkbox)
    private SmoothCheckBox food_login_checkbox;
    @ViewInject(R.id.food_sc_login_tv_code)
    private TextView food_sc_login_tv_code;
    @BindView(R.id.img_check)
    LinearLayout imgCheck;
    @BindView(R.id.login_logo_iv)
    ImageView login_logo_iv;
    @BindView(R.id.welcome_to_login)
    TextView mWelcomeToLogin;
    @ViewInject(R.id.user_privacy)
    private TextView user_privacy;
    @ViewInject(R.id.food_login_usertype)
    private SmoothCheckBox food_login_usertype;
    @ViewInject(R.id.register_sx)
    private TextView register_sx;
    @ViewInject(R.id.part3_login_tv)
    private TextView part3_login_tv;
    @ViewInject(R.id.tv_regist_btn)
    private TextView tv_regist_btn;
    @ViewInject(R.id.tv_user_regist_btn)
    private TextView tv_user_regist_btn;
    @ViewInject(R.id.welcome_to_login)
    private TextView welcome_to_login;
    @ViewInject(R.id.jx_logo)
    private ImageView jx_logo;
    @ViewInject(R.id.food_login_usertype_layout)
    private LinearLayout food_login_usertype_layout;
    @ViewInject(R.id.password_retrieval_tv)
    private TextView password_retrieval_tv;
    @ViewInject(R.id.tv_regist_btn_tip)
    TextView tv_regist_btn_tip;
    @ViewInject(R.id.login_notice_layout)
    LinearLayout login_notice_layout;
    @ViewInject(R.id.login_notice_layout_close)
    ImageView login_notice_layout_close;
    @ViewInject(R.id.login_notice_btn_confirm)
    MaterialRippleLayout login_notice_btn_confirm;
    /**
     * Activity context cached in onCreate before initView runs, so the anonymous listeners and the
     * login dialogs can build intents and dialogs from it.
     */
    private Context mContext;

    /**
     * 进程对话框
     */
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialog2;
    /**
     * Last parsed login response; assigned in onSuccess and read again by the failure branches
     * through getErrMessage.
     */
    private LT_UserEntity entity;
    private CommonChooseDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_login_pwd);
        // ButterKnife.bind must follow setContentView, because it looks up the @BindView fields in
        // the layout that was just inflated.
        ButterKnife.bind(this);
        mContext = this;
        // On API 23 and above, setting the decor view's system UI flags to 0 resets any
        // light-status-bar or fullscreen flags to their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        // saveUserInfo must run before initView, because updateApk inside initView reads back the
        // "appversion" preference it writes; the version name stored here is the one handed to
        // UpdataApk in the same launch.
        saveUserInfo();
        // initView runs before initialize because initialize writes to @ViewInject fields, which
        // stay null until initView injects them.
        initView();
        initialize();
        statuTopScreen(this, true);
        // The OCR access token is set up only when an OCR access key is configured in
        // SystemConfig.
        if (!SystemConfig.OCR_AK.equals("")) {
            OCRutils.initAccessTokenWithAkSk(mContext);
        }
    }


    /**
     * Puts the screen into its starting enterprise (unchecked) state: the enterprise registration
     * link and password retrieval are shown, the employee registration link, privacy link and
     * image-check row are hidden, and jx_logo is shown in place of login_logo_iv.
     */
    private void initialize() {
        mWelcomeToLogin.setText(R.string.str_login_info6);
        tv_regist_btn.setVisibility(View.VISIBLE);
        tv_user_regist_btn.setVisibility(View.GONE);
        imgCheck.setVisibility(View.GONE);
        login_logo_iv.setImageResource(R.drawable.logo_jx);
        user_privacy.setVisibility(View.GONE);
        foodScLoginEdtName.setHint("请输入统一信用代码");
        password_retrieval_tv.setVisibility(View.VISIBLE);
        food_login_usertype_layout.setVisibility(View.VISIBLE);
        jx_logo.setVisibility(View.VISIBLE);
        login_logo_iv.setVisibility(View.GONE);
        welcome_to_login.setVisibility(View.GONE);
    }

    private void initView() {
        // Fills every @ViewInject field; all the field access in the rest of this method depends
        // on it.
        x.view().inject(this); //注入View
        updateApk();
        setProgressDialog();
        String name = SystemUtils.getSharedPreferences(this, "loginname");
        String pwd = SystemUtils.getSharedPreferences(this, "loginpwd");
        String istrue = SystemUtils.getSharedPreferences(this, "ischeck");
        if (istrue.equals("true")) {
            foodScLoginEdtPwd.setText(pwd);
            food_login_checkbox.setChecked(true);
        }

        //设置登录用户CheckBox的改变监听事件
        food_login_usertype.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (checkBox.isChecked()) {
                    //普通用户登录
                    password_retrieval_tv.setVisibility(View.GONE);
                    foodScLoginEdtName.setHint("请输入从业人员身份证号");
                } else {
                    //产业用户
                    password_retrieval_tv.setVisibility(View.VISIBLE);
                    if (SystemConfig.EVN == 1) {
                        foodScLoginEdtName.setHint("请输入手机号");
                    } else {
                        foodScLoginEdtName.setHint("请输入统一信用代码");
                    }
                }
            }
        });
        // Prefills the name saved under "loginname" by the last successful login.
        foodScLoginEdtName.setText(name);
        // loginClickListener is a field with an initialiser, so it is already set during
        // construction and is non-null here.
        food_sc_login_btn_logout.setOnClickListener(loginClickListener);

        user_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_PwdLoginActivity.this, UserPrivacyActivity.class);
                startActivity(intent);
            }
        });

        tv_regist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_PwdLoginActivity.this, GsRegisterActivity.class);
                startActivity(intent);
            }
        });
        // initialize hides this link, so its listener fires only if the link is made visible
        // again.
        tv_user_regist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_PwdLoginActivity.this, EmployeeRegisterActivity.class);
                startActivity(intent);
            }
        });
        register_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SxRegisterActivity.class));
            }
        });
        password_retrieval_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PasswordRetrievalActivity.class);
                startActivity(intent);
            }
        });

        // The tip link only reveals the in-page notice overlay. Its close icon hides the overlay
        // again, and its confirm button opens the reset-password screen.
        tv_regist_btn_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_notice_layout.setVisibility(View.VISIBLE);
            }
        });
        //关闭弹窗
        login_notice_layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_notice_layout.setVisibility(View.GONE);
            }
        });

        login_notice_btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike toPasswordModify, this path passes only the typed login name and no
                // usertype extra.
                Intent intent = new Intent(mContext, NxResetPwdActivity.class);
                intent.putExtra("loginname", foodScLoginEdtName.getText().toString());
                startActivity(intent);

            }
        });

    }

    /**
     * 检查更新版本
     */
    private void updateApk() {
        // The stored version was written by saveUserInfo earlier in onCreate, so it is the running
        // app's version name. update() runs the check with that name, the literal 0 and the "CY"
        // tag.
        String version = SystemUtils.getSharedPreferences(this, "appversion");
        LogUtil.d("login", "version=" + version);
        UpdataApk ua = new UpdataApk(this, version, 0, "CY");
        ua.update();
    }

    /**
     * Opens the reset-password screen with the name currently typed and the caller's usertype
     * ("TEST" or "CY"); the weak-password prompt in login uses it.
     */
    private void toPasswordModify(String usertype) {
        Intent intent = new Intent(mContext, NxResetPwdActivity.class);
        intent.putExtra("loginname", foodScLoginEdtName.getText().toString());
        intent.putExtra("usertype", usertype);
        startActivity(intent);
    }

    /**
     * 进度对话框配置
     */
    private void setProgressDialog() {
        //登录前的准备工作
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录，请稍候");
        // Not cancelable, so the back key cannot dismiss the spinner while the request runs; only
        // the HTTP callbacks close it.
        progressDialog.setCancelable(false);

        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setTitle("系统提示");
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog2.setMessage("正在打开营业执照小程序，请多次尝试");
        progressDialog2.setCancelable(true);

    }


    private void saveUserInfo() {
        // Overwrites "appversion" with the installed version name on every create, so updateApk
        // reads the current version and not one from an older install.
        SystemUtils.setSharedPreferences(this, "appversion", getVersionName(this));
    }
    @OnClick(R.id.food_sc_login_btn_logout)
    public void onViewClicked() {
    }

    /**
     * Attached to the login button in initView. Either user type ends in login(), which validates
     * the fields and reads the checkbox itself to choose the usertype.
     */
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String password = foodScLoginEdtPwd.getText().toString();
            String ycyname = foodScLoginEdtName.getText().toString();

            //判断是否是普通用户登录
            boolean isNormalUserLogin = food_login_usertype.isChecked();
            if (isNormalUserLogin) {//如果是普通用户登录
                login();

            } else {//产业用户登录
                login();
            }
        }
    };

    /**
     * 登录
     */
    private void login() {
        // Empty-input guards: an empty name or an empty password stops with a toast before the
        // dialog or the request. Length is not trimmed, so a name made only of spaces passes.
        if (foodScLoginEdtName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入手机号/营业执照号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (foodScLoginEdtPwd.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.userloginEncoder;

        RequestParams params = new RequestParams(url);
        String key = Encoder.encode(SystemConfig.String_key, foodScLoginEdtName.getText().toString());
        // Only the password is encoded with SystemConfig.String_key; the username goes into the
        // body as typed.
        String pwd = Encoder.encode(SystemConfig.String_key, foodScLoginEdtPwd.getText().toString());

        params.addBodyParameter("username", foodScLoginEdtName.getText().toString());
        params.addBodyParameter("password", pwd);
        // The code field is sent as it is, even when empty; this method does not check it.
        params.addBodyParameter("code", foodScLoginEdtIv.getText().toString());

        //判断是否是普通餐饮
        boolean isNormalUserLogin = food_login_usertype.isChecked();
        // Checkbox checked gives usertype "TEST" and unchecked gives "CY"; for example, the
        // default unchecked enterprise mode posts usertype=CY.
        String usertype = isNormalUserLogin ? "TEST" : "CY";
        params.addBodyParameter("usertype", usertype);
        // 请求参数含登录凭据，只记录地址
        LogUtil.e("param", url);
        progressDialog.setMessage("正在登录，请稍候");
        // The message is reset before showing, because the same dialog instance is reused on every
        // login attempt.
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Cancelled before parsing, so an exception in the try block below does not leave
                // the spinner on screen.
                progressDialog.cancel();
                try {
                    entity = JSONHelper.getObject(result, LT_UserEntity.class);
                    if (entity != null) {
                        // A non-null entity with the terminal-exists flag set counts as success;
                        // every other parsed response takes one of the error branches.
                        if (entity.isTerminalExistFlag()) {
                            // 登录成功
                            LogUtil.e("ddsfec", "userid+是什么:" + entity.getListObject().getUserid());
                            LogUtil.e("ddsfec", "uuid+是什么:" + entity.getListObject().getUuid());
                            // Each profile value from getListObject is stored under its own
                            // preference key; these key strings are how any later reader finds the
                            // values, so renaming one here moves where that value is stored.
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "managetype",
                                    entity.getListObject().getManagetype());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "emptype",
                                    entity.getListObject().getEmptype());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "employeeid",
                                    entity.getListObject().getEmployeeid());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "enttypes",
                                    entity.getListObject().getEnttype());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "isEmployee",
                                    entity.getListObject().getEnttypes());

                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userkey", entity.getListObject().getUserkey());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "uuid", entity.getListObject().getUuid());
                            // loginname is written through the application context; initView reads
                            // it back under the same key to prefill the name field.
                            SystemUtils.setSharedPreferences(getApplication(), "loginname",
                                    foodScLoginEdtName.getText().toString()); // 用户名
                            SystemUtils.setSharedPreferences(getApplication(), "loginpwd",
                                    food_login_checkbox.isChecked() ? foodScLoginEdtPwd.getText().toString() : ""); // 用户名密码
                            // Appending "" turns the value into a String for storage; a null value
                            // would be saved as the text "null".
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userid",
                                    entity.getListObject().getUserid() + "");
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "empcode",
                                    entity.getListObject().getEntname());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "orgcode",
                                    entity.getListObject().getOrgcode());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "orgseq",
                                    entity.getListObject().getOrgseq());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "username",
                                    entity.getListObject().getUserrealname());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "orglevel",
                                    entity.getListObject().getOrglevel() + "");
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userkey",
                                    entity.getListObject().getUserkey() + "");
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userrealname",
                                    entity.getListObject().getUserrealname() + "");
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userregno",
                                    entity.getListObject().getRegno());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "entaddr",
                                    entity.getListObject().getAddr());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "shoptypname",
                                    entity.getListObject().getShoptypname()); // 企业类型
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "entlang",
                                    entity.getListObject().getLang());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "entlat",
                                    entity.getListObject().getLat());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "picpath",
                                    entity.getListObject().getPicpath()); // 企业logo
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "businesshours",
                                    entity.getListObject().getBusinesshours()); // 营业时间
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "introduce",
                                    entity.getListObject().getIntroduce()); // 餐厅介绍
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "phone",
                                    entity.getListObject().getPhone()); // 联系电话
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "orgname",
                                    entity.getListObject().getOrgname());
                            // 记住密码
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "ischeck", food_login_checkbox.isChecked() + "");

                            // dTypeName is cleared on each successful login, so a value left by an
                            // earlier session does not carry over.
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "dTypeName", "");
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "source", entity.getListObject().getBindcompid() + "");

                            //负责人
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "fzr", entity.getListObject().getFzr());
                            SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "isworkshop", entity.getListObject().getIsworkshop()); // 是否集中监管仓
                            // The next screen is started before finish() closes this one. The
                            // toast shows the server message even on success.
                            toMainActivity();
                            Toast.makeText(CY_PwdLoginActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            // A failure whose server message contains the password-format phrase
                            // is treated as a weak password, and the user is offered a way to
                            // change it instead of a plain error dialog.
                            if (entity.getErrMessage().contains("密码格式不正确")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                        .setMessage("密码强度弱,请修改密码后登录。")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The checkbox is read again when the button is
                                                // tapped, so the usertype follows the current
                                                // checkbox state, which may differ from the one used
                                                // for the request.
                                                boolean isNormalUserLogin = food_login_usertype.isChecked();
                                                String usertype = isNormalUserLogin ? "TEST" : "CY";

                                                toPasswordModify(usertype);
                                            }
                                        });
                                builder.create().show();
                            } else {
                                // Any other failure shows the server's own message in the custom
                                // dialog.
                                showCustomDialog(entity.getErrMessage());
                            }
                        }
                    } else {
                        // A null parse result gets a fixed not-found message instead of a server
                        // message.
                        showCustomDialog("登录失败，未查询到用户信息");
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or storing are only logged; the user sees no message
                    // and stays on this screen.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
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

    private void showForgetDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        commonDialog = new CommonChooseDialog(this);
        commonDialog.setConfirmOnclickListener(null,
                new CommonChooseDialog.onConfirmOnclickListener() {
                    @Override
                    public void onConfirmClick() {
                        commonDialog.dismiss();
                        Intent intent = new Intent(mContext, PasswordRetrievalActivity.class);
                        intent.putExtra("type", "TEST");
                        startActivity(intent);
                    }
                });
        commonDialog.setCancelOnclickListener(null,
                new CommonChooseDialog.onCancelOnclickListener() {
                    @Override
                    public void onCancelClick() {
                        commonDialog.dismiss();
                        Intent intent = new Intent(mContext, PasswordRetrievalActivity.class);
                        startActivity(intent);
                    }
                });
        commonDialog.show();
    }
}
