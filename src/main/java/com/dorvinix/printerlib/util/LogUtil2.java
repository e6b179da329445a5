/*
 * Thin gates over android.util.Log: each method forwards tag and message only when the static
 * logLevel is at or below that method's priority.
 */
package com.dorvinix.printerlib.util;

import android.util.Log;

public class LogUtil2 {
    /**
     * Log.ASSERT ranks above every priority used here, so nothing is logged until this is lowered;
     * setting it to Log.WARN, for example, lets warn and error through but not info, debug or
     * verbose.
     */
    public static int logLevel = Log.ASSERT;

    public LogUtil2() {
    }

    public static void info(String tag, String msg) {
        if(logLevel <= Log.INFO) {
            Log.i(tag, msg);
        }

    }

    public static void error(String tag, String msg) {
        if(logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }

    }

    public static void warn(String tag, String msg) {
        if(logLevel <= Log.WARN) {
            Log.w(tag, msg);
        }

    }

    public static void debug(String tag, String msg) {
        if(logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }

    }

    public static void verbose(String tag, String msg) {
        if(logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        }

    }
}
