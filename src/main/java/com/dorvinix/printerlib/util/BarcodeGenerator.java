/*
 * Turns a string into a black-on-white barcode bitmap with ZXing. Both public entry points call
 * createBarcodeImage and differ only in choosing CODE_128 or QR_CODE. The encoded BitMatrix is
 * cropped by trimMatrix to the box around its set bits, and that cropped size, not the requested
 * one, sets the bitmap size. A null or blank code gives null. If encoding throws, the caller still
 * gets a BarcodeResult, but its bitmap stays null and both sizes stay zero.
 */
package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

// 条形码生成工具类
public class BarcodeGenerator {

    private static final String TAG = BarcodeGenerator.class.getSimpleName();

    /**
     * 生成条形码
     */
    public static BarcodeResult createBarcode(String code, int width, int height) {
        return createBarcodeImage(code, width, height, false);
    }

    public static class BarcodeResult {
        /**
         * 位图
         */
        public Bitmap bitmap;

        /**
         * 内容宽
         */
        public int width;

        /**
         * 内容高
         */
        public int height;
    }

    /**
     * Non-positive sizes fall back to 300 by 100. These are the sizes the encoder is asked for,
     * not the final bitmap size.
     */
    private static BarcodeResult createBarcodeImage(String code, int width, int height, boolean isQr) {
        BarcodeResult barcodeResult = null;
        // trim() makes a whitespace-only code count as empty, so no result object is made.
        if (code != null && code.trim().length() > 0) {
            if (width <= 0) {
                width = 300;
            }
            if (height <= 0) {
                height = 100;
            }

            barcodeResult = new BarcodeResult();
            try {
                BarcodeFormat barcodeType = BarcodeFormat.CODE_128;
                if (isQr) {
                    barcodeType = BarcodeFormat.QR_CODE;
                }
                BitMatrix matrix = new MultiFormatWriter().encode(code, barcodeType, width, height);
                // Cropping removes the quiet zone, so the bitmap can be smaller than requested: if
                // ZXing puts bars only in columns 20 to 279 of a 300-wide matrix, the bitmap is
                // 260 wide.
                matrix = trimMatrix(matrix);
                width = matrix.getWidth();
                height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // Pixels are stored row by row, so in a 260-wide image the module at
                            // x=5, y=2 goes to index 2*260+5=525.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                barcodeResult.bitmap = bitmap;
                // The matrix is already cropped to its set bits, so its enclosing rectangle starts
                // at 0,0 and these sizes match the bitmap.
                barcodeResult.width = matrix.getEnclosingRectangle()[2];
                barcodeResult.height = matrix.getEnclosingRectangle()[3];
                Log.i("tag", "rw->" + barcodeResult.width + " rh->" + barcodeResult.height);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.w(TAG, "创建条形码失败");
            }
        }
        return barcodeResult;
    }

    /**
     * 去掉白边，获取真实区域
     */
    private static BitMatrix trimMatrix(BitMatrix matrix) {
        // rec holds left, top, width and height. Each set bit is copied shifted by left and top,
        // so with left=20 the source column 20 becomes column 0.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * The same pipeline with QR_CODE and no encode hints. The default quiet zone is therefore
     * removed by trimMatrix rather than by a margin hint.
     */
    public static BarcodeResult createQrBarcode(String code, int width, int height) {
        return createBarcodeImage(code, width, height, true);
    }
}
