/*
 * Covers two record screens against the shared test server. The first test opens the
 * waste-disposal add form and waits for its disposal-way spinner to fill from the dictionary. It
 * checks that submitting the empty form stores nothing, then fills every field and submits. It
 * compares the stored row with the way's name the screen showed, through the dictionary's
 * `RE_WASTEDEALTYPE` entries. The second test seeds one additive-use row, then searches for a name
 * that matches nothing and expects the empty-state layout with no items.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import standin.server.AppTestSupport;

/** A waste-disposal record is added with a disposal way from the dictionary; an empty form is refused; the additive-use list follows its search. */
@RunWith(RobolectricTestRunner.class)
public class WasteDisposalDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void recordIsAddedWithItsDisposalWay() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        WasteDisposalDetailsActivity add = Robolectric.buildActivity(WasteDisposalDetailsActivity.class).setup().get();
        Spinner ways = add.findViewById(R.id.spinner_wastedisposal);
        // The spinner's entries come from the server, so selecting before they arrive would pick
        // nothing.
        AppTestSupport.waitFor(() -> ways.getAdapter().getCount() > 0);

        add.findViewById(R.id.wastedisposal_submit).performClick();
        // With every field empty, no waste row may be stored under this sender.
        assertEquals(null, AppTestSupport.find("waste", "sendname", "赵六"));

        ((EditText) add.findViewById(R.id.wastedisposal_edt1)).setText("餐厨垃圾");
        ((EditText) add.findViewById(R.id.wastedisposal_edt2)).setText("垃圾桶");
        ((EditText) add.findViewById(R.id.wastedisposal_edt3)).setText("赵六");
        ((EditText) add.findViewById(R.id.wastedisposal_edt4)).setText("5");
        ((EditText) add.findViewById(R.id.wastedisposal_edt5)).setText("钱七");
        ((EditText) add.findViewById(R.id.wastedisposal_edt6)).setText("饲料");
        ways.setSelection(1);
        // Choosing a spinner entry fills the way's name into `tv1`, and that name is read
        // afterwards for the dictionary check.
        AppTestSupport.waitFor(() -> ((TextView) add.findViewById(R.id.wastedisposal_tv1)).length() > 0);
        ((TextView) add.findViewById(R.id.wastedisposal_tv2)).setText("2024-05-02");
        String way = ((TextView) add.findViewById(R.id.wastedisposal_tv1)).getText().toString();
        add.findViewById(R.id.wastedisposal_submit).performClick();
        AppTestSupport.waitFor(add::isFinishing);

        Map<String, Object> stored = AppTestSupport.find("waste", "sendname", "赵六");
        assertEquals("餐厨垃圾", stored.get("wtype"));
        assertEquals("2024-05-02", stored.get("dealdate"));
        // The stored `dealtype` must equal the `dvalue` of a `RE_WASTEDEALTYPE` entry whose
        // `dname` is the shown name. Both sides are compared as strings, since either may be
        // stored as a number.
        assertTrue(AppTestSupport.records("dict").stream().anyMatch(d -> "RE_WASTEDEALTYPE".equals(d.get("dtype"))
                && String.valueOf(stored.get("dealtype")).equals(String.valueOf(d.get("dvalue"))) && way.equals(d.get("dname"))));
    }

    @Test
    public void additiveUseSearchWithNoMatchEmptiesTheList() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user").getUserid();
        AppTestSupport.seed("additive_use", Map.of("userid", userid, "mdsename", "山梨酸钾", "useman", "赵六", "quan", "5", "regdate", "2024-05-02 10:00:00"));
        AdditiveUseActivity list = Robolectric.buildActivity(AdditiveUseActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // Advancing the main looper clock by 100 ms runs work the screen posted with a delay
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        ((EditText) list.findViewById(R.id.ed_query)).setText("苯甲酸钠"); // none used
        list.findViewById(R.id.food_img_icon_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // On an empty result the screen shows its failure layout, and the adapter is emptied too.
        AppTestSupport.waitFor(() -> list.findViewById(R.id.common_layout_failure).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
