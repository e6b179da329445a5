/*
 * Edits an existing distributor filing: it loads the record named by the intent's "id" extra,
 * copies its values into three alternative form panels, and posts the edited values back. The user
 * can change the category, pick license types, set two expiry dates and replace two certificate
 * pictures. Each picture is uploaded as soon as it is picked. The category code checkTag ties the
 * parts together: it decides which panel is visible, which license types are offered, which fields
 * addData validates and reads, and the suptype it sends. The server picture paths buspicpath and
 * licpicpath are first seeded by bindView and then replaced by uploads, and addData only reads
 * them. initView must inject the views before anything else touches them, and bindView runs only
 * after the detail response has arrived.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_FXSRecordEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fields below are filled by view injection inside initView. Until that call returns, none of
 * them may be used.
 */
@SuppressLint("NonConstantResourceId")
public class LT_FXSRecordUpdateActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//二维码扫描按钮

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;//提交按钮

    @ViewInject(R.id.food_zhengzhao_tv_1)
    private TextView food_zhengzhao_tv_1;

    @ViewInject(R.id.food_zhengzhao_tv_1_layout)
    private LinearLayout food_zhengzhao_tv_1_layout;

    @ViewInject(R.id.food_zhengzhao_tv_2)
    private TextView food_zhengzhao_tv_2;

    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;
    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;

    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;

    /**
     * Shows the expiry of the first certificate slot. Tapping it opens the shared date picker with
     * choseTag set to 0.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;//营业执照有效期
    /**
     * The _2_ fields sit in panel food_sc_fxs_select_layout_2. addData reads them only when
     * checkTag is 3 or 5.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_2_1)
    private EditText food_sc_scs_record_edt_2_1;//企业名称
    /**
     * The _3_ fields sit in panel food_sc_fxs_select_layout_3. addData reads them only when
     * checkTag is 6, and that panel has no scope field.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3_1)
    private EditText food_sc_scs_record_edt_3_1;//医院名称

    /**
     * The plain-numbered fields sit in panel food_sc_fxs_select_layout_1 and are read for checkTag
     * 1 and 2. bindView disables the name and number here, so only this panel's copies are locked.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//分销商名称
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//营业执照注册号
    @ViewInject(R.id.food_sc_scs_record_edt_2_2)
    private EditText food_sc_scs_record_edt_2_2;//食品经营许可注册号
    @ViewInject(R.id.food_sc_scs_record_edt_3_2)
    private EditText food_sc_scs_record_edt_3_2;//医疗机构许可证号
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;//负责人
    @ViewInject(R.id.food_sc_scs_record_edt_2_3)
    private EditText food_sc_scs_record_edt_2_3;//负责人
    @ViewInject(R.id.food_sc_scs_record_edt_3_3)
    private EditText food_sc_scs_record_edt_3_3;

    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//电话
    @ViewInject(R.id.food_sc_scs_record_edt_2_4)
    private EditText food_sc_scs_record_edt_2_4;//电话
    @ViewInject(R.id.food_sc_scs_record_edt_3_4)
    private EditText food_sc_scs_record_edt_3_4;

    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//经营地址
    @ViewInject(R.id.food_sc_scs_record_edt_2_5)
    private EditText food_sc_scs_record_edt_2_5;//经营地址
    @ViewInject(R.id.food_sc_scs_record_edt_3_5)
    private EditText food_sc_scs_record_edt_3_5;

    /**
     * A label whose text setView1 and setView2 switch, so it matches the hint of
     * food_sc_scs_record_edt_6.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_1_6)
    private TextView food_sc_scs_record_edt_1_6;
    @ViewInject(R.id.food_cy_scope_layout)
    private LinearLayout food_cy_scope_layout;
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;//经营范围

    /**
     * Filled from the record's second-slot license number. addData sends it as licno whatever
     * panel is shown.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private TextView food_sc_scs_record_edt_9;//许可证号
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;//许可证有效期
    @ViewInject(R.id.food_sc_scs_record_edt_2_6)
    private EditText food_sc_scs_record_edt_2_6;//经营范围
    /**
     * Its tag holds the code of the first slot's certificate kind (5, 11, 12 or 28). addData sends
     * it as bustype only when checkTag is 5.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type_2)
    private TextView food_sc_scs_record_edt_other_type_2;//营业执照类型选择

    /**
     * Its tag holds the code of the chosen license type and its text holds the type's name.
     * addData sends the tag as lictype, so the tag matters more than the text.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_other_type)
    private TextView food_sc_scs_record_edt_other_type;//证件手动选择

    /**
     * One dialog is shared by the detail, upload and submit requests. Each request sets its own
     * message before show(), and whichever response comes first cancels it.
     */
    private ProgressDialog progressDialog;

    /**
     * After setCheckTag or a category tap, exactly one of these three panels is visible.
     */
    @ViewInject(R.id.food_sc_fxs_select_layout_1)
    private LinearLayout food_sc_fxs_select_layout_1;
    @ViewInject(R.id.food_sc_fxs_select_layout_2)
    private LinearLayout food_sc_fxs_select_layout_2;
    @ViewInject(R.id.food_sc_fxs_select_layout_3)
    private LinearLayout food_sc_fxs_select_layout_3;//医院
    /**
     * The five category buttons map to checkTag values 1, 2, 3, 5 and 6. Button 4 gives 5 and
     * button 5 gives 6, so there is no checkTag 4.
     */
    @ViewInject(R.id.food_sc_fxs_select_1)
    private TextView food_sc_fxs_select_1;
    @ViewInject(R.id.food_sc_fxs_select_2)
    private TextView food_sc_fxs_select_2;
    @ViewInject(R.id.food_sc_fxs_select_3)
    private TextView food_sc_fxs_select_3;
    @ViewInject(R.id.food_sc_fxs_select_4)
    private TextView food_sc_fxs_select_4;
    @ViewInject(R.id.food_sc_fxs_select_5)
    private TextView food_sc_fxs_select_5;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    /**
     * A single picker serves both expiry fields. choseTag decides which field receives the
     * confirmed date.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * These expiry strings are sent as buslicexpiry and licexpiry. They come either unchanged from
     * the server record or from the picker formatted as year-month-day, and they stay empty if
     * neither source fills them.
     */
    private String time_jyzz = "";
    private String time_scxk = "";

    /**
     * 0 targets the first-slot expiry and 1 targets the license expiry. It must be set before the
     * picker opens, because the confirm listener reads it afterwards.
     */
    private int choseTag = 0;

    private Intent intent;

    /**
     * 1 selects the first slot (preview food_sc_scs_record_jyzz, path buspicpath) and 2 selects
     * the second slot (food_sc_scs_record_scxk, licpicpath). It is set before the gallery opens
     * and read when its result returns.
     */
    private int imgTag = 1;

    /**
     * Local paths of the last scaled image per slot. They feed the preview and the upload but are
     * never sent as form values.
     */
    private String imgYYZZ = "";
    private String imgJYXKZ = "";

    /**
     * The parsed detail response. It stays null until getData's request succeeds, and only
     * bindView reads it.
     */
    private LT_FXSRecordEntity fxsRecordEntity;

    /**
     * Holds only 1, 2, 3, 5 or 6: it starts at 1 and every assignment in bindView and
     * checkClickListener uses one of these. It drives the visible panel, the type lists, the
     * validation branch and suptype.
     */
    private int checkTag = 1;

    /**
     * Server-side picture paths that addData sends back. bindView seeds them from the record, a
     * successful upload replaces them, and a failed upload parse clears them.
     */
    private String buspicpath = "";
    private String licpicpath = "";
    /**
     * The record id, sent with both the detail request and the update. getStringExtra yields null
     * when the extra is absent.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_fxs_record);
        // initView runs after setContentView because view injection looks the fields up in the
        // layout just inflated.
        initView();
    }

    private void initView() {
        // Injection has to come first, because every later line in this method uses the injected
        // fields.
        x.view().inject(this);
        // The progress dialog is created here so that it already exists when getData below calls
        // show() on it.
        setProgressDialog();
        intent = getIntent();

        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("分销商备案");

        // get calendar
        Calendar mCalendar = Calendar.getInstance();
        // init dialog
        datePickerDialog = new DatePickerDialog(this);
        // The picker is limited to the years 1900 through 2050 and opens on the current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(mCalendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        // The negative button only dismisses. The neutral button acts as confirm and writes the
        // picked date into the field chosen by choseTag.
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        // 提交
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        // 选择证件
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        // Both expiry fields share one listener, which tells them apart by view id.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_other_type.setOnClickListener(otherTypeClickListener);
        food_sc_scs_record_edt_other_type_2.setOnClickListener(otherTypeClickListener2);

        // This is the look until the detail arrives: panel 1 is shown and panel 2 hidden. No
        // category button is highlighted yet, because highlighting happens only through setView
        // calls.
        food_sc_fxs_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_1.setOnClickListener(checkClickListener);
        food_sc_fxs_select_2.setOnClickListener(checkClickListener);
        food_sc_fxs_select_3.setOnClickListener(checkClickListener);
        food_sc_fxs_select_4.setOnClickListener(checkClickListener);
        food_sc_fxs_select_5.setOnClickListener(checkClickListener);

        // The request is asynchronous, so the rest of initView finishes first. bindView later
        // overwrites the form fields and sets the real category.
        getData();

        StringTool.updateLabelTextView(this, new int[]{
                R.id.food_sc_scs_record_edt_tv,
                R.id.food_sc_scs_record_edt_2_tv,
                R.id.food_sc_scs_record_edt_3_tv,
                R.id.food_sc_scs_record_edt_4_tv,
                R.id.food_sc_scs_record_edt_5_tv,
                R.id.food_zhengzhao_tv_1,
                R.id.food_zhengzhao_tv_2,
                R.id.food_sc_scs_record_edt_2_1_tv,
                R.id.food_sc_scs_record_edt_2_2_tv,
                R.id.food_sc_scs_record_edt_2_3_tv,
                R.id.food_sc_scs_record_edt_2_4_tv,
                R.id.food_sc_scs_record_edt_2_5_tv,
                R.id.food_sc_scs_record_edt_3_1_tv,
                R.id.food_sc_scs_record_edt_3_2_tv,
                R.id.food_sc_scs_record_edt_3_3_tv,
                R.id.food_sc_scs_record_edt_3_4_tv,
                R.id.food_sc_scs_record_edt_3_5_tv,
                R.id.food_zhengzhao_tv_1,
                R.id.food_zhengzhao_tv_2
        });
    }

    /**
     * bindView maps suptype to checkTag: "1", "2", "3" and "5" keep their value, and anything
     * else, such as "4", becomes 6. It needs a non-null listObject and suptype. A missing one
     * throws inside getData's try block, so nothing gets bound and the error is only logged.
     */
    private void bindView() {
        if(fxsRecordEntity.getListObject().getSuptype().equals("1")) {
            checkTag = 1;
        } else if(fxsRecordEntity.getListObject().getSuptype().equals("2")) {
            checkTag = 2;
        } else if(fxsRecordEntity.getListObject().getSuptype().equals("3")) {
            checkTag = 3;
        } else if(fxsRecordEntity.getListObject().getSuptype().equals("5")) {
            checkTag = 5;
        } else {
            checkTag = 6;
        }
        // The same record values go into all three panels, because the panel to show is decided
        // only at the end by setCheckTag.
        food_sc_scs_record_edt_1.setText(fxsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2.setText(fxsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_1.setEnabled(false);
        food_sc_scs_record_edt_2.setEnabled(false);
        food_sc_scs_record_edt_3.setText(fxsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_4.setText(fxsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_edt_5.setText(fxsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_6.setText(fxsRecordEntity.getListObject().getOpscope());

        // Panel 2 receives the scope as well. Panel 3 receives everything except the scope.
        food_sc_scs_record_edt_2_1.setText(fxsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_2_2.setText(fxsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_2_3.setText(fxsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_2_4.setText(fxsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_edt_2_5.setText(fxsRecordEntity.getListObject().getAddr());
        food_sc_scs_record_edt_2_6.setText(fxsRecordEntity.getListObject().getOpscope());

        food_sc_scs_record_edt_3_1.setText(fxsRecordEntity.getListObject().getEntname());
        food_sc_scs_record_edt_3_2.setText(fxsRecordEntity.getListObject().getRegno());
        food_sc_scs_record_edt_3_3.setText(fxsRecordEntity.getListObject().getFzr());
        food_sc_scs_record_edt_3_4.setText(fxsRecordEntity.getListObject().getPhone());
        food_sc_scs_record_edt_3_5.setText(fxsRecordEntity.getListObject().getAddr());

        // Each license record goes to one of two slots. Codes 11, 12, 5 and 28 fill the first slot
        // and every other code fills the second. A later record of the same group overwrites an
        // earlier one. For example, records "5" then "4" fill the first slot with code 5 and the
        // second slot with code 4, which getTypeData names 食品经营许可证.
        for (int i = 0; i < fxsRecordEntity.getData().size(); i++) {
            if (fxsRecordEntity.getData().get(i).getLictype().equals("11") ||
                    fxsRecordEntity.getData().get(i).getLictype().equals("12") ||
                    fxsRecordEntity.getData().get(i).getLictype().equals("5") ||
                    fxsRecordEntity.getData().get(i).getLictype().equals("28")) {
                // The path passed through StringTool.updatePicPath is what addData sends back. The
                // preview, by contrast, binds the raw picpath.
                buspicpath = StringTool.updatePicPath(fxsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_8.setText(fxsRecordEntity.getData().get(i).getLicexpiry());
                x.image().bind(food_sc_scs_record_jyzz, fxsRecordEntity.getData().get(i).getPicpath());
                time_jyzz = fxsRecordEntity.getData().get(i).getLicexpiry();
                // getTypeData builds a new map on every call. A code missing from it sets null
                // text but still sets the tag, so the code is still sent.
                food_sc_scs_record_edt_other_type_2.setText(getTypeData().get(fxsRecordEntity.getData().get(i).getLictype()));
                food_sc_scs_record_edt_other_type_2.setTag(fxsRecordEntity.getData().get(i).getLictype());
            } else {
                licpicpath = StringTool.updatePicPath(fxsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_record_edt_10.setText(fxsRecordEntity.getData().get(i).getLicexpiry());
                food_sc_scs_record_edt_9.setText(fxsRecordEntity.getData().get(i).getLicno());
                x.image().bind(food_sc_scs_record_scxk, fxsRecordEntity.getData().get(i).getPicpath());
                time_scxk = fxsRecordEntity.getData().get(i).getLicexpiry();
                food_sc_scs_record_edt_other_type.setText(getTypeData().get(fxsRecordEntity.getData().get(i).getLictype()));
                food_sc_scs_record_edt_other_type.setTag(fxsRecordEntity.getData().get(i).getLictype());
            }
        }

        // This runs last so that panel visibility and button highlight follow the suptype from the
        // record.
        setCheckTag();
    }

    /**
     * Clears every highlight and then applies exactly one view. A checkTag outside the five cases
     * would leave every button plain and the panels unchanged, but the shown assignments never
     * produce one.
     */
    private void setCheckTag() {
        resetBackground();
        switch (checkTag) {
            case 1:
                setView1();
                break;
            case 2:
                setView2();
                break;
            case 3:
                setView3();
                break;
            case 5:
                setView4();
                break;
            case 6:
                setView5();
                break;
        }
    }

    /**
     * The setView methods each highlight only their own button and never clear the others, so
     * resetBackground must run before them. setView1 shows panel 1 and labels the scope as 生产品种,
     * matching the checkTag 1 length message in addData.
     */
    private void setView1() {
        food_sc_scs_record_edt_6.setHint("生产品种");
        food_sc_scs_record_edt_1_6.setText("生产品种");
        food_sc_fxs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_1.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);
        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("生产许可证信息");
    }

    /**
     * Uses the same panel as setView1, but the scope is labelled 经营范围 and the second header names
     * the food business license.
     */
    private void setView2() {
        food_sc_scs_record_edt_6.setHint("经营范围");
        food_sc_scs_record_edt_1_6.setText("经营范围");
        food_sc_fxs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_2.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);
        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    /**
     * Shows panel 2 together with food_cy_scope_layout. The header of the first certificate
     * section stays hidden.
     */
    private void setView3() {
        food_sc_fxs_select_3.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_3.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.GONE);
        food_sc_fxs_select_layout_2.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);
        food_cy_scope_layout.setVisibility(View.VISIBLE);
        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    /**
     * Differs from setView3 in two ways: it hides food_cy_scope_layout and shows
     * food_zhengzhao_tv_1_layout. It pairs with checkTag 5, the only category that sends bustype.
     */
    private void setView4() {
        food_sc_fxs_select_4.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_4.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.GONE);
        food_sc_fxs_select_layout_2.setVisibility(View.VISIBLE);
        food_sc_fxs_select_layout_3.setVisibility(View.GONE);
        food_cy_scope_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1_layout.setVisibility(View.VISIBLE);
        food_zhengzhao_tv_1.setText("营业执照信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    /**
     * Shows the hospital panel 3 and renames the first certificate header to the medical
     * institution license.
     */
    private void setView5() {
        food_sc_fxs_select_5.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg_rect);
        food_sc_fxs_select_5.setTextColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        food_sc_fxs_select_layout_1.setVisibility(View.GONE);
        food_sc_fxs_select_layout_2.setVisibility(View.GONE);
        food_sc_fxs_select_layout_3.setVisibility(View.VISIBLE);
        food_zhengzhao_tv_1_layout.setVisibility(View.GONE);
        food_zhengzhao_tv_1.setText("医疗机构许可证信息");
        food_zhengzhao_tv_2.setText("食品经营许可证信息");
    }

    /**
     * 重置背景
     */
    private void resetBackground() {
        food_sc_fxs_select_2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_2.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        food_sc_fxs_select_1.setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_1.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        food_sc_fxs_select_3.setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_3.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        food_sc_fxs_select_4.setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_4.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
        food_sc_fxs_select_5.setBackgroundResource(R.drawable.food_sc_fxs_select_bg_rect);
        food_sc_fxs_select_5.setTextColor(getResources().getColor(R.color.food_sc_home_jh_btn_color2));
    }

    /**
     * Works like setCheckTag but takes the code from the tapped button. The license type tag
     * chosen earlier and any text already typed into the panels stay as they are. Only the list
     * offered next time changes.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetBackground();
            switch (v.getId()) {
                case R.id.food_sc_fxs_select_1:
                    checkTag = 1;
                    setView1();
                    break;
                case R.id.food_sc_fxs_select_2:
                    checkTag = 2;
                    setView2();
                    break;
                case R.id.food_sc_fxs_select_3:
                    checkTag = 3;
                    setView3();
                    break;
                case R.id.food_sc_fxs_select_4:
                    checkTag = 5;
                    setView4();
                    break;
                case R.id.food_sc_fxs_select_5:
                    checkTag = 6;
                    setView5();
                    break;

            }
        }
    };

    /**
     * Runs in parallel with getTypeTag: the same index names the same license. For example, with
     * checkTag 3 and index 3 this gives 餐饮服务许可证, and getTypeTag gives "6", which getTypeData maps
     * back to the same name. Keep both arrays in step when editing.
     */
    private String[] getTypeArray() {
        String[] arrayType = null;
        if (checkTag == 1) {
            arrayType = new String[]{"生产许可证", "食品经营许可证", "食品小作坊登记证"};
        } else if (checkTag == 2) {
            arrayType = new String[]{"食品经营许可证", "食品小经营店登记证"};
        } else if (checkTag == 3) {
            arrayType = new String[]{"生产许可证", "流通许可证", "食品经营许可证", "餐饮服务许可证", "食品小经营店登记证"};
        } else if (checkTag == 5) {
            arrayType = new String[]{"生产许可证", "流通许可证", "食品经营许可证", "餐饮服务许可证"};
        } else if (checkTag == 6) {
            arrayType = new String[]{"食品经营许可证"};
        }
        return arrayType;
    }

    /**
     * Maps the codes of both slot groups to names. bindView uses it to turn the record's lictype
     * into text.
     */
    private HashMap<String, String> getTypeData() {
        HashMap<String, String> typemap = new HashMap<String, String>();
        typemap.put("1", "生产许可证");
        typemap.put("2", "流通许可证");
        typemap.put("4", "食品经营许可证");
        typemap.put("5", "营业执照");
        typemap.put("6", "餐饮服务许可证");
        typemap.put("11", "机关事业单位法人证书");
        typemap.put("12", "民办非企业单位登记证");
        typemap.put("24", "食品小作坊登记证");
        typemap.put("25", "食品小经营店登记证");
        typemap.put("28", "医疗机构");
        return typemap;
    }

    /**
     * Returns null only for a checkTag outside 1, 2, 3, 5 and 6, which the shown assignments never
     * produce.
     */
    private String[] getTypeTag() {
        String[] arrayType = null;
        if (checkTag == 1) {
            arrayType = new String[]{"1", "4", "24"};
        } else if (checkTag == 2) {
            arrayType = new String[]{"4", "25"};
        } else if (checkTag == 3) {
            arrayType = new String[]{"1", "2", "4", "6", "25"};
        } else if (checkTag == 5) {
            arrayType = new String[]{"1", "2", "4", "6"};
        } else if (checkTag == 6) {
            arrayType = new String[]{"4"};
        }
        return arrayType;
    }

    /**
     * The dialog opens with -1, so no row is preselected. A tap stores the code in the tag and the
     * name in the text, then closes the dialog. Closing without a choice keeps the earlier tag.
     */
    private void showOtherType() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(LT_FXSRecordUpdateActivity.this);
        final String[] arrayType = getTypeArray();
        final String[] arrayTag = getTypeTag();
        dialog.setSingleChoiceItems(arrayType, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_scs_record_edt_other_type.setTag(arrayTag[which]);
                        food_sc_scs_record_edt_other_type.setText(arrayType[which]);
                        dialog.cancel();
                    }
                });
        dialog.show();
    }


    private void showOtherType2() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(LT_FXSRecordUpdateActivity.this);
        // This list does not depend on checkTag. Code 28 is never offered here, though bindView
        // can still set it from the record.
        final String[] arrayTag = new String[]{"5", "11", "12"};
        final String[] arrayType = new String[]{"营业执照", "机关事业单位法人证书", "民办非企业单位登记证"};
        dialog.setSingleChoiceItems(arrayType, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_scs_record_edt_other_type_2.setTag(arrayTag[which]);
                        food_sc_scs_record_edt_other_type_2.setText(arrayType[which]);
                        dialog.cancel();
                    }
                });
        dialog.show();
    }

    /**
     * 选择有效期
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // choseTag must be set before show(), because dateSelectClickListener reads it once
            // the user confirms.
            switch (v.getId()) {
                case R.id.food_sc_scs_record_edt_8://营业执照
                    choseTag = 0;
                    break;
                case R.id.food_sc_scs_record_edt_10://许可证
                    choseTag = 1;
                    break;
            }
            datePickerDialog.show();
        }
    };

    private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType();
        }
    };

    private View.OnClickListener otherTypeClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOtherType2();
        }
    };

    /**
     * 选择时间确定
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // set date result as Default : yyyy-MM-dd
            if (choseTag == 0) {
                // Formats the picked date as zero-padded year-month-day. The same string is stored
                // for submission and shown in the field.
                time_jyzz = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_8.setText(time_jyzz);
            } else {
                time_scxk = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_scs_record_edt_10.setText(time_scxk);
            }
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 打开二维码扫描
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_FXSRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 选择图片
     */
    private void choseItemsByPic() {
        // imgTag has already been set by choserImgClickListener, so this call only opens the
        // gallery.
        showImage();
    }

    /**
     * 打开相册
     */
    private void showImage() {
        Intent intent = new Intent(LT_FXSRecordUpdateActivity.this, MultiImageSelector7Activity.class);
        // Request code 200 is the one onActivityResult checks, so the two values must stay equal.
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * 设置提示框
     */
    private void setProgressDialog() {
        // Being cancelable lets the back key hide the dialog, while the request it covers keeps
        // running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 提交
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * 提交数据
     */
    private void addData() {
        // One of three validation branches runs, chosen by checkTag. The first failing check shows
        // a toast and returns before anything is posted. The parameters common to all branches are
        // added after the branches.
        String url = SystemConfig.URL.GetUpdateDisinft;

        RequestParams params = new RequestParams(url);
        // Panel 1 is used for checkTag 1 and 2. The number must pass StringTool.isRegno before its
        // length is checked, so an over-long number in the wrong format gets the format message.
        if (checkTag == 1 || checkTag == 2) {
            if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入分销商名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_1.getText().toString().length() > 256) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "分销商名称不能超过256字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入营业执照号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringTool.isRegno(food_sc_scs_record_edt_2.getText().toString())) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "营业执照格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2.getText().toString().length() > 50) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "营业执照号不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3.getText().toString().length() > 50) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "联系人不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            }
            // Phone numbers must pass StringTool.isLinkNumber. The toast shows the accepted mobile
            // and landline patterns.
            if (!StringTool.isLinkNumber(food_sc_scs_record_edt_4.getText().toString())) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_4.getText().toString().length() > 32) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "联系电话不能超过32字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_5.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_5.getText().toString().length() > 200) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "经营地址不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            }
            // The scope may be empty but may not exceed 2000 characters. The message names it as
            // setView1 or setView2 labelled it.
            if (food_sc_scs_record_edt_6.getText().toString().length() > 2000) {
                if (checkTag == 1) {
                    Toast.makeText(LT_FXSRecordUpdateActivity.this, "生产品种不能超过2000字符", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(LT_FXSRecordUpdateActivity.this, "经营范围不能超过2000字符", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // userid and userkey come from shared preferences and are added the same way in every
            // branch.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());
            params.addBodyParameter("suptype", "" + checkTag);
        } else if (checkTag == 3 || checkTag == 5) {
            if (food_sc_scs_record_edt_2_1.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入单位名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_1.getText().toString().length() > 256) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "单位名称不能超过256字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_2.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入食品经营许可证号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_2.getText().toString().length() > 50) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "食品经营许可证号不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_3.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_3.getText().toString().length() > 50) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "联系人不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_4.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_4.getText().toString().length() > 32) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "联系电话不能超过32字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_5.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_5.getText().toString().length() > 200) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "经营地址不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_2_6.getText().toString().length() > 200) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "经营范围不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("entname", food_sc_scs_record_edt_2_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2_3.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_2_2.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_2_4.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_2_5.getText().toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_2_6.getText().toString());
            params.addBodyParameter("suptype", "" + checkTag);
        } else {
            if (food_sc_scs_record_edt_3_1.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入医院名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_1.getText().toString().length() > 256) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "医院名称不能超过256字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_2.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入医疗机构许可证号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_2.getText().toString().length() > 50) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "医疗机构许可证号不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_3.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_3.getText().toString().length() > 50) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "联系人不能超过50字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_4.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_4.getText().toString().length() > 32) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "联系电话不能超过32字符", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_5.getText().toString().length() == 0) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "请输入经营地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3_5.getText().toString().length() > 200) {
                Toast.makeText(LT_FXSRecordUpdateActivity.this, "经营地址不能超过200字符", Toast.LENGTH_SHORT).show();
                return;
            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("entname", food_sc_scs_record_edt_3_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_3_3.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3_2.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_3_4.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_3_5.getText().toString());
            params.addBodyParameter("suptype", "" + checkTag);
        }

        // These go out for every category: both expiries, licno from food_sc_scs_record_edt_9 and
        // the two server picture paths.
        params.addBodyParameter("buslicexpiry", time_jyzz);
        params.addBodyParameter("licno", food_sc_scs_record_edt_9.getText().toString());
        params.addBodyParameter("licexpiry", time_scxk);
        params.addBodyParameter("buspicpath", buspicpath);
        params.addBodyParameter("licpicpath", licpicpath);
        // getTag() is null when no license type was picked or bound, so toString() throws. The
        // exception is only logged, lictype and bustype are left out, and the request is still
        // posted.
        try {
            params.addBodyParameter("lictype", food_sc_scs_record_edt_other_type.getTag().toString());
            if (checkTag == 5) {
                params.addBodyParameter("bustype", food_sc_scs_record_edt_other_type_2.getTag().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("url", url);
        // The shared dialog now covers the submit request until a response arrives.
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    // 解析返回的json
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // When isTerminalExistFlag is true the server message is shown and the screen
                    // closes. Otherwise the message is shown and the form stays open for
                    // corrections. A response that fails to parse is only logged.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(),
                                Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // After a network error the dialog is closed and the form keeps every value, so
                // the user can submit again.
                Toast.makeText(getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();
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
     * 选择证件
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // imgTag is set before the gallery opens so that the returned image lands in the slot
            // that was tapped.
            switch (v.getId()) {
                case R.id.food_sc_scs_record_layout_jyzz:
                    imgTag = 1;
                    choseItemsByPic();
                    break;
                case R.id.food_sc_scs_record_layout_scxk:
                    imgTag = 2;
                    choseItemsByPic();
                    break;
            }
        }
    };

    /**
     * 添加照片
     */
    private void addPicView(String path) {
        // The local file is bound as a preview at once, whatever the upload does, so the preview
        // stays even when the upload fails.
        if (imgTag == 1) {
            imgYYZZ = path;
            x.image().bind(food_sc_scs_record_jyzz, new File(path).toURI().toString());
            uploadPic(1, imgYYZZ);
        } else {
            imgJYXKZ = path;
            x.image().bind(food_sc_scs_record_scxk, new File(path).toURI().toString());
            uploadPic(2, imgJYXKZ);
        }
    }

    /**
     * 请求结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 200 with RESULT_OK are handled, so a cancelled pick
        // changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = "";
                //获取文件名称
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                fileName = sdf.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                // The selected image is reduced by ImageUtil.getSmallBitmap with bounds of 480 by
                // 800. The result is saved under SystemConfig.AndroidConfig.FILERESOURCES, and
                // that saved copy is what gets previewed and uploaded.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            // Every saved copy goes through addPicView with the current imgTag. Picking several
            // images therefore fills the same slot in turn and starts one upload each, and the
            // slot keeps the path from whichever response is handled last.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * 上传照片
     */
    private void uploadPic(final int type, String path) {
        // Posts a multipart body with one part, file_upload, holding the saved copy.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        // The same progress dialog is reused, so a later request's message replaces this one.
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
                    // 解析返回的json
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty message leaves the previous path in place. A null entity or a null
                        // message clears the path, so the certificate is sent without a picture.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // type 1 writes the first-slot path and any other value writes the
                            // license path, the same split clearPicPath uses.
                            if (type == 1) {
                                buspicpath = imageUploadEntity.getMsg();
                            } else {
                                licpicpath = imageUploadEntity.getMsg();
                            }
                        }
                    } else {
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // Clearing the path on a parse failure makes submit send an empty path for
                    // this slot, not the path of an older picture.
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error leaves the slot's previous server path in place, so that older
                // path is still sent on submit.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();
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
     * 清空 type 所指图片已保存的服务器路径
     */
    private void clearPicPath(int type) {
        // type 1 clears buspicpath and any other value clears licpicpath.
        if (type == 1) {
            buspicpath = "";
        } else {
            licpicpath = "";
        }
    }

    /**
     * 获取详细信息
     */

    private void getData() {
        // Asks the server for the record named by id. It is called once, from initView.
        String url = SystemConfig.URL.getCeEnterlDetial;

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userid",
                SystemUtils.getSharedPreferences(LT_FXSRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey",
                SystemUtils.getSharedPreferences(LT_FXSRecordUpdateActivity.this, "userkey"));
        // When the intent had no "id" extra, id here is null.
        params.addBodyParameter("id", id);

        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    // 解析返回的json
                    fxsRecordEntity = JSONHelper.getObject(result, LT_FXSRecordEntity.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();
                // The dialog is closed on failure as well, leaving the initial panel 1 layout
                // empty.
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
