/*
 * Android screen that collects one purchase record and posts it to the server, either as a new
 * record or, when an id extra is present, prefilled from an existing one. On creation it fires
 * separate requests for two dictionaries, units, suppliers, optionally cold storages, and the
 * existing detail. Replies can arrive in any order, so each binder checks whether its partner data
 * is already there before filling a field. Picked images go through onActivityResult into a
 * preview list and then uploadPic, whose reply lands in the server-path list chosen by imgTag.
 * addData checks the form and submits it, and a broadcast receiver can prefill the product fields.
 */
package cn.mellavan.ningxia.activity;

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
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.tools.EntersListActivity;
import cn.mellavan.common.tools.SPJHToolsListActivity;
import cn.mellavan.common.util.CheckString;
import cn.mellavan.common.util.EditTextUtil;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageByUserEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.ltbiz.app.ui.info.JyjyCodeListEntity;
import cn.mellavan.ningxia.bean.SPJhDetailBean;
import cn.mellavan.ningxia.bean.TransTypeBean;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.util.ToastUtil;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Most form state lives in the widgets themselves. For dictionary-backed fields the visible text
 * is the label and setTag holds the code sent to the server, and addData reads both back. Each of
 * the five image sections keeps two parallel lists: one of local files or full URLs for the grid,
 * and one of server paths for submission.
 */
public class NX_SPJHActivity extends CustomActivity {

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.tv_btn_check)
    private TextView tv_btn_check;
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    //食品检疫图像
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    //供货商列表
    private LT_SPJH_GHSListAdapter adapter;
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Unit dictionary, null until getUnitData succeeds. bindSPView, bindUnitView and the broadcast
     * receiver all look units up here by dvalue, matching a stored unit code to its display name.
     */
    private C_SPUnitEntity spUnitEntity;

    //存储供货商列表查询的数据
    private LT_SCSListEntity SCSListEntity;
    /**
     * Set by nothing in this class and read by nothing either, so it carries no state for the
     * form.
     */
    private LT_SCSRecordEntity scsRecordEntity;
    private Intent intent;
    private ProgressDialog progressDialog;
    private Context mContext;
    private String id = "";
    /**
     * Read from the "isAdd" extra in onCreate, with a default of true. Together with id it decides
     * whether addData sends an id, which turns the save into an update of an existing record.
     */
    private boolean isAdd;
    private int mPosition;

    private AlertDialog.Builder spUnitDialog;
    private AlertDialog.Builder sLengkuDialog;
    private AlertDialog.Builder sTransTDialog;
    private AlertDialog.Builder sCkTDialog;
    /**
     * Maps each unit dvalue to its dname. It is rebuilt by getUnitmap each time the unit
     * dictionary arrives.
     */
    HashMap<String, String> unitmap = new HashMap<>();
    /**
     * Order numbers fetched by getJyjyCode for the current barcode. food_sc_edt_9 offers them in a
     * single-choice dialog, and it stays null until a reply with at least one entry arrives.
     */
    private String[] codes;
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    /**
     * Selects the field that dateSelectClickListener writes into: 0 edt_2, 1 edt_10, 2 edt_3, 3
     * rq_hsjc, 4 bgd_jkrq, 5 rq_hgxd, 6 rq_jgck. showDateClickListener sets it before the picker
     * opens, so the two switch tables must stay in step.
     */
    private int choseTag = 0;

    /**
     * Server paths returned by uploads, or derived in initZjbgView, for section 1. Entries pair by
     * index with bspLists, and initdelete removes the same position from both.
     */
    private ArrayList<String> success_image;
    private  ArrayList<String> hsjc_image;
    private  ArrayList<String> bgd_image;
    private  ArrayList<String> xd_image;
    private  ArrayList<String> ck_image;
    /**
     * The same numbers serve as the type argument of initdelete. uploadPic reads imgTag when its
     * reply arrives to choose which server-path list receives the path.
     */
    private int imgTag = 1;//1 检验检疫证明图片 2 核酸检测 3 报关单 4 消毒证明 5 仓库
    private String imgYYZZ = "";
    /**
     * One picker adapter per image section. They are built with 4 in initView, and each is fed the
     * matching preview list through setImages.
     */
    private ImagePickerAdapter imagePickerAdapter;
    private ImagePickerAdapter hsjcImageAdapter;
    private ImagePickerAdapter bgdPickerAdapter;
    private ImagePickerAdapter xdImageAdapter;
    private ImagePickerAdapter ckImageAdapter;
    private boolean isCheck = false;
    @ViewInject(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    @ViewInject(R.id.food_hsjc_img)
    private ImageView food_hsjc_img;
    @ViewInject(R.id.jh_trans_no_layout)
    private RelativeLayout jh_trans_no_layout;
    @ViewInject(R.id.food_jh_trans_edt)
    private TextView food_jh_trans_edt;
    @ViewInject(R.id.jh_trans_no_edt)
    private EditText jh_trans_no_edt;
    @ViewInject(R.id.food_jh_llc_layout)
    private LinearLayout food_jh_llc_layout;
    @ViewInject(R.id.jh_llc_driver_edt)
    private EditText jh_llc_driver_edt;
    @ViewInject(R.id.jh_llc_dphone_edt)
    private EditText jh_llc_dphone_edt;
    @ViewInject(R.id.jh_llc_no_edt)
    private EditText jh_llc_no_edt;
    @ViewInject(R.id.jh_llc_standard_tv_edt)
    private TextView jh_llc_standard_tv_edt;
    /**
     * Sent as "reportid" only when non-empty. Nothing in this class assigns it beyond the empty
     * start value.
     */
    private String reportid = "";
    /**
     * Set from the broadcast result (indices 3 and 2) and posted unchanged by addData. Both stay
     * null when no broadcast has arrived.
     */
    private String proadd;
    private String brand;
    @ViewInject(R.id.food_sc_edt_bgd)
    private EditText food_sc_edt_bgd;
    @ViewInject(R.id.food_sc_bgd_jkrq)
    private TextView food_sc_bgd_jkrq;
    @ViewInject(R.id.food_sc_rq_hsjc)
    private TextView food_sc_rq_hsjc;
    @ViewInject(R.id.food_sc_edt_hsjc)
    private EditText food_sc_edt_hsjc;
    @ViewInject(R.id.food_sc_edt_hgxd)
    private EditText food_sc_edt_hgxd;
    @ViewInject(R.id.food_sc_rq_hgxd)
    private TextView food_sc_rq_hgxd;
    @ViewInject(R.id.food_sc_edt_jgck)
    private TextView food_sc_edt_jgck;
    @ViewInject(R.id.food_sc_rq_jgck)
    private TextView food_sc_rq_jgck;
    private boolean isLoadMore = false;
    @ViewInject(R.id.zj_hsjc_rv)
    RecyclerView zj_hsjc_rv;
    @ViewInject(R.id.zj_bgd_rv)
    RecyclerView zj_bgd_rv;
    @ViewInject(R.id.zj_hgxd_rv)
    RecyclerView zj_hgxd_rv;
    @ViewInject(R.id.zj_jgck_rv)
    RecyclerView zj_jgck_rv;

    /**
     * Preview lists holding local file paths or full URLs shown by the picker grids. Each pairs by
     * index with its server-path list (bspLists with success_image, hsjcList with hsjc_image, and
     * so on).
     */
    private ArrayList<String> bspLists;
    private ArrayList<String> hsjcList;
    private ArrayList<String> bgdList;
    private ArrayList<String> xdList;
    private ArrayList<String> ckList;
    /**
     * Comma-joined server paths built in addData from the matching image list just before
     * submission.
     */
    private String buspicpath;
    private String hsjcpicpath;
    private String bgdpicpath;
    private String xdpicpath;
    private String ckpicpath;

    @ViewInject(R.id.layout_lcld)
    private LinearLayout layout_lcld;
    @ViewInject(R.id.food_sc_edt_lcld)
    private TextView food_sc_edt_lcld;

    //来源类型为2时需要填写检验检疫证明、报关单、消毒证明
    private boolean hasHsjc;

    @ViewInject(R.id.food_cy_ybz_pic_layout)
    private LinearLayout food_cy_ybz_pic_layout;
    @ViewInject(R.id.food_cy_bgd_pic_layout)
    private LinearLayout food_cy_bgd_pic_layout;
    @ViewInject(R.id.food_cy_hgxd_pic_layout)
    private LinearLayout food_cy_hgxd_pic_layout;
    @ViewInject(R.id.food_cy_hsjc_pic_layout)
    private LinearLayout food_cy_hsjc_pic_layout;
    @ViewInject(R.id.food_cy_jgck_pic_layout)
    private LinearLayout food_cy_jgck_pic_layout;
    /**
     * Copied either from the loaded record in bindSPView or from the broadcast result (indices 11
     * and 10), then posted as-is in addData.
     */
    private String accouttype;
    private String foodtype;

    /**
     * Choice labels for food_sc_edt_lcld. Index i is stored as tag i + 1, so index 0 becomes "1"
     * and index 1 becomes "2", and bindSPView reverses this with ncovtype - 1.
     */
    private String[] spTypes = new String[]{"进口冷藏冷冻肉类、进口水产品", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before initView so that a broadcast arriving early is not
        // missed. initView must run before any network reply, because the replies write into
        // injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ningxia_food_lt_spjh_layout);
        mContext = this;
        codeIF();
        initView();
        //获取运输方式、仓库类型
        getTranstype("TransportType");
        getTranstype("ConWarehouse");
        //获取食品单位
        getUnitData();
        //获取供货商列表
        getGHSListData();
        // initView already read id. isAdd is read only here, after initView returns, so the check
        // inside initView still sees the field's default of false and fetches the detail whenever
        // an id extra is present.
        id = getIntent().getStringExtra("id");
        isAdd = getIntent().getBooleanExtra("isAdd",true);


    }

    /**
     * Each stays null until its request succeeds. getTranstype and getSPDetail both test the
     * other's field so that the transport and warehouse labels fill in whichever reply comes
     * second.
     */
    TransTypeBean transTypeBean;
    TransTypeBean cangkuTypeBean;
    SPJhDetailBean spbean;

    /**
     * 获取字典数据（运输方式、仓库类型）
     */
    private void getTranstype(String type) {
        // Serves two dictionaries through one endpoint; dtype picks the list. The reply is routed
        // by comparing the captured type with the same literals used in onCreate, so a new dtype
        // also needs a branch here.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }


            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // If the detail record arrived first, spbean is already set and its transport
                    // code is applied now. Otherwise bindSPView applies it later through
                    // initTransView.
                    if (type.equals("TransportType")){
                        transTypeBean = JSONHelper.getObject(result, TransTypeBean.class);
                        bindTransTypeView(transTypeBean.getData());
                        if (spbean!=null&&spbean.getListObject()!=null&&spbean.getListObject().getCelogistic()!=null) {
                            initTransView(spbean.getListObject().getCelogistic().getTransporttype());
                        }
                    }else if (type.equals("ConWarehouse")){
                        cangkuTypeBean = JSONHelper.getObject(result, TransTypeBean.class);
                        bindCangkuView(cangkuTypeBean.getData());
                    }

                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds the warehouse picker from the dictionary names. The chosen dvalue becomes the field
     * tag, which addData posts as "warehouse".
     */
    private void bindCangkuView(final List<TransTypeBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sCkTDialog = new AlertDialog.Builder(this);
        // Index 0 is only highlighted on open; the field keeps no value until the user taps an
        // entry, so an untouched field has a null tag and addData omits "warehouse".
        sCkTDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_jgck.setText(data.get(which).getDname());
                food_sc_edt_jgck.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_jgck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCkTDialog.show();
            }
        });
        // Covers the case where the detail reply came before this dictionary: the stored warehouse
        // code is matched to its label now.
        if (spbean!=null&&spbean.getListObject().getWarehouse()!=null){
            initCkText(spbean.getListObject().getWarehouse().getWarehouse());
        }

    }

    /**
     * Transport dictionary binder. The dvalue "1" is the only value that switches the form to
     * driver, phone, car and cold-chain fields; every other value shows the waybill field.
     * initTransView and addData's validation follow the same rule.
     */
    private void bindTransTypeView(final List<TransTypeBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sTransTDialog = new AlertDialog.Builder(this);
        sTransTDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_jh_trans_edt.setText(data.get(which).getDname());
                food_jh_trans_edt.setTag(data.get(which).getDvalue());
                if (data.get(which).getDvalue().equals("1")) {
                    jh_trans_no_layout.setVisibility(View.GONE);
                    food_jh_llc_layout.setVisibility(View.VISIBLE);
                } else {
                    jh_trans_no_layout.setVisibility(View.VISIBLE);
                    food_jh_llc_layout.setVisibility(View.GONE);
                }
                dialog.cancel();
            }
        });
        // The click listener is attached only after the dictionary loads, so before that tapping
        // the transport field has no effect.
        food_jh_trans_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sTransTDialog.show();
            }
        });

    }

    /**
     * Cold storage chosen in the picker or rebuilt from the loaded record. addData reads its regno
     * only under EVN 4 or 5.
     */
    private LT_ColdStorageByUserEntity.ListObjectBean storage;
    private List<LT_ColdStorageByUserEntity.ListObjectBean> storages;
    @ViewInject(R.id.food_sc_edt_lk)
    private TextView food_sc_edt_lk;
    @ViewInject(R.id.jh_lk_layout)
    private LinearLayout jh_lk_layout;


    /**
     * 控件初始化
     */
    private void initView() {
        // xUtils injection fills every @ViewInject field here, so no view may be touched before
        // this call.
        x.view().inject(this);

        setProgressDialog();
        //存储图片信息
        success_image = new ArrayList<>();
        hsjc_image = new ArrayList<>();
        bgd_image = new ArrayList<>();
        xd_image = new ArrayList<>();
        ck_image = new ArrayList<>();


        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("新增进货");
        calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this);
        // The initial date bound here is replaced on every open by showDateClickListener, which
        // sets its own range per field.
        datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
        // Cold storage selection is shown and loaded only in environments 4 and 5. addData applies
        // the same test before posting cold storage fields.
        if (SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            jh_lk_layout.setVisibility(View.VISIBLE);
            getStorages();
        }

        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        food_sc_edt_code.setHint("请输入商品编码");

        // Defaults the edt_2 date to today in the yyyy-MM-dd form that addData parses later.
        DateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        food_sc_edt_2.setText(dft.format(calendar.getTime()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and the scroll listener drive supplier paging. A failed first load shows
        // common_layout_failure, whose click calls setOnRefresh.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        // Every date field shares one listener, which tells the fields apart by view id to pick
        // the range and choseTag.
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_rq_hsjc.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_bgd_jkrq.setOnClickListener(showDateClickListener);
        food_sc_rq_hgxd.setOnClickListener(showDateClickListener);
        food_sc_rq_jgck.setOnClickListener(showDateClickListener);

        food_sc_edt_code.setOnClickListener(openCodeClickListener);
        food_sc_layout_img.setOnClickListener(choserImgClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);

        // Every keystroke in the quantity field is passed to EditTextUtil.keepTwoDecimals with 10
        // as its second argument.
        food_sc_edt_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(food_sc_edt_4, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bspLists = new ArrayList<>();
        hsjcList = new ArrayList<>();
        bgdList = new ArrayList<>();
        xdList = new ArrayList<>();
        ckList = new ArrayList<>();
        // Section 1 grid. The add tile sets imgTag before asking for the camera permission, so the
        // later upload reply is stored in success_image. Request code 200 routes the picked file
        // to bspLists in onActivityResult.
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
                initdelete(1, position);
            }
        });
        // Same pattern for section 2 with request code 300. food_hsjc_img also reaches this
        // section through request code 100.
        hsjcImageAdapter = new ImagePickerAdapter(this, 4);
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
                initdelete(2, position);
            }
        });
        //报关单
        bgdPickerAdapter = new ImagePickerAdapter(this, 4);
        zj_bgd_rv.setAdapter(bgdPickerAdapter);
        bgdPickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 3;
                showAll(400);
            }
        });
        bgdPickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initdelete(3, position);
            }
        });
        //消毒
        xdImageAdapter = new ImagePickerAdapter(this, 4);
        zj_hgxd_rv.setAdapter(xdImageAdapter);
        xdImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 4;
                showAll(500);
            }
        });
        xdImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initdelete(4, position);
            }
        });
        //仓库
        ckImageAdapter = new ImagePickerAdapter(this, 4);
        zj_jgck_rv.setAdapter(ckImageAdapter);
        ckImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 5;
                showAll(600);
            }
        });
        ckImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initdelete(5, position);
            }
        });
        // The dialog is rebuilt on each tap. "是" stores tag "1" and "否" stores "2", matching the
        // coldchaincar codes that bindSPView reads.
        jh_llc_standard_tv_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NX_SPJHActivity.this);
                builder.setSingleChoiceItems(new String[]{"是","否"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            jh_llc_standard_tv_edt.setText("是");
                            jh_llc_standard_tv_edt.setTag("1");
                        }else {
                            jh_llc_standard_tv_edt.setText("否");
                            jh_llc_standard_tv_edt.setTag("2");
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // The chosen index becomes the tag, "1" or "2", posted as ncovtype. Leaving the field
        // empty is blocked by addData.
        food_sc_edt_lcld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NX_SPJHActivity.this);
                builder.setSingleChoiceItems(spTypes, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            food_sc_edt_lcld.setText(spTypes[0]);
                            food_sc_edt_lcld.setTag("1");
                        }else {
                            food_sc_edt_lcld.setText(spTypes[1]);
                            food_sc_edt_lcld.setTag("2");
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // Opens the picker straight away with request code 100 once the camera permission is
        // granted. onActivityResult treats 100 the same as 300.
        food_hsjc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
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
        food_sc_edt_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a successful getJyjyCode reply there is nothing to choose, so the tap is
                // ignored and the field keeps whatever text it has.
                if (codes!=null&&codes.length>0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NX_SPJHActivity.this);
                    builder.setSingleChoiceItems(codes, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            food_sc_edt_9.setText(codes[which]);
                            dialog.dismiss();
                        }
                    }).show();
                }

            }
        });
        // Only an edit with an id loads the existing record. bindSPView then locks the product
        // fields.
        if (!isAdd&&id!=null){
            getSPDetail();
        }
        // StringTool.updateLabelTextView is handed the label ids of every field in the form,
        // including the conditional sections.
        StringTool.updateLabelTextView(NX_SPJHActivity.this, new int[]{R.id.jh_spbm_tv,R.id.jh_spmc_tv,R.id.jh_scrq_tv,R.id.jh_jhrq_tv,R.id.jh_jhsl_tv,
                R.id.jh_gysxz_tv,R.id.jh_trans_tv,R.id.jh_trans_no_tv,R.id.jh_llc_driver_tv,R.id.jh_llc_dphone_tv,R.id.jh_llc_no_tv,R.id.jh_llc_standard_tv,
                R.id.jh_btx_tv,R.id.jh_scbg_tv,R.id.jh_zjbgbh_tv,R.id.jh_qfrq_tv,R.id.jh_bgd_tv,R.id.jh_bgdbh_tv,R.id.bgd_jkrq_tv,R.id.jh_hsjc_tv,
                R.id.jh_hsjcbh_tv,R.id.hsjc_qfrq_tv,R.id.jh_hgxd_tv,R.id.jh_hgxdbh_tv,R.id.hgxd_qfrq_tv});
    }

    /**
     * Looks up order numbers for the barcode currently in food_sc_edt_code and stores them in
     * codes for the food_sc_edt_9 picker. It runs after the barcode is set, from bindSPView or
     * from the broadcast receiver.
     */
    private void getJyjyCode(){
        String url = SystemConfig.URL.GET_JYJY_CODE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json code", result);

                JyjyCodeListEntity entity = JSONHelper.getObject(result, JyjyCodeListEntity.class);
                // A reply with a true flag but an empty list leaves codes as it was, so an earlier
                // barcode's numbers stay selectable.
                if (entity.isTerminalExistFlag()) {
                    if (entity.getListObject()!=null&&entity.getListObject().size() > 0) {
                        codes = new String[entity.getListObject().size()];
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            codes[i] = entity.getListObject().get(i).getOrderno();
                        }
                    }
                } else {
                    ToastUtil.show(mContext, entity.getErrMessage());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Fetches the stored record for id and hands it to bindSPView. A parse or binding exception is
     * logged and leaves the form partly filled.
     */
    private void getSPDetail(){
        String url = SystemConfig.URL.getSPJH_NX;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("id", id);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spbean = JSONHelper.getObject(result, SPJhDetailBean.class);
                    bindSPView(spbean.getListObject());

                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fills the form from a stored record and disables the product fields so they cannot be
     * changed during an edit. The image sections are filled only for the parts the record
     * contains, and each dictionary label is resolved only if its dictionary is already loaded.
     */
    private void bindSPView(SPJhDetailBean.ListObjectBean listObject) {
        food_sc_edt_code.setEnabled(false);
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_2.setEnabled(false);
        food_sc_edt_3.setEnabled(false);
        food_sc_edt_4.setEnabled(false);
        food_sc_edt_5.setEnabled(false);
        food_sc_edt_6.setEnabled(false);
        food_sc_edt_7.setEnabled(false);
        food_sc_edt_8.setEnabled(false);
        food_sc_edt_lcld.setEnabled(false);
        food_sc_edt_lk.setEnabled(false);
        food_sc_edt_lcld.setText(listObject.getCefoodpurchase().getBarcode());
        jh_trans_no_edt.setText(listObject.getCelogistic().getWaybillno());
        jh_llc_driver_edt.setText(listObject.getCelogistic().getDriver());
        jh_llc_dphone_edt.setText(listObject.getCelogistic().getDriverphone());
        jh_llc_no_edt.setText(listObject.getCelogistic().getCarno());
        food_sc_edt_lk.setText(listObject.getCefoodpurchase().getColdstorelkname());
        food_sc_edt_lk.setTag(listObject.getCefoodpurchase().getColdstoreid());
        // Any coldchaincar value other than "1" is shown as "否" with tag "2". A null value throws
        // here, and getSPDetail's catch stops the rest of the binding.
        if (listObject.getCelogistic().getColdchaincar().equals("1")){
            jh_llc_standard_tv_edt.setText("是");
            jh_llc_standard_tv_edt.setTag("1");
        }else {
            jh_llc_standard_tv_edt.setText("否");
            jh_llc_standard_tv_edt.setTag("2");
        }

        // Rebuilding storage from the record lets addData send coldstoreregno even when the user
        // never opens the cold storage picker.
        storage = new LT_ColdStorageByUserEntity.ListObjectBean(
                listObject.getCefoodpurchase().getColdstoreid(),listObject.getCefoodpurchase().getColdstorelkname(),listObject.getCefoodpurchase().getRegno()
                );
        food_sc_edt_code.setText(listObject.getCefoodpurchase().getBarcode());
        food_sc_edt_1.setText(listObject.getCefoodpurchase().getMdsename());
        food_sc_edt_2.setText(listObject.getCefoodpurchase().getRegdate());
        food_sc_edt_3.setText(listObject.getCefoodpurchase().getLotnumber());
        food_sc_edt_4.setText("" + listObject.getCefoodpurchase().getQuan());
        food_sc_edt_5.setText(listObject.getCefoodpurchase().getSavedate());
        food_sc_edt_6.setText(listObject.getCefoodpurchase().getTypespf());

        accouttype = listObject.getCefoodpurchase().getAccounttype();
        foodtype = listObject.getCefoodpurchase().getFoodtype();
        food_sc_edt_8.setText(listObject.getCefoodpurchase().getSupplyenter());
        food_sc_edt_8.setTag("" + listObject.getCefoodpurchase().getSupplyregno());
        // Refreshes the order-number choices for the stored barcode, set two lines above, so
        // food_sc_edt_9 can be changed during an edit.
        getJyjyCode();
        if (listObject.getLic()!=null){
            initZjbgView(listObject.getLic());
        }
        if (listObject.getNcov()!=null){
            initHsjcView(listObject.getNcov());
        }
        if (listObject.getBus()!=null){
            initBusView(listObject.getBus());
        }
        if (listObject.getDisinfect()!=null){
            initXdView(listObject.getDisinfect());
        }
        if (listObject.getWarehouse()!=null){
            initCkView(listObject.getWarehouse());
        }
        // fromtype "2" turns on the extra sections and the checks tied to hasHsjc in addData.
        initLLc(listObject.getCefoodpurchase().getFromtype());

        initTransView(listObject.getCelogistic().getTransporttype());

        // Maps the numeric ncovtype back to a label. For example ncovtype 2 matches i = 1, giving
        // spTypes[1] and tag 2. Any value outside 1 and 2 leaves the text as set above. The tag
        // here is an Integer, while the dialog stores a String, and addData posts toString() of
        // either.
        for (int i = 0; i < spTypes.length; i++) {
            if (listObject.getCefoodpurchase().getNcovtype()-1==i){
                food_sc_edt_lcld.setText(spTypes[i]);
                food_sc_edt_lcld.setTag(listObject.getCefoodpurchase().getNcovtype());
            }
        }
        // If units arrive after the detail, bindUnitView does this lookup instead, so the label
        // fills in whichever order the replies come.
        if (spUnitEntity!=null) {
            for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                if (spUnitEntity.getData().get(i).getDvalue().equals(listObject.getCefoodpurchase().getUnit())) {
                    food_sc_edt_7.setText("" + spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag("" + listObject.getCefoodpurchase().getUnit());
                }
            }
        }
    }

    /**
     * Applies a stored transport code: it finds the dictionary entry with that dvalue and sets
     * label, tag and layout visibility just as a user choice would. When the transport dictionary
     * is still null it does nothing, and getTranstype calls it again on arrival.
     */
    private void initTransView(String data) {
        if (transTypeBean!=null) {
            for (int i = 0; i < transTypeBean.getData().size(); i++) {
                if (transTypeBean.getData().get(i).getDvalue().equals(data)) {
                    food_jh_trans_edt.setText(transTypeBean.getData().get(i).getDname());
                    food_jh_trans_edt.setTag(transTypeBean.getData().get(i).getDvalue());
                    if (transTypeBean.getData().get(i).getDvalue().equals("1")) {
                        jh_trans_no_layout.setVisibility(View.GONE);
                        food_jh_llc_layout.setVisibility(View.VISIBLE);
                    } else {
                        jh_trans_no_layout.setVisibility(View.VISIBLE);
                        food_jh_llc_layout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Loads the warehouse section. Unlike the other loaders it accepts a null picpath and then
     * adds no images.
     */
    private void initCkView(SPJhDetailBean.ListObjectBean.WarehouseBean bean) {

        initCkText(bean.getWarehouse());
        food_sc_rq_jgck.setText(bean.getOuttime());
        String imgPath = bean.getPicpath();
        String[] arr = new String[]{};
        if (imgPath!=null){
            // The pattern "[,]" splits on commas. Empty pieces, for example from ",," or a leading
            // comma, are skipped by the isEmpty test below.
            arr = imgPath.split("[,]");
        }

        for (int i = 0; i < arr.length; i++) {
            if (!TextUtils.isEmpty(arr[i])) {
                if (!arr[i].startsWith("http")) {
                    // Bare file names are expanded into a full URL using the first six characters
                    // and characters 6 to 7 as folders. For example "abcdef12x.jpg" becomes HTTP0
                    // + "/upload/licpic/abcdef/12/abcdef12x.jpg". A bare name shorter than 8
                    // characters throws here.
                    arr[i] = SystemConfig.HTTP0+"/upload/licpic/"+arr[i].substring(0, 6) + "/" + arr[i].substring(6, 8)+"/" + arr[i];
                }
                ckList.add(arr[i]);
                // The grid gets the full URL, while the server-path list gets
                // StringTool.updatePicPath of that URL, which is what addData sends back.
                ck_image.add(StringTool.updatePicPath(arr[i]));
            }
        }
        ckImageAdapter.setImages(ckList);
        ckImageAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the warehouse label for a stored code when the warehouse dictionary is present.
     * bindCangkuView calls it again if the dictionary arrives later.
     */
    private void initCkText(String warehouse) {
        if (cangkuTypeBean!=null) {
            for (int i = 0; i < cangkuTypeBean.getData().size(); i++) {
                if (cangkuTypeBean.getData().get(i).getDvalue().equals(warehouse)) {
                    food_sc_edt_jgck.setText(cangkuTypeBean.getData().get(i).getDname());
                    food_sc_edt_jgck.setTag(cangkuTypeBean.getData().get(i).getDvalue());
                }
            }
        }
    }

    /**
     * Loads section 4 (imgTag 4) from the stored record. It uses the same URL expansion and
     * parallel lists as initCkView, but calls split directly, so a null picpath throws and
     * getSPDetail's catch stops the binding.
     */
    private void initXdView(SPJhDetailBean.ListObjectBean.DisinfectBean bean) {
        food_sc_edt_hgxd.setText(bean.getLicno());
        food_sc_rq_hgxd.setText(bean.getLicexpiry());
        String[] arr = bean.getPicpath().split("[,]");
        for (int i = 0; i < arr.length; i++) {
            if (!TextUtils.isEmpty(arr[i])) {

                if (!arr[i].startsWith("http")) {
                    arr[i] = SystemConfig.HTTP0+"/upload/licpic/"+arr[i].substring(0, 6) + "/" + arr[i].substring(6, 8)+"/" + arr[i];
                }
                xdList.add(arr[i]);
                xd_image.add(StringTool.updatePicPath(arr[i]));
            }
        }
        xdImageAdapter.setImages(xdList);
        xdImageAdapter.notifyDataSetChanged();
    }

    /**
     * Loads section 3 (imgTag 3) into bgdList and bgd_image, expanding bare names the same way.
     */
    private void initBusView(SPJhDetailBean.ListObjectBean.BusBean bus) {
        food_sc_edt_bgd.setText(bus.getLicno());
        food_sc_bgd_jkrq.setText(bus.getLicexpiry());
        String[] arr = bus.getPicpath().split("[,]");
        for (int i = 0; i < arr.length; i++) {
            if (!TextUtils.isEmpty(arr[i])) {
                if (!arr[i].startsWith("http")) {
                    arr[i] = SystemConfig.HTTP0+"/upload/licpic/"+arr[i].substring(0, 6) + "/" + arr[i].substring(6, 8)+"/" + arr[i];
                }
                bgdList.add(arr[i]);
                bgd_image.add(StringTool.updatePicPath(arr[i]));
            }
        }
        bgdPickerAdapter.setImages(bgdList);
        bgdPickerAdapter.notifyDataSetChanged();
    }

    /**
     * Loads section 2 (imgTag 2) into hsjcList and hsjc_image, and fills its number and date
     * fields.
     */
    private void initHsjcView(SPJhDetailBean.ListObjectBean.NcovBean ncov) {
        food_sc_edt_hsjc.setText(ncov.getLicno());
        food_sc_rq_hsjc.setText(ncov.getLicexpiry());
        String[] arr = ncov.getPicpath().split("[,]");
        for (int i = 0; i < arr.length; i++) {
            if (!TextUtils.isEmpty(arr[i])) {
                if (!arr[i].startsWith("http")) {
                    arr[i] = SystemConfig.HTTP0+"/upload/licpic/"+arr[i].substring(0, 6) + "/" + arr[i].substring(6, 8)+"/" + arr[i];
                }
                hsjcList.add(arr[i]);
                hsjc_image.add(StringTool.updatePicPath(arr[i]));
            }
        }
        hsjcImageAdapter.setImages(hsjcList);
        hsjcImageAdapter.notifyDataSetChanged();
    }

    /**
     * Loads section 1 (imgTag 1) into bspLists and success_image, and writes the stored number
     * into food_sc_edt_9, which getJyjyCode's picker may later replace.
     */
    private void initZjbgView(SPJhDetailBean.ListObjectBean.LicBean lic) {

        food_sc_edt_9.setText(lic.getLicno());
        food_sc_edt_10.setText(lic.getLicexpiry());
        String[] arr = lic.getPicpath().split("[,]");
        for (int i = 0; i < arr.length; i++) {
            if (!TextUtils.isEmpty(arr[i])) {
                if (!arr[i].startsWith("http")) {
                    arr[i] = SystemConfig.HTTP0+"/upload/licpic/"+arr[i].substring(0, 6) + "/" + arr[i].substring(6, 8)+"/" + arr[i];
                }
                bspLists.add(arr[i]);
                success_image.add(StringTool.updatePicPath(arr[i]));

            }
        }
        imagePickerAdapter.setImages(bspLists);
        imagePickerAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定供货商列表数据
     */
    private void bindSCSListView() {
        // The adapter is created only for a non-empty first page, so addListData's
        // notifyDataSetChanged relies on this having run with data.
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
            // The supplier field becomes clickable only after the supplier request succeeds.
            // Picking a supplier in EntersListActivity returns through onActivityResult with
            // result code 100.
            food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EntersListActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1555);
                }
            });
        }
    }

    /**
     * 单位
     */
    private void bindUnitView() {
        // Builds the unit picker labels. In edit mode it also preselects the stored unit if the
        // detail arrived before the units.
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
            if (spbean!=null&&spbean.getListObject().getCefoodpurchase().getUnit().equals(spUnitEntity.getData().get(i).getDvalue())){
                food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
            }
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // The chosen dvalue becomes the tag posted as "unit". Without a choice the tag stays null
        // and addData posts an empty string.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    /**
     * 绑定冷库
     */
    private void bindLengkuView() {
        // Called only when getStorages got at least one entry, so the picker is never built empty.
        // Choosing an entry sets both the field tag (id) and storage, which addData reads.
        String[] type = new String[storages.size()];
        for (int i = 0; i < storages.size(); i++) {
            type[i] = storages.get(i).getLkname();
        }
        sLengkuDialog = new AlertDialog.Builder(this);
        sLengkuDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_lk.setText(storages.get(which).getLkname());
                food_sc_edt_lk.setTag(storages.get(which).getId() + "");
                storage = storages.get(which);
                dialog.cancel();
            }
        });
        food_sc_edt_lk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sLengkuDialog.show();
            }
        });
    }

    /**
     * GET request with the user key in the Authorization header. An error is only logged, leaving
     * the cold storage field without a picker.
     */
    private void getStorages() {
        RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGES);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("json getStorages", result);
                LT_ColdStorageByUserEntity entity = JSONHelper.getObject(result, LT_ColdStorageByUserEntity.class);
                if (entity.isTerminalExistFlag()) {
                    if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                        storages = entity.getListObject();
                        bindLengkuView();
                    }
                } else {
                    ToastUtil.show(mContext, entity.getErrMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("json onError", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 确定按钮事件
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Formats with the same yyyy-MM-dd pattern addData uses to parse and compare dates.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else if (choseTag == 1) {
                food_sc_edt_10.setText(time);
            } else if (choseTag == 2) {
                food_sc_edt_3.setText(time);
            } else if (choseTag == 3) {
                food_sc_rq_hsjc.setText(time);
            } else if (choseTag == 4) {
                food_sc_bgd_jkrq.setText(time);
            } else if (choseTag == 5) {
                food_sc_rq_hgxd.setText(time);
            } else if (choseTag == 6) {
                food_sc_rq_jgck.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };
    /**
     * 点击选择图像
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        // Sets imgTag to 1 before opening the picker with request code 200, so the upload reply
        // goes to success_image without the permission check the grid tiles use.
        @Override
        public void onClick(View v) {
            imgTag = 1;
            choseItemsByPic(200);
        }
    };


    /**
     * 打开其他页面
     */
    private View.OnClickListener openCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //食品进货信息
            Intent intent = new Intent(NX_SPJHActivity.this, SPJHToolsListActivity.class);
            intent.putExtra("code", "");
            startActivity(intent);
        }
    };
    /**
     * 键盘搜索按钮
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Input of fewer than two characters only shows a warning. Otherwise the keyboard is
            // hidden; getCurrentFocus must not be null at that point.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(NX_SPJHActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    //收键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            //返回false，不拦截事件
            return false;
        }
    };

    /**
     * 时间选择对话框关闭事件
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 时间输入框点击事件
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    // Fields edt_2 and edt_3 cannot go past the current moment, while the
                    // certificate and warehouse dates below accept from 1 Jan 1990 to 30 Dec 2050.
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());//可根据自己需要设置日期区间
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_3:
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());//可根据自己需要设置日期区间
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag = 1;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);//可根据自己需要设置日期区间
                    break;
                case R.id.food_sc_rq_hsjc:
                    choseTag = 3;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);//可根据自己需要设置日期区间
                    break;
                case R.id.food_sc_bgd_jkrq:
                    choseTag = 4;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);//可根据自己需要设置日期区间
                    break;
                case R.id.food_sc_rq_hgxd:
                    choseTag = 5;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);//可根据自己需要设置日期区间
                    break;
                case R.id.food_sc_rq_jgck:
                    choseTag = 6;
                    datePickerDialog.dateRange(1, 1, 1990, 30, 12, 2050);//可根据自己需要设置日期区间
                    break;
            }

            // The picker always opens at the calendar taken in initView, not at the field's
            // current text.
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
    };

    /**
     * 打开二维码点击事件
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scan screen is started without a result code, so any scan reaches this screen
            // through the broadcast receiver.
            Intent intent = new Intent(NX_SPJHActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 添加按钮点击事件
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * 加载失败后点击重新加载
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            // Hides the failure view and posts a refresh message after 100 ms through
            // setOnRefresh.
            setOnRefresh();
        }
    };

    /**
     * 编号长度须在4到32之间
     */
    private boolean isLengthOk(String word) {
        // Accepts lengths from 4 to 32 inclusive. For example "ABC" (3) fails, a 32-character
        // number passes and a 33-character one fails.
        if (word.length() < 4 || word.length() > 32)
            return false;
        else
            return true;
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast. The section 2
     * images are always required, while the other three certificate sections are checked only when
     * hasHsjc is true. It then builds the POST and locks the add button until the request
     * finishes.
     */
    private void addData() {
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择进货商品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_edt_2.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入进货日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_edt_4.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入进货数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_edt_8.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择供应商", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_edt_lcld.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择必填项", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_jh_trans_edt.getText().length()==0){
            Toast.makeText(getApplicationContext(), "请选择运输方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tag "1" comes from the transport dictionary or initTransView, the same value that shows
        // the driver layout. Any other tag requires a waybill number instead.
        if (food_jh_trans_edt.getTag().equals("1")){
            if (jh_llc_driver_edt.getText().length()==0){
                Toast.makeText(getApplicationContext(), "请输入驾驶员姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (jh_llc_dphone_edt.getText().length()==0){
                Toast.makeText(getApplicationContext(), "请输入驾驶员手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (jh_llc_no_edt.getText().length()==0){
                Toast.makeText(getApplicationContext(), "请输入运输车牌号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (jh_llc_standard_tv_edt.getText().length()==0){
                Toast.makeText(getApplicationContext(), "请选择是否为标准化冷链车", Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            if (jh_trans_no_edt.getText().length()==0){
                Toast.makeText(getApplicationContext(), "请输入运单号", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (food_sc_edt_hsjc.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入核酸检测报告编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isLengthOk(food_sc_edt_hsjc.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入正确的核酸检测报告编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_sc_rq_hsjc.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择核酸检测报告出具日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // A section counts as filled only once uploads have produced server paths; images still
        // uploading or failed are not in hsjc_image and do not count.
        if (hsjc_image.size() <= 0) {
            Toast.makeText(this, "请添加核酸检测报告图片", Toast.LENGTH_SHORT).show();
            return;
        }else {
            hsjcpicpath = TextUtils.join(",", hsjc_image);
        }
        if (hasHsjc){
            if (food_sc_edt_9.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入编号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isLengthOk(food_sc_edt_9.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的检验检疫证明编号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_edt_10.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择入境日期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (success_image.size() <= 0) {
                Toast.makeText(this, "请添加入境货物检验检疫证明图片", Toast.LENGTH_SHORT).show();
                return;
            } else {
                buspicpath = TextUtils.join(",", success_image);
            }
            if (food_sc_edt_bgd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入编号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isLengthOk(food_sc_edt_bgd.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的报关单编号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_bgd_jkrq.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择入境日期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (bgd_image.size() <= 0) {
                Toast.makeText(this, "请添加入境货物检验检疫证明图片", Toast.LENGTH_SHORT).show();
                return;
            } else {
                bgdpicpath = TextUtils.join(",", bgd_image);
            }
            if (food_sc_edt_hgxd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入编号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isLengthOk(food_sc_edt_hgxd.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确的消毒报告编号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (food_sc_rq_hgxd.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择消毒日期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (xd_image.size() <= 0) {
                Toast.makeText(this, "请添加消毒证明图片", Toast.LENGTH_SHORT).show();
                return;
            }else {
                xdpicpath = TextUtils.join(",", xd_image);
            }
            // Warehouse images are optional, so ckpicpath is set only when at least one exists.
            if (ck_image.size()>0){
                ckpicpath = TextUtils.join(",", ck_image);
            }
        }
        // Rejects the form when the edt_3 date is after the edt_2 date; equal dates pass. If
        // either text does not parse, for example an empty edt_3, the exception is printed and
        // submission continues.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(food_sc_edt_2.getText().toString());
            Date date2 = sdf.parse(food_sc_edt_3.getText().toString());
            if (date2.after(date1)) {
                Toast.makeText(this, "进货日期必须大于生产日期", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (CheckString.lengthLimit(getApplicationContext(), food_sc_edt_1, "商品名称", 64))
            return;

        try {
            // Whole numbers above 100000 are rejected. For example 100001 fails and 100000 passes.
            if (Long.parseLong(food_sc_edt_4.getText().toString()) > 100000) {
                Toast.makeText(getApplicationContext(), "进货数量不能超过100000", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
        }

        if (CheckString.lengthLimit(getApplicationContext(), food_sc_edt_5, "保质期", 32))
            return;
        if (CheckString.lengthLimit(getApplicationContext(), food_sc_edt_6, "规格", 50))
            return;
        String url = SystemConfig.URL.SaveSPJH_NX;
        RequestParams params = new RequestParams(url);
        // Only an edit with a known id sends "id", which makes the server treat the post as an
        // update.
        if (!isAdd&&id!=null){
            params.addBodyParameter("id", id);
        }
        params.addBodyParameter("accounttype", accouttype);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("isShare", "1");
        params.addBodyParameter("ncovtype", food_sc_edt_lcld.getTag() == null ? "" : food_sc_edt_lcld.getTag().toString());
        params.addBodyParameter("foodtype", foodtype);
        params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
        params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
        params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
        params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
        params.addBodyParameter("unit", food_sc_edt_7.getTag() == null ? "" : food_sc_edt_7.getTag().toString());
        params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
        params.addBodyParameter("transporttype",food_jh_trans_edt.getTag().toString() == null ? "" : food_jh_trans_edt.getTag().toString());
        params.addBodyParameter("waybillno",jh_trans_no_edt.getText().toString());
        params.addBodyParameter("driver",jh_llc_driver_edt.getText().toString());
        params.addBodyParameter("driverphone",jh_llc_dphone_edt.getText().toString());
        params.addBodyParameter("carno",jh_llc_no_edt.getText().toString());
        params.addBodyParameter("coldchaincar",jh_llc_standard_tv_edt.getTag() == null ? "" : jh_llc_standard_tv_edt.getTag().toString());
        // Cold storage fields go only in environments 4 and 5 and only after a storage is picked
        // or rebuilt from the record. The id comes from the field tag, which both paths set.
        if (SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            if (storage != null) {
                params.addBodyParameter("coldstoreid", food_sc_edt_lk.getTag() == null ? "" : food_sc_edt_lk.getTag().toString());
                params.addBodyParameter("coldstoreregno", storage.getRegno());
                params.addBodyParameter("coldstorelkname", food_sc_edt_lk.getText().toString());
            }
        }
        // If no supplier was picked through a path that sets the tag, getTag() is null and the
        // exception skips supplyregno; supplyenter is added first, so it is still sent.
        try {
            params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());
            params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (reportid.length()>0){
            params.addBodyParameter("reportid",reportid);
        }

        // Certificate fields are always posted. When hasHsjc is false their text may be empty and
        // the joined paths keep whatever value they had before, or null.
        params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
        params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
        params.addBodyParameter("licpicpath", buspicpath);
        params.addBodyParameter("busno", food_sc_edt_bgd.getText().toString());
        params.addBodyParameter("busexpiry", food_sc_bgd_jkrq.getText().toString());
        params.addBodyParameter("buspicpath", bgdpicpath);
        params.addBodyParameter("disinfectno", food_sc_edt_hgxd.getText().toString());
        params.addBodyParameter("disinfectexpiry", food_sc_rq_hgxd.getText().toString());
        params.addBodyParameter("disinfectpicpath", xdpicpath);
        if (food_sc_edt_jgck.getTag()!=null) {
            params.addBodyParameter("warehouse", food_sc_edt_jgck.getTag().toString());
        }
        params.addBodyParameter("outtime", food_sc_rq_jgck.getText().toString());
        params.addBodyParameter("warehousepicpath", ckpicpath);
        params.addBodyParameter("ncovno", food_sc_edt_hsjc.getText().toString());
        params.addBodyParameter("ncovexpiry", food_sc_rq_hsjc.getText().toString());
        params.addBodyParameter("ncovpicpath", hsjcpicpath);
        params.addBodyParameter("brand", brand);
        params.addBodyParameter("proadd", proadd);

        // Blocks a second tap while the post is running. onFinished runs after success and after
        // error alike, so the button always comes back.
        food_sc_btn_add.setClickable(false);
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // On success the server message is shown and the screen closes; otherwise the
                    // message is shown and the form stays open for correction.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(NX_SPJHActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(NX_SPJHActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onFinished() {
                food_sc_btn_add.setClickable(true);
            }
        });

    }

    /**
     * 获取单位数据
     */
    private void getUnitData() {
        // Same dictionary endpoint as getTranstype, asking for unit codes. A successful reply
        // rebuilds unitmap and the unit picker.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }


            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    unitmap = getUnitmap();
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载单位数据到hashmap
     */
    private HashMap<String, String> getUnitmap() {
        // Later entries overwrite earlier ones, so a duplicate dvalue keeps the last dname.
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            map.put(spUnitEntity.getData().get(i).getDvalue(), spUnitEntity.getData().get(i).getDname());
        }
        return map;
    }

    /**
     * 删除数据
     * @param type
     * @param position
     */
    private void initdelete(final int type, final int position) {
        // Type uses the imgTag numbers 1 to 5. Confirming removes the same position from the
        // server-path list and the preview list, which keeps them aligned only while every preview
        // entry has its matching server path at the same index.
        new TUIKitDialog(this).
                builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1){
                            success_image.remove(position);
                            bspLists.remove(position);
                            imagePickerAdapter.notifyDataSetChanged();
                        }else if (type == 2){
                            hsjc_image.remove(position);
                            hsjcList.remove(position);
                            hsjcImageAdapter.notifyDataSetChanged();
                        }else if (type == 3){
                            bgd_image.remove(position);
                            bgdList.remove(position);
                            bgdPickerAdapter.notifyDataSetChanged();
                        }else if (type == 4){
                            xd_image.remove(position);
                            xdList.remove(position);
                            xdImageAdapter.notifyDataSetChanged();
                        }else if (type == 5){
                            ck_image.remove(position);
                            ckList.remove(position);
                            ckImageAdapter.notifyDataSetChanged();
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
     * 权限获取
     * @param requestCode
     */
    private void showAll(final int requestCode) {
        // Used by every grid add tile. Denial does nothing, so the picker simply does not open.
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                choseItemsByPic(requestCode);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * 检验检疫图片上传
     */
    private void initImage() {
        // Clears success_image and uploads each bspLists file again. Each reply is appended to the
        // list picked by imgTag at the moment it arrives.
        success_image = new ArrayList<>();
        for (int i = 0; i < bspLists.size(); i++) {
            uploadPic(bspLists.get(i));
        }
    }

    private void choseItemsByPic(int code) {
        showImage(code);
    }

    private void showImage(int code) {
        // Starts the image selector with the camera enabled and mode 0. The request code passes
        // through to onActivityResult, where it picks the target preview list.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }

    /**
     * 设置进度条文字提示
     */
    private void setProgressDialog() {
        // Shared by detail loading, uploads and submission. It cannot be cancelled with Back, so
        // each request must cancel it in its callbacks.
        progressDialog = new ProgressDialog(this);   //创建ProgressDialog对象
        progressDialog.setTitle("系统提示");//设置标题。ProgressDialog构建方法
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格
        progressDialog.setMessage("获取详细信息中....");//设置要显示的信息
        //如果设置为 true 的话，则该 ProgressDialog 可以按退回按键取消。
        progressDialog.setCancelable(false);
    }

    /**
     * 上传文件
     * @param path
     */
    private void uploadPic(String path) {

        // Sends one file as a multipart upload. A non-empty msg in the reply is taken as its
        // server path and appended to the list chosen by imgTag when the reply arrives, so imgTag
        // must still hold the value set when the picker opened.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new Callback.CommonCallback<String>() {
            // Local to this one request. It is set only when a server path was stored, and
            // onFinished reads it to decide whether to roll back the preview.
            private boolean uploaded;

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
                    if (imageUploadEntity != null) {
                        // An empty msg counts as no path: nothing is stored, no toast appears and
                        // uploaded stays false, so onFinished removes the preview.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (imgTag == 1){
                                success_image.add(imageUploadEntity.getMsg());
                            }else if (imgTag == 2){
                                hsjc_image.add(imageUploadEntity.getMsg());
                            }else if (imgTag == 3){
                                bgd_image.add(imageUploadEntity.getMsg());
                            }else if (imgTag == 4){
                                xd_image.add(imageUploadEntity.getMsg());
                            }else if (imgTag == 5){
                                ck_image.add(imageUploadEntity.getMsg());
                            }
                            uploaded = true;
                            Toast.makeText(NX_SPJHActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(NX_SPJHActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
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
                // A picture that got no server path leaves its grid again.
                if (uploaded) {
                    return;
                }
                // Removes the path from the first preview list that holds it and refreshes only
                // that grid. The file name is a timestamp, so a path normally appears in one list
                // only.
                if (bspLists.remove(path)) {
                    imagePickerAdapter.notifyDataSetChanged();
                } else if (hsjcList.remove(path)) {
                    hsjcImageAdapter.notifyDataSetChanged();
                } else if (bgdList.remove(path)) {
                    bgdPickerAdapter.notifyDataSetChanged();
                } else if (xdList.remove(path)) {
                    xdImageAdapter.notifyDataSetChanged();
                } else if (ckList.remove(path)) {
                    ckImageAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 刷新
     */
    public void setOnRefresh() {
        // Posts a message 1 to handlerRefresh after 100 ms. Its handler has no action for that
        // message.
        handlerRefresh.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        // The 100 ms delay then message 1 leads handlerLoadMore to call addListData on the main
        // thread.
        handlerLoadMore.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    /**
     * 刷新控件
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pulling starts a refresh only when the list is scrolled to its top, as judged by
            // PtrDefaultHandler.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * 页面滑动事件
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        //用来标记是否正在向最后一个滑动
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Load-more fires only once scrolling stops with the last item fully visible and the
            // last scroll moving down. For example, with 10 items the last visible position must
            // be 9. isLoadMore blocks a second request until addListData's reply clears it.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemposition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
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
            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    /**
     * 获取供货商列表数据
     */
    private void getGHSListData() {
        // Always restarts at page 1 with 10 rows per page. A later successful reply replaces
        // SCSListEntity, and bindSCSListView builds a new adapter over it.
        page = 1;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(NX_SPJHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // A failed first page shows the failure view. Tapping it hides the view and calls
                // setOnRefresh.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh animation after success or error alike.
                app_common_refresh.refreshComplete();
            }
        });
    }

    private int page = 1;

    /**
     * 加载更多供货商列表数据
     */
    private void addListData() {
        // Moves to the next page before the request. The error path and the catch below step back,
        // so for example page 2 returns to 1 and the same page is asked for again next time.
        page++;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(NX_SPJHActivity.this, NX_SPJHActivity.this)) {
                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(NX_SPJHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {
                // New rows are appended into SCSListEntity's list, the one handed to the adapter
                // in bindSCSListView. An empty page only shows a toast and keeps the page number
                // advanced.
                LT_SCSListEntity SCSListEntities = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                if (SCSListEntities.getListObject().size()>0){
                    for (int i = 0; i < SCSListEntities.getListObject().size(); i++) {
                        SCSListEntity.getListObject().add(SCSListEntities.getListObject().get(i));
                    }
                } else {
                    Toast.makeText(NX_SPJHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.e("HTTPERROR", e.toString());
                Toast.makeText(NX_SPJHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                page--;
            }
                // Runs even after the catch, so isLoadMore is cleared and scrolling can trigger
                // another load.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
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
     * 供货商-列表点击事件接口
     *
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            // The index refers to SCSListEntity's current list, which includes rows appended by
            // addListData. The name becomes the text and the regno the tag, as addData expects.
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getRegno());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            // Only the first selected path is used. It is scaled by ImageUtil.getSmallBitmap with
            // 480 by 800 bounds and saved under a new timestamped name, and that copy is what gets
            // shown and uploaded.
            final List<String> path = data.getStringArrayListExtra("select_result");

            List<String> selected = new ArrayList<String>();
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            int width = 480;
            int height = 800;
            Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
            //将要保存图片的路径
            ImageUtil.savaImage(this, photo, strImgPath + fileName);
            String imagePath = strImgPath + fileName;
            //预览
            if (requestCode == 200) {
                bspLists.add(imagePath);
                imagePickerAdapter.setImages(bspLists);
            }else if (requestCode == 300 || requestCode == 100){
                hsjcList.add(imagePath);
                hsjcImageAdapter.setImages(hsjcList);
            }else if (requestCode == 400){
                bgdList.add(imagePath);
                bgdPickerAdapter.setImages(bgdList);
            }else if (requestCode == 500){
                xdList.add(imagePath);
                xdImageAdapter.setImages(xdList);
            }else if (requestCode == 600){
                ckList.add(imagePath);
                ckImageAdapter.setImages(ckList);
            }
            //上传
            uploadPic(imagePath);
        }else if (resultCode == 100){
            food_sc_edt_8.setText(data.getStringExtra("entname"));
            food_sc_edt_8.setTag(data.getStringExtra("regno"));
        }
    }

    /**
     * Type "2" shows the extra certificate sections and requires them in addData through hasHsjc.
     * Any other value hides them and drops those checks.
     */
    private void initLLc(String type) {
        if (type.equals("2")) {
            hasHsjc = true;
            layout_lcld.setVisibility(View.VISIBLE);
            food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
            food_cy_bgd_pic_layout.setVisibility(View.VISIBLE);
            food_cy_hgxd_pic_layout.setVisibility(View.VISIBLE);
            food_cy_jgck_pic_layout.setVisibility(View.VISIBLE);
        }else {
            hasHsjc = false;
            layout_lcld.setVisibility(View.GONE);
            food_cy_ybz_pic_layout.setVisibility(View.GONE);
            food_cy_bgd_pic_layout.setVisibility(View.GONE);
            food_cy_hgxd_pic_layout.setVisibility(View.GONE);
            food_cy_jgck_pic_layout.setVisibility(View.GONE);
        }
    }

    private CodeReceiver codeReceiver;

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.common");
        // From API 33 a receiver for a non-system broadcast must state its export mode, so it is
        // registered as not exported there and with the older call below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(codeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(codeReceiver, intentFilter);
        }
    }

    private class CodeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")){
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
            }
            if (intent.getAction().equals("cn.mellavan.scbiz.common")){
                String[] result = intent.getStringArrayExtra("result");
                // Indices up to 11 are read below, so any result with fewer than 12 entries is
                // ignored.
                if (result == null || result.length < 12) {
                    return;
                }
                // Fills and locks the product fields from the array. Index 10 sets both the
                // section visibility through initLLc and foodtype, and index 11 sets accouttype.
                food_sc_edt_code.setText(result[4]);
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setText(result[1]);
                food_sc_edt_1.setEnabled(false);
                brand = result[2];
                proadd = result[3];
                food_sc_edt_5.setText(result[8]);
                food_sc_edt_5.setEnabled(false);
                food_sc_edt_6.setText(result[9]);
                food_sc_edt_6.setEnabled(false);
                // Finds the unit whose dvalue equals index 5 and shows its name. This depends on
                // spUnitEntity having loaded.
                String unit = result[5];
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    if (unit.equals(spUnitEntity.getData().get(i).getDvalue())){
                        food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                        food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
                    }
                }
                food_sc_edt_7.setEnabled(false);
                initLLc(result[10]);
                foodtype = result[10];
                accouttype = result[11];
                // Fetches the order numbers for the new barcode so food_sc_edt_9 can offer them.
                getJyjyCode();
            }
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, and the catch keeps that
        // from stopping super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
