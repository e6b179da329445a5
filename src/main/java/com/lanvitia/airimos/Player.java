package com.lanvitia.airimos;

import android.view.SurfaceHolder;

/**
 * Stand-in for the platform's native video renderer. It takes the stream that RecvStreamThread
 * receives and keeps the play state (session, playing, bytes taken, display size); it decodes and
 * draws nothing.
 */
public class Player {
    private SurfaceHolder mHolder;
    private String mPlaySession;
    private boolean mPlaying = false;
    private long mReceivedBytes = 0;
    private int mDisplayWidth;
    private int mDisplayHeight;

    /**
     * Binds the player to the surface it would draw on.
     */
    public int AVInitialize(SurfaceHolder holder) {
        // Always returns 0, even for a null holder. AVStartPlay then refuses to start.
        mHolder = holder;
        return 0;
    }

    public void changeDisplaySize(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
    }

    /**
     * Starts playing the stream of the given play session (from startLive or startReplay).
     */
    public int AVStartPlay(String playSession) {
        // Without a surface from AVInitialize or without a session, playing does not start.
        if (mHolder == null || playSession == null) {
            return -1;
        }
        mPlaySession = playSession;
        // The byte count restarts with each session.
        mReceivedBytes = 0;
        mPlaying = true;
        return 0;
    }

    /**
     * Takes len bytes of the stream; they are dropped unless the player is playing.
     */
    public int AVInputData(byte[] data, int len) {
        // Data before AVStartPlay or after AVStopPlay is dropped and answered with -1.
        if (!mPlaying) {
            return -1;
        }
        // Only len is counted, and the bytes in data are not kept.
        mReceivedBytes += len;
        return 0;
    }

    /**
     * Stops playing; the play session stays readable so the caller can still stop it on the server.
     */
    public int AVStopPlay() {
        mPlaying = false;
        return 0;
    }

    public String getPlaySession() {
        return mPlaySession;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getReceivedBytes() {
        return mReceivedBytes;
    }
}
