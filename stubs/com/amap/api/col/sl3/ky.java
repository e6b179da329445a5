package com.amap.api.col.sl3;

import android.util.Log;

/**
 * Stand-in for AMap's internal log (AMap's obfuscated internals).
 */
public class ky {

    public static void c(String msg) {
        Log.w("AMapSo", msg);
    }
}
