/*
 * Logs in, seeds two cameras for user 1 and opens the remote shop screen, then reads its camera
 * list and video player by id. The player's private url field, read with ReflectionHelpers, shows
 * which address is playing: first the newer camera's, then the address of the one clicked.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import standin.server.AppTestSupport;

/** The business's cameras are listed, the first plays, and a picked one plays its resolved address. */
@RunWith(RobolectricTestRunner.class)
public class RemoteShopTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pickedCameraPlaysItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // The two seeds differ only in addr and ipoutaddress, so the url being played tells which
        // camera is active.
        AppTestSupport.seed("video", Map.of("userid", "1", "bindcompid", "0", "addr", "后厨一号", "ipoutaddress", "rtmp://cam/kitchen"));
        AppTestSupport.seed("video", Map.of("userid", "1", "bindcompid", "0", "addr", "仓库二号", "ipoutaddress", "rtmp://cam/store"));
        RemoteShopActivity_YunNan shop = Robolectric.buildActivity(RemoteShopActivity_YunNan.class).setup().get();
        RecyclerView cameras = shop.findViewById(R.id.recyclerView);
        View player = shop.findViewById(R.id.jz_video);
        // Waits for both rows and for the player to hold the store camera's address, which belongs
        // to the second seeded camera.
        AppTestSupport.waitFor(() -> cameras.getChildCount() >= 2 && "rtmp://cam/store".equals(ReflectionHelpers.getField(player, "url")));
        View kitchen = cameras.getChildAt(1); // the newest camera leads and plays first
        assertEquals("后厨一号", ((TextView) kitchen.findViewById(R.id.tv_info)).getText().toString());

        // Clicking the kitchen row's item layout switches the player's url to that camera's
        // address.
        kitchen.findViewById(R.id.ll_item_remote).performClick();
        AppTestSupport.waitFor(() -> "rtmp://cam/kitchen".equals(ReflectionHelpers.getField(player, "url")));
    }
}
