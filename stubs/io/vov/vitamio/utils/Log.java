package io.vov.vitamio.utils;

/**
 * Stand-in for Vitamio's Log: writes to the platform log.
 */
public class Log {
    private static final String TAG = "Vitamio";

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
