/*
 * Shows one bill, whose number comes from the "id" intent extra, in a landscape detail screen. On
 * creation it draws a QR code for a public bill-query URL that carries the bill number and the
 * "billpwd" key, and a barcode of the bill number. It then posts the number and stored user key to
 * the bill-detail endpoint and binds the parsed reply into supplier and purchaser fields and a
 * goods list. Printer results reach it as EventBus events while it is between onResume and onStop;
 * these drive a printing progress dialog and toasts.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import cn.mellavan.ltbiz.app.common.entity.LT_CPXHdetailEntity;
import cn.mellavan.ltbiz.app.common.javascript.JavaScriptSPXHDetailManage;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SellerList_LS_Adapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrintContent;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.ui.PrintSettingActivity;
import com.dorvinix.printtest.ui.entity.XHdetailResult;
import com.dorvinix.printtest.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutionException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Holds two progress dialogs: progressDialog covers the detail request, and m_pDialog covers
 * printing.
 */
public class LT_SPXHDetailActivity extends CustomActivity{
    private ProgressDialog progressDialog;
    @ViewInject(R.id.supply_name)
    private TextView supply_name;//供货名称
    @ViewInject(R.id.supply_tel)
    private TextView supply_tel;//供货电话
    @ViewInject(R.id.supply_addr)
    private TextView supply_addr;//供货地址
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.seller_list_view)
    private ListView seller_list_view;

    @ViewInject(R.id.purchase_name)
    private TextView purchase_name;//采购名称
    @ViewInject(R.id.purchase_date)
    private TextView purchase_date;//采购时间
    @ViewInject(R.id.purchase_tel)
    private TextView purchase_tel;//采购telephone
    @ViewInject(R.id.purchase_tel_ll)
    private LinearLayout purchase_tel_ll;
    @ViewInject(R.id.purchase_addr)
    private TextView purchase_addr;//采购address
    @ViewInject(R.id.purchase_addr_ll)
    private LinearLayout purchase_addr_ll;
    @ViewInject(R.id.qrcode_iv)
    private ImageView qrcode_iv;
    @ViewInject(R.id.barcode_iv)
    private ImageView barcode_iv;
    @ViewInject(R.id.barcode_tv)
    private TextView barcode_tv;
    @ViewInject(R.id.scroll_view)
    private ScrollView scroll_view;
    private LT_SellerList_LS_Adapter adapter;
    private JavaScriptSPXHDetailManage js;
    /**
     * Replaced in initView by the "id" extra; used as the bill number for the QR code, the barcode
     * and every detail request.
     */
    private String id="";
    private String billpwd;
    private static ProgressDialog m_pDialog;
    private Context mContext;

    /**
     * Taken from PrinterManager.getInstance() in initPrinter; print and the success event branch
     * depend on it being set there.
     */
    private PrinterManager printerManager = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_spxh_detail_layout_landscape);
        mContext=this;
        // initView starts the detail request, and initPrinter builds m_pDialog and fetches the
        // printer manager.
        initView();
        initPrinter();
    }

    private void initPrinter() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);// 设置进度条是否为不明确
        // Cannot be dismissed with Back, so only the printer event handler closes this dialog.
        m_pDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
        printerManager = PrinterManager.getInstance();
    }

    private void initView() {
        // Injection fills the @ViewInject fields and must run first, because every later step here
        // writes to those views.
        x.view().inject(this);
        setProgressDialog();
        // The dialog stays up until a successful reply dismisses it; it is cancelable, so on a
        // failed request the user can close it with Back.
        progressDialog.show();
        // Both extras are read before the QR code, barcode and request use them.
        id=getIntent().getStringExtra("id");
        billpwd=getIntent().getStringExtra("billpwd");
        food_sc_btn_add.setOnClickListener(addClickListener);
        // The codes are drawn from the intent extras alone, so they appear before the network
        // reply arrives.
        initQRcode(id,billpwd);
        initBarcode(id);
        getDetail();
    }

    private void initBarcode(String billno) {
        Bitmap barbitmap = null;
        // Renders the bill number as a 2400 by 600 pixel barcode bitmap, and the number is also
        // shown as text under it.
        barbitmap = ZXingUtils.creatBarcode(this, billno, 2400, 600, false);
        barcode_iv.setImageBitmap(barbitmap);
        barcode_tv.setText(billno);
    }

    private void initQRcode(String billno,String billpwd) {
        // The QR code encodes SystemConfig.HTTP0 plus the query path, with billno and billSecKey
        // appended as query parameters, and is drawn at 260 by 260 pixels.
        Bitmap bitmap=ZXingUtils.createQRImage(SystemConfig.HTTP0 + "/pub/bill/queryBill.do?billno=" + billno+"&billSecKey=" + billpwd,260,260);
        qrcode_iv.setImageBitmap(bitmap);
    }


    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attached to the add button in initView; a tap re-sends the same detail request for the
     * current bill.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getDetail();
        }

    };

    public void getDetail() {
        String url = SystemConfig.URL.BILLNO_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("billno", id);
        // The request body has two fields: the bill number and the "userkey" value read from
        // shared preferences.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext,"userkey"));
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json",json);
                // Parses the JSON reply into the entity, hides the loading dialog, and then hands
                // the entity to bindView.
                LT_CPXHdetailEntity data= JSONHelper.getObject(json, LT_CPXHdetailEntity.class);
                progressDialog.dismiss();
                bindView(data);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only a toast is shown, and no view is changed.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();

                ex.printStackTrace();

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void bindView(LT_CPXHdetailEntity data) {
        // Fields are bound only when the bill list has entries; an empty list leaves every view in
        // its layout state.
        if(!ListUtils.isEmpty(data.listObject.bill)){
            adapter=new LT_SellerList_LS_Adapter(getApplicationContext(),data.listObject.bill);
            seller_list_view.setAdapter(adapter);
            // Called after setAdapter because the height helper measures the rows through the
            // adapter; the non-empty check above keeps its item count at one or more.
            setListViewHeightBasedOnChildren(seller_list_view);

            supply_name.setText(data.listObject.entname);
            supply_tel.setText(data.listObject.entphone);
            supply_addr.setText(data.listObject.entaddr);
            // Keeps the first ten characters of regdate; for example a nineteen-character
            // timestamp is cut to its first ten. A shorter string makes substring throw.
            purchase_date.setText(data.listObject.regdate.substring(0,10));
            // An empty phone or address hides its whole row instead of leaving a labelled blank.
            if(!StringUtils.isEmpty(data.listObject.supplyphone)&&data.listObject.supplyphone!=null){
                purchase_tel.setText(data.listObject.supplyphone);
            }else{
                purchase_tel_ll.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(data.listObject.supplyaddr)&&data.listObject.supplyaddr!=null){
                purchase_addr.setText(data.listObject.supplyaddr);
            }else{
                purchase_addr_ll.setVisibility(View.GONE);
            }
            purchase_name.setText(data.listObject.supplyenter);

        }

    }
    /**
     * Fixes the list height to the sum of its rows so every row is laid out at once.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的适配器
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // listAdapter.getView用来获取每一个列表项的视图
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽高
            listItem.measure(0, 0);
            // 计算所有子项的高度和
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置listView的高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }


    /**
     * Sends one bill's print data, and the outcome comes back later as printer events.
     */
    private void print(XHdetailResult.SizeBean bean){
        // When no printer connects, the print settings screen opens with request code 1 and
        // nothing is sent.
        if (!printerManager.connect()) {
            Intent intent = new Intent(mContext, PrintSettingActivity.class);
            startActivityForResult(intent, 1);

        } else {
            {

                try {
                    // The bean is turned into a JSON string, and getJSONPrintData builds the
                    // printer bytes from both the bean and that string.
                    String  jsonstring =   PrintContent.jsonToPrintData(bean);
                    byte[] data=PrintContent.getJSONPrintData(bean,jsonstring);
                    String content = new String(data,"utf-8");
                    printerManager.sendData(data,mContext);

                } catch (ExecutionException e) {
                    // Each of these three failures is only logged, so the caller is not told that
                    // the print did not happen.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }



    /**
     * Saves the given bytes to a new .txt file in the fp/pic folder on external storage.
     */
    public void writeBytesToFile(byte[] bs) throws IOException {
        String PIC_SAVEPATH_PATH =  Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/fp/pic/";
        // The current millisecond time is the file name, so repeated calls write to separate
        // files.
        File f = new File(PIC_SAVEPATH_PATH,System.currentTimeMillis()+".txt");
        OutputStream out = new FileOutputStream(f);
        InputStream is = new ByteArrayInputStream(bs);
        byte[] buff =new byte[1024];
        int len  =0;
        // Copies up to 1024 bytes per pass and writes only the count that was read, until read
        // returns -1 at the end of the array.
        while((len=is.read(buff))!=-1){
            out.write(buff, 0, len);
        }
        is.close();
        out.close();
    }

    /**
     * The request code shared by the storage-permission request and its result callback.
     */
    private int PERMISSION_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * 打印机事件处理
     *
     * @param event 打印机事件
     */
    public void onEventMainThread(Event event) {
        // Event codes from the printer library. Code 325 opens the printing dialog. Codes 290
        // through 324 close it and show a message. The remaining codes only show a toast.
        switch (event.msg) {
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.connect_faile);
                break;
            case 294:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.no_choose);
                break;
            case 295:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getResources().getString(R.string.send_success));
                // After a successful send the printer connection is closed, so the next print
                // connects again.
                printerManager.close();
                break;
            case 296:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.data_empty));
                break;
            case 325:
                m_pDialog.show();
                break;
            case 326:
                ToastUtil.show(mContext, R.string.printing);
                break;
            case 336:
                ToastUtil.show(mContext, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(mContext, getString(R.string.task_cancel_failed));
                break;
            case 354:
                ToastUtil.show(mContext, "没有打印机USB权限，请重新配置USB");
                break;
            case 357:
                ToastUtil.show(mContext, "找不到USB打印机，请重新配置 USB");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onStop; a resume after a pause without a stop
        // finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here stops events from reaching an activity that is no longer visible.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true when storage writes are already allowed. Below Android 6.0 no runtime grant
     * exists, so it returns true without asking.
     */
    private boolean requsetStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//判断系统是否大于6.0,若系统小于6.0 ，会自动判定为有权限，什么操作也不用做
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//判断是否有存储权限
                // Asks for the permission without waiting; the answer arrives in
                // onRequestPermissionsResult under the same request code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);

                //此处返回false，只是代表目前没有存储权限，需要运行时授权
                return false;

            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE) {
            // An empty result array means the request was interrupted, so a length check must come
            // before reading grantResults[0].
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent chooseIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooseIntent.setType("*/*");
                chooseIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // Once storage is granted, a system chooser opens for any openable file type, with
                // request code 0.
                startActivityForResult(Intent.createChooser(chooseIntent, "用于选择prn文件"), 0);
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only mailto, geo and tel links are passed to the system through ACTION_VIEW.
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            // Returning true for every URL stops the WebView from loading any link itself,
            // including the ones handed on above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the loading dialog once a page in the WebView has finished loading.
            progressDialog.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    };


    /**
     * WebChromeClient主要辅助WebView处理Javascript的对话框
     * 网站图标,网站Title,加载进度等
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // 构建一个Builder来显示网页中的对话框
            AlertDialog.Builder alert = new AlertDialog.Builder(LT_SPXHDetailActivity.this).setTitle("系统提示")
                    .setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the JsResult is what lets the page script continue past
                            // its alert.
                            result.confirm();
                        }
                    });
            // The dialog cannot be cancelled, so the OK button is the only way to confirm the
            // result.
            alert.setCancelable(false);
            alert.create();
            alert.show();
            // Returning true tells the WebView that this method shows the alert itself.
            return true;
        }
    };


}
