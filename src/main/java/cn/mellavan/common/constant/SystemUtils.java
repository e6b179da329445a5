/*
 * Static helpers for an Android app. They cover screen metrics and dp/px conversion, network
 * checks, package and APK inspection, clipboard copy, launcher shortcut lookup,
 * signing-certificate logging, directory creation, and values kept in the private preferences file
 * "sysConfig". Each string setter passes its value through Encoder.encode with one fixed key and
 * commits. Each string getter reads the stored text and passes it through Encoder.decode with that
 * same key, so a value written by any setter overload can be read by any getter overload.
 * getBoolean and setBoolean use the same file but store raw booleans with no encoding.
 */
package cn.mellavan.common.constant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;

import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.LogUtil;

import com.shehuan.niv.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

public  class SystemUtils {

    /**
     * Pixel values come from the resources' current display metrics, so width and height follow
     * the active configuration; use dip2px or getScreenDensity to convert to dp.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * code starts at false and is only overwritten after a successful read, so on any exception
     * the result is false rather than def.
     */
    public static boolean getBoolean(Context ac, String key, boolean def) {
        boolean code = false;
        try {
            SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig",
                    ac.MODE_PRIVATE);
            code = sysConfig.getBoolean(key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * commit() writes synchronously and returns whether the change reached storage, so the calling
     * thread waits on disk I/O.
     */
    public static boolean setBoolean(Context ac, String key, boolean value) {
        SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig",
                ac.MODE_PRIVATE);
        return sysConfig.edit().putBoolean(key,value).commit();

    }


    /**
     * 获取版本号
     *
     * @param packageName 包名
     * @param context     上下文
     * @return 版本名，获取失败时为 null
     */
    public static String getVersionName(String packageName, Context context) {
        String strVersionName = null;
        try {
            // Flags of 0 ask only for basic package data; an unknown package throws
            // NameNotFoundException, which is caught so the method returns null.
            PackageInfo beforePackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            strVersionName = beforePackageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strVersionName;
    }

    /**
     * Result codes: 1 for a connected Wi-Fi network, 2 for a connected mobile network, 3 when
     * there is no active network or it is not connected, and 0 when connected through any other
     * type name.
     */
    public static int getNetWorkType(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Activity.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
        int mNetWorkType = 0;
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            String type = mNetworkInfo.getTypeName();

            // Type names are compared case-insensitively, so "wifi" and "WIFI" both give 1.
            if (type.equalsIgnoreCase("WIFI")) {
                mNetWorkType = 1;
            } else if (type.equalsIgnoreCase("MOBILE")) {
                mNetWorkType = 2;
            }
        } else {
            mNetWorkType = 3;
        }
        return mNetWorkType;
    }


    /**
     * 通过apk包获取icon图标
     *
     * @param context
     * @param apkPath
     * @return
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        // Reads the package data straight from an APK file that need not be installed.
        PackageManager pm = context.getPackageManager();
        PackageInfo pakinfo = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        if (pakinfo != null) {
            ApplicationInfo appinfo = pakinfo.applicationInfo;
            // Both source paths are pointed at the archive so that loadIcon resolves the icon
            // resources from this file.
            appinfo.sourceDir = apkPath;
            appinfo.publicSourceDir = apkPath;
            try {
                return appinfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                LogUtil.e("ApkIconLoader", e.toString());
            }
        }
        return null;
    }

    public static Map<String, Object> getUninstallAPKInfo(Context context, String path) {
        // The map stays empty when the file cannot be parsed as an APK, so callers must check for
        // missing keys rather than for null.
        Map<String, Object> map = new HashMap<String, Object>();
        PackageInfo pakinfo = context.getPackageManager().getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
        if (pakinfo != null) {
            ApplicationInfo appinfo = pakinfo.applicationInfo;
            String versionName = pakinfo.versionName;
            String pakName = appinfo.packageName;
            int versionCode = pakinfo.versionCode;
            map.put("versionName", versionName);
            map.put("pakName", pakName);
            // versionCode is stored as a boxed Integer, while the other two values are Strings.
            map.put("versionCode", versionCode);
        }
        return map;
    }

    /**
     * 检查网络
     */

    public static boolean checkNet(Activity activity, Context context) {
        // Returns true only when an active network exists and reports isAvailable(); unlike
        // getNetWorkType this does not require isConnected().
        boolean flag = true;
        ConnectivityManager manager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isAvailable()) {
            flag = false;
        }
        return flag;
    }

    /**
     * Builds a map of device identifiers keyed by SystemConfig.MobileInfo constants and returns
     * the one for key; returns null if READ_PHONE_STATE is not granted or if key matches no stored
     * entry.
     */
    public static String getMobileInfo(String key, Activity ac) {
        Map<String, String> mobileInfos = new HashMap<String, String>();

        TelephonyManager tm = (TelephonyManager) ac.getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        WifiManager wifi = (WifiManager) ac.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // The permission check must come before the TelephonyManager identifier calls below, which
        // throw SecurityException without it.
        if (ActivityCompat.checkSelfPermission(ac, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        mobileInfos.put(SystemConfig.MobileInfo.DeviceId, tm.getDeviceId());
        mobileInfos.put(SystemConfig.MobileInfo.MAC, info.getMacAddress());
        mobileInfos.put(SystemConfig.MobileInfo.SubscriberId,
                tm.getSubscriberId());
        mobileInfos.put(SystemConfig.MobileInfo.SubscriberId,
                tm.getSimSerialNumber());
        mobileInfos.put(SystemConfig.MobileInfo.BuildName, Build.MODEL);

        return mobileInfos.get(key);
    }


    /**
     * Splits on the last two underscores: for "img_480_640.jpg" the text before the last
     * underscore is "img_480", giving height "480", and the tail "640.jpg" minus ".jpg" gives
     * width "640", so the result is {"480", "640"}.
     */
    public static String[] getImagePX(String string) {

        String[] pxs;
        try {
            // With no underscore, lastIndexOf returns -1 and substring(0, -1) throws, so the catch
            // returns {"640", "640"}; a null argument takes the same path.
            String substring = string.substring(0, string.lastIndexOf("_"));
            // With a single underscore, as in "a_640.jpg", no exception occurs and the height
            // becomes the whole leading part "a".
            String height = substring.substring(substring.lastIndexOf("_") + 1);
            String width = string.substring(string.lastIndexOf("_") + 1).replace(".jpg", "");
            pxs = new String[]{height, width};
        } catch (Exception e) {
            pxs = new String[]{"640", "640"};
        }

        return pxs;

    }

    /**
     * Returns the release string, while getMobileLeave returns the integer API level.
     */
    public static String getMoblieSDK() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getMobileLeave() {
        return android.os.Build.VERSION.SDK_INT;


    }


    /**
     * Queries the launcher's favorites provider for a row titled with this app's name, and returns
     * true only if at least one row comes back.
     */
    public static boolean hasShortCut(Context context) {
        System.out.println(getMobileLeave());
        String url;

        // The provider authority depends on API level: levels below 8 use the older launcher
        // authority and all others use launcher2.
        if (getMobileLeave() < 8) {
            url = "content://com.android.launcher.settings/favorites?notify=true";
        } else {
            url = "content://com.android.launcher2.settings/favorites?notify=true";
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(Uri.parse(url), null, "title=?", new String[]{context.getString(R.string.app_name)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        return false;

    }

    /***
     * 判断apk是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without calling the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 复制
     *
     * @param context
     * @param v
     */
    public static void copyString(Context context, String v) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setText(v);

    }

    /**
     * 读取签名信息
     */

    public static void getSingInfo(Activity ac) {
        PackageManager manager = ac.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo("cn.cc1w.app.ui",
                    PackageManager.GET_SIGNATURES);
            Signature sign = info.signatures[0];
            parseSignature(sign.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the bytes as an X.509 certificate, prints the public key and serial number to stdout,
     * and logs the serial under tag "sign"; malformed bytes raise CertificateException, which is
     * printed.
     */
    private static void parseSignature(byte[] signature) {
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            String pubKey = cert.getPublicKey().toString();
            String signNumber = cert.getSerialNumber().toString();
            System.out.println("pubKey:" + pubKey);
            System.out.println("signNumber:" + signNumber);
            LogUtil.e("sign", signNumber);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建 本地路径
     */

    public static void createSystemFiles(Context c) {
        // mkdirs creates any missing parent directories and leaves existing ones alone; its result
        // is not checked, so a failure stays silent.
        String[] s = new String[]{"/mnt/sdcard/mellavan/", SystemConfig.AndroidConfig.FILERESOURCES};
        for (int i = 0; i < s.length; i++) {
            File file = new File(s[i]);
            file.mkdirs();
        }

    }

    /**
     * The value is encoded before storage; read it back with disinfectnogetSharedPreferences or
     * any getSharedPreferences overload.
     */
    public static boolean setSharedPreferences(Activity ac, String key,
                                               String value) {

        SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig",
                ac.MODE_PRIVATE);
        return sysConfig.edit()
                .putString(key, Encoder.encode("2016petecc2017$%2018@#2019", value))
                .commit();

    }

    public static String disinfectnogetSharedPreferences(Activity ac, String key) {
        String key_value = "";
        try {

            SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig",
                    ac.MODE_PRIVATE);

            // A missing key reads as the empty default, which is still passed through
            // Encoder.decode.
            key_value = sysConfig.getString(key, "");

            key_value = Encoder.decode("2016petecc2017$%2018@#2019", key_value);

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from reading or decoding resets the result to an empty string, so
            // callers never get null from this method.
            key_value = "";
        }
        return key_value;
    }


    /**
     * Same encode-and-commit as the Activity overload; only the receiver type differs.
     */
    public static boolean setSharedPreferences(Context c, String key, String value) {

        SharedPreferences sysConfig = c.getSharedPreferences("sysConfig", Context.MODE_PRIVATE);
        return sysConfig.edit().putString(key, Encoder.encode("2016petecc2017$%2018@#2019", value)).commit();

    }

    /**
     * Same read-decode path and the same fallback to an empty string as
     * disinfectnogetSharedPreferences, for any Context.
     */
    public static String getSharedPreferences(Context c, String key) {

        String key_value = "";
        try {

            SharedPreferences sysConfig = c.getSharedPreferences("sysConfig", Context.MODE_PRIVATE);

            key_value = sysConfig.getString(key, "");

            key_value = Encoder.decode("2016petecc2017$%2018@#2019", key_value);

        } catch (Exception e) {
            e.printStackTrace();
            key_value = "";
        }
        return key_value;

    }

    /**
     * Overload for Application; its behaviour matches the Context version.
     */
    public static String getSharedPreferences(Application ac, String key) {

        String key_value = "";
        try {

            SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig",
                    ac.MODE_PRIVATE);

            key_value = sysConfig.getString(key, "");

            key_value = Encoder.decode("2016petecc2017$%2018@#2019", key_value);

        } catch (Exception e) {
            e.printStackTrace();
            key_value = "";
        }
        return key_value;

    }

    /**
     * Overload for Application; writes to the same file and under the same key as the other
     * setters.
     */
    public static boolean setSharedPreferences(Application ac, String key, String value) {

        SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig", ac.MODE_PRIVATE);
        return sysConfig.edit().putString(key, Encoder.encode("2016petecc2017$%2018@#2019", value)).commit();

    }

    /**
     * Overload for Service; it reads the same file that every setter writes.
     */
    public static String getSharedPreferences(Service ac, String key) {

        String key_value = "";
        try {

            SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig",
                    Service.MODE_PRIVATE);

            key_value = sysConfig.getString(key, "");

            key_value = Encoder.decode("2016petecc2017$%2018@#2019", key_value);

        } catch (Exception e) {
            e.printStackTrace();
            key_value = "";
        }
        return key_value;

    }

    /**
     * Overload for Service; it encodes with the same key, so any getter can decode the result.
     */
    public static boolean setSharedPreferences(Service ac, String key, String value) {

        SharedPreferences sysConfig = ac.getSharedPreferences("sysConfig", Service.MODE_PRIVATE);
        return sysConfig.edit().putString(key, Encoder.encode("2016petecc2017$%2018@#2019", value)).commit();

    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest integer: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static  int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds the same way: 100 px at density 3 gives 33.33 + 0.5 =
        // 33.83, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
