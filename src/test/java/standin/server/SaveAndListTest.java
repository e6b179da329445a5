/*
 * Saves a waste-disposal record through the app's own OKHttp3Task with the logged-in user's
 * userkey. It then lists records for that userkey and for another seeded user's userkey. Each
 * request delivers its result to a callback on the main looper, which puts either the bean or the
 * error text into a one-element array. waitFor idles the looper until that slot is filled. The
 * saved record must come back in its owner's list with its fields, and not in the other user's
 * list.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.mellavan.bright_kitchen.bean.WasteDisposalBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

/** A record saved through the app's HTTP task is listed back to its own user, and to no other. */
@RunWith(RobolectricTestRunner.class)
public class SaveAndListTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void savedRecordIsListedToItsUserOnly() {
        Context app = RuntimeEnvironment.getApplication();
        // loginAs writes userkey and the other login preferences, which are then read back from
        // SystemUtils.
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, String> add = new HashMap<>();
        add.put("userkey", SystemUtils.getSharedPreferences(app, "userkey"));
        add.put("id", "");
        add.put("wtype", "1");
        add.put("quan", "3");
        add.put("sendname", "王五");
        // The array lets the anonymous callback hand back a result. It holds the bean on success
        // and a String on failure, so a failed save shows up as a ClassCastException in the cast
        // below.
        Object[] saved = new Object[1];
        OKHttp3Task.newInstance(add, Looper.getMainLooper()).responseBean(SystemConfig.URL.WASTE_DISPOSAL_ADD, new IBeanCallBack<BaseEntity>() {
            public void success(String json, BaseEntity bean) {
                saved[0] = bean;
            }

            public void fail(String error) {
                saved[0] = error;
            }
        });
        AppTestSupport.waitFor(() -> saved[0] != null);
        // isTerminalExistFlag is the same flag that ServerRulesTest's ok treats as the server's
        // success mark.
        assertTrue(((BaseEntity) saved[0]).isTerminalExistFlag());

        WasteDisposalBean own = list(SystemUtils.getSharedPreferences(app, "userkey"));
        assertEquals(1, own.getListObject().size());
        assertEquals("王五", own.getListObject().get(0).getSendname());
        // quan was sent as the text "3" and must read back as the number 3.
        assertEquals(3, own.getListObject().get(0).getQuan());
        // lt_user's userkey is taken from the server's users store; listing with it must give no
        // records, so the list is filtered by userkey.
        assertEquals(0, list((String) AppTestSupport.find("users", "loginname", "lt_user").get("userkey")).getListObject().size());
    }

    /**
     * Asks for page 1, at most 10 rows, of records of wtype 1 for the given userkey, and blocks
     * through waitFor until the answer or the error arrives.
     */
    private static WasteDisposalBean list(String userkey) {
        Map<String, String> query = new HashMap<>();
        query.put("userkey", userkey);
        query.put("wtype", "1");
        query.put("page", "1");
        query.put("rows", "10");
        Object[] answer = new Object[1];
        OKHttp3Task.newInstance(query, Looper.getMainLooper()).responseBean(SystemConfig.URL.WASTE_DISPOSAL_LIST, new IBeanCallBack<WasteDisposalBean>() {
            public void success(String json, WasteDisposalBean bean) {
                answer[0] = bean;
            }

            public void fail(String error) {
                answer[0] = error;
            }
        });
        AppTestSupport.waitFor(() -> answer[0] != null);
        return (WasteDisposalBean) answer[0];
    }
}
