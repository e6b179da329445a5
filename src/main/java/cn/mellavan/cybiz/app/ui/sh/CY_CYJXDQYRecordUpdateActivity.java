/*
 * Loads one stored record by the id passed in the launching intent, shows it in one of two forms,
 * lets the user edit it, and posts the edited form back to the server. onCreate registers the scan
 * receiver, then initView injects the views, wires every listener and calls getData, whose success
 * handler parses the reply into scsRecordEntity and calls bindView to fill both forms. The field
 * mertype is shared by the tabs, the intent extra and bindView; both submit paths send it as
 * suptype. Picked images travel from choserImgClickListener (which sets imgTag) through the
 * picker, onActivityResult, addPicView and uploadPic, which stores the server path in pic1, pic2,
 * picGR1 or picGR2. The two validators then require those paths to be non-empty before a submit
 * may run.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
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

@SuppressLint("NonConstantResourceId")
public class CY_CYJXDQYRecordUpdateActivity extends CustomActivity {

    /**
     * Filled from the record's regno in bindView and from the "result" extra of a scan broadcast
     * in CodeReceiver; searchKeyListener checks its length when Enter is pressed.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    /**
     * Scan icon; initView attaches showQRClickListener to it and then hides it.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Fields edt_1 to edt_5 belong to the business form that addData sends; bindView disables
     * edt_1 and edt_3, so their loaded values are what gets submitted.
     */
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
    /**
     * Read-only date label for the buslicexpiry value of the business form; only the date picker
     * (choseTag 0) and bindView write it.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;

    /**
     * Its text shows the chosen label and its tag holds "2" or "4"; addData sends the tag as
     * liclictype. showOtherType and bindView set the text and the tag together.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;
    /**
     * Sent as liclicno by addData.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;
    /**
     * Date label sent as liclicexpiry; the date picker writes it when choseTag is 1.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    /**
     * Previews for slot 1 (pic1) and slot 2 (pic2) of the business form; addPicView binds local
     * files here and bindView binds server paths.
     */
    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;


    /**
     * Tap targets that set imgTag to 1 and 2 before the picker opens.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;

    /**
     * The first button submits the business form through addData; the second submits the
     * individual form through addGRData.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * One picker is shared by the three date labels; choseTag records which label the confirmed
     * date goes to.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * 0 selects edt_8, 1 selects edt_10, and any other value selects gr_edt_8;
     * showDateClickListener sets it just before the picker is shown.
     */
    private int choseTag = 0;
    /**
     * Null until getData succeeds. bindView reads its list object for the form fields and its data
     * list for the licence entries.
     */
    private CY_SCSRecordEntity scsRecordEntity;
    private Intent intent;

    /**
     * Shared by the load, the upload and both submits; each caller sets its own message before
     * show(), and every success and error callback cancels it.
     */
    private ProgressDialog progressDialog;

    /**
     * Slot (1 to 4) that the next picked image fills. It is written when a slot is tapped and read
     * later in addPicView when the picker returns, so the most recently tapped slot receives the
     * result.
     */
    private int imgTag = 1;
    /**
     * Today as yyyy-MM-dd, captured once in initView; dateSelectClickListener rejects earlier
     * dates by comparing against it.
     */
    private String mNowDay;

    /**
     * Registered in codeIF during onCreate and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    /**
     * Local paths of the shrunk copies for slots 1 to 4; addPicView assigns them and hands them
     * straight to uploadPic.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";
    /**
     * Server-side paths that the submits send. uploadPic fills them from the upload reply,
     * bindView fills them from the loaded record, and clearPicPath empties them after a failed
     * parse. An empty value makes checkCompany or checkPerson refuse to submit.
     */
    private String pic1 = "";
    private String pic2 = "";
    private String picGR1 = "";
    private String picGR2 = "";
    /**
     * Record id from the launching intent; getData and both submit methods send it.
     */
    private String id = "";

    /**
     * Tab row for switching form type; initView hides it unless the intent carries isAdd set to
     * true.
     */
    @ViewInject(R.id.ll_ghs_select)
    private LinearLayout ll_ghs_select;

    /**
     * "1" goes with the gr layout and "2" with the jy layout. Both addData and addGRData send
     * whatever value it holds, regardless of which button was pressed.
     */
    private String mertype = "1";

    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;
    /**
     * Only one of these two scroll views is visible at a time; the tab handler, the intent type
     * and bindView all toggle them as a pair.
     */
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;

    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    /**
     * Switches the visible layout, swaps the highlighted and plain styles between the two tabs,
     * and sets mertype to match. bindView disables the opposite tab, so after a record loads only
     * its own type can be chosen.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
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
     * Shows a two-item single-choice dialog whose initial check is always index 0, whatever was
     * chosen before. Index 0 stores tag "2" and index 1 stores tag "4"; the label text is taken
     * from the same array at the same index. Dismissing the dialog without a pick leaves the
     * earlier text and tag unchanged.
     */
    private void showOtherType() {
        final String[] arrayType = {"\u6d41\u901a\u8bb8\u53ef\u8bc1", "\u98df\u54c1\u7ecf\u8425\u8bb8\u53ef\u8bc1"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            food_sc_scs_record_edt_other_type.setTag("2");
                        } else {
                            food_sc_scs_record_edt_other_type.setTag("4");
                        }
                        food_sc_scs_record_edt_other_type
                                .setText(arrayType[which]);
                        dialog.cancel();
                    }
                });

        dialog.show();
    }

    /**
     * Shared options for every x.image().bind call in this class: a failed load shows the
     * upload_icon drawable, the memory cache is on, and GIFs are not ignored.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();
    /**
     * Tap targets for slots 3 and 4 of the individual form.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;


    /**
     * addGRData sends gr_edt_1 as both entname and fzr and sends gr_edt_3 as regno; checkPerson
     * also validates gr_edt_3 as an ID card number.
     */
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
    /**
     * Date label for the individual form, sent as buslicexpiry; the date picker writes it when
     * choseTag is 2.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;
    /**
     * Previews for slot 3 (picGR1) and slot 4 (picGR2).
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    /**
     * setContentView must run before initView, because the view injection in initView looks the
     * annotated ids up in this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window pans to keep the focused field visible instead of resizing
        // when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_cyjxdqy_record);
        codeIF();
        initView();
    }


    /**
     * Injects the views first and creates the progress dialog next, because getData, called last,
     * shows that dialog.
     */
    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        String type = intent.getStringExtra("suptype");
        boolean isAdd = intent.getBooleanExtra("isAdd",false);
        // getBooleanExtra falls back to false, so the tab row is hidden whenever the extra is
        // missing.
        if (!isAdd){
            ll_ghs_select.setVisibility(View.GONE);
        }
        ccwb_common_title_bar_tv_title.setText("餐用消毒备案");

        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable range to the years 1900 through 2050; the next call starts the
        // picker on the current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog
                .date(calendar.getTimeInMillis());
        // The neutral action serves as the confirm button and dateSelectClickListener is attached
        // to it; the negative action only closes the dialog.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");

        datePickerDialog
                .negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        // The three date labels share one listener, which tells them apart by view id.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);


        // All four image slots share one listener, which maps each layout id to an imgTag value.
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);

        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);

        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);

        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The icon is hidden, but its listener stays attached.
        app_common_img_qr.setVisibility(View.GONE);


        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);
        // A non-empty suptype extra picks the starting layout: "1" shows gr, and any other value
        // shows jy. The tab styling that follows is applied unconditionally; bindView restyles
        // both tabs once the record loads.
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
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4, 50);
        StringTool.updateLabelTextView(this, new int[]{
                R.id.tv_scjgdz,
                R.id.tv_qydz,
                R.id.cy_qymc_tv,
                R.id.cy_fzr_tv,
                R.id.cy_yyzzh_tv,
                R.id.cy_scyyzz_tv,
                R.id.cy_yxq1_tv,
                R.id.cy_qtzj_tv,
                R.id.cy_zjlx_tv,
                R.id.cy_zjbh_tv,
                R.id.cy_yxq2_tv,
                R.id.cy_grxm_tv,
                R.id.cy_grsfzh_tv,
                R.id.cy_grzmz_tv,
                R.id.cy_grbmz_tv,
                R.id.cy_gryxq_tv,
                R.id.cy_lxdh_tv,
                R.id.cy_gr_lxdh_tv});
        // Called last so that every view and listener is in place before the reply reaches
        // bindView.
        getData();
    }

    /**
     * Runs inside getData's try block, so a null suptype, list object or licence type throws
     * there; the exception is only logged, and the form is left filled up to that point. Both
     * forms are filled from the same list object so that either layout shows values.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {
        if (scsRecordEntity.getListObject().getSuptype().equals("1")){
            food_sc_ghs_layout_jy.setVisibility(View.GONE);
            food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
            // Disabling the opposite tab keeps an edited record on its loaded type.
            food_sc_ghs_select_2.setEnabled(false);
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            mertype = "1";
        }else {
            food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
            food_sc_ghs_layout_gr.setVisibility(View.GONE);
            food_sc_ghs_select_1.setEnabled(false);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
            mertype = "2";
        }
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_1.setEnabled(false);
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_3.setEnabled(false);
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());



        // The individual form reuses the same list object: fzr becomes the name, and regno fills
        // both gr_edt_2 and gr_edt_3.
        food_sc_scs_record_gr_edt_1.setText(scsRecordEntity.getListObject().getFzr());

        food_sc_scs_record_gr_edt_2.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_gr_edt_5.setText(scsRecordEntity.getListObject().getPhone());

        // Walks the licence entries. Types "2" and "4" fill the other-licence fields, slot 2 and
        // pic2; type "5" fills both forms' expiry dates, slot 1 and slots 3 and 4; other types are
        // ignored. A later entry of the same kind overwrites an earlier one. For example, the list
        // [type 5, type 4] sets pic1, picGR1 and picGR2 from the first entry and pic2 and tag "4"
        // from the second. The stored pic values pass through StringTool.updatePicPath, while the
        // previews bind the raw path.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("2")) {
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
     * Opens the picker with the camera option and select_count_mode 0, using request code 200,
     * which onActivityResult checks. onActivityResult processes every path returned, however many
     * there are.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }


    /**
     * Cancelable, so the back key can dismiss it; every callback also calls cancel() itself.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as the multipart field file_upload. On success the reply's msg is the server
     * path, stored by type: 1 goes to pic1, 2 to pic2, 3 to picGR1, and any other value to picGR2.
     * A reply that parses to null clears the slot, and a parse exception clears the slot and shows
     * a toast. An empty msg leaves the slot unchanged.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                //解析JSON
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(json, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // A null msg throws here, which the catch below turns into a cleared slot
                        // and a failure toast.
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

            // Network errors only show a toast; the slot keeps whatever server path it had before
            // this upload.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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

    /** Clears the stored server path of the slot that type names. */
    private void clearPicPath(int type) {
        // Uses the same type mapping as uploadPic, so any type other than 1 to 3 clears picGR2.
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
     * Checks the fields in a fixed order and stops at the first failure, so only one toast appears
     * per press. The phone format is tested only after the phone field is known to be non-empty.
     * Both images must hold a server path, either uploaded here or loaded by bindView.
     */
    private boolean checkCompany() {
        boolean bool = false;
        if (TextUtils.isEmpty(food_sc_scs_record_edt_1.getText())) {
            Toast.makeText(this, "企业名称不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_2.getText())) {
            Toast.makeText(this, "负责人不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_3.getText())) {
            Toast.makeText(this, "营业执照号不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_4.getText())) {
            Toast.makeText(this, "企业地址不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_5.getText())) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_8.getText())) {
            Toast.makeText(this, "营业执照有效期能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_other_type.getText())) {
            Toast.makeText(this, "请选择证照类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_9.getText())) {
            Toast.makeText(this, "其它证照编号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_scs_record_edt_10.getText())) {
            Toast.makeText(this, "其它证照有效期不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pic1)) {
            Toast.makeText(this, "营业执照图片未上传成功", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pic2)) {
            Toast.makeText(this, "其它证照图片未上传成功", Toast.LENGTH_SHORT).show();
        } else {
            bool = true;
        }
        return bool;
    }


    /**
     * Sends the business form, the credentials from shared preferences, the id and mertype to the
     * update endpoint. On a parsed reply it shows the server's message; it finishes the activity
     * only when isTerminalExistFlag is true and otherwise stays for further edits. A parse failure
     * is only logged.
     */
    private void addData() {
        if (checkCompany()) {
            String url = SystemConfig.URL.CY_GetUpdateDisinft;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,
                    "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                    "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("suptype", mertype);
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());
            params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());
            // The tag is set together with the label text, and checkCompany has already required
            // that text to be non-empty.
            params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
            params.addBodyParameter("buspicpath", pic1);
            params.addBodyParameter("licpicpath", pic2);

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    progressDialog.cancel();
                    //解析JSON
                    try {
                        // If the reply parses to null, the next line throws; the catch only logs,
                        // so after the dialog closes the user sees no message.
                        BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                    .show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                    .show();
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
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Runs the emptiness checks in order, including both image paths and the date, then ID-card
     * validation, and only then the phone format. It returns true only when every step passes.
     */
    private boolean checkPerson(){
        boolean bool = false;
        if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_1.getText())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT)
                    .show();
        }else if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_3.getText())) {
            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT)
                    .show();
        }else if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_4.getText())) {
            Toast.makeText(this, "生产加工地址不能为空", Toast.LENGTH_SHORT)
                    .show();
        }else if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_5.getText())) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT)
                    .show();
        }else if (TextUtils.isEmpty(picGR1)) {
            Toast.makeText(this, "正面照片未上传成功", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(picGR2)) {
            Toast.makeText(this, "背面照片未上传成功", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(food_sc_scs_record_gr_edt_8.getText())) {
            Toast.makeText(this, "请选择有效期", Toast.LENGTH_SHORT).show();
        } else {
            // IDCardValidate returns an empty string for a valid number; any other string is the
            // error text shown in the toast.
            String str = IDCard.IDCardValidate(food_sc_scs_record_gr_edt_3.getText().toString());
            if (!"".equals(str)) {
                Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
            } else {
                if (!StringTool.isMobileNumber(food_sc_scs_record_gr_edt_5.getText().toString())) {
                    Toast.makeText(this, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                }else {
                    bool = true;
                }
            }
        }
        return bool;
    }

    /**
     * Posts to the same update endpoint as addData, but sends the individual-form fields: the name
     * as both entname and fzr, the ID number as regno, and picGR1 and picGR2 as buspicpath and
     * buspicpath2, with no liclic fields. The reply is handled the same way as in addData.
     */
    private void addGRData(){
        if (checkPerson()){
            String url = SystemConfig.URL.CY_GetUpdateDisinft;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,
                    "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                    "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("suptype", mertype);
            params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());
            params.addBodyParameter("buspicpath", picGR1);
            params.addBodyParameter("buspicpath2", picGR2);

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    progressDialog.cancel();
                    //解析JSON
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                    .show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                    .show();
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
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }


    /**
     * imgTag picks the slot: the method stores the local path, previews it through a file URI and
     * starts its upload. A value outside 1 to 4 does nothing. When the picker returns several
     * images, each is sent to the same slot, and whichever upload finishes last sets the stored
     * path.
     */
    private void addPicView(String path) {
        if (imgTag == 1) {
            imgPath1 = path;
            x.image().bind(food_sc_scs_record_img1,
                    new File(path).toURI().toString(), options);
            uploadPic(1, imgPath1);
        } else if (imgTag == 2) {
            imgPath2 = path;
            x.image().bind(food_sc_scs_record_img2,
                    new File(path).toURI().toString(), options);
            uploadPic(2, imgPath2);
        } else if (imgTag == 3) {
            imgPath3 = path;
            x.image().bind(food_sc_scs_record_gr_img1,
                    new File(path).toURI().toString(), options);
            uploadPic(3, imgPath3);
        } else if (imgTag == 4) {
            imgPath4 = path;
            x.image().bind(food_sc_scs_record_gr_img2,
                    new File(path).toURI().toString(), options);
            uploadPic(4, imgPath4);
        }
    }

    /**
     * Asks for the CAMERA permission and opens CaptureActivity once it is granted; a denial does
     * nothing. The activity is started without a result request, and the code field is filled only
     * through CodeReceiver.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_CYJXDQYRecordUpdateActivity.this,
                            CaptureActivity.class);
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
    private View.OnClickListener addGRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addGRData();
        }
    };

    /**
     * Maps each tapped layout to a slot from 1 to 4 before opening the picker; taps on any other
     * view are ignored.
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

    // On Enter, require at least 2 characters, otherwise hide the soft keyboard
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The key action is not checked, so both the key-down and key-up events of Enter run
            // this branch.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_CYJXDQYRecordUpdateActivity.this,
                            "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event to the default handling of the text field.
            return false;
        }
    };
    /**
     * Records the target label in choseTag, then shows the shared picker.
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
     * Formats the chosen date as yyyy-MM-dd and compares it with mNowDay using TimeTools.dateDiff
     * in days. A negative result shows a toast and leaves the picker open, so the user can choose
     * again. A result of 0 (today) or more writes the date into the label selected by choseTag and
     * closes the picker.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            String next = time;

            long result = TimeTools.dateDiff(mNowDay, next, "yyyy-MM-dd", "day");
            if (result < 0) {
                Toast.makeText(getApplicationContext(),
                        "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT)
                        .show();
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
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();

        }
    };

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Other request codes, and results that are not RESULT_OK such as a cancelled picker, are
        // ignored, and imgTag keeps its last value.
        if (requestCode == 200
                && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            List<String> paths = data
                    .getStringArrayListExtra("select_result");
            List<String> smallPaths = new ArrayList<>();
            //循环遍历
            for (int i = 0; i < paths.size(); i++) {
                // Each picked image is scaled with target sizes 480 by 800 and saved under
                // FILERESOURCES. The name is a second-resolution timestamp plus the loop index, so
                // two images saved in the same second become <stamp>0.jpg and <stamp>1.jpg instead
                // of colliding.
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date()) + i + ".jpg";
                int reqWidth = 480;
                int reqHeight = 800;
                Bitmap smallBitmap = ImageUtil.getSmallBitmap(paths.get(i),
                        reqWidth, reqHeight);
                ImageUtil.savaImage(CY_CYJXDQYRecordUpdateActivity.this, smallBitmap, strImgPath
                        + fileName);
                smallPaths.add(strImgPath + fileName);
            }
            // An empty result list adds nothing; otherwise each saved copy goes through addPicView
            // in order.
            if (smallPaths.size() > 0) {
                for (int i = 0; i < smallPaths.size(); i++) {
                    addPicView(smallPaths.get(i));
                }
            }
        }
    }

    /**
     * Registers CodeReceiver for the scan-result action; onDestroy unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);

    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered; catching that still
            // lets super.onDestroy run.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * As an inner class it writes straight into the code field. A receiver registered without a
     * handler runs on the main thread, so setting the text here is allowed.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Checks the action again before reading the "result" extra into the code field.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }

        }

    }

    /**
     * Posts the credentials and the id to the detail endpoint. Parsing and bindView share one try
     * block, so any failure in either is only logged, and the form stays as initView left it or
     * partly filled. A network error shows a toast and closes the dialog.
     */
    private void getData() {
        String url = SystemConfig.URL.CY_getReEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,
                "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        params.addBodyParameter("id",id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            // Mirrors the API-level annotation on bindView, which this callback calls.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                //解析JSON
                try {
                    scsRecordEntity = JSONHelper.getObject(json, CY_SCSRecordEntity.class);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
