package io.vov.vitamio;

/**
 * Stand-in for Vitamio's MediaPlayer (a native decoder that cannot run here): keeps the playing
 * state and speed of a VideoView; its listeners are told when the stream is prepared, fails or
 * completes.
 */
public class MediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    private boolean playing;
    private float speed = 1.0f;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
    }
}
