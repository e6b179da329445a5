package com.dorvinix.printtest.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 信息提示
     *
     * @param context
     * @param str_id
     */
    public static void show(Context context, int str_id) {
        Toast.makeText(context, context.getResources().getString(str_id),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 信息提示
     *
     * @param context
     * @param str_id
     */
    public static void show(Context context, String str_id) {
        Toast.makeText(context, str_id, Toast.LENGTH_SHORT).show();
    }

    /**
     * 信息提示
     *
     * @param context
     * @param str_id
     */
    public static void showLong(Context context, String str_id) {
        // Same as show(Context, String) but with Toast.LENGTH_LONG.
        Toast.makeText(context, str_id, Toast.LENGTH_LONG).show();
    }

}
