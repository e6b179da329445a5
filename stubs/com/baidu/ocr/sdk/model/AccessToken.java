package com.baidu.ocr.sdk.model;

/**
 * Stand-in for Baidu OCR's AccessToken: the token an OCR session is granted (the stand-in service
 * grants none).
 */
public class AccessToken {
}
