/*
 * Exercises the staff record screen for adding, listing and editing against the test server. The
 * add screen is started from the list's toolbar intent and saved only after its dictionaries
 * finish loading. The saved record is then found on the server by its ID card number. A fresh list
 * shows the record, and tapping its row starts the same update screen in edit mode, whose saved
 * phone replaces the stored one. The second test checks that a save tapped before loading ends
 * does not close the screen.
 */
package cn.mellavan.cybiz.app.ui.cyry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** A staff member is added from the staff list, listed, and edited from the list. */
@RunWith(RobolectricTestRunner.class)
public class StaffRecordTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void staffIsAddedListedAndEdited() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        CY_CYRYListActivity list = Robolectric.buildActivity(CY_CYRYListActivity.class).setup().get();
        // The right toolbar button starts the add screen; the test builds that screen from the
        // started intent.
        list.findViewById(R.id.toolbar_right_btn).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        CY_CYRYRecordUpdateActivity add = Robolectric.buildActivity(CY_CYRYRecordUpdateActivity.class, addIntent).setup().get();
        // The dictionaries load one after another; the last sets the job type's tag.
        AppTestSupport.waitFor(() -> add.findViewById(R.id.food_sc_edt_21).getTag() != null);
        text(add, R.id.food_sc_edt_7, "刘厨师");
        text(add, R.id.food_sc_edt_8, "110101199003071233");
        // The birth date is filled from the ID number itself: digits 7 to 14 of 110101199003071233
        // are 19900307, shown as 1990-03-07.
        assertEquals("1990-03-07", ((TextView) add.findViewById(R.id.food_sc_edt_10)).getText().toString());
        text(add, R.id.food_sc_edt_12, "13912345678");
        text(add, R.id.food_sc_edt_1, "JKZ-001");
        // The entry date and the vaccination answer, as their pickers write them.
        text(add, R.id.food_sc_edt_17, "2023-03-01");
        text(add, R.id.food_sc_edt_22, "否");
        save(add);
        // The server record keyed by this ID card number holds the saved name.
        assertEquals("刘厨师", AppTestSupport.find("staff", "idcard", "110101199003071233").get("name"));

        list = Robolectric.buildActivity(CY_CYRYListActivity.class).setup().get();
        // The list asks for its first page a moment after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null);
        // Unspecified measure specs followed by a fixed 1000x1000 layout, so the RecyclerView
        // creates its visible rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("刘厨师", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());
        // Tapping the row starts the update screen with an intent that makes it load this record.
        rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        CY_CYRYRecordUpdateActivity edit = Robolectric.buildActivity(CY_CYRYRecordUpdateActivity.class, editIntent).setup().get();
        // Waits until the loaded record has filled the name field.
        AppTestSupport.waitFor(() -> "刘厨师".equals(((TextView) edit.findViewById(R.id.food_sc_edt_7)).getText().toString()));
        text(edit, R.id.food_sc_edt_12, "13800001111");
        save(edit);
        assertEquals("13800001111", AppTestSupport.find("staff", "idcard", "110101199003071233").get("phone"));
    }

    @Test
    public void saveTappedWhileTheDictionariesLoadIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        CY_CYRYRecordUpdateActivity add = Robolectric.buildActivity(CY_CYRYRecordUpdateActivity.class,
                new Intent(app, CY_CYRYRecordUpdateActivity.class)).setup().get();
        text(add, R.id.food_sc_edt_7, "陈厨师");
        text(add, R.id.food_sc_edt_8, "110101199204051239");
        text(add, R.id.food_sc_edt_12, "13912340000");
        text(add, R.id.food_sc_edt_17, "2023-04-01");
        text(add, R.id.food_sc_edt_22, "否");
        // Tapped at once, while the dictionaries are still loading one after another.
        ((ViewGroup) add.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // The tap is refused while loading and the screen stays open; the same form saves once the
        // job type's tag is set.
        assertFalse(add.isFinishing());
        AppTestSupport.waitFor(() -> add.findViewById(R.id.food_sc_edt_21).getTag() != null);
        save(add);
        assertEquals("陈厨师", AppTestSupport.find("staff", "idcard", "110101199204051239").get("name"));
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Finishing is the sign the save went through; the record is then checked on the server.
     */
    private static void save(Activity a) {
        // MaterialRippleLayout hands its click listener to its child, the button's label.
        ((ViewGroup) a.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(a::isFinishing);
    }
}
