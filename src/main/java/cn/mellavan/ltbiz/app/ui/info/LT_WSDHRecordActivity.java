/*
 * Collects an online purchase order and posts it to the server. The product (barcode and name) and
 * the supplier (id, name, registration number) are picked in separate list screens, which send
 * their choices back by broadcasts to the two receivers here; these fill foodResult, ghsResult and
 * the input fields. Each add click checks the inputs and appends a line to wsdh_data_list and to
 * the on-screen list. Submit sends the whole list as JSON, with the one chosen supplier, in an
 * xUtils POST. The receivers are registered in onCreate and unregistered in onDestroy.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_WSDH_DataEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.rey.material.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 网上订货
 */
public class LT_WSDHRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;//标题
    @ViewInject(R.id.food_sc_tv_billno)
    private TextView food_sc_tv_billno;//单号
    @ViewInject(R.id.food_sc_edt_1)
    private TextView food_sc_edt_1;//商品
    @ViewInject(R.id.food_sc_edt_2)
    private EditText food_sc_edt_2;//进货数量
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;//供货商
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//条形码
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;//编号
    @ViewInject(R.id.food_sc_spxh_list_layout)
    private LinearLayout food_sc_spxh_list_layout;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;//添加
    @ViewInject(R.id.food_sc_btn_submit)
    private MaterialRippleLayout food_sc_btn_submit;//提交
    private Intent intent;
    /**
     * Order lines built by addInfo and sent by addData; a line is never removed or merged, so
     * adding the same barcode twice gives two entries.
     */
    private LinkedList<LT_WSDH_DataEntity> wsdh_data_list;

    private ProgressDialog progressDialog;

    private CommonReceiver commonReceiver;
    private CommonFoodReceiver commonFoodReceiver;
    private DatePickerDialog datePickerDialog;
    /**
     * Picks which field the date picker writes to: 0 means the quantity field, any other value
     * means the supplier field.
     */
    private int choseTag = 0;

    /**
     * An empty array means no supplier has been chosen yet, which addInfo checks by length.
     * CommonReceiver only replaces it with arrays of three or more entries, so indices 0 to 2 are
     * valid once a supplier is set.
     */
    private String[] ghsResult = new String[]{};//0:供货商id;1:供货商名称;2:注册号
    /**
     * Replaced only by arrays of at least two entries, so indices 0 and 1 are valid after any
     * update.
     */
    private String[] foodResult = new String[]{};//0:商品条码；1:商品名称
    /**
     * Holds the last JSON body built by addData.
     */
    private String json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.food_cy_wsdh_record);
        // The receivers are registered before initView injects the views, and their onReceive
        // writes to those injected views.
        commonIF();
        commonFoodIF();
        initView();
    }

    private void initView() {
        // Fills every @ViewInject field; until this runs those view fields are null, so every step
        // below must come after it.
        x.view().inject(this);
        setProgressDialog();
        wsdh_data_list = new LinkedList<LT_WSDH_DataEntity>();//新建List
        intent = getIntent();

        ccwb_common_title_bar_tv_title.setText("网上订货");
        //获取系统当前时间
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits selectable dates to the years 1900 through 2050, starting from today's date set
        // on the next line.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // Opens the supplier list; addInfo removes this listener after the first line is added.
        food_sc_edt_3.setOnClickListener(GHSClickListener);
        //获取商品品名
        food_sc_edt_code.setTag("false");
        // The chosen barcode and name come back through the commonfood broadcast handled by
        // CommonFoodReceiver, not through an activity result.
        food_sc_edt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LT_WSDHRecordActivity.this, LT_WSDHCodeListActivity.class);
                startActivity(intent);
            }
        });
        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_btn_submit.setOnClickListener(submitClickListener);
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        // A cancelable dialog lets the user dismiss the spinner while the request keeps running.
        progressDialog.setCancelable(true);
    }

    /**
     * 选择供货商
     **/
    private View.OnClickListener GHSClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A barcode is needed first because it is passed as the "barcode" extra to the
            // supplier list.
            if (food_sc_edt_code.getText().toString().length() == 0) {
                Toast.makeText(LT_WSDHRecordActivity.this, "请输入正确商品条形码", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(LT_WSDHRecordActivity.this, LT_WSDHGHSListActivity.class);
                intent.putExtra("code", "");
                intent.putExtra("barcode", food_sc_edt_code.getText().toString());
                startActivity(intent);
            }
        }
    };

    /**
     * 关闭日期选择框
     **/
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 弹出日期编辑框**
     **/
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the ids of the quantity and supplier fields change choseTag; any other view
            // keeps the previous value.
            switch (v.getId()) {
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
     * 日期选择按钮**
     **/
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Formats as year-month-day, for example 2050-12-30 for the last selectable day.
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
     * 二维码扫描事件
     **/
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_WSDHRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    /**
     * 添加商品
     **/
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addInfo();
        }
    };

    /**
     * 提交订单
     **/
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    private void addInfo() {
        // The checks run in order and only the first failure is shown. For example, with a name
        // and barcode but no supplier, only the supplier prompt appears and nothing is added.
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(LT_WSDHRecordActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(LT_WSDHRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else if (ghsResult.length == 0) {
            Toast.makeText(LT_WSDHRecordActivity.this, "请选择供货商", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_2.getText().toString().length() == 0) {
            Toast.makeText(LT_WSDHRecordActivity.this, "请输入进货数量", Toast.LENGTH_SHORT).show();
        } else {
            LT_WSDH_DataEntity cy_wsdh_dataEntity = new LT_WSDH_DataEntity();
            cy_wsdh_dataEntity.setBarcode(food_sc_edt_code.getText().toString());
            cy_wsdh_dataEntity.setQuan(food_sc_edt_2.getText().toString());
            cy_wsdh_dataEntity.setMdsename(food_sc_edt_1.getText().toString());
            // The entity goes into the list that is submitted, and a matching row goes into the
            // visible layout. The input fields are not cleared, so pressing add again appends an
            // identical line.
            wsdh_data_list.add(cy_wsdh_dataEntity);
            food_sc_spxh_list_layout.addView(createSPXHView(cy_wsdh_dataEntity));
            // Removing the supplier click listener keeps one supplier for every line, since
            // addData sends the supplier only once for the whole order.
            food_sc_edt_3.setOnClickListener(null);//供货商
            // Index 1 of ghsResult is the supplier name; the earlier length check plus
            // CommonReceiver's three-entry rule make this index valid.
            food_sc_tv_billno.setText("供货商:" + ghsResult[1]);
        }
    }

    /**
     * 创建商品列表项
     **/
    private View createSPXHView(LT_WSDH_DataEntity orgEntity) {
        // Builds one display row showing the line's name, barcode and quantity.
        View view = getLayoutInflater().inflate(R.layout.food_lt_spxh_list_item, null);
        TextView food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1); //商品名称
        TextView food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2); //条形码
        TextView food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3); //数量
        food_sc_spxh_list_tv_1.setText(orgEntity.getMdsename());
        food_sc_spxh_list_tv_2.setText(orgEntity.getBarcode());
        food_sc_spxh_list_tv_3.setText(orgEntity.getQuan());
        return view;
    }

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {

        @Override
        public void RecyclerItemOnClick(int position) {


        }
    };

    private void addData() {
        // An empty order is never sent; the user only gets a prompt.
        if (wsdh_data_list.size() == 0) {
            Toast.makeText(this, "请添加进货单", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_WSDH_ADD;
            Gson gson = new Gson();
            // Gson turns the list into a JSON array, one object per added line, in the order the
            // lines were added.
            json = gson.toJson(wsdh_data_list);
            RequestParams params = new RequestParams(url);
            // The stored user id and key are sent with each request.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("data", json);
            // A non-empty list means addInfo passed its supplier check, so ghsResult has at least
            // three entries here: index 2 is the registration number, 1 the name and 0 the id.
            params.addBodyParameter("supplyregno", ghsResult[2]);
            params.addBodyParameter("supplyenter", ghsResult[1]);
            params.addBodyParameter("supplyentid", ghsResult[0]);
            LogUtil.e("url", url);

            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    LogUtil.e("json", result);
                    // The spinner is closed before parsing, so it closes even when the response
                    // cannot be parsed.
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // A true flag counts as success: the server message is shown and the
                        // screen closes. Otherwise the message is shown and the order stays so it
                        // can be sent again.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(LT_WSDHRecordActivity.this,
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            LT_WSDHRecordActivity.this.finish();

                        } else
                            Toast.makeText(LT_WSDHRecordActivity.this,
                                    baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // A parse failure is only logged; the user sees no message.
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // The application context is used for the toast.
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

    /**
     * 创建筛选广播
     **/
    private void commonFoodIF() {
        commonFoodReceiver = new CommonFoodReceiver();
        IntentFilter commonFoodFilter = new IntentFilter();
        // Must match the action that the product list sends with its "result" string array.
        commonFoodFilter.addAction("cn.mellavan.scbiz.commonfood");

        // On Android 13 and later the receiver is registered as not exported, so broadcasts from
        // other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commonFoodReceiver, commonFoodFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commonFoodReceiver, commonFoodFilter);
        }
    }

    //商品条码、品名筛选
    private class CommonFoodReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.commonfood")
                    ) {
                //这里是用来接收筛选项目
                String[] result = intent.getStringArrayExtra("result");
                // Only arrays with at least a barcode and a name are accepted; a missing or
                // shorter array is ignored and the earlier selection is kept.
                if (result != null && result.length > 1) {
                    foodResult = result;

                    food_sc_edt_code.setText(foodResult[0]);
                    food_sc_edt_1.setText(foodResult[1]);
                }
            }
        }

    }

    /**
     * 创建筛选广播
     **/
    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter commonFilter = new IntentFilter();
        commonFilter.addAction("cn.mellavan.scbiz.common");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commonReceiver, commonFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commonReceiver, commonFilter);
        }
    }

    //通用筛选
    private class CommonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common")
                    ) {
                //这里是用来接收筛选项目
                String[] result = intent.getStringArrayExtra("result");
                // Only arrays with at least three entries (id, name, registration number) are
                // accepted, matching the indices addData reads.
                if (result != null && result.length > 2) {
                    ghsResult = result;
                    food_sc_edt_3.setText(ghsResult[1]);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is caught and printed so that super.onDestroy still
        // runs.
        try {
            unregisterReceiver(commonFoodReceiver);
            unregisterReceiver(commonReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
