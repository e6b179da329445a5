/*
 * Seeds one agence task and one selfpost record that share an svrcode, then checks the task list
 * shows the task's progress. Tapping the row must open the post list for that task, showing the
 * seeded post. The shared svrcode is the only field that links the post to the task.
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

/** A pending task is listed with its progress and opens its post list. */
@RunWith(RobolectricTestRunner.class)
public class GtasksTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pendingTaskIsListedAndOpensItsPosts() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> task = new HashMap<>();
        task.put("content", "后厨卫生自查");
        task.put("created", "2024-05-05 08:00:00");
        task.put("nums", "5");
        // realnum 3 over nums 5 is expected to show in the row as 3/5.
        task.put("realnum", "3");
        task.put("svrcode", "T039");
        AppTestSupport.seed("agence", task);
        Map<String, Object> post = new HashMap<>();
        post.put("svrcode", "T039");
        post.put("name", "张三");
        post.put("remark", "灶台已清洁");
        AppTestSupport.seed("selfpost", post);

        GtasksActivity list = Robolectric.buildActivity(GtasksActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.setting_task_rv);
        // Rows appear only after the server answers, so the first child is read once one exists.
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("3/5", ((TextView) rv.getChildAt(0).findViewById(R.id.item_task_progress)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.item_agence_rr).performClick();
        // The post list is built from the intent the row started, so it receives whatever the row
        // passed.
        Intent open = shadowOf(list).getNextStartedActivity();
        CompanySelfPostListActivity posts = Robolectric.buildActivity(CompanySelfPostListActivity.class, open).setup().get();
        RecyclerView prv = posts.findViewById(R.id.company_self_post_recycler);
        AppTestSupport.waitFor(() -> prv.getChildCount() > 0);
        // The first post row must show the seeded post's remark.
        assertEquals("灶台已清洁", ((TextView) prv.getChildAt(0).findViewById(R.id.company_self_post_remark)).getText().toString());
    }
}
