/*
 * Checks where each kind of login lands and that the landing screen's menu opens the expected
 * screens. `seedUser` copies the `cy_user` record with a new name, derived phone and user id, and
 * new business and user types. `login` and `passwordLogin` drive a login screen until it finishes
 * and return the intent it started. `open` builds that activity from the intent, `tap` clicks a
 * visible label, and `assertOpens` compares class names. The tests cover password login for four
 * business types, employee and incomplete-store users, and SMS login on two older login screens.
 */
package cn.mellavan.bright_kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.Activity.RemoteWarningActivity;
import cn.mellavan.bright_kitchen.Activity.StoreUpholdActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_HomeActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_LoginActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_SCSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SPListActivity;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.activity.SC_HomeActivity;
import cn.mellavan.scbiz.app.ui.sh.SC_SCSListActivity;
import cn.mellavan.scbiz.app.ui.sp.SC_CPGLListActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.AppTestSupport;

/** A login opens the home screen of the user's type, and its menu opens the screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /** A copy of cy_user under another name, business type ("1" production, "2" sale, "3" catering) and user type. */
    static String seedUser(String name, String enttype, String enttypes, String usertype, String managetype) {
        // Edits go to a copy, not to the map `find` returned. All fields not overwritten below,
        // such as the password, are kept from `cy_user`.
        Map<String, Object> user = new HashMap<>(AppTestSupport.find("users", "loginname", "cy_user"));
        // The copy drops `cy_user`'s row id, so it is seeded without it.
        user.remove("id");
        user.put("loginname", name);
        // `Math.abs` of a remainder of at most eight digits gives up to eight digits after "139".
        // With no zero padding, a smaller remainder gives a shorter number.
        user.put("phone", "139" + Math.abs(name.hashCode() % 100000000));
        user.put("enttype", enttype);
        user.put("enttypes", enttypes);
        user.put("usertype", usertype);
        user.put("managetype", managetype);
        user.put("userkey", "key-" + name);
        // The user id falls between 100 and 1099, since the remainder's absolute value is below
        // 1000.
        user.put("userid", String.valueOf(100 + Math.abs(name.hashCode() % 1000)));
        AppTestSupport.seed("users", user);
        // The phone is returned because the SMS login uses it as the login name.
        return (String) user.get("phone");
    }

    static Activity open(Intent intent) {
        try {
            // The target class is loaded from the intent's component name, so any started screen
            // can be built without naming its class.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Logs in on a login screen (the SMS code when code is null) and answers the screen it opens. */
    static Intent login(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.food_sc_login_edt_name)).setText(name);
        if (password == null) {
            ((ViewGroup) login.findViewById(R.id.food_sc_login_btn_code)).getChildAt(0).performClick();
            // With no password, a code is requested. The test waits until the server has stored an
            // SMS row for that name and logs in with its code.
            AppTestSupport.waitFor(() -> AppTestSupport.find("sms", "phone", name) != null);
            password = (String) AppTestSupport.find("sms", "phone", name).get("code");
        }
        ((EditText) login.findViewById(R.id.food_sc_login_edt_pwd)).setText(password);
        ((ViewGroup) login.findViewById(R.id.food_sc_login_btn_logout)).getChildAt(0).performClick();
        // The login screen finishing means the login succeeded, and the screen it started is the
        // destination.
        AppTestSupport.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    static Intent passwordLogin(String name, boolean employee) {
        CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get();
        if (employee) {
            // This toggle switches the screen to the employee login.
            login.findViewById(R.id.food_login_usertype).performClick();
        }
        // Seeded users share `cy_user`'s stored password, so one password serves all of them.
        return login(login, name, "Cy@123456");
    }

    /** Clicks the view holding the label: a menu tile or a panel entry. */
    static Intent tap(Activity a, String label) {
        CyForms.button(a, label).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static View find(View v, String label) {
        // `isShown` requires the view and all its ancestors to be visible, so hidden copies of a
        // label are passed over.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // The search goes depth-first in child order and returns the first match, or null when
            // no visible text matches.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start run: the home's window is shown, so its marquee runs
    public void passwordLoginOpensTheHomeOfTheBusinessType() {
        // Each seeded user differs only in business type, so each login shows how that type is
        // routed.
        seedUser("home_cy", "3", "3", "CY", "1");
        seedUser("home_sc", "1", "1", "CY", "1");
        seedUser("home_lt", "2", "2", "CY", "1");
        seedUser("home_ncp", "6", "6", "CY", "1"); // 食用农产品销售企业: a sales business

        Intent home = passwordLogin("home_cy", false);
        assertOpens(KitchenHomeActivity2.class, home);
        Activity kitchen = open(home);
        assertOpens(RemoteWarningActivity.class, tap(kitchen, "信息预警"));
        // Five seconds of looper time let the marquee's timers run, and the label must still be
        // found afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // no announcements: the marquee has nothing to flip to
        assertNotNull(find(kitchen.getWindow().getDecorView(), "信息预警"));

        home = passwordLogin("home_sc", false);
        assertOpens(SC_HomeActivity2.class, home);
        assertOpens(SC_CPGLListActivity.class, tap(open(home), "产品备案"));

        home = passwordLogin("home_lt", false);
        assertOpens(LT_HomeActivity2.class, home);
        assertOpens(LT_SPListActivity.class, tap(open(home), "商品备案"));
        // Business type "6" lands on the same home as type "2".
        assertOpens(LT_HomeActivity2.class, passwordLogin("home_ncp", false));
    }

    @Test
    public void employeesGetTheStudyHomeAndIncompleteStoresTheStoreForm() {
        // The employee user has the test types and an empty `managetype`.
        seedUser("home_emp", "3", "TEST", "TEST", "");
        // This user matches `home_cy` except for the empty `managetype`, and it is sent to the
        // store form instead of a home.
        seedUser("home_new", "3", "3", "CY", "");

        Intent home = passwordLogin("home_emp", true);
        assertOpens(LT_HomeActivity2.class, home);
        assertEquals("从业人员学习", ((TextView) open(home).findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());

        Intent store = passwordLogin("home_new", false);
        assertOpens(StoreUpholdActivity.class, store);
        // The `from` extra tells the store form it was opened right after login.
        assertEquals("login", store.getStringExtra("from"));
    }

    @Test
    public void smsLoginsOpenTheFirstHomesAndTheirPanels() {
        String cy = seedUser("home_sms_cy", "3", "3", "CY", "1");
        // The SMS login uses the seeded phone, and a null password makes `login` fetch the code.
        Activity home = open(login(Robolectric.buildActivity(CY_LoginActivity.class).setup().get(), cy, null));
        assertOpens(CY_HomeActivity.class, home.getIntent());
        // The first tap opens the panel, and its result is ignored; the second tap hits the panel
        // entry.
        tap(home, "商户备案");
        assertOpens(CY_SCSListActivity.class, tap(home, "生产商备案"));

        // This login uses a phone the server already holds, not a seeded copy.
        home = open(login(Robolectric.buildActivity(cn.mellavan.scbiz.app.ui.activity.SC_LoginActivity.class).setup().get(), "13800000002", null));
        assertOpens(SC_HomeActivity.class, home.getIntent());
        tap(home, "企业备案");
        assertOpens(SC_SCSListActivity.class, tap(home, "生产商备案"));
    }
}
