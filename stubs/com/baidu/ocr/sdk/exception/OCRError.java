package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for Baidu OCR's OCRError: why an OCR call failed.
 */
public class OCRError extends RuntimeException {
    /**
     * The recognition service is not reachable from this build.
     */
    public static final int SERVICE_NOT_AVAILABLE = 283504;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
