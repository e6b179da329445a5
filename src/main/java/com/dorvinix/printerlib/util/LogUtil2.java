package com.dorvinix.printerlib.util;

import android.util.Log;

public class LogUtil2 {
    /**
     * A message is logged only when logLevel is at or below its level: verbose 2, debug 3, info 4,
     * warn 5, error 6. The default 7 silences all of them.
     */
    public static int logLevel = 7;

    public LogUtil2() {
    }

    public static void info(String tag, String msg) {
        if(logLevel <= 4) {
            Log.i(tag, msg);
        }

    }

    public static void error(String tag, String msg) {
        if(logLevel <= 6) {
            Log.e(tag, msg);
        }

    }

    public static void warn(String tag, String msg) {
        if(logLevel <= 5) {
            Log.w(tag, msg);
        }

    }

    public static void debug(String tag, String msg) {
        if(logLevel <= 3) {
            Log.d(tag, msg);
        }

    }

    public static void verbose(String tag, String msg) {
        if(logLevel <= 2) {
            Log.v(tag, msg);
        }

    }
}
