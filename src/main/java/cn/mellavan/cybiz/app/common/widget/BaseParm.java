/*
 * Static helpers for form screens: turning a stored picture name into a full picture URL, filling
 * an EditText with the next yearly check number fetched from the server, formatting the current
 * date and time, and checking that required fields are filled. The check-number request is
 * asynchronous and writes into the EditText from its callback.
 */
package cn.mellavan.cybiz.app.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.zjzc.BaseParamBean;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParm {
	public static final String secret_key="YOUR_SECRET_KEY";
	/**
	 * When the name has a '_' at index 8, its first six characters and the next two become
	 * folders; for example "20150312_a.jpg" gives "201503/12/20150312_a.jpg" under the upload
	 * path.
	 */
	public static String transPicpath(String picpath) {
		if(!TextUtils.isEmpty(picpath)&&picpath.length()>=9){
			String substring = picpath.substring(8, 9);
			if ("_".equals(substring)) {
				return "http://www.foodpics.example/upload/licpic/"
						+picpath.substring(0,6)
						+"/"
						+picpath.substring(6,8)
						+"/"
						+picpath;

			} else {
				// A name without '_' at index 8 goes into one fixed folder.
				return "http://www.foodpics.example/upload/licpic/"
						+ "2011XX/"
						+ picpath;
			}
		}else {
			// A null or empty name, or one shorter than 9 characters, maps to the placeholder
			// picture.
			return "http://www.foodpics.example/upload/licpic/"
					+ "noPic.jpg";
		}
	}
	/**
	 * The server's count plus one is written into the field, so a count of 3 shows "4". An empty
	 * reply or a false status leaves the field as it was, and malformed JSON is only printed.
	 */
	public static void getCheckNum(final String id,final EditText editText, Context context) {
		HashMap<String, String> params = BaseParamBean.build();
		params.put("fsuserid", id);
			OkHttpUtils.post()
					.url(SystemConfig.URL.REVIEWCOUNT)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							LogUtil.e("TAG", "年度已核查次数失败"+e);
						}

						@Override
						public void onResponse(String response, int id) {
							LogUtil.e("json", response);
							if (StringTool.isEmpty(response)){
								return;
							}else{
								try {
									JSONObject jsonObject=new JSONObject(response);

									if (jsonObject.optBoolean("status")) {
										editText.setText(""+(jsonObject.getInt("count")+1));
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					});
			}
	/**
	 * Returns the time part with a leading space, such as " 14:05:09"; getYYMMDD returns the part
	 * before the space in yyyy-MM-dd form.
	 */
	public static  String gethhmmss(){
		String  time2 = getTime();
		String[] split  = time2.split(" ");
		return  " "+split[1];
	}public static  String getYYMMDD(){
		String  time2 = getTime();
		String[] split  = time2.split(" ");
		return  split[0];
	}
	/**
	 * A new formatter is built on every call, using the default locale and time zone.
	 */
	public static String getTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		return df.format(new Date());// new Date()为获取当前系统时间
	}
	public static void main(String[] args) {
		System.out.println(getTime());
	}

	/**
	 * Stops at the first empty field and returns false; an empty list returns true, and text made
	 * only of spaces counts as filled.
	 */
	public static boolean getBitianStation(ArrayList<EditText> list) {
		boolean istrue = true;
		for(int i=0;i<list.size();i++){
			EditText editText = list.get(i);
			if(TextUtils.isEmpty(editText.getText().toString())){
				istrue = false;
				return istrue;
			}
		}
		return istrue;
	}

}
