/*
 * Static helpers that post form requests and write a returned field into views. getLicno sends the
 * user id and puts the returned licno into the TextView and the EditText, whichever are non-null;
 * setBianhao sends BaseParamBean's base parameters plus reviewtype and shows the returned
 * reviewno. Both act only when the reply's status is true; network errors and malformed JSON are
 * just logged.
 */
package cn.mellavan.cybiz.app.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.zjzc.BaseParamBean;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHttpUtil {

	/**
	 * 接口需要的secret_key
	 */
	public static  final String secret_key = "YOUR_SECRET_KEY";

	public static void getLicno(final TextView txt, final EditText et, String id, Context mContext){
		HashMap<String,String> params = new HashMap<>();
		// The endpoint expects the id under the key fsuserid.
		params.put("fsuserid",id);

		PostFormBuilder build = OkHttpUtils.post().url(SystemConfig.URL.GETENTLICNO);
		build.params(params);
		build.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
				LogUtil.e("TAG","获取企业营业号失败"+e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("json",response);
				if (!StringTool.isEmpty(response)) {
					try {
						JSONObject json = new JSONObject(response);
						String licno = json.optString("licno");
						boolean status = json.optBoolean("status");
						// A false or missing status leaves both views unchanged; optBoolean gives
						// false when the key is absent.
						if(status){
							// Callers may pass only one of the two views, so each is checked for
							// null separately.
							if(txt!=null){
								txt.setText(licno);
							}
							if(et!=null){
								et.setText(licno);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
            }
        });
	}


    public static HashMap<String, String> setRequestParams(String reviewtype){
	    // Starts from the common base parameters and adds the review type, so every review-number
	    // request carries both.
	    HashMap<String, String> params=BaseParamBean.build();
		params.put("reviewtype",reviewtype);
	    return params;
    }

	public static void setBianhao(final TextView txt,String reviewtype,Context mContext){
		PostFormBuilder builder=OkHttpUtils.post().url(SystemConfig.URL.REVIEWNO);
		builder.params(setRequestParams(reviewtype));
		builder.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtil.e("TAG","核查编号失败"+e);
			}
			@Override
			public void onResponse(String response, int id) {
				LogUtil.e("json",response);
				if (!StringTool.isEmpty(response)) {
					try {
						JSONObject json = new JSONObject(response);
						// getString throws JSONException when msg is absent, so a reply without
						// msg skips the update and goes to the catch below.
						String db=  json.getString("msg");
						boolean success = json.optBoolean("status");
						if(success){
							String reviewno = json.getString("reviewno");
							String status = json.getString("status");
							// The number is shown with a fixed label prefix, replacing any
							// previous text.
							txt.setText("编号:"+reviewno);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

}
