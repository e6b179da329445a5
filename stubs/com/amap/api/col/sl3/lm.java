package com.amap.api.col.sl3;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for AMap's native-library manager (AMap's obfuscated internals; AMap's library download
 * service is not part of this build): loads the named libraries from the app's native library
 * folder or from a given file, and tells ll's callback how each went.
 */
public final class lm {
    private final Context context;

    public lm(Context context) {
        this.context = context;
    }

    /**
     * Loads every library named in ll.c.
     */
    public void a() {
        if (ll.c == null) {
            return;
        }
        for (String name : ll.c.toArray(new String[0])) {
            report(name, load(new File(context.getApplicationInfo().nativeLibraryDir, "lib" + name + ".so"), true));
        }
    }

    /**
     * Makes the library available: it loads from the app's native library folder (there is no
     * download to fall back on).
     */
    public void a(Context ctx, String soName, String logTag2, boolean firstDownload, boolean checkUpdate,
                  String uuidForDebug, String logTag1, boolean checkInstall) {
        report(soName, load(new File(ctx.getApplicationInfo().nativeLibraryDir, "lib" + soName + ".so"), checkInstall));
    }

    /**
     * Loads the library from filePath; with checkValidate an empty or missing file is refused.
     */
    public boolean a(Context ctx, String soName, String filePath, boolean checkValidate) {
        boolean loaded = load(new File(filePath), checkValidate);
        report(soName, loaded);
        return loaded;
    }

    private static boolean load(File file, boolean checkValidate) {
        if (checkValidate && (!file.isFile() || file.length() == 0)) {
            return false;
        }
        try {
            System.load(file.getAbsolutePath());
            return true;
        } catch (Throwable e) {
            ky.c("load " + file + " failed: " + e);
            return false;
        }
    }

    private static void report(String soName, boolean loaded) {
        if (ll.b != null) {
            ll.b.a(soName, loaded);
        }
    }
}
