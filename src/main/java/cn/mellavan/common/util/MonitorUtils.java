package cn.mellavan.common.util;

import android.os.Handler;

import com.lanvitia.airimos.Player;
import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.listener.OnStartLiveListener;
import com.lanvitia.airimos.manager.InfoManager;
import com.lanvitia.airimos.manager.ServiceManager;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.thread.RecvStreamThread;

import java.util.List;

/**
 * Remote viewing of a business's cameras on the video platform: log in, look a camera up by its
 * serial number and play its live stream into a Player. The platform address and account are
 * settings (system properties video.server, video.port, video.user, video.password).
 */
public class MonitorUtils {

    /**
     * Logs in to the video platform; the result comes to the listener on the UI thread.
     */
    public static void login(OnLoginListener listener) {
        LoginParam param = new LoginParam(System.getProperty("video.server", "127.0.0.1"),
                Integer.getInteger("video.port", 52060),
                System.getProperty("video.user", ""), System.getProperty("video.password", ""));
        ServiceManager.login(param, listener);
    }

    /**
     * Looks the camera up; the handler gets message 1 when the platform knows it, 2 otherwise.
     */
    public static void getResource(String source, final Handler handler) {
        // source is the camera's serial number.
        QueryResourceParam param = new QueryResourceParam("", source, new QueryCondition(0, 1, true));
        ServiceManager.queryResource(param, new OnQueryResourceListener() {
            @Override
            public void onQueryResourceResult(long error, String errorDesc, List<ResourceInfo> list) {
                // Any error or an empty result counts as unknown (2). Sending a message lets the
                // handler's thread do the UI work.
                handler.sendEmptyMessage(error == 0 && list != null && !list.isEmpty() ? 1 : 2);
            }
        });
    }

    /**
     * Starts the camera's live stream and feeds it to the player.
     */
    public static void startLive(String source, final Player player) {
        StartLiveParam param = new StartLiveParam();
        param.setCameraCode(source);
        // Asks for the main stream, not the second one.
        param.setUseSecondStream(false);
        ServiceManager.startLive(param, new OnStartLiveListener() {
            @Override
            public void onStartLiveResult(long error, String errorDesc, String playSession) {
                // The receive thread starts only after the player accepts the session (0).
                // Failures are not reported to anyone.
                if (error == 0 && player.AVStartPlay(playSession) == 0) {
                    // Each successful start runs its own receiving thread.
                    new RecvStreamThread(player, InfoManager.getServer(), InfoManager.getMediaPort(), playSession).start();
                }
            }
        });
    }
}
