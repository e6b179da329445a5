/*
 * Provides methods that JavaScript in a WebView can call once an instance is registered with it:
 * app version, screen size, toasts and alert dialogs. Each of them uses the Activity and Context
 * passed to the constructor. Methods marked @JavascriptInterface are invoked on a WebView
 * background thread, not on the UI thread.
 */
package cn.mellavan.common.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * 基础公共方法
 */
public class JavaScriptBaseManage {
    private Context	context;
    private Activity ac;
    private Intent i;
    private String id="";

    /**
     * The Activity must not be null, because getIntent is called on it straight away and the
     * launch Intent is kept in i.
     */
    public JavaScriptBaseManage(Activity getac, Context getcontext){
        this.ac=getac;
        this.context=getcontext;
        i=ac.getIntent();
    }

    @JavascriptInterface
    public String getSysVerSion() {
        // Falls back to an empty string when the package lookup fails. versionName can itself be
        // null if the manifest declares none.
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @JavascriptInterface
    public String getDeviceID() {
        return "";
    }

    @JavascriptInterface
    public void getToast(String toTS){
        Toast.makeText(this.context, toTS, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public String getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        this.ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Concatenating with "" turns the int into text; for example, 1920 pixels becomes "1920".
        return ""+dm.heightPixels;
    }

    @JavascriptInterface
    public String getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        this.ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return ""+dm.widthPixels;
    }

    @JavascriptInterface
    public void showAlert(String tit,String Message){
        AlertDialog.Builder alert = new AlertDialog.Builder(this.ac);
        alert.setTitle(tit);
        alert.setMessage(Message);
        alert.setCancelable(true);
        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes the Activity's options menu; the button press itself dismisses the
                // dialog.
                ac.closeOptionsMenu();
            }
        });
        // This call overrides the earlier setCancelable(true), so the dialog can be closed only
        // with its button, not with Back or a touch outside it.
        alert.setCancelable(false);
        alert.create();
        alert.show();
    }

    @JavascriptInterface
    public void showAlert(String tit,String Message,String ok,String result,int tag){
        AlertDialog.Builder alert = new AlertDialog.Builder(this.ac);
        alert.setTitle(tit);
        alert.setMessage(Message);
        alert.setCancelable(true);
        alert.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The parameter named result supplies this negative button's label, while the positive
        // button does nothing beyond closing the dialog.
        alert.setNegativeButton(result, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                ac.closeOptionsMenu();
            }
        });
        alert.setCancelable(false);
        alert.create();
        alert.show();
    }
}
