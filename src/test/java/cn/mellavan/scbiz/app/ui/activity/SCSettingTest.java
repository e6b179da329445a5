/*
 * Two Robolectric tests of settings screens. One opens the producer's settings as sc_user, checks
 * the name shown and follows the logout tap. The other runs as cy_user and edits the stored apk
 * record for this app code twice, tapping the update check after each change. Each answer depends
 * on how the record's version compares with the installed versionCode.
 */
package cn.mellavan.scbiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.activity.CY_SettingActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/**
 * The producer's settings show the logged-in user, and logging out opens the password login; the
 * catering settings' update check offers a newer version and says when the installed one is the latest.
 */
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
        // The name shown is the one the sc_user account carries in the seeded data.
        assertEquals("李生产", ((TextView) settings.findViewById(R.id.food_setting_tv_username)).getText().toString());
        settings.findViewById(R.id.food_setting_layout_function_7).performClick();
        // Logout starts the password login and finishes the settings screen.
        assertEquals(SC_PwdLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // The installed versionCode is the baseline that both seeded versions are set against.
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        CY_SettingActivity settings = Robolectric.buildActivity(CY_SettingActivity.class).setup().get();
        Map<String, Object> apk = AppTestSupport.find("apk", "appcode", "MCLZ_JX_SH"); // this build's (EVN 6) app code

        // One above the installed code counts as newer, so the dialog shows along with the seeded
        // description.
        apk.put("version", String.valueOf(installed + 1));
        apk.put("DESCRIPTION", "修复进货台账");
        // seed is called again with the found record, now edited, so the server answers the
        // changed version.
        AppTestSupport.seed("apk", apk);
        settings.findViewById(R.id.food_setting_layout_function_6).performClick();
        // The check answers later than the tap, so the dialog is awaited.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("检测到新版本，是否下载更新?\n更新等级:紧急\n新版本更新描述:\n修复进货台账",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // An equal version is not newer, so a toast saying the app is up to date replaces the
        // dialog.
        apk.put("version", String.valueOf(installed));
        AppTestSupport.seed("apk", apk);
        settings.findViewById(R.id.food_setting_layout_function_6).performClick();
        AppTestSupport.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
