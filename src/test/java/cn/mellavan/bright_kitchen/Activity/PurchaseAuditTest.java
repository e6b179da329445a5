package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** J40: a quick-purchase bill is found in the list, shown with its goods and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAuditTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void billIsShownAndConfirmed() {
        Application app = RuntimeEnvironment.getApplication();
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
        record.put("bill", bill);
        record.put("accounts", Collections.singletonList(account));
        AppTestSupport.seed("purchase", record);

        // The quick purchase list finds the bill by its number and opens it.
        PurchaseConfirmationActivity list = Robolectric.buildActivity(PurchaseConfirmationActivity.class).setup().get();
        ((TextView) list.findViewById(R.id.ed_query)).setText("JH-0040");
        list.findViewById(R.id.food_img_icon_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list asks a moment after
        RecyclerView bills = list.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> bills.getChildCount() == 1
                && "账单号: JH-0040".contentEquals(((TextView) bills.getChildAt(0).findViewById(R.id.wastedisposal_tv3)).getText()));
        bills.getChildAt(0).performClick();
        PurchaseAuditActivity audit = Robolectric.buildActivity(PurchaseAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView goods = audit.findViewById(R.id.record_list);
        AppTestSupport.waitFor(() -> goods.getChildCount() > 0);
        assertEquals("粮油批发部", ((TextView) audit.findViewById(R.id.purchase_audit_tv4)).getText().toString());
        assertEquals("商品名称：大米", ((TextView) goods.getChildAt(0).findViewById(R.id.record_item_name)).getText().toString());

        audit.findViewById(R.id.purchase_audit_btn2).performClick();
        AppTestSupport.waitFor(audit::isFinishing);
        assertTrue(audit.isFinishing());
        Map<String, Object> confirmed = AppTestSupport.find("purchase", "billno", "JH-0040");
        assertNotNull(confirmed.get("list"));
        assertFalse(confirmed.containsKey("?userkey")); // the user key arrives under "userkey"
    }
}
