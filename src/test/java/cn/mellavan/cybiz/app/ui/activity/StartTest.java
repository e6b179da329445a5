/*
 * Checks the start-up route and the login screens against the test server. The launcher intent
 * must resolve to the welcome screen, which starts the password login and finishes. logIn builds a
 * fresh password login and lets AppTestSupport.typeLogin enter a seeded user. It then waits until
 * the screen finishes and answers the next activity that screen started, so each role's home is
 * read from that intent. Login values stored by one login screen show up on the next within a
 * test, which the remembered-password test depends on.
 */
package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.mellavan.bright_kitchen.KitchenHomeActivity2;
import cn.mellavan.bright_kitchen.LT_HomeActivity2;
import cn.mellavan.bright_kitchen.SC_HomeActivity2;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.activity.SC_HomeActivity;
import cn.mellavan.scbiz.app.ui.activity.SC_LoginActivity;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** The launcher opens the welcome screen, which opens the login; each seeded user logs in there to its home; login by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * Sets the text directly; the cast means the id must name an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** MaterialRippleLayout hands its click listener to its child. */
    static void press(Activity a, int id) {
        ((ViewGroup) a.findViewById(id)).getChildAt(0).performClick();
    }

    @Test
    public void launcherOpensWelcomeThenLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CY_WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        CY_WelcomeActivity welcome = Robolectric.buildActivity(CY_WelcomeActivity.class, launch).setup().get();
        // This build (EVN 6) skips the privacy dialog and the guide and goes straight to the login.
        assertEquals(CY_PwdLoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** Logs the seeded user in on the launcher's login as a user would; answers the home opened. */
    static Intent logIn(String loginname) {
        // A new screen on each call, so several users can log in one after another in one test.
        CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get();
        AppTestSupport.typeLogin(login, loginname);
        AppTestSupport.waitFor(login::isFinishing);
        // The home screen is not built here, only the intent that would open it.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void passwordLoginRefusesAnEmptyPasswordAndOpensEachSeededUsersHome() {
        CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get();
        type(login, R.id.food_sc_login_edt_name, "cy_user");
        // Only the name is filled; the refusal shows as a toast, and no screen is started.
        press(login, R.id.food_sc_login_btn_logout);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        assertEquals(KitchenHomeActivity2.class.getName(), logIn("cy_user").getComponent().getClassName());
        assertEquals(LT_HomeActivity2.class.getName(), logIn("lt_user").getComponent().getClassName());
        assertEquals(SC_HomeActivity2.class.getName(), logIn("sc_user").getComponent().getClassName());
        // test_user lands on the same home as lt_user.
        assertEquals(LT_HomeActivity2.class.getName(), logIn("test_user").getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1600dp") // the cold store's row comes fourth, below a phone's height
    public void warehouseAndColdStoreLogInToTheirOwnHomes() {
        // Pairs of a seeded user and the row label expected on that user's home.
        for (String[] user : new String[][]{{"wh_user", "集中监管仓审核"}, {"cold_user", "第三方冷库职能"}}) {
            Intent home = logIn(user[0]);
            assertEquals(LT_HomeActivity2.class.getName(), home.getComponent().getClassName());
            // button asserts that exactly one shown view reads the label and that it or a parent
            // takes a tap, so each home must show that row.
            CyForms.button(Robolectric.buildActivity(LT_HomeActivity2.class, home).setup().get(), user[1]); // its one row
        }
    }

    @Test
    public void rememberedPasswordComesBackOnlyWhenChecked() {
        // Runs remembered first, then not, so the second pass also shows that the stored password
        // gets cleared.
        for (boolean remember : new boolean[]{true, false}) {
            CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get();
            type(login, R.id.food_sc_login_edt_name, "cy_user");
            type(login, R.id.food_sc_login_edt_pwd, "Cy@123456");
            // A click toggles the box, so it is clicked only when its state differs from the one
            // wanted.
            if (remember != ((android.widget.CheckBox) login.findViewById(R.id.food_login_checkbox)).isChecked()) {
                login.findViewById(R.id.food_login_checkbox).performClick();
            }
            press(login, R.id.food_sc_login_btn_logout);
            AppTestSupport.waitFor(login::isFinishing);

            // A new screen reads the saved values: the name comes back in both passes, the
            // password only when the box was checked.
            CY_PwdLoginActivity again = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get();
            assertEquals("cy_user", ((EditText) again.findViewById(R.id.food_sc_login_edt_name)).getText().toString());
            assertEquals(remember ? "Cy@123456" : "", ((EditText) again.findViewById(R.id.food_sc_login_edt_pwd)).getText().toString());
        }
    }

    @Test
    public void smsCodeLoginOpensTheProductionHome() {
        SC_LoginActivity login = Robolectric.buildActivity(SC_LoginActivity.class).setup().get();
        type(login, R.id.food_sc_login_edt_name, "13800000002");
        press(login, R.id.food_sc_login_btn_code);
        // The code request is answered asynchronously; the server's sms record for the phone holds
        // the code that was issued.
        AppTestSupport.waitFor(() -> AppTestSupport.find("sms", "phone", "13800000002") != null);
        Map<String, Object> sms = AppTestSupport.find("sms", "phone", "13800000002");
        // The SMS code goes in the same field the password login uses.
        type(login, R.id.food_sc_login_edt_pwd, (String) sms.get("code"));
        press(login, R.id.food_sc_login_btn_logout);
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals(SC_HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
