/*
 * Lets a user start a return for one purchased item. It reads the item's details from the
 * launching Intent, asks the server how many units were already returned, and shows the bought,
 * returned and remaining counts. On submit it checks the typed refund quantity and reason, builds
 * a SalesAddBean and posts it as JSON. The ythcount field carries the fetched count into that
 * request, and the screen closes once the server reports success.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.AlreadySalesBean;
import cn.mellavan.bright_kitchen.bean.SalesAddBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Response;

public class SalesAddActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.sales_add_tv1)
    TextView salesAddTv1;
    @BindView(R.id.sales_add_tv2)
    TextView salesAddTv2;
    @BindView(R.id.sales_add_tv3)
    TextView salesAddTv3;
    @BindView(R.id.sales_add_edt1)
    EditText salesAddEdt1;
    @BindView(R.id.sales_add_edt2)
    EditText salesAddEdt2;
    /**
     * Item details copied from the Intent in initView and used by both requests; id and userid
     * arrive as strings and are turned into longs only when the return is built.
     */
    private String id;
    private String supplyenter;
    private String mdsename;
    private String barcode;
    private String regno;
    private String lotnumber;
    private int quan;
    private String userid;
    private String refundregno;
    /**
     * Count already returned, as last reported by the lookup; stays 0 if that request fails or its
     * flag is false, and is sent unchanged with the new return.
     */
    private int ythcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_add);
        // Binding must come before initToolBar and initView, which write to bound views; initView
        // must also run before initOkHttp, which sends the barcode, lot number, purchase id and
        // user id that initView reads.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initOkHttp();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("商品退货");
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        supplyenter = intent.getStringExtra("supplyenter");
        mdsename = intent.getStringExtra("mdsename");
        barcode = intent.getStringExtra("barcode");
        regno = intent.getStringExtra("regno");
        lotnumber = intent.getStringExtra("lotnumber");
        // quan is read as an int extra with a fixed fallback when it is absent, and salesAddTv1
        // shows it as the total bought.
        quan = intent.getIntExtra("quan", 0x50);
        userid = intent.getStringExtra("userid");
        refundregno = intent.getStringExtra("refundregno");

        salesAddTv1.setText("" + quan);
    }

    /**
     * Fetches the returned-so-far count for this purchase, barcode and lot, then writes it to
     * salesAddTv2 and writes quan minus it to salesAddTv3; for example, quan 10 and ythcount 3
     * show 3 and 7.
     */
    private void initOkHttp() {
        // This LoadingUtils call is paired with hideDialog in both the success and the fail
        // callback.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("refunduserid", userid);
        params.put("barcode", barcode);
        params.put("lotnumber", lotnumber);
        params.put("purchaseid", id);
        // the user key is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("userkey");
        LogUtil.e("params", SystemConfig.URL.ALREADY_SALES + logParams.toString());
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(
                SystemConfig.URL.ALREADY_SALES, new IBeanCallBack<AlreadySalesBean>() {
                    @Override
                    public void success(String result, AlreadySalesBean alreadySalesBean) {
                        // Only a true flag updates the counts; otherwise a toast is shown, and the
                        // views and ythcount keep their current values.
                        if (alreadySalesBean.isTerminalExistFlag()) {
                            ythcount = alreadySalesBean.getListObject().getYthcount();
                            salesAddTv2.setText("" + ythcount);
                            salesAddTv3.setText("" + (quan - ythcount));
                        } else {
                            Toast.makeText(SalesAddActivity.this, "暂无已退货数量", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.sales_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.sales_add_btn:
                initOkHttp_add();
                break;
        }
    }

    /**
     * Validates and sends a new return; each failed check shows a toast and stops, so nothing is
     * posted until quantity and reason are filled and the quantity fits the remaining count.
     */
    private void initOkHttp_add() {
        // Creation time is the device clock at submit, formatted with a zero-padded 24-hour
        // pattern in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        String refundquan = salesAddEdt1.getText().toString();
        String reason = salesAddEdt2.getText().toString();
        // The remaining count is read back from the text of salesAddTv3, so it reflects whatever
        // initOkHttp last wrote there.
        String salesaddtv3 = salesAddTv3.getText().toString();
        if (TextUtils.isEmpty(refundquan)) {
            Toast.makeText(this, "请填写退货数量", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(reason)) {
            Toast.makeText(this, "请填写退货原因", Toast.LENGTH_SHORT).show();
        } else {
            Integer remainingQuan = Integer.valueOf(salesaddtv3);
            Integer refundQuanNum = Integer.valueOf(refundquan);
            // A quantity equal to the remaining count is allowed: with 7 remaining, 7 passes and 8
            // is refused with a toast.
            if (remainingQuan < refundQuanNum) {
                Toast.makeText(this, "本次退货数量不能大于剩余数量", Toast.LENGTH_SHORT).show();
            } else {
                SalesAddBean salesAddBean = new SalesAddBean();
                salesAddBean.setCreatetime(time);
                salesAddBean.setPurchaseid(Long.valueOf(id));
                salesAddBean.setEntname(supplyenter);
                salesAddBean.setMdsename(mdsename);
                salesAddBean.setBarcode(barcode);
                salesAddBean.setRegno(regno);
                salesAddBean.setLotnumber(lotnumber);
                // quan is the total bought, refundquan is the amount of this return, and ythcount
                // is the amount returned before it.
                salesAddBean.setQuan(quan);
                salesAddBean.setRefundquan(Integer.valueOf(refundquan));
                salesAddBean.setReason(reason);
                salesAddBean.setRefunduserid(Long.valueOf(userid));
                salesAddBean.setState("1");
                salesAddBean.setYthcount(ythcount);
                salesAddBean.setRefundregno(refundregno);

                // gson is final so the listener below can reuse it to parse the reply into
                // BaseEntity.
                final Gson gson = new Gson();
                final String json = gson.toJson(salesAddBean);
                // The user key is appended to the URL string rather than put in the JSON body.
                String s = SystemConfig.URL.SALES_ADD + "userkey=" + SystemUtils.getSharedPreferences(this, "userkey");
                LogUtil.e("params", SystemConfig.URL.SALES_ADD + "?" + json);
                OKHttp3Task.postLongJson(s, json, new OKHttp3Task.OnUploadListener() {
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            // The body is read once into a string and then parsed; a read or parse
                            // error is only printed, so no toast appears and the screen stays
                            // open.
                            String responseResult = response.body().string();
                            LogUtil.e("responseResult", "responseResult:" + responseResult);
                            final BaseEntity bean = gson.fromJson(responseResult, BaseEntity.class);
                            // finish and the toasts go through runOnUiThread so they happen on the
                            // UI thread, whatever thread delivers onSuccess.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bean.isTerminalExistFlag()) {
                                        finish();
                                        Toast.makeText(SalesAddActivity.this, "发起退货成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SalesAddActivity.this, "发起退货失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }
        }
    }
}
