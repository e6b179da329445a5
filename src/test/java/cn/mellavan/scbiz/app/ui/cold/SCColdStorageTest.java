/*
 * Drives the cold storage picker end to end against the test server. A cold store record with
 * userid 2 is seeded, and the picker activity loads it into its pull-to-load list. A tap on the
 * first row must then set the activity result. That result intent is expected to carry the store's
 * regno, and its userid under the key coldstoreid.
 */
package cn.mellavan.scbiz.app.ui.cold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** The cold storage picker lists operators and hands the tapped one back with result code 500. */
@RunWith(RobolectricTestRunner.class)
public class SCColdStorageTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void tappedOperatorIsHandedBack() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> store = new HashMap<>();
        store.put("entname", "北方冷链");
        store.put("regno", "91110000CL0001");
        store.put("phone", "13900000001");
        store.put("userid", "2");
        // The userid put here comes back as the coldstoreid extra, so the two values must stay
        // equal.
        AppTestSupport.seed("coldstore", store);

        SC_ColdStorageListActivity picker = Robolectric.buildActivity(SC_ColdStorageListActivity.class).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) picker.findViewById(R.id.app_common_list)).getRecyclerView();
        // Rows arrive asynchronously from the server, so the tap waits until the RecyclerView has
        // at least one laid-out child.
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(500, shadow.getResultCode());
        assertEquals("91110000CL0001", shadow.getResultIntent().getStringExtra("regno"));
        assertEquals("2", shadow.getResultIntent().getStringExtra("coldstoreid"));
    }
}
