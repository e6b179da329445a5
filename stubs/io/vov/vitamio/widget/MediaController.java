/*
 * Only a play/pause button, unlike Vitamio's controller with its seek bar and times; show() labels
 * it from the player's state and hides it again after 3000 ms.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for Vitamio's MediaController: a play/pause button over the bottom of the VideoView it
 * is set on; show() shows it for three seconds.
 */
public class MediaController extends FrameLayout {
    private final Button playPause;
    private VideoView player;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public MediaController(Context context) {
        super(context);
        setBackgroundColor(0x88000000);
        playPause = new Button(context);
        playPause.setTextColor(Color.WHITE);
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                show();
            }
        });
        setVisibility(GONE);
    }

    void setMediaPlayer(VideoView player) {
        this.player = player;
    }

    public void show() {
        playPause.setText(player != null && player.isPlaying() ? "暂停" : "播放");
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 3000);
    }
}
