/*
 * Covers the auditor side of video access and the playback settings, all against one shared test
 * server. The first test seeds a camera and one pending application for the logged-in user. It
 * opens the review list, follows the row's intent into the details screen, rejects the application
 * with an auditor name, checks the stored result, and then finds the application on the processed
 * tab. The two settings tests add numbers through `VideoAddPhoneActivity`, whose result is fed
 * back to the settings screen by hand. One test checks that the list survives a reopen and that a
 * delete waits for confirmation. The other checks that switching modes drops numbers not yet
 * saved.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A pending video-access application (not the business's camera) is listed, opened and rejected by its auditor, and listed as rejected. */
@RunWith(RobolectricTestRunner.class)
public class VideoReviewTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pendingApplicationIsListedOpenedAndRejected() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        // The camera row is seeded so the review list must show only the application, which is why
        // row 0 is checked for the applicant's name.
        AppTestSupport.seed("video", Map.of("userid", userid, "addr", "后厨一号", "ipoutaddress", "rtmp://cam/kitchen")); // a camera on file: not an application
        Map<String, Object> apply = new HashMap<>();
        apply.put("userid", userid);
        apply.put("applyname", "李四");
        apply.put("applyreason", "查看后厨");
        apply.put("applytime", "2024-05-01 09:00:00");
        // The status is seeded as "1", which this test treats as pending: the row must appear in
        // the first tab.
        apply.put("auditstatus", "1");
        // `seed` returns the stored row, so its generated id can be compared with the extra the
        // list sends.
        String id = String.valueOf(AppTestSupport.seed("video_apply", apply).get("id"));

        VideoReviewActivity review = Robolectric.buildActivity(VideoReviewActivity.class).setup().get();
        // This recycler id comes from another module's R class, not from the app's own.
        RecyclerView rv = review.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        // The list loads asynchronously, so the test waits for a row before reading it.
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("申请人: 李四", ((TextView) rv.getChildAt(0).findViewById(R.id.videoprocessing_tv1)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.videoprocessing_ll).performClick();
        // Robolectric does not launch the started activity, so the details screen is built from
        // this intent by hand.
        Intent open = shadowOf(review).getNextStartedActivity();
        assertEquals(id, open.getStringExtra("id"));
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        TextView reason = details.findViewById(R.id.videoprocessing_tv2);
        // The details load from the server; the reason text appearing shows they have arrived.
        AppTestSupport.waitFor(() -> "查看后厨".contentEquals(reason.getText()));
        ((EditText) details.findViewById(R.id.videoprocessing_edt)).setText("王审核");
        details.findViewById(R.id.videoprocessing_tv8).performClick();
        // Picks the second entry of the result list the dialog offers.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1); // 驳回
        ((ViewGroup) details.findViewById(R.id.videoprocessing_btn_submit)).getChildAt(0).performClick();
        AppTestSupport.waitFor(details::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("video_apply", "id", id);
        assertEquals("王审核", stored.get("auditer"));
        // `String.valueOf` lets the check pass whether the server stored the result as a number or
        // as a string.
        assertEquals("2", String.valueOf(stored.get("auditresult")));

        // The processed tab shows it rejected.
        review.findViewById(R.id.videoReview_select_2).performClick();
        // The recycler is looked up anew on each poll, so the check still works if the tab switch
        // swaps the list view.
        AppTestSupport.waitFor(() -> {
            RecyclerView processed = review.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
            return processed.getChildCount() > 0
                    && "申请未通过".contentEquals(((TextView) processed.getChildAt(0).findViewById(R.id.videoprocessing_tv2)).getText());
        });
    }

    @Test
    public void settingsKeepTheWhitelistAndDeleteAfterAsking() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        VideoSettingsActivity settings = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.videosettings_spinner)).setSelection(3); // 部分可播
        AppTestSupport.waitFor(() -> true);
        CyForms.button(settings, "添加").performClick();
        // Both activities are built separately, so the phone screen's result is passed back with
        // `receiveResult`.
        ShadowActivity.IntentForResult add = shadowOf(settings).getNextStartedActivityForResult();
        VideoAddPhoneActivity phones = Robolectric.buildActivity(VideoAddPhoneActivity.class, add.intent).setup().get();
        ((EditText) phones.findViewById(R.id.video_add_phone_edt1)).setText("13912345678");
        ((EditText) phones.findViewById(R.id.video_add_phone_edt3)).setText("13787654321");
        ((ViewGroup) phones.findViewById(R.id.video_add_phone_btn_settings)).getChildAt(0).performClick();
        shadowOf(settings).receiveResult(add.intent, shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());
        settings.findViewById(R.id.videoprocessing_btn_settings).performClick();
        AppTestSupport.waitFor(settings::isFinishing);
        // Saving with the first and third fields filled is expected to leave exactly two
        // `video_phone` rows.
        assertEquals(2, AppTestSupport.records("video_phone").size());

        VideoSettingsActivity again = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get(); // the stored mode and its list come back
        RecyclerView rv = again.findViewById(R.id.video_list_rv);
        AppTestSupport.waitFor(() -> rv.getChildCount() == 2);
        // After the reopen, the list label shows the whitelist heading, so the stored mode was
        // restored.
        assertEquals("白名单", ((TextView) again.findViewById(R.id.video_list_tv)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.video_stateselection_iv).performClick();
        // Tapping the delete icon only opens a confirmation; the stored count must not change
        // before the positive button is pressed.
        assertEquals(2, AppTestSupport.records("video_phone").size()); // nothing is deleted before the answer
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.records("video_phone").size() == 1);
        // After deletion the adapter drops the row as well, so list and store agree.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** A number added to the whitelist is dropped when the business switches to the blacklist, and not filed there. */
    @Test
    public void whitelistNumberIsNotFiledInTheBlacklist() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        VideoSettingsActivity settings = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        Spinner modes = settings.findViewById(R.id.videosettings_spinner);
        modes.setSelection(3); // 部分可播
        AppTestSupport.waitFor(() -> true);
        CyForms.button(settings, "添加").performClick();
        ShadowActivity.IntentForResult add = shadowOf(settings).getNextStartedActivityForResult();
        VideoAddPhoneActivity phones = Robolectric.buildActivity(VideoAddPhoneActivity.class, add.intent).setup().get();
        ((EditText) phones.findViewById(R.id.video_add_phone_edt1)).setText("13600001111");
        ((ViewGroup) phones.findViewById(R.id.video_add_phone_btn_settings)).getChildAt(0).performClick();
        shadowOf(settings).receiveResult(add.intent, shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());

        modes.setSelection(4); // 部分不可播
        // The label changing to the blacklist heading shows the mode switch has been applied
        // before saving.
        AppTestSupport.waitFor(() -> "黑名单".contentEquals(((TextView) settings.findViewById(R.id.video_list_tv)).getText()));
        settings.findViewById(R.id.videoprocessing_btn_settings).performClick();
        AppTestSupport.waitFor(settings::isFinishing);
        // No row with that number may exist after the save.
        assertNull(AppTestSupport.find("video_phone", "phone", "13600001111"));
    }
}
