/*
 * Fetches one bill's account details from the server when the page's script asks for them, and
 * hands the raw JSON reply back to that page. The constructor stores the activity and the bill
 * number. getSPXHDetail posts the saved user credentials with that bill number. On success it
 * escapes the reply and calls the page's bindData function through the WebView. A network failure
 * only shows a short toast.
 */
package cn.mellavan.ltbiz.app.common.javascript;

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

public class JavaScriptSPXHDetailManage extends JavaScriptCommonManage {
    private String ids = "";
    private Activity activity;
    private Context context;
    private WebView webView;
    /**
     * Bill number sent as the "billno" parameter; it is fixed at construction, so each instance
     * serves one bill.
     */
    private String detailid;

    public JavaScriptSPXHDetailManage(Activity getac, Context getcontext,
                                      WebView web,String did) {
        super(getac, getcontext, web);
        this.activity = getac;
        this.context = getcontext;
        this.webView = web;
        this.detailid = did;
    }

    /**
     * Exposed to the page's script as a callable method; the request runs asynchronously, so this
     * returns before any data reaches the page.
     */
    @JavascriptInterface
    public void getSPXHDetail() {
        String url = SystemConfig.URL.getAccountsByBillno;
        RequestParams params = new RequestParams(url);
        // Credentials are read from shared preferences on every call, so values saved after
        // construction are the ones sent.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(
                activity, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                activity, "userkey"));
        params.addBodyParameter("billno",detailid);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                try {
                    // loadUrl is queued onto the WebView's own thread with post rather than called
                    // directly from the callback.
                    webView.post(new Runnable() {

                        @Override
                        public void run() {
                            // The reply is embedded as a single-quoted JavaScript string literal;
                            // for example a body {"n":"it's"} is sent as bindData('{"n":"it\'s"}')
                            // so the quote does not end the literal early.
                            webView.loadUrl("javascript:bindData('" + escapeJs(result)
                                    + "')");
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
                Toast.makeText(activity.getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 转义后可安全放入 JS 单引号字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first; if they were replaced last, the backslash added before a
        // quote would itself be doubled, turning it's into it\\'s, which ends the literal at the
        // quote.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
