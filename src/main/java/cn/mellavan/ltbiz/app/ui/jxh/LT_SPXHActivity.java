/*
 * Builds a sales bill line by line and posts it to the server, then lets the user print the
 * server's reply. onCreate registers two broadcast receivers and calls initView, which starts
 * three independent requests: a bill number, a unit dictionary and the first page of the list from
 * GetDistributors. A CommonReceiver broadcast loads one stock item into the form and sets
 * totalStoreNum; addSPXH then copies the form into spxh_orgList and lowers totalStoreNum, so the
 * queued quantities for that item cannot exceed its stock. addData serializes spxh_orgList with
 * Gson and keeps the parsed reply in xHdetailResult for the print button. Printer progress comes
 * back as EventBus events, which are received only between onResume and onStop.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.tools.EntersListActivity;
import cn.mellavan.common.tools.SPToolsListActivity;
import cn.mellavan.common.util.CheckString;
import cn.mellavan.common.util.DotLimitWatcher;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_BillNoEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPXH_FXSListAdapter;
import cn.mellavan.scbiz.app.common.entity.ColdFromEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrintContent;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.ui.PrintSettingActivity;
import com.dorvinix.printtest.ui.entity.XHdetailResult;
import com.dorvinix.printtest.util.ToastUtil;
import com.gallerix.y_15_self_check.recyclerview_adapter.utils.Encoder;
import com.rey.material.app.DatePickerDialog;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 流通新增销货
 */
@SuppressLint("NonConstantResourceId")
public class LT_SPXHActivity extends CustomActivity {

    /**
     * Right-hand container of the title bar; only the toolbar button below is used for printing.
     */
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout title_right_layout;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Date field sent as regdate; initView sets it to today and the date picker can replace it.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    /**
     * Text sent as lotnumber; a broadcast fills it from result[2], and the date picker can
     * overwrite it when choseTag is 1.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    @ViewInject(R.id.food_sc_btn_submit)
    private MaterialRippleLayout food_sc_btn_submit;
    /**
     * Pull-to-refresh wrapper around app_common_list; a pull reloads page 1 through setOnRefresh.
     */
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    /**
     * Shown when the list or the bill number request fails; tapping it hides it and reloads the
     * list.
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Shows the queued lines in spxh_orgList through goodsAddAdapter.
     */
    @ViewInject(R.id.add_goods_list)
    private RecyclerView add_goods_list;
    /**
     * Shows the list from GetDistributors; scrolling to its end loads the next page.
     */
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Text is for display only; its tag holds the raw bill number, but addData reads billNoEntity
     * instead.
     */
    @ViewInject(R.id.food_sc_tv_billno)
    private TextView food_sc_tv_billno;
    /**
     * Text is the item name from result[1]; the tag is the stock id from result[0], which addSPXH
     * stores per line and deleteDialog compares against.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    /**
     * Shows totalStoreNum, rewritten after every add, delete or broadcast.
     */
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    /**
     * Text is the unit's display name; the tag is its dictionary value, which is what each line
     * sends as unit.
     */
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;
    /**
     * Quantity of the current line, parsed with Float.parseFloat and cleared after each successful
     * add.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    /**
     * Unit price of the current line; DotLimitWatcher is attached in initView and the field is
     * cleared after each add.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7;
    /**
     * Text is the chosen name and is the only thing addData checks; the tag holds a regno string
     * after onActivityResult or an Integer index after an inline list click.
     */
    @ViewInject(R.id.food_sc_edt_9)//分销户
    private TextView food_sc_edt_9;
    @ViewInject(R.id.food_common_title_bar_right_image)
    private LinearLayout title_right_image;
    /**
     * Overlay holding app_common_list; hidden by the close image or by choosing a row.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Barcode of the loaded item (result[4]); its tag starts as "false" and becomes "true" once a
     * broadcast fills the form.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.food_sc_spxh_list_layout)
    private LinearLayout food_sc_spxh_list_layout;

    //来源冷库选择
    @ViewInject(R.id.food_sc_edt_cold)
    private TextView food_sc_edt_cold;
    /**
     * The cold-store row and its divider are made visible only when SystemConfig.EVN is 6.
     */
    @ViewInject(R.id.food_sc_cpxh_layout_cold)
    private LinearLayout food_sc_cpxh_layout_cold;
    @ViewInject(R.id.food_sc_cpxh_layout_cold_line)
    private View food_sc_cpxh_layout_cold_line;
    /**
     * Result of the last cold-store lookup; null or empty when nothing matched.
     */
    private List<ColdFromEntity> coldStorageEntity;
    private Context mContext;

    /**
     * Print button, wired to printerClickListener in initView.
     */
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    private DatePickerDialog datePickerDialog;
    /**
     * Set once in initView; the date picker always opens on this instant, not on the date already
     * in the field.
     */
    Calendar calendar;
    private BaseCommonAdapter goodsAddAdapter;
    /**
     * Parsed page-1 response; addListData appends later pages to its list in place, so the adapter
     * sees them after a notify.
     */
    private LT_SCSListEntity SCSListEntity;
    private LT_SPXH_FXSListAdapter adapter;
    /**
     * Built once per unit load; because it is reused, its preselected row stays at index 0 even
     * after the user picks another unit.
     */
    private AlertDialog.Builder spUnitDialog;
    private AlertDialog.Builder coldStorageDialog;
    /**
     * Unit dictionary; read by bindUnitView and by CommonReceiver to match a broadcast unit name
     * to its value.
     */
    private C_SPUnitEntity spUnitEntity;
    private Intent intent;
    private String time_jyzz = "", time_scxk = "";
    /**
     * 0 means the picker writes to food_sc_edt_2, 1 means food_sc_edt_3; set by
     * showDateClickListener before the dialog opens.
     */
    private int choseTag = 0;
    /**
     * id comes from the launching intent; json is reused both for the broadcast entity (result[7])
     * and for the submitted line array.
     */
    private String id = "", json = "";
    /**
     * Static print-progress dialog, recreated on each initView, shown and dismissed by
     * onEventMainThread.
     */
    private static ProgressDialog m_pDialog;
    /**
     * Stays null until getBillNoData succeeds, and addData refuses to submit while it is null.
     */
    private LT_BillNoEntity billNoEntity;
    /**
     * Lines waiting to be submitted; goodsAddAdapter renders this same list, so every change to it
     * must be followed by notifyDataSetChanged.
     */
    private LinkedList<LT_SPXH_ORGEntity> spxh_orgList;
    /**
     * Template for the next line: CommonReceiver sets it from the broadcast JSON, and addSPXH
     * replaces it with a fresh copy before filling it.
     */
    private LT_SPXH_ORGEntity spxh_orgEntity;
    /**
     * Chosen enterprise from EntersListActivity; when null, addData sends the 消费者 defaults.
     */
    private LT_SCSListEntity.ListObjectBean bean;
    private CodeReceiver codeReceiver;
    private CommonReceiver commonReceiver;
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Parsed reply of the last successful submit; the print button needs it.
     */
    private XHdetailResult xHdetailResult;
    //来源冷库名称列表
    private String[] coldType;


    private View.OnClickListener printerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Printing needs a result from a successful submit. Until then, or when that result
            // has no voucher or no detail lines, only a toast is shown.
            if (xHdetailResult == null) {
                Toast.makeText(mContext, "请提交后打印！", Toast.LENGTH_LONG).show();
            } else if (xHdetailResult.getSize() != null && xHdetailResult.getSize().getDetailist().size() > 0) {
                printConnect(xHdetailResult.getSize());
            } else {
                Toast.makeText(mContext, "未获取打印信息，请重新提交！", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * On Enter, a code of exactly one character is rejected with a toast; an empty code or one of
     * two or more characters hides the keyboard and opens the search screen with that code.
     * Returning false lets the key event continue to other handlers.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2 && food_sc_edt_code.getText().toString().length() > 0) {
                    Toast.makeText(getApplicationContext(), "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm1 = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent(LT_SPXHActivity.this, SPToolsListActivity.class);
                    intent.putExtra("code", food_sc_edt_code.getText().toString());
                    startActivity(intent);
                }
            }
            return false;
        }
    };

    /**
     * Opens the same search screen with an empty code, so the user browses without a filter.
     */
    private View.OnClickListener openCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_SPXHActivity.this, SPToolsListActivity.class);
            intent.putExtra("code", "");
            startActivity(intent);
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * Each field gets its own latest date before the dialog opens: food_sc_edt_2 may go up to
     * three days after now (Calendar.add on DAY_OF_MONTH), while food_sc_edt_3 may go up to now.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //日期选择器
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, 3);
                    datePickerDialog.dateRange(662659200L, c.getTimeInMillis());
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 1;
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
                    break;
            }
            // Runs for both fields after the range is set, so the picker starts at the time
            // captured in initView.
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
    };

    /**
     * Formats the picked day as yyyy-MM-dd, for example 2-digit month and day, and writes it to
     * whichever field choseTag names.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
     * Opens the scanner screen; scan results that arrive as a qrcode broadcast are handled by
     * CodeReceiver.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_SPXHActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Adds the current form as one queued line; see addSPXH for the checks.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addSPXH();
        }
    };

    /**
     * Sends all queued lines; see addData for the checks.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };
    private String coldstoreid = "";//所选来源冷库的商户ID
    private int coldPosition = 0;//来源冷库的位置和根据已经选择的来定位来源冷库
    /**
     * Shared printer singleton; printConnect connects it and onEventMainThread closes it after a
     * successful send.
     */
    private PrinterManager printerManager = PrinterManager.getInstance();

    /**
     * The receivers are registered before initView, so a broadcast can arrive before the requests
     * started in initView have returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_spxh_layout);
        mContext = this;
        codeIF();
        commonIF();
        initView();
    }

    private void initView() {
        // View injection has to come first; every @ViewInject field is null before this call.
        x.view().inject(this);
        setProgressDialog();
        spxh_orgList = new LinkedList<>();
        intent = getIntent();
        // The extra may be absent, in which case id becomes null.
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("新增销货");

        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Initial range only; showDateClickListener sets a new range each time the picker is
        // opened.
        datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(lm);

        LinearLayoutManager lm2 = new LinearLayoutManager(this);
        lm2.setOrientation(OrientationHelper.VERTICAL);
        add_goods_list.setLayoutManager(lm2);

        // The refresh layout triggers ptrHandler, and the list's scroll listener drives paging
        // through isLoadMore.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        food_sc_edt_2.setText(dateFormat.format(calendar.getTime()));
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_7.addTextChangedListener(new DotLimitWatcher());
        food_sc_edt_code.setOnClickListener(openCodeClickListener);
        // Marks the code field as not yet filled by a broadcast; CommonReceiver sets it to "true".
        food_sc_edt_code.setTag("false");
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_btn_submit.setOnClickListener(submitClickListener);
        // The three requests run asynchronously and may finish in any order; each callback fills
        // only its own part of the screen.
        getBillNoData();
        getUnitData();
        getFXSListData();


        // Shown and dismissed only through printer events in onEventMainThread; it cannot be
        // cancelled by the user.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("打印");
        toolbar_right_btn.setOnClickListener(printerClickListener);

        // Passes these label ids to StringTool.updateLabelTextView together with the activity.
        int[] tvIds = new int[]{R.id.food_sc_code, R.id.food_lt_name_tv,
                R.id.food_sc_2, R.id.food_sc_6,
                R.id.food_sc_9, R.id.food_sc_edt_4_tv,
                R.id.food_sc_edt_5_tv,R.id.food_sc_3};
        StringTool.updateLabelTextView(this, tvIds);

        //来源冷库选择只在该环境下显示
        if(SystemConfig.EVN == 6){
            food_sc_cpxh_layout_cold_line.setVisibility(View.VISIBLE);
            food_sc_cpxh_layout_cold.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 绑定分销户数据
     */
    private void bindSCSListView() {
        // A null response leaves the screen untouched. An empty list keeps any adapter already
        // set, but the failure layout is still hidden and the click handlers are still set.
        if (SCSListEntity != null) {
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
            // Starts the picker with type 1 and request code 1555; onActivityResult handles the
            // reply based only on result code 100.
            food_sc_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EntersListActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1555);
                }
            });
        }
    }

    /**
     * 绑定单位数据 SP_UNIT
     */
    private void bindUnitView() {
        //单位
        String[] type = new String[spUnitEntity.getData().size()];
        // Copies each unit's display name into the dialog array in dictionary order, so a dialog
        // index maps back to spUnitEntity.getData() directly.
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
        // Preselects the first unit so every line has a unit tag even if the user never opens the
        // dialog; an empty dictionary throws here, and getUnitData's try block catches and logs
        // it.
        food_sc_edt_5.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_5.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    private ProgressDialog progressDialog;

    private void setProgressDialog() {
        // Creates a new dialog on each call; addData calls this again so each submit gets a fresh
        // dialog with its own message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 将销货商品添加到列表，加到RecyclerView
     */
    private float totalStoreNum = 0;

    /**
     * A Gson round trip makes a separate copy of the broadcast template, so each queued line is
     * its own object and later edits do not change lines already in the list. Checks run in this
     * order: barcode, quantity, remaining stock. Example: with totalStoreNum 10, a quantity of 4
     * passes and leaves 6; a following 7 gives 6 - 7 < 0 and shows the dialog.
     */
    private void addSPXH() {
        spxh_orgEntity = spxh_orgEntity == null ? new LT_SPXH_ORGEntity()
                : new Gson().fromJson(new Gson().toJson(spxh_orgEntity), LT_SPXH_ORGEntity.class);

        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_6.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入销售数量", Toast.LENGTH_SHORT).show();
        } else if (totalStoreNum - Float.parseFloat(food_sc_edt_6.getText().toString()) < 0) {
            showCustomDialog("销货数量不能超过剩余库存");
        } else {
            // Remaining stock is lowered here and shown in food_sc_edt_4; deleteDialog and
            // CommonReceiver are the only places that raise or reset it.
            totalStoreNum -= Float.parseFloat(food_sc_edt_6.getText().toString());
            food_sc_edt_4.setText(String.valueOf(totalStoreNum));
            //单价长度限制

            if (!CheckString.lengthLimit(getApplicationContext(), food_sc_edt_7, "单价", 10)) {
                String price = food_sc_edt_7.getText().toString();
                if (StringUtils.isEmpty(price)) {
                    // An empty price counts as 0 for the total, but the raw price text is still
                    // stored on the line.
                    price = "0";
                }
                // Line total is price times quantity as a float; for example price 2.5 and
                // quantity 4 store "10.0".
                float totalprice = Float.parseFloat(price) * Float.parseFloat(food_sc_edt_6.getText().toString());

                spxh_orgEntity.setTotalprice(String.valueOf(totalprice));
                // Needs the stock id tag set by CommonReceiver; deleteDialog matches lines back to
                // the shown item through this value.
                spxh_orgEntity.setStockId(food_sc_edt_1.getTag().toString());
                spxh_orgEntity.setMdsename(food_sc_edt_1.getText().toString());
                spxh_orgEntity.setBarcode(food_sc_edt_code.getText().toString());
                spxh_orgEntity.setPrice(food_sc_edt_7.getText().toString());
                spxh_orgEntity.setQuan(food_sc_edt_6.getText().toString());
                spxh_orgEntity.setLotnumber(food_sc_edt_3.getText().toString());
                spxh_orgEntity.setRegdate(food_sc_edt_2.getText().toString());
                // Uses the unit's dictionary value from the tag, not the displayed name.
                spxh_orgEntity.setUnit(food_sc_edt_5.getTag().toString());

                //来源冷库编号处理
                if(SystemConfig.EVN == 6){
                    // Cold-store data is attached only if a store was chosen in the dialog
                    // (coldstoreid is set) and the field is not empty. It copies coldstoreid, the
                    // field text and the field tag onto the line.
                    if (!StringUtils.isEmpty(coldstoreid)){
                        if (food_sc_edt_cold.getText().length() > 0) {
                            spxh_orgEntity.setColdstoreid(coldstoreid);
                            spxh_orgEntity.setColdstoreregno(food_sc_edt_cold.getText().toString());
                            spxh_orgEntity.setClodstorelkname(food_sc_edt_cold.getTag().toString());
                        }
                    }
                }

                spxh_orgList.add(spxh_orgEntity);
                // Created once and bound to spxh_orgList itself, so later adds, deletes and
                // broadcast removals only need notifyDataSetChanged.
                if (goodsAddAdapter == null) {
                    goodsAddAdapter = new BaseCommonAdapter<LT_SPXH_ORGEntity>(spxh_orgList, R.layout.layout_item_add_goods_list) {
                        @Override
                        public void setViews(MyViewHolder holder, final int position) {
                            LT_SPXH_ORGEntity bean = spxh_orgList.get(position);
                            holder.setText(R.id.food_name, bean.getMdsename());
                            // The line labelled 批次 shows the barcode value.
                            holder.setText(R.id.food_lrlkqy, "批次：" + bean.getBarcode());
                            holder.setText(R.id.food_number, "数量：" + bean.getQuan());
                            if (StringUtils.isEmpty(bean.getTotalprice())) {
                                holder.setText(R.id.food_date, "总价：" + 0);
                            } else {
                                float totalPrice = Float.parseFloat(bean.getTotalprice());
                                holder.setText(R.id.food_date, "总价：" + totalPrice);
                            }
                            // The position is captured when the row is bound; notifyDataSetChanged
                            // after each removal rebinds rows, so the captured index follows the
                            // current list. Returning false does not consume the long click.
                            holder.setItemLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    deleteDialog(position);

                                    return false;
                                }
                            });
                        }
                    };
                    add_goods_list.setAdapter(goodsAddAdapter);
                }
                goodsAddAdapter.notifyDataSetChanged();
                // Quantity and price are cleared, but the item stays loaded, so several lines of
                // the same stock can be queued against the shrinking total.
                food_sc_edt_6.setText("");
                food_sc_edt_7.setText("");
            }

        }

    }

    /**
     * 删除销货商品弹出框
     *
     * @param position
     */
    private void deleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("确认删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deleting a queued line of the item now shown gives its quantity back to
                        // the remaining stock before the entry is removed. This keeps the stock
                        // ceiling in step with the list.
                        if (spxh_orgList.get(position).getStockId().equals(String.valueOf(food_sc_edt_1.getTag()))) {
                            // Example: stock 10 with a queued line of 4 shows 6; deleting that
                            // line shows 10 again. Lines of another stock id leave totalStoreNum
                            // unchanged.
                            totalStoreNum += Float.parseFloat(spxh_orgList.get(position).getQuan());
                            food_sc_edt_4.setText(String.valueOf(totalStoreNum));
                        }
                        // Removal comes after the stock check because the check reads the entry at
                        // this position.
                        spxh_orgList.remove(position);
                        goodsAddAdapter.notifyDataSetChanged();
                    }
                });

        builder.show();
    }
    /**
     * 来源冷库列表
     */
    private void getFromColdListData() {
        // Looks up cold stores for the loaded barcode and lot number; outside EVN 6 nothing is
        // requested.
        if(SystemConfig.EVN == 6){
            String url = SystemConfig.URL.FROM_COLD_STORAGES;
            final RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            // The preference getter already decodes the stored registration number sent as regno.
            String licno = SystemUtils.getSharedPreferences(this, "userregno");
            params.addBodyParameter("regno", licno);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    coldStorageEntity = JsonUtils.stringToList(json, ColdFromEntity.class);
                    // A usable list clears the previous choice and rebuilds the dialog. Otherwise
                    // the names, position, dialog and chosen store are all reset, so no stale
                    // store can be attached to a line.
                    if (coldStorageEntity != null && coldStorageEntity.size() > 0 && coldStorageEntity.get(0) != null) {
                        coldstoreid="";
                        food_sc_edt_cold.setText("");
                        food_sc_edt_cold.setTag("");
                        bindFromColdView();     //获取数据后触发弹出框数据
                    } else {
                        coldType = null;
                        coldPosition = 0;
                        coldStorageDialog = null;
                        coldstoreid="";
                        food_sc_edt_cold.setText("");
                        food_sc_edt_cold.setTag("");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(LT_SPXHActivity.this, "获取来源冷库列表失败", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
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
     * 绑定来源冷库选择弹出框
     */
    private void bindFromColdView() {
        // Dialog rows follow coldStorageEntity order, so a picked index reads the name, regno and
        // user id of the same entry. The preselected row is coldPosition, kept from the last
        // choice.
        coldType = new String[coldStorageEntity.size()];
        for (int i = 0; i < coldStorageEntity.size(); i++) {
            coldType[i] = coldStorageEntity.get(i).getDelegateentname();
        }
        coldStorageDialog = new AlertDialog.Builder(this);
        coldStorageDialog.setSingleChoiceItems(coldType, coldPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is stored in four places: coldPosition for the next dialog, text
                // (name), tag (regno) and coldstoreid, which addSPXH copies onto new lines.
                coldPosition = which;
                food_sc_edt_cold.setText(coldStorageEntity.get(which).getDelegateentname());
                food_sc_edt_cold.setTag(coldStorageEntity.get(which).getDelegateregno());
                coldstoreid = coldStorageEntity.get(which).getUserid();
                dialog.cancel();
            }
        });

        food_sc_edt_cold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty list a click shows a message instead of the dialog.
                if (coldStorageEntity != null && coldStorageEntity.size() > 0) {
                    coldStorageDialog.show();
                } else {
                    showCustomDialog("未查询到冷库信息");
                }
            }
        });

    }

    /**
     * Inflates a row from food_lt_spxh_list_item showing name, barcode and total price for the
     * given entity.
     */
    private View createSPXHView(LT_SPXH_ORGEntity orgEntity) {
        View view = getLayoutInflater().inflate(R.layout.food_lt_spxh_list_item, null);
        TextView food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        TextView food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        TextView food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(orgEntity.getMdsename());
        food_sc_spxh_list_tv_2.setText(orgEntity.getBarcode());
        food_sc_spxh_list_tv_3.setText(orgEntity.getTotalprice());
        return view;
    }

    /**
     * 提交销货数据
     */
    private void addData() {
        // Checks run in this order: at least one line, a non-empty name in food_sc_edt_9, a bill
        // number.
        if (spxh_orgList.size() == 0) {
            Toast.makeText(getApplicationContext(), "请添加一个商品", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_9.getText().length()==0){//未选择分销商时不提交
            Toast.makeText(getApplicationContext(),"请选择分销商",Toast.LENGTH_SHORT).show();
        } else if (billNoEntity == null) {
            Toast.makeText(getApplicationContext(), "账单号获取失败，请稍候再试", Toast.LENGTH_SHORT).show();
        }
        else {
            String url = SystemConfig.URL.submitBillno;
            Gson gson = new Gson();
            // The whole queue is serialized as one JSON array sent as orgdata; the json field now
            // holds this array instead of the broadcast entity.
            json = gson.toJson(spxh_orgList);
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("billno", billNoEntity.getBillno());
            params.addBodyParameter("orgdata", json);
            // bean is set only through onActivityResult; choosing from the inline list changes
            // only the text, so such a submit sends 消费者 with empty regno, phone and address.
            if (bean != null) {
                params.addBodyParameter("supplyenter", "" + bean.getEntname());
                params.addBodyParameter("supplyregno", "" + bean.getRegno());
                params.addBodyParameter("supplyphone", "" + bean.getPhone());
                params.addBodyParameter("supplyaddr", "" + bean.getAddr());
            } else {
                params.addBodyParameter("supplyenter", "消费者");
                params.addBodyParameter("supplyregno", "");
                params.addBodyParameter("supplyphone", "");
                params.addBodyParameter("supplyaddr", "");
            }

            float totalprice = 0;
            // Adds up each line's stored total; for example lines "10.0" and "3.5" send totalprice
            // 13.5.
            for (int i = 0; i < spxh_orgList.size(); i++) {
                totalprice = totalprice + Float.parseFloat(spxh_orgList.get(i).getTotalprice());
            }
            params.addBodyParameter("totalprice", totalprice + "");
            // savedate and regdate are taken from the first queued line only.
            params.addBodyParameter("savedate", spxh_orgList.get(0).getSavedate());
            params.addBodyParameter("regdate", spxh_orgList.get(0).getRegdate());
            LogUtil.e("url", url);
            setProgressDialog();
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // Only a success flag keeps the print data, and the screen stays open for
                        // the print button. A failure shows the server message and leaves the
                        // queued lines in place for another try.
                        if(baseEntity.isTerminalExistFlag()){
                            Toast.makeText(LT_SPXHActivity.this,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
                            // The same reply is parsed a second time as XHdetailResult, which
                            // supplies the voucher and detail lines for printing.
                            xHdetailResult = JSONHelper.getObject(result, XHdetailResult.class);
                        }
                        else {
                            setDialog(baseEntity.getErrMessage());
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

    }
    //提交失败的时候弹出提示框
    private void setDialog(String message){
        // Shows the server's failure text with a single button that only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("销货失败")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * If connect() fails, the printer settings screen opens with request code 1 and nothing is
     * printed; the user has to press print again afterwards. Otherwise the voucher is converted to
     * print bytes and sent. Progress and errors arrive later as EventBus events, and exceptions
     * here are only logged.
     */
    private void printConnect(XHdetailResult.SizeBean sizeBean) {
        if (!printerManager.connect()) {
            Intent intent = new Intent(mContext, PrintSettingActivity.class);
            startActivityForResult(intent, 1);
            return;
        } else {
            try {
                String jsonstring = PrintContent.jsonToPrintData(sizeBean);
                byte[] data = PrintContent.getJSONPrintData(sizeBean,jsonstring);
                new String(data, "utf-8");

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
        // Only result code 100 is handled, whatever the request code. bean, the display name and
        // the regno come from the returned intent, so addData can send the supplier details.
        if (resultCode != RESULT_OK && resultCode == 100) {
            bean = (LT_SCSListEntity.ListObjectBean) data.getSerializableExtra("bean");
            food_sc_edt_9.setText(data.getStringExtra("entname"));
            food_sc_edt_9.setTag(data.getStringExtra("regno"));
        }

    }
    /**
     * Same conversion and send as the connected branch of printConnect, but without checking or
     * opening the connection first.
     */
    private void printData(XHdetailResult.SizeBean sizeBean){
        try {
            String jsonstring = PrintContent.jsonToPrintData(sizeBean);
            byte[] data = PrintContent.getJSONPrintData(sizeBean,jsonstring);
            new String(data, "utf-8");

            printerManager.sendData(data, mContext);

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印机事件回调，按事件码提示连接、发送和任务状态
     */
    public void onEventMainThread(Event event){
        // Each branch matches one numeric msg value posted by the printer manager. The branches
        // that dismiss m_pDialog end a print attempt with a toast, and only 295 also closes
        // printerManager. Any other value is ignored.
        switch (event.msg){
            case 325:
                m_pDialog.show();
                break;
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,R.string.connect_faile);
                break;
            case 326:
                ToastUtil.show(mContext,R.string.printing);
                break;
            case 296:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,getString(R.string.send_failed));
                break;
            case 295:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,getResources().getString(R.string.send_success));
                printerManager.close();
                break;
            case 354:
                ToastUtil.show(mContext,"没有打印机USB权限，请重新配置USB");
                break;

            case 357:
                ToastUtil.show(mContext,"找不到USB打印机，请重新配置 USB");
                break;

            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,getString(R.string.data_empty));
                break;
            case 294:
                m_pDialog.dismiss();
                ToastUtil.show(mContext,R.string.no_choose);
                break;
            case 336:
                ToastUtil.show(mContext,getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(mContext,getString(R.string.task_cancel_failed));
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onPause followed by onResume without onStop leaves the activity registered, and EventBus
        // rejects a second registration, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Unregistered on every stop, so printer events sent while the screen is hidden are not
        // received here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取单位下拉框外部接口
     */
    private void getUnitData() {

        // Requests the SP_UNIT dictionary with only userkey; bindUnitView runs inside the try, so
        // both parse and bind errors are logged rather than thrown.
        String url = SystemConfig.URL.getDictInfo;
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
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

    // 是否正在加载更多
    private boolean isLoadMore = false;

    /**
     * 上拉更多
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records the direction of the last scroll so that paging starts only after a downward
        // drag, not when the list simply rests at its end.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的item position
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Loads more only when the last fully visible row is the final item and the last
                // movement was downward; isLoadMore stays true until addListData's callback clears
                // it, so repeated idle states do not start parallel requests.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滑动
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
            //dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示正在向下滑动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滑动
                isSlidingToLast = false;
            }
        }
    };

    /**
     * 下拉刷新
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Refresh may start only when the list is scrolled to its top, as decided by
            // PtrDefaultHandler.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * 重新加载
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure overlay before retrying, so only a new error from getFXSListData
            // shows it again.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * 刷新加载
     */
    private Handler handlerRefresh = new Handler() {
        // Created on the main thread during field setup, so the network request starts from the
        // main looper.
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
     * 加载更多加载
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
     * 下拉刷新
     */
    public void setOnRefresh() {
        //通知重新获取数据
        handlerRefresh.postDelayed(new Runnable() {
            // Waits 100 ms, then sends message 1, which handlerRefresh turns into getFXSListData.
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 上拉加载
     */
    public void onLoadMore() {
        // Same two-step delay as setOnRefresh, but it ends in addListData.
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
     * Shared page counter: getFXSListData and getBillNoData reset it to 1, and addListData moves
     * it forward and back.
     */
    private int page = 1;
    //获取分销户列表
    private void getFXSListData() {
        // A refresh always starts again at page 1 with 10 rows and replaces SCSListEntity along
        // with its adapter.
        page = 1;
        String url = SystemConfig.URL.GetDistributors;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                SCSListEntity = JSONHelper.getObject(json, LT_SCSListEntity.class);
                bindSCSListView();     //获取数据后触发弹出框数据
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SPXHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // On failure the old list stays and the failure overlay offers a retry.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                //刷新完成
                app_common_refresh.refreshComplete();
            }
        });
    }

    //加载更多
    private void addListData() {
        // The counter moves to the next page before the request; error paths move it back. An
        // empty page shows a toast and keeps the counter moved forward.
        page++;
        String url = SystemConfig.URL.GetDistributors;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                if (SystemUtils.checkNet(LT_SPXHActivity.this, LT_SPXHActivity.this)) {
                }
                // Returning false means cached data is not used and the network result is awaited.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Rows are appended to the list the adapter already holds, so
                            // notifyDataSetChanged below is enough to show them.
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_SPXHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_SPXHActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // A null reply, or a null SCSListEntity, throws inside the try; the page is
                    // stepped back so the next scroll asks for it again.
                    page--;
                }
                adapter.notifyDataSetChanged();
                // Clearing the flag lets the scroll listener start the next page load.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_SPXHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            try {
                // Shows the chosen name and stores the row index (an Integer) as the tag, then
                // hides the overlay. An out-of-range index is only logged.
                food_sc_edt_9.setText(SCSListEntity.getListObject().get(index).getEntname());
                food_sc_edt_9.setTag(index);
                food_sc_sp_record_layout_list.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 获取账单号
     */
    private void getBillNoData() {
        page = 1;
        String url = SystemConfig.URL.getNewBillno;
        RequestParams params = new RequestParams(url);
        // The bill-number type comes from the stored enttypes preference; the number is shown and
        // kept in billNoEntity for addData.
        params.addBodyParameter("type", SystemUtils.getSharedPreferences(this, "enttypes"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                billNoEntity = JSONHelper.getObject(json, LT_BillNoEntity.class);
                food_sc_tv_billno.setText("账单号:" + billNoEntity.getBillno());
                food_sc_tv_billno.setTag(billNoEntity.getBillno());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SPXHActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Without a bill number addData refuses to submit, so the failure overlay is shown
                // here too; tapping it reloads only the list.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                //刷新完成
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 二维码或条形码广播接收
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerAppReceiver(codeReceiver, filter);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the flag overload marks these receivers not exported, so other apps cannot
        // deliver these actions to them; older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 通用广播接收
     */
    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common");
        registerAppReceiver(commonReceiver, filter);
    }


    @Override
    public void onDestroy() {
        try {
            // Both receivers are unregistered in one try, and an exception is only logged so
            // destruction still reaches super.onDestroy.
            unregisterReceiver(codeReceiver);
            unregisterReceiver(commonReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private class CommonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common")) {
                String[] result = intent.getStringArrayExtra("result");
                // Fewer than 15 entries are ignored, because indexes 0, 1, 2, 4, 5, 7 and 14 are
                // read below.
                if (result == null || result.length < 15) {
                    return;
                }
                if (spxh_orgList != null && spxh_orgList.size() > 0) {
                    // Queued lines of the same stock id are dropped, scanning from the end so
                    // removals do not shift rows not yet checked. totalStoreNum is reset to the
                    // full stock below, and the old lines would otherwise count twice. Example:
                    // stock 10 with 4 queued, loaded again: remaining shows 10 and the 4 line is
                    // gone.
                    for (int i = spxh_orgList.size() - 1; i >= 0; i--) {
                        if (result[0].equals(spxh_orgList.get(i).getStockId())) {
                            spxh_orgList.remove(spxh_orgList.get(i));
                        }
                    }
                    // The list can only be non-empty after addSPXH has run, and that is where
                    // goodsAddAdapter is created, so it is set here.
                    goodsAddAdapter.notifyDataSetChanged();

                }

                food_sc_edt_code.setText(result[4]);
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setTag(result[0]);
                food_sc_edt_1.setText(result[1]);
                food_sc_edt_3.setText(result[2]);
                // Remaining stock is restarted from the broadcast value, dropping any amount taken
                // by earlier lines of another item.
                totalStoreNum = StringTool.strToFloat(result[14]);
                food_sc_edt_4.setText("" + totalStoreNum);

                //判断单位是什么
                String unit = result[5];
                // The broadcast gives the unit by display name; the matching dictionary entry sets
                // text and value, and with no match the previous unit stays.
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    if (unit.equals(spUnitEntity.getData().get(i).getDname())) {
                        food_sc_edt_5.setText(spUnitEntity.getData().get(i).getDname());
                        food_sc_edt_5.setTag(spUnitEntity.getData().get(i).getDvalue());
                    }
                }
                json = result[7];

                //查询来源冷库
                getFromColdListData();

                // addSPXH starts each line from a copy of the entity built here, so its brand,
                // origin, save date and type go with the line.
                spxh_orgEntity = JSONHelper.getList(json, LT_SPXH_ORGEntity.class).get(0);
                // The template's unit is set to the dictionary value chosen above, so a line added
                // at once already has it.
                spxh_orgEntity.setUnit(food_sc_edt_5.getTag().toString());
            }
        }
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // The scanned text goes straight to the search screen as its code, the same screen
                // the code field opens.
                String code = intent.getStringExtra("result");
                Intent intent1 = new Intent(LT_SPXHActivity.this, SPToolsListActivity.class);
                intent1.putExtra("code", code);
                startActivity(intent1);
            }
        }
    }
}
