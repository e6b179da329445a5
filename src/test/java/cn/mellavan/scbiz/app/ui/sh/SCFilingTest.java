/*
 * Two Robolectric tests exercise distributor filing against the test server after logging in as
 * sc_user. The first fills the person variant of the distributor form and submits it. It then
 * checks the stored enter row's enttag and mertype, opens the distributor list and reads the first
 * row's title. The second seeds a distributor with mertype 2 and opens the update form on its id.
 * It picks a certificate type and checks the liclictype that was saved.
 */
package cn.mellavan.scbiz.app.ui.sh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A producer files a distributor (a person) and finds it in the distributor list. */
@RunWith(RobolectricTestRunner.class)
public class SCFilingTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void distributorIsFiledAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        SC_FXSRecordActivity form = Robolectric.buildActivity(SC_FXSRecordActivity.class).setup().get();
        text(form, R.id.food_sc_scs_record_gr_edt_1, "李四");
        text(form, R.id.food_sc_scs_record_gr_edt_3, "11010519491231002X");
        text(form, R.id.food_sc_scs_record_gr_edt_5, "13800138000");
        text(form, R.id.food_sc_scs_record_gr_edt_4, "河畔路2号");
        ((ViewGroup) form.findViewById(R.id.food_sc_scs_record_btn_add_gr)).getChildAt(0).performClick();
        // Submission is asynchronous, and the form finishing signals that the save round trip
        // completed, so the row lookup must come after it.
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("enter", "entname", "李四");
        // The person form stores enttag fxs and mertype 1; the second test seeds mertype 2
        // instead.
        assertEquals("fxs", stored.get("enttag"));
        assertEquals("1", stored.get("mertype"));

        SC_FXSListActivity list = Robolectric.buildActivity(SC_FXSListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.app_common_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list loads 100 ms after resuming
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        // The first row is expected to be the distributor just filed, its name prefixed by (个人).
        assertEquals("(个人)李四", ((TextView) rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());
    }

    @Test
    public void certificateTypePickedForADistributorWithoutBusinessLicenceIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> fxs = new HashMap<>();
        fxs.put("line", "sc");
        fxs.put("enttag", "fxs");
        fxs.put("mertype", "2");
        fxs.put("entname", "南湖食品经销部");
        fxs.put("regno", "91330400FX0062");
        fxs.put("phone", "13800138062");
        fxs.put("addr", "南湖路6号");
        fxs.put("opscope", "预包装食品");
        fxs.put("liclicno", "JY13304000062");
        fxs.put("liclictype", "1");
        // seed returns the inserted row, whose generated id is passed to the update form as a
        // String extra along with suptype 2.
        String id = String.valueOf(AppTestSupport.seed("enter", fxs).get("id"));
        SC_FXSRecordUpdateActivity form = Robolectric.buildActivity(SC_FXSRecordUpdateActivity.class,
                new Intent(app, SC_FXSRecordUpdateActivity.class).putExtra("id", id).putExtra("suptype", "2")).setup().get();
        // The update form fills itself from the server; waiting for the seeded liclicno in its
        // field ensures the record has loaded before the type is changed.
        AppTestSupport.waitFor(() -> "JY13304000062".equals(CyForms.text(form, R.id.food_sc_scs_record_edt_9)));
        CyForms.choose(form, R.id.food_sc_scs_record_edt_other_type, "食品经营许可证");
        CyForms.save(form, R.id.food_sc_scs_record_btn_add);
        // Picking 食品经营许可证 is expected to be saved as liclictype 4, replacing the seeded 1.
        assertEquals("4", AppTestSupport.find("enter", "id", id).get("liclictype"));
    }

    /**
     * Sets a field directly through setText, without key events.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }
}
