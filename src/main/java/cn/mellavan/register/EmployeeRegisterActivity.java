/*
 * Runs a screen with two modes, chosen by the "idcard" intent extra. When the extra is empty, the
 * user fills a form and registers a new employee. When it is present, the screen shows the
 * logged-in employee's saved details, and only the face photo can be changed. Register mode loads
 * the employee type dictionary into a picker, then validates each field in order before posting
 * the form. Detail mode fetches the record for the saved "employeeid", shows its face photo and
 * looks up the job type name from a second dictionary. In both modes a chosen image is uploaded
 * first, and the path the server returns is kept in rlpicpath, which register and modify later
 * send as facepic.
 */
package cn.mellavan.register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import cn.mellavan.bright_kitchen.bean.CompanyTypeBean;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYUpdateEntity;
import cn.mellavan.cybiz.app.ui.activity.FaceDetectorActivity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.recyclerview_adapter.utils.PatternUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Lint's NonConstantResourceId check is suppressed because onViewClicked switches on R.id values,
 * which are not compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class EmployeeRegisterActivity extends CustomActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;

    /**
     * Type picker built in bindEmployeeType once the dictionary arrives and shown by the type
     * field's click listener; it stays null until then.
     */
    private AlertDialog.Builder dialog;

    @BindView(R.id.food_sc_edt_1)
    TextView foodScEdt1;
    @BindView(R.id.food_sc_edt_2)
    EditText foodScEdt2;
    @BindView(R.id.food_sc_edt_3)
    EditText foodScEdt3;
    @BindView(R.id.food_sc_edt_4)
    TextView foodScEdt4;
    @BindView(R.id.food_sc_edt_5)
    EditText foodScEdt5;
    @BindView(R.id.food_sc_edt_6)
    EditText foodScEdt6;
    @BindView(R.id.food_sc_btn_add)
    MaterialRippleLayout foodScBtnAdd;
    private Context mContext;
    //认脸返回图片
    private String rlpicpath = "";
    @BindView(R.id.cyry_rltp_img)
    ImageView cyryRltpImg;

    /**
     * Employee type code read from preferences in detail mode; bindEmployeeType compares it with
     * each entry's dvalue.
     */
    private String emptype;
    /**
     * Last job-type dictionary response, filled by getUnitData_RE_JOBTYPE and searched by
     * bindUnitView_RE_JOBTYPE.
     */
    private C_SPUnitEntity unitEntity_RE_JOBTYPE;

    /**
     * Mode switch: empty means register, anything else means view the record and change its face
     * photo. onCreate, the add button, the image click and bindEmployeeType all branch on it.
     */
    private String idcard;
    private String id;
    private String realname;
    private String phone;

    @BindView(R.id.cyry_rltp_tv)
    TextView cyryRltpTv;
    @BindView(R.id.jkz_yhlx_tv)
    TextView jkzYhlxTv;
    @BindView(R.id.jkz_sfzhm_tv)
    TextView jkzSfzhmTv;
    @BindView(R.id.jkz_xm_tv)
    TextView jkzXmTv;
    @BindView(R.id.jkz_xb_tv)
    TextView jkzXbTv;
    @BindView(R.id.jkz_sjhm_tv)
    TextView jkzSjhmTv;
    @BindView(R.id.jkz_gh_tv)
    TextView jkzGhTv;
    @BindView(R.id.look_big_img_rl)
    TextView lookBigImgRl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_register);
        ButterKnife.bind(this);
        idcard = getIntent().getStringExtra("idcard");
        id = getIntent().getStringExtra("id");
        // Clears the static popup reference so that a popup left from another screen does not make
        // the first back press here dismiss it instead of leaving.
        ImageUtil.mPopupWindow=null;
        mContext = this;

        initView();

        if (!StringUtils.isEmpty(idcard)) {
            ccwbCommonTitleBarTvTitle.setText("从业人员信息");
            getEmployeeDetail();

            // Detail mode prefills from preferences rather than from the intent, except for the ID
            // number, and makes those fields non-focusable. Gender, password and the type arrow
            // are hidden because modify sends none of them.
            emptype = SystemUtils.getSharedPreferences(this, "emptype");
            realname = SystemUtils.getSharedPreferences(this, "userrealname");
            phone = SystemUtils.getSharedPreferences(this, "phone");
            foodScEdt2.setText(idcard);
            foodScEdt2.setFocusable(false);
            foodScEdt3.setText(realname);
            foodScEdt3.setFocusable(false);
            findViewById(R.id.food_sc_edt_4_layout).setVisibility(View.GONE);
            findViewById(R.id.food_sc_edt_6_layout).setVisibility(View.GONE);
            findViewById(R.id.food_sc_edt_1_img).setVisibility(View.GONE);
            foodScEdt5.setText(phone);
            foodScEdt5.setFocusable(false);

            StringTool.updateLabelTextView(this, new int[]{R.id.jkz_yhlx_tv, R.id.jkz_sfzhm_tv, R.id.jkz_xm_tv, R.id.jkz_xb_tv, R.id.jkz_sjhm_tv, R.id.jkz_gh_tv, R.id.cyry_rltp_tv});
        } else {
            ccwbCommonTitleBarTvTitle.setText("从业人员注册");
            StringTool.updateLabelTextView(this, new int[]{R.id.jkz_yhlx_tv, R.id.jkz_sfzhm_tv, R.id.jkz_xm_tv, R.id.jkz_xb_tv, R.id.jkz_sjhm_tv, R.id.jkz_gh_tv, R.id.cyry_rltp_tv});
            // Only register mode loads the employee type list, so the type picker and its dialog
            // exist only there.
            getEmployeeType();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes the enlarged-image popup that ImageUtil keeps in a static
        // field; only a second press leaves the screen.
        if (ImageUtil.mPopupWindow != null){
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow=null;
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 查询从业人员详情
     */
    private void getEmployeeDetail() {
        String url = SystemConfig.URL.CY_CYRY_DETAIL;
        RequestParams params = new RequestParams(url);
        // The record is looked up by the saved employeeid, not the id extra, and the user key goes
        // both in the body and in the Authorization header.
        params.addBodyParameter("id", SystemUtils.getSharedPreferences(this, "employeeid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // Network failures only show a toast; the screen keeps whatever was already bound.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_CYRYUpdateEntity bean = JSONHelper.getObject(result, CY_CYRYUpdateEntity.class);
                    if (bean != null) {
                        // On success the stored face path seeds rlpicpath before the image is
                        // bound, and the job type code is turned into a name by a second request.
                        // A false flag shows the server message in a dialog.
                        if (bean.isTerminalExistFlag()) {
                            rlpicpath=bean.getEmployee().getFacepic();
                            bindEmployeeDetail();
                            getUnitData_RE_JOBTYPE(bean.getEmployee().getJobtype());
                        } else {
                            showCustomDialog(bean.getErrMessage());
                        }
                    } else {
                        showCustomDialog("获取信息失败");
                    }
                } catch (Exception e) {
                    // Errors from parsing or binding are only logged, so the form stays as it was.
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * 绑定从业人员详情
     */
    private void bindEmployeeDetail() {

        // With no face path the enlarge link is hidden and the image keeps its layout drawable.
        if (StringUtils.isEmpty(rlpicpath) ) {
            lookBigImgRl.setVisibility(View.GONE);
        } else {
            String allFaceUrl;
            allFaceUrl= rlpicpath;
            // A value containing neither "http" nor "/" is taken as a bare server name and
            // prefixed with SystemConfig.HTTP0 after transPicpath. So a name like abc.jpg becomes
            // HTTP0 plus its transformed form, while a full URL or a path like a/b.jpg loads
            // unchanged.
            if ( !rlpicpath.contains("http") && !rlpicpath.contains("/")){
                allFaceUrl = SystemConfig.HTTP0 + StringTool.transPicpath(rlpicpath);
            }

            LogUtil.e("picpath", allFaceUrl);
            RequestOptions options = new   RequestOptions()
                    .fallback(R.drawable.upload_icon)        //url为空的时候,显示的图片
                    .error(R.drawable.upload_icon);         //图片加载失败的时候显示的图片
            Glide.with(this)
                    .load(allFaceUrl)
                    .apply(options)
                    .into(cyryRltpImg);
        }
    }

    /**
     * 查询从业人员类型
     */
    private void getEmployeeType() {
        String url = SystemConfig.URL.getData_DictInfo;
        RequestParams params = new RequestParams(url);
        // Requests the EMP_TYPE dictionary; unlike the other lookups in this screen, no user key
        // is sent.
        params.addBodyParameter("dtype", "EMP_TYPE");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CompanyTypeBean bean = JSONHelper.getObject(result, CompanyTypeBean.class);
                    // bindEmployeeType runs inside this try, so an exception there, such as one
                    // from an empty list, is only logged.
                    if (bean.isTerminalExistFlag()) {
                        bindEmployeeType(bean);
                    } else {
                        UIHelper.showToast(bean.getErrMessage());
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    private void initView() {
        // Setting a click listener replaces any earlier one, so this listener, installed after
        // ButterKnife.bind, is the one that runs for the add button. It branches on idcard exactly
        // as onViewClicked does.
        foodScBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtils.isEmpty(idcard)) {
                    register();
                } else {
                    modify();
                }
            }
        });
        foodScEdt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                // The gender picker starts on the first choice. The chosen label is shown, and the
                // matching code M or F is stored in the tag that register sends as sex.
                builder.setSingleChoiceItems(new String[]{"男", "女"}, 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    foodScEdt4.setText("男");
                                    foodScEdt4.setTag("M");
                                } else {
                                    foodScEdt4.setText("女");
                                    foodScEdt4.setTag("F");
                                }
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }



    /**
     * Handles the clicks ButterKnife binds for the add button, the face image, the enlarge link
     * and the back arrow.
     */
    @OnClick({R.id.food_sc_btn_add,R.id.cyry_rltp_img,R.id.look_big_img_rl,R.id.ccwb_common_title_bar_layout_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.food_sc_btn_add:
                if (StringUtils.isEmpty(idcard)) {
                    register();
                } else {
                    modify();
                }
                break;
            case R.id.cyry_rltp_img:
                // The camera permission is requested before either picker opens, and a denial does
                // nothing. Register mode opens the gallery selector; detail mode opens the face
                // detector.
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (StringUtils.isEmpty(idcard)) {
                            showImage();
                        } else {
                            takePhoto();
                        }
                    }
                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });

                break;
            case R.id.look_big_img_rl:

                // The enlarge view prefixes HTTP0 and transPicpath to rlpicpath to build the
                // single URL it shows at index 0.
                ArrayList<String> mData=new ArrayList<>();
                mData.add(SystemConfig.HTTP0 + StringTool.transPicpath(rlpicpath));
                ImageUtil.enlargeImage(mContext, cyryRltpImg, mData, 0);
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }

    /**
     * 认脸拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(mContext, FaceDetectorActivity.class);
        intent.putExtra("type", "employee");
        // Request code 2 is matched in onActivityResult, which uploads the file path the detector
        // returns.
        startActivityForResult(intent, 2);
    }

    /**
     * 注册
     */
    private void register() {
        // Checks run in form order and stop at the first failure with a toast. So at most one
        // message appears, and no request is sent until every check passes.
        if (StringTool.isEmpty(foodScEdt2.getText().toString())) {
            Toast.makeText(mContext, "请输入身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // IDCardValidate returns a message for a bad number, and any non-empty result counts as
        // invalid.
        if (!IDCard.IDCardValidate(foodScEdt2.getText().toString()).equals("")) {
            Toast.makeText(mContext, "身份证号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTool.isEmpty(foodScEdt3.getText().toString())) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTool.isEmpty(foodScEdt4.getText().toString())) {
            Toast.makeText(mContext, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTool.isEmpty(foodScEdt5.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringTool.isMobileNumber(foodScEdt5.getText().toString())) {
            Toast.makeText(mContext, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTool.isEmpty(foodScEdt6.getText().toString())) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Beyond being non-empty, the password must pass PatternUtils.isPassword, whose rule the
        // string resource describes to the user.
        if (!PatternUtils.isPassword((foodScEdt6.getText().toString()))) {
            Toast.makeText(mContext, R.string.password_verify_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (foodScEdt1.getTag() == null) {
            Toast.makeText(mContext, "请选择从业人员类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.URL_EMPLOYEE_REGISTER;
        RequestParams params = new RequestParams(url);
        // emptype comes from the tag of foodScEdt1, which is set only after the type list loads;
        // if the list has not arrived, the check above returns before this line.
        params.addBodyParameter("emptype",foodScEdt1.getTag().toString());
        params.addBodyParameter("idcard",foodScEdt2.getText().toString());
        params.addBodyParameter("name",foodScEdt3.getText().toString());
        // The sex value is the M or F tag set by the gender dialog, not the shown text.
        params.addBodyParameter("sex",foodScEdt4.getTag().toString());
        params.addBodyParameter("phone",foodScEdt5.getText().toString());
        params.addBodyParameter("password",foodScEdt6.getText().toString());
        // facepic may still be empty here, because register does not require a face photo, unlike
        // modify.
        params.addBodyParameter("facepic",rlpicpath);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    BaseEntity entity = JSONHelper.getObject(result, BaseEntity.class);
                    // Success closes the screen. A false flag keeps it open with the server
                    // message, and a parse error shows a generic failure toast.
                    if (entity.isTerminalExistFlag()) {
                        Toast.makeText(
                                mContext, "从业人员注册成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(
                                mContext, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                    UIHelper.showToast("从业人员注册失败");
                }
            }
        });
    }

    private void modify() {
        // The loading dialog is shown before the face check, and the early return below hides it.
        LoadingUtils.newInstance(this, false);
        // Modify sends only the face photo, so it refuses to post without one.
        if(StringUtils.isEmpty(rlpicpath)){
            LoadingUtils.hideDialog();
            showCustomDialog("请录入人脸照片");
            return;
        }
        String userKey = SystemUtils.getSharedPreferences(this, "userkey");
        RequestParams requestParams = new RequestParams(SystemConfig.URL.CY_CYRY_UPDATE);
        // The saved employeeid is sent as both userid and id, with face set to 1 alongside the new
        // facepic.
        requestParams.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "employeeid"));
        requestParams.addBodyParameter("userkey", userKey);
        requestParams.addBodyParameter("facepic", rlpicpath);
        requestParams.addBodyParameter("face", "1");
        requestParams.addBodyParameter("id", SystemUtils.getSharedPreferences(this, "employeeid"));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                LoadingUtils.hideDialog();
                try {
                    BaseEntity entity = JSONHelper.getObject(s, BaseEntity.class);
                    // Only a parsed response with a false flag keeps the screen open. A null
                    // entity or a parse exception falls through to the success toast and finish.
                    if (entity != null && !entity.isTerminalExistFlag()) {
                        Toast.makeText(EmployeeRegisterActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
                Toast.makeText(EmployeeRegisterActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The dialog is hidden here on error too, since onFinished does nothing.
                LoadingUtils.hideDialog();
                LogUtil.e("HTTPERROR", throwable.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
     * 绑定从业人员类型
     */
    private void bindEmployeeType(final CompanyTypeBean bean) {

        // Display names are copied in list order, so index "which" in the dialog maps straight
        // back to the same list entry.
        String[] type = new String[bean.getListObject().size()];
        for (int i = 0; i < bean.getListObject().size(); i++) {
            type[i] = bean.getListObject().get(i).getDname();
        }
        dialog = new AlertDialog.Builder(mContext);

        // The dialog preselects entry 0, matching the default set below. A choice writes the name
        // as the text and the dvalue as the tag that register sends as emptype.
        dialog.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        foodScEdt1.setText(bean.getListObject()
                                .get(which).getDname());
                        foodScEdt1.setTag(bean.getListObject()
                                .get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        // With an idcard, the first entry whose dvalue equals emptype sets the text with the
        // substring 从业 removed, and no tag or click listener is set. Without a match the field is
        // left unchanged.
        if (!StringUtils.isEmpty(idcard)) {
            for (int i = 0; i < bean.getListObject().size(); i++) {
                if (emptype.equals(bean.getListObject().get(i).getDvalue())) {
                    foodScEdt1.setText(bean.getListObject().get(i).getDname().replace("从业", ""));
                    return;
                }
            }
        } else {
            // Register mode defaults to the first entry, so the type check in register passes
            // without opening the picker; an empty list throws on this get(0).
            foodScEdt1.setText(bean.getListObject()
                    .get(0).getDname());
            foodScEdt1.setTag(bean.getListObject()
                    .get(0).getDvalue());
            foodScEdt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * 选择图片
     */
    private void showImage() {
        // Opens the shared image selector with its camera option on; the result comes back under
        // request code 200.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * 拍照回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String strImgPath;
        // Each selected image is scaled by getSmallBitmap within a 480 by 800 bound and saved
        // under FILERESOURCES. Only images that decoded are shown and uploaded.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<>();
                for (int i = 0; i < path.size(); i++) {
                    strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    // The index is appended to the timestamp so images saved within the same
                    // second get distinct names, for example a stamp followed by 0.jpg, then the
                    // same stamp followed by 1.jpg.
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                    int width = 480;
                    int height = 800;
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    if (photo != null) {
                        ImageUtil.savaImage(this, photo, strImgPath + fileName);
                        small.add(strImgPath + fileName);
                    }
                }
                // Each saved image is shown and uploaded in turn. Every upload overwrites
                // rlpicpath, so with several images the last response to arrive decides what is
                // sent.
                if (small.size() > 0) {
                    for (int i = 0; i < small.size(); i++) {
                        addPicView(small.get(i));
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The face detector returns a file URI, and its path is uploaded without the scaling
            // applied to gallery picks.
            Uri uri = data.getData();

            assert uri != null;
            uploadPic(uri.getPath());
        }
    }

    /**
     * 多图片回调显示
     */
    private void addPicView(String path) {

        ImageOptions imageOptions = new ImageOptions.Builder()
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setFailureDrawableId(R.drawable.upload_icon)                   //加载出错时显示的图片
                .build();

        // The local file is shown at once through xUtils. After the upload succeeds,
        // bindEmployeeDetail reloads the view from the server path with Glide.
        x.image().bind(cyryRltpImg, new File(path).toURI().toString(),imageOptions);
        uploadPic(path);
    }

    /**
     * 上传图片
     */
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        RequestParams params = new RequestParams(url);
        // Multipart upload, with the file under the field name file_upload.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // The returned message is the stored path. A non-empty one replaces rlpicpath
                    // and refreshes the image, and an empty one changes nothing. A null message
                    // throws on length() and is reported by the catch.
                    if (imageUploadEntity != null && imageUploadEntity.getMsg().length() > 0) {
                        rlpicpath = imageUploadEntity.getMsg();
                        bindEmployeeDetail();
                    } else if (imageUploadEntity == null) {
                        Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 查询岗位类型
     */
    private void getUnitData_RE_JOBTYPE(final String jobType) {
        // Uses getDictInfo with the user key for the RE_JOBTYPE dictionary, a different endpoint
        // from the one that loads EMP_TYPE.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_JOBTYPE");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // The response is stored in the field before binding, replacing any earlier
                    // one.
                    unitEntity_RE_JOBTYPE = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_RE_JOBTYPE(jobType);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * 绑定岗位类型
     */
    private void bindUnitView_RE_JOBTYPE(final String jobType) {
        // A linear search shows the first entry whose dvalue matches the employee's job type. With
        // no match or a null response, the type field keeps its current text.
        if (unitEntity_RE_JOBTYPE != null) {
            for (int i = 0; i < unitEntity_RE_JOBTYPE.getData().size(); i++) {
                if (jobType.equals(unitEntity_RE_JOBTYPE.getData().get(i).getDvalue())) {
                    foodScEdt1.setText(unitEntity_RE_JOBTYPE.getData().get(i).getDname());
                    return;
                }
            }
        }
    }
}
