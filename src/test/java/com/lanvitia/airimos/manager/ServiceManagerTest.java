/*
 * Exercises ServiceManager's asynchronous calls against a VideoPlatform that is started on a local
 * port before each test and stopped after it. InfoManager's static login state is cleared first,
 * and TalkbackManager is stopped last. Each call reports through a callback that stores its result
 * in an AtomicReference. await idles the main looper until that reference is set, so callbacks
 * posted to the main thread get to run. The tests cover login and camera queries, how server error
 * codes and transport failures are reported, and replay, alarms and talkback.
 */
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.video.VideoPlatform;

/**
 * The video platform client through ServiceManager, against the video platform stand-in
 * (stubs/standin/video) on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    /**
     * start(0) is given port 0, and the tests read the ports it ends up on from loginPort and
     * mediaPort.
     */
    private VideoPlatform platform;

    @Before
    public void startPlatform() throws Exception {
        // InfoManager holds static login state; left over from an earlier test, isLogin could
        // already be true and the failed-login assertion would break.
        InfoManager.clear();
        platform = new VideoPlatform().start(0);
    }

    @After
    public void stopPlatform() {
        // TalkbackManager is static as well, so a talkback started in one test is stopped before
        // the next test's platform comes up.
        TalkbackManager.stop();
        platform.stop();
    }

    @Test
    public void logsInThenQueriesCameras() {
        AtomicReference<Long> loginError = new AtomicReference<>();
        ServiceManager.login(new LoginParam("127.0.0.1", platform.loginPort, "demo", "123456"),
                (error, desc) -> loginError.set(error));
        // Error 0 means success. The cast unboxes the Long, so a timed-out await that returns null
        // fails here with a NullPointerException.
        assertEquals(0L, (long) await(loginError));
        assertTrue(InfoManager.isLogin());

        AtomicReference<List<ResourceInfo>> cameras = new AtomicReference<>();
        ServiceManager.queryResource(new QueryResourceParam("org1", "门口", new QueryCondition(0, 20, true)),
                (error, desc, list) -> cameras.set(list));
        assertEquals(2, await(cameras).size()); // with the sub-organisation's camera
        ResourceInfo camera = cameras.get().get(0);
        assertEquals("C-1", camera.getResCode());
        assertEquals("后厨门口", camera.getResName());
        assertEquals(ResourceInfo.CameraType.PTZ, camera.getResSubType());
        assertEquals(ResourceInfo.ResType.CAMERA, camera.getResType());
        assertTrue(camera.getIsOnline());
    }

    @Test
    public void serverErrorsKeepTheirCodeAndTransportFailuresGive50000() throws Exception {
        AtomicReference<String> wrong = new AtomicReference<>();
        ServiceManager.login(new LoginParam("127.0.0.1", platform.loginPort, "demo", "654321"),
                (error, desc) -> wrong.set(error + " " + desc));
        assertEquals("10001 wrong password", await(wrong));
        assertFalse(InfoManager.isLogin());

        // Before login there is no service port to connect to.
        InfoManager.setServer("127.0.0.1");
        // With a server set but no service port, the call fails in transport and is reported with
        // the code 50000 rather than a server code.
        AtomicReference<Long> keepalive = new AtomicReference<>();
        ServiceManager.keepalive((error, desc) -> keepalive.set(error));
        assertEquals(50000L, (long) await(keepalive));

        login();
        AtomicReference<String> first = new AtomicReference<>();
        AtomicReference<String> second = new AtomicReference<>();
        // A successful lock reports error 0 with a null description, which the string
        // concatenation turns into "0 null".
        ServiceManager.lockPtz(new LockPtzParam("C-1"), (error, desc) -> first.set(error + " " + desc));
        assertEquals("0 null", await(first));
        login(); // another user's session
        ServiceManager.lockPtz(new LockPtzParam("C-1"), (error, desc) -> second.set(error + " " + desc));
        assertEquals("30002 locked by another user", await(second));

        // Once the platform is down, even a logged-in keepalive fails in transport and gets the
        // same 50000.
        platform.stop();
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
        // The RecordInfo returned by queryReplay is passed back, and the expected session name
        // carries its file name, "R-rec-1.ts".
        ServiceManager.startReplay(new StartReplayParam("C-1", 512, 25, 1, record),
                (error, desc, session) -> playSession.set(session));
        assertEquals("R-rec-1.ts", await(playSession));

        AtomicReference<List<AlarmInfo>> alarms = new AtomicReference<>();
        ServiceManager.getAlarmMessage(10, (error, desc, list) -> alarms.set(list));
        AlarmInfo alarm = await(alarms).get(0);
        assertEquals("有人闯入", alarm.getAlarmDesc());
        assertEquals(5, alarm.getAlarmType());
        assertEquals(2, alarm.getAlarmLevel());

        AtomicReference<TalkbackInfo> talkback = new AtomicReference<>();
        ServiceManager.startTalkback("C-1", (error, desc, info) -> talkback.set(info));
        TalkbackInfo info = await(talkback);
        assertEquals("127.0.0.1", info.getServer());
        assertEquals(platform.mediaPort, info.getPort());
        AtomicReference<Boolean> started = new AtomicReference<>();
        // started::set receives the start result, and await then waits for it like any other
        // callback.
        TalkbackManager.start(info, started::set);
        assertTrue(await(started));
        // Polls up to 100 times with 10 ms sleeps, about 1 s, until the platform has recorded
        // "V-C-1". The media side runs on its own threads, so it is not checked just once.
        for (int i = 0; i < 100 && !platform.received.contains("V-C-1"); i++) {
            Thread.sleep(10);
        }
        assertTrue(platform.received.contains("V-C-1"));
    }

    /**
     * Logs in with the valid credentials and fails the test unless the error is 0. A second call
     * opens a new session, which the lock test uses as another user.
     */
    private void login() {
        AtomicReference<Long> error = new AtomicReference<>();
        ServiceManager.login(new LoginParam("127.0.0.1", platform.loginPort, "demo", "123456"), (e, d) -> error.set(e));
        assertEquals(0L, (long) await(error));
    }

    /** Lets the background call finish and its result reach the main looper. */
    private static <T> T await(AtomicReference<T> ref) {
        // Up to 1000 rounds of looper idle plus a 10 ms sleep, about 10 s. On timeout it returns
        // null, and the caller's unboxing or get then fails.
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            // idle runs the tasks posted to the main thread, which is where a callback sent from a
            // background thread runs.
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
