/*
 * Hosts a bundled HTML form in a WebView and connects it to native features in both directions.
 * Page scripts reach the app through the object registered as "Android". Two broadcast receivers,
 * registered in onCreate, push values back into the page by loading javascript: URLs: a scanned
 * code goes into a search field, and a date picked in a native dialog goes into whichever element
 * id the broadcast named. Images returned by a picker activity are downscaled, saved, shown in the
 * page and uploaded as multipart, and the path the server returns is kept in buspicpath. Both
 * receivers are unregistered in onDestroy.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.javascript.JavaScriptSPXHManage;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LT_SPXHWebActivity extends CustomActivity {

    @ViewInject(R.id.food_sc_web_webview)
    private WebView food_sc_web_webview;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    private Intent intent;
    private JavaScriptSPXHManage js;
    private String time_jyzz = "";
    private String time_scxk = "";
    private int choseTag = 0;
    private int imgTag = 1;
    private LT_SCSRecordEntity scsRecordEntity;
    private C_SPUnitEntity spUnitEntity;
    private DatePickerDialog datePickerDialog;

    private CodeReceiver codeReceiver;
    private WebViewReceiver webViewReceiver;

    private ProgressDialog progressDialog;

    private String imgYYZZ = "";
    private String imgJYXKZ = "";

    private String buspicpath = "";
    private String licpicpath = "";
    private String id = "";
    /**
     * Element id received with the last openDatePicker broadcast; dateSelectClickListener writes
     * the chosen date into that element.
     */
    private String html_id = "";

    private AlertDialog.Builder spUnitDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_spxh_web_layout);
        codeIF();
        webViewIF();
        initView();
    }


    /**
     * @description 初始化
     */
    private void initView(){
        // The @ViewInject fields stay null until this injection runs, so the title and WebView
        // calls below depend on it coming first.
        x.view().inject(this);
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("生产商备案");
        initDatePicker();
        js = new JavaScriptSPXHManage(this,this,food_sc_web_webview);
        // Registering under "Android" makes the bridge visible to page scripts as the global
        // Android object once JavaScript is enabled on the next line.
        food_sc_web_webview.addJavascriptInterface(js, "Android");
        food_sc_web_webview.getSettings().setJavaScriptEnabled(true);
        food_sc_web_webview.getSettings().setDefaultTextEncodingName("UTF-8");
        food_sc_web_webview.setWebViewClient(webViewClient);
        food_sc_web_webview.setWebChromeClient(webChromeClient);
        food_sc_web_webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        food_sc_web_webview.setHorizontalScrollBarEnabled(false);
        food_sc_web_webview.setVerticalScrollBarEnabled(false);
        food_sc_web_webview.getSettings().setUseWideViewPort(false);
        food_sc_web_webview.getSettings().setLoadWithOverviewMode(false);
        food_sc_web_webview.getSettings().setSupportZoom(true); //支持缩放
        food_sc_web_webview.getSettings().setBuiltInZoomControls(false); //禁用内置缩放装置
        food_sc_web_webview.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        // Returning true consumes the long press, so the WebView's own long-press handling such as
        // text selection never starts.
        food_sc_web_webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Every later javascript: call targets element ids of this asset page, such as
        // layout_chose_image_img and layout_search_edt_qrcode.
        food_sc_web_webview.loadUrl("file:///android_asset/html/food_spxh_add.html");
    }
    
    /**
     * @description 初始化dateDialog
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // The picker opens on the current moment each time it is shown, because only this initial
        // value is ever set.
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm and runs dateSelectClickListener, while the negative
        // button only dismisses.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf);
            food_sc_web_webview.loadUrl("javascript:$(document.getElementById('"+escapeJs(html_id)+"')).val('"+escapeJs(time)+"');");
            datePickerDialog.dismiss();
        }
    };

    // 转义后再拼入单引号包围的JS字符串
    private static String escapeJs(String value) {
        // A null value returns null, and string concatenation then writes the four characters null
        // into the script.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void addPicView(String path) {
        // The image is shown first, then uploaded with type 1, so its server path is stored in
        // buspicpath.
        food_sc_web_webview.loadUrl("javascript:$('#layout_chose_image_img').attr('src','" + path + "');");
        uploadPic(1,path);
    }

    //设置进度条
    private void setProgressDialog() {
        // A fresh dialog is built on each call; uploadPic copies it into uploadDialog so each
        // callback cancels its own dialog even after a later upload has replaced this field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("");
        // Cancelable lets the user close the spinner with back, but the HTTP request keeps
        // running.
        progressDialog.setCancelable(true);
    }

    /**
     * @param path
     * @description 上传图片文件
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        setProgressDialog();
        final ProgressDialog uploadDialog = progressDialog;
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // The file is sent as the multipart part named file_upload, read from the local path given
        // by addPicView.
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                uploadDialog.cancel();
                try {
                    // A non-empty msg is taken as the stored path. A null entity clears the field,
                    // and an empty msg leaves the previous value. A parse failure or a null msg
                    // throws and is only logged below.
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if(type == 1){
                                buspicpath = imageUploadEntity.getMsg();
                            }else {
                                licpicpath =imageUploadEntity.getMsg();
                            }
                        }
                    } else {
                        if(type == 1){
                            buspicpath = "";
                        }else {
                            licpicpath ="";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the user sees a toast, the dialog closes, and buspicpath and
                // licpicpath keep their earlier values.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                uploadDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 with RESULT_OK is handled; any other result is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is the current time to the second plus the loop index, for example
                // yyyyMMddHHmmss followed by 1.jpg, so images within one result never collide. A
                // second result in the same second reuses the same names.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i +".jpg";
                int width = 480;
                int height = 800;
                // Each image is reduced to fit 480 by 800, and the reduced copy is what gets saved
                // and uploaded.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            if (small.size() > 0) {
                // Every image sets the same img element, so the last one stays visible. Each is
                // still uploaded, and buspicpath ends up holding whichever response arrives last.
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }


    private class WebViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.webview")) {
                String option = intent.getStringExtra("option");
                String code = intent.getStringExtra("result");
                // Only openDatePicker is acted on; its result extra becomes the target element id
                // before the dialog opens. A broadcast without an option extra throws a
                // NullPointerException on this call.
                if(option.equals("openDatePicker")){
                    html_id = code;
                    datePickerDialog.show();
                }
            }
        }
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // The scanned text is escaped before it is placed in the single-quoted literal, so
                // quotes or backslashes in a code cannot break the script.
                food_sc_web_webview.loadUrl("javascript:$('#layout_search_edt_qrcode').val('" + escapeJs(code) + "');");
            }
        }
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        // Registered at runtime, this receiver gets broadcasts only while the activity is alive,
        // until onDestroy unregisters it.
        registerReceiver(codeReceiver, filter);
    }

    private void webViewIF() {
        webViewReceiver = new WebViewReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.webview");
        registerReceiver(webViewReceiver, filter);
    }

    @Override
    public void onDestroy() {
        try {
            try {
                // Both calls share one try, so if the first throws, the second is skipped and the
                // exception is only printed.
                unregisterReceiver(codeReceiver);
                unregisterReceiver(webViewReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable localThrowable) {
            throw localThrowable;
        }
        super.onDestroy();
    }



    private void bindUnitView() {
        // Builds one label per unit entry from getDname, in data order; spUnitEntity must already
        // hold data or this line throws.
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // Index 0 starts checked, and tapping any item just closes the dialog without storing the
        // choice.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto, geo and tel links go to the system through ACTION_VIEW. Because true is
            // returned for every URL, the WebView itself never navigates away from the asset page.
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (url.contains("news_reply.html")) {

            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // A native dialog replaces the default JavaScript alert, and the page script stays
            // blocked until result.confirm runs.
            AlertDialog.Builder alert = new AlertDialog.Builder(LT_SPXHWebActivity.this)
                    .setTitle("系统提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            // With the dialog not cancelable, the confirm button is the only way to release the
            // waiting script.
            alert.setCancelable(false);
            alert.create();
            alert.show();
            return true;
        }
    };
}
