/*
 * Shows the detail screen for one bill. initView injects the views and reads the bill number and a
 * key from the launching Intent. It draws a QR code of a query URL built from both values and a
 * barcode of the bill number, then calls getUnitData. Two xUtils POST requests run in sequence:
 * the SP_UNIT dictionary request starts the bill detail request on success, and that request's
 * JSON is parsed into data. bindView then fills the supplier and purchaser fields and the goods
 * list, and setListViewHeightBasedOnChildren sizes the list so every row shows inside the
 * ScrollView.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.ZXingUtils;
import cn.mellavan.cybiz.app.common.entity.CY_CPXHdetailEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_SellerList_LS_Adapter;
import cn.mellavan.scbiz.app.ui.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_YBZXHDetailActivity extends CustomActivity {

    @ViewInject(R.id.qrcode_iv)
    private ImageView qrcode_iv;
    @ViewInject(R.id.barcode_iv)
    private ImageView barcode_iv;
    @ViewInject(R.id.barcode_tv)
    private TextView barcode_tv;

    @ViewInject(R.id.scroll_view)
    private ScrollView scroll_view;


    /*供货方Start*/
//供货方名称
    @ViewInject(R.id.supply_name)
    private TextView supply_name;

    //供货方联系电话
    @ViewInject(R.id.supply_tel)
    private TextView supply_tel;

    //供货方通讯地址
    @ViewInject(R.id.supply_addr)
    private TextView supply_addr;
//供货方End

    /*进货方*/
//进货日期
    @ViewInject(R.id.purchase_date)
    private TextView purchase_date;

    //进货方名称
    @ViewInject(R.id.purchase_name)
    private TextView purchase_name;

    @ViewInject(R.id.purchase_tel)
    private TextView purchase_tel;

    @ViewInject(R.id.purchase_addr)
    private TextView purchase_addr;
    @ViewInject(R.id.purchase_addr_ll)
    private LinearLayout purchase_addr_ll;

    @ViewInject(R.id.purchase_tel_ll)
    private LinearLayout purchase_tel_ll;
//End of 进货方


//商品列表
    @ViewInject(R.id.seller_list_view)
    private ListView seller_list_view;

//商品列表Adapter
    private CY_SellerList_LS_Adapter adapter;


    /*Data*/
//对象数据
    private CY_CPXHdetailEntity data;
    /**
     * Created in setProgressDialog before first use and shown twice, in initView and in
     * getSPXHDetail; it is cancelled only in the detail request's onFinished.
     */
    private ProgressDialog progressDialog;

    //单据ID
    private String detailid = "";

    /**
     * Overwritten in initView from the "idKey" extra, which gives null when the extra is absent;
     * it is used only as billSecKey in the QR code.
     */
    private String idKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_spxh_detail_layout);
        initView();
    }
    private void initView() {

        // Must run before any field access below, because every @ViewInject field is null until
        // this call assigns it.
        x.view().inject(this);
        setProgressDialog();
        progressDialog.show();

        // detailid feeds the barcode, the QR code and the billno request parameter, so it has to
        // be read before initQRcode, initBarcode and getUnitData.
        detailid = getIntent().getStringExtra("id");
        idKey = getIntent().getStringExtra("idKey");

        scroll_view.setVisibility(View.VISIBLE);
        initQRcode();
        initBarcode(detailid);

        getUnitData();


    }

    private void initBarcode(String billno) {
        // Renders the bill number as a 2400x600 barcode bitmap, and the text view under it repeats
        // the same number.
        Bitmap barbitmap = ZXingUtils.creatBarcode(this, billno, 2400, 600, false);
        barcode_iv.setImageBitmap(barbitmap);
        barcode_tv.setText(billno);

    }

    private void initQRcode() {

            // The payload appends billno=<detailid>&billSecKey=<idKey> to the queryBill path on
            // SystemConfig.HTTP0, so the code changes with each bill and key; it is drawn at
            // 260x260.
            Bitmap bitmap = ZXingUtils.createQRImage(SystemConfig.HTTP0 +"/billyex/pub/bill/queryBill.do?billno=" + detailid+"&billSecKey="+idKey,  260, 260);
            qrcode_iv.setImageBitmap(bitmap);


    }
private void setProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("系统提示");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage("数据加载中....");
    // Cancelable, so the back key dismisses the spinner, but nothing here cancels the requests
    // already sent.
    progressDialog.setCancelable(true);
}

    /**
     * 获取商品单位字典数据，成功后再获取单据详情
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        // The userkey from SharedPreferences is sent again as a parameter of the detail request.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The dictionary response is only logged. Its success is what starts the detail
                // request, so on error only a toast appears and the detail is never requested.
                LogUtil.e("json", json);
                try {
                    getSPXHDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "未查询到数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * 获取商品详情数据
     *
     *
     */
    private void getSPXHDetail(){
        // Shows the spinner again, since the back key may have dismissed it while the dictionary
        // request was running.
        progressDialog.show();
        String url = SystemConfig.URL.BILLNO_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("billno", detailid);


        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
               LogUtil.e("json", json);
                try {
                    // Parse failures and any exception thrown inside bindView are caught and
                    // logged, leaving the views with their layout defaults.
                    data = JSONHelper.getObject(json, CY_CPXHdetailEntity.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(CY_YBZXHDetailActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the spinner closes on either path.
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });

    }

    private void bindView() {
        // When the bill list is empty nothing is bound, and every text view keeps its layout
        // default.
        if(!ListUtils.isEmpty(data.listObject.bill))
        {
            adapter = new CY_SellerList_LS_Adapter(getApplicationContext(),data.listObject.bill);
            seller_list_view.setAdapter(adapter);
            // Must follow setAdapter, because the height helper measures rows through the list's
            // adapter.
            setListViewHeightBasedOnChildren(seller_list_view);
            supply_name.setText(data.listObject.entname);
            supply_tel.setText(data.listObject.entphone);
            supply_addr.setText(data.listObject.entaddr);
            // Keeps only the first ten characters of regdate, cutting off whatever follows them.
            purchase_date.setText(data.listObject.regdate.substring(0,10));
            // An empty phone hides the whole purchase_tel_ll container rather than showing a blank
            // value; the address row below follows the same rule.
            if(!StringUtils.isEmpty(data.listObject.supplyphone)&&data.listObject.supplyphone!=null) {
                purchase_tel.setText(data.listObject.supplyphone);
            }else {
                purchase_tel_ll.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(data.listObject.supplyaddr)&&data.listObject.supplyaddr!=null) {
               purchase_addr.setText(data.listObject.supplyaddr);
            }else{
                purchase_addr_ll.setVisibility(View.GONE);
            }
            purchase_name.setText(data.listObject.supplyenter);

        }
    }

    /**
     * Fixes the ListView's height to the summed measured heights of its rows plus the dividers, so
     * the list shows every row inside the ScrollView instead of scrolling on its own.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Both measure specs are 0, which means UNSPECIFIED, so each row reports its natural
            // size regardless of the list width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. For example, 3 rows of 100px with
        // 2px dividers give 300 + 2*2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
