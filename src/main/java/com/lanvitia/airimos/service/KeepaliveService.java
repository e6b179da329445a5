/*
 * A bound service that runs a keep-alive cycle. A client binds, takes the service from
 * KeepaliveBinder and calls start with a listener. From then on, a runnable posted to mHandler
 * runs every 30 seconds. While InfoManager reports a login, it asks ServiceManager for a
 * keep-alive and tells the listener about failures. Only onDestroy removes the runnable and ends
 * the cycle.
 */
package com.lanvitia.airimos.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.lanvitia.airimos.manager.InfoManager;
import com.lanvitia.airimos.manager.ServiceManager;

/**
 * 保活服务：登录后定时向平台发送保活，失败时通知绑定它的界面
 */
public class KeepaliveService extends Service {
    /**
     * 保活间隔
     */
    private static final long KEEPALIVE_INTERVAL = 30 * 1000;

    private final IBinder mBinder = new KeepaliveBinder();
    private final Handler mHandler = new Handler();
    private OnKeepaliveListener mListener;

    private final Runnable mKeepaliveRunnable = new Runnable() {
        @Override
        public void run() {
            // Before login there is no session to keep.
            if (InfoManager.isLogin()) {
                ServiceManager.keepalive(new com.lanvitia.airimos.listener.OnKeepaliveListener() {
                    @Override
                    public void onKeepaliveResult(long error, String errorDesc) {
                        // Any nonzero error counts as a failure; success and a missing listener
                        // stay silent.
                        if (error != 0 && mListener != null) {
                            mListener.onKeepaliveFailed();
                        }
                    }
                });
            }
            // Reposting on every run, even while logged out, means a later login is picked up
            // without calling start again.
            mHandler.postDelayed(this, KEEPALIVE_INTERVAL);
        }
    };

    public interface OnKeepaliveListener {
        void onKeepaliveFailed();
    }

    public class KeepaliveBinder extends Binder {
        public KeepaliveService getService() {
            return KeepaliveService.this;
        }
    }

    /**
     * Starts the periodic keep-alive; listener hears when one fails.
     */
    public void start(OnKeepaliveListener listener) {
        mListener = listener;
        // Removing first means a second call to start leaves one cycle, not two. The first
        // keep-alive comes one interval later, not at once.
        mHandler.removeCallbacks(mKeepaliveRunnable);
        mHandler.postDelayed(mKeepaliveRunnable, KEEPALIVE_INTERVAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mKeepaliveRunnable);
        mListener = null;
        super.onDestroy();
    }
}
