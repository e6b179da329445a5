package cn.mellavan.cybiz.app.ui.jhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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

import standin.server.AppTestSupport;

/** J8: an online order opens from the order list; its page gets the order through its bridge and confirms it, and the list shows it read. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void orderIsShownAndConfirmed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> order = new HashMap<>();
        order.put("billno", "WS20240501");
        order.put("supplyenter", "鲜蔬配送中心");
        order.put("msgstatus", "0");
        order.put("msgtype", "30");
        order.put("title", "蔬菜订单");
        order.put("userid", "1");
        String id = String.valueOf(AppTestSupport.seed("order", order).get("id"));

        CY_WSDHListActivity list = Robolectric.buildActivity(CY_WSDHListActivity.class, listIntent(app)).setup().get();
        RecyclerView rows = rows(list);
        assertEquals("蔬菜订单", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());
        assertEquals("未查看", ((TextView) rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(id, intent.getStringExtra("id"));
        CY_WSDHDetailActivity detail = Robolectric.buildActivity(CY_WSDHDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.food_sc_web_webview);
        assertEquals("file:///android_asset/html/food_cy_wsdh_detail.html", shadowOf(web).getLastLoadedUrl());

        // What the page's script calls on load and on its confirm button.
        CY_JavaScriptWSDHDetailManage bridge = (CY_JavaScriptWSDHDetailManage) shadowOf(web).getJavascriptInterface("Android");
        bridge.getSPXHDetail();
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:bindMsgInfo"));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("鲜蔬配送中心"));
        bridge.changeWSDH("WS20240501");
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals("1", AppTestSupport.find("order", "id", id).get("msgstatus"));

        // The list shows the order read.
        RecyclerView again = rows(Robolectric.buildActivity(CY_WSDHListActivity.class, listIntent(app)).setup().get());
        assertEquals("已查看", ((TextView) again.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
    }

    private static Intent listIntent(Application app) {
        return new Intent(app, CY_WSDHListActivity.class).putExtra("accounttype", "1");
    }

    /** The list's rows, laid out once its first page has come. */
    private static RecyclerView rows(CY_WSDHListActivity list) {
        // The list asks for its first page a moment after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }
}
