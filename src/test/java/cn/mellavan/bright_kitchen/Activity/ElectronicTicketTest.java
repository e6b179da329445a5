/*
 * Robolectric tests of the electronic ticket screens against the test server. One test seeds an
 * unconfirmed ticket for the logged-in user and finds it in ElectronicTicketActivity by notice
 * number. It then opens ElectronicTicketDetailsActivity and confirms the ticket. The other builds
 * the details screen for a ticket id the server has no record of, and checks that confirming shows
 * the server's message and keeps the screen open. Results are read from the views, the finishing
 * state and the latest toast.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.cybiz.app.common.entity.CY_ElectronicTicketListEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** An unconfirmed electronic ticket is listed, opened and confirmed by the business. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicTicketTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void ticketIsListedOpenedAndConfirmed() {
        Application app = RuntimeEnvironment.getApplication();
        // The ticket carries the id of the user just logged in, so it belongs in that user's list.
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        Map<String, Object> ticket = new HashMap<>();
        ticket.put("userid", userid);
        ticket.put("noticeno", "FD-0038");
        ticket.put("entname", "阳光餐厅");
        ticket.put("illegactivities", "超范围经营");
        ticket.put("illegaltime", "2024-05-05");
        // "0" marks the ticket as not yet confirmed, the state the confirm button acts on.
        ticket.put("electicketstate", "0");
        ticket.put("picpath", "/upload/fd.png");
        AppTestSupport.seed("ticket", ticket);

        ElectronicTicketActivity list = Robolectric.buildActivity(ElectronicTicketActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.app_common_list);
        // idleFor advances the main looper's clock by 100 ms and runs what falls due, so delayed
        // steps of the list load run before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("FD-0038", ((TextView) rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The details are checked straight after setup with no wait, so the violation text comes
        // from the ticket carried in the intent.
        ElectronicTicketDetailsActivity details = Robolectric.buildActivity(ElectronicTicketDetailsActivity.class, open).setup().get();
        assertEquals("超范围经营", ((TextView) details.findViewById(R.id.food_ticket_record_edt_6)).getText().toString());
        ((ViewGroup) details.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(details::isFinishing);
        // The confirmation toast is the only sign of success checked besides the screen finishing.
        assertEquals("电子罚单已确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedConfirmationKeepsTheTicketOpen() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // a ticket no longer on file: the server answers terminalExistFlag false
        CY_ElectronicTicketListEntity.ElectronicTicket gone = new Gson().fromJson(
                "{\"id\":990066,\"noticeno\":\"FD-0039\",\"electicketstate\":\"0\",\"picpath\":\"/upload/fd.png\"}",
                CY_ElectronicTicketListEntity.ElectronicTicket.class);
        // The bean is parsed from JSON holding only the fields the details need; id 990066 is not
        // seeded, so the server finds no such ticket.
        Intent open = new Intent(app, ElectronicTicketDetailsActivity.class).putExtra("bean", gone);
        ElectronicTicketDetailsActivity details = Robolectric.buildActivity(ElectronicTicketDetailsActivity.class, open).setup().get();
        ((ViewGroup) details.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // Waiting for any toast first, then checking its text, keeps a wrong message apart from no
        // answer at all.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未查询到记录", ShadowToast.getTextOfLatestToast());
        // A rejected confirmation must not finish the screen.
        assertFalse(details.isFinishing());
    }
}
