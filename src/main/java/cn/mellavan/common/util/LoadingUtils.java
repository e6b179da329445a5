package cn.mellavan.common.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app: newInstance shows it on a screen, hideDialog closes it.
 */
public class LoadingUtils {

    private static ProgressDialog dialog;

    public static void newInstance(Activity activity, boolean cancelable) {
        hideDialog();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
