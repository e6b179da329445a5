/*
 * Bridges a WebView page to a detail request. Page script calls getCPXHDetail, which posts the
 * user key from shared preferences, plus the billno and id fixed at construction, to
 * SC_CPXH_DETAIL. It then hands the raw response text back to the page by calling the page's
 * bindData function. No parsing happens here; the page receives the server text as one JavaScript
 * string argument.
 */
package cn.mellavan.scbiz.app.common.javascript;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.javascript.JavaScriptCommonManage;
import cn.mellavan.common.util.LogUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JavaScriptCPXHDetailManage extends JavaScriptCommonManage {

    private Activity activity;
    private Context context;
    private WebView webView;
    /**
     * Sent as the billno parameter; together with id it is set once in the constructor and reused
     * by every request this instance makes.
     */
    private String detailid="";
    private String ids="";
    private String id="";

    public JavaScriptCPXHDetailManage(Activity activity, Context context, WebView webView,String detailid,String id) {
        super(activity, context, webView);
        this.activity = activity;
        this.context = context;
        this.webView = webView;
        this.detailid=detailid;
        this.id=id;

    }

    /**
     * @Title: getCPXHDetail
     * @Description: 产品详情
     */
    @JavascriptInterface
    public void getCPXHDetail() {
        // Exposed to page script through @JavascriptInterface, so the page must also define a
        // global bindData to receive the result; the post runs asynchronously and this method
        // returns before any response arrives.
        String url = SystemConfig.URL.SC_CPXH_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("billno", detailid);
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                try {
                    // WebView calls such as loadUrl belong on the view's UI thread, so the call is
                    // queued with post instead of being made directly from the network callback.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // escape the response so it stays inside the single-quoted JS string literal
                            String escaped = String.valueOf(result)
                                    .replace("\\", "\\\\")
                                    .replace("'", "\\'")
                                    .replace("\n", "\\n")
                                    .replace("\r", "\\r")
                                    .replace("\u2028", "\\u2028")
                                    .replace("\u2029", "\\u2029");
                            // Backslashes are doubled first so the backslashes added by the later
                            // replacements are not doubled again; for example it's becomes it\'s
                            // and a line break becomes the two characters \n.
                            webView.loadUrl("javascript:bindData('" + escaped + "')");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // Any request failure, such as no connection, only logs and shows a short toast;
                // bindData is not called, so the page keeps whatever it showed before.
                Toast.makeText(activity.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
