/*
 * Static wrappers over android.util.Log that drop a message whose priority is below logLevel,
 * which defaults to VERBOSE so every level passes.
 */
package com.dorvinix.printerlib.util;

import android.util.Log;

public class LogUtil {

    public static boolean logPackage = false;
    public static int logLevel = Log.VERBOSE;
    public static boolean isDebug = false;

    public static void v(String tag, String msg) {

        if (LogUtil.logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        }


    }

    public static void d(String tag, String msg) {

        if (LogUtil.logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }


    }

    public static void i(String tag, String msg) {

        // Info messages also need isDebug, which defaults to false, so i prints nothing until it
        // is set.
        if ((LogUtil.logLevel <= Log.INFO)&&(isDebug)) {
            Log.i(tag, msg);
        }

    }

    public static void w(String tag, String msg) {

        if (LogUtil.logLevel <= Log.WARN) {
            Log.w(tag, msg);
        }


    }

    public static void e(String tag, String msg) {

        if (LogUtil.logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }


    }

    /**
     * p goes through i under a fixed tag, so it prints only when logPackage and isDebug are both
     * true.
     */
    public static void p(String msg) {
        if (LogUtil.logPackage) {
            i("tag", msg);
        }
    }
}
