package cn.mellavan.ocr;

import android.content.Context;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LogUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/**
 * Gets the OCR service's access token with the app's key; SystemConfig.OCR_TOKEN tells whether
 * it is held.
 */
public class OCRutils {

    /**
     * OCR secret key, the pair of SystemConfig.OCR_AK; empty means no OCR service is configured.
     */
    private static final String OCR_SK = "";

    /**
     * The token arrives asynchronously; OCR_TOKEN is set only in the callbacks below, so read it
     * after one has run.
     */
    public static void initAccessTokenWithAkSk(Context context) {
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                SystemConfig.OCR_TOKEN = true;
            }

            @Override
            public void onError(OCRError error) {
                // A failed retry clears an earlier success.
                SystemConfig.OCR_TOKEN = false;
                LogUtil.e("OCR token", error.getMessage());
            }
        }, context.getApplicationContext(), SystemConfig.OCR_AK, OCR_SK);
    }
}
