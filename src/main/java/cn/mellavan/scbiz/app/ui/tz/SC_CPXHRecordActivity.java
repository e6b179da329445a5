/*
 * Builds and submits a goods sale bill. Picking goods opens the stock list, whose answer arrives
 * by broadcast in CodeReceiver and fills chosen and stock; addLine then checks the typed quantity
 * against that stock and appends the line to lines and to the on-screen list. Wholesale sales need
 * a buyer picked from the distributors fetched at start, while retail sales use consumers. addData
 * posts all lines at once under the bill number requested in onCreate and closes the screen when
 * the server accepts.
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_BillNoEntity;
import cn.mellavan.scbiz.app.common.entity.SC_CPXH_SPDetailEntity;
import cn.mellavan.scbiz.app.common.entity.SC_GHSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 产品销货：the "type" extra is "1" for wholesale to a filed distributor and "2" for retail to
 * consumers. Goods come from the stock list (SC_CPXHSPListActivity, answered by broadcast); each
 * added line carries its quantity and price, and the bill is submitted under a new bill number.
 */
public class SC_CPXHRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_edt_1)
    private TextView food_sc_edt_1;//商品
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;//批次
    @ViewInject(R.id.food_sc_edt_4)
    private TextView food_sc_edt_4;//库存
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;//数量
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;//单价
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;//购货方
    @ViewInject(R.id.food_sc_layout_yl_list)
    private LinearLayout food_sc_layout_yl_list;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * "2" selects retail; any other value, including a missing extra, runs the wholesale flow.
     */
    private String type;
    /**
     * Set by the reply to getBillNo; addData refuses to submit while it is null.
     */
    private LT_BillNoEntity billNoEntity;
    private SC_CPXH_SPDetailEntity chosen;//选中的商品
    /**
     * Quantity still sellable for chosen: the stock list's figure minus the quantities of lines
     * already added with the same barcode and lot.
     */
    private float stock;
    /**
     * Added lines in order; addData sums their totals, sends them as JSON in orgdata and takes
     * savedate and regdate from the first one.
     */
    private List<SC_CPXH_SPDetailEntity> lines = new ArrayList<>();
    /**
     * Stays null in retail mode, where the bill names consumers and sends an empty regno and
     * phone.
     */
    private SC_GHSListEntity.ListObjectBean buyer;
    /**
     * Reply to getDistributors; while it is null or empty the picker only shows a prompt to add
     * distributors.
     */
    private SC_GHSListEntity distributors;
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_cpxh_record);
        x.view().inject(this);
        type = getIntent().getStringExtra("type");
        ccwb_common_title_bar_tv_title.setText("2".equals(type) ? "零售销货" : "批发销货");
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setCancelable(true);
        codeReceiver = new CodeReceiver();
        // Android 13 added the export flag; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(codeReceiver, new IntentFilter("cn.mellavan.scbiz.common"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(codeReceiver, new IntentFilter("cn.mellavan.scbiz.common"));
        }

        // The goods field only opens the stock list; the choice comes back through CodeReceiver,
        // not as an activity result.
        food_sc_edt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SC_CPXHRecordActivity.this, SC_CPXHSPListActivity.class));
            }
        });
        // Retail fixes the buyer label and never loads distributors, so buyer stays null.
        if ("2".equals(type)) {
            food_sc_edt_9.setText("消费者");
        } else {
            food_sc_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDistributors();
                }
            });
            getDistributors();
        }
        food_sc_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLine();
            }
        });
        food_sc_scs_record_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData();
            }
        });
        // Requested at once, because submission is blocked until this reply sets billNoEntity.
        getBillNo();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }

    /**
     * Adds the chosen goods as a line: the quantity must be above 0 and within the stock left
     * after the lines already added.
     */
    private void addLine() {
        float quan;
        float price;
        // An empty or unreadable quantity, or an unreadable price, sets both to 0, so the line is
        // rejected for having no quantity; an empty price on its own counts as 0.
        try {
            quan = Float.parseFloat(food_sc_edt_5.getText().toString());
            price = food_sc_edt_6.getText().length() == 0 ? 0 : Float.parseFloat(food_sc_edt_6.getText().toString());
        } catch (NumberFormatException e) {
            quan = 0;
            price = 0;
        }
        if (chosen == null) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        } else if (quan <= 0) {
            Toast.makeText(this, "请输入销货数量", Toast.LENGTH_SHORT).show();
        } else if (quan > stock) {
            Toast.makeText(this, "库存量不足，无法销货", Toast.LENGTH_SHORT).show();
        } else {
            // Values are stored as float text: quantity 3 and price 2.5 give quan "3.0", price
            // "2.5" and totalprice "7.5".
            chosen.setQuan(quan + "");
            chosen.setPrice(price + "");
            chosen.setTotalprice(quan * price + "");
            // Today's date becomes the line's regdate; addData sends the first line's regdate for
            // the whole bill.
            chosen.setRegdate(TimeTools.getSystemDateTime("yyyy-MM-dd"));
            lines.add(chosen);
            stock -= quan;
            // Inflated without a parent, the row gets default layout parameters when it is added
            // to the list.
            View view = getLayoutInflater().inflate(R.layout.food_lt_spxh_list_item, null);
            ((TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1)).setText(chosen.getMdsename());
            ((TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2)).setText(chosen.getQuan());
            ((TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3)).setText(chosen.getTotalprice());
            food_sc_layout_yl_list.addView(view);
            // Clearing the selection forces a new pick before the next line, so the object just
            // added to lines is not changed again; the form fields are emptied to match.
            chosen = null;
            food_sc_edt_1.setText("");
            food_sc_edt_3.setText("");
            food_sc_edt_4.setText("");
            food_sc_edt_5.setText("");
            food_sc_edt_6.setText("");
        }
    }

    private void addData() {
        // Checks run in order: at least one line, a buyer unless retail, then a bill number; only
        // the first failure is reported.
        if (lines.size() == 0) {
            Toast.makeText(this, "请添加一个商品", Toast.LENGTH_SHORT).show();
        } else if (!"2".equals(type) && buyer == null) {
            Toast.makeText(this, "请选择分销商", Toast.LENGTH_SHORT).show();
        } else if (billNoEntity == null) {
            Toast.makeText(this, "未获取到账单号", Toast.LENGTH_SHORT).show();
        } else {
            float totalprice = 0;
            // Sums the totals addLine stored as text, e.g. "7.5" and "4.0" give 11.5.
            for (SC_CPXH_SPDetailEntity line : lines) {
                totalprice += Float.parseFloat(line.getTotalprice());
            }
            RequestParams params = new RequestParams(SystemConfig.URL.submitBillno);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("billno", billNoEntity.getBillno());
            params.addBodyParameter("saletype", type);
            params.addBodyParameter("orgdata", new Gson().toJson(lines));
            // Without a buyer the bill names consumers and sends an empty regno and phone.
            params.addBodyParameter("supplyenter", buyer == null ? "消费者" : buyer.getEntname());
            params.addBodyParameter("supplyregno", buyer == null ? "" : buyer.getRegno());
            params.addBodyParameter("supplyphone", buyer == null ? "" : buyer.getPhone());
            params.addBodyParameter("totalprice", totalprice + "");
            params.addBodyParameter("savedate", lines.get(0).getSavedate());
            params.addBodyParameter("regdate", lines.get(0).getRegdate());
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // An accepted bill shows the server message and closes the screen; a refusal
                    // shows the message in a dialog and keeps the lines so the user can retry.
                    if (baseEntity != null && baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(SC_CPXHRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else if (baseEntity != null) {
                        showCustomDialog(baseEntity.getErrMessage());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel, so the progress dialog is always
                    // dismissed.
                    progressDialog.cancel();
                }
            });
        }
    }

    private void getBillNo() {
        RequestParams params = new RequestParams(SystemConfig.URL.getNewBillno);
        params.addBodyParameter("type", SystemUtils.getSharedPreferences(this, "enttypes"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                // If this request fails, billNoEntity stays null and addData reports that no bill
                // number was obtained.
                billNoEntity = JSONHelper.getObject(json, LT_BillNoEntity.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    private void getDistributors() {
        RequestParams params = new RequestParams(SystemConfig.URL.SC_GetDistributors);
        // Only the first page of 100 rows is requested, so the picker lists at most 100
        // distributors.
        params.addBodyParameter("rows", "100");
        params.addBodyParameter("page", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                distributors = JSONHelper.getObject(json, SC_GHSListEntity.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    private void showDistributors() {
        if (distributors == null || distributors.getListObject() == null || distributors.getListObject().size() == 0) {
            showCustomDialog("请先添加分销商");
            return;
        }
        final List<SC_GHSListEntity.ListObjectBean> list = distributors.getListObject();
        // names keeps the list's order, so the tapped index which maps straight back to the same
        // entry in list.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getEntname();
        }
        new AlertDialog.Builder(this).setTitle("请选择分销商").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking only sets buyer; it is read when addData submits.
                buyer = list.get(which);
                food_sc_edt_9.setText(buyer.getEntname());
            }
        }).show();
    }

    /**
     * The stock list answers with [stock id, name, lot, stock left, barcode, unit, packunit, the
     * goods as a one-element JSON list].
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only result[1], result[2], result[3] and result[7] are read.
            String[] result = intent.getStringArrayExtra("result");
            // The goods arrive as a one-element JSON list, and its first element becomes chosen,
            // replacing any earlier pick.
            List<SC_CPXH_SPDetailEntity> goods = new Gson().fromJson(result[7], new TypeToken<List<SC_CPXH_SPDetailEntity>>() {
            }.getType());
            chosen = goods.get(0);
            stock = Float.parseFloat(result[3]);
            // Lines already added for the same barcode and lot reduce the stock; lots are compared
            // as text, so two null lots count as equal.
            for (SC_CPXH_SPDetailEntity line : lines) {
                if (line.getBarcode().equals(chosen.getBarcode()) && String.valueOf(line.getLotnumber()).equals(String.valueOf(chosen.getLotnumber()))) {
                    stock -= Float.parseFloat(line.getQuan());
                }
            }
            food_sc_edt_1.setText(result[1]);
            food_sc_edt_3.setText(result[2]);
            // Shows the reduced figure, e.g. "6.0" when 10 are in stock and 4 are already on added
            // lines.
            food_sc_edt_4.setText(stock + "");
        }
    }
}
