/*
 * Loads one filing record from the server by id, shows it in one of two form panels, lets the user
 * change dates and images, and posts the edited record back. onCreate registers the scan-result
 * receiver and then calls initView, which injects the annotated views, wires every listener and
 * ends with getData; its reply is parsed into scsRecordEntity and shown by bindView. The string
 * mertype tracks the visible panel ("1" personal, "2" business) and is sent as suptype. A picked
 * image goes from showImage to onActivityResult, then addPicView and uploadPic, which stores the
 * returned server path in pic1, pic2, picGR1 or picGR2. addData and addGRData post those paths
 * with the matching panel's fields to one update URL.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_FQWHSQYRecordUpdateActivity extends CustomActivity {
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//企业名称
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//负责人
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;//企业编码
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//地址
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//手机号

    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;//营业执照有效期
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;//流通编号
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;//流通有效期
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//扫码
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;
    /**
     * Also takes 3 and 4 for the two personal-panel slots; choserImgClickListener sets it before
     * the picker opens, and addPicView reads it after the picker returns to choose the ImageView
     * and upload slot.
     */
    private int imgTag = 1;//1表示第一张图片 2表示第二张图片
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;//标题
    /**
     * Shared by getData, uploadPic, addData and addGRData. Each sets its own message, shows the
     * dialog and cancels it in its HTTP callback.
     */
    private ProgressDialog progressDialog;
    /**
     * One picker serves all three date fields; choseTag records which field the confirmed date
     * goes to.
     */
    private DatePickerDialog datePickerDialog;
    private Intent intent;
    private CodeReceiver codeReceiver;
    /**
     * Today's date as "yyyy-MM-dd", taken once in initView and used as the lower bound when a
     * picked date is checked.
     */
    private String mNowDay;
    /**
     * Used for every image bind on this screen, both server paths and local file URIs; the upload
     * icon shows when loading fails.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();
    /**
     * Record id from the "id" extra, sent with the detail request and with both submit requests.
     */
    private String id = "";
    /**
     * "1" means the personal panel is shown and "2" the business panel. It starts at "1" and is
     * overwritten by the suptype extra, by the selector buttons and by bindView.
     */
    private String mertype = "1";
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;

    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;//个人过期时间
    @ViewInject(R.id.ll_ghs_select)
    private LinearLayout ll_ghs_select;//类型选择
    /**
     * Assigned only in getData's success callback, immediately before bindView reads it.
     */
    private CY_SCSRecordEntity scsRecordEntity;

    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;//营业执照图片
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;//许可证图片

    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;//营业执照
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;//许可证

    @ViewInject(R.id.food_sc_scs_record_gr_edt_1)
    private EditText food_sc_scs_record_gr_edt_1;//姓名
    @ViewInject(R.id.food_sc_scs_record_gr_edt_2)
    private EditText food_sc_scs_record_gr_edt_2;//备案号
    @ViewInject(R.id.food_sc_scs_record_gr_edt_3)
    private EditText food_sc_scs_record_gr_edt_3;//身份证
    @ViewInject(R.id.food_sc_scs_record_gr_edt_4)
    private EditText food_sc_scs_record_gr_edt_4;//加工地址
    @ViewInject(R.id.food_sc_scs_record_gr_edt_5)
    private EditText food_sc_scs_record_gr_edt_5;//联系电话

    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;//个人身份证图片
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;//个人备案图片

    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;//个人身份证
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;//个人备案
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;//添加按钮

    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;//添加按钮

    /**
     * Written by showDateClickListener just before the picker opens. Any value other than 0 or 1
     * sends the date to the personal field.
     */
    private int choseTag = 0;//0代表营业执照截止时间，1代表许可证截止时间，2代表个人有效期
    /**
     * Local paths of the compressed copies, one per image slot in imgTag order; uploadPic sends
     * these files.
     */
    private String imgPath1 = "", imgPath2 = "", imgPath3 = "", imgPath4 = "";
    /**
     * Server paths for the business-panel images, sent by addData as buspicpath and licpicpath.
     * They are filled by bindView or uploadPic and emptied by clearPicPath.
     */
    private String pic1 = "", pic2 = "";
    /**
     * Server paths for the personal-panel images, sent by addGRData as buspicpath and buspicpath2.
     */
    private String picGR1 = "", picGR2 = "";

    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };
    /**
     * Switches the panels and restyles the two selector buttons. For example, tapping select_2
     * shows the business panel, hides the personal one and sets mertype to "2", so the next submit
     * sends suptype "2".
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));

                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));

                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_2.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
                    mertype = "2";
                    break;
            }
        }
    };

    /**
     * codeIF runs before initView so the receiver is registered before any request starts;
     * initView itself starts the detail load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so a focused field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_fqwhsqy_record);
        codeIF();
        initView();
    }

    private void initView() {
        // Every @ViewInject field is null until this call, so nothing below may run before it.
        x.view().inject(this);
        // The dialog must exist before getData, which is called at the end of this method and
        // shows it.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("废弃物备案");
        // When isAdd is absent or false, the type selector is hidden, so only the suptype extra
        // and bindView decide which panel is shown.
        boolean isAdd = intent.getBooleanExtra("isAdd", false);
        if (!isAdd) {
            ll_ghs_select.setVisibility(View.GONE);
        }
        String type = intent.getStringExtra("suptype");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        //设置日期选择器
        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable years to 1900 through 2050.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as the confirm button; its listener validates the date before it
        // closes the picker.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);

        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);


        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_img_qr.setVisibility(View.GONE);

        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);
        // A non-empty suptype extra picks the starting panel: "1" shows the personal panel and any
        // other value shows the business panel. A null or empty extra keeps mertype at "1" and the
        // layout's own visibility.
        if (!StringTool.isEmpty(type)) {

            mertype = type;
            if ("1".equals(type)) {
                food_sc_ghs_layout_jy.setVisibility(View.GONE);
                food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            } else {
                food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                food_sc_ghs_layout_gr.setVisibility(View.GONE);
            }
        }
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));

        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);

        StringTool.updateLabelTextView(this, new int[]{
                R.id.tv_scdz,
                R.id.tv_qydz,

                R.id.fqw_qymc_tv,
                R.id.fqw_fzr_tv,
                R.id.fqw_yyzzh_tv,
                R.id.fqw_scyyzz_tv,
                R.id.fqw_yxq1_tv,
                R.id.fqw_qtzj_tv,
                R.id.fqw_zjlx_tv,
                R.id.fqw_zjbh_tv,
                R.id.fqw_yxq2_tv,
                R.id.fqw_lxdh_tv,
                R.id.fqw_gr_lxdh_tv,
        });
        // Runs last so the views, listeners and dialog are all ready when the response reaches
        // bindView.
        getData();
    }

    /**
     * 单选菜单
     **/

    private void showOtherType() {
        // Choosing index 0 tags the field "2" and index 1 tags it "4". addData sends this tag as
        // liclictype, and bindView uses the same codes when it reads lictype. The preselected
        // index only marks the row; the tag stays unset until the user taps a choice.
        final String arrayType[] = {"流通许可证", "食品经营许可证"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog passed in here is the shown dialog, not the builder of the outer
                // method, so cancel closes it.
                if (which == 0) {
                    food_sc_scs_record_edt_other_type.setTag("2");
                } else {
                    food_sc_scs_record_edt_other_type.setTag("4");
                }
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Closes the picker and leaves the target field unchanged.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();

        }
    };
    /**
     * Reads the chosen day as "yyyy-MM-dd" and measures it against mNowDay. A negative difference
     * is refused with a toast and the picker stays open. Otherwise the date goes to the field that
     * choseTag names and the picker closes.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            long dateDiff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            if (dateDiff < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_scs_record_edt_8.setText(time);
                } else if (choseTag == 1) {
                    food_sc_scs_record_edt_10.setText(time);
                } else {
                    food_sc_scs_record_gr_edt_8.setText(time);
                }
                datePickerDialog.dismiss();
            }

        }
    };
    /**
     * Records which of the three date fields was tapped before it opens the shared picker. The
     * picker keeps whatever date it showed last.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;
                case R.id.food_sc_scs_record_gr_edt_8:
                    choseTag = 2;
                    break;
            }
            datePickerDialog.show();

        }
    };
    /**
     * Asks for the camera permission through the base activity's permission helper. It starts
     * CaptureActivity only when the permission is granted; a denial does nothing.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_FQWHSQYRecordUpdateActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }
    };
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };
    /**
     * Checks in order: IDCard.IDCardValidate returns an empty string for a valid number and a
     * message otherwise, which is shown as the toast. Next comes the phone format. Only after both
     * pass does addGRData run, and it adds its own address check.
     */
    private View.OnClickListener addGRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = food_sc_scs_record_gr_edt_5.getText().toString();
            String idNum = food_sc_scs_record_gr_edt_3.getText().toString();

            if (!"".equals(IDCard.IDCardValidate(idNum))) {
                Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(idNum), Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addGRData();
            }
        }
    };
    /**
     * Maps each of the four image slots to an imgTag value from 1 to 4 before the picker opens.
     * The two business slots are 1 and 2, and the personal slots are 3 and 4.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_scs_record_layout_pic_1:
                    imgTag = 1;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_pic_2:
                    imgTag = 2;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_gr_pic_1:
                    imgTag = 3;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_gr_pic_2:
                    imgTag = 4;
                    choseItemsByPic();
                    break;
            }

        }
    };

    /**
     * Fills both panels from scsRecordEntity and locks the type: the selector for the other type
     * is disabled, so the panel cannot be switched while editing. A null suptype throws here,
     * getData's catch logs it, and the form stays unfilled.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {
        if (scsRecordEntity.getListObject().getSuptype().equals("1")) {
            food_sc_ghs_layout_jy.setVisibility(View.GONE);
            food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));

            food_sc_ghs_select_2.setEnabled(false);
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            mertype = "1";
        } else {
            food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
            food_sc_ghs_layout_gr.setVisibility(View.GONE);
            food_sc_ghs_select_1.setEnabled(false);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));

            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
            mertype = "2";
        }

        // regno fills the code field and both regno-based fields of the business panel.
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());

        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        // The business code field is read-only once a record is loaded.
        food_sc_scs_record_edt_3.setEnabled(false);
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());

        // The personal panel takes the same record fields, and regno goes into both gr_edt_2 and
        // gr_edt_3.
        food_sc_scs_record_gr_edt_1.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_gr_edt_2.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_gr_edt_5.setText(scsRecordEntity.getListObject().getPhone());


        // Walks the licence entries by lictype. "2" and "4" fill the other-licence row and pic2.
        // "5" fills the business licence date and image and both personal images. Any other type
        // is ignored, and a later entry of the same kind overwrites an earlier one.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("2")) {
                // The stored path goes through StringTool.updatePicPath, while the preview binds
                // the raw picpath.
                pic2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_10.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                food_sc_scs_record_edt_other_type.setText("流通可证");
                food_sc_scs_record_edt_other_type.setTag("2");
                x.image().bind(food_sc_scs_record_img2, scsRecordEntity.getData().get(i).getPicpath(), options);
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("4")) {
                pic2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                food_sc_scs_record_edt_other_type.setTag("4");
                food_sc_scs_record_edt_10.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                x.image().bind(food_sc_scs_record_img2, scsRecordEntity.getData().get(i).getPicpath(), options);
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {
                pic1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_8.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                x.image().bind(food_sc_scs_record_img1, scsRecordEntity.getData().get(i).getPicpath(), options);
                pic1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_8.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                x.image().bind(food_sc_scs_record_img1, scsRecordEntity.getData().get(i).getPicpath(), options);
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath(), options);
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2(), options);
            }
        }

    }

    private void choseItemsByPic() {
        showImage();

    }

    /**
     * Opens the picker with the camera option in single-select mode. Request code 0x000C8 must
     * match the check in onActivityResult, or the result is ignored.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示拍照
        intent.putExtra("show_camera", true);
        // 单选模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 0x000C8);
    }

    /**
     * Cancelable, so the back key can dismiss the spinner while a request is still running.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Sends the file at path as the multipart part "file_upload". On success, the reply's msg is
     * stored as the server path for slot type. Types 1, 2 and 3 map to pic1, pic2 and picGR1, and
     * any other value maps to picGR2.
     */
    private void uploadPic(int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg leaves the slot's earlier path in place.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1) {
                                pic1 = imageUploadEntity.getMsg();
                            } else if (type == 2) {
                                pic2 = imageUploadEntity.getMsg();
                            } else if (type == 3) {
                                picGR1 = imageUploadEntity.getMsg();
                            } else {
                                picGR2 = imageUploadEntity.getMsg();
                            }
                        }
                    } else {
                        // A reply that does not parse to an entity clears the slot, so a stale
                        // server path is not submitted.
                        clearPicPath(type);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // A parsing exception also clears the slot and tells the user the upload
                    // failed.
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only shows a toast; the slot keeps whatever path it held before.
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

    /**
     * Clears the stored server path of the slot that type names.
     */
    private void clearPicPath(int type) {
        // Uses the same type-to-slot mapping as uploadPic, so any type outside 1 to 3 clears
        // picGR2.
        if (type == 1) {
            pic1 = "";
        } else if (type == 2) {
            pic2 = "";
        } else if (type == 3) {
            picGR1 = "";
        } else {
            picGR2 = "";
        }
    }

    /**
     * Checks in order: the code format in edt_3, then a non-empty address, then the phone format.
     * The first failure shows a toast and stops the submit; nothing is posted.
     */
    private void addData() {
        if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "企业地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
        } else {
            // addGRData posts to this same URL; the suptype value tells the two forms apart.
            String url = SystemConfig.URL.CY_GetUpdateReclaim;
            RequestParams params = new RequestParams(url);
            // Credentials come from shared preferences on every request.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("suptype", mertype);
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());
            // If no licence type was chosen or loaded, getTag returns null and toString throws.
            // liclicno and liclicexpiry are already added by then, so the request still goes out
            // without liclictype.
            try {
                params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
                params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());
                params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends an empty string when a slot was never loaded or uploaded, or was cleared after
            // a failed upload.
            params.addBodyParameter("buspicpath", pic1);
            params.addBodyParameter("licpicpath", pic2);
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        // A true flag shows the server message and closes the screen. A false flag
                        // shows the message and keeps the form open. A reply that does not parse
                        // throws inside the try, so it is only logged and the dialog is already
                        // gone.
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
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
    }

    /**
     * Only the address is checked here, because the ID and phone checks run in addGRClickListener
     * first.
     */
    private void addGRData() {
        if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "生产加工地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_GetUpdateReclaim;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("suptype", mertype);
            // The personal name is sent as both entname and fzr.
            params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());
            // The two personal images go out as buspicpath and buspicpath2.
            params.addBodyParameter("buspicpath", picGR1);
            params.addBodyParameter("buspicpath2", picGR2);
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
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
    }

    /**
     * Uses imgTag to pick the slot, shows the local file through its file URI at once, and then
     * uploads it. For example, imgTag 3 stores path in imgPath3, previews it in gr_img1 and calls
     * uploadPic(3, path), so the result lands in picGR1. An imgTag outside 1 to 4 does nothing.
     */
    private void addPicView(String path) {
        if (imgTag == 1) {
            imgPath1 = path;
            x.image().bind(food_sc_scs_record_img1, new File(path).toURI().toString(), options);

            uploadPic(1, imgPath1);
        } else if (imgTag == 2) {
            imgPath2 = path;
            x.image().bind(food_sc_scs_record_img2, new File(path).toURI().toString(), options);
            uploadPic(2, imgPath2);
        } else if (imgTag == 3) {
            imgPath3 = path;
            x.image().bind(food_sc_scs_record_gr_img1, new File(path).toURI().toString(), options);
            uploadPic(3, imgPath3);
        } else if (imgTag == 4) {
            imgPath4 = path;
            x.image().bind(food_sc_scs_record_gr_img2, new File(path).toURI().toString(), options);
            uploadPic(4, imgPath4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled; a cancelled pick leaves
        // everything unchanged.
        if (requestCode == 0x000C8 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                // Each picked file is loaded through ImageUtil.getSmallBitmap with 480 by 800 and
                // saved as a new file under FILERESOURCES. The new path, not the original, is the
                // one passed on for preview and upload.
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                // The name is the current second in yyyyMMddHHmmss followed by the loop index. For
                // example, the first image becomes "<timestamp>0.jpg" and a second image in the
                // same second becomes "<timestamp>1.jpg", so the names do not collide.
                String fileName = formatter.format(new Date()) + i + ".jpg";
                int width = 480, height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * Writes the "result" extra of the scan broadcast into the code field. Broadcasts with other
     * actions are only logged.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

    //监听从键盘输入的数据
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        // On Enter, a code shorter than 2 characters shows a toast; otherwise the keyboard is
        // hidden. Returning false lets the key event continue to the field's default handling.
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_FQWHSQYRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
            return false;
        }
    };
    /**
     * Registers the receiver for the scan action. onDestroy unregisters it, so the two must stay
     * paired.
     */
    private void codeIF() {

        // 标签二维码的广播接收器

        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);

    }

    @Override
    public void onDestroy() {
        try {
            // The catch keeps a failed unregister, such as for a receiver that was never
            // registered, from stopping super.onDestroy.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Requests the record's details with the stored credentials and id. A network error only shows
     * a toast and leaves the form empty.
     */
    private void getData() {
        String url = SystemConfig.URL.CY_getReEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(String result) {

                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    // Parsing and binding share one try, so a bad reply or a missing field in
                    // bindView is logged and the form keeps whatever it had.
                    scsRecordEntity = JSONHelper.getObject(result, CY_SCSRecordEntity.class);
                    bindView();
                } catch (Exception e) {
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
}
