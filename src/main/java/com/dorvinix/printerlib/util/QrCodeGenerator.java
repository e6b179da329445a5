/*
 * Encodes text as a QR code with UTF-8 content, error-correction level H and no margin, then
 * paints it into a bitmap of exactly the requested size. Unlike BarcodeGenerator it does not crop
 * the matrix. On WriterException it returns null.
 */
package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

// 二维码生成工具类
public class QrCodeGenerator {
    /**
     * 生成二维码位图
     */
    public static Bitmap createQrCode(String code, int width, int height) {
        Bitmap bitmap = null;
        QRCodeWriter barcodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // With a zero margin the code reaches the matrix edges, so nothing needs to be trimmed
        // afterwards.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = barcodeWriter.encode(code, BarcodeFormat.QR_CODE, width, height, hints);
            // The pixel buffer and the loops use the requested width and height, not the matrix's
            // own size.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // ARGB_4444 can store both pure black and pure white exactly, so the two colours
            // survive in this smaller format.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
