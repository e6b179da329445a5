/*
 * Two tests cover returns. The first raises a return on SalesAddActivity from intent extras and
 * finds the stored sale by product name. It then opens SalesDetailsActivity twice on the same
 * intent: with type 1 as view-only, and with type 2 as the screen that accepts the return. The
 * second seeds a sale whose lot number has only eight characters, reaches it through the
 * SalesActivity search and checks that the detail screen shows it whole. Stored records are read
 * back through AppTestSupport.find.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.util.Map;

import standin.server.AppTestSupport;

/** A return is raised, shown for review and accepted; as view-only it offers no decision. */
@RunWith(RobolectricTestRunner.class)
public class SalesDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void returnIsReviewedAndAccepted() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        // The extras describe the purchase the return is raised against, and quan 10 is the
        // purchased quantity the form shows.
        Intent raise = new Intent(app, SalesAddActivity.class).putExtra("id", "40").putExtra("supplyenter", "粮油店")
                .putExtra("mdsename", "面粉").putExtra("barcode", "6901").putExtra("lotnumber", "2024-05-01 00:00:00")
                .putExtra("quan", 10).putExtra("userid", userid);
        SalesAddActivity add = Robolectric.buildActivity(SalesAddActivity.class, raise).setup().get();
        // The form fills asynchronously, so the test waits until the purchased quantity 10 is
        // shown.
        AppTestSupport.waitFor(() -> "10".equals(((TextView) add.findViewById(R.id.sales_add_tv3)).getText().toString()));
        ((EditText) add.findViewById(R.id.sales_add_edt1)).setText("2");
        ((EditText) add.findViewById(R.id.sales_add_edt2)).setText("受潮");
        // Submits a return of 2 units with the reason 受潮, and the screen finishing marks success.
        add.findViewById(R.id.sales_add_btn).performClick();
        AppTestSupport.waitFor(add::isFinishing);
        Map<String, Object> sale = AppTestSupport.find("sales", "mdsename", "面粉");
        assertEquals(userid, sale.get("userid")); // the user key arrives under "userkey": the return is the user's
        // The server-assigned id links the stored sale to the detail screens opened below.
        Object id = sale.get("id");

        // The detail screen receives id as an int, while the quantities go as strings.
        Intent open = new Intent(app, SalesDetailsActivity.class).putExtra("id", Integer.parseInt(String.valueOf(id)))
                .putExtra("mdsename", "面粉").putExtra("barcode", "6901").putExtra("lotnumber", "2024-05-01 00:00:00")
                .putExtra("quan", "10").putExtra("refundquan", "2").putExtra("entname", "粮油店")
                .putExtra("regno", "9133").putExtra("reason", "受潮").putExtra("type", "1");
        SalesDetailsActivity view = Robolectric.buildActivity(SalesDetailsActivity.class, open).setup().get();
        // The lot number is cut to its date part, dropping the time.
        assertEquals("2024-05-01", ((TextView) view.findViewById(R.id.sales_details_tv3)).getText().toString());
        // With type 1 the accept button is gone, so the screen only displays the return.
        assertEquals(View.GONE, view.findViewById(R.id.sales_details_yes_btn).getVisibility());

        // putExtra replaces type in the same intent, so the type 2 screen sees every other extra
        // unchanged.
        SalesDetailsActivity review = Robolectric.buildActivity(SalesDetailsActivity.class, open.putExtra("type", "2")).setup().get();
        assertEquals("受潮", ((TextView) review.findViewById(R.id.sales_details_tv8)).getText().toString());
        // Accepting finishes the screen, and the same id is still found for the product
        // afterwards.
        review.findViewById(R.id.sales_details_yes).performClick();
        AppTestSupport.waitFor(review::isFinishing);
        assertEquals(String.valueOf(id), String.valueOf(AppTestSupport.find("sales", "mdsename", "面粉").get("id")));
    }

    /** A return whose lot number is shorter than a date (as a purchase may give it) opens with the number whole. */
    @Test
    public void returnWithAShortLotNumberOpens() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        // The eight-character lot number is shorter than the ten characters the date cut keeps, so
        // the cut has to leave it alone.
        AppTestSupport.seed("sales", Map.of("userid", userid, "mdsename", "短批号籼米", "barcode", "6902", "lotnumber", "20240501",
                "quan", "20", "refundquan", "1", "entname", "粮油店", "regno", "9133", "reason", "破损", "state", "1"));
        SalesActivity list = Robolectric.buildActivity(SalesActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.ed_query)).setText("短批号籼米"); // before the list loads
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // The query text is set before the list loads, so the wait is for the search to surface
        // the seeded product's row.
        AppTestSupport.waitFor(() -> CyForms.row(rows, "短批号籼米") != null);
        CyForms.row(rows, "短批号籼米").performClick();
        SalesDetailsActivity review = Robolectric.buildActivity(SalesDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The lot number is shown whole, so a value shorter than a date is not cut.
        assertEquals("20240501", ((TextView) review.findViewById(R.id.sales_details_tv3)).getText().toString());
        // The sale seeded with state 1 opens from the list with the accept button visible.
        assertEquals(View.VISIBLE, review.findViewById(R.id.sales_details_yes_btn).getVisibility());
    }
}
