package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the decoder and renderer cannot run
 * here): accepts a URL and title, reports the stream prepared and playing when started, keeps the
 * play position by the clock while playing (reported to the progress listener each second), and
 * pauses, resumes and releases. It shows a black frame with a title, back, start and fullscreen
 * controls, a position bar and the thumb view while not playing.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int NORMAL = 0;
    private static final int PREPARING = 1;
    private static final int PLAYING = 2;
    private static final int PAUSED = 3;

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final Button startButton;
    private final FrameLayout thumbContainer;
    /**
     * The position bar; the field name is the one callers look up by reflection.
     */
    private final SeekBar mProgressBar;
    private String url;
    private String title;
    private int state = NORMAL;
    private long seekOnStart;
    private long positionBase;
    private long playingSince;
    private boolean fullscreen;
    // Gesture, rotation and animation settings: kept as set; the stand-in has none of those
    // behaviours.
    private boolean touchWidget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean needLockFull;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state == PLAYING) {
                if (progressListener != null) {
                    // The duration of a stream is not known without a decoder, so it and the
                    // percentages stay 0.
                    progressListener.onProgress(0, 0, (int) getCurrentPositionWhenPlaying(), 0);
                }
                postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        addView(backButton, backParams);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(titleTextView, titleParams);
        startButton = new Button(context);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressBar = new SeekBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoAllCallBack != null) {
                    if (fullscreen) {
                        videoAllCallBack.onClickSeekbarFullscreen(url, title, StandardGSYVideoPlayer.this);
                    } else {
                        videoAllCallBack.onClickSeekbar(url, title, StandardGSYVideoPlayer.this);
                    }
                }
            }
        });
        showState();
    }

    private void clickStart() {
        if (url == null || url.isEmpty()) {
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartError(url, title, this);
            }
        } else if (state == PLAYING) {
            onVideoPause();
            if (videoAllCallBack != null) {
                if (fullscreen) {
                    videoAllCallBack.onClickStopFullscreen(url, title, this);
                } else {
                    videoAllCallBack.onClickStop(url, title, this);
                }
            }
        } else if (state == PAUSED) {
            onVideoResume();
            if (videoAllCallBack != null) {
                if (fullscreen) {
                    videoAllCallBack.onClickResumeFullscreen(url, title, this);
                } else {
                    videoAllCallBack.onClickResume(url, title, this);
                }
            }
        } else if (state == NORMAL) {
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartIcon(url, title, this);
            }
            startPlayLogic();
        }
    }

    private void showState() {
        startButton.setText(state == PLAYING ? "暂停" : state == PREPARING ? "加载中" : "播放");
        thumbContainer.setVisibility(state == PLAYING || state == PAUSED ? GONE : VISIBLE);
    }

    /**
     * The cacheWithPlay argument is ignored in this stub, whereas GSYVideoPlayer uses it to cache
     * the stream while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    /**
     * Starts the stream set by setUp; without one nothing happens. The prepared callback comes
     * from the main looper, after which the player plays from the seek-on-start position.
     */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        state = PREPARING;
        showState();
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING) {
                    return;
                }
                positionBase = seekOnStart;
                seekOnStart = 0;
                play();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title, StandardGSYVideoPlayer.this);
                }
            }
        });
    }

    private void play() {
        state = PLAYING;
        playingSince = SystemClock.uptimeMillis();
        showState();
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            positionBase = getCurrentPositionWhenPlaying();
            state = PAUSED;
            removeCallbacks(tick);
            showState();
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored in this stub, so resuming always continues from the paused clock
     * position; in GSYVideoPlayer, true seeks the stream back to the saved position on resume.
     */
    public void onVideoResume(boolean seek) {
        if (state == PAUSED) {
            play();
        }
    }

    public void release() {
        removeCallbacks(tick);
        state = NORMAL;
        positionBase = 0;
        showState();
    }

    public long getCurrentPositionWhenPlaying() {
        if (state == PLAYING) {
            return positionBase + SystemClock.uptimeMillis() - playingSince;
        }
        return state == PAUSED ? positionBase : 0;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /**
     * This stub always returns this view, whereas GSYVideoPlayer returns the separate fullscreen
     * or small-window player while one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        if (drawable != null) {
            mProgressBar.setProgressDrawable(drawable);
        }
        if (thumb != null) {
            mProgressBar.setThumb(thumb);
        }
    }

    /**
     * Fills the activity's window with the player (status bar hidden) until backFromFull.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub only sets this view's flag and the window's fullscreen flag, ignores actionBar
        // and returns this; GSYVideoPlayer builds a second player in the window's decor view and
        // returns that one.
        if (!fullscreen && context instanceof Activity) {
            fullscreen = true;
            if (statusBar) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (videoAllCallBack != null) {
                videoAllCallBack.onEnterFullscreen(url, title, this);
            }
        }
        return this;
    }

    public boolean backFromFull() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
        return true;
    }

    /**
     * Turning the device to landscape enters fullscreen, back to portrait leaves it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            backFromFull();
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }
}
