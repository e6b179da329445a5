package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.EncodingUtils;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;
import java.util.BitSet;

/**
 * 视频平台业务服务
 */
public class imos {

  public interface Iface {

    /**
     * 注销
     */
    public void logout(String session) throws AirException, org.apache.thrift.TException;

    /**
     * 保活
     */
    public void userKeepAlive(String session) throws AirException, org.apache.thrift.TException;

    /**
     * 查询监控点
     */
    public List<CameraInfo> queryCameras(String session, String orgCode, String matchString, QueryPageInfo queryPage) throws AirException, org.apache.thrift.TException;

    /**
     * 开始直播，返回播放会话
     */
    public String startLiveWithTranscode(String session, String cameraCode, boolean useSecondStream, int bitrate, int framerate, int resolution) throws AirException, org.apache.thrift.TException;

    /**
     * 停止直播
     */
    public void stopLive(String session, String playSession) throws AirException, org.apache.thrift.TException;

    /**
     * 查询回放录像
     */
    public List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime, String endTime, QueryPageInfo queryPage) throws AirException, org.apache.thrift.TException;

    /**
     * 开始回放，返回播放会话
     */
    public String startReplayWithTranscode(String session, String cameraCode, VideoRecordInfo recordInfo, int bitrate, int framerate, int resolution) throws AirException, org.apache.thrift.TException;

    /**
     * 停止回放
     */
    public void stopReplay(String session, String playSession) throws AirException, org.apache.thrift.TException;

    /**
     * 拖动回放
     */
    public void dragReplay(String session, String playSession, String playTime) throws AirException, org.apache.thrift.TException;

    /**
     * 开始对讲
     */
    public VoiceInfo startVoiceToDevice(String session, String deviceCode) throws AirException, org.apache.thrift.TException;

    /**
     * 停止对讲
     */
    public void stopVoiceToDevice(String session, String voiceSession) throws AirException, org.apache.thrift.TException;

    /**
     * 云台控制
     */
    public void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws AirException, org.apache.thrift.TException;

    /**
     * 锁定云台
     */
    public void lockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException;

    /**
     * 释放云台锁
     */
    public void unLockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException;

    /**
     * 设置预置点
     */
    public void setPreset(String session, String cameraCode, PresetInfo presetInfo) throws AirException, org.apache.thrift.TException;

    /**
     * 查询预置点
     */
    public List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo queryPage) throws AirException, org.apache.thrift.TException;

    /**
     * 使用预置点
     */
    public void usePreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException;

    /**
     * 删除预置点
     */
    public void delPreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException;

    /**
     * 长轮询获取推送的报警消息
     */
    public List<PushMessageInfo> getPushMessages(String session, int timeout) throws AirException, org.apache.thrift.TException;

    /**
     * 推送报警
     */
    public void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc) throws AirException, org.apache.thrift.TException;

  }

  public static class Client extends org.apache.thrift.TServiceClient implements Iface {
    public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
      public Factory() {}
      public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
        return new Client(prot);
      }
      public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }

    public Client(org.apache.thrift.protocol.TProtocol prot)
    {
      super(prot, prot);
    }

    public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
      super(iprot, oprot);
    }

    public void logout(String session) throws AirException, org.apache.thrift.TException
    {
      send_logout(session);
      recv_logout();
    }

    public void send_logout(String session) throws org.apache.thrift.TException
    {
      logout_args args = new logout_args();
      args.setSession(session);
      sendBase("logout", args);
    }

    public void recv_logout() throws AirException, org.apache.thrift.TException
    {
      logout_result result = new logout_result();
      receiveBase(result, "logout");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void userKeepAlive(String session) throws AirException, org.apache.thrift.TException
    {
      send_userKeepAlive(session);
      recv_userKeepAlive();
    }

    public void send_userKeepAlive(String session) throws org.apache.thrift.TException
    {
      userKeepAlive_args args = new userKeepAlive_args();
      args.setSession(session);
      sendBase("userKeepAlive", args);
    }

    public void recv_userKeepAlive() throws AirException, org.apache.thrift.TException
    {
      userKeepAlive_result result = new userKeepAlive_result();
      receiveBase(result, "userKeepAlive");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public List<CameraInfo> queryCameras(String session, String orgCode, String matchString, QueryPageInfo queryPage) throws AirException, org.apache.thrift.TException
    {
      send_queryCameras(session, orgCode, matchString, queryPage);
      return recv_queryCameras();
    }

    public void send_queryCameras(String session, String orgCode, String matchString, QueryPageInfo queryPage) throws org.apache.thrift.TException
    {
      queryCameras_args args = new queryCameras_args();
      args.setSession(session);
      args.setOrgCode(orgCode);
      args.setMatchString(matchString);
      args.setQueryPage(queryPage);
      sendBase("queryCameras", args);
    }

    public List<CameraInfo> recv_queryCameras() throws AirException, org.apache.thrift.TException
    {
      queryCameras_result result = new queryCameras_result();
      receiveBase(result, "queryCameras");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "queryCameras failed: unknown result");
    }

    public String startLiveWithTranscode(String session, String cameraCode, boolean useSecondStream, int bitrate, int framerate, int resolution) throws AirException, org.apache.thrift.TException
    {
      send_startLiveWithTranscode(session, cameraCode, useSecondStream, bitrate, framerate, resolution);
      return recv_startLiveWithTranscode();
    }

    public void send_startLiveWithTranscode(String session, String cameraCode, boolean useSecondStream, int bitrate, int framerate, int resolution) throws org.apache.thrift.TException
    {
      startLiveWithTranscode_args args = new startLiveWithTranscode_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setUseSecondStream(useSecondStream);
      args.setBitrate(bitrate);
      args.setFramerate(framerate);
      args.setResolution(resolution);
      sendBase("startLiveWithTranscode", args);
    }

    public String recv_startLiveWithTranscode() throws AirException, org.apache.thrift.TException
    {
      startLiveWithTranscode_result result = new startLiveWithTranscode_result();
      receiveBase(result, "startLiveWithTranscode");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "startLiveWithTranscode failed: unknown result");
    }

    public void stopLive(String session, String playSession) throws AirException, org.apache.thrift.TException
    {
      send_stopLive(session, playSession);
      recv_stopLive();
    }

    public void send_stopLive(String session, String playSession) throws org.apache.thrift.TException
    {
      stopLive_args args = new stopLive_args();
      args.setSession(session);
      args.setPlaySession(playSession);
      sendBase("stopLive", args);
    }

    public void recv_stopLive() throws AirException, org.apache.thrift.TException
    {
      stopLive_result result = new stopLive_result();
      receiveBase(result, "stopLive");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime, String endTime, QueryPageInfo queryPage) throws AirException, org.apache.thrift.TException
    {
      send_queryReplay(session, cameraCode, beginTime, endTime, queryPage);
      return recv_queryReplay();
    }

    public void send_queryReplay(String session, String cameraCode, String beginTime, String endTime, QueryPageInfo queryPage) throws org.apache.thrift.TException
    {
      queryReplay_args args = new queryReplay_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setBeginTime(beginTime);
      args.setEndTime(endTime);
      args.setQueryPage(queryPage);
      sendBase("queryReplay", args);
    }

    public List<VideoRecordInfo> recv_queryReplay() throws AirException, org.apache.thrift.TException
    {
      queryReplay_result result = new queryReplay_result();
      receiveBase(result, "queryReplay");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "queryReplay failed: unknown result");
    }

    public String startReplayWithTranscode(String session, String cameraCode, VideoRecordInfo recordInfo, int bitrate, int framerate, int resolution) throws AirException, org.apache.thrift.TException
    {
      send_startReplayWithTranscode(session, cameraCode, recordInfo, bitrate, framerate, resolution);
      return recv_startReplayWithTranscode();
    }

    public void send_startReplayWithTranscode(String session, String cameraCode, VideoRecordInfo recordInfo, int bitrate, int framerate, int resolution) throws org.apache.thrift.TException
    {
      startReplayWithTranscode_args args = new startReplayWithTranscode_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setRecordInfo(recordInfo);
      args.setBitrate(bitrate);
      args.setFramerate(framerate);
      args.setResolution(resolution);
      sendBase("startReplayWithTranscode", args);
    }

    public String recv_startReplayWithTranscode() throws AirException, org.apache.thrift.TException
    {
      startReplayWithTranscode_result result = new startReplayWithTranscode_result();
      receiveBase(result, "startReplayWithTranscode");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "startReplayWithTranscode failed: unknown result");
    }

    public void stopReplay(String session, String playSession) throws AirException, org.apache.thrift.TException
    {
      send_stopReplay(session, playSession);
      recv_stopReplay();
    }

    public void send_stopReplay(String session, String playSession) throws org.apache.thrift.TException
    {
      stopReplay_args args = new stopReplay_args();
      args.setSession(session);
      args.setPlaySession(playSession);
      sendBase("stopReplay", args);
    }

    public void recv_stopReplay() throws AirException, org.apache.thrift.TException
    {
      stopReplay_result result = new stopReplay_result();
      receiveBase(result, "stopReplay");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void dragReplay(String session, String playSession, String playTime) throws AirException, org.apache.thrift.TException
    {
      send_dragReplay(session, playSession, playTime);
      recv_dragReplay();
    }

    public void send_dragReplay(String session, String playSession, String playTime) throws org.apache.thrift.TException
    {
      dragReplay_args args = new dragReplay_args();
      args.setSession(session);
      args.setPlaySession(playSession);
      args.setPlayTime(playTime);
      sendBase("dragReplay", args);
    }

    public void recv_dragReplay() throws AirException, org.apache.thrift.TException
    {
      dragReplay_result result = new dragReplay_result();
      receiveBase(result, "dragReplay");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public VoiceInfo startVoiceToDevice(String session, String deviceCode) throws AirException, org.apache.thrift.TException
    {
      send_startVoiceToDevice(session, deviceCode);
      return recv_startVoiceToDevice();
    }

    public void send_startVoiceToDevice(String session, String deviceCode) throws org.apache.thrift.TException
    {
      startVoiceToDevice_args args = new startVoiceToDevice_args();
      args.setSession(session);
      args.setDeviceCode(deviceCode);
      sendBase("startVoiceToDevice", args);
    }

    public VoiceInfo recv_startVoiceToDevice() throws AirException, org.apache.thrift.TException
    {
      startVoiceToDevice_result result = new startVoiceToDevice_result();
      receiveBase(result, "startVoiceToDevice");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "startVoiceToDevice failed: unknown result");
    }

    public void stopVoiceToDevice(String session, String voiceSession) throws AirException, org.apache.thrift.TException
    {
      send_stopVoiceToDevice(session, voiceSession);
      recv_stopVoiceToDevice();
    }

    public void send_stopVoiceToDevice(String session, String voiceSession) throws org.apache.thrift.TException
    {
      stopVoiceToDevice_args args = new stopVoiceToDevice_args();
      args.setSession(session);
      args.setVoiceSession(voiceSession);
      sendBase("stopVoiceToDevice", args);
    }

    public void recv_stopVoiceToDevice() throws AirException, org.apache.thrift.TException
    {
      stopVoiceToDevice_result result = new stopVoiceToDevice_result();
      receiveBase(result, "stopVoiceToDevice");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws AirException, org.apache.thrift.TException
    {
      send_ptzCommand(session, cameraCode, cmd, speed1, speed2);
      recv_ptzCommand();
    }

    public void send_ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws org.apache.thrift.TException
    {
      ptzCommand_args args = new ptzCommand_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setCmd(cmd);
      args.setSpeed1(speed1);
      args.setSpeed2(speed2);
      sendBase("ptzCommand", args);
    }

    public void recv_ptzCommand() throws AirException, org.apache.thrift.TException
    {
      ptzCommand_result result = new ptzCommand_result();
      receiveBase(result, "ptzCommand");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void lockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException
    {
      send_lockPtz(session, cameraCode);
      recv_lockPtz();
    }

    public void send_lockPtz(String session, String cameraCode) throws org.apache.thrift.TException
    {
      lockPtz_args args = new lockPtz_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      sendBase("lockPtz", args);
    }

    public void recv_lockPtz() throws AirException, org.apache.thrift.TException
    {
      lockPtz_result result = new lockPtz_result();
      receiveBase(result, "lockPtz");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void unLockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException
    {
      send_unLockPtz(session, cameraCode);
      recv_unLockPtz();
    }

    public void send_unLockPtz(String session, String cameraCode) throws org.apache.thrift.TException
    {
      unLockPtz_args args = new unLockPtz_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      sendBase("unLockPtz", args);
    }

    public void recv_unLockPtz() throws AirException, org.apache.thrift.TException
    {
      unLockPtz_result result = new unLockPtz_result();
      receiveBase(result, "unLockPtz");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void setPreset(String session, String cameraCode, PresetInfo presetInfo) throws AirException, org.apache.thrift.TException
    {
      send_setPreset(session, cameraCode, presetInfo);
      recv_setPreset();
    }

    public void send_setPreset(String session, String cameraCode, PresetInfo presetInfo) throws org.apache.thrift.TException
    {
      setPreset_args args = new setPreset_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setPresetInfo(presetInfo);
      sendBase("setPreset", args);
    }

    public void recv_setPreset() throws AirException, org.apache.thrift.TException
    {
      setPreset_result result = new setPreset_result();
      receiveBase(result, "setPreset");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo queryPage) throws AirException, org.apache.thrift.TException
    {
      send_queryPresetList(session, cameraCode, queryPage);
      return recv_queryPresetList();
    }

    public void send_queryPresetList(String session, String cameraCode, QueryPageInfo queryPage) throws org.apache.thrift.TException
    {
      queryPresetList_args args = new queryPresetList_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setQueryPage(queryPage);
      sendBase("queryPresetList", args);
    }

    public List<PresetInfo> recv_queryPresetList() throws AirException, org.apache.thrift.TException
    {
      queryPresetList_result result = new queryPresetList_result();
      receiveBase(result, "queryPresetList");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "queryPresetList failed: unknown result");
    }

    public void usePreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException
    {
      send_usePreset(session, cameraCode, presetValue);
      recv_usePreset();
    }

    public void send_usePreset(String session, String cameraCode, int presetValue) throws org.apache.thrift.TException
    {
      usePreset_args args = new usePreset_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setPresetValue(presetValue);
      sendBase("usePreset", args);
    }

    public void recv_usePreset() throws AirException, org.apache.thrift.TException
    {
      usePreset_result result = new usePreset_result();
      receiveBase(result, "usePreset");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public void delPreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException
    {
      send_delPreset(session, cameraCode, presetValue);
      recv_delPreset();
    }

    public void send_delPreset(String session, String cameraCode, int presetValue) throws org.apache.thrift.TException
    {
      delPreset_args args = new delPreset_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setPresetValue(presetValue);
      sendBase("delPreset", args);
    }

    public void recv_delPreset() throws AirException, org.apache.thrift.TException
    {
      delPreset_result result = new delPreset_result();
      receiveBase(result, "delPreset");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }

    public List<PushMessageInfo> getPushMessages(String session, int timeout) throws AirException, org.apache.thrift.TException
    {
      send_getPushMessages(session, timeout);
      return recv_getPushMessages();
    }

    public void send_getPushMessages(String session, int timeout) throws org.apache.thrift.TException
    {
      getPushMessages_args args = new getPushMessages_args();
      args.setSession(session);
      args.setTimeout(timeout);
      sendBase("getPushMessages", args);
    }

    public List<PushMessageInfo> recv_getPushMessages() throws AirException, org.apache.thrift.TException
    {
      getPushMessages_result result = new getPushMessages_result();
      receiveBase(result, "getPushMessages");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.e != null) {
        throw result.e;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getPushMessages failed: unknown result");
    }

    public void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc) throws AirException, org.apache.thrift.TException
    {
      send_sendImperativeEvent(session, cameraCode, alarmType, alarmDesc);
      recv_sendImperativeEvent();
    }

    public void send_sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc) throws org.apache.thrift.TException
    {
      sendImperativeEvent_args args = new sendImperativeEvent_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setAlarmType(alarmType);
      args.setAlarmDesc(alarmDesc);
      sendBase("sendImperativeEvent", args);
    }

    public void recv_sendImperativeEvent() throws AirException, org.apache.thrift.TException
    {
      sendImperativeEvent_result result = new sendImperativeEvent_result();
      receiveBase(result, "sendImperativeEvent");
      if (result.e != null) {
        throw result.e;
      }
      return;
    }
  }

  public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
    public Processor(I iface) {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
    }

    protected Processor(I iface, Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
      super(iface, getProcessMap(processMap));
    }

    private static <I extends Iface> Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
      processMap.put("logout", new logout());
      processMap.put("userKeepAlive", new userKeepAlive());
      processMap.put("queryCameras", new queryCameras());
      processMap.put("startLiveWithTranscode", new startLiveWithTranscode());
      processMap.put("stopLive", new stopLive());
      processMap.put("queryReplay", new queryReplay());
      processMap.put("startReplayWithTranscode", new startReplayWithTranscode());
      processMap.put("stopReplay", new stopReplay());
      processMap.put("dragReplay", new dragReplay());
      processMap.put("startVoiceToDevice", new startVoiceToDevice());
      processMap.put("stopVoiceToDevice", new stopVoiceToDevice());
      processMap.put("ptzCommand", new ptzCommand());
      processMap.put("lockPtz", new lockPtz());
      processMap.put("unLockPtz", new unLockPtz());
      processMap.put("setPreset", new setPreset());
      processMap.put("queryPresetList", new queryPresetList());
      processMap.put("usePreset", new usePreset());
      processMap.put("delPreset", new delPreset());
      processMap.put("getPushMessages", new getPushMessages());
      processMap.put("sendImperativeEvent", new sendImperativeEvent());
      return processMap;
    }

    public static class logout<I extends Iface> extends org.apache.thrift.ProcessFunction<I, logout_args> {
      public logout() {
        super("logout");
      }

      public logout_args getEmptyArgsInstance() {
        return new logout_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public logout_result getResult(I iface, logout_args args) throws org.apache.thrift.TException {
        logout_result result = new logout_result();
        try {
          iface.logout(args.session);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class userKeepAlive<I extends Iface> extends org.apache.thrift.ProcessFunction<I, userKeepAlive_args> {
      public userKeepAlive() {
        super("userKeepAlive");
      }

      public userKeepAlive_args getEmptyArgsInstance() {
        return new userKeepAlive_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public userKeepAlive_result getResult(I iface, userKeepAlive_args args) throws org.apache.thrift.TException {
        userKeepAlive_result result = new userKeepAlive_result();
        try {
          iface.userKeepAlive(args.session);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class queryCameras<I extends Iface> extends org.apache.thrift.ProcessFunction<I, queryCameras_args> {
      public queryCameras() {
        super("queryCameras");
      }

      public queryCameras_args getEmptyArgsInstance() {
        return new queryCameras_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public queryCameras_result getResult(I iface, queryCameras_args args) throws org.apache.thrift.TException {
        queryCameras_result result = new queryCameras_result();
        try {
          result.success = iface.queryCameras(args.session, args.orgCode, args.matchString, args.queryPage);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class startLiveWithTranscode<I extends Iface> extends org.apache.thrift.ProcessFunction<I, startLiveWithTranscode_args> {
      public startLiveWithTranscode() {
        super("startLiveWithTranscode");
      }

      public startLiveWithTranscode_args getEmptyArgsInstance() {
        return new startLiveWithTranscode_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public startLiveWithTranscode_result getResult(I iface, startLiveWithTranscode_args args) throws org.apache.thrift.TException {
        startLiveWithTranscode_result result = new startLiveWithTranscode_result();
        try {
          result.success = iface.startLiveWithTranscode(args.session, args.cameraCode, args.useSecondStream, args.bitrate, args.framerate, args.resolution);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class stopLive<I extends Iface> extends org.apache.thrift.ProcessFunction<I, stopLive_args> {
      public stopLive() {
        super("stopLive");
      }

      public stopLive_args getEmptyArgsInstance() {
        return new stopLive_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public stopLive_result getResult(I iface, stopLive_args args) throws org.apache.thrift.TException {
        stopLive_result result = new stopLive_result();
        try {
          iface.stopLive(args.session, args.playSession);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class queryReplay<I extends Iface> extends org.apache.thrift.ProcessFunction<I, queryReplay_args> {
      public queryReplay() {
        super("queryReplay");
      }

      public queryReplay_args getEmptyArgsInstance() {
        return new queryReplay_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public queryReplay_result getResult(I iface, queryReplay_args args) throws org.apache.thrift.TException {
        queryReplay_result result = new queryReplay_result();
        try {
          result.success = iface.queryReplay(args.session, args.cameraCode, args.beginTime, args.endTime, args.queryPage);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class startReplayWithTranscode<I extends Iface> extends org.apache.thrift.ProcessFunction<I, startReplayWithTranscode_args> {
      public startReplayWithTranscode() {
        super("startReplayWithTranscode");
      }

      public startReplayWithTranscode_args getEmptyArgsInstance() {
        return new startReplayWithTranscode_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public startReplayWithTranscode_result getResult(I iface, startReplayWithTranscode_args args) throws org.apache.thrift.TException {
        startReplayWithTranscode_result result = new startReplayWithTranscode_result();
        try {
          result.success = iface.startReplayWithTranscode(args.session, args.cameraCode, args.recordInfo, args.bitrate, args.framerate, args.resolution);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class stopReplay<I extends Iface> extends org.apache.thrift.ProcessFunction<I, stopReplay_args> {
      public stopReplay() {
        super("stopReplay");
      }

      public stopReplay_args getEmptyArgsInstance() {
        return new stopReplay_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public stopReplay_result getResult(I iface, stopReplay_args args) throws org.apache.thrift.TException {
        stopReplay_result result = new stopReplay_result();
        try {
          iface.stopReplay(args.session, args.playSession);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class dragReplay<I extends Iface> extends org.apache.thrift.ProcessFunction<I, dragReplay_args> {
      public dragReplay() {
        super("dragReplay");
      }

      public dragReplay_args getEmptyArgsInstance() {
        return new dragReplay_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public dragReplay_result getResult(I iface, dragReplay_args args) throws org.apache.thrift.TException {
        dragReplay_result result = new dragReplay_result();
        try {
          iface.dragReplay(args.session, args.playSession, args.playTime);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class startVoiceToDevice<I extends Iface> extends org.apache.thrift.ProcessFunction<I, startVoiceToDevice_args> {
      public startVoiceToDevice() {
        super("startVoiceToDevice");
      }

      public startVoiceToDevice_args getEmptyArgsInstance() {
        return new startVoiceToDevice_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public startVoiceToDevice_result getResult(I iface, startVoiceToDevice_args args) throws org.apache.thrift.TException {
        startVoiceToDevice_result result = new startVoiceToDevice_result();
        try {
          result.success = iface.startVoiceToDevice(args.session, args.deviceCode);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class stopVoiceToDevice<I extends Iface> extends org.apache.thrift.ProcessFunction<I, stopVoiceToDevice_args> {
      public stopVoiceToDevice() {
        super("stopVoiceToDevice");
      }

      public stopVoiceToDevice_args getEmptyArgsInstance() {
        return new stopVoiceToDevice_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public stopVoiceToDevice_result getResult(I iface, stopVoiceToDevice_args args) throws org.apache.thrift.TException {
        stopVoiceToDevice_result result = new stopVoiceToDevice_result();
        try {
          iface.stopVoiceToDevice(args.session, args.voiceSession);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class ptzCommand<I extends Iface> extends org.apache.thrift.ProcessFunction<I, ptzCommand_args> {
      public ptzCommand() {
        super("ptzCommand");
      }

      public ptzCommand_args getEmptyArgsInstance() {
        return new ptzCommand_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public ptzCommand_result getResult(I iface, ptzCommand_args args) throws org.apache.thrift.TException {
        ptzCommand_result result = new ptzCommand_result();
        try {
          iface.ptzCommand(args.session, args.cameraCode, args.cmd, args.speed1, args.speed2);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class lockPtz<I extends Iface> extends org.apache.thrift.ProcessFunction<I, lockPtz_args> {
      public lockPtz() {
        super("lockPtz");
      }

      public lockPtz_args getEmptyArgsInstance() {
        return new lockPtz_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public lockPtz_result getResult(I iface, lockPtz_args args) throws org.apache.thrift.TException {
        lockPtz_result result = new lockPtz_result();
        try {
          iface.lockPtz(args.session, args.cameraCode);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class unLockPtz<I extends Iface> extends org.apache.thrift.ProcessFunction<I, unLockPtz_args> {
      public unLockPtz() {
        super("unLockPtz");
      }

      public unLockPtz_args getEmptyArgsInstance() {
        return new unLockPtz_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public unLockPtz_result getResult(I iface, unLockPtz_args args) throws org.apache.thrift.TException {
        unLockPtz_result result = new unLockPtz_result();
        try {
          iface.unLockPtz(args.session, args.cameraCode);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class setPreset<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setPreset_args> {
      public setPreset() {
        super("setPreset");
      }

      public setPreset_args getEmptyArgsInstance() {
        return new setPreset_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public setPreset_result getResult(I iface, setPreset_args args) throws org.apache.thrift.TException {
        setPreset_result result = new setPreset_result();
        try {
          iface.setPreset(args.session, args.cameraCode, args.presetInfo);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class queryPresetList<I extends Iface> extends org.apache.thrift.ProcessFunction<I, queryPresetList_args> {
      public queryPresetList() {
        super("queryPresetList");
      }

      public queryPresetList_args getEmptyArgsInstance() {
        return new queryPresetList_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public queryPresetList_result getResult(I iface, queryPresetList_args args) throws org.apache.thrift.TException {
        queryPresetList_result result = new queryPresetList_result();
        try {
          result.success = iface.queryPresetList(args.session, args.cameraCode, args.queryPage);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class usePreset<I extends Iface> extends org.apache.thrift.ProcessFunction<I, usePreset_args> {
      public usePreset() {
        super("usePreset");
      }

      public usePreset_args getEmptyArgsInstance() {
        return new usePreset_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public usePreset_result getResult(I iface, usePreset_args args) throws org.apache.thrift.TException {
        usePreset_result result = new usePreset_result();
        try {
          iface.usePreset(args.session, args.cameraCode, args.presetValue);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class delPreset<I extends Iface> extends org.apache.thrift.ProcessFunction<I, delPreset_args> {
      public delPreset() {
        super("delPreset");
      }

      public delPreset_args getEmptyArgsInstance() {
        return new delPreset_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public delPreset_result getResult(I iface, delPreset_args args) throws org.apache.thrift.TException {
        delPreset_result result = new delPreset_result();
        try {
          iface.delPreset(args.session, args.cameraCode, args.presetValue);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class getPushMessages<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getPushMessages_args> {
      public getPushMessages() {
        super("getPushMessages");
      }

      public getPushMessages_args getEmptyArgsInstance() {
        return new getPushMessages_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public getPushMessages_result getResult(I iface, getPushMessages_args args) throws org.apache.thrift.TException {
        getPushMessages_result result = new getPushMessages_result();
        try {
          result.success = iface.getPushMessages(args.session, args.timeout);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }

    public static class sendImperativeEvent<I extends Iface> extends org.apache.thrift.ProcessFunction<I, sendImperativeEvent_args> {
      public sendImperativeEvent() {
        super("sendImperativeEvent");
      }

      public sendImperativeEvent_args getEmptyArgsInstance() {
        return new sendImperativeEvent_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public sendImperativeEvent_result getResult(I iface, sendImperativeEvent_args args) throws org.apache.thrift.TException {
        sendImperativeEvent_result result = new sendImperativeEvent_result();
        try {
          iface.sendImperativeEvent(args.session, args.cameraCode, args.alarmType, args.alarmDesc);
        } catch (AirException e) {
          result.e = e;
        }
        return result;
      }
    }
  }

  public static class logout_args implements org.apache.thrift.TBase<logout_args, logout_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("logout_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new logout_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new logout_argsTupleSchemeFactory());
    }

    public String session; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(logout_args.class, metaDataMap);
    }

    public logout_args() {
    }

    public logout_args(
      String session)
    {
      this();
      this.session = session;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public logout_args(logout_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
    }

    public logout_args deepCopy() {
      return new logout_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
    }

    public String getSession() {
      return this.session;
    }

    public logout_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof logout_args)
        return this.equals((logout_args)that);
      return false;
    }

    public boolean equals(logout_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(logout_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      logout_args typedOther = (logout_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("logout_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class logout_argsStandardSchemeFactory implements SchemeFactory {
      public logout_argsStandardScheme getScheme() {
        return new logout_argsStandardScheme();
      }
    }

    private static class logout_argsStandardScheme extends StandardScheme<logout_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, logout_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, logout_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class logout_argsTupleSchemeFactory implements SchemeFactory {
      public logout_argsTupleScheme getScheme() {
        return new logout_argsTupleScheme();
      }
    }

    private static class logout_argsTupleScheme extends TupleScheme<logout_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, logout_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, logout_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
      }
    }

  }

  public static class logout_result implements org.apache.thrift.TBase<logout_result, logout_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("logout_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new logout_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new logout_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(logout_result.class, metaDataMap);
    }

    public logout_result() {
    }

    public logout_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public logout_result(logout_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public logout_result deepCopy() {
      return new logout_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public logout_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof logout_result)
        return this.equals((logout_result)that);
      return false;
    }

    public boolean equals(logout_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(logout_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      logout_result typedOther = (logout_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("logout_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class logout_resultStandardSchemeFactory implements SchemeFactory {
      public logout_resultStandardScheme getScheme() {
        return new logout_resultStandardScheme();
      }
    }

    private static class logout_resultStandardScheme extends StandardScheme<logout_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, logout_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, logout_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class logout_resultTupleSchemeFactory implements SchemeFactory {
      public logout_resultTupleScheme getScheme() {
        return new logout_resultTupleScheme();
      }
    }

    private static class logout_resultTupleScheme extends TupleScheme<logout_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, logout_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, logout_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class userKeepAlive_args implements org.apache.thrift.TBase<userKeepAlive_args, userKeepAlive_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("userKeepAlive_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new userKeepAlive_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new userKeepAlive_argsTupleSchemeFactory());
    }

    public String session; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(userKeepAlive_args.class, metaDataMap);
    }

    public userKeepAlive_args() {
    }

    public userKeepAlive_args(
      String session)
    {
      this();
      this.session = session;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public userKeepAlive_args(userKeepAlive_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
    }

    public userKeepAlive_args deepCopy() {
      return new userKeepAlive_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
    }

    public String getSession() {
      return this.session;
    }

    public userKeepAlive_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof userKeepAlive_args)
        return this.equals((userKeepAlive_args)that);
      return false;
    }

    public boolean equals(userKeepAlive_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(userKeepAlive_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      userKeepAlive_args typedOther = (userKeepAlive_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("userKeepAlive_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class userKeepAlive_argsStandardSchemeFactory implements SchemeFactory {
      public userKeepAlive_argsStandardScheme getScheme() {
        return new userKeepAlive_argsStandardScheme();
      }
    }

    private static class userKeepAlive_argsStandardScheme extends StandardScheme<userKeepAlive_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class userKeepAlive_argsTupleSchemeFactory implements SchemeFactory {
      public userKeepAlive_argsTupleScheme getScheme() {
        return new userKeepAlive_argsTupleScheme();
      }
    }

    private static class userKeepAlive_argsTupleScheme extends TupleScheme<userKeepAlive_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
      }
    }

  }

  public static class userKeepAlive_result implements org.apache.thrift.TBase<userKeepAlive_result, userKeepAlive_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("userKeepAlive_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new userKeepAlive_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new userKeepAlive_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(userKeepAlive_result.class, metaDataMap);
    }

    public userKeepAlive_result() {
    }

    public userKeepAlive_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public userKeepAlive_result(userKeepAlive_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public userKeepAlive_result deepCopy() {
      return new userKeepAlive_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public userKeepAlive_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof userKeepAlive_result)
        return this.equals((userKeepAlive_result)that);
      return false;
    }

    public boolean equals(userKeepAlive_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(userKeepAlive_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      userKeepAlive_result typedOther = (userKeepAlive_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("userKeepAlive_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class userKeepAlive_resultStandardSchemeFactory implements SchemeFactory {
      public userKeepAlive_resultStandardScheme getScheme() {
        return new userKeepAlive_resultStandardScheme();
      }
    }

    private static class userKeepAlive_resultStandardScheme extends StandardScheme<userKeepAlive_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class userKeepAlive_resultTupleSchemeFactory implements SchemeFactory {
      public userKeepAlive_resultTupleScheme getScheme() {
        return new userKeepAlive_resultTupleScheme();
      }
    }

    private static class userKeepAlive_resultTupleScheme extends TupleScheme<userKeepAlive_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class queryCameras_args implements org.apache.thrift.TBase<queryCameras_args, queryCameras_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryCameras_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField ORG_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("orgCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField MATCH_STRING_FIELD_DESC = new org.apache.thrift.protocol.TField("matchString", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField QUERY_PAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("queryPage", org.apache.thrift.protocol.TType.STRUCT, (short)4);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryCameras_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryCameras_argsTupleSchemeFactory());
    }

    public String session; // required
    public String orgCode; // required
    public String matchString; // required
    public QueryPageInfo queryPage; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      ORG_CODE((short)2, "orgCode"),
      MATCH_STRING((short)3, "matchString"),
      QUERY_PAGE((short)4, "queryPage");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // ORG_CODE
            return ORG_CODE;
          case 3: // MATCH_STRING
            return MATCH_STRING;
          case 4: // QUERY_PAGE
            return QUERY_PAGE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.ORG_CODE, new org.apache.thrift.meta_data.FieldMetaData("orgCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.MATCH_STRING, new org.apache.thrift.meta_data.FieldMetaData("matchString", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.QUERY_PAGE, new org.apache.thrift.meta_data.FieldMetaData("queryPage", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, QueryPageInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryCameras_args.class, metaDataMap);
    }

    public queryCameras_args() {
    }

    public queryCameras_args(
      String session,
      String orgCode,
      String matchString,
      QueryPageInfo queryPage)
    {
      this();
      this.session = session;
      this.orgCode = orgCode;
      this.matchString = matchString;
      this.queryPage = queryPage;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryCameras_args(queryCameras_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetOrgCode()) {
        this.orgCode = other.orgCode;
      }
      if (other.isSetMatchString()) {
        this.matchString = other.matchString;
      }
      if (other.isSetQueryPage()) {
        this.queryPage = new QueryPageInfo(other.queryPage);
      }
    }

    public queryCameras_args deepCopy() {
      return new queryCameras_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.orgCode = null;
      this.matchString = null;
      this.queryPage = null;
    }

    public String getSession() {
      return this.session;
    }

    public queryCameras_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getOrgCode() {
      return this.orgCode;
    }

    public queryCameras_args setOrgCode(String orgCode) {
      this.orgCode = orgCode;
      return this;
    }

    public void unsetOrgCode() {
      this.orgCode = null;
    }

    /** Returns true if field orgCode is set (has been assigned a value) and false otherwise */
    public boolean isSetOrgCode() {
      return this.orgCode != null;
    }

    public void setOrgCodeIsSet(boolean value) {
      if (!value) {
        this.orgCode = null;
      }
    }

    public String getMatchString() {
      return this.matchString;
    }

    public queryCameras_args setMatchString(String matchString) {
      this.matchString = matchString;
      return this;
    }

    public void unsetMatchString() {
      this.matchString = null;
    }

    /** Returns true if field matchString is set (has been assigned a value) and false otherwise */
    public boolean isSetMatchString() {
      return this.matchString != null;
    }

    public void setMatchStringIsSet(boolean value) {
      if (!value) {
        this.matchString = null;
      }
    }

    public QueryPageInfo getQueryPage() {
      return this.queryPage;
    }

    public queryCameras_args setQueryPage(QueryPageInfo queryPage) {
      this.queryPage = queryPage;
      return this;
    }

    public void unsetQueryPage() {
      this.queryPage = null;
    }

    /** Returns true if field queryPage is set (has been assigned a value) and false otherwise */
    public boolean isSetQueryPage() {
      return this.queryPage != null;
    }

    public void setQueryPageIsSet(boolean value) {
      if (!value) {
        this.queryPage = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case ORG_CODE:
        if (value == null) {
          unsetOrgCode();
        } else {
          setOrgCode((String)value);
        }
        break;

      case MATCH_STRING:
        if (value == null) {
          unsetMatchString();
        } else {
          setMatchString((String)value);
        }
        break;

      case QUERY_PAGE:
        if (value == null) {
          unsetQueryPage();
        } else {
          setQueryPage((QueryPageInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case ORG_CODE:
        return getOrgCode();

      case MATCH_STRING:
        return getMatchString();

      case QUERY_PAGE:
        return getQueryPage();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case ORG_CODE:
        return isSetOrgCode();
      case MATCH_STRING:
        return isSetMatchString();
      case QUERY_PAGE:
        return isSetQueryPage();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryCameras_args)
        return this.equals((queryCameras_args)that);
      return false;
    }

    public boolean equals(queryCameras_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_orgCode = true && this.isSetOrgCode();
      boolean that_present_orgCode = true && that.isSetOrgCode();
      if (this_present_orgCode || that_present_orgCode) {
        if (!(this_present_orgCode && that_present_orgCode))
          return false;
        if (!this.orgCode.equals(that.orgCode))
          return false;
      }

      boolean this_present_matchString = true && this.isSetMatchString();
      boolean that_present_matchString = true && that.isSetMatchString();
      if (this_present_matchString || that_present_matchString) {
        if (!(this_present_matchString && that_present_matchString))
          return false;
        if (!this.matchString.equals(that.matchString))
          return false;
      }

      boolean this_present_queryPage = true && this.isSetQueryPage();
      boolean that_present_queryPage = true && that.isSetQueryPage();
      if (this_present_queryPage || that_present_queryPage) {
        if (!(this_present_queryPage && that_present_queryPage))
          return false;
        if (!this.queryPage.equals(that.queryPage))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryCameras_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryCameras_args typedOther = (queryCameras_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetOrgCode()).compareTo(typedOther.isSetOrgCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetOrgCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orgCode, typedOther.orgCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetMatchString()).compareTo(typedOther.isSetMatchString());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetMatchString()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.matchString, typedOther.matchString);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetQueryPage()).compareTo(typedOther.isSetQueryPage());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetQueryPage()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.queryPage, typedOther.queryPage);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("queryCameras_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("orgCode:");
      if (this.orgCode == null) {
        sb.append("null");
      } else {
        sb.append(this.orgCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("matchString:");
      if (this.matchString == null) {
        sb.append("null");
      } else {
        sb.append(this.matchString);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("queryPage:");
      if (this.queryPage == null) {
        sb.append("null");
      } else {
        sb.append(this.queryPage);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (queryPage != null) {
        queryPage.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class queryCameras_argsStandardSchemeFactory implements SchemeFactory {
      public queryCameras_argsStandardScheme getScheme() {
        return new queryCameras_argsStandardScheme();
      }
    }

    private static class queryCameras_argsStandardScheme extends StandardScheme<queryCameras_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryCameras_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // ORG_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.orgCode = iprot.readString();
                struct.setOrgCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // MATCH_STRING
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.matchString = iprot.readString();
                struct.setMatchStringIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // QUERY_PAGE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.queryPage = new QueryPageInfo();
                struct.queryPage.read(iprot);
                struct.setQueryPageIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryCameras_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.orgCode != null) {
          oprot.writeFieldBegin(ORG_CODE_FIELD_DESC);
          oprot.writeString(struct.orgCode);
          oprot.writeFieldEnd();
        }
        if (struct.matchString != null) {
          oprot.writeFieldBegin(MATCH_STRING_FIELD_DESC);
          oprot.writeString(struct.matchString);
          oprot.writeFieldEnd();
        }
        if (struct.queryPage != null) {
          oprot.writeFieldBegin(QUERY_PAGE_FIELD_DESC);
          struct.queryPage.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryCameras_argsTupleSchemeFactory implements SchemeFactory {
      public queryCameras_argsTupleScheme getScheme() {
        return new queryCameras_argsTupleScheme();
      }
    }

    private static class queryCameras_argsTupleScheme extends TupleScheme<queryCameras_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryCameras_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetOrgCode()) {
          optionals.set(1);
        }
        if (struct.isSetMatchString()) {
          optionals.set(2);
        }
        if (struct.isSetQueryPage()) {
          optionals.set(3);
        }
        oprot.writeBitSet(optionals, 4);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetOrgCode()) {
          oprot.writeString(struct.orgCode);
        }
        if (struct.isSetMatchString()) {
          oprot.writeString(struct.matchString);
        }
        if (struct.isSetQueryPage()) {
          struct.queryPage.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryCameras_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(4);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.orgCode = iprot.readString();
          struct.setOrgCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.matchString = iprot.readString();
          struct.setMatchStringIsSet(true);
        }
        if (incoming.get(3)) {
          struct.queryPage = new QueryPageInfo();
          struct.queryPage.read(iprot);
          struct.setQueryPageIsSet(true);
        }
      }
    }

  }

  public static class queryCameras_result implements org.apache.thrift.TBase<queryCameras_result, queryCameras_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryCameras_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryCameras_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryCameras_resultTupleSchemeFactory());
    }

    public List<CameraInfo> success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                  new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, CameraInfo.class))));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryCameras_result.class, metaDataMap);
    }

    public queryCameras_result() {
    }

    public queryCameras_result(
      List<CameraInfo> success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryCameras_result(queryCameras_result other) {
      if (other.isSetSuccess()) {
        List<CameraInfo> __this__success = new ArrayList<CameraInfo>();
        for (CameraInfo other_element : other.success) {
          __this__success.add(new CameraInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public queryCameras_result deepCopy() {
      return new queryCameras_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<CameraInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(CameraInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<CameraInfo>();
      }
      this.success.add(elem);
    }

    public List<CameraInfo> getSuccess() {
      return this.success;
    }

    public queryCameras_result setSuccess(List<CameraInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public queryCameras_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<CameraInfo>)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryCameras_result)
        return this.equals((queryCameras_result)that);
      return false;
    }

    public boolean equals(queryCameras_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryCameras_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryCameras_result typedOther = (queryCameras_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("queryCameras_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class queryCameras_resultStandardSchemeFactory implements SchemeFactory {
      public queryCameras_resultStandardScheme getScheme() {
        return new queryCameras_resultStandardScheme();
      }
    }

    private static class queryCameras_resultStandardScheme extends StandardScheme<queryCameras_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryCameras_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list8 = iprot.readListBegin();
                  struct.success = new ArrayList<CameraInfo>(_list8.size);
                  for (int _i9 = 0; _i9 < _list8.size; ++_i9)
                  {
                    CameraInfo _elem10;
                    _elem10 = new CameraInfo();
                    _elem10.read(iprot);
                    struct.success.add(_elem10);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryCameras_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (CameraInfo _iter11 : struct.success)
            {
              _iter11.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryCameras_resultTupleSchemeFactory implements SchemeFactory {
      public queryCameras_resultTupleScheme getScheme() {
        return new queryCameras_resultTupleScheme();
      }
    }

    private static class queryCameras_resultTupleScheme extends TupleScheme<queryCameras_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryCameras_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (CameraInfo _iter12 : struct.success)
            {
              _iter12.write(oprot);
            }
          }
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryCameras_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list13 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<CameraInfo>(_list13.size);
            for (int _i14 = 0; _i14 < _list13.size; ++_i14)
            {
              CameraInfo _elem15;
              _elem15 = new CameraInfo();
              _elem15.read(iprot);
              struct.success.add(_elem15);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class startLiveWithTranscode_args implements org.apache.thrift.TBase<startLiveWithTranscode_args, startLiveWithTranscode_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("startLiveWithTranscode_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField USE_SECOND_STREAM_FIELD_DESC = new org.apache.thrift.protocol.TField("useSecondStream", org.apache.thrift.protocol.TType.BOOL, (short)3);
    private static final org.apache.thrift.protocol.TField BITRATE_FIELD_DESC = new org.apache.thrift.protocol.TField("bitrate", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final org.apache.thrift.protocol.TField FRAMERATE_FIELD_DESC = new org.apache.thrift.protocol.TField("framerate", org.apache.thrift.protocol.TType.I32, (short)5);
    private static final org.apache.thrift.protocol.TField RESOLUTION_FIELD_DESC = new org.apache.thrift.protocol.TField("resolution", org.apache.thrift.protocol.TType.I32, (short)6);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new startLiveWithTranscode_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new startLiveWithTranscode_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public boolean useSecondStream; // required
    public int bitrate; // required
    public int framerate; // required
    public int resolution; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      USE_SECOND_STREAM((short)3, "useSecondStream"),
      BITRATE((short)4, "bitrate"),
      FRAMERATE((short)5, "framerate"),
      RESOLUTION((short)6, "resolution");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // USE_SECOND_STREAM
            return USE_SECOND_STREAM;
          case 4: // BITRATE
            return BITRATE;
          case 5: // FRAMERATE
            return FRAMERATE;
          case 6: // RESOLUTION
            return RESOLUTION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __USESECONDSTREAM_ISSET_ID = 0;
    private static final int __BITRATE_ISSET_ID = 1;
    private static final int __FRAMERATE_ISSET_ID = 2;
    private static final int __RESOLUTION_ISSET_ID = 3;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.USE_SECOND_STREAM, new org.apache.thrift.meta_data.FieldMetaData("useSecondStream", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
      tmpMap.put(_Fields.BITRATE, new org.apache.thrift.meta_data.FieldMetaData("bitrate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.FRAMERATE, new org.apache.thrift.meta_data.FieldMetaData("framerate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.RESOLUTION, new org.apache.thrift.meta_data.FieldMetaData("resolution", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(startLiveWithTranscode_args.class, metaDataMap);
    }

    public startLiveWithTranscode_args() {
    }

    public startLiveWithTranscode_args(
      String session,
      String cameraCode,
      boolean useSecondStream,
      int bitrate,
      int framerate,
      int resolution)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.useSecondStream = useSecondStream;
      setUseSecondStreamIsSet(true);
      this.bitrate = bitrate;
      setBitrateIsSet(true);
      this.framerate = framerate;
      setFramerateIsSet(true);
      this.resolution = resolution;
      setResolutionIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public startLiveWithTranscode_args(startLiveWithTranscode_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.useSecondStream = other.useSecondStream;
      this.bitrate = other.bitrate;
      this.framerate = other.framerate;
      this.resolution = other.resolution;
    }

    public startLiveWithTranscode_args deepCopy() {
      return new startLiveWithTranscode_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setUseSecondStreamIsSet(false);
      this.useSecondStream = false;
      setBitrateIsSet(false);
      this.bitrate = 0;
      setFramerateIsSet(false);
      this.framerate = 0;
      setResolutionIsSet(false);
      this.resolution = 0;
    }

    public String getSession() {
      return this.session;
    }

    public startLiveWithTranscode_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public startLiveWithTranscode_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public boolean isUseSecondStream() {
      return this.useSecondStream;
    }

    public startLiveWithTranscode_args setUseSecondStream(boolean useSecondStream) {
      this.useSecondStream = useSecondStream;
      setUseSecondStreamIsSet(true);
      return this;
    }

    public void unsetUseSecondStream() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USESECONDSTREAM_ISSET_ID);
    }

    /** Returns true if field useSecondStream is set (has been assigned a value) and false otherwise */
    public boolean isSetUseSecondStream() {
      return EncodingUtils.testBit(__isset_bitfield, __USESECONDSTREAM_ISSET_ID);
    }

    public void setUseSecondStreamIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USESECONDSTREAM_ISSET_ID, value);
    }

    public int getBitrate() {
      return this.bitrate;
    }

    public startLiveWithTranscode_args setBitrate(int bitrate) {
      this.bitrate = bitrate;
      setBitrateIsSet(true);
      return this;
    }

    public void unsetBitrate() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BITRATE_ISSET_ID);
    }

    /** Returns true if field bitrate is set (has been assigned a value) and false otherwise */
    public boolean isSetBitrate() {
      return EncodingUtils.testBit(__isset_bitfield, __BITRATE_ISSET_ID);
    }

    public void setBitrateIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BITRATE_ISSET_ID, value);
    }

    public int getFramerate() {
      return this.framerate;
    }

    public startLiveWithTranscode_args setFramerate(int framerate) {
      this.framerate = framerate;
      setFramerateIsSet(true);
      return this;
    }

    public void unsetFramerate() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FRAMERATE_ISSET_ID);
    }

    /** Returns true if field framerate is set (has been assigned a value) and false otherwise */
    public boolean isSetFramerate() {
      return EncodingUtils.testBit(__isset_bitfield, __FRAMERATE_ISSET_ID);
    }

    public void setFramerateIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FRAMERATE_ISSET_ID, value);
    }

    public int getResolution() {
      return this.resolution;
    }

    public startLiveWithTranscode_args setResolution(int resolution) {
      this.resolution = resolution;
      setResolutionIsSet(true);
      return this;
    }

    public void unsetResolution() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RESOLUTION_ISSET_ID);
    }

    /** Returns true if field resolution is set (has been assigned a value) and false otherwise */
    public boolean isSetResolution() {
      return EncodingUtils.testBit(__isset_bitfield, __RESOLUTION_ISSET_ID);
    }

    public void setResolutionIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RESOLUTION_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case USE_SECOND_STREAM:
        if (value == null) {
          unsetUseSecondStream();
        } else {
          setUseSecondStream((Boolean)value);
        }
        break;

      case BITRATE:
        if (value == null) {
          unsetBitrate();
        } else {
          setBitrate((Integer)value);
        }
        break;

      case FRAMERATE:
        if (value == null) {
          unsetFramerate();
        } else {
          setFramerate((Integer)value);
        }
        break;

      case RESOLUTION:
        if (value == null) {
          unsetResolution();
        } else {
          setResolution((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case USE_SECOND_STREAM:
        return Boolean.valueOf(isUseSecondStream());

      case BITRATE:
        return Integer.valueOf(getBitrate());

      case FRAMERATE:
        return Integer.valueOf(getFramerate());

      case RESOLUTION:
        return Integer.valueOf(getResolution());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case USE_SECOND_STREAM:
        return isSetUseSecondStream();
      case BITRATE:
        return isSetBitrate();
      case FRAMERATE:
        return isSetFramerate();
      case RESOLUTION:
        return isSetResolution();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof startLiveWithTranscode_args)
        return this.equals((startLiveWithTranscode_args)that);
      return false;
    }

    public boolean equals(startLiveWithTranscode_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_useSecondStream = true;
      boolean that_present_useSecondStream = true;
      if (this_present_useSecondStream || that_present_useSecondStream) {
        if (!(this_present_useSecondStream && that_present_useSecondStream))
          return false;
        if (this.useSecondStream != that.useSecondStream)
          return false;
      }

      boolean this_present_bitrate = true;
      boolean that_present_bitrate = true;
      if (this_present_bitrate || that_present_bitrate) {
        if (!(this_present_bitrate && that_present_bitrate))
          return false;
        if (this.bitrate != that.bitrate)
          return false;
      }

      boolean this_present_framerate = true;
      boolean that_present_framerate = true;
      if (this_present_framerate || that_present_framerate) {
        if (!(this_present_framerate && that_present_framerate))
          return false;
        if (this.framerate != that.framerate)
          return false;
      }

      boolean this_present_resolution = true;
      boolean that_present_resolution = true;
      if (this_present_resolution || that_present_resolution) {
        if (!(this_present_resolution && that_present_resolution))
          return false;
        if (this.resolution != that.resolution)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(startLiveWithTranscode_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      startLiveWithTranscode_args typedOther = (startLiveWithTranscode_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetUseSecondStream()).compareTo(typedOther.isSetUseSecondStream());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetUseSecondStream()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.useSecondStream, typedOther.useSecondStream);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBitrate()).compareTo(typedOther.isSetBitrate());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBitrate()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bitrate, typedOther.bitrate);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetFramerate()).compareTo(typedOther.isSetFramerate());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetFramerate()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.framerate, typedOther.framerate);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetResolution()).compareTo(typedOther.isSetResolution());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetResolution()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resolution, typedOther.resolution);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("startLiveWithTranscode_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("useSecondStream:");
      sb.append(this.useSecondStream);
      first = false;
      if (!first) sb.append(", ");
      sb.append("bitrate:");
      sb.append(this.bitrate);
      first = false;
      if (!first) sb.append(", ");
      sb.append("framerate:");
      sb.append(this.framerate);
      first = false;
      if (!first) sb.append(", ");
      sb.append("resolution:");
      sb.append(this.resolution);
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class startLiveWithTranscode_argsStandardSchemeFactory implements SchemeFactory {
      public startLiveWithTranscode_argsStandardScheme getScheme() {
        return new startLiveWithTranscode_argsStandardScheme();
      }
    }

    private static class startLiveWithTranscode_argsStandardScheme extends StandardScheme<startLiveWithTranscode_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, startLiveWithTranscode_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // USE_SECOND_STREAM
              if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                struct.useSecondStream = iprot.readBool();
                struct.setUseSecondStreamIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // BITRATE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.bitrate = iprot.readI32();
                struct.setBitrateIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // FRAMERATE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.framerate = iprot.readI32();
                struct.setFramerateIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 6: // RESOLUTION
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.resolution = iprot.readI32();
                struct.setResolutionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, startLiveWithTranscode_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(USE_SECOND_STREAM_FIELD_DESC);
        oprot.writeBool(struct.useSecondStream);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BITRATE_FIELD_DESC);
        oprot.writeI32(struct.bitrate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FRAMERATE_FIELD_DESC);
        oprot.writeI32(struct.framerate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RESOLUTION_FIELD_DESC);
        oprot.writeI32(struct.resolution);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class startLiveWithTranscode_argsTupleSchemeFactory implements SchemeFactory {
      public startLiveWithTranscode_argsTupleScheme getScheme() {
        return new startLiveWithTranscode_argsTupleScheme();
      }
    }

    private static class startLiveWithTranscode_argsTupleScheme extends TupleScheme<startLiveWithTranscode_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, startLiveWithTranscode_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetUseSecondStream()) {
          optionals.set(2);
        }
        if (struct.isSetBitrate()) {
          optionals.set(3);
        }
        if (struct.isSetFramerate()) {
          optionals.set(4);
        }
        if (struct.isSetResolution()) {
          optionals.set(5);
        }
        oprot.writeBitSet(optionals, 6);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetUseSecondStream()) {
          oprot.writeBool(struct.useSecondStream);
        }
        if (struct.isSetBitrate()) {
          oprot.writeI32(struct.bitrate);
        }
        if (struct.isSetFramerate()) {
          oprot.writeI32(struct.framerate);
        }
        if (struct.isSetResolution()) {
          oprot.writeI32(struct.resolution);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, startLiveWithTranscode_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(6);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.useSecondStream = iprot.readBool();
          struct.setUseSecondStreamIsSet(true);
        }
        if (incoming.get(3)) {
          struct.bitrate = iprot.readI32();
          struct.setBitrateIsSet(true);
        }
        if (incoming.get(4)) {
          struct.framerate = iprot.readI32();
          struct.setFramerateIsSet(true);
        }
        if (incoming.get(5)) {
          struct.resolution = iprot.readI32();
          struct.setResolutionIsSet(true);
        }
      }
    }

  }

  public static class startLiveWithTranscode_result implements org.apache.thrift.TBase<startLiveWithTranscode_result, startLiveWithTranscode_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("startLiveWithTranscode_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRING, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new startLiveWithTranscode_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new startLiveWithTranscode_resultTupleSchemeFactory());
    }

    public String success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(startLiveWithTranscode_result.class, metaDataMap);
    }

    public startLiveWithTranscode_result() {
    }

    public startLiveWithTranscode_result(
      String success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public startLiveWithTranscode_result(startLiveWithTranscode_result other) {
      if (other.isSetSuccess()) {
        this.success = other.success;
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public startLiveWithTranscode_result deepCopy() {
      return new startLiveWithTranscode_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public String getSuccess() {
      return this.success;
    }

    public startLiveWithTranscode_result setSuccess(String success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public startLiveWithTranscode_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((String)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof startLiveWithTranscode_result)
        return this.equals((startLiveWithTranscode_result)that);
      return false;
    }

    public boolean equals(startLiveWithTranscode_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(startLiveWithTranscode_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      startLiveWithTranscode_result typedOther = (startLiveWithTranscode_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("startLiveWithTranscode_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class startLiveWithTranscode_resultStandardSchemeFactory implements SchemeFactory {
      public startLiveWithTranscode_resultStandardScheme getScheme() {
        return new startLiveWithTranscode_resultStandardScheme();
      }
    }

    private static class startLiveWithTranscode_resultStandardScheme extends StandardScheme<startLiveWithTranscode_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, startLiveWithTranscode_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.success = iprot.readString();
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, startLiveWithTranscode_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          oprot.writeString(struct.success);
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class startLiveWithTranscode_resultTupleSchemeFactory implements SchemeFactory {
      public startLiveWithTranscode_resultTupleScheme getScheme() {
        return new startLiveWithTranscode_resultTupleScheme();
      }
    }

    private static class startLiveWithTranscode_resultTupleScheme extends TupleScheme<startLiveWithTranscode_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, startLiveWithTranscode_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          oprot.writeString(struct.success);
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, startLiveWithTranscode_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.success = iprot.readString();
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class stopLive_args implements org.apache.thrift.TBase<stopLive_args, stopLive_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopLive_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField PLAY_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("playSession", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopLive_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopLive_argsTupleSchemeFactory());
    }

    public String session; // required
    public String playSession; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      PLAY_SESSION((short)2, "playSession");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // PLAY_SESSION
            return PLAY_SESSION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_SESSION, new org.apache.thrift.meta_data.FieldMetaData("playSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopLive_args.class, metaDataMap);
    }

    public stopLive_args() {
    }

    public stopLive_args(
      String session,
      String playSession)
    {
      this();
      this.session = session;
      this.playSession = playSession;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopLive_args(stopLive_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetPlaySession()) {
        this.playSession = other.playSession;
      }
    }

    public stopLive_args deepCopy() {
      return new stopLive_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.playSession = null;
    }

    public String getSession() {
      return this.session;
    }

    public stopLive_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getPlaySession() {
      return this.playSession;
    }

    public stopLive_args setPlaySession(String playSession) {
      this.playSession = playSession;
      return this;
    }

    public void unsetPlaySession() {
      this.playSession = null;
    }

    /** Returns true if field playSession is set (has been assigned a value) and false otherwise */
    public boolean isSetPlaySession() {
      return this.playSession != null;
    }

    public void setPlaySessionIsSet(boolean value) {
      if (!value) {
        this.playSession = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case PLAY_SESSION:
        if (value == null) {
          unsetPlaySession();
        } else {
          setPlaySession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case PLAY_SESSION:
        return getPlaySession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case PLAY_SESSION:
        return isSetPlaySession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopLive_args)
        return this.equals((stopLive_args)that);
      return false;
    }

    public boolean equals(stopLive_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_playSession = true && this.isSetPlaySession();
      boolean that_present_playSession = true && that.isSetPlaySession();
      if (this_present_playSession || that_present_playSession) {
        if (!(this_present_playSession && that_present_playSession))
          return false;
        if (!this.playSession.equals(that.playSession))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopLive_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopLive_args typedOther = (stopLive_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlaySession()).compareTo(typedOther.isSetPlaySession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlaySession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playSession, typedOther.playSession);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("stopLive_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playSession:");
      if (this.playSession == null) {
        sb.append("null");
      } else {
        sb.append(this.playSession);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class stopLive_argsStandardSchemeFactory implements SchemeFactory {
      public stopLive_argsStandardScheme getScheme() {
        return new stopLive_argsStandardScheme();
      }
    }

    private static class stopLive_argsStandardScheme extends StandardScheme<stopLive_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopLive_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // PLAY_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playSession = iprot.readString();
                struct.setPlaySessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopLive_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.playSession != null) {
          oprot.writeFieldBegin(PLAY_SESSION_FIELD_DESC);
          oprot.writeString(struct.playSession);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopLive_argsTupleSchemeFactory implements SchemeFactory {
      public stopLive_argsTupleScheme getScheme() {
        return new stopLive_argsTupleScheme();
      }
    }

    private static class stopLive_argsTupleScheme extends TupleScheme<stopLive_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopLive_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetPlaySession()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetPlaySession()) {
          oprot.writeString(struct.playSession);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopLive_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.playSession = iprot.readString();
          struct.setPlaySessionIsSet(true);
        }
      }
    }

  }

  public static class stopLive_result implements org.apache.thrift.TBase<stopLive_result, stopLive_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopLive_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopLive_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopLive_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopLive_result.class, metaDataMap);
    }

    public stopLive_result() {
    }

    public stopLive_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopLive_result(stopLive_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public stopLive_result deepCopy() {
      return new stopLive_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public stopLive_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopLive_result)
        return this.equals((stopLive_result)that);
      return false;
    }

    public boolean equals(stopLive_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopLive_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopLive_result typedOther = (stopLive_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("stopLive_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class stopLive_resultStandardSchemeFactory implements SchemeFactory {
      public stopLive_resultStandardScheme getScheme() {
        return new stopLive_resultStandardScheme();
      }
    }

    private static class stopLive_resultStandardScheme extends StandardScheme<stopLive_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopLive_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopLive_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopLive_resultTupleSchemeFactory implements SchemeFactory {
      public stopLive_resultTupleScheme getScheme() {
        return new stopLive_resultTupleScheme();
      }
    }

    private static class stopLive_resultTupleScheme extends TupleScheme<stopLive_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopLive_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopLive_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class queryReplay_args implements org.apache.thrift.TBase<queryReplay_args, queryReplay_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryReplay_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginTime", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endTime", org.apache.thrift.protocol.TType.STRING, (short)4);
    private static final org.apache.thrift.protocol.TField QUERY_PAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("queryPage", org.apache.thrift.protocol.TType.STRUCT, (short)5);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryReplay_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryReplay_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public String beginTime; // required
    public String endTime; // required
    public QueryPageInfo queryPage; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      BEGIN_TIME((short)3, "beginTime"),
      END_TIME((short)4, "endTime"),
      QUERY_PAGE((short)5, "queryPage");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // BEGIN_TIME
            return BEGIN_TIME;
          case 4: // END_TIME
            return END_TIME;
          case 5: // QUERY_PAGE
            return QUERY_PAGE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("beginTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.END_TIME, new org.apache.thrift.meta_data.FieldMetaData("endTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.QUERY_PAGE, new org.apache.thrift.meta_data.FieldMetaData("queryPage", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, QueryPageInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryReplay_args.class, metaDataMap);
    }

    public queryReplay_args() {
    }

    public queryReplay_args(
      String session,
      String cameraCode,
      String beginTime,
      String endTime,
      QueryPageInfo queryPage)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.queryPage = queryPage;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryReplay_args(queryReplay_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      if (other.isSetBeginTime()) {
        this.beginTime = other.beginTime;
      }
      if (other.isSetEndTime()) {
        this.endTime = other.endTime;
      }
      if (other.isSetQueryPage()) {
        this.queryPage = new QueryPageInfo(other.queryPage);
      }
    }

    public queryReplay_args deepCopy() {
      return new queryReplay_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      this.beginTime = null;
      this.endTime = null;
      this.queryPage = null;
    }

    public String getSession() {
      return this.session;
    }

    public queryReplay_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public queryReplay_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public String getBeginTime() {
      return this.beginTime;
    }

    public queryReplay_args setBeginTime(String beginTime) {
      this.beginTime = beginTime;
      return this;
    }

    public void unsetBeginTime() {
      this.beginTime = null;
    }

    /** Returns true if field beginTime is set (has been assigned a value) and false otherwise */
    public boolean isSetBeginTime() {
      return this.beginTime != null;
    }

    public void setBeginTimeIsSet(boolean value) {
      if (!value) {
        this.beginTime = null;
      }
    }

    public String getEndTime() {
      return this.endTime;
    }

    public queryReplay_args setEndTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public void unsetEndTime() {
      this.endTime = null;
    }

    /** Returns true if field endTime is set (has been assigned a value) and false otherwise */
    public boolean isSetEndTime() {
      return this.endTime != null;
    }

    public void setEndTimeIsSet(boolean value) {
      if (!value) {
        this.endTime = null;
      }
    }

    public QueryPageInfo getQueryPage() {
      return this.queryPage;
    }

    public queryReplay_args setQueryPage(QueryPageInfo queryPage) {
      this.queryPage = queryPage;
      return this;
    }

    public void unsetQueryPage() {
      this.queryPage = null;
    }

    /** Returns true if field queryPage is set (has been assigned a value) and false otherwise */
    public boolean isSetQueryPage() {
      return this.queryPage != null;
    }

    public void setQueryPageIsSet(boolean value) {
      if (!value) {
        this.queryPage = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case BEGIN_TIME:
        if (value == null) {
          unsetBeginTime();
        } else {
          setBeginTime((String)value);
        }
        break;

      case END_TIME:
        if (value == null) {
          unsetEndTime();
        } else {
          setEndTime((String)value);
        }
        break;

      case QUERY_PAGE:
        if (value == null) {
          unsetQueryPage();
        } else {
          setQueryPage((QueryPageInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case BEGIN_TIME:
        return getBeginTime();

      case END_TIME:
        return getEndTime();

      case QUERY_PAGE:
        return getQueryPage();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case BEGIN_TIME:
        return isSetBeginTime();
      case END_TIME:
        return isSetEndTime();
      case QUERY_PAGE:
        return isSetQueryPage();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryReplay_args)
        return this.equals((queryReplay_args)that);
      return false;
    }

    public boolean equals(queryReplay_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_beginTime = true && this.isSetBeginTime();
      boolean that_present_beginTime = true && that.isSetBeginTime();
      if (this_present_beginTime || that_present_beginTime) {
        if (!(this_present_beginTime && that_present_beginTime))
          return false;
        if (!this.beginTime.equals(that.beginTime))
          return false;
      }

      boolean this_present_endTime = true && this.isSetEndTime();
      boolean that_present_endTime = true && that.isSetEndTime();
      if (this_present_endTime || that_present_endTime) {
        if (!(this_present_endTime && that_present_endTime))
          return false;
        if (!this.endTime.equals(that.endTime))
          return false;
      }

      boolean this_present_queryPage = true && this.isSetQueryPage();
      boolean that_present_queryPage = true && that.isSetQueryPage();
      if (this_present_queryPage || that_present_queryPage) {
        if (!(this_present_queryPage && that_present_queryPage))
          return false;
        if (!this.queryPage.equals(that.queryPage))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryReplay_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryReplay_args typedOther = (queryReplay_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBeginTime()).compareTo(typedOther.isSetBeginTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBeginTime()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginTime, typedOther.beginTime);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(typedOther.isSetEndTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEndTime()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endTime, typedOther.endTime);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetQueryPage()).compareTo(typedOther.isSetQueryPage());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetQueryPage()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.queryPage, typedOther.queryPage);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("queryReplay_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("beginTime:");
      if (this.beginTime == null) {
        sb.append("null");
      } else {
        sb.append(this.beginTime);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("endTime:");
      if (this.endTime == null) {
        sb.append("null");
      } else {
        sb.append(this.endTime);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("queryPage:");
      if (this.queryPage == null) {
        sb.append("null");
      } else {
        sb.append(this.queryPage);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (queryPage != null) {
        queryPage.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class queryReplay_argsStandardSchemeFactory implements SchemeFactory {
      public queryReplay_argsStandardScheme getScheme() {
        return new queryReplay_argsStandardScheme();
      }
    }

    private static class queryReplay_argsStandardScheme extends StandardScheme<queryReplay_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryReplay_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // BEGIN_TIME
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.beginTime = iprot.readString();
                struct.setBeginTimeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // END_TIME
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.endTime = iprot.readString();
                struct.setEndTimeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // QUERY_PAGE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.queryPage = new QueryPageInfo();
                struct.queryPage.read(iprot);
                struct.setQueryPageIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryReplay_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        if (struct.beginTime != null) {
          oprot.writeFieldBegin(BEGIN_TIME_FIELD_DESC);
          oprot.writeString(struct.beginTime);
          oprot.writeFieldEnd();
        }
        if (struct.endTime != null) {
          oprot.writeFieldBegin(END_TIME_FIELD_DESC);
          oprot.writeString(struct.endTime);
          oprot.writeFieldEnd();
        }
        if (struct.queryPage != null) {
          oprot.writeFieldBegin(QUERY_PAGE_FIELD_DESC);
          struct.queryPage.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryReplay_argsTupleSchemeFactory implements SchemeFactory {
      public queryReplay_argsTupleScheme getScheme() {
        return new queryReplay_argsTupleScheme();
      }
    }

    private static class queryReplay_argsTupleScheme extends TupleScheme<queryReplay_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetBeginTime()) {
          optionals.set(2);
        }
        if (struct.isSetEndTime()) {
          optionals.set(3);
        }
        if (struct.isSetQueryPage()) {
          optionals.set(4);
        }
        oprot.writeBitSet(optionals, 5);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetBeginTime()) {
          oprot.writeString(struct.beginTime);
        }
        if (struct.isSetEndTime()) {
          oprot.writeString(struct.endTime);
        }
        if (struct.isSetQueryPage()) {
          struct.queryPage.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(5);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.beginTime = iprot.readString();
          struct.setBeginTimeIsSet(true);
        }
        if (incoming.get(3)) {
          struct.endTime = iprot.readString();
          struct.setEndTimeIsSet(true);
        }
        if (incoming.get(4)) {
          struct.queryPage = new QueryPageInfo();
          struct.queryPage.read(iprot);
          struct.setQueryPageIsSet(true);
        }
      }
    }

  }

  public static class queryReplay_result implements org.apache.thrift.TBase<queryReplay_result, queryReplay_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryReplay_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryReplay_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryReplay_resultTupleSchemeFactory());
    }

    public List<VideoRecordInfo> success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                  new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, VideoRecordInfo.class))));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryReplay_result.class, metaDataMap);
    }

    public queryReplay_result() {
    }

    public queryReplay_result(
      List<VideoRecordInfo> success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryReplay_result(queryReplay_result other) {
      if (other.isSetSuccess()) {
        List<VideoRecordInfo> __this__success = new ArrayList<VideoRecordInfo>();
        for (VideoRecordInfo other_element : other.success) {
          __this__success.add(new VideoRecordInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public queryReplay_result deepCopy() {
      return new queryReplay_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<VideoRecordInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(VideoRecordInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<VideoRecordInfo>();
      }
      this.success.add(elem);
    }

    public List<VideoRecordInfo> getSuccess() {
      return this.success;
    }

    public queryReplay_result setSuccess(List<VideoRecordInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public queryReplay_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<VideoRecordInfo>)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryReplay_result)
        return this.equals((queryReplay_result)that);
      return false;
    }

    public boolean equals(queryReplay_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryReplay_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryReplay_result typedOther = (queryReplay_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("queryReplay_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class queryReplay_resultStandardSchemeFactory implements SchemeFactory {
      public queryReplay_resultStandardScheme getScheme() {
        return new queryReplay_resultStandardScheme();
      }
    }

    private static class queryReplay_resultStandardScheme extends StandardScheme<queryReplay_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryReplay_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list16 = iprot.readListBegin();
                  struct.success = new ArrayList<VideoRecordInfo>(_list16.size);
                  for (int _i17 = 0; _i17 < _list16.size; ++_i17)
                  {
                    VideoRecordInfo _elem18;
                    _elem18 = new VideoRecordInfo();
                    _elem18.read(iprot);
                    struct.success.add(_elem18);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryReplay_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (VideoRecordInfo _iter19 : struct.success)
            {
              _iter19.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryReplay_resultTupleSchemeFactory implements SchemeFactory {
      public queryReplay_resultTupleScheme getScheme() {
        return new queryReplay_resultTupleScheme();
      }
    }

    private static class queryReplay_resultTupleScheme extends TupleScheme<queryReplay_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (VideoRecordInfo _iter20 : struct.success)
            {
              _iter20.write(oprot);
            }
          }
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list21 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<VideoRecordInfo>(_list21.size);
            for (int _i22 = 0; _i22 < _list21.size; ++_i22)
            {
              VideoRecordInfo _elem23;
              _elem23 = new VideoRecordInfo();
              _elem23.read(iprot);
              struct.success.add(_elem23);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class startReplayWithTranscode_args implements org.apache.thrift.TBase<startReplayWithTranscode_args, startReplayWithTranscode_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("startReplayWithTranscode_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField RECORD_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("recordInfo", org.apache.thrift.protocol.TType.STRUCT, (short)3);
    private static final org.apache.thrift.protocol.TField BITRATE_FIELD_DESC = new org.apache.thrift.protocol.TField("bitrate", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final org.apache.thrift.protocol.TField FRAMERATE_FIELD_DESC = new org.apache.thrift.protocol.TField("framerate", org.apache.thrift.protocol.TType.I32, (short)5);
    private static final org.apache.thrift.protocol.TField RESOLUTION_FIELD_DESC = new org.apache.thrift.protocol.TField("resolution", org.apache.thrift.protocol.TType.I32, (short)6);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new startReplayWithTranscode_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new startReplayWithTranscode_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public VideoRecordInfo recordInfo; // required
    public int bitrate; // required
    public int framerate; // required
    public int resolution; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      RECORD_INFO((short)3, "recordInfo"),
      BITRATE((short)4, "bitrate"),
      FRAMERATE((short)5, "framerate"),
      RESOLUTION((short)6, "resolution");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // RECORD_INFO
            return RECORD_INFO;
          case 4: // BITRATE
            return BITRATE;
          case 5: // FRAMERATE
            return FRAMERATE;
          case 6: // RESOLUTION
            return RESOLUTION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __BITRATE_ISSET_ID = 0;
    private static final int __FRAMERATE_ISSET_ID = 1;
    private static final int __RESOLUTION_ISSET_ID = 2;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.RECORD_INFO, new org.apache.thrift.meta_data.FieldMetaData("recordInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, VideoRecordInfo.class)));
      tmpMap.put(_Fields.BITRATE, new org.apache.thrift.meta_data.FieldMetaData("bitrate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.FRAMERATE, new org.apache.thrift.meta_data.FieldMetaData("framerate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.RESOLUTION, new org.apache.thrift.meta_data.FieldMetaData("resolution", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(startReplayWithTranscode_args.class, metaDataMap);
    }

    public startReplayWithTranscode_args() {
    }

    public startReplayWithTranscode_args(
      String session,
      String cameraCode,
      VideoRecordInfo recordInfo,
      int bitrate,
      int framerate,
      int resolution)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.recordInfo = recordInfo;
      this.bitrate = bitrate;
      setBitrateIsSet(true);
      this.framerate = framerate;
      setFramerateIsSet(true);
      this.resolution = resolution;
      setResolutionIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public startReplayWithTranscode_args(startReplayWithTranscode_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      if (other.isSetRecordInfo()) {
        this.recordInfo = new VideoRecordInfo(other.recordInfo);
      }
      this.bitrate = other.bitrate;
      this.framerate = other.framerate;
      this.resolution = other.resolution;
    }

    public startReplayWithTranscode_args deepCopy() {
      return new startReplayWithTranscode_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      this.recordInfo = null;
      setBitrateIsSet(false);
      this.bitrate = 0;
      setFramerateIsSet(false);
      this.framerate = 0;
      setResolutionIsSet(false);
      this.resolution = 0;
    }

    public String getSession() {
      return this.session;
    }

    public startReplayWithTranscode_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public startReplayWithTranscode_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public VideoRecordInfo getRecordInfo() {
      return this.recordInfo;
    }

    public startReplayWithTranscode_args setRecordInfo(VideoRecordInfo recordInfo) {
      this.recordInfo = recordInfo;
      return this;
    }

    public void unsetRecordInfo() {
      this.recordInfo = null;
    }

    /** Returns true if field recordInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetRecordInfo() {
      return this.recordInfo != null;
    }

    public void setRecordInfoIsSet(boolean value) {
      if (!value) {
        this.recordInfo = null;
      }
    }

    public int getBitrate() {
      return this.bitrate;
    }

    public startReplayWithTranscode_args setBitrate(int bitrate) {
      this.bitrate = bitrate;
      setBitrateIsSet(true);
      return this;
    }

    public void unsetBitrate() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BITRATE_ISSET_ID);
    }

    /** Returns true if field bitrate is set (has been assigned a value) and false otherwise */
    public boolean isSetBitrate() {
      return EncodingUtils.testBit(__isset_bitfield, __BITRATE_ISSET_ID);
    }

    public void setBitrateIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BITRATE_ISSET_ID, value);
    }

    public int getFramerate() {
      return this.framerate;
    }

    public startReplayWithTranscode_args setFramerate(int framerate) {
      this.framerate = framerate;
      setFramerateIsSet(true);
      return this;
    }

    public void unsetFramerate() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FRAMERATE_ISSET_ID);
    }

    /** Returns true if field framerate is set (has been assigned a value) and false otherwise */
    public boolean isSetFramerate() {
      return EncodingUtils.testBit(__isset_bitfield, __FRAMERATE_ISSET_ID);
    }

    public void setFramerateIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FRAMERATE_ISSET_ID, value);
    }

    public int getResolution() {
      return this.resolution;
    }

    public startReplayWithTranscode_args setResolution(int resolution) {
      this.resolution = resolution;
      setResolutionIsSet(true);
      return this;
    }

    public void unsetResolution() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RESOLUTION_ISSET_ID);
    }

    /** Returns true if field resolution is set (has been assigned a value) and false otherwise */
    public boolean isSetResolution() {
      return EncodingUtils.testBit(__isset_bitfield, __RESOLUTION_ISSET_ID);
    }

    public void setResolutionIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RESOLUTION_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case RECORD_INFO:
        if (value == null) {
          unsetRecordInfo();
        } else {
          setRecordInfo((VideoRecordInfo)value);
        }
        break;

      case BITRATE:
        if (value == null) {
          unsetBitrate();
        } else {
          setBitrate((Integer)value);
        }
        break;

      case FRAMERATE:
        if (value == null) {
          unsetFramerate();
        } else {
          setFramerate((Integer)value);
        }
        break;

      case RESOLUTION:
        if (value == null) {
          unsetResolution();
        } else {
          setResolution((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case RECORD_INFO:
        return getRecordInfo();

      case BITRATE:
        return Integer.valueOf(getBitrate());

      case FRAMERATE:
        return Integer.valueOf(getFramerate());

      case RESOLUTION:
        return Integer.valueOf(getResolution());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case RECORD_INFO:
        return isSetRecordInfo();
      case BITRATE:
        return isSetBitrate();
      case FRAMERATE:
        return isSetFramerate();
      case RESOLUTION:
        return isSetResolution();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof startReplayWithTranscode_args)
        return this.equals((startReplayWithTranscode_args)that);
      return false;
    }

    public boolean equals(startReplayWithTranscode_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_recordInfo = true && this.isSetRecordInfo();
      boolean that_present_recordInfo = true && that.isSetRecordInfo();
      if (this_present_recordInfo || that_present_recordInfo) {
        if (!(this_present_recordInfo && that_present_recordInfo))
          return false;
        if (!this.recordInfo.equals(that.recordInfo))
          return false;
      }

      boolean this_present_bitrate = true;
      boolean that_present_bitrate = true;
      if (this_present_bitrate || that_present_bitrate) {
        if (!(this_present_bitrate && that_present_bitrate))
          return false;
        if (this.bitrate != that.bitrate)
          return false;
      }

      boolean this_present_framerate = true;
      boolean that_present_framerate = true;
      if (this_present_framerate || that_present_framerate) {
        if (!(this_present_framerate && that_present_framerate))
          return false;
        if (this.framerate != that.framerate)
          return false;
      }

      boolean this_present_resolution = true;
      boolean that_present_resolution = true;
      if (this_present_resolution || that_present_resolution) {
        if (!(this_present_resolution && that_present_resolution))
          return false;
        if (this.resolution != that.resolution)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(startReplayWithTranscode_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      startReplayWithTranscode_args typedOther = (startReplayWithTranscode_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetRecordInfo()).compareTo(typedOther.isSetRecordInfo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetRecordInfo()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recordInfo, typedOther.recordInfo);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBitrate()).compareTo(typedOther.isSetBitrate());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBitrate()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bitrate, typedOther.bitrate);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetFramerate()).compareTo(typedOther.isSetFramerate());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetFramerate()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.framerate, typedOther.framerate);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetResolution()).compareTo(typedOther.isSetResolution());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetResolution()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resolution, typedOther.resolution);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("startReplayWithTranscode_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("recordInfo:");
      if (this.recordInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.recordInfo);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("bitrate:");
      sb.append(this.bitrate);
      first = false;
      if (!first) sb.append(", ");
      sb.append("framerate:");
      sb.append(this.framerate);
      first = false;
      if (!first) sb.append(", ");
      sb.append("resolution:");
      sb.append(this.resolution);
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (recordInfo != null) {
        recordInfo.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class startReplayWithTranscode_argsStandardSchemeFactory implements SchemeFactory {
      public startReplayWithTranscode_argsStandardScheme getScheme() {
        return new startReplayWithTranscode_argsStandardScheme();
      }
    }

    private static class startReplayWithTranscode_argsStandardScheme extends StandardScheme<startReplayWithTranscode_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, startReplayWithTranscode_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // RECORD_INFO
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.recordInfo = new VideoRecordInfo();
                struct.recordInfo.read(iprot);
                struct.setRecordInfoIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // BITRATE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.bitrate = iprot.readI32();
                struct.setBitrateIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // FRAMERATE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.framerate = iprot.readI32();
                struct.setFramerateIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 6: // RESOLUTION
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.resolution = iprot.readI32();
                struct.setResolutionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, startReplayWithTranscode_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        if (struct.recordInfo != null) {
          oprot.writeFieldBegin(RECORD_INFO_FIELD_DESC);
          struct.recordInfo.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(BITRATE_FIELD_DESC);
        oprot.writeI32(struct.bitrate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FRAMERATE_FIELD_DESC);
        oprot.writeI32(struct.framerate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RESOLUTION_FIELD_DESC);
        oprot.writeI32(struct.resolution);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class startReplayWithTranscode_argsTupleSchemeFactory implements SchemeFactory {
      public startReplayWithTranscode_argsTupleScheme getScheme() {
        return new startReplayWithTranscode_argsTupleScheme();
      }
    }

    private static class startReplayWithTranscode_argsTupleScheme extends TupleScheme<startReplayWithTranscode_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, startReplayWithTranscode_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetRecordInfo()) {
          optionals.set(2);
        }
        if (struct.isSetBitrate()) {
          optionals.set(3);
        }
        if (struct.isSetFramerate()) {
          optionals.set(4);
        }
        if (struct.isSetResolution()) {
          optionals.set(5);
        }
        oprot.writeBitSet(optionals, 6);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetRecordInfo()) {
          struct.recordInfo.write(oprot);
        }
        if (struct.isSetBitrate()) {
          oprot.writeI32(struct.bitrate);
        }
        if (struct.isSetFramerate()) {
          oprot.writeI32(struct.framerate);
        }
        if (struct.isSetResolution()) {
          oprot.writeI32(struct.resolution);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, startReplayWithTranscode_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(6);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.recordInfo = new VideoRecordInfo();
          struct.recordInfo.read(iprot);
          struct.setRecordInfoIsSet(true);
        }
        if (incoming.get(3)) {
          struct.bitrate = iprot.readI32();
          struct.setBitrateIsSet(true);
        }
        if (incoming.get(4)) {
          struct.framerate = iprot.readI32();
          struct.setFramerateIsSet(true);
        }
        if (incoming.get(5)) {
          struct.resolution = iprot.readI32();
          struct.setResolutionIsSet(true);
        }
      }
    }

  }

  public static class startReplayWithTranscode_result implements org.apache.thrift.TBase<startReplayWithTranscode_result, startReplayWithTranscode_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("startReplayWithTranscode_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRING, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new startReplayWithTranscode_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new startReplayWithTranscode_resultTupleSchemeFactory());
    }

    public String success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(startReplayWithTranscode_result.class, metaDataMap);
    }

    public startReplayWithTranscode_result() {
    }

    public startReplayWithTranscode_result(
      String success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public startReplayWithTranscode_result(startReplayWithTranscode_result other) {
      if (other.isSetSuccess()) {
        this.success = other.success;
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public startReplayWithTranscode_result deepCopy() {
      return new startReplayWithTranscode_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public String getSuccess() {
      return this.success;
    }

    public startReplayWithTranscode_result setSuccess(String success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public startReplayWithTranscode_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((String)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof startReplayWithTranscode_result)
        return this.equals((startReplayWithTranscode_result)that);
      return false;
    }

    public boolean equals(startReplayWithTranscode_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(startReplayWithTranscode_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      startReplayWithTranscode_result typedOther = (startReplayWithTranscode_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("startReplayWithTranscode_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class startReplayWithTranscode_resultStandardSchemeFactory implements SchemeFactory {
      public startReplayWithTranscode_resultStandardScheme getScheme() {
        return new startReplayWithTranscode_resultStandardScheme();
      }
    }

    private static class startReplayWithTranscode_resultStandardScheme extends StandardScheme<startReplayWithTranscode_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, startReplayWithTranscode_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.success = iprot.readString();
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, startReplayWithTranscode_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          oprot.writeString(struct.success);
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class startReplayWithTranscode_resultTupleSchemeFactory implements SchemeFactory {
      public startReplayWithTranscode_resultTupleScheme getScheme() {
        return new startReplayWithTranscode_resultTupleScheme();
      }
    }

    private static class startReplayWithTranscode_resultTupleScheme extends TupleScheme<startReplayWithTranscode_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, startReplayWithTranscode_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          oprot.writeString(struct.success);
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, startReplayWithTranscode_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.success = iprot.readString();
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class stopReplay_args implements org.apache.thrift.TBase<stopReplay_args, stopReplay_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopReplay_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField PLAY_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("playSession", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopReplay_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopReplay_argsTupleSchemeFactory());
    }

    public String session; // required
    public String playSession; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      PLAY_SESSION((short)2, "playSession");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // PLAY_SESSION
            return PLAY_SESSION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_SESSION, new org.apache.thrift.meta_data.FieldMetaData("playSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopReplay_args.class, metaDataMap);
    }

    public stopReplay_args() {
    }

    public stopReplay_args(
      String session,
      String playSession)
    {
      this();
      this.session = session;
      this.playSession = playSession;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopReplay_args(stopReplay_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetPlaySession()) {
        this.playSession = other.playSession;
      }
    }

    public stopReplay_args deepCopy() {
      return new stopReplay_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.playSession = null;
    }

    public String getSession() {
      return this.session;
    }

    public stopReplay_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getPlaySession() {
      return this.playSession;
    }

    public stopReplay_args setPlaySession(String playSession) {
      this.playSession = playSession;
      return this;
    }

    public void unsetPlaySession() {
      this.playSession = null;
    }

    /** Returns true if field playSession is set (has been assigned a value) and false otherwise */
    public boolean isSetPlaySession() {
      return this.playSession != null;
    }

    public void setPlaySessionIsSet(boolean value) {
      if (!value) {
        this.playSession = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case PLAY_SESSION:
        if (value == null) {
          unsetPlaySession();
        } else {
          setPlaySession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case PLAY_SESSION:
        return getPlaySession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case PLAY_SESSION:
        return isSetPlaySession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopReplay_args)
        return this.equals((stopReplay_args)that);
      return false;
    }

    public boolean equals(stopReplay_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_playSession = true && this.isSetPlaySession();
      boolean that_present_playSession = true && that.isSetPlaySession();
      if (this_present_playSession || that_present_playSession) {
        if (!(this_present_playSession && that_present_playSession))
          return false;
        if (!this.playSession.equals(that.playSession))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopReplay_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopReplay_args typedOther = (stopReplay_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlaySession()).compareTo(typedOther.isSetPlaySession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlaySession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playSession, typedOther.playSession);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("stopReplay_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playSession:");
      if (this.playSession == null) {
        sb.append("null");
      } else {
        sb.append(this.playSession);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class stopReplay_argsStandardSchemeFactory implements SchemeFactory {
      public stopReplay_argsStandardScheme getScheme() {
        return new stopReplay_argsStandardScheme();
      }
    }

    private static class stopReplay_argsStandardScheme extends StandardScheme<stopReplay_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopReplay_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // PLAY_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playSession = iprot.readString();
                struct.setPlaySessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopReplay_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.playSession != null) {
          oprot.writeFieldBegin(PLAY_SESSION_FIELD_DESC);
          oprot.writeString(struct.playSession);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopReplay_argsTupleSchemeFactory implements SchemeFactory {
      public stopReplay_argsTupleScheme getScheme() {
        return new stopReplay_argsTupleScheme();
      }
    }

    private static class stopReplay_argsTupleScheme extends TupleScheme<stopReplay_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetPlaySession()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetPlaySession()) {
          oprot.writeString(struct.playSession);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.playSession = iprot.readString();
          struct.setPlaySessionIsSet(true);
        }
      }
    }

  }

  public static class stopReplay_result implements org.apache.thrift.TBase<stopReplay_result, stopReplay_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopReplay_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopReplay_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopReplay_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopReplay_result.class, metaDataMap);
    }

    public stopReplay_result() {
    }

    public stopReplay_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopReplay_result(stopReplay_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public stopReplay_result deepCopy() {
      return new stopReplay_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public stopReplay_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopReplay_result)
        return this.equals((stopReplay_result)that);
      return false;
    }

    public boolean equals(stopReplay_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopReplay_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopReplay_result typedOther = (stopReplay_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("stopReplay_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class stopReplay_resultStandardSchemeFactory implements SchemeFactory {
      public stopReplay_resultStandardScheme getScheme() {
        return new stopReplay_resultStandardScheme();
      }
    }

    private static class stopReplay_resultStandardScheme extends StandardScheme<stopReplay_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopReplay_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopReplay_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopReplay_resultTupleSchemeFactory implements SchemeFactory {
      public stopReplay_resultTupleScheme getScheme() {
        return new stopReplay_resultTupleScheme();
      }
    }

    private static class stopReplay_resultTupleScheme extends TupleScheme<stopReplay_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class dragReplay_args implements org.apache.thrift.TBase<dragReplay_args, dragReplay_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("dragReplay_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField PLAY_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("playSession", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PLAY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("playTime", org.apache.thrift.protocol.TType.STRING, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new dragReplay_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new dragReplay_argsTupleSchemeFactory());
    }

    public String session; // required
    public String playSession; // required
    public String playTime; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      PLAY_SESSION((short)2, "playSession"),
      PLAY_TIME((short)3, "playTime");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // PLAY_SESSION
            return PLAY_SESSION;
          case 3: // PLAY_TIME
            return PLAY_TIME;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_SESSION, new org.apache.thrift.meta_data.FieldMetaData("playSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_TIME, new org.apache.thrift.meta_data.FieldMetaData("playTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(dragReplay_args.class, metaDataMap);
    }

    public dragReplay_args() {
    }

    public dragReplay_args(
      String session,
      String playSession,
      String playTime)
    {
      this();
      this.session = session;
      this.playSession = playSession;
      this.playTime = playTime;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public dragReplay_args(dragReplay_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetPlaySession()) {
        this.playSession = other.playSession;
      }
      if (other.isSetPlayTime()) {
        this.playTime = other.playTime;
      }
    }

    public dragReplay_args deepCopy() {
      return new dragReplay_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.playSession = null;
      this.playTime = null;
    }

    public String getSession() {
      return this.session;
    }

    public dragReplay_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getPlaySession() {
      return this.playSession;
    }

    public dragReplay_args setPlaySession(String playSession) {
      this.playSession = playSession;
      return this;
    }

    public void unsetPlaySession() {
      this.playSession = null;
    }

    /** Returns true if field playSession is set (has been assigned a value) and false otherwise */
    public boolean isSetPlaySession() {
      return this.playSession != null;
    }

    public void setPlaySessionIsSet(boolean value) {
      if (!value) {
        this.playSession = null;
      }
    }

    public String getPlayTime() {
      return this.playTime;
    }

    public dragReplay_args setPlayTime(String playTime) {
      this.playTime = playTime;
      return this;
    }

    public void unsetPlayTime() {
      this.playTime = null;
    }

    /** Returns true if field playTime is set (has been assigned a value) and false otherwise */
    public boolean isSetPlayTime() {
      return this.playTime != null;
    }

    public void setPlayTimeIsSet(boolean value) {
      if (!value) {
        this.playTime = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case PLAY_SESSION:
        if (value == null) {
          unsetPlaySession();
        } else {
          setPlaySession((String)value);
        }
        break;

      case PLAY_TIME:
        if (value == null) {
          unsetPlayTime();
        } else {
          setPlayTime((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case PLAY_SESSION:
        return getPlaySession();

      case PLAY_TIME:
        return getPlayTime();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case PLAY_SESSION:
        return isSetPlaySession();
      case PLAY_TIME:
        return isSetPlayTime();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof dragReplay_args)
        return this.equals((dragReplay_args)that);
      return false;
    }

    public boolean equals(dragReplay_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_playSession = true && this.isSetPlaySession();
      boolean that_present_playSession = true && that.isSetPlaySession();
      if (this_present_playSession || that_present_playSession) {
        if (!(this_present_playSession && that_present_playSession))
          return false;
        if (!this.playSession.equals(that.playSession))
          return false;
      }

      boolean this_present_playTime = true && this.isSetPlayTime();
      boolean that_present_playTime = true && that.isSetPlayTime();
      if (this_present_playTime || that_present_playTime) {
        if (!(this_present_playTime && that_present_playTime))
          return false;
        if (!this.playTime.equals(that.playTime))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(dragReplay_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      dragReplay_args typedOther = (dragReplay_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlaySession()).compareTo(typedOther.isSetPlaySession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlaySession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playSession, typedOther.playSession);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlayTime()).compareTo(typedOther.isSetPlayTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlayTime()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playTime, typedOther.playTime);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("dragReplay_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playSession:");
      if (this.playSession == null) {
        sb.append("null");
      } else {
        sb.append(this.playSession);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playTime:");
      if (this.playTime == null) {
        sb.append("null");
      } else {
        sb.append(this.playTime);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class dragReplay_argsStandardSchemeFactory implements SchemeFactory {
      public dragReplay_argsStandardScheme getScheme() {
        return new dragReplay_argsStandardScheme();
      }
    }

    private static class dragReplay_argsStandardScheme extends StandardScheme<dragReplay_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, dragReplay_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // PLAY_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playSession = iprot.readString();
                struct.setPlaySessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PLAY_TIME
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playTime = iprot.readString();
                struct.setPlayTimeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, dragReplay_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.playSession != null) {
          oprot.writeFieldBegin(PLAY_SESSION_FIELD_DESC);
          oprot.writeString(struct.playSession);
          oprot.writeFieldEnd();
        }
        if (struct.playTime != null) {
          oprot.writeFieldBegin(PLAY_TIME_FIELD_DESC);
          oprot.writeString(struct.playTime);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class dragReplay_argsTupleSchemeFactory implements SchemeFactory {
      public dragReplay_argsTupleScheme getScheme() {
        return new dragReplay_argsTupleScheme();
      }
    }

    private static class dragReplay_argsTupleScheme extends TupleScheme<dragReplay_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, dragReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetPlaySession()) {
          optionals.set(1);
        }
        if (struct.isSetPlayTime()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetPlaySession()) {
          oprot.writeString(struct.playSession);
        }
        if (struct.isSetPlayTime()) {
          oprot.writeString(struct.playTime);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, dragReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.playSession = iprot.readString();
          struct.setPlaySessionIsSet(true);
        }
        if (incoming.get(2)) {
          struct.playTime = iprot.readString();
          struct.setPlayTimeIsSet(true);
        }
      }
    }

  }

  public static class dragReplay_result implements org.apache.thrift.TBase<dragReplay_result, dragReplay_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("dragReplay_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new dragReplay_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new dragReplay_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(dragReplay_result.class, metaDataMap);
    }

    public dragReplay_result() {
    }

    public dragReplay_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public dragReplay_result(dragReplay_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public dragReplay_result deepCopy() {
      return new dragReplay_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public dragReplay_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof dragReplay_result)
        return this.equals((dragReplay_result)that);
      return false;
    }

    public boolean equals(dragReplay_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(dragReplay_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      dragReplay_result typedOther = (dragReplay_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("dragReplay_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class dragReplay_resultStandardSchemeFactory implements SchemeFactory {
      public dragReplay_resultStandardScheme getScheme() {
        return new dragReplay_resultStandardScheme();
      }
    }

    private static class dragReplay_resultStandardScheme extends StandardScheme<dragReplay_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, dragReplay_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, dragReplay_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class dragReplay_resultTupleSchemeFactory implements SchemeFactory {
      public dragReplay_resultTupleScheme getScheme() {
        return new dragReplay_resultTupleScheme();
      }
    }

    private static class dragReplay_resultTupleScheme extends TupleScheme<dragReplay_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, dragReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, dragReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class startVoiceToDevice_args implements org.apache.thrift.TBase<startVoiceToDevice_args, startVoiceToDevice_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("startVoiceToDevice_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField DEVICE_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceCode", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new startVoiceToDevice_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new startVoiceToDevice_argsTupleSchemeFactory());
    }

    public String session; // required
    public String deviceCode; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      DEVICE_CODE((short)2, "deviceCode");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // DEVICE_CODE
            return DEVICE_CODE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.DEVICE_CODE, new org.apache.thrift.meta_data.FieldMetaData("deviceCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(startVoiceToDevice_args.class, metaDataMap);
    }

    public startVoiceToDevice_args() {
    }

    public startVoiceToDevice_args(
      String session,
      String deviceCode)
    {
      this();
      this.session = session;
      this.deviceCode = deviceCode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public startVoiceToDevice_args(startVoiceToDevice_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetDeviceCode()) {
        this.deviceCode = other.deviceCode;
      }
    }

    public startVoiceToDevice_args deepCopy() {
      return new startVoiceToDevice_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.deviceCode = null;
    }

    public String getSession() {
      return this.session;
    }

    public startVoiceToDevice_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getDeviceCode() {
      return this.deviceCode;
    }

    public startVoiceToDevice_args setDeviceCode(String deviceCode) {
      this.deviceCode = deviceCode;
      return this;
    }

    public void unsetDeviceCode() {
      this.deviceCode = null;
    }

    /** Returns true if field deviceCode is set (has been assigned a value) and false otherwise */
    public boolean isSetDeviceCode() {
      return this.deviceCode != null;
    }

    public void setDeviceCodeIsSet(boolean value) {
      if (!value) {
        this.deviceCode = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case DEVICE_CODE:
        if (value == null) {
          unsetDeviceCode();
        } else {
          setDeviceCode((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case DEVICE_CODE:
        return getDeviceCode();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case DEVICE_CODE:
        return isSetDeviceCode();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof startVoiceToDevice_args)
        return this.equals((startVoiceToDevice_args)that);
      return false;
    }

    public boolean equals(startVoiceToDevice_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_deviceCode = true && this.isSetDeviceCode();
      boolean that_present_deviceCode = true && that.isSetDeviceCode();
      if (this_present_deviceCode || that_present_deviceCode) {
        if (!(this_present_deviceCode && that_present_deviceCode))
          return false;
        if (!this.deviceCode.equals(that.deviceCode))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(startVoiceToDevice_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      startVoiceToDevice_args typedOther = (startVoiceToDevice_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetDeviceCode()).compareTo(typedOther.isSetDeviceCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetDeviceCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceCode, typedOther.deviceCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("startVoiceToDevice_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("deviceCode:");
      if (this.deviceCode == null) {
        sb.append("null");
      } else {
        sb.append(this.deviceCode);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class startVoiceToDevice_argsStandardSchemeFactory implements SchemeFactory {
      public startVoiceToDevice_argsStandardScheme getScheme() {
        return new startVoiceToDevice_argsStandardScheme();
      }
    }

    private static class startVoiceToDevice_argsStandardScheme extends StandardScheme<startVoiceToDevice_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, startVoiceToDevice_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // DEVICE_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.deviceCode = iprot.readString();
                struct.setDeviceCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, startVoiceToDevice_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.deviceCode != null) {
          oprot.writeFieldBegin(DEVICE_CODE_FIELD_DESC);
          oprot.writeString(struct.deviceCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class startVoiceToDevice_argsTupleSchemeFactory implements SchemeFactory {
      public startVoiceToDevice_argsTupleScheme getScheme() {
        return new startVoiceToDevice_argsTupleScheme();
      }
    }

    private static class startVoiceToDevice_argsTupleScheme extends TupleScheme<startVoiceToDevice_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, startVoiceToDevice_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetDeviceCode()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetDeviceCode()) {
          oprot.writeString(struct.deviceCode);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, startVoiceToDevice_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.deviceCode = iprot.readString();
          struct.setDeviceCodeIsSet(true);
        }
      }
    }

  }

  public static class startVoiceToDevice_result implements org.apache.thrift.TBase<startVoiceToDevice_result, startVoiceToDevice_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("startVoiceToDevice_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new startVoiceToDevice_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new startVoiceToDevice_resultTupleSchemeFactory());
    }

    public VoiceInfo success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, VoiceInfo.class)));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(startVoiceToDevice_result.class, metaDataMap);
    }

    public startVoiceToDevice_result() {
    }

    public startVoiceToDevice_result(
      VoiceInfo success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public startVoiceToDevice_result(startVoiceToDevice_result other) {
      if (other.isSetSuccess()) {
        this.success = new VoiceInfo(other.success);
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public startVoiceToDevice_result deepCopy() {
      return new startVoiceToDevice_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public VoiceInfo getSuccess() {
      return this.success;
    }

    public startVoiceToDevice_result setSuccess(VoiceInfo success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public startVoiceToDevice_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((VoiceInfo)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof startVoiceToDevice_result)
        return this.equals((startVoiceToDevice_result)that);
      return false;
    }

    public boolean equals(startVoiceToDevice_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(startVoiceToDevice_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      startVoiceToDevice_result typedOther = (startVoiceToDevice_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("startVoiceToDevice_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (success != null) {
        success.validate();
      }
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class startVoiceToDevice_resultStandardSchemeFactory implements SchemeFactory {
      public startVoiceToDevice_resultStandardScheme getScheme() {
        return new startVoiceToDevice_resultStandardScheme();
      }
    }

    private static class startVoiceToDevice_resultStandardScheme extends StandardScheme<startVoiceToDevice_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, startVoiceToDevice_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.success = new VoiceInfo();
                struct.success.read(iprot);
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, startVoiceToDevice_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          struct.success.write(oprot);
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class startVoiceToDevice_resultTupleSchemeFactory implements SchemeFactory {
      public startVoiceToDevice_resultTupleScheme getScheme() {
        return new startVoiceToDevice_resultTupleScheme();
      }
    }

    private static class startVoiceToDevice_resultTupleScheme extends TupleScheme<startVoiceToDevice_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, startVoiceToDevice_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          struct.success.write(oprot);
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, startVoiceToDevice_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.success = new VoiceInfo();
          struct.success.read(iprot);
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class stopVoiceToDevice_args implements org.apache.thrift.TBase<stopVoiceToDevice_args, stopVoiceToDevice_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopVoiceToDevice_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField VOICE_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("voiceSession", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopVoiceToDevice_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopVoiceToDevice_argsTupleSchemeFactory());
    }

    public String session; // required
    public String voiceSession; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      VOICE_SESSION((short)2, "voiceSession");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // VOICE_SESSION
            return VOICE_SESSION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.VOICE_SESSION, new org.apache.thrift.meta_data.FieldMetaData("voiceSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopVoiceToDevice_args.class, metaDataMap);
    }

    public stopVoiceToDevice_args() {
    }

    public stopVoiceToDevice_args(
      String session,
      String voiceSession)
    {
      this();
      this.session = session;
      this.voiceSession = voiceSession;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopVoiceToDevice_args(stopVoiceToDevice_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetVoiceSession()) {
        this.voiceSession = other.voiceSession;
      }
    }

    public stopVoiceToDevice_args deepCopy() {
      return new stopVoiceToDevice_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.voiceSession = null;
    }

    public String getSession() {
      return this.session;
    }

    public stopVoiceToDevice_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getVoiceSession() {
      return this.voiceSession;
    }

    public stopVoiceToDevice_args setVoiceSession(String voiceSession) {
      this.voiceSession = voiceSession;
      return this;
    }

    public void unsetVoiceSession() {
      this.voiceSession = null;
    }

    /** Returns true if field voiceSession is set (has been assigned a value) and false otherwise */
    public boolean isSetVoiceSession() {
      return this.voiceSession != null;
    }

    public void setVoiceSessionIsSet(boolean value) {
      if (!value) {
        this.voiceSession = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case VOICE_SESSION:
        if (value == null) {
          unsetVoiceSession();
        } else {
          setVoiceSession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case VOICE_SESSION:
        return getVoiceSession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case VOICE_SESSION:
        return isSetVoiceSession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopVoiceToDevice_args)
        return this.equals((stopVoiceToDevice_args)that);
      return false;
    }

    public boolean equals(stopVoiceToDevice_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_voiceSession = true && this.isSetVoiceSession();
      boolean that_present_voiceSession = true && that.isSetVoiceSession();
      if (this_present_voiceSession || that_present_voiceSession) {
        if (!(this_present_voiceSession && that_present_voiceSession))
          return false;
        if (!this.voiceSession.equals(that.voiceSession))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopVoiceToDevice_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopVoiceToDevice_args typedOther = (stopVoiceToDevice_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetVoiceSession()).compareTo(typedOther.isSetVoiceSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetVoiceSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.voiceSession, typedOther.voiceSession);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("stopVoiceToDevice_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("voiceSession:");
      if (this.voiceSession == null) {
        sb.append("null");
      } else {
        sb.append(this.voiceSession);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class stopVoiceToDevice_argsStandardSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_argsStandardScheme getScheme() {
        return new stopVoiceToDevice_argsStandardScheme();
      }
    }

    private static class stopVoiceToDevice_argsStandardScheme extends StandardScheme<stopVoiceToDevice_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // VOICE_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.voiceSession = iprot.readString();
                struct.setVoiceSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.voiceSession != null) {
          oprot.writeFieldBegin(VOICE_SESSION_FIELD_DESC);
          oprot.writeString(struct.voiceSession);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopVoiceToDevice_argsTupleSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_argsTupleScheme getScheme() {
        return new stopVoiceToDevice_argsTupleScheme();
      }
    }

    private static class stopVoiceToDevice_argsTupleScheme extends TupleScheme<stopVoiceToDevice_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetVoiceSession()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetVoiceSession()) {
          oprot.writeString(struct.voiceSession);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.voiceSession = iprot.readString();
          struct.setVoiceSessionIsSet(true);
        }
      }
    }

  }

  public static class stopVoiceToDevice_result implements org.apache.thrift.TBase<stopVoiceToDevice_result, stopVoiceToDevice_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopVoiceToDevice_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopVoiceToDevice_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopVoiceToDevice_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopVoiceToDevice_result.class, metaDataMap);
    }

    public stopVoiceToDevice_result() {
    }

    public stopVoiceToDevice_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopVoiceToDevice_result(stopVoiceToDevice_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public stopVoiceToDevice_result deepCopy() {
      return new stopVoiceToDevice_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public stopVoiceToDevice_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopVoiceToDevice_result)
        return this.equals((stopVoiceToDevice_result)that);
      return false;
    }

    public boolean equals(stopVoiceToDevice_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopVoiceToDevice_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopVoiceToDevice_result typedOther = (stopVoiceToDevice_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("stopVoiceToDevice_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class stopVoiceToDevice_resultStandardSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_resultStandardScheme getScheme() {
        return new stopVoiceToDevice_resultStandardScheme();
      }
    }

    private static class stopVoiceToDevice_resultStandardScheme extends StandardScheme<stopVoiceToDevice_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopVoiceToDevice_resultTupleSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_resultTupleScheme getScheme() {
        return new stopVoiceToDevice_resultTupleScheme();
      }
    }

    private static class stopVoiceToDevice_resultTupleScheme extends TupleScheme<stopVoiceToDevice_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class ptzCommand_args implements org.apache.thrift.TBase<ptzCommand_args, ptzCommand_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ptzCommand_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField CMD_FIELD_DESC = new org.apache.thrift.protocol.TField("cmd", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final org.apache.thrift.protocol.TField SPEED1_FIELD_DESC = new org.apache.thrift.protocol.TField("speed1", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final org.apache.thrift.protocol.TField SPEED2_FIELD_DESC = new org.apache.thrift.protocol.TField("speed2", org.apache.thrift.protocol.TType.I32, (short)5);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new ptzCommand_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new ptzCommand_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int cmd; // required
    public int speed1; // required
    public int speed2; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      CMD((short)3, "cmd"),
      SPEED1((short)4, "speed1"),
      SPEED2((short)5, "speed2");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // CMD
            return CMD;
          case 4: // SPEED1
            return SPEED1;
          case 5: // SPEED2
            return SPEED2;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __CMD_ISSET_ID = 0;
    private static final int __SPEED1_ISSET_ID = 1;
    private static final int __SPEED2_ISSET_ID = 2;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CMD, new org.apache.thrift.meta_data.FieldMetaData("cmd", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.SPEED1, new org.apache.thrift.meta_data.FieldMetaData("speed1", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.SPEED2, new org.apache.thrift.meta_data.FieldMetaData("speed2", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ptzCommand_args.class, metaDataMap);
    }

    public ptzCommand_args() {
    }

    public ptzCommand_args(
      String session,
      String cameraCode,
      int cmd,
      int speed1,
      int speed2)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.cmd = cmd;
      setCmdIsSet(true);
      this.speed1 = speed1;
      setSpeed1IsSet(true);
      this.speed2 = speed2;
      setSpeed2IsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ptzCommand_args(ptzCommand_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.cmd = other.cmd;
      this.speed1 = other.speed1;
      this.speed2 = other.speed2;
    }

    public ptzCommand_args deepCopy() {
      return new ptzCommand_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setCmdIsSet(false);
      this.cmd = 0;
      setSpeed1IsSet(false);
      this.speed1 = 0;
      setSpeed2IsSet(false);
      this.speed2 = 0;
    }

    public String getSession() {
      return this.session;
    }

    public ptzCommand_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public ptzCommand_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getCmd() {
      return this.cmd;
    }

    public ptzCommand_args setCmd(int cmd) {
      this.cmd = cmd;
      setCmdIsSet(true);
      return this;
    }

    public void unsetCmd() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CMD_ISSET_ID);
    }

    /** Returns true if field cmd is set (has been assigned a value) and false otherwise */
    public boolean isSetCmd() {
      return EncodingUtils.testBit(__isset_bitfield, __CMD_ISSET_ID);
    }

    public void setCmdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CMD_ISSET_ID, value);
    }

    public int getSpeed1() {
      return this.speed1;
    }

    public ptzCommand_args setSpeed1(int speed1) {
      this.speed1 = speed1;
      setSpeed1IsSet(true);
      return this;
    }

    public void unsetSpeed1() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPEED1_ISSET_ID);
    }

    /** Returns true if field speed1 is set (has been assigned a value) and false otherwise */
    public boolean isSetSpeed1() {
      return EncodingUtils.testBit(__isset_bitfield, __SPEED1_ISSET_ID);
    }

    public void setSpeed1IsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPEED1_ISSET_ID, value);
    }

    public int getSpeed2() {
      return this.speed2;
    }

    public ptzCommand_args setSpeed2(int speed2) {
      this.speed2 = speed2;
      setSpeed2IsSet(true);
      return this;
    }

    public void unsetSpeed2() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPEED2_ISSET_ID);
    }

    /** Returns true if field speed2 is set (has been assigned a value) and false otherwise */
    public boolean isSetSpeed2() {
      return EncodingUtils.testBit(__isset_bitfield, __SPEED2_ISSET_ID);
    }

    public void setSpeed2IsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPEED2_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case CMD:
        if (value == null) {
          unsetCmd();
        } else {
          setCmd((Integer)value);
        }
        break;

      case SPEED1:
        if (value == null) {
          unsetSpeed1();
        } else {
          setSpeed1((Integer)value);
        }
        break;

      case SPEED2:
        if (value == null) {
          unsetSpeed2();
        } else {
          setSpeed2((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case CMD:
        return Integer.valueOf(getCmd());

      case SPEED1:
        return Integer.valueOf(getSpeed1());

      case SPEED2:
        return Integer.valueOf(getSpeed2());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case CMD:
        return isSetCmd();
      case SPEED1:
        return isSetSpeed1();
      case SPEED2:
        return isSetSpeed2();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ptzCommand_args)
        return this.equals((ptzCommand_args)that);
      return false;
    }

    public boolean equals(ptzCommand_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_cmd = true;
      boolean that_present_cmd = true;
      if (this_present_cmd || that_present_cmd) {
        if (!(this_present_cmd && that_present_cmd))
          return false;
        if (this.cmd != that.cmd)
          return false;
      }

      boolean this_present_speed1 = true;
      boolean that_present_speed1 = true;
      if (this_present_speed1 || that_present_speed1) {
        if (!(this_present_speed1 && that_present_speed1))
          return false;
        if (this.speed1 != that.speed1)
          return false;
      }

      boolean this_present_speed2 = true;
      boolean that_present_speed2 = true;
      if (this_present_speed2 || that_present_speed2) {
        if (!(this_present_speed2 && that_present_speed2))
          return false;
        if (this.speed2 != that.speed2)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(ptzCommand_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      ptzCommand_args typedOther = (ptzCommand_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCmd()).compareTo(typedOther.isSetCmd());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCmd()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cmd, typedOther.cmd);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSpeed1()).compareTo(typedOther.isSetSpeed1());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSpeed1()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.speed1, typedOther.speed1);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSpeed2()).compareTo(typedOther.isSetSpeed2());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSpeed2()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.speed2, typedOther.speed2);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("ptzCommand_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cmd:");
      sb.append(this.cmd);
      first = false;
      if (!first) sb.append(", ");
      sb.append("speed1:");
      sb.append(this.speed1);
      first = false;
      if (!first) sb.append(", ");
      sb.append("speed2:");
      sb.append(this.speed2);
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class ptzCommand_argsStandardSchemeFactory implements SchemeFactory {
      public ptzCommand_argsStandardScheme getScheme() {
        return new ptzCommand_argsStandardScheme();
      }
    }

    private static class ptzCommand_argsStandardScheme extends StandardScheme<ptzCommand_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, ptzCommand_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // CMD
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.cmd = iprot.readI32();
                struct.setCmdIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // SPEED1
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.speed1 = iprot.readI32();
                struct.setSpeed1IsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // SPEED2
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.speed2 = iprot.readI32();
                struct.setSpeed2IsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, ptzCommand_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(CMD_FIELD_DESC);
        oprot.writeI32(struct.cmd);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SPEED1_FIELD_DESC);
        oprot.writeI32(struct.speed1);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SPEED2_FIELD_DESC);
        oprot.writeI32(struct.speed2);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ptzCommand_argsTupleSchemeFactory implements SchemeFactory {
      public ptzCommand_argsTupleScheme getScheme() {
        return new ptzCommand_argsTupleScheme();
      }
    }

    private static class ptzCommand_argsTupleScheme extends TupleScheme<ptzCommand_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, ptzCommand_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetCmd()) {
          optionals.set(2);
        }
        if (struct.isSetSpeed1()) {
          optionals.set(3);
        }
        if (struct.isSetSpeed2()) {
          optionals.set(4);
        }
        oprot.writeBitSet(optionals, 5);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetCmd()) {
          oprot.writeI32(struct.cmd);
        }
        if (struct.isSetSpeed1()) {
          oprot.writeI32(struct.speed1);
        }
        if (struct.isSetSpeed2()) {
          oprot.writeI32(struct.speed2);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, ptzCommand_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(5);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.cmd = iprot.readI32();
          struct.setCmdIsSet(true);
        }
        if (incoming.get(3)) {
          struct.speed1 = iprot.readI32();
          struct.setSpeed1IsSet(true);
        }
        if (incoming.get(4)) {
          struct.speed2 = iprot.readI32();
          struct.setSpeed2IsSet(true);
        }
      }
    }

  }

  public static class ptzCommand_result implements org.apache.thrift.TBase<ptzCommand_result, ptzCommand_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ptzCommand_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new ptzCommand_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new ptzCommand_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ptzCommand_result.class, metaDataMap);
    }

    public ptzCommand_result() {
    }

    public ptzCommand_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ptzCommand_result(ptzCommand_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public ptzCommand_result deepCopy() {
      return new ptzCommand_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public ptzCommand_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ptzCommand_result)
        return this.equals((ptzCommand_result)that);
      return false;
    }

    public boolean equals(ptzCommand_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(ptzCommand_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      ptzCommand_result typedOther = (ptzCommand_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("ptzCommand_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class ptzCommand_resultStandardSchemeFactory implements SchemeFactory {
      public ptzCommand_resultStandardScheme getScheme() {
        return new ptzCommand_resultStandardScheme();
      }
    }

    private static class ptzCommand_resultStandardScheme extends StandardScheme<ptzCommand_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, ptzCommand_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, ptzCommand_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ptzCommand_resultTupleSchemeFactory implements SchemeFactory {
      public ptzCommand_resultTupleScheme getScheme() {
        return new ptzCommand_resultTupleScheme();
      }
    }

    private static class ptzCommand_resultTupleScheme extends TupleScheme<ptzCommand_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, ptzCommand_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, ptzCommand_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class lockPtz_args implements org.apache.thrift.TBase<lockPtz_args, lockPtz_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("lockPtz_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new lockPtz_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new lockPtz_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(lockPtz_args.class, metaDataMap);
    }

    public lockPtz_args() {
    }

    public lockPtz_args(
      String session,
      String cameraCode)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public lockPtz_args(lockPtz_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
    }

    public lockPtz_args deepCopy() {
      return new lockPtz_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
    }

    public String getSession() {
      return this.session;
    }

    public lockPtz_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public lockPtz_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof lockPtz_args)
        return this.equals((lockPtz_args)that);
      return false;
    }

    public boolean equals(lockPtz_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(lockPtz_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      lockPtz_args typedOther = (lockPtz_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("lockPtz_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class lockPtz_argsStandardSchemeFactory implements SchemeFactory {
      public lockPtz_argsStandardScheme getScheme() {
        return new lockPtz_argsStandardScheme();
      }
    }

    private static class lockPtz_argsStandardScheme extends StandardScheme<lockPtz_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, lockPtz_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, lockPtz_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class lockPtz_argsTupleSchemeFactory implements SchemeFactory {
      public lockPtz_argsTupleScheme getScheme() {
        return new lockPtz_argsTupleScheme();
      }
    }

    private static class lockPtz_argsTupleScheme extends TupleScheme<lockPtz_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, lockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, lockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
      }
    }

  }

  public static class lockPtz_result implements org.apache.thrift.TBase<lockPtz_result, lockPtz_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("lockPtz_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new lockPtz_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new lockPtz_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(lockPtz_result.class, metaDataMap);
    }

    public lockPtz_result() {
    }

    public lockPtz_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public lockPtz_result(lockPtz_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public lockPtz_result deepCopy() {
      return new lockPtz_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public lockPtz_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof lockPtz_result)
        return this.equals((lockPtz_result)that);
      return false;
    }

    public boolean equals(lockPtz_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(lockPtz_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      lockPtz_result typedOther = (lockPtz_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("lockPtz_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class lockPtz_resultStandardSchemeFactory implements SchemeFactory {
      public lockPtz_resultStandardScheme getScheme() {
        return new lockPtz_resultStandardScheme();
      }
    }

    private static class lockPtz_resultStandardScheme extends StandardScheme<lockPtz_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, lockPtz_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, lockPtz_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class lockPtz_resultTupleSchemeFactory implements SchemeFactory {
      public lockPtz_resultTupleScheme getScheme() {
        return new lockPtz_resultTupleScheme();
      }
    }

    private static class lockPtz_resultTupleScheme extends TupleScheme<lockPtz_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, lockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, lockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class unLockPtz_args implements org.apache.thrift.TBase<unLockPtz_args, unLockPtz_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("unLockPtz_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new unLockPtz_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new unLockPtz_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(unLockPtz_args.class, metaDataMap);
    }

    public unLockPtz_args() {
    }

    public unLockPtz_args(
      String session,
      String cameraCode)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public unLockPtz_args(unLockPtz_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
    }

    public unLockPtz_args deepCopy() {
      return new unLockPtz_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
    }

    public String getSession() {
      return this.session;
    }

    public unLockPtz_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public unLockPtz_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof unLockPtz_args)
        return this.equals((unLockPtz_args)that);
      return false;
    }

    public boolean equals(unLockPtz_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(unLockPtz_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      unLockPtz_args typedOther = (unLockPtz_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("unLockPtz_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class unLockPtz_argsStandardSchemeFactory implements SchemeFactory {
      public unLockPtz_argsStandardScheme getScheme() {
        return new unLockPtz_argsStandardScheme();
      }
    }

    private static class unLockPtz_argsStandardScheme extends StandardScheme<unLockPtz_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, unLockPtz_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, unLockPtz_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class unLockPtz_argsTupleSchemeFactory implements SchemeFactory {
      public unLockPtz_argsTupleScheme getScheme() {
        return new unLockPtz_argsTupleScheme();
      }
    }

    private static class unLockPtz_argsTupleScheme extends TupleScheme<unLockPtz_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, unLockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, unLockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
      }
    }

  }

  public static class unLockPtz_result implements org.apache.thrift.TBase<unLockPtz_result, unLockPtz_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("unLockPtz_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new unLockPtz_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new unLockPtz_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(unLockPtz_result.class, metaDataMap);
    }

    public unLockPtz_result() {
    }

    public unLockPtz_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public unLockPtz_result(unLockPtz_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public unLockPtz_result deepCopy() {
      return new unLockPtz_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public unLockPtz_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof unLockPtz_result)
        return this.equals((unLockPtz_result)that);
      return false;
    }

    public boolean equals(unLockPtz_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(unLockPtz_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      unLockPtz_result typedOther = (unLockPtz_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("unLockPtz_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class unLockPtz_resultStandardSchemeFactory implements SchemeFactory {
      public unLockPtz_resultStandardScheme getScheme() {
        return new unLockPtz_resultStandardScheme();
      }
    }

    private static class unLockPtz_resultStandardScheme extends StandardScheme<unLockPtz_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, unLockPtz_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, unLockPtz_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class unLockPtz_resultTupleSchemeFactory implements SchemeFactory {
      public unLockPtz_resultTupleScheme getScheme() {
        return new unLockPtz_resultTupleScheme();
      }
    }

    private static class unLockPtz_resultTupleScheme extends TupleScheme<unLockPtz_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, unLockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, unLockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class setPreset_args implements org.apache.thrift.TBase<setPreset_args, setPreset_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setPreset_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PRESET_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("presetInfo", org.apache.thrift.protocol.TType.STRUCT, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new setPreset_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new setPreset_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public PresetInfo presetInfo; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      PRESET_INFO((short)3, "presetInfo");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // PRESET_INFO
            return PRESET_INFO;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PRESET_INFO, new org.apache.thrift.meta_data.FieldMetaData("presetInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PresetInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(setPreset_args.class, metaDataMap);
    }

    public setPreset_args() {
    }

    public setPreset_args(
      String session,
      String cameraCode,
      PresetInfo presetInfo)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.presetInfo = presetInfo;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public setPreset_args(setPreset_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      if (other.isSetPresetInfo()) {
        this.presetInfo = new PresetInfo(other.presetInfo);
      }
    }

    public setPreset_args deepCopy() {
      return new setPreset_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      this.presetInfo = null;
    }

    public String getSession() {
      return this.session;
    }

    public setPreset_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public setPreset_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public PresetInfo getPresetInfo() {
      return this.presetInfo;
    }

    public setPreset_args setPresetInfo(PresetInfo presetInfo) {
      this.presetInfo = presetInfo;
      return this;
    }

    public void unsetPresetInfo() {
      this.presetInfo = null;
    }

    /** Returns true if field presetInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetPresetInfo() {
      return this.presetInfo != null;
    }

    public void setPresetInfoIsSet(boolean value) {
      if (!value) {
        this.presetInfo = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case PRESET_INFO:
        if (value == null) {
          unsetPresetInfo();
        } else {
          setPresetInfo((PresetInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case PRESET_INFO:
        return getPresetInfo();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case PRESET_INFO:
        return isSetPresetInfo();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof setPreset_args)
        return this.equals((setPreset_args)that);
      return false;
    }

    public boolean equals(setPreset_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_presetInfo = true && this.isSetPresetInfo();
      boolean that_present_presetInfo = true && that.isSetPresetInfo();
      if (this_present_presetInfo || that_present_presetInfo) {
        if (!(this_present_presetInfo && that_present_presetInfo))
          return false;
        if (!this.presetInfo.equals(that.presetInfo))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(setPreset_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      setPreset_args typedOther = (setPreset_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPresetInfo()).compareTo(typedOther.isSetPresetInfo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPresetInfo()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetInfo, typedOther.presetInfo);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("setPreset_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("presetInfo:");
      if (this.presetInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.presetInfo);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (presetInfo != null) {
        presetInfo.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class setPreset_argsStandardSchemeFactory implements SchemeFactory {
      public setPreset_argsStandardScheme getScheme() {
        return new setPreset_argsStandardScheme();
      }
    }

    private static class setPreset_argsStandardScheme extends StandardScheme<setPreset_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, setPreset_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PRESET_INFO
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.presetInfo = new PresetInfo();
                struct.presetInfo.read(iprot);
                struct.setPresetInfoIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, setPreset_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        if (struct.presetInfo != null) {
          oprot.writeFieldBegin(PRESET_INFO_FIELD_DESC);
          struct.presetInfo.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class setPreset_argsTupleSchemeFactory implements SchemeFactory {
      public setPreset_argsTupleScheme getScheme() {
        return new setPreset_argsTupleScheme();
      }
    }

    private static class setPreset_argsTupleScheme extends TupleScheme<setPreset_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, setPreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetPresetInfo()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetPresetInfo()) {
          struct.presetInfo.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, setPreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.presetInfo = new PresetInfo();
          struct.presetInfo.read(iprot);
          struct.setPresetInfoIsSet(true);
        }
      }
    }

  }

  public static class setPreset_result implements org.apache.thrift.TBase<setPreset_result, setPreset_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setPreset_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new setPreset_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new setPreset_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(setPreset_result.class, metaDataMap);
    }

    public setPreset_result() {
    }

    public setPreset_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public setPreset_result(setPreset_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public setPreset_result deepCopy() {
      return new setPreset_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public setPreset_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof setPreset_result)
        return this.equals((setPreset_result)that);
      return false;
    }

    public boolean equals(setPreset_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(setPreset_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      setPreset_result typedOther = (setPreset_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("setPreset_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class setPreset_resultStandardSchemeFactory implements SchemeFactory {
      public setPreset_resultStandardScheme getScheme() {
        return new setPreset_resultStandardScheme();
      }
    }

    private static class setPreset_resultStandardScheme extends StandardScheme<setPreset_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, setPreset_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, setPreset_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class setPreset_resultTupleSchemeFactory implements SchemeFactory {
      public setPreset_resultTupleScheme getScheme() {
        return new setPreset_resultTupleScheme();
      }
    }

    private static class setPreset_resultTupleScheme extends TupleScheme<setPreset_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, setPreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, setPreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class queryPresetList_args implements org.apache.thrift.TBase<queryPresetList_args, queryPresetList_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryPresetList_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField QUERY_PAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("queryPage", org.apache.thrift.protocol.TType.STRUCT, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryPresetList_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryPresetList_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public QueryPageInfo queryPage; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      QUERY_PAGE((short)3, "queryPage");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // QUERY_PAGE
            return QUERY_PAGE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.QUERY_PAGE, new org.apache.thrift.meta_data.FieldMetaData("queryPage", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, QueryPageInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryPresetList_args.class, metaDataMap);
    }

    public queryPresetList_args() {
    }

    public queryPresetList_args(
      String session,
      String cameraCode,
      QueryPageInfo queryPage)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.queryPage = queryPage;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryPresetList_args(queryPresetList_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      if (other.isSetQueryPage()) {
        this.queryPage = new QueryPageInfo(other.queryPage);
      }
    }

    public queryPresetList_args deepCopy() {
      return new queryPresetList_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      this.queryPage = null;
    }

    public String getSession() {
      return this.session;
    }

    public queryPresetList_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public queryPresetList_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public QueryPageInfo getQueryPage() {
      return this.queryPage;
    }

    public queryPresetList_args setQueryPage(QueryPageInfo queryPage) {
      this.queryPage = queryPage;
      return this;
    }

    public void unsetQueryPage() {
      this.queryPage = null;
    }

    /** Returns true if field queryPage is set (has been assigned a value) and false otherwise */
    public boolean isSetQueryPage() {
      return this.queryPage != null;
    }

    public void setQueryPageIsSet(boolean value) {
      if (!value) {
        this.queryPage = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case QUERY_PAGE:
        if (value == null) {
          unsetQueryPage();
        } else {
          setQueryPage((QueryPageInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case QUERY_PAGE:
        return getQueryPage();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case QUERY_PAGE:
        return isSetQueryPage();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryPresetList_args)
        return this.equals((queryPresetList_args)that);
      return false;
    }

    public boolean equals(queryPresetList_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_queryPage = true && this.isSetQueryPage();
      boolean that_present_queryPage = true && that.isSetQueryPage();
      if (this_present_queryPage || that_present_queryPage) {
        if (!(this_present_queryPage && that_present_queryPage))
          return false;
        if (!this.queryPage.equals(that.queryPage))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryPresetList_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryPresetList_args typedOther = (queryPresetList_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetQueryPage()).compareTo(typedOther.isSetQueryPage());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetQueryPage()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.queryPage, typedOther.queryPage);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("queryPresetList_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("queryPage:");
      if (this.queryPage == null) {
        sb.append("null");
      } else {
        sb.append(this.queryPage);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (queryPage != null) {
        queryPage.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class queryPresetList_argsStandardSchemeFactory implements SchemeFactory {
      public queryPresetList_argsStandardScheme getScheme() {
        return new queryPresetList_argsStandardScheme();
      }
    }

    private static class queryPresetList_argsStandardScheme extends StandardScheme<queryPresetList_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryPresetList_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // QUERY_PAGE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.queryPage = new QueryPageInfo();
                struct.queryPage.read(iprot);
                struct.setQueryPageIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryPresetList_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        if (struct.queryPage != null) {
          oprot.writeFieldBegin(QUERY_PAGE_FIELD_DESC);
          struct.queryPage.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryPresetList_argsTupleSchemeFactory implements SchemeFactory {
      public queryPresetList_argsTupleScheme getScheme() {
        return new queryPresetList_argsTupleScheme();
      }
    }

    private static class queryPresetList_argsTupleScheme extends TupleScheme<queryPresetList_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryPresetList_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetQueryPage()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetQueryPage()) {
          struct.queryPage.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryPresetList_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.queryPage = new QueryPageInfo();
          struct.queryPage.read(iprot);
          struct.setQueryPageIsSet(true);
        }
      }
    }

  }

  public static class queryPresetList_result implements org.apache.thrift.TBase<queryPresetList_result, queryPresetList_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryPresetList_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryPresetList_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryPresetList_resultTupleSchemeFactory());
    }

    public List<PresetInfo> success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                  new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PresetInfo.class))));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryPresetList_result.class, metaDataMap);
    }

    public queryPresetList_result() {
    }

    public queryPresetList_result(
      List<PresetInfo> success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryPresetList_result(queryPresetList_result other) {
      if (other.isSetSuccess()) {
        List<PresetInfo> __this__success = new ArrayList<PresetInfo>();
        for (PresetInfo other_element : other.success) {
          __this__success.add(new PresetInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public queryPresetList_result deepCopy() {
      return new queryPresetList_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<PresetInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(PresetInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<PresetInfo>();
      }
      this.success.add(elem);
    }

    public List<PresetInfo> getSuccess() {
      return this.success;
    }

    public queryPresetList_result setSuccess(List<PresetInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public queryPresetList_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<PresetInfo>)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryPresetList_result)
        return this.equals((queryPresetList_result)that);
      return false;
    }

    public boolean equals(queryPresetList_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryPresetList_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryPresetList_result typedOther = (queryPresetList_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("queryPresetList_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class queryPresetList_resultStandardSchemeFactory implements SchemeFactory {
      public queryPresetList_resultStandardScheme getScheme() {
        return new queryPresetList_resultStandardScheme();
      }
    }

    private static class queryPresetList_resultStandardScheme extends StandardScheme<queryPresetList_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryPresetList_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list24 = iprot.readListBegin();
                  struct.success = new ArrayList<PresetInfo>(_list24.size);
                  for (int _i25 = 0; _i25 < _list24.size; ++_i25)
                  {
                    PresetInfo _elem26;
                    _elem26 = new PresetInfo();
                    _elem26.read(iprot);
                    struct.success.add(_elem26);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryPresetList_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (PresetInfo _iter27 : struct.success)
            {
              _iter27.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryPresetList_resultTupleSchemeFactory implements SchemeFactory {
      public queryPresetList_resultTupleScheme getScheme() {
        return new queryPresetList_resultTupleScheme();
      }
    }

    private static class queryPresetList_resultTupleScheme extends TupleScheme<queryPresetList_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryPresetList_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (PresetInfo _iter28 : struct.success)
            {
              _iter28.write(oprot);
            }
          }
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryPresetList_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list29 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<PresetInfo>(_list29.size);
            for (int _i30 = 0; _i30 < _list29.size; ++_i30)
            {
              PresetInfo _elem31;
              _elem31 = new PresetInfo();
              _elem31.read(iprot);
              struct.success.add(_elem31);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class usePreset_args implements org.apache.thrift.TBase<usePreset_args, usePreset_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("usePreset_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PRESET_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("presetValue", org.apache.thrift.protocol.TType.I32, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new usePreset_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new usePreset_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int presetValue; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      PRESET_VALUE((short)3, "presetValue");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // PRESET_VALUE
            return PRESET_VALUE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __PRESETVALUE_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PRESET_VALUE, new org.apache.thrift.meta_data.FieldMetaData("presetValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(usePreset_args.class, metaDataMap);
    }

    public usePreset_args() {
    }

    public usePreset_args(
      String session,
      String cameraCode,
      int presetValue)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.presetValue = presetValue;
      setPresetValueIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public usePreset_args(usePreset_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.presetValue = other.presetValue;
    }

    public usePreset_args deepCopy() {
      return new usePreset_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setPresetValueIsSet(false);
      this.presetValue = 0;
    }

    public String getSession() {
      return this.session;
    }

    public usePreset_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public usePreset_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getPresetValue() {
      return this.presetValue;
    }

    public usePreset_args setPresetValue(int presetValue) {
      this.presetValue = presetValue;
      setPresetValueIsSet(true);
      return this;
    }

    public void unsetPresetValue() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
    }

    /** Returns true if field presetValue is set (has been assigned a value) and false otherwise */
    public boolean isSetPresetValue() {
      return EncodingUtils.testBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
    }

    public void setPresetValueIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRESETVALUE_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case PRESET_VALUE:
        if (value == null) {
          unsetPresetValue();
        } else {
          setPresetValue((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case PRESET_VALUE:
        return Integer.valueOf(getPresetValue());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case PRESET_VALUE:
        return isSetPresetValue();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof usePreset_args)
        return this.equals((usePreset_args)that);
      return false;
    }

    public boolean equals(usePreset_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_presetValue = true;
      boolean that_present_presetValue = true;
      if (this_present_presetValue || that_present_presetValue) {
        if (!(this_present_presetValue && that_present_presetValue))
          return false;
        if (this.presetValue != that.presetValue)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(usePreset_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      usePreset_args typedOther = (usePreset_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPresetValue()).compareTo(typedOther.isSetPresetValue());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPresetValue()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetValue, typedOther.presetValue);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("usePreset_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("presetValue:");
      sb.append(this.presetValue);
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class usePreset_argsStandardSchemeFactory implements SchemeFactory {
      public usePreset_argsStandardScheme getScheme() {
        return new usePreset_argsStandardScheme();
      }
    }

    private static class usePreset_argsStandardScheme extends StandardScheme<usePreset_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, usePreset_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PRESET_VALUE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.presetValue = iprot.readI32();
                struct.setPresetValueIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, usePreset_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PRESET_VALUE_FIELD_DESC);
        oprot.writeI32(struct.presetValue);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class usePreset_argsTupleSchemeFactory implements SchemeFactory {
      public usePreset_argsTupleScheme getScheme() {
        return new usePreset_argsTupleScheme();
      }
    }

    private static class usePreset_argsTupleScheme extends TupleScheme<usePreset_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, usePreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetPresetValue()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetPresetValue()) {
          oprot.writeI32(struct.presetValue);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, usePreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.presetValue = iprot.readI32();
          struct.setPresetValueIsSet(true);
        }
      }
    }

  }

  public static class usePreset_result implements org.apache.thrift.TBase<usePreset_result, usePreset_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("usePreset_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new usePreset_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new usePreset_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(usePreset_result.class, metaDataMap);
    }

    public usePreset_result() {
    }

    public usePreset_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public usePreset_result(usePreset_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public usePreset_result deepCopy() {
      return new usePreset_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public usePreset_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof usePreset_result)
        return this.equals((usePreset_result)that);
      return false;
    }

    public boolean equals(usePreset_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(usePreset_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      usePreset_result typedOther = (usePreset_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("usePreset_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class usePreset_resultStandardSchemeFactory implements SchemeFactory {
      public usePreset_resultStandardScheme getScheme() {
        return new usePreset_resultStandardScheme();
      }
    }

    private static class usePreset_resultStandardScheme extends StandardScheme<usePreset_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, usePreset_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, usePreset_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class usePreset_resultTupleSchemeFactory implements SchemeFactory {
      public usePreset_resultTupleScheme getScheme() {
        return new usePreset_resultTupleScheme();
      }
    }

    private static class usePreset_resultTupleScheme extends TupleScheme<usePreset_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, usePreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, usePreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class delPreset_args implements org.apache.thrift.TBase<delPreset_args, delPreset_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("delPreset_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PRESET_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("presetValue", org.apache.thrift.protocol.TType.I32, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new delPreset_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new delPreset_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int presetValue; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      PRESET_VALUE((short)3, "presetValue");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // PRESET_VALUE
            return PRESET_VALUE;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __PRESETVALUE_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PRESET_VALUE, new org.apache.thrift.meta_data.FieldMetaData("presetValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(delPreset_args.class, metaDataMap);
    }

    public delPreset_args() {
    }

    public delPreset_args(
      String session,
      String cameraCode,
      int presetValue)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.presetValue = presetValue;
      setPresetValueIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public delPreset_args(delPreset_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.presetValue = other.presetValue;
    }

    public delPreset_args deepCopy() {
      return new delPreset_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setPresetValueIsSet(false);
      this.presetValue = 0;
    }

    public String getSession() {
      return this.session;
    }

    public delPreset_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public delPreset_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getPresetValue() {
      return this.presetValue;
    }

    public delPreset_args setPresetValue(int presetValue) {
      this.presetValue = presetValue;
      setPresetValueIsSet(true);
      return this;
    }

    public void unsetPresetValue() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
    }

    /** Returns true if field presetValue is set (has been assigned a value) and false otherwise */
    public boolean isSetPresetValue() {
      return EncodingUtils.testBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
    }

    public void setPresetValueIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRESETVALUE_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case PRESET_VALUE:
        if (value == null) {
          unsetPresetValue();
        } else {
          setPresetValue((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case PRESET_VALUE:
        return Integer.valueOf(getPresetValue());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case PRESET_VALUE:
        return isSetPresetValue();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof delPreset_args)
        return this.equals((delPreset_args)that);
      return false;
    }

    public boolean equals(delPreset_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_presetValue = true;
      boolean that_present_presetValue = true;
      if (this_present_presetValue || that_present_presetValue) {
        if (!(this_present_presetValue && that_present_presetValue))
          return false;
        if (this.presetValue != that.presetValue)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(delPreset_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      delPreset_args typedOther = (delPreset_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPresetValue()).compareTo(typedOther.isSetPresetValue());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPresetValue()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetValue, typedOther.presetValue);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("delPreset_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("presetValue:");
      sb.append(this.presetValue);
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class delPreset_argsStandardSchemeFactory implements SchemeFactory {
      public delPreset_argsStandardScheme getScheme() {
        return new delPreset_argsStandardScheme();
      }
    }

    private static class delPreset_argsStandardScheme extends StandardScheme<delPreset_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, delPreset_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PRESET_VALUE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.presetValue = iprot.readI32();
                struct.setPresetValueIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, delPreset_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PRESET_VALUE_FIELD_DESC);
        oprot.writeI32(struct.presetValue);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class delPreset_argsTupleSchemeFactory implements SchemeFactory {
      public delPreset_argsTupleScheme getScheme() {
        return new delPreset_argsTupleScheme();
      }
    }

    private static class delPreset_argsTupleScheme extends TupleScheme<delPreset_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, delPreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetPresetValue()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetPresetValue()) {
          oprot.writeI32(struct.presetValue);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, delPreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.presetValue = iprot.readI32();
          struct.setPresetValueIsSet(true);
        }
      }
    }

  }

  public static class delPreset_result implements org.apache.thrift.TBase<delPreset_result, delPreset_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("delPreset_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new delPreset_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new delPreset_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(delPreset_result.class, metaDataMap);
    }

    public delPreset_result() {
    }

    public delPreset_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public delPreset_result(delPreset_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public delPreset_result deepCopy() {
      return new delPreset_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public delPreset_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof delPreset_result)
        return this.equals((delPreset_result)that);
      return false;
    }

    public boolean equals(delPreset_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(delPreset_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      delPreset_result typedOther = (delPreset_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("delPreset_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class delPreset_resultStandardSchemeFactory implements SchemeFactory {
      public delPreset_resultStandardScheme getScheme() {
        return new delPreset_resultStandardScheme();
      }
    }

    private static class delPreset_resultStandardScheme extends StandardScheme<delPreset_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, delPreset_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, delPreset_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class delPreset_resultTupleSchemeFactory implements SchemeFactory {
      public delPreset_resultTupleScheme getScheme() {
        return new delPreset_resultTupleScheme();
      }
    }

    private static class delPreset_resultTupleScheme extends TupleScheme<delPreset_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, delPreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, delPreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class getPushMessages_args implements org.apache.thrift.TBase<getPushMessages_args, getPushMessages_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getPushMessages_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField TIMEOUT_FIELD_DESC = new org.apache.thrift.protocol.TField("timeout", org.apache.thrift.protocol.TType.I32, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new getPushMessages_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new getPushMessages_argsTupleSchemeFactory());
    }

    public String session; // required
    public int timeout; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      TIMEOUT((short)2, "timeout");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // TIMEOUT
            return TIMEOUT;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __TIMEOUT_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.TIMEOUT, new org.apache.thrift.meta_data.FieldMetaData("timeout", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(getPushMessages_args.class, metaDataMap);
    }

    public getPushMessages_args() {
    }

    public getPushMessages_args(
      String session,
      int timeout)
    {
      this();
      this.session = session;
      this.timeout = timeout;
      setTimeoutIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public getPushMessages_args(getPushMessages_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      this.timeout = other.timeout;
    }

    public getPushMessages_args deepCopy() {
      return new getPushMessages_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      setTimeoutIsSet(false);
      this.timeout = 0;
    }

    public String getSession() {
      return this.session;
    }

    public getPushMessages_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public int getTimeout() {
      return this.timeout;
    }

    public getPushMessages_args setTimeout(int timeout) {
      this.timeout = timeout;
      setTimeoutIsSet(true);
      return this;
    }

    public void unsetTimeout() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TIMEOUT_ISSET_ID);
    }

    /** Returns true if field timeout is set (has been assigned a value) and false otherwise */
    public boolean isSetTimeout() {
      return EncodingUtils.testBit(__isset_bitfield, __TIMEOUT_ISSET_ID);
    }

    public void setTimeoutIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TIMEOUT_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case TIMEOUT:
        if (value == null) {
          unsetTimeout();
        } else {
          setTimeout((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case TIMEOUT:
        return Integer.valueOf(getTimeout());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case TIMEOUT:
        return isSetTimeout();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof getPushMessages_args)
        return this.equals((getPushMessages_args)that);
      return false;
    }

    public boolean equals(getPushMessages_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_timeout = true;
      boolean that_present_timeout = true;
      if (this_present_timeout || that_present_timeout) {
        if (!(this_present_timeout && that_present_timeout))
          return false;
        if (this.timeout != that.timeout)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(getPushMessages_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      getPushMessages_args typedOther = (getPushMessages_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetTimeout()).compareTo(typedOther.isSetTimeout());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetTimeout()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeout, typedOther.timeout);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("getPushMessages_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("timeout:");
      sb.append(this.timeout);
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class getPushMessages_argsStandardSchemeFactory implements SchemeFactory {
      public getPushMessages_argsStandardScheme getScheme() {
        return new getPushMessages_argsStandardScheme();
      }
    }

    private static class getPushMessages_argsStandardScheme extends StandardScheme<getPushMessages_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, getPushMessages_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // TIMEOUT
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.timeout = iprot.readI32();
                struct.setTimeoutIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, getPushMessages_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TIMEOUT_FIELD_DESC);
        oprot.writeI32(struct.timeout);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class getPushMessages_argsTupleSchemeFactory implements SchemeFactory {
      public getPushMessages_argsTupleScheme getScheme() {
        return new getPushMessages_argsTupleScheme();
      }
    }

    private static class getPushMessages_argsTupleScheme extends TupleScheme<getPushMessages_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, getPushMessages_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetTimeout()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetTimeout()) {
          oprot.writeI32(struct.timeout);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, getPushMessages_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.timeout = iprot.readI32();
          struct.setTimeoutIsSet(true);
        }
      }
    }

  }

  public static class getPushMessages_result implements org.apache.thrift.TBase<getPushMessages_result, getPushMessages_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getPushMessages_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new getPushMessages_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new getPushMessages_resultTupleSchemeFactory());
    }

    public List<PushMessageInfo> success; // required
    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                  new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PushMessageInfo.class))));
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(getPushMessages_result.class, metaDataMap);
    }

    public getPushMessages_result() {
    }

    public getPushMessages_result(
      List<PushMessageInfo> success,
      AirException e)
    {
      this();
      this.success = success;
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public getPushMessages_result(getPushMessages_result other) {
      if (other.isSetSuccess()) {
        List<PushMessageInfo> __this__success = new ArrayList<PushMessageInfo>();
        for (PushMessageInfo other_element : other.success) {
          __this__success.add(new PushMessageInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public getPushMessages_result deepCopy() {
      return new getPushMessages_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.e = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<PushMessageInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(PushMessageInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<PushMessageInfo>();
      }
      this.success.add(elem);
    }

    public List<PushMessageInfo> getSuccess() {
      return this.success;
    }

    public getPushMessages_result setSuccess(List<PushMessageInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getE() {
      return this.e;
    }

    public getPushMessages_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<PushMessageInfo>)value);
        }
        break;

      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof getPushMessages_result)
        return this.equals((getPushMessages_result)that);
      return false;
    }

    public boolean equals(getPushMessages_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(getPushMessages_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      getPushMessages_result typedOther = (getPushMessages_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("getPushMessages_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class getPushMessages_resultStandardSchemeFactory implements SchemeFactory {
      public getPushMessages_resultStandardScheme getScheme() {
        return new getPushMessages_resultStandardScheme();
      }
    }

    private static class getPushMessages_resultStandardScheme extends StandardScheme<getPushMessages_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, getPushMessages_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list32 = iprot.readListBegin();
                  struct.success = new ArrayList<PushMessageInfo>(_list32.size);
                  for (int _i33 = 0; _i33 < _list32.size; ++_i33)
                  {
                    PushMessageInfo _elem34;
                    _elem34 = new PushMessageInfo();
                    _elem34.read(iprot);
                    struct.success.add(_elem34);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, getPushMessages_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (PushMessageInfo _iter35 : struct.success)
            {
              _iter35.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        } else if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class getPushMessages_resultTupleSchemeFactory implements SchemeFactory {
      public getPushMessages_resultTupleScheme getScheme() {
        return new getPushMessages_resultTupleScheme();
      }
    }

    private static class getPushMessages_resultTupleScheme extends TupleScheme<getPushMessages_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, getPushMessages_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetE()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (PushMessageInfo _iter36 : struct.success)
            {
              _iter36.write(oprot);
            }
          }
        }
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, getPushMessages_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list37 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<PushMessageInfo>(_list37.size);
            for (int _i38 = 0; _i38 < _list37.size; ++_i38)
            {
              PushMessageInfo _elem39;
              _elem39 = new PushMessageInfo();
              _elem39.read(iprot);
              struct.success.add(_elem39);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }

  public static class sendImperativeEvent_args implements org.apache.thrift.TBase<sendImperativeEvent_args, sendImperativeEvent_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("sendImperativeEvent_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField ALARM_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("alarmType", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final org.apache.thrift.protocol.TField ALARM_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("alarmDesc", org.apache.thrift.protocol.TType.STRING, (short)4);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new sendImperativeEvent_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new sendImperativeEvent_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int alarmType; // required
    public String alarmDesc; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      ALARM_TYPE((short)3, "alarmType"),
      ALARM_DESC((short)4, "alarmDesc");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // ALARM_TYPE
            return ALARM_TYPE;
          case 4: // ALARM_DESC
            return ALARM_DESC;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __ALARMTYPE_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.ALARM_TYPE, new org.apache.thrift.meta_data.FieldMetaData("alarmType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.ALARM_DESC, new org.apache.thrift.meta_data.FieldMetaData("alarmDesc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(sendImperativeEvent_args.class, metaDataMap);
    }

    public sendImperativeEvent_args() {
    }

    public sendImperativeEvent_args(
      String session,
      String cameraCode,
      int alarmType,
      String alarmDesc)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.alarmType = alarmType;
      setAlarmTypeIsSet(true);
      this.alarmDesc = alarmDesc;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public sendImperativeEvent_args(sendImperativeEvent_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.alarmType = other.alarmType;
      if (other.isSetAlarmDesc()) {
        this.alarmDesc = other.alarmDesc;
      }
    }

    public sendImperativeEvent_args deepCopy() {
      return new sendImperativeEvent_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setAlarmTypeIsSet(false);
      this.alarmType = 0;
      this.alarmDesc = null;
    }

    public String getSession() {
      return this.session;
    }

    public sendImperativeEvent_args setSession(String session) {
      this.session = session;
      return this;
    }

    public void unsetSession() {
      this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
      return this.session != null;
    }

    public void setSessionIsSet(boolean value) {
      if (!value) {
        this.session = null;
      }
    }

    public String getCameraCode() {
      return this.cameraCode;
    }

    public sendImperativeEvent_args setCameraCode(String cameraCode) {
      this.cameraCode = cameraCode;
      return this;
    }

    public void unsetCameraCode() {
      this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
      return this.cameraCode != null;
    }

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getAlarmType() {
      return this.alarmType;
    }

    public sendImperativeEvent_args setAlarmType(int alarmType) {
      this.alarmType = alarmType;
      setAlarmTypeIsSet(true);
      return this;
    }

    public void unsetAlarmType() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ALARMTYPE_ISSET_ID);
    }

    /** Returns true if field alarmType is set (has been assigned a value) and false otherwise */
    public boolean isSetAlarmType() {
      return EncodingUtils.testBit(__isset_bitfield, __ALARMTYPE_ISSET_ID);
    }

    public void setAlarmTypeIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALARMTYPE_ISSET_ID, value);
    }

    public String getAlarmDesc() {
      return this.alarmDesc;
    }

    public sendImperativeEvent_args setAlarmDesc(String alarmDesc) {
      this.alarmDesc = alarmDesc;
      return this;
    }

    public void unsetAlarmDesc() {
      this.alarmDesc = null;
    }

    /** Returns true if field alarmDesc is set (has been assigned a value) and false otherwise */
    public boolean isSetAlarmDesc() {
      return this.alarmDesc != null;
    }

    public void setAlarmDescIsSet(boolean value) {
      if (!value) {
        this.alarmDesc = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case ALARM_TYPE:
        if (value == null) {
          unsetAlarmType();
        } else {
          setAlarmType((Integer)value);
        }
        break;

      case ALARM_DESC:
        if (value == null) {
          unsetAlarmDesc();
        } else {
          setAlarmDesc((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case ALARM_TYPE:
        return Integer.valueOf(getAlarmType());

      case ALARM_DESC:
        return getAlarmDesc();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case ALARM_TYPE:
        return isSetAlarmType();
      case ALARM_DESC:
        return isSetAlarmDesc();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof sendImperativeEvent_args)
        return this.equals((sendImperativeEvent_args)that);
      return false;
    }

    public boolean equals(sendImperativeEvent_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_alarmType = true;
      boolean that_present_alarmType = true;
      if (this_present_alarmType || that_present_alarmType) {
        if (!(this_present_alarmType && that_present_alarmType))
          return false;
        if (this.alarmType != that.alarmType)
          return false;
      }

      boolean this_present_alarmDesc = true && this.isSetAlarmDesc();
      boolean that_present_alarmDesc = true && that.isSetAlarmDesc();
      if (this_present_alarmDesc || that_present_alarmDesc) {
        if (!(this_present_alarmDesc && that_present_alarmDesc))
          return false;
        if (!this.alarmDesc.equals(that.alarmDesc))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(sendImperativeEvent_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      sendImperativeEvent_args typedOther = (sendImperativeEvent_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCameraCode()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetAlarmType()).compareTo(typedOther.isSetAlarmType());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetAlarmType()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alarmType, typedOther.alarmType);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetAlarmDesc()).compareTo(typedOther.isSetAlarmDesc());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetAlarmDesc()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alarmDesc, typedOther.alarmDesc);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("sendImperativeEvent_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("alarmType:");
      sb.append(this.alarmType);
      first = false;
      if (!first) sb.append(", ");
      sb.append("alarmDesc:");
      if (this.alarmDesc == null) {
        sb.append("null");
      } else {
        sb.append(this.alarmDesc);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class sendImperativeEvent_argsStandardSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_argsStandardScheme getScheme() {
        return new sendImperativeEvent_argsStandardScheme();
      }
    }

    private static class sendImperativeEvent_argsStandardScheme extends StandardScheme<sendImperativeEvent_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // ALARM_TYPE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.alarmType = iprot.readI32();
                struct.setAlarmTypeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // ALARM_DESC
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.alarmDesc = iprot.readString();
                struct.setAlarmDescIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(ALARM_TYPE_FIELD_DESC);
        oprot.writeI32(struct.alarmType);
        oprot.writeFieldEnd();
        if (struct.alarmDesc != null) {
          oprot.writeFieldBegin(ALARM_DESC_FIELD_DESC);
          oprot.writeString(struct.alarmDesc);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class sendImperativeEvent_argsTupleSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_argsTupleScheme getScheme() {
        return new sendImperativeEvent_argsTupleScheme();
      }
    }

    private static class sendImperativeEvent_argsTupleScheme extends TupleScheme<sendImperativeEvent_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetAlarmType()) {
          optionals.set(2);
        }
        if (struct.isSetAlarmDesc()) {
          optionals.set(3);
        }
        oprot.writeBitSet(optionals, 4);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetAlarmType()) {
          oprot.writeI32(struct.alarmType);
        }
        if (struct.isSetAlarmDesc()) {
          oprot.writeString(struct.alarmDesc);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(4);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.alarmType = iprot.readI32();
          struct.setAlarmTypeIsSet(true);
        }
        if (incoming.get(3)) {
          struct.alarmDesc = iprot.readString();
          struct.setAlarmDescIsSet(true);
        }
      }
    }

  }

  public static class sendImperativeEvent_result implements org.apache.thrift.TBase<sendImperativeEvent_result, sendImperativeEvent_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("sendImperativeEvent_result");

    private static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new sendImperativeEvent_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new sendImperativeEvent_resultTupleSchemeFactory());
    }

    public AirException e; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      E((short)1, "e");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: // E
            return E;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return _thriftId;
      }

      public String getFieldName() {
        return _fieldName;
      }
    }

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(sendImperativeEvent_result.class, metaDataMap);
    }

    public sendImperativeEvent_result() {
    }

    public sendImperativeEvent_result(
      AirException e)
    {
      this();
      this.e = e;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public sendImperativeEvent_result(sendImperativeEvent_result other) {
      if (other.isSetE()) {
        this.e = new AirException(other.e);
      }
    }

    public sendImperativeEvent_result deepCopy() {
      return new sendImperativeEvent_result(this);
    }

    @Override
    public void clear() {
      this.e = null;
    }

    public AirException getE() {
      return this.e;
    }

    public sendImperativeEvent_result setE(AirException e) {
      this.e = e;
      return this;
    }

    public void unsetE() {
      this.e = null;
    }

    /** Returns true if field e is set (has been assigned a value) and false otherwise */
    public boolean isSetE() {
      return this.e != null;
    }

    public void setEIsSet(boolean value) {
      if (!value) {
        this.e = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case E:
        if (value == null) {
          unsetE();
        } else {
          setE((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case E:
        return getE();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case E:
        return isSetE();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof sendImperativeEvent_result)
        return this.equals((sendImperativeEvent_result)that);
      return false;
    }

    public boolean equals(sendImperativeEvent_result that) {
      if (that == null)
        return false;

      boolean this_present_e = true && this.isSetE();
      boolean that_present_e = true && that.isSetE();
      if (this_present_e || that_present_e) {
        if (!(this_present_e && that_present_e))
          return false;
        if (!this.e.equals(that.e))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(sendImperativeEvent_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      sendImperativeEvent_result typedOther = (sendImperativeEvent_result)other;

      lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetE()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.e, typedOther.e);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("sendImperativeEvent_result(");
      boolean first = true;

      sb.append("e:");
      if (this.e == null) {
        sb.append("null");
      } else {
        sb.append(this.e);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (e != null) {
        e.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class sendImperativeEvent_resultStandardSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_resultStandardScheme getScheme() {
        return new sendImperativeEvent_resultStandardScheme();
      }
    }

    private static class sendImperativeEvent_resultStandardScheme extends StandardScheme<sendImperativeEvent_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // E
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.e = new AirException();
                struct.e.read(iprot);
                struct.setEIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetE()) {
          oprot.writeFieldBegin(E_FIELD_DESC);
          struct.e.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class sendImperativeEvent_resultTupleSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_resultTupleScheme getScheme() {
        return new sendImperativeEvent_resultTupleScheme();
      }
    }

    private static class sendImperativeEvent_resultTupleScheme extends TupleScheme<sendImperativeEvent_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetE()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetE()) {
          struct.e.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.e = new AirException();
          struct.e.read(iprot);
          struct.setEIsSet(true);
        }
      }
    }

  }
}
