/*
 * Shows an editable staff record form covering health certificate, identity, job, cold-chain
 * nucleic-acid test and vaccination details, and posts it to the server as a new record or as an
 * update, chosen by the isAdd intent extra. Start-up runs a serial chain: seven dictionary lookups
 * are fetched one after another, each bind method filling its picker and then requesting the next,
 * and the last one calls getUpdateData, which loads an existing record into the fields through
 * bindView. Dates come from one shared picker that writes into the field recorded in choseTag.
 * Photos come from an image selector whose result is compressed, shown and uploaded into the slot
 * recorded in imgTag. Many labels, sections and checks depend on SystemConfig.EVN, and the submit
 * button validates the form before addData sends it with the server paths returned by earlier
 * uploads.
 */
package cn.mellavan.cybiz.app.ui.cyry;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.LicenseActivity;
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYUpdateEntity;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields named food_sc_edt_N are the form inputs. The dictionary-backed ones (5, 6, 9, 13, 18, 19
 * and 21) keep the display name in their text and the server code in their view tag. addData sends
 * the tag for those fields and the text for all the others.
 */
@SuppressLint("NonConstantResourceId")
public class CY_CYRYRecordUpdateActivity extends CustomActivity {
    /**
     * Sent as healthno and filled from getHealthno when an existing record is loaded.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    /**
     * Sent as sendorg.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private EditText food_sc_edt_2;
    /**
     * Picked through the shared date dialog with choseTag 0 and sent as phyidate.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    /**
     * Picked with choseTag 1 and sent as sendlicdate. It must be non-empty when EVN is 1, or when
     * EVN is 6 or 8 and the food-contact answer contains "是".
     */
    @ViewInject(R.id.food_sc_edt_4)
    private TextView food_sc_edt_4;
    /**
     * Text and tag come from the RE_EMPLICEXP dictionary. The tag is sent as licey.
     */
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;
    /**
     * Text and tag come from the RE_PHYIRESULT dictionary. The tag is sent as phyiresult.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private TextView food_sc_edt_6;

    /**
     * Sent as name. Submission stops while it is empty.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7;
    /**
     * Sent as idcard. A text watcher copies the birth date embedded in a 15- or 18-character value
     * into food_sc_edt_10.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;
    /**
     * Text and tag come from the SYS_GENDER dictionary. The tag is sent as sex.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;
    /**
     * Sent as birthday. The ID-card watcher writes it, and the date picker can also set it with
     * choseTag 2.
     */
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    /**
     * Sent as addr.
     */
    @ViewInject(R.id.food_sc_edt_11)
    private EditText food_sc_edt_11;
    /**
     * Sent as phone. It must pass StringTool.isMobileNumber before anything is submitted.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private EditText food_sc_edt_12;
    /**
     * Text and tag come from the RE_DEGREE dictionary. The tag is sent as degree.
     */
    @ViewInject(R.id.food_sc_edt_13)
    private TextView food_sc_edt_13;

    /**
     * Sent as major.
     */
    @ViewInject(R.id.food_sc_edt_14)
    private EditText food_sc_edt_14;
    /**
     * Sent as depart. It is required only when EVN is 0 or 2.
     */
    @ViewInject(R.id.food_sc_edt_15)
    private EditText food_sc_edt_15;
    /**
     * Sent as jobno. It is required when EVN is 0 or 2, and its hint is replaced when EVN is 1, 6
     * or 8.
     */
    @ViewInject(R.id.food_sc_edt_16)
    private EditText food_sc_edt_16;
    /**
     * Picked with choseTag 3 and sent as entrydate. It is required in every configuration.
     */
    @ViewInject(R.id.food_sc_edt_17)
    private TextView food_sc_edt_17;
    /**
     * Text and tag come from the RE_WORKTYPE dictionary. The tag is sent as worktype.
     */
    @ViewInject(R.id.food_sc_edt_18)
    private TextView food_sc_edt_18;
    /**
     * Text and tag come from the RE_WORKSTATUS dictionary. The tag is sent as workstatus.
     */
    @ViewInject(R.id.food_sc_edt_19)
    private TextView food_sc_edt_19;
    /**
     * Sent as job.
     */
    @ViewInject(R.id.food_sc_edt_20)
    private EditText food_sc_edt_20;
    /**
     * Text and tag come from the RE_JOBTYPE dictionary, limited to entries whose isshow is "Y".
     * The tag is sent as jobtype.
     */
    @ViewInject(R.id.food_sc_edt_21)
    private TextView food_sc_edt_21;

    /**
     * Holds "是" or "否". Choosing shows or hides cyry_jkz_layout, and the value is sent as
     * iscontactfood, Y or N.
     */
    @ViewInject(R.id.food_sc_edt_jcsp)
    private TextView food_sc_edt_jcsp;
    /**
     * Holds "是" or "否". Choosing shows or hides the nucleic-test section, and the value is sent as
     * isconcoldchain, Y or N.
     */
    @ViewInject(R.id.food_sc_edt_jkll)
    private TextView food_sc_edt_jkll;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Tapping runs addClickListener, which validates the form and then calls addData.
     */
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    /**
     * Tapping selects image slot 1 (health certificate picture) and opens the image selector.
     */
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;
    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;
    /**
     * Hidden at start and shown once slot 1 has a picture. Tapping opens imgYYZZ full size.
     */
    @ViewInject(R.id.look_big_img)
    private TextView look_big_img;

    /**
     * Slot 2 (face photo) label and image. Tapping the image selects slot 2.
     */
    @ViewInject(R.id.cyry_rltp_tv)
    TextView cyryRltpTv;
    @ViewInject(R.id.cyry_rltp_img)
    ImageView cyryRltpImg;
    /**
     * Hidden until slot 2 has a picture. Tapping opens imgRLZP full size.
     */
    @ViewInject(R.id.look_big_img_rl)
    TextView lookBigImgRl;
    /**
     * Holds "是" or "否". It shows or hides the vaccination date row and is sent as isinoculate, "1"
     * when it contains "是" and "2" otherwise.
     */
    @ViewInject(R.id.food_sc_edt_22)
    private TextView food_sc_edt_22;

    @ViewInject(R.id.hsjc_no_tv)
    TextView hsjcNoTv;
    /**
     * Sent as hsno. It is required when EVN is 6 and the cold-chain answer contains "是".
     */
    @ViewInject(R.id.hsjc_no_edt)
    EditText hsjcNoEdt;
    @ViewInject(R.id.hsjc_bg_tv)
    TextView hsjcBgTv;
    @ViewInject(R.id.hsjc_jcsj_tv)
    TextView hsjcJcsjTv;
    /**
     * Picked with choseTag 4 and sent as hsdate.
     */
    @ViewInject(R.id.hsjc_jcsj_edt)
    TextView hsjcJcsjEdt;
    /**
     * Sent as heorg.
     */
    @ViewInject(R.id.hsjc_entname_edt)
    EditText hsjcEntnameEdt;
    /**
     * Picked with choseTag 5 and sent as hsbgdate.
     */
    @ViewInject(R.id.hsjc_bgsj_edt)
    TextView hsjcBgsjEdt;
    @ViewInject(R.id.hsjc_bgsj_tv)
    TextView hsjcBgsjTv;
    @ViewInject(R.id.hsjc_image_tv)
    TextView hsjcImageTv;
    /**
     * Slot 3 (nucleic-test picture). Tapping selects slot 3.
     */
    @ViewInject(R.id.hsjc_image_img)
    ImageView hsjcImageImg;
    /**
     * Hidden until slot 3 has a picture. Tapping opens imgHSJC full size.
     */
    @ViewInject(R.id.look_big_img_hs)
    TextView lookBigImgHs;

    /**
     * Visible only when the cold-chain answer is not "否". Under EVN 6, initView and bindView set
     * this from food_sc_edt_jkll, and the picker on that field toggles it directly.
     */
    @ViewInject(R.id.cyry_hsjc_layout)
    LinearLayout cyryHsjcLayout;
    @ViewInject(R.id.hsjc_image_layout)
    LinearLayout hsjcImageLayout;
    @ViewInject(R.id.other_layout)
    LinearLayout other_layout;
    @ViewInject(R.id.scrq_layout)
    RelativeLayout scrq_layout;
    /**
     * Section for the health certificate fields. It is hidden when the food-contact answer is "否".
     */
    @ViewInject(R.id.cyry_jkz_layout)
    LinearLayout cyry_jkz_layout;
    @ViewInject(R.id.cyry_jcsp_layout)
    LinearLayout cyry_jcsp_layout;
    @ViewInject(R.id.cyry_jkll_layout)
    LinearLayout cyry_jkll_layout;
    @ViewInject(R.id.cyry_sex_layout)
    LinearLayout cyry_sex_layout;
    @ViewInject(R.id.rl_layout)
    LinearLayout rlLayout;
    @ViewInject(R.id.cyry_ymjz_layout)
    LinearLayout cyry_ymjz_layout;
    @ViewInject(R.id.jkz_gzlx_layout)
    private LinearLayout jkz_gzlx_layout;
    @ViewInject(R.id.jkz_gh_layout)
    private LinearLayout jkz_gh_layout;
    @ViewInject(R.id.jkz_gh_tv)
    TextView jkz_gh_tv;
    /**
     * Made visible and wired to checkIdNumber only when EVN is 6.
     */
    @ViewInject(R.id.tv_btn_check)
    TextView tv_btn_check;
    /**
     * Picked with choseTag 6 and sent as inoculateDate. It is required when EVN is 6 and
     * food_sc_edt_22 contains "是".
     */
    @ViewInject(R.id.ymjz_date_edt)
    private TextView ymjz_date_edt;
    @ViewInject(R.id.ymjz_date_layout)
    RelativeLayout ymjz_date_layout;

    /**
     * Launch intent, read once in initView for the id and isAdd extras.
     */
    private Intent intent;
    /**
     * One progress dialog serves both photo uploads and the final submit. Each caller sets its own
     * message before showing it.
     */
    private ProgressDialog progressDialog;
    private Context mContext;
    /**
     * 日期选择器
     */
    private com.rey.material.app.DatePickerDialog datePickerDialog;
    /**
     * Today's date as yyyy-MM-dd, captured once in initView. dateSelectClickListener compares each
     * pick with it, so a screen left open past midnight still compares with the earlier day.
     */
    private String mNowDay;
    /**
     * Shared between showDateClickListener, which records which date field was tapped (0 through
     * 6), and dateSelectClickListener, which writes the chosen date into that field.
     */
    private int choseTag = 0;
    /**
     * Image slot of the current selection: 1 health certificate, 2 face photo, 3 nucleic test. The
     * slot click listeners set it, and addPicView reads it when the selector returns.
     */
    private int imgTag = 1;
    /**
     * imgYYZZ, imgRLZP and imgHSJC hold the path shown by the "view large" buttons. After a local
     * pick they are local file paths, and after bindView they are server paths.
     */
    private String imgYYZZ = "";
    private String imgRLZP = "";
    private String imgHSJC = "";
    /**
     * buspicpath, rlpicpath and hspicpath hold the server paths that addData submits. They are set
     * from bindView or from the msg of a successful upload and cleared by clearPicPath.
     */
    private String buspicpath = "";
    private String rlpicpath = "";
    private String hspicpath = "";
    /**
     * Record id from the launch intent. It is used only when isAdd is false, both to fetch the
     * record and to send the update.
     */
    private String id = "";

    /**
     * One picker builder per dictionary, created in the matching bindUnitView method. A tap on the
     * field shows it, and the field keeps whatever the user picks.
     */
    private AlertDialog.Builder unitDialog_SYS_GENDER;//性别
    private AlertDialog.Builder unitDialog_RE_DEGREE;//学历
    private AlertDialog.Builder unitDialog_RE_EMPLICEXP;//近三个月体检
    private AlertDialog.Builder unitDialog_RE_PHYIRESULT;//体检结果
    private AlertDialog.Builder unitDialog_RE_WORKTYPE;//用工情况
    private AlertDialog.Builder unitDialog_RE_WORKSTATUS;//是否在岗
    private AlertDialog.Builder unitDialog_RE_JOBTYPE;//工种

    /**
     * Parsed dictionary responses. bindView walks them to turn stored codes back into names, so
     * each must be non-null before bindView runs; the serial fetch chain guarantees this.
     */
    private C_SPUnitEntity unitEntity_SYS_GENDER;//性别
    private C_SPUnitEntity unitEntity_RE_DEGREE;//学历
    private C_SPUnitEntity unitEntity_RE_EMPLICEXP;//近三个月体检
    private C_SPUnitEntity unitEntity_RE_PHYIRESULT;//体检结果
    private C_SPUnitEntity unitEntity_RE_WORKTYPE;//用工情况
    private C_SPUnitEntity unitEntity_RE_WORKSTATUS;//是否在岗
    private C_SPUnitEntity unitEntity_RE_JOBTYPE;//工种

    /**
     * true sends to CY_CYRY_ADD and skips loading a record. false loads the record by id and
     * submits to CY_CYRY_UPDATE.
     */
    private boolean isAdd = true;
    /**
     * Record returned by getUpdateData and read only by bindView.
     */
    private CY_CYRYUpdateEntity spjhUpdateEntity;
    private String accounttype = "1";
    private String enttype;
    /**
     * Image options for every bound picture: a failed load shows upload_icon, results use the
     * memory cache, and GIFs are not ignored.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true).setIgnoreGif(false).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_cyry_record);

        enttype = SystemUtils.getSharedPreferences(this, "enttype");
        mContext = this;
        initView();
    }

    private void initView() {
        // Every @ViewInject field stays null until this injection runs, so all the view wiring
        // below must come after it.
        x.view().inject(this);
        // The progress dialog is created before any request can try to show it.
        setProgressDialog();
        intent = getIntent();
        // On the add path this extra may be absent and id becomes null, which is harmless because
        // id is sent only for updates.
        id = intent.getStringExtra("id");
        isAdd = intent.getBooleanExtra("isAdd", true);
        // The screen title depends only on SystemConfig.EVN: 6 and 8 get one heading, and every
        // other value gets the other.
        ccwb_common_title_bar_tv_title.setText((SystemConfig.EVN == 6 || SystemConfig.EVN == 8) ? "从业人员管理" : "健康证管理");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        // create a start date
        Calendar calendar = Calendar.getInstance();
        // A single date dialog is shared by all seven date fields. The tapped field is remembered
        // in choseTag, not inside the dialog.
        datePickerDialog = new com.rey.material.app.DatePickerDialog(this);
        // Bounds the selectable years to 1900 through 2050.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // set the default date
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm and runs dateSelectClickListener. The negative button
        // only dismisses the dialog.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // All seven date fields share showDateClickListener, which tells them apart by view id.
        food_sc_edt_4.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_17.setOnClickListener(showDateClickListener);
        ymjz_date_edt.setOnClickListener(showDateClickListener);
        hsjcJcsjEdt.setOnClickListener(showDateClickListener);
        hsjcBgsjEdt.setOnClickListener(showDateClickListener);
        food_sc_edt_jcsp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The current choice is preselected: index 0 when the text contains "是", otherwise
                // index 1. An empty field therefore opens with "否" marked.
                builder.setSingleChoiceItems(new String[]{"是", "否"}, food_sc_edt_jcsp.getText().toString().contains("是") ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Answering "是" shows the health certificate section and "否" hides it. The
                        // hidden fields are still sent by addData, only with their current
                        // contents.
                        if (which == 0) {
                            food_sc_edt_jcsp.setText("是");
                            cyry_jkz_layout.setVisibility(View.VISIBLE);
                        } else {
                            food_sc_edt_jcsp.setText("否");
                            cyry_jkz_layout.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        food_sc_edt_jkll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Same yes/no pattern as the food-contact picker. Here the answer toggles the
                // nucleic-test section.
                builder.setSingleChoiceItems(new String[]{"是", "否"}, food_sc_edt_jkll.getText().toString().contains("是") ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            food_sc_edt_jkll.setText("是");
                            cyryHsjcLayout.setVisibility(View.VISIBLE);
                        } else {
                            food_sc_edt_jkll.setText("否");
                            cyryHsjcLayout.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        food_sc_edt_22.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Same yes/no pattern. Here the answer toggles the vaccination date row, not the
                // whole vaccination section.
                builder.setSingleChoiceItems(new String[]{"是", "否"}, food_sc_edt_22.getText().toString().contains("是") ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            food_sc_edt_22.setText("是");
                            ymjz_date_layout.setVisibility(View.VISIBLE);
                        } else {
                            food_sc_edt_22.setText("否");
                            ymjz_date_layout.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // Each image target gets its own listener so that the slot number is recorded before the
        // shared selector opens.
        food_sc_layout_img.setOnClickListener(choserImgClickListener);
        cyryRltpImg.setOnClickListener(choserImgClickListener2);
        hsjcImageImg.setOnClickListener(choserImgClickListener3);
        food_sc_btn_add.setOnClickListener(addClickListener);

        look_big_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // showBigImage receives the display path, which may be a local file right after a
                // pick or a server path after loading.
                showBigImage(imgYYZZ);
            }
        });
        lookBigImgHs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigImage(imgHSJC);
            }
        });
        lookBigImgRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigImage(imgRLZP);
            }
        });

        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_1, 32);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_2, 40);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_7, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_20, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_11, 60);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_14, 20);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_15, 10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_16, 20);

        // When EVN is 0, 2 or 7, StringTool.updateLabelTextView is applied to this set of
        // health-certificate label ids.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2 || SystemConfig.EVN == 7) {
            int[] sssId = {R.id.jkz_jkzbh_tv, R.id.jkz_tjsj_tv, R.id.jkz_fzsj_tv, R.id.jkz_jkztp_tv, R.id.jkz_xm_tv, R.id.jkz_sjhm_tv, R.id.jkz_sfzhm_tv, R.id.jkz_xb_tv, R.id.jkz_bm_tv, R.id.jkz_gh_tv, R.id.jkz_rzsj_tv, R.id.jkz_gzzt_tv};
            StringTool.updateLabelTextView(this, sssId);
        }
        // When EVN is 1, 6 or 8, a larger label set is passed, including issuing authority,
        // validity and post type labels.
        if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            int[] ssId = {R.id.jkz_jkzbh_tv, R.id.jkz_tjsj_tv, R.id.jkz_fzsj_tv, R.id.jkz_jkztp_tv, R.id.jkz_fzjg_tv, R.id.jkz_yxq_tv, R.id.jkz_jg_tv, R.id.jkz_sfzhm_tv, R.id.jkz_xm_tv, R.id.jkz_xb_tv, R.id.jkz_zwlx_tv, R.id.jkz_sjhm_tv, R.id.jkz_rzsj_tv, R.id.jkz_gzlx_tv, R.id.jkz_gzzt_tv};
            StringTool.updateLabelTextView(this, ssId);
        }
        // EVN 6 hides the sex row, adds the ID-check button and the vaccination section, and
        // applies updateLabelTextView to the cold-chain and vaccination labels.
        if (SystemConfig.EVN == 6) {
            cyry_sex_layout.setVisibility(View.GONE);
            tv_btn_check.setVisibility(View.VISIBLE);
            tv_btn_check.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkIdNumber();
                }
            });
            cyry_ymjz_layout.setVisibility(View.VISIBLE);
            int[] ssId = {R.id.cyry_rltp_tv, R.id.hsjc_no_tv, R.id.hsjc_bg_tv, R.id.hsjc_jcsj_tv, R.id.hsjc_bgsj_tv, R.id.hsjc_image_tv, R.id.cyry_jcsp_tv, R.id.cyry_jkll_tv, R.id.ymjz_sfjz_tv, R.id.ymjz_date_tv};
            StringTool.updateLabelTextView(this, ssId);
        }
        food_sc_edt_8.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at length 15 or 18. Characters 6 to 13 are read as YYYYMMDD and
                // written as YYYY-MM-DD; for example, an ID whose characters from index 6 are
                // YYYYMMDD... gives the birthday YYYY-MM-DD. Other lengths leave the birthday
                // untouched.
                if (s.length() == 15 || s.length() == 18) {
                    String idcard = s.toString();
                    String birthday = idcard.substring(6, 10) + "-"
                            + idcard.substring(10, 12) + "-"
                            + idcard.substring(12, 14);
                    food_sc_edt_10.setText(birthday);
                }
            }
        });
        // Starts the serial dictionary chain. Gender binds first and each bind method requests the
        // next dictionary, ending in getUpdateData.
        getUnitData_SYS_GENDER();
        // This runs before any record has loaded, so the three checks see the layout's initial
        // texts. bindView applies the same rules again once a record arrives.
        if (SystemConfig.EVN == 6) {
            cyryHsjcLayout.setVisibility(View.VISIBLE);
            cyry_jkll_layout.setVisibility(View.VISIBLE);
            cyry_jcsp_layout.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.VISIBLE);
            if (food_sc_edt_jkll.getText().toString().equals("否")) {
                cyryHsjcLayout.setVisibility(View.GONE);
            } else {
                cyryHsjcLayout.setVisibility(View.VISIBLE);
            }
            if (food_sc_edt_jcsp.getText().toString().equals("否")) {
                cyry_jkz_layout.setVisibility(View.GONE);
            } else {
                cyry_jkz_layout.setVisibility(View.VISIBLE);
            }

            if (food_sc_edt_22.getText().toString().equals("否")) {
                ymjz_date_layout.setVisibility(View.GONE);
            } else {
                ymjz_date_layout.setVisibility(View.VISIBLE);
            }
            jkz_gzlx_layout.setVisibility(View.GONE);
            jkz_gh_layout.setVisibility(View.GONE);
        }

        // For EVN 1, 6 and 8 the job-number field is relabeled, and the two sections scrq_layout
        // and other_layout are hidden.
        if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            jkz_gh_tv.setText("绑定人员编号");
            food_sc_edt_16.setHint(("绑定人员编号"));
            scrq_layout.setVisibility(View.GONE);
            other_layout.setVisibility(View.GONE);

        }

        if (SystemConfig.EVN == 8) {
            rlLayout.setVisibility(View.VISIBLE);
        }
        // All three "view large" buttons start hidden. bindView or addPicView shows each one once
        // its slot has a picture.
        look_big_img.setVisibility(View.GONE);
        lookBigImgRl.setVisibility(View.GONE);
        lookBigImgHs.setVisibility(View.GONE);

    }

    private void showBigImage(String url) {
        Intent intent = new Intent(this, LicenseActivity.class);
        // The given path is passed through StringTool.transPicpath and prefixed with
        // SystemConfig.HTTP0 before being handed to LicenseActivity as the url extra.
        intent.putExtra("url", SystemConfig.HTTP0 + StringTool.transPicpath(url));
        startActivity(intent);
    }

    private String second2Hour(int s) {
        StringBuffer hour_str = new StringBuffer();
        /*
         * 小时
         */
        int hour = s / 3600;
        if (hour > 0) {
            hour_str.append(hour + "小时");
        }
        /*
         * 分钟
         */
        int minute = (s - hour * 3600) / 60;
        if (minute > 0) {
            hour_str.append(minute + "分钟");
        }
        /*
         * 秒
         */
        int second = s - hour * 3600 - minute * 60;
        if (second != 0) {
            hour_str.append(second + "秒");
        }

        return TextUtils.isEmpty(hour_str.toString()) ? "还未开始" : hour_str.toString();
    }

    /**
     * 性别
     */
    private void bindUnitView_SYS_GENDER() {
        // Picker labels come from each entry's dname in server order, so dialog index i maps
        // straight back to getData().get(i).
        String[] type = new String[unitEntity_SYS_GENDER.getData().size()];

        for (int i = 0; i < unitEntity_SYS_GENDER.getData().size(); i++) {
            type[i] = unitEntity_SYS_GENDER.getData().get(i).getDname();
        }
        unitDialog_SYS_GENDER = new AlertDialog.Builder(this);
        // Picking an entry writes its name to the text and its dvalue to the tag, which addData
        // later sends.
        unitDialog_SYS_GENDER.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_9.setText(unitEntity_SYS_GENDER.getData().get(which).getDname());
                        food_sc_edt_9.setTag(unitEntity_SYS_GENDER.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        // The first entry is filled in as the default so that the tag is non-null even if the user
        // never opens the picker. An empty dictionary throws here, the fetch callback catches it,
        // and the chain stops at this point.
        food_sc_edt_9.setText(unitEntity_SYS_GENDER.getData().get(0).getDname());
        food_sc_edt_9.setTag(unitEntity_SYS_GENDER.getData().get(0).getDvalue());
        food_sc_edt_9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_SYS_GENDER.show();
            }
        });

        // The degree dictionary is requested only after gender has bound, which keeps the fetches
        // strictly one at a time.
        getUnitData_RE_DEGREE();

    }

    /**
     * 学历
     */
    private void bindUnitView_RE_DEGREE() {
        // Same pattern as gender, for education level in food_sc_edt_13.
        String[] type = new String[unitEntity_RE_DEGREE.getData().size()];

        for (int i = 0; i < unitEntity_RE_DEGREE.getData().size(); i++) {
            type[i] = unitEntity_RE_DEGREE.getData().get(i).getDname();
        }
        unitDialog_RE_DEGREE = new AlertDialog.Builder(this);
        unitDialog_RE_DEGREE.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_13.setText(unitEntity_RE_DEGREE.getData().get(which).getDname());
                        food_sc_edt_13.setTag(unitEntity_RE_DEGREE.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        food_sc_edt_13.setText(unitEntity_RE_DEGREE.getData().get(0).getDname());
        food_sc_edt_13.setTag(unitEntity_RE_DEGREE.getData().get(0).getDvalue());
        food_sc_edt_13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_DEGREE.show();
            }
        });

        // Next in the chain: the three-month medical-check dictionary.
        getUnitData_RE_EMPLICEXP();

    }

    /**
     * 近三个月无体检情况
     */
    private void bindUnitView_RE_EMPLICEXP() {
        // Same pattern, for food_sc_edt_5, whose tag is submitted as licey.
        String[] type = new String[unitEntity_RE_EMPLICEXP.getData().size()];

        for (int i = 0; i < unitEntity_RE_EMPLICEXP.getData().size(); i++) {
            type[i] = unitEntity_RE_EMPLICEXP.getData().get(i).getDname();
        }
        unitDialog_RE_EMPLICEXP = new AlertDialog.Builder(this);
        unitDialog_RE_EMPLICEXP.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_5.setText(unitEntity_RE_EMPLICEXP.getData().get(which).getDname());
                        food_sc_edt_5.setTag(unitEntity_RE_EMPLICEXP.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        food_sc_edt_5.setText(unitEntity_RE_EMPLICEXP.getData().get(0).getDname());
        food_sc_edt_5.setTag(unitEntity_RE_EMPLICEXP.getData().get(0).getDvalue());
        food_sc_edt_5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_EMPLICEXP.show();
            }
        });

        // Next in the chain: medical-check result.
        getUnitData_RE_PHYIRESULT();

    }

    /**
     * 体检结果
     */
    private void bindUnitView_RE_PHYIRESULT() {
        // Same pattern, for food_sc_edt_6, whose tag is submitted as phyiresult.
        String[] type = new String[unitEntity_RE_PHYIRESULT.getData().size()];

        for (int i = 0; i < unitEntity_RE_PHYIRESULT.getData().size(); i++) {
            type[i] = unitEntity_RE_PHYIRESULT.getData().get(i).getDname();
        }
        unitDialog_RE_PHYIRESULT = new AlertDialog.Builder(this);
        unitDialog_RE_PHYIRESULT.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_6.setText(unitEntity_RE_PHYIRESULT.getData().get(which).getDname());
                        food_sc_edt_6.setTag(unitEntity_RE_PHYIRESULT.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        food_sc_edt_6.setText(unitEntity_RE_PHYIRESULT.getData().get(0).getDname());
        food_sc_edt_6.setTag(unitEntity_RE_PHYIRESULT.getData().get(0).getDvalue());
        food_sc_edt_6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_PHYIRESULT.show();
            }
        });

        // The chain jumps to work status here, before work type.
        getUnitData_RE_WORKSTATUS();

    }

    /**
     * 是否在岗
     */
    private void bindUnitView_RE_WORKSTATUS() {
        // Same pattern, for on-duty status in food_sc_edt_19.
        String[] type = new String[unitEntity_RE_WORKSTATUS.getData().size()];

        for (int i = 0; i < unitEntity_RE_WORKSTATUS.getData().size(); i++) {
            type[i] = unitEntity_RE_WORKSTATUS.getData().get(i).getDname();
        }
        unitDialog_RE_WORKSTATUS = new AlertDialog.Builder(this);
        unitDialog_RE_WORKSTATUS.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_19.setText(unitEntity_RE_WORKSTATUS.getData().get(which).getDname());
                        food_sc_edt_19.setTag(unitEntity_RE_WORKSTATUS.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        food_sc_edt_19.setText(unitEntity_RE_WORKSTATUS.getData().get(0).getDname());
        food_sc_edt_19.setTag(unitEntity_RE_WORKSTATUS.getData().get(0).getDvalue());
        food_sc_edt_19.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_WORKSTATUS.show();
            }
        });
        // Next in the chain: work type.
        getUnitData_RE_WORKTYPE();
    }

    /**
     * 用工情况
     */
    private void bindUnitView_RE_WORKTYPE() {
        // Same pattern, for employment type in food_sc_edt_18.
        String[] type = new String[unitEntity_RE_WORKTYPE.getData().size()];

        for (int i = 0; i < unitEntity_RE_WORKTYPE.getData().size(); i++) {
            type[i] = unitEntity_RE_WORKTYPE.getData().get(i).getDname();
        }
        unitDialog_RE_WORKTYPE = new AlertDialog.Builder(this);
        unitDialog_RE_WORKTYPE.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_18.setText(unitEntity_RE_WORKTYPE.getData().get(which).getDname());
                        food_sc_edt_18.setTag(unitEntity_RE_WORKTYPE.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });
        food_sc_edt_18.setText(unitEntity_RE_WORKTYPE.getData().get(0).getDname());
        food_sc_edt_18.setTag(unitEntity_RE_WORKTYPE.getData().get(0).getDvalue());
        food_sc_edt_18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog_RE_WORKTYPE.show();
            }
        });
        // Last dictionary of the chain: job type.
        getUnitData_RE_JOBTYPE();
    }

    /**
     * 岗位类别(工种)
     */
    private void bindUnitView_RE_JOBTYPE() {
        // A null parse result ends the chain here, so getUpdateData never runs and bindView never
        // fills the form.
        if (unitEntity_RE_JOBTYPE != null) {
            // The first pass counts entries with isshow "Y" so that the label array can be sized
            // exactly. For example, four entries of which two are "Y" give an array of 2.
            int k = 0;
            for (int i = 0; i < unitEntity_RE_JOBTYPE.getData().size(); i++) {
                if (unitEntity_RE_JOBTYPE.getData().get(i).getIsshow().equals("Y")) {
                    k++;
                }
            }
            String[] type = new String[k];
            final List<C_SPUnitEntity.DataBean> shown = new ArrayList<>();
            for (int i = 0; i < unitEntity_RE_JOBTYPE.getData().size(); i++) {
                if (unitEntity_RE_JOBTYPE.getData().get(i).getIsshow().equals("Y")) {
                    // shown.size() before the add is the next free index, so labels and shown stay
                    // aligned and a picker index selects shown.get(index).
                    type[shown.size()] = unitEntity_RE_JOBTYPE.getData().get(i).getDname();
                    shown.add(unitEntity_RE_JOBTYPE.getData().get(i));
                }

            }
            unitDialog_RE_JOBTYPE = new AlertDialog.Builder(this);
            unitDialog_RE_JOBTYPE.setSingleChoiceItems(type, 0,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            food_sc_edt_21.setText(shown.get(which).getDname());
                            food_sc_edt_21.setTag(shown.get(which).getDvalue());
                            dialog.cancel();
                        }
                    });
            // The default is the first shown entry, which the picker marks as chosen; the full
            // list's first entry is used only when no entry is shown.
            C_SPUnitEntity.DataBean first = shown.isEmpty() ? unitEntity_RE_JOBTYPE.getData().get(0) : shown.get(0);
            food_sc_edt_21.setText(first.getDname());
            food_sc_edt_21.setTag(first.getDvalue());
            food_sc_edt_21.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    unitDialog_RE_JOBTYPE.show();
                }
            });
            // The only call site of getUpdateData. By this point all seven dictionaries are
            // parsed, which bindView depends on.
            getUpdateData();
        }

    }

    /**
     * Copies the loaded record into the form and picture slots and converts each stored dictionary
     * code back into its display name. It needs every unitEntity field to be parsed, and the fetch
     * chain ensures this.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {
        food_sc_edt_1.setText(spjhUpdateEntity.getEmployee().getHealthno());
        food_sc_edt_2.setText(spjhUpdateEntity.getEmployee().getSendorg());
        food_sc_edt_3.setText(TimeTools.cutTime(spjhUpdateEntity.getEmployee().getPhyidate()));
        food_sc_edt_4.setText(TimeTools.cutTime(spjhUpdateEntity.getEmployee().getSendlicdate()));

        food_sc_edt_7.setText(spjhUpdateEntity.getEmployee().getName());
        // Setting the ID card fires its text watcher, which overwrites the birthday field. The
        // record's own birthday is written after this, so the stored value wins.
        food_sc_edt_8.setText(spjhUpdateEntity.getEmployee().getIdcard());

        food_sc_edt_10.setText(TimeTools.cutTime(spjhUpdateEntity.getEmployee().getBirthday()));
        food_sc_edt_11.setText(spjhUpdateEntity.getEmployee().getAddr());
        food_sc_edt_12.setText(spjhUpdateEntity.getEmployee().getPhone());

        food_sc_edt_14.setText(spjhUpdateEntity.getEmployee().getMajor());
        food_sc_edt_15.setText(spjhUpdateEntity.getEmployee().getDepart());
        food_sc_edt_16.setText(spjhUpdateEntity.getEmployee().getJobno());
        food_sc_edt_17.setText(TimeTools.cutTime(spjhUpdateEntity.getEmployee().getEntrydate()));

        food_sc_edt_20.setText(spjhUpdateEntity.getEmployee().getJob());

        String IsInoculate = spjhUpdateEntity.getEmployee().getIsinoculate();
        // The stored yes/no text is shown as is. The vaccination date row is hidden only for the
        // exact text "否", whatever the EVN.
        food_sc_edt_22.setText(IsInoculate);
        ymjz_date_edt.setText(spjhUpdateEntity.getEmployee().getInoculateDate());
        if (IsInoculate.equals("否"))
            ymjz_date_layout.setVisibility(View.GONE);
        else
            ymjz_date_layout.setVisibility(View.VISIBLE);

        String isContactFood = spjhUpdateEntity.getEmployee().getIscontactfood();
        food_sc_edt_jcsp.setText(isContactFood);
        // Under EVN 6 the certificate section stays visible for any value except "否". Other
        // configurations do not change it here.
        if (SystemConfig.EVN == 6)
            if (!isContactFood.equals("否"))
                cyry_jkz_layout.setVisibility(View.VISIBLE);
            else
                cyry_jkz_layout.setVisibility(View.GONE);

        String IsConcoldchain = spjhUpdateEntity.getEmployee().getIsconcoldchain();
        food_sc_edt_jkll.setText(IsConcoldchain);

        // Under EVN 6 the nucleic-test section follows the stored cold-chain answer the same way.
        if (SystemConfig.EVN == 6) {
            if (IsConcoldchain.equals("否")) {
                cyryHsjcLayout.setVisibility(View.GONE);
            } else {
                cyryHsjcLayout.setVisibility(View.VISIBLE);
            }
        }

        hsjcNoEdt.setText(spjhUpdateEntity.getEmployee().getHsno());
        hsjcJcsjEdt.setText(spjhUpdateEntity.getEmployee().getHsdate());
        hsjcEntnameEdt.setText(spjhUpdateEntity.getEmployee().getHeorg());
        hsjcBgsjEdt.setText(spjhUpdateEntity.getEmployee().getHsbgdate());

        // Each stored server path fills both the submit field and the display field, so an
        // untouched slot is resubmitted unchanged and "view large" shows the stored picture.
        rlpicpath = spjhUpdateEntity.getEmployee().getFacepic();
        imgRLZP = rlpicpath;
        if (!StringUtils.isEmpty(rlpicpath)) {
            x.image().bind(cyryRltpImg, SystemConfig.HTTP0 + StringTool.transPicpath(rlpicpath), options);
            lookBigImgRl.setVisibility(View.VISIBLE);
        }
        buspicpath = spjhUpdateEntity.getEmployee().getHealthpic();
        imgYYZZ = buspicpath;
        // For EVN 0, 2 and 7 the health picture path is bound exactly as stored. Other
        // configurations prefix HTTP0 and run transPicpath, as the other two slots always do.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2 || SystemConfig.EVN == 7) {
            if (!StringUtils.isEmpty(buspicpath)) {
                x.image().bind(food_sc_img, buspicpath, options);
                look_big_img.setVisibility(View.VISIBLE);
            }

        } else {
            if (!StringUtils.isEmpty(buspicpath)) {
                x.image().bind(food_sc_img, SystemConfig.HTTP0 + StringTool.transPicpath(buspicpath), options);
                look_big_img.setVisibility(View.VISIBLE);
            }
        }
        hspicpath = spjhUpdateEntity.getEmployee().getHspic();
        imgHSJC = hspicpath;
        if (!StringUtils.isEmpty(hspicpath)) {
            x.image().bind(hsjcImageImg, SystemConfig.HTTP0 + StringTool.transPicpath(hspicpath), options);
            lookBigImgHs.setVisibility(View.VISIBLE);
        }

        // The stored licey value is turned into a string for matching against dvalue. On a match,
        // the text becomes the dictionary name and the tag keeps the stored value. With no match,
        // the default set by the bind step remains.
        for (int i = 0; i < unitEntity_RE_EMPLICEXP.getData().size(); i++) {
            if (unitEntity_RE_EMPLICEXP.getData().get(i).getDvalue().equals(String.valueOf(spjhUpdateEntity.getEmployee().getLicey()))) {
                food_sc_edt_5.setText(unitEntity_RE_EMPLICEXP.getData().get(i).getDname());
                food_sc_edt_5.setTag(spjhUpdateEntity.getEmployee().getLicey());
            }
        }

        // The same lookup runs for each remaining dictionary field. A code missing from its
        // dictionary leaves that field on its first entry.
        for (int i = 0; i < unitEntity_RE_PHYIRESULT.getData().size(); i++) {
            if (unitEntity_RE_PHYIRESULT.getData().get(i).getDvalue().equals(spjhUpdateEntity.getEmployee().getPhyiresult())) {
                food_sc_edt_6.setText(unitEntity_RE_PHYIRESULT.getData().get(i).getDname());
                food_sc_edt_6.setTag(spjhUpdateEntity.getEmployee().getPhyiresult());
            }
        }
        for (int i = 0; i < unitEntity_SYS_GENDER.getData().size(); i++) {
            if (unitEntity_SYS_GENDER.getData().get(i).getDvalue().equals(spjhUpdateEntity.getEmployee().getSex())) {
                food_sc_edt_9.setText(unitEntity_SYS_GENDER.getData().get(i).getDname());
                food_sc_edt_9.setTag(spjhUpdateEntity.getEmployee().getSex());
            }
        }
        for (int i = 0; i < unitEntity_RE_DEGREE.getData().size(); i++) {
            if (unitEntity_RE_DEGREE.getData().get(i).getDvalue().equals(spjhUpdateEntity.getEmployee().getDegree())) {
                food_sc_edt_13.setText(unitEntity_RE_DEGREE.getData().get(i).getDname());
                food_sc_edt_13.setTag(spjhUpdateEntity.getEmployee().getDegree());
            }
        }
        for (int i = 0; i < unitEntity_RE_WORKTYPE.getData().size(); i++) {
            if (unitEntity_RE_WORKTYPE.getData().get(i).getDvalue().equals(spjhUpdateEntity.getEmployee().getWorktype())) {
                food_sc_edt_18.setText(unitEntity_RE_WORKTYPE.getData().get(i).getDname());
                food_sc_edt_18.setTag(spjhUpdateEntity.getEmployee().getWorktype());
            }
        }
        for (int i = 0; i < unitEntity_RE_WORKSTATUS.getData().size(); i++) {
            if (unitEntity_RE_WORKSTATUS.getData().get(i).getDvalue().equals(spjhUpdateEntity.getEmployee().getWorkstatus())) {
                food_sc_edt_19.setText(unitEntity_RE_WORKSTATUS.getData().get(i).getDname());
                food_sc_edt_19.setTag(spjhUpdateEntity.getEmployee().getWorkstatus());
            }
        }
        // The job-type match walks the full dictionary, so a stored code whose isshow is not "Y"
        // is still shown by name.
        for (int i = 0; i < unitEntity_RE_JOBTYPE.getData().size(); i++) {
            if (unitEntity_RE_JOBTYPE.getData().get(i).getDvalue().equals(spjhUpdateEntity.getEmployee().getJobtype())) {
                food_sc_edt_21.setText(unitEntity_RE_JOBTYPE.getData().get(i).getDname());
                food_sc_edt_21.setTag(spjhUpdateEntity.getEmployee().getJobtype());
            }
        }

    }

    /**
     * 性别
     */
    private void getUnitData_SYS_GENDER() {
        // Every dictionary fetch posts the userkey and a dtype to getDictInfo. On success the
        // response is parsed and bound, which requests the next dictionary. A network error only
        // shows a toast, so the chain stops and the remaining pickers keep null tags.
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // dtype picks which dictionary the server returns; this one feeds the sex field.
        rsParams.addBodyParameter("dtype", "SYS_GENDER");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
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
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
     * 学历
     */
    private void getUnitData_RE_DEGREE() {
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // Same request with dtype RE_DEGREE. Success binds food_sc_edt_13 and moves on.
        rsParams.addBodyParameter("dtype", "RE_DEGREE");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 近三个月无体检情况
     */
    private void getUnitData_RE_EMPLICEXP() {
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // Same request with dtype RE_EMPLICEXP. Success binds food_sc_edt_5.
        rsParams.addBodyParameter("dtype", "RE_EMPLICEXP");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 体检结果
     */
    private void getUnitData_RE_PHYIRESULT() {
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // Same request with dtype RE_PHYIRESULT. Success binds food_sc_edt_6.
        rsParams.addBodyParameter("dtype", "RE_PHYIRESULT");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 是否在岗
     */
    private void getUnitData_RE_WORKSTATUS() {
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // Same request with dtype RE_WORKSTATUS. Success binds food_sc_edt_19.
        rsParams.addBodyParameter("dtype", "RE_WORKSTATUS");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 用工情况
     */
    private void getUnitData_RE_WORKTYPE() {
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // Same request with dtype RE_WORKTYPE. Success binds food_sc_edt_18.
        rsParams.addBodyParameter("dtype", "RE_WORKTYPE");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 岗位类别(工种)
     */
    private void getUnitData_RE_JOBTYPE() {
        String httpUrl = SystemConfig.URL.getDictInfo;
        RequestParams rsParams = new RequestParams(httpUrl);
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        // Same request with dtype RE_JOBTYPE. Success binds food_sc_edt_21 and, through that,
        // loads the record.
        rsParams.addBodyParameter("dtype", "RE_JOBTYPE");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl);
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    unitEntity_RE_JOBTYPE = JSONHelper.getObject(result, C_SPUnitEntity.class);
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 图片上传选择
     */
    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Opens the image selector with request code 200, which onActivityResult matches. The slot it
     * fills is whatever imgTag held when the selector was opened.
     */
    private void showImage() {
        // 启动图片选择页面
        Intent intent = new Intent(this,
                MultiImageSelector7Activity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // 开启
        startActivityForResult(intent, 200);

    }

    /**
     * The message set here is replaced before every show, by uploadPic and by addData.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // A cancelable dialog can be dismissed with back. That dismissal does not cancel the
        // running request.
        progressDialog.setCancelable(true);
    }

    /**
     * 图片上传
     */
    private void uploadPic(final int flag, String picpath) {

        // Sends the compressed local file as a multipart field named file_upload. The response's
        // msg is taken as the stored server path for the slot that flag names.
        String httpUrl = SystemConfig.URL.webuploader;
        LogUtil.e("url", httpUrl);

        progressDialog.setMessage("正在上传图片，请稍候");
        // 显示进度框
        progressDialog.show();

        RequestParams params = new RequestParams(httpUrl);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(picpath));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so it also closes when the response cannot
                // be read.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (null != imageUploadEntity) {
                        // An empty msg leaves the previous server path untouched. A null parse
                        // result or a missing msg clears it.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // flag 1 is the health certificate picture, 2 the face photo and 3 the
                            // nucleic-test picture, the same numbering as imgTag.
                            if (flag == 1) {
                                buspicpath = imageUploadEntity.getMsg();
                            } else if (flag == 2) {
                                rlpicpath = imageUploadEntity.getMsg();
                            } else if (flag == 3) {
                                hspicpath = imageUploadEntity.getMsg();
                            }
                        }

                    } else {
                        // A response that parses to null clears the slot's server path.
                        clearPicPath(flag);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // An unreadable response also clears the slot, so addData sends an empty path
                    // and not a stale one.
                    clearPicPath(flag);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                // A network failure closes the dialog but leaves the slot's previous server path
                // in place.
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

    /** Clears the stored server path of the slot that flag names. */
    private void clearPicPath(int flag) {
        // flag values outside 1 to 3 change nothing.
        if (flag == 1) {
            buspicpath = "";
        } else if (flag == 2) {
            rlpicpath = "";
        } else if (flag == 3) {
            hspicpath = "";
        }
    }

    private void addData() {
        // A null tag means the dictionary chain stopped before that picker was bound. Submission
        // is refused with the network toast, since the missing code cannot be sent.
        if (food_sc_edt_5.getTag() == null || food_sc_edt_6.getTag() == null || food_sc_edt_9.getTag() == null
                || food_sc_edt_13.getTag() == null || food_sc_edt_18.getTag() == null
                || food_sc_edt_19.getTag() == null || food_sc_edt_21.getTag() == null) {
            Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            return;
        }
        String httpUrl_add = SystemConfig.URL.CY_CYRY_ADD;
        // The endpoint and the presence of the id parameter both follow isAdd, so add requests
        // carry no id.
        if (!isAdd)
            httpUrl_add = SystemConfig.URL.CY_CYRY_UPDATE;
        RequestParams rsParams = new RequestParams(httpUrl_add);
        rsParams.addBodyParameter("userid", SystemUtils.getSharedPreferences(
                this, "userid"));
        rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        if (!isAdd)
            rsParams.addBodyParameter("id", id);
        rsParams.addBodyParameter("healthno", food_sc_edt_1.getText().toString());
        rsParams.addBodyParameter("sendorg", food_sc_edt_2.getText().toString());
        rsParams.addBodyParameter("phyidate", food_sc_edt_3.getText().toString());
        rsParams.addBodyParameter("sendlicdate", food_sc_edt_4.getText().toString());

        // Dictionary fields submit the code kept in the tag, not the visible name.
        rsParams.addBodyParameter("licey", food_sc_edt_5.getTag().toString());
        rsParams.addBodyParameter("phyiresult", food_sc_edt_6.getTag().toString());

        rsParams.addBodyParameter("name", food_sc_edt_7.getText().toString());
        rsParams.addBodyParameter("idcard", food_sc_edt_8.getText().toString());
        rsParams.addBodyParameter("sex", food_sc_edt_9.getTag().toString());
        rsParams.addBodyParameter("birthday", food_sc_edt_10.getText().toString());
        rsParams.addBodyParameter("addr", food_sc_edt_11.getText().toString());
        rsParams.addBodyParameter("phone", food_sc_edt_12.getText().toString());
        rsParams.addBodyParameter("degree", food_sc_edt_13.getTag().toString());
        rsParams.addBodyParameter("major", food_sc_edt_14.getText().toString());
        rsParams.addBodyParameter("depart", food_sc_edt_15.getText().toString());
        rsParams.addBodyParameter("job", food_sc_edt_20.getText().toString());
        rsParams.addBodyParameter("jobno", food_sc_edt_16.getText().toString());
        rsParams.addBodyParameter("entrydate", food_sc_edt_17.getText().toString());
        rsParams.addBodyParameter("jobtype", food_sc_edt_21.getTag().toString());
        rsParams.addBodyParameter("worktype", food_sc_edt_18.getTag().toString());
        rsParams.addBodyParameter("workstatus", food_sc_edt_19.getTag().toString());
        // The creation time is the device clock formatted with the device locale.
        rsParams.addBodyParameter("createtime", new Date().toLocaleString());
        // These are the server paths returned by uploadPic, not local files. A photo still
        // uploading, or one whose upload hit a network error, is sent as the previous value.
        rsParams.addBodyParameter("healthpic", buspicpath);
        rsParams.addBodyParameter("facepic", rlpicpath);
        // Only "是" in the text counts as yes. An empty or "否" field sends N.
        rsParams.addBodyParameter("iscontactfood", food_sc_edt_jcsp.getText().toString().contains("是") ? "Y" : "N");
        rsParams.addBodyParameter("isconcoldchain", food_sc_edt_jkll.getText().toString().contains("是") ? "Y" : "N");
        rsParams.addBodyParameter("hsno", hsjcNoEdt.getText().toString());
        rsParams.addBodyParameter("hsdate", hsjcJcsjEdt.getText().toString());
        rsParams.addBodyParameter("heorg", hsjcEntnameEdt.getText().toString());
        rsParams.addBodyParameter("hsbgdate", hsjcBgsjEdt.getText().toString());
        rsParams.addBodyParameter("hspic", hspicpath);
        rsParams.addBodyParameter("inoculateDate", ymjz_date_edt.getText().toString());
        // This flag uses "1" and "2" where the other two yes/no fields use Y and N.
        rsParams.addBodyParameter("isinoculate", food_sc_edt_22.getText().toString().contains("是") ? "1" : "2");
        LogUtil.e("params", rsParams.toString());
        LogUtil.e("url", httpUrl_add);
        // The dialog is shown only after all parameters are built, so a failed tag check never
        // leaves it open.
        progressDialog.setMessage("正在提交数据，请稍候");
        // 显示进度框
        progressDialog.show();
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // A true isTerminalExistFlag shows the server message and closes the screen.
                    // Otherwise the message is shown and the form stays open for correction.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(CY_CYRYRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(CY_CYRYRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // An unreadable response is only logged, with no toast, and the screen stays
                    // open.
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

    private void getUpdateData() {
        // In add mode no record is loaded, so the fields keep the dictionary defaults and the
        // layout's initial texts.
        if (!isAdd) {
            String httpUrl_add = "";
            // The detail endpoint depends on the stored "enttypes" preference: "3" uses
            // CY_CYRY_DETAIL, and anything else uses GET_EMPLOYEE_DETAIL.
            if (SystemUtils.getSharedPreferences(this, "enttypes").equals("3")) {
                httpUrl_add = SystemConfig.URL.CY_CYRY_DETAIL;
            } else {
                httpUrl_add = SystemConfig.URL.GET_EMPLOYEE_DETAIL;
            }
            RequestParams rsParams = new RequestParams(httpUrl_add);
            rsParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                    this, "userkey"));
            rsParams.addBodyParameter("id", id);
            LogUtil.e("params", rsParams.toString());
            LogUtil.e("url", httpUrl_add);
            x.http().post(rsParams, new Callback.CommonCallback<String>() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        spjhUpdateEntity = JSONHelper.getObject(result, CY_CYRYUpdateEntity.class);
                        // bindView reads every dictionary, and it is reached only through the end
                        // of the fetch chain, where all of them are parsed.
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

    private void addPicView(String path) {
        // Only the branch matching imgTag runs. It shows the local file through a file URI, makes
        // its "view large" button visible and starts the upload for the same slot.
        if (imgTag == 1) {
            imgYYZZ = path;
            x.image().bind(food_sc_img, new File(path).toURI().toString(), options);
            look_big_img.setVisibility(View.VISIBLE);
            uploadPic(1, imgYYZZ);
        }
        if (imgTag == 2) {
            imgRLZP = path;
            x.image().bind(cyryRltpImg, new File(path).toURI().toString(), options);
            lookBigImgRl.setVisibility(View.VISIBLE);
            uploadPic(2, imgRLZP);
        }
        if (imgTag == 3) {
            imgHSJC = path;
            x.image().bind(hsjcImageImg, new File(path).toURI().toString(), options);
            lookBigImgHs.setVisibility(View.VISIBLE);
            uploadPic(3, imgHSJC);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取返回的图片
        if ((requestCode == 200) && (resultCode == RESULT_OK)) {
            // 获取返回的图片列表
            List<String> path = data
                    .getStringArrayListExtra("select_result");
            // Each selected image is scaled down and saved as a new file, and only these copies
            // are shown and uploaded.
            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                // 文件路径拼接
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is a second-resolution timestamp plus the list index, so several images
                // saved in the same second still get different names.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";// 命名图片文件名
                // 480 and 800 are the target width and height passed to ImageUtil.getSmallBitmap.
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every copy goes to the same slot, so with several images each one uploads in turn
            // and the slot keeps whichever upload response is handled last.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }

        }
    }

    /**
     * 关闭日期选择对话框
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        // Closes the picker without touching any field.
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The slot must be recorded before the selector opens, because onActivityResult reads
            // imgTag only when the result returns.
            imgTag = 1;
            choseItemsByPic();
        }
    };
    private View.OnClickListener choserImgClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            imgTag = 2;
            choseItemsByPic();
        }
    };
    private View.OnClickListener choserImgClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            imgTag = 3;
            choseItemsByPic();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The mapping from view id to choseTag must match the writes in
            // dateSelectClickListener: 0 phyidate, 1 sendlicdate, 2 birthday, 3 entrydate, 4
            // nucleic test date, 5 report date, 6 vaccination date.
            switch (v.getId()) {
                case R.id.food_sc_edt_3://体检日期
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_4://发证日期
                    choseTag = 1;
                    break;
                case R.id.food_sc_edt_10://出生日期
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_17://入职时间
                    choseTag = 3;
                    break;
                case R.id.hsjc_jcsj_edt://核酸检测日期
                    choseTag = 4;
                    break;
                case R.id.hsjc_bgsj_edt://核酸检测报告日期
                    choseTag = 5;
                    break;
                case R.id.ymjz_date_edt://疫苗接种日期
                    choseTag = 6;
                    break;
            }
            datePickerDialog.show();
        }
    };

    private View.OnClickListener showIfClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_3://体检日期
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_4://发证日期
                    choseTag = 1;
                    break;
                case R.id.food_sc_edt_10://出生日期
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_17://入职时间
                    choseTag = 3;
                    break;
                case R.id.hsjc_jcsj_edt://核酸检测日期
                    choseTag = 4;
                    break;
                case R.id.hsjc_bgsj_tv://核酸检测报告日期
                    choseTag = 5;
                    break;
            }
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            // The chosen date is formatted as yyyy-MM-dd, the same pattern as mNowDay, so the two
            // can be compared by TimeTools.dateDiff.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat(
                    "yyyy-MM-dd"));
            // L is used only in the log line below.
            long L = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间==="
                    + time + "----间隔天数==" + L);

            // A positive difference from today rejects the pick with a toast and leaves the dialog
            // open so that another date can be chosen.
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(),
                        "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_edt_3.setText(time);

                } else if (choseTag == 1) {
                    food_sc_edt_4.setText(time);

                } else if (choseTag == 2) {
                    food_sc_edt_10.setText(time);

                } else if (choseTag == 3) {
                    food_sc_edt_17.setText(time);
                } else if (choseTag == 4) {
                    hsjcJcsjEdt.setText(time);
                } else if (choseTag == 5) {
                    hsjcBgsjEdt.setText(time);
                } else if (choseTag == 6) {
                    ymjz_date_edt.setText(time);
                }
                // The dialog closes only after a date is accepted and written to the field that
                // choseTag names.
                datePickerDialog.dismiss();
            }
        }
    };
    private OnClickListener addClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The checks run in a fixed order and stop at the first failure with a toast, so only
            // one problem is reported per tap.
            String idCard = food_sc_edt_8.getText().toString();
            String phone = food_sc_edt_12.getText().toString();
            String cardDate = food_sc_edt_10.getText().toString();

            // IDCard.IDCardValidate returns an empty string for a number it accepts. Any other
            // result is shown as the message.
            if (!"".equals(IDCard.IDCardValidate(idCard))) {
                Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                        IDCard.IDCardValidate(idCard), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                        "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringTool.isEmpty(food_sc_edt_7.getText().toString())) {
                Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                        "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            // Department and job number are required only when EVN is 0 or 2.
            if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
                if (StringTool.isEmpty(food_sc_edt_15.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请输入部门", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringTool.isEmpty(food_sc_edt_16.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请输入工号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (StringTool.isEmpty(food_sc_edt_17.getText().toString())) {
                Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                        "请输入入职时间", Toast.LENGTH_SHORT).show();
                return;
            }
            String isContactFood = food_sc_edt_jcsp.getText().toString();
            // The issue date is required for every EVN 1 record, and for EVN 6 or 8 only when the
            // food-contact answer contains "是".
            if ((SystemConfig.EVN == 1) ||
                    (SystemConfig.EVN == 6 && isContactFood.contains("是")) ||
                    (SystemConfig.EVN == 8 && isContactFood.contains("是"))) {
                if (StringTool.isEmpty(food_sc_edt_4.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请输入发证时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String isContactCold = food_sc_edt_jkll.getText().toString();
            // Under EVN 6 with cold-chain contact, the nucleic-test number, picture, both dates
            // and testing unit are all required.
            if ((SystemConfig.EVN == 6 && isContactCold.contains("是"))) {
                if (StringTool.isEmpty(hsjcNoEdt.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请输入核酸检测编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This checks the server path, so a picture that is only shown locally, or whose
                // upload failed, still counts as missing.
                if (StringTool.isEmpty(hspicpath)) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请上传核酸检测图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringTool.isEmpty(hsjcJcsjEdt.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请选择核酸检测时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringTool.isEmpty(hsjcBgsjEdt.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请选择核酸检测报告时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringTool.isEmpty(hsjcEntnameEdt.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请选择核酸检测单位", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Under EVN 6 the vaccination answer must be set, and a "是" answer also requires the
            // vaccination date.
            if (SystemConfig.EVN == 6) {
                if (StringTool.isEmpty(food_sc_edt_22.getText().toString())) {
                    Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                            "请选择是否接种疫苗", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (food_sc_edt_22.getText().toString().contains("是")) {
                    if (StringTool.isEmpty(ymjz_date_edt.getText().toString())) {
                        Toast.makeText(CY_CYRYRecordUpdateActivity.this,
                                "请选择疫苗接种时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // addData still performs its own tag check and can refuse the submission after these
            // checks pass.
            addData();
        }
    };

    /**
     * 验证身份证号
     */
    private void checkIdNumber() {
        String idCard = food_sc_edt_8.getText().toString();
        // The same local ID validation as submit runs first, so an invalid number never reaches
        // the server.
        if (!"".equals(IDCard.IDCardValidate(idCard))) {
            Toast.makeText(this, IDCard.IDCardValidate(idCard), Toast.LENGTH_SHORT).show();
            return;
        }
        String httpUrl_add = SystemConfig.URL.CHECK_ID_NUMBER;
        RequestParams rsParams = new RequestParams(httpUrl_add);
        // Unlike the other requests, this one sends userkey as an Authorization header, not as a
        // body parameter.
        rsParams.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        rsParams.addBodyParameter("idcard", idCard);
        LogUtil.e("params", rsParams.toString());
        x.http().post(rsParams, new Callback.CommonCallback<String>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_CYRYListEntity baseEntity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                    if (baseEntity != null) {
                        // Only data "0" together with a success flag reports the number as free to
                        // register. Any other parsed response reports it as already registered.
                        if (baseEntity.getData().equals("0") && baseEntity.isSuccess())
                            showCustomDialog(CY_CYRYRecordUpdateActivity.this, "该身份证号信息可以进行从业人员备案！");
                        else
                            showCustomDialog(CY_CYRYRecordUpdateActivity.this, "该身份证号信息已备案！");
                    } else {
                        // A response that parses to null gets a retry message. A parse exception
                        // is only logged, and no dialog is shown.
                        showCustomDialog(CY_CYRYRecordUpdateActivity.this, "查询失败，请重试！");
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
