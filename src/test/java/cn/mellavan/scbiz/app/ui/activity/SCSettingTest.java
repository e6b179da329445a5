package cn.mellavan.scbiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** J5: the producer's settings show the logged-in user, and logging out opens the password login. */
@RunWith(RobolectricTestRunner.class)
public class SCSettingTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void showsUserAndLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        SC_SettingActivity settings = Robolectric.buildActivity(SC_SettingActivity.class).setup().get();
        assertEquals("李生产", ((TextView) settings.findViewById(R.id.food_setting_tv_username)).getText().toString());
        settings.findViewById(R.id.food_setting_layout_function_7).performClick();
        assertEquals(SC_PwdLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
