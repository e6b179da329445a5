/*
 * Base activity that asks for runtime permissions and reports the outcome through a
 * PermissionListener. checkpressmision stores the listener and then runs the check. On Android M
 * and later, permissions not yet granted are collected and a dialog explains why they are needed.
 * The positive button launches the system request with code 1, while the negative button reports
 * the whole list as denied at once. onRequestPermissionsResult sorts the answers and calls the
 * stored listener. On older releases, or when nothing is missing, onGranted runs before
 * checkpressmision returns.
 */
package com.gallerix.y_15_self_check.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class SelfCheckCustomActivity extends FragmentActivity {


    /**
     * Must be set before requestRuntimePermission runs, since its direct onGranted and onDenied
     * calls do not check for null; only the result callback does.
     */
    private PermissionListener mListener; //权限判断接口的实例

    // 权限提示信息
    private static final String LOCATIONPMS = "定位功能需要使用位置权限，禁止将无法使用此功能";
    private static final String CAMERAPMS = "拍照功能需要使用摄像头权限，禁止将无法使用此功能";
    private static final String STORAGEPMS = "查看图片功能需要使用文件存储权限，禁止将无法使用此功能";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Entry point for subclasses; each call replaces the earlier listener, so only the latest
     * caller hears about a pending result.
     */
    public void checkpressmision(String[] pressmissions, PermissionListener listener) {
        mListener = listener;
        requestRuntimePermission(pressmissions);
    }


    /**
     * 打开权限申请的对话框
     */
    private void openPermissionDialog(final List<String> permissionList,String summary) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(summary)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 1 ties this request to the only case
                        // onRequestPermissionsResult handles.
                        ActivityCompat.requestPermissions(SelfCheckCustomActivity.this,
                                permissionList.toArray(new String[permissionList.size()]),
                                1);
                    }
                })
                .setNegativeButton("禁止",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // Choosing the negative button skips the system prompt, and the listener
                        // receives the full list that was still missing.
                        mListener.onDenied(permissionList);
                    }
                })
                .show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRuntimePermission(String[] pms) {
        // Build.VERSION.SDK_INT得到当前使用的系统版本的API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 需要申请的集合
            List<String> permissionList = new ArrayList<>();
            // Already granted permissions are dropped; asking for CAMERA and
            // WRITE_EXTERNAL_STORAGE with only CAMERA granted leaves just the storage permission
            // to request.
            for (String pm : pms) {
                // checkSelfPermission()用来判断权限是否已开启
                if (ContextCompat.checkSelfPermission(SelfCheckCustomActivity.this, pm)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(pm);
                }
            }

            if (!permissionList.isEmpty()) { // 判断是否有需要授权的权限,如果不为空表示有权限需要申请
                String summary="";
                // One message is picked by priority: location first, then storage, and anything
                // else gets the camera text, so missing location and camera together show only the
                // location message.
                if(permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)||
                        permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    summary= LOCATIONPMS;
                } else if(permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)||
                        permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    summary= STORAGEPMS;
                }else {
                    summary= CAMERAPMS;
                }
                openPermissionDialog(permissionList,summary);
            } else {
                mListener.onGranted(); // 用户已授予所有权限，执行该操作
            }
        } else {
            mListener.onGranted();
        }

        // A VM policy from a fresh builder is installed on every call, whatever the permission
        // outcome was.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            builder.detectFileUriExposure();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The platform delivers empty arrays when a request is interrupted, and in that
                // case no listener method is called.
                if (grantResults.length > 0) {
                    List<String> myPermissionList = new ArrayList<>();
                    // permissions and grantResults are parallel arrays; results [GRANTED, DENIED]
                    // for [CAMERA, STORAGE] lead to onDenied with just STORAGE.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grandResult = grantResults[i];
                        String permission = permissions[i];
                        if (grandResult != PackageManager.PERMISSION_GRANTED) { // PERMISSION_DENIED 拒绝权限
                            myPermissionList.add(permission);
                        }
                    }
                    if (mListener != null) {
                        if (myPermissionList.isEmpty()) { // 授权全部通过
                            mListener.onGranted();
                        } else { // 拒绝
                            mListener.onDenied(myPermissionList);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * onGranted means nothing is left to grant; onDenied receives the names that are still not
     * granted.
     */
    public interface PermissionListener {
        public void onGranted();

        public void onDenied(List<String> deniedPermission);
    }

}
