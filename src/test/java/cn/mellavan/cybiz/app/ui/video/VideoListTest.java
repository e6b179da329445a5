/*
 * Seeds a camera record under the logged-in user's id, opens the camera list, and checks that the
 * first row shows the camera's name. Clicking that row must start the play screen. The test builds
 * the play screen from the captured intent and waits until its VideoView reports that it is
 * playing.
 */
package cn.mellavan.cybiz.app.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import cn.mellavan.scbiz.app.ui.R;
import io.vov.vitamio.widget.VideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** The caller's cameras are listed, and tapping one plays its outside address. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /**
     * Runs once, before the test, ahead of its login and seed.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void cameraIsListedAndPlayed() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera is seeded under the id returned by the login, so it belongs to the caller.
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        AppTestSupport.seed("video", Map.of("userid", userid, "entname", "后厨摄像头", "regno", "92110000CY0001",
                "ipoutaddress", "rtmp://127.0.0.1/live/kitchen", "createtime", "2026-01-01 08:00:00"));

        CY_VideoListActivity list = Robolectric.buildActivity(CY_VideoListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // onResume loads the list 100 ms later
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // The adapter is null until the list has loaded, so it is checked before its rows.
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("后厨摄像头", ((TextView) row.findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());

        row.findViewById(R.id.food_sc_scs_list_layout).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        // Checks the intent's target before building the screen from it.
        assertEquals(CY_VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        CY_VideoPlayActivity player = Robolectric.buildActivity(CY_VideoPlayActivity.class, play).setup().get();
        VideoView video = player.findViewById(R.id.ccwb_video_play_video_view);
        // Playback starts asynchronously, so the test waits until the view reports it is playing.
        AppTestSupport.waitFor(video::isPlaying);
        assertTrue(video.isPlaying());
    }
}
