/*
 * Seeds one sale bill with nested buyer, supplier and goods, then opens the receiving list and
 * follows its first row into the detail screen. The detail must show the supplier and buyer names,
 * the date part of regdate and one goods row. Signing through btn_true must set the stored bill's
 * isconfirm to "1". Finally a fresh list is opened and its rows are counted by bill number,
 * expecting exactly one.
 */
package cn.mellavan.cybiz.app.ui.qrsh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** A bill from the list shows its buyer, supplier and goods, and is signed for once. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingDetailTest {

    /**
     * Runs once, before the test, ahead of its login, seed and finds.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void billIsShownAndSigned() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> buyer = new HashMap<>();
        buyer.put("entname", "示例餐饮店");
        buyer.put("phone", "13800000001");
        Map<String, Object> supplier = new HashMap<>();
        supplier.put("entname", "鲜蔬配送中心");
        supplier.put("addr", "示例市南路3号");
        Map<String, Object> goods = new HashMap<>();
        goods.put("mdsename", "西红柿");
        goods.put("barcode", "2000001");
        goods.put("quan", "30");
        Map<String, Object> bill = new HashMap<>();
        bill.put("billno", "XH2024050101");
        bill.put("regdate", "2024-05-01 08:30:00");
        bill.put("purchaseInfo", buyer);
        bill.put("supdealInfo", supplier);
        // A one-element goods list, so the detail's ListView is expected to hold exactly one row.
        bill.put("sallerInfo", Arrays.asList(goods));
        AppTestSupport.seed("sale", bill);

        ReceivingListsActivity list = Robolectric.buildActivity(ReceivingListsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list always ends in its load-more footer.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        // Assumes the seeded bill is the list's first row.
        View row = rows.getChildAt(0);
        assertEquals("账单号:XH2024050101", ((TextView) row.findViewById(R.id.item_recordlist_qymc_tv)).getText().toString());
        row.findViewById(R.id.item_recordlist_ll).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ReceivingDetailActivity detail = Robolectric.buildActivity(ReceivingDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> text(detail, R.id.supply_name).length() > 0);
        assertEquals("鲜蔬配送中心", text(detail, R.id.supply_name));
        assertEquals("示例餐饮店", text(detail, R.id.purchase_name));
        // Only the date part of regdate is shown; the time is dropped.
        assertEquals("2024-05-01", text(detail, R.id.purchase_date));
        assertEquals(1, ((ListView) detail.findViewById(R.id.seller_list_view)).getAdapter().getCount());

        ((ViewGroup) detail.findViewById(R.id.btn_true)).getChildAt(0).performClick();
        // Finishing the detail screen is taken as the signing request having completed.
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals("1", AppTestSupport.find("sale", "billno", "XH2024050101").get("isconfirm"));

        // The signed bill is listed once.
        RecyclerView again = Robolectric.buildActivity(ReceivingListsActivity.class).setup().get().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> again.getAdapter().getItemCount() > 1 && again.getChildCount() > 1);
        // Counts only the rows laid out on screen. The null check skips the load-more footer,
        // which has no bill-number view.
        int listed = 0;
        for (int i = 0; i < again.getChildCount(); i++) {
            TextView billno = again.getChildAt(i).findViewById(R.id.item_recordlist_qymc_tv);
            if (billno != null && "账单号:XH2024050101".contentEquals(billno.getText())) listed++;
        }
        assertEquals(1, listed);
    }

    private static String text(ReceivingDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
