/*
 * Lets a WebView page load the detail of one record. getSPXHDetail sends the stored user id and
 * key together with the id given at construction, which is sent as billno. The raw response body
 * is quoted as a JavaScript string and passed to the page's bindData function. A network error
 * only logs and shows a toast.
 */
package cn.mellavan.cybiz.app.common.javascript;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.javascript.JavaScriptCommonManage;
import cn.mellavan.common.util.LogUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CY_JavaScriptYBZXHDetailManage extends JavaScriptCommonManage {
	private Activity activity;
	private Context context;
	private WebView webView;
	/**
	 * Record id from the constructor, never changed afterwards; it is sent as billno rather than
	 * msgid.
	 */
	private String detailid;
	private String ids = "";
	 
	public CY_JavaScriptYBZXHDetailManage(Activity getac, Context getcontext,
										  WebView web, String dId) {
		super(getac, getcontext, web);
		activity = getac;
		context = getcontext;
		webView = web;
		detailid = dId;
	}

	// 根据detailid获取详情
	@JavascriptInterface
	public void getSPXHDetail() {
		String url = SystemConfig.URL.CY_YBZXH_DETAIL;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(
				activity, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
				activity, "userkey"));
		params.addBodyParameter("billno", detailid);
		LogUtil.e("params", params.toString());
		LogUtil.e("url", url);
		// This request uses GET, and its result arrives asynchronously after the method has
		// returned.
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(activity.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					// Posting to the WebView puts loadUrl on the UI thread.
					webView.post(new Runnable() {
						@Override
						public void run() {
							// The quoted body reaches bindData as one string argument, so the page
							// has to parse the JSON itself.
							webView.loadUrl("javascript:bindData("
									+ JSONObject.quote(result) + ")");
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {

			}
		});
	}


}
