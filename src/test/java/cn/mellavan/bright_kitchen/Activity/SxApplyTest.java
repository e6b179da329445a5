/*
 * Drives one application on the small-catering licence screen from start to finish, against the
 * test server that starts once for the class. The test logs in and fills the text fields, spinners
 * and checkbox. It picks a start time and then an organisation three levels deep. It fills the
 * four image slots: both ID card sides through the selector's result list, the selfie through the
 * camera's output URI, and the signature through the pad's fixed file. In every slot the image
 * file must exist before `answer` replies. After submitting, the test reads the stored row back by
 * ID card number, then reopens the screen and expects the saved data shown read-only with a
 * pending status.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import standin.server.AppTestSupport;

/** Small catering: the 电子证照 application is filled, its four photos uploaded, submitted, and shown pending on return. */
@RunWith(RobolectricTestRunner.class)
public class SxApplyTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the test, so the screen's requests have a server to reach.
        AppTestSupport.start();
    }

    /**
     * Writes a real 30×20 JPEG at quality 90 and returns the same file, so the call can sit inside
     * a path expression.
     */
    private static File jpeg(File file) throws Exception {
        // The parent folders are created first because `FileOutputStream` throws
        // `FileNotFoundException` when the directory does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a view and lets ButterKnife take the next click. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // The condition is already true, so this call only gives `waitFor` one pass after the
        // click.
        AppTestSupport.waitFor(() -> true);
    }

    /** Answers the picker, camera or signature pad an image slot opened, and waits for the upload. */
    private static void answer(Activity a, int result, Intent data) {
        // The reply goes to the exact intent the slot started. `getNext…` also removes that intent
        // from the shadow's queue, so the next slot's request is the next one found.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, result, data);
        // The dialog that is newest right after the result is the upload's progress dialog.
        // Waiting for it to close keeps the next slot from being tapped while an upload is still
        // running.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void applicationIsStoredAndShownPendingOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // Granting these permissions up front keeps the screen from stopping at a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Intent home = new Intent(app, SxApplyActivity.class); // KitchenHomeActivity2's 电子证照 tile
        // `setup()` takes the activity through create, start and resume, so the form is live
        // before it is filled.
        SxApplyActivity a = Robolectric.buildActivity(SxApplyActivity.class, home).setup().get();
        ((TextView) a.findViewById(R.id.sx_name)).setText("王小吃");
        ((TextView) a.findViewById(R.id.sx_sfz)).setText("11010519491231002X");
        ((TextView) a.findViewById(R.id.sx_phone)).setText("13900001111");
        ((TextView) a.findViewById(R.id.sx_addr)).setText("示例市小吃街8号");
        ((Spinner) a.findViewById(R.id.sx_sex)).setSelection(1);
        ((Spinner) a.findViewById(R.id.sx_yxq)).setSelection(2);
        ((CheckBox) a.findViewById(R.id.sx_zs)).setChecked(true);
        tap(a, R.id.sx_start);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(a, R.id.sx_org); // city, district, then station
        RecyclerView orgs = a.findViewById(R.id.area_filter_list);
        for (String org : new String[]{"示例市市场监管局", "示例区市场监管局", "示例街道监管所"}) {
            // Each click reloads the list for the next level, so the test waits until row 0 shows
            // the expected name. Otherwise it would click a row from the previous level.
            AppTestSupport.waitFor(() -> orgs.findViewHolderForAdapterPosition(0) != null
                    && org.equals(((TextView) orgs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv)).getText().toString()));
            orgs.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        tap(a, R.id.sure_tv);

        for (int slot : new int[]{R.id.sfzzm_iv, R.id.sfzfm_iv}) { // ID card sides from the image selector
            ArrayList<String> picked = new ArrayList<>();
            picked.add(jpeg(new File(app.getCacheDir(), slot + ".jpg")).getPath());
            tap(a, slot);
            answer(a, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        }
        tap(a, R.id.zpz_iv); // the camera writes the selfie where the screen asked
        // `peek` leaves the capture intent queued, so `answer` can still take it after the file is
        // written.
        Intent capture = shadowOf(a).peekNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The selfie is written under the external cache dir using the last segment of
        // `EXTRA_OUTPUT`, the place the screen will read it from.
        jpeg(new File(a.getExternalCacheDir(), output.getLastPathSegment()));
        answer(a, Activity.RESULT_OK, new Intent());
        tap(a, R.id.grqm_iv);
        jpeg(new File(SystemConfig.AndroidConfig.FILERESOURCES + "handwrite.png")); // the signature pad's file
        // The signature pad is answered with result code 200 rather than `RESULT_OK`.
        answer(a, 200, new Intent());

        tap(a, R.id.sx_apply);
        // The activity finishing is taken as the sign that the submit completed.
        AppTestSupport.waitFor(a::isFinishing);
        Map<String, Object> saved = AppTestSupport.find("sanxiao", "idcardnum", "11010519491231002X");
        assertEquals("王小吃", saved.get("fzrname"));
        // Spinner position 2 is stored as "3", and the checked checkbox is stored as `managetype`
        // "2".
        assertEquals("3", saved.get("termdate"));
        assertEquals("2", saved.get("managetype"));
        assertEquals("07:30", saved.get("starttime"));
        assertEquals("示例街道监管所", saved.get("regaddrxl"));
        assertTrue(String.valueOf(saved.get("fzrpic")).endsWith("_zpz.jpg"));
        assertTrue(String.valueOf(saved.get("esignature")).endsWith("_handwrite.png"));
        assertNotEquals(saved.get("idcardposipic"), saved.get("idcardnegapic"));

        // Reopening with the same intent shows the form loaded from the stored application.
        SxApplyActivity again = Robolectric.buildActivity(SxApplyActivity.class, home).setup().get();
        TextView status = again.findViewById(R.id.toolbar_right_btn);
        AppTestSupport.waitFor(() -> "待审核".equals(status.getText().toString()));
        assertEquals("王小吃", ((TextView) again.findViewById(R.id.sx_name)).getText().toString());
        assertEquals(1, ((Spinner) again.findViewById(R.id.sx_sex)).getSelectedItemPosition());
        // The submit button is hidden once an application exists.
        assertEquals(View.GONE, again.findViewById(R.id.sx_apply).getVisibility());
    }
}
