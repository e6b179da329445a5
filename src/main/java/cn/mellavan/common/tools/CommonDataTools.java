/*
 * Fetches the dictionary entries of type SP_UNIT from the server using the stored user key, and
 * passes the raw response to a FormInitImp callback. The POST runs asynchronously through xUtils.
 * On success the string goes to finishInit. A transport error, or any exception thrown by
 * finishInit, ends in errorInit with the same network-failure message.
 */
package cn.mellavan.common.tools;

import android.app.Activity;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.FormInitImp;
import cn.mellavan.common.util.LogUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommonDataTools {

    /**
     * Returns at once, and the caller gets the outcome only through formInitImp. The result is
     * either finishInit, or errorInit, or finishInit followed by errorInit when finishInit throws.
     */
    public static void getUnitData(final Activity activity, final FormInitImp formInitImp) {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // Parsing is left to finishInit, so a malformed response shows up here as an
                // exception. It is reported like a network failure instead of escaping the
                // callback.
                try {
                    formInitImp.finishInit(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    formInitImp.errorInit("网络不给力");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                formInitImp.errorInit("网络不给力");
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
