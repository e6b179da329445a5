/*
 * Checks a remote endpoint for a newer build of the running app, asks the user whether to update,
 * downloads the package and hands it to the system installer. update() runs checkVersion, which
 * posts the installed versionCode with an appcode chosen by SystemConfig.EVN. A response whose
 * terminal flag is set is kept in model and shown by isUpdate. Confirming starts downFilew, which
 * saves to FilePath + "temp.apk" and, only if the file's package name and signatures match the
 * installed app, calls installAPK on that same file. Cancelling records the refusal time in shared
 * preferences under "update_apk_time".
 */
package cn.mellavan.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.UpdateAPKEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdataApk {
    /**
     * The constructor replaces this default with the app's external downloads directory plus a
     * separator; downFilew and installAPK both build "temp.apk" from it, so they always refer to
     * the same file.
     */
    String FilePath = SystemConfig.AndroidConfig.FILERESOURCES;
    /**
     * checkVersion overwrites this with the installed versionCode before sending, so the
     * constructor value is never what goes to the server.
     */
    String version;
    Activity ac;
    /**
     * Set by each check response; isUpdate and downFilew read getListObject() from it, so they can
     * only run after a successful check.
     */
    UpdateAPKEntity model;
    ProgressDialog progressDialog;
    /**
     * 0 shows a "checking" toast before the request; any other value checks silently.
     */
    private int fromAction = 0;
    private String type = "";

    public UpdataApk(Activity activity, String v, int action, String t) {
        ac = activity;
        version = v;
        fromAction = action;
        type = t;
        // Resolved once here, so the download location stays fixed for the lifetime of this
        // instance.
        FilePath = ac.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+File.separator;
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(ac);
        progressDialog.setTitle("系统提示");
        progressDialog.setMessage("正在检测是否有新版本.");
        progressDialog.setCancelable(false);
    }

    public void update() {
        checkVersion();
    }

    /**
     * 更新等级
     */
    private Map<String, String> updateLeave() {
        // Keys are level codes as strings, values are the labels shown in the update dialog;
        // isUpdate compares the label with "紧急" to decide whether a cancel button is offered.
        Map<String, String> map = new HashMap<>();
        map.put("0", "紧急");
        map.put("1", "中等");
        map.put("2", "重要");
        return map;
    }

    /**
     * 判断新版本。更新APPs
     */
    private void checkVersion() {
        if (fromAction == 0) {
            Toast.makeText(ac.getApplicationContext(), "正在检测更新中", Toast.LENGTH_SHORT).show();
        }

        setProgressDialog();
        // The int versionCode becomes a decimal string, e.g. 42 is sent as "42".
        version = getVersionCode(ac.getApplicationContext()) + "";
        String url = SystemConfig.outside("http://cms.example/appcms/api/spapp/checkVersion?");
        RequestParams params = new RequestParams(url);
        // Each EVN value selects its own appcode; an EVN with no branch here, such as 5, sends
        // neither appcode nor version.
        if (SystemConfig.EVN == 0) {
            params.addBodyParameter("appcode", "MCLZ_YN_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 1) {
            params.addBodyParameter("appcode", "MCLZ_GS_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 2) {
            params.addBodyParameter("appcode", "MCLZ_YD_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 3) {
            params.addBodyParameter("appcode", "MCLZ_NX_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 4) {
            params.addBodyParameter("appcode", "MCLZ_JL_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 6) {
            params.addBodyParameter("appcode", "MCLZ_JX_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 7) {
            params.addBodyParameter("appcode", "MCLZ_LJ_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 11) {
            params.addBodyParameter("appcode", "MCLZ_TEST_SH");
            params.addBodyParameter("version", version);
        } else if (SystemConfig.EVN == 8) {
            params.addBodyParameter("appcode", "MCLZ_NX_KS_SH");
            params.addBodyParameter("version", version);
        }

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("update", result);
                // model is replaced on every response; any exception while reading it or building
                // the dialog is caught and only printed, so the check ends with no prompt.
                model = JSONHelper.getObject(result, UpdateAPKEntity.class);
                try {
                    if (model.isTerminalExistFlag()) {
                        isUpdate();
                    } else {
                        Toast.makeText(ac.getApplicationContext(), model.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 获取应用程序版本号
     *
     * @param context
     * @return 版本号，获取失败时为 0
     */
    public int getVersionCode(Context context) {
        // Stays 0 when the package lookup throws, so callers receive 0 instead of an exception.
        int strVersionCode = 0;
        // 获取packagemanager的实例
        try {
            PackageManager packageManager = context.getPackageManager();
            // 按当前应用包名查询，0 表示不附加额外标志
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            strVersionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strVersionCode;
    }

    /**
     * 弹框提示
     */
    private void isUpdate() {
        String leave = updateLeave().get("0");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ac);
        alertDialog.setTitle("系统提示");
        alertDialog.setMessage("检测到新版本，是否下载更新?\n更新等级:" + leave + "\n新版本更新描述:\n" + model.getListObject().getDESCRIPTION());
        alertDialog.setPositiveButton("确定", okOnClickListener);
        alertDialog.setCancelable(false);

        // Consumes only the search key; other keys pass through, and with setCancelable(false)
        // back does not dismiss the dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) { // 监听按键
                    return true;
                } else
                    return false;
            }
        });
        // 紧急更新不提供取消按钮
        if (!leave.equals("紧急")) {
            alertDialog.setNegativeButton("取消", canelOnClickListener);
        }
        alertDialog.show();
    }

    /*
     * 下载文件
     */
    private void downFilew() {
        // A new horizontal-style dialog replaces any earlier one so that progress percentages can
        // be shown.
        progressDialog = null;
        progressDialog = new ProgressDialog(ac);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("系统提示");
        progressDialog.setMessage("正在下载请稍候.....");
        RequestParams params = new RequestParams(model.getListObject().getAppPath());
        // Saved under a fixed name, so each download overwrites the previous one and installAPK
        // can find it without being passed the File.
        params.setSaveFilePath(FilePath + "temp.apk");
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onSuccess(File result) {
                // Closed before verification so the dialog is gone whether the file is accepted or
                // rejected.
                progressDialog.cancel();
                // A file from a different package or with different signatures is reported as a
                // failed download and never installed.
                if (!isSignedAsInstalledApp(result)) {
                    Toast.makeText(ac.getApplicationContext(), "文件下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(ac.getApplicationContext(), "文件下载成功", Toast.LENGTH_SHORT).show();
                installApkO();
            }

            @Override
            public void onStarted() {
                progressDialog.show();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Multiplying by 100 in long before dividing keeps precision: 512000 of 2048000
                // bytes gives 51200000 / 2048000 = 25.
                int progress = (int) ((100 * current) / total);
                progressDialog.setProgress(progress);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(ac.getApplicationContext(), "文件下载失败", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Compares the downloaded archive with the installed app: true only if the archive's package
     * name equals this app's and its signature array equals the installed one element by element;
     * a missing archive, empty signatures or any exception yields false.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        try {
            PackageManager pm = ac.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ac.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return ac.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Android 8.0 及以上先查询安装未知应用的权限，再安装
     */
    private void installApkO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ac.getPackageManager().canRequestPackageInstalls()) {
                installAPK();
            } else {
                installAPK();
            }
        } else {
            installAPK();
        }
    }

    /**
     * 点击确定事件
     */
    private DialogInterface.OnClickListener okOnClickListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {
            // Confirm starts the download; the dialog is not cancelable, so confirm or cancel is
            // the only way out.
            downFilew();
        }
    };

    private DialogInterface.OnClickListener canelOnClickListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {
            // Stores the current time as a formatted string in shared preferences when the user
            // declines.
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:ss");
            SystemUtils.setSharedPreferences(ac, "update_apk_time", sdf.format(d));

            ac.closeOptionsMenu();
        }
    };

    /**
     * 安装
     */
    private void installAPK() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(FilePath, "temp.apk");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上版本
            Uri apkUri = FileProvider.getUriForFile(ac, getPackageName()+".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before 7.0 the raw file URI is passed; setFlags replaces all flags with NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        ac.startActivity(intent);
    }

    public String getPackageName(){
      // Read from ApplicationInfo and used to build the FileProvider authority in installAPK.
      return   ac.getApplication().getApplicationInfo().packageName;
    }
}
