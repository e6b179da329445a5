/*
 * Runs a product registration form in which the user fills product fields, picks types and a unit
 * from server dictionaries, attaches up to four certificate sections, and submits everything in
 * one POST. onCreate registers a receiver for scanned codes, injects and wires the views, shows or
 * hides sections by SystemConfig.EVN, and starts async loads of the type, class, product-type and
 * unit dictionaries and the first page of the producer list. Each dictionary response builds a
 * single-choice AlertDialog whose pick writes the item's display name into a TextView and its
 * dvalue into that view's tag; addData later reads those tags. The four upload slots share
 * choseTag, which the date picker and the image chooser both use to route their result to slot
 * 1–4. Barcode lookup, code generation and no-barcode requests fill fields that addData then
 * reads.
 */
package cn.mellavan.ltbiz.app.ui.info;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.DotLimitWatcher;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
import cn.mellavan.ltbiz.app.common.entity.NoBarcodeEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SP_SCSListAdapter;
import cn.mellavan.ningxia.bean.FoodIdBean;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_SPRecordActivity extends CustomActivity {
    @ViewInject(R.id.lt_sp_txm_layout)
    private LinearLayout lt_sp_txm_layout;
    @ViewInject(R.id.lt_sp_spbm_layout)
    private LinearLayout lt_sp_spbm_layout;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * The Intent that launched this screen; initView reads its "id" extra once.
     */
    private Intent intent;
    /**
     * Generated product code text; getFoodCode fills it, and addData sends it as "barcode" only
     * when EVN is 3, 4 or 5.
     */
    @ViewInject(R.id.food_sc_food_edt_code)
    private TextView food_sc_food_edt_code;
    /**
     * Button that asks the server for a product code built from the chosen second-level product
     * type.
     */
    @ViewInject(R.id.tv_btn_get_code)
    private TextView tv_btn_get_code;
    @ViewInject(R.id.lt_sp_shangplx_layout_2)
    private LinearLayout lt_sp_shangplx_layout_2;
    @ViewInject(R.id.lt_sp_pfj_layout)
    private LinearLayout lt_sp_pfj_layout;
    @ViewInject(R.id.lt_sp_lsj_layout)
    private LinearLayout lt_sp_lsj_layout;
    @ViewInject(R.id.ycl_scqy_tv)
    private TextView ycl_scqy_tv;
    /**
     * Marker beside the producer label; hidden while isNCPFood is true and shown otherwise.
     */
    @ViewInject(R.id.ycl_scqy_tv_xing)
    private TextView ycl_scqy_tv_xing;
    @ViewInject(R.id.lt_sp_bhsc_layout)
    private LinearLayout lt_sp_bhsc_layout;
    @ViewInject(R.id.lt_sp_splx_layout)
    private LinearLayout lt_sp_splx_layout;
    @ViewInject(R.id.lt_sp_splx_layout_2)
    private LinearLayout lt_sp_splx_layout_2;
    /**
     * Checkbox whose state switches the product-type section on or off, swaps the action of
     * tv_btn_check, and is sent as ncovtype "1" or "0".
     */
    @ViewInject(R.id.food_sc_sp_bhsqc_type)
    private CheckBox food_sc_sp_bhsqc_type;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Overlay holding the producer list; it starts hidden and opens when the producer field is
     * tapped, but only after the first page has loaded.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    /**
     * The food-type field; its tag holds the chosen dvalue and becomes "foodtype" on submit when
     * EVN is not 3, 4 or 5.
     */
    @ViewInject(R.id.food_sc_sp_record_tv_type)
    private TextView food_sc_sp_record_tv_type;
    /**
     * The food-class field; its tag is compared with the codes that show the checkbox section when
     * the food type is imported.
     */
    @ViewInject(R.id.food_sc_sp_record_tv_type_2)
    private TextView food_sc_sp_record_tv_type_2;
    /**
     * Top-level product type; its tag feeds spfwdl or spfwzl depending on EVN, and also the
     * no-barcode request.
     */
    @ViewInject(R.id.food_sc_shangp_record_tv_type)
    private TextView food_sc_shangp_record_tv_type;
    /**
     * Second-level product type; its dialog is rebuilt each time a top-level type is picked.
     */
    @ViewInject(R.id.food_sc_shangp_record_tv_type_2)
    private TextView food_sc_shangp_record_tv_type_2;
    /**
     * Null until the CE_PRODUCTTYPE dictionary arrives, which is why its click listener checks for
     * null before showing it.
     */
    private AlertDialog.Builder spTypeDialog;
    @ViewInject(R.id.food_sc_sp_select_layout_1)
    private LinearLayout food_sc_sp_select_layout_1;
    @ViewInject(R.id.food_sc_sp_select_layout_2)
    private LinearLayout food_sc_sp_select_layout_2;
    /**
     * Food-type dictionary; initFoodTypeView reads its display names to decide which upload slots
     * to show.
     */
    protected LT_SPTypeEntity spTypeEntity;
    private LT_SPTypeEntity spXTypeEntity;
    private AlertDialog.Builder spXTypeDialog;
    private AlertDialog.Builder shangpTypeDialog;
    private AlertDialog.Builder shangpXTypeDialog;
    /**
     * Top-level product-type dictionary, fetched with an empty dvalue.
     */
    private LT_SPTypeEntity shangpTypeEntity;
    /**
     * Second-level product-type dictionary, fetched with the dvalue of the chosen top-level type.
     */
    private LT_SPTypeEntity shangpXTypeEntity;
    /**
     * Four inflated upload sections; slot n links picViewN, the image, date and title views with
     * suffix n, and picPathN.
     */
    protected View picView1;
    protected View picView2;
    protected View picView3;
    protected View picView4;
    private TextView food_sc_scs_sp_tv_time_1;
    private TextView food_sc_scs_sp_tv_time_2;
    private TextView food_sc_scs_sp_tv_time_3;
    private TextView food_sc_scs_sp_tv_time_4;

    private ProgressDialog progressDialog;

    /**
     * Server path of the uploaded image for each slot; an empty string means nothing is uploaded,
     * and the isEmptyCard checks test only the length.
     */
    protected String picPath1 = "";
    protected String picPath2 = "";
    protected String picPath3 = "";
    protected String picPath4 = "";

    protected C_SPUnitEntity spUnitEntity;
    private AlertDialog.Builder spUnitDialog;

    /**
     * Index of the last pick in each dialog; it becomes the pre-checked item when that dialog's
     * builder is created or rebuilt.
     */
    private int spTypeDialogPosition = 0;
    private int spXTypeDialogPosition = 0;
    private int shangpTypeDialogPosition = 0;
    private int shangpXTypeDialogPosition = 0;
    private int spUnitDialogPosition = 0;

    private TextView food_sc_common_pic_upload_layout_title_1;
    private TextView food_sc_common_pic_upload_layout_title_2;
    private TextView food_sc_common_pic_upload_layout_title_3;
    private TextView food_sc_common_pic_upload_layout_title_4;

    /**
     * Producer list; the adapter wraps its inner list, and addListData appends later pages to that
     * same list in place.
     */
    private LT_SCSListEntity SCSListEntity;
    private LT_SCSRecordEntity scsRecordEntity;

    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;
    /**
     * Unit field; it is a TextView that opens the unit dialog, and its tag carries the unit dvalue
     * sent as "unit".
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private TextView food_sc_scs_record_edt_3;
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;
    @ViewInject(R.id.food_sc_scs_record_edt_7)
    private EditText food_sc_scs_record_edt_7;
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private EditText food_sc_scs_record_edt_8;
    /**
     * Producer or first-station supplier field; its text is sent as proenter and its tag as
     * proenterid.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private TextView food_sc_scs_record_edt_9;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private EditText food_sc_scs_record_edt_10;
    /**
     * Barcode entry, filled by typing, by the scan receiver, or by the no-barcode request; it also
     * holds the three-character custom code for that request.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.food_sc_shangp_record_layout)
    private LinearLayout food_sc_shangp_record_layout;
    @ViewInject(R.id.tv_btn_check)
    private TextView tv_btn_check;
    /**
     * Search icon that asks the server whether the typed barcode is valid.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    private SPInfoEntity spInfoEntity;

    private ImageView food_sc_scs_sp_img_pic_1;
    private ImageView food_sc_scs_sp_img_pic_2;
    private ImageView food_sc_scs_sp_img_pic_3;
    private ImageView food_sc_scs_sp_img_pic_4;

    /**
     * Slot selector (1–4) shared by the date picker and the image chooser; any value other than 1,
     * 2 or 3, including the initial 0, routes to slot 4.
     */
    private int choseTag=0;

    private DatePickerDialog datePickerDialog;

    private int checkTag = 3;

    private LT_SP_SCSListAdapter adapter;

    /**
     * Record id from the launching intent; getStringExtra returns null when the extra is missing,
     * and addData then leaves it out.
     */
    private String id = "";

    /**
     * True only when the chosen food-type name contains 农产品; it hides the producer marker and
     * stops producer details from filling the slots.
     */
    private boolean isNCPFood = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the views are injected; the producer list is requested
        // last, after the refresh layout and list are configured.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_record);
        codeIF();
        initView();
        getSCSListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Injection must come first, because every @ViewInject field below is null until it runs.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("商品备案");
        // EVN 3, 4 or 5 swaps the barcode and food-type rows for the product-code and product-type
        // rows and relabels the producer field as the first-station supplier.
        if(SystemConfig.EVN==3||SystemConfig.EVN==4||SystemConfig.EVN==5) {
            lt_sp_splx_layout.setVisibility(View.GONE);
            lt_sp_txm_layout.setVisibility(View.GONE);
            lt_sp_spbm_layout.setVisibility(View.VISIBLE);
            lt_sp_shangplx_layout_2.setVisibility(View.VISIBLE);
            lt_sp_pfj_layout.setVisibility(View.GONE);
            lt_sp_lsj_layout.setVisibility(View.GONE);
            food_sc_sp_select_layout_2.setVisibility(View.GONE);
            ycl_scqy_tv.setText("首站供货商");
            food_sc_scs_record_edt_9.setHint("请选择首站供货商");
        }else {
            if(SystemConfig.EVN==1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                lt_sp_splx_layout_2.setVisibility(View.VISIBLE);
                lt_sp_shangplx_layout_2.setVisibility(View.GONE);
                food_sc_shangp_record_layout.setVisibility(View.GONE);

                // On EVN 6 the check button looks up the typed barcode; the checkbox listener
                // below replaces this click listener once the box is toggled.
                if(SystemConfig.EVN == 6){
                    tv_btn_check.setVisibility(View.VISIBLE);
                    tv_btn_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSPDetailData(food_sc_scs_record_edt_code.getText().toString());
                        }
                    });
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Bounds the selectable range and starts at today; both actions are routed to the
        // listeners set further down.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh is handled by ptrHandler, and scrolling to the bottom is handled by
        // onScrollListener, which loads the next page.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_img_icon_search.setOnClickListener(checkValidListener);
        food_sc_sp_record_tv_type.setOnClickListener(showSPTypeClickListener);
        food_sc_sp_record_tv_type_2.setOnClickListener(showSPXTypeClickListener);
        food_sc_shangp_record_tv_type.setOnClickListener(showShangPTypeClickListener);
        food_sc_shangp_record_tv_type_2.setOnClickListener(showShangPXTypeClickListener);
        tv_btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFoodCode();
            }
        });

        // Nothing happens until getUnitData has built the unit dialog.
        food_sc_scs_record_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
            }
        });

        // Checked shows the product-type section and turns the check button into a no-barcode
        // request. Unchecked hides the section again and restores barcode lookup. initFoodTypeView
        // unchecks the box, which also runs the unchecked branch when the box was checked.
        food_sc_sp_bhsqc_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    food_sc_shangp_record_layout.setVisibility(View.VISIBLE);
                    lt_sp_shangplx_layout_2.setVisibility(View.VISIBLE);
                    app_common_img_qr.setVisibility(View.GONE);
                    tv_btn_check.setText("无码申请");
                    tv_btn_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getNoBarcode();
                        }
                    });
                }else{
                    food_sc_shangp_record_layout.setVisibility(View.GONE);
                    lt_sp_shangplx_layout_2.setVisibility(View.GONE);
                    app_common_img_qr.setVisibility(View.VISIBLE);
                    tv_btn_check.setText("查询");
                    tv_btn_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSPDetailData(food_sc_scs_record_edt_code.getText().toString());
                        }
                    });
                }
            }
        });

        food_sc_sp_record_layout_list.setVisibility(View.GONE);
        // Both price fields get DotLimitWatcher, and their text is later sent as the wholesale and
        // retail prices.
        food_sc_scs_record_edt_7.addTextChangedListener(new DotLimitWatcher());
        food_sc_scs_record_edt_8.addTextChangedListener(new DotLimitWatcher());
        // The upload views must exist before any dictionary callback runs, because bindSPType and
        // initFoodTypeView add picView1–4 to the layout.
        createPicView();
        StringTool.updateLabelTextView(this, new int[]{ R.id.ycl_txm_tv, R.id.ycl_splx_tv, R.id.ycl_spbm_tv, R.id.ycl_spmc_tv, R.id.ycl_gg_tv, R.id.ycl_dw_tv, R.id.ycl_bzq_tv, R.id.sp_brand_tv, R.id.sp_addr_tv});
        // EVN 3, 4 or 5 loads only the product types; other EVN values load food types and food
        // classes, and EVN 1, 6 and 8 also load product types.
        if(SystemConfig.EVN == 3 || SystemConfig.EVN==4||SystemConfig.EVN==5){
            getShangPType("product_type","");
        }else{
            getSPTyleData("CE_PRODUCTTYPE");
            getSPTyleData("SS_FOODCLASS");
            if(SystemConfig.EVN==1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                getShangPType("product_type", "");
            }
        }
        getUnitData();
    }

    /**
     * Builds the adapter only when the first page has items, so an empty page leaves any earlier
     * adapter in place. The close icon and the producer field open or close the list overlay only
     * after this has run.
     */
    private void bindSCSListView(){
        if(SCSListEntity!=null)
        {
            if(SCSListEntity.getListObject().size()>0){
                adapter = new LT_SP_SCSListAdapter(this,this,SCSListEntity.getListObject(),recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });

            food_sc_scs_record_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Builds the unit dialog from the SP_UNIT dictionary and preselects the first entry, so the
     * unit tag is set as soon as units load. An empty list makes get(0) throw, and getUnitData's
     * catch logs it.
     */
    protected void bindUnitView(){
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type, spUnitDialogPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                spUnitDialogPosition = which;
                food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(0).getDvalue());
    }

    /**
     * Builds the food-type dialog and shows the default two upload slots with the standard titles;
     * a pick calls initFoodTypeView to lay the slots out again.
     */
    protected void bindSPType() {
        String[] type = new String[spTypeEntity.getData().size()];
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            type[i] = spTypeEntity.getData().get(i).getDname();
        }
        spTypeDialog = new AlertDialog.Builder(this);
        spTypeDialog.setSingleChoiceItems(type, spTypeDialogPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                spTypeDialogPosition = which;
                food_sc_sp_record_tv_type.setText(spTypeEntity.getData().get(which).getDname());
                food_sc_sp_record_tv_type.setTag(spTypeEntity.getData().get(which).getDvalue());
                initFoodTypeView(which);
                dialog.cancel();
            }
        });
        food_sc_sp_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_sp_select_layout_2.addView(picView1);
        food_sc_sp_select_layout_2.addView(picView2);
        food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
        food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
    }

    /**
     * Resets the section to the default visibility and clears the checkbox, then chooses the slot
     * layout from the first keyword the type name contains, checked in this order: 国产, 进口, 散装,
     * 农产品, 保健品. For example, a name containing both 进口 and 散装 takes the 进口 branch, which adds no
     * upload slots.
     */
    protected void initFoodTypeView(int which) {
        // Removing all views first is required, because adding a view that still has a parent
        // throws IllegalStateException.
        food_sc_sp_select_layout_2.removeAllViews();

        lt_sp_splx_layout_2.setVisibility(View.VISIBLE);
        lt_sp_bhsc_layout.setVisibility(View.GONE);
        lt_sp_shangplx_layout_2.setVisibility(View.GONE);
        food_sc_shangp_record_layout.setVisibility(View.GONE);
        food_sc_sp_bhsqc_type.setChecked(false);

        if (spTypeEntity.getData().get(which).getDname().contains("国产")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
            isNCPFood=false;
        } else if (spTypeEntity.getData().get(which).getDname().contains("进口")) {
            // The checkbox section depends on the food class as well; with no class chosen yet it
            // stays hidden from the reset above.
            if (food_sc_sp_record_tv_type_2.getTag()!=null){
                if(food_sc_sp_record_tv_type_2.getTag().equals("0101")||food_sc_sp_record_tv_type_2.getTag().equals("0201")){
                    lt_sp_bhsc_layout.setVisibility(View.VISIBLE);
                }else{
                    lt_sp_bhsc_layout.setVisibility(View.GONE);
                    food_sc_shangp_record_layout.setVisibility(View.GONE);
                    lt_sp_shangplx_layout_2.setVisibility(View.GONE);
                }
            }
            isNCPFood=false;
        } else if (spTypeEntity.getData().get(which).getDname().contains("散装")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
            isNCPFood=false;
        } else if (spTypeEntity.getData().get(which).getDname().contains("农产品")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_sp_select_layout_2.addView(picView3);
            food_sc_sp_select_layout_2.addView(picView4);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_5));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_6));
            food_sc_common_pic_upload_layout_title_3.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_7));
            food_sc_common_pic_upload_layout_title_4.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_8));
            isNCPFood=true;
        } else if (spTypeEntity.getData().get(which).getDname().contains("保健品")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_9));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_10));
            isNCPFood=false;
        }else{
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
            isNCPFood=false;
        }
        if(isNCPFood){
            ycl_scqy_tv_xing.setVisibility(View.GONE);
        }else{
            ycl_scqy_tv_xing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the food-class dialog. A pick also recomputes the imported-food checkbox section, so
     * the section comes out the same whichever of type and class is picked first.
     */
    private void bindShiPXType() {
        String[] type = new String[spXTypeEntity.getData().size()];
        for (int i = 0; i < spXTypeEntity.getData().size(); i++) {
            type[i] = spXTypeEntity.getData().get(i).getDname();
        }
        spXTypeDialog = new AlertDialog.Builder(this);
        spXTypeDialog.setSingleChoiceItems(type, spXTypeDialogPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                spXTypeDialogPosition = which;
                food_sc_sp_record_tv_type_2.setText(spXTypeEntity.getData().get(which).getDname());
                food_sc_sp_record_tv_type_2.setTag(spXTypeEntity.getData().get(which).getDvalue());
                if(food_sc_sp_record_tv_type.getText().toString().contains("进口")){
                    if(spXTypeEntity.getData().get(which).getDvalue().equals("0101")||spXTypeEntity.getData().get(which).getDvalue().equals("0201")){
                        lt_sp_bhsc_layout.setVisibility(View.VISIBLE);
                    }else{
                        lt_sp_bhsc_layout.setVisibility(View.GONE);
                        food_sc_shangp_record_layout.setVisibility(View.GONE);
                        lt_sp_shangplx_layout_2.setVisibility(View.GONE);
                    }
                }
                dialog.cancel();
            }
        });
    }

    /**
     * Builds the top-level product-type dialog; each pick requests the matching second level,
     * whose response rebuilds shangpXTypeDialog.
     */
    private void bindShangPType() {
        String[] type = new String[shangpTypeEntity.getData().size()];
        for (int i = 0; i < shangpTypeEntity.getData().size(); i++) {
            type[i] = shangpTypeEntity.getData().get(i).getDname();
        }
        shangpTypeDialog = new AlertDialog.Builder(this);
        shangpTypeDialog.setSingleChoiceItems(type, shangpTypeDialogPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                shangpTypeDialogPosition = which;
                food_sc_shangp_record_tv_type.setText(shangpTypeEntity.getData().get(which).getDname());
                food_sc_shangp_record_tv_type.setTag(shangpTypeEntity.getData().get(which).getDvalue());
                getShangPType("product_type",shangpTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
    }

    /**
     * Builds the second-level product-type dialog from the latest shangpXTypeEntity; a pick only
     * stores its name and dvalue.
     */
    private void bindSecondSPType() {
        String[] type = new String[shangpXTypeEntity.getData().size()];
        for (int i = 0; i < shangpXTypeEntity.getData().size(); i++) {
            type[i] = shangpXTypeEntity.getData().get(i).getDname();
        }
        shangpXTypeDialog = new AlertDialog.Builder(this);
        shangpXTypeDialog.setSingleChoiceItems(type, shangpXTypeDialogPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                shangpXTypeDialogPosition = which;
                food_sc_shangp_record_tv_type_2.setText(shangpXTypeEntity.getData().get(which).getDname());
                food_sc_shangp_record_tv_type_2.setTag(shangpXTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
    }


    /**
     * Inflates one shared upload layout four times and tags each date and image view "1"–"4". The
     * shared listeners parse that tag into choseTag to learn which slot was tapped.
     */
    private void createPicView() {
        picView1 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView2 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView3 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView4 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);

        food_sc_scs_sp_img_pic_1 = (ImageView) picView1.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_2 = (ImageView) picView2.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_3 = (ImageView) picView3.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_4 = (ImageView) picView4.findViewById(R.id.food_sc_common_pic_upload_img_picchose);

        food_sc_scs_sp_tv_time_1 = (TextView) picView1.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_2 = (TextView) picView2.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_3 = (TextView) picView3.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_4 = (TextView) picView4.findViewById(R.id.food_sc_scs_record_edt_time);

        food_sc_common_pic_upload_layout_title_1 = (TextView) picView1.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_2 = (TextView) picView2.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_3 = (TextView) picView3.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_4 = (TextView) picView4.findViewById(R.id.food_sc_common_pic_upload_layout_title);

        food_sc_scs_sp_tv_time_1.setTag("1");
        food_sc_scs_sp_tv_time_2.setTag("2");
        food_sc_scs_sp_tv_time_3.setTag("3");
        food_sc_scs_sp_tv_time_4.setTag("4");

        food_sc_scs_sp_tv_time_1.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_tv_time_2.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_tv_time_3.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_tv_time_4.setOnClickListener(showTimeClickListener);

        food_sc_scs_sp_img_pic_1.setTag("1");
        food_sc_scs_sp_img_pic_2.setTag("2");
        food_sc_scs_sp_img_pic_3.setTag("3");
        food_sc_scs_sp_img_pic_4.setTag("4");

        food_sc_scs_sp_img_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_3.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_4.setOnClickListener(choserImgClickListener);

    }


    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * Writes the picked date as yyyy-MM-dd into the slot chosen when the date view was tapped.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 1) {
                food_sc_scs_sp_tv_time_1.setText(time);
            } else if (choseTag == 2) {
                food_sc_scs_sp_tv_time_2.setText(time);
            } else if (choseTag == 3) {
                food_sc_scs_sp_tv_time_3.setText(time);
            } else {
                food_sc_scs_sp_tv_time_4.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spTypeDialog != null) {
                spTypeDialog.show();
            }
        }
    };

    private View.OnClickListener showSPXTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spXTypeDialog != null) {
                spXTypeDialog.show();
            }
        }
    };

    private View.OnClickListener showShangPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shangpTypeDialog != null) {
                shangpTypeDialog.show();
            }
        }
    };

    private View.OnClickListener showShangPXTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shangpXTypeDialog != null) {
                shangpXTypeDialog.show();
            }
        }
    };


    /**
     * Records the slot before the picker opens; dateSelectClickListener reads it once the user
     * confirms.
     */
    private View.OnClickListener showTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            datePickerDialog.show();
        }
    };

    /**
     * Records the slot before opening the gallery; addPicView reads it when the selection comes
     * back.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            choseItemsByPic();
        }
    };

    /**
     * Enter with fewer than 2 characters shows a toast; otherwise it only hides the keyboard.
     * Returning false lets the EditText handle the key as well.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == event.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(LT_SPRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
            return false;
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The camera permission is requested through the base class; once granted,
            // CaptureActivity opens with from=LT_SP, and a denial does nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(LT_SPRecordActivity.this, CaptureActivity.class);
                    intent.putExtra("from", "LT_SP");
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        }
    };

    private View.OnClickListener checkValidListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isValidBarcode();
        }
    };

    /**
     * Set before a page request and cleared in addListData's success and error callbacks, so only
     * one load-more request runs at a time.
     */
    private boolean isLoadMore=false;
    /**
     * Loads the next page only when scrolling stops with the last item fully visible and the last
     * scroll moving down. With 10 items, position 9 must be completely visible and dy must have
     * been positive.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == recyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Lets the pull gesture start only when the list cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * Tapping the failure panel hides it and reloads the first page.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created on the main thread, so getSCSListData runs there when setOnRefresh's message
     * arrives.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    getSCSListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs addListData on the main thread for messages posted by onLoadMore.
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };

    private CodeReceiver codeReceiver;

    /**
     * One-based page number: getSCSListData resets it to 1, addListData advances it before each
     * request and steps back on error.
     */
    private int page = 1;

    /**
     * The index refers to SCSListEntity's list; the chosen producer's id is used to fetch its
     * licences.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            getSCSData(SCSListEntity.getListObject().get(index).getId()+"");
        }
    };

    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 must match the check in onActivityResult; the camera is offered inside the
     * chooser.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * One shared dialog serves uploads, submission and producer detail; each caller sets its own
     * message before showing it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Uploads one file to the slot given by type (1–3, anything else is slot 4) and stores the
     * server path returned in msg. A network error or parse exception leaves the slot's previous
     * path in place.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url",url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload",new File(path));
        x.http().post(params, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                progressDialog.cancel();
                try {
                    final ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A null parse result or msg clears the slot's path and says so.
                    if(imageUploadEntity!=null && imageUploadEntity.getMsg()!=null){
                        if(type==1){
                            picPath1=imageUploadEntity.getMsg();
                        }else if(type==2){
                            picPath2=imageUploadEntity.getMsg();
                        }else if(type==3){
                            picPath3=imageUploadEntity.getMsg();
                        }else{
                            picPath4=imageUploadEntity.getMsg();
                        }
                    }else{
                        if(type==1){
                            picPath1="";
                        }else if(type==2){
                            picPath2="";
                        }else if(type==3){
                            picPath3="";
                        }else{
                            picPath4="";
                        }
                        Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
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

    /**
     * Shows the local file at once through its file URI, then uploads it. If several images come
     * back together they all go to the same slot, and the upload that finishes last sets its path.
     */
    private void addPicView(String path) {
        if (choseTag == 1) {
            x.image().bind(food_sc_scs_sp_img_pic_1, new File(path).toURI().toString());
            uploadPic(1,path);
        } else if (choseTag == 2) {
            x.image().bind(food_sc_scs_sp_img_pic_2, new File(path).toURI().toString());
            uploadPic(2,path);
        } else if (choseTag == 3) {
            x.image().bind(food_sc_scs_sp_img_pic_3, new File(path).toURI().toString());
            uploadPic(3,path);
        }else{
            x.image().bind(food_sc_scs_sp_img_pic_4, new File(path).toURI().toString());
            uploadPic(4,path);
        }
    }

    /**
     * Each selected image is downscaled with a 480 by 800 bound and saved under FILERESOURCES. The
     * file name is a yyyyMMddHHmmss stamp plus the loop index, so two images saved in the same
     * second end in 0 and 1 and stay distinct.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<>();
                for (int i = 0; i < path.size(); i++) {
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
                    String fileName = s.format(new Date()) + i + ".jpg";
                    int width = 480;
                    int height = 800;
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    ImageUtil.savaImage(this, photo, strImgPath + fileName);
                    small.add(strImgPath + fileName);
                }
                if(small.size()>0){
                    for(int i=0;i<small.size();i++){
                        addPicView(small.get(i));
                    }
                }
            }
        }
    }

    /**
     * Registers the scan receiver; onDestroy unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode.lt_sp");
        registerReceiver(codeReceiver, intentFilter);
    }

    /**
     * Puts a scanned code into the barcode field, and on EVN 6 also looks the product up
     * immediately.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode.lt_sp")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
                if(SystemConfig.EVN == 6){
                    getSPDetailData(code);
                }
            }
        }
    }

    /**
     * Returns true, meaning the form is blocked, when the text is longer than length. A
     * 65-character name against a limit of 64 shows a toast and returns true; 64 characters pass.
     */
    private boolean lengthLimit(EditText edittext,String tip,int length) {
        boolean flag = false;
        if (edittext.getText().toString().length()>length) {
            Toast.makeText(LT_SPRecordActivity.this, tip+"长度不能超过"+length+"字符", Toast.LENGTH_SHORT).show();
            flag=true;
        }
        return flag;
    }

    /**
     * Returns true when slot 1 is incomplete, checking the number, then the date, then the
     * uploaded path, and shows a toast for the first one missing.
     */
    private boolean isEmptyCard1(EditText edittext,String tip) {
        boolean flag = true;
        if (edittext.getText().toString().length()==0) {
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"证照号", Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_sp_tv_time_1.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"有效日期", Toast.LENGTH_SHORT).show();
        }else if(picPath1.length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请上传"+tip, Toast.LENGTH_SHORT).show();
        }else{
            flag=false;
        }
        return flag;
    }

    /**
     * Same check as isEmptyCard1, applied to slot 2's date and upload path.
     */
    private boolean isEmptyCard2(EditText edittext,String tip) {
        boolean flag = true;
        if (edittext.getText().toString().length()==0) {
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"证照号", Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_sp_tv_time_2.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"有效日期", Toast.LENGTH_SHORT).show();
        }else if(picPath2.length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请上传"+tip, Toast.LENGTH_SHORT).show();
        }else{
            flag=false;
        }
        return flag;
    }

    /**
     * Same check as isEmptyCard1, applied to slot 3's date and upload path.
     */
    private boolean isEmptyCard3(EditText edittext,String tip) {
        boolean flag = true;
        if (edittext.getText().toString().length()==0) {
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"证照号", Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_sp_tv_time_3.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"有效日期", Toast.LENGTH_SHORT).show();
        }else if(picPath3.length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请上传"+tip, Toast.LENGTH_SHORT).show();
        }else{
            flag=false;
        }
        return flag;
    }

    /**
     * Same check as isEmptyCard1, applied to slot 4's date and upload path.
     */
    private boolean isEmptyCard4(EditText edittext,String tip) {
        boolean flag = true;
        if (edittext.getText().toString().length()==0) {
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"证照号", Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_sp_tv_time_4.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请输入"+tip+"有效日期", Toast.LENGTH_SHORT).show();
        }else if(picPath4.length()==0){
            Toast.makeText(LT_SPRecordActivity.this, "请上传"+tip, Toast.LENGTH_SHORT).show();
        }else{
            flag=false;
        }
        return flag;
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing one toast. The order is
     * the required text fields, the type, the unit, the barcode and licence rules per EVN, and
     * then the length limits. Only after all of these pass does it build and post the request.
     */
    private void addData(){
        if(food_sc_scs_record_edt_1.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this,"请输入商品名称",Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_record_edt_2.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this,"请输入规格",Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_record_edt_4.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this,"请输入保质期",Toast.LENGTH_SHORT).show();
        }else if(food_sc_scs_record_edt_5.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this,"请输入品牌",Toast.LENGTH_SHORT).show();
        }
        else if(food_sc_scs_record_edt_10.getText().toString().length()==0){
            Toast.makeText(LT_SPRecordActivity.this,"请输入产地",Toast.LENGTH_SHORT).show();
        }
        else {
            EditText edittext1 = (EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid);
            EditText edittext2 = (EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid);
            EditText edittext3 = (EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid);
            EditText edittext4 = (EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid);

            // EVN 3, 4 or 5 requires a top-level product type; other EVN values require a food
            // type.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                if (food_sc_shangp_record_tv_type.getTag() == null) {
                    Toast.makeText(LT_SPRecordActivity.this, "请选择商品类型", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (food_sc_sp_record_tv_type.getTag() == null) {
                Toast.makeText(LT_SPRecordActivity.this, "请选择食品类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_scs_record_edt_3.getTag() == null) {
                Toast.makeText(LT_SPRecordActivity.this, "请选择单位", Toast.LENGTH_SHORT).show();
                return;
            }
            // Empty when no food type was chosen, which happens only on the EVN 3, 4 or 5 path.
            String tag = food_sc_sp_record_tv_type.getTag() != null ? food_sc_sp_record_tv_type.getTag().toString() : "";

            if(SystemConfig.EVN == 0||SystemConfig.EVN == 2||SystemConfig.EVN==1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                if (food_sc_scs_record_edt_code.getText().toString().length() == 0) {
                    Toast.makeText(LT_SPRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
                    // Type "1", "3" or "6" requires slots 1 and 2, and type "2" requires slot 1
                    // except on EVN 6. The || short-circuits, so a missing slot 1 stops before
                    // slot 2 is checked and only one toast appears.
                    return;
                } else if (((tag.equals("1")
                        || tag.equals("3")
                        || tag.equals("6"))
                        && (isEmptyCard1(edittext1, "营业执照") || isEmptyCard2(edittext2, "生产许可证")))
                        ||(SystemConfig.EVN != 6 && tag.equals("2") && isEmptyCard1(edittext1, "进口商品海关证明"))) {
                    return;
                }else if(!tag.equals("4")&&food_sc_scs_record_edt_9.getText().toString().length() == 0){
                    if(SystemConfig.EVN==3||SystemConfig.EVN==4||SystemConfig.EVN==5) {
                        Toast.makeText(LT_SPRecordActivity.this, "请选择首站供货商", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(LT_SPRecordActivity.this, "请选择生厂商", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }else if(tag.equals("5")&&(isEmptyCard1(edittext1, "保健食品批准证书")||isEmptyCard2(edittext2, "产品检验合格证")) ){
                    return;
                }
            }

            // Limits: name 64 characters; barcode, spec, shelf life, brand and every certificate
            // number 50; each price 100; origin 200.
            if (lengthLimit(food_sc_scs_record_edt_1, "商品名称", 64)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_code, "条形码", 50)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_2, "规格", 50)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_4, "保质期", 50)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_5, "品牌", 50)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_7, "批发价", 100)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_8, "零售价", 100)) {
                return;
            }
            if (lengthLimit(food_sc_scs_record_edt_10, "产地", 200)) {
                return;
            }
            if (lengthLimit(edittext1, "证照号", 50)) {
                return;
            }
            if (lengthLimit(edittext2, "证照号", 50)) {
                return;
            }
            if (lengthLimit(edittext3, "证照号", 50)) {
                return;
            }
            if (lengthLimit(edittext4, "证照号", 50)) {
                return;
            }

            String url = SystemConfig.URL.GetSaveCefoodinfo;
            org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
            if(SystemConfig.EVN==3||SystemConfig.EVN==4||SystemConfig.EVN==5) {
                params.addBodyParameter("plateform", "nx");
            }
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            // The edit screen (LT_SPRecordUpdateActivity) opens this form with the product's "id";
            // sending it back makes the save update that product.
            if (id != null) {
                params.addBodyParameter("id", id);
            }
            // The checks above guarantee a non-null type tag on the branch that reads it.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN==5) {
                params.addBodyParameter("foodtype", "2");
            } else {
                params.addBodyParameter("foodtype", food_sc_sp_record_tv_type.getTag().toString());
            }
            if(food_sc_sp_bhsqc_type.isChecked()){
                params.addBodyParameter("ncovtype","1");
            }else{
                params.addBodyParameter("ncovtype","0");
            }
            // On EVN 3, 4 or 5, spfwdl and spfwzl come from the two product-type levels. Elsewhere
            // spfwdl comes from the food class and spfwzl and spfwxl from the product types. Any
            // unset tag is sent as "".
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN==5) {
                params.addBodyParameter("spfwdl", food_sc_shangp_record_tv_type.getTag().toString());
                if(food_sc_shangp_record_tv_type_2.getTag()!=null) {
                    params.addBodyParameter("spfwzl", food_sc_shangp_record_tv_type_2.getTag().toString());
                }else{
                    params.addBodyParameter("spfwzl", "");
                }
            } else {
                if (food_sc_sp_record_tv_type_2.getTag() != null) {
                    params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type_2.getTag().toString());
                }else{
                    params.addBodyParameter("spfwdl", "");
                }
                if (food_sc_shangp_record_tv_type.getTag() != null) {
                    params.addBodyParameter("spfwzl", food_sc_shangp_record_tv_type.getTag().toString());
                }else{
                    params.addBodyParameter("spfwzl", "");
                }
                if (food_sc_shangp_record_tv_type_2.getTag() != null) {
                    params.addBodyParameter("spfwxl", food_sc_shangp_record_tv_type_2.getTag().toString());
                }else{
                    params.addBodyParameter("spfwxl", "");
                }
            }
            params.addBodyParameter("mdsename", food_sc_scs_record_edt_1.getText().toString());
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN==5) {
                params.addBodyParameter("barcode", food_sc_food_edt_code.getText().toString());
            } else {
                params.addBodyParameter("barcode", food_sc_scs_record_edt_code.getText().toString());
            }
            params.addBodyParameter("typespf", food_sc_scs_record_edt_2.getText().toString());
            // Non-null here, because a missing unit tag returned earlier.
            params.addBodyParameter("unit", food_sc_scs_record_edt_3.getTag().toString());
            params.addBodyParameter("savedate", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("brand", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("wholesaleprice", food_sc_scs_record_edt_7.getText().toString());
            params.addBodyParameter("retailprice", food_sc_scs_record_edt_8.getText().toString());
            params.addBodyParameter("proadd", food_sc_scs_record_edt_10.getText().toString());
            // proenter is added before the tag is read; if the tag is null, toString throws, so
            // proenter is sent and proenterid is left out.
            try {
                params.addBodyParameter("proenter", food_sc_scs_record_edt_9.getText().toString());
                params.addBodyParameter("proenterid", food_sc_scs_record_edt_9.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Slot 1 maps to the bus* fields, slot 2 to lic*, slot 3 to ogc* and slot 4 to geo*.
            // Slots not shown for the chosen type still send their empty values.
            params.addBodyParameter("buslicno", ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_sp_tv_time_1.getText().toString());
            params.addBodyParameter("buspicpath", picPath1);
            params.addBodyParameter("liclicno", ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_scs_sp_tv_time_2.getText().toString());
            params.addBodyParameter("licpicpath", picPath2);
            params.addBodyParameter("ogclicno", ((EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("ogclicexpiry", food_sc_scs_sp_tv_time_3.getText().toString());
            params.addBodyParameter("ogcpicpath", picPath3);
            params.addBodyParameter("geolicno", ((EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("geolicexpiry", food_sc_scs_sp_tv_time_4.getText().toString());
            params.addBodyParameter("geopicpath", picPath4);

            LogUtil.e("url", url);
            LogUtil.e("param", params.toString());
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", "addData"+result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // The server message is shown in both cases, but the screen closes only
                        // when the flag is true.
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
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Requires both product-type levels by their displayed text, then GETs a code for the second
     * level's dvalue. The result fills the product-code field that addData sends as the barcode on
     * EVN 3, 4 or 5.
     */
    private void getFoodCode() {
        if (StringTool.isEmpty(food_sc_shangp_record_tv_type.getText().toString())) {
            Toast.makeText(LT_SPRecordActivity.this, "请选择商品类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTool.isEmpty(food_sc_shangp_record_tv_type_2.getText().toString())) {
            Toast.makeText(LT_SPRecordActivity.this, "请选择商品小型", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.getFoodBm;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("cktype", "2");
        params.addBodyParameter("dvalue", food_sc_shangp_record_tv_type_2.getTag().toString());

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "生成商品编码:"+result);
                try {
                    FoodIdBean entity = JSONHelper.getObject(result, FoodIdBean.class);
                    food_sc_food_edt_code.setText(entity.getData());
                } catch (Exception e) {
                    Toast.makeText(LT_SPRecordActivity.this.getApplicationContext(), "获取编码失败", Toast.LENGTH_SHORT).show();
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
     * Sends the typed barcode for checking and shows only the server's message; no field is
     * changed.
     */
    private void isValidBarcode() {
        if (food_sc_scs_record_edt_code.getText().toString().length() == 0) {
            Toast.makeText(LT_SPRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.checkBarcode;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("barcode", food_sc_scs_record_edt_code.getText().toString());
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    BaseEntity entity = JSONHelper.getObject(result,BaseEntity.class);
                    Toast.makeText(LT_SPRecordActivity.this.getApplicationContext(),entity.getErrMessage(),Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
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
     * An empty dvalue requests the top level and binds its dialog; any other value requests that
     * type's children and rebuilds the second-level dialog. Unlike the other calls, userkey goes
     * in the Authorization header.
     */
    private void getShangPType(String type,String dvalue){
        String url = SystemConfig.URL.getShangpDictInfo;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        if(!dvalue.equals("")) {
            params.addBodyParameter("dvalue", dvalue);
        }
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "获取商品类别"+dvalue);
                LogUtil.e("json", "获取商品类别"+result);
                try {
                    if(dvalue.equals("")) {
                        shangpTypeEntity = JSONHelper.getObject(result,LT_SPTypeEntity.class);
                        bindShangPType();
                    }else{
                        shangpXTypeEntity = JSONHelper.getObject(result,LT_SPTypeEntity.class);
                        bindSecondSPType();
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

    /**
     * The same callback handles two dictionaries, and the requested dtype decides which entity is
     * filled and which dialog is built.
     */
    private void getSPTyleData(final String type) {
        String url = SystemConfig.URL.getDictInfo;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "获取食品类型"+result);
                try {
                    if(type.equals("CE_PRODUCTTYPE")) {
                        spTypeEntity = JSONHelper.getObject(result,LT_SPTypeEntity.class);
                        bindSPType();
                    }else if(type.equals("SS_FOODCLASS")){
                        spXTypeEntity = JSONHelper.getObject(result,LT_SPTypeEntity.class);
                        bindShiPXType();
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

    /**
     * Loads the SP_UNIT dictionary and binds the unit dialog with its first entry preselected.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "getUnitData"+result);
                try {
                    spUnitEntity = JSONHelper.getObject(result,C_SPUnitEntity.class);
                    bindUnitView();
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
     * Waits 100 ms, then sends message 1 so that handlerRefresh reloads the first page.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * Waits 100 ms, then sends message 1 so that handlerLoadMore fetches the next page.
     */
    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * Requests page 1 with 10 rows and replaces the whole producer list; onFinished stops the
     * pull-to-refresh header whether the request succeeds or fails.
     */
    private void getSCSListData() {
        page=1;
        String url = SystemConfig.URL.GetCeEnterinfo;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "生产商列表："+result);
                SCSListEntity = JSONHelper.getObject(result,LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SPRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * Advances page before requesting, then appends the new items to the list the adapter already
     * holds and notifies it. An empty page only shows a toast; page steps back only in the catch
     * or on a network error.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.GetCeEnterinfo;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_SPRecordActivity.this, LT_SPRecordActivity.this)) {
                }
                return false;    //返回true的时候缓存加载进来，false只访问网络
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "addListData："+result);
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_SPRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_SPRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                adapter.notifyDataSetChanged();
                isLoadMore=false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_SPRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore=false;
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
     * Fetches the chosen producer's licences and copies them into the upload slots unless the food
     * type is agricultural.
     */
    private void getSCSData(String scsid) {
        String url = SystemConfig.URL.getCeEnterlDetial;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", scsid);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "生产商详情"+result);
                progressDialog.cancel();
                try {
                    scsRecordEntity = JSONHelper.getObject(result,LT_SCSRecordEntity.class);
                    if(!isNCPFood) {
                        bindSCSView();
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

    /**
     * Licence type "1" fills slot 2 and type "5" fills slot 1, setting number, expiry, preview and
     * path; every other type is skipped. The path is passed through StringTool.updatePicPath
     * before it is stored for submission, while the preview loads the raw path.
     */
    private void bindSCSView(){
        for(int i=0;i<scsRecordEntity.getData().size();i++){
            if(scsRecordEntity.getData().get(i).getLictype().equals("1")){
                picPath2=StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_2,scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_2.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText)picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
            }else if(scsRecordEntity.getData().get(i).getLictype().equals("2")){
                continue;
            }else if(scsRecordEntity.getData().get(i).getLictype().equals("3")){
                continue;
            }else if(scsRecordEntity.getData().get(i).getLictype().equals("4")){
                continue;
            }else if(scsRecordEntity.getData().get(i).getLictype().equals("5")){
                picPath1=StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_1,scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_1.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText)picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
            }else if(scsRecordEntity.getData().get(i).getLictype().equals("6")){
                continue;
            }else if(scsRecordEntity.getData().get(i).getLictype().equals("7")){
                continue;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // catching it lets super.onDestroy still run.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * An empty barcode shows a toast without any request. Otherwise the form is filled when the
     * response has the flag set and a listObject. In every other case, including parse and network
     * failures, a dialog is shown.
     */
    private void getSPDetailData(String barcode) {
        if(StringUtils.isEmpty(barcode)){
            Toast.makeText(this,"请输入条形码",Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftInput(this);
        String url = SystemConfig.URL.GetCeFoodDataInfo;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode",barcode);
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spInfoEntity = JSONHelper.getObject(result,SPInfoEntity.class);
                    if(spInfoEntity.isTerminalExistFlag()&&spInfoEntity.getListObject()!=null){
                        bindJson();
                    }else{
                        showCustomDialog(LT_SPRecordActivity.this,spInfoEntity.getErrMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    showCustomDialog(LT_SPRecordActivity.this,"查询失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                showCustomDialog(LT_SPRecordActivity.this,"查询失败！");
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
     * Copies only the name, spec and producer text; the producer field's tag, sent as proenterid,
     * keeps whatever it held before.
     */
    private void bindJson() {
        food_sc_scs_record_edt_1.setText(spInfoEntity.getListObject().getMdsename());
        food_sc_scs_record_edt_2.setText(spInfoEntity.getListObject().getTypespf());
        food_sc_scs_record_edt_9.setText(spInfoEntity.getListObject().getProenter());
    }

    /**
     * Requires both product-type levels and a custom code of exactly three characters, so "12" and
     * "1234" both fail. The server's listObject then replaces the typed code, and a null
     * listObject is reported as a code that already exists.
     */
    private void getNoBarcode(){
        if(food_sc_shangp_record_tv_type.getText().length()==0){
            showCustomDialog(LT_SPRecordActivity.this,"请选择商品类型！");
        }else if(food_sc_shangp_record_tv_type_2.getText().length()==0){
            showCustomDialog(LT_SPRecordActivity.this,"请选择商品子类类型！");
        }else if(food_sc_scs_record_edt_code.getText().length()==0){
            showCustomDialog(LT_SPRecordActivity.this,"请输入三位数的自定义编码！");
        }else if(food_sc_scs_record_edt_code.getText().length()!=3){
            showCustomDialog(LT_SPRecordActivity.this,"请输入三位数的自定义编码！");
        }else {
            hideSoftInput(this);
            String url = SystemConfig.URL.GET_NO_BARCODE;
            org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("spfwdl", food_sc_shangp_record_tv_type.getTag().toString());
            params.addBodyParameter("mycode", food_sc_scs_record_edt_code.getText().toString());
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        NoBarcodeEntity noBarcodeEntity = JSONHelper.getObject(result, NoBarcodeEntity.class);
                        if (noBarcodeEntity != null&&noBarcodeEntity.getListObject()!=null) {
                            food_sc_scs_record_edt_code.setText(noBarcodeEntity.getListObject());
                        }else{
                            showCustomDialog(LT_SPRecordActivity.this,"自定义编码已经存在,请重新输入");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                        showCustomDialog(LT_SPRecordActivity.this, "查询失败！");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    showCustomDialog(LT_SPRecordActivity.this,"查询失败了！");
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

}
