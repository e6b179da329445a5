/*
 * Three Robolectric tests cover quality certificate entry against the test server. Two fill the
 * new-certificate form and open the photo picker. They answer it with freshly written PNG files
 * under the select_result extra, then save. Each reads the stored picpath as a comma-separated
 * list; one also checks the list row, the other deletes a photo first. The third opens the edit
 * form on a seeded certificate with no licno and expects submission to be refused.
 */
package cn.mellavan.scbiz.app.ui.zjbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A producer enters a quality certificate with three photos; the certificate list shows it. */
@RunWith(RobolectricTestRunner.class)
public class SCQualityReportTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void certificateWithPhotosIsStoredAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SC_SPZJBGRecordActivity form = Robolectric.buildActivity(SC_SPZJBGRecordActivity.class).setup().get();
        text(form, R.id.food_sc_edt_code, "6900000000002");
        text(form, R.id.food_sc_edt_1, "酸奶");
        text(form, R.id.food_sc_edt_2, "2024-05-01");
        text(form, R.id.food_sc_edt_4, "HG-001");
        text(form, R.id.food_sc_edt_5, "2024-05-02");

        RecyclerView photos = form.findViewById(R.id.zj_scbg_rv);
        // Clicking the first cell's image starts the picker activity whose intent receiveResult
        // answers below.
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File photo = File.createTempFile("report", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Each temp file holds a real 40×40 PNG so it decodes as an image.
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getPath());
        }
        // The result is delivered as if the picker returned RESULT_OK with the three paths under
        // select_result.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        // Waits until at least three toasts have appeared, one per photo, before saving.
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 3);
        ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("report", "licno", "HG-001");
        // picpath holds one entry per photo joined by commas, so three photos split into three
        // parts.
        assertEquals(3, stored.get("picpath").toString().split(",").length);

        SC_SPZJBGListActivity list = Robolectric.buildActivity(SC_SPZJBGListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.app_common_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        // The list row summarises the certificate by its number, prefixed 编号:.
        assertEquals("编号:HG-001", ((TextView) rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_summary)).getText().toString());
    }

    @Test
    public void deletingTheFourthPhotoKeepsTheFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SC_SPZJBGRecordActivity form = Robolectric.buildActivity(SC_SPZJBGRecordActivity.class).setup().get();
        text(form, R.id.food_sc_edt_code, "6900000000071");
        text(form, R.id.food_sc_edt_1, "豆浆粉");
        text(form, R.id.food_sc_edt_2, "2024-06-01");
        text(form, R.id.food_sc_edt_4, "HG-DEL-071");
        text(form, R.id.food_sc_edt_5, "2024-06-02");

        RecyclerView photos = form.findViewById(R.id.zj_scbg_rv);
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            File photo = File.createTempFile("report", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getPath());
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 4);
        // The grid is measured and laid out at 1080×1920 so that all four photo cells are attached
        // as children and getChildAt(3) finds the fourth.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(3).findViewById(R.id.iv_delete).performClick(); // the fourth photo
        // Deleting asks for confirmation; the positive button of the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tuikit_dialog_positive).performClick();
        ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        // Each saved picture is named after its place in the pick, so the first one ends in 0.jpg.
        String[] stored = AppTestSupport.find("report", "licno", "HG-DEL-071").get("picpath").toString().split(",");
        // Four picked minus the one deleted leaves three stored paths.
        assertEquals(3, stored.length);
        assertTrue(stored[0], stored[0].endsWith("0.jpg"));
        // The deleted fourth photo would have been saved as 3.jpg, so no stored path may contain
        // it.
        assertFalse(String.join(",", stored), String.join(",", stored).contains("3.jpg"));
    }

    @Test
    public void editingACertificateWithoutPhotosAsksForItsNumber() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> report = new HashMap<>();
        report.put("userid", "2");
        report.put("lictype", "1");
        report.put("barcode", "6900000000631");
        report.put("mdsename", "核桃粉");
        report.put("lotnumber", "2024-07-01");
        // The seeded certificate has no licno, so the edit form loads with the number field empty.
        String id = String.valueOf(AppTestSupport.seed("report", report).get("id"));
        SC_SPZJBGRecordUpdateActivity edit = Robolectric.buildActivity(SC_SPZJBGRecordUpdateActivity.class,
                new Intent(app, SC_SPZJBGRecordUpdateActivity.class).putExtra("isAdd", false).putExtra("id", id)).setup().get();
        // Waiting for the seeded name ensures the record has loaded before submitting.
        AppTestSupport.waitFor(() -> "核桃粉".equals(((TextView) edit.findViewById(R.id.food_sc_edt_1)).getText().toString()));
        CyForms.button(edit, "提交").performClick();
        // Submission is refused with a toast asking for the certificate number.
        assertEquals("请输入合格证明编号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets a field's text directly, without key events.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }
}
