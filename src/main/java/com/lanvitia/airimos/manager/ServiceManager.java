package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDelPresetListener;
import com.lanvitia.airimos.listener.OnDragReplayListener;
import com.lanvitia.airimos.listener.OnGetAlarmListener;
import com.lanvitia.airimos.listener.OnKeepaliveListener;
import com.lanvitia.airimos.listener.OnLockPtzListener;
import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.listener.OnPtzCommandListener;
import com.lanvitia.airimos.listener.OnPushAlarmListener;
import com.lanvitia.airimos.listener.OnQueryPresetListener;
import com.lanvitia.airimos.listener.OnQueryReplayListener;
import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.listener.OnSetPresetListener;
import com.lanvitia.airimos.listener.OnStartLiveListener;
import com.lanvitia.airimos.listener.OnStartReplayListener;
import com.lanvitia.airimos.listener.OnStartTalkbackListener;
import com.lanvitia.airimos.listener.OnStopLiveListener;
import com.lanvitia.airimos.listener.OnStopReplayListener;
import com.lanvitia.airimos.listener.OnStopTalkbackListener;
import com.lanvitia.airimos.listener.OnUnLockPtzListener;
import com.lanvitia.airimos.listener.OnUsePresetListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.parameter.PushAlarmParam;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.SetPresetParam;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;

/**
 * SDK服务接口类
 * 
 */
public class ServiceManager {
    /**
     * 登录
     * 
     * @param param 登录参数
     * @param listener 操作结果回调监听器
     */
    public static void login(LoginParam param, OnLoginListener listener) {
        // Every method here starts a new AsyncTask and returns at once; results come only through
        // the listener, on the UI thread.
        new LoginTask(param, listener).execute();
    }

    /**
     * 注销
     * 
     * @param listener 操作结果回调监听器
     */
    public static void logout(OnLogoutListener listener) {
        // No parameters; the task works with whatever session state it reads itself.
        new LogoutTask(listener).execute();
    }

    /**
     * 保持连接
     * 
     * @param listener 操作结果回调监听器
     */
    public static void keepalive(OnKeepaliveListener listener) {
        // Each call opens its own request; repeat it periodically from the caller to keep the
        // session.
        new KeepaliveTask(listener).execute();
    }

    /**
     * 查询监控点
     * 
     * @param param 查询监控点参数
     * @param listener 操作结果回调监听器
     */
    public static void queryResource(QueryResourceParam param,
                                     OnQueryResourceListener listener) {
        // With a null param the task skips the listener callback entirely, so the caller hears
        // nothing.
        new QueryResourceTask(param, listener).execute();
    }

    /**
     * 开始直播
     * 
     * @param param 直播参数
     * @param listener 操作结果回调监听器
     */
    public static void startLive(StartLiveParam param,
                                 OnStartLiveListener listener) {
        // The listener receives the play session string, which stopLive later needs.
        new StartLiveTask(param, listener).execute();
    }

    /**
     * 停止直播
     * 
     * @param sessionId 开始直播的返回的Session
     * @param listener 操作结果回调监听器
     */
    public static void stopLive(String sessionId, OnStopLiveListener listener) {
        // sessionId must be the value returned through the startLive listener.
        new StopLiveTask(sessionId, listener).execute();
    }

    /**
     * 查询回放
     * 
     * @param param 查询回放参数
     * @param listener 操作结果回调监听器
     */
    public static void queryReplay(QueryReplayParam param,
                                   OnQueryReplayListener listener) {
        // With a null param no callback is made; a null record list means the server returned
        // none.
        new QueryReplayTask(param, listener).execute();
    }

    /**
     * 开始回放
     * 
     * @param param 回放参数
     * @param listener 操作结果回调监听器
     */
    public static void startReplay(StartReplayParam param,
                                   OnStartReplayListener listener) {
        // The session given back here is what stopReplay and dragReplay expect.
        new StartReplayTask(param, listener).execute();
    }

    /**
     * 停止回放
     * 
     * @param sessionId 开始回放的返回的Session
     * @param listener 操作结果回调监听器
     */
    public static void stopReplay(String sessionId,
                                  OnStopReplayListener listener) {
        // sessionId must come from the startReplay result.
        new StopReplayTask(sessionId, listener).execute();
    }

    /**
     * 拖动回放
     * 
     * @param sessionId 开始回放返回的sessionId
     * @param playTime 拖动到的播放时间
     * @param listener 操作结果回调监听器
     */
    public static void dragReplay(String sessionId, String playTime,
                                  OnDragReplayListener listener) {
        // playTime is passed through as a string; its format is set by DragReplayTask and the
        // server.
        new DragReplayTask(sessionId, playTime, listener).execute();
    }

    /**
     * 开始对讲
     * 
     * @param deviceCode 设备编号
     * @param listener 操作结果回调监听器
     */
    public static void startTalkback(String deviceCode,
                                     OnStartTalkbackListener listener) {
        // The TalkbackInfo delivered to the listener is the one stopTalkback later needs.
        new StartTalkbackTask(deviceCode, listener).execute();
    }

    /**
     * 停止对讲
     * 
     * @param talkbackInfo 开始对讲的返回的对讲信息
     * @param listener 操作结果回调监听器
     */
    public static void stopTalkback(TalkbackInfo talkbackInfo,
                                    OnStopTalkbackListener listener) {
        // Pass the same TalkbackInfo object the startTalkback listener returned.
        new StopTalkbackTask(talkbackInfo, listener).execute();
    }

    /**
     * 发送云台指令
     * 
     * @param param 云台指令控制参数
     * @param listener 操作结果回调监听器
     */
    public static void ptzCommand(PtzCommandParam param,
                                  OnPtzCommandListener listener) {
        // Send commands only within a lock taken with lockPtz when the camera requires one.
        new PtzCommandTask(param, listener).execute();
    }

    /**
     * 申请云台控制锁定
     * 
     * @param param 申请云台指令锁的参数
     * @param listener 操作结果回调监听器
     */
    public static void lockPtz(LockPtzParam param,
                               OnLockPtzListener listener) {
        // The lock is released with unLockPtz using the same kind of parameter.
        new LockPtzTask(param, listener).execute();
    }

    /**
     * 释放云台锁
     * 
     * @param param 申请云台指令锁的参数
     * @param listener 操作结果回调监听器
     */
    public static void unLockPtz(LockPtzParam param,
                                 OnUnLockPtzListener listener) {
        // Takes a LockPtzParam, the same type used for locking.
        new UnLockPtzTask(param, listener).execute();
    }

    /**
     * 设置预置点
     * 
     * @param param 预置点设置参数
     * @param listener 操作结果回调监听器
     */
    public static void addPreset(SetPresetParam param,
                                 OnSetPresetListener listener) {
        // Adds a preset from a value and a description; SetPresetTask only reports an error code
        // and description back.
        new SetPresetTask(param, listener).execute();
    }

    /**
     * 查询预置点
     * 
     * @param param 查询预置点参数
     * @param listener 操作结果回调监听器
     */
    public static void queryPreset(QueryPresetParam param,
                                   OnQueryPresetListener listener) {
        new QueryPresetTask(param, listener).execute();
    }

    /**
     * 使用预置点
     * 
     * @param param 预置点使用参数
     * @param listener 操作结果回调监听器
     */
    public static void usePreset(UseAndDelPresetParam param,
                                 OnUsePresetListener listener) {
        // Uses the same parameter type as delPreset.
        new UsePresetTask(param, listener).execute();
    }

    /**
     * 删除预置点
     * 
     * @param param 预置点删除参数
     * @param listener 操作结果回调监听器
     */
    public static void delPreset(UseAndDelPresetParam param,
                                 OnDelPresetListener listener) {
        new DelPresetTask(param, listener).execute();
    }

    /**
     * 获取监听的实时报警信息
     * 
     * @param timeout 长轮询等待超时时间
     * @param listener 报警信息回调监听器
     */
    public static void getAlarmMessage(int timeout,
                                       OnGetAlarmListener listener) {
        // timeout is the long-poll wait; the task holds a background thread until an alarm arrives
        // or the wait ends.
        new GetAlarmMessageTask(timeout, listener).execute();
    }

    /**
     * 推送报警
     * 
     * @param param 推送报警参数
     * @param listener 操作结果回调监听器
     */
    public static void pushAlarmMessage(PushAlarmParam param,
                                        OnPushAlarmListener listener) {
        new PushAlarmMessageTask(param, listener).execute();
    }
}
