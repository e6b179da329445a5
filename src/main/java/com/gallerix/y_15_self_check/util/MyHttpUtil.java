/*
 * Fetches a new self-check number from the server and writes it into a form field. setBianhao2
 * sends the user key and enterprise type both as query parameters and as a JSON body, and passes
 * the key to okhttpPostJson as well. The answer arrives on okhttp's thread and is parsed there
 * with Gson. Only the text update is posted back to the main looper.
 */
package com.gallerix.y_15_self_check.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.gallerix.y_15_self_check.Constant;
import com.gallerix.y_15_self_check.bean.SelfCheckCodeResponse;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.google.gson.Gson;

import java.util.HashMap;

import cn.mellavan.common.util.LogUtil;
import okhttp3.Response;

/**
 * The self-check forms' calls to the server.
 */
public class MyHttpUtil {

    /**
     * Asks the server for a new self-check number for this enterprise type and shows it in txt.
     */
    public static void setBianhao2(final TextView txt, String enttype, String userKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", userKey);
        params.put("enttype", enttype);
        // Bound to the main looper, so the view is touched only on the UI thread even though the
        // answer arrives on okhttp's thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        OKHttp3Task.okhttpPostJson(Constant.SELF_CHECK_CODE + "?userkey=" + userKey + "&enttype=" + enttype,
                new Gson().toJson(params), userKey, new OKHttp3Task.OnUploadListener() {
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            // Reading the body consumes it. A body that is not JSON of this shape
                            // throws, is only logged, and leaves txt unchanged.
                            final SelfCheckCodeResponse code = new Gson().fromJson(response.body().string(), SelfCheckCodeResponse.class);
                            // Only a parsed answer whose flag equals true shows the number;
                            // otherwise txt keeps its text and no message is shown.
                            if (code != null && Boolean.TRUE.equals(code.getTerminalExistFlag())) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        txt.setText(code.getChecknum());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogUtil.e("TAG", "获取自查编号失败" + e);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network failures are only logged, and txt keeps what it showed.
                        LogUtil.e("TAG", "获取自查编号失败" + e);
                    }
                });
    }
}
