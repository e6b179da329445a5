/*
 * Edits a supplier record on screen: it loads the record from the server, shows it in either the
 * individual form (mertype "1") or the unit form (mertype "2"), and posts the edited form back to
 * the update endpoint. onCreate registers the QR broadcast receiver and then runs initView, which
 * injects views, wires listeners and calls getData; the detail response is parsed into
 * scsRecordEntity and copied into both forms by bindView. Several fields carry state between
 * steps: imgTag and choseTag record which slot a pending image pick or date pick belongs to. pic1,
 * pic2, picGR1 and picGR2 hold the server names of the images, taken either from the loaded record
 * or from each upload response, and are sent with the form. mertype decides which form is visible
 * and is sent as a request parameter.
 */
package cn.mellavan.scbiz.app.ui.sh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 供货商编辑
 *
 */
public class SC_GHSRecordUpdateActivity extends CustomActivity {


    /**
     * Container of the individual/unit tabs; initView hides it unless the launching intent sets
     * isAdd to true.
     */
    @ViewInject(R.id.ll_ghs_select)
    private LinearLayout ll_ghs_select;
    /**
     * Tab that shows the individual form and sets mertype to "1"; bindView disables it when the
     * loaded record is a unit.
     */
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    /**
     * Tab that shows the unit form and sets mertype to "2"; bindView disables it when the loaded
     * record is an individual.
     */
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;
    /**
     * initView (only when a suptype extra is present), bindView and checkClickListener always give
     * this view and the unit scroll view opposite visibility.
     */
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;//个人
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;//单位


    /**
     * Unit form image for slot 1: picking into it sets imgTag 1, and its uploaded name goes to
     * pic1, which is sent as buspicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;
    /**
     * Unit form image for slot 2 (the licence picture): imgTag 2, stored in pic2 and sent as
     * licpicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;
    /**
     * bindView fills it from regno and locks it, so the credit code sent by addData is the loaded
     * one.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)//统一社会信用代码
    private EditText food_sc_scs_record_edt_3;
    /**
     * Licence type picker: the text is only a label, while the tag ("1" or "4") is what addData
     * sends as liclictype.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;
    /**
     * Tapping this layout sets imgTag to 2 before the image picker opens.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;
    /**
     * Unit form submit button; its listener checks the phone number first and then calls addData.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout
            food_sc_scs_record_btn_add;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Code field: bindView puts regno here, CodeReceiver writes scanned results into it, and
     * searchKeyListener handles Enter on it.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    /**
     * Opens the scanner screen; initView hides it right after wiring the click.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Business licence expiry date, filled through the shared picker with choseTag 0 and sent as
     * buslicexpiry by addData.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    /**
     * Licence expiry date, picked with choseTag 1 and sent as liclicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;
    /**
     * addClickListener only calls addData once StringTool.isMobileNumber accepts this text.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//联系电话
    /**
     * bindView disables it after loading, so the name of an existing unit can't be edited here.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//供货商名称
    /**
     * Unit form scope; addData refuses to submit while it is empty and sends it as opscope.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_22)
    private EditText food_sc_scs_record_edt_22;//经营范围
    /**
     * bindView fills it with the same opscope as edt_22; addGRData sends this field, not edt_22,
     * as opscope.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_12)
    private EditText food_sc_scs_record_edt_12;//经营范围
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//负责人姓名
    /**
     * Required by addData; an empty string blocks the submit with a toast.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//供货商地址
    /**
     * Sent by addData as liclicno; bindView fills it from the licence entry of type "1" or "4".
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;//供货商证号
    /**
     * Tapping this layout sets imgTag to 1 before the image picker opens.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;


    /**
     * Individual image slot 3: its uploaded name goes to picGR1, which is sent as buspicpath.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;
    /**
     * Individual image slot 4: stored in picGR2 and sent as buspicpath2.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;
    /**
     * Checked with IDCard.IDCardValidate before submitting and sent as regno by addGRData.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_3)//身份证号码
    private EditText food_sc_scs_record_gr_edt_3;
    /**
     * bindView also fills this field with regno.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_2)
    private EditText food_sc_scs_record_gr_edt_2;//身份证号码
    /**
     * Required by addGRData; if it is empty, nothing is sent.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_4)//家庭住址
    private EditText food_sc_scs_record_gr_edt_4;
    /**
     * Must pass StringTool.isMobileNumber before addGRData runs.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_5)//联系电话
    private EditText food_sc_scs_record_gr_edt_5;
    /**
     * Individual expiry date, picked with choseTag 2 and sent as buslicexpiry by addGRData.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)//有效期
    private TextView food_sc_scs_record_gr_edt_8;
    /**
     * addGRData sends this one value as both entname and fzr.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_1)//姓名
    private EditText food_sc_scs_record_gr_edt_1;
    /**
     * Individual form submit button: the ID number is checked first, then the phone, then
     * addGRData runs.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout
            food_sc_scs_record_btn_add_gr;
    /**
     * Tapping this layout sets imgTag to 4.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;
    /**
     * Tapping this layout sets imgTag to 3.
     */
    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;

    /**
     * One picker serves all three date fields; choseTag says which field receives the confirmed
     * date.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * 0 routes the date to edt_8 and 1 to edt_10; any other value routes it to gr_edt_8.
     */
    private int choseTag = 0;
    /**
     * Slot (1 to 4) for the next picked image; it is set before the picker opens and read by
     * addPicView when the result returns.
     */
    private int imgTag = 1;

    /**
     * Local paths of the compressed files last chosen for slots 1 to 4; only addPicView writes
     * them.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";

    /**
     * Server-side image names for the unit form. They come from bindView (passed through
     * StringTool.updatePicPath) or from an upload's msg, and clearPicPath empties them.
     */
    private String pic1 = "";
    private String pic2 = "";

    /**
     * Server-side image names for the two individual images, filled the same way as pic1 and pic2.
     */
    private String picGR1 = "";
    private String picGR2 = "";

    /**
     * Record key taken from the "id" extra; it is sent to both the detail endpoint and the update
     * endpoint.
     */
    private String id = "";

    /**
     * Starts as "1", then is overwritten by the suptype extra, by bindView and by the tabs; both
     * submit methods send it as is.
     */
    private String mertype = "1";//1:个人  2：单位

    private Intent intent;
    /**
     * Shared by every request; setProgressDialog must create it before the first show, which is
     * why initView calls it before getData.
     */
    private ProgressDialog progressDialog;

    /**
     * Today's date as yyyy-MM-dd, used as the lower bound for picked expiry dates.
     */
    private String mNowDay;
    /**
     * Parsed detail response; it stays null until getData succeeds, and bindView reads it without
     * checking.
     */
    private SC_SCSRecordEntity scsRecordEntity;

    /**
     * Index pre-checked in the licence type dialog; it starts at 0 and follows the user's last
     * choice.
     */
    private int selePostion = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers the QR receiver (undone in onDestroy) and then builds the screen, which also
        // starts loading the record.
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window pans when the keyboard opens instead of resizing, so fields
        // lower in the scroll views stay reachable.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout has to be set before initView's injection, because injection looks the ids up
        // in the content view.
        setContentView(R.layout.food_sc_ghs_record);
        codeIF();
        initView();
    }

    private void initView() {
        // Fills every @ViewInject field; each later statement that touches a view depends on this
        // running first.
        x.view().inject(this);
        setProgressDialog();

        intent = getIntent();
        id = intent.getStringExtra("id");
        // Optional; when present it picks the initial form and mertype.
        String type = intent.getStringExtra("suptype");
        // Defaults to false, so an intent without the extra hides the type selector.
        boolean isAdd = intent.getBooleanExtra("isAdd", false);
        if (!isAdd) {
            ll_ghs_select.setVisibility(View.GONE);
        }

        ccwb_common_title_bar_tv_title.setText("供货商备案");

        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the picker to dates from 1900 to 2050; the dialog opens on the current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button confirms, through dateSelectClickListener, and the negative button
        // only dismisses.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        //日期选择
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);
        // Enter on the code field is handled by searchKeyListener.
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        //选择图片和取值
        food_sc_scs_record_layout_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_pic_2.setOnClickListener(choserImgClickListener);
        //个人
        food_sc_scs_record_layout_gr_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_gr_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);

        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_img_qr.setVisibility(View.GONE);

        food_sc_ghs_select_1.setOnClickListener(checkClickListener);
        food_sc_ghs_select_2.setOnClickListener(checkClickListener);

        // "1" shows the individual form and any other non-empty value shows the unit form; with no
        // suptype both scroll views keep their layout visibility.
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
        // The tabs start styled with the individual tab selected; bindView restyles them once the
        // record arrives.
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));

        // Each field gets its own limit through StringTool.setEditTextInhibitInputSpeChat, for
        // example 80 for the unit name and 15 for the person in charge.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 60);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);

        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1, 5);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4, 50);

        // The label views of both forms are passed together to StringTool.updateLabelTextView.
        int[] idArr = {
                R.id.tv_jtzz,
                R.id.tv_jydz,
                R.id.ghs_yqmc_tv,
                R.id.ghs_fzr_tv,
                R.id.ghs_yyzzh_tv,
                R.id.ghs_scyyzz_tv,
                R.id.ghs_yxq1_tv,
                R.id.ghs_qtzj_tv,
                R.id.ghs_zjlx_tv,
                R.id.ghs_zjbh_tv,
                R.id.ghs_yxq2_tv,
                R.id.ghs_lxdh_tv,
                R.id.ghs_grxh_tv,
                R.id.ghs_grsfzh_tv,
                R.id.ghs_grzmz_tv,
                R.id.ghs_grbmz_tv,
                R.id.ghs_gryxq_tv,
                R.id.ghs_gr_lxdh_tv};
        StringTool.updateLabelTextView(this, idArr);
        // The request goes last, so every view and listener is ready before bindView runs in its
        // callback.
        getData();
    }

    private void showOtherType() {
        // Shows a single-choice dialog with two licence types. Choice 0 tags the field "1", and
        // any other choice tags it "4". These are the same lictype values that bindView
        // recognises, and addData sends the tag as liclictype.
        final String[] arrayType = new String[]{"生产许可证", "食品经营许可证"};
        AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, selePostion, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    food_sc_scs_record_edt_other_type.setTag("1");
                } else {
                    food_sc_scs_record_edt_other_type.setTag("4");
                }
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                // Tapping an item commits the choice and closes the dialog at once; there is no
                // confirm button.
                dialog.cancel();
                selePostion = which;
            }
        });
        dialog.show();
    }

    //试图绑定
    private void bindView() {
        // Fills both forms from scsRecordEntity. Any exception, such as a missing list object or
        // mertype, propagates to getData's catch, which only logs it, so the form can be left
        // partly filled. "1" means individual and any other value means unit. The tab of the other
        // type is disabled, so a loaded record keeps its type.
        if (scsRecordEntity.getListObject().getMertype().equals("1")) {
            food_sc_ghs_layout_jy.setVisibility(View.GONE);
            food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            food_sc_ghs_select_2.setEnabled(false);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.white));
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            mertype = "1";
        } else {
            food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
            food_sc_ghs_layout_gr.setVisibility(View.GONE);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            food_sc_ghs_select_1.setEnabled(false);
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.white));
            mertype = "2";
        }
        // regno is copied into the code field, the credit code field and both individual ID
        // fields. The name and the credit code are locked after this.
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_1.setEnabled(false);
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_3.setEnabled(false);
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());
        // opscope goes into both scope fields, so either submit path resends the loaded value.
        food_sc_scs_record_edt_12.setText(scsRecordEntity.getListObject().getOpscope());
        food_sc_scs_record_edt_22.setText(scsRecordEntity.getListObject().getOpscope());
        food_sc_scs_record_gr_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_gr_edt_2.setText(scsRecordEntity.getListObject().getRegno());

        food_sc_scs_record_gr_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_gr_edt_5.setText(scsRecordEntity.getListObject().getPhone());

        // Each licence entry fills a slot according to its lictype. "1" and "4" fill the unit
        // licence slot: pic2, edt_9, edt_10 and the type picker. "5", "11" and "12" fill the
        // business licence slot (pic1, edt_8) and both individual images. "31" fills only the
        // individual images. Any other lictype is skipped. A later entry overwrites an earlier one
        // in the same slot. For example, "5" followed by "31" leaves picGR1 with the "31" path
        // while pic1 keeps the "5" path.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("1")) {//生产许可证
                // The kept value passes through StringTool.updatePicPath, while the image view
                // loads the raw picpath.
                pic2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_10.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                food_sc_scs_record_edt_other_type.setText("生产许可证");
                food_sc_scs_record_edt_other_type.setTag("1");
                x.image().bind(food_sc_scs_record_img2, scsRecordEntity.getData().get(i).getPicpath());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("4")) {//食品经营许可证
                pic2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                food_sc_scs_record_edt_other_type.setTag("4");
                food_sc_scs_record_edt_10.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                // This branch passes options, so a failed load shows upload_icon.
                x.image().bind(food_sc_scs_record_img2, scsRecordEntity.getData().get(i).getPicpath(), options);
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {
                // Besides the unit slot 1 image, the same entry also fills both individual images
                // and both expiry fields.
                pic1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("11")) {
                pic1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("12")) {
                pic1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("31")) {
                picGR1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_gr_img1, scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_record_gr_img2, scsRecordEntity.getData().get(i).getPicpath2());
            }
        }
    }

    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showOtherType();
        }
    };

    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the visibility and the styling change; text typed into the hidden form stays in
            // place.
            switch (v.getId()) {
                case R.id.food_sc_ghs_select_1:
                    food_sc_ghs_layout_jy.setVisibility(View.GONE);
                    food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.white));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.color_38afff));
                    mertype = "1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.white));
                    mertype = "2";
                    break;
            }
        }
    };

    //选择照片
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // onActivityResult cannot tell which slot started the pick, so the slot is stored in
            // imgTag before showImage opens the picker.
            switch (view.getId()) {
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
     * Memory caching is on, GIFs are not ignored, and upload_icon is shown when a load fails; only
     * bindView's "4" branch uses these options.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();

    //提交按钮点击事件
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The phone is checked here; addData then checks the address and the scope itself.
            String phone = food_sc_scs_record_edt_5.getText().toString();
            if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addData();
            }
        }
    };
    private View.OnClickListener addGRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String phone = food_sc_scs_record_gr_edt_5.getText().toString();
            // The ID number is checked first, then the phone; addGRData checks the address.
            String idNum = food_sc_scs_record_gr_edt_3.getText().toString();

            // IDCardValidate returns an empty string for a valid number; any other return value is
            // the error text, which is shown as the toast.
            if (!"".equals(IDCard.IDCardValidate(idNum))) {
                Toast.makeText(getApplicationContext(), IDCard.IDCardValidate(idNum), Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isMobileNumber(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            } else {
                addGRData();
            }
        }
    };
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This screen receives scanned codes only through CodeReceiver's broadcast;
            // onActivityResult handles request 200 only.
            Intent intent = new Intent(SC_GHSRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {//修改回车键功能
                // For example, "a" shows the toast, while "ab" hides the keyboard.
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_GHSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    // 隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SC_GHSRecordUpdateActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event unconsumed, so default handling still runs.
            return false;
        }
    };
    //日期选择取消
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();

        }
    };
    //日期选择点击事件
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An unknown id keeps the previous choseTag; the same dialog is shown in every case.
            switch (view.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;
                case R.id.food_sc_scs_record_gr_edt_8:
                    choseTag = 2;
                    break;
                default:
                    break;
            }
            datePickerDialog.show();
        }
    };
    //日期选择完成
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // A negative day difference from mNowDay rejects the date and keeps the dialog open;
            // today (0) and later days are accepted.
            long jg = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");

            if (jg < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {

                if (choseTag == 0) {
                    food_sc_scs_record_edt_8.setText(time);
                } else if (choseTag == 1) {
                    food_sc_scs_record_edt_10.setText(time);
                } else {
                    food_sc_scs_record_gr_edt_8.setText(time);
                }
                // The dialog closes only once a valid date has been written.
                datePickerDialog.dismiss();
            }
        }
    };

    /**
     * Opening the picker is the only action taken for every slot.
     */
    private void choseItemsByPic() {
        showImage();
    }

    //选择图片
    private void showImage() {
        // Request code 200 is the one that onActivityResult matches; show_camera and
        // select_count_mode are passed to the picker as extras.
        Intent intent = new Intent(SC_GHSRecordUpdateActivity.this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    private void setProgressDialog() {
        // Cancelable, so Back hides the spinner while the request still runs; each callback
        // cancels it again.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    //上传图片
    private void uploadPic(final int type, final String path) {
        // Uploads one compressed file as multipart field file_upload. A parsed response with a
        // non-empty msg stores that msg as the server name of slot type. A null parse result or
        // any exception clears the slot through clearPicPath. An empty msg or a network error
        // leaves the slot's previous value, even though the preview already shows the new image.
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
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(json, ImageUploadEntity.class);
                    //是否成功
                    if (imageUploadEntity != null) {
                        //成功，拼装名称
                        if (imageUploadEntity.getMsg().length() > 0) {
                            //保存图片名称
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                    // Reached on a parse failure or a null msg; the slot is emptied so a stale
                    // name isn't sent.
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
        // A type outside 1 to 3 clears picGR2.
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

    //提交单位供货商信息
    private void addData() {

        // Only emptiness is checked here, so whitespace passes. The order is address, then scope,
        // and the first empty field stops the submit with a toast.
        if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_scs_record_edt_22.getText().toString().length() == 0) {
            Toast.makeText(this, "许可经营范围不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both submit paths post to this endpoint; the mertype parameter and the set of fields
        // differ.
        String url = SystemConfig.URL.SC_GetUpdateSupplier;
        RequestParams params = new RequestParams(url);
        // The credentials come from shared preferences and are sent with every request on this
        // screen.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);//主键ID
        params.addBodyParameter("mertype", mertype);//1:个人  2：单位
        params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
        params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
        params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
        params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
        params.addBodyParameter("opscope", food_sc_scs_record_edt_22.getText().toString());
        params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
        // edt_8 holds the business licence expiry.
        params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());//营业执照

        params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
        params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());
        try {
            // The tag stays null until showOtherType or bindView sets it. In that case toString
            // throws, the catch swallows the exception, and the request goes out without
            // liclictype.
            params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());//许可证类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pic1 and pic2 are empty strings when no image was loaded or uploaded.
        params.addBodyParameter("buspicpath", pic1);//营业执照图片
        params.addBodyParameter("licpicpath", pic2);//许可证图片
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
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                    // A true flag closes the screen after the server message is shown; a false
                    // flag only shows the message. A null parse result throws into the catch,
                    // which logs it with no toast.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        SC_GHSRecordUpdateActivity.this.finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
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

    //提交个人供货商信息
    private void addGRData() {

        // Only the address is required. The name is sent as both entname and fzr, the ID number as
        // regno, and the two individual images as buspicpath and buspicpath2; no licence fields
        // are sent.
        if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "家庭住址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }


        String url = SystemConfig.URL.SC_GetUpdateSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);//主键ID
        params.addBodyParameter("mertype", mertype);//1:个人  2：单位
        params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());
        params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
        params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString()); //身份证
        params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
        params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
        // Scope comes from edt_12, which bindView filled with the loaded opscope.
        params.addBodyParameter("opscope", food_sc_scs_record_edt_12.getText().toString());
        params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());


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
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                    // The response is handled the same way as in addData: a true flag shows the
                    // message and finishes, otherwise the message is only shown.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        SC_GHSRecordUpdateActivity.this.finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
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

    //显示并上传选中的图片
    private void addPicView(String path) {
        // Stores the local path, previews it through a file URI, and uploads it straight away into
        // the slot given by imgTag. Values outside 1 to 4 do nothing. When several images come
        // back in one result, all of them go to the same slot, and the name that stays is the one
        // from the upload whose success callback runs last.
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

    //onActivityResult回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 200 with RESULT_OK. Each selected image is shrunk through
        // ImageUtil.getSmallBitmap with 480 by 800, saved under FILERESOURCES and then handed to
        // addPicView.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result"); //获得选中图片

            List<String> small = new ArrayList<>(); //压缩图片
            for (int i = 0; i < path.size(); i++) {
                //压缩并保存图片文件
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The second-resolution timestamp plus the loop index keeps names apart within one
                // batch, for example <timestamp>0.jpg and <timestamp>1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i
                        + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            // Files are compressed before any of them is uploaded.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); ++i) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    //内部类，广播接收者
    private CodeReceiver codeReceiver;

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the QR action sets text; any other action is just logged.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // The scan result's "result" extra replaces whatever is in the code field.
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }

    //注册二维码结果广播
    private void codeIF() {
        // Dynamic registration for the single QR action; it must be paired with the unregister in
        // onDestroy.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 反注册
     */
    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver isn't registered; the catch keeps
            // super.onDestroy reachable.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    //获取详细信息
    private void getData() {
        // Posts the record id and the credentials to the detail endpoint. A network error shows a
        // toast and leaves the form empty.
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
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();
                try {
                    // Parsing and binding share one try, so a malformed response or a null field
                    // in bindView is only logged.
                    scsRecordEntity = JSONHelper.getObject(json, SC_SCSRecordEntity.class);
                    bindView();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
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
