/*
 * Connects a message detail page shown in a WebView to two server calls that share the message id
 * given at construction. getSPXHDetail posts the saved credentials with that id and passes the raw
 * JSON reply to the page's bindMsgInfo function. changeWSDH posts a confirmation for a bill number
 * supplied by the page, together with the same id, and shows a spinner dialog while the request
 * runs. It then reports the server's message in a toast, and when the reply's flag is set it also
 * closes the activity. Both calls show a short toast when the network request fails.
 */
package cn.mellavan.ltbiz.app.common.javascript;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.javascript.JavaScriptCommonManage;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LT_JavaScriptWSDHDetailManage extends JavaScriptCommonManage {
    private String ids = "";
    private Activity activity;
    private Context context;
    private WebView webView;
    /**
     * Message id sent as "msgid" by both requests, so every call from this instance refers to the
     * same message.
     */
    private String detailid;
    /**
     * Replaced by a new dialog on each changeWSDH call, so it always refers to the dialog of the
     * most recent confirmation.
     */
    private ProgressDialog progressDialog;

    public LT_JavaScriptWSDHDetailManage(Activity getac, Context getcontext,
                                         WebView web,String did) {
        super(getac, getcontext, web);
        this.activity = getac;
        this.context = getcontext;
        this.webView = web;
        this.detailid = did;
    }

    @JavascriptInterface
    public void getSPXHDetail() {
        String url = SystemConfig.URL.CY_WSDH_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(
                activity, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                activity, "userkey"));
        // Unlike the confirmation request, this one sends only the message id, with no bill
        // number.
        params.addBodyParameter("msgid",detailid);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                try {
                    webView.post(new Runnable() {

                        @Override
                        public void run() {
                            // Same single-quote embedding as a string literal, but the page
                            // function receiving the reply here is bindMsgInfo.
                            webView.loadUrl("javascript:bindMsgInfo('" + escapeJs(result)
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
        // Backslashes must be doubled before the quote escapes are added, or the backslash
        // inserted in front of each quote would be doubled too and the quote would end the
        // literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 提交数据的进度条信息
     */
    private void setProgressDialog() {
        // Builds and configures the dialog without showing it; the caller shows it once the
        // request parameters are assembled.
        progressDialog = new ProgressDialog(activity);
        // 设置进度条标题
        progressDialog.setTitle("系统提示");
        // 设置进度条为圆型的进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置进度条的信息
        progressDialog.setMessage("正在提交数据，请稍候....");
        // 设置是否为键盘返回退出
        progressDialog.setCancelable(true);
    }
    @JavascriptInterface
    public void changeWSDH(String billid) {
        // Must run before progressDialog.show below, because the field holds no dialog until this
        // method has created one.
        setProgressDialog();
        String url = SystemConfig.URL.CY_WSDH_CONFIRM;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(
                activity, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
                activity, "userkey"));
        // The bill number comes from the page's script and the message id from construction, so
        // the confirmation names both the bill and the message.
        params.addBodyParameter("billno",billid);
        params.addBodyParameter("msgid",detailid);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                try {
                    // Any exception while parsing the reply or reading the entity is caught and
                    // logged, so no toast appears in that case but the dialog is still cancelled
                    // afterwards.
                    BaseEntity baseEntity= JSONHelper.getObject(result,BaseEntity.class);
                    // A set flag means the activity is closed after the toast; otherwise the same
                    // message is shown and the page stays open.
                    if(baseEntity.isTerminalExistFlag()){
                        Toast.makeText(activity, baseEntity.getErrMessage(),
                                Toast.LENGTH_LONG).show();
                        activity.finish();
                    }else{
                        Toast.makeText(activity, baseEntity.getErrMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
                // Placed after the try/catch so the dialog closes whether or not parsing
                // succeeded.
                progressDialog.cancel();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(activity.getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();
                // Closes the dialog on a network failure; onFinished cancels it again, which has
                // no further effect on a dialog that is already closed.
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after every outcome, so this also closes the dialog when
                // the request is cancelled, a path where onCancelled does nothing.
                progressDialog.cancel();
            }
        });
    }
}
