package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player that plays now (one at a time).
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Called by a player that starts; the one playing before is released.
     */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public long getCurrentPosition() {
        return current == null ? 0 : current.getCurrentPositionWhenPlaying();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
            INSTANCE.current = null;
        }
    }

    /**
     * Leaves fullscreen if the current player is in it; true when it was.
     */
    public static boolean backFromWindowFull(Context context) {
        return INSTANCE.current != null && INSTANCE.current.backFromFull();
    }
}
