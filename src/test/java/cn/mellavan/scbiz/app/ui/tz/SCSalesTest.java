package cn.mellavan.scbiz.app.ui.tz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** J26: a producer sells goods from its stock at retail; the bill is stored and the sales ledger lists it. */
@RunWith(RobolectricTestRunner.class)
public class SCSalesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void stockGoodsAreSoldAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("line", "sc");
        purchase.put("userid", "2");
        purchase.put("barcode", "6900000000001");
        purchase.put("lotnumber", "2024-01-01");
        purchase.put("mdsename", "面粉");
        purchase.put("quan", "10");
        AppTestSupport.seed("purchase", purchase);
        Map<String, Object> food = new HashMap<>();
        food.put("barcode", "6900000000001");
        food.put("mdsename", "面粉");
        food.put("unit", "千克");
        food.put("savedate", "180");
        food.put("iscomplete", "Y");
        AppTestSupport.seed("food", food);

        SC_CPXHRecordActivity form = Robolectric.buildActivity(SC_CPXHRecordActivity.class,
                new Intent(app, SC_CPXHRecordActivity.class).putExtra("type", "2")).setup().get();
        form.findViewById(R.id.food_sc_edt_1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        SC_CPXHSPListActivity stock = Robolectric.buildActivity(SC_CPXHSPListActivity.class, pick).setup().get();
        RecyclerView rv = stock.findViewById(R.id.app_common_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        TextView left = form.findViewById(R.id.food_sc_edt_4);
        AppTestSupport.waitFor(() -> left.getText().length() > 0);
        assertEquals("10.0", left.getText().toString());

        ((TextView) form.findViewById(R.id.food_sc_edt_5)).setText("11");
        ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        assertEquals("库存量不足，无法销货", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.food_sc_edt_5)).setText("3");
        ((TextView) form.findViewById(R.id.food_sc_edt_6)).setText("2");
        ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        ((ViewGroup) form.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> bill = AppTestSupport.find("sale", "saletype", "2");
        assertEquals("消费者", bill.get("supplyenter"));
        assertEquals("6.0", bill.get("totalprice"));

        SC_CPXHListActivity list = Robolectric.buildActivity(SC_CPXHListActivity.class).setup().get();
        RecyclerView bills = list.findViewById(R.id.app_common_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> bills.getChildCount() > 0);
        assertEquals("总价:6.0", ((TextView) bills.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_summary)).getText().toString());
    }
}
