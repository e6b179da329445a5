package cn.mellavan.common.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the app: newInstance shows it on a screen, hideDialog closes it.
 */
public class LoadingUtils {

    private static ProgressDialog dialog;

    public static void newInstance(Context context, boolean cancelable) {
        // Closes any earlier dialog first, so at most one is open, even when a different screen
        // opened it.
        hideDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared, so a later hideDialog does nothing.
            dialog = null;
        }
    }
}
