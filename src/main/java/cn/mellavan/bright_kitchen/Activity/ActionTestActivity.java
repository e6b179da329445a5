/*
 * Runs a timed online exam built from three question sets passed in the launching intent, with one
 * ViewPager page per question in the order set 1, set 2, set 3. Swiping is turned off, so only the
 * answer handlers move the pager forward. Confirmed answers collect in mList and are posted either
 * from the submit dialog or when the exam clock runs out; the clock is ticked once a second by an
 * executor through mHandler on the main thread. When SystemConfig.EVN is 8 or 6 the screen also
 * runs up to three capture rounds. In each round a face found by the front camera triggers a front
 * photo, then a rear photo; the two are merged under a time-and-name stamp, shown as a thumbnail,
 * uploaded and registered against the exam. A ten-second face countdown shares mHandler and offers
 * to leave the exam on its third expiry without a face.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.VpAdapter;
import cn.mellavan.bright_kitchen.bean.ActionTestBean;
import cn.mellavan.bright_kitchen.bean.SubMitBean;
import cn.mellavan.bright_kitchen.bean.TestParticularsItemBean;
import cn.mellavan.bright_kitchen.bean.TestSubmitBean;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.MyViewPager;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.widget.CommonDialog;
import cn.mellavan.common.widget.MyImageDialog;
import cn.mellavan.cybiz.app.common.entity.AddComparisonResponse;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import io.vov.vitamio.utils.DateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActionTestActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    /**
     * Paging is disabled in initData, so pages change only through the setCurrentItem calls in the
     * answer handlers.
     */
    @BindView(R.id.exam_history_vp)
    MyViewPager examHistoryVp;
    @BindView(R.id.test_type_tv)
    TextView testTypeTv;
    @BindView(R.id.test_time_tv)
    TextView testTimeTv;
    /**
     * Made visible only while the last page is selected; see onPageSelected.
     */
    @BindView(R.id.submit_test)
    MaterialRippleLayout submitTest;

    /**
     * Preview surface for both cameras. onDestroy sets it to null, and the capture check in
     * mHandler tests for that before using it.
     */
    @BindView(R.id.self_img_surface)
    SurfaceView selfImgSurface;
    @BindView(R.id.self_img_surface_layout)
    RelativeLayout selfImgSurfaceLayout;
    /**
     * Thumbnails for the composed photos of rounds 0, 1 and 2, filled by makeWaterPicV2 according
     * to count.
     */
    @BindView(R.id.img_p2)
    ImageView imageView2;
    @BindView(R.id.img_p3)
    ImageView imageView3;
    @BindView(R.id.img_p4)
    ImageView imageView4;
    /**
     * Made visible only when SystemConfig.EVN is 8 or 6, the same condition that turns capture on.
     */
    @BindView(R.id.ll_line3)
    LinearLayout ll_line3;

    /**
     * Last image composed by makeWaterPicV2; each capture round replaces it.
     */
    private Bitmap pitchBitmap;

    /**
     * Rationale texts chosen in requestRuntimePermission, checked in the order location, storage,
     * camera.
     */
    private static final String CAMERAPMS = "拍照功能需要使用摄像头权限，禁止将无法使用此功能";
    private static final String STORAGEPMS = "查看图片功能需要使用文件存储权限，禁止将无法使用此功能";
    private static final String LOCATIONPMS = "定位功能需要使用位置权限，禁止将无法使用此功能";
    /**
     * Seconds left on the face countdown. stopDownTime resets it to 10, and the third composed
     * photo sets it to -1.
     */
    private int downTime = 10;
    /**
     * Number of face countdowns that ran out without a face; the third one makes the failure
     * dialog offer to leave.
     */
    private int downTimeCount = 0;
    /**
     * False from onPause until onResume; while false, an expired face countdown shows no dialog.
     */
    private boolean isForeground = true;
    //拍照时间间隔
    private int intervalTime = 60;
    /**
     * The message codes mHandler tells apart: 2 for an exam clock tick, 3 for a face countdown
     * tick.
     */
    private static final int COUNT_DOWN_FLAG = 2;
    private static final int COUNT_DOWN_CAMERA = 3;
    private int interval1;
    /**
     * Values of snapSecond at which rounds two and three start. The negative starting values
     * aren't matched while snapSecond stays positive, so those rounds wait until makeWaterPicV2
     * sets real values.
     */
    private int interval2 = -100;
    private int interval3 = -200;
    /**
     * Read from the intent in initView and sent unchanged with every comparison upload.
     */
    private String lastid = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {  // 刷新界面使用Handler

        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            // Exam clock tick. minute and second hold the remaining time; with 60 minutes the
            // first tick turns 60:00 into 59:59 through the rollover branch below.
            if (msg.what == COUNT_DOWN_FLAG) {

                if (minute == 0) {
                    // Time is up. The clock executor stops and the answers given so far are
                    // submitted as the submit dialog does, without its last-question check.
                    if (second == 0) {//时间到，结束考试
                        testTimeTv.setText("剩余时间:00:00:00");
                        if (mTimer != null) {
                            mTimer.shutdown();
                            mTimer = null;
                        }
                        if (timerTask != null) {
                            timerTask = null;
                        }
                        Toast.makeText(ActionTestActivity.this, "考试已结束", Toast.LENGTH_SHORT).show();
                        ation_test(false);
                    } else {
                        // Final minute: count the seconds down to zero. minute is 0 here, so the
                        // text pads it to a single leading zero.
                        second--;
                        snapSecond--;
                        if (second >= 10) {
                            testTimeTv.setText("剩余时间:" + "00:0" + minute + ":" + second);
                        } else {
                            testTimeTv.setText("剩余时间:" + "00:0" + minute + ":0" + second);
                        }
                    }
                } else {

                    // Rounds two and three start when snapSecond reaches interval2 or interval3,
                    // and count below 3 blocks any round after the third photo. openSurfaceView
                    // returns at once after its first call; showing the SurfaceView again is what
                    // lets the callback it registered receive a new surfaceCreated and reopen the
                    // camera.
                    if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                        if (count < 3 && (snapSecond == interval2 || snapSecond == interval3)) {
                            // selfImgSurface is null only after onDestroy.
                            if (selfImgSurface == null) return;
                            selfImgSurfaceLayout.setVisibility(View.VISIBLE);
                            selfImgSurface.setVisibility(View.VISIBLE);
                            openSurfaceView();
                        }
                    }

                    // second goes negative only after onDestroy sets it to -1, so a tick still
                    // queued at that point closes the activity.
                    if (second < 0) {
                        finish();
                    }
                    // Minute rollover, e.g. minute 5, second 0 becomes minute 4, second 59.
                    // snapSecond isn't decremented on this tick, so it falls by 59 per minute
                    // rather than 60.
                    if (second == 0) {
                        second = 59;
                        minute--;
                        if (minute >= 10) {
                            testTimeTv.setText("剩余时间:" + "00:" + minute + ":" + second);
                        } else {
                            testTimeTv.setText("剩余时间:" + "00:0" + minute + ":" + second);
                        }
                    } else {
                        // Ordinary tick. The four branches only choose the zero padding; minute 9
                        // and second 5 after the decrement show 00:09:05.
                        second--;
                        snapSecond--;
                        if (second >= 10) {
                            if (minute >= 10) {
                                testTimeTv.setText("剩余时间:" + "00:" + minute + ":" + second);
                            } else {
                                testTimeTv.setText("剩余时间:" + "00:0" + minute + ":" + second);
                            }
                        } else {
                            if (minute >= 10) {
                                testTimeTv.setText("剩余时间:" + "00:" + minute + ":0" + second);
                            } else {
                                testTimeTv.setText("剩余时间:" + "00:0" + minute + ":0" + second);
                            }
                        }
                    }

                }
            } else if (msg.what == COUNT_DOWN_CAMERA) {
                // The countdown ran out. Its executor is stopped first so this expiry is counted
                // once, then downTimeCount decides which dialog appears.
                if (downTime == 0) {
                    if (downTimer != null) {
                        downTimer.shutdown();
                        downTimer = null;
                    }
                    if (downTimerTask != null) {
                        downTimerTask.cancel();
                        downTimerTask = null;
                    }
                    downTimeCount++;
                    // Nothing is shown past the third expiry; on the third, showFailureDialog
                    // changes its text and its button leaves the exam.
                    if (downTimeCount <= 3) {
                        if (isForeground) {
                            LogUtil.e("error", "倒计时结束-未检测到人脸");
                            showFailureDialog(getString(R.string.face_no), getString(R.string.face_no_msg), downTimeCount);
                        }
                    }
                } else {
                    downTime--;
                }
            }
        }
    };
    /**
     * Task behind the exam clock, dropped when the clock stops.
     */
    private TimerTask timerTask;
    /**
     * Index of the selected page, set in onPageSelected; the answer handlers step to mPosition + 1
     * from it.
     */
    private int mPosition;
    /**
     * Every question page in display order: all of set 1, then set 2, then set 3.
     */
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Answers in the order they were confirmed, sent as dataJson on submit; page changes never
     * clear it.
     */
    private ArrayList<TestSubmitBean> mList = new ArrayList<>();
    /**
     * Answer on the current page: the true/false label, one letter, or letters joined together. It
     * is cleared on every page change.
     */
    private String type = "";
    private String inName = "";
    private String idcard = "";
    private String id;
    private String examid;
    /**
     * Letters ticked on the current multi-choice page, each stored with an equal key and value;
     * cleared on every page change.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Question sets from the intent. Set 1 is answered by tapping one of two fixed options, set 2
     * by picking one of four, set 3 by ticking any of four.
     */
    private ActionTestBean.DataListBean dataList1;
    private ActionTestBean.DataListBean dataList2;
    private ActionTestBean.DataListBean dataList3;
    /**
     * Set true once the current page's multi-choice answer is confirmed, and reset on every page
     * change; a manual submit is refused while it is false.
     */
    private boolean whether;
    /**
     * Non-null after the first openSurfaceView, which makes later calls return early.
     */
    private SurfaceHolder holder;
    /**
     * The one camera held at a time. initCamera and initCameraBack switch it between front and
     * rear, and it is released when the surface goes away, after the third photo, and in
     * onDestroy.
     */
    private Camera camera;
    private ScheduledExecutorService mTimer;
    /**
     * Face countdown executor. initDownTime replaces it, and stopDownTime, onPause, onDestroy and
     * the expiry branch in mHandler shut it down.
     */
    private ScheduledExecutorService downTimer;
    private TimerTask downTimerTask;
    /**
     * Remaining exam minutes, set from the intent in initToolBar, which runs before initView reads
     * it.
     */
    private int minute = 60;//考试时间
    private int second = 0;
    private int currentImg = 0;
    private String waterStringDate;//水印消息
    private String selfFilePath;//自拍照片
    private String backgroundFilePath;//背面照片
    private String zipaiUrl;//自拍的路径
    /**
     * Paths of the composed photos in capture order; the whole list is passed to the image viewer.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Capture schedule counter. It starts at minute * 60 in initView and is decremented by the
     * exam clock.
     */
    private int snapSecond;
    /**
     * Number of composed photos so far, from 0 to 3, and the index of the round that
     * makeWaterPicV2 is handling.
     */
    private int count = 0;
    private String examTitle;

    /**
     * Listener for the pending permission request; each call to checkpressmision replaces it.
     */
    private CustomActivity.PermissionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_test);
        ButterKnife.bind(this);
        // The order matters. initToolBar reads the intent extras that the other two steps use, and
        // initData builds the pages before initView starts the clock.
        initToolBar();
        initData();
        initView();
    }

    /**
     * Reads every intent extra besides setting up the title bar. A missing or zero spexamtime
     * becomes 60 minutes.
     */
    private void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.online_test));
        Intent intent = getIntent();
        minute = intent.getIntExtra("spexamtime",60);
        if (minute == 0) {
            minute = 60;
        }
        // All three sets are required, because initData reads each of them without a null check.
        dataList1 = (ActionTestBean.DataListBean) intent.getSerializableExtra("list1");
        dataList2 = (ActionTestBean.DataListBean) intent.getSerializableExtra("list2");
        dataList3 = (ActionTestBean.DataListBean) intent.getSerializableExtra("list3");
        id = intent.getStringExtra("id");
        examid = intent.getStringExtra("examid");
        zipaiUrl = intent.getStringExtra("zipaiUrl");
        inName = intent.getStringExtra("inName");
        idcard = intent.getStringExtra("idcard");
        examTitle = intent.getStringExtra("examtitle");
    }

    /**
     * In capture mode this sets up the round schedule first, then it starts the exam clock and, in
     * that mode, the first capture round.
     */
    private void initView() {
        if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
            downTime = 10;
            ll_line3.setVisibility(View.VISIBLE);
            lastid = getIntent().getStringExtra("lastid");
            // snapSecond starts at the exam length in seconds, e.g. 3600 for 60 minutes.
            snapSecond = minute * 60;

            //拍照间隔时间按照考试总时间拆分
            if (minute >= 60) {
                intervalTime = 300;
            } else if (minute >= 30) {
                intervalTime = 180;
            } else if (minute >= 15) {
                intervalTime = 120;
            } else if (minute >= 10) {
                intervalTime = 60;
            } else {
                intervalTime = 60;
            }

        }

        // second is appended after a literal 0, so 60 minutes and second 0 read 00:60:00 until the
        // first tick.
        testTimeTv.setText("剩余时间:" + "00:" + String.format("%s:0%s", minute, second));
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = COUNT_DOWN_FLAG;  //消息(一个整型值)
                mHandler.sendMessage(msg);// 每隔一秒发送一个msg给mHandler
            }
        };
        // A one-thread scheduler ticking every 1000 ms with no initial delay, so the first tick
        // arrives at once.
        mTimer = Executors.newScheduledThreadPool(1);
        mTimer.scheduleAtFixedRate(timerTask, 0, 1000, TimeUnit.MILLISECONDS);

        if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
            // The first capture round starts together with the exam, not on the snapSecond
            // schedule.
            selfImgSurfaceLayout.setVisibility(View.VISIBLE);
            openSurfaceView();
        }

    }

    /**
     * Builds one page per question. True/false pages record the answer on the first tap, while the
     * choice pages need the confirm button. All handlers share type, map and mList; onPageSelected
     * clears the first two on each page.
     */
    private void initData() {
        ArrayList<View> views1 = new ArrayList<>();
        for (int i = 0; i < dataList1.getQuesList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_action_test1, null, false);
            TextView action_test_tv = view.findViewById(R.id.action_test_tv);
            TextView action_test_tv1 = view.findViewById(R.id.action_test_tv1);
            TextView action_test_tv2 = view.findViewById(R.id.action_test_tv2);
            TextView action_test_iv1 = view.findViewById(R.id.action_test_iv1);
            TextView action_test_iv2 = view.findViewById(R.id.action_test_iv2);
            LinearLayout action_test_ll1 = view.findViewById(R.id.action_test_ll1);
            LinearLayout action_test_ll2 = view.findViewById(R.id.action_test_ll2);
            action_test_tv.setText((i + 1) + ". " + dataList1.getQuesList().get(i).getQuestionstem());
            action_test_tv1.setText("正确");
            action_test_tv2.setText("错误");
            final int finalI = i;
            action_test_ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "正确";
                    // The tapped option's icon shows whether it matches rightanswers, and the
                    // other option is disabled so the answer can't be switched.
                    if (type.equals(dataList1.getQuesList().get(finalI).getRightanswers())) {
                        action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                        action_test_ll2.setEnabled(false);
                    } else {
                        action_test_iv1.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                        action_test_ll2.setEnabled(false);
                    }
                    Long id = (long) dataList1.getQuesList().get(finalI).getId();
                    // Each entry carries the question id, the answer, the set's point value and
                    // the question's 1-based number within its set.
                    mList.add(new TestSubmitBean(id, type, dataList1.getPoint(), finalI + 1));
                    examHistoryVp.setCurrentItem(mPosition + 1);
                }
            });
            action_test_ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "错误";
                    if (type.equals(dataList1.getQuesList().get(finalI).getRightanswers())) {
                        action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                        action_test_ll1.setEnabled(false);
                    } else {
                        action_test_iv2.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                        action_test_ll1.setEnabled(false);
                    }
                    Long id = (long) dataList1.getQuesList().get(finalI).getId();
                    mList.add(new TestSubmitBean(id, type, dataList1.getPoint(), finalI + 1));
                    examHistoryVp.setCurrentItem(mPosition + 1);
                }
            });
            views1.add(view);
        }

        ArrayList<View> views2 = new ArrayList<>();
        for (int i = 0; i < dataList2.getQuesList().size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_action_test2, null, false);
            final TextView action_test_tv = (TextView) view.findViewById(R.id.action_test_tv);
            final TextView action_test_tv1 = (TextView) view.findViewById(R.id.action_test_tv1);
            final TextView action_test_tv2 = (TextView) view.findViewById(R.id.action_test_tv2);
            final TextView action_test_tv3 = (TextView) view.findViewById(R.id.action_test_tv3);
            final TextView action_test_tv4 = (TextView) view.findViewById(R.id.action_test_tv4);
            final TextView action_test_iv1 = (TextView) view.findViewById(R.id.action_test_iv1);
            final TextView action_test_iv2 = (TextView) view.findViewById(R.id.action_test_iv2);
            final TextView action_test_iv3 = (TextView) view.findViewById(R.id.action_test_iv3);
            final TextView action_test_iv4 = (TextView) view.findViewById(R.id.action_test_iv4);
            final LinearLayout action_test_ll1 = (LinearLayout) view.findViewById(R.id.action_test_ll1);
            final LinearLayout action_test_ll2 = (LinearLayout) view.findViewById(R.id.action_test_ll2);
            final LinearLayout action_test_ll3 = (LinearLayout) view.findViewById(R.id.action_test_ll3);
            final LinearLayout action_test_ll4 = (LinearLayout) view.findViewById(R.id.action_test_ll4);
            final MaterialRippleLayout confirm_btn = (MaterialRippleLayout) view.findViewById(R.id.confirm_btn);
            action_test_tv.setText((i + 1) + ". " + dataList2.getQuesList().get(i).getQuestionstem());

            String counter = dataList2.getQuesList().get(i).getCounter();
            // Option texts come as JSON in getCounter. A string that fails to parse is logged, and
            // that question gets no page.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            TestParticularsItemBean testParticularsItemBean = null;
            try {
                testParticularsItemBean = gson.fromJson(counter, TestParticularsItemBean.class);
            } catch (Exception e) {
                LogUtil.e("testlog", counter);
                continue;
            }
            // Each getCounterX() result is used directly, so the JSON must hold all four options.
            action_test_tv1.setText("A. " + testParticularsItemBean.getCounterA().getCounter());
            action_test_tv2.setText("B. " + testParticularsItemBean.getCounterB().getCounter());
            action_test_tv3.setText("C. " + testParticularsItemBean.getCounterC().getCounter());
            action_test_tv4.setText("D. " + testParticularsItemBean.getCounterD().getCounter());
            final int finalI = i;
            action_test_ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: the last letter tapped replaces type, and the icons mark only
                    // that option as selected.
                    type = "A";
                    action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });
            action_test_ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "B";
                    action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });
            action_test_ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "C";
                    action_test_iv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });
            action_test_ll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "D";
                    action_test_iv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });
            confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty type means nothing was picked since the page opened, so the options
                    // stay enabled and a hint is shown.
                    if (!type.equals("")) {
                        action_test_ll1.setEnabled(false);
                        action_test_ll2.setEnabled(false);
                        action_test_ll3.setEnabled(false);
                        action_test_ll4.setEnabled(false);
                        confirm_btn.setEnabled(false);
                        Long id = (long) dataList2.getQuesList().get(finalI).getId();
                        mList.add(new TestSubmitBean(id, type, dataList2.getPoint(), finalI + 1));
                        examHistoryVp.setCurrentItem(mPosition + 1);
                    } else {
                        action_test_ll1.setEnabled(true);
                        action_test_ll2.setEnabled(true);
                        action_test_ll3.setEnabled(true);
                        action_test_ll4.setEnabled(true);
                        confirm_btn.setEnabled(true);
                        Toast.makeText(ActionTestActivity.this, "请您先选择答案", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            views2.add(view);
        }

        ArrayList<View> views3 = new ArrayList<>();
        for (int i = 0; i < dataList3.getQuesList().size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_action_test3, null, false);
            final TextView action_test_tv = (TextView) view.findViewById(R.id.action_test_tv);
            final TextView action_test_tv1 = (TextView) view.findViewById(R.id.action_test_tv1);
            final TextView action_test_tv2 = (TextView) view.findViewById(R.id.action_test_tv2);
            final TextView action_test_tv3 = (TextView) view.findViewById(R.id.action_test_tv3);
            final TextView action_test_tv4 = (TextView) view.findViewById(R.id.action_test_tv4);
            final TextView action_test_iv1 = (TextView) view.findViewById(R.id.action_test_iv1);
            final TextView action_test_iv2 = (TextView) view.findViewById(R.id.action_test_iv2);
            final TextView action_test_iv3 = (TextView) view.findViewById(R.id.action_test_iv3);
            final TextView action_test_iv4 = (TextView) view.findViewById(R.id.action_test_iv4);
            final LinearLayout action_test_ll1 = (LinearLayout) view.findViewById(R.id.action_test_ll1);
            final LinearLayout action_test_ll2 = (LinearLayout) view.findViewById(R.id.action_test_ll2);
            final LinearLayout action_test_ll3 = (LinearLayout) view.findViewById(R.id.action_test_ll3);
            final LinearLayout action_test_ll4 = (LinearLayout) view.findViewById(R.id.action_test_ll4);
            final MaterialRippleLayout confirm_btn = (MaterialRippleLayout) view.findViewById(R.id.confirm_btn);
            action_test_tv.setText((i + 1) + ". " + dataList3.getQuesList().get(i).getQuestionstem());
            String counter = dataList3.getQuesList().get(i).getCounter();
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            TestParticularsItemBean testParticularsItemBean = null;
            try {
                testParticularsItemBean = gson.fromJson(counter, TestParticularsItemBean.class);
            } catch (Exception e) {
                LogUtil.e("testlog", counter);
                continue;
            }
            action_test_tv1.setText("A. " + testParticularsItemBean.getCounterA().getCounter());
            action_test_tv2.setText("B. " + testParticularsItemBean.getCounterB().getCounter());
            action_test_tv3.setText("C. " + testParticularsItemBean.getCounterC().getCounter());
            action_test_tv4.setText("D. " + testParticularsItemBean.getCounterD().getCounter());
            action_test_ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option toggles its letter in map, so a second tap unticks it.
                    if (!map.containsKey("A")) {
                        map.put("A", "A");
                        action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("A");
                        action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }

                }
            });
            action_test_ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!map.containsKey("B")) {
                        map.put("B", "B");
                        action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("B");
                        action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }

                }
            });
            action_test_ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!map.containsKey("C")) {
                        map.put("C", "C");
                        action_test_iv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("C");
                        action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }

                }
            });
            action_test_ll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!map.containsKey("D")) {
                        map.put("D", "D");
                        action_test_iv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("D");
                        action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }

                }
            });

            final int finalI = i;
            confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The answer is the map's values joined in its iteration order; ticking A and
                    // C gives a two-letter string.
                    type = "";
                    for (String value : map.values()) {
                        type += value;
                    }
                    LogUtil.e("type", type);
                    if (!TextUtils.isEmpty(type)) {
                        // Marks the multi-choice answer as confirmed, which ation_test(true)
                        // requires.
                        whether = true;
                        action_test_ll1.setEnabled(false);
                        action_test_ll2.setEnabled(false);
                        action_test_ll3.setEnabled(false);
                        action_test_ll4.setEnabled(false);
                        confirm_btn.setEnabled(false);
                        Long id = (long) dataList3.getQuesList().get(finalI).getId();
                        mList.add(new TestSubmitBean(id, type, dataList3.getPoint(), finalI + 1));
                        // On the last question of set 3 the pager stays put and the user is told
                        // to submit.
                        if (finalI == dataList3.getQuesList().size() - 1) {
                            Toast.makeText(ActionTestActivity.this, "已经是最后一题了,请您提交考试", Toast.LENGTH_SHORT).show();
                        } else {
                            examHistoryVp.setCurrentItem(mPosition + 1);
                        }
                    } else {
                        action_test_ll1.setEnabled(true);
                        action_test_ll2.setEnabled(true);
                        action_test_ll3.setEnabled(true);
                        action_test_ll4.setEnabled(true);
                        confirm_btn.setEnabled(true);
                        Toast.makeText(ActionTestActivity.this, "请您先选择答案", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            views3.add(view);
        }

        // The order of these calls fixes the page positions, which onPageSelected maps back to
        // sets by their sizes.
        views.addAll(views1);
        views.addAll(views2);
        views.addAll(views3);

        VpAdapter vpAdapter = new VpAdapter(views);
        examHistoryVp.setAdapter(vpAdapter);
        examHistoryVp.setPagingEnabled(false);

        testTypeTv.setText(dataList1.getQuestiontypename() + "  " + "1/" + dataList1.getQuesList().size());

        examHistoryVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears the per-page answer state so that each new page starts unanswered.
                whether = false;
                type = "";
                if (map != null && map.size() != 0) {
                    map.clear();
                }
                mPosition = position;
                if (position == views.size() - 1) {
                    submitTest.setVisibility(View.VISIBLE);
                } else {
                    submitTest.setVisibility(View.GONE);
                }
                // Title counter within each set. With sets of 10, 10 and 5, position 12 falls in
                // set 2 and shows 3/10.
                if (position >= 0 && position <= dataList1.getQuesList().size() - 1) {
                    testTypeTv.setText(dataList1.getQuestiontypename() + "  " + (position + 1) + "/" + dataList1.getQuesList().size());
                }
                if (position >= dataList1.getQuesList().size() && position <= (dataList1.getQuesList().size() + dataList2.getQuesList().size() - 1)) {
                    testTypeTv.setText(dataList2.getQuestiontypename() + "  " + (position + 1 - dataList1.getQuesList().size()) + "/" + dataList2.getQuesList().size());
                }
                if (position >= (dataList1.getQuesList().size() + dataList2.getQuesList().size()) && position <= (dataList1.getQuesList().size() + dataList2.getQuesList().size() + dataList3.getQuesList().size() - 1)) {
                    testTypeTv.setText(dataList3.getQuestiontypename() + "  " + (position + 1 - dataList1.getQuesList().size() - dataList2.getQuesList().size()) + "/" + dataList3.getQuesList().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Both actions go through a confirmation dialog before doing anything.
     */
    @OnClick({R.id.submit_tv, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                submit();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * A confirmed submit passes true, so ation_test checks that the last answer was confirmed.
     */
    private void submit() {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要提交么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ation_test(true);
                    }
                })
                .setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
    }

    /**
     * The back key uses this dialog too. Leaving this way sends no answers.
     */
    private void back() {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要退出么？\n     未提交答案退出会导致不合格")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
    }

    /**
     * b is true for a user submit, which whether guards. b is false when the exam clock ran out,
     * and then the guard is skipped. Either way the answers are posted with the current time as
     * the end time.
     */
    private void ation_test(boolean b) {
        if (b && !whether) {
            Toast.makeText(this, "您还未提交最后一题,请尽快提交!!!", Toast.LENGTH_SHORT).show();
        } else {
            SimpleDateFormat simpleDateFormat;
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String time = simpleDateFormat.format(date);
            LoadingUtils.newInstance(this, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.put("spexampaperId", id + "");
            // dataJson is whatever mList.toString() returns, so the format the server receives
            // depends on TestSubmitBean.toString.
            params.put("dataJson", mList.toString());
            params.put("examendtimestr", time);
            params.put("registrationnumber", idcard);
            params.put("zipai", zipaiUrl);
            Log.i("params", params.keySet().toString());
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.TEST_SUBMIT, new IBeanCallBack<SubMitBean>() {
                @Override
                public void success(String result, SubMitBean bean) {
                    // Only a true flag ends the exam; it opens the result screen when examid is
                    // set, then closes. Otherwise the message is shown and the exam stays open.
                    // The loading dialog is hidden in both cases.
                    if (bean.isTerminalExistFlag()) {
                        Toast.makeText(ActionTestActivity.this, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        if (!StringUtils.isEmpty(examid)) {
                            Intent intent = new Intent(ActionTestActivity.this, TestResultActivity.class);
                            intent.putExtra("id", examid);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        Toast.makeText(ActionTestActivity.this, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                    LoadingUtils.hideDialog();
                }

                @Override
                public void fail(String result) {
                    LoadingUtils.hideDialog();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onPause() {
        // Stops preview, face detection and the face countdown while the screen is hidden, so no
        // countdown expires in the background.
        isForeground = false;
        if (null != camera) {
            camera.stopFaceDetection();
            camera.stopPreview();
        }
        if (downTimer != null) {
            downTimer.shutdown();
            downTimer = null;
        }
        if (downTimerTask != null) {
            downTimerTask.cancel();
            downTimerTask = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
            if (!isForeground && downTimer != null) {
                initDownTime();
            }
        }
        // Marks the screen visible again so an expiring face countdown may show its dialog.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops both clocks and sets minute, second and snapSecond to -1 so any tick still queued
        // on mHandler finds negative values. Then it releases the camera and empties the app's
        // external cache directory.
        if (mTimer != null) {
            mTimer.shutdown();
            mTimer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }

        if (downTimer != null) {
            downTimer.shutdown();
            downTimer = null;
        }
        if (downTimerTask != null) {
            downTimerTask.cancel();
            downTimerTask = null;
        }
        minute = -1;
        second = -1;
        snapSecond = -1;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Deletes each entry directly inside the cache directory, then the directory itself, which
        // removes the temporary and composed photos whose paths urlList holds.
        File f = new File(getExternalCacheDir().getAbsolutePath() + File.separator);
        if (f != null && f.exists() && f.isDirectory()) {
            for (File item : f.listFiles()) {
                item.delete();
            }
            f.delete();
        }
        selfImgSurface = null;
        super.onDestroy();
    }

    /**
     * Switches from whichever camera is open to the front camera with face detection, releasing
     * the current one before Camera.open. It ends by starting the ten-second face countdown.
     */
    private void initCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        //摄像头数量
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);//开启前置摄像头
                try {
                    camera.setFaceDetectionListener(new FaceDetectorListener());
                    camera.setPreviewDisplay(holder);
                    startFaceDetection();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The preview is turned 90 degrees for portrait display; the picture callbacks
                // rotate the captured JPEG data separately.
                camera.setDisplayOrientation(90);
                camera.startPreview();
                initDownTime();
            }
        }
    }

    /**
     * The same switch to the rear camera, but without face detection or a countdown; it is used
     * between the front shot and the rear shot.
     */
    private void initCameraBack() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        //摄像头数量
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);//开启后置摄像头
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.setDisplayOrientation(90);
                camera.startPreview();
            }
        }
    }

    /**
     * Takes one picture once storage and camera permissions are granted. isBack picks the
     * callback: false for the front shot, which hands off to the rear shot, true for the rear
     * shot, which leads to composing. Both focus outcomes take the picture; a failed focus is only
     * logged.
     */
    private void getOnePhoto(final boolean isBack) {
        if (null != selfImgSurface) {
            // Posted, so the surface is made visible before the permission check and capture run.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    selfImgSurfaceLayout.setVisibility(View.VISIBLE);
                    selfImgSurface.setVisibility(View.VISIBLE);
                    checkpressmision(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                            new CustomActivity.PermissionListener() {
                                @Override
                                public void onGranted() {
                                    // With no open camera, e.g. after surfaceDestroyed released
                                    // it, nothing is taken and the round ends here.
                                    if (camera != null) {
                                        camera.autoFocus(new Camera.AutoFocusCallback() {
                                            @Override
                                            public void onAutoFocus(boolean success, Camera camera) {
                                                if (success) {
                                                    Camera.Parameters params = camera.getParameters();
                                                    params.setPictureFormat(ImageFormat.JPEG);
                                                    camera.setParameters(params);
                                                    if (isBack) {
                                                        params.setPreviewSize(480, 800);
                                                        params.setJpegQuality(30);
                                                        camera.takePicture(null, null, jpegBack);
                                                    } else {
                                                        camera.takePicture(null, null, jpeg);
                                                    }
                                                } else {
                                                    LogUtil.e("ddsfec", "onAutoFocus: " + "对焦失败");
                                                    Camera.Parameters params = camera.getParameters();
                                                    params.setPictureFormat(ImageFormat.JPEG);
                                                    camera.setParameters(params);
                                                    if (isBack) {
                                                        params.setPreviewSize(480, 800);
                                                        params.setJpegQuality(30);
                                                        camera.takePicture(null, null, jpegBack);
                                                    } else {
                                                        camera.takePicture(null, null, jpeg);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> deniedPermission) {
                                }
                            });
                }
            });
        }
    }

    /**
     * Front shot: saves the JPEG rotated by -90 degrees to selfFilePath in the external cache
     * directory, then opens the rear camera and starts the rear shot. Any exception is printed and
     * the chain stops there.
     */
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                android.graphics.Bitmap bitmapFront = BitmapFactory.decodeByteArray(data, 0, data.length);
                selfFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "self" + System.currentTimeMillis() + ".jpg";
                String selfunrotate = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System.currentTimeMillis() + ".jpg";
                File fileSelf = new File(selfunrotate);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileSelf));
                bitmapFront.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                bos.flush();
                bos.close();
                // The preview stops before initCameraBack switches cameras.
                camera.stopPreview();
                android.graphics.Bitmap rotateBitmapSelf = WatermarkUtil.rotateBitmap(bitmapFront, -90);
                WatermarkUtil.save(rotateBitmapSelf, new File(selfFilePath), Bitmap.CompressFormat.JPEG, false);
                WatermarkUtil.delFile(selfunrotate);
                bitmapFront.recycle();
                rotateBitmapSelf.recycle();
                initCameraBack();
                LogUtil.e("开始抓拍-后置", "");
                getOnePhoto(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Rear shot: saves the JPEG rotated 90 degrees to backgroundFilePath, then builds the stamp
     * text and composes the pair. Any exception is printed and the round stops.
     */
    Camera.PictureCallback jpegBack = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                final android.graphics.Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                backgroundFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "back" + System.currentTimeMillis() + ".jpg";
                final String selfunrotate = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System.currentTimeMillis() + ".jpg";
                File fileSelf = new File(selfunrotate);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileSelf));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                bos.flush();
                bos.close();
                camera.stopPreview();
                // Rotating, saving and composing run in a later message on the same thread, not
                // inside the callback itself.
                new Handler().post(new Runnable() {
                    public void run() {
                        android.graphics.Bitmap rotateBitmapBack = WatermarkUtil.rotateBitmap(bitmap, 90);
                        WatermarkUtil.save(rotateBitmapBack, new File(backgroundFilePath), Bitmap.CompressFormat.JPEG, false);
                        WatermarkUtil.delFile(selfunrotate);
                        bitmap.recycle();
                        rotateBitmapBack.recycle();
                        makeWaterString();
                        // The rear path is passed first, so inside makeWaterPicV2 the front photo,
                        // arriving as its backgroundFilePath argument, becomes the base image and
                        // the rear photo becomes the inset.
                        makeWaterPicV2(backgroundFilePath, selfFilePath);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * inSampleSize 2 decodes a 4000x3000 file as 2000x1500. The GC request runs before each large
     * decode.
     */
    private android.graphics.BitmapFactory.Options getBitmapOption(int inSampleSize){
        System.gc();
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Registers the surface callback once; later calls return at once because holder is already
     * set.
     */
    private void openSurfaceView() {
        if (holder != null) return;
        holder = selfImgSurface.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // On the first surface it opens the default camera and starts its preview, then
                // initCamera replaces it with the front camera.
                if (camera == null) {
                    camera = Camera.open();
                    try {
                        //设置人脸检测监听
                        camera.setFaceDetectionListener(new FaceDetectorListener());
                        camera.setPreviewDisplay(holder);
                        camera.setDisplayOrientation(90);
                        camera.startPreview();
                        startFaceDetection();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (camera != null) {
                    initCamera();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Restarts the preview with camera settings for the current surface. Exceptions in
                // either step are ignored, for example when stopping a preview that isn't running.
                if (holder.getSurface() == null) return;

                try {
                    camera.stopPreview();
                } catch (Exception e) {
                }

                try {
                    camera.setPreviewDisplay(holder);
                    int width1 = selfImgSurface.getMeasuredWidth();
                    int height1 = selfImgSurface.getMeasuredHeight();
                    setCameraParms(camera, width1, height1);
                    camera.startPreview();
                    startFaceDetection();
                } catch (Exception e) {
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Hiding the SurfaceView after rounds one and two destroys the surface, so the
                // camera is released here and reopened by the next surfaceCreated.
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }

        });
    }

    private void setCameraParms(Camera camera, int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        // Sets top JPEG quality and, where supported, continuous picture focus, then applies the
        // settings.
        parameters.setJpegQuality(100);
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {// 连续对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Cancels any pending autofocus before the new parameters take effect.
        camera.cancelAutoFocus();// 取消自动对焦。
        camera.setDisplayOrientation(90);// 设置PreviewDisplay的方向，效果就是将捕获的画面旋转多少度显示。
        camera.setParameters(parameters);
    }

    private void makeWaterPicV2(String selfFilePath, final String backgroundFilePath) {

        // The file in backgroundFilePath is the base: decoded at half size, then turned upright
        // from its stored EXIF angle. The file in selfFilePath is scaled into an inset, and
        // waterStringDate is drawn on in red.
        final android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(backgroundFilePath,getBitmapOption(2));
        Bitmap bitmapBackground = WatermarkUtil.rotateBitmap(bitmap,WatermarkUtil.readPictureDegree(backgroundFilePath));

        int height = bitmapBackground.getHeight();
        int width = bitmapBackground.getWidth();
        int limit_width = 0;
        int limit_textSize = 0;
        int limit_height = 0;
        // A portrait base caps the inset width at a quarter of the width and sets text at
        // width/20; a landscape base caps the inset height at a quarter of the height and sets
        // text at height/18. A 1080x1920 base gives inset width 270 and text size 54.
        if(height > width){
            limit_width =  width / 4;
            limit_textSize = width / 20;//默认字体
        }else{
            limit_height =  height / 4;
            limit_textSize = height / 18;//默认字体
        }
        // Shrinks the text until the stamp fits the image width.
        limit_textSize = calculateTextSize(width, waterStringDate, limit_textSize);

        Bitmap bitmapSelfImg = BitmapFactory.decodeFile(selfFilePath);
        Bitmap bitmapWater = WatermarkUtil.scaleBitmapLimit(bitmapSelfImg,limit_height,limit_width);

        Bitmap b = WatermarkUtil.addRectWatermark(bitmapBackground,bitmapWater,true);
        // The text goes at x 260 and y = height - textSize/2; size 54 on a 1920-high image gives y
        // 1893.
        pitchBitmap = WatermarkUtil.addTextWatermark(b,waterStringDate,limit_textSize,Color.RED,260,b.getHeight()-(limit_textSize/2),false);

        File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator  + waterStringDate + ".jpg");

        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);

        // Both source photos are deleted once the composed file is saved.
        WatermarkUtil.delFile(selfFilePath);
        WatermarkUtil.delFile(backgroundFilePath);

        // The round index picks the thumbnail. Rounds 0 and 1 schedule the next round intervalTime
        // after the current snapSecond: with 300 s and snapSecond 3590, interval2 becomes 3290.
        if (count == 0) {
            interval2 = snapSecond - intervalTime;
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            currentImg = 0;
            urlList.add(file.getPath());
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyImageDialog myImageDialog = new MyImageDialog(ActionTestActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, file.getPath(), urlList, 0);
                    myImageDialog.show();
                }
            });
            // Hiding the preview releases the surface, and with it the camera, until the next
            // round shows it again.
            selfImgSurface.setVisibility(View.GONE);
            selfImgSurfaceLayout.setVisibility(View.GONE);
        } else if (count == 1) {
            interval3 = snapSecond - intervalTime;
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            currentImg = 1;
            urlList.add(file.getPath());
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyImageDialog myImageDialog = new MyImageDialog(ActionTestActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, file.getPath(), urlList, 1);
                    myImageDialog.show();
                }
            });
            selfImgSurface.setVisibility(View.GONE);
            selfImgSurfaceLayout.setVisibility(View.GONE);
        } else if (count == 2) {
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            currentImg = 2;
            urlList.add(file.getPath());
            imageView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyImageDialog myImageDialog = new MyImageDialog(ActionTestActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, file.getPath(), urlList, 2);
                    myImageDialog.show();
                }
            });
            selfImgSurface.setVisibility(View.GONE);
            selfImgSurfaceLayout.setVisibility(View.GONE);
            // After the third photo the face countdown stops, downTime goes below the 0 that ends
            // a countdown, and the camera is released.
            stopDownTime();
            downTime = -1;
            if (null != camera) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        // count is raised before the upload, so the capture type sent to the server is 1, 2 or 3.
        count++;
        uploadPic(file.getPath(), count);
    }

    /**
     * 根据图片大小动态获取字体大小
     */
    private int calculateTextSize(int width, String text, int defaultSize) {
        // Steps down by 5 from defaultSize until the text's measured width fits within width. If
        // 54 is too wide it tries 49, then 44, and so on. A size that already fits comes back
        // unchanged.
        Paint p = new Paint();
        while (true) {
            p.setTextSize(defaultSize);
            float temp = p.measureText(text);
            // 判断拿到的字符串宽度是否大于规定的最大宽度
            if (temp <= width) {
                break;
            }
            defaultSize = defaultSize - 5;
        }
        return defaultSize;
    }

    private void makeWaterString(){
        // The stamp is the current time plus the stored real name; it also becomes the composed
        // file's name.
        String enterName = SystemUtils.getSharedPreferences(this, "userrealname");
        waterStringDate = DateUtils.getDate("yyyy-MM-dd HH:mm:ss") + " " + enterName;
    }

    public interface PermissionListener {

        void onGranted();

        void onDenied(List<String> deniedPermission);

    }

    public void checkpressmision(String[] pressmissions, CustomActivity.PermissionListener listener) {
        // The listener can run before this call returns when nothing is missing or the device is
        // below Android M.
        mListener = listener;
        requestRuntimePermission(pressmissions);
    }

    /**
     * Grant asks the system with request code 1, whose answer arrives in
     * onRequestPermissionsResult. Deny reports the whole list as denied without asking.
     */
    private void openPermissionDialog(final List<String> permissionList, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(ActionTestActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
                    }
                })
                .setNegativeButton("禁止", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onDenied(permissionList);
                    }
                })
                .show();
    }

    /**
     * Opens CaptureActivity once the camera permission is granted.
     */
    public void checkCamera() {
        checkpressmision(new String[]{
                Manifest.permission.CAMERA
        }, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(ActionTestActivity.this, CaptureActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    private void requestRuntimePermission(String[] permissions) {
        // Below Android M, or when everything is already granted, onGranted runs at once.
        // Otherwise the list of missing permissions picks one rationale message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                String msg = "";
                // Priority is location, then storage, then camera. The storage-plus-camera request
                // from getOnePhoto therefore shows the storage text whenever storage is among the
                // missing ones.
                if (permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    msg = LOCATIONPMS;
                } else if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    msg = STORAGEPMS;
                } else {
                    msg = CAMERAPMS;
                }
                openPermissionDialog(permissionList, msg);
            } else {
                mListener.onGranted();
            }
        } else {
            mListener.onGranted();
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. An empty result, as when the request is interrupted,
        // calls no listener. Any denied entry sends onDenied with just the denied names.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int result = grantResults[i];
                        String permission = permissions[i];
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (null != mListener) {
                        if (deniedPermissions.isEmpty()) {
                            mListener.onGranted();
                        } else {
                            mListener.onDenied(deniedPermissions);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Multipart upload of one composed photo under file_upload. A non-empty msg in the reply is
     * taken as the stored URL and passed to addComparison. Parse and HTTP errors are only logged,
     * so that round is never registered.
     */
    private void uploadPic(String path, final int count) {
        //图片上传接口
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        LogUtil.e("params", params.toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A null msg throws here and lands in the catch, like any parse failure.
                    if (imageUploadEntity != null && imageUploadEntity.getMsg().length() > 0) {
                        String url = imageUploadEntity.getMsg();
                        addComparison(url, count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Registers an uploaded capture with the user, the exam and the capture round. The reply is
     * parsed but not acted on.
     */
    private void addComparison(String path, final int count) {
        //添加对比图接口
        String url = SystemConfig.URL.addcomparison;
        LogUtil.e("url", url);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("idcard", idcard);
        params.addBodyParameter("type", "0");
        // examid is sent from the field id, the intent's id extra, not from the examid field.
        params.addBodyParameter("examid", id);
        params.addBodyParameter("examtitle", examTitle);
        params.addBodyParameter("lastid", lastid);
        // Capture round from 1 to 3, taken from count after its increment.
        params.addBodyParameter("capturetype", count + "");
        params.addBodyParameter("imagepath", path);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    AddComparisonResponse addComparisonResponse = JSONHelper.getObject(result, AddComparisonResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The face-failure dialog currently showing; it is dismissed before a new one opens or when a
     * face is found.
     */
    private CommonDialog commonDialog;

    /**
     * 错误弹窗
     *
     * @param title 标题
     * @param msg   信息
     */
    private void showFailureDialog(String title, String msg, final int count) {
        // A count equal to COUNT_DOWN_CAMERA, which is 3, means the third expiry: the text changes
        // and confirm leaves the exam. Earlier counts restart preview, detection and the
        // countdown. Preview and detection stay stopped while the dialog is open.
        stopDownTime();
        if (null != commonDialog) {
            commonDialog.dismiss();
        }

        String confirmStr = "开始采集";
        if (count == COUNT_DOWN_CAMERA) {
            msg = getString(R.string.face_no_count2);
            confirmStr = "退出本次考试";
        }
        if (null != camera) {
            camera.stopFaceDetection();
            camera.stopPreview();
        }
        commonDialog = new CommonDialog(this, title, msg, false);
        commonDialog.setConfirmOnclickListener(confirmStr, new CommonDialog.onConfirmOnclickListener() {

            @Override
            public void onConfirmClick() {
                commonDialog.dismiss();
                if (count == COUNT_DOWN_CAMERA) {
                    finish();
                } else {
                    if (null != camera) {
                        camera.startPreview();
                        camera.startFaceDetection();
                    }
                    initDownTime();
                }
            }
        });
        commonDialog.show();
    }

    /**
     * 开启摄像头人脸识别
     */
    public void startFaceDetection() {
        // Try starting Face Detection
        Camera.Parameters params = camera.getParameters();

        // start face detection only *after* preview has started
        if (params.getMaxNumDetectedFaces() > 0) {
            // camera supports face detection, so can start it:
            try {
                // Runs only when the camera reports it can detect at least one face. A failing
                // start is printed, and capture then waits on the face countdown.
                camera.startFaceDetection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 设备不支持人脸识别
            Toast.makeText(this, "设备不支持脸部识别", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 人脸识别的内部类
     */
    private class FaceDetectorListener implements Camera.FaceDetectionListener {

        /**
         * Only the first face is logged. Any face stops detection and the countdown, closes a
         * failure dialog and starts the front shot, so one detection leads to one capture. A
         * callback with no faces shows a toast each time.
         */
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {

            if (faces.length > 0) {
                // 取第一张检测到的人脸
                Camera.Face face = faces[0];
                Rect re = face.rect;
                Log.d("FaceDetection", "confidence：" + face.score + "face detected: " + faces.length +
                        " Face 1 Location X: " + re.centerX() +
                        "Y: " + re.centerY() + "   " + re.left + " " + re.top + " " + re.right + " " + re.bottom);
                camera.stopFaceDetection();
                stopDownTime();
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
                getOnePhoto(false);
            } else {
                Toast.makeText(ActionTestActivity.this, "没有监测到脸部", Toast.LENGTH_SHORT).show();
                LogUtil.e("tag", "【FaceDetectorListener】类的方法：【onFaceDetection】: 没有脸部");

            }

        }
    }

    private void initDownTime() {
        // Each call creates a new one-second executor, stores it in downTimer, and ticks mHandler
        // with no initial delay.
        downTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = COUNT_DOWN_CAMERA;  //消息(一个整型值)
                mHandler.sendMessage(msg);// 每隔一秒发送一个msg给mHandler
            }
        };
        downTimer = Executors.newScheduledThreadPool(1);
        downTimer.scheduleAtFixedRate(downTimerTask, 0, 1, TimeUnit.SECONDS);
    }

    private void stopDownTime() {
        // Stops the countdown and restores downTime to 10 for the next one.
        if (downTimer != null) {
            downTimer.shutdown();
            downTimer = null;
        }
        if (downTimerTask != null) {
            downTimerTask.cancel();
            downTimerTask = null;
        }
        downTime = 10;
    }
}
