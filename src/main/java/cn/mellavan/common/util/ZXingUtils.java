/*
 * Encodes text with zxing's MultiFormatWriter into a BitMatrix. The shared toBitmap turns that
 * matrix into a black-and-white ARGB bitmap. createQRImage passes UTF-8 and margin hints.
 * creatBarcode can draw the code's text below the bars on a taller white canvas. Both log the
 * failure and return null when encoding fails.
 */
package cn.mellavan.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes and CODE_128 bar codes as bitmaps (zxing).
 */
public class ZXingUtils {

    /**
     * The QR code of the text; null when it cannot be encoded.
     */
    public static Bitmap createQRImage(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 leaves a quiet zone one module
        // wide.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            return toBitmap(new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints));
        } catch (WriterException e) {
            LogUtil.e("ZXingUtils", e.toString());
            return null;
        }
    }

    /**
     * The CODE_128 bar code of contents, with the text printed under it when displayCode is set;
     * null when it cannot be encoded.
     */
    public static Bitmap creatBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        Bitmap barcode;
        try {
            barcode = toBitmap(new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height));
        } catch (Exception e) {
            LogUtil.e("ZXingUtils", e.toString());
            return null;
        }
        if (!displayCode) {
            return barcode;
        }
        int textSize = height / 5;
        // The canvas is taller by one and a half text heights. Height 100 gives textSize 20, a
        // 130-pixel-tall canvas and a text baseline at 120.
        Bitmap bitmap = Bitmap.createBitmap(width, height + textSize * 3 / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(contents, width / 2f, height + textSize, paint);
        return bitmap;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so cell (x, y) goes to index y * width + x. Set
                // cells are black and the rest are white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
