/*
 * Builds the "more" settings screen of the app. `onCreate` inflates the layout, binds
 * `casheInfoTv`, and shows the total size of the internal cache plus the external cache when
 * storage is mounted. `initView` then injects the other fields with xUtils, wires the click
 * listeners, and hides or relabels entries by `SystemConfig.EVN`. Each `onResume` posts the stored
 * userid and userkey to fetch user info and loads the avatar with Glide. The click handlers open
 * other screens, start an update check, blank the login preferences on logout, or delete caches
 * and databases.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.Activity.GsStoreEditActivity;
import cn.mellavan.bright_kitchen.Activity.GtasksActivity;
import cn.mellavan.bright_kitchen.Activity.ShdfActivity;
import cn.mellavan.bright_kitchen.Activity.StoreUpholdActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UpdataApk;
import cn.mellavan.cybiz.app.common.entity.CY_UserInfoResult;
import cn.mellavan.cybiz.app.ui.rcgl.DishesRecommendActivity;
import cn.mellavan.cybiz.app.ui.rcgl.EvaluateRecordActivity;
import cn.mellavan.cybiz.app.ui.rcgl.PrefersListsActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 更多页面
 */

public class CY_SettingActivity extends CustomActivity {

    @BindView(R.id.cashe_info_tv)
    TextView casheInfoTv;

    /**
     * Of the nine function entries, only 2, 3, 6, 7, 8 and 9 get listeners in `initView`. Entry 3
     * clears the cache, 6 checks for updates, 7 logs out, and 2, 8 and 9 open other screens.
     */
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

    @ViewInject(R.id.food_setting_layout_function_8)
    private FrameLayout food_setting_layout_function_8;

    @ViewInject(R.id.food_setting_layout_function_9)
    private FrameLayout food_setting_layout_function_9;
    /**
     * Icon and label of the recommend entry. `initView` swaps both when EVN is 2, matching the
     * different screen that `infoClickListener` opens for that value.
     */
    @ViewInject(R.id.ll_user_recommend_iv)
    private ImageView ll_user_recommend_iv;
    @ViewInject(R.id.ll_user_recommend_tv)
    private TextView ll_user_recommend_tv;

    @ViewInject(R.id.food_setting_tv_username)
    private TextView food_setting_tv_username;

    /**
     * 当前版本
     */
    @ViewInject(R.id.food_setting_tv_version)
    private TextView food_setting_tv_version;
    /**
     * Target of the Glide load in `getInfoData`. It keeps its layout default until a request
     * succeeds with a non-empty picture path.
     */
    @ViewInject(R.id.iv_me_head)
    private ImageView iv_me_head;
    @ViewInject(R.id.ll_user_infor)
    private LinearLayout ll_user_infor;
    @ViewInject(R.id.ll_user_recommend)
    private LinearLayout ll_user_recommend;
    @ViewInject(R.id.ll_user_preferential)
    private LinearLayout ll_user_preferential;
    @ViewInject(R.id.ll_user_appraise)
    private LinearLayout ll_user_appraise;
    @ViewInject(R.id.iv_me_back)
    private ImageView iv_me_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_more_layout);
        ButterKnife.bind(this);
        // The cache size is computed before `initView`. Any exception leaves the label at its
        // layout text instead of stopping the screen.
        try {
            long l = getFolderSize(getCacheDir());
            // External cache counts only while storage is mounted. For example, 2097152 bytes
            // internal plus 524288 external gives 2621440, which `getFormatSize` shows as 2.50M.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                l = l + getFolderSize(getExternalCacheDir());
            }
            casheInfoTv.setText(getFormatSize(l));
        }catch (Exception e){}

        initView();
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) throws Exception {
        // Sums file lengths under `f`, recursing into subdirectories; directory entries themselves
        // add nothing.
        long size = 0;
        // `listFiles` returns null for a path that is not a directory or cannot be read, so
        // `flist.length` throws and the exception is caught here. The call then returns what it
        // had summed so far, which is 0 at the top level. A failure inside a subdirectory loses
        // only that subdirectory's remaining files, and the parent keeps counting.
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and stops at the first unit whose value is below 1, rounding
     * half up to two decimals. Anything under 1024 bytes gives "0K"; for example, 1536 bytes is
     * 1.5 kilobytes, shown as "1.50K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Built from `Double.toString`, so the rounding starts from the printed decimal form
            // of the double, not its exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB upward the value stays in terabytes, because there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    private void initView() {
        // Must run before the listener calls below, because every `@ViewInject` field is null
        // until xUtils injects it.
        x.view().inject(this);
        food_setting_layout_function_3.setOnClickListener(clearCacheClickListener);
        food_setting_layout_function_6.setOnClickListener(updateClickListener);
        food_setting_layout_function_7.setOnClickListener(logoutClickListener);
        food_setting_layout_function_8.setOnClickListener(infoClickListener);
        food_setting_layout_function_9.setOnClickListener(infoClickListener);
        food_setting_layout_function_2.setOnClickListener(infoClickListener);
        ll_user_infor.setOnClickListener(infoClickListener);
        ll_user_recommend.setOnClickListener(infoClickListener);
        ll_user_preferential.setOnClickListener(infoClickListener);
        ll_user_appraise.setOnClickListener(infoClickListener);
        iv_me_back.setOnClickListener(infoClickListener);
        // EVN is compared with fixed values: 2 relabels the recommend entry, 1, 3 and 4 hide entry
        // 9, and 6 and 8 hide entries 2 and 9.
        if( SystemConfig.EVN == 2){
            ll_user_recommend_iv.setImageResource(R.drawable.home_mingpin_icon);
            ll_user_recommend_tv.setText("名品名厨");
        }
        if( SystemConfig.EVN == 4 || SystemConfig.EVN == 3 || SystemConfig.EVN == 1){
            food_setting_layout_function_9.setVisibility(View.GONE);
        }
        if(SystemConfig.EVN == 6 || SystemConfig.EVN == 8){
            food_setting_layout_function_2.setVisibility(View.GONE);
            food_setting_layout_function_9.setVisibility(View.GONE);
        }
        // Fills in the username and version from shared preferences; this works only after
        // injection.
        bindView();
    }

    /**
     * 页面跳转
     */
    private View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = null;
                switch (v.getId()) {
                    case R.id.iv_me_back:
                            finish();
                        break;
                    case R.id.food_setting_layout_function_2:
                        intent = new Intent(CY_SettingActivity.this, CY_QrcodeActivity.class);
                        break;
                    case R.id.food_setting_layout_function_8:
                        intent = new Intent(CY_SettingActivity.this, ShdfActivity.class);
                        break;
                    case R.id.ll_user_recommend:
                        // The same view id opens a different screen depending on EVN:
                        // `DishesRecommendActivity` for 2 and `GtasksActivity` for anything else.
                        // This matches the label set in `initView`.
                        if(SystemConfig.EVN == 2){
                            intent = new Intent(CY_SettingActivity.this, DishesRecommendActivity.class);
                        }else {
                            intent = new Intent(CY_SettingActivity.this, GtasksActivity.class);
                        }
                        break;
                    case R.id.ll_user_infor:
                        // EVN 6 opens `GsStoreEditActivity`; every other value opens
                        // `StoreUpholdActivity`.
                        if (SystemConfig.EVN == 6){
                            intent = new Intent(CY_SettingActivity.this, GsStoreEditActivity.class);
                        }else {
                            intent = new Intent(CY_SettingActivity.this, StoreUpholdActivity.class);
                        }
                        break;
                    case R.id.ll_user_preferential:
                        intent = new Intent(CY_SettingActivity.this, PrefersListsActivity.class);
                        break;
                    case R.id.ll_user_appraise:
                        intent = new Intent(CY_SettingActivity.this, EvaluateRecordActivity.class);
                        break;
                    case R.id.food_setting_layout_function_9:
                        intent = new Intent(CY_SettingActivity.this, UserPrivacyActivity.class);
                        break;
                    default:

                        break;
                }
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * 请求获得信息
     */
    private void getInfoData(){

        //请求地址
        String url = SystemConfig.URL.YN_GET_USER_URL;

        RequestParams params = new RequestParams(url);
        // The stored userkey is sent twice, as a body parameter and as the Authorization header.
        // Both read the same preference that logout overwrites with an empty string.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addHeader("Authorization",SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("url", url);
        // 发送请求并获取返回结果
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Parsing and all view updates in this callback sit inside one try, so a malformed
                // body or a missing nested object is only printed.
                LogUtil.e("json", s);
                try {
                    //使用Gson解析json对象
                    CY_UserInfoResult entity = new Gson().fromJson(s, CY_UserInfoResult.class);
                    // On a "usertimeout" message, opens the password login screen and calls
                    // `manager.exit()`. Processing then carries on to the flag check below with
                    // the same entity.
                    if ("usertimeout".equals(entity.getErrMessage())) {
                        Intent intent1 = new Intent(CY_SettingActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent1);
                        Toast.makeText(CY_SettingActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    // The avatar loads only when `isTerminalExistFlag` is true and picpath is not
                    // empty.
                    if (entity.isTerminalExistFlag()) {
                        String picpath = entity.getListObject().getUser().getPicpath();
                        if (!StringUtils.isEmpty(picpath)) {
                            // A bare name that contains neither "http" nor "/" becomes a full URL
                            // from `SystemConfig.HTTP0` plus `StringTool.transPicpath`. A path
                            // containing either one is used as given.
                            if (!picpath.contains("http") && !picpath.contains("/")) {
                                picpath = SystemConfig.HTTP0 + StringTool.transPicpath(picpath);
                            }

                            LogUtil.e("picpath", picpath);
                            // Rounds the corners of the loaded bitmap with a 150 px radius. A null
                            // model shows the fallback drawable and a failed load shows the error
                            // drawable; both are the default head image.
                            RoundedCorners roundedCorners = new RoundedCorners(150);

                            RequestOptions requestOptions = new RequestOptions();
                            //通过RequestOptions扩展功能
                            requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                                    .fallback(R.drawable.me_menu_head)
                                    .error(R.drawable.me_menu_head);

                            Glide.with(CY_SettingActivity.this)
                                    .load(picpath)
                                    .apply(requestOptions)
                                    .into(iv_me_head);


                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed request only shows a toast, and the avatar keeps whatever it showed
                // before.
                Toast.makeText(CY_SettingActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            /**
             * 此方法会一直调用
             */
            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 退出登录
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing changes until the user confirms; the negative button just closes the dialog.
            new AlertDialog.Builder(CY_SettingActivity.this)
                    .setTitle("是否退出当前账号")
                    .setView(null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //清空用户信息
                            SystemUtils.setSharedPreferences(CY_SettingActivity.this,"userkey","");
                            SystemUtils.setSharedPreferences(CY_SettingActivity.this,"userid","");
                            // The userkey and userid are blanked before the login screen starts,
                            // then this activity finishes and `manager.exit()` runs.
                            Intent intent = new Intent(CY_SettingActivity.this, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(CY_SettingActivity.this, "退出登录成功",  Toast.LENGTH_LONG).show();
                            CustomApplication.manager.exit();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    };

    /**
     * 检测更新
     */
    private View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the stored appversion as the current version, together with 0 and "CY". The
            // check itself happens in `update()`.
            UpdataApk updataApk = new UpdataApk(CY_SettingActivity.this, SystemUtils.getSharedPreferences( CY_SettingActivity.this, "appversion"), 0,"CY");
            updataApk.update();
        }
    };

    /**
     * 意见反馈
     */
    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * 关于
     */
    private View.OnClickListener aboutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * 清除缓存
     */
    private View.OnClickListener clearCacheClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // `clearAllCache` removes the internal cache, and the external cache while mounted,
            // recursively. The loops below then delete whatever is still listed directly inside
            // each folder.
            clearAllCache(CY_SettingActivity.this);

            File file = getCacheDir();
            if (file != null && file.exists() && file.isDirectory() && file.listFiles() !=null) {
                // Removes only direct children. `File.delete` returns false for a subdirectory
                // that is not empty, so anything nested stays.
                for (File item : file.listFiles()) {
                    item.delete();
                }
                file.delete();
            }

            // The resource folder at `SystemConfig.AndroidConfig.FILERESOURCES` is cleared in the
            // same one-level way.
            File f = new File(SystemConfig.AndroidConfig.FILERESOURCES);
            if (f != null && f.exists() && f.isDirectory()   && f.listFiles() !=null) {
                for (File item : f.listFiles()) {
                    item.delete();
                }
                f.delete();
            }

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                File filecach = getApplicationContext().getExternalCacheDir();
                if (filecach != null && filecach.exists() && filecach.isDirectory()  && filecach.listFiles() !=null) {
                    for (File item : filecach.listFiles()) {
                        item.delete();
                    }
                    filecach.delete();
                }
            }

            // Deletes these four app databases by name; `deleteDatabase` returns false for any
            // that does not exist.
            deleteDatabase("filedownlog");
            deleteDatabase("filedown");
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
            casheInfoTv.setText("0");
            Toast.makeText(CY_SettingActivity.this, "缓存已清理", Toast.LENGTH_LONG).show();
        }
    };


    private void bindView() {
        //用户登录名
        food_setting_tv_username.setText(SystemUtils.getSharedPreferences(this, "username"));
        //版本号
        food_setting_tv_version.setText(SystemUtils.getSharedPreferences(this, "appversion"));

    }

    /**
     * 清除本应用内部缓存
     *
     * @param context 上下文
     */
    public static void clearAllCache(Context context) {
        // The internal cache is always attempted. The external cache is attempted only while
        // storage is mounted, the same rule the size total in `onCreate` uses.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 清除缓存
     */
    private static boolean deleteDir(File dir) {
        // Depth-first: children are deleted before their directory. The first child that cannot be
        // deleted stops the walk and returns false, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A null dir skips the block above and is reported as not deleted.
        if (dir == null) {
            return false;
        }
        // For a plain file, or a directory emptied above, the result of `delete()` is the result
        // of the whole call.
        return dir.delete();
    }






    @Override
    public void onDestroy() {
        try {
            // Shuts down Glide's request manager for this activity before `super.onDestroy`. Any
            // exception is printed, so the destroy still finishes.
            Glide.with(this).onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches user info each time the screen resumes, so the avatar request runs again on
        // every return to this screen.
        getInfoData();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
