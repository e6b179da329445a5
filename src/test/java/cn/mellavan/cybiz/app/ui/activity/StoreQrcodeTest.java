/*
 * Logs in as the catering user, opens the store QR screen and checks that it shows the store's
 * name and a bitmap. It also checks that saving writes a PNG to the public pictures directory,
 * asks the media scanner to index it and opens the success screen.
 */
package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** The store's QR code is shown for the logged-in store and saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class StoreQrcodeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void qrcodeIsShownAndSaved() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // Granted beforehand, because the save writes to shared external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CY_QrcodeActivity activity = Robolectric.buildActivity(CY_QrcodeActivity.class).setup().get();

        assertEquals("张餐饮", ((TextView) activity.findViewById(R.id.cy_qrcode_tv_entname)).getText().toString());
        ImageView qrcode = activity.findViewById(R.id.cy_qrcode_img);
        assertNotNull(((BitmapDrawable) qrcode.getDrawable()).getBitmap());

        // MaterialRippleLayout hands its click listener to its child, the button's label.
        ((ViewGroup) activity.findViewById(R.id.cy_qrcode_btn_save)).getChildAt(0).performClick();
        // length() is 0 for a missing file, so this assertion also checks that the file exists.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qrcode_1.png");
        assertTrue(saved.length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The media scan request must be the first broadcast the app sent.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(CY_QRcodeSaveSuccActivity.class.getName(), next.getComponent().getClassName());
    }
}
