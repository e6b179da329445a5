package com.lanvitia.airimos.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvitia.airimos.obj.AlarmInfo;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * J53: the video platform client through ServiceManager, against a Thrift platform server run in
 * the test on 127.0.0.1 (its login and business services are the generated Processors).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    private static final String SESSION = "S-1";
    private final List<TServer> servers = new ArrayList<>();
    private final Map<String, Object[]> calls = new HashMap<>();
    private int loginPort;
    private int servicePort;
    private int voicePort;
    private ServerSocket voiceServer;

    @Before
    public void startPlatform() throws Exception {
        InfoManager.clear();
        voiceServer = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        voicePort = voiceServer.getLocalPort();
        imos.Iface service = (imos.Iface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{imos.Iface.class}, (proxy, method, args) -> {
                    calls.put(method.getName(), args);
                    if (!SESSION.equals(args[0])) {
                        throw new AirException(20001L).setErrorMessage("session invalid");
                    }
                    switch (method.getName()) {
                        case "queryCameras":
                            CameraInfo camera = new CameraInfo("C-" + args[2], "后厨" + args[1], 2, true);
                            return Arrays.asList(camera.setResType(1001));
                        case "queryReplay":
                            return Arrays.asList(new VideoRecordInfo("rec-1.ts", (String) args[2], (String) args[3]));
                        case "startReplayWithTranscode":
                            return "P-" + ((VideoRecordInfo) args[2]).getFilename();
                        case "startVoiceToDevice":
                            return new VoiceInfo("V-" + args[1], voicePort);
                        case "getPushMessages":
                            return Arrays.asList(new PushMessageInfo(1, "E1", "C-1", "后厨", "移动侦测", 5, 2,
                                    "2024-05-01 10:00:00", "有人闯入", "C-1"));
                        case "lockPtz":
                            if (calls.containsKey("lockedOnce")) {
                                throw new AirException(30002L).setErrorMessage("locked by another user");
                            }
                            calls.put("lockedOnce", args);
                            return null;
                        default:
                            return null;
                    }
                });
        imosLogin.Iface login = (userName, password, clientType) -> {
            // 123456 as its MD5 digest
            if (!"e10adc3949ba59abbe56e057f20f883e".equals(password)) {
                throw new AirException(10001L).setErrorMessage("wrong password");
            }
            return new SessionInfo(SESSION, servicePort, 0);
        };
        servicePort = serve(new imos.Processor<>(service));
        loginPort = serve(new imosLogin.Processor<>(login));
    }

    @After
    public void stopPlatform() throws Exception {
        TalkbackManager.stop();
        for (TServer server : servers) {
            server.stop();
        }
        voiceServer.close();
    }

    @Test
    public void logsInThenQueriesCameras() {
        AtomicReference<Long> loginError = new AtomicReference<>();
        ServiceManager.login(new LoginParam("127.0.0.1", loginPort, "demo", "123456"),
                (error, desc) -> loginError.set(error));
        assertEquals(0L, (long) await(loginError));
        assertTrue(InfoManager.isLogin());

        AtomicReference<List<ResourceInfo>> cameras = new AtomicReference<>();
        ServiceManager.queryResource(new QueryResourceParam("org1", "门口", new QueryCondition(0, 20, true)),
                (error, desc, list) -> cameras.set(list));
        ResourceInfo camera = await(cameras).get(0);
        assertEquals("C-门口", camera.getResCode());
        assertEquals("后厨org1", camera.getResName());
        assertEquals(ResourceInfo.CameraType.PTZ, camera.getResSubType());
        assertEquals(ResourceInfo.ResType.CAMERA, camera.getResType());
        assertTrue(camera.getIsOnline());
        QueryPageInfo page = (QueryPageInfo) calls.get("queryCameras")[3];
        assertEquals(20, page.getLimit());
        assertTrue(page.isIsSub());
    }

    @Test
    public void serverErrorsKeepTheirCodeAndTransportFailuresGive50000() throws Exception {
        AtomicReference<String> wrong = new AtomicReference<>();
        ServiceManager.login(new LoginParam("127.0.0.1", loginPort, "demo", "654321"),
                (error, desc) -> wrong.set(error + " " + desc));
        assertEquals("10001 wrong password", await(wrong));
        assertFalse(InfoManager.isLogin());

        // Before login there is no service port to connect to.
        InfoManager.setServer("127.0.0.1");
        AtomicReference<Long> keepalive = new AtomicReference<>();
        ServiceManager.keepalive((error, desc) -> keepalive.set(error));
        assertEquals(50000L, (long) await(keepalive));

        login();
        AtomicReference<String> first = new AtomicReference<>();
        AtomicReference<String> second = new AtomicReference<>();
        ServiceManager.lockPtz(new LockPtzParam("C-1"), (error, desc) -> first.set(error + " " + desc));
        assertEquals("0 null", await(first));
        ServiceManager.lockPtz(new LockPtzParam("C-1"), (error, desc) -> second.set(error + " " + desc));
        assertEquals("30002 locked by another user", await(second));

        for (TServer server : servers) {
            server.stop();
        }
        AtomicReference<Long> down = new AtomicReference<>();
        ServiceManager.keepalive((error, desc) -> down.set(error));
        assertEquals(50000L, (long) await(down));
    }

    @Test
    public void replayTalkbackAndAlarmsCarryTheServersAnswers() throws Exception {
        login();
        AtomicReference<List<RecordInfo>> records = new AtomicReference<>();
        ServiceManager.queryReplay(new QueryReplayParam("C-1", "2024-05-01 08:00:00", "2024-05-01 09:00:00",
                new QueryCondition(0, 10, false)), (error, desc, list) -> records.set(list));
        RecordInfo record = await(records).get(0);
        assertEquals("rec-1.ts", record.getFileName());
        assertEquals("2024-05-01 09:00:00", record.getEndTime());

        AtomicReference<String> playSession = new AtomicReference<>();
        ServiceManager.startReplay(new StartReplayParam("C-1", 512, 25, 1, record),
                (error, desc, session) -> playSession.set(session));
        assertEquals("P-rec-1.ts", await(playSession));

        AtomicReference<List<AlarmInfo>> alarms = new AtomicReference<>();
        ServiceManager.getAlarmMessage(10, (error, desc, list) -> alarms.set(list));
        AlarmInfo alarm = await(alarms).get(0);
        assertEquals("有人闯入", alarm.getAlarmDesc());
        assertEquals(5, alarm.getAlarmType());
        assertEquals(2, alarm.getAlarmLevel());

        AtomicReference<TalkbackInfo> talkback = new AtomicReference<>();
        ServiceManager.startTalkback("D-1", (error, desc, info) -> talkback.set(info));
        TalkbackInfo info = await(talkback);
        assertEquals("127.0.0.1", info.getServer());
        assertEquals(voicePort, info.getPort());
        AtomicReference<Boolean> started = new AtomicReference<>();
        TalkbackManager.start(info, started::set);
        Socket voice = voiceServer.accept();
        assertTrue(await(started));
        byte[] session = new byte[5];
        InputStream in = voice.getInputStream();
        for (int read = 0; read < session.length; ) {
            read += in.read(session, read, session.length - read);
        }
        assertEquals("V-D-1", new String(session));
        voice.close();
    }

    private void login() {
        AtomicReference<Long> error = new AtomicReference<>();
        ServiceManager.login(new LoginParam("127.0.0.1", loginPort, "demo", "123456"), (e, d) -> error.set(e));
        assertEquals(0L, (long) await(error));
    }

    private int serve(TProcessor processor) throws Exception {
        TServerSocket socket = new TServerSocket(new InetSocketAddress("127.0.0.1", 0));
        TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(socket).processor(processor));
        new Thread(server::serve).start();
        servers.add(server);
        return socket.getServerSocket().getLocalPort();
    }

    /** Lets the background call finish and its result reach the main looper. */
    private static <T> T await(AtomicReference<T> ref) {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return ref.get();
    }
}
