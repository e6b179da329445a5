package org.videolan.libvlc;

import android.view.SurfaceView;

/**
 * Stand-in for libVLC's MediaPlayer (no decoder runs here): takes the media, attaches the video
 * view and keeps the playing state; no frames are drawn, so no video layout is reported.
 */
public class MediaPlayer {
    private final LibVLC libVLC;
    private Media media;
    private boolean playing;
    private final IVLCVout vout = new IVLCVout() {
        private SurfaceView videoView;
        private OnNewVideoLayoutListener listener;

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            listener = onNewVideoLayoutListener;
        }

        @Override
        public void detachViews() {
            listener = null;
            videoView = null;
        }
    };

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * Plays the media when there is one and the engine is not released.
     */
    public void play() {
        playing = media != null && !libVLC.isReleased();
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        media = null;
    }
}
