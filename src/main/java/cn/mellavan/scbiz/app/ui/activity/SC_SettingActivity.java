/*
 * Builds the settings screen: onCreate sets the layout, then initView injects the annotated views,
 * sets the title, attaches click handlers and calls bindView to fill in the username and version
 * from shared preferences. Three function rows have handlers. One clears cached files and
 * databases, one starts an app update check through UpdataApk, and one returns to the password
 * login screen. All screen state lives in the injected view fields, so injection has to happen
 * before any of them is touched.
 */
package cn.mellavan.scbiz.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.UpdataApk;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设置页面
 */

public class SC_SettingActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_setting_tv_username)
    private TextView food_setting_tv_username;

    @ViewInject(R.id.food_setting_tv_version)
    private TextView food_setting_tv_version;

    @ViewInject(R.id.food_setting_layout_function_1)
    private FrameLayout food_setting_layout_function_1;

    @ViewInject(R.id.food_setting_layout_function_2)
    private FrameLayout food_setting_layout_function_2;

    @ViewInject(R.id.food_setting_layout_function_3)
    private FrameLayout food_setting_layout_function_3;

    @ViewInject(R.id.food_setting_layout_function_4)
    private FrameLayout food_setting_layout_function_4;

    @ViewInject(R.id.food_setting_layout_function_5)
    private FrameLayout food_setting_layout_function_5;

    @ViewInject(R.id.food_setting_layout_function_6)
    private FrameLayout food_setting_layout_function_6;

    @ViewInject(R.id.food_setting_layout_function_7)
    private FrameLayout food_setting_layout_function_7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because the injection resolves each @ViewInject
        // id against this content view.
        setContentView(R.layout.food_cy_more_layout);
        initView();
    }

    private void initView() {
        // Fills every @ViewInject field above; every later line in this class reads those fields,
        // so this call stays first.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("设置");

        //设置功能按钮的监听
        food_setting_layout_function_3.setOnClickListener(clearCacheClickListener);
        // Only function layouts 3, 6 and 7 get a handler here; layouts 1, 2, 4 and 5 are injected
        // but left without a click listener.
        food_setting_layout_function_6.setOnClickListener(updateClickListener);
        food_setting_layout_function_7.setOnClickListener(logoutClickListener);
        // Runs last so the two text fields are already injected when bindView writes to them.
        bindView();
    }

    private void bindView() {
        //绑定View里面的文字
        food_setting_tv_username.setText(SystemUtils.getSharedPreferences(this, "username"));
        food_setting_tv_version.setText(SystemUtils.getSharedPreferences(this, "appversion"));
    }

    /**
     * 退出登陆按钮的监听
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // finish() removes the settings screen from the back stack, so pressing Back on the
            // login screen does not come back here.
            Intent intent = new Intent(SC_SettingActivity.this, SC_PwdLoginActivity.class);
            startActivity(intent);
            finish();
            Toast.makeText(SC_SettingActivity.this, "注销成功", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * 升级按钮的监听
     */
    private View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //升级
            UpdataApk updataApk = new UpdataApk(SC_SettingActivity.this, SystemUtils.getSharedPreferences(SC_SettingActivity.this, "appversion"), 0,"SC");
            updataApk.update();
        }
    };
    /**
     * 反馈意见按钮的监听
     */
    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * 关于按钮的监听
     */
    private View.OnClickListener aboutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * 清理缓存按钮的监听
     */
    private View.OnClickListener clearCacheClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each of the three locations is cleared the same way: the entries directly inside are
            // deleted, then the directory itself. The null, exists and isDirectory guard skips a
            // location that is absent.
            File file;
            file = getCacheDir();  //应用内部的缓存目录
            if (file != null && file.exists() && file.isDirectory()) {
                for (File item : file.listFiles()) {
                    item.delete();
                }
                file.delete();
            }
            // The second location is the path held in SystemConfig.AndroidConfig.FILERESOURCES.
            file = new File(SystemConfig.AndroidConfig.FILERESOURCES);
            if (file != null && file.exists() && file.isDirectory()) {
                for (File item : file.listFiles()) {
                    item.delete();
                }
                file.delete();
            }
            // The external cache is only touched when storage reports MEDIA_MOUNTED;
            // getExternalCacheDir can still return null, which the guard below also skips.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = getApplicationContext().getExternalCacheDir();  //提供一个SD中的缓存目录
                if (file != null && file.exists() && file.isDirectory()) {
                    for (File item : file.listFiles()) {
                        item.delete();
                    }
                    file.delete();
                }
            }
            // deleteDatabase returns false for a database that does not exist and the result is
            // ignored, so pressing clear twice is harmless.
            deleteDatabase("filedownlog");
            deleteDatabase("filedown");
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
            // The toast is shown whatever the individual deletes returned, since none of their
            // results are checked.
            Toast.makeText(SC_SettingActivity.this, "缓存已清理", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * These lifecycle overrides only delegate to the superclass and add no behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
