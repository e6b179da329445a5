/*
 * Seeds one purchase record with a bill and a single goods line, then walks the quick-purchase
 * screens end to end. It searches by bill number on PurchaseConfirmationActivity, opens the found
 * row into PurchaseAuditActivity, checks and confirms the bill, and returns to the list. The audit
 * screen is built from the intent the list recorded, so it receives whatever the list passed. The
 * purchase count is taken before the check and compared after the confirm, which shows the confirm
 * marks the existing record instead of adding one. Pausing and resuming the kept controller is
 * what makes the list reload.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A quick-purchase bill is found in the list, shown with its goods, checked and confirmed; the list then shows it again. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAuditTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void billIsShownAndConfirmed() {
        Application app = RuntimeEnvironment.getApplication();
        // The logged-in user's id goes into the record so that the list, which queries as that
        // user, can find it.
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        Map<String, Object> bill = new HashMap<>();
        bill.put("billno", "JH-0040");
        bill.put("supplyenter", "粮油批发部");
        bill.put("createtime", "2024-05-03 08:00:00");
        bill.put("regdate", "2024-05-03 08:00:00");
        Map<String, Object> account = new HashMap<>();
        account.put("mdsename", "大米");
        account.put("barcode", "6900001");
        account.put("quan", 20);
        Map<String, Object> record = new HashMap<>();
        record.put("userid", userid);
        record.put("billno", "JH-0040");
        record.put("entname", "示例餐饮店");
        record.put("supplyregno", "92110000GY0009");
        record.put("regdate", "2024-05-03 08:00:00");
        // The nested bill map supplies the supplier shown on the audit screen, and accounts
        // supplies its single goods row.
        record.put("bill", bill);
        record.put("accounts", Collections.singletonList(account));
        AppTestSupport.seed("purchase", record);

        // The quick purchase list finds the bill by its number and opens it.
        ActivityController<PurchaseConfirmationActivity> shown = Robolectric.buildActivity(PurchaseConfirmationActivity.class).setup();
        PurchaseConfirmationActivity list = shown.get();
        ((TextView) list.findViewById(R.id.ed_query)).setText("JH-0040");
        list.findViewById(R.id.food_img_icon_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list asks a moment after
        RecyclerView bills = list.findViewById(R.id.app_common_list);
        // Waits for exactly one row whose bill label is 账单号: followed by the searched number,
        // which proves the search filtered by bill number.
        AppTestSupport.waitFor(() -> bills.getChildCount() == 1
                && "账单号: JH-0040".contentEquals(((TextView) bills.getChildAt(0).findViewById(R.id.wastedisposal_tv3)).getText()));
        bills.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent started by the row click, so the audit screen
        // is built with the extras the list put in.
        PurchaseAuditActivity audit = Robolectric.buildActivity(PurchaseAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView goods = audit.findViewById(R.id.record_list);
        AppTestSupport.waitFor(() -> goods.getChildCount() > 0);
        // purchase_audit_tv4 shows the bill's supplyenter, and the goods row prefixes the
        // account's mdsename with 商品名称：
        assertEquals("粮油批发部", ((TextView) audit.findViewById(R.id.purchase_audit_tv4)).getText().toString());
        assertEquals("商品名称：大米", ((TextView) goods.getChildAt(0).findViewById(R.id.record_item_name)).getText().toString());

        // The check answers about the bill, the confirm marks it: neither stores a purchase.
        int purchases = AppTestSupport.records("purchase").size();
        // The first button checks the bill, and its answer appears only as a toast, so the test
        // waits on the toast text.
        audit.findViewById(R.id.purchase_audit_btn1).performClick();
        AppTestSupport.waitFor(() -> "账单正常".equals(ShadowToast.getTextOfLatestToast()));
        // The second button confirms the bill, and the screen finishing is the sign that the
        // confirm returned.
        audit.findViewById(R.id.purchase_audit_btn2).performClick();
        AppTestSupport.waitFor(audit::isFinishing);
        // The confirm sets isconfirm on the record with that billno to the string 1, and the
        // unchanged count shows no purchase was added.
        assertEquals("1", AppTestSupport.find("purchase", "billno", "JH-0040").get("isconfirm"));
        assertEquals(purchases, AppTestSupport.records("purchase").size());

        // Back on the list, it reloads and shows the bill with its date.
        RecyclerView.Adapter<?> before = bills.getAdapter();
        // Pause followed by resume runs the list's resume path, which is where it loads again.
        shown.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> bills.getAdapter() != before && bills.getChildCount() == 1);
        // The reloaded row shows only the day part of the seeded time, without the clock part.
        assertEquals("2024-05-03", ((TextView) bills.getChildAt(0).findViewById(R.id.wastedisposal_tv4)).getText().toString());
    }
}
