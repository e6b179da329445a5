/*
 * Runs a screen for building and sending an online purchase order. The user fills in a product's
 * barcode and name, which arrive by broadcast from a code list screen. The user then picks a
 * supplier, which also arrives by broadcast, and enters a quantity. Each added row is kept in an
 * in-memory list and shown as an inflated view. Submitting serializes that list to JSON and posts
 * it with the stored user credentials and the single chosen supplier. Both receivers are
 * registered in onCreate and unregistered in onDestroy; foodResult, ghsResult and wsdh_data_list
 * carry the state between the receivers, the add step and the submit step.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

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
import cn.mellavan.cybiz.app.common.entity.CY_WSDH_DataEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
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

public class CY_WSDHRecordActivity extends CustomActivity {
    /**
     * Title text is set once in initView; every field below is filled by x.view().inject, so none
     * can be used before initView runs.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private  TextView ccwb_common_title_bar_tv_title;
    /**
     * Read as the quantity when a row is added; it is also the field the date picker writes to
     * when choseTag is 0.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private EditText                            food_sc_edt_2;
    /**
     * Product name, filled from the second element of the array delivered by CommonFoodReceiver.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private TextView food_sc_edt_1;
    /**
     * Shows the supplier name from ghsResult[1]; clicking it opens the supplier list until the
     * first row has been added.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView                            food_sc_edt_3;
    /**
     * Resolved through a different R class than the other injected views.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private       ImageView                     food_img_icon_search;
    @ViewInject(R.id.app_common_img_qr)
    private       ImageView                     app_common_img_qr;
    @ViewInject(R.id.food_sc_btn_add)
    private       MaterialRippleLayout          food_sc_btn_add;
    @ViewInject(R.id.food_sc_btn_submit)
    private       MaterialRippleLayout          food_sc_btn_submit;
    @ViewInject(R.id.food_sc_tv_billno)
    private       TextView                      food_sc_tv_billno;
    /**
     * Barcode, filled from the first element of the array delivered by CommonFoodReceiver; it must
     * be non-empty before a supplier can be chosen.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private     TextView                      food_sc_edt_code;
    /**
     * Container to which one inflated view is appended per added row, in the same order as
     * wsdh_data_list.
     */
    @ViewInject(R.id.food_sc_spxh_list_layout)
    private LinearLayout                  food_sc_spxh_list_layout;

    private DatePickerDialog                    datePickerDialog;
    private ProgressDialog                      progressDialog;
    private CommonReceiver                      commonReceiver;
    private CommonFoodReceiver                  commonFoodReceiver;
    /**
     * Selects which field the date picker fills: 0 writes food_sc_edt_2, any other value writes
     * food_sc_edt_3.
     */
    private int                                 choseTag           = 0;
    /**
     * Empty until CommonReceiver stores an array of at least three entries, so the non-empty check
     * in addInfo also guarantees that indexes 0 to 2 exist when addData runs.
     */
    private String[]                            ghsResult          = {};
    private String[]                            foodResult         = {};
    /**
     * Rows waiting to be submitted; it only grows, since the shown code never removes entries.
     */
    private LinkedList<CY_WSDH_DataEntity> wsdh_data_list;
    private Intent intent;
    /**
     * Holds the payload from the most recent submit.
     */
    private String                              json               = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_wsdh_record);
        // Receivers are registered before initView, so a broadcast handled before injection would
        // find the view fields unset.
        commonIF();
        commonFoodIF();
        initView();
    }

    private void initView()
    {
        x.view().inject(this);
        setProgressDialog();
        wsdh_data_list = new LinkedList<>();
        intent = this.getIntent();
        ccwb_common_title_bar_tv_title .setText("网上订货");
        Calendar c = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable range, then preselects the current time from the Calendar
        // instance.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(c.getTimeInMillis());
        // The neutral button confirms a selection and the negative button only dismisses.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        // The supplier field opens the supplier list rather than the date picker.
        food_sc_edt_3.setOnClickListener(GHSClickListener);
        food_sc_edt_code.setTag("false");
        // The chosen code comes back through the commonfood broadcast, not through an activity
        // result.
        food_sc_edt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_WSDHRecordActivity.this, CY_WSDHCodeListActivity.class);
                startActivity(intent);
            }
        });
        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_btn_submit.setOnClickListener(submitClickListener);
    }

    private void setProgressDialog()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * A supplier can only be chosen after a barcode is present; the barcode goes to the list
     * screen as an extra, with "code" left empty.
     */
    private View.OnClickListener GHSClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(food_sc_edt_code.getText().toString().length()==0){
                Toast.makeText(CY_WSDHRecordActivity.this,"请输入正确商品条形码", Toast.LENGTH_SHORT).show();
            }else{
                Intent intent = new Intent(CY_WSDHRecordActivity.this,CY_WSDHGHSListActivity.class);
                intent.putExtra("code", "");
                intent.putExtra("barcode",food_sc_edt_code.getText().toString());
                startActivity(intent);
            }

        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the clicked view to choseTag; for any other view id, choseTag keeps its
            // previous value.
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

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Formats the picked date as zero-padded year-month-day before writing it to the field
            // chosen by choseTag.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0)
                food_sc_edt_2.setText(time);
            else
                food_sc_edt_3.setText(time);
            datePickerDialog.dismiss();
        }
    };

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int position) {
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_WSDHRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addInfo();
        }
    };

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * Checks name, barcode, supplier and quantity in that order and shows a toast only for the
     * first missing one; nothing is added unless all four are present.
     */
    private void addInfo()
    {
        if (food_sc_edt_1.getText().toString().length() == 0)
            Toast.makeText(this, "请输入商品名称", Toast.LENGTH_SHORT).show();
        else if(food_sc_edt_code.getText().toString().length()==0)
            Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
        else if (ghsResult.length==0)
            Toast.makeText(this, "请选择供货商", Toast.LENGTH_SHORT).show();
        else if (food_sc_edt_2.getText().toString().length()==0)
            Toast.makeText(this, "请输入进货数量", Toast.LENGTH_SHORT).show();
        else
        {
            // Each row stores only barcode, quantity and name; the supplier is sent once for the
            // whole order in addData.
            CY_WSDH_DataEntity orgEntity = new CY_WSDH_DataEntity();
            orgEntity.setBarcode(food_sc_edt_code.getText().toString());
            orgEntity.setQuan(food_sc_edt_2.getText().toString());
            orgEntity.setMdsename(food_sc_edt_1.getText().toString());
            wsdh_data_list.add(orgEntity);
            food_sc_spxh_list_layout.addView(createSPXHView(orgEntity));
            // Removing the click handler fixes the supplier after the first row, so every row in
            // the list goes to the same supplier.
            food_sc_edt_3.setOnClickListener(null);
        }
    }

    private View createSPXHView(CY_WSDH_DataEntity orgEntity)
    {
        // With a null parent, the row's root layout params from XML are not applied when the view
        // is added to the container.
        View view = getLayoutInflater().inflate(R.layout.food_lt_spxh_list_item, null);
        TextView food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        TextView food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        TextView food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(orgEntity.getMdsename());
        food_sc_spxh_list_tv_2.setText(String.format("条形码：%s",orgEntity.getBarcode()));
        food_sc_spxh_list_tv_3.setText(String.format("数量：%s",orgEntity.getQuan()));
        return view;
    }


    /**
     * Sends nothing while the list is empty; otherwise it posts all rows in a single request and
     * shows the progress dialog until a callback cancels it.
     */
    private void addData()
    {
        if (wsdh_data_list.size() == 0)
            Toast.makeText(this, "请添加进货单", Toast.LENGTH_SHORT).show();
        else
        {
                String url = SystemConfig.URL.CY_WSDH_ADD;
                Gson gson = new Gson();
                // Gson writes the LinkedList as a JSON array, with one object per row in insertion
                // order.
                json = gson.toJson(wsdh_data_list);

                RequestParams params = new RequestParams(url);
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("data", json);
                // Index 2 is sent as supplyregno, index 1 as supplyenter (the name shown in
                // food_sc_edt_3) and index 0 as supplyentid.
                params.addBodyParameter("supplyregno",ghsResult[2]);
                params.addBodyParameter("supplyenter",ghsResult[1]);
                params.addBodyParameter("supplyentid",ghsResult[0]);
                // only the url is logged so the user key stays out of the log
                LogUtil.e("params", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.e("json", s);
                        // The dialog is closed before parsing, so it is dismissed even if the
                        // response cannot be parsed.
                        progressDialog.cancel();
                        try {
                            BaseEntity entity = JSONHelper.getObject(s, BaseEntity.class);
                            // When the flag is set, the server message is shown and the screen
                            // closes. Otherwise the message is shown and the screen stays open
                            // with its rows intact, so the order can be sent again.
                            if (entity.isTerminalExistFlag())
                            {
                                Toast.makeText(CY_WSDHRecordActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                                finish();
                            }
                            else
                                Toast.makeText(CY_WSDHRecordActivity.this, entity.getErrMessage(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            LogUtil.e("error", ex.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        LogUtil.e("HTTPERROR", throwable.toString());
                        // Uses the application context, so the toast does not depend on this
                        // activity still being shown.
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });

        }
    }

    /**
     * 注册广播接收器
     */
    private void commonFoodIF(){
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        commonFoodReceiver = new CommonFoodReceiver();
        IntentFilter if_common = new IntentFilter();
        if_common.addAction("cn.mellavan.scbiz.commonfood");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(commonFoodReceiver, if_common, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(commonFoodReceiver, if_common);
    }

    /**
     * 注册广播接收器
     */
    private void commonIF(){
        // Same registration pattern as commonFoodIF, but for the supplier action.
        commonReceiver = new CommonReceiver();
        IntentFilter if_common = new IntentFilter();
        if_common.addAction("cn.mellavan.scbiz.common");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(commonReceiver, if_common, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(commonReceiver, if_common);
    }

    @Override
    public void onDestroy() {
        // Errors while unregistering are printed, and super.onDestroy still runs afterwards.
        try{
            unregisterReceiver(commonFoodReceiver);
            unregisterReceiver(commonReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();

    }


    /**
     * 广播接收器
     */
    private class CommonFoodReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.commonfood"))
            {
                String[] result = intent.getStringArrayExtra("result");
                // Needs at least two entries: the first becomes the barcode and the second the
                // product name. A shorter or missing array leaves both fields unchanged.
                if (result != null && result.length > 1)
                {
                    foodResult = result;
                    food_sc_edt_code.setText(foodResult[0]);
                    food_sc_edt_1.setText(foodResult[1]);
                }
            }
        }
    }

    /**
     * 广播接收器
     */
    private class CommonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common"))
            {
                String[] result = intent.getStringArrayExtra("result");
                // Needs at least three entries, which addData later reads as supplier id, name and
                // registration number. A shorter array leaves the earlier supplier in place.
                if (result != null && result.length > 2)
                {
                    ghsResult = result;
                    // Only the name is displayed; the whole array is kept for submission.
                    food_sc_edt_3.setText(ghsResult[1]);
                }
            }
        }
    }

}
