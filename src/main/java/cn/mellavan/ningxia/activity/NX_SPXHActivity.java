/*
 * Builds a sales bill, submits it to the server and can send the saved reply to a printer. Product
 * details arrive through the common broadcast, which fills the product fields and the json field;
 * addSPXH turns them, plus quantity and price, into an entry in spxh_orgList and a row view. At
 * startup four requests run at once for the bill number, the unit dictionary, the first
 * distributor page and the transport types, and each binds its own picker. addData validates by
 * sale type, serializes the list and posts it; a successful reply is kept in xHdetailResult for
 * printConnect, whose progress comes back as EventBus events.
 */
package cn.mellavan.ningxia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.tools.EntersListActivity;
import cn.mellavan.common.tools.SPToolsListActivity;
import cn.mellavan.common.util.CheckString;
import cn.mellavan.common.util.DotLimitWatcher;
import cn.mellavan.common.util.EditTextUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.LT_BillNoEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageByUserEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPXH_FXSListAdapter;
import cn.mellavan.ningxia.bean.TransTypeBean;
import cn.mellavan.ningxia.bean.XhBean;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrintContent;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.ui.PrintSettingActivity;
import com.dorvinix.printtest.ui.entity.XHdetailResult;
import com.dorvinix.printtest.util.ToastUtil;
import com.rey.material.app.DatePickerDialog;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Both broadcast receivers live from onCreate to onDestroy, while the EventBus subscription is
 * active only between onResume and onStop, so printer events posted while the screen is stopped
 * are not handled here. Views are injected by xUtils in initView, so no injected field may be used
 * before that call.
 */
public class NX_SPXHActivity extends CustomActivity {

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout title_right_layout;
    /**
     * Right toolbar button that initView turns into the print button; it is set to GONE there, so
     * it has to be shown before printerClickListener can run from it.
     */
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    /**
     * Shown when the distributor or bill number request fails; tapping it hides it again and
     * reloads only the distributor list through setOnRefresh.
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Overlay that holds the distributor RecyclerView; both the close image and a distributor tap
     * hide it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Shows the bill number label once getBillNoData succeeds; its tag holds the bare bill number.
     */
    @ViewInject(R.id.food_sc_tv_billno)
    private TextView food_sc_tv_billno;
    /**
     * Product name; CommonReceiver puts broadcast entry 0 in its tag and entry 1 in its text, then
     * disables it.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    /**
     * Production date in yyyy-MM-dd, defaulting to today; its date picker allows dates up to three
     * days ahead.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    /**
     * Filled from the broadcast and stored by addSPXH as lotnumber; its date picker is capped at
     * the current time.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    /**
     * Available stock, computed by CommonReceiver; addSPXH parses it as a float and rejects
     * quantities above it.
     */
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    /**
     * Unit picker: the text is the dictionary display name and the tag is the dictionary value
     * that addSPXH stores as the unit.
     */
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;
    /**
     * Quantity sold; every change is passed to EditTextUtil.keepTwoDecimals.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    /**
     * Unit price, optional; an empty price makes the entry total 0.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7;
    /**
     * Product code, filled in this class only by CommonReceiver; its tag changes from false to
     * true once a broadcast has filled it, and tapping it opens the product search.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;
    /**
     * Holds one row per added entry, appended by addSPXH in the same order as spxh_orgList.
     */
    @ViewInject(R.id.food_sc_spxh_list_layout)
    private LinearLayout food_sc_spxh_list_layout;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    private AlertDialog.Builder spUnitDialog;//选择商品单位字典

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.food_sc_btn_submit)
    private MaterialRippleLayout food_sc_btn_submit;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Distributor for wholesale. It is set either from a list tap, where the tag is the list
     * index, or from the EntersListActivity result, where the tag is the regno. A wholesale submit
     * requires non-empty text.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;


    /**
     * Cold storage picker, shown only when SystemConfig.EVN is 4 or 5; its tag holds the storage
     * id as a string.
     */
    @ViewInject(R.id.food_sc_edt_lk)
    private TextView food_sc_edt_lk;
    /**
     * Storages returned for the user; set only when the reply flag is true and the list is
     * non-empty.
     */
    private List<LT_ColdStorageByUserEntity.ListObjectBean> storages;
    /**
     * Regno of the picked storage, sent as coldstoreregno; it stays null until a storage is
     * picked.
     */
    private String selectLkRegno;

    private ProgressDialog progressDialog;//请求数据对话框
    private CodeReceiver codeReceiver;//接收扫码数据
    private CommonReceiver commonReceiver;//接收公共查询数据

    /**
     * Entries are only appended in this class, never removed; addData serializes the whole list
     * and reads savedate and regdate from its first element.
     */
    private LinkedList<LT_SPXH_ORGEntity> spxh_orgList;//商品销货实体列表
    private LT_SPXH_ORGEntity spxh_orgEntity;//商品销货实体
    /**
     * Null until getBillNoData succeeds; addData refuses to submit while it is null and reuses the
     * same bill number for every later submit.
     */
    private LT_BillNoEntity billNoEntity;//账单号实体
    private LT_SCSRecordEntity scsRecordEntity;//生产商家实体
    /**
     * First distributor page, replaced by each refresh; addListData appends later pages into its
     * list and then notifies the adapter.
     */
    private LT_SCSListEntity SCSListEntity;//生产商家实体
    /**
     * Null until the unit dictionary arrives; bindUnitView and CommonReceiver both index into its
     * data list.
     */
    private C_SPUnitEntity spUnitEntity;//商品单位实体

    private DatePickerDialog datePickerDialog;//日期选择对话框
    /**
     * Captured once in initView; every time the date dialog opens it is reset to this instant, not
     * to the date already shown in the field.
     */
    Calendar calendar;//获取时间
    private Intent intent;
    /**
     * Taken from the launching intent's id extra; null when that extra is absent.
     */
    private String id = "";//请求商家ID
    /**
     * Holds the trace JSON array from the last common broadcast, from which addSPXH copies brand,
     * proadd, savedate and typespf; addData overwrites it with the serialized entry list.
     */
    private String json = "";//商品溯源JSON

    @ViewInject(R.id.xh_fxs_ls_layout)
    private LinearLayout xh_fxs_ls_layout;
    @ViewInject(R.id.xh_fxs_pf_layout)
    private LinearLayout xh_fxs_pf_layout;
    @ViewInject(R.id.lt_xh_type_edt_code)
    private TextView lt_xh_type_edt_code;
    /**
     * Sale type names from the xh_type resource array; index 0 is the default, and indexes 0 and 1
     * select the two layouts in refreshXhType.
     */
    private String[] xhType;
    private AlertDialog.Builder sTypeDialog;

    @ViewInject(R.id.xh_lk_layout)
    private LinearLayout xh_lk_layout;
    @ViewInject(R.id.food_xh_fxs_edt_9)
    private TextView food_xh_fxs_edt_9;

    @ViewInject(R.id.food_jh_trans_edt)
    private TextView food_jh_trans_edt;
    @ViewInject(R.id.food_jh_llc_layout)
    private LinearLayout food_jh_llc_layout;
    @ViewInject(R.id.food_jh_trans_layout)
    private LinearLayout food_jh_trans_layout;
    @ViewInject(R.id.jh_trans_no_edt)
    private EditText jh_trans_no_edt;
    @ViewInject(R.id.jh_trans_no_layout)
    private RelativeLayout jh_trans_no_layout;

    @ViewInject(R.id.jh_llc_driver_edt)
    private EditText jh_llc_driver_edt;
    @ViewInject(R.id.jh_llc_dphone_edt)
    private EditText jh_llc_dphone_edt;
    @ViewInject(R.id.jh_llc_no_edt)
    private EditText jh_llc_no_edt;
    /**
     * Cold-chain car flag: the tag is 1 for yes and 2 for no, and it stays null until a choice is
     * made, in which case the submit sends an empty value.
     */
    @ViewInject(R.id.jh_llc_standard_tv_edt)
    private TextView jh_llc_standard_tv_edt;

    private AlertDialog.Builder sTransTDialog;

    private Context mContext;

    /**
     * Set only from a successful submit reply; the print listener needs it together with a
     * non-empty detail list.
     */
    private XHdetailResult xHdetailResult;

    /**
     * Shared printer singleton; this class calls connect, sendData and close on it.
     */
    private PrinterManager printerManager = PrinterManager.getInstance();
    /**
     * Three outcomes: no submit yet, a reply without printable details, or a connection attempt
     * through printConnect. A null size and an empty detail list both lead to the second toast.
     */
    private View.OnClickListener printerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (xHdetailResult == null) {
                Toast.makeText(mContext, "请提交后打印！", Toast.LENGTH_LONG).show();
            } else {
                if (xHdetailResult.getSize() != null && xHdetailResult.getSize().getDetailist().size() > 0) {
                    printConnect(xHdetailResult.getSize());
                } else {
                    Toast.makeText(mContext, "未获取打印信息，请重新提交！", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Last transport type dictionary reply; getTranstype sets it before binding its data.
     */
    TransTypeBean transTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ningxia_food_lt_spxh_layout);

        mContext = this;
        // Both receivers are registered before initView, so they exist for the whole life of the
        // activity until onDestroy removes them.
        codeIF();
        commonIF();
        initView();
        StringTool.updateLabelTextView(this, new int[]{
                R.id.lt_xh_type_tv,
                R.id.jh_trans_tv,
                R.id.jh_trans_no_tv,
                R.id.jh_llc_driver_tv,
                R.id.jh_llc_dphone_tv,
                R.id.jh_llc_no_tv,
                R.id.jh_llc_standard_tv,
                R.id.food_sc_code,
                R.id.food_xh_food_name_tv,
                R.id.food_sc_3,
                R.id.food_xh_food_kc_tv,
                R.id.food_xh_food_unit_tv,
                R.id.food_sc_6,
                R.id.food_sc_2,
                R.id.food_sc_9,

        });
    }

    /**
     * 初始化界面
     */
    private void initView() {

        // Must run first: every @ViewInject field is null until this call fills it.
        x.view().inject(this);//xutils框架必要步骤
        setProgressDialog();
        spxh_orgList = new LinkedList<LT_SPXH_ORGEntity>();
        intent = this.getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("新增销货");
        // Runs keepTwoDecimals on every edit of the quantity field; the before and after hooks do
        // nothing.
        food_sc_edt_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(food_sc_edt_6, 10);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //时间选择
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // The initial range ends at the current time; showDateClickListener resets the range for
        // each field before opening the dialog.
        datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
        // The cold storage row and the storage request appear only for these two EVN values;
        // addData uses the same test to decide whether to send the cold storage fields.
        if (SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            xh_lk_layout.setVisibility(View.VISIBLE);
            getStorages();
        }
        datePickerDialog.date(calendar.getTimeInMillis());
        // Confirm is wired as the neutral action, so dateSelectClickListener handles it, while the
        // negative action goes to dateCloseClickListener, which just dismisses.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        //Recycle
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //下拉
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header visible while the distributor reload runs.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        //滑动监听
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        //输入控件监听、搜索控件监听
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        food_sc_edt_2.setText(format.format(calendar.getTime()));
        // Both date fields share one listener, which tells them apart by view id.
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_7.addTextChangedListener(new DotLimitWatcher());
        food_sc_edt_code.setOnClickListener(openCodeClickListener);
        // Marks that no broadcast has filled the code yet; CommonReceiver sets it to true.
        food_sc_edt_code.setTag("false");
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_btn_submit.setOnClickListener(submitClickListener);
        // These four requests run at once and their callbacks may arrive in any order; each binds
        // only its own picker or list when it lands.
        getBillNoData();
        getUnitData();
        getFXSListData();
        getTranstype("TransportType");
        // m_pDialog is static, so each new instance of this activity replaces the shared dialog;
        // onEventMainThread shows and dismisses it for printer states.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));//提示框
        m_pDialog.setIndeterminate(false);//是否模糊进度条
        m_pDialog.setCancelable(false);//是否允许取消进度条

        // The print button starts hidden, but its listener is still attached below.
        toolbar_right_btn.setVisibility(View.GONE);
        toolbar_right_btn.setText("打印");
        toolbar_right_btn.setOnClickListener(printerClickListener);
        // Sets the default sale type before any user choice.
        bindTypeView();

        // Picker for the cold-chain flag; it always opens with the first option checked, whatever
        // the current value is.
        jh_llc_standard_tv_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NX_SPXHActivity.this);
                builder.setSingleChoiceItems(new String[]{"是", "否"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            jh_llc_standard_tv_edt.setText("是");
                            jh_llc_standard_tv_edt.setTag("1");
                        } else {
                            jh_llc_standard_tv_edt.setText("否");
                            jh_llc_standard_tv_edt.setTag("2");
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * Fetches the user's cold storages with a GET that carries the userkey as the Authorization
     * header and the userid as a parameter. When the flag is set and the list is non-empty,
     * storages is filled and the picker bound. An empty list leaves the field without a click
     * listener, a false flag shows the server's message, and errors are only logged.
     */
    private void getStorages() {
        RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGES);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("json getStorages", s);
                LT_ColdStorageByUserEntity entity = JSONHelper.getObject(s, LT_ColdStorageByUserEntity.class);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void bindLengkuView() {
        // Builds the name array in list order so the dialog index maps straight back to storages.
        final String[] type = new String[storages.size()];
        for (int i = 0; i < storages.size(); i++) {
            type[i] = storages.get(i).getLkname();
        }
        final AlertDialog.Builder sLengkuDialog = new AlertDialog.Builder(this);//选择冷库
        // A pick stores the name as text, the id as a string tag and the regno in selectLkRegno;
        // the dialog always opens with the first row checked.
        sLengkuDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_lk.setText(storages.get(which).getLkname());
                food_sc_edt_lk.setTag("" + storages.get(which).getId());
                selectLkRegno = storages.get(which).getRegno();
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
     * Posts the dictionary type with the userkey to the dictionary endpoint, the same one
     * getUnitData uses with SP_UNIT. Parsing and binding share one try, so a bad reply or a null
     * data list is only logged and the transport picker stays unbound.
     */
    private void getTranstype(String type) {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    transTypeBean = JSONHelper.getObject(result, TransTypeBean.class);
                    bindTransTypeView(transTypeBean.getData());
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A dictionary value of 1 swaps in the driver and car fields and hides the waybill row; any
     * other value does the reverse. addData applies the same test to the tag to decide which
     * fields to require.
     */
    private void bindTransTypeView(final List<TransTypeBean.DataBean> data) {
        final String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sTransTDialog = new AlertDialog.Builder(this);
        sTransTDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_jh_trans_edt.setText(data.get(which).getDname());
                // The tag carries the dictionary value that addData submits as transporttype.
                food_jh_trans_edt.setTag(data.get(which).getDvalue());
                if(data.get(which).getDvalue().equals("1")){
                    jh_trans_no_layout.setVisibility(View.GONE);
                    food_jh_llc_layout.setVisibility(View.VISIBLE);
                }else{
                    jh_trans_no_layout.setVisibility(View.VISIBLE);
                    food_jh_llc_layout.setVisibility(View.GONE);
                }
                dialog.cancel();
            }
        });
        food_jh_trans_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sTransTDialog.show();
            }
        });
    }

    private LT_SPXH_FXSListAdapter adapter;

    /**
     * 绑定商品厂商列表列表
     */
    private void bindSCSListView() {
        // Does nothing if no reply has been parsed. An empty first page creates no adapter, yet
        // the failure layout is still hidden and the close and distributor listeners are still
        // attached.
        if (SCSListEntity == null) {
        } else {
            //初始适配器
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPXH_FXSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            food_sc_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1555 is not checked on return; onActivityResult reacts only to
                    // result code 100.
                    Intent intent = new Intent(mContext, EntersListActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,1555);
                }
            });
        }
    }

    private void bindTypeView() {
        // The tag is set to 1 once and is not changed by later picks; addData decides wholesale by
        // whether the shown text contains 批发, not by this tag.
        xhType = getResources().getStringArray(R.array.xh_type);
        sTypeDialog = new AlertDialog.Builder(this);
        sTypeDialog.setSingleChoiceItems(xhType, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                lt_xh_type_edt_code.setText(xhType[which]);
                refreshXhType(which);
                dialog.cancel();
            }
        });
        lt_xh_type_edt_code.setText(xhType[0]);
        lt_xh_type_edt_code.setTag("1");
        lt_xh_type_edt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sTypeDialog.show();
            }
        });
    }

    /**
     * Index 0 shows the transport section and the wholesale distributor row; index 1 hides
     * transport and shows the retail customer row. Other indexes change nothing.
     */
    private void refreshXhType(int which) {
        switch (which) {
            case 0://经销商批发销货
                food_jh_trans_layout.setVisibility(View.VISIBLE);
                xh_fxs_ls_layout.setVisibility(View.GONE);
                xh_fxs_pf_layout.setVisibility(View.VISIBLE);
                break;

            case 1://消费者零售
                food_jh_trans_layout.setVisibility(View.GONE);
                xh_fxs_ls_layout.setVisibility(View.VISIBLE);
                xh_fxs_pf_layout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 绑定商品单位数据
     */
    private void bindUnitView() {
        // Names are taken in dictionary order so the dialog index maps back to the same entry. The
        // first entry becomes the default, so an empty dictionary makes get(0) throw, which the
        // catch in getUnitData only logs.
        final String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_5.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_5.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_5.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_5.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    /**
     * 简单dialog
     */
    private void setProgressDialog() {
        // Creates a fresh cancelable spinner dialog; addData calls it again before each submit,
        // replacing the previous dialog in progressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 添加销货商品
     */
    private void addSPXH() {
        // A new entity is created on every call, even when the validation below rejects the input,
        // and it replaces spxh_orgEntity.
        spxh_orgEntity = new LT_SPXH_ORGEntity();

        // Checks run in this order: code, quantity text, quantity above stock, zero quantity, then
        // price length through CheckString.lengthLimit with a limit of 32, where a true result
        // stops the add. The first failing check shows its toast and nothing is added.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入商品编码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_6.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入销售数量", Toast.LENGTH_SHORT).show();
        } else {
            // Both fields are parsed as floats; for example, stock 70.0 with quantity 80 is
            // rejected, and a quantity of 0 or 0.00 hits the zero check.
            Float xhsl = Float.parseFloat(food_sc_edt_6.getText().toString());
            Float jhsl = Float.parseFloat(food_sc_edt_4.getText().toString());
            if (xhsl > jhsl) {
                Toast.makeText(this, "销货数量不能大于库存数量", Toast.LENGTH_SHORT).show();
            } else if (xhsl == 0.0f) {
                Toast.makeText(this, "销货数量不能是0", Toast.LENGTH_SHORT).show();
            } else if (CheckString.lengthLimit(getApplicationContext(), food_sc_edt_7, "单价", 32)) {
            } else {
                float totalprice;
                // An empty price gives a total of 0; otherwise the total is price times quantity,
                // so price 2.5 and quantity 4 give 10.0, stored as the string 10.0.
                if (StringUtils.isEmpty(food_sc_edt_7.getText().toString())) {
                    totalprice = 0.0f;
                } else {
                    totalprice = Float.parseFloat(food_sc_edt_7.getText().toString()) * Float.parseFloat(food_sc_edt_6.getText().toString());
                }
                spxh_orgEntity.setMdsename(food_sc_edt_1.getText().toString());
                spxh_orgEntity.setBarcode(food_sc_edt_code.getText().toString());
                spxh_orgEntity.setTotalprice(String.valueOf(totalprice));
                spxh_orgEntity.setPrice(food_sc_edt_7.getText().toString());
                spxh_orgEntity.setQuan(food_sc_edt_6.getText().toString());
                spxh_orgEntity.setLotnumber(food_sc_edt_3.getText().toString());
                spxh_orgEntity.setRegdate(food_sc_edt_2.getText().toString());
                // The unit is the dictionary value from the tag, not the display text;
                // bindUnitView is what sets that tag, so this relies on the unit dictionary having
                // loaded.
                spxh_orgEntity.setUnit(food_sc_edt_5.getTag().toString());
                // brand, proadd, savedate and typespf come from the first object of the json array
                // from the last broadcast; if a submit has happened since then, json holds the
                // serialized entry list, so they come from the first submitted entry.
                ArrayList<LT_SPXH_ORGEntity> list = JSONHelper.getList(json, LT_SPXH_ORGEntity.class);
                spxh_orgEntity.setBrand(list.get(0).getBrand());
                spxh_orgEntity.setProadd(list.get(0).getProadd());
                spxh_orgEntity.setSavedate(list.get(0).getSavedate());
                spxh_orgEntity.setTypespf(list.get(0).getTypespf());
                // The row view and the list entry are added together, which keeps row order equal
                // to list order.
                food_sc_spxh_list_layout.addView(createSPXHView(spxh_orgEntity));
                spxh_orgList.add(spxh_orgEntity);
            }
        }
    }

    /**
     * 生成商品列表条目
     */
    private View createSPXHView(LT_SPXH_ORGEntity orgEntity) {
        // The row shows the name, the code and the quantity prefixed with 数量：.
        View view = getLayoutInflater().inflate(R.layout.food_lt_spxh_list_item, null);
        TextView food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        TextView food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        TextView food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(orgEntity.getMdsename());
        food_sc_spxh_list_tv_2.setText(orgEntity.getBarcode());
        food_sc_spxh_list_tv_3.setText("数量：" + orgEntity.getQuan());
        return view;
    }

    /**
     * 校验并提交销货单
     */
    private void addData() {
        // Validation stops at the first failure with a toast. Wholesale, detected by 批发 in the
        // type text, requires a transport type, then either driver, phone, car number and
        // cold-chain text when the transport tag is 1, or a waybill number otherwise, and finally
        // a distributor. Retail skips all of these. Both then need at least one entry and a loaded
        // bill number.
        if (lt_xh_type_edt_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择销货类型", Toast.LENGTH_SHORT).show();
        } else {
            if(lt_xh_type_edt_code.getText().toString().contains("批发")){
                if (food_jh_trans_edt.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择运输方式", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if(food_jh_trans_edt.getTag().equals("1")){
                        if (jh_llc_driver_edt.getText().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请输入驾驶员姓名", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (jh_llc_dphone_edt.getText().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请输入驾驶员手机号", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (jh_llc_no_edt.getText().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请输入运输车牌号", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (jh_llc_standard_tv_edt.getText().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请选择是否为标准化冷链车", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else{
                        if (jh_trans_no_edt.getText().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请输入运单号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (food_sc_edt_9.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择分销商", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (spxh_orgList.size() == 0) {
                Toast.makeText(getApplicationContext(), "请添加一个商品", Toast.LENGTH_SHORT).show();
            } else if (billNoEntity == null) {
                Toast.makeText(getApplicationContext(), "未获取账单号，请稍候再试", Toast.LENGTH_SHORT).show();
            } else {
                String url = SystemConfig.URL.submitBillno;
                Gson gson = new Gson();
                // Overwrites the shared json field with the serialized entries; addSPXH reads the
                // same field later.
                json = gson.toJson(spxh_orgList);

                RequestParams params = new RequestParams(url);
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

                // saletype 1 carries all transport fields, even empty ones, plus supplier fields
                // taken from bean; the "" + prefix turns a null getter result into the text null.
                if (lt_xh_type_edt_code.getText().toString().contains("批发")){
                    params.addBodyParameter("saletype", "1");
                    params.addBodyParameter("transporttype", food_jh_trans_edt.getTag().toString()==null?"":food_jh_trans_edt.getTag().toString());
                    params.addBodyParameter("waybillno", jh_trans_no_edt.getText().toString());
                    params.addBodyParameter("driver", jh_llc_driver_edt.getText().toString());
                    params.addBodyParameter("driverphone", jh_llc_dphone_edt.getText().toString());
                    params.addBodyParameter("carno", jh_llc_no_edt.getText().toString());
                    params.addBodyParameter("coldchaincar", jh_llc_standard_tv_edt.getTag()==null?"":jh_llc_standard_tv_edt.getTag().toString());

                    params.addBodyParameter("supplyenter",""+bean.getEntname());
                    params.addBodyParameter("supplyregno",""+bean.getRegno());
                    params.addBodyParameter("supplyphone",""+bean.getPhone());
                    params.addBodyParameter("supplyaddr",""+bean.getAddr());
                }else{
                    // Retail sends saletype 2 and the typed customer name as supplyenter, with no
                    // transport fields.
                    params.addBodyParameter("saletype", "2");
                    params.addBodyParameter("supplyenter",food_xh_fxs_edt_9.getText().toString());
                }

                // Same EVN test as in initView; when no storage has been picked, it sends an empty
                // id, the current text as the name, and selectLkRegno as it stands.
                if (SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                    params.addBodyParameter("coldstoreid", food_sc_edt_lk.getTag() == null ? "" : food_sc_edt_lk.getTag().toString());//冷库ID
                    params.addBodyParameter("coldstoreregno", selectLkRegno);//冷库所属监管，检测才传
                    params.addBodyParameter("coldstorelkname",food_sc_edt_lk.getText().toString());
                }
                params.addBodyParameter("billno", billNoEntity.getBillno());
                params.addBodyParameter("orgdata", json);

                // Sums the per-entry totals written by addSPXH; for entries of 10.0 and 3.5 it
                // sends 13.5, and float addition can show rounding in the sent text.
                float totalprice = 0.000f;
                for (int i = 0; i < spxh_orgList.size(); i++) {
                    totalprice = totalprice + Float.parseFloat(spxh_orgList.get(i).getTotalprice());
                }
                params.addBodyParameter("totalprice", totalprice + "");
                // Only the first entry's savedate and regdate describe the whole bill.
                params.addBodyParameter("savedate", spxh_orgList.get(0).getSavedate());
                params.addBodyParameter("regdate", spxh_orgList.get(0).getRegdate());
                LogUtil.e("params", params.toString());
                LogUtil.e("url", url);
                // A new dialog is created before the message is set, so no earlier dialog state
                // carries over.
                setProgressDialog();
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
                        // The dialog closes before parsing, so a parse exception still leaves the
                        // screen usable.
                        progressDialog.cancel();
                        try {
                            // The same reply is parsed twice: into XhBean for the success flag,
                            // then into XHdetailResult for print data. Neither the entry list nor
                            // the bill number is reset after success.
                            XhBean baseEntity = JSONHelper.getObject(result, XhBean.class);
                            if (baseEntity.isSuccess()) {
                                Toast.makeText(NX_SPXHActivity.this, "销货成功", Toast.LENGTH_LONG).show();
                                xHdetailResult = JSONHelper.getObject(result, XHdetailResult.class);
                            } else {
                                Toast.makeText(mContext, "销货失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                        }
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
    }

    /**
     * Shows a titled failure dialog with the given message and an OK button that only dismisses
     * it.
     */
    private void setDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("销货失败")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * If connect() returns false, the printer settings screen opens instead and nothing is sent;
     * onActivityResult takes no action on RESULT_OK from that screen. Otherwise the detail is
     * turned into print JSON, then into bytes, and handed to sendData, whose progress arrives as
     * events in onEventMainThread. Checked exceptions are only printed.
     */
    private void printConnect(XHdetailResult.SizeBean bean) {
        if (!printerManager.connect()) {
            Intent intent = new Intent(mContext, PrintSettingActivity.class);
            startActivityForResult(intent, 1);
        } else {
            try {
                String jsonstring = PrintContent.jsonToPrintData(bean);
                byte[] data = PrintContent.getJSONPrintData(bean, jsonstring);
                String string = new String(data, "utf-8");
                printerManager.sendData(data, mContext);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
        }else if (resultCode == 100) {
            bean = (LT_SCSListEntity.ListObjectBean) data.getSerializableExtra("bean");
            food_sc_edt_9.setText(data.getStringExtra("entname"));
            food_sc_edt_9.setTag(data.getStringExtra("regno"));
        }
    }

    //    ========================公共接口================================

    /**
     * 搜索输入框监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        // Only Enter is handled. A one-character code shows the toast, while an empty code or one
        // of two or more characters hides the keyboard and opens the product search with that
        // code. Returning false lets the key event go on to other handlers.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (!(food_sc_edt_code.getText().toString().length() >= 2 || food_sc_edt_code.getText().toString().length() <= 0)) {
                    Toast.makeText(getApplicationContext(), "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent(NX_SPXHActivity.this, SPToolsListActivity.class);
                    intent.putExtra("code", food_sc_edt_code.getText().toString());
                    startActivity(intent);
                }
            }
            return false;
        }
    };

    /**
     * 点击编码监听
     */
    private View.OnClickListener openCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the product search with an empty code; the product fields are filled only when
            // the common broadcast reaches CommonReceiver.
            Intent intent = new Intent(NX_SPXHActivity.this, SPToolsListActivity.class);
            intent.putExtra("code", "");
            startActivity(intent);
        }
    };

    /**
     * 日期选择取消监听
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 日期选择监听
     */
    private int choseTag = 0;
    /**
     * choseTag records which field opened the picker, 0 for food_sc_edt_2 and 1 for food_sc_edt_3,
     * and dateSelectClickListener writes back to that field. The production date may go up to
     * three days past now and the other date only up to now; both share the same lower bound.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DATE, 3);// 今天+3天
                    datePickerDialog.dateRange(662659200L, c.getTimeInMillis());
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 1;
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
                    break;
            }
            // Always opens on the instant captured in initView, not on the date already in the
            // field.
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
    };

    /**
     * 日期选择确定监听
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Formats the picked date as yyyy-MM-dd; any choseTag other than 0 writes to
            // food_sc_edt_3.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else {
                food_sc_edt_3.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    /**
     * 扫码显示二维码
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the scanner; CodeReceiver handles the scan action and forwards the code to the
            // product search.
            Intent intent = new Intent(NX_SPXHActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 添加商品按钮监听
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addSPXH();
        }
    };

    /**
     * 提交信息按钮监听
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * 接收扫码数据广播
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // A scanned code is not written into the form directly; it is passed to the product
            // search, and the form is filled only by the later common broadcast.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                Intent intent1 = new Intent(NX_SPXHActivity.this, SPToolsListActivity.class);
                intent1.putExtra("code", code);
                startActivity(intent1);
            }
        }
    }

    /**
     * 刷新监听
     */
    private boolean isLoadMore = false;
    /**
     * Paging fires when scrolling stops with the last item fully visible and the latest scroll
     * moving down. With 10 items, position 9 fully visible after a downward fling triggers
     * onLoadMore; isLoadMore blocks further loads until the addListData callback clears it.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Remembers the direction of the latest scroll step; onScrolled sets it to true only for a
        // positive dy.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滚动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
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
     * (下拉刷新)
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Uses the library default, which allows a pull only when the content cannot scroll up
            // any further.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // A pull reloads the first distributor page after the 100 ms delay in setOnRefresh.
            setOnRefresh();
        }
    };

    /**
     * 获取数据失败控制按钮点击监听
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * 刷新handler
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getFXSListData();
                    break;
            }
        }
    };

    /**
     * 加载更多handler
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    /**
     * 刷新
     */
    public void setOnRefresh() {
        // Two hops: a runnable posted with a 100 ms delay sends message 1, which handlerRefresh
        // turns into getFXSListData.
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
     * 加载更多
     */
    public void onLoadMore() {
        // Same two hops as setOnRefresh, ending in addListData through handlerLoadMore.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    //    ========================请求数据================================

private int page = 1;
    /**
     * A tap copies the distributor at that index from the current list into the text and the bean,
     * tags the field with the index, and hides the overlay; an out-of-range index is caught and
     * only printed.
     */
    private RecyclerItemClickImp recyclerItemClickImp=new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            try {
                food_sc_edt_9.setText(SCSListEntity.getListObject().get(index).getEntname());
                food_sc_edt_9.setTag(index);
                bean = SCSListEntity.getListObject().get(index); // the submit reads the picked distributor from bean
                food_sc_sp_record_layout_list.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Chosen distributor, set by a list tap or by result code 100; null until either happens.
     */
    LT_SCSListEntity.ListObjectBean bean;

    /**
     * Resets page to 1 and asks for 10 rows. On success the reply replaces SCSListEntity and
     * bindSCSListView builds a new adapter; on failure the failure layout appears.
     */
    private void getFXSListData() {
        page = 1;
        String url = SystemConfig.URL.GetDistributors;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");//行数
        params.addBodyParameter("page", "" + page);//页码
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(NX_SPXHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the refresh header always closes.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * Increments page before asking, so after one refresh and two loads page is 3; an error or a
     * parse failure steps it back so the same page is requested next time.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.GetDistributors;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");//行数
        params.addBodyParameter("page", "" + page);//页码
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        //增加缓存机制
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // Returning false means a cached result is not taken as final, so the request goes
                // on to the network; the connectivity check has no effect on that.
                if (SystemUtils.checkNet(NX_SPXHActivity.this, NX_SPXHActivity.this)) {
                }//缓存成功后执行
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(NX_SPXHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {
                // The local variable shadows the field; the new rows are appended to the field's
                // list, and the adapter is notified afterwards.
                LT_SCSListEntity SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // An empty page shows the end-of-data toast but keeps page incremented, so the
                    // next load asks for the page after it.
                    if (SCSListEntity.getListObject().size() > 0) {
                        for (int i = 0; i < SCSListEntity.getListObject().size(); i++) {
                            NX_SPXHActivity.this.SCSListEntity.getListObject().add(SCSListEntity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(NX_SPXHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(NX_SPXHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // isLoadMore is cleared in both the success and error paths so that scrolling can
                // trigger the next page.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取账单号
     */
    private void getBillNoData() {
        // Also resets the shared page counter. Sends the stored enterprise type with the user
        // credentials, and the reply fills billNoEntity, the label and its tag. A failure shows
        // the failure layout, but tapping that layout reloads distributors, not the bill number.
        page = 1;
        String url = SystemConfig.URL.getNewBillno;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("type", SystemUtils.getSharedPreferences(this, "enttypes"));//企业类型
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(NX_SPXHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                billNoEntity = JSONHelper.getObject(result, LT_BillNoEntity.class);
                food_sc_tv_billno.setText("账单号:" + billNoEntity.getBillno());
                food_sc_tv_billno.setTag(billNoEntity.getBillno());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Also ends the pull-to-refresh animation, even though a pull reloads only
                // distributors.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 获取商品单位字典
     */
    private void getUnitData() {
        // Same dictionary endpoint as getTranstype, with dtype SP_UNIT; a parse or bind failure is
        // printed and logged, which can leave spUnitEntity set while the unit picker stays
        // unbound.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();

                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 接收公共查询数据广播
     */
    private class CommonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The string array is read by position: 0 goes to the name tag, 1 to the name, 2 to
            // the lot field, 3 minus 6 gives the stock, 4 is the code, 5 the unit value and 7 the
            // trace JSON. It must hold at least eight items.
            if (intent.getAction().equals("cn.mellavan.scbiz.common")) {
                String[] result = intent.getStringArrayExtra("result");
                food_sc_edt_code.setText(result[4]);
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setTag(result[0]);
                food_sc_edt_1.setText(result[1]);
                food_sc_edt_3.setText(result[2]);
                // Stock is entry 3 minus entry 6 as floats; for example, 100 and 30 give the text
                // 70.0.
                food_sc_edt_4.setText(StringTool.strToFloat(result[3]) - StringTool.strToFloat(result[6]) + "");
                // These four fields are locked against editing once a product has been filled in;
                // quantity, price and production date stay editable.
                food_sc_edt_1.setEnabled(false);
                food_sc_edt_3.setEnabled(false);
                food_sc_edt_4.setEnabled(false);
                food_sc_edt_5.setEnabled(false);
                String unit = result[5];
                // Matches the unit value against the dictionary: the last match wins, and with no
                // match the unit picker keeps its previous choice. spUnitEntity must already be
                // loaded.
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    if (unit.equals(spUnitEntity.getData().get(i).getDvalue())) {
                        food_sc_edt_5.setText(spUnitEntity.getData().get(i).getDname());
                        food_sc_edt_5.setTag(spUnitEntity.getData().get(i).getDvalue());
                    }
                }
                // Stored for addSPXH, which copies brand and the related fields from its first
                // array element.
                json = result[7];
            }
        }
    }

    /**
     * 注册扫码广播
     */
    private void codeIF() {
        // Registers for the scan action without an export flag.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 公共广播
     */
    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common");
        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // this app reach it; earlier versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(commonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(commonReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Both unregister calls share one try, so if the first throws, the second is skipped; the
        // exception is only printed and super.onDestroy still runs.
        try {
            try {
                unregisterReceiver(codeReceiver);
                unregisterReceiver(commonReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }
        super.onDestroy();
    }

    /**
     * Static, so it is shared by all instances of this activity; initView recreates it with the
     * current activity each time.
     */
    private static ProgressDialog m_pDialog;

    /**
     * @param event 接收打印机广播信息摊
     */
    public void onEventMainThread(Event event) {
        // EventBus calls this on the main thread for each posted Event while the activity is
        // registered. Most cases dismiss the printing dialog and toast a status string; 325 shows
        // the dialog, the send-success case also closes the printer, and the cancel, printing and
        // USB cases only toast. Codes not listed are ignored.
        switch (event.msg) {
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,
                        getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.connect_faile);
                break;
            case 294:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.no_choose);
                break;
            case 325:
                m_pDialog.show();
                break;
            case 295:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getResources().getString(R.string.send_success));
                // After a successful send the connection is closed, so the next print goes through
                // connect() again in printConnect.
                printerManager.close();
                break;
            case 296:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                break;
            case 336:
                ToastUtil.show(mContext, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(mContext, getString(R.string.task_cancel_failed));
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.data_empty));
                break;
            case 326:
                ToastUtil.show(mContext, R.string.printing);
                break;
            case 357:
                ToastUtil.show(mContext,
                        "找不到USB打印机，请重新配置 USB");
                break;
            case 354:
                ToastUtil.show(mContext,
                        "没有打印机USB权限，请重新配置USB");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen while onStop unregisters; the check keeps
        // the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Printer events sent while the activity is stopped are not handled by this screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the detail to the printer the same way printConnect does, but without calling
     * connect() first; checked exceptions are only printed.
     */
    private void printData(XHdetailResult.SizeBean
                                   bean) {
        try {
            /**
             * 发送数据方法，需要上下文参数，发送状态靠eventbus广播
             * EventMainThread<Event>（）接收
             */
            String jsonstring = PrintContent.jsonToPrintData(bean);
            byte[] data = PrintContent.getJSONPrintData(bean, jsonstring);
            String string = new String(data, "utf-8");
            printerManager.sendData(data, mContext);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
