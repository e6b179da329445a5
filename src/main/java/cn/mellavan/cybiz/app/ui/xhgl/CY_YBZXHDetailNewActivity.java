/*
 * Shows one bill's detail in the same layout as CY_YBZXHDetailActivity, but takes the supplier
 * phone and address from Intent extras instead of the response. initView reads the id, entaddr and
 * entphone extras and hides both purchaser rows. It draws a bill-independent QR code chosen by
 * SystemConfig.EVN and a barcode of the bill number, then calls getUnitData. When the dictionary
 * POST succeeds, a GET fetches the detail into ybzxhUpdateEntity. Only when isTerminalExistFlag is
 * true does bindView fill the fields from the first entry of getSize() and size the list to all
 * its rows.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.ZXingUtils;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHDetailEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_SellerList_YN_Adapter;
import cn.mellavan.scbiz.app.ui.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_YBZXHDetailNewActivity extends AppCompatActivity {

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
    private CY_SellerList_YN_Adapter adapter;


    /*Data*/
//对象数据
    private CY_YBZXHDetailEntity ybzxhUpdateEntity;
    /**
     * Shown in initView and again in getSPXHDetail, and cancelled only in the detail request's
     * onFinished.
     */
    private ProgressDialog progressDialog;

    //单据ID
    private String detailid = "";

    @ViewInject(R.id.ccwb_common_title_bar_layout_left)
    private LinearLayout ccwb_common_title_bar_layout_left;

    @ViewInject(R.id.org_tv)
    private TextView org_tv;

    /**
     * Read from the "entaddr" extra and shown as the supplier address after Encoder.decode with
     * SystemConfig.String_key.
     */
    private String entaddr;

    /**
     * Read from the "entphone" extra and decoded the same way before it is shown as the supplier
     * phone.
     */
    private String entphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_spxh_detail_layout);
        initView();
    }
    private void initView() {

        // Must precede every field access, because the @ViewInject fields are null until this call
        // assigns them.
        x.view().inject(this);
        setProgressDialog();
        progressDialog.show();
        Intent intent = getIntent();
        // detailid drives the barcode, the billno request parameter and the list of the bill
        // shown, so it has to be read before initBarcode and getUnitData.
        detailid = intent.getStringExtra("id");
        entaddr = intent.getStringExtra("entaddr");
        entphone = intent.getStringExtra("entphone");

        scroll_view.setVisibility(View.VISIBLE);
        // Both purchaser rows start hidden and bindView never shows them again, so this screen
        // never displays a purchaser phone or address.
        purchase_tel_ll.setVisibility(View.GONE);
        purchase_addr_ll.setVisibility(View.GONE);
        initQRcode();
        initBarcode(detailid);

        getUnitData();

        // org_tv is made visible only when SystemConfig.EVN equals 6; for any other value it keeps
        // its layout visibility.
        if(SystemConfig.EVN==6){
          org_tv.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Public, with a single View parameter, so it can serve as a layout onClick handler; it just
     * finishes the activity.
     */
    public void onClickBack(View view){
        finish();
    }
    private void initBarcode(String billno) {
        Bitmap barbitmap = ZXingUtils.creatBarcode(this, billno, 2400, 600, false);
        barcode_iv.setImageBitmap(barbitmap);
        barcode_tv.setText(billno);

    }

    private void initQRcode() {
        // The QR content does not depend on the bill. EVN 0 uses a fixed absolute address at
        // 300x300, and any other value builds the same page path on SystemConfig.HTTP0 at 260x260.
        if (SystemConfig.EVN == 0) {
            Bitmap bitmap = ZXingUtils.createQRImage("http://www.qrcode-portal.example/webs/qrcode.html?toonType=128", 300, 300);
            qrcode_iv.setImageBitmap(bitmap);
        } else {
            Bitmap bitmap = ZXingUtils.createQRImage(SystemConfig.HTTP0 + "/webs/qrcode.html?toonType=128",  260, 260);
            qrcode_iv.setImageBitmap(bitmap);
        }

    }
private void setProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("系统提示");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage("数据加载中....");
    progressDialog.setCancelable(true);
}

    /**
     * 获取商品单位字典数据，成功后再获取单据详情
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    // The dictionary response is only logged, and its success alone starts the
                    // detail request; on error only a toast appears.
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
        // Shows the spinner again, since the back key may have dismissed it during the dictionary
        // request.
        progressDialog.show();
        String url = SystemConfig.URL.CY_YBZXH_DETAIL;
        RequestParams params = new RequestParams(url);
        // Unlike CY_YBZXHDetailActivity, this request also sends userid, and it goes out as a GET
        // rather than a POST.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("billno", detailid);


        LogUtil.e("url", url);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
               LogUtil.e("json", json);
                try {
                    ybzxhUpdateEntity = JSONHelper.getObject(json, CY_YBZXHDetailEntity.class);
                    // A false flag leaves the screen unbound with no message, though the spinner
                    // still closes in onFinished.
                    if(ybzxhUpdateEntity.isTerminalExistFlag()) {
                        bindView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(CY_YBZXHDetailNewActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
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
        // The list returned by getSize() feeds the adapter; when it is empty, nothing is bound and
        // the text views keep their defaults.
        if(!ListUtils.isEmpty(ybzxhUpdateEntity.getSize()))
        {
            adapter = new CY_SellerList_YN_Adapter(getApplicationContext(),ybzxhUpdateEntity.getSize());
            seller_list_view.setAdapter(adapter);
            // Must follow setAdapter, because the height helper measures rows through the list's
            // adapter.
            setListViewHeightBasedOnChildren(seller_list_view);
            // The supplier name comes from the first list entry, while phone and address come from
            // the launching Intent; all three pass through Encoder.decode with
            // SystemConfig.String_key.
            supply_name.setText(Encoder.decode(SystemConfig.String_key,ybzxhUpdateEntity.getSize().get(0).getEntername()));
            supply_tel.setText(Encoder.decode(SystemConfig.String_key,entphone));
            supply_addr.setText(Encoder.decode(SystemConfig.String_key,entaddr));
            // The purchase date and purchaser name also come from entry 0, with regdate cut to its
            // first ten characters.
            purchase_date.setText(ybzxhUpdateEntity.getSize().get(0).getRegdate().substring(0,10));
            purchase_name.setText(ybzxhUpdateEntity.getSize().get(0).getSupplyenter());

        }
    }

    /**
     * Fixes the list height to the total of its rows' measured heights plus the dividers between
     * them, so every row shows inside the ScrollView.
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
            // Zero specs mean UNSPECIFIED, so each row reports its natural height whatever the
            // list width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 2 rows of 80px with 1px dividers give 160 + 1*1 = 161; one row gets no
        // divider.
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
