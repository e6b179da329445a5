/*
 * Exercises the purchase screens under Robolectric against the AppTestSupport test server, with
 * each test seeding its own records first. The first test walks one purchase from start to finish.
 * It checks a filed barcode, which fills the form from the seeded product and report, then picks a
 * supplier from the inline list and saves. It then finds the purchase in the ledger and opens it
 * for editing. The other two tests cover refusals: a barcode with no product blocks saving, and a
 * ledger search with no match shows the empty-state layout.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/**
 * A purchase is checked against the filed product and its quality report, given a supplier
 * from the list, saved to the ledger and listed there, and opens from there to edit with its licence.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRecordTest {

    /**
     * Runs once, before any test of the class, ahead of every login, seed and find below.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void purchaseIsCheckedAndSaved() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // The product, report and supplier must exist before the screen opens, since the check and
        // the supplier list read them back through it.
        AppTestSupport.seed("food", record("barcode", "6901234567890", "mdsename", "面粉", "savedate", "12",
                "typespf", "25kg", "unit", "01", "line", "cy", "userid", "1"));
        AppTestSupport.seed("report", record("barcode", "6901234567890", "licno", "SC10111", "licexpiry", "2030-01-01"));
        AppTestSupport.seed("enter", record("entname", "粮油批发部", "regno", "92110000GY0009", "line", "cy",
                "enttag", "ghs", "userid", "1"));

        // As the purchase ledger's add button opens it.
        Intent intent = new Intent(app, CY_YBZRecordActivity.class);
        intent.putExtra("accounttype", "1");
        intent.putExtra("type", "2");
        CY_YBZRecordActivity record = Robolectric.buildActivity(CY_YBZRecordActivity.class, intent).setup().get();
        RecyclerView suppliers = record.findViewById(R.id.app_common_list);
        // Waiting for the adapter means the seeded supplier has been loaded before the list is
        // used further down.
        AppTestSupport.waitFor(() -> suppliers.getAdapter() != null);
        text(record, R.id.food_sc_edt_code, "6901234567890");
        text(record, R.id.food_sc_edt_3, "2024-04-01");
        text(record, R.id.food_sc_edt_2, "2024-05-01");
        click(record, R.id.food_sc_btn_check);
        // The assertions below only hold after a successful check, because the check fills the
        // name, unit and licence fields from the seeded product and report. The seeded unit code
        // "01" is expected to show as 千克.
        AppTestSupport.waitFor(() -> "检测成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("面粉", ((TextView) record.findViewById(R.id.food_sc_edt_1)).getText().toString());
        assertEquals("千克", ((TextView) record.findViewById(R.id.food_sc_edt_7)).getText().toString());
        assertEquals("SC10111", ((TextView) record.findViewById(R.id.food_sc_edt_9)).getText().toString());

        text(record, R.id.food_sc_edt_4, "20");
        record.findViewById(R.id.food_sc_edt_8).performClick();
        // Clicking the supplier field is what reveals the inline supplier list.
        assertEquals(View.VISIBLE, record.findViewById(R.id.food_sc_sp_record_layout_list).getVisibility());
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        suppliers.measure(0, 0);
        suppliers.layout(0, 0, 1000, 1000);
        suppliers.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        assertEquals("粮油批发部", ((TextView) record.findViewById(R.id.food_sc_edt_8)).getText().toString());

        click(record, R.id.food_sc_btn_add);
        // Finishing the screen is taken as the save having completed, so the stored record is only
        // read after that.
        AppTestSupport.waitFor(record::isFinishing);
        Map<String, Object> saved = AppTestSupport.find("purchase", "barcode", "6901234567890");
        assertEquals("20", saved.get("quan"));
        assertEquals("92110000GY0009", saved.get("supplyregno"));
        // The date typed into food_sc_edt_3 is stored as lotnumber.
        assertEquals("2024-04-01", saved.get("lotnumber"));

        // The purchase ledger the home screen's 进货管理 opens lists it.
        Intent open = new Intent(app, CY_JHTZ2ListActivity.class).putExtra("accounttype", "1").putExtra("type", "1");
        CY_JHTZ2ListActivity ledger = Robolectric.buildActivity(CY_JHTZ2ListActivity.class, open).setup().get();
        RecyclerView rows = ((PullLoadMoreRecyclerView) ledger.findViewById(R.id.app_common_list)).getRecyclerView();
        // Rows exist only once the ledger's load has returned and the list has laid them out.
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("面粉", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());

        // Its row opens the purchase to edit, with the licence it was saved with.
        rows.getChildAt(0).performClick();
        // The row click only records an intent, so the edit screen is built from the intent
        // captured on the ledger.
        CY_YBZRecordUpdateActivity edit = Robolectric.buildActivity(CY_YBZRecordUpdateActivity.class,
                shadowOf(ledger).getNextStartedActivity()).setup().get();
        // The edit screen loads the purchase after setup, so its fields are read only once the
        // name has arrived.
        AppTestSupport.waitFor(() -> "面粉".equals(((TextView) edit.findViewById(R.id.food_sc_edt_1)).getText().toString()));
        assertEquals("SC10111", ((TextView) edit.findViewById(R.id.food_sc_edt_9)).getText().toString());
        assertEquals("2030-01-01", ((TextView) edit.findViewById(R.id.food_sc_edt_10)).getText().toString());
    }

    @Test
    public void aBarcodeFiledUnderNoProductIsNotPurchased() {
        Application app = RuntimeEnvironment.getApplication();
        // The seeded user gets its own id and login, and every record this test seeds carries that
        // id.
        AppTestSupport.seed("users", record("userid", "61", "loginname", "cy_user61", "usertype", "CY", "enttype", "3", "password", "Cy@123456")); // its own store: other tests' goods are not its
        AppTestSupport.loginAs(app, "cy_user61");
        AppTestSupport.seed("food", record("barcode", "6901234567807", "mdsename", "大米", "savedate", "12",
                "typespf", "10kg", "unit", "01", "line", "cy", "userid", "61"));
        AppTestSupport.seed("report", record("barcode", "6901234567807", "licno", "SC10112", "licexpiry", "2030-01-01"));

        Intent intent = new Intent(app, CY_YBZRecordActivity.class);
        intent.putExtra("accounttype", "1");
        intent.putExtra("type", "2");
        CY_YBZRecordActivity record = Robolectric.buildActivity(CY_YBZRecordActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> ((TextView) record.findViewById(R.id.food_sc_edt_7)).length() > 0); // the units have come
        text(record, R.id.food_sc_edt_code, "6901234567807");
        text(record, R.id.food_sc_edt_3, "2024-04-01");
        click(record, R.id.food_sc_btn_check);
        // The first check succeeds and marks the form as checked. The second check must undo that
        // for the save below to be refused.
        AppTestSupport.waitFor(() -> "检测成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second check, of a barcode no product is filed under, is refused, and the form no longer saves.
        text(record, R.id.food_sc_edt_code, "6909999999999");
        click(record, R.id.food_sc_btn_check);
        AppTestSupport.waitFor(() -> "商品不存在，无法进货".equals(ShadowToast.getTextOfLatestToast()));
        text(record, R.id.food_sc_edt_4, "20");
        click(record, R.id.food_sc_btn_add);
        // This is asserted without waiting, so the refusal toast is expected to appear during the
        // click itself.
        assertEquals("请先进行商品信息验证", ShadowToast.getTextOfLatestToast());
        // Nothing may be stored under the refused barcode.
        assertNull(AppTestSupport.find("purchase", "barcode", "6909999999999"));
    }

    @Test
    public void aLedgerSearchWithNoMatchListsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.seed("users", record("userid", "62", "loginname", "cy_user62", "usertype", "CY", "enttype", "3", "password", "Cy@123456")); // its own store: other tests' purchases are not its
        AppTestSupport.loginAs(app, "cy_user62");
        AppTestSupport.seed("purchase", record("barcode", "6901234567814", "mdsename", "食用油", "quan", "5",
                "accounttype", "1", "line", "cy", "userid", "62"));

        Intent open = new Intent(app, CY_JHTZ2ListActivity.class).putExtra("accounttype", "1").putExtra("type", "1");
        CY_JHTZ2ListActivity ledger = Robolectric.buildActivity(CY_JHTZ2ListActivity.class, open).setup().get();
        RecyclerView rows = ((PullLoadMoreRecyclerView) ledger.findViewById(R.id.app_common_list)).getRecyclerView();
        // The seeded purchase must be listed first, so that the empty result below comes from the
        // search and not from an unloaded list.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);

        // A barcode searched for that no purchase has leaves the ledger empty.
        TextView query = ledger.findViewById(R.id.ed_query);
        query.setText("6909999999999");
        // Sends the keyboard's search action to the field, which is how the search is started
        // here.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // Besides the empty adapter, the failure layout must be visible.
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.common_layout_failure).getVisibility());
    }

    /**
     * Builds a map from alternating name and value arguments, so record("a", "1", "b", "2") gives
     * {a=1, b=2}. An odd count throws at nameValues[i + 1], and a repeated name keeps its last
     * value.
     */
    private static Map<String, Object> record(String... nameValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) r.put(nameValues[i], nameValues[i + 1]);
        return r;
    }

    private static void text(CY_YBZRecordActivity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Throws ClassCastException if the id does not name a ViewGroup.
     */
    private static void click(CY_YBZRecordActivity a, int id) {
        // MaterialRippleLayout hands its click listener to its child, the button's label.
        ((ViewGroup) a.findViewById(id)).getChildAt(0).performClick();
    }
}
