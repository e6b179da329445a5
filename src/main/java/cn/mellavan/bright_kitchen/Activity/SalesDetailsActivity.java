/*
 * Shows one return request and, depending on the type extra, lets the user accept or refuse it.
 * initView copies the item fields from the Intent into eight text views and shows or hides the two
 * action buttons. Accepting and refusing each send the request id with the user key to their own
 * endpoint. On a true flag the screen shows a toast and closes; otherwise it shows a failure toast
 * and stays open.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

public class SalesDetailsActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.sales_details_tv1)
    TextView salesDetailsTv1;
    @BindView(R.id.sales_details_tv2)
    TextView salesDetailsTv2;
    @BindView(R.id.sales_details_tv3)
    TextView salesDetailsTv3;
    @BindView(R.id.sales_details_tv4)
    TextView salesDetailsTv4;
    @BindView(R.id.sales_details_tv5)
    TextView salesDetailsTv5;
    @BindView(R.id.sales_details_tv6)
    TextView salesDetailsTv6;
    @BindView(R.id.sales_details_tv7)
    TextView salesDetailsTv7;
    @BindView(R.id.sales_details_tv8)
    TextView salesDetailsTv8;
    @BindView(R.id.sales_details_yes_btn)
    MaterialRippleLayout salesDetailsYesBtn;
    @BindView(R.id.sales_details_no_btn)
    MaterialRippleLayout salesDetailsNoBtn;
    /**
     * id is read as an int extra with 0 when absent; quan and refundquan are read as strings, so
     * the caller must put them as strings, because getStringExtra returns null for an extra of
     * another type.
     */
    private int id;
    private String mdsename;
    private String barcode;
    private String lotnumber;
    private String quan;
    private String refundquan;
    private String entname;
    private String regno;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_details);
        // Binding comes first because initToolBar and initView write to the bound views.
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("退货处理");
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        mdsename = intent.getStringExtra("mdsename");
        barcode = intent.getStringExtra("barcode");
        lotnumber = intent.getStringExtra("lotnumber");
        quan = intent.getStringExtra("quan");
        refundquan = intent.getStringExtra("refundquan");
        entname = intent.getStringExtra("entname");
        regno = intent.getStringExtra("regno");
        reason = intent.getStringExtra("reason");
        // A type of "1" hides both action buttons, "2" shows them, and any other value leaves the
        // visibility set in the layout.
        String type = intent.getStringExtra("type");
        if (type.equals("1")) {
            salesDetailsYesBtn.setVisibility(View.GONE);
            salesDetailsNoBtn.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            salesDetailsYesBtn.setVisibility(View.VISIBLE);
            salesDetailsNoBtn.setVisibility(View.VISIBLE);
        }

        // Values are shown as received, and a null extra gives an empty text view.
        salesDetailsTv1.setText(mdsename);
        salesDetailsTv2.setText(barcode);
        // Only the first 10 characters of lotnumber are shown; a shorter or null value is shown
        // as is.
        salesDetailsTv3.setText(lotnumber == null || lotnumber.length() <= 10 ? lotnumber : lotnumber.substring(0, 10));
        salesDetailsTv4.setText(quan);
        salesDetailsTv5.setText(refundquan);
        salesDetailsTv6.setText(entname);
        salesDetailsTv7.setText(regno);
        salesDetailsTv8.setText(reason);
    }

    /**
     * The ids handled here, sales_details_yes and sales_details_no, differ from the
     * sales_details_yes_btn and sales_details_no_btn layouts hidden in initView.
     */
    @OnClick({R.id.sales_details_yes, R.id.sales_details_no, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sales_details_yes:
                initOkHttp_yes();
                break;
            case R.id.sales_details_no:
                initOkHttp_no();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }

    /**
     * Accepts the return. Besides the user key and id, it sends the value stored under "enttypes"
     * as entype, which the refuse request leaves out.
     */
    private void initOkHttp_yes() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("entype", SharedPrefrenceUtils.getString(getApplicationContext(), "enttypes"));
        // The int id becomes a string by concatenation, so an absent extra sends "0".
        params.put("id", "" + id);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(
                SystemConfig.URL.SALES_YESTH, new IBeanCallBack<BaseEntity>() {
                    @Override
                    public void success(String result, BaseEntity baseEntity) {
                        // On a true flag the screen closes after the toast; either way, the
                        // LoadingUtils call made at the start is matched by hideDialog.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(SalesDetailsActivity.this, "退货成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(SalesDetailsActivity.this, "退货失败", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        // A failed request only calls hideDialog and leaves the screen open.
                        LoadingUtils.hideDialog();
                    }
                });
    }

    /**
     * Refuses the return using only the user key and id; the result is handled as in
     * initOkHttp_yes, with its own toasts.
     */
    private void initOkHttp_no() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("id", "" + id);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(
                SystemConfig.URL.SALES_NOTH, new IBeanCallBack<BaseEntity>() {
                    @Override
                    public void success(String result, BaseEntity baseEntity) {
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(SalesDetailsActivity.this, "拒绝本次退货", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(SalesDetailsActivity.this, "拒绝本次退货失败", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }
}
