/*
 * Checks two shared building blocks against the test server. The first test logs in as `cy_user`.
 * It confirms that the raw preference value differs from the user key but reads back equal through
 * `SharedPrefrenceUtils`, and that a created `CustomActivity` reports the logged-in user's name,
 * regno and employee flag. The second test posts a form with the user key through `OKHttp3Task`
 * twice on the main looper. A two-slot array records what the callback received: the parsed bean
 * for a known endpoint, or an error for an unknown one.
 */
package cn.mellavan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/**
 * The rules every screen rests on: what login leaves in the preferences (encoded) reads back the
 * same through SystemUtils, SharedPrefrenceUtils and CustomActivity; OKHttp3Task posts its form
 * and hands the parsed answer, or the failure, to its callback on the caller's looper.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCoreTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.start();
    }

    @Test
    public void loginPreferencesReadBackEverywhere() {
        Application app = RuntimeEnvironment.getApplication();
        LT_UserEntity.ListObjectBean user = AppTestSupport.loginAs(app, "cy_user");

        // The raw preference string differs from the key, which shows it is not stored as plain
        // text.
        assertNotEquals(user.getUserkey(), app.getSharedPreferences("sysConfig", Context.MODE_PRIVATE).getString("userkey", ""));
        assertEquals(user.getUserkey(), SharedPrefrenceUtils.getString(app, "userkey"));
        // A key that was never written reads back as an empty string, not null.
        assertEquals("", SharedPrefrenceUtils.getString(app, "started"));
        // Only `create()` is run; that is enough for the getters checked below.
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).create().get();
        assertEquals("示例餐饮店", activity.getSystemUserName());
        assertEquals(user.getRegno(), activity.getSystemUserRegno());
        assertFalse(activity.isEmployee());
    }

    @Test
    public void okHttp3TaskDeliversParsedAnswerOrFailure() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user").getUserkey());
        // Slot 0 holds a success bean and slot 1 a failure message. The array is needed because
        // the anonymous class can only capture effectively final variables.
        final Object[] result = new Object[2];
        IBeanCallBack<BaseEntity> callBack = new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String json, BaseEntity bean) {
                result[0] = bean;
            }

            @Override
            public void fail(String error) {
                result[1] = error;
            }
        };
        OKHttp3Task.newInstance(params, Looper.getMainLooper()).test().responseBean(SystemConfig.URL.SENSOR_MONITOR, callBack);
        // The wait ends on either outcome, so a failure shows up in the assertions instead of as a
        // hang.
        AppTestSupport.waitFor(() -> result[0] != null || result[1] != null);
        // A successful parse must set the terminal flag from the server's answer, and no failure
        // may be reported.
        assertTrue(((BaseEntity) result[0]).isTerminalExistFlag());
        assertNull(result[1]);

        // Only slot 0 is cleared. Slot 1 is already null, so the next wait can end only on this
        // call's failure.
        result[0] = null;
        OKHttp3Task.newInstance(params, Looper.getMainLooper()).responseBean(SystemConfig.HTTP0 + "/NO_SUCH_ENDPOINT", callBack);
        AppTestSupport.waitFor(() -> result[1] != null);
        assertNull(result[0]);
    }
}
