/*
 * Keeps static state (flag a, listener b, name list c) shared by every ll instance, plus a
 * per-instance lm made on first use that both work methods delegate to. The init method fills that
 * state and calls d.a() only if an lm already exists, so running it before any work method resets
 * nothing. Both work methods catch every Throwable and log it through ky.c, so failures show only
 * as a log line or a false result.
 */
package com.amap.api.col.sl3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ll {
    // init标记
    public static volatile boolean a = false;
    // 回调
    public static volatile jl b = null;
    // so核心逻辑类
    private lm d;
    // so文件名列表
    public static List<String> c;

    /**
     * The first call builds the lm with its Context; later calls reuse it and ignore their
     * Context.
     */
    private lm a(final Context ctx) {
        if (d == null) {
            d = new lm(ctx);
        }
        return d;
    }

    /**
     * 初始化
     *
     * @param listener
     * @param soNameList
     */
    public final void a(final jl listener, final List<String> soNameList) {
        if (c == null) {
            c = new ArrayList<String>();
        }
        a = true;
        if (soNameList != null) {
            // Names pile up across calls: two calls with ["x"] leave "x" in c twice, and a null
            // list or listener keeps what was stored before.
            c.addAll(soNameList);
        }
        if (listener != null) {
            ll.b = listener;
        }
        if (d != null) {
            d.a();
        }
    }

    public final boolean a(final Context ctx, final kx soInfo, final String filePath, final boolean useLocalOnly) {
        return b(ctx, soInfo, filePath, useLocalOnly);
    }

    public final void a(final Context ctx, final kx info, boolean firstDownload, final boolean checkUpdate, String uuidForDebug, String logTag1, String logTag2, boolean checkInstall) {
        try {
            lm core = a(ctx);
            if (core != null) {
                // A null info throws here inside the try and is only logged.
                core.a(ctx, info.a(), logTag2, firstDownload, checkUpdate, uuidForDebug, logTag1, checkInstall);
            }
        } catch (Throwable e) {
            ky.c("SoManagerCore ex " + e);
        }
    }

    private boolean b(final Context ctx, final kx info, final String filePath, final boolean checkSoValidate) {
        boolean result = false;
        try {
            // Without an info and its a() value there is nothing to hand the lm, so the method
            // returns false.
            if (info != null && info.a() != null) {
                lm core = a(ctx);
                if (core != null) {
                    result = core.a(ctx, info.a(), filePath, checkSoValidate);
                }
            }
        } catch (Throwable e) {
            ky.c("SoManagerCore ex " + e);
        }
        return result;
    }
}
