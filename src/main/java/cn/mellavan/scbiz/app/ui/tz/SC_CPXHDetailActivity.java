/*
 * Shows one sales bill. It reads billno from the launching intent, draws a barcode of billno and a
 * QR image, then posts billno and the stored user key to the detail endpoint. On success it fills
 * the supplier and purchaser fields and the item list. A progress dialog shown in initView is
 * dismissed only after the response parses. The item ListView sits inside a ScrollView, so its
 * height is set to the sum of all its rows.
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.ZXingUtils;
import cn.mellavan.scbiz.app.common.entity.SC_CPXHdetailEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPXH_Detail_Adapter;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 销货清单详情
 */
public class SC_CPXHDetailActivity extends CustomActivity {
    @ViewInject(R.id.barcode_iv)
    private ImageView barcode_iv;
    @ViewInject(R.id.barcode_tv)
    private TextView barcode_tv;
    @ViewInject(R.id.qrcode_iv)
    private ImageView qrcode_iv;
    @ViewInject(R.id.supply_tel)
    private TextView supply_tel;
    @ViewInject(R.id.supply_name)
    private TextView supply_name;
    @ViewInject(R.id.supply_addr)
    private TextView supply_addr;
    @ViewInject(R.id.purchase_date)
    private TextView purchase_date;
    @ViewInject(R.id.purchase_tel)
    private TextView purchase_tel;
    @ViewInject(R.id.purchase_name)
    private TextView purchase_name;
    @ViewInject(R.id.purchase_addr)
    private TextView purchase_addr;
    @ViewInject(R.id.scroll_view)
    private ScrollView scroll_view;
    @ViewInject(R.id.seller_list_view)
    private ListView seller_list_view;
    private ProgressDialog progressDialog;
    /**
     * billno drives both the barcode and the detail request; both fields start as empty strings
     * until read from the intent.
     */
    private String billno = "", id = "";
    private SC_CPXH_Detail_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_spxh_detail_layout);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        // Shown before any request. onSuccess dismisses it after parsing; on error it stays open,
        // but setCancelable(true) lets the user close it with Back.
        progressDialog.show();
        billno = getIntent().getStringExtra("billno");
        id = getIntent().getStringExtra("id");
        initQRcode();//显示二维码
        initBarcode(billno);
        getData();
    }

    /**
     * 初始化条形码
     */
    private void initBarcode(String billno) {
        // Renders billno as a 2400×600 barcode bitmap, with the same text shown below it.
        Bitmap barbitmap = ZXingUtils.creatBarcode(this, billno, 2400, 600, false);
        barcode_iv.setImageBitmap(barbitmap);
        barcode_tv.setText(billno);
    }

    /**
     * 初始化二维码
     */
    private void initQRcode() {
        Bitmap bitmap;
        // The QR content and size depend on SystemConfig.EVN: 0 uses a fixed address at 300×300,
        // any other value builds the address from SystemConfig.HTTP0 at 260×260.
        if (SystemConfig.EVN == 0) {
            bitmap = ZXingUtils.createQRImage("http://www.foodtrace.example/webs/qrcode.html?toonType=128", 300, 300);
        } else {
            bitmap = ZXingUtils.createQRImage(SystemConfig.HTTP0 + "/webs/qrcode.html?toonType=128", 260, 260);
        }
        qrcode_iv.setImageBitmap(bitmap);
    }

    /**
     * 获取详情
     */
    private void getData() {
        String url = SystemConfig.URL.BILLNO_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("billno", billno);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean ifby) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(SC_CPXHDetailActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // Parsing and binding sit inside the try, so an exception is logged and not
                    // thrown. The dialog is dismissed before bindView, so it closes even if
                    // binding fails, but it stays open if parsing throws.
                    SC_CPXHdetailEntity data = JSONHelper.getObject(result, SC_CPXHdetailEntity.class);
                    progressDialog.dismiss();
                    bindView(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindView(SC_CPXHdetailEntity data) {
        // Fills the fields only when the bill list has entries; otherwise every view keeps its
        // layout default. The purchase date shows only the first 10 characters of regdate.
        if (!ListUtils.isEmpty(data.listObject.bill)) {
            adapter = new SC_CPXH_Detail_Adapter(getApplicationContext(), data.listObject.bill);
            seller_list_view.setAdapter(adapter);
            // Must run after setAdapter, because the sizing method reads the list's adapter.
            setListViewHeightBasedOnChildren(seller_list_view);
            supply_name.setText(data.listObject.entname);
            supply_tel.setText(data.listObject.entphone);
            supply_addr.setText(data.listObject.entaddr);
            purchase_date.setText(data.listObject.regdate.substring(0, 10));
            purchase_tel.setText(data.listObject.supplyphone);
            purchase_name.setText(data.listObject.supplyenter);
            purchase_addr.setText(data.listObject.supplyaddr);
        }
    }

    /**
     * 根据所有子项的高度设置ListView的总高度
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Measures each row with measure(0,0), which means unspecified width and height, and adds
        // up the measured heights. The dividers between rows are then added. Example: 3 rows of
        // 100 px with a 2 px divider give 300 + 2×2 = 304 px, so the ScrollView shows every row.
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Spinner dialog titled as a system notice; it can be cancelled by the user.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(SC_CPXHDetailActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
