package cn.mellavan.cybiz.app.ui.jhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import cn.mellavan.cybiz.app.common.javascript.CY_JavaScriptWSDHDetailManage;
import cn.mellavan.scbiz.app.ui.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellavan.cybiz.app.ui.CyForms;
import standin.server.AppTestSupport;

/** An online order is sent and listed by its supplier and goods, opens from the order list; its page gets the order through its bridge and confirms it, and the list shows it read. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Started once for the class; the goods and supplier seeded below stay on file for the whole
     * run.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void orderIsShownAndConfirmed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> food = new HashMap<>();
        food.put("barcode", "6901234567890");
        food.put("mdsename", "白菜");
        food.put("userid", "1");
        AppTestSupport.seed("food", food);
        Map<String, Object> supplier = new HashMap<>();
        supplier.put("enttag", "ghs");
        supplier.put("entname", "鲜蔬配送中心");
        supplier.put("regno", "91110000MA0000001X");
        supplier.put("userid", "1");
        AppTestSupport.seed("enter", supplier);

        // The order is put together from a filed product and a filed supplier, and sent.
        CY_WSDHRecordActivity record = Robolectric.buildActivity(CY_WSDHRecordActivity.class).setup().get();
        record.findViewById(R.id.food_sc_edt_code).performClick();
        // The goods picker is built from the intent the record screen started, so it gets the
        // extras the app passes.
        CY_WSDHCodeListActivity goods = Robolectric.buildActivity(CY_WSDHCodeListActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        ((TextView) goods.findViewById(R.id.ed_query)).setText("6901234567890");
        goods.findViewById(R.id.food_img_icon_search).performClick();
        // Without this idle the search never runs and the name below never appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the search runs a moment after the click
        AppTestSupport.waitFor(() -> "白菜".equals(((TextView) goods.findViewById(R.id.food_sc_tv_1)).getText().toString()));
        // Confirms the found product and hands it back to the order form.
        CyForms.save(goods, R.id.food_sc_btn_add);
        record.findViewById(R.id.food_sc_edt_3).performClick();
        CY_WSDHGHSListActivity suppliers = Robolectric.buildActivity(CY_WSDHGHSListActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView found = suppliers.findViewById(R.id.app_common_list);
        // Waits for laid-out rows, not only the adapter: the supplier is picked by tapping the
        // first row.
        AppTestSupport.waitFor(() -> found.getChildCount() > 0);
        found.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        // Lets the picked supplier reach the order form before the quantity is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) record.findViewById(R.id.food_sc_edt_2)).setText("5");
        ((ViewGroup) record.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick(); // a ripple layout hands its click to its child
        CyForms.save(record, R.id.food_sc_btn_submit);
        // The order's id comes from the server; the list's intent and the confirmation are checked
        // against it.
        String id = String.valueOf(AppTestSupport.find("order", "supplyenter", "鲜蔬配送中心").get("id"));

        // The list row names the order's supplier and goods.
        CY_WSDHListActivity list = Robolectric.buildActivity(CY_WSDHListActivity.class, listIntent(app)).setup().get();
        RecyclerView rows = rows(list);
        assertEquals("鲜蔬配送中心", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());
        assertEquals("白菜", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_summary)).getText().toString());
        assertEquals("未查看", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The row hands the order id on as a string extra.
        assertEquals(id, intent.getStringExtra("id"));
        CY_WSDHDetailActivity detail = Robolectric.buildActivity(CY_WSDHDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.food_sc_web_webview);
        // The detail is an asset page; its data comes only through the bridge below.
        assertEquals("file:///android_asset/html/food_cy_wsdh_detail.html", shadowOf(web).getLastLoadedUrl());

        // What the page's script calls on load and on its confirm button.
        CY_JavaScriptWSDHDetailManage bridge = (CY_JavaScriptWSDHDetailManage) shadowOf(web).getJavascriptInterface("Android");
        bridge.getSPXHDetail();
        // The bridge answers by loading a javascript: URL calling bindMsgInfo; wait until that is
        // the last URL loaded.
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:bindMsgInfo"));
        // The URL is the failure message, so a mismatch shows what the page was given.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("鲜蔬配送中心"));
        bridge.changeWSDH(id);
        AppTestSupport.waitFor(detail::isFinishing);
        // Confirming sets msgstatus to "1", which the list below shows as read.
        assertEquals("1", AppTestSupport.find("order", "id", id).get("msgstatus"));

        // The list shows the order read.
        RecyclerView again = rows(Robolectric.buildActivity(CY_WSDHListActivity.class, listIntent(app)).setup().get());
        assertEquals("已查看", ((TextView) again.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
    }

    /**
     * Both list screens are opened with the same extra, so they list the same orders.
     */
    private static Intent listIntent(Application app) {
        return new Intent(app, CY_WSDHListActivity.class).putExtra("accounttype", "1");
    }

    /** The list's rows, laid out once its first page has come. */
    private static RecyclerView rows(CY_WSDHListActivity list) {
        // The list asks for its first page a moment after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without the adapter there are no rows to lay out.
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null);
        // Measured and laid out by hand, or the list has no child views to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }
}
