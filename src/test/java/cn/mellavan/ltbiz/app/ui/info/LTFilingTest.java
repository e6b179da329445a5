/*
 * Exercises the circulation line's filing screens as lt_user: producers with licence photos and
 * registry sync, catering distributors, products typed from dictionaries, and paged searches on
 * the distributor, supplier and producer lists. Data is seeded into and read from the server
 * AppTestSupport starts once per class. A private three-argument text() writes a field directly
 * with setText, while the two-argument CyForms.text reads one. The helper searchPastTheFirstPage
 * seeds eleven matching businesses, searches and swipes to the end of page one. The three paging
 * tests then check that the eleventh match, and only a match, arrives on page two.
 */
package cn.mellavan.ltbiz.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** A circulation business files a producer with the photos of its two licences, and files a product of a picked type, then edits it. */
@RunWith(RobolectricTestRunner.class)
public class LTFilingTest {

    /**
     * Started once; every test logs in as lt_user itself.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * A producer is saved with both licence photos uploaded, each stored under "/upload/".
     */
    @Test
    public void producerIsFiledWithItsLicencePhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        LT_SCSRecordActivity form = Robolectric.buildActivity(LT_SCSRecordActivity.class).setup().get();
        text(form, R.id.food_sc_scs_record_edt_1, "青山食品厂");
        text(form, R.id.food_sc_scs_record_edt_2, "王五");
        text(form, R.id.food_sc_scs_record_edt_3, "91110000MA01234567");
        text(form, R.id.food_sc_scs_record_edt_4, "青山路1号");
        text(form, R.id.food_sc_scs_record_edt_5, "13011111111");
        // Each frame opens the image picker separately: jyzz for the business licence, scxk for
        // the production licence.
        pickPhoto(form, R.id.food_sc_scs_record_layout_jyzz);
        pickPhoto(form, R.id.food_sc_scs_record_layout_scxk);
        text(form, R.id.food_sc_scs_record_edt_8, "2030-01-01");
        text(form, R.id.food_sc_scs_record_edt_9, "SC10000000001");
        text(form, R.id.food_sc_scs_record_edt_10, "2030-01-01");
        // The ripple layout hands its click listener to its child, the button's face.
        ((ViewGroup) form.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // The save finishes asynchronously, so the test waits for the record to exist rather than
        // for the screen to close.
        AppTestSupport.waitFor(() -> AppTestSupport.find("enter", "entname", "青山食品厂") != null);
        Map<String, Object> stored = AppTestSupport.find("enter", "entname", "青山食品厂");
        assertEquals("scs", stored.get("enttag"));
        assertEquals("SC10000000001", stored.get("liclicno"));
        // Both picture paths must be server paths, meaning each photo was uploaded rather than
        // kept as a local file path.
        assertTrue(stored.get("buspicpath").toString().startsWith("/upload/"));
        assertTrue(stored.get("licpicpath").toString().startsWith("/upload/"));
    }

    /**
     * The catering-unit tab swaps in a second set of fields. Filing through it stores enttag "fxs"
     * and suptype "3", and the edit screen shows the same permit and expiry.
     */
    @Test
    public void cateringDistributorIsFiledFromItsTab() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        LT_FXSRecordActivity form = Robolectric.buildActivity(LT_FXSRecordActivity.class).setup().get();
        CyForms.button(form, "餐饮单位").performClick();
        // The second form shows in place of the first.
        assertFalse(form.findViewById(R.id.food_sc_scs_record_edt_1).isShown());
        // kv[i] is the value for ids[i]; both arrays must stay the same length and order.
        String[] kv = {"南街餐厅", "JY16101010000001", "赵六", "13011111111", "南街1号", "热食类食品制售"};
        int[] ids = {R.id.food_sc_scs_record_edt_2_1, R.id.food_sc_scs_record_edt_2_2, R.id.food_sc_scs_record_edt_2_3,
                R.id.food_sc_scs_record_edt_2_4, R.id.food_sc_scs_record_edt_2_5, R.id.food_sc_scs_record_edt_2_6};
        for (int i = 0; i < ids.length; i++) {
            // Each field of the second form must be visible before it is filled, which shows the
            // tab switched the layout.
            assertTrue(form.findViewById(ids[i]).isShown());
            text(form, ids[i], kv[i]);
        }
        text(form, R.id.food_sc_scs_record_edt_9, "JY26101010000002");
        CyForms.pickDate(form.findViewById(R.id.food_sc_scs_record_edt_10));
        // The picked expiry is read back from the form, so the edit check does not depend on which
        // date the picker chose.
        String expiry = CyForms.text(form, R.id.food_sc_scs_record_edt_10);
        CyForms.save(form, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> stored = AppTestSupport.find("enter", "entname", "南街餐厅");
        assertEquals("fxs", stored.get("enttag"));
        assertEquals("3", stored.get("suptype"));
        // The first field of the catering form, the business licence number, is stored as regno.
        assertEquals("JY16101010000001", stored.get("regno"));
        assertEquals("热食类食品制售", stored.get("opscope"));
        // The edit screen, opened as LT_FXSListAdapter opens it, shows the permit.
        LT_FXSRecordUpdateActivity edit = Robolectric.buildActivity(LT_FXSRecordUpdateActivity.class, new Intent(app,
                LT_FXSRecordUpdateActivity.class).putExtra("isAdd", false).putExtra("id", "" + stored.get("id"))).setup().get();
        // Waits for the permit number, the reply that fills the edit form.
        AppTestSupport.waitFor(() -> "JY26101010000002".equals(CyForms.text(edit, R.id.food_sc_scs_record_edt_9)));
        assertEquals(expiry, CyForms.text(edit, R.id.food_sc_scs_record_edt_10));
    }

    /**
     * Files a product, opens it from the list and changes its brand. The record must be updated in
     * place, keeping its unit, and no second record may carry the old brand.
     */
    @Test
    public void productIsEditedFromTheListAndUpdatedInPlace() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        // The product is filed from its form, its type and class picked from their dictionaries.
        LT_SPRecordActivity form = Robolectric.buildActivity(LT_SPRecordActivity.class).setup().get();
        // The product's type and class are picked by name; the save stores their codes, "4" and
        // "0301" (the last for spfwdl).
        CyForms.choose(form, R.id.food_sc_sp_record_tv_type, "食用农产品");
        CyForms.choose(form, R.id.food_sc_sp_record_tv_type_2, "其他食品");
        String[] kv = {"6901234500009", "小米", "5kg", "12个月", "旧品牌", "河北"};
        int[] ids = {R.id.food_sc_scs_record_edt_code, R.id.food_sc_scs_record_edt_1, R.id.food_sc_scs_record_edt_2,
                R.id.food_sc_scs_record_edt_4, R.id.food_sc_scs_record_edt_5, R.id.food_sc_scs_record_edt_10};
        // Pairs each value in kv with the field at the same index in ids.
        for (int i = 0; i < ids.length; i++) text(form, ids[i], kv[i]);
        // The unit field's tag appears once its dictionary reply is in, and choosing 箱 before then
        // would have no list to pick from.
        AppTestSupport.waitFor(() -> form.findViewById(R.id.food_sc_scs_record_edt_3).getTag() != null);
        CyForms.choose(form, R.id.food_sc_scs_record_edt_3, "箱");
        CyForms.save(form, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> food = AppTestSupport.find("food", "barcode", "6901234500009");
        assertEquals("4", food.get("foodtype"));
        assertEquals("0301", food.get("spfwdl"));
        String id = String.valueOf(food.get("id"));

        // The list draws the seeded 冷冻带鱼 too, with its licence label.
        LT_SPListActivity list = CyForms.listShows(LT_SPListActivity.class, new Intent(app, LT_SPListActivity.class), "冷冻带鱼");
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // The label is read from the row whose text holds the seeded product's name.
        assertEquals("证照不完整", ((TextView) CyForms.row(rows, "冷冻带鱼").findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
        // The first row must be the product just filed, because the edit screen is then expected
        // to show 小米.
        rows.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        LT_SPRecordUpdateActivity edit = Robolectric.buildActivity(LT_SPRecordUpdateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView name = edit.findViewById(R.id.food_sc_scs_record_edt_1);
        AppTestSupport.waitFor(() -> "小米".equals(name.getText().toString()));
        assertEquals("食用农产品", CyForms.text(edit, R.id.food_sc_sp_record_tv_type)); // the stored types by their names
        assertEquals("其他食品", CyForms.text(edit, R.id.food_sc_sp_record_tv_type_2));
        assertEquals(View.GONE, edit.findViewById(R.id.ycl_scqy_tv_xing).getVisibility()); // no producer's * for 食用农产品, as on the add form
        text(edit, R.id.food_sc_scs_record_edt_5, "新品牌");
        CyForms.save(edit, R.id.food_sc_scs_record_btn_add);
        assertEquals("新品牌", AppTestSupport.find("food", "id", id).get("brand"));
        // "03" is the code behind 箱, picked on the add form and untouched by the edit.
        assertEquals("03", AppTestSupport.find("food", "id", id).get("unit")); // the edit keeps 箱
        // No record still has the old brand, so the edit did not add a copy.
        assertEquals(null, AppTestSupport.find("food", "brand", "旧品牌"));
    }

    /** An edit that changes only the brand keeps the product's 冷链 tick, goods types and licences. */
    @Test
    public void coldChainProductKeepsItsTypesAndLicencesWhenItsBrandIsEdited() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        // Map.of takes at most ten pairs, so the record is built in three parts merged into a
        // HashMap.
        Map<String, Object> food = new HashMap<>(Map.of("userid", userid, "line", "lt", "barcode", "6909000000028",
                "mdsename", "冷冻虾仁", "typespf", "1kg/袋", "unit", "03", "savedate", "365", "brand", "旧品牌", "proadd", "舟山"));
        food.putAll(Map.of("proenter", "青山食品厂", "foodtype", "2", "spfwdl", "0201", "ncovtype", "1",
                "spfwzl", "1100000", "spfwxl", "1100002"));
        food.putAll(Map.of("buslicno", "91330900MA0000001X", "buslicexpiry", "2031-01-01", "buspicpath", "/upload/bus.png",
                "liclicno", "SC12233090000001", "liclicexpiry", "2030-06-30", "licpicpath", "/upload/lic.png"));
        // seed returns the stored record, including the id the server gave it.
        String id = String.valueOf(AppTestSupport.seed("food", food).get("id"));
        LT_SPRecordUpdateActivity edit = Robolectric.buildActivity(LT_SPRecordUpdateActivity.class,
                new Intent(app, LT_SPRecordUpdateActivity.class).putExtra("id", id)).setup().get();
        AppTestSupport.waitFor(() -> "冷冻虾仁".equals(CyForms.text(edit, R.id.food_sc_scs_record_edt_1)));
        // The stored codes are shown by their names: ncovtype "1" as 冷链食品 and the class code as
        // 冷冻水产品.
        assertEquals("冷链食品", CyForms.text(edit, R.id.food_sc_shangp_record_tv_type));
        assertEquals("冷冻水产品", CyForms.text(edit, R.id.food_sc_shangp_record_tv_type_2));
        text(edit, R.id.food_sc_scs_record_edt_5, "新品牌");
        CyForms.save(edit, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> stored = AppTestSupport.find("food", "id", id);
        assertEquals("新品牌", stored.get("brand"));
        assertEquals("1", stored.get("ncovtype"));
        assertEquals("1100000", stored.get("spfwzl"));
        assertEquals("1100002", stored.get("spfwxl"));
        assertEquals("SC12233090000001", stored.get("liclicno"));
        assertEquals("2031-01-01", stored.get("buslicexpiry"));
        assertEquals("/upload/lic.png", stored.get("licpicpath"));
        // The record is still marked complete after the edit.
        assertEquals("Y", stored.get("iscomplete"));
    }

    /**
     * A product saved with every field but its food type is refused with a toast, the screen stays
     * open and nothing is stored.
     */
    @Test
    public void productWithoutAFoodTypeIsAskedForOne() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "lt_user");
        LT_SPRecordActivity form = Robolectric.buildActivity(LT_SPRecordActivity.class).setup().get();
        String[] kv = {"6901234500016", "黑米", "1kg", "12个月", "田园", "黑龙江"};
        int[] ids = {R.id.food_sc_scs_record_edt_code, R.id.food_sc_scs_record_edt_1, R.id.food_sc_scs_record_edt_2,
                R.id.food_sc_scs_record_edt_4, R.id.food_sc_scs_record_edt_5, R.id.food_sc_scs_record_edt_10};
        for (int i = 0; i < ids.length; i++) text(form, ids[i], kv[i]);
        // Waits for the unit field's tag, as the other product test does, so the type fields are
        // the ones left unset.
        AppTestSupport.waitFor(() -> form.findViewById(R.id.food_sc_scs_record_edt_3).getTag() != null);
        ((ViewGroup) form.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // The toast text must match exactly.
        assertEquals("请选择食品类型", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(null, AppTestSupport.find("food", "barcode", "6901234500016"));
    }

    /**
     * A search with no match must clear the row the list showed before.
     */
    @Test
    public void supplierSearchThatFindsNothingEmptiesTheList() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        // Seeded as a supplier ("ghs") of the lt line, so it is drawn before the search.
        AppTestSupport.seed("enter", Map.of("userid", userid, "line", "lt", "enttag", "ghs", "entname", "东城粮油批发",
                "regno", "91110000MA0000016X"));
        LT_GHSListActivity list = CyForms.listShows(LT_GHSListActivity.class, new Intent(app, LT_GHSListActivity.class), "东城粮油批发");
        text(list, R.id.ed_query, "西城");
        list.findViewById(R.id.food_img_icon_search).performClick();
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // Passes once the earlier row is no longer drawn.
        AppTestSupport.waitFor(() -> CyForms.row(rows, "东城粮油批发") == null);
    }

    /** A distributor search that runs past its first page loads the next page of the same search. */
    @Test
    public void distributorSearchLoadsTheNextPageOfTheSameSearch() {
        RecyclerView rows = searchPastTheFirstPage(LT_FXSListActivity.class, "fxs", "东城");
        // The first page holds ten matches. The second page adds the eleventh, making eleven rows.
        assertEquals(11, rows.getAdapter().getItemCount()); // the one entry of the search left for page 2
        // Brings index 10, the eleventh row, into view so CyForms.row can look among the laid-out
        // children.
        rows.scrollToPosition(10);
        // The entry seeded first by the helper must not be among the rows.
        assertNull(CyForms.row(rows, "东城粮油批发")); // not one that the search did not find
    }

    /** A supplier search that runs past its first page loads the next page of the same search. */
    @Test
    public void supplierSearchLoadsTheNextPageOfTheSameSearch() {
        RecyclerView rows = searchPastTheFirstPage(LT_GHSListActivity.class, "ghs", "西郊");
        assertEquals(11, rows.getAdapter().getItemCount());
        rows.scrollToPosition(10);
        assertNull(CyForms.row(rows, "西郊粮油批发"));
    }

    /** A producer search that runs past its first page loads the next page of the same search. */
    @Test
    public void producerSearchLoadsTheNextPageOfTheSameSearch() {
        RecyclerView rows = searchPastTheFirstPage(LT_SCSListActivity.class, "scs", "南湖");
        assertEquals(11, rows.getAdapter().getItemCount());
        rows.scrollToPosition(10);
        assertNull(CyForms.row(rows, "南湖粮油批发"));
    }

    /**
     * Files eleven businesses of the tag whose names hold the word, and before them one with a licence number
     * that the word is not in; searches the list screen for the word and swipes to the bottom of its first page.
     */
    private static RecyclerView searchPastTheFirstPage(Class<? extends Activity> screen, String enttag, String word) {
        // Each caller logs in again; the seeded rows belong to this login's userid.
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        // Seeded before the others, with a regno and the name word + "粮油批发".
        AppTestSupport.seed("enter", Map.of("userid", userid, "line", "lt", "enttag", enttag, "entname", word + "粮油批发",
                "regno", "91110000MA0000021X", "iscomplete", "Y"));
        // Seeds the names word + "商行1" through word + "商行11", all marked complete.
        for (int i = 1; i <= 11; i++) {
            AppTestSupport.seed("enter", Map.of("userid", userid, "line", "lt", "enttag", enttag, "entname", word + "商行" + i, "iscomplete", "Y"));
        }
        Activity list = Robolectric.buildActivity(screen).setup().get();
        text(list, R.id.ed_query, word);
        list.findViewById(R.id.food_img_icon_search).performClick();
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // The first page is in once the row for "商行11" is drawn.
        AppTestSupport.waitFor(() -> CyForms.row(rows, word + "商行11") != null);
        // Scrolls 5000 pixels down, far enough to reach the end of a ten-row page and trigger the
        // next page load.
        rows.smoothScrollBy(0, 5000); // a swipe to the bottom of the first page
        // Lets the smooth scroll run and its scroll callbacks fire within a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes once more than ten rows are present, which means page two has arrived.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 10);
        return rows;
    }

    /**
     * Sets the text directly, without the per-key typing the CyForms helpers use, so no key events
     * are sent.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Taps a licence frame and answers the image picker with a photo file, as the picker does. */
    private static void pickPhoto(Activity a, int frame) throws Exception {
        // Writes a 40 by 40 PNG to a temporary file for the picker's answer; PNG is lossless, so
        // the quality argument of 100 has no effect.
        File photo = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(frame).performClick();
        // The frame's click starts the picker. Robolectric only records it, so the test answers
        // it.
        Intent pick = shadowOf(a).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The answer carries the paths under "select_result", as a one-item list.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Returns only once the latest dialog has closed, so the next frame is not tapped while
        // this photo is still being handled.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Typing a producer's credit code and pressing 同步 fills the form from the seeded registry
     * record.
     */
    @Test
    public void producerIsSyncedFromTheRegistryByItsCreditCode() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        // The registry record is keyed by regno, the code typed into the form below.
        AppTestSupport.seed("registry", Map.of("regno", "91130600MA0LTB5C9K", "entname", "山河肉联厂", "fzr", "李厂长",
                "addr", "保定市山河路9号", "phone", "13722223333", "opscope", "肉制品", "enttype", "1",
                "buslicexpiry", "2031-06-30", "liclicno", "SC10413060000009", "liclicexpiry", "2029-03-31"));
        LT_SCSRecordActivity form = Robolectric.buildActivity(LT_SCSRecordActivity.class).setup().get();
        text(form, R.id.food_sc_scs_record_edt_3, "91130600MA0LTB5C9K");
        CyForms.button(form, "同步").performClick();
        // The sync reply is asynchronous, so the test waits for the name before checking the other
        // fields.
        AppTestSupport.waitFor(() -> "山河肉联厂".equals(CyForms.text(form, R.id.food_sc_scs_record_edt_1)));
        assertEquals("李厂长", CyForms.text(form, R.id.food_sc_scs_record_edt_2));
        assertEquals("保定市山河路9号", CyForms.text(form, R.id.food_sc_scs_record_edt_4));
        assertEquals("13722223333", CyForms.text(form, R.id.food_sc_scs_record_edt_5));
        // The registry's opscope goes to edt_6, and the three licence fields go to edt_8, edt_9
        // and edt_10.
        assertEquals("肉制品", CyForms.text(form, R.id.food_sc_scs_record_edt_6));
        assertEquals("2031-06-30", CyForms.text(form, R.id.food_sc_scs_record_edt_8));
        assertEquals("SC10413060000009", CyForms.text(form, R.id.food_sc_scs_record_edt_9));
        assertEquals("2029-03-31", CyForms.text(form, R.id.food_sc_scs_record_edt_10));
    }
}
