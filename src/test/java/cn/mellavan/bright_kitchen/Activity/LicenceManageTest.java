/*
 * Picks a business licence photo on the licence screen, returns it as the picker's result, and
 * waits for the upload dialog to close. The path the server kept must start with /upload/ and the
 * photo must show in its slot. The enlarge control then opens the viewer, which runs in landscape,
 * shows the uploaded picture with its 2:1 shape and closes on a tap.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.AppTestSupport;

/** A licence photo is picked, shown and uploaded on the licence screen, and opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class LicenceManageTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pickedLicenceIsUploadedAndOpensFullScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LicenceManageActivity manage = Robolectric.buildActivity(LicenceManageActivity.class).setup().get(); // 证照维护 opens it so
        // Tapping the business licence block asks for a picture for a result; the answer comes
        // back as a select_result list of paths.
        manage.findViewById(R.id.ll_layout_jyzz).performClick();
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60 by 30 PNG is written so its 2:1 shape can be checked in the viewer later.
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath()))));
        // The latest dialog right after the result is taken as the upload's progress dialog.
        Dialog upload = ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> !upload.isShowing()); // the upload answered
        // jyzzUrl is a private field, read by reflection.
        assertTrue(ReflectionHelpers.<String>getField(manage, "jyzzUrl").startsWith("/upload/")); // the path the server kept it under
        ImageView slot = manage.findViewById(R.id.img_jyzz);
        AppTestSupport.waitFor(() -> slot.getDrawable() != null);

        manage.findViewById(R.id.big_2).performClick();
        Intent full = shadowOf(manage).getNextStartedActivity();
        // The viewer's url must start with the app's file resource base.
        assertTrue(full.getStringExtra("url").startsWith(SystemConfig.AndroidConfig.FILERESOURCES));
        LicenseActivity viewer = Robolectric.buildActivity(LicenseActivity.class, full).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        ImageView image = viewer.findViewById(R.id.license_pv);
        // A width of twice the height, as 60 by 30 gives, shows the viewer decoded the uploaded
        // picture.
        AppTestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 2 * ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
        image.performClick();
        // A tap on the image finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
