/*
 * Stand-in for the outside video platform that the app's video client (com.lanvitia.airimos) talks
 * to over Thrift; the platform is not part of this project. The generated imosLogin and imos
 * Processors run over this handler, which keeps users, cameras, records, presets and alarms from the
 * small seed below, plus the sessions, plays and PTZ locks of the calls made, and answers only the
 * calls the client makes. The media port takes the play or talkback session the client sends and
 * reads what follows; it sends no frames.
 */
package standin.video;

import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.PushMessageInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.SessionInfo;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.VoiceInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.protocol.imosLogin;

import org.apache.thrift.TProcessor;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class VideoPlatform implements imosLogin.Iface, imos.Iface {
    /** User and MD5 of the password: the app's settings unset (video.user, video.password empty), demo / 123456. */
    private final Map<String, String> users = Map.of("", "d41d8cd98f00b204e9800998ecf8427e",
            "demo", "e10adc3949ba59abbe56e057f20f883e");
    /** Cameras (type 2 = PTZ, resource type 1001 = camera) and their organisation. */
    private final List<CameraInfo> cameras = List.of(
            new CameraInfo("C-1", "后厨门口", 2, true).setResType(1001),
            new CameraInfo("C-2", "仓库门口", 1, true).setResType(1001));
    private final Map<String, String> orgs = Map.of("C-1", "org1", "C-2", "org1-1");
    private final Map<String, List<VideoRecordInfo>> records = Map.of("C-1",
            List.of(new VideoRecordInfo("rec-1.ts", "2024-05-01 08:00:00", "2024-05-01 09:00:00")));
    private final Map<String, TreeMap<Integer, PresetInfo>> presets = new HashMap<>(
            Map.of("C-1", new TreeMap<>(Map.of(1, new PresetInfo(1).setPresetDesc("门口")))));
    private final List<PushMessageInfo> alarms = new ArrayList<>(List.of(new PushMessageInfo(1, "E1", "C-1",
            "后厨门口", "移动侦测", 5, 2, "2024-05-01 10:00:00", "有人闯入", "C-1")));

    private final Map<String, String> sessions = new HashMap<>();
    private int logins;
    /** Play and talkback sessions and their camera. */
    private final Map<String, String> plays = new HashMap<>();
    /** PTZ locks: camera and the session holding it. */
    private final Map<String, String> locks = new HashMap<>();
    /** Sessions the clients sent to the media port. */
    public final Set<String> received = ConcurrentHashMap.newKeySet();
    private final List<TServer> servers = new ArrayList<>();
    private ServerSocket media;
    public int loginPort;
    public int servicePort;
    public int mediaPort;

    public static void main(String[] args) throws Exception {
        VideoPlatform platform = new VideoPlatform().start(args.length > 0 ? Integer.parseInt(args[0]) : 52060);
        System.out.println("video platform stand-in: login 127.0.0.1:" + platform.loginPort);
    }

    /** Listens on 127.0.0.1: login on loginPort (0 = a free port), service and media on free ports. */
    public VideoPlatform start(int loginPort) throws Exception {
        media = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        mediaPort = media.getLocalPort();
        new Thread(this::acceptMedia).start();
        servicePort = serve(new imos.Processor<>(this), 0);
        this.loginPort = serve(new imosLogin.Processor<>(this), loginPort);
        return this;
    }

    public void stop() {
        servers.forEach(TServer::stop);
        try {
            media.close();
        } catch (Exception ignored) {
        }
    }

    private int serve(TProcessor processor, int port) throws Exception {
        TServerSocket socket = new TServerSocket(new InetSocketAddress("127.0.0.1", port));
        TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(socket).processor(processor));
        new Thread(server::serve).start();
        servers.add(server);
        return socket.getServerSocket().getLocalPort();
    }

    private void acceptMedia() {
        try {
            while (true) {
                Socket socket = media.accept();
                new Thread(() -> readMedia(socket)).start();
            }
        } catch (Exception closed) {
        }
    }

    private void readMedia(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[4096];
            int len = in.read(buffer);
            String sent = len > 0 ? new String(buffer, 0, len) : "";
            synchronized (this) {
                plays.keySet().stream().filter(sent::startsWith).forEach(received::add);
            }
            while (in.read(buffer) >= 0) {
            }
        } catch (Exception ignored) {
        }
    }

    private static AirException error(long code, String message) {
        return new AirException(code).setErrorMessage(message);
    }

    private void check(String session) throws AirException {
        if (!sessions.containsKey(session)) throw error(20001L, "session invalid");
    }

    private CameraInfo camera(String session, String code) throws AirException {
        check(session);
        for (CameraInfo camera : cameras) {
            if (camera.getCameraCode().equals(code)) return camera;
        }
        throw error(40001L, "no such camera");
    }

    /** The camera, when no other session holds its PTZ lock. */
    private CameraInfo ptz(String session, String code) throws AirException {
        CameraInfo camera = camera(session, code);
        String holder = locks.get(code);
        if (holder != null && !holder.equals(session)) throw error(30002L, "locked by another user");
        return camera;
    }

    private String play(String playSession, String code) {
        plays.put(playSession, code);
        return playSession;
    }

    private void end(String session, String playSession, boolean remove) throws AirException {
        check(session);
        if (!plays.containsKey(playSession)) throw error(40002L, "no such play session");
        if (remove) plays.remove(playSession);
    }

    private static <T> List<T> page(List<T> all, QueryPageInfo page) {
        int from = Math.min(page.getOffset(), all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + page.getLimit(), all.size())));
    }

    @Override
    public synchronized SessionInfo login(String userName, String password, long clientType) throws AirException {
        if (!password.equals(users.get(userName))) throw error(10001L, "wrong password");
        String session = "S-" + ++logins;
        sessions.put(session, userName);
        return new SessionInfo(session, servicePort, mediaPort);
    }

    @Override
    public synchronized void logout(String session) throws AirException {
        check(session);
        sessions.remove(session);
    }

    @Override
    public synchronized void userKeepAlive(String session) throws AirException {
        check(session);
    }

    @Override
    public synchronized List<CameraInfo> queryCameras(String session, String orgCode, String matchString,
                                                      QueryPageInfo queryPage) throws AirException {
        check(session);
        List<CameraInfo> found = new ArrayList<>();
        for (CameraInfo camera : cameras) {
            String org = orgs.get(camera.getCameraCode());
            if ((orgCode.isEmpty() || org.equals(orgCode) || queryPage.isIsSub() && org.startsWith(orgCode))
                    && (camera.getCameraCode().contains(matchString) || camera.getCameraName().contains(matchString))) {
                found.add(camera);
            }
        }
        return page(found, queryPage);
    }

    @Override
    public synchronized String startLiveWithTranscode(String session, String cameraCode, boolean useSecondStream,
                                                      int bitrate, int framerate, int resolution) throws AirException {
        camera(session, cameraCode);
        return play("L-" + cameraCode, cameraCode);
    }

    @Override
    public synchronized void stopLive(String session, String playSession) throws AirException {
        end(session, playSession, true);
    }

    @Override
    public synchronized List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime,
                                                          String endTime, QueryPageInfo queryPage) throws AirException {
        camera(session, cameraCode);
        List<VideoRecordInfo> found = new ArrayList<>();
        for (VideoRecordInfo record : records.getOrDefault(cameraCode, List.of())) {
            if (record.getBeginDatetime().compareTo(endTime) < 0 && record.getEndDatetime().compareTo(beginTime) > 0) {
                found.add(record);
            }
        }
        return page(found, queryPage);
    }

    @Override
    public synchronized String startReplayWithTranscode(String session, String cameraCode, VideoRecordInfo recordInfo,
                                                        int bitrate, int framerate, int resolution) throws AirException {
        camera(session, cameraCode);
        if (!records.getOrDefault(cameraCode, List.of()).contains(recordInfo)) throw error(40003L, "no such record");
        return play("R-" + recordInfo.getFilename(), cameraCode);
    }

    @Override
    public synchronized void stopReplay(String session, String playSession) throws AirException {
        end(session, playSession, true);
    }

    @Override
    public synchronized void dragReplay(String session, String playSession, String playTime) throws AirException {
        end(session, playSession, false);
    }

    @Override
    public synchronized VoiceInfo startVoiceToDevice(String session, String deviceCode) throws AirException {
        camera(session, deviceCode);
        return new VoiceInfo(play("V-" + deviceCode, deviceCode), mediaPort);
    }

    @Override
    public synchronized void stopVoiceToDevice(String session, String voiceSession) throws AirException {
        end(session, voiceSession, true);
    }

    @Override
    public synchronized void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2)
            throws AirException {
        ptz(session, cameraCode);
    }

    @Override
    public synchronized void lockPtz(String session, String cameraCode) throws AirException {
        ptz(session, cameraCode);
        locks.put(cameraCode, session);
    }

    @Override
    public synchronized void unLockPtz(String session, String cameraCode) throws AirException {
        ptz(session, cameraCode);
        locks.remove(cameraCode);
    }

    @Override
    public synchronized void setPreset(String session, String cameraCode, PresetInfo presetInfo) throws AirException {
        ptz(session, cameraCode);
        presets.computeIfAbsent(cameraCode, c -> new TreeMap<>()).put(presetInfo.getPresetValue(), presetInfo);
    }

    @Override
    public synchronized List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo queryPage)
            throws AirException {
        camera(session, cameraCode);
        return page(new ArrayList<>(presets.getOrDefault(cameraCode, new TreeMap<>()).values()), queryPage);
    }

    @Override
    public synchronized void usePreset(String session, String cameraCode, int presetValue) throws AirException {
        ptz(session, cameraCode);
        if (!presets.getOrDefault(cameraCode, new TreeMap<>()).containsKey(presetValue)) {
            throw error(40004L, "no such preset");
        }
    }

    @Override
    public synchronized void delPreset(String session, String cameraCode, int presetValue) throws AirException {
        ptz(session, cameraCode);
        if (presets.getOrDefault(cameraCode, new TreeMap<>()).remove(presetValue) == null) {
            throw error(40004L, "no such preset");
        }
    }

    @Override
    public synchronized List<PushMessageInfo> getPushMessages(String session, int timeout) throws AirException {
        check(session);
        return new ArrayList<>(alarms);
    }

    @Override
    public synchronized void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc)
            throws AirException {
        CameraInfo camera = camera(session, cameraCode);
        alarms.add(new PushMessageInfo(1, "E" + (alarms.size() + 1), cameraCode, camera.getCameraName(), "",
                alarmType, 1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), alarmDesc, cameraCode));
    }
}
