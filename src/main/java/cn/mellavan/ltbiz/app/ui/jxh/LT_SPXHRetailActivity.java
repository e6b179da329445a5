/*
 * Runs a retail sale screen: the user picks a stock item, enters a quantity and price, collects
 * line items in a list, submits them as one bill, and can then print the result. onCreate
 * registers two broadcast receivers, injects the views, and starts two HTTP requests, one for a
 * new bill number and one for the unit dictionary. CommonReceiver fills the form from a picked
 * stock item and resets the remaining-stock counter. addSPXH deducts from that counter and appends
 * a copy of the current entity. addData posts the whole list with the bill number and keeps the
 * server's detail result, which the print button sends to PrinterManager. Printer progress comes
 * back as EventBus events while the screen is between onResume and onStop.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import cn.mellavan.common.tools.SPToolsListActivity;
import cn.mellavan.common.util.CheckString;
import cn.mellavan.common.util.DotLimitWatcher;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_BillNoEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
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

@SuppressLint("NonConstantResourceId")
public class LT_SPXHRetailActivity extends CustomActivity {

    /**
     * The activity itself, set in onCreate; the print path and the event handler use it for
     * intents, toasts and string lookups.
     */
    private Context mContext;
    private AlertDialog.Builder spUnitDialog;
    private C_SPUnitEntity spUnitEntity;
    private DatePickerDialog datePickerDialog;
    private String time_jyzz = "";
    private String time_scxk = "";
    /**
     * Selects the field the date picker writes to. showDateClickListener sets it, and
     * dateSelectClickListener writes to food_sc_edt_2 when it is 0 and to food_sc_edt_3 otherwise.
     */
    private int choseTag = 0;

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout title_right_layout;

    /**
     * Captured once in initView, so every time the picker opens it starts at the screen's opening
     * time rather than the last picked date.
     */
    Calendar calendar;

    @ViewInject(R.id.food_common_title_bar_right_image)
    private LinearLayout title_right_image;

    /**
     * id comes from the launching intent's "id" extra. json first holds result[7] from
     * CommonReceiver, and addData then overwrites it with the serialized line-item list.
     */
    private String id = "", json = "";
    private ProgressDialog progressDialog;
    private Intent intent;
    /**
     * Line items waiting for submission. It also backs goodsAddAdapter, so every add or remove
     * must be followed by notifyDataSetChanged.
     */
    private LinkedList<LT_SPXH_ORGEntity> spxh_orgList;
    /**
     * Template entity parsed from the picked stock item. addSPXH copies it before filling fields,
     * so entries already in the list are never changed by later adds.
     */
    private LT_SPXH_ORGEntity spxh_orgEntity;
    private BaseCommonAdapter goodsAddAdapter;

    @ViewInject(R.id.food_sc_cpxh_layout_cold_line)
    private View food_sc_cpxh_layout_cold_line;

    @ViewInject(R.id.food_sc_cpxh_layout_cold)
    private LinearLayout food_sc_cpxh_layout_cold;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.food_sc_tv_billno)
    private TextView food_sc_tv_billno;

    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;

    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;

    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;

    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;

    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;

    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7;

    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.food_sc_btn_submit)
    private MaterialRippleLayout food_sc_btn_submit;

    @ViewInject(R.id.add_goods_list)
    private RecyclerView add_goods_list;

    @ViewInject(R.id.food_sc_spxh_list_layout)
    private LinearLayout food_sc_spxh_list_layout;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;

    @ViewInject(R.id.food_sc_edt_cold)
    private TextView food_sc_edt_cold;

    /**
     * Stays null until getBillNoData succeeds, and addData refuses to submit while it is null.
     */
    private LT_BillNoEntity billNoEntity;

    @ViewInject(R.id.food_sc_17_layout_line)
    View food_sc_17_layout_line;

    @ViewInject(R.id.food_sc_17_layout)
    LinearLayout food_sc_17_layout;

    @ViewInject(R.id.food_sc_edt_17)
    EditText food_sc_edt_17;

    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Built by bindFromColdView, and set back to null when a cold-storage query returns no usable
     * entries.
     */
    private AlertDialog.Builder coldStorageDialog;

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, so they live for
     * the whole life of the activity.
     */
    private CodeReceiver codeReceiver;
    private CommonReceiver commonReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because view injection looks up the @ViewInject
        // ids in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_spxh_layout);
        mContext = this;
        // The receivers are registered before any request starts, so a stock pick broadcast can be
        // handled as soon as the screen exists.
        codeIF();
        commonIF();
        initView();
    }


    private void initView() {
        // Fills every @ViewInject field; all of them are null until this runs, so nothing below
        // may touch a view before it.
        x.view().inject(this);

        setProgressDialog();

        // The list is created empty before any adapter exists; the adapter is only built on the
        // first successful add.
        spxh_orgList = new LinkedList<>();

        intent = getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("新增销货");

        calendar = Calendar.getInstance();
        // The picker's upper bound starts at now. showDateClickListener resets the range every
        // time it opens, depending on which field was tapped.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button confirms a date and the negative button cancels; the two listeners
        // are wired in that same pairing.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        add_goods_list.setLayoutManager(linearLayoutManager2);

        // The sale date defaults to today in yyyy-MM-dd, the same pattern dateSelectClickListener
        // uses, so both sources produce identical text.
        DateFormat fmtDateAndTime = new SimpleDateFormat("yyyy-MM-dd");
        food_sc_edt_2.setText(fmtDateAndTime.format(calendar.getTime()));
        food_sc_edt_2.setOnClickListener(showDateClickListener);

        // Applies DotLimitWatcher to the price input, whose text addSPXH later parses with
        // Float.parseFloat.
        food_sc_edt_7.addTextChangedListener(new DotLimitWatcher());

        food_sc_edt_code.setOnClickListener(openCodeClickListener);
        // The tag "false" marks the barcode as not yet filled from a stock item; CommonReceiver
        // switches it to "true".
        food_sc_edt_code.setTag("false");

        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);

        food_sc_btn_submit.setOnClickListener(submitClickListener);

        // The two requests are independent and finish in any order. CommonReceiver reads
        // spUnitEntity, so a pick that arrives before the unit dictionary loads has no data to
        // match against.
        getBillNoData();

        getUnitData();

        // m_pDialog is static, so each new instance of this screen replaces the dialog the printer
        // events show and dismiss.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(this.getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);

        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("打印");
        toolbar_right_btn.setOnClickListener(printerClickListener);
        // The buyer field is fixed to the consumer label; addData still checks that it is
        // non-empty before submitting.
        food_sc_edt_9.setText("消费者");

        // Shows the optional buyer-name row, whose text addData appends to the consumer label.
        food_sc_17_layout_line.setVisibility(View.VISIBLE);
        food_sc_17_layout.setVisibility(View.VISIBLE);

        StringTool.updateLabelTextView(LT_SPXHRetailActivity.this, new int[]{
                R.id.food_sc_code,
                R.id.food_lt_name_tv,
                R.id.food_sc_2,
                R.id.food_sc_6,
                R.id.food_sc_9,
                R.id.food_sc_edt_4_tv,
                R.id.food_sc_edt_5_tv,
                R.id.food_sc_3
        });

        // The cold-storage row is shown only when SystemConfig.EVN is 6; the same check gates
        // getFromColdListData and the cold-storage fields set in addSPXH.
        if (SystemConfig.EVN == 6) {
            food_sc_cpxh_layout_cold_line.setVisibility(View.VISIBLE);
            food_sc_cpxh_layout_cold.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a single-choice dialog from the unit dictionary. The chosen name goes into
     * food_sc_edt_5's text and its value into the tag, and addSPXH submits the tag as the unit. An
     * empty dictionary makes get(0) throw inside getUnitData's try, which only logs the error.
     */
    private void bindUnitView() {
        String[] type = new String[spUnitEntity.getData().size()];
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
        // Presets the first unit so food_sc_edt_5 already has a tag before the user opens the
        // dialog; addSPXH calls toString on that tag.
        food_sc_edt_5.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_5.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    /**
     * Creates a new dialog on every call, and addData calls it again, so the progressDialog field
     * always refers to the most recent instance.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Remaining stock of the currently picked item. CommonReceiver sets it from result[14], each
     * add subtracts the quantity, and deleting a line of the same stock id adds it back. Example:
     * stock 10, add 3 leaves 7, then an add of 8 is refused because 7 - 8 < 0.
     */
    private float totalStoreNum = 0f;

    private void addSPXH() {

        // The Gson round trip makes a separate object for each add, so setting fields below never
        // changes an item already in the list. With no picked item, a blank entity is used
        // instead.
        spxh_orgEntity = spxh_orgEntity == null ? new LT_SPXH_ORGEntity()
                : new Gson().fromJson(new Gson().toJson(spxh_orgEntity), LT_SPXH_ORGEntity.class);

        // Checks run in order: barcode present, quantity present, then stock sufficient. Only the
        // first failing check shows its message.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(LT_SPXHRetailActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_6.getText().toString().length() == 0) {
            Toast.makeText(LT_SPXHRetailActivity.this, "请输入销售数量", Toast.LENGTH_SHORT).show();
        } else {
            // The quantity is compared with the remaining stock before anything is subtracted, so
            // a refused add leaves totalStoreNum unchanged.
            if (totalStoreNum - Float.parseFloat(food_sc_edt_6.getText().toString()) < 0) {
                showCustomDialog("销货数量不能超过剩余库存");
            } else {
                totalStoreNum = totalStoreNum - Float.parseFloat(food_sc_edt_6.getText().toString());
                // The displayed remaining stock is refreshed right after the subtraction.
                food_sc_edt_4.setText(String.valueOf(totalStoreNum));
                if (!CheckString.lengthLimit(getApplicationContext(), food_sc_edt_7, "单价", 32)) {

                    // An empty price counts as 0 for the total, but the raw price text is what
                    // gets stored. Example: price 2.5 and quantity 4 give totalprice "10.0"; an
                    // empty price with quantity 4 gives "0.0".
                    String price = food_sc_edt_7.getText().toString();
                    if (StringUtils.isEmpty(price))
                        price = "0";
                    float totalprice = Float.parseFloat(price) * Float.parseFloat(food_sc_edt_6.getText().toString());
                    spxh_orgEntity.setTotalprice(String.valueOf(totalprice));

                    // The stock id comes from the tag CommonReceiver put on food_sc_edt_1, which
                    // ties this line back to the picked stock item.
                    spxh_orgEntity.setStockId(food_sc_edt_1.getTag().toString());
                    spxh_orgEntity.setMdsename(food_sc_edt_1.getText().toString());
                    spxh_orgEntity.setBarcode(food_sc_edt_code.getText().toString());
                    spxh_orgEntity.setPrice(food_sc_edt_7.getText().toString());
                    spxh_orgEntity.setQuan(food_sc_edt_6.getText().toString());
                    spxh_orgEntity.setLotnumber(food_sc_edt_3.getText().toString());
                    // The sale date text becomes regdate, and addData later sends the first item's
                    // regdate for the whole bill.
                    spxh_orgEntity.setRegdate(food_sc_edt_2.getText().toString());
                    // Sends the unit's dictionary value (the tag), not the displayed name.
                    spxh_orgEntity.setUnit(food_sc_edt_5.getTag().toString());


                    // attach the chosen source cold storage
                    if (SystemConfig.EVN == 6 && !StringUtils.isEmpty(coldstoreid) && food_sc_edt_cold.getText().length() > 0) {
                        spxh_orgEntity.setColdstoreid(coldstoreid);
                        spxh_orgEntity.setColdstoreregno(food_sc_edt_cold.getText().toString());
                        spxh_orgEntity.setClodstorelkname(food_sc_edt_cold.getTag().toString());
                    }


                    // The adapter wraps this same list instance, so it is created only once and
                    // later adds just notify it.
                    spxh_orgList.add(spxh_orgEntity);
                    if (goodsAddAdapter == null) {
                        goodsAddAdapter = new BaseCommonAdapter<LT_SPXH_ORGEntity>(spxh_orgList, R.layout.layout_item_add_goods_list) {
                            @Override
                            public void setViews(MyViewHolder holder, final int position) {
                                // Each row reads its bean from the shared list by position, so
                                // rows always reflect the list's current contents.
                                LT_SPXH_ORGEntity bean = spxh_orgList.get(position);
                                holder.setText(R.id.food_name, bean.getMdsename());
                                holder.setText(R.id.food_lrlkqy, "批次：" + bean.getBarcode());
                                holder.setText(R.id.food_number, "数量：" + bean.getQuan());

                                // A missing total is shown as 0 instead of being parsed, which
                                // avoids a NumberFormatException.
                                if (StringUtils.isEmpty(bean.getTotalprice())) {
                                    holder.setText(R.id.food_date, "总价：" + 0);
                                } else {
                                    float totalPrice = Float.parseFloat(bean.getTotalprice());
                                    holder.setText(R.id.food_date, "总价：" + totalPrice);
                                }

                                // A long press opens the delete confirmation for this row's
                                // position.
                                holder.setItemLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        deleteDialog(position);
                                        return false;
                                    }
                                });
                            }
                        };
                        add_goods_list.setAdapter(goodsAddAdapter);
                    }
                    goodsAddAdapter.notifyDataSetChanged();
                    // Only the quantity and price are cleared; the picked item stays in the form
                    // so another line for it can be added straight away.
                    food_sc_edt_6.setText("");
                    food_sc_edt_7.setText("");
                }
            }
        }

    }

    /**
     * Asks before removing a line. Stock is restored only when the removed line belongs to the
     * item currently in the form, because totalStoreNum tracks that item alone. Example: stock 10,
     * add 3 leaves 7, deleting that line brings it back to 10.
     */
    private void deleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LT_SPXHRetailActivity.this)
                .setMessage("确认删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // String.valueOf keeps the comparison from throwing when the tag is null;
                        // null becomes "null", which matches no stock id.
                        if (spxh_orgList.get(position).getStockId().equals(String.valueOf(food_sc_edt_1.getTag()))) {
                            totalStoreNum = totalStoreNum + Float.parseFloat(spxh_orgList.get(position).getQuan());
                            food_sc_edt_4.setText(String.valueOf(totalStoreNum));
                        }
                        spxh_orgList.remove(position);
                        goodsAddAdapter.notifyDataSetChanged();

                    }
                });
        builder.show();//显示Dialog
    }




    /**
     * Looks up cold-storage sources for the barcode and lot number currently in the form, so the
     * caller must fill those fields first. It runs only when EVN is 6, and a network failure only
     * shows a toast.
     */
    private void getFromColdListData() {
        if (SystemConfig.EVN == 6) {
            String url = SystemConfig.URL.FROM_COLD_STORAGES;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            String licno = SystemUtils.getSharedPreferences(this, "userregno");
            params.addBodyParameter("regno", licno);
            LogUtil.e("param", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(LT_SPXHRetailActivity.this, "获取来源冷库列表失败", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    coldStorageEntity = JsonUtils.stringToList(result, ColdFromEntity.class);
                    // A non-empty list whose first entry is non-null clears any earlier choice and
                    // rebuilds the dialog. Otherwise the dialog, the names, the position and the
                    // choice are all reset.
                    if (!coldStorageEntity.isEmpty() && coldStorageEntity.get(0) != null) {
                        coldstoreid = "";
                        food_sc_edt_cold.setText("");
                        food_sc_edt_cold.setTag("");
                        bindFromColdView();
                    } else {
                        coldType = null;
                        coldPosition = 0;
                        coldStorageDialog = null;


                        coldstoreid = "";
                        food_sc_edt_cold.setText("");
                        food_sc_edt_cold.setTag("");
                    }


                }
            });
        }
    }

    /**
     * The latest cold-storage list, the names shown in the dialog, and the index preselected when
     * the dialog opens.
     */
    private List<ColdFromEntity> coldStorageEntity;
    private String[] coldType;
    private int coldPosition = 0;

    /**
     * Builds the cold-storage picker. The preselected index is coldPosition, which is kept across
     * rebuilds. Choosing an entry writes the name to the text, the reg number to the tag, and the
     * entry's user id to coldstoreid, which addSPXH reads.
     */
    private void bindFromColdView() {
        coldType = new String[coldStorageEntity.size()];
        for (int i = 0; i < coldStorageEntity.size(); i++) {
            coldType[i] = coldStorageEntity.get(i).getDelegateentname();
        }
        coldStorageDialog = new AlertDialog.Builder(this);
        coldStorageDialog.setSingleChoiceItems(coldType, coldPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                coldPosition = which;
                food_sc_edt_cold.setText(coldStorageEntity.get(which).getDelegateentname());
                food_sc_edt_cold.setTag(coldStorageEntity.get(which).getDelegateregno());
                coldstoreid = coldStorageEntity.get(which).getUserid();
                dialog.cancel();
            }
        });
        food_sc_edt_cold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the non-empty check when the field is tapped, showing a toast instead of
                // an empty dialog.
                if (coldStorageEntity != null && coldStorageEntity.size() > 0) {
                    coldStorageDialog.show();
                } else {
                    Toast.makeText(LT_SPXHRetailActivity.this, "未查询到冷库信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Inflates a simple summary row showing an item's name, barcode and total price.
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
     * Submits the bill only when there is at least one line, the buyer label is non-empty, and a
     * bill number has been loaded, checked in that order.
     */
    private void addData() {

        if (spxh_orgList.size() == 0) {
            Toast.makeText(getApplicationContext(), "请添加一个商品", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_9.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择分销商", Toast.LENGTH_SHORT).show();
        } else if (billNoEntity == null) {
            Toast.makeText(getApplicationContext(), "账单号获取失败，请稍候再试", Toast.LENGTH_SHORT).show();
        } else {

            String url = SystemConfig.URL.submitBillno;
            Gson gson = new Gson();
            // The whole line-item list is sent as one JSON string in the orgdata field.
            json = gson.toJson(spxh_orgList);
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("billno", billNoEntity.getBillno());
            params.addBodyParameter("orgdata", json);


            try {
                // supplyenter is the consumer label, with the optional buyer name appended when
                // one was typed; the supplier reg number, phone and address are sent empty.
                if (StringUtils.isEmpty(food_sc_edt_17.getText().toString())) {
                    params.addBodyParameter("supplyenter", "消费者");
                } else {
                    params.addBodyParameter("supplyenter", "消费者" + food_sc_edt_17.getText().toString());
                }
                String regno = "";
                params.addBodyParameter("supplyregno", regno);
                params.addBodyParameter("supplyphone", "");
                params.addBodyParameter("supplyaddr", "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // Adds up the stored totals. Example: lines of "10.0" and "2.5" give "12.5". Every
            // line from addSPXH has a totalprice built with String.valueOf(float), so each one
            // parses.
            float totalprice = 0;
            for (int i = 0; i < spxh_orgList.size(); i++) {
                totalprice = totalprice + Float.parseFloat(spxh_orgList.get(i).getTotalprice());
            }
            params.addBodyParameter("totalprice", totalprice + "");
            // Both dates come from the first line only. regdate is set by addSPXH from the date
            // field, and savedate is whatever the copied template entity held.
            params.addBodyParameter("savedate", spxh_orgList.get(0).getSavedate());
            params.addBodyParameter("regdate", spxh_orgList.get(0).getRegdate());

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            // A fresh dialog is created so the submit message replaces the loading message set
            // earlier.
            setProgressDialog();
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(LT_SPXHRetailActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
                        // When isTerminalExistFlag is true, the server message is shown and the
                        // response is parsed again as XHdetailResult for printing. Otherwise the
                        // message appears in a failure dialog. Parse exceptions are only logged,
                        // leaving xHdetailResult unchanged.
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(LT_SPXHRetailActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            xHdetailResult = JSONHelper.getObject(result, XHdetailResult.class);
                        } else {
                            setDialog(baseEntity.getErrMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }


    /**
     * Shows a server error message in a dialog titled as a failed sale, with a single button that
     * closes it.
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
                }).show();
    }


    /**
     * Static and shared by every instance; initView replaces it, and the printer events show and
     * dismiss it.
     */
    private static ProgressDialog m_pDialog;
    private PrinterManager printerManager = PrinterManager.getInstance();
    /**
     * Stays null until a submit succeeds; the print button refuses to print until it is set.
     */
    private XHdetailResult xHdetailResult;

    /**
     * If PrinterManager.connect fails, opens PrintSettingActivity with request code 1 instead of
     * printing. Otherwise it converts the detail bean to print bytes and sends them, logging any
     * exception. Progress is reported through EventBus.
     */
    private void printConnect(XHdetailResult.SizeBean bean) {

        if (!printerManager.connect()) {
            Intent intent = new Intent(mContext, PrintSettingActivity.class);
            startActivityForResult(intent, 1);
        } else {
            try {
                String jsonstring = PrintContent.jsonToPrintData(bean);

                byte[] data = PrintContent.getJSONPrintData(bean, jsonstring);

                new String(data, "utf-8");
                printerManager.sendData(data, mContext);
            } catch (ExecutionException e1) {
                e1.printStackTrace();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The same conversion and send as printConnect's connected branch, but without trying to
     * connect first.
     */
    private void printData(XHdetailResult.SizeBean bean) {

        try {
            String jsonstring = PrintContent.jsonToPrintData(bean);

            byte[] data = PrintContent.getJSONPrintData(bean, jsonstring);

            new String(data, "utf-8");
            printerManager.sendData(data, mContext);
        } catch (ExecutionException e1) {
            e1.printStackTrace();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * EventBus calls this on the main thread for each posted Event while this screen is
     * registered. Each listed code maps to a toast; code 325 shows the printing dialog, several
     * others dismiss it, and 295 also closes the printer connection. Codes not listed are ignored.
     */
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 357:
                ToastUtil.show(mContext, "找不到USB打印机，请重新配置 USB");
                break;

            case 354:
                ToastUtil.show(mContext, "没有打印机USB权限，请重新配置USB");
                break;

            case 325:
                m_pDialog.show();
                break;
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, mContext.getString(R.string.connecting));


                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.connect_faile);
                break;
            case 295:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.send_success));
                printerManager.close();
                break;
            case 296:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, mContext.getString(R.string.send_failed));
                break;
            case 326:
                ToastUtil.show(mContext, R.string.printing);
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, mContext.getString(R.string.data_empty));
                break;
            case 336:
                ToastUtil.show(mContext, mContext.getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(mContext, mContext.getString(R.string.task_cancel_failed));
                break;
            case 294:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.no_choose);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after every onStop, so the isRegistered check avoids registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means printer events posted while the screen is stopped are not
        // delivered; onResume registers again.
        EventBus.getDefault().unregister(this);
    }




    /**
     * Fetches the dictionary entries of type SP_UNIT and builds the unit picker from them. A
     * failure only shows a toast, leaving the unit field without a tag.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(LT_SPXHRetailActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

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
        });
    }



    /**
     * Requests a new bill number for the stored enterprise type. On success the number is stored
     * and shown; on failure the failure layout is made visible and billNoEntity stays null, which
     * blocks submitting.
     */
    private void getBillNoData() {
        String url = SystemConfig.URL.getNewBillno;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("type", SystemUtils.getSharedPreferences(this, "enttypes"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SPXHRetailActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh indicator whether the request succeeded or failed.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                billNoEntity = JSONHelper.getObject(result, LT_BillNoEntity.class);
                food_sc_tv_billno.setText("账单号:" + billNoEntity.getBillno());
                food_sc_tv_billno.setTag(billNoEntity.getBillno());
            }
        });
    }

    /**
     * Prints only after a successful submit that returned a non-empty detail list; otherwise it
     * shows a toast asking to submit first or to resubmit.
     */
    private View.OnClickListener printerClickListener = new OnClickListener() {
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
     * On Enter, a barcode of exactly one character is refused. Empty text or two or more
     * characters hide the keyboard and open the stock list with that text as the code. Example:
     * "a" is refused, "ab" opens the search. Returning false lets the key event continue.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2 && food_sc_edt_code.getText().toString().length() > 0) {
                    Toast.makeText(getApplicationContext(), "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
                    imm.hideSoftInputFromWindow(LT_SPXHRetailActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    Intent intent = new Intent(LT_SPXHRetailActivity.this, SPToolsListActivity.class);
                    intent.putExtra("code", food_sc_edt_code.getText().toString());
                    startActivity(intent);
                }
            }

            return false;
        }
    };
    /**
     * Opens the stock list with an empty code. CommonReceiver fills the form when a broadcast with
     * the common action arrives.
     */
    private View.OnClickListener openCodeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_SPXHRetailActivity.this, SPToolsListActivity.class);
            intent.putExtra("code", "");
            startActivity(intent);
        }
    };
    private View.OnClickListener dateCloseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * The sale date field may be set up to three days ahead; the other date field may only go up
     * to now. Both share the same lower bound, and the picker always opens at the time stored in
     * calendar.
     */
    private View.OnClickListener showDateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DATE, 3);
                    datePickerDialog.dateRange(662659200L, c.getTimeInMillis());
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 1;
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
                    break;
                default:
                    break;
            }
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.show();

        }
    };
    /**
     * Formats the chosen date as yyyy-MM-dd, writes it into the field selected by choseTag, and
     * closes the picker.
     */
    private View.OnClickListener dateSelectClickListener = new OnClickListener() {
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
     * Opens the QR scanner. CodeReceiver handles the qrcode action by opening the stock list with
     * the scanned result.
     */
    private View.OnClickListener showQRClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_SPXHRetailActivity.this,
                    CaptureActivity.class);
            startActivity(intent);
        }
    };
    private View.OnClickListener addClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            addSPXH();
        }
    };
    private View.OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };


    /**
     * Registers CodeReceiver for the qrcode action, without any export flag.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common");
        // On Android 13 and later the RECEIVER_NOT_EXPORTED flag limits this receiver to
        // broadcasts from this app; older versions do not have the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(commonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(commonReceiver, filter);
    }

    /**
     * The chosen cold storage's user id; each cold-storage fetch clears it, and the cold-storage
     * fields are only attached to a line when it is non-empty.
     */
    private String coldstoreid = "";

    @Override
    public void onDestroy() {
        // Exceptions thrown while unregistering are only logged, and the finally block makes sure
        // super.onDestroy still runs.
        try {
            unregisterReceiver(codeReceiver);
            unregisterReceiver(commonReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Passes the scanned text to the stock list as its search code.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                Intent intent1 = new Intent(LT_SPXHRetailActivity.this, SPToolsListActivity.class);
                intent1.putExtra("code", code);
                LT_SPXHRetailActivity.this.startActivity(intent1);
            }
        }

    }

    private class CommonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common")) {

                String[] result = intent.getStringArrayExtra("result");
                // Index 14 is the highest index read below, so any shorter array is ignored.
                // Result positions used: 0 stock id, 1 name, 2 lot number, 4 barcode, 5 unit name,
                // 7 entity JSON, 14 remaining stock.
                if (result == null || result.length < 15) {
                    return;
                }
                // Removes every existing line for the same stock id, because totalStoreNum is
                // about to be reset from the server value. Going backward keeps removals from
                // shifting entries not yet checked. Example: lines S, T, S and a pick of S leave
                // only T.
                if (spxh_orgList != null && spxh_orgList.size() > 0) {
                    for (int i = spxh_orgList.size() - 1; i >= 0; i--) {
                        if (result[0].equals(spxh_orgList.get(i).getStockId())) {
                            spxh_orgList.remove(spxh_orgList.get(i));
                        }
                    }
                    // The adapter is not null here: the list can only be non-empty after addSPXH
                    // has created it.
                    goodsAddAdapter.notifyDataSetChanged();
                }

                food_sc_edt_code.setText(result[4]);
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setTag(result[0]);
                food_sc_edt_1.setText(result[1]);
                food_sc_edt_3.setText(result[2]);
                // Resets the remaining stock for the newly picked item; StringTool.strToFloat
                // converts result[14].
                totalStoreNum = StringTool.strToFloat(result[14]);
                food_sc_edt_4.setText(totalStoreNum + "");

                // Matches the unit by name; if more than one entry matches, the last one wins, and
                // with no match the previous unit stays selected. This reads spUnitEntity, so the
                // unit dictionary must already have loaded.
                String unit = result[5];
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    if (unit.equals(spUnitEntity.getData().get(i).getDname())) {
                        food_sc_edt_5.setText(spUnitEntity.getData().get(i).getDname());
                        food_sc_edt_5.setTag(spUnitEntity.getData().get(i).getDvalue());
                    }
                }
                // Stores the entity JSON, which is parsed into the template entity below.
                json = result[7];

                // Runs after the barcode and lot number are filled in above, since the
                // cold-storage query reads those two fields.
                getFromColdListData();
                // The first entity in the JSON list becomes the template that addSPXH copies, and
                // its unit is replaced with the unit value selected above.
                spxh_orgEntity = JSONHelper.getList(json, LT_SPXH_ORGEntity.class).get(0);
                spxh_orgEntity.setUnit(food_sc_edt_5.getTag().toString());
            }
        }

    }

}
