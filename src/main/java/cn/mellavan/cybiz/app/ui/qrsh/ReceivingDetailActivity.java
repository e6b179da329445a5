/*
 * Shows one receiving bill and lets the user confirm its receipt. The bill number arrives as the
 * "billno" intent extra. onCreate binds the views, builds the progress dialog and wires the
 * confirm button, then posts a detail request. Its JSON reply is stored in billinfo and copied
 * into the purchaser, supplier and seller views by loadData. The confirm button posts the same
 * bill number with the stored user id, and the screen closes when the reply's flag is set. Both
 * requests send the userkey read from shared preferences.
 */
package cn.mellavan.cybiz.app.ui.qrsh;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_BillInfo;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_BillInfoResult;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_BillListResult;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_PurchaseInfo;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_SellerInfo;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_SupplyInfo;
import cn.mellavan.cybiz.app.ui.adapter.CY_SellerListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 收货单详情，可确认签收
 */
public class ReceivingDetailActivity extends CustomActivity{

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.btn_true)
    private MaterialRippleLayout btnTrue;
    @ViewInject(R.id.purchase_name)
    private TextView purNameTv;
    @ViewInject(R.id.purchase_addr)
    private TextView purAddrTv;
    @ViewInject(R.id.purchase_tel)
    private TextView purTelTv;
    @ViewInject(R.id.purchase_date)
    private TextView purDateTv;

    @ViewInject(R.id.supply_name)
    private TextView supNameTv;
    @ViewInject(R.id.supply_addr)
    private TextView supAddrTv;
    @ViewInject(R.id.supply_tel)
    private TextView supTelTv;

    @ViewInject(R.id.seller_list_view)
    private ListView sellerLv;
    @ViewInject(R.id.bill_no_tv)
    private TextView billNoTv;

    private Context mContext;
    private String mBillno;
    /**
     * Starts empty and is replaced wholesale by the bill's seller list in loadData, so the adapter
     * shows the response's own list object.
     */
    private List<CY_SellerInfo> sellerList = new ArrayList<CY_SellerInfo>();
    private CY_SellerListAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Set only from a successful detail reply with a non-null list object; loadData reads it
     * without a null check, so it must run after this assignment.
     */
    private CY_BillInfo billinfo;
    private CY_PurchaseInfo purchInfo; // 采购商信息
    private CY_SupplyInfo supInfo; // 供应商信息

    /**
     * The order matters: views must be injected before initTitleBar and initView touch them, and
     * the dialog must exist before any confirm click can call show().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_detail);
        x.view().inject(this);
        mContext = this;
        // May be null if the starting intent lacks the extra; it is passed unchanged to both
        // requests and to the bill number view.
        mBillno = getIntent().getStringExtra("billno");

        initTitleBar();
        setProgressDialog();
        initView();
        getBillInfo(mBillno);
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }

    /**
     * Fetches the bill detail asynchronously; the callbacks run on the main thread, so they may
     * touch views directly. A failed request only shows toasts, leaving the fields as laid out.
     */
    private void getBillInfo(String billno) {
        final String url = SystemConfig.URL.CY_BILLNO_DETAIL;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));

        params.addBodyParameter("billno", billno);

        LogUtil.e("param", "billno=" + billno);
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();

                Toast.makeText(mContext, "查询失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // An empty body is ignored silently, and so is malformed JSON, whose parse error
                // is caught below and only printed.
                if (!StringTool.isEmpty(result)) {

                    try {
                        CY_BillInfoResult billResult = JsonUtils.deserialize(result, CY_BillInfoResult.class);

                        // When the flag is false, the server's error message is toasted. When it
                        // is true but the list object is null, nothing is shown at all.
                        if (billResult.isTerminalExistFlag()) {
                            if (billResult.getListObject() != null){
                                billinfo = billResult.getListObject();
                                loadData();
                            }

                        }else {
                            Toast.makeText(getApplicationContext(), billResult.getErrMessage(),Toast.LENGTH_LONG).show();
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }

            }

        });

    }

    /**
     * Each section is filled only when its part of the bill is present, so a missing purchaser or
     * supplier leaves those views at their layout defaults.
     */
    private void loadData(){

        if (billinfo.getPurchaseInfo() != null){
            purchInfo = billinfo.getPurchaseInfo();
            purNameTv.setText(purchInfo.getEntname());
            purAddrTv.setText(purchInfo.getAddr());
            purTelTv.setText(purchInfo.getPhone());
            // Keeps only the first ten characters of the registration date. For example, a
            // 19-character value is cut to its first 10, while a value shorter than 10 leaves the
            // date view unchanged.
            if (!StringTool.isEmpty(billinfo.getRegdate()) && billinfo.getRegdate().length() >= 10){
                purDateTv.setText(billinfo.getRegdate().substring(0,10));
            }
        }

        if (billinfo.getSupdealInfo() != null){
            supInfo = billinfo.getSupdealInfo();
            supNameTv.setText(supInfo.getEntname());
            supAddrTv.setText(supInfo.getAddr());
            supTelTv.setText(supInfo.getPhone());
        }

        // 卖方列表
        if ((billinfo.getSallerInfo() != null) && (billinfo.getSallerInfo().size() > 0)){
            sellerList = billinfo.getSallerInfo();
            adapter = new CY_SellerListAdapter(getApplicationContext(), sellerList);
            sellerLv.setAdapter(adapter);
            // Sizing is called after setAdapter because the helper reads the adapter back from the
            // list view.
            setListViewHeightBasedOnChildren(sellerLv);
        }

        // Shows the number this screen was opened with, not a value taken from the reply.
        billNoTv.setText(mBillno);
    }

    /**
     * 确认签收
     */
    private void confirmReceiving(String billno, String userid){
        // The dialog is shown before posting and cancelled in onFinished, which xUtils calls after
        // success, error or cancellation. The non-cancelable dialog therefore blocks repeat taps
        // until the request ends.
        final String url = SystemConfig.URL.CY_BILLNO_CONFIRM;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userid", userid);

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));

        params.addBodyParameter("billno", billno);

        progressDialog.show();
        LogUtil.e("param", "userid=" + userid + ", billno=" + billno);
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                if (!StringTool.isEmpty(result)) {

                    try {
                        CY_BillListResult billResult = JsonUtils.deserialize(result, CY_BillListResult.class);

                        // On success the activity finishes, but the toast below still runs, so the
                        // server message is shown in both outcomes.
                        if (billResult.isTerminalExistFlag()) {
                            finish();
                        }

                        Toast.makeText(getApplicationContext(), billResult.getErrMessage(),Toast.LENGTH_LONG).show();

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }

            }

        });
    }

    /**
     * Gives the ListView a fixed height equal to all its rows plus dividers, so it can sit inside
     * a scrolling parent without its own scrolling. For example, 3 rows of 100 px with 2 px
     * dividers give 300 + 2 × 2 = 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        // Without an adapter there is nothing to measure, so the height is left as it was.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A fresh row view is inflated for each position, because null is passed as the
            // recycled view.
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with zero specs means UNSPECIFIED in both directions, so each row reports
            // its natural height rather than a height fitted to the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Dividers sit only between rows, hence count minus one.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private void initView() {
        // Stops the list from taking focus, so an enclosing scroll view is not jumped to it when
        // the rows are laid out.
        sellerLv.setFocusable(false);

        // 确认
        btnTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read from shared preferences at click time, so it reflects
                // whatever is stored then.
                confirmReceiving(mBillno, SystemUtils.getSharedPreferences(mContext, "userid"));
            }
        });
    }

    /**
     * Sets the title bar text to the receiving-detail string resource.
     */
    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(
                R.string.str_receiving_detail));
    }
}
