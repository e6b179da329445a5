/*
 * Shows a settings screen with the signed-in user's name and the stored app version, and wires
 * three of its rows to clearing cached data, checking for an app update and logging out. The
 * layout is inflated once in onCreate. There initView looks up the rows, attaches the listeners
 * and calls bindView to fill the two text views from shared preferences. onCreateView then only
 * returns that view. The click handlers share no state beyond the host activity, which each one
 * reaches through getActivity().
 */
package cn.mellavan.ltbiz.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.UpdataApk;
import cn.mellavan.ltbiz.app.ui.activity.LT_LoginActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;

/**
 * 更多
 */
@SuppressLint("ValidFragment")
public class LT_MoreFragmentActivity extends Fragment {
    private View view;
    private TextView food_setting_tv_username,food_setting_tv_version;
    private FrameLayout food_setting_layout_function_1;
    private FrameLayout food_setting_layout_function_2;
    private FrameLayout food_setting_layout_function_3;
    private FrameLayout food_setting_layout_function_4;
    private FrameLayout food_setting_layout_function_5;
    private FrameLayout food_setting_layout_function_6;
    private FrameLayout food_setting_layout_function_7;
    private FrameLayout common_layout_load;
    private FrameLayout common_layout_failure;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here, before any container exists, so onCreateView has nothing left to
        // inflate. With a null parent, layout parameters on the root element are not resolved
        // against a parent at this point.
        view = getActivity().getLayoutInflater().inflate(R.layout.food_lt_home_more_layout, null);
        initView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate, so the same instance is handed back on every call.
        return view;
    }
    private void initView() {
        common_layout_failure = (FrameLayout)view.findViewById(R.id.common_layout_failure);
        common_layout_load = (FrameLayout)view.findViewById(R.id.common_layout_load);

        food_setting_layout_function_1 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_1);
        food_setting_layout_function_2 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_2);
        food_setting_layout_function_3 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_3);
        food_setting_layout_function_4 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_4);
        food_setting_layout_function_5 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_5);
        food_setting_layout_function_6 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_6);
        food_setting_layout_function_7 = (FrameLayout)view.findViewById(R.id.food_setting_layout_function_7);
        food_setting_tv_username = (TextView)view.findViewById(R.id.food_setting_tv_username);
        food_setting_tv_version = (TextView)view.findViewById(R.id.food_setting_tv_version);

        // Listeners are attached only to rows 3, 6 and 7, for clear cache, update and logout.
        food_setting_layout_function_3.setOnClickListener(clearCacheClickListener);
        food_setting_layout_function_6.setOnClickListener(updateClickListener);
        food_setting_layout_function_7.setOnClickListener(logoutClickListener);
        // bindView runs last because it writes into text views that must already be looked up
        // above.
        bindView();
    }

    private void bindView(){
        // Both values are read by key from shared preferences through SystemUtils. The version
        // shown here is the same stored value that the update check passes on.
        food_setting_tv_username.setText(SystemUtils.getSharedPreferences(getActivity(),"username"));
        food_setting_tv_version.setText(SystemUtils.getSharedPreferences(getActivity(),"appversion"));
    }

    /**
     * 退出
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {
        // Opens the login screen and closes the host activity. finish() does not destroy the
        // activity at once, so getActivity() still returns it for the toast that follows.
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), LT_LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
            Toast.makeText(getActivity(),"注销成功",Toast.LENGTH_LONG).show();
        }
    };
    /**
     * 升级
     */
    private View.OnClickListener updateClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The stored appversion preference is passed along with the fixed values 0 and "LT",
            // and update() does the rest of the work.
            UpdataApk updataApk = new UpdataApk(getActivity(),
                    SystemUtils.getSharedPreferences(getActivity(), "appversion"),
                    0,"LT");
            updataApk.update();
        }
    };
    /**
     * 反馈
     */
    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        public void onClick(View v) {
        }
    };
    /**
     * 关于
     */
    private View.OnClickListener aboutClickListener = new View.OnClickListener() {
        public void onClick(View v) {
        }
    };
    /**
     * 清除缓存
     */
    private View.OnClickListener clearCacheClickListener = new View.OnClickListener() {
        // Clears three cache locations in turn: the app's internal cache directory, the directory
        // at SystemConfig.AndroidConfig.FILERESOURCES and, only when external storage is mounted,
        // the external cache directory. Each one is emptied of its direct entries and then removed
        // itself.
        public void onClick(View v) {
            File file = getActivity().getCacheDir();
            if (file != null && file.exists() && file.isDirectory()) {
                for (File item : file.listFiles()) {
                    item.delete();
                }
                file.delete();
            }

            File f = new File(SystemConfig.AndroidConfig.FILERESOURCES);
            if (f != null && f.exists() && f.isDirectory()) {
                for (File item : f.listFiles()) {
                    item.delete();
                }
                f.delete();
            }

            // getExternalCacheDir can return null when shared storage is unavailable, which is why
            // the mount check comes first and the null test follows.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File filecach = getActivity().getApplicationContext().getExternalCacheDir();
                if (filecach != null && filecach.exists() && filecach.isDirectory()) {
                    for (File item : filecach.listFiles()) {
                        item.delete();
                    }
                    filecach.delete();
                }
            }
            // Context.deleteDatabase returns false for a name that does not exist, so these calls
            // also run when a database was never created. The toast is shown whether or not
            // anything was deleted.
            getActivity().deleteDatabase("filedownlog");
            getActivity().deleteDatabase("filedown");
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
            Toast.makeText(getActivity(), "缓存已清理", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * The lifecycle overrides below only call through to Fragment and add no behavior.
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
