/*
 * Nothing is decoded: a set URI counts as prepared on the next main-loop turn, and the view draws
 * its state and URI as text instead of video.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for Vitamio's VideoView (the decoder and renderer cannot run here): accepts the stream
 * URI, reports it prepared once it is set, and keeps the playing state that start() and pause()
 * change. It shows a black frame with the state and the URI.
 */
public class VideoView extends FrameLayout {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Uri uri;
    private boolean prepared;
    private boolean startWhenPrepared;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setMediaController(MediaController controller) {
        controller.setMediaPlayer(this);
        if (controller.getParent() == null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * Prepares the stream: the prepared listener (or, for an empty URI, the error listener) is
     * called from the main looper.
     */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        prepared = false;
        mediaPlayer.setPlaying(false);
        post(new Runnable() {
            @Override
            public void run() {
                // A null or empty URI reports error 1; completion follows only when an error
                // listener exists and returns false.
                if (VideoView.this.uri == null || VideoView.this.uri.toString().isEmpty()) {
                    if (onErrorListener != null && !onErrorListener.onError(mediaPlayer, 1, 0)
                            && onCompletionListener != null) {
                        onCompletionListener.onCompletion(mediaPlayer);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mediaPlayer);
                }
                // A start() called before preparation takes effect here; pause() cancels it.
                if (startWhenPrepared) {
                    mediaPlayer.setPlaying(true);
                }
                invalidate();
            }
        });
        invalidate();
    }

    public void start() {
        if (prepared) {
            mediaPlayer.setPlaying(true);
        } else {
            startWhenPrepared = true;
        }
        invalidate();
    }

    public void pause() {
        startWhenPrepared = false;
        mediaPlayer.setPlaying(false);
        invalidate();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String state = mediaPlayer.isPlaying() ? "播放中" : prepared ? "已暂停" : "加载中";
        canvas.drawText(state, getWidth() / 2f, getHeight() / 2f, textPaint);
        if (uri != null) {
            canvas.drawText(uri.toString(), getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() * 1.5f, textPaint);
        }
    }
}
