/*
 * Robolectric tests of the complaint screens against the test server. In the first, a seeded
 * complaint waiting for a reply is found in ComplainSearchActivity, opened in
 * ComplainDetailActivity and answered through a popup. In the second, the search field narrows the
 * list to one complainant. Each test logs in and seeds complaint records, builds each activity
 * from the intent the previous one started, and polls the views with AppTestSupport.waitFor until
 * the server's answer is shown.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import android.support.v7.widget.RecyclerView;
import standin.server.AppTestSupport;

/** A complaint waiting for a reply is listed, opened and answered. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void complaintIsListedOpenedAndAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> complaint = new HashMap<>();
        complaint.put("name", "李四");
        complaint.put("phone", "13800000037");
        // The question is seeded percent-encoded; the summary assertion below checks the text the
        // list shows from it.
        complaint.put("question", "%E8%8F%9C%E9%87%8C%E6%9C%89%E5%A4%B4%E5%8F%91");
        // Status "1" is the state the detail shows as 待处理; answering moves it to "2".
        complaint.put("status", "1");
        complaint.put("createtime", "2024-05-05 12:00:00");
        // seed returns the stored record, whose generated id is used at the end to read the answer
        // back.
        String id = AppTestSupport.seed("complaint", complaint).get("id").toString();

        ComplainSearchActivity list = Robolectric.buildActivity(ComplainSearchActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("菜里有头发", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_comp_summary)).getText().toString());

        // Robolectric does not launch the detail itself; the started intent is taken and built
        // below.
        rv.getChildAt(0).findViewById(R.id.item_complain_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, open).setup().get();
        TextView question = detail.findViewById(R.id.tv_comp_ques);
        AppTestSupport.waitFor(() -> question.getText().length() > 0);
        assertEquals("待处理", ((TextView) detail.findViewById(R.id.tv_comp_is)).getText().toString());

        CyForms.button(detail, "回复").performClick();
        // The reply form is a PopupWindow, found as the latest one the application shadow
        // recorded.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.compup_edit)).setText("已整改，感谢监督");
        pop.findViewById(R.id.puppost).performClick();
        // The detail closes after a successful reply, so this wait ends after the server has
        // stored it.
        AppTestSupport.waitFor(detail::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("complaint", "id", id);
        assertEquals("已整改，感谢监督", stored.get("dealinfo"));
        assertEquals("2", stored.get("status"));
    }

    @Test
    public void searchByComplainantListsOnlyTheirComplaints() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        for (String name : new String[]{"赵六", "钱七"}) {
            // Map.of is immutable, so each record is copied into a HashMap before seeding.
            AppTestSupport.seed("complaint", new HashMap<>(Map.of("name", name, "question", "%E5%A4%AA%E5%92%B8", "status", "1")));
        }
        ComplainSearchActivity list = Robolectric.buildActivity(ComplainSearchActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> CyForms.row(rv, "赵六") != null);

        EditText query = list.findViewById(R.id.ed_query);
        query.setText("钱七");
        // Focus is put on the field before Enter is dispatched, as it would be after a user typed
        // into it.
        shadowOf(list).setCurrentFocus(query);
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Both conditions are waited for together so the list shown before the search cannot pass:
        // the searched name must appear and the other must be gone.
        AppTestSupport.waitFor(() -> CyForms.row(rv, "钱七") != null && CyForms.row(rv, "赵六") == null);
    }
}
