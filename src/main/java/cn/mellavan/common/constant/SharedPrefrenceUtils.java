package cn.mellavan.common.constant;

import android.content.Context;

/**
 * Preferences in the same "sysConfig" file as SystemUtils; strings are stored and read the way
 * SystemUtils stores them, so either class reads what the other wrote (login writes through
 * SystemUtils).
 */
public class SharedPrefrenceUtils {

    /**
     * "" when the key is not stored.
     */
    public static String getString(Context context, String key) {
        return SystemUtils.getSharedPreferences(context, key);
    }

    /**
     * defValue when the key is not stored.
     */
    public static String getString(Context context, String key, String defValue) {
        // defValue is returned only when the key is absent. A stored empty string comes back as
        // "".
        if (!context.getSharedPreferences("sysConfig", Context.MODE_PRIVATE).contains(key)) {
            return defValue;
        }
        return SystemUtils.getSharedPreferences(context, key);
    }

    public static void saveString(Context context, String key, String value) {
        SystemUtils.setSharedPreferences(context, key, value);
    }

    /**
     * false when the key is not stored.
     */
    public static boolean getBoolean(Context context, String key) {
        // Read and written through SystemUtils, like the strings.
        return SystemUtils.getBoolean(context, key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SystemUtils.setBoolean(context, key, value);
    }

    public static int getInteger(Context context, String key, int defValue) {
        // Integers go straight to "sysConfig", not through SystemUtils. A key holding a string
        // written by saveString makes getInt throw ClassCastException.
        return context.getSharedPreferences("sysConfig", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void saveInteger(Context context, String key, int value) {
        // commit writes synchronously, so the value is on disk when this returns.
        context.getSharedPreferences("sysConfig", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
}
