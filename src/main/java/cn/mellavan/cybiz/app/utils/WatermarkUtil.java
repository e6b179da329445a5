/*
 * Turns a picture into a watermarked photo and writes it to a file. Each add method draws on a
 * mutable ARGB_8888 copy of src, so the calls can be chained: each result is passed on as the next
 * src, with recycle true to free each intermediate bitmap. scaleBitmapLimit and rotateBitmap
 * return src itself when nothing changes, so their result and their input may be the same object.
 * readPictureDegree gives the angle to pass to rotateBitmap. save compresses the bitmap at quality
 * 100 and can recycle it after writing.
 */
package cn.mellavan.cybiz.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import cn.mellavan.common.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo watermarks: text, a dark band and an inset photo drawn on a copy of a picture; rotation,
 * scaling and saving. recycle frees the source bitmap afterwards.
 */
public class WatermarkUtil {

    /**
     * Left-aligned form, so x is where the text starts.
     */
    public static Bitmap addTextWatermark(Bitmap src, String content, float textSize, int color, float x, float y, boolean recycle) {
        return addTextWatermark(src, content, textSize, color, x, y, Paint.Align.LEFT, recycle);
    }

    /**
     * The text drawn at (x, y), y being its baseline.
     */
    public static Bitmap addTextWatermark(Bitmap src, String content, float textSize, int color, float x, float y, Paint.Align align, boolean recycle) {
        // copy gives a new mutable bitmap, because Canvas cannot draw into an immutable one; src
        // itself is not drawn on.
        Bitmap ret = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        new Canvas(ret).drawText(content, x, y, paint);
        // src is recycled only after drawing has finished, since ret was copied from it; an
        // already recycled src is skipped.
        if (recycle && !src.isRecycled() && src != ret) {
            src.recycle();
        }
        return ret;
    }

    /**
     * A half-transparent dark band over the bottom fifth, behind the text drawn there.
     */
    public static Bitmap addRectWatermark(Bitmap src, boolean recycle) {
        Bitmap ret = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        // ARGB value with alpha 0x80 on black, about half opaque.
        paint.setColor(0x80000000);
        // The band's top is at four fifths of the height: for a 1000-pixel-high photo it spans y
        // 800 to 1000, across the full width.
        new Canvas(ret).drawRect(0, ret.getHeight() * 4 / 5f, ret.getWidth(), ret.getHeight(), paint);
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }

    /**
     * The inset photo drawn in the bottom-left corner.
     */
    public static Bitmap addRectWatermark(Bitmap src, Bitmap inset, boolean recycle) {
        Bitmap ret = src.copy(Bitmap.Config.ARGB_8888, true);
        // Left edge at x 0 and top at height minus inset height, so the inset's bottom meets the
        // picture's bottom; an inset taller than the picture starts above the top and is clipped.
        new Canvas(ret).drawBitmap(inset, 0, ret.getHeight() - inset.getHeight(), null);
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }

    /**
     * The bitmap scaled down, keeping its proportions, to at most maxHeight high or maxWidth wide
     * (a 0 limit is not applied).
     */
    public static Bitmap scaleBitmapLimit(Bitmap src, int maxHeight, int maxWidth) {
        // Starts at 1, so the limits can only shrink the picture, never enlarge it.
        float scale = 1f;
        if (maxWidth > 0 && src.getWidth() > maxWidth) {
            scale = Math.min(scale, (float) maxWidth / src.getWidth());
        }
        if (maxHeight > 0 && src.getHeight() > maxHeight) {
            // The smaller ratio wins so both limits hold: 4000x3000 with both limits at 1000 gives
            // 0.25 and 0.333, so 0.25 and a 1000x750 result.
            scale = Math.min(scale, (float) maxHeight / src.getHeight());
        }
        // No limit was exceeded, so src comes back as is rather than as a copy.
        if (scale == 1f) {
            return src;
        }
        // Rounded sizes are kept at least 1 pixel, since createScaledBitmap rejects a zero width
        // or height.
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                Math.max(1, Math.round(src.getHeight() * scale)), true);
    }

    public static Bitmap rotateBitmap(Bitmap src, float degrees) {
        if (degrees == 0) {
            return src;
        }
        // At 90 or 270 degrees the new bitmap's width and height are swapped; src is not recycled
        // here and stays the caller's to free.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * The rotation (0, 90, 180 or 270) the photo's EXIF orientation asks for.
     */
    public static int readPictureDegree(String path) {
        try {
            // A photo without an orientation tag reads as ORIENTATION_NORMAL, giving 0; flipped
            // and transposed orientations also fall through to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is logged and treated as needing no rotation.
            LogUtil.e("WatermarkUtil", e.toString());
            return 0;
        }
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        // Creates any missing parent directories; if they cannot be made, opening the stream fails
        // and the method returns false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest quality setting; lossless formats such as PNG ignore it.
            boolean saved = src.compress(format, 100, out);
            // Recycling waits until compress has finished with src; try-with-resources closes the
            // stream whether or not compress succeeded.
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
            return saved;
        } catch (IOException e) {
            LogUtil.e("WatermarkUtil", e.toString());
            return false;
        }
    }

    public static boolean delFile(String path) {
        // A null path gives false without touching the file system; false also comes back when the
        // file is missing or cannot be deleted.
        return path != null && new File(path).delete();
    }
}
