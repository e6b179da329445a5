/*
 * Shows a person's online exams in four status tabs and starts an exam only after a face photo has
 * been taken and uploaded. Each tab change builds a new OnlineTestFragment with examstatus, ispass
 * and examtype arguments. The self-chosen exam begins at a toolbar or floating button: the server
 * is asked whether the user may sit it, and in EVN 6 or 8 the camera screen opens. A listed exam
 * arrives as an EventBus ClickEvent and always goes to the camera. Returned photos are stamped on
 * a worker thread, passed back through mHandler, uploaded, and in EVN 6 or 8 checked by face
 * comparison before IndependentTestActivity opens; the fields bean, title, examAbleBean, picPath
 * and lastid carry state between these asynchronous steps.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.ExamAbleBean;
import cn.mellavan.bright_kitchen.bean.OnlinetestBean;
import cn.mellavan.bright_kitchen.fragment.OnlineTestFragment;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.common.widget.CommonDialog;
import cn.mellavan.cybiz.app.common.entity.AddComparisonResponse;
import cn.mellavan.cybiz.app.ui.activity.FaceDetectorActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYRecordUpdateActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.register.EmployeeRegisterActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_19_exam_control.bean.ClickEvent;

import io.vov.vitamio.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OnlineTestActivity extends CustomActivity {
    /**
     * Request codes for the face capture screen, so onActivityResult can tell the self-chosen exam
     * (18) from a listed exam (24) when the photo comes back.
     */
    private static final int PICK_IMAGE_SELF = 18;
    private static final int PICK_IMAGE_CHOU = 24;
    private Context mContext;
    private CommonDialog commonDialog;
    /**
     * Filled from a successful face comparison response and forwarded to the exam screen; the
     * comparison request itself always sends an empty lastid.
     */
    private String lastid = "";

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.online_test_tab)
    TabLayout onlineTestTab;

    @BindView(R.id.fab_button)
    Button fab_button;

    /**
     * The listed exam picked through a ClickEvent; the listed-exam branch of addComparison and
     * toIndependentTest read it, so it must be set before a listed-exam upload finishes.
     */
    private OnlinetestBean.DataListBean bean;
    private String title2;
    /**
     * Exam title taken from the ClickEvent and sent to the server as examtitle.
     */
    private String title = "";
    /**
     * Name of the examinee, used when the failure dialog opens the staff list filtered by that
     * name.
     */
    private String examerName = "";

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            {
                // what 100 means the self-chosen exam and anything else (merge sends 200) means
                // the listed exam. The self-chosen exam only uploads when EVN is 6 or 8.
                if (msg.what == 100) {
                    if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                        uploadPic((String) msg.obj, true);
                    }

                } else {
                    uploadPic((String) msg.obj, false);
                }
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_test);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        initToolBar();
        initTabLayout();
        setProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        // The same "title" extra is later passed to every fragment as examtype, so it also filters
        // the list.
        title2 = getIntent().getStringExtra("title");
        ccwbCommonTitleBarTvTitle.setText((title2 == null ? getResources().getString(R.string.online_test) : title2));
        // Only employees get a way to start a self-chosen exam: EVN 6 shows the floating button
        // (under the condition below), other EVN values show the toolbar text button;
        // non-employees see neither.
        if (isEmployee()) {
            if (SystemConfig.EVN == 6) {
                // Without a "title" extra the button stays hidden for an employee in EVN 6.
                if (title2 != null && title2.contains("自主考试")) {
                    fab_button.setVisibility(View.VISIBLE);
                }
            } else {
                toolbarRightBtn.setVisibility(View.VISIBLE);
                toolbarRightBtn.setText(getResources().getString(R.string.independent_test));
            }
        }
    }

    private void initTabLayout() {
        // The label order has to match the positions handled in the tab switch below: all,
        // pending, passed, failed.
        ArrayList<String> title = new ArrayList<>();
        title.add("全部");
        title.add("待考");
        title.add("合格");
        title.add("不合格");
        for (int i = 0; i < title.size(); i++) {
            onlineTestTab.addTab(onlineTestTab.newTab().setText(title.get(i)));
        }
        // The first tab's fragment is placed here because the listener is attached only after
        // select(), so that select triggers no onTabSelected callback.
        Bundle bundle1 = new Bundle();
        bundle1.putString("examstatus", "");
        bundle1.putString("ispass", "");
        bundle1.putString("examtype", title2);
        OnlineTestFragment onlineTestFragment1 = new OnlineTestFragment();
        onlineTestFragment1.setArguments(bundle1);
        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment1).commit();
        onlineTestTab.getTabAt(0).select();
        onlineTestTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position to filter: 0 sends empty examstatus and ispass (all), 1 sends
                // examstatus 0 (pending), 2 sends examstatus 1 with ispass 1 (passed), 3 sends
                // examstatus 1 with ispass 0 (failed); each choice replaces the shown fragment
                // with a new one.
                switch (tab.getPosition()) {
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("examstatus", "");
                        bundle1.putString("ispass", "");
                        bundle1.putString("examtype", title2);
                        OnlineTestFragment onlineTestFragment1 = new OnlineTestFragment();
                        onlineTestFragment1.setArguments(bundle1);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment1).commit();
                        break;
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("examstatus", "0");
                        bundle2.putString("ispass", "");
                        bundle2.putString("examtype", title2);
                        OnlineTestFragment onlineTestFragment2 = new OnlineTestFragment();
                        onlineTestFragment2.setArguments(bundle2);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment2).commit();
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("examstatus", "1");
                        bundle3.putString("ispass", "1");
                        bundle3.putString("examtype", title2);
                        OnlineTestFragment onlineTestFragment3 = new OnlineTestFragment();
                        onlineTestFragment3.setArguments(bundle3);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment3).commit();
                        break;
                    case 3:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("examstatus", "1");
                        bundle4.putString("ispass", "0");
                        bundle4.putString("examtype", title2);
                        OnlineTestFragment onlineTestFragment4 = new OnlineTestFragment();
                        onlineTestFragment4.setArguments(bundle4);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment4).commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.fab_button, R.id.toolbar_right_btn, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_button:
            case R.id.toolbar_right_btn:
                // Both buttons start the same eligibility check for the self-chosen exam.
                getTestCondition();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }

    private void getTestCondition() {
        // Asks the server whether the logged-in user may take a self-chosen exam, sending login
        // name, user key and user id from shared preferences.
        String url = SystemConfig.URL.TEST_EMPLOYEE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("idcard", SystemUtils.getSharedPreferences(mContext, "loginname"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // An empty response does nothing at all, with no toast and no dialog.
                    if (!StringTool.isEmpty(result)) {
                        ExamAbleBean bean = JsonUtils.deserialize(result, ExamAbleBean.class);
                        // terminalExistFlag true means eligible and leads on to the photo step;
                        // otherwise the server's error message is shown in a tip dialog.
                        if (bean.isTerminalExistFlag())
                            toTestActivity(bean);
                        else
                            showTipDialog(bean.getErrMessage());
                    }
                } catch (Exception e) {
                    // Parse failures and any exception thrown inside toTestActivity end here and
                    // show the same contact-the-administrator toast.
                    e.printStackTrace();
                    UIHelper.showToast("数据发生错误，请联系管理员");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast; the user must tap again to retry.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showTipDialog(String msg) {
        // Plain dialog showing the server's reason why the self-chosen exam is not available.
        new AlertDialog.Builder(mContext)
                .setTitle("自主考试资格")
                .setMessage(msg)
                .setView(null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Kept so toSelfTest can pass examTotal and alreadyTotal once the photo upload and comparison
     * have finished.
     */
    ExamAbleBean examAbleBean;

    private void toTestActivity(ExamAbleBean bean) {
        examAbleBean = bean;
        // EVN 6 and 8 require a face photo before the exam; any other EVN opens the exam screen at
        // once with the counts and no photo.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    takePhoto(true);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });
        } else {
            Intent intent = new Intent(this, IndependentTestActivity.class);
            intent.putExtra("from", "Independent");
            intent.putExtra("examTotal", bean.getExamTotal());
            intent.putExtra("alreadyTotal", bean.getAlreadyTotal());
            startActivity(intent);
        }
    }

    /**
     * Both exam paths use the same face capture screen; only the request code differs, and that is
     * what routes the result back to the right branch.
     */
    private void takePhoto(boolean isSelf) {
        Intent intent = new Intent(mContext, FaceDetectorActivity.class);
        intent.putExtra("type", "exam");
        if (isSelf) {
            startActivityForResult(intent, PICK_IMAGE_SELF);
        } else {
            startActivityForResult(intent, PICK_IMAGE_CHOU);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
        // Only events with position 0 start an exam; other positions are ignored here.
        if (event.getPosition() == 0) {
            bean = (OnlinetestBean.DataListBean) event.getData();
            title = event.getStr();
            // A null payload leaves examerName as it was from an earlier event.
            if (bean != null) {
                examerName = bean.getExamername();
            }
            // Unlike the self-chosen exam, a listed exam always asks for a photo whatever the EVN;
            // EVN decides later, in uploadPic, whether a comparison follows.
            checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    takePhoto(false);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }
    }

    private ProgressDialog progressDialog;

    /**
     * One dialog serves every step; capture, upload and comparison each change its message before
     * showing it again.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置样式为圆形样式
        progressDialog.setMessage("获取详细信息中....");  //设置提示内容
        progressDialog.setCancelable(true);//设置进度条是否可以取消
    }

    /**
     * Final composite built in makeWaterPicV2, with the self photo on the background and both text
     * watermarks; zipPic() scales this bitmap.
     */
    private Bitmap pitchBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This result carries two file paths, "self" and "background". The self photo is uploaded
        // as the self-chosen exam, then the composite is built and uploaded as a listed exam.
        // makeWaterString runs first because makeWaterPicV2 reads waterText and waterStringDate.
        // Any exception here only closes the dialog.
        if (requestCode == 5 && resultCode == 10) {
            progressDialog.setMessage("正在处理图片，请稍候");
            progressDialog.show();
            try {
                makeWaterString();
                String selfFilePath = data.getStringExtra("self");
                uploadPic(selfFilePath, true);
                String backFilePath = data.getStringExtra("background");
                makeWaterPicV2(selfFilePath, backFilePath);
            } catch (Exception e) {
                progressDialog.dismiss();
            }
        }

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {//-1标注返回
                // The file name is appended without a separator, so the photo lands in the cache
                // directory as "self" followed by the timestamp and ".jpg".
                String strImgPath = getExternalCacheDir().getAbsolutePath() + File.separator + "self";



                SimpleDateFormat dateFormat       = new SimpleDateFormat("yyyyMMddHHmmss");// 格式化时间
                String filename                   =  dateFormat.format(new Date()) + ".jpg";// 照片命名
                // The photo arrives as a Bitmap in the "data" extra rather than as a file.
                Bitmap selfImg = data.getParcelableExtra("data");
                merge(selfImg, strImgPath, filename, true);

            } else {
                Log.i("", "");
            }
        }

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {//-1标注返回

                String strImgPath = getExternalCacheDir().getAbsolutePath() + File.separator + "self";

                SimpleDateFormat dateFormat       = new SimpleDateFormat("yyyyMMddHHmmss");// 格式化时间
                String filename                   =  dateFormat.format(new Date()) + ".jpg";// 照片命名
                Bitmap selfImg = data.getParcelableExtra("data");
                merge(selfImg, strImgPath, filename, false);
            } else {
                Log.i("", "");
            }
        }

        // This check does not test the request code, so any RESULT_OK reaches it; a missing URI
        // shows an error dialog, and request codes other than 18 and 24 do nothing further.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();

            if (uri == null) {
                showCustomDialog("图片信息获取失败");
            } else {
                if (requestCode == PICK_IMAGE_SELF) {
                    // An empty file name makes merge write the stamped photo back over the
                    // captured file at the same path.
                    merge(BitmapFactory.decodeFile(uri.getPath()), uri.getPath(), "", true);
                } else if (requestCode == PICK_IMAGE_CHOU) {
                    merge(BitmapFactory.decodeFile(uri.getPath()), uri.getPath(), "", false);
                }
            }
        }

    }

    private String imgPath = "";
    private String mLat;
    private String mLang;
    private String mAddr = "";

    /**
     * Scales the photo with zoomBitmap at 800 by 800, stamps the current date and time in red at
     * size 30 with x 120 and baseline height minus 10, saves it as JPEG, then posts what 100
     * (self) or 200 (listed) with the file path to mHandler. The work runs on a new thread so disk
     * and bitmap work stay off the UI thread; exceptions are only printed, so no upload follows.
     */
    private void merge(final Bitmap bitmap, final String strImgPath, final String filename, final boolean isSelf) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap1 = ImageUtil.zoomBitmap(bitmap, 800, 800);
                    File zhangphil = new File(strImgPath + filename);
                    if (!zhangphil.exists()) {
                        zhangphil.createNewFile();
                    }
                    int textSize = 30;
                    String nowDay                     = DateUtil.getSystemDateTime();
                    Bitmap bitmap2 = WatermarkUtil.addTextWatermark(bitmap1, nowDay, textSize, Color.RED, 120, bitmap1.getHeight() - 10
                            , true);
                    WatermarkUtil.save(bitmap2, zhangphil, Bitmap.CompressFormat.JPEG, true);
                    // imgPath is written from this worker thread, not from the main thread.
                    imgPath = zhangphil.getPath();

                    Message msg = new Message();
                    if (isSelf)
                        msg.what = 100;
                    else
                        msg.what = 200;
                    // The message carries the path of the file just saved, which uploadPic then
                    // sends.
                    msg.obj = strImgPath + filename;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 加文字水印
     *
     * @param selfFilePath
     * @param backFilePath
     */
    private void makeWaterPicV2(String selfFilePath, String backFilePath) {
        // The background photo is turned upright using the rotation read from its own file.
        Bitmap bitmap = BitmapFactory.decodeFile(backFilePath);
        Bitmap bitmapBackground = WatermarkUtil.rotateBitmap(bitmap, WatermarkUtil.readPictureDegree(backFilePath));

        int height = bitmapBackground.getHeight();
        int width = bitmapBackground.getWidth();
        int limit_height = 0;
        int limit_width = 0;
        int limit_textSize = 0;
        // Portrait limits the inset photo to a quarter of the width with text size width/20, and
        // landscape limits it to a quarter of the height with text size height/18; the other limit
        // stays 0. Example: 1080x1920 gives limit_width 270 and text 54; 1920x1080 gives
        // limit_height 270 and text 60.
        if (height > width) {
            limit_width = width / 4;
            limit_textSize = width / 20;
        } else {
            limit_height = height / 4;
            limit_textSize = height / 18;
        }

        // Shrinks the text size until waterText fits the full image width on one line.
        limit_textSize = calculateTextSize(width, waterText, limit_textSize);


        Bitmap bitmapSelf = BitmapFactory.decodeFile(selfFilePath);
        Bitmap bitmapWater = WatermarkUtil.scaleBitmapLimit(bitmapSelf, limit_height, limit_width);

        // Places the scaled self photo onto the background before the text is drawn.
        Bitmap b = WatermarkUtil.addRectWatermark(bitmapBackground, bitmapWater, true);
        // Location text is drawn left-aligned at x 5 with its baseline 1.5 text heights above the
        // bottom, e.g. 1920 − 54×3/2 = 1839.
        Bitmap b2 = WatermarkUtil.addTextWatermark(b, waterText, limit_textSize, Color.RED, 5, b.getHeight() - limit_textSize * 3 / 2, Paint.Align.LEFT, false);
        // The timestamp is right-aligned by estimate, with each character taken as 0.6 of the text
        // size and integer arithmetic used. For the 19-character date at size 54 on a width of
        // 1080: 19×6 = 114, /10 = 11, ×54 = 594, so x = 486; the baseline is 1920 − 27 = 1893.
        pitchBitmap = WatermarkUtil.addTextWatermark(b2, waterStringDate, limit_textSize, Color.RED, b.getWidth() - waterStringDate.length() * 6 / 10 * limit_textSize, b.getHeight() - limit_textSize / 2, false);

        // The composite is named after the watermark text inside the external cache directory.
        File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + waterText + ".jpg");
        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);
        // The composite is uploaded as a listed exam, then the two source photos are deleted.
        uploadPic(file.getPath(), false);
        imgPath = file.getPath();
        WatermarkUtil.delFile(selfFilePath);
        WatermarkUtil.delFile(backFilePath);
        progressDialog.dismiss();
    }

    /**
     * Starts at defaultSize and lowers it by 5 until the text measured with a default Paint is no
     * wider than width, returning the first size that fits; if the text already fits, defaultSize
     * comes back unchanged.
     */
    private int calculateTextSize(int width, String str, int defaultSize) {
        Paint p = new Paint();
        while (true) {
            p.setTextSize(defaultSize);
            float temp = p.measureText(str);
            if (temp <= width) {
                return defaultSize;
            }
            defaultSize -= 5;
        }
    }

    /**
     * Built by makeWaterString and read by makeWaterPicV2, so the first must run before the
     * second.
     */
    private String waterText = "";
    private String waterStringDate;

    private void makeWaterString() {
        // Reads the stored location, address, company code, account address and phone from shared
        // preferences, using the keys exactly as they were stored.
        mLat = SystemUtils.getSharedPreferences(this, "gsp_lat");
        mLang = SystemUtils.getSharedPreferences(this, "gps_lang");
        mAddr = SystemUtils.getSharedPreferences(this, "gps_address");
        String entername = SystemUtils.getSharedPreferences(this, "empcode");
        String tz = getIntent().getStringExtra("tz");
        String addr = SystemUtils.getSharedPreferences(this, "entaddr");
        // Timestamp for the bottom-right watermark, such as 19 characters in the form yyyy-MM-dd
        // HH:mm:ss.
        waterStringDate = DateUtils.getDate("yyyy-MM-dd HH:mm:ss");
        waterText = entername + " " + tz == null ? "" : tz + " " + addr;

        // The final waterText is address, optional coordinates, the "tz" extra and a masked phone.
        // Example: address A, longitude 116.3, latitude 39.9, tz T and phone 12345678901 give
        // "A(116.3°, 39.9°) T 123****8901".
        StringBuilder sb = new StringBuilder();
        sb.append(mAddr);
        // Coordinates are added only when a longitude is stored, with longitude first and latitude
        // second.
        if (!StringUtils.isEmpty(mLang)) {
            sb.append("(");
            sb.append(mLang);
            sb.append("°, ");
            sb.append(mLat);
            sb.append("°) ");
        }
        sb.append(tz == null ? "" : tz);
        sb.append(" ");
        String phone = SystemUtils.getSharedPreferences(this, "phone");
        // Keeps the first three characters and those at indexes 7 to 10, masking the four between.
        // The phone must have at least 11 characters, or substring throws and onActivityResult's
        // catch just closes the dialog.
        String secretPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        sb.append(secretPhone);


        waterText = sb.toString();
    }

    /**
     * 图片按比例大小压缩方法（根据路径获取图片并压缩）
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        // Works from half the source size and keeps doubling inSampleSize while both halves
        // divided by it still reach the target. Example: 1600x1200 with a 200x200 target gives
        // halves 800 and 600; 1 becomes 2, then 4 (200 and 150 would fail the check next), so the
        // result is 4 and the image decodes at about 400x300.
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth)
                inSampleSize *= 2;
        }
        return inSampleSize;
    }

    // 图片的压缩
    private Bitmap zipPic(String path) {
        // Two-pass decode: the first pass reads only the dimensions, and the second decodes with
        // the computed sample size to save memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 200, 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap zipPic() {
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // Shrinks the composite to 30% per side; for example 1080x1920 becomes about 324x576.
        // pitchBitmap must already be built by makeWaterPicV2.
        matrix.setScale(0.3f, 0.3f);
        return Bitmap.createBitmap(pitchBitmap, 0, 0, pitchBitmap.getWidth(), pitchBitmap.getHeight(), matrix,
                false);
    }

    /**
     * Server-side path returned in the upload response's msg, forwarded to the comparison request
     * and to the exam screen.
     */
    private String picPath; //图片上传结果

    /**
     * Sends the file as the multipart field file_upload. On success the server path in msg is
     * kept, and isZiZhu picks the self-chosen or the listed continuation; in EVN 6 or 8 that
     * continuation is a face comparison, otherwise the exam screen opens directly.
     */
    private void uploadPic(final String path, final boolean isZiZhu) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so it also closes when parsing fails.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (isZiZhu) {
                        // The self-chosen branch needs only a non-null msg, while the listed
                        // branch below also needs it to be non-empty; without these the flow stops
                        // quietly.
                        if (imageUploadEntity != null && imageUploadEntity.getMsg() != null) {
                            picPath = imageUploadEntity.getMsg();
                            if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                                addComparison(path, picPath, true);

                            } else {
                                toSelfTest(path);
                            }
                        }
                    } else {
                        if (imageUploadEntity != null && imageUploadEntity.getMsg().length() > 0) {
                            picPath = imageUploadEntity.getMsg();
                            if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                                addComparison(path, picPath, false);
                            } else {
                                toIndependentTest(path);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // An upload error shows a toast and stops the flow; nothing retries.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks the server to compare the uploaded face with the stored record. The self-chosen exam
     * sends the stored userid as idcard and an empty examid; a listed exam sends the bean's
     * registration number and id, so bean must be set. type, capturetype and lastid are fixed.
     */
    private void addComparison(String path, String imgPath, boolean isZiZhu) {
        String url = SystemConfig.URL.addcomparison;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在核对人员信息，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        if (isZiZhu) {
            params.addBodyParameter("idcard", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("examid", "");
        } else {
            params.addBodyParameter("idcard", bean.getRegistrationnumber());
            params.addBodyParameter("examid", bean.getId());
        }
        params.addBodyParameter("type", "0");
        params.addBodyParameter("examtitle", title);
        params.addBodyParameter("lastid", "");
        params.addBodyParameter("capturetype", "0");
        params.addBodyParameter("imagepath", imgPath);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    AddComparisonResponse response = JSONHelper.getObject(result, AddComparisonResponse.class);
                    progressDialog.cancel();
                    if (response != null) {
                        // A true flag means the face matched: lastid is stored before opening the
                        // exam so the exam screen receives it; otherwise the server message goes
                        // to the failure dialog.
                        if (response.isTerminalExistFlag()) {
                            lastid = response.getLastid();
                            if (isZiZhu) {
                                toSelfTest(path);
                            } else {
                                toIndependentTest(path);
                            }

                        } else {
                            showFailureDialog("校验失败", response.getErrMessage(), 0);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.cancel();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                progressDialog.cancel();
                // A network failure is reported as a failed face check, with a generic retry
                // message.
                showFailureDialog("校验失败", "人脸信息校验失败，请重新尝试", 0);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Listed-exam entry: passes the bean itself, its fields, both photo paths and lastid; bean
     * must be non-null here.
     */
    private void toIndependentTest(String path) {
        Intent intent = new Intent(this, IndependentTestActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("examtitle", title);
        intent.putExtra("id", "" + bean.getId());
        intent.putExtra("examid", "" + bean.getExamid());
        intent.putExtra("examiner", bean.getExaminers());
        intent.putExtra("userid", bean.getUserid());
        intent.putExtra("idcard", bean.getRegistrationnumber());
        intent.putExtra("examtype", bean.getExamtype());
        intent.putExtra("picPath", picPath);
        intent.putExtra("imgPath", path);
        intent.putExtra("lastid", lastid);
        startActivity(intent);
    }

    /**
     * Self-chosen entry: passes the eligibility counts from examAbleBean plus the photo and
     * comparison results.
     */
    private void toSelfTest(String path) {
        Intent intent = new Intent(this, IndependentTestActivity.class);
        intent.putExtra("from", "Independent");
        intent.putExtra("examTotal", examAbleBean.getExamTotal());
        intent.putExtra("alreadyTotal", examAbleBean.getAlreadyTotal());
        intent.putExtra("picPath", picPath);
        intent.putExtra("imgPath", path);
        intent.putExtra("lastid", lastid);
        startActivity(intent);
    }



    /**
     * 弹出校验失败Dialog
     */
    private void showFailureDialog(String title, String msg, int count) {
        // Only one failure dialog is shown at a time; any earlier one is dismissed first.
        if (commonDialog != null)
            commonDialog.dismiss();
        String confirmStr = "确定";
        boolean cancelShow = false;
        // When the server reports that no image record was found, the confirm button becomes a
        // link to maintain the person's record, and cancel is offered as well.
        if (msg.contains("未查询到图像信息")) {
            confirmStr = "去维护";
            cancelShow = true;
        }
        commonDialog = new CommonDialog(this, title, msg, cancelShow);
        final String finalConfirmStr = confirmStr;
        commonDialog.setConfirmOnclickListener(confirmStr, new CommonDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                commonDialog.dismiss();
                if (finalConfirmStr.equals("去维护")) {
                    // In EVN 6 an employee goes to the registration screen with login name and
                    // employee id, and anyone else to the staff list filtered by examerName; in
                    // other EVN values an employee goes to the record update screen in edit mode
                    // (isAdd false).
                    if (SystemConfig.EVN == 6) {
                        Intent intent;
                        if (isEmployee()) {
                            intent = new Intent(mContext, EmployeeRegisterActivity.class);
                            intent.putExtra("idcard", SystemUtils.getSharedPreferences(mContext, "loginname"));
                            intent.putExtra("id", SystemUtils.getSharedPreferences(mContext, "employeeid"));
                        } else {
                            intent = new Intent(mContext, CY_CYRYListActivity.class);
                            intent.putExtra("name", examerName);
                        }
                        startActivity(intent);
                    } else {
                        Intent intent;
                        if (isEmployee()) {
                            intent = new Intent(mContext, CY_CYRYRecordUpdateActivity.class);
                            intent.putExtra("isAdd", false);
                            intent.putExtra("id", SystemUtils.getSharedPreferences(OnlineTestActivity.this, "employeeid"));
                        } else {
                            intent = new Intent(mContext, CY_CYRYListActivity.class);
                            intent.putExtra("name", examerName);
                        }
                        startActivity(intent);
                    }


                }
            }
        });
        commonDialog.setCancelOnclickListener("取消", new CommonDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }



}
