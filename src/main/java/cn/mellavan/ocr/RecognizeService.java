package cn.mellavan.ocr;

import android.content.Context;

import cn.mellavan.common.util.LogUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Recognition of licence photos by the OCR service; the answer comes back as its JSON text.
 */
public class RecognizeService {

    public interface ServiceListener {
        /**
         * The raw JSON text, to be read as OCRRecogResultBean.
         */
        void onResult(String result);
    }

    /**
     * Reads a business licence from the photo at filePath. A failed recognition is only logged,
     * so the form keeps what was typed.
     */
    public static void recBusinessLicense(Context ctx, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Called only on success; it runs on the SDK's callback.
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // The listener is never called on failure, so a caller must not wait for an
                // answer.
                LogUtil.e("OCR", error.getMessage());
            }
        });
    }
}
