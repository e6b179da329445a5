/*
 * Plays a course's videos with a GSY player, starting at the latest unfinished one, and posts
 * watched minutes to the server before switching videos or leaving. One GET request fills the
 * video list, and currentVideoIndex, currentVideo and currentVideoId tie that list, the player and
 * the save request together. When SystemConfig.EVN is 8 or 6, a one-second ticker counts down the
 * remaining study time and starts up to three captures. In each capture, a face seen by the front
 * camera triggers a selfie and then a back-camera shot, merged into one watermarked image that is
 * uploaded and then registered by a second request. A ten-tick timeout ticker shows a retry dialog
 * when no face appears and offers exit on the third miss.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.StudyDetailEntity;
import cn.mellavan.bright_kitchen.bean.StudySavedEntity;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.DoubleUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.widget.CommonDialog;
import cn.mellavan.common.widget.MyImageDialog;
import cn.mellavan.cybiz.app.common.entity.AddComparisonResponse;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.vov.vitamio.utils.DateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Activity state is shared by the player callbacks, the camera callbacks, the network callbacks
 * and mHandler. The two ScheduledExecutorService tickers only post messages, so the fields they
 * drive are changed on the handler's thread.
 */
@SuppressLint("NonConstantResourceId")
public class ArtplayerActivity extends AppCompatActivity {
    /**
     * Actions passed to saveCurrentVideoAndContinue and on to getVideoToPlay, telling them what
     * follows a progress save.
     */
    private static final int ACTION_PLAY_NEXT_VIDEO = 1;
    private static final int ACTION_PLAY_CLICKED_VIDEO = 2;
    private static final int ACTION_EXIT_PAGE = 3;
    /**
     * Sent as lastid with each comparison request; read from the intent in onCreate and again in
     * playVideo for clicked or auto-advanced videos.
     */
    private String lastid = "";
    /**
     * Index in urlList of the newest image: 0 for the reference image, 1 to 3 for the composites
     * of the current video.
     */
    private int currentImg = 0;
    /**
     * Image paths handed to MyImageDialog: slot 0 is the intent's img path, which may be null,
     * followed by each composite in capture order.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    //自拍得到的图片路径
    private String selfFilePath;
    //背景拍得的图片路径
    private String backgroundFilePath;
    /**
     * Capture time and staff name drawn on the composite and also used as its file name;
     * makeWaterString sets it just before makeWaterPicV2 reads it.
     */
    private String waterStringDate;
    private TimerTask downTimerTask;
    //人脸识别摄像头定时器
    private ScheduledExecutorService downTimer;
    /**
     * Ticks left before face detection times out; stopDownTime puts it back at 10, and the third
     * capture sets it to -1.
     */
    private int downTime = 10;
    /**
     * Timeouts counted for the current video; playVideo resets it, the third timeout turns the
     * failure dialog into an exit choice, and later ones show no dialog.
     */
    private int downTimeCount = 0;
    //判断当前页面是否显示在前台
    private boolean isForeground = true;
    //设定相差秒数，保证定位出人脸
    private int intervalTime = 60;
    private int interval1;
    /**
     * Value of second at which the second capture starts. It begins negative so that the
     * countdown, which stops at 0, cannot match it before the first capture sets it.
     */
    private int interval2 = -100;
    /**
     * Same for the third capture; the second capture sets it.
     */
    private int interval3 = -200;
    /**
     * Number of captures per video, and also the timeout count at which the failure dialog offers
     * exit instead of a retry.
     */
    private static final int COUNT_DOWN_CAMERA = 3;
    /**
     * Countdown in seconds, lowered by one per study-ticker tick; playVideo sets it from the
     * video's remaining minutes.
     */
    private int second = 0;
    /**
     * Captures finished for the current video, 0 to 3; makeWaterPicV2 uses it to pick the
     * thumbnail slot and then increments it.
     */
    private int count = 0;
    /**
     * Last composite carrying both the inset photo and the date text, saved to the cache by
     * makeWaterPicV2.
     */
    private Bitmap pitchBitmap;
    /**
     * Comes from the intent; when empty, makeWaterString falls back to the stored real name.
     */
    private String staffname;
    //采集定时器
    private ScheduledExecutorService mTimer;
    private static final int COUNT_DOWN_FLAG = 2;
    private TimerTask timerTask;
    /**
     * Receives the ticks of both tickers on the thread that built the activity. What equals
     * COUNT_DOWN_FLAG for mTimer's study countdown, or 3 for downTimer's face timeout.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN_FLAG) {
                // At zero the study countdown ends and its ticker is shut down, so no later tick
                // can start a capture.
                if (second == 0) {
                    stopTime();
                } else {
                    // A new capture starts when the countdown reaches a scheduled point and fewer
                    // than three captures exist. The match is exact, which works because second
                    // drops by exactly one per tick. Example: with interval2 at 1740, the capture
                    // fires on the tick that finds second at 1740.
                    if (count < COUNT_DOWN_CAMERA && (second == interval2 || second == interval3)) {
                        // onDestroy nulls the surface field; a tick arriving after that returns
                        // here without lowering second.
                        if (selfImgSurface == null) {
                            return;
                        }
                        selfImgSurfaceLayout.setVisibility(View.VISIBLE);
                        selfImgSurface.setVisibility(View.VISIBLE);
                        openSurfaceView();
                    }
                    second--;
                }
            } else if (msg.what == 3) {
                // From a fresh 10, ten ticks bring downTime to 0 and the next tick lands here,
                // about ten seconds after initDownTime. The ticker is shut down directly, so
                // downTime stays 0 until showFailureDialog's stopDownTime resets it.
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
                    // The dialog appears only for the first three timeouts and only while the page
                    // is in front; the third one carries the exit option.
                    if (downTimeCount <= 3 && isForeground) {
                        showFailureDialog(getString(R.string.face_no), getString(R.string.face_no_msg), downTimeCount);
                    }
                } else {
                    downTime--;
                }
            }
        }

    };

    @ViewInject(R.id.publish_date_tv)
    private TextView publishDateTv;
    @ViewInject(R.id.tv_video_time)
    private TextView videoTimeTv;
    @ViewInject(R.id.tv_name_exam)
    private TextView learnerNameTv;
    @ViewInject(R.id.video_desc_tv)
    private TextView videoDescTv;
    @ViewInject(R.id.orgnazation_tv)
    private TextView orgnazationTv;
    @ViewInject(R.id.tv_video_title)
    private TextView tv_video_title;
    @ViewInject(R.id.jz_video)
    private StandardGSYVideoPlayer videoPlayer;
    @ViewInject(R.id.id_flowlayout)
    private TagFlowLayout flowLayout;
    @ViewInject(R.id.video_list_rv)
    private RecyclerView videoList;

    private CommonAdapter mAdapter;
    private List<StudyDetailEntity.DataBean.DetailListBean> videos;
    private float learnSeconds = 0;
    /**
     * These defaults are replaced by handleIntent, which stores null when the intent lacks the
     * extra.
     */
    private String courseid = "202", staffcard = "42100123";
    /**
     * Position in videos of the playing item; a list click sets it before the save, so
     * getVideoToPlay can pick the clicked item.
     */
    private int currentVideoIndex = 0;
    /**
     * Id compared by the list adapter to highlight the row of the playing video.
     */
    private String currentVideoId = "0";
    private StudyDetailEntity.DataBean.DetailListBean currentVideo;
    OrientationUtils orientationUtils;
    /**
     * Returned with the course detail and sent back with every progress save.
     */
    private long studystaffid;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.img_p)
    private ImageView imageView;
    @ViewInject(R.id.img_p1)
    private ImageView imageView1;
    @ViewInject(R.id.img_p2)
    private ImageView imageView2;
    @ViewInject(R.id.img_p3)
    private ImageView imageView3;
    @ViewInject(R.id.img_p4)
    private ImageView imageView4;
    @ViewInject(R.id.self_img_surface)
    private SurfaceView selfImgSurface;
    //摄像头实例
    private Camera camera;
    /**
     * Holder of selfImgSurface; initCamera and initCameraBack attach their camera preview to it.
     */
    private SurfaceHolder holder;
    @ViewInject(R.id.self_img_surface_layout)
    private RelativeLayout selfImgSurfaceLayout;
    @ViewInject(R.id.check_status_tv)
    private TextView checkStatusTv;
    @ViewInject(R.id.ll_line2)
    private LinearLayout ll_line2;
    @ViewInject(R.id.ll_line3)
    private LinearLayout ll_line3;

    @ViewInject(R.id.ll_top)
    private LinearLayout ll_top;

    @ViewInject(com.gallerix.y_15_self_check.R.id.titlebar)
    private FrameLayout titlebar;

    private ProgressDialog progressDialog;


    /**
     * Injects views, reads the intent and sets up the player and its callbacks. It then starts the
     * course request, whose response picks and plays a video. In capture mode it also shows the
     * reference image row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artplayer);
        x.view().inject(this);
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        setProgressDialog();
        handleIntent();

        //获取标题
        String title = getIntent().getStringExtra("title");
        //获取头部图片
        String imgPath = getIntent().getStringExtra("img");
        // Without a header image path the second info row is hidden; in capture mode it is hidden
        // anyway further down.
        if (StringUtils.isEmpty(imgPath)) {
            ll_line2.setVisibility(View.GONE);

        }
        if (!StringTool.isEmpty(title)) {
            ccwbCommonTitleBarTvTitle.setText(title);
            tv_video_title.setText(title);
        }
        if (!StringTool.isEmpty(imgPath)) {
            File file = new File(imgPath);
            // Loads the header image into the img_p view; the local variable declared next shadows
            // this field for the rest of onCreate.
            Glide.with(this).load(file).into(imageView);
        }

        //增加封面
        ImageView imageView = new ImageView(this);
        // The new ImageView serves only as the player's thumbnail cover.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(com.baidu.ocr.ui.R.mipmap.ic_launcher);
        //隐藏SeekBar
        hideProgressSeekBar();
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The fullscreen button is hidden, yet its listener below still runs when onBackPressed
        // clicks it programmatically in landscape.
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick toggles the orientation. In landscape the page header and title
                // bar are hidden and the player's back button stays visible; in portrait they
                // return.
                orientationUtils.resolveByClick();
                if (orientationUtils.isClickLand()) {
                    ll_top.setVisibility(View.GONE);
                    titlebar.setVisibility(View.GONE);
                    videoPlayer.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    ll_top.setVisibility(View.VISIBLE);
                    titlebar.setVisibility(View.VISIBLE);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                }
            }
        });
        // Disables the player's swipe gestures; playVideo sets this again after each start.
        videoPlayer.setIsTouchWiget(false);
        //返回按键
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置播放进度回调
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                //计算播放过的秒数
                learnSeconds = (float) Math.ceil(currentPosition / 1000);
                Log.i("hxiong", "onProgress->learnSeconds->" + learnSeconds);
            }
        });
        //设置播放开始，播放完成，开始播放拖动进度等回调
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("hxiong", "开始加载");
                // The watched position is reset when a new URL starts loading, so a save right
                // after switching does not carry the previous video's seconds.
                learnSeconds = 0;
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.i("hxiong", "加载完毕");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // In capture mode, pausing stops the face timeout and the camera's detection and
                // preview; onClickResume later restarts the study ticker through initTime, which
                // stops any running one first.
                if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                    stopDownTime();
                    if (camera != null) {
                        camera.stopFaceDetection();
                        camera.stopPreview();
                    }
                }
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                    stopDownTime();
                    if (camera != null) {
                        camera.stopFaceDetection();
                        camera.stopPreview();
                    }
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                // Resume restarts the study ticker; the face timeout restarts only if downTimer is
                // still non-null at this point.
                if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                    initTime();
                    if (downTimer != null) {
                        initDownTime();
                    }
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                    initTime();
                    if (downTimer != null) {
                        initDownTime();
                    }
                }
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                // The player passes itself in objects[1]; this local shadows the field of the same
                // name.
                StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) objects[1];
                Log.i("hxiong", "onClickSeekbar->getCurrentPosition->" + videoPlayer.getGSYVideoManager().getCurrentPosition());
                Log.i("hxiong", "onClickSeekbar->learnSeconds->" + learnSeconds);
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                Log.i("", "");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Completion goes through the save path with ACTION_PLAY_NEXT_VIDEO, which always
                // posts progress and then advances.
                Log.i("hxiong", "播完了");
                //播放完，自动加载下一个视频
                saveCurrentVideoAndContinue(ACTION_PLAY_NEXT_VIDEO);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                Log.i("", "");
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });

        // First load: the response handler builds the page and picks the video to resume, and
        // playback starts from there.
        requestVideoData(true);


        // Capture mode shows the reference image row, with a placeholder when the path is empty or
        // the image fails to load, and records the path as urlList slot 0.
        if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
            ll_line2.setVisibility(View.GONE);
            ll_line3.setVisibility(View.VISIBLE);
            downTime = 10;
            File file = StringTool.isEmpty(imgPath) ? null : new File(imgPath);
            Glide.with(this).load(file).apply(new RequestOptions().error(R.drawable.upload_icon)).into(imageView1);
            currentImg = 0;
            urlList.add(imgPath);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the image viewer over urlList, starting at index 0.
                    MyImageDialog myImageDialog = new MyImageDialog(ArtplayerActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, imgPath, urlList, 0);
                    myImageDialog.show();
                }
            });
            // The intent's lastid is sent with each comparison request.
            lastid = getIntent().getStringExtra("lastid");

        }
    }

    /** Stops the study-time timer and its task, if running. */
    private void stopTime() {
        if (mTimer != null) {
            mTimer.shutdown();
            mTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Restarts the one-second study ticker; stopping first keeps only one ticker alive. The first
     * tick is sent with no delay, so second drops by one right away.
     */
    private void initTime() {
        stopTime();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = COUNT_DOWN_FLAG;
                mHandler.sendMessage(msg);
            }
        };

        mTimer = Executors.newScheduledThreadPool(1);
        mTimer.scheduleAtFixedRate(timerTask, 0, 1, TimeUnit.SECONDS);
    }


    /**
     * Overwrites the default ids with the intent extras, which come back as null when absent.
     */
    private void handleIntent() {
        if (getIntent() != null) {
            courseid = getIntent().getStringExtra("courseid");
            staffcard = getIntent().getStringExtra("staffcard");
            staffname = getIntent().getStringExtra("staffname");
        }
    }


    /**
     * Non-cancelable spinner shown while a progress save is in flight; each callback of that
     * request closes it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在保存当前视频进度，请稍等...");
        progressDialog.setCancelable(false);
    }

    /**
     * Pauses playback and all capture activity: detection and preview stop, and both tickers are
     * shut down with their fields nulled. isForeground false makes getOnePhoto and the timeout
     * dialog skip their work.
     */
    @Override
    protected void onPause() {
        videoPlayer.onVideoPause();
        isForeground = false;
        if (camera != null) {
            camera.stopFaceDetection();
            camera.stopPreview();
        }
        stopTime();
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

    /**
     * Tickers restart only when coming back from onPause, where isForeground became false; the
     * first onResume after onCreate skips this block.
     */
    @Override
    protected void onResume() {
        if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
            if (!isForeground) {
                initTime();
                if (downTimer != null) {
                    initDownTime();
                }
            }
        }
        videoPlayer.onVideoResume();
        isForeground = true;
        super.onResume();
    }

    /**
     * Stops both tickers and releases the camera before leaving. With no videos it finishes at
     * once, and in landscape it only leaves fullscreen through the hidden button. Otherwise the
     * exit goes through the progress save, which finishes the page either when its request ends
     * or, when no save is needed, through getVideoToPlay.
     */
    @Override
    public void onBackPressed() {
        stopTime();
        if (downTimer != null) {
            downTimer.shutdown();
            downTimer = null;
        }
        if (downTimerTask != null) {
            downTimerTask.cancel();
            downTimerTask = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (videos == null || videos.size() == 0) {
            releaseAll();
            EventBus.getDefault().post("refresh");
            finish();

        } else {
            //全屏幕状态下的事件处理
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                videoPlayer.getFullscreenButton().performClick();
            } else {
                saveCurrentVideoAndContinue(ACTION_EXIT_PAGE);
            }
        }
    }

    /**
     * Confirm releases the player and finishes; cancel only closes the dialog and leaves playback
     * as it was.
     */
    private void showSaveProgressDialog(String msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("进度保存");
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                releaseAll();
                dialog.cancel();
                finish();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * The callback is detached before all videos are released, so the release does not reach this
     * activity's handlers; orientation listening stops afterwards.
     */
    private void releaseAll() {
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Shows one tag per comma-separated label, so "fire,gas" gives two tags. With null or empty
     * labels, the flow layout keeps the visibility set by its layout file.
     */
    private void initKeywordsLayout(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            final String[] keys = tags.split(",");
            List<String> list = Arrays.asList(keys);
            if (list != null && list.size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        // Each tag view is inflated without being attached, and the item layout's
                        // root is used directly as the TextView.
                        View view = LayoutInflater.from(ArtplayerActivity.this).inflate(R.layout.unchange_keyword_item,
                                flowLayout, false);
                        TextView tv = (TextView) view;
                        tv.setText(str);
                        return tv;
                    }
                });

            } else {
                flowLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the adapter only once; requestVideoData(false) nulls mAdapter first, so a refreshed
     * list gets a new adapter over the new videos list. The layout manager and adapter are
     * attached inside the same null check.
     */
    private void initVideoList(List<StudyDetailEntity.DataBean.DetailListBean> data) {

        if (mAdapter == null) {
            mAdapter = new CommonAdapter<StudyDetailEntity.DataBean.DetailListBean>(this, R.layout.video_item_layout, data) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final StudyDetailEntity.DataBean.DetailListBean bean, int position) {
                    ImageView imageView = holder.getView(R.id.img_icon);
                    View play_icon = holder.getView(R.id.img_play);
                    play_icon.setVisibility(View.VISIBLE);

                    RequestOptions options = new RequestOptions().error(R.drawable.picture_1);
                    Glide.with(ArtplayerActivity.this).load(bean.getPageimg()).apply(options).into(imageView);
                    holder.setText(R.id.tv_content, bean.getTitle());
                    // The duration cell formats coursehourAll with getFormatTimeString, which
                    // reads its argument as seconds.
                    holder.setText(R.id.video_duration_tv, getFormatTimeString(bean.getCoursehourAll()));
                    TextView last_study_time_tv = holder.getView(R.id.last_study_time_tv);
                    last_study_time_tv.setText("上次学习:" + bean.getStaffcreated());
                    last_study_time_tv.setVisibility(View.VISIBLE);
                    // Zero or less shows the not-studied label, a value equal to the total shows
                    // the done label, and anything between shows the server's percent string.
                    // Example: percent "37.5" becomes 0.375, which formats as 38% under
                    // DecimalFormat's half-even rounding.
                    if (bean.getCoursehour() <= 0) {
                        holder.setText(R.id.study_progress_tv, "未学习");
                        last_study_time_tv.setVisibility(View.GONE);
                    } else if (bean.getCoursehour() == bean.getCoursehourAll()) {
                        holder.setText(R.id.study_progress_tv, "已完成");
                        last_study_time_tv.setVisibility(View.GONE);
                    } else {
                        float percent = (Float.parseFloat(bean.getPercent())) / 100;
                        DecimalFormat df = new DecimalFormat("#0%");
                        holder.setText(R.id.study_progress_tv, df.format(percent));
                    }
                    View root = holder.getView(R.id.item_prefers_view);
                    // The row whose id matches currentVideoId gets the selected background; every
                    // other row is reset to white, since rows are reused.
                    if (bean.getId().equals(currentVideoId)) {
                        root.setBackground(ActivityCompat.getDrawable(ArtplayerActivity.this, R.drawable.selected_video_bg));
                    } else {
                        root.setBackgroundColor(ActivityCompat.getColor(ArtplayerActivity.this, com.gallerix.y_15_self_check.R.color.white));
                    }


                    holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //排除当前播放的视频
                            if (!currentVideo.getId().equals(bean.getId())) {
                                // position comes from this bind, and the save that follows loads
                                // the clicked item from it. The click needs currentVideo to be
                                // set; the response handler that first fills this list sets it
                                // right after.
                                currentVideoIndex = position;
                                saveCurrentVideoAndContinue(ACTION_PLAY_CLICKED_VIDEO);
                            }
                        }
                    });
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            videoList.setLayoutManager(manager);
            videoList.setAdapter(mAdapter);
            videoList.setNestedScrollingEnabled(false);
        }
    }


    /**
     * @param isFirstEnter true为首次进入界面加载视频，false为保存当前视频学习进度后刷新列表
     */
    private void requestVideoData(final boolean isFirstEnter) {
        // Sends a GET with the stored userkey, courseid and staffcard; String.valueOf turns a null
        // id into the text "null".
        String url = SystemConfig.URL.VIDEO_STUDY_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("courseid", String.valueOf(courseid));
        params.addBodyParameter("staffcard", String.valueOf(staffcard));
        LogUtil.e("url", url);
        LogUtil.e("params", params.toString());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //  网络不给力
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // Parse errors and exceptions thrown during page setup are caught and only
                    // logged.
                    StudyDetailEntity baseEntity = JSONHelper.getObject(result, StudyDetailEntity.class);
                    if (baseEntity != null && baseEntity.getData() != null) {
                        StudyDetailEntity.DataBean data = baseEntity.getData();
                        studystaffid = baseEntity.getStudystaffid();
                        videos = data.getDetailList();
                        if (isFirstEnter) {
                            initPage(data);
                            getLastStudyVideoToPlay();
                        } else {
                            //由于videos被重新赋值，所以重新创建mAdapter
                            mAdapter = null;
                            initVideoList(videos);
                        }
                    } else {
                        Toast.makeText(ArtplayerActivity.this, "获取课程失败", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.i("hxiong", e.toString());
                }

            }
        });
    }

    /**
     * Fills the header from the course data, then the tags and the video list. The list must exist
     * before getLastStudyVideoToPlay calls playVideo, which notifies mAdapter.
     */
    private void initPage(StudyDetailEntity.DataBean data) {
        tv_video_title.setText(data.getTitle());
        orgnazationTv.setText(data.getOrgname());
        publishDateTv.setText("发布时间：" + data.getCreated());
        videoTimeTv.setText("时长：" + getFormatTimeString(data.getCoursehour()));
        learnerNameTv.setText(data.getTeacher());
        videoDescTv.setText(data.getIntroduce());
        initKeywordsLayout(data.getCourseslabel());
        initVideoList(videos);
    }

    /**
     * 将秒数转换为 格式：00:00:00,例如3601秒  转化为 01:00:01
     *
     * @return 格式化时间
     */
    private String getFormatTimeString(int seconds) {
        // Hours appear only when non-zero: 125 gives 02:05, 3601 gives 01:00:01, and 36000 gives
        // 10:00:00 with no extra padding.
        int h, m, s;

        h = seconds / 3600;                 // 小时
        m = (seconds - 3600 * h) / 60;      // 分钟
        s = seconds % 60;                   // 秒数

        StringBuilder sb = new StringBuilder();

        if (h > 0) {
            if (h < 10) {
                sb.append("0");
                sb.append(h);
                sb.append(":");
            } else {
                sb.append(h).append(":");
            }
        }
        if (m < 10) {
            sb.append("0");
        }
        sb.append(m);
        sb.append(":");
        if (s < 10) {
            sb.append("0");
        }
        sb.append(s);

        return sb.toString();
    }

    /**
     * type 1 comes from the first load, 2 from a list click and 3 from auto-advance. mAdapter is
     * notified first, so the highlight follows currentVideoId, which the caller has already
     * updated.
     */
    private void playVideo(int type) {
        mAdapter.notifyDataSetChanged();
        if (currentVideo == null) {
            Toast.makeText(ArtplayerActivity.this, "该系列课程已学完", Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(currentVideo.getPath())) {
                videoPlayer.setUp(currentVideo.getPath(), true, currentVideo.getTitle());
                // Partly watched videos resume at their stored minutes: coursehour 10 seeks to
                // 600000 ms. Unstarted and finished videos start from the beginning.
                if (currentVideo.getCoursehour() > 0 && currentVideo.getCoursehour() < currentVideo.getCoursehourAll()) {
                    videoPlayer.setSeekOnStart(currentVideo.getCoursehour() * 60 * 1000);
                }
                if (SystemConfig.EVN == 8 || SystemConfig.EVN == 6) {
                    // COUNT_DOWN_FLAG equals 2, so this matches clicked and auto-advanced videos;
                    // type 1 follows onCreate's own setup and skips the reset.
                    if (type == COUNT_DOWN_FLAG || type == 3) {
                        courseid = currentVideo.getCourseid();
                        lastid = getIntent().getStringExtra("lastid");
                        tv_video_title.setText(currentVideo.getTitle());
                        publishDateTv.setText("发布时间：" + currentVideo.getCoursecreated());
                        videoTimeTv.setText("时长：" + getFormatTimeString(currentVideo.getCoursehourAll()));

                        // Clears the captures of the previous video: the counter, the three
                        // thumbnails and urlList, keeping only the reference image in slot 0.
                        count = 0;
                        imageView2.setVisibility(View.GONE);
                        imageView3.setVisibility(View.GONE);
                        imageView4.setVisibility(View.GONE);
                        currentImg = 0;
                        urlList.clear();
                        urlList.add(getIntent().getStringExtra("img"));
                        selfImgSurfaceLayout.setVisibility(View.VISIBLE);
                        selfImgSurface.setVisibility(View.VISIBLE);
                    }
                    // A finished video, with 0 or fewer minutes left, gets its full length as the
                    // countdown: coursehourAll 45 and coursehour 45 give 45.
                    int lastSeconds = currentVideo.getCoursehourAll() - currentVideo.getCoursehour();
                    if (lastSeconds <= 0) {
                        lastSeconds = currentVideo.getCoursehourAll();
                    }
                    // Coursehour values are treated as minutes, here and in the seek above
                    // (minutes * 60 * 1000 ms). The value is multiplied by 60 to get the countdown
                    // in seconds. For example, coursehourAll 45 and coursehour 10 give lastSeconds
                    // 35 and second 2100. The thresholds below are compared against second, so
                    // 2100 gives an intervalTime of 300.
                    second = lastSeconds * 60;
                    // Gap between captures: 600 s for an hour or more, 300 for half an hour or
                    // more, 120 for a quarter hour or more, otherwise 60.
                    if (second >= 60 * 60) {
                        intervalTime = 600;
                    } else if (second >= 30 * 60) {
                        intervalTime = 300;
                    } else if (second >= 15 * 60) {
                        intervalTime = 120;
                    } else if (second >= 5 * 60) {
                        intervalTime = 60;
                    } else {
                        intervalTime = 60;
                    }
                    selfImgSurfaceLayout.setVisibility(View.VISIBLE);
                    downTimeCount = 0;
                    downTime = 10;
                    // The first capture of a video does not wait for the countdown; it follows the
                    // face detection that openSurfaceView's surface callback starts.
                    initTime();
                    openSurfaceView();
                }
                videoPlayer.startPlayLogic();
                videoPlayer.setIsTouchWiget(false);

            }
        }
    }

    /**
     * ACTION_PLAY_NEXT_VIDEO advances one step and stops at the last item with a toast.
     * ACTION_PLAY_CLICKED_VIDEO plays whatever currentVideoIndex already holds. ACTION_EXIT_PAGE
     * releases the player, posts refresh and finishes.
     */
    private void getVideoToPlay(int action) {
        if (action == ACTION_PLAY_NEXT_VIDEO) {
            if (videos != null && videos.size() > 0) {
                if (currentVideoIndex + 1 < videos.size()) {
                    currentVideoIndex++;
                    currentVideo = videos.get(currentVideoIndex);
                    currentVideoId = currentVideo.getId();
                    playVideo(3);
                } else {
                    Toast.makeText(ArtplayerActivity.this, "该课程最后一个视频已经播完", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ArtplayerActivity.this, "没有可播放的视频", Toast.LENGTH_LONG).show();
            }
        } else if (action == ACTION_PLAY_CLICKED_VIDEO) {
            if (videos != null && videos.size() > 0) {
                currentVideo = videos.get(currentVideoIndex);
                currentVideoId = currentVideo.getId();
                playVideo(2);
            } else {
                Toast.makeText(ArtplayerActivity.this, "没有可播放的视频", Toast.LENGTH_LONG).show();
            }
        } else if (action == ACTION_EXIT_PAGE) {
            releaseAll();
            EventBus.getDefault().post("refresh");
            finish();
        }
    }

    /**
     * 获取最后学习且未学完的视频，然后播放，跳到最后学习的进度
     */
    private void getLastStudyVideoToPlay() {
        if (videos != null && videos.size() > 0) {
            // Candidates are unfinished videos with a parsable staffcreated time. The latest one
            // wins, and ties keep the earlier index. If none qualifies, currentVideoIndex keeps
            // its value, 0 on first load. Example: unfinished items at 1 and 3, studied at 09:00
            // and 10:00 on the same day, pick index 3.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date lastDate = null;
            for (int i = 0; i < videos.size(); i++) {
                StudyDetailEntity.DataBean.DetailListBean video = videos.get(i);
                if (video != null && video.getCoursehour() < video.getCoursehourAll() && video.getStaffcreated() != null) {
                    try {
                        Date date = format.parse(video.getStaffcreated());
                        if (lastDate == null) {
                            lastDate = date;
                            currentVideoIndex = i;
                        } else {
                            if (date.compareTo(lastDate) > 0) {
                                lastDate = date;
                                currentVideoIndex = i;
                            }
                        }
                    } catch (Exception e) {
                        // An unparsable timestamp only drops that item from the choice.
                        e.toString();
                    }

                }
            }
            currentVideo = videos.get(currentVideoIndex);
            currentVideoId = currentVideo.getId();
            playVideo(1);
        }
    }

    /**
     * @param nextaction 下一步的操作
     */
    private void saveCurrentVideoAndContinue(final int nextaction) {
        if (currentVideo != null) {
            // Seconds watched beyond the stored progress: coursehour 10 (minutes) and learnSeconds
            // 660 give 60. A seek back before the stored point makes it negative.
            int delTime = (int) (learnSeconds - currentVideo.getCoursehour() * 60);
            //播放完当前视频或学习时长超过10秒时保存当前视频进度，否则直接切换
            if (nextaction == ACTION_PLAY_NEXT_VIDEO || delTime > 10) {
                progressDialog.show();
                String url = SystemConfig.URL.STUDY_PROGRESS_SAVE;
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("courseid", String.valueOf(courseid));
                params.addBodyParameter("coursedetailid", String.valueOf(currentVideo.getId()));
                if (nextaction == ACTION_PLAY_NEXT_VIDEO) {
                    //已经播完当前视频，则保存完整时长
                    delTime = (currentVideo.getCoursehourAll() - currentVideo.getCoursehour()) * 60;
                }
                // Minutes sent are delTime / 60 at scale 0, formatted without decimals: 60 gives
                // 1. A completed video with 10 of 45 minutes stored gives 2100 s, sent as 35.
                params.addBodyParameter("coursehour", DoubleUtil.format(DoubleUtil.div(delTime, 60.0, 0), "#"));
                params.addBodyParameter("studystaffid", String.valueOf(studystaffid));
                params.addBodyParameter("pagenum", String.valueOf(0));
                LogUtil.e("url", url);
                LogUtil.e("params", params.toString());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        progressDialog.cancel();
                        //  网络不给力
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFinished() {
                        //返回按钮点击后，退出页面，操作也需要等finish执行
                        if (nextaction == ACTION_EXIT_PAGE) {
                            finish();
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        try {
                            // After a successful save, a non-exit action refreshes the list and
                            // starts the next video at once, without waiting for the refreshed
                            // list. For ACTION_EXIT_PAGE, getVideoToPlay releases the player and
                            // finishes.
                            progressDialog.cancel();
                            StudySavedEntity baseEntity = JSONHelper.getObject(result, StudySavedEntity.class);
                            if (baseEntity != null && baseEntity.isSuccess()) {
                                if (nextaction != ACTION_EXIT_PAGE) {
                                    requestVideoData(false);
                                }
                                getVideoToPlay(nextaction);
                            } else {
                                // A rejected save keeps the current video playing; for an exit,
                                // onFinished still closes the page.
                                Toast.makeText(ArtplayerActivity.this, "当前视频学习进度保存失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(ArtplayerActivity.this, "当前视频学习进度保存失败", Toast.LENGTH_LONG).show();
                        }

                    }
                });
            } else {
                // No progress is posted when the watch is 10 seconds or less and the video did not
                // complete. currentVideo is reloaded from currentVideoIndex, which a list click
                // has already pointed at the clicked item; for an exit the index is unchanged.
                currentVideo = videos.get(currentVideoIndex);
                currentVideoId = currentVideo.getId();
                getVideoToPlay(nextaction);
            }
        }
    }

    /**
     * 隐藏ProgressBar
     */
    void hideProgressSeekBar() {
        @SuppressWarnings("rawtypes")
        Class clz = null;

        try {
            clz = videoPlayer.getClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looks for a declared field mProgressBar in the player's class and then in each
        // superclass, and hides the first one found. A class without it moves the search up; the
        // loop ends past Object with nothing hidden.
        while (clz != null) {// 若父类不为空，遍历父类的字段
            try {
                Field f = clz.getDeclaredField("mProgressBar");
                f.setAccessible(true);
                View c = (View) f.get(videoPlayer);
                c.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                clz = clz.getSuperclass();
                continue;
            }
            return;
        }
    }

    /**
     * Switches the open camera to a front-facing one by releasing the current camera and opening
     * that one; with several front cameras the last one wins. camera must already be non-null,
     * which surfaceCreated ensures. Face detection and the ten-tick timeout start together here.
     */
    private void initCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);
                try {
                    camera.setFaceDetectionListener(new FaceDetectorListener());
                    camera.setPreviewDisplay(holder);
                    startFaceDetection();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.setDisplayOrientation(90);
                camera.startPreview();
                initDownTime();
            }
        }
    }

    /**
     * Performs the same switch to the back camera for the background shot, without face detection;
     * the selfie callback calls it while camera is still open.
     */
    private void initCameraBack() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);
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
     * Takes one picture after autofocus; the picture is taken whether focus succeeds or not, and a
     * failure is only logged. false routes the result to jpeg for the selfie, true to jpegBack for
     * the background. Nothing happens when the surface is gone or the page is in the background,
     * and storage and camera permissions are requested first.
     */
    private void getOnePhoto(final boolean isBack) {
        if (selfImgSurface == null || !isForeground) {
            return;
        }
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        checkpressmision(permissions, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                selfImgSurfaceLayout.setVisibility(View.VISIBLE);
                selfImgSurface.setVisibility(View.VISIBLE);
                if (camera != null) {

                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            if (success) {
                                Camera.Parameters params = camera.getParameters();
                                params.setPictureFormat(ImageFormat.JPEG);
                                camera.setParameters(params);
                                if (isBack) {
                                    params.setPreviewSize(480, 600);
                                    params.setJpegQuality(30);
                                    camera.takePicture(null, null, jpegBack);
                                } else {
                                    camera.takePicture(null, null, jpeg);
                                }
                            } else {
                                LogUtil.e("ddsfec", "onAutoFocus: 对焦失败");
                                Camera.Parameters params = camera.getParameters();
                                params.setPictureFormat(ImageFormat.JPEG);
                                camera.setParameters(params);
                                if (isBack) {
                                    params.setPreviewSize(480, 600);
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

    /**
     * Shrinks the size in steps of 5 until the measured text width fits. Starting at 48 with a fit
     * only at 38, it returns 38; text that already fits returns the starting size.
     */
    private int calculateTextSize(int width, String text, int defaultSize) {
        Paint p = new Paint();
        while (true) {
            p.setTextSize(defaultSize);
            float temp = p.measureText(text);
            if (temp <= width) {
                break;
            }
            defaultSize -= 5;
        }
        return defaultSize;
    }


    /**
     * Selfie callback: writes the decoded frame at quality 60 under a temporary name, rotates it
     * by -90 into selfFilePath and deletes the temporary file. It then switches to the back camera
     * and takes the background shot. An exception anywhere stops this chain and is only printed.
     */
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, final Camera camera) {
            try {
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                //拍得的正面照片路径
                selfFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "self" + System.currentTimeMillis() + ".jpg";
                //旋转之前的path
                final String selfunrotate = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System.currentTimeMillis() + ".jpg";
                final File file = new File(selfunrotate);
                // 存储到SD卡中
                final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                bos.flush();
                bos.close();
                // Taking a picture stops the preview, so it is restarted before the next shot.
                camera.stopPreview();
                camera.startPreview();
                //旋转图片
                Bitmap bitmap2 = WatermarkUtil.rotateBitmap(bitmap, -90);
                WatermarkUtil.save(bitmap2, new File(selfFilePath), Bitmap.CompressFormat.JPEG, false);
                WatermarkUtil.delFile(selfunrotate);
                bitmap.recycle();
                bitmap2.recycle();
                initCameraBack();
                getOnePhoto(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Background callback: writes a quality-20 temporary file, stops the preview, then posts the
     * rotation by 90, the save, the watermark text and the composition to the queue of the thread
     * running this callback.
     */
    Camera.PictureCallback jpegBack = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, final Camera camera) {
            try {
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                //拍得的背面照片路径
                backgroundFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "back" + System.currentTimeMillis() + ".jpg";
                //旋转之前的path
                final String selfunrotate = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System.currentTimeMillis() + ".jpg";
                final File file = new File(selfunrotate);
                // 存储到SD卡中
                final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                bos.flush();
                bos.close();
                camera.stopPreview();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap2 = WatermarkUtil.rotateBitmap(bitmap, 90);
                        WatermarkUtil.save(bitmap2, new File(backgroundFilePath), Bitmap.CompressFormat.JPEG, false);
                        WatermarkUtil.delFile(selfunrotate);
                        bitmap.recycle();
                        bitmap2.recycle();
                        // makeWaterString must run first, because makeWaterPicV2 draws
                        // waterStringDate and uses it as the file name.
                        makeWaterString();
                        // The arguments are the background path, then the selfie path; inside
                        // makeWaterPicV2 the first becomes its selfFilePath parameter and the
                        // second its backFilePath.
                        makeWaterPicV2(backgroundFilePath, selfFilePath);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * inSampleSize 2 decodes at half width and height, so 1280x960 becomes 640x480; a garbage
     * collection is requested before decoding.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Deletes each direct entry of the external cache directory, then the directory itself; these
     * delete calls do not remove nested directories that still hold files.
     */
    @Override
    protected void onDestroy() {
        selfImgSurface = null;

        File f = new File(getExternalCacheDir().getAbsolutePath() + File.separator);
        if (f == null || !f.exists() || !f.isDirectory()) {
            super.onDestroy();
            return;
        }
        for (File item : f.listFiles()) {
            item.delete();
        }
        f.delete();
        super.onDestroy();
    }

    /**
     * Adds a surface callback so the camera opens when the surface is created. Hiding the surface
     * after a capture destroys it and releases the camera. Each later capture makes the surface
     * visible again, and this path then reopens the camera.
     */
    private void openSurfaceView() {
        holder = selfImgSurface.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
                               @Override
                               public void surfaceCreated(SurfaceHolder surfaceHolder) {
                                   // With no camera yet, opens the default one and starts its
                                   // preview and detection; initCamera then replaces it with the
                                   // front camera and starts the face timeout.
                                   if (camera == null) {
                                       camera = Camera.open();
                                       try {
                                           camera.setFaceDetectionListener(new FaceDetectorListener());
                                           camera.setPreviewDisplay(surfaceHolder);
                                           camera.setDisplayOrientation(90);
                                           camera.startPreview();
                                           startFaceDetection();
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                       }
                                   }
                                   if (camera != null) {
                                       ArtplayerActivity.this.initCamera();
                                   }
                               }

                               @Override
                               public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                                   // Re-applies parameters and restarts preview and detection on
                                   // each size change; failures in either step are ignored.
                                   if (surfaceHolder.getSurface() == null) {
                                       return;
                                   }
                                   try {
                                       camera.stopPreview();
                                   } catch (Exception e) {

                                   }
                                   try {
                                       camera.setPreviewDisplay(surfaceHolder);
                                       int measuredWidth = selfImgSurface.getMeasuredWidth();
                                       int measuredHeight = selfImgSurface.getMeasuredHeight();
                                       setCameraParms(camera, measuredWidth, measuredHeight);
                                       camera.startPreview();
                                       startFaceDetection();
                                   } catch (Exception e) {

                                   }

                               }

                               @Override
                               public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                                   // Releasing on destroy frees the camera; the next
                                   // surfaceCreated opens it anew.
                                   if (camera != null) {
                                       camera.stopPreview();
                                       camera.release();
                                       camera = null;
                                   }
                               }
                           }
        );
    }

    /**
     * Sets maximum JPEG quality, continuous picture focus where the camera supports it, and
     * portrait display orientation.
     */
    private void setCameraParms(Camera camera, int width, int height) {
        Camera.Parameters params = camera.getParameters();

        params.setJpegQuality(100);

        if (params.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        camera.cancelAutoFocus();
        camera.setDisplayOrientation(90);
        camera.setParameters(params);
    }

    /**
     * With the argument order used in jpegBack, backFilePath holds the rotated selfie, which
     * becomes the full-size base, and selfFilePath holds the background shot, which is shrunk and
     * overlaid on it.
     */
    private void makeWaterPicV2(String selfFilePath, String backFilePath) {
        // The base photo is decoded at half size, then rotated by the angle read from its file.
        BitmapFactory.Options options = getBitmapOption(2);
        Bitmap bitmap = BitmapFactory.decodeFile(backFilePath, options);
        //处理旋转后的图片
        Bitmap bitmapBackground = WatermarkUtil.rotateBitmap(bitmap, WatermarkUtil.readPictureDegree(backFilePath));
        int height = bitmapBackground.getHeight();
        int width = bitmapBackground.getWidth();
        int limit_height = 0, limit_width = 0;
        //截图图片默认最大宽（高）
        int limit_textSize;
        // Portrait images limit the inset's width to a quarter and start the text at width/20.
        // Landscape images limit the inset's height to a quarter and start at height/18. Example:
        // 480x640 gives inset width 120 and text size 24 before fitting.
        if (height > width) {
            limit_width = width / 4;
            limit_textSize = width / 20;
        } else {
            limit_height = height / 4;
            limit_textSize = height / 18;
        }

        // The text size shrinks in steps of 5 until the date and name fit the image width.
        limit_textSize = calculateTextSize(width, waterStringDate, limit_textSize);
        //处理自拍的图片
        Bitmap bitmapSelf = BitmapFactory.decodeFile(selfFilePath);
        //自拍图片做裁剪处理
        Bitmap bitmapWater = WatermarkUtil.scaleBitmapLimit(bitmapSelf, limit_height, limit_width);
        //自拍水印
        boolean isHorizontal = true;
        Bitmap b = WatermarkUtil.addRectWatermark(bitmapBackground, bitmapWater, isHorizontal);
        int i = b.getWidth() - waterStringDate.length() * 6 / 10 * limit_textSize;
        //日期水印
        pitchBitmap = WatermarkUtil.addTextWatermark(b, waterStringDate, limit_textSize, Color.RED, 260, b.getHeight() - limit_textSize / 2, false);
        // The composite is named after the watermark text, so two captures made in the same second
        // with the same name share a file name.
        final File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + waterStringDate + ".jpg");
        //生成最终的合成图
        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);
        // Both source photos are deleted once the composite is saved.
        WatermarkUtil.delFile(selfFilePath);
        WatermarkUtil.delFile(backFilePath);
        // count selects the thumbnail slot: 0 fills imageView2 and schedules the second capture, 1
        // fills imageView3 and schedules the third, 2 fills imageView4 and ends capturing for this
        // video.
        if (count == 0) {
            // The second capture is scheduled intervalTime ticks after the first. For example,
            // second 2040 with intervalTime 300 puts the next shot at 1740.
            interval2 = second - intervalTime;
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            currentImg = 1;
            urlList.add(file.getPath());
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看详情
                    MyImageDialog myImageDialog = new MyImageDialog(ArtplayerActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, file.getPath(), urlList, 1);
                    myImageDialog.show();
                }
            });
            // Hiding the surface destroys it, which releases the camera in surfaceDestroyed until
            // the next capture reopens it.
            selfImgSurface.setVisibility(View.GONE);
            selfImgSurfaceLayout.setVisibility(View.GONE);
        } else if (count == 1) {
            interval3 = second - intervalTime;
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            currentImg = 2;
            urlList.add(file.getPath());
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看详情
                    MyImageDialog myImageDialog = new MyImageDialog(ArtplayerActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, file.getPath(), urlList, 2);
                    myImageDialog.show();
                }
            });
            selfImgSurface.setVisibility(View.GONE);
            selfImgSurfaceLayout.setVisibility(View.GONE);
        } else if (count == 2) {
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            currentImg = 3;
            urlList.add(file.getPath());
            imageView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看详情
                    MyImageDialog myImageDialog = new MyImageDialog(ArtplayerActivity.this, com.guoqi.actionsheet.R.style.AlertDialogStyle, 0, 0, file.getPath(), urlList, 3);
                    myImageDialog.show();
                }
            });
            selfImgSurface.setVisibility(View.GONE);
            selfImgSurfaceLayout.setVisibility(View.GONE);
            // After the third capture the face timeout is stopped, downTime is set to -1 and the
            // camera is released.
            stopDownTime();
            downTime = -1;
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        // count is incremented before the upload, so the capture type sent is 1, 2 or 3.
        count++;
        uploadPic(file.getPath(), count);
    }

    /**
     * The text is the current time in yyyy-MM-dd HH:mm:ss, a space, then the staff name.
     */
    private void makeWaterString() {
        if (StringUtils.isEmpty(staffname)) {
            staffname = SystemUtils.getSharedPreferences(this, "userrealname");
        }
        String currentDate = DateUtils.getDate("yyyy-MM-dd HH:mm:ss");
        waterStringDate = currentDate + " " + staffname;
    }

    /**
     * Listener of the latest permission request; a new request replaces it, and both the
     * explanation dialog and the system result call it.
     */
    private CustomActivity.PermissionListener mListener;

    public interface PermissionListener {
        void onGranted(); // 授予权限

        void onDenied(List<String> deniedPermission); // 拒绝授权
    }

    /**
     * Stores the listener, then checks and requests; the listener may be called synchronously when
     * nothing is missing or the API level is below 23.
     */
    public void checkpressmision(String[] pressmissions, CustomActivity.PermissionListener listener) {
        mListener = listener;
        requestRuntimePermission(pressmissions);

    }

    /**
     * Grant asks the system only for the missing permissions, with request code 1, which
     * onRequestPermissionsResult handles. Deny reports all of them as denied without asking the
     * system.
     */
    private void openPermissionDialog(final List<String> permissionList, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ArtplayerActivity.this);
        builder.setMessage(msg)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(ArtplayerActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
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
     * Explanation texts for the permission dialog; requestRuntimePermission picks one.
     */
    private static final String CAMERAPMS = "拍照功能需要使用摄像头权限，禁止将无法使用此功能";
    private static final String STORAGEPMS = "查看图片功能需要使用文件存储权限，禁止将无法使用此功能";
    private static final String LOCATIONPMS = "定位功能需要使用位置权限，禁止将无法使用此功能";


    /**
     * 申请相机权限后打开扫描页面
     */
    public void checkCamera() {
        checkpressmision(new String[]{Manifest.permission.CAMERA},
                new CustomActivity.PermissionListener() {

                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(ArtplayerActivity.this, CaptureActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }

                });
    }

    /**
     * 进行运行时权限处理
     */
    private void requestRuntimePermission(String[] permissions) {
        // Below API 23, permissions are granted at install time, so the listener is told at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mListener.onGranted();
        } else {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }

            if (!permissionList.isEmpty()) {
                String msg = "";
                // The explanation is chosen in the order location, then storage, then camera:
                // missing camera and storage permissions show the storage text.
                if (permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                        || permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    msg = LOCATIONPMS;
                } else if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    msg = STORAGEPMS;
                } else {
                    msg = CAMERAPMS;
                }
                openPermissionDialog(permissionList, msg);
            } else {
                mListener.onGranted();
            }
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
        switch (requestCode) {
            case 1:
                // Only request code 1 is handled; an empty result, as from an interrupted request,
                // calls neither listener method.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (mListener != null) {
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
     * Uploads the composite as the multipart field file_upload. The response's msg is taken as the
     * stored image address and passed to addComparison with the capture number. Errors are only
     * logged, and an empty or missing msg ends the chain there.
     */
    private void uploadPic(final String fileName, final int count) {
        String url = SystemConfig.URL.webuploader;
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(fileName));
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            String url = imageUploadEntity.getMsg();
                            addComparison(url, count);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });

    }

    /**
     * Registers the uploaded image for this staff and course: examid carries courseid, capturetype
     * carries the capture number 1 to 3, and lastid carries the intent value. The response is
     * parsed and its flag read, with no effect on the page.
     */
    private void addComparison(String path, final int count) {
        String url = SystemConfig.URL.addcomparison;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("idcard", staffcard);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("examid", courseid);
        params.addBodyParameter("lastid", lastid);
        params.addBodyParameter("capturetype", count + "");
        params.addBodyParameter("imagepath", path);
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    AddComparisonResponse response = JSONHelper.getObject(result, AddComparisonResponse.class);
                    if (response != null) {
                        response.isTerminalExistFlag();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * Dismisses any earlier dialog, then pauses playback and detection while the new one is up.
     * After timeouts 1 and 2, the button resumes video, preview and detection and restarts both
     * tickers. After timeout 3 the message changes, and the button leaves through onBackPressed,
     * which saves progress.
     */
    private void showFailureDialog(String title, String msg, final int count) {
        stopDownTime();
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        String confirmStr = "开始采集";
        if (count == COUNT_DOWN_CAMERA) {
            msg = getString(R.string.face_no_count);
            confirmStr = "退出本次学习";
        }
        videoPlayer.onVideoPause();
        if (camera != null) {
            camera.stopFaceDetection();
            camera.stopPreview();
        }
        commonDialog = new CommonDialog(this, title, msg, false);
        commonDialog.setConfirmOnclickListener(confirmStr, new CommonDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                commonDialog.dismiss();
                if (count == COUNT_DOWN_CAMERA) {
                    onBackPressed();
                } else {
                    videoPlayer.onVideoResume(true);
                    if (camera != null) {
                        camera.startPreview();
                        camera.startFaceDetection();
                    }
                    initTime();
                    initDownTime();
                }
            }
        });
        commonDialog.show();
    }

    /**
     * Requires an open camera. Hardware that reports no face detection gets a toast instead; then
     * no capture starts, and the timeout fires later.
     */
    public void startFaceDetection() {
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumDetectedFaces() > 0)//判断硬件是否支持人脸识别
        {
            try {
                camera.startFaceDetection();
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            Toast.makeText(this, "设备不支持脸部识别", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Single failure-dialog instance; showFailureDialog replaces it, and a detected face dismisses
     * it.
     */
    private CommonDialog commonDialog;

    /**
     * Acts once per detection run: the first callback with a face stops detection and the timeout,
     * closes any failure dialog and takes the selfie. Callbacks without faces only show a toast
     * and leave detection running.
     */
    private class FaceDetectorListener implements Camera.FaceDetectionListener {
        @Override
        public void onFaceDetection(Camera.Face[] faces, final Camera camera) {
            if (faces.length > 0) {
                Camera.Face face = faces[0];
                Rect rect = face.rect;
                Log.d("FaceDetection", "confidence：" + face.score + "face detected: " + faces.length +
                        " Face 1 Location X: " + rect.centerX() +
                        "Y: " + rect.centerY() + "   " + rect.left + " " + rect.top + " " + rect.right + " " + rect.bottom);
                camera.stopFaceDetection();
                stopDownTime();
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                getOnePhoto(false);
            } else {
                Toast.makeText(ArtplayerActivity.this, "没有监测到脸部", Toast.LENGTH_SHORT).show();
                LogUtil.e("tag", "【FaceDetectorListener】类的方法：【onFaceDetection】: 没有脸部");
            }
        }
    }

    /**
     * Restarts the face timeout: stopDownTime resets downTime to 10, and ticks start at once, one
     * per second, so the timeout fires on the eleventh tick, about ten seconds later.
     */
    private void initDownTime() {
        stopDownTime();
        downTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        };

        downTimer = Executors.newScheduledThreadPool(1);
        downTimer.scheduleAtFixedRate(downTimerTask, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Shuts the ticker and resets the count to 10, so each restart gets the full ten ticks.
     */
    private void stopDownTime() {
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
