/*
 * Checks producer trace code applications against the test server. A food record is seeded for a
 * barcode, then the add form runs twice. Each run checks the barcode, waits for the looked-up
 * name, picks the first strategy from a dialog and submits. Afterwards the stored code row for the
 * barcode must have status 0. The list must also show both applications pending beside sc_user's
 * earlier code.
 */
package cn.mellavan.scbiz.app.ui.sym;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A producer applies for a trace code of a checked barcode; the application list shows it pending. */
@RunWith(RobolectricTestRunner.class)
public class SCTraceCodeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    @Config(qualifiers = "h1600dp") // lays out the seeded, issued code's row as well
    public void checkedGoodsGetAPendingApplication() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> food = new HashMap<>();
        food.put("barcode", "6901234567890");
        food.put("mdsename", "酱油");
        food.put("typespf", "500ml");
        food.put("iscomplete", "Y");
        // The barcode check on the form reads this food record, so its mdsename is what appears in
        // food_sc_edt_1.
        AppTestSupport.seed("food", food);

        for (int i = 0; i < 2; i++) { // a second application is a record of its own
            SC_SPSYMAddActivity form = Robolectric.buildActivity(SC_SPSYMAddActivity.class).setup().get();
            TextView name = form.findViewById(R.id.food_sc_edt_1);
            ((TextView) form.findViewById(R.id.food_sc_edt_code)).setText("6901234567890");
            ((ViewGroup) form.findViewById(R.id.food_sc_btn_check)).getChildAt(0).performClick();
            AppTestSupport.waitFor(() -> name.getText().length() > 0);
            assertEquals("酱油", name.getText().toString());
            TextView strategy = form.findViewById(R.id.food_sc_edt_7);
            // Clicking before a listener is attached would have no effect, so the test waits for
            // one.
            AppTestSupport.waitFor(() -> strategy.hasOnClickListeners());
            strategy.performClick();
            // Selects position 0 in the list dialog the strategy field opened; a null view and id
            // 0 are enough for the item click.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
            ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
            AppTestSupport.waitFor(form::isFinishing);
        }
        // Both applications for the barcode are expected to be pending, with status 0.
        assertEquals("0", AppTestSupport.find("code", "barcode", "6901234567890").get("status"));

        SC_SPSYMListActivity list = Robolectric.buildActivity(SC_SPSYMListActivity.class).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) list.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        // Three rows: the two new applications plus the code seeded for sc_user beforehand.
        assertEquals(3, rv.getChildCount());
        Map<String, String> statusOf = new HashMap<>(); // 冷冻带鱼 is sc_user's seeded code, issued
        for (int i = 0; i < 3; i++) {
            String title = ((TextView) rv.getChildAt(i).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString();
            String status = ((TextView) rv.getChildAt(i).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString();
            // Titles can repeat, so statuses are merged per title as a comma-joined string in row
            // order; two 酱油 rows give 待审核,待审核.
            statusOf.merge(title, status, (a, b) -> a + "," + b);
        }
        assertEquals("待审核,待审核", statusOf.get("酱油"));
        assertEquals("通过", statusOf.get("冷冻带鱼"));
    }
}
