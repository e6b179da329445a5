/*
 * Lets the user build a list of sale lines for stock items and submit them, with a server-issued
 * bill number and a buyer name, in one request. onCreate registers two broadcast receivers,
 * injects the views, and starts parallel requests for the bill number and the unit dictionary.
 * CommonReceiver fills the item fields, totalStoreNum and spxh_orgEntity from a broadcast. The add
 * button checks the quantity against totalStoreNum, and addSPXH then appends an LT_SPXH_ORGEntity
 * to spxh_orgList, which add_goods_list shows. Submit posts spxh_orgList as JSON, together with
 * the buyer held in the tag of food_sc_edt_9, which a paged, pull-to-refresh list can replace.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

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
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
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
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_BillNoEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPXH_FXSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能描述：餐饮模块-预包装销货
 */

@SuppressLint("NonConstantResourceId")
public class CY_YBZXHRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title; //title

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;  //加载失败布局
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    /**
     * Shows the bill number from getBillNoData with a prefix and keeps the bare number in its tag;
     * submission reads billNoEntity instead.
     */
    @ViewInject(R.id.food_sc_tv_billno)
    private TextView food_sc_tv_billno;

    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1; //商品名称
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2; //标签时间
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3; //批次号
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4; //库存数量
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5; //单位
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6; //销货数量
    @ViewInject(R.id.food_sc_edt_7)
    private EditText food_sc_edt_7; //单价
    /**
     * The text is what the user sees; the tag is what addData sends as supplyenter. Both start as
     * the default buyer and are replaced together when a list entry is picked.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9; //采购商
    /**
     * Filled with the barcode from the received item. Its tag starts as "false" and CommonReceiver
     * sets it to "true". The add button refuses to add while this field is empty.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;//条形码
    @ViewInject(R.id.add_goods_list)
    private RecyclerView add_goods_list;

    @ViewInject(R.id.food_sc_spxh_list_layout)
    private LinearLayout food_sc_spxh_list_layout;

    /**
     * Unit dictionary from getUnitData. It stays null until that request succeeds, which is why
     * the unit loop in CommonReceiver tests it before each step.
     */
    private C_SPUnitEntity spUnitEntity; //单位

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list; //供货商列表
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh; //内容区域
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//二维码图片


    /**
     * Overlay holding the buyer list. Once the list has loaded, tapping the buyer field shows it;
     * the close icon or a picked entry hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;

    private DatePickerDialog datePickerDialog; //日期选择对话框
    private AlertDialog.Builder spUnitDialog;//选择商品单位的dialog


    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.food_sc_btn_submit)
    private MaterialRippleLayout food_sc_btn_submit; //提交按钮

    /**
     * Today's date as yyyy-MM-dd, captured once in onCreate and compared against picked dates in
     * dateSelectClickListener.
     */
    private String mNowDay;

    /**
     * Created on the first successful addSPXH and reused after that. spxh_orgList only gains
     * entries inside addSPXH, so a non-empty list implies this adapter exists, and CommonReceiver
     * relies on that.
     */
    private BaseCommonAdapter goodsAddAdapter; //选择的stockData

    private ProgressDialog progressDialog;
    /**
     * Null until getBillNoData succeeds. The submit listener refuses to post while it is null and
     * asks for it again.
     */
    private LT_BillNoEntity billNoEntity; //流水单号
    private LT_SPXH_FXSListAdapter adapter; //选择的供货商
    /**
     * Current buyer list. Each refresh replaces it, addListData appends to it, and
     * recyclerItemClickImp reads entries by index.
     */
    private LT_SCSListEntity SCSListEntity; //供货商列表
    private Intent intent;
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Sale lines in the order they were added. addData serializes them, and the added-goods
     * adapter and deleteDialog address them by position.
     */
    private LinkedList<LT_SPXH_ORGEntity> spxh_orgList;
    /**
     * First element of the JSON carried by the latest item broadcast. Every later added line
     * copies its shelf life, spec and unit, and addData sends its shelf life.
     */
    private LT_SPXH_ORGEntity spxh_orgEntity;

    private CodeReceiver codeReceiver; //扫码Rec
    private CommonReceiver commonReceiver; //商品信息Rec

    private String time_jyzz = "";
    private String time_scxk = "";
    /**
     * Chooses which field a date picked in datePickerDialog goes to: 0 for the label-date field, 1
     * for the batch field.
     */
    private int choseTag = 0;

    private String id = "";
    private String json = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, so the form layout
        // keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_ybzxh_layout);

        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");

        // Both receivers are registered here and released in onDestroy. Broadcasts are delivered
        // on the main thread after onCreate returns, so the views are injected before any handler
        // runs.
        codeIF();
        commonIF();
        initView();
    }

    private void initView() {
        // Populates every @ViewInject field. All view access below must come after this call, or
        // it would hit null fields.
        x.view().inject(this);


        setProgressDialog(); //初始化加载框
        spxh_orgList = new LinkedList<>();
        intent = getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("预包装销货"); //set
        // One builder is shared by every unit pick; each click sets its items again.
        spUnitDialog = new AlertDialog.Builder(this);

        // 生成DatePickerDialog对象
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the picker to dates between the years 1900 and 2050 and opens it on today.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener); //关闭日期对话框
        datePickerDialog.neutralActionClickListener(dateSelectClickListener); //选择时间
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The label date defaults to today, so a line gets a date even if the user never opens a
        // picker.
        food_sc_edt_2.setText(dateFormat.format(calendar.getTime())); //默认为当前日期

        /**
         * 列表视图显示
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //智能刷新
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);

        //AddList
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        add_goods_list.setLayoutManager(linearLayoutManager2);

        //事件绑定
        food_sc_edt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This field's click opens a DateUtil picker that is passed the field and a
                // message saying only dates up to today may be chosen.
                DateUtil.showDatePicerDialog(CY_YBZXHRecordActivity.this, food_sc_edt_2, true, "只能选择小于或等于今天的日期！");
            }
        });
        // The batch field cannot be typed into; CommonReceiver is the only shown code that fills
        // it, from the received item.
        food_sc_edt_3.setEnabled(false); //只能通过StoreKuCun进行选择
        food_sc_edt_code.setOnClickListener(openCodeClickListener);
        food_sc_edt_code.setTag("false");
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_btn_submit.setOnClickListener(submitClickListener);

        // The default buyer. The tag is what gets submitted, so the text and the tag are always
        // set together.
        food_sc_edt_9.setText("消费者");
        food_sc_edt_9.setTag("消费者");

        // The two requests run in parallel and may finish in either order. Each one binds only its
        // own views, so their order does not matter.
        getBillNoData(); //得到流水单号
        getUnitData(); //获取商品单位

        /**
         * 单价输入框只能输入小数点后两位
         */
        food_sc_edt_7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Keeps at most two decimal places. For "12.345" the dot is at index 2 and 6-1-2 =
                // 3 > 2, so the text is cut to subSequence(0, 5) = "12.34". setText re-enters this
                // watcher with text that now passes.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        food_sc_edt_7.setText(s);
                        food_sc_edt_7.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the caret is placed after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    food_sc_edt_7.setText(s);
                    food_sc_edt_7.setSelection(2);
                }

                // Stops leading zeros before a digit: "05" becomes "0", while "0.5" is left alone.
                // The return skips nothing further, because this is the last check.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        food_sc_edt_7.setText(s.subSequence(0, 1));
                        food_sc_edt_7.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        StringTool.updateLabelTextView(this, new int[]{R.id.food_sc_9, R.id.food_sc_6, R.id.food_sc_code, R.id.food_sc_2, R.id.food_sc_3});
    }


    /**
     * 绑定供货商列表
     */
    private void bindSCSListView() {

        // An adapter is attached only when at least one entry came back. The failure layout is
        // still hidden for any parsed response, even an empty one.
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                //设置适配器
                adapter = new LT_SPXH_FXSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE); //隐藏加载失败布局
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            // The buyer field becomes clickable only after the first successful list load; until
            // then the default buyer stays.
            food_sc_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 绑定单位View
     */
    private void bindUnitView() {
        // Preselects the first dictionary entry, showing its name and keeping its value in the
        // tag.
        food_sc_edt_5.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_5.setTag(spUnitEntity.getData().get(0).getDvalue());
        //设置单位点击事件
        food_sc_edt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] type = new String[spUnitEntity.getData().size()];
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    type[i] = spUnitEntity.getData().get(i).getDname();
                }
                // spUnitPostion marks the checked row. A pick updates the name, the value tag and
                // that position, so the next opening shows the last choice.
                spUnitDialog.setSingleChoiceItems(type, spUnitPostion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_5.setText(spUnitEntity.getData().get(which).getDname());
                        food_sc_edt_5.setTag(spUnitEntity.getData().get(which).getDvalue());
                        spUnitPostion = which; //设置当前位置
                        dialog.cancel();
                    }
                });
                spUnitDialog.show();
            }
        });
    }

    /**
     * Index of the checked unit in the dialog. It is changed by a dialog pick and by a matching
     * unit in CommonReceiver.
     */
    private int spUnitPostion = 0; //显示信息的位置

    /**
     * 设置提示框
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        // The back key can dismiss the spinner; the request it covers carries on regardless.
        progressDialog.setCancelable(true);
    }

    /**
     * Turns the current form into one sale line: it parses the quantity, copies the item fields,
     * computes an optional total, lowers totalStoreNum, then appends the line and redraws the
     * list. Only addClickListener calls it, after the barcode, quantity and stock checks pass.
     */
    private void addSPXH() {

        BigDecimal count;
        try {
            // An empty or non-numeric quantity throws NumberFormatException here. The catch then
            // shows a toast and returns before the list or the stock figure changes.
            count = new BigDecimal(food_sc_edt_6.getText().toString()); //销货数量
            LT_SPXH_ORGEntity orgEntity = new LT_SPXH_ORGEntity();
            orgEntity.setStockId(food_sc_edt_1.getTag().toString()); //设置商品id
            orgEntity.setMdsename(food_sc_edt_1.getText().toString()); //设置商品名称
            orgEntity.setQuan(food_sc_edt_6.getText().toString()); //设置销货数量
            orgEntity.setLotnumber(food_sc_edt_3.getText().toString()); //设置批号
            orgEntity.setRegdate(food_sc_edt_2.getText().toString());
            orgEntity.setBarcode(food_sc_edt_code.getText().toString()); //条形码
            // Shelf life, spec and unit come from the item captured at broadcast time. A unit
            // picked in the dialog afterwards does not reach this line.
            orgEntity.setSavedate(spxh_orgEntity.getSavedate()); //保质期
            orgEntity.setTypespf(spxh_orgEntity.getTypespf()); //规格
            orgEntity.setUnit(spxh_orgEntity.getUnit()); //单位

            // Price is optional. For price 2.50 and quantity 3, BigDecimal gives 7.50 and the
            // float gives "7.5". An unparsable price throws here, before the stock is reduced or
            // the line added.
            if (!StringUtils.isEmpty(food_sc_edt_7.getText().toString())) {
                BigDecimal price = new BigDecimal(food_sc_edt_7.getText().toString());//单价
                orgEntity.setPrice(food_sc_edt_7.getText().toString()); //单价
                float totalprice = price.multiply(count).floatValue();
                orgEntity.setTotalprice(totalprice + ""); //总价
            }

            // Stock 10 minus a sale of 3 leaves 7; String.valueOf(float) shows "7.0" in the stock
            // field.
            totalStoreNum = totalStoreNum - Float.parseFloat(food_sc_edt_6.getText().toString());
            food_sc_edt_4.setText(String.valueOf(totalStoreNum)); //设置剩余库存
            spxh_orgList.add(orgEntity);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "信息填写不完整。", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        //构建已添加商品列表
        if (goodsAddAdapter == null) {
            goodsAddAdapter = new BaseCommonAdapter<LT_SPXH_ORGEntity>(spxh_orgList, R.layout.layout_item_add_goods_list) {
                @Override
                public void setViews(BaseCommonAdapter<LT_SPXH_ORGEntity>.MyViewHolder holder, final int position) {
                    LT_SPXH_ORGEntity bean = spxh_orgList.get(position);

                    holder.setText(R.id.food_name, bean.getMdsename());
                    holder.setText(R.id.food_lrlkqy, "批次：" + bean.getBarcode());
                    holder.setText(R.id.food_number, "数量：" + bean.getQuan());
                    // A line without a price has no total and is shown with a total of 0.
                    if (StringUtils.isEmpty(bean.getTotalprice())) {
                        holder.setText(R.id.food_date, "总价：0");
                    } else {
                        float totalPrice = Float.parseFloat(bean.getTotalprice());
                        holder.setText(R.id.food_date, "总价：" + totalPrice);
                    }

                    // Long-pressing a row offers to delete the line at the position bound here.
                    // Returning false does not consume the event.
                    holder.setItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            deleteDialog(position);
                            return false;
                        }
                    });
                }
            };
            add_goods_list.setAdapter(goodsAddAdapter); //添加适配器
        }
        goodsAddAdapter.notifyDataSetChanged(); //通知适配器更新
        // Only quantity and price are cleared. The item fields remain, so the same item can be
        // added again against the reduced stock.
        food_sc_edt_6.setText("");
        food_sc_edt_7.setText("");

    }

    /**
     * Asks for confirmation, then removes the line at the given position and redraws the list,
     * giving back its stock when it belongs to the item currently loaded.
     */
    private void deleteDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("确认删除吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // totalStoreNum tracks only the loaded item, so stock is returned only when the
                // line's stock id matches the tag of food_sc_edt_1. For example, removing a line
                // of 3 when 7 remain shows 10.
                if (spxh_orgList.get(position).getStockId().equals(String.valueOf(food_sc_edt_1.getTag()))) {
                    totalStoreNum = totalStoreNum + Float.parseFloat(spxh_orgList.get(position).getQuan()); //恢复库存数量
                    food_sc_edt_4.setText(String.valueOf(totalStoreNum));
                }
                spxh_orgList.remove(position); //删除指定位置
                goodsAddAdapter.notifyDataSetChanged(); //通知数据改变
            }
        });
        builder.show();
    }

    private View createSPXHView(LT_SPXH_ORGEntity orgEntity) {

        View view = getLayoutInflater().inflate(R.layout.food_lt_spxh_list_item, null); //重新加载一列
        TextView food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        TextView food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        TextView food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(orgEntity.getMdsename());
        food_sc_spxh_list_tv_2.setText("条形码：" + orgEntity.getBarcode());
        food_sc_spxh_list_tv_3.setText("总价：" + (StringUtils.isEmpty(orgEntity.getTotalprice()) ? "0" : orgEntity.getTotalprice()));
        return view;
    }

    /**
     * 提交数据
     */
    private void addData() {
        // Posts every sale line in one request, with the user credentials from shared preferences,
        // the bill number and the buyer tag. On success the activity closes when the response flag
        // is set.
        String url = SystemConfig.URL.CY_YBZXH_ADD; //添加信息的url
        Gson gson = new Gson();
        // The whole list is sent as one JSON array in the orgdata field.
        json = gson.toJson(spxh_orgList); //交易信息数据的json
        //提交参数设置
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid")); //用户id
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey")); //用户key
        params.addBodyParameter("billno", billNoEntity.getBillno()); //单据号
        params.addBodyParameter("orgdata", json); //交易信息数据
        params.addBodyParameter("supplyenter", food_sc_edt_9.getTag().toString()); //供应商的名字
        params.addBodyParameter("supplyregno", "");
        params.addBodyParameter("supplyphone", "");

        //计算总价
        float totalprice = 0;
        for (int i = 0; i < spxh_orgList.size(); i++) {
            String total = spxh_orgList.get(i).getTotalprice();
            if (!StringUtils.isEmpty(total)) {
                totalprice += Float.parseFloat(total);
            }
        }

        try {
            params.addBodyParameter("totalprice", totalprice + ""); //总价
            params.addBodyParameter("savedate", spxh_orgEntity.getSavedate()); //保质期
            params.addBodyParameter("regdate", spxh_orgList.get(0).getRegdate()); //标签制作的时间
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                LogUtil.e("json", result); //记录JSON
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // Both branches show the server's message; only a set flag closes the screen.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(CY_YBZXHRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(CY_YBZXHRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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
     * 条形码输入框回车搜索事件
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {

                if (food_sc_edt_code.getText().toString().length() < 2 && food_sc_edt_code.getText().toString().length() > 0) {
                    Toast.makeText(getApplicationContext(), "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    Intent listIntent = new Intent(CY_YBZXHRecordActivity.this, CY_YBZXHKCListActivity.class);
                    listIntent.putExtra("code", food_sc_edt_code.getText().toString());
                    startActivity(listIntent);
                }

            }
            return false;
        }
    };

    /**
     * 条形码搜索框事件
     */
    private OnClickListener openCodeClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // Opens the stock list screen with an empty code. The item fields of this form are
            // filled only by CommonReceiver.
            Intent listIntent = new Intent(CY_YBZXHRecordActivity.this, CY_YBZXHKCListActivity.class);
            listIntent.putExtra("code", "");
            startActivity(listIntent);
        }
    };

    /**
     * 关闭日期对话框
     */
    private OnClickListener dateCloseClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 显示日期对话框
     */
    private OnClickListener showDateClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 1;
                    break;

            }
            datePickerDialog.show();
        }
    };

    /**
     * 日期对话框选择时间的事件
     */
    private OnClickListener dateSelectClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            // 取得用户在DatePickerDialog选择的时间
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // A positive day difference between today and the picked date is rejected with a
            // toast. The dialog then stays open for another choice.
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(), "请选择销货日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                // choseTag routes the date to the label-date field (0) or the batch field (1).
                if (choseTag == 0) {
                    food_sc_edt_2.setText(time);

                } else {
                    food_sc_edt_3.setText(time);
                }
                datePickerDialog.dismiss();
            }
        }
    };

    /**
     * 打开二维码获取条形码信息
     */

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Starts the scanner without asking for a result; CodeReceiver is what reacts to a
            // broadcast carrying a code.
            Intent intent = new Intent(CY_YBZXHRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 点击事件
     */
    private OnClickListener addClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            String tye_zl = food_sc_edt_4.getText().toString();
            String tye_cl = food_sc_edt_6.getText().toString();

            // Checks in order: a barcode is present, a quantity is entered, the quantity parses,
            // and the quantity does not exceed the remaining stock.
            if (food_sc_edt_code.getText().toString().length() == 0) {
                Toast.makeText(CY_YBZXHRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(tye_cl)) {
                Toast.makeText(CY_YBZXHRecordActivity.this, "请输入销货数量", Toast.LENGTH_SHORT).show();
            } else {
                float yushu;
                try {
                    // totalStoreNum has already been reduced by earlier lines of the same item, so
                    // the check is cumulative. From 10 with 7 already added, asking for 4 gives -1
                    // and opens the dialog.
                    yushu = totalStoreNum - Float.parseFloat(tye_cl);
                } catch (NumberFormatException e) {
                    Toast.makeText(CY_YBZXHRecordActivity.this, "信息填写不完整。", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (yushu < 0) {
                    showCustomDialog("销货数量不能大于库存数量");
                } else {
                    addSPXH();
                }
            }

        }
    };

    /**
     * 提交按钮事件
     */
    private OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Refuses an empty list. A missing bill number triggers a new fetch, and the user has
            // to press submit again.
            if (spxh_orgList.size() == 0) {
                Toast.makeText(getApplicationContext(), "请添加一个商品", Toast.LENGTH_SHORT).show();
            } else if (billNoEntity == null) {
                Toast.makeText(getApplicationContext(), "单据号获取失败，请稍候再试", Toast.LENGTH_SHORT).show();
                getBillNoData(); //重新获取流水单号
            } else {
                addData();
            }
        }
    };


    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Refresh is allowed only when the list content is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh(); //使用本地的刷新
        }
    };

    /**
     * 加载失败的点击事件，重新请求数据
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            common_layout_failure.setVisibility(View.GONE); //隐藏加载失败布局
            setOnRefresh(); //进行数据刷新
        }
    };


    private boolean isLoadMore = false; //是否正在加载更多，避免重复请求网络

    /**
     * Triggers paging once the list has stopped at its last fully visible item after a downward
     * scroll. isLoadMore keeps a second request from starting while one is pending.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当滑动停止，即newState=0的时候，且是向下滑动时，isSlidingToLast为true
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的item position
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
            // 大于0表示正在向下滚动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };


    /**
     * Created during construction on the main thread, so the message is handled there and the
     * request callbacks can touch views.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    getFXSListData(); //获取供货商列表数据
                    break;
                default:
                    break;
            }
        }
    };

    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    addListData(); //加载更多数据
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by paging and both list loaders: getFXSListData and getBillNoData reset it to 1, and
     * addListData moves it.
     */
    private int page = 1; //查询页码
    /**
     * Remaining stock of the currently loaded item. CommonReceiver sets it, addSPXH lowers it, and
     * deleteDialog raises it.
     */
    private float totalStoreNum = 0; //剩余数量

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            try {

                // Both text and tag take the entry name, so the picked buyer is what addData
                // submits.
                food_sc_edt_9.setText(SCSListEntity.getListObject().get(index).getEntname()); //供货商名称
                food_sc_edt_9.setTag(SCSListEntity.getListObject().get(index).getEntname());
                food_sc_sp_record_layout_list.setVisibility(View.GONE); //隐藏布局
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 刷新数据
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends message 1 so that handlerRefresh runs getFXSListData.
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
     * 获取供货商列表数据
     */
    private void getFXSListData() {
        // Restarts at page 1 with 10 rows. A success replaces SCSListEntity and rebinds a new
        // adapter; a failure shows the failure layout.
        page = 1; //得到查询页数
        String url = SystemConfig.URL.GetDistributors;
        // 提交参数设置
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "userkey"));
        LogUtil.e("url", url);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(CY_YBZXHRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE); //显示加载失败
            }

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);

                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView(); //绑定数据
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error alike, so the pull header always closes.
                app_common_refresh.refreshComplete();
            }
        });
    }


    /**
     * 加载更多
     */
    private void addListData() {
        // Requests the next page of 10 and appends its entries to SCSListEntity. page and
        // isLoadMore are restored on each outcome, so the next scroll can try again.
        page++;
        String url = SystemConfig.URL.GetDistributors;
        // 提交参数设置
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "userkey"));
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {

                if (SystemUtils.checkNet(CY_YBZXHRecordActivity.this, CY_YBZXHRecordActivity.this)) {

                }

                return false;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed page 2 steps back to 1, so the next attempt asks for page 2 again.
                page--;
                LogUtil.e("HTTPERROR", throwable.getMessage());
                Toast.makeText(CY_YBZXHRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {

                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // An empty page leaves the list unchanged and reports that there is no more
                    // data. A parse failure also steps page back.
                    if (entity.getListObject().size() > 0) {

                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }

                    } else {
                        Toast.makeText(CY_YBZXHRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_YBZXHRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                adapter.notifyDataSetChanged();   //用来进行UI的更新

                isLoadMore = false;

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
     * 请求账单号，用来添加数据和提交数据
     */
    private void getBillNoData() {
        // Fetches the bill number for the entity type saved in shared preferences; the success
        // handler shows it and stores it for submission.
        page = 1; //得到查询页数
        String url = SystemConfig.URL.getNewBillno; //请求最新的


        RequestParams params = new RequestParams(url);
        params.addBodyParameter("type", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "enttypes"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_YBZXHRecordActivity.this, "userkey"));


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(CY_YBZXHRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE); //显示加载失败

            }

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);

                billNoEntity = JSONHelper.getObject(result, LT_BillNoEntity.class); //得到保持的账单号
                food_sc_tv_billno.setText("账单号:" + billNoEntity.getBillno());
                food_sc_tv_billno.setTag(billNoEntity.getBillno());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }
        });
    }


    /**
     * 获取单位
     */
    private void getUnitData() {
        // Loads the unit dictionary. bindUnitView runs inside the try, so a bad response is only
        // logged and the unit field keeps its layout text.
        String url = SystemConfig.URL.getDictInfo;
        // 提交参数设置
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT"); //单位
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result); //记录JSON
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView(); //绑定单位视图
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

    /*注册广播*/
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // CodeReceiver is registered for this action without export flags.
        filter.addAction("cn.mellavan.scbiz.qrcode"); //注册qrcode,用于获取条形码的数据
        registerReceiver(codeReceiver, filter);
    }

    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common"); //注册common,用于获取选中商品的数据
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(commonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(commonReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregistering inside a try keeps a failure on the first call from escaping onDestroy. A
        // failure on the first call also skips the second unregister.
        try {
            unregisterReceiver(codeReceiver);
            unregisterReceiver(commonReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Fills the form from a broadcast carrying a chosen stock item, replacing any lines already
     * added for the same item.
     */
    private class CommonReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common")) {
                // Array layout as read here: [0] stock id, [1] name, [2] a time shown in the batch
                // field, [3] stock quantity, [4] barcode, [5] unit value, last element the item
                // JSON.
                String[] result = intent.getStringArrayExtra("result");

                // 保存数据的时候要修改，而不应该重新插入
                if (spxh_orgList != null && spxh_orgList.size() > 0) {
                    // Walks backwards so removals do not shift entries still to be checked. Lines
                    // for this stock id are dropped because totalStoreNum is about to reset to the
                    // full stock.
                    for (int i = spxh_orgList.size() - 1; i >= 0; i--) {
                        if (result[0].equals(spxh_orgList.get(i).getStockId())) {
                            spxh_orgList.remove(spxh_orgList.get(i)); //删除相同商品
                        }
                    }
                    goodsAddAdapter.notifyDataSetChanged(); //通知数据改变
                }


                food_sc_edt_code.setText(result[4]); //条形码
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setTag(result[0]);
                food_sc_edt_1.setText(result[1]); //商品名称
                food_sc_edt_3.setText(TimeTools.cutTime(result[2])); //批次号
                food_sc_edt_4.setText(result[3]); //库存数量
                // Resets the remaining stock to the broadcast figure; earlier deductions for other
                // items are not carried over.
                totalStoreNum = Float.parseFloat(result[3]); //得到总共的剩余库存

                /**
                 * 设置单位
                 */
                String unit = result[5];
                // Selects the dictionary entry whose value equals the received unit. With no
                // match, the field keeps its previous text and tag.
                for (int i = 0; spUnitEntity != null && i < spUnitEntity.getData().size(); i++) {
                    if (unit.equals(spUnitEntity.getData().get(i).getDvalue())) {
                        food_sc_edt_5.setText(spUnitEntity.getData().get(i).getDname());
                        food_sc_edt_5.setTag(spUnitEntity.getData().get(i).getDvalue());
                        spUnitPostion = i; //保存对应的position

                    }
                }

                json = result[result.length - 1]; //得到商品的数据
                // Only the first element of the JSON list is kept as spxh_orgEntity.
                spxh_orgEntity = JSONHelper.getList(json, LT_SPXH_ORGEntity.class).get(0);//获得第一个值

                //保存商品的额外信息,以便添加使用
                spxh_orgEntity.setUnit(food_sc_edt_5.getTag() != null ? food_sc_edt_5.getTag().toString() : unit); //保存单位信息

            }
        }
    }

    /**
     * Opens the stock list screen with the code taken from the broadcast's result extra.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                Intent listIntent = new Intent(CY_YBZXHRecordActivity.this, CY_YBZXHKCListActivity.class);
                listIntent.putExtra("code", code);
                startActivity(listIntent);
            }
        }
    }

}
