/*
 * Drives the exam detail screen under Robolectric against the local test server. A user is logged
 * in, a 40×40 JPEG is written to a temp file and passed as the "img" extra, and the start button
 * is clicked until the activity finishes. The intent it then starts must open
 * OnlineExerciseActivity with the local photo path under "imgPath" and a server path under
 * "picPath".
 */
package com.gallerix.y_19_exam_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mellavan.bright_kitchen.Activity.OnlineExerciseActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** The practice photo taken from the home screen is uploaded and handed on to the practice. */
@RunWith(RobolectricTestRunner.class)
public class ExamDetailTest {

    @BeforeClass
    public static void startServer() {
        // This has to run before any login or upload, because it points the app at the local
        // server.
        AppTestSupport.start();
    }

    @Test
    public void practicePhotoIsUploadedAndHandedOn() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        File photo = File.createTempFile("exam", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent open = new Intent(app, ExamDetailActivity.class).putExtra("type", "2").putExtra("img", photo.getPath());
        ExamDetailActivity detail = Robolectric.buildActivity(ExamDetailActivity.class, open).setup().get();
        // The click sits inside the condition, so it is repeated after every looper idle until the
        // activity is finishing. The HTTP answer arrives on another thread, so one click and one
        // check would not be enough.
        AppTestSupport.waitFor(() -> {
            detail.findViewById(R.id.exam_detail_start).performClick();
            return detail.isFinishing();
        });
        Intent practice = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnlineExerciseActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(photo.getPath(), practice.getStringExtra("imgPath"));
        // picPath must be a server-side path under /upload/, distinct from the local imgPath
        // checked above.
        assertTrue(practice.getStringExtra("picPath").startsWith("/upload/"));
    }
}
