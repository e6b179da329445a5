package cn.mellavan.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the JSON data files bundled in the app's assets.
 */
public class Json2ListUtils {

    /**
     * The text of the asset at fileName (UTF-8), or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Bytes are collected first and decoded once, so a multi-byte character split across
            // reads stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.e("Json2ListUtils", e.toString());
            // A missing asset gives "", so parsing the result sees empty text.
            return "";
        }
    }
}
