/*
 * Shows one quick-stock-in bill for review and lets the user check or submit it. onCreate reads
 * the bill number from the launching Intent, then requests the bill detail. The success callback
 * parses a nested JSON string into purchaseAuditesBean, fills eight header TextViews and builds a
 * list of line items. Each item opens a detail screen. Two buttons reuse the stored bill number
 * and purchaseAuditesBean: one runs a bill check and shows the result, the other posts the bill
 * and its items as JSON and closes the screen when the server accepts it.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.bright_kitchen.bean.PurchaseAuditBean;
import cn.mellavan.bright_kitchen.bean.PurchaseAuditesBean;
import cn.mellavan.bright_kitchen.bean.PurchaseSubmitBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/*快速进货确认审核*/
public class PurchaseAuditActivity extends AppCompatActivity {

    /**
     * Bound by PurchaseAuditActivity_ViewBinding, which also routes this view's clicks to onClick.
     */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
     @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.purchase_audit_tv1)
    TextView purchaseAuditTv1;
    @BindView(R.id.purchase_audit_tv2)
    TextView purchaseAuditTv2;
    @BindView(R.id.purchase_audit_tv3)
    TextView purchaseAuditTv3;
    @BindView(R.id.purchase_audit_tv4)
    TextView purchaseAuditTv4;
    @BindView(R.id.purchase_audit_tv5)
    TextView purchaseAuditTv5;
    @BindView(R.id.purchase_audit_tv6)
    TextView purchaseAuditTv6;
    @BindView(R.id.purchase_audit_tv7)
    TextView purchaseAuditTv7;
    @BindView(R.id.purchase_audit_tv8)
    TextView purchaseAuditTv8;
    @BindView(R.id.record_list)
    RecyclerView record_list;

    //进货单详情 本地数据
    private PurchaseAuditesBean purchaseAuditesBean;
    /**
     * Bill number taken from the "billno" Intent extra and sent as a parameter by the detail
     * request and the check request.
     */
    private String billno;
    /**
     * Built only when the detail response has at least one account entry, so it stays null
     * otherwise.
     */
    private BaseCommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_audit);
        ButterKnife.bind(this);
        // Must run before initOkHttp, because initToolBar is where billno is read from the Intent.
        initToolBar();
        initOkHttp();
    }

    //初始化标题
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("快速进货确认审核");
        //获取数据
        Intent intent = getIntent();
        // getStringExtra returns null if the caller sent no "billno" extra, and that null is then
        // put into both request maps.
        billno = intent.getStringExtra("billno");

        record_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置列表样式
        record_list.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling.
        record_list.setNestedScrollingEnabled(false);

    }

    //进货单详情
    private void initOkHttp() {
        // Opens the loading dialog, which both callbacks below close with hideDialog.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("billno", billno);//单据号

        LogUtil.e("url", SystemConfig.URL.PURCHASE_DETAILS);
        LogUtil.e("param", "billno=" + billno);

        // Gets the main Looper; success() below sets views and shows Toasts directly.
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.PURCHASE_DETAILS, new IBeanCallBack<PurchaseAuditBean>() {
                    @Override
                    public void success(String json, PurchaseAuditBean bean) {
                        LoadingUtils.hideDialog();
                        Log.d("json", json);
                        if (bean.isTerminalExistFlag()) {
                            // The payload is a JSON string inside the response, so it is parsed a
                            // second time into PurchaseAuditesBean.
                            String data = bean.getData();
                            if (data != null) {
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                purchaseAuditesBean = gson.fromJson(data, PurchaseAuditesBean.class);
                                // Fills the header before the list is built; this is also the only
                                // place purchaseAuditesBean is set, and submit depends on it.
                                assignment();

                                if (purchaseAuditesBean.getAccounts() != null && purchaseAuditesBean.getAccounts().size() > 0) {
                                    adapter = new BaseCommonAdapter<PurchaseAuditesBean.AccountsBean>(purchaseAuditesBean.getAccounts(), R.layout.item_jh_records) {
                                        @Override
                                        public void setViews(MyViewHolder holder, int position) {
                                            // Reads the item from the field at bind time, so it
                                            // indexes the same list that was given to the adapter.
                                            final PurchaseAuditesBean.AccountsBean bean = purchaseAuditesBean.getAccounts().get(position);

                                            holder.setText(R.id.record_item_name, "商品名称：" + bean.getMdsename());
                                            holder.setText(R.id.record_item_code, "条形码：" + bean.getBarcode());
                                            holder.setText(R.id.record_item_gg, "规格：" + bean.getTypespf());
                                            holder.setText(R.id.record_item_count, "数量：" + bean.getQuan());

                                            //点击查看详情
                                            holder.setItemClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(PurchaseAuditActivity.this, JHRecordDetailsActivity.class);
                                                    // This putExtra overload only compiles if
                                                    // AccountsBean is Serializable or Parcelable.
                                                    intent.putExtra("bean", bean);
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    };
                                    record_list.setAdapter(adapter);
                                }
                            } else {
                                // Reached when the flag is set but the data field is null; the
                                // branch below handles a cleared flag with the same message.
                                Toast.makeText(PurchaseAuditActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PurchaseAuditActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    private void assignment() {
        // Keeps the first ten characters of each time string; a string shorter than ten characters
        // makes substring throw StringIndexOutOfBoundsException.
        purchaseAuditTv1.setText(purchaseAuditesBean.getBill().getCreatetime().substring(0, 10));
        purchaseAuditTv2.setText(purchaseAuditesBean.getBill().getBillno());
        purchaseAuditTv3.setText(purchaseAuditesBean.getBill().getSupplyregno());
        purchaseAuditTv4.setText(purchaseAuditesBean.getBill().getSupplyenter());
        purchaseAuditTv5.setText(purchaseAuditesBean.getBill().getEntname());
        // Appending "" turns the value into a String, so setText shows the text; if the getter
        // returns an int, setText(int) would treat it as a resource id.
        purchaseAuditTv6.setText(purchaseAuditesBean.getBill().getAccountnum() + "");
        purchaseAuditTv7.setText(purchaseAuditesBean.getBill().getTotalprice() + "");
        purchaseAuditTv8.setText(purchaseAuditesBean.getBill().getRegdate().substring(0, 10));
    }

    //账单正常性检测
    private void initOkHttp_detection() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("billno", billno);

        // Only logged; the request itself sends billno and userkey in the params map.
        LogUtil.e("params", SystemConfig.URL.PURCHASE_BILL_DETECTION + "?billno=" + billno);

        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.PURCHASE_BILL_DETECTION, new IBeanCallBack<BaseEntity>() {
                    @Override
                    public void success(String json, BaseEntity bean) {
                        LoadingUtils.hideDialog();
                        // Only the flag is read: set shows "bill normal", cleared shows "bill not
                        // found", and fail() only closes the dialog.
                        if (bean.isTerminalExistFlag()) {
                            Toast.makeText(PurchaseAuditActivity.this, "账单正常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PurchaseAuditActivity.this, "账单查询不到", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    //账单进货处理方法
    private void initOkHttp_submit() {
        // The bean is serialized and posted even when one of the checks below fails; in that case
        // its fields are simply unset.
        PurchaseSubmitBean bean = new PurchaseSubmitBean();
        if (purchaseAuditesBean != null) {
            if (purchaseAuditesBean.getAccounts() != null && purchaseAuditesBean.getAccounts().size() > 0) {
                if (purchaseAuditesBean.getBill() != null) {
                    PurchaseSubmitBean.MeBillData meBill = new PurchaseSubmitBean.MeBillData();
                    meBill.setBillno(purchaseAuditesBean.getBill().getBillno());
                    meBill.setId(purchaseAuditesBean.getBill().getId());

                    // ceBill has the same bill number and id as meBill.
                    PurchaseSubmitBean.MeBillData ceBill = new PurchaseSubmitBean.MeBillData();
                    ceBill.setBillno(purchaseAuditesBean.getBill().getBillno());
                    ceBill.setId(purchaseAuditesBean.getBill().getId());

                    bean.setMeBill(meBill);
                    bean.setCeBill(ceBill);

                    bean.setList(purchaseAuditesBean.getAccounts());
                }
            }
        }

        Gson gson = new Gson();
        String json = gson.toJson(bean);

        // userkey is added to the URL query, while the JSON body carries the bill data.
        String url = SystemConfig.URL.PURCHASE_HANDLING_METHOD +
                "userkey=" + SystemUtils.getSharedPreferences(PurchaseAuditActivity.this, "userkey");
        LogUtil.e("params", SystemConfig.URL.PURCHASE_HANDLING_METHOD + "?" + json);
        OKHttp3Task.postLongJson(url, json, new OKHttp3Task.OnUploadListener() {
            @Override
            public void onSuccess(final Response response) {
                try {
                    // Reads the whole body as one string; this can throw IOException and is caught
                    // below.
                    String responseResult = response.body().string();
                    LogUtil.e("responseResult", "responseResult:" + responseResult);
                    // Gson.fromJson throws JsonSyntaxException on malformed text; it is caught
                    // below together with IOException.
                    final BaseEntity baseEntity = gson.fromJson(responseResult, BaseEntity.class);
                    // Toasts and finish() run through runOnUiThread, so they happen on the main
                    // thread whatever thread onSuccess runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseEntity.isTerminalExistFlag()) {
                                //账单提交成功,返回
                                PurchaseAuditActivity.this.finish();
                                Toast.makeText(PurchaseAuditActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(PurchaseAuditActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
                // The same message is shown for any failure; the exception is not logged.
                Toast.makeText(PurchaseAuditActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Handles the three clicks wired in the binding class and dispatches on the view id.
     */
    @OnClick({R.id.purchase_audit_btn1, R.id.purchase_audit_btn2, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.purchase_audit_btn1:
                //账单正常性检测
                initOkHttp_detection();
                break;
            case R.id.purchase_audit_btn2:
                //账单进货处理方法
                initOkHttp_submit();

                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
