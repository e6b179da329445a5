/*
 * Shows a message briefly as a short Android toast in the given context.
 */
package com.dratara.print;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
