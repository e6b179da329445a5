/*
 * Loads an existing record by id from the server, lets the user edit it in one of two forms, and
 * posts the changes back. The two forms are picked by mertype "1" or "2", and each sits in its own
 * ScrollView. onCreate registers a receiver for scan results, then initView injects the views,
 * wires the listeners and calls getData; getData parses the response into scsRecordEntity and
 * bindView copies it into both forms. A picked photo travels through showImage, onActivityResult
 * (which shrinks and saves a copy) and addPicView, which uploads it and keeps the returned server
 * path in the slot named by imgTag. Each form's button posts that form's fields to the same update
 * URL through addData or addGRData, and a response with isTerminalExistFlag true closes the
 * screen.
 */
package cn.mellavan.scbiz.app.ui.sh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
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
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 分销商修改界面
 */
@SuppressLint("NonConstantResourceId")
public class SC_FXSRecordUpdateActivity extends CustomActivity {

    /**
     * Says which expiry field the shared date picker writes into: 0, 1 or 2. showDateClickListener
     * sets it just before opening the picker, and dateSelectClickListener reads it when the user
     * confirms.
     */
    private int choseTag = 0;
    /**
     * Slot (1 to 4) that the next picked image belongs to. choserImgClickListener sets it before
     * the picker opens, and addPicView reads it after onActivityResult returns, so it must not
     * change while the picker is showing.
     */
    private int imgTag = 1;
    /**
     * Local paths of the compressed copies, one per image slot. They are written by addPicView and
     * passed to uploadPic; they are never sent on submit.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";
    /**
     * Server paths that go out on submit: pic1 and pic2 in addData, picGR1 and picGR2 in
     * addGRData. bindView seeds them from the loaded record, a successful upload overwrites one,
     * and clearPicPath resets one to "" when an upload reply can't be used.
     */
    private String pic1 = "";
    private String pic2 = "";
    private String picGR1 = "";
    private String picGR2 = "";
    /**
     * Record id from the "id" intent extra; it is sent with the load request and with both submit
     * requests.
     */
    private String id = "";
    /**
     * Today as yyyy-MM-dd, fixed once in initView; expiry dates earlier than this are refused by
     * dateSelectClickListener.
     */
    private String mNowDay;
    /**
     * Active form, "1" or "2", sent as the mertype parameter. It starts as "1", may be replaced by
     * the "suptype" extra, then by the loaded record in bindView, then by the selector buttons.
     */
    private String mertype = "1";

    /**
     * One dialog shared by loading, uploading and submitting; each request changes its message
     * before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null until getData's response has been parsed; bindView reads it without a null check.
     */
    private SC_SCSRecordEntity scsRecordEntity;
    /**
     * A single picker serves all three expiry fields; choseTag tells the confirm handler which
     * field to fill.
     */
    private DatePickerDialog datePickerDialog;
    private CodeReceiver codeReceiver;
    private Intent intent;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;

    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;

    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;

    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;

    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;

    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;

    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;

    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;

    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;

    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;

    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;

    @ViewInject(R.id.food_sc_scs_record_edt_type)
    private TextView food_sc_scs_record_edt_type;

    @ViewInject(R.id.food_sc_scs_record_edt_11)
    private TextView food_sc_scs_record_edt_11;

    @ViewInject(R.id.food_sc_scs_record_edt_22)
    private TextView food_sc_scs_record_edt_22;

    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_1)
    private EditText food_sc_scs_record_gr_edt_1;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_2)
    private EditText food_sc_scs_record_gr_edt_2;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_3)
    private EditText food_sc_scs_record_gr_edt_3;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_4)
    private EditText food_sc_scs_record_gr_edt_4;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_5)
    private EditText food_sc_scs_record_gr_edt_5;

    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;

    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;

    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;

    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;

    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;

    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;

    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;

    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;

    @ViewInject(R.id.ll_ghs_select)
    private LinearLayout ll_ghs_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because the injection looks up these ids in
        // it.
        setContentView(R.layout.food_sc_fxs_record);
        codeIF();
        initView();
    }

    private void initView() {
        // Must run first: the listener wiring, the title and getData's later bindView all use
        // injected fields.
        x.view().inject(this);
        // Created before getData, which shows this dialog as soon as it starts.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("分销商修改");
        // Optional extra. When it is missing or empty, form "1" stays shown until the server's
        // mertype arrives.
        String type = intent.getStringExtra("suptype");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        // The selector row is hidden, so which form is shown follows suptype and then the loaded
        // record.
        ll_ghs_select.setVisibility(View.GONE);

        //分销商日期控件
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // The picker opens on the current time, whichever field is being edited.
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        // The neutral button confirms and the negative one only closes. Confirming closes the
        // picker only when the date passes the check against mNowDay.
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        //事件监听
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);//营业执照有效期
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);//许可证有效期
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);//有效期
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);
        food_sc_scs_record_edt_type.setOnClickListener(otherTypeClickListener);
        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The scan icon is hidden, but CodeReceiver still fills the code field if a scan broadcast
        // arrives.
        app_common_img_qr.setVisibility(View.GONE);

        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);

        if (!StringTool.isEmpty(type)) {
            mertype = type;
            // Any suptype other than "1" shows the second form.
            if (mertype.equals("1")) {
                food_sc_ghs_layout_jy.setVisibility(View.GONE);
                food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            } else {
                food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                food_sc_ghs_layout_gr.setVisibility(View.GONE);
            }
        }

        // The first selector always starts styled as checked here; bindView restyles both buttons
        // once the record has loaded.
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(this.getResources().getColor(R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(this.getResources().getColor(R.color.food_sc_home_jh_btn_color2));

        //输入限制
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 60);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4, 50);

        StringTool.updateLabelTextView(this, new int[]{R.id.tv_jtzz, R.id.tv_jydz, R.id.ghs_yqmc_tv,
                R.id.ghs_fzr_tv, R.id.ghs_yyzzh_tv, R.id.ghs_scyyzz_tv, R.id.ghs_lxdh_tv,
                R.id.ghs_gr_lxdh_tv, R.id.ghs_yxq1_tv, R.id.ghs_qtzj_tv, R.id.ghs_zjlx_tv,
                R.id.ghs_zjbh_tv, R.id.ghs_yxq2_tv, R.id.food_sc_scs_record_tv_11,
                R.id.food_sc_scs_record_tv_type, R.id.ghs_grxh_tv, R.id.ghs_grsfzh_tv,
                R.id.ghs_grzmz_tv, R.id.ghs_grbmz_tv, R.id.ghs_gryxq_tv});

        // Called last, so bindView only runs after the views are injected and the listeners are
        // set.
        getData();
    }

    //选择证件类型
    private void showOtherType(final int from) {
        String arrayType[];
        if (from == 1) {
            arrayType = new String[]{"营业执照",
                    "机关事业单位法人证",
                    "民办非企业单位登记证"
            };
        } else {
            arrayType = new String[]{"食品生产许可证",
                    "食品经营许可证",
                    "食品生产加工小作坊许可证",
                    "食品小餐饮店登记证"
            };
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // selePostion is shared by both lists, so the preselected row is the last index picked in
        // either dialog.
        dialog.setSingleChoiceItems(arrayType, selePostion, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: picking the second row when from == 1 sets the tag to "11" and the text
                // to that row's label. The second list maps rows 0 to 3 to "1", "4", "24" and
                // "25".
                if (from == 1) {
                    //从营业执照类型
                    if (which == 0) {
                        food_sc_scs_record_edt_type.setTag("5");
                    } else if (which == 1) {
                        food_sc_scs_record_edt_type.setTag("11");
                    } else {
                        food_sc_scs_record_edt_type.setTag("12");
                    }
                    food_sc_scs_record_edt_type.setText(arrayType[which]);
                } else {
                    //从其他证件类型
                    if (which == 0) {
                        food_sc_scs_record_edt_other_type.setTag("1");
                    } else if (which == 1) {
                        food_sc_scs_record_edt_other_type.setTag("4");
                    } else if (which == 2) {
                        food_sc_scs_record_edt_other_type.setTag("24");
                    } else {
                        food_sc_scs_record_edt_other_type.setTag("25");
                    }
                    food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                }
                // Remembered for the next time either dialog opens.
                selePostion = which;
                // Closes the dialog on the first tap, so each opening picks a single value.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Needs scsRecordEntity and its list object to be non-null. Otherwise the exception escapes to
     * getData's catch, which only logs it, and the form stays blank.
     */
    private void bindView() {

        // A server mertype of "1" selects the first form; any other value selects form "2".
        if (scsRecordEntity.getListObject().getMertype().equals("1")) {
            food_sc_ghs_layout_jy.setVisibility(View.GONE);
            food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_1.setTextColor(this.getResources().getColor(R.color.white));
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_2.setTextColor(this.getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            mertype = "1";
        } else {
            food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
            food_sc_ghs_layout_gr.setVisibility(View.GONE);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_1.setTextColor(this.getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_2.setTextColor(this.getResources().getColor(R.color.white));
            mertype = "2";
        }

        // Both forms are filled from the same list object, whichever one is shown. regno goes into
        // the code field, edt_3, gr_edt_2 and gr_edt_3.
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        // edt_1 and edt_3 are locked, so in form "2" the name and regno go out exactly as loaded.
        food_sc_scs_record_edt_1.setEnabled(false);
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_3.setEnabled(false);
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_edt_22.setText(scsRecordEntity.getListObject().getOpscope());

        food_sc_scs_record_gr_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_gr_edt_2.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_gr_edt_5.setText(scsRecordEntity.getListObject().getPhone());

        // Walks every licence entry and routes it by lictype; when two entries share a group, the
        // later one overwrites the earlier. Example: a "5" entry followed by a "31" entry leaves
        // picGR1 and picGR2 with the "31" entry's paths. Entries with other tags change nothing.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            String tag = scsRecordEntity.getData().get(i).getLictype();
            if (tag.equals("1") || tag.equals("4") || tag.equals("24") || tag.equals("25")) {
                // The stored path goes through StringTool.updatePicPath, while the preview is
                // bound to the raw picpath from the server.
                pic2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_10.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                food_sc_scs_record_edt_other_type.setText(scsRecordEntity.getData().get(i).getLicname());
                food_sc_scs_record_edt_other_type.setTag(scsRecordEntity.getData().get(i).getLictype());
                x.image().bind(food_sc_scs_record_img2, scsRecordEntity.getData().get(i).getPicpath());
            } else if (tag.equals("5") || tag.equals("11") || tag.equals("12")) {
                // A "5", "11" or "12" entry fills the first licence of form "2" and also seeds
                // both image slots of form "1".
                pic1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_edt_type.setText(scsRecordEntity.getData().get(i).getLicname());
                food_sc_scs_record_edt_type.setTag(scsRecordEntity.getData().get(i).getLictype());
                food_sc_scs_record_edt_11.setText(scsRecordEntity.getData().get(i).getLicno());
            } else if (tag.equals("31")) {
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2());
            }
        }
    }

    /**
     * Index preselected in showOtherType's list; it starts at 0 and is shared by both type fields.
     */
    private int selePostion = 0;

    //选择其他证件类型事件
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view picks the list: the first type field gets list 1, and anything else
            // gets list 2.
            if (v.getId() == R.id.food_sc_scs_record_edt_type) {
                showOtherType(1);
            } else {
                showOtherType(2);
            }
        }
    };

    //切换监听事件
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches the shown form, restyles the two buttons and sets mertype, which both
            // submit paths send. These drawables differ from the ones bindView and initView use.
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(SC_FXSRecordUpdateActivity.this, R.color.white));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(SC_FXSRecordUpdateActivity.this, R.color.color_38afff));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
                    food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(SC_FXSRecordUpdateActivity.this, R.color.color_38afff));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
                    food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(SC_FXSRecordUpdateActivity.this, R.color.white));
                    mertype = "2";
                    break;
            }
        }
    };

    //编码输入框键盘监听
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The action isn't checked, so this runs on both the down and the up event of Enter.
            // Fewer than 2 characters shows the toast; otherwise the keyboard is hidden.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_FXSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager am = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    am.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        }
    };

    //关闭日期控件
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    //营业执照或者许可证有效期
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records which field opened the picker. A view without a case leaves choseTag as it
            // was.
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

    //设置日期控件信息
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The picked date is formatted as yyyy-MM-dd to match mNowDay, so the two can be
            // compared by TimeTools.dateDiff in days.
            SimpleDateFormat sdf_yyyy_MM_dd_ = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf_yyyy_MM_dd_);

            long diff_1 = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            // A negative difference, such as picking yesterday, shows the toast and keeps the
            // picker open. Picking today gives 0 and is accepted.
            if (diff_1 < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                // choseTag 0 fills edt_8 and 1 fills edt_10; any other value fills gr_edt_8.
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

    //显示扫一扫界面
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the scanner. Its result arrives back through the "cn.mellavan.scbiz.qrcode"
            // broadcast handled by CodeReceiver.
            Intent intent = new Intent(SC_FXSRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    //提交数据
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Form "2" checks only the phone here; addData then checks the address and the scope.
            String phone = food_sc_scs_record_edt_5.getText().toString();

            if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addData();
            }
        }
    };

    //提交数据
    private View.OnClickListener addGRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = food_sc_scs_record_gr_edt_5.getText().toString();
            String idNum = food_sc_scs_record_gr_edt_3.getText().toString();

            // IDCardValidate returns "" for a valid number and a message otherwise; that message
            // is what the toast shows.
            if (!"".equals(IDCard.IDCardValidate(idNum))) {
                Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(idNum), Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                // Reached only when both the ID number and the phone pass; addGRData then checks
                // the address.
                addGRData();
            }
        }
    };

    //选择图片信息
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps each picture area to the slot number that addPicView and uploadPic use: 1 and 2
            // for form "2", 3 and 4 for form "1".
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

    private void choseItemsByPic() {
        showImage();
    }

    /**
     * 获取图片
     */
    private void showImage() {
        // Single-select mode with the camera offered. Request code 200 is what onActivityResult
        // checks for.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置模式 (单选)
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    private void setProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("系统提示");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("数据加载中....");
        // Cancelable, so back can close the dialog while a request is still running; the callbacks
        // still fire afterward.
        this.progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as multipart field "file_upload". A non-empty msg in the reply becomes the
     * server path for slot type (1 to 4; any other type counts as picGR2). An empty msg leaves the
     * slot's earlier path in place. A network error only toasts, so the slot keeps its earlier
     * value even though the preview already shows the new image.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A reply that parses to null, or any exception while reading it (for example
                    // a null msg), clears the slot so submit sends "" for it.
                    if (imageUploadEntity != null) {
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
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    /** Clears the stored server path of the slot that type names. */
    private void clearPicPath(int type) {
        // Uses the same branches as uploadPic: any type other than 1 to 3 clears picGR2.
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

    //提交分销商信息
    private void addData() {
        // Only the address and the licensed scope are required here; the phone was already
        // checked. Every other field may go out empty.
        if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_22.getText().toString().length() == 0) {
            Toast.makeText(this, "许可经营范围不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_GetUpdateDisinft;
            RequestParams params = new RequestParams(url);

            // The user id and key come from shared preferences and go with every request on this
            // screen.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("mertype", mertype);
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_22.getText().toString());
            params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());
            params.addBodyParameter("buslicno", food_sc_scs_record_edt_11.getText().toString());
            // getTag() is null until bindView or the dialog has set it. In that case toString
            // throws and the catch skips only that type parameter, so the request goes out
            // without it rather than failing.
            try {
                params.addBodyParameter("buslictype", food_sc_scs_record_edt_type.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These may be "" if the record had no matching licence and nothing was uploaded, or
            // if an upload reply was unusable.
            params.addBodyParameter("buspicpath", pic1);
            params.addBodyParameter("licpicpath", pic2);

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();

            // On success the reply's isTerminalExistFlag decides what happens: true shows
            // errMessage and closes the screen, false shows errMessage and keeps the form open for
            // another try. A reply that can't be parsed is only logged.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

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
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    //提交个人数据
    private void addGRData() {
        // Only the home address is checked here; the ID number and phone were checked in
        // addGRDClickListener's caller.
        if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "家庭住址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_GetUpdateDisinft;
            RequestParams params = new RequestParams(url);

            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("mertype", mertype);
            // The same text is sent as both entname and fzr, and regno comes from gr_edt_3.
            params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());
            // Form "1" sends only the business expiry and the two picture paths; no licence number
            // or type fields go out.
            params.addBodyParameter("buspicpath", picGR1);
            params.addBodyParameter("buspicpath2", picGR2);

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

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
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Shows the local file as a file URI preview right away, then starts the upload for the same
     * slot. An imgTag outside 1 to 4 does nothing.
     */
    private void addPicView(String path) {
        if (imgTag == 1) {
            imgPath1 = path;
            x.image().bind(food_sc_scs_record_img1, new File(path).toURI().toString());
            uploadPic(1, imgPath1);
        } else if (imgTag == 2) {
            imgPath2 = path;
            x.image().bind(food_sc_scs_record_img2, new File(path).toURI().toString());
            uploadPic(2, imgPath2);
        } else if (imgTag == 3) {
            imgPath3 = path;
            x.image().bind(food_sc_scs_record_gr_img1, new File(path).toURI().toString());
            uploadPic(3, imgPath3);
        } else if (imgTag == 4) {
            imgPath4 = path;
            x.image().bind(food_sc_scs_record_gr_img2, new File(path).toURI().toString());
            uploadPic(4, imgPath4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled; a cancelled pick leaves every
        // slot unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");

            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;//图片保存的路径
                // The file name is a timestamp to the second plus the loop index. Several images
                // from one result therefore get distinct names, but two picks in the same second
                // with the same index reuse a name.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                // Each image is scaled down with 480 by 800 as the target, then saved under
                // FILERESOURCES before it is uploaded.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            if (small.size() > 0) {
                // Every path goes to addPicView with the same imgTag, so in a multi-image result
                // each upload targets one slot and the last one to succeed wins.
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * 获取广播数据
     */
    private void codeIF() {
        // Registered in onCreate and unregistered in onDestroy, so scan results only reach this
        // screen while it exists.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Wrapped in try because unregisterReceiver throws IllegalArgumentException when the
        // receiver isn't registered.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 广播
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the scan action is handled; its "result" extra replaces whatever is in the code
            // field.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");//获取发送过来的消息
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

    /**
     * Posts the credentials and the id. On success the reply is parsed and bound, and any
     * exception from either step is only logged. On a network error a toast is shown and the form
     * stays empty.
     */
    private void getData() {

        String url = SystemConfig.URL.SC_getMeEnterlDetial;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);

        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();

                try {
                    // Assigned before bindView, which reads the field rather than a parameter.
                    scsRecordEntity = JSONHelper.getObject(result, SC_SCSRecordEntity.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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
