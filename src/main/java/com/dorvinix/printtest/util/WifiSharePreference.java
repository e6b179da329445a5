/*
 * Stores the printer's Wi-Fi IP and port as two strings in a private SharedPreferences file. Each
 * instance creates one editor and reuses it, and every setter commits at once. Getters return an
 * empty string when nothing has been saved.
 */
package com.dorvinix.printtest.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WifiSharePreference {

    private final static String WIFI_CONFIG = "wifi_config";
    private final static String WIFI_IP = "wifi_IP";
    private final static String WIFI_PORT = "wifi_port";

    private Context context = null;
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;

    public WifiSharePreference(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("WIFI_CONFIG", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public String getIP() {
        // Reads go through sharedPreferences, so they see values committed earlier by any instance
        // that uses the same file.
        return sharedPreferences.getString(WIFI_IP, "");
    }
    public void setIP(String str) {
        editor.putString(WIFI_IP, str);
        editor.commit();
    }

    public String getPort() {
        return sharedPreferences.getString(WIFI_PORT, "");
    }
    public void setPort(String str) {
        editor.putString(WIFI_PORT, str);
        editor.commit();
    }
}
