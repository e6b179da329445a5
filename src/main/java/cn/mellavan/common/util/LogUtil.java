/*
 * Thin wrappers over android.util.Log at debug, info and error levels.
 */
package cn.mellavan.common.util;

import android.util.Log;

/**
 * Logging of the app.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null" before logging.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
