package com.baidu.ocr.sdk.model;

/**
 * Stand-in for Baidu OCR's OcrResponseResult: the recognition answer as JSON text.
 */
public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
