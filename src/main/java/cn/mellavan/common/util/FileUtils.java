package cn.mellavan.common.util;

import android.content.Context;

import java.io.File;

/**
 * Files the app keeps in its own storage.
 */
public class FileUtils {

    /**
     * The photo a licence is shot into for recognition; each shot replaces the last.
     */
    public static File getSaveFile(Context context) {
        // The fixed name in the app's private files folder needs no storage permission, and each
        // shot overwrites the last.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
