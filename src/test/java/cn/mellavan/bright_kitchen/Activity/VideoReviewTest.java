package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** J45: a pending video-access application is listed, opened and passed by its auditor. */
@RunWith(RobolectricTestRunner.class)
public class VideoReviewTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pendingApplicationIsListedOpenedAndPassed() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        Map<String, Object> apply = new HashMap<>();
        apply.put("userid", userid);
        apply.put("applyname", "李四");
        apply.put("applyreason", "查看后厨");
        apply.put("applytime", "2024-05-01 09:00:00");
        apply.put("auditstatus", "1");
        String id = String.valueOf(AppTestSupport.seed("video", apply).get("id"));

        VideoReviewActivity review = Robolectric.buildActivity(VideoReviewActivity.class).setup().get();
        RecyclerView rv = review.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("申请人: 李四", ((TextView) rv.getChildAt(0).findViewById(R.id.videoprocessing_tv1)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.videoprocessing_ll).performClick();
        Intent open = shadowOf(review).getNextStartedActivity();
        assertEquals(id, open.getStringExtra("id"));
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        TextView reason = details.findViewById(R.id.videoprocessing_tv2);
        AppTestSupport.waitFor(() -> "查看后厨".contentEquals(reason.getText()));
        ((EditText) details.findViewById(R.id.videoprocessing_edt)).setText("王审核");
        details.findViewById(R.id.videoprocessing_tv8).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        ((ViewGroup) details.findViewById(R.id.videoprocessing_btn_submit)).getChildAt(0).performClick();
        AppTestSupport.waitFor(details::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("video", "id", id);
        assertEquals("王审核", stored.get("auditer"));
        assertEquals("1", String.valueOf(stored.get("auditresult")));
    }
}
