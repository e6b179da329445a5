package site.cyrero.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Turns a picture into printer dots: grey, scaled, then one byte per dot (1 = black) and packed
 * eight dots a byte, leftmost dot in the high bit, as raster image commands take them.
 */
public class ImageUtils {

    public static Bitmap toGrayscale(Bitmap bmp) {
        Bitmap gray = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        // Painting white first means transparent source pixels come out white rather than
        // transparent black.
        canvas.drawColor(0xFFFFFFFF);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 makes the filter output grey, with the same value in all three channels.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return gray;
    }

    public static Bitmap resizeImage(Bitmap bmp, int width, int height) {
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }

    /**
     * One byte per pixel, row by row: 1 where the pixel is darker than middle grey.
     */
    public static byte[] bitmapToBWPix(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] dots = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights add up to 1000, so luminance stays in 0..255. Pure red 0xFFFF0000 gives
            // 255 * 299 / 1000 = 76, which is below 128 and so becomes a black dot.
            int luminance = (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
            // The unsigned shift keeps alpha in 0..255. Any pixel less than half opaque is white,
            // whatever its colour.
            boolean transparent = ((p >>> 24) & 0xFF) < 128;
            dots[i] = (byte) (!transparent && luminance < 128 ? 1 : 0);
        }
        return dots;
    }

    /**
     * Packs the dots eight to a byte, first dot in bit 7. The dot count must be a multiple of 8.
     */
    public static byte[] pixToEscRastBitImageCmd(byte[] src) {
        // The whole buffer is packed, not row by row, so rows line up only when the width is a
        // multiple of 8. Any 1 to 7 trailing dots are dropped.
        byte[] data = new byte[src.length / 8];
        for (int i = 0; i < data.length; i++) {
            int b = 0;
            for (int bit = 0; bit < 8; bit++) {
                // Only the low bit of each dot counts. Dots 1,0,0,0,0,0,0,1 pack to 0x81.
                b = (b << 1) | (src[i * 8 + bit] & 1);
            }
            data[i] = (byte) b;
        }
        return data;
    }
}
