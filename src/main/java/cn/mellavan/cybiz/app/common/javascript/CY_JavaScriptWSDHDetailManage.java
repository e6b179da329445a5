/*
 * Connects a WebView page to two server calls about one message. The page calls getSPXHDetail to
 * fetch the message whose id came in through the constructor, and the raw reply is handed back to
 * the page's bindMsgInfo function. The page calls changeWSDH to submit a bill number against that
 * same message. Both requests carry the user id and key read from shared preferences. A
 * confirmation that the parsed entity flags as done shows the server's message and closes the
 * activity; any other reply only shows the message.
 */
package cn.mellavan.cybiz.app.common.javascript;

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

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CY_JavaScriptWSDHDetailManage extends JavaScriptCommonManage {
	private Activity activity;
	private Context context;
	private WebView webView;
	/**
	 * Message id fixed at construction; both requests send it as msgid.
	 */
	private String detailid;
	private String ids = "";
	private ProgressDialog progressDialog;

	public CY_JavaScriptWSDHDetailManage(Activity getac, Context getcontext,
										 WebView web, String dId) {
		super(getac, getcontext, web);
		activity = getac;
		context = getcontext;
		webView = web;
		detailid = dId;
	}

	// 根据detailid获取该通知详情
	@JavascriptInterface
	public void getSPXHDetail() {
		String url = SystemConfig.URL.CY_WSDH_DETAIL;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(
				activity, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(
				activity, "userkey"));
		params.addBodyParameter("msgid", detailid);
		LogUtil.e("params", params.toString());
		LogUtil.e("url", url);
		// The post runs asynchronously and this method returns at once, so the page only sees data
		// when bindMsgInfo is later called.
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				// On a network failure only a toast appears, and the page is never called back, so
				// it keeps what it already shows.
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
					// The script call is queued on the WebView, so loadUrl runs on the UI thread
					// whatever thread this callback arrives on.
					webView.post(new Runnable() {
						@Override
						public void run() {
							// JSONObject.quote wraps the body in double quotes and escapes quotes,
							// backslashes and control characters, so {"a":1} reaches bindMsgInfo
							// as the single string "{\"a\":1}", which the page must parse itself.
							webView.loadUrl("javascript:bindMsgInfo(" + JSONObject.quote(result)
									+ ")");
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
	private void setProgressDialog(){
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("系统提示");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在提交数据，请稍候....");
		// Being cancelable lets the user close the spinner with back while the request keeps
		// running.
		progressDialog.setCancelable(true);
	}
	@JavascriptInterface
	public void changeWSDH(String billid){
		// A new dialog replaces the field on every call, so the callbacks close whichever dialog
		// was made last.
		setProgressDialog();
		String url = SystemConfig.URL.CY_WSDH_CONFIRM;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(activity, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
		params.addBodyParameter("billno", billid);
		params.addBodyParameter("msgid", detailid);
		LogUtil.e("params", params.toString());
		LogUtil.e("url", url);
		progressDialog.show();
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(activity.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
						.show();
				progressDialog.cancel();
			}
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					 // If parsing throws, the catch below only logs it, no toast appears, and the
					 // dialog is still closed afterwards.
					 BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
					if(baseEntity.isTerminalExistFlag()){//操作成功
						Toast.makeText(activity, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
						// Finishing the host activity happens only on this success branch; a
						// failed reply leaves the screen open for a retry.
						activity.finish();
					}else{//操作失败
						Toast.makeText(activity, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
				progressDialog.cancel();
			}
			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}
			@Override
			public void onFinished() {
				// Runs after onError or onSuccess have already cancelled the dialog; cancelling a
				// dialog that is already closed does nothing.
				progressDialog.cancel();
			}
		});
	}
}
