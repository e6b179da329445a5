/*
 * Seeds one scoring notice for the logged-in user and opens Scoring_recordActivity to see it
 * listed under the business name. It then builds Score_memoActivity from the intent the list
 * started on a row click. The notice's number and content reach the memo screen, whose item list
 * shows the content with its label.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** The business's scoring notices are listed, and a notice opens with its scoring items. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRecordTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void noticeIsListedAndOpensWithItsItems() {
        Application app = RuntimeEnvironment.getApplication();
        // The user id ties the seeded notice to the account the list loads for.
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        Map<String, Object> notice = new HashMap<>();
        notice.put("userid", userid);
        notice.put("ilegalno", "JF-0043");
        notice.put("entname", "阳光餐厅");
        notice.put("score", "3");
        notice.put("scoretime", "2024-05-01");
        notice.put("code", "A01");
        notice.put("content", "未按规定留样");
        AppTestSupport.seed("score", notice);

        Scoring_recordActivity list = Robolectric.buildActivity(Scoring_recordActivity.class).setup().get();
        // The RecyclerView ids of both screens come from another module's R class.
        RecyclerView rv = list.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        // Rows arrive asynchronously, so the test waits for the first one.
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        // The header shows the notice's entname.
        assertEquals("阳光餐厅", ((TextView) list.findViewById(R.id.company_name)).getText().toString());
        // The row prefixes ilegalno with 记分通知单编号：
        assertEquals("记分通知单编号：JF-0043", ((TextView) rv.getChildAt(0).findViewById(R.id.record_num)).getText().toString());

        // The click goes to the row's scoring_ll layout, which starts the memo screen, and the
        // test builds that screen from the recorded intent.
        rv.getChildAt(0).findViewById(R.id.scoring_ll).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        Score_memoActivity memo = Robolectric.buildActivity(Score_memoActivity.class, open).setup().get();
        RecyclerView items = memo.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> items.getChildCount() > 0);
        assertEquals("JF-0043", ((TextView) memo.findViewById(R.id.score_num)).getText().toString());
        // The item is labelled 违法违规行为： followed by the seeded content.
        assertEquals("违法违规行为：未按规定留样", ((TextView) items.getChildAt(0).findViewById(R.id.record_content)).getText().toString());
    }
}
