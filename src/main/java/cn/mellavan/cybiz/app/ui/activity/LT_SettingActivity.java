/*
 * Shows the account settings screen: user name, app version, avatar, the size of the app's caches,
 * and entries that open other screens. onCreate inflates the layout, binds casheInfoTv with
 * ButterKnife and shows the summed cache size through getFormatSize. It then calls initView, which
 * injects the remaining views with xUtils, hides entries depending on whether the user is an
 * employee and on SystemConfig.EVN, attaches the listeners and calls bindView to fill in profile
 * data from shared preferences. Taps are routed by infoClickListener, which picks a screen by view
 * id, or go to listeners that clear the cache, check for an update or log out.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.annotation.SuppressLint;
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

import cn.mellavan.bright_kitchen.Activity.CompanySelfRankActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankNewActivity;
import cn.mellavan.bright_kitchen.Activity.GsStoreEditActivity;
import cn.mellavan.bright_kitchen.Activity.GtasksActivity;
import cn.mellavan.bright_kitchen.Activity.Scoring_recordActivity;
import cn.mellavan.bright_kitchen.Activity.ShdfActivity;
import cn.mellavan.bright_kitchen.Activity.StoreUpholdActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UpdataApk;
import cn.mellavan.cybiz.app.common.widget.ShadowRelativeLayout;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYRecordUpdateActivity;
import cn.mellavan.ningxia.activity.NxRegisterActivity;
import cn.mellavan.register.EmployeeRegisterActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.math.BigDecimal;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_SettingActivity extends CustomActivity {
  /**
   * Bound by ButterKnife in onCreate before initView runs, which is why the cache label can be
   * written before the xUtils-injected fields exist.
   */
  @BindView(R.id.cashe_info_tv)
  TextView casheInfoTv;
  @ViewInject(R.id.function_layout)
  private ShadowRelativeLayout function_layout;
  @ViewInject(R.id.food_setting_layout_function_2)
  private FrameLayout food_setting_layout_function_2;
  @ViewInject(R.id.food_setting_layout_function_3)
  private FrameLayout food_setting_layout_function_3;
  @ViewInject(R.id.food_setting_layout_function_6)
  private FrameLayout food_setting_layout_function_6;
  @ViewInject(R.id.food_setting_layout_function_7)
  private FrameLayout food_setting_layout_function_7;
  @ViewInject(R.id.food_setting_layout_function_8)
  private FrameLayout food_setting_layout_function_8;
  @ViewInject(R.id.food_setting_tv_username)
  private TextView food_setting_tv_username;
  @ViewInject(R.id.food_setting_tv_version)
  private TextView food_setting_tv_version;
  private String enttypes;
  @ViewInject(R.id.iv_me_head)
  private ImageView iv_me_head;
  @ViewInject(R.id.iv_me_back)
  private ImageView iv_me_back;
  @ViewInject(R.id.ll_user_preferential)
  private LinearLayout ll_user_preferential;
  @ViewInject(R.id.ll_user_appraise)
  private LinearLayout ll_user_appraise;
  @ViewInject(R.id.ll_user_infor)
  private LinearLayout ll_user_infor;
  @ViewInject(R.id.ll_user_recommend)
  private LinearLayout ll_user_recommend;
  @ViewInject(R.id.ll_user_infor_tv)
  private TextView ll_user_infor_tv;

  /**
   * One handler serves back and every navigation entry: the switch only chooses an Intent, with
   * the back arm finishing instead, and a single startActivity after the switch launches it. The
   * surrounding catch prints any exception thrown there and otherwise ignores the tap.
   */
  private View.OnClickListener infoClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      Intent intent = null;
      try {
        switch (v.getId()) {
          //返回
          case R.id.iv_me_back:
            finish();
            break;
          case R.id.food_setting_layout_function_2:
            intent = new Intent(LT_SettingActivity.this, CY_QrcodeActivity.class);
            break;
          case R.id.food_setting_layout_function_8:
            intent = new Intent(LT_SettingActivity.this, ShdfActivity.class);
            break;
          case R.id.ll_user_recommend:
            // For an employee the entry edits that employee's record. EVN 6 opens the registration
            // screen with the stored loginname as idcard, and any other EVN opens the
            // record-update screen with isAdd false; both pass the stored employeeid.
            if (isEmployee()) {
              if (SystemConfig.EVN == 6) {
                intent = new Intent(LT_SettingActivity.this, EmployeeRegisterActivity.class);
                intent.putExtra("idcard", SystemUtils.getSharedPreferences(LT_SettingActivity.this, "loginname"));
                intent.putExtra("id", SystemUtils.getSharedPreferences(LT_SettingActivity.this, "employeeid"));
              } else {
                intent = new Intent(LT_SettingActivity.this, CY_CYRYRecordUpdateActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("id", SystemUtils.getSharedPreferences(LT_SettingActivity.this, "employeeid"));
              }
            } else {
              // For non-employees, EVN 0, 1, 2, 6 and 8 open a store edit screen,
              // GsStoreEditActivity for 6 and StoreUpholdActivity for the others. Any other EVN
              // opens NxRegisterActivity with isAdd false.
              if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 2 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                if (SystemConfig.EVN == 6) {
                  intent = new Intent(LT_SettingActivity.this, GsStoreEditActivity.class);
                } else {
                  intent = new Intent(LT_SettingActivity.this, StoreUpholdActivity.class);
                }
              } else {
                intent = new Intent(LT_SettingActivity.this, NxRegisterActivity.class);
                intent.putExtra("isAdd", false);
              }
            }
            break;
          case R.id.ll_user_infor:
            // EVN 0 uses CompanySelfRankActivity, and EVN 1, 6 and 8 use
            // CompanySelfRankNewActivity; no screen is chosen for other values.
            if (SystemConfig.EVN == 0) {
              intent = new Intent(LT_SettingActivity.this, CompanySelfRankActivity.class);
            } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
              intent = new Intent(LT_SettingActivity.this, CompanySelfRankNewActivity.class);
            }
            break;
          case R.id.ll_user_preferential:
            intent = new Intent(LT_SettingActivity.this, GtasksActivity.class);
            break;
          case R.id.ll_user_appraise:
            intent = new Intent(LT_SettingActivity.this, Scoring_recordActivity.class);
            break;
        }
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  /**
   * Asks for confirmation first: only the positive button logs out, and the negative button just
   * dismisses the dialog.
   */
  private View.OnClickListener logoutClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {

      new AlertDialog.Builder(LT_SettingActivity.this).setTitle("是否退出当前账号")
          .setView(null)
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              // Blanking userkey and userid in shared preferences ends the stored session. The
              // login screen is started before this activity finishes, and
              // CustomApplication.manager.exit runs last, after the toast.
              SystemUtils.setSharedPreferences(LT_SettingActivity.this, "userkey", "");
              SystemUtils.setSharedPreferences(LT_SettingActivity.this, "userid", "");
              Intent intent = new Intent(LT_SettingActivity.this, CY_PwdLoginActivity.class);
              startActivity(intent);
              LT_SettingActivity.this.finish();
              Toast.makeText(LT_SettingActivity.this, "退出登录成功", Toast.LENGTH_LONG).show();
              CustomApplication.manager.exit();
            }

          })
          .setNegativeButton("取消", null)
          .show();
    }
  };


  private View.OnClickListener updateClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      // Passes the stored appversion, 0 and "CY" to UpdataApk, and its update() does the rest.
      UpdataApk updataApk = new UpdataApk(LT_SettingActivity.this, SystemUtils.getSharedPreferences(LT_SettingActivity.this, "appversion"), 0, "CY");
      updataApk.update();
    }

  };

  private View.OnClickListener feedbackClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
    }
  };


  private View.OnClickListener aboutClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
    }
  };

  private View.OnClickListener clearCacheClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      // Removes the cache folders and the resource folder, then the four named databases through
      // Context.deleteDatabase. The label is set to "0" without measuring again.
      clearAllCache(LT_SettingActivity.this);
      deleteDatabase("filedownlog");
      deleteDatabase("filedown");
      deleteDatabase("webview.db");
      deleteDatabase("webviewCache.db");
      casheInfoTv.setText("0");
      Toast.makeText(LT_SettingActivity.this, "缓存已清理", Toast.LENGTH_LONG).show();

    }

  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lt_setting);
    ButterKnife.bind(this);
    // Measuring is wrapped in a try, so any failure leaves the label as it was laid out and still
    // lets initView run.
    try {
      // The total is the internal cache plus, only when external storage is mounted, the external
      // cache. For example, 300 KB plus 900 KB gives 1228800 bytes, which is shown as 1.17M.
      long cacheSize = getFolderSize(getCacheDir());
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        cacheSize += getFolderSize(getExternalCacheDir());
      }
      casheInfoTv.setText(getFormatSize(cacheSize));
    } catch (Exception e) {
    }
    initView();

  }

  //取得文件夹大小
  public static long getFolderSize(File file) throws Exception {
    // Walks the tree recursively, adding each file's length and recursing into subdirectories;
    // directories add nothing of their own. If a listing comes back null, the exception is caught
    // here, so that folder counts only what was summed before and its parent's walk continues.
    long size = 0;
    try {
      File[] fileList = file.listFiles();
      for (int i = 0; i < fileList.length; i++) {
        if (fileList[i].isDirectory()) {
          size = size + getFolderSize(fileList[i]);
        } else {
          size = size + fileList[i].length();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }

  /**
   * Divides by 1024 until the value at the next unit would fall below 1, then rounds half-up to
   * two decimals. For example, 1536 bytes gives kiloByte 1.5 and megaByte 0.0015, which is below
   * 1, so the result is "1.50K". Anything under 1024 bytes shows "0K".
   */
  public static String getFormatSize(double size) {
    double kiloByte = size / 1024;
    String strreturn = "";
    if (kiloByte < 1) {
      strreturn = "0K";
    } else {
      double megaByte = kiloByte / 1024;
      if (megaByte < 1) {
        // Building the BigDecimal from Double.toString rounds the printed decimal form of the
        // double rather than its exact binary value.
        BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
        strreturn = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "K";
      } else {
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
          BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
          strreturn = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
              .toPlainString() + "M";
        } else {
          double teraBytes = gigaByte / 1024;
          if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            strreturn = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB";
          } else {
            BigDecimal result4 = new BigDecimal(teraBytes);
            strreturn = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
          }
        }
      }
    }
    return strreturn;
  }


  /**
   * 初始化界面
   */
  private void initView() {
    // Must run before any @ViewInject field below is touched, since it is the call that fills
    // them.
    x.view().inject(this);
    enttypes = SystemUtils.getSharedPreferences(this, "enttypes");
    // Employees get the "user info" label. They lose the info, preferential and appraise entries
    // through INVISIBLE, which keeps their space, and the function 2 and 8 rows through GONE,
    // which removes them.
    if (isEmployee()) {
      ll_user_infor.setVisibility(View.INVISIBLE);
      ll_user_preferential.setVisibility(View.INVISIBLE);
      ll_user_appraise.setVisibility(View.INVISIBLE);
      food_setting_layout_function_2.setVisibility(View.GONE);
      food_setting_layout_function_8.setVisibility(View.GONE);
      ll_user_infor_tv.setText("用户信息");
    } else {
      // For non-employees, EVN 3, 4 and 5 hide the same items and relabel the entry as company
      // info. EVN 6 and 8 remove ll_user_infor, hide appraise and the two function rows, and keep
      // preferential visible.
      if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
        ll_user_infor.setVisibility(View.INVISIBLE);
        ll_user_preferential.setVisibility(View.INVISIBLE);
        ll_user_appraise.setVisibility(View.INVISIBLE);
        food_setting_layout_function_2.setVisibility(View.GONE);
        food_setting_layout_function_8.setVisibility(View.GONE);
        ll_user_infor_tv.setText("企业信息");
      }
      if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
        ll_user_infor.setVisibility(View.GONE);
        ll_user_appraise.setVisibility(View.INVISIBLE);
        food_setting_layout_function_2.setVisibility(View.GONE);
        food_setting_layout_function_8.setVisibility(View.GONE);
      }
    }
    // Listeners are attached to hidden rows too, but INVISIBLE and GONE views get no taps, so the
    // handlers only see the visible rows.
    food_setting_layout_function_3.setOnClickListener(clearCacheClickListener);
    food_setting_layout_function_6.setOnClickListener(updateClickListener);
    food_setting_layout_function_7.setOnClickListener(logoutClickListener);
    food_setting_layout_function_8.setOnClickListener(infoClickListener);
    food_setting_layout_function_2.setOnClickListener(infoClickListener);
    ll_user_infor.setOnClickListener(infoClickListener);
    ll_user_recommend.setOnClickListener(infoClickListener);
    ll_user_preferential.setOnClickListener(infoClickListener);
    ll_user_appraise.setOnClickListener(infoClickListener);
    iv_me_back.setOnClickListener(infoClickListener);
    bindView();
  }

  /**
   * 功能描述：初始化数据
   */
  private void bindView() {
    food_setting_tv_username.setText(SystemUtils.getSharedPreferences(this, "username"));
    food_setting_tv_version.setText(SystemUtils.getSharedPreferences(this, "appversion"));
    String picpath = SystemUtils.getSharedPreferences(this, "picpath");
    if (!StringUtils.isEmpty(picpath)) {
      // A picpath with neither "http" nor "/" in it is treated as a bare name and prefixed with
      // SystemConfig.HTTP0 after StringTool.transPicpath; any other value is loaded as it is. An
      // empty value skips loading, so the avatar keeps the image from the layout.
      if (!(picpath.contains("http")) && !(picpath.contains("/"))) {
        picpath = SystemConfig.HTTP0 + StringTool.transPicpath(picpath);
      }
      // fallback covers a null model and error covers a failed load, and both show me_menu_head.
      RequestOptions options = new RequestOptions().fallback(R.drawable.me_menu_head).error(R.drawable.me_menu_head);
      Glide.with(this).load(picpath).apply(options).into(iv_me_head);
    }
  }

  /**
   * 清除本应用的内部缓存、外部缓存及资源文件目录
   *
   * @param context
   */
  public static void clearAllCache(Context context) {
    // The internal cache is always cleared, while the external cache and the FILERESOURCES folder
    // are cleared only when external storage is mounted. deleteDir removes each root folder
    // itself, not just its contents.
    deleteDir(context.getCacheDir());
    if (Environment.getExternalStorageState().equals(
        Environment.MEDIA_MOUNTED)) {
      deleteDir(context.getExternalCacheDir());
      deleteDir(new File(SystemConfig.AndroidConfig.FILERESOURCES));
    }
  }


  /**
   * Depth-first delete that stops at the first child it cannot remove and returns false, leaving
   * the remaining entries in place. A null dir returns false, and a directory whose listing is
   * null is deleted directly, which File.delete allows only when it is empty.
   */
  private static boolean deleteDir(File dir) {
    if (dir == null) {
      return false;
    }
    if (dir.isDirectory()) {
      String[] children = dir.list();
      if (children == null) {
        return dir.delete();
      }
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    return dir.delete();
  }

  @Override
  public void onDestroy() {
    try {
      try {
        // Clears this activity's Glide requests, and the catches keep a Glide error from skipping
        // super.onDestroy.
        Glide.with(this).onDestroy();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
    }
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outstate) {
    super.onSaveInstanceState(outstate);
  }

  @Override
  public void onStart() {
    super.onStart();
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
  public void onStop() {
    super.onStop();
  }
}
