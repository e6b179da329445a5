/*
 * Collects one employee record in a form and posts it to the server. Seven dictionary-backed
 * choice fields load one after another. Each getUnitData_ request parses its reply, and the
 * matching bindUnitView_ method fills a single-choice dialog, presets the first entry and then
 * starts the next request, running from gender through to job category. Chosen dictionary codes
 * live in the views' tags, and dates come from one shared picker routed by choseTag. A picked
 * photo is re-saved under a new .jpg name, shown and uploaded, and the path the server returns
 * goes out as healthpic. The add button validates the ID card and phone before addData sends every
 * field.
 */
package cn.mellavan.cybiz.app.ui.cyry;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 从业人员录入
 */
public class CY_CYRYRecordActivity extends CustomActivity {

    /**
     * Health certificate number, sent by addData as healthno. initView passes it to StringTool
     * with the value 32.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    /**
     * Issuing organisation text, sent as sendorg.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private EditText food_sc_edt_2;

    /**
     * Like the other read-only date fields, this one is filled only through the shared date
     * picker. It is choseTag 0 and its text goes out as phyidate.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3; //体检有效期

    /**
     * Date field for choseTag 1; its text is sent as sendlicdate.
     */
    @ViewInject(R.id.food_sc_edt_4)
    private TextView food_sc_edt_4;//发证日期

    /**
     * Shows the licence dictionary name while its tag holds the code that addData sends as licey.
     * Both are preset from the first dictionary entry.
     */
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;//许可证

    /**
     * Shows the name; the tag holds the code sent as phyiresult.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private TextView food_sc_edt_6;//体检结果

    /**
     * Person's name, sent as name.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7;

    /**
     * ID card number. The add listener requires it to be non-empty and accepted by
     * IDCard.IDCardValidate before anything is sent.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;

    /**
     * Its tag, sent as sex, is set by the first dictionary bound in the chain.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;//性别 *

    /**
     * Date field for choseTag 2, sent as birthday.
     */
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;//出生年月日

    /**
     * Home address text, sent as addr.
     */
    @ViewInject(R.id.food_sc_edt_11)
    private EditText food_sc_edt_11;

    /**
     * Contact number, sent as phone. It must pass StringTool.isMobileNumber before submission.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private EditText food_sc_edt_12;

    /**
     * Its tag holds the degree code, sent as degree.
     */
    @ViewInject(R.id.food_sc_edt_13)
    private TextView food_sc_edt_13;//学历

    /**
     * This field and the next two are sent as major, depart and jobno: edt_14, edt_15 and edt_16
     * in that order.
     */
    @ViewInject(R.id.food_sc_edt_14)
    private EditText food_sc_edt_14;

    @ViewInject(R.id.food_sc_edt_15)
    private EditText food_sc_edt_15;

    @ViewInject(R.id.food_sc_edt_16)
    private EditText food_sc_edt_16;

    /**
     * Date field for choseTag 3, sent as entrydate.
     */
    @ViewInject(R.id.food_sc_edt_17)
    private TextView food_sc_edt_17;//入职时间

    /**
     * Its tag is sent as worktype.
     */
    @ViewInject(R.id.food_sc_edt_18)
    private TextView food_sc_edt_18;//工作形式*

    /**
     * Its tag is sent as workstatus.
     */
    @ViewInject(R.id.food_sc_edt_19)
    private TextView food_sc_edt_19;//工作状态*

    /**
     * Free text sent as job, separate from the job category dictionary below.
     */
    @ViewInject(R.id.food_sc_edt_20)
    private EditText food_sc_edt_20;//工作岗位

    /**
     * Its tag is sent as jobtype. Because this tag is set last in the chain, the add listener
     * tests it.
     */
    @ViewInject(R.id.food_sc_edt_21)
    private TextView food_sc_edt_21;//工作岗位类别

    /**
     * Tapping this layout opens the image selector.
     */
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;

    /**
     * Displays the re-saved copy of the picked photo.
     */
    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;


    /**
     * The add listener is attached to this ripple wrapper, not to an inner button.
     */
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;


    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Hidden, together with other_layout, when EVN is 1, 6 or 8.
     */
    @ViewInject(R.id.scrq_layout)
    RelativeLayout scrq_layout;   //--底部布局

    @ViewInject(R.id.other_layout)
    LinearLayout other_layout;    //--底部部分内容布局

    /**
     * Holds the launching intent; only its "id" extra is read.
     */
    private Intent intent;
    /**
     * Overwritten from the "id" extra. getStringExtra returns null when the caller supplied no
     * such key, so this can become null.
     */
    private String id = "";
    /**
     * Keeps its last value between openings of the picker. dateSelectClickListener reads it when
     * the user confirms.
     */
    private int choseTag = 0;       //记录是哪一个日期被选中，0为体检有效期，1为发证日期，2为出生年月日，3为入职时间
    private DatePickerDialog datePickerDialog;
    /**
     * Set once in initView, so picks are compared against the day the screen opened, even if it
     * stays open past midnight.
     */
    private String mNowDay;             //当前系统时间
    /**
     * One dialog shared by the upload and the submission. Its message is rewritten before each
     * show, and Back can cancel it.
     */
    private ProgressDialog progressDialog;
    private int imgTag = 1;              //当前图片为健康证1

    /**
     * Local path of the latest re-saved image, replaced on every addPicView call.
     */
    private String imgYYZZ = "";        //图片绝对地址
    /**
     * Server path from the last upload that returned a non-empty msg, posted as healthpic. It
     * stays empty if no upload succeeded.
     */
    private String buspicpath = "";     //上传后的路径

    //定义Dialog
    private AlertDialog.Builder unitDialog_RE_WORKSTATUS;   //数据字典：工作状态
    /**
     * Each dictionary entity is assigned in its request's onSuccess just before the matching bind
     * method reads getData().
     */
    private C_SPUnitEntity unitEntity_RE_WORKSTATUS;

    private AlertDialog.Builder unitDialog_RE_WORKTYPE;     //数据字典：工作类别
    private C_SPUnitEntity unitEntity_RE_WORKTYPE;

    private AlertDialog.Builder unitDialog_RE_PHYIRESULT;   //数据字典：体检结果
    private C_SPUnitEntity unitEntity_RE_PHYIRESULT;

    private AlertDialog.Builder unitDialog_RE_EMPLICEXP;    //数据字典：许可证
    private C_SPUnitEntity unitEntity_RE_EMPLICEXP;

    private AlertDialog.Builder unitDialog_RE_DEGREE;       //数据字典：学历
    private C_SPUnitEntity unitEntity_RE_DEGREE;

    private AlertDialog.Builder unitDialog_RE_JOBTYPE;       //数据字典：工作岗位类别
    private C_SPUnitEntity unitEntity_RE_JOBTYPE;

    private AlertDialog.Builder unitDialog_SYS_GENDER;       //数据字典：性别
    private C_SPUnitEntity unitEntity_SYS_GENDER;

    @ViewInject(R.id.hsjc_bg_tv)
    TextView hsjcBgTv;
    @ViewInject(R.id.hsjc_no_tv)
    TextView hsjcNoTv;   //核酸检测报告编号
    @ViewInject(R.id.hsjc_no_edt)
    EditText hsjcNoEdt;
    @ViewInject(R.id.hsjc_image_tv)
    TextView hsjcImageTv;    //核酸检测照片
    @ViewInject(R.id.hsjc_image_layout)
    LinearLayout hsjcImageLayout;
    @ViewInject(R.id.hsjc_image_img)
    ImageView hsjcImageImg;
    @ViewInject(R.id.hsjc_jcsj_tv)
    TextView hsjcJcsjTv; //核酸检测时间
    @ViewInject(R.id.hsjc_jcsj_edt)
    TextView hsjcJcsjEdt;
    @ViewInject(R.id.hsjc_bgsj_tv)
    TextView hsjcBgsjTv; //核酸检测报告出具时间
    @ViewInject(R.id.hsjc_bgsj_edt)
    TextView hsjcBgsjEdt;
    @ViewInject(R.id.hsjc_entname_edt)
    EditText hsjcEntnameEdt;

    /**
     * Made visible only when EVN is 6 or 8.
     */
    @ViewInject(R.id.rl_layout)
    LinearLayout rlLayout;   //--核酸布局隐藏或显示

    @ViewInject(R.id.cyry_rltp_tv)
    TextView cyryRltpTv;
    @ViewInject(R.id.cyry_rltp_img)
    ImageView cyryRltpImg;

    @ViewInject(R.id.look_big_img_hs) //核酸检测纸质大图
    TextView lookBigImgHs;

    /**
     * Shown together with rlLayout when EVN is 6 or 8.
     */
    @ViewInject(R.id.cyry_hsjc_layout) //人员核酸信息布局
    LinearLayout cyryHsjcLayout;

    @ViewInject(R.id.look_big_img_rl) //人脸大图
    TextView lookBigImgRl;

    private LT_SCSRecordEntity scsRecordEntity;//从业人员实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused field stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_cyry_record);
        // Must follow setContentView, because initView looks up injected views in the inflated
        // layout.
        initView();
    }

    /**
     * Wires the whole form. Injection comes first because every later line uses injected fields,
     * and the dictionary chain is started exactly once here.
     */
    private void initView() {
        //获取绑定了注解的组件
        x.view().inject(this);
        // The progress dialog is created before any request can try to show it.
        setProgressDialog();
        //获取传递过来的intent
        intent = getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("从业人员管理");

        //初始化控件
        /*******************************************************************************************/
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");          //系统当前日期
        // The picker opens on the current moment; the same instance serves all four date fields.
        Calendar mCalendar = Calendar.getInstance();                  //日历类声明
        datePickerDialog = new DatePickerDialog(this);
        // Bounds are given as day, month and year for the minimum and then the maximum; dates
        // outside them cannot be picked.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050)
                .date(mCalendar.getTimeInMillis());
        // The neutral action acts as the confirm button, so dateSelectClickListener runs on
        // confirm and dateCloseClickListener on cancel.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        /*注册点击事件*/
        food_sc_edt_4.setOnClickListener(showDateClickListener);
        // All four date fields share one listener, which records the field in choseTag before
        // showing the picker.
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_17.setOnClickListener(showDateClickListener);
        food_sc_layout_img.setOnClickListener(choserImgClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);

        //限制不允许特殊字符
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_1, 32);
        // Each field gets its own numeric argument, for example 40 for the issuing organisation
        // and 5 for the job post.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_2, 40);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_7, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_20, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_11, 60);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_14, 20);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_15, 10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_16, 20);

        int mTextViewResArrays[] = {R.id.jkz_jkzbh_tv,R.id.jkz_tjsj_tv,R.id.jkz_fzsj_tv, R.id.jkz_jkztp_tv, R.id.jkz_xm_tv, R.id.jkz_sjhm_tv,
                R.id.jkz_sfzhm_tv, R.id.jkz_xb_tv, R.id.jkz_bm_tv, R.id.jkz_gh_tv, R.id.jkz_rzsj_tv, R.id.jkz_gzzt_tv};
        StringTool.updateLabelTextView(this, mTextViewResArrays);

        // Starts the dictionary chain. The other six requests are fired only from the bind
        // methods.
        getUnitData_SYS_GENDER();

        // The nucleic acid section and the face photo row are switched on only for these two EVN
        // values.
        if ((SystemConfig.EVN == 6 || SystemConfig.EVN == 8)) { //这两个版本显示核酸检测信息
            cyryHsjcLayout.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.VISIBLE);
        }

        // For EVN 6 and 8 this runs after the block above, so those builds show the nucleic
        // layouts and hide the bottom sections. EVN 1 only hides them.
        if(SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) { //这些版本不显示底部内容
            scrq_layout.setVisibility(View.GONE);
            other_layout.setVisibility(View.GONE);
        }

    }


    //数据字典，单位数据绑定
    private void bindUnitView_SYS_GENDER() {
        // Names keep dictionary order, so a dialog index maps straight back to
        // getData().get(which). An empty list makes get(0) below throw. onSuccess catches that and
        // the chain stops, leaving later fields without tags.
        String[] city = new String[unitEntity_SYS_GENDER.getData().size()];
        for (int i = 0; i < unitEntity_SYS_GENDER.getData().size(); i++) {
            city[i] = unitEntity_SYS_GENDER.getData().get(i).getDname();
        }
        // A Builder is kept instead of a dialog. Each tap calls show(), which builds a new dialog
        // with index 0 checked, whatever was picked before.
        unitDialog_SYS_GENDER = new AlertDialog.Builder(this);
        unitDialog_SYS_GENDER.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_9.setText(unitEntity_SYS_GENDER.getData().get(which).getDname());
                // The tag keeps the dictionary value that addData sends; the text only shows the
                // name.
                food_sc_edt_9.setTag(unitEntity_SYS_GENDER.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        // Preset to the first entry, so the field has a tag even if the user never opens the
        // dialog.
        food_sc_edt_9.setText(unitEntity_SYS_GENDER.getData().get(0).getDname());
        food_sc_edt_9.setTag(unitEntity_SYS_GENDER.getData().get(0).getDvalue());
        food_sc_edt_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_SYS_GENDER.show();
            }
        });

        // Degree is requested only after gender is bound, so the seven requests run one at a time
        // in a fixed order.
        getUnitData_RE_DEGREE();
    }

    //数据字典，单位数据绑定
    private void bindUnitView_RE_DEGREE() {
        // Same pattern as the gender binder, filling food_sc_edt_13 for degree.
        String[] city = new String[unitEntity_RE_DEGREE.getData().size()];
        for (int i = 0; i < unitEntity_RE_DEGREE.getData().size(); i++) {
            city[i] = unitEntity_RE_DEGREE.getData().get(i).getDname();
        }
        unitDialog_RE_DEGREE = new AlertDialog.Builder(this);
        unitDialog_RE_DEGREE.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_13.setText(unitEntity_RE_DEGREE.getData().get(which).getDname());
                food_sc_edt_13.setTag(unitEntity_RE_DEGREE.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        // The default first entry means degree always has a tag once this runs.
        food_sc_edt_13.setText(unitEntity_RE_DEGREE.getData().get(0).getDname());
        food_sc_edt_13.setTag(unitEntity_RE_DEGREE.getData().get(0).getDvalue());
        food_sc_edt_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_DEGREE.show();
            }
        });

        // The chain continues with the licence dictionary.
        getUnitData_RE_EMPLICEXP();
    }

    //数据字典，单位数据绑定
    private void bindUnitView_RE_EMPLICEXP() {
        // Same pattern, filling food_sc_edt_5 for the licence.
        String[] city = new String[unitEntity_RE_EMPLICEXP.getData().size()];
        for (int i = 0; i < unitEntity_RE_EMPLICEXP.getData().size(); i++) {
            city[i] = unitEntity_RE_EMPLICEXP.getData().get(i).getDname();
        }
        unitDialog_RE_EMPLICEXP = new AlertDialog.Builder(this);
        unitDialog_RE_EMPLICEXP.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_5.setText(unitEntity_RE_EMPLICEXP.getData().get(which).getDname());
                food_sc_edt_5.setTag(unitEntity_RE_EMPLICEXP.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_5.setText(unitEntity_RE_EMPLICEXP.getData().get(0).getDname());
        food_sc_edt_5.setTag(unitEntity_RE_EMPLICEXP.getData().get(0).getDvalue());
        food_sc_edt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_EMPLICEXP.show();
            }
        });

        // The chain continues with the physical exam result dictionary.
        getUnitData_RE_PHYIRESULT();
    }

    //数据字典，单位数据绑定
    private void bindUnitView_RE_PHYIRESULT() {
        // Same pattern, filling food_sc_edt_6.
        String[] city = new String[unitEntity_RE_PHYIRESULT.getData().size()];
        for (int i = 0; i < unitEntity_RE_PHYIRESULT.getData().size(); i++) {
            city[i] = unitEntity_RE_PHYIRESULT.getData().get(i).getDname();
        }
        unitDialog_RE_PHYIRESULT = new AlertDialog.Builder(this);
        unitDialog_RE_PHYIRESULT.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_6.setText(unitEntity_RE_PHYIRESULT.getData().get(which).getDname());
                food_sc_edt_6.setTag(unitEntity_RE_PHYIRESULT.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_6.setText(unitEntity_RE_PHYIRESULT.getData().get(0).getDname());
        food_sc_edt_6.setTag(unitEntity_RE_PHYIRESULT.getData().get(0).getDvalue());
        food_sc_edt_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_PHYIRESULT.show();
            }
        });

        // The chain continues with work status.
        getUnitData_RE_WORKSTATUS();
    }

    //数据字典，单位数据绑定
    private void bindUnitView_RE_WORKSTATUS() {
        // Same pattern, filling food_sc_edt_19 for work status.
        String[] city = new String[unitEntity_RE_WORKSTATUS.getData().size()];
        for (int i = 0; i < unitEntity_RE_WORKSTATUS.getData().size(); i++) {
            city[i] = unitEntity_RE_WORKSTATUS.getData().get(i).getDname();
        }
        unitDialog_RE_WORKSTATUS = new AlertDialog.Builder(this);
        unitDialog_RE_WORKSTATUS.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_19.setText(unitEntity_RE_WORKSTATUS.getData().get(which).getDname());
                food_sc_edt_19.setTag(unitEntity_RE_WORKSTATUS.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_19.setText(unitEntity_RE_WORKSTATUS.getData().get(0).getDname());
        food_sc_edt_19.setTag(unitEntity_RE_WORKSTATUS.getData().get(0).getDvalue());
        food_sc_edt_19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_WORKSTATUS.show();
            }
        });

        // The chain continues with work type.
        getUnitData_RE_WORKTYPE();
    }

    //数据字典，单位数据绑定
    private void bindUnitView_RE_WORKTYPE() {
        // Same pattern, filling food_sc_edt_18 for work type.
        String[] city = new String[unitEntity_RE_WORKTYPE.getData().size()];
        for (int i = 0; i < unitEntity_RE_WORKTYPE.getData().size(); i++) {
            city[i] = unitEntity_RE_WORKTYPE.getData().get(i).getDname();
        }
        unitDialog_RE_WORKTYPE = new AlertDialog.Builder(this);
        unitDialog_RE_WORKTYPE.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_18.setText(unitEntity_RE_WORKTYPE.getData().get(which).getDname());
                food_sc_edt_18.setTag(unitEntity_RE_WORKTYPE.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_18.setText(unitEntity_RE_WORKTYPE.getData().get(0).getDname());
        food_sc_edt_18.setTag(unitEntity_RE_WORKTYPE.getData().get(0).getDvalue());
        food_sc_edt_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_WORKTYPE.show();
            }
        });

        // Job category is the last request in the chain.
        getUnitData_RE_JOBTYPE();
    }

    //数据字典，单位数据绑定
    private void bindUnitView_RE_JOBTYPE() {
        // Final binder. Setting food_sc_edt_21's tag is what the add button waits for.
        String[] city = new String[unitEntity_RE_JOBTYPE.getData().size()];
        for (int i = 0; i < unitEntity_RE_JOBTYPE.getData().size(); i++) {
            city[i] = unitEntity_RE_JOBTYPE.getData().get(i).getDname();
        }
        unitDialog_RE_JOBTYPE = new AlertDialog.Builder(this);
        unitDialog_RE_JOBTYPE.setSingleChoiceItems(city, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which当前选中项的位置
                food_sc_edt_21.setText(unitEntity_RE_JOBTYPE.getData().get(which).getDname());
                food_sc_edt_21.setTag(unitEntity_RE_JOBTYPE.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        // After this line, all seven dictionary fields carry tags.
        food_sc_edt_21.setText(unitEntity_RE_JOBTYPE.getData().get(0).getDname());
        food_sc_edt_21.setTag(unitEntity_RE_JOBTYPE.getData().get(0).getDvalue());
        food_sc_edt_21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_JOBTYPE.show();
            }
        });
    }

    /**
     * 日期隐藏监听
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes without writing anything, so the target field keeps its old text.
            datePickerDialog.dismiss();
        }
    };


    /**
     * 显示日期点击监听
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the four registered fields reach here. An unmatched id would leave choseTag at
            // its previous value.
            switch (v.getId()) {
                case R.id.food_sc_edt_3:
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_4:
                    choseTag = 1;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_17:
                    choseTag = 3;
                    break;
            }
            // The picker reopens on whatever date it last held, not on the tapped field's current
            // text.
            datePickerDialog.show();
        }
    };

    /**
     * 日期选择完成监听
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same pattern as mNowDay, so TimeTools.dateDiff compares values in the same format.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf);
            // This day count is only logged; the same difference is computed again for the check
            // below.
            long timestamp = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + timestamp);
            // A positive difference from TimeTools.dateDiff rejects the pick and leaves the dialog
            // open for another choice. The rule applies to all four fields, including birth and
            // entry dates.
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_edt_3.setText(time);
                } else if (choseTag == 1) {
                    food_sc_edt_4.setText(time);
                } else if (choseTag == 2) {
                    food_sc_edt_10.setText(time);
                } else if (choseTag == 3) {
                    food_sc_edt_17.setText(time);
                }
                // The dialog is dismissed only after a date has been accepted and written.
                datePickerDialog.dismiss();
            }
        }
    };

    /*点击添加按钮事件*/
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //获取身份证号验证
            String idCard = food_sc_edt_8.getText().toString();
            // Checks run in order and stop at the first failure: dictionaries loaded, ID card
            // present, ID card valid, phone format. Only after all of them pass is addData called.
            String phone = food_sc_edt_12.getText().toString();
            // Job category is bound last in the dictionary chain, so a set tag means every
            // dictionary field has a value.
            if (food_sc_edt_21.getTag() == null) {
                Toast.makeText(CY_CYRYRecordActivity.this, "数据字典未加载完成，请稍后重试", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(idCard)) {
                Toast.makeText(CY_CYRYRecordActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            } else if (!"".equals(IDCard.IDCardValidate(idCard))) {
                // IDCardValidate returns an empty string for an accepted number, and any other
                // string is shown as the error text. It is called once to test and again to
                // display.
                Toast.makeText(CY_CYRYRecordActivity.this, IDCard.IDCardValidate(idCard), Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(CY_CYRYRecordActivity.this, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                //添加记录
                addData();
            }
        }
    };

    //选择照片
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks the health certificate photo as the target before the selector opens.
            imgTag = 1;
            choseItemsByPic();
        }
    };


    /*选择图片*/
    private void choseItemsByPic() {
        showImage();
    }

    /*加载图片控件显示*/
    private void showImage() {
        // Request code 200 is the one matched in onActivityResult. show_camera and
        // select_count_mode are passed to the selector as given.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    private void setProgressDialog() {
        // Built once in initView and reused by every request that shows progress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true); // 设置是否可以通过点击Back键取消
    }

    private void uploadPic(final int type, String imgPath) {
        // Posts the file as the multipart field file_upload. The spinner stays until onSuccess or
        // onError cancels it.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // 设置是否用于上传文件
        params.setMultipart(true);
        // 加入文件 第一个参数是上传文件的键值 第二个参数是上传的文件
        params.addBodyParameter("file_upload", new File(imgPath));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The msg field carries the stored path. A null parse result clears buspicpath and
                // an empty msg leaves the previous path. A parse failure or null msg lands in the
                // catch, which clears the path and shows a failure toast.
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        buspicpath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // buspicpath is not touched here, so a path from an earlier upload would still be
                // sent.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
                progressDialog.cancel();
            }

            // The cancel and finish callbacks are empty; only onSuccess and onError close the
            // dialog.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //新增数据
    private void addData() {
        // Relies on the add listener's checks. Every getTag().toString() below needs its
        // dictionary tag, and the job category check guarantees them because that tag is set last.
        String url = SystemConfig.URL.CY_CYRY_ADD;
        RequestParams params = new RequestParams(url);
        // Credentials come from shared preferences on every submission.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        //--------从业人员健康体检信息---
        params.addBodyParameter("healthno", food_sc_edt_1.getText().toString()); //健康证编号
        params.addBodyParameter("sendorg", food_sc_edt_2.getText().toString()); // 发证单位
        params.addBodyParameter("phyidate", food_sc_edt_3.getText().toString()); //体检有效期
        params.addBodyParameter("sendlicdate", food_sc_edt_4.getText().toString()); //发证日期
        params.addBodyParameter("licey", food_sc_edt_5.getTag().toString());//许可证
        params.addBodyParameter("phyiresult", food_sc_edt_6.getTag().toString());//体检结果
        //--------从业人员信息---
        params.addBodyParameter("name", food_sc_edt_7.getText().toString()); //姓名
        params.addBodyParameter("idcard", food_sc_edt_8.getText().toString()); //身份证号
        params.addBodyParameter("sex", food_sc_edt_9.getTag().toString());//性别
        params.addBodyParameter("birthday", food_sc_edt_10.getText().toString());//出生年月日
        params.addBodyParameter("addr", food_sc_edt_11.getText().toString());//家庭住址
        params.addBodyParameter("phone", food_sc_edt_12.getText().toString());//联系电话
        params.addBodyParameter("degree", food_sc_edt_13.getTag().toString());//学历
        params.addBodyParameter("major", food_sc_edt_14.getText().toString());//所学专业
        params.addBodyParameter("depart", food_sc_edt_15.getText().toString());//所在部门
        params.addBodyParameter("job", food_sc_edt_20.getText().toString());//工作岗位
        params.addBodyParameter("jobno", food_sc_edt_16.getText().toString());//工号
        params.addBodyParameter("entrydate", food_sc_edt_17.getText().toString()); //入职时间
        params.addBodyParameter("jobtype", food_sc_edt_21.getTag().toString()); //工作岗位类别
        params.addBodyParameter("worktype", food_sc_edt_18.getTag().toString()); //工作形式
        params.addBodyParameter("workstatus", food_sc_edt_19.getTag().toString());//工作状态
        //--------维护信息---
        params.addBodyParameter("createtime", new Date().toLocaleString()); //创建时间
        // The request is sent even when this is empty. The createtime value above uses
        // Date.toLocaleString, so its format follows the device locale.
        params.addBodyParameter("healthpic",  buspicpath);//健康证照片
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        // The dialog stays up until one of the callbacks cancels it.
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // When isTerminalExistFlag is true, the server message is shown and the
                    // activity finishes. Otherwise the same message appears and the form stays
                    // filled.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(CY_CYRYRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(CY_CYRYRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A null or malformed reply ends here with only a log entry; the dialog was
                    // already cancelled above.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // On a network failure the form stays as it was, so the user can press add again.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * First request of the chain. It sends userkey and the dtype code, then hands the parsed
     * C_SPUnitEntity to its bind method.
     */
    private void getUnitData_SYS_GENDER() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SYS_GENDER");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // Any exception from parsing or binding is logged and swallowed. That halts
                    // the chain, because the next request starts only from inside the bind method.
                    unitEntity_SYS_GENDER = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_SYS_GENDER();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // A network failure also halts the chain with nothing retried. The add button
                // keeps refusing, because the job category tag stays null.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Second link, requested by bindUnitView_SYS_GENDER. It fails the same way as the gender
     * request and stops the chain.
     */
    private void getUnitData_RE_DEGREE() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_DEGREE");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_DEGREE = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_RE_DEGREE();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Third link, started once degree is bound.
     */
    private void getUnitData_RE_EMPLICEXP() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_EMPLICEXP");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_EMPLICEXP = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_RE_EMPLICEXP();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fourth link, started once the licence is bound.
     */
    private void getUnitData_RE_PHYIRESULT() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_PHYIRESULT");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_PHYIRESULT = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_RE_PHYIRESULT();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Fifth link, started once the exam result is bound.
     */
    private void getUnitData_RE_WORKSTATUS() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_WORKSTATUS");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_WORKSTATUS = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_RE_WORKSTATUS();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sixth link, started once work status is bound.
     */
    private void getUnitData_RE_WORKTYPE() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_WORKTYPE");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_WORKTYPE = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView_RE_WORKTYPE();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Seventh and last link, started once work type is bound.
     */
    private void getUnitData_RE_JOBTYPE() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_JOBTYPE");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_JOBTYPE = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    // Binding job categories completes the chain and enables submission.
                    bindUnitView_RE_JOBTYPE();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*显示选中的图片并上传*/
    private void addPicView(String imgPath) {
        // The stored path, the displayed image and the upload all use the re-saved copy, not the
        // originally picked file.
        imgYYZZ = imgPath;
        // The image is loaded from a file URI built from the local path.
        x.image().bind(food_sc_img, new File(imgPath).toURI().toString());
        // Upload starts right after display; its result only updates buspicpath.
        uploadPic(1, imgYYZZ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, so backing out of the selector
        // changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            List<String> path = data.getStringArrayListExtra("select_result");
            // Collects the paths of the re-saved copies, in the order the selector returned them.
            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is a 14-digit stamp to the second plus the loop index, so images saved
                // in the same second still differ: the stamp followed by 0.jpg, then by 1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                // These two values are passed to ImageUtil.getSmallBitmap as width and height.
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(CY_CYRYRecordActivity.this, photo, strImgPath + fileName); //将bitmap形式的图片文件存在本地文件夹中
                small.add(strImgPath + fileName);
            }
            // Each copy goes through addPicView, so with several picks each is shown and uploaded
            // in turn and the view ends on the last one.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the superclass cleanup runs; no request or dialog is cancelled here.
        super.onDestroy();
    }


}
