package cn.mellavan.ltbiz.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** An online order is put together from a filed product and a filed supplier, sent and listed. */
@RunWith(RobolectricTestRunner.class)
public class LTOnlineOrderTest {

    /**
     * The server starts once for the class, and each test logs in and seeds its own rows.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void orderOfPickedProductAndSupplierIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        Map<String, Object> food = new HashMap<>();
        food.put("userid", userid);
        food.put("barcode", "6901234567890");
        food.put("mdsename", "纯净水");
        food.put("iscomplete", "Y");
        AppTestSupport.seed("food", food);
        Map<String, Object> supplier = new HashMap<>();
        supplier.put("userid", userid);
        supplier.put("enttag", "ghs");
        supplier.put("entname", "鲜蔬配送中心");
        supplier.put("regno", "91110000MA0000001X");
        AppTestSupport.seed("enter", supplier);

        // Each picker is built from the intent the form started, so it gets what the form passed.
        LT_WSDHRecordActivity order = Robolectric.buildActivity(LT_WSDHRecordActivity.class).setup().get();
        order.findViewById(R.id.food_sc_edt_code).performClick();
        LT_WSDHCodeListActivity goods = Robolectric.buildActivity(LT_WSDHCodeListActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        ((TextView) goods.findViewById(R.id.ed_query)).setText("6901234567890");
        goods.findViewById(R.id.food_img_icon_search).performClick();
        idle();
        TextView name = goods.findViewById(R.id.food_sc_tv_1);
        // The search result comes back from the server, so idling alone is not enough. Poll until
        // the name shows.
        AppTestSupport.waitFor(() -> "纯净水".equals(name.getText().toString()));
        face(goods, R.id.food_sc_btn_add).performClick();
        idle();
        assertEquals("6901234567890", ((TextView) order.findViewById(R.id.food_sc_edt_code)).getText().toString());

        order.findViewById(R.id.food_sc_edt_3).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        LT_WSDHGHSListActivity suppliers = Robolectric.buildActivity(LT_WSDHGHSListActivity.class, pick).setup().get();
        idle();
        RecyclerView rv = suppliers.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        idle();
        assertEquals("鲜蔬配送中心", ((TextView) order.findViewById(R.id.food_sc_edt_3)).getText().toString());

        ((TextView) order.findViewById(R.id.food_sc_edt_2)).setText("5");
        face(order, R.id.food_sc_btn_add).performClick();
        face(order, R.id.food_sc_btn_submit).performClick();
        // Submitting is asynchronous, so poll until an order stored under this supplier exists,
        // then read it for the checks.
        AppTestSupport.waitFor(() -> AppTestSupport.find("order", "supplyenter", "鲜蔬配送中心") != null);
        Map<String, Object> sent = AppTestSupport.find("order", "supplyenter", "鲜蔬配送中心");
        assertEquals("91110000MA0000001X", sent.get("supplyregno"));
        // The order's lines travel in data, and the barcode in its text shows that the picked
        // product was sent.
        assertTrue(String.valueOf(sent.get("data")).contains("6901234567890"));

        // The order list shows the new order as not yet read.
        LT_WSDHListActivity orders = Robolectric.buildActivity(LT_WSDHListActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.app_common_list);
        idle();
        AppTestSupport.waitFor(() -> rows.getAdapter() != null);
        // The adapter is set after setup laid the list out, so row 0 exists only after a fresh
        // measure and layout. A spec of 0 is MeasureSpec.UNSPECIFIED.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("未查看", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
    }

    @Test
    public void barcodeNotOnFileAfterAFoundOneLeavesNothingToAdd() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        Map<String, Object> food = new HashMap<>();
        food.put("userid", userid);
        food.put("barcode", "6901234567906");
        food.put("mdsename", "矿泉水");
        food.put("iscomplete", "Y");
        AppTestSupport.seed("food", food);

        LT_WSDHRecordActivity order = Robolectric.buildActivity(LT_WSDHRecordActivity.class).setup().get();
        order.findViewById(R.id.food_sc_edt_code).performClick();
        LT_WSDHCodeListActivity goods = Robolectric.buildActivity(LT_WSDHCodeListActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        TextView query = goods.findViewById(R.id.ed_query);
        TextView name = goods.findViewById(R.id.food_sc_tv_1);
        query.setText("6901234567906");
        goods.findViewById(R.id.food_img_icon_search).performClick();
        idle();
        AppTestSupport.waitFor(() -> "矿泉水".equals(name.getText().toString()));
        query.setText("6901234567913"); // on file nowhere
        goods.findViewById(R.id.food_img_icon_search).performClick();
        idle();
        // The miss must clear the name the previous search showed before add is pressed.
        AppTestSupport.waitFor(() -> name.getText().length() == 0);
        face(goods, R.id.food_sc_btn_add).performClick();
        idle();
        // Adding after a miss puts nothing in the form, not even the barcode found earlier.
        assertEquals("", ((TextView) order.findViewById(R.id.food_sc_edt_code)).getText().toString());
    }

    /** A ripple layout hands its click listener to its child, the button's face. */
    private static View face(Activity a, int id) {
        // The id must name a ViewGroup with a child, or the cast fails or null comes back.
        return ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    /** Lets the screens' delayed reloads and broadcasts run. */
    private static void idle() {
        // Runs only the main looper tasks that fall due within 200 ms of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
