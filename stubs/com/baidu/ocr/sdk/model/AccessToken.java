package com.baidu.ocr.sdk.model;

/**
 * Stand-in for Baidu OCR's AccessToken: the token an OCR session is granted.
 */
public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
