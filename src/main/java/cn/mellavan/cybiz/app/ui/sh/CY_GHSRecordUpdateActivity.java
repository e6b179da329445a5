/*
 * Loads one supplier record from the server by the id passed in the launching intent, fills one of
 * two form panels with it, and posts the edited fields back to a single update endpoint. The
 * suptype value picks the panel: "1" shows the gr panel, and any other value shows the jy panel.
 * `mertype` tracks the current choice and is sent as suptype. Pictures go through a picker, are
 * shrunk, saved locally, previewed and uploaded, and the returned server paths wait in pic1, pic2,
 * picGR1 and picGR2 until submit. Taps set `imgTag` and `choseTag` before the picture picker or
 * date dialog opens, and the result handlers read those flags to route their output.
 */
package cn.mellavan.cybiz.app.ui.sh;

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
import android.view.Window;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_GHSRecordUpdateActivity extends CustomActivity {
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    @ViewInject(R.id.food_sc_scs_record_btn_add_gr)
    private MaterialRippleLayout food_sc_scs_record_btn_add_gr;

    /**
     * edt_1 to edt_5 are sent by addData as entname, fzr, regno, addr and phone, in that order of
     * number.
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
     * Read-only date display filled by the date dialog when choseTag is 0 and sent as buslicexpiry
     * by addData.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;

    /**
     * Licence number of the second jy picture slot, sent as liclicno.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;

    /**
     * Date display filled when choseTag is 1 and sent as liclicexpiry.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;

    /**
     * The view's tag, not its text, carries the licence type code ("2" or "4") that addData sends
     * as liclictype. An empty text blocks submission.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;

    /**
     * Preview for picture slot 1; its server path is kept in pic1.
     */
    @ViewInject(R.id.food_sc_scs_record_img1)
    private ImageView food_sc_scs_record_img1;

    /**
     * Preview for picture slot 2; its server path is kept in pic2.
     */
    @ViewInject(R.id.food_sc_scs_record_img2)
    private ImageView food_sc_scs_record_img2;

    @ViewInject(R.id.food_sc_scs_record_layout_pic_1)
    private LinearLayout food_sc_scs_record_layout_pic_1;

    @ViewInject(R.id.food_sc_scs_record_layout_pic_2)
    private LinearLayout food_sc_scs_record_layout_pic_2;

    /**
     * Preview for picture slot 3; its server path is kept in picGR1.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img1)
    private ImageView food_sc_scs_record_gr_img1;

    /**
     * Preview for picture slot 4; its server path is kept in picGR2.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_img2)
    private ImageView food_sc_scs_record_gr_img2;

    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
    private LinearLayout food_sc_scs_record_layout_gr_pic_1;

    @ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
    private LinearLayout food_sc_scs_record_layout_gr_pic_2;
    /**
     * Scan icon; initView hides it as soon as its listener is set.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Filled with regno by bindView and overwritten by any code that CodeReceiver gets through a
     * broadcast.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    /**
     * addGRData sends this one field as both entname and fzr.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_1)
    private EditText food_sc_scs_record_gr_edt_1;
    /**
     * Date display filled when choseTag is 2, or by any other choseTag value, and sent as
     * buslicexpiry by addGRData.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_8)
    private TextView food_sc_scs_record_gr_edt_8;
    @ViewInject(R.id.food_sc_scs_record_gr_edt_2)
    private EditText food_sc_scs_record_gr_edt_2;
    /**
     * Checked with IDCard.IDCardValidate before submit and sent as regno for the gr panel.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_3)
    private EditText food_sc_scs_record_gr_edt_3;
    /**
     * Must be non-empty; addGRData rejects an empty value before building the request.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_4)
    private EditText food_sc_scs_record_gr_edt_4;
    /**
     * Checked with StringTool.isMobileNumber in addGRClickListener and sent as phone.
     */
    @ViewInject(R.id.food_sc_scs_record_gr_edt_5)
    private EditText food_sc_scs_record_gr_edt_5;
    /**
     * Panel shown while mertype is "2".
     */
    @ViewInject(R.id.food_sc_ghs_layout_jy)
    private ScrollView food_sc_ghs_layout_jy;
    /**
     * Panel shown while mertype is "1".
     */
    @ViewInject(R.id.food_sc_ghs_layout_gr)
    private ScrollView food_sc_ghs_layout_gr;
    @ViewInject(R.id.food_sc_ghs_select_1)
    private TextView food_sc_ghs_select_1;
    @ViewInject(R.id.food_sc_ghs_select_2)
    private TextView food_sc_ghs_select_2;
    /**
     * Row holding the two type buttons; hidden unless the intent carries isAdd set to true.
     */
    @ViewInject(R.id.ll_ghs_select)
    private LinearLayout ll_ghs_select;

    /**
     * Today as a yyyy-MM-dd string, fixed once in initView and used as the lower bound for every
     * picked expiry date.
     */
    private String mNowDay;
    private DatePickerDialog datePickerDialog;
    /**
     * One spinner is shared by the fetch, the uploads and both submits; each caller replaces its
     * message before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Written by showDateClickListener just before the dialog opens and read by
     * dateSelectClickListener to choose the target field.
     */
    private int choseTag = 0;//0是营业证，1是许可证，2是个人营业证
    /**
     * Set to 1 to 4 by choserImgClickListener before the picker starts. addPicView reads it when
     * the result returns, so it routes every returned path to the same slot.
     */
    private int imgTag = 1;//是哪张图片传输的标志位
    /**
     * Local paths of the shrunk copies saved in onActivityResult, one per slot; uploadPic reads
     * the file from here.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";
    /**
     * Server-side paths that are sent on submit. Each is set by a successful upload or by bindView
     * and cleared by clearPicPath; an empty string is sent as is.
     */
    private String pic1 = "";
    private String pic2 = "";
    private String picGR1 = "";
    private String picGR2 = "";
    private Intent intent;
    /**
     * Record key from the intent extra "id", used by both the detail fetch and the update post; it
     * is null if the extra is absent.
     */
    private String id = "";
    /**
     * Starts as "1", so the gr panel is the default until the intent extra, bindView or a type
     * button changes it.
     */
    private String mertype = "1";
    private CY_SCSRecordEntity scsRecordEntity;
    /**
     * The order matters: soft-input mode and layout come first, then the broadcast receiver, and
     * initView last because injection needs the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // ADJUST_RESIZE shrinks the window above the keyboard so the scroll panels can still reach
        // fields near the bottom.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.food_cy_ghs_record);
        codeIF();
        initView();

    }

    /**
     * Wires the whole screen and ends by starting the detail fetch. Every listener and the shared
     * dialogs must exist before getData, because its callback writes into views.
     */
    private void initView() {
        x.view().inject(this);
        // The spinner must exist before getData calls show() on it.
        setProgressDialog();
        intent=getIntent();
        id=intent.getStringExtra("id");
        String type=intent.getStringExtra("suptype");
        boolean isAdd=intent.getBooleanExtra("isAdd",false);
        // A missing isAdd extra defaults to false, which also hides the selector row.
        if (!isAdd){
            ll_ghs_select.setVisibility(View.GONE);
        }
        ccwb_common_title_bar_tv_title.setText("供货商备案");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        //设置日期默认值
        Calendar calendar = Calendar.getInstance();
        // The expiry dialog is built once and reused for all three date fields; only choseTag
        // tells it which one to fill.
        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable range to the two day, month and year triples given.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The confirm handler is bound to the neutral action, so dateSelectClickListener runs on
        // that button.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // The three date displays share one listener that tells them apart by view id.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        // The four picture areas share one listener that maps each id to an imgTag of 1 to 4.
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
        // An empty or missing suptype leaves mertype at "1" and keeps whatever panel visibility
        // the layout declares. "1" shows the gr panel, and any other non-empty value shows the jy
        // panel.
        if (!StringTool.isEmpty(type)){
            mertype=type;
            if ("1".equals(type)){
                food_sc_ghs_layout_jy.setVisibility(View.GONE);
                food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            }else {
                food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                food_sc_ghs_layout_gr.setVisibility(View.GONE);
            }
        }
        // The first type button always starts highlighted; bindView sets the highlight again once
        // the record arrives.
        food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
        food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
        food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        // Each field passes its own numeric cap to StringTool, from 15 up to 80.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1,80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2,15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3,30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4,80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9,30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_1,15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_gr_edt_4,50);
        StringTool.updateLabelTextView(this, new int[]{R.id.tv_jtzz,R.id.tv_jydz,R.id.ghs_yqmc_tv,R.id.ghs_fzr_tv,
                R.id.ghs_yyzzh_tv,R.id.ghs_scyyzz_tv,R.id.ghs_yxq1_tv,R.id.ghs_qtzj_tv,R.id.ghs_zjlx_tv,R.id.ghs_zjbh_tv,R.id.ghs_yxq2_tv,R.id.ghs_lxdh_tv,
                R.id.ghs_grxh_tv,R.id.ghs_grsfzh_tv,R.id.ghs_grzmz_tv,R.id.ghs_grbmz_tv,R.id.ghs_gryxq_tv,R.id.ghs_gr_lxdh_tv,
        });
        // The fetch runs last so its success callback finds every view injected and every listener
        // in place.
        getData();
    }

    /**
     * Checked item of the licence type dialog; bindView sets it to 0 for lictype "2" and to 1 for
     * lictype "4", so the dialog opens on the stored type.
     */
    private int selePostion = 0;

    /**
     * Index 0 maps to tag "2" and index 1 to tag "4". The tag is the code that addData submits,
     * and the text only satisfies its non-empty check.
     */
    private void showOtherType() {
        final String[] arrayType = {"流通许可证", "食品经营许可证"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        //设置当前选中项
        dialog.setSingleChoiceItems(arrayType, selePostion, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    food_sc_scs_record_edt_other_type.setTag("2");
                } else {
                    food_sc_scs_record_edt_other_type.setTag("4");
                }
                food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                // One tap both selects and closes; there is no separate confirm step.
                dialog.cancel();
                selePostion = which;
            }
        });
        dialog.show();
    }

    /**
     * Called only from getData's success callback inside a try block, so a null entity or null
     * field throws there and is only logged, leaving the form partly filled. It fixes the panel
     * from suptype and disables the other type button, so the record's type cannot be switched in
     * edit mode.
     */
    private void bindView(){
        if (scsRecordEntity.getListObject().getSuptype().equals("1")){
            food_sc_ghs_layout_jy.setVisibility(View.GONE);
            food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
            food_sc_ghs_select_2.setEnabled(false);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            mertype="1";
        }else {
            food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
            food_sc_ghs_layout_gr.setVisibility(View.GONE);
            food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
            food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
            food_sc_ghs_select_1.setEnabled(false);
            food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
            food_sc_ghs_select_2.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
            mertype="2";
        }
        // The single regno value seeds four views: the code field, edt_3, gr_edt_2 and gr_edt_3.
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_gr_edt_1.setText(scsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_gr_edt_2.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_3.setText(scsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_gr_edt_4.setText(scsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_gr_edt_5.setText(scsRecordEntity.getListObject().getPhone());
        // Each licence entry is routed by lictype. "2" and "4" fill the second jy slot, "5" fills
        // the first jy slot and both gr slots, and any other type is ignored. A later entry of the
        // same kind overwrites an earlier one. For example, with entries "5" then "4", pic1,
        // picGR1 and picGR2 come from the first, while pic2 and selePostion 1 come from the
        // second.
        for (int i=0;i<scsRecordEntity.getData().size();i++){
            if (scsRecordEntity.getData().get(i).getLictype().equals("2")){//流通
                // pic2 keeps the StringTool.updatePicPath form for resubmission, while the preview
                // below binds the raw getPicpath value.
                pic2= StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_10.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                food_sc_scs_record_edt_other_type.setText("流通许可证");
                food_sc_scs_record_edt_other_type.setTag("2");
                x.image().bind(food_sc_scs_record_img2, scsRecordEntity.getData().get(i).getPicpath(), options);
                selePostion=0;
            }else if (scsRecordEntity.getData().get(i).getLictype().equals("4")){
                pic2= StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_other_type.setText("食品经营许可证");
                food_sc_scs_record_edt_other_type.setTag("4");
                food_sc_scs_record_edt_10.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
                x.image().bind(food_sc_scs_record_img2,scsRecordEntity.getData().get(i).getPicpath(),options);
                selePostion=1;
            }else if (scsRecordEntity.getData().get(i).getLictype().equals("5")){
                // One "5" entry serves both panels, so pic1 and picGR1 hold the same converted
                // path and the same expiry fills both date displays.
                pic1= StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR1= StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                picGR2= StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath2());
                food_sc_scs_record_gr_edt_8.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                food_sc_scs_record_edt_8.setText(TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
                x.image().bind(food_sc_scs_record_img1 , scsRecordEntity.getData().get(i).getPicpath(), options);
                x.image().bind(food_sc_scs_record_gr_img1 , scsRecordEntity.getData().get(i).getPicpath(), options);
                x.image().bind(food_sc_scs_record_gr_img2 , scsRecordEntity.getData().get(i).getPicpath2(), options);
            }
        }
    }
    /*选择图片*/
    private void choseItemsByPic() {
        showImage();
    }

    /*调用读取相册*/
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Cancelable is true, so Back dismisses the spinner, but the running request goes on and its
     * callback still fires.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as multipart field file_upload. On success, the response msg becomes the
     * server path of the slot that type names: 1 for pic1, 2 for pic2, 3 for picGR1, and anything
     * else for picGR2. An empty msg leaves the old path in place, a null parse result clears the
     * slot, and a thrown exception clears it and shows a toast. onError only toasts and closes the
     * spinner, so the slot keeps whatever path it held.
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
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1) {
                                pic1 = imageUploadEntity.getMsg();
                            } else if (type == 2) {
                                pic2 = imageUploadEntity.getMsg();
                            }else if (type == 3) {
                                picGR1 = imageUploadEntity.getMsg();
                            }else {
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

    /**
     * Clears the stored server path of the slot that type names.
     */
    private void clearPicPath(int type) {
        // Any type other than 1, 2 or 3 clears picGR2, matching the final branch in uploadPic.
        if (type == 1) {
            pic1 = "";
        } else if (type == 2) {
            pic2 = "";
        }else if (type == 3) {
            picGR1 = "";
        }else {
            picGR2 = "";
        }
    }

    /**
     * Checks run in order: credit code format in edt_3, non-empty address, mobile format, then a
     * chosen licence type. The first failure shows a toast and returns before any request is
     * built.
     */
    private void addData() {
        if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (food_sc_scs_record_edt_other_type.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择证照类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.CY_GetUpdateSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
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
        // Safe to dereference only because the text check above passed, and both places that set
        // the text (the type dialog and bindView) set the tag at the same time.
        params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
        // Server paths from earlier uploads or from bindView; an empty string is sent when a slot
        // has none.
        params.addBodyParameter("buspicpath", pic1);
        params.addBodyParameter("licpicpath", pic2);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // A true flag shows the server message and closes the activity. A false flag
                    // shows it and leaves the form open for correction. A parse failure or null
                    // entity throws into the catch and is only logged.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                .show();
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

    /**
     * Only the address is checked here; the ID number and phone are checked by addGRClickListener
     * before this method is called.
     */
    private void addGRData() {
        if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "家庭住址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.CY_GetUpdateSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("id", id);
        params.addBodyParameter("suptype", mertype);
        // The same single field supplies both entname and fzr for this panel.
        params.addBodyParameter("entname", food_sc_scs_record_gr_edt_1.getText().toString());
        params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText().toString());
        params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText().toString());
        params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText().toString());
        params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText().toString());
        params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8.getText().toString());
        // Both gr picture paths go in their own parameters; the jy licence fields are not part of
        // this request.
        params.addBodyParameter("buspicpath", picGR1);
        params.addBodyParameter("buspicpath2", picGR2);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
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
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                .show();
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

    /**
     * Shows the local file as the preview at once, then starts its upload; an imgTag outside 1 to
     * 4 does nothing. If the picker returns several paths, each goes to the same slot, and the
     * slot's server path ends up from whichever upload response arrives last.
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
        }else if (imgTag == 3) {
            imgPath3 = path;
            x.image().bind(food_sc_scs_record_gr_img1, new File(path).toURI().toString(), options);
            uploadPic(3, imgPath3);
        }else if (imgTag == 4) {
            imgPath4 = path;
            x.image().bind(food_sc_scs_record_gr_img2, new File(path).toURI().toString(), options);
            uploadPic(4, imgPath4);
        }
    }

    /**
     * Handles only REQUEST_IMAGE with RESULT_OK. Each chosen image is shrunk with bounds of 480 by
     * 800 and saved under FILERESOURCES as a yyyyMMddHHmmss timestamp plus its index and .jpg. The
     * index keeps names apart within one second: three images picked together get suffixes 0, 1
     * and 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<String>();
                for (int i = 0; i < path.size(); i++) {
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";//照片命名
                    int width = 480;
                    int height = 800;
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
    }
    private CodeReceiver codeReceiver;

    /**
     * Registers at runtime for the qrcode action; onDestroy unregisters it.
     */
    private void codeIF(){
        codeReceiver= new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy(){
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the failure is caught and only printed.
        try {
            unregisterReceiver(codeReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * An inner, non-static class, so it can write straight into the activity's code field; it
     * copies the "result" extra there.
     */
    private class CodeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());
            if(intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }


    /*选择按钮监听器*/
    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    /**
     * Switches the visible panel, the highlight and mertype without clearing any field, so values
     * typed in the hidden panel stay. In edit mode bindView has already disabled the opposite
     * button.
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
                    mertype="1";
                    break;
                case R.id.food_sc_ghs_select_2:
                    food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
                    food_sc_ghs_layout_gr.setVisibility(View.GONE);
                    food_sc_ghs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                    food_sc_ghs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
                    food_sc_ghs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                    food_sc_ghs_select_2.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
                    mertype="2";
                    break;
            }
        }
    };
    /**
     * Field initializers run in textual order at construction, before onCreate, so options is
     * ready for every bind call even though it is declared after the listeners. The failure
     * drawable covers both local file previews and remote paths.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)//加载失败后默认显示图片
            .setUseMemCache(true)//使用内存缓存
            .setIgnoreGif(false)//是否忽略gif图片。
            .build();
    /*键盘监听器*/
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_GHSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //如果软键盘已经显示，则隐藏
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    /*取消按钮监听器*/
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };


    /*日期选择框监听器*/
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8:
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_gr_edt_8:
                    choseTag = 2;
                    break;
                case R.id.food_sc_scs_record_edt_10:
                    choseTag = 1;
                    break;
            }
            datePickerDialog.show();
        }
    };
    /*选择日期监听器*/
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            //判断有效期
            long lday = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            if (lday < 0) {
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
    /*扫一扫监听器*/
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_GHSRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    /*提交按钮监听器*/
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };
    /*提交按钮监听器*/
    private View.OnClickListener addGRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone=food_sc_scs_record_gr_edt_5.getText().toString();
            String idNum=food_sc_scs_record_gr_edt_3.getText().toString();
            if (!"".equals(IDCard.IDCardValidate(idNum))){
                Toast.makeText(getApplicationContext(),IDCard.IDCardValidate(idNum),Toast.LENGTH_SHORT).show();
            }else if (!StringTool.isMobileNumber(phone)){
                Toast.makeText(getApplicationContext(),"请输入正确格式手机号",Toast.LENGTH_SHORT).show();
            }else {
                addGRData();
            }
        }
    };
    /**
     * Request code that onActivityResult matches to recognize the picker's result.
     */
    private static final int REQUEST_IMAGE = 200;

    /*选择图片监听器*/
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
     * Posts the stored credentials and id to the detail endpoint. On success the response is
     * parsed into scsRecordEntity and bound; a parse or bind exception is only logged, leaving the
     * form in its initial state.
     */
    private void getData() {
        String url = SystemConfig.URL.CY_getReEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
                progressDialog.cancel();
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    scsRecordEntity = JSONHelper.getObject(result, CY_SCSRecordEntity.class);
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
