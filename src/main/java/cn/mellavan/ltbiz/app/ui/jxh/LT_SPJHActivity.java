/*
 * Records a goods purchase with its certificates, either as a new entry or, when the launching
 * intent sets isAdd to false, as a loaded record with its main fields disabled. Adding starts with
 * a barcode lookup that fills the product fields and picks one of three certificate layouts by
 * food type. The user then enters the rest and uploads pictures, and addData validates and posts
 * the form built by getParams_2. Each certificate group keeps a display list and an index-aligned
 * list of server paths. The shared imgTag and choseTag fields route picker and date results, so
 * each is set before its dialog opens.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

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
import android.text.TextUtils;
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

import cn.mellavan.bright_kitchen.Activity.SalesAddActivity;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.tools.EntersListActivity;
import cn.mellavan.common.util.CheckString;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPJHUpdateEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ZJBGCheckEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.ltbiz.app.ui.info.JyjyCodeListEntity;
import cn.mellavan.ltbiz.app.ui.info.ReportInfoEntity;
import cn.mellavan.ningxia.bean.FillInSpDetialBean;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.text.ParseException;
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
 *     上传进货证照
 */
@SuppressLint("NonConstantResourceId")
public class LT_SPJHActivity extends CustomActivity {

    /**
     * Shown only when the looked-up product has food type 2, and hidden for type 9 and every other
     * type, together with layout_foodtype_check_2. bindProductData is the only place in this class
     * that changes the visibility of either row.
     */
    @ViewInject(R.id.layout_foodtype_check)
    private LinearLayout layout_foodtype_check;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * initView makes both cold storage rows visible only when SystemConfig.EVN is 6, and only then
     * wires the chooser button and the self-owned check box. getParams_2 also sends the cold
     * storage fields only under that setting.
     */
    @ViewInject(R.id.jh_crlk_layout)
    private LinearLayout jh_crlk_layout;
    @ViewInject(R.id.jh_crlk_layout2)
    private LinearLayout jh_crlk_layout2;
    @ViewInject(R.id.tv_btn_cold)
    private TextView tv_btn_cold;
    /**
     * Marks the cold storage as the user's own. Its listener exists only when EVN is 6: checking
     * sets selfhave to "on", coldstoreid to the user id and food_sc_edt_12 to the user's name with
     * the registration number as tag, and unchecking clears all four.
     */
    @ViewInject(R.id.cb_check)
    private CheckBox checkBox;

    /**
     * Made visible and wired only in view mode, where the query button is hidden instead.
     */
    @ViewInject(R.id.food_sc_btn_sales)
    MaterialRippleLayout food_sc_btn_sales;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Barcode field, typed by hand or filled by CodeReceiver from a scan broadcast. The product
     * lookup and the code and report queries all send its current text, so editing it after a
     * lookup changes what later queries ask for.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    /**
     * Purchase date, posted as regdate. It opens its own DateUtil picker rather than the shared
     * dialog, and checkParams both requires it and rejects a production date later than it.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    /**
     * Production date, posted under the lotnumber key. Both getCheckProductData and checkParams
     * require it, although the lookup itself posts only the barcode.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    /**
     * Unit: the text shows the dictionary name while the tag holds the dictionary value, and
     * getParams_2 posts the tag, so every writer in this class sets text and tag together.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    /**
     * Supplier: the text is the enterprise name and the tag its registration number, posted as
     * supplyenter and supplyregno. It is filled from the list overlay, from the EntersListActivity
     * result or from the loaded record.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    /**
     * Cold storage name with its registration number as tag; written by the chooser result, by the
     * self-owned check box and by bindView.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private EditText food_sc_edt_12;
    @ViewInject(R.id.bgd_tv)
    private TextView bgd_tv;
    @ViewInject(R.id.jh_bgd_tv)
    private TextView jh_bgd_tv;
    @ViewInject(R.id.jh_hsjc_tv)
    private TextView jh_hsjc_tv;
    @ViewInject(R.id.jh_hsjcbh_tv)
    private TextView jh_hsjcbh_tv;

    /**
     * Date field of the nucleic-acid group. For meat food the same field holds the pork quality
     * certificate date, because checkZhengzhao and getParams_2 reuse the ncov fields for that
     * certificate.
     */
    @ViewInject(R.id.food_sc_rq_hsjc)
    private TextView food_sc_rq_hsjc;
    @ViewInject(R.id.food_lt_rq_jyjy)
    private TextView food_lt_rq_jyjy;
    @ViewInject(R.id.food_lt_rq_bgd)
    private TextView food_lt_rq_bgd;

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.food_cy_ybz_pic_layout)
    private LinearLayout food_cy_ybz_pic_layout;
    @ViewInject(R.id.food_cy_hsjc_pic_layout)
    private LinearLayout food_cy_hsjc_pic_layout;
    @ViewInject(R.id.food_lt_jyjy_layout)

    // 检疫检验证明
    private LinearLayout food_lt_jyjy_layout;
    /**
     * For meat food bindProductData relabels this group as the animal quarantine certificate, and
     * its number and date are still posted as busno and busexpiry.
     */
    @ViewInject(R.id.food_lt_bgd_layout)
    // 报关单
    private LinearLayout food_lt_bgd_layout;
    @ViewInject(R.id.food_lt_xdjl_layout)
    private LinearLayout food_lt_xdjl_layout;

    /**
     * Grid for the ordinary qualification pictures; its adapter is the one built without the isAdd
     * argument.
     */
    @ViewInject(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;

    @ViewInject(R.id.zj_jyjy_rv)
    RecyclerView zj_jyjy_rv;

    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;

    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;

    @ViewInject(R.id.food_lt_edt_jyjy)
    private EditText food_lt_edt_jyjy;

    @ViewInject(R.id.food_lt_edt_bgd)
    private EditText food_lt_edt_bgd;

    @ViewInject(R.id.zj_hsjc_rv)
    RecyclerView zj_hsjc_rv;

    @ViewInject(R.id.zj_bgd_rv)
    RecyclerView zj_bgd_rv;


    @ViewInject(R.id.food_sc_edt_lcld)
    private TextView food_sc_edt_lcld;

    /**
     * Advance-report number. For cold import food it is locked and set from orderCodes, and
     * picking a value fetches the whole report through getReportByCode; for every other food type
     * it is a free text field.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_2_code)
    private EditText food_lt_edt_xdjl_2_code;

    @ViewInject(R.id.food_lt_edt_xdjl_2_code_btn)
    private TextView food_lt_edt_xdjl_2_code_btn;

    /**
     * Visible only for cold import food. It opens the code list filled by getJyjyCode, and a pick
     * there triggers getOrderNoCode.
     */
    @ViewInject(R.id.food_lt_edt_jyjy_btn)
    private TextView food_lt_edt_jyjy_btn;

    /**
     * Nucleic-acid report number, or the pork quality certificate number for meat; isLengthOk
     * limits it to 4 to 32 characters in both cases.
     */
    @ViewInject(R.id.food_sc_edt_hsjc)
    private EditText food_sc_edt_hsjc;

    @ViewInject(R.id.food_hsjc_img)
    private ImageView food_hsjc_img;
    /**
     * Cold-chain box. While adding, its checked state alone decides isColdFood, so it controls
     * whether nucleic-acid and disinfection data are validated and posted.
     */
    @ViewInject(R.id.jh_jk_check)
    private CheckBox jh_jk_check;
    @ViewInject(R.id.jh_jk_check_2)
    private CheckBox jh_jk_check_2;

    @ViewInject(R.id.layout_lcld)
    private LinearLayout layout_lcld;

    @ViewInject(R.id.layout_foodtype_check_2)
    private LinearLayout layout_foodtype_check_2;


    /**
     * Choices for the two pickers shown for cold import food: codes comes from getJyjyCode as
     * order numbers, orderCodes from getOrderNoCode as advance numbers once a code is picked. Each
     * stays null, and its button does nothing, until a response lists at least one item.
     */
    private String orderCodes[];
    private String codes[];

    private AlertDialog.Builder spUnitDialog;// 单位提示框

    private LT_SCSListEntity SCSListEntity;// 查询列表实体类
    private LT_SCSRecordEntity scsRecordEntity;
    private FillInSpDetialBean SPListEntity;// 商品列表实体类
    private LT_ZJBGCheckEntity lt_zjbgCheckEntity;// 证照验证实体类
    private C_SPUnitEntity spUnitEntity;
    /**
     * Record loaded in view mode. isImportFood, isMeatFood and isColdFood read it whenever isAdd
     * is false, so in that mode they depend on getSPJHData having succeeded first.
     */
    private LT_SPJHUpdateEntity spjhUpdateEntity;

    private LT_SPJH_GHSListAdapter adapter;

    private ImagePickerAdapter imagePickerAdapter; // 相册

    private ImagePickerAdapter hsjcImageAdapter; // 核酸检测报告图片
    private ImagePickerAdapter jyjyImageAdapter; // 检疫检验合格证明
    private ImagePickerAdapter bgdImageAdapter; // 报关单
    private ImagePickerAdapter xdjlImageAdapter; // 消毒证明图片

    /**
     * Display lists hold what each grid shows, local file paths or full URLs, while the matching
     * lists below hold server paths. initdelete removes the same index from both, so a group's two
     * lists must grow together and in the same order; a failed upload drops its display entry for
     * that reason.
     */
    private ArrayList<String> bspLists,hsjcList, jyjyList, bgdList, xdjlList; // 照片列表

    private ArrayList<String> success_image,hsjc_image, jyjy_image, bgd_image, xdjl_image;// 上传成功列表

    /**
     * Server path strings for a whole group; bindReportInfo sets the jyjy, bgd, hsjc and xdjl
     * ones. Whenever one is non-empty getParams_2 posts it in place of joining the group's upload
     * list, so pictures uploaded by hand into that group are not sent.
     */
    private String hsjcpicpath, jyjypicpath, buspicpath, bgdpicpath, xdjlpicpath;

    /**
     * Dictionary value to unit name, rebuilt by getUnitmap on each dictionary response.
     */
    HashMap<String, String> unitmap = new HashMap<String, String>();
    private Intent intent;
    /**
     * Record id from the launching intent. It selects the detail to load in view mode and is
     * posted for updates; if the extra is missing it is null, which makes getParams_2 use the save
     * endpoint.
     */
    private String id = "";

    private DatePickerDialog datePickerDialog;
    /**
     * Taken once in initView; the shared date dialog opens at this instant every time, whatever
     * the field already holds.
     */
    Calendar calendar;

    private CodeReceiver codeReceiver;//解析二维码接受广播类
    private ProgressDialog progressDialog; // 进度条

    /**
     * Food type of the last successful product lookup, posted as accounttype; it stays null until
     * such a lookup has run.
     */
    private String accouttype;
    /**
     * Cold storage choice posted by getParams_2. selfhave is "on" while the user's own storage is
     * checked, and coldstoreid comes from that check box, the chooser result or the loaded record;
     * an empty coldstoreid suppresses all four cold storage fields.
     */
    private String selfhave = "";
    private String coldstoreid = "";

    private int choseTag = 0;// 0进货日期 1合格证明有效期 2生产日期 3核酸检测日期 4入境日期 5进口日期
    private int imgTag = 1;// 1相册 2核酸检测 3检疫检验 4报关单 5消毒记录
    private String imgYYZZ = "";
    /**
     * True unless the intent sets isAdd to false. It selects add or view behaviour in initView, in
     * the three food-type helpers, in getParams_2's endpoint choice and in the quantity limit.
     */
    private boolean isAdd;
    private boolean isCheck = false;

    /**
     * The scan receiver is registered before the views are injected and is unregistered again in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_spjh_layout);
        codeIF();
        initView();
    }

    /**
     * Builds fresh server-path lists, reads the mode and id from the intent and wires every
     * listener. The unit dictionary and the first supplier page are requested at the end, and in
     * view mode the record detail as well; their responses may arrive in any order, which bindView
     * and bindUnitView both allow for when matching the unit.
     */
    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        // The popup holder is static in ImageUtil, so a window reference left by another screen is
        // dropped here before onBackPressed starts relying on it.
        ImageUtil.mPopupWindow = null;
        success_image = new ArrayList<String>();
        hsjc_image = new ArrayList<String>();
        jyjy_image = new ArrayList<String>();
        bgd_image = new ArrayList<String>();
        xdjl_image = new ArrayList<String>();

        intent = this.getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("新增进货");
        isAdd = intent.getBooleanExtra("isAdd", true);
        if (!isAdd) {//查看
            ccwb_common_title_bar_tv_title.setText("进货管理");
            food_sc_btn_sales.setVisibility(View.VISIBLE);
            food_sc_btn_check.setVisibility(View.GONE);
            food_sc_btn_sales.setOnClickListener(salesAddClickListener);
            getSPJHData();// 获取商品进货单
        }

        // With EVN 6 the product name can only come from a lookup or from the loaded record, never
        // from typing.
        if (SystemConfig.EVN == 6) {
            food_sc_edt_1.setEnabled(false);
        }


        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // The range set here is replaced before each show by showDateClickListener, which sets a
        // range for every field it handles.
        datePickerDialog.dateRange(662659200, System.currentTimeMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_edt_code.setHint("请输入商品条形码");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(layoutManager);

        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        food_sc_edt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two dates use DateUtil's own picker and not the shared dialog, so choseTag
                // plays no part for them.
                DateUtil.showDatePicerDialog(LT_SPJHActivity.this, food_sc_edt_2, true, "只能选择小于或等于今天的日期！");
            }
        });

        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(LT_SPJHActivity.this, food_sc_edt_3, true, "只能选择小于或等于今天的日期！");
            }
        });

        // The four certificate date fields share one dialog; showDateClickListener sets choseTag
        // so that dateSelectClickListener writes the result back to the field that opened it.
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_rq_hsjc.setOnClickListener(showDateClickListener);
        food_lt_rq_jyjy.setOnClickListener(showDateClickListener);
        food_lt_rq_bgd.setOnClickListener(showDateClickListener);

        // 回车
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        // 下一步
        food_sc_btn_add.setOnClickListener(addClickListener);
        // 二维码
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // 查询
        food_sc_btn_check.setOnClickListener(checkDataClickListener);

        bspLists = new ArrayList<>();
        jyjyList = new ArrayList<>();
        bgdList = new ArrayList<>();
        xdjlList = new ArrayList<>();
        hsjcList = new ArrayList<>();
        // Each of the five grids sets imgTag before it opens the picker or the delete dialog, and
        // passes its own request code, 200 to 600 in steps of 100, which onActivityResult maps
        // back to the matching display list.
        imagePickerAdapter = new ImagePickerAdapter(this, 4);
        zjScbgRv.setAdapter(imagePickerAdapter);
        imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 1;
                showAll(200);
            }
        });

        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 1;
                initdelete(position);
            }
        });

        // 核酸检测
        hsjcImageAdapter = new ImagePickerAdapter(this, 4, isAdd);
        zj_hsjc_rv.setAdapter(hsjcImageAdapter);
        hsjcImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 2;
                showAll(300);
            }
        });
        hsjcImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 2;
                initdelete(position);
            }
        });

        // 检疫检验证明
        jyjyImageAdapter = new ImagePickerAdapter(this, 4, isAdd);
        zj_jyjy_rv.setAdapter(jyjyImageAdapter);
        jyjyImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 3;
                showAll(400);
            }
        });
        jyjyImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 3;
                initdelete(position);
            }
        });

        //报关单
        bgdImageAdapter = new ImagePickerAdapter(this, 4, isAdd);
        zj_bgd_rv.setAdapter(bgdImageAdapter);
        bgdImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 4;
                showAll(500);
            }
        });
        bgdImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 4;
                initdelete(position);
            }
        });

        // 消毒记录
        xdjlImageAdapter = new ImagePickerAdapter(this, 4, isAdd);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 5;
                showAll(600);
            }
        });
        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 5;
                initdelete(position);
            }
        });


        // 是否量产冷冻
        food_sc_edt_lcld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing 是 shows the nucleic-acid group and 否 hides it; index 1 is preselected,
                // and the dialog closes on the first tap.
                AlertDialog.Builder builder = new AlertDialog.Builder(LT_SPJHActivity.this);
                /**
                 * 设置内容区域为单选列表项
                 */
                String[] items = {"是", "否"};
                builder.setSingleChoiceItems(items, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            food_sc_edt_lcld.setText("是");
                            food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
                        } else {
                            food_sc_edt_lcld.setText("否");
                            food_cy_hsjc_pic_layout.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        //核酸检测报告
        food_hsjc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA};
                // The picker for the nucleic-acid group opens only after the camera permission is
                // granted; a denial leaves the screen unchanged.
                checkpressmision(permissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        imgTag = 2;
                        showImage(100);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
            }
        });

        // 冷冻
        jh_jk_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition acts: it clears the other box and shows the
                // nucleic-acid and disinfection groups. Unchecking hides nothing, so the groups
                // stay as they are until the other box is checked.
                if (isChecked) {
                    jh_jk_check_2.setChecked(false);
                    food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);

                    food_lt_xdjl_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // 非冷冻
        jh_jk_check_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the cold box: checking it clears that box and hides both groups, which
                // also makes isColdFood false while adding.
                if (isChecked) {
                    jh_jk_check.setChecked(false);
                    food_cy_hsjc_pic_layout.setVisibility(View.GONE);
                    food_lt_xdjl_layout.setVisibility(View.GONE);
                }
            }
        });

        StringTool.updateLabelTextView(this,
                new int[]{R.id.jh_txm_tv, R.id.jh_scrq_tv, R.id.jh_spmc_tv, R.id.jh_jhsl_tv, R.id.jh_gysxz_tv, R.id.jh_scbg_tv,
                        R.id.jh_zjbgbh_tv, R.id.jh_qfrq_tv, R.id.jh_jhrq_tv, R.id.jh_jk_tv, R.id.jyjyzm_tv, R.id.jh_jyjyzm_tv,
                        R.id.jyjy_qfrq_tv, R.id.jh_bgd_tv, R.id.bgd_qfrq_tv, R.id.jh_hsjc_tv, R.id.jh_hsjcbh_tv, R.id.hsjc_qfrq_tv,
                        R.id.xdjl_tv, R.id.jh_xdjl_tv, R.id.bgd_tv});

        if (SystemConfig.EVN == 6) {
            jh_crlk_layout.setVisibility(View.VISIBLE);
            jh_crlk_layout2.setVisibility(View.VISIBLE);
            tv_btn_cold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LT_SPJHActivity.this, SC_ColdStorageListActivity.class);
                    intent.putExtra("type", "4");
                    // Request and result codes are both 500 for this chooser. The customs-form
                    // grid also uses request code 500 but returns RESULT_OK, so onActivityResult
                    // tells the two apart by the result code.
                    startActivityForResult(intent, 500);
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selfhave = "on";
                        coldstoreid = getSystemUserId();
                        food_sc_edt_12.setText(getSystemUserName());
                        food_sc_edt_12.setTag(getSystemUserRegno());
                    } else {
                        selfhave = "";
                        coldstoreid = "";
                        food_sc_edt_12.setText("");
                        food_sc_edt_12.setTag("");
                    }
                }
            });
        }
        // The unit dictionary and the supplier list load in both modes.
        getUnitData();
        getGHSListData();
    }

    @Override
    public void onBackPressed() {
        // A visible picture popup is closed first and the back press consumed; only a further
        // press leaves the screen.
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取商品进货单
     */
    private void getSPJHData() {
        // Loads the stored record for id. On success with the flag set, bindView fills and locks
        // the form; otherwise the server message is shown as a toast.
        String url = SystemConfig.URL.SPJHDetail;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // A parse failure or a null entity ends in the catch, leaving the form unfilled
                // without any message to the user.
                try {
                    spjhUpdateEntity = JSONHelper.getObject(result,
                            LT_SPJHUpdateEntity.class);
                    if (spjhUpdateEntity.isTerminalExistFlag()) {
                        bindView();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                spjhUpdateEntity.getErrMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());

                }
            }
        });
    }

    /**
     * 绑定控件
     */
    private void bindView() {
        // Picks the certificate layout from the stored ncovtype alone: "1" shows the four import
        // and cold groups and hides the ordinary one, while any other value, null included, shows
        // only the ordinary group.
        if ("1".equals(spjhUpdateEntity.getListObject().getNcovtype())) {
            food_cy_ybz_pic_layout.setVisibility(View.GONE);// 普通食品合格证明开始去掉
            food_lt_jyjy_layout.setVisibility(View.VISIBLE);
            food_lt_bgd_layout.setVisibility(View.VISIBLE);
            food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
            food_lt_xdjl_layout.setVisibility(View.VISIBLE);
        } else {
            food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
            food_lt_jyjy_layout.setVisibility(View.GONE);
            food_lt_bgd_layout.setVisibility(View.GONE);
            food_cy_hsjc_pic_layout.setVisibility(View.GONE);
            food_lt_xdjl_layout.setVisibility(View.GONE);
        }
        // Certificates are filled only when the record has at least one and a non-empty ncovtype,
        // because setZhengzhao compares ncovtype when it meets a type 3 certificate.
        if (spjhUpdateEntity.getCeQualitylicinfolist() != null && spjhUpdateEntity.getCeQualitylicinfolist().size() > 0) {
            if (!StringUtils.isEmpty(spjhUpdateEntity.getListObject().getNcovtype()))
                setZhengzhao(spjhUpdateEntity.getListObject().getNcovtype());
        }

        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getRegdate());
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getLotnumber());
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getQuan());
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getSavedate());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getTypespf());
        // Matching the unit needs the dictionary. If the dictionary arrives after this record,
        // bindUnitView performs the same match, so the unit label ends up set in either order.
        if (spUnitEntity != null) {
            for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getUnit())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag(spjhUpdateEntity.getListObject().getUnit());
                }
            }
        }
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getSupplyenter());
        food_sc_edt_8.setTag("" + spjhUpdateEntity.getListObject().getSupplyregno());

        // Cold storage id, name and registration number come straight from the record; the check
        // box handling below may then replace them.
        coldstoreid = spjhUpdateEntity.getListObject().getColdstoreid();
        food_sc_edt_12.setText(spjhUpdateEntity.getListObject().getColdstorelkname());
        food_sc_edt_12.setTag(spjhUpdateEntity.getListObject().getColdstoreregno());

        // 不可操作
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_2.setEnabled(false);
        food_sc_edt_3.setEnabled(false);
        food_sc_edt_4.setEnabled(false);
        food_sc_edt_5.setEnabled(false);
        food_sc_edt_6.setEnabled(false);
        food_sc_edt_7.setEnabled(false);
        food_sc_edt_8.setEnabled(false);
        // A stored cold storage id without a name is treated as the user's own storage. Checking
        // the box runs its listener when EVN is 6, which resets coldstoreid, the text and the tag
        // to the current user's values.
        if (!StringUtils.isEmpty(spjhUpdateEntity.getListObject().getColdstoreid())) {
            if (StringUtils.isEmpty(spjhUpdateEntity.getListObject().getColdstorelkname())) {
                checkBox.setChecked(true);
                food_sc_edt_12.setText(getSystemUserName());
            } else {
                food_sc_edt_12.setText(spjhUpdateEntity.getListObject().getColdstorelkname());
            }
        }
        // View mode hides both the chooser and the submit button, so after loading nothing on this
        // screen can post changes.
        tv_btn_cold.setVisibility(View.GONE);

        food_sc_btn_add.setVisibility(View.GONE);
    }

    private void setZhengzhao(String ncovtype) {
        // Loops over every stored certificate and routes it by lictype to one group's number
        // field, date field and picture lists. Pictures are appended to the existing lists rather
        // than replacing them.
        for (LT_SPJHUpdateEntity.CeQualitylicinfoBean qualiinfo : spjhUpdateEntity.getCeQualitylicinfolist()) {
            // The picture string is split on commas and empty pieces are skipped: "a.jpg,,b.jpg"
            // gives three pieces, of which two are added. A piece not starting with http is given
            // SystemConfig.HTTP0 plus its transPicpath form, and the server list then receives
            // updatePicPath applied to that display value.
            String[] arr = qualiinfo.getPicpath().split("[,]");
            // Type 2 goes to the ordinary certificate, 8 to nucleic-acid, 9 to quarantine, 7 to
            // the customs form and 10 to disinfection, which has no date field. Type 3 goes to the
            // quarantine group when ncovtype is "1" and to the ordinary group otherwise.
            if ("2".equals(qualiinfo.getLictype())) {// 合格证明
                food_sc_edt_9.setText(qualiinfo.getLicno());
                food_sc_edt_10.setText(qualiinfo.getLicexpiry());

                imgYYZZ = StringTool.updatePicPath(qualiinfo.getPicpath());
                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http"))
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);

                        bspLists.add(arr[i]);
                        success_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                imagePickerAdapter.setImages(bspLists);
            } else if (qualiinfo.getLictype().equals("8")) {// 核酸检测
                food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);

                food_sc_edt_hsjc.setText(qualiinfo.getLicno());
                food_sc_rq_hsjc.setText(qualiinfo.getLicexpiry());

                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http"))
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);

                        hsjcList.add(arr[i]);
                        hsjc_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                hsjcImageAdapter.setImages(hsjcList);
            } else if (qualiinfo.getLictype().equals("9")) {// 检疫检验证明
                food_lt_jyjy_layout.setVisibility(View.VISIBLE);

                food_lt_edt_jyjy.setText(qualiinfo.getLicno());
                food_lt_rq_jyjy.setText(qualiinfo.getLicexpiry());

                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http"))
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);

                        jyjyList.add(arr[i]);
                        jyjy_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                jyjyImageAdapter.setImages(jyjyList);
            } else if (qualiinfo.getLictype().equals("7")) {// 报关单
                food_lt_bgd_layout.setVisibility(View.VISIBLE);

                food_lt_edt_bgd.setText(qualiinfo.getLicno());
                food_lt_rq_bgd.setText(qualiinfo.getLicexpiry());

                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http"))
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);

                        bgdList.add(arr[i]);
                        bgd_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                bgdImageAdapter.setImages(bgdList);
            } else if (qualiinfo.getLictype().equals("10")) {// 消毒记录
                food_lt_xdjl_layout.setVisibility(View.VISIBLE);

                food_lt_edt_xdjl.setText(qualiinfo.getLicno());

                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http"))
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);

                        xdjlList.add(arr[i]);
                        xdjl_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                xdjlImageAdapter.setImages(xdjlList);
            } else if (qualiinfo.getLictype().equals("3"))
                if (ncovtype.equals("1")) {//检疫检验证明
                    food_lt_jyjy_layout.setVisibility(View.VISIBLE);
                    food_lt_edt_jyjy.setText(qualiinfo.getLicno());
                    food_lt_rq_jyjy.setText(qualiinfo.getLicexpiry());

                    for (int i = 0; i < arr.length; i++) {
                        if (!TextUtils.isEmpty(arr[i])) {
                            if (!arr[i].startsWith("http"))
                                arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);
                            jyjyList.add(arr[i]);
                            jyjy_image.add(StringTool.updatePicPath(arr[i]));
                        }
                    }
                    jyjyImageAdapter.setImages(jyjyList);
                } else {// 合格证明
                    food_sc_edt_9.setText(qualiinfo.getLicno());
                    food_sc_edt_10.setText(qualiinfo.getLicexpiry());
                    imgYYZZ = StringTool.updatePicPath(qualiinfo.getPicpath());
                    for (int i = 0; i < arr.length; i++) {
                        if (!TextUtils.isEmpty(arr[i])) {
                            if (!arr[i].startsWith("http"))
                                arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);

                            bspLists.add(arr[i]);
                            success_image.add(StringTool.updatePicPath(arr[i]));
                        }
                    }
                    imagePickerAdapter.setImages(bspLists);
                }
        }
    }


    /**
     * 绑定供货商列表
     */
    private void bindSCSListView() {
        // Builds the list adapter only when the first page has entries, then enables the overlay's
        // close button and the supplier field's picker. The supplier field stays unclickable until
        // a list response has been parsed into a non-null entity.
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);

            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });

            // The picker result comes back with result code 100 carrying entname and regno;
            // onActivityResult checks that result code and ignores the request code 1555.
            food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LT_SPJHActivity.this, EntersListActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1555);
                }
            });
        }
    }

    /**
     * 设置单位view
     */
    private void bindUnitView() {
        // Collects the unit names for the dialog and, when a record is already loaded, shows its
        // unit. It runs once per dictionary response.
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
            if (spjhUpdateEntity != null && spjhUpdateEntity.getListObject().getUnit().equals(spUnitEntity.getData().get(i).getDvalue())) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
            }
        }

        spUnitDialog = new AlertDialog.Builder(this);
        // Index 0 is preselected whatever the current unit; a tap writes both name and value and
        // closes the dialog.
        spUnitDialog.setSingleChoiceItems(type,
                0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                        food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                        dialog.cancel();
                    }
                });

        // The first dictionary entry is set as the default unit only when no unit has been
        // matched yet. An empty dictionary with no match throws here; getUnitData's catch block
        // logs it.
        if (food_sc_edt_7.getTag() == null || food_sc_edt_7.getTag().toString().length() == 0) {
            food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
            food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        }

        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    /**
     * 显示图片
     */
    private void showImage(int code) {
        // onActivityResult reads the select_result list from this picker and uses only its first
        // path.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }

    /**
     * 设置进度显示
     */
    private void setProgressDialog() {
        // One dialog serves uploads and submission; each caller replaces the message before
        // showing it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts one local file and, on success, appends the returned server path to the list of the
     * group that was active when the upload began. The display list already holds the local path,
     * so the two lists of a group line up again only once the upload succeeds or the entry is
     * removed.
     */
    private void uploadPic(final String path) {
        final int tag = imgTag;
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // 设置为multipart上传
        params.setMultipart(true);
        // The file goes as the file_upload multipart part; the server path comes back in the msg
        // field of the response.
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            private boolean uploaded;

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {
                // A picture that got no server path leaves its grid again.
                if (uploaded) {
                    return;
                }
                if (bspLists.remove(path)) {
                    imagePickerAdapter.notifyDataSetChanged();
                } else if (hsjcList.remove(path)) {
                    hsjcImageAdapter.notifyDataSetChanged();
                } else if (jyjyList.remove(path)) {
                    jyjyImageAdapter.notifyDataSetChanged();
                } else if (bgdList.remove(path)) {
                    bgdImageAdapter.notifyDataSetChanged();
                } else if (xdjlList.remove(path)) {
                    xdjlImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog closes before parsing, so a parse failure still dismisses it;
                // uploaded stays false in that case and onFinished removes the picture from its
                // grid.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg adds nothing and shows no toast, and the picture is then
                        // removed in onFinished just as after a failure.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // imgTag is a single field shared by all five pickers and set by their
                            // item clicks too, so the group is taken when the upload starts.
                            if (tag == 1) {
                                success_image.add(imageUploadEntity.getMsg());
                            } else if (tag == 2) {
                                hsjc_image.add(imageUploadEntity.getMsg());
                            } else if (tag == 3) {
                                jyjy_image.add(imageUploadEntity.getMsg());
                            } else if (tag == 4) {
                                bgd_image.add(imageUploadEntity.getMsg());
                            } else if (tag == 5) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                            }
                            uploaded = true;
                            Toast.makeText(LT_SPJHActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LT_SPJHActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: purchase date,
     * quantity, supplier, date order, then name length, the quantity cap, shelf life length and
     * specification length.
     */
    private boolean checkParams() {
        if (food_sc_edt_2.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入进货日期", Toast.LENGTH_SHORT).show();
            return false;
        } else if (food_sc_edt_4.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入进货数量", Toast.LENGTH_SHORT).show();
            return false;
        } else if (food_sc_edt_8.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择供应商", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // An empty or malformed date throws ParseException, which skips the order check.
            // Because after() is strict, equal dates pass, while a production date one day past
            // the purchase date fails.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = sdf.parse(food_sc_edt_2.getText().toString());
                Date date2 = sdf.parse(food_sc_edt_3.getText().toString());

                if (date2.after(date1)) {
                    Toast.makeText(this, "进货日期必须大于生产日期", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // lengthLimit counts as a failure when it returns true; the limits are 64 for the
            // name, 32 for the shelf life and 50 for the specification.
            if (CheckString.lengthLimit(
                    getApplicationContext(), food_sc_edt_1, "商品名称", 64)) {
                return false;
            } else if (isAdd && Long.parseLong(food_sc_edt_4.getText().toString()) > 100000) {
                Toast.makeText(getApplicationContext(), "进货数量不能超过100000",
                        Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return !CheckString.lengthLimit(
                        getApplicationContext(), food_sc_edt_5, "保质期", 32)
                        && !CheckString.lengthLimit(getApplicationContext(),
                        food_sc_edt_6, "规格", 50);
            }
        }
    }

    private boolean isImportFood() {
        // While adding, the food type comes from the barcode lookup, so SPListEntity must have
        // been loaded. In view mode it comes from the loaded record. Calling this while adding,
        // before any lookup, returns false.
        return (isAdd && SPListEntity != null && "2".equals(SPListEntity.getListObject().getFoodtype()))
                || (!isAdd && "2".equals(spjhUpdateEntity.getListObject().getFoodtype()));
    }

    /**
     * Same pattern as isImportFood with food type 9. getParams_2 tests it before the other two
     * helpers, so meat food gets its own ncovtype and foodtype encoding.
     */
    private boolean isMeatFood() {
        return (isAdd && SPListEntity != null && "9".equals(SPListEntity.getListObject().getFoodtype()))
                || (!isAdd && "9".equals(spjhUpdateEntity.getListObject().getFoodtype()));
    }

    /**
     * While adding, the cold-chain box decides; in view mode the stored ncovtype "1" does.
     */
    private boolean isColdFood() {
        return (isAdd && jh_jk_check.isChecked())
                || (!isAdd && "1".equals(spjhUpdateEntity.getListObject().getNcovtype()));
    }

    /**
     * Inclusive 4 to 32 characters: "ABC" fails, "ABCD" passes, and a 33-character number fails.
     */
    private boolean isLengthOk(String word) {
        return (word.length() >= 4 && word.length() <= 32);
    }

    /**
     * Validates the certificate fields of the branch chosen by food type: import food, meat food,
     * and everything else as ordinary food. No branch requires pictures.
     */
    private boolean checkZhengzhao() {
        if (isImportFood()) {
            if (food_lt_edt_jyjy.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入检验检疫证明编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!isLengthOk(food_lt_edt_jyjy.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的检验检疫证明编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (food_lt_rq_jyjy.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择入境日期", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (food_lt_edt_bgd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入海关报关单编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!isLengthOk(food_lt_edt_bgd.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的海关报关单编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (food_lt_rq_bgd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择进口日期", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Cold import food also needs the nucleic-acid number and date and a disinfection
            // number; the disinfection record has no date to check.
            if (isColdFood()) {
                if (food_sc_edt_hsjc.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入核酸检测报告编号", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (!isLengthOk(food_sc_edt_hsjc.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入正确的核酸检测报告编号", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (food_sc_rq_hsjc.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择核酸检测报告有效期", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (food_lt_edt_xdjl.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入消毒记录编号", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (!isLengthOk(food_lt_edt_xdjl.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入正确的消毒记录编号", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else if (isMeatFood()) {
            // Meat food reuses the customs-form fields for the animal quarantine certificate and
            // the nucleic-acid fields for the pork quality certificate, matching the labels set in
            // bindProductData.
            if (food_lt_edt_bgd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入动物检疫合格证编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!isLengthOk(food_lt_edt_bgd.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的动物检疫合格证编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (food_lt_rq_bgd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择进口日期", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (food_sc_edt_hsjc.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入猪肉品质量检验合格证编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!isLengthOk(food_sc_edt_hsjc.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的猪肉品质量检验合格证编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (food_sc_rq_hsjc.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择猪肉品质量检验合格证有效期",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // Ordinary food needs only a number and an expiry date, with no length rule on the
            // number.
            if (food_sc_edt_9.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入合格证明报告编号", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (food_sc_edt_10.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择合格证明报告有效期", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the save or update request. Save is used while adding or when no id was passed;
     * update additionally posts the id.
     */
    private RequestParams getParams_2() {
        String url;
        RequestParams params;
        if (isAdd || id == null) {
            url = SystemConfig.URL.SaveSPJH;
            params = new RequestParams(url);
        } else {
            url = SystemConfig.URL.UpdateSPJH;
            params = new RequestParams(url);
            params.addBodyParameter("id", id);
        }
        params.setConnectTimeout(30 * 1000);
        params.addBodyParameter("accounttype", accouttype);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        // ncovtype and foodtype encode the branch: meat sends "0" and "9"; otherwise cold import
        // sends "1" and "2", non-cold import "2" and "2", and ordinary food without the cold box
        // "2" and "1".
        if (isMeatFood()) {
            params.addBodyParameter("ncovtype", "0");
            params.addBodyParameter("foodtype", "9");
        } else {
            params.addBodyParameter("ncovtype", isColdFood() ? "1" : "2");
            params.addBodyParameter("foodtype", isImportFood() ? "2" : "1");
        }

        // Posted names do not follow the on-screen labels: the production date goes as lotnumber
        // and the purchase date as regdate.
        params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
        params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
        params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
        params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
        params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
        params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
        params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());
        params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());

        // Brand and production address are sent only after a product lookup has stored
        // SPListEntity.
        if (SPListEntity != null) {
            params.addBodyParameter("brand", SPListEntity.getListObject().getBrand());
            params.addBodyParameter("proadd", SPListEntity.getListObject().getProadd());
        }

        // reportid starts empty and is posted only once it holds a value.
        if (reportid.length() > 0) {
            params.addBodyParameter("reportid", reportid);
        }

        // The picture fields sent are the jyjypicpath, bgdpicpath, hsjcpicpath, xdjlpicpath and
        // buspicpath strings. These are filled from a looked-up report or a certificate check; when
        // empty, each falls back to its *_image list built by manual uploads.
        if (isImportFood()) {
            params.addBodyParameter("liclicno", food_lt_edt_jyjy.getText().toString());
            params.addBodyParameter("liclicexpiry", food_lt_rq_jyjy.getText().toString());
            params.addBodyParameter("licpicpath", TextUtils.isEmpty(jyjypicpath) ? TextUtils.join(",", jyjy_image) : jyjypicpath);

            params.addBodyParameter("busno", food_lt_edt_bgd.getText().toString());
            params.addBodyParameter("busexpiry", food_lt_rq_bgd.getText().toString());
            params.addBodyParameter("buspicpath", TextUtils.isEmpty(bgdpicpath) ? TextUtils.join(",", bgd_image) : bgdpicpath);

            if (isColdFood()) {
                params.addBodyParameter("ncovno", food_sc_edt_hsjc.getText().toString());
                params.addBodyParameter("ncovexpiry", food_sc_rq_hsjc.getText().toString());
                params.addBodyParameter("ncovpicpath", TextUtils.isEmpty(hsjcpicpath) ? TextUtils.join(",", hsjc_image) : hsjcpicpath);

                params.addBodyParameter("disinfectno", food_lt_edt_xdjl.getText().toString());
                params.addBodyParameter("disinfectpicpath", TextUtils.isEmpty(xdjlpicpath) ? TextUtils.join(",", xdjl_image) : xdjlpicpath);
            }
        } else if (isMeatFood()) {
            params.addBodyParameter("busno", food_lt_edt_bgd.getText().toString());
            params.addBodyParameter("busexpiry", food_lt_rq_bgd.getText().toString());
            params.addBodyParameter("buspicpath", TextUtils.isEmpty(bgdpicpath) ? TextUtils.join(",", bgd_image) : bgdpicpath);

            params.addBodyParameter("ncovno", food_sc_edt_hsjc.getText().toString());
            params.addBodyParameter("ncovexpiry", food_sc_rq_hsjc.getText().toString());
            params.addBodyParameter("ncovpicpath", TextUtils.isEmpty(hsjcpicpath) ? TextUtils.join(",", hsjc_image) : hsjcpicpath);
        } else {
            params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
            params.addBodyParameter("licpicpath", TextUtils.isEmpty(buspicpath) ? TextUtils.join(",", success_image) : buspicpath);
        }

        // The four cold storage fields go out together, and only with EVN 6, a non-empty
        // coldstoreid, and either a name in the field or the self-owned flag.
        if (SystemConfig.EVN == 6 && !StringUtils.isEmpty(coldstoreid) && (food_sc_edt_12.getText().length() > 0 || selfhave.equals("on"))) {
            params.addBodyParameter("selfhave", selfhave);
            params.addBodyParameter("coldstoreid", coldstoreid);
            params.addBodyParameter("coldstorelkname", food_sc_edt_12.getText().toString());
            params.addBodyParameter("coldstoreregno", food_sc_edt_12.getTag().toString());
        }
        LogUtil.e("params", params.toString());
        return params;
    }

    /**
     * Both validators must pass before the dialog shows; checkZhengzhao runs only after
     * checkParams has passed.
     */
    private void addData() {
        if (!checkParams() || !checkZhengzhao()) {
            return;
        }

        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();

        x.http().post(
                getParams_2(),
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(
                            org.xutils.common.Callback.CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力",
                                Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        progressDialog.cancel();
                        try {
                            BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                            // The server message is shown either way; only a set flag closes the
                            // screen.
                            if (baseEntity.isTerminalExistFlag()) {
                                Toast.makeText(LT_SPJHActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                        .show();
                                finish();
                            } else {
                                Toast.makeText(LT_SPJHActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                        }
                    }
                });
    }

    /**
     * 获取单位
     */
    private void getUnitData() {
        // Requests the SP_UNIT dictionary; on success the value map and the unit dialog are
        // rebuilt from it, and any exception there is only logged.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result,
                            C_SPUnitEntity.class);
                    unitmap = getUnitmap();
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * Keys are dictionary values and values their names; a repeated value keeps the last name
     * seen.
     */
    private HashMap<String, String> getUnitmap() {
        HashMap<String, String> mapn = new HashMap<String, String>();
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            mapn.put(spUnitEntity.getData().get(i).getDvalue(),
                    spUnitEntity.getData().get(i).getDname());
        }
        return mapn;
    }

    /**
     * Applies a lookup result. A missing list object means no product: the barcode and product
     * fields are cleared and the server message is shown. Otherwise fields and unit are set and
     * the layout is chosen by food type.
     */
    private void bindProductData() {
        if (SPListEntity.getListObject() != null) {
            food_sc_edt_1.setText(SPListEntity.getListObject().getMdsename());
            food_sc_edt_5.setText(SPListEntity.getListObject().getSavedate());
            food_sc_edt_6.setText(SPListEntity.getListObject().getTypespf());
            accouttype = SPListEntity.getListObject().getFoodtype();
            // Matching the unit needs the dictionary to be loaded; if it is not, the exception
            // ends in the lookup's catch before the layout is chosen.
            for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                if (spUnitEntity.getData().get(i).getDvalue().equals(SPListEntity.getListObject().getUnit())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag(SPListEntity.getListObject().getUnit());
                }
            }

            // Type 2, import: shows all four import groups, relabels the customs and nucleic-acid
            // groups for import use and starts fetching quarantine codes.
            if ("2".equals(SPListEntity.getListObject().getFoodtype())) {//进口
                layout_foodtype_check.setVisibility(View.VISIBLE);
                layout_foodtype_check_2.setVisibility(View.VISIBLE);
                food_cy_ybz_pic_layout.setVisibility(View.GONE);
                food_lt_jyjy_layout.setVisibility(View.VISIBLE);
                food_lt_bgd_layout.setVisibility(View.VISIBLE);
                food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
                food_lt_xdjl_layout.setVisibility(View.VISIBLE);

                bgd_tv.setText("上传海关报关单");
                jh_bgd_tv.setText("海关报关单编号");
                jh_hsjc_tv.setText("上传核酸检测报告");
                jh_hsjcbh_tv.setText("核酸检测报告编号");
                // getJyjyCode fills codes asynchronously, so the quarantine picker button does
                // nothing until that response arrives.
                getJyjyCode();
                // 冷链食品
                if ("1".equals(SPListEntity.getListObject().getNcovtype())) {
                    // Cold import: checking the box also shows the nucleic-acid and disinfection
                    // groups through its listener. The quarantine and advance numbers are locked
                    // and must be picked, which chains getJyjyCode, getOrderNoCode and
                    // getReportByCode in that order.
                    jh_jk_check.setChecked(true);
                    jh_jk_check_2.setChecked(false);
                    food_lt_edt_jyjy.setEnabled(false);
                    food_lt_edt_jyjy.setHint("请选择检疫检验单号");
                    food_lt_edt_jyjy_btn.setVisibility(View.VISIBLE);
                    // A pick writes the code and asks for its advance numbers; nothing opens while
                    // codes is null or empty.
                    food_lt_edt_jyjy_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (codes != null && codes.length > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LT_SPJHActivity.this);
                                builder.setSingleChoiceItems(codes, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        food_lt_edt_jyjy.setText(codes[which]);
                                        getOrderNoCode(codes[which]);
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                    });

                    food_lt_edt_xdjl_2_code.setEnabled(false);
                    food_lt_edt_xdjl_2_code.setHint("请选择报备单号");
                    food_lt_edt_xdjl_2_code_btn.setVisibility(View.VISIBLE);
                    // A pick writes the advance number and loads the report, which fills all four
                    // import groups through bindReportInfo.
                    food_lt_edt_xdjl_2_code_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderCodes != null && orderCodes.length > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LT_SPJHActivity.this);
                                builder.setSingleChoiceItems(orderCodes, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        food_lt_edt_xdjl_2_code.setText(orderCodes[which]);
                                        getReportByCode(orderCodes[which]);
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                    });
                } else {
                    // Non-cold import: both numbers are typed by hand and the pick buttons are
                    // hidden.
                    jh_jk_check.setChecked(false);
                    jh_jk_check_2.setChecked(true);
                    food_lt_edt_jyjy.setEnabled(true);
                    food_lt_edt_jyjy.setHint("");
                    food_lt_edt_jyjy_btn.setVisibility(View.GONE);

                    food_lt_edt_xdjl_2_code.setEnabled(true);
                    food_lt_edt_xdjl_2_code.setHint("");
                    food_lt_edt_xdjl_2_code_btn.setVisibility(View.GONE);
                }

            } else if ("9".equals(SPListEntity.getListObject().getFoodtype())) {//肉食品
                // Type 9, meat: only the customs and nucleic-acid groups remain, relabelled for
                // the animal quarantine and pork quality certificates.
                layout_foodtype_check.setVisibility(View.GONE);
                layout_foodtype_check_2.setVisibility(View.GONE);
                food_cy_ybz_pic_layout.setVisibility(View.GONE);
                food_lt_jyjy_layout.setVisibility(View.GONE);
                food_lt_bgd_layout.setVisibility(View.VISIBLE);
                food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
                food_lt_xdjl_layout.setVisibility(View.GONE);

                bgd_tv.setText("上传动物检疫合格证");
                jh_bgd_tv.setText("动物检疫合格证编号");
                jh_hsjc_tv.setText("上传猪肉品质量检验合格证");
                jh_hsjcbh_tv.setText("检验合格证编号");

                food_lt_edt_jyjy.setEnabled(true);
                food_lt_edt_jyjy.setHint("");
                food_lt_edt_jyjy_btn.setVisibility(View.GONE);

                food_lt_edt_xdjl_2_code.setEnabled(true);
                food_lt_edt_xdjl_2_code.setHint("");
                food_lt_edt_xdjl_2_code_btn.setVisibility(View.GONE);

            } else {//普通食品
                // Any other type, null included: only the ordinary certificate group is shown.
                layout_foodtype_check.setVisibility(View.GONE);
                layout_foodtype_check_2.setVisibility(View.GONE);
                food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
                food_lt_jyjy_layout.setVisibility(View.GONE);
                food_lt_bgd_layout.setVisibility(View.GONE);
                food_cy_hsjc_pic_layout.setVisibility(View.GONE);
                food_lt_xdjl_layout.setVisibility(View.GONE);

                food_lt_edt_jyjy.setEnabled(true);
                food_lt_edt_jyjy.setHint("");
                food_lt_edt_jyjy_btn.setVisibility(View.GONE);

                food_lt_edt_xdjl_2_code.setEnabled(true);
                food_lt_edt_xdjl_2_code.setHint("");
                food_lt_edt_xdjl_2_code_btn.setVisibility(View.GONE);
            }
            isCheck = true;
        } else {
            // Clearing the barcode as well means the next lookup needs a new entry.
            isCheck = false;
            food_sc_edt_code.setText("");
            food_sc_edt_1.setText("");
            food_sc_edt_5.setText("");
            food_sc_edt_6.setText("");
            showCustomDialog(SPListEntity.getErrMessage());
        }
    }

    private void bindCheck() {
        if (lt_zjbgCheckEntity.getListObject() != null) {
            reportid = lt_zjbgCheckEntity.getListObject().getId();
            food_sc_edt_9.setText(lt_zjbgCheckEntity.getListObject().getLicno());
            food_sc_edt_10.setText(lt_zjbgCheckEntity.getListObject().getLicexpiry());

            buspicpath = lt_zjbgCheckEntity.getListObject().getPicpath();
        } else {
            Toast.makeText(getApplicationContext(), lt_zjbgCheckEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
            food_sc_edt_9.setText("");
            food_sc_edt_10.setText("");

            buspicpath = "";
            food_sc_edt_9.setEnabled(true);
            food_sc_edt_10.setEnabled(true);
        }
        isCheck = true;
    }


    /**
     * Asks before deleting one picture; only the positive button removes it, and the negative
     * button leaves both lists unchanged.
     */
    private void initdelete(final int position) {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branch is picked by imgTag, which the adapter that raised the click
                        // sets before this dialog opens. Both lists of that group
                        // lose the same index, so the display list and the uploaded list must stay
                        // the same length and order.
                        if (imgTag == 1) {
                            // success_image and bspLists are removed by the same position. An
                            // image whose upload is still in flight has no server path yet.
                            if (position < success_image.size()) {
                                success_image.remove(position);
                            }
                            bspLists.remove(position);
                            imagePickerAdapter.notifyDataSetChanged();
                        } else if (imgTag == 2) {
                            if (position < hsjc_image.size()) {
                                hsjc_image.remove(position);
                            }
                            hsjcList.remove(position);
                            hsjcImageAdapter.notifyDataSetChanged();
                        } else if (imgTag == 3) {
                            if (position < jyjy_image.size()) {
                                jyjy_image.remove(position);
                            }
                            jyjyList.remove(position);
                            jyjyImageAdapter.notifyDataSetChanged();
                        } else if (imgTag == 4) {
                            if (position < bgd_image.size()) {
                                bgd_image.remove(position);
                            }
                            bgdList.remove(position);
                            bgdImageAdapter.notifyDataSetChanged();
                        } else if (imgTag == 5) {
                            if (position < xdjl_image.size()) {
                                xdjl_image.remove(position);
                            }
                            xdjlList.remove(position);
                            xdjlImageAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }


    /**
     * Opens the picker for requestCode once the camera permission is granted; a denial does
     * nothing.
     */
    private void showAll(final int requestCode) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA};
        checkpressmision(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                showImage(requestCode);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * 初始化图片并上传
     */
    private void initImage() {

        success_image = new ArrayList<String>();
        for (int i = 0; i < bspLists.size(); i++) {
            uploadPic(bspLists.get(i));
        }
    }

    /**
     * 数据查询
     *
     */
    private void getCheckProductData() {
        // Needs the barcode and the production date, although only the barcode, user id and key
        // are posted.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产日期", Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput(this);//隐藏键盘
            String url = SystemConfig.URL.GetCeFoodinfoPurcBYID;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            LogUtil.e("params", params.toString());
            x.http().post(
                    params,
                    new org.xutils.common.Callback.CommonCallback<String>() {

                        @Override
                        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            LogUtil.e("HTTPERROR", ex.toString());
                            Toast.makeText(getApplicationContext(), "网络不给力",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onSuccess(String result) {
                            LogUtil.e("json", result);
                            try {
                                // setImageViewDataNull runs before bindProductData so that fields
                                // and, with EVN 6, pictures from an earlier lookup do not mix with
                                // the new product.
                                SPListEntity = JSONHelper.getObject(result,
                                        FillInSpDetialBean.class);
                                setImageViewDataNull();
                                bindProductData();

                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e("error", e.toString());

                            }
                        }
                    });

        }
    }

    /**
     * 获取证照验证
     */
    private void getCheckData() {
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产日期", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.FindZJBG;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            params.addBodyParameter("foodtype", "");
            params.addBodyParameter("spfwdl", SPListEntity.getListObject().getSpfwdl());
            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        lt_zjbgCheckEntity = JSONHelper.getObject(result,
                                LT_ZJBGCheckEntity.class);
                        bindCheck();// 绑定verif信息
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }

    /**
     * 监听回车
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {// 回车事件

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key is handled: fewer than 2 characters shows a toast, otherwise the
            // keyboard is hidden. No lookup starts from here.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(LT_SPJHActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the field handle the key as usual.
            return false;
        }
    };

    /**
     * Closes the shared date dialog without changing any field.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Sets choseTag for the tapped field together with its allowed range; in this class
            // only the four certificate date fields use this listener.
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    datePickerDialog.dateRange(662659200, System.currentTimeMillis());
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_3:
                    datePickerDialog.dateRange(662659200, System.currentTimeMillis());
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag = 1;
                    // Certificate dates are bounded by the day, month and year triples given here
                    // rather than by today.
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);
                    break;
                case R.id.food_lt_rq_jyjy:
                    choseTag = 4;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);
                    break;
                case R.id.food_lt_rq_bgd:
                    choseTag = 5;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);
                    break;
                case R.id.food_sc_rq_hsjc:
                    choseTag = 3;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);
                    break;
            }
            // The dialog always opens at calendar's instant, not at the date already in the field.
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The chosen date is written as yyyy-MM-dd to the field picked by choseTag, the same
            // format that checkParams parses.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0)
                food_sc_edt_2.setText(time);
            else if (choseTag == 1)
                food_sc_edt_10.setText(time);
            else if (choseTag == 2)
                food_sc_edt_3.setText(time);
            else if (choseTag == 3)
                food_sc_rq_hsjc.setText(time);
            else if (choseTag == 4)
                food_lt_rq_jyjy.setText(time);
            else if (choseTag == 5)
                food_lt_rq_bgd.setText(time);
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {// 获取二维码

        @Override
        public void onClick(View v) {
            // Started without a request code; a scanned value reaches the barcode field only
            // through CodeReceiver.
            Intent intent = new Intent(LT_SPJHActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Submission runs only from this button, which bindView hides in view mode.
            addData();// 增加数据
        }

    };

    private View.OnClickListener checkDataClickListener = new View.OnClickListener() {// 点击查询

        @Override
        public void onClick(View v) {
            // The query button starts the barcode lookup; initView hides it in view mode.
            getCheckProductData();
        }
    };


    private View.OnClickListener salesAddClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spjhUpdateEntity == null || spjhUpdateEntity.getListObject() == null) {
                return;
            }
            Intent intent = new Intent(LT_SPJHActivity.this,SalesAddActivity.class);
            intent.putExtra("id",id);
            // The sales screen gets the record's id and fields from the loaded detail; the button
            // is shown only in view mode, and a tap before that detail has loaded is ignored.
            intent.putExtra("entname",spjhUpdateEntity.getListObject().getEntername());
            intent.putExtra("mdsename",spjhUpdateEntity.getListObject().getMdsename());
            intent.putExtra("barcode",spjhUpdateEntity.getListObject().getBarcode());
            intent.putExtra("quan",spjhUpdateEntity.getListObject().getQuan());
            intent.putExtra("regno",spjhUpdateEntity.getListObject().getRegno());
            intent.putExtra("lotnumber",spjhUpdateEntity.getListObject().getLotnumber());
            // The user id is turned into a string by concatenation before it is put in the intent.
            intent.putExtra("userid",""+spjhUpdateEntity.getListObject().getUserid());
            startActivity(intent);
        }
    };

    private String reportid = "";

    /**
     * 判断是否滑到底部，进而加载更多
     */
    private boolean isLoadMore = false;
    /**
     * Triggers paging when scrolling stops with the last item fully visible and the last movement
     * was downward. isLoadMore blocks a second request until addListData's response clears it.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                //RecyclerView的总共子项的个数
                int totalItemCount = manager.getItemCount();
                if ((lastVisibleItem == (totalItemCount - 1)) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    if (!LT_SPJHActivity.this.isLoadMore) {
                        LT_SPJHActivity.this.isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {//引用数据 刷新
            setOnRefresh();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pull-down refresh is allowed only when the list content can be pulled down, as
            // decided by the library's default check.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {//刷新

        @Override
        public void onClick(View v) {
            // Retry hides the failure view and reloads the first page.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * 刷新
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getGHSListData();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 加载更多
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 调用onRefresh方法
     */
    public void setOnRefresh() {// 滚动刷新
        // The reload runs 100 ms later through handlerRefresh, whose message 1 calls
        // getGHSListData.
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
     * 调用加载更多的方法
     */
    public void onLoadMore() {
        // Same 100 ms hop through handlerLoadMore, whose message 1 calls addListData.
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
     * Current supplier page; getGHSListData resets it to 1 and addListData moves it forward or
     * back.
     */
    private int page = 1;//供货商列表

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {//绑定供货商数据
        @Override
        public void RecyclerItemOnClick(int index) {

            // The index is into SCSListEntity's list, which addListData grows, so the picked row's
            // name and registration number are read from there.
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getRegno());

            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };

    /**
     * 获取供货商列表
     */
    private void getGHSListData() {
        // Resets to page 1 with 10 rows and replaces SCSListEntity; onFinished ends the pull-down
        // animation whatever the outcome, and an error shows the failure view.
        page = 1;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // A null parse result makes bindSCSListView do nothing.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SPJHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });

    }

    /**
     * 加载更多
     */
    private void addListData() {
        // Requests the next page and appends its rows to SCSListEntity's list. page is raised
        // first and rolled back on a network error or a parse failure, but not when the page is
        // simply empty.
        page++;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_SPJHActivity.this, LT_SPJHActivity.this)) {
                }
                // Returning false tells xUtils not to use the cached result, so the network
                // response is still delivered.
                return false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // A null entity throws here and is handled as no more data; isLoadMore is
                    // cleared after both success and error so paging can resume.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_SPJHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_SPJHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                adapter.notifyDataSetChanged();// 通知绑定数据
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_SPJHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three kinds of result: a cold storage choice (request and result 500), a picked picture
        // (RESULT_OK, routed by request code), and a supplier (result code 100, for any request).
        if (requestCode == 500 && resultCode == 500) {
            if (data != null) {
                food_sc_edt_12.setText(data.getStringExtra("name"));
                food_sc_edt_12.setTag(data.getStringExtra("regno"));
                coldstoreid = data.getStringExtra("coldstoreid");
            }
        } else if (resultCode == RESULT_OK) {
            // Only the first selected path is used; it is passed through getSmallBitmap with 480
            // by 800 and saved under FILERESOURCES with a name built from the current time in
            // yyyyMMddHHmmss form.
            List<String> path = data.getStringArrayListExtra("select_result");
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            String newFileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            int width = 480;//
            int height = 800;// 480x800 压缩
            Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);

            ImageUtil.savaImage(this, photo, strImgPath + newFileName);
            String imagePath = strImgPath + newFileName;


            if (requestCode == 200) { //相册
                bspLists.add(imagePath);
                imagePickerAdapter.setImages(bspLists);
            } else if (requestCode == 300) { //核酸检测报告
                hsjcList.add(imagePath);
                hsjcImageAdapter.setImages(hsjcList);
            } else if (requestCode == 400) { //检疫检验证明
                jyjyList.add(imagePath);
                jyjyImageAdapter.setImages(jyjyList);
            } else if (requestCode == 500) { //报关单
                bgdList.add(imagePath);
                bgdImageAdapter.setImages(bgdList);
            } else if (requestCode == 600) { //消毒证明
                xdjlList.add(imagePath);
                xdjlImageAdapter.setImages(xdjlList);
            }

            // The upload runs after the path is appended to the display list. The server path from
            // the upload then lands in the matching *_image list chosen by imgTag, not by the
            // request code. uploadPic takes imgTag when the upload starts, so a change before the
            // response arrives does not move the server path into another list.
            uploadPic(imagePath);
        } else if (resultCode == 100) {
            // Supplier picked in EntersListActivity: its name and registration number fill the
            // field just as a list row does.
            food_sc_edt_8.setText(data.getStringExtra("entname"));
            food_sc_edt_8.setTag(data.getStringExtra("regno"));
        }
    }

    /**
     * 注册解析二维码的广播
     * service绑定的action
     */
    private void codeIF() {//注册广播
        // Listens for the scan action for the whole life of the activity, including while another
        // screen is in front.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // 数据接收

        filter.addAction("cn.mellavan.scbiz.qrcode");//二维码接口
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the matching action writes the result into the barcode field; no lookup is
            // started.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering throws if the receiver is not registered; the exception is printed and
            // destruction continues.
            unregisterReceiver(codeReceiver);// 解绑广播
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 查询检疫验检单号
     */
    private void getJyjyCode() {
        // Asks for the quarantine order numbers of the current barcode, with the user key in an
        // Authorization header. Success with items replaces codes, success without items leaves it
        // as it was, and a failed flag shows the server message in a dialog.
        String url = SystemConfig.URL.GET_JYJY_CODE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("params", params.toString());
        x.http().post(
                params,
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json code", result);
                        JyjyCodeListEntity entity = JSONHelper.getObject(result, JyjyCodeListEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                                codes = new String[entity.getListObject().size()];
                                for (int i = 0; i < entity.getListObject().size(); i++) {
                                    codes[i] = entity.getListObject().get(i).getOrderno();
                                }
                            }
                        } else {
                            showCustomDialog("检疫检验单号：" + entity.getErrMessage());
                        }
                    }
                });
    }

    /**
     * 查询报备单号
     */
    private void getOrderNoCode(String orderno) {
        // Asks for the advance numbers tied to the picked order number and fills orderCodes the
        // same way codes is filled.
        String url = SystemConfig.URL.GET_ORDERNO_BY_BARCODE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("orderno", orderno);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("params", params.toString());
        x.http().post(
                params,
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json code", result);
                        JyjyCodeListEntity entity = JSONHelper.getObject(result, JyjyCodeListEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                                orderCodes = new String[entity.getListObject().size()];
                                for (int i = 0; i < entity.getListObject().size(); i++) {
                                    orderCodes[i] = entity.getListObject().get(i).getAdvanceno();
                                }
                            }
                        } else {
                            showCustomDialog("报备单号：" + entity.getErrMessage());
                        }
                    }
                });
    }

    /**
     * 根据报备单号查询证照信息
     */
    private void getReportByCode(String advanceno) {
        // Fetches the report for an advance number; a set flag binds it, otherwise the server
        // message is shown in a dialog.
        String url = SystemConfig.URL.GET_REPORT_BY_ORDERNO;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("advanceno", advanceno);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("params", params.toString());
        x.http().post(
                params,
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json code", result);
                        ReportInfoEntity entity = JSONHelper.getObject(result, ReportInfoEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            bindReportInfo(entity);
                        } else {
                            showCustomDialog("证照信息：" + entity.getErrMessage());
                        }
                    }
                });
    }

    /**
     * Copies the report into all four import groups. Each picture string becomes the group's
     * picpath, which getParams_2 then prefers over the upload list, and its pieces are appended to
     * both lists of the group, so picking another report adds pictures instead of replacing them.
     */
    private void bindReportInfo(ReportInfoEntity entity) {
        ReportInfoEntity.ListObjectBean.DataBean data = entity.getListObject().getData();
        food_lt_edt_jyjy.setText(data.getImportno());
        food_lt_rq_jyjy.setText(data.getEntrydate());

        jyjypicpath = data.getImportpicpath();
        if (!StringUtils.isEmpty(jyjypicpath)) {
            // A comma-separated string goes to StringTool.getListFromPath for the display list and
            // getListFromPathNoHttp for the server list; a single path gets SystemConfig.HTTP0 and
            // transPicpath for display and is kept unchanged for the server list.
            if (jyjypicpath.contains(",")) {
                List<String> list = StringTool.getListFromPath(jyjypicpath);
                jyjyList.addAll(list);
                jyjy_image.addAll(StringTool.getListFromPathNoHttp(jyjypicpath));
            } else {
                jyjyList.add(SystemConfig.HTTP0 + StringTool.transPicpath(jyjypicpath));
                jyjy_image.add(jyjypicpath);
            }
            jyjyImageAdapter.setImages(jyjyList);
            jyjyImageAdapter.notifyDataSetChanged();
        }

        food_lt_edt_bgd.setText(data.getLicno());
        food_lt_rq_bgd.setText(data.getBusexpiry());

        bgdpicpath = data.getLicnopic();

        if (!StringUtils.isEmpty(bgdpicpath)) {
            if (bgdpicpath.contains(",")) {
                List<String> list = StringTool.getListFromPath(bgdpicpath);
                bgdList.addAll(list);
                bgd_image.addAll(StringTool.getListFromPathNoHttp(bgdpicpath));
            } else {
                bgdList.add(SystemConfig.HTTP0 + StringTool.transPicpath(bgdpicpath));
                bgd_image.add(bgdpicpath);
            }
            bgdImageAdapter.setImages(bgdList);
            bgdImageAdapter.notifyDataSetChanged();
        }

        food_sc_edt_hsjc.setText(data.getHsno());
        food_sc_rq_hsjc.setText(data.getHsbgdate());

        hsjcpicpath = data.getHspic2();

        if (!StringUtils.isEmpty(hsjcpicpath)) {
            if (hsjcpicpath.contains(",")) {
                List<String> list = StringTool.getListFromPath(hsjcpicpath);
                hsjcList.addAll(list);
                hsjc_image.addAll(StringTool.getListFromPathNoHttp(hsjcpicpath));
            } else {
                hsjcList.add(SystemConfig.HTTP0 + StringTool.transPicpath(hsjcpicpath));
                hsjc_image.add(hsjcpicpath);
            }
            hsjcImageAdapter.setImages(hsjcList);
            hsjcImageAdapter.notifyDataSetChanged();
        }

        food_lt_edt_xdjl.setText(data.getDisinfectno());
        xdjlpicpath = data.getDisinfectpicpath();

        if (!StringUtils.isEmpty(xdjlpicpath)) {
            if (xdjlpicpath.contains(",")) {
                List<String> list = StringTool.getListFromPath(xdjlpicpath);
                xdjlList.addAll(list);
                xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
            } else {
                xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                xdjl_image.add(xdjlpicpath);
            }
            xdjlImageAdapter.setImages(xdjlList);
            xdjlImageAdapter.notifyDataSetChanged();
        }
    }


    private void setImageViewDataNull() {
        // Clears the previous product's name, shelf life, specification and unit. The unit tag
        // becomes empty, so a new product whose unit has no dictionary match posts an empty unit.
        food_sc_edt_1.setText("");
        food_sc_edt_5.setText("");
        food_sc_edt_6.setText("");
        food_sc_edt_7.setText("");
        food_sc_edt_7.setTag("");

        //重新查询将图片数据以及ID清空
        if (SystemConfig.EVN == 6) {
            // The ordinary certificate grid is not cleared here, and outside EVN 6 none of the
            // certificate data is.
            codes = null;
            orderCodes = null;
            // The path strings are reset to "", not null, so getParams_2 sends the manually
            // uploaded images for them unless a report is bound again.
            xdjlpicpath = "";
            // New list objects are assigned and handed to the adapters through setImages, so the
            // old images are no longer shown.
            xdjlList = new ArrayList<>();
            xdjl_image = new ArrayList<>();
            xdjlImageAdapter.setImages(xdjlList);
            xdjlImageAdapter.notifyDataSetChanged();
            jyjypicpath = "";
            jyjyList = new ArrayList<>();
            jyjy_image = new ArrayList<>();
            jyjyImageAdapter.setImages(jyjyList);
            jyjyImageAdapter.notifyDataSetChanged();
            bgdpicpath = "";
            bgdList = new ArrayList<>();
            bgd_image = new ArrayList<>();
            bgdImageAdapter.setImages(bgdList);
            bgdImageAdapter.notifyDataSetChanged();
            hsjcpicpath = "";
            hsjcList = new ArrayList<>();
            hsjc_image = new ArrayList<>();
            hsjcImageAdapter.setImages(hsjcList);
            hsjcImageAdapter.notifyDataSetChanged();
        }
    }

}
