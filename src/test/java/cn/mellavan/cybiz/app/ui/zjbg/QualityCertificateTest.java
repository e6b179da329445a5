/*
 * Drives the quality-report screens under Robolectric against a test server started once per
 * class. Seeded food and purchase rows give the product picker a row, and picking it fills the
 * record screen's barcode and name. Saves land in the server's "report" collection, which the
 * tests read back. Picture uploads are awaited by counting toasts, and a save is attempted first
 * with too little on the form, then again once it is complete.
 */
package cn.mellavan.cybiz.app.ui.zjbg;

import static cn.mellavan.cybiz.app.ui.CyForms.addImage;
import static cn.mellavan.cybiz.app.ui.CyForms.listShows;
import static cn.mellavan.cybiz.app.ui.CyForms.pickRow;
import static cn.mellavan.cybiz.app.ui.CyForms.save;
import static cn.mellavan.cybiz.app.ui.CyForms.text;
import static cn.mellavan.cybiz.app.ui.CyForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** A quality certificate is filed for a product picked from stock, with its pictures, edited and listed. */
@RunWith(RobolectricTestRunner.class)
public class QualityCertificateTest {

    /**
     * Runs once before any test in the class, so every test shares one server and its seeded data.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * Covers the whole path: picking a product, a save refused for too few pictures, the accepted
     * save, an edit of the stored number, and the list.
     */
    @Test
    public void certificateIsFiledThenEdited() {
        Application app = RuntimeEnvironment.getApplication();
        // Logs in as cy_user; the returned user supplies the userid that seed puts on each record.
        LT_UserEntity.ListObjectBean user = AppTestSupport.loginAs(app, "cy_user");
        seed("food", user, "line", "cy", "barcode", "6920000000035", "mdsename", "老陈醋", "unit", "05");
        // The purchase row's lot number is where the report's lotnumber comes from: it is never
        // typed, yet 2024-03-01 is asserted after the save.
        seed("purchase", user, "line", "cy", "accounttype", "1", "barcode", "6920000000035", "mdsename", "老陈醋",
                "lotnumber", "2024-03-01", "quan", "12", "unit", "05");

        CY_ZJBGRecordActivity add = Robolectric.buildActivity(CY_ZJBGRecordActivity.class).setup().get();
        // Clicking the barcode field starts the picker, which Robolectric only records, so the
        // picker is built from that recorded intent.
        add.findViewById(R.id.food_sc_edt_code).performClick();
        CY_ZJBGSPListActivity picker = Robolectric.buildActivity(CY_ZJBGSPListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        pickRow(picker, R.id.app_common_list, "老陈醋", R.id.food_sc_home_kc_list_layout);
        AppTestSupport.waitFor(picker::isFinishing);
        // The name field is filled only after the picker hands its row back, so the test waits
        // rather than reading it at once.
        AppTestSupport.waitFor(() -> "老陈醋".equals(text(add, R.id.food_sc_edt_1)));
        assertEquals("6920000000035", text(add, R.id.food_sc_edt_code));
        type(add, R.id.food_sc_edt_3, "检验报告");
        type(add, R.id.food_sc_edt_4, "JY2024030100001");
        // Resetting makes the toast count cover only the uploads that follow.
        ShadowToast.reset();
        addImage(add, R.id.zj_scbg_rv);
        addImage(add, R.id.zj_scbg_rv);
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 3); // 1 + 2 uploads answered
        ((ViewGroup) add.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        assertFalse("refused: three pictures are required", add.isFinishing());
        ShadowToast.reset();
        addImage(add, R.id.zj_scbg_rv);
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 3); // the three pictures' uploads have answered, as a user waits for them
        save(add, R.id.food_sc_btn_add);
        // licno holds the number typed into food_sc_edt_4.
        Map<String, Object> report = AppTestSupport.find("report", "barcode", "6920000000035");
        assertEquals("JY2024030100001", report.get("licno"));
        assertEquals("2024-03-01", report.get("lotnumber"));

        // isAdd false with the stored id, sent as a string, opens the stored report for editing.
        CY_ZJBGRecordUpdateActivity edit = Robolectric.buildActivity(CY_ZJBGRecordUpdateActivity.class,
                new Intent(app, CY_ZJBGRecordUpdateActivity.class).putExtra("isAdd", false)
                        .putExtra("id", String.valueOf(report.get("id")))).setup().get();
        AppTestSupport.waitFor(() -> "JY2024030100001".equals(text(edit, R.id.food_sc_edt_4)));
        type(edit, R.id.food_sc_edt_4, "JY2024030100002");
        save(edit, R.id.food_sc_btn_add);
        // Re-reading by the same id shows the edit changed that record in place.
        assertEquals("JY2024030100002", AppTestSupport.find("report", "id", String.valueOf(report.get("id"))).get("licno"));
        listShows(CY_ZJBGListActivity.class, new Intent(app, CY_ZJBGListActivity.class), "老陈醋");
    }

    /**
     * Pictures added before a refused save must survive, together with one added afterwards.
     */
    @Test
    public void pictureAddedAfterARefusedSaveIsFiled() {
        Application app = RuntimeEnvironment.getApplication();
        LT_UserEntity.ListObjectBean user = AppTestSupport.loginAs(app, "cy_user");
        seed("food", user, "line", "cy", "barcode", "6920000000042", "mdsename", "芝麻香油", "unit", "05");
        seed("purchase", user, "line", "cy", "accounttype", "1", "barcode", "6920000000042", "mdsename", "芝麻香油",
                "lotnumber", "2024-04-01", "quan", "6", "unit", "05");

        CY_ZJBGRecordActivity add = Robolectric.buildActivity(CY_ZJBGRecordActivity.class).setup().get();
        ShadowToast.reset();
        addImage(add, R.id.zj_scbg_rv);
        addImage(add, R.id.zj_scbg_rv);
        addImage(add, R.id.zj_scbg_rv);
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 6); // 1 + 2 + 3 uploads answered
        ((ViewGroup) add.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // Three pictures are not enough on their own; with no product picked the save stops at the
        // barcode.
        assertEquals("请输入条形码", ShadowToast.getTextOfLatestToast()); // refused: no product picked
        ShadowToast.reset();
        addImage(add, R.id.zj_scbg_rv);
        // After the reset, the fourth picture's upload alone is awaited as four toasts, the same
        // count the earlier waits imply (the kth picture brings k).
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 4);
        add.findViewById(R.id.food_sc_edt_code).performClick();
        CY_ZJBGSPListActivity picker = Robolectric.buildActivity(CY_ZJBGSPListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        pickRow(picker, R.id.app_common_list, "芝麻香油", R.id.food_sc_home_kc_list_layout);
        AppTestSupport.waitFor(() -> "芝麻香油".equals(text(add, R.id.food_sc_edt_1)));
        save(add, R.id.food_sc_btn_add);
        // picpath is comma-separated, so four parts means all three early pictures plus the late
        // one were filed.
        assertEquals(4, String.valueOf(AppTestSupport.find("report", "barcode", "6920000000042").get("picpath")).split(",").length);
    }

    /**
     * fields are alternating key and value pairs; an odd count throws at fields[i + 1], and a
     * "userid" pair would replace the logged-in user's id.
     */
    private static void seed(String collection, LT_UserEntity.ListObjectBean user, String... fields) {
        Map<String, Object> record = new HashMap<>();
        record.put("userid", user.getUserid());
        for (int i = 0; i < fields.length; i += 2) record.put(fields[i], fields[i + 1]);
        AppTestSupport.seed(collection, record);
    }
}
