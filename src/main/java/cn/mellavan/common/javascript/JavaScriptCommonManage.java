/*
 * Extends the base bridge with WebView-callable actions that open a date picker, an image selector
 * and a QR scanner. The date picker request is not handled in this class: it goes out as a
 * broadcast to whatever receiver listens on that action. The image selector and the scanner are
 * started directly from the Activity.
 */
package cn.mellavan.common.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;

/**
 * js公共方法
 */

public class JavaScriptCommonManage extends JavaScriptBaseManage{
    /**
     * These hold their own copies of the Activity and Context, because the parent's fields are
     * private and cannot be reached from here.
     */
    private Context context;
    private Activity activity;
    private WebView webView;
    private String ids = "";

    public JavaScriptCommonManage(Activity getac, Context getcontext, WebView web) {
        super(getac, getcontext);
        this.activity = getac;
        this.context = getcontext;
        this.webView = web;
    }

    /**
     * 打开时间选择器
     *
     * @param id
     */
    @JavascriptInterface
    public void openDatePicker(String id) {
        Intent intent = new Intent();
        // A receiver for this action gets the caller's id under "result" and the request name
        // under "option".
        intent.setAction("cn.mellavan.scbiz.webview");
        intent.putExtra("result",id);
        intent.putExtra("option","openDatePicker");
        activity.sendBroadcast(intent);
    }

    /**
     * 选择图片
     *
     * @param id
     */
    @JavascriptInterface
    public void choseImg(String id) {
        String[] arrayType = new String[] { "图片/拍照" };
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // The list holds a single item, preselected at index 0. Tapping it opens the image
        // selector and then cancels the dialog.
        dialog.setSingleChoiceItems(arrayType, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showImage();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 打开二维码扫描
     *
     * @param id
     */
    @JavascriptInterface
    public void openQRCode(String id) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 显示图像界面
     *
     */
    private void showImage() {
        Intent intent = new Intent(activity, MultiImageSelector7Activity.class);
        // 是否显示相机
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // Request code 200 identifies this selector's reply in the Activity's onActivityResult.
        activity.startActivityForResult(intent, 200);
    }

}
