package cn.mellavan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemUtils;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules every screen rests on: the preferences login leaves are read back the same through
 * SystemUtils, SharedPrefrenceUtils and CustomActivity, and OKHttp3Task posts form parameters and
 * hands the parsed answer, or the failure text, to its callback on the caller's looper.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCoreTest {

    static class Answer {
        boolean terminalExistFlag;
        String errMessage;
    }

    @Test
    public void loginPreferencesReadBackEverywhere() {
        Application app = RuntimeEnvironment.getApplication();
        SystemUtils.setSharedPreferences(app, "userkey", "K-1");
        SystemUtils.setSharedPreferences(app, "isEmployee", "TEST");
        SystemUtils.setSharedPreferences(app, "empcode", "绿园餐厅");

        assertNotEquals("K-1", app.getSharedPreferences("sysConfig", Context.MODE_PRIVATE).getString("userkey", ""));
        assertEquals("K-1", SharedPrefrenceUtils.getString(app, "userkey"));
        assertEquals("", SharedPrefrenceUtils.getString(app, "started"));
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).create().get();
        assertTrue(activity.isEmployee());
        assertEquals("绿园餐厅", activity.getSystemUserName());
    }

    @Test
    public void okHttp3TaskDeliversParsedAnswerOrFailureText() throws Exception {
        final String[] posted = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posted[0] = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            boolean ok = exchange.getRequestURI().getPath().equals("/SENSOR_MONITOR");
            byte[] body = (ok ? "{\"terminalExistFlag\":true,\"errMessage\":\"查询成功\"}" : "用户无权限")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", "K-1");
            final Object[] result = new Object[2];
            IBeanCallBack<Answer> callBack = new IBeanCallBack<Answer>() {
                @Override
                public void success(String json, Answer bean) {
                    result[0] = bean;
                }

                @Override
                public void fail(String error) {
                    result[1] = error;
                }
            };
            OKHttp3Task.newInstance(params, Looper.getMainLooper()).test().responseBean(base + "/SENSOR_MONITOR", callBack);
            waitFor(result, 0);
            assertEquals("userkey=K-1", posted[0]);
            assertTrue(((Answer) result[0]).terminalExistFlag);
            assertEquals("查询成功", ((Answer) result[0]).errMessage);

            OKHttp3Task.newInstance(params, Looper.getMainLooper()).responseBean(base + "/SENSOR_STATISTICS", callBack);
            waitFor(result, 1);
            assertEquals("用户无权限", result[1]);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Runs the main looper until the callback has set result[index].
     */
    private static void waitFor(Object[] result, int index) throws InterruptedException {
        for (int i = 0; i < 500 && result[index] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
