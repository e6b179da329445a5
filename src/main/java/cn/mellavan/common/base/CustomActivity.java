package cn.mellavan.common.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.mellavan.bright_kitchen.Activity.StoreUpholdActivity;
import cn.mellavan.bright_kitchen.KitchenHomeActivity2;
import cn.mellavan.bright_kitchen.LT_HomeActivity2;
import cn.mellavan.bright_kitchen.SC_HomeActivity2;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.constant.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: runtime permissions through a PermissionListener, message dialogs,
 * the keyboard, the logged-in user read from the preferences login leaves, and the move to the
 * home screen after login.
 */
public class CustomActivity extends AppCompatActivity {

    /**
     * Only the most recent listener is kept, so a later request replaces an earlier one.
     */
    private PermissionListener mListener;

    private static final String LOCATIONPMS = "定位功能需要使用位置权限，禁止将无法使用此功能";
    private static final String CAMERAPMS = "拍照功能需要使用摄像头权限，禁止将无法使用此功能";
    private static final String STORAGEPMS = "查看图片功能需要使用文件存储权限，禁止将无法使用此功能";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so CustomApplication.manager.exit can finish every open screen.
        CustomApplication.manager.add(this);
    }

    @Override
    protected void onDestroy() {
        CustomApplication.manager.remove(this);
        super.onDestroy();
    }

    /**
     * Asks for the permissions that are not granted yet (explaining why first) and tells the
     * listener the outcome; when all are granted already it is told at once.
     */
    public void checkpressmision(String[] pressmissions, PermissionListener listener) {
        // This replaces any earlier listener. A result for an earlier request then goes to this
        // one.
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : pressmissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Below Android 6.0 permissions are granted at install, so the listener is told granted
        // whatever the check found.
        if (permissionList.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mListener.onGranted();
            return;
        }
        String summary;
        // Only one reason is shown, chosen in this order: location, then storage, then camera. A
        // request that mixes camera and location shows the location text.
        if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                || permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            summary = LOCATIONPMS;
        } else if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            summary = STORAGEPMS;
        } else {
            summary = CAMERAPMS;
        }
        openPermissionDialog(permissionList, summary);
    }

    private void openPermissionDialog(final List<String> permissionList, String summary) {
        new AlertDialog.Builder(this)
                .setMessage(summary)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 1 is the only one onRequestPermissionsResult answers.
                        ActivityCompat.requestPermissions(CustomActivity.this,
                                permissionList.toArray(new String[permissionList.size()]), 1);
                    }
                })
                .setNegativeButton("禁止", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing in the dialog reports every missing permission as denied
                        // without asking the system.
                        mListener.onDenied(permissionList);
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result (an interrupted request) tells the listener nothing.
        if (requestCode == 1 && grantResults.length > 0 && mListener != null) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Only the permissions actually refused are passed to onDenied.
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {
                mListener.onGranted();
            } else {
                mListener.onDenied(deniedPermissions);
            }
        }
    }

    public interface PermissionListener {

        void onGranted();

        void onDenied(List<String> deniedPermission);
    }

    /**
     * Opens the scanner once the camera may be used; the scanned code comes back by broadcast.
     */
    public void checkCamera() {
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                // Started without a "from" extra, so the code comes back as the plain
                // "cn.mellavan.scbiz.qrcode" broadcast.
                startActivity(new Intent(CustomActivity.this, CaptureActivity.class));
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    /**
     * A message with an OK button.
     */
    public void showCustomDialog(String msg) {
        showCustomDialog(this, msg);
    }

    public void showCustomDialog(Context context, String msg) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
    }

    /**
     * A message whose OK button closes the screen.
     */
    public void showCustomDialogFinish(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    public void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * With top true the screen's content also fills the status bar area.
     */
    public void statuTopScreen(Activity activity, boolean top) {
        if (top) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public String getVersionName(Context context) {
        return SystemUtils.getVersionName(context.getPackageName(), context);
    }

    /**
     * Whether the login was an employee's (user type "TEST").
     */
    public boolean isEmployee() {
        // Only the exact stored value "TEST" counts; an absent key reads as "" and means not an
        // employee.
        return "TEST".equals(SystemUtils.getSharedPreferences(this, "isEmployee"));
    }

    public String getUserid() {
        return SystemUtils.getSharedPreferences(this, "userid");
    }

    /**
     * The logged-in user's own enterprise: its id, name and registration number.
     */
    public String getSystemUserId() {
        // The same stored "userid" as getUserid.
        return SystemUtils.getSharedPreferences(this, "userid");
    }

    public String getSystemUserName() {
        return SystemUtils.getSharedPreferences(this, "empcode");
    }

    public String getSystemUserRegno() {
        return SystemUtils.getSharedPreferences(this, "userregno");
    }

    /**
     * The title bar's back button (android:onClick="onClickBack").
     */
    public void onClickBack(View v) {
        finish();
    }

    /**
     * Opens the home screen of the logged-in user's type after a login. A business other than a
     * production one whose store information lacks its management type first completes it (the
     * store form comes back here once saved). Employees get the home with their study figures;
     * businesses by their type ("enttypes": "1" production, "2" and "6" (edible produce) sale, "3"
     * catering, as the self-check forms read it; "4" a central supervised warehouse when
     * "isworkshop" is "1", else a third-party cold store).
     */
    public void toMainActivity() {
        String enttype = SystemUtils.getSharedPreferences(this, "enttypes");
        Intent intent;
        // Only for types "2" and "3", and never for employees. An absent "managetype" reads as "",
        // so it counts as missing.
        if (!isEmployee() && ("2".equals(enttype) || "3".equals(enttype)) && SystemUtils.getSharedPreferences(this, "managetype").length() == 0) {
            intent = new Intent(this, StoreUpholdActivity.class);
            intent.putExtra("from", "login");
        } else if (isEmployee() || "2".equals(enttype) || "6".equals(enttype)) {
            intent = new Intent(this, LT_HomeActivity2.class);
        } else if ("1".equals(enttype)) {
            intent = new Intent(this, SC_HomeActivity2.class);
        } else if ("4".equals(enttype)) {
            intent = new Intent(this, LT_HomeActivity2.class);
            // Exactly one of the two flags is set, chosen by whether "isworkshop" is "1".
            intent.putExtra("1".equals(SystemUtils.getSharedPreferences(this, "isworkshop")) ? "isWareHouse" : "isColdStorage", true);
        } else {
            // Type "3", and any other or absent type, gets this home.
            intent = new Intent(this, KitchenHomeActivity2.class);
        }
        startActivity(intent);
    }
}
