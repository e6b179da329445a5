package cn.mellavan.ltbiz.app.ui.jxh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import standin.server.AppTestSupport;

/** J32: cold-chain goods leaving the business are registered, and the outflow list shows them. */
@RunWith(RobolectricTestRunner.class)
public class LTColdchainTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void outflowIsRegisteredAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        // As the home screen opens the outflow records.
        ActivityController<LT_ColdchainRecordListActivity> list = Robolectric.buildActivity(LT_ColdchainRecordListActivity.class,
                new Intent(app, LT_ColdchainRecordListActivity.class).putExtra("type", 2)).setup();
        idle();
        list.get().findViewById(R.id.toolbar_right_btn).performClick();
        LT_ColdchainOutflowRecordActivity form = Robolectric.buildActivity(LT_ColdchainOutflowRecordActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        text(form, R.id.food_outflow_record_code, "6901234500002");
        text(form, R.id.food_outflow_record_name, "冷冻虾仁");
        text(form, R.id.food_outflow_record_weight, "120");
        text(form, R.id.food_outflow_record_qxqy, "海鲜批发部");
        text(form, R.id.food_outflow_record_lcqyno, "91110000MA0000003X");
        form.findViewById(R.id.food_outflow_record_commit_text).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("outflow", "customname", "冷冻虾仁");
        assertEquals("海鲜批发部", stored.get("toenterprise"));
        assertEquals("120", stored.get("outweight"));

        list.pause().resume();
        idle();
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.get().findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("冷冻虾仁", ((TextView) rows.getChildAt(0).findViewById(R.id.food_name)).getText().toString());
        assertEquals("去向企业：海鲜批发部", ((TextView) rows.getChildAt(0).findViewById(R.id.food_qxqy)).getText().toString());
    }

    private static void text(android.app.Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
