/*
 * A Robolectric test that follows a capture from the day before through its feedback. It seeds a
 * snap record for sc_user and opens the feedback screen, then waits for the capture list and the
 * picture grid to fill. It answers the image picker's result with a real JPEG file, types a remark
 * and submits. It then checks the stored snap_reform record and opens the capture's detail screen
 * from its list row. Every load and send is awaited with AppTestSupport.waitFor, because the
 * screens fill and finish later than the calls that trigger them.
 */
package cn.mellavan.module.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.AppTestSupport;

/** Yesterday's captures are listed, answered with a picture and a remark, and their details open. */
@RunWith(RobolectricTestRunner.class)
public class SnapFeedbackTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void capturesOfYesterdayGetAFeedback() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "sc_user").getUserid();
        // Granted before the screen opens, so the picture tap can start the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // 86,400,000 ms is one day, so this is the date one day before now in the default zone;
        // captime and createtime share it.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        Map<String, Object> snap = new HashMap<>();
        snap.put("userid", userid);
        snap.put("captime", yesterday);
        snap.put("illbehavior", "未戴口罩");
        snap.put("osdaddr", "后厨操作间");
        snap.put("createtime", yesterday + " 10:20:00");
        AppTestSupport.seed("snap", snap);

        SnapFeedbackActivity feedback = Robolectric.buildActivity(SnapFeedbackActivity.class, SnapFeedbackActivity.getIntent(app)).setup().get();
        RecyclerView snaps = feedback.findViewById(R.id.rv_snap);
        // The capture list fills after setup, so the first row is read only once one is bound.
        AppTestSupport.waitFor(() -> snaps.getChildCount() > 0);
        assertEquals("违规行为：未戴口罩", ((TextView) snaps.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        RecyclerView pics = feedback.findViewById(R.id.rv_pic);
        AppTestSupport.waitFor(() -> pics.getChildCount() > 0);
        // Clicking the first picture cell's image starts the picker for a result, captured below
        // rather than launched.
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelector7Activity.class.getName(), pick.getComponent().getClassName());
        // A real 40×40 JPEG on disk, because the result hands the screen only a file path.
        File photo = File.createTempFile("snap", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker's result is delivered by hand, with the chosen path under select_result.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // A dialog shows while the picture is handled, and the test moves on once it is no longer
        // showing.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) feedback.findViewById(R.id.et_remark)).setText("已督促佩戴口罩");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The screen finishes itself once the feedback is sent.
        AppTestSupport.waitFor(feedback::isFinishing);
        // The stored reform is found by its remark and must keep the capture's date.
        Map<String, Object> stored = AppTestSupport.find("snap_reform", "reformcontent", "已督促佩戴口罩");
        assertEquals(yesterday, stored.get("captime"));
        // A path under /upload/ shows that the photo was uploaded, not kept as its local file
        // path.
        assertTrue(String.valueOf(stored.get("reformpath")).startsWith("/upload/"));

        // Tapping the capture row starts the detail screen, which is built from that intent.
        snaps.getChildAt(0).performClick();
        Intent details = shadowOf(feedback).getNextStartedActivity();
        SnapDetailActivity detail = Robolectric.buildActivity(SnapDetailActivity.class, details).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_snap);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list loads 100 ms after resume
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        // The detail row shows the seeded monitoring place.
        assertEquals("监控地点：后厨操作间", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_add)).getText().toString());
    }
}
