package cn.mellavan.cybiz.app.ui.jhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import cn.mellavan.cybiz.app.common.javascript.CY_JavaScriptWSDHDetailManage;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** J8: an online order's detail page gets the order through its bridge and confirms receipt. */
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
        order.put("userid", "1");
        String id = String.valueOf(AppTestSupport.seed("order", order).get("id"));

        // As CY_WSDHListAdapter opens it.
        Intent intent = new Intent(app, CY_WSDHDetailActivity.class);
        intent.putExtra("id", id);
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
        assertEquals(id, String.valueOf(AppTestSupport.find("order", "billno", "WS20240501").get("msgid")));
    }
}
