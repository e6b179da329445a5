/*
 * Adds a WebView-callable lookup that posts the stored userkey and the dictionary type SP_UNIT to
 * the dictionary endpoint, then hands the raw response text to the page's bindUnit function. The
 * xUtils request runs asynchronously, so getUnitData returns at once and the page gets the data
 * only later, through the callback.
 */
package cn.mellavan.common.javascript;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * js公共方法
 */

public class JavaScriptSPXHManage extends JavaScriptCommonManage{
    private Context context;
    private Activity activity;
    private WebView webView;
    private String ids = "";

    public JavaScriptSPXHManage(Activity getac, Context getcontext, WebView web) {
        super(getac, getcontext, web);
        this.activity = getac;
        this.context = getcontext;
        this.webView = web;
    }


    /**
     * 获取计量单位 字典
     */
    @JavascriptInterface
    public void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                try {
                    // WebView calls must run on the UI thread, so the load is posted there, and
                    // the try block covers only the posting, not errors raised later inside run().
                    // For a response {"a":1}, JSONObject.quote produces "{\"a\":1}", so bindUnit
                    // receives a string it must parse rather than an object.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // pass the response as an escaped JS string literal
                            webView.loadUrl("javascript:bindUnit(" + JSONObject.quote(result) + ")");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the page gets no callback, so bindUnit never runs for this request;
                // the user sees a short toast instead.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(activity.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            // Cancellation and completion need no handling here.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
