/*
 * Drives the producer's raw-material and product screens under Robolectric against a test server
 * that AppTestSupport starts once for the class. The first test seeds a manufacturer and fills the
 * raw-material form, picking that manufacturer from its list, then saves. It reads the stored food
 * row back by barcode, then checks the raw-material list. It then seeds a product that uses the
 * new material, edits the product and saves it, and checks the fields that should survive. The
 * second test seeds two materials whose ids end alike and removes one of them from a product.
 */
package cn.mellavan.scbiz.app.ui.sp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A producer files a raw material made by a filed manufacturer; the raw material list shows it, and a product made of it opens for editing and keeps its packaging unit. */
@RunWith(RobolectricTestRunner.class)
public class SCRawMaterialTest {

    /**
     * Runs once before any test in the class, so both tests share one server and its seeded data.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void rawMaterialIsFiledAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test logs in as sc_user itself, because the tests may run in either order.
        AppTestSupport.loginAs(app, "sc_user");
        // Seeded as an "enter" record; its regno is the value the saved material is expected to
        // carry in proenterid.
        Map<String, Object> maker = new HashMap<>();
        maker.put("line", "sc");
        maker.put("enttag", "scs");
        maker.put("entname", "东方面粉厂");
        maker.put("regno", "91110000MF0001");
        maker.put("iscomplete", "Y");
        AppTestSupport.seed("enter", maker);

        // setup() takes the activity through create, start and resume, so its views exist and its
        // loads have been started.
        SC_SPYLRecordActivity form = Robolectric.buildActivity(SC_SPYLRecordActivity.class).setup().get();
        text(form, R.id.food_sc_sp_record_tv_bar, "6900000000003");
        // choose waits for the type dictionary to load and then takes its first entry.
        choose(form, R.id.food_sc_sp_record_tv_type);
        text(form, R.id.food_sc_scs_record_edt_1, "高筋面粉");
        text(form, R.id.food_sc_scs_record_edt_2, "25kg");
        choose(form, R.id.food_sc_scs_record_edt_3);
        text(form, R.id.food_sc_scs_record_edt_4, "180");
        text(form, R.id.food_sc_scs_record_edt_10, "河北");
        RecyclerView makers = form.findViewById(R.id.app_common_list);
        // The manufacturer list fills in asynchronously, so the field is tapped again on each
        // poll, and the main looper idles 20 ms each time so the posted work can run, until the
        // list shows a row.
        AppTestSupport.waitFor(() -> {
            form.findViewById(R.id.food_sc_scs_record_edt_9).performClick(); // opens the manufacturer list once loaded
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return makers.getChildCount() > 0;
        });
        // Takes the first row; the name assertion below holds only if the seeded manufacturer is
        // listed first.
        makers.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        // A chosen manufacturer shows its name in the field, while the stored record keeps its
        // regno.
        assertEquals("东方面粉厂", ((TextView) form.findViewById(R.id.food_sc_scs_record_edt_9)).getText().toString());
        ((ViewGroup) form.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // Saving runs asynchronously; the test takes the form finishing as the sign that the
        // record is stored before reading it back.
        AppTestSupport.waitFor(form::isFinishing);
        // The material is linked to its manufacturer by regno, so proenterid equals the seeded
        // 91110000MF0001.
        assertEquals("91110000MF0001", AppTestSupport.find("food", "barcode", "6900000000003").get("proenterid"));

        SC_SPYLListActivity list = Robolectric.buildActivity(SC_SPYLListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.app_common_list);
        // Idles the looper for 200 ms first so the list's load gets posted before the polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("高筋面粉", ((TextView) rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_title)).getText().toString());
        // The list writes shelf life with a full-width colon, unlike the picker row checked later.
        assertEquals("保质期：365", ((TextView) CyForms.row(rv, "冷冻带鱼").findViewById(R.id.food_sc_scs_list_tv_time)).getText().toString());

        // A product made of it opens (as the product list opens a row) with its ingredient, and is saved in place.
        String materialId = String.valueOf(AppTestSupport.find("food", "barcode", "6900000000003").get("id"));
        Map<String, Object> product = new HashMap<>();
        product.put("userid", "2");
        product.put("mdsename", "高筋挂面");
        product.put("barcode", "6900000000010");
        product.put("brand", "东方");
        product.put("packunit", "03"); // 箱, not the unit list's first entry
        // matids is a list of ids, each followed by a comma, so a single material id 42 is stored
        // as "42,".
        product.put("matids", materialId + ",");
        // seed returns the stored row, and its generated id is what the edit screen is opened
        // with.
        String productId = String.valueOf(AppTestSupport.seed("product", product).get("id"));
        // The intent carries isAdd=false and the product id, so the screen loads that product for
        // editing instead of starting a new one.
        SC_CPGLRecordUpdateActivity edit = Robolectric.buildActivity(SC_CPGLRecordUpdateActivity.class,
                new Intent(app, SC_CPGLRecordUpdateActivity.class).putExtra("isAdd", false).putExtra("id", productId)).setup().get();
        TextView name = edit.findViewById(R.id.food_sc_edt_1);
        // Waiting for the name field is how the test knows the product has loaded.
        AppTestSupport.waitFor(() -> "高筋挂面".equals(name.getText().toString()));
        ViewGroup ingredients = edit.findViewById(R.id.food_sc_layout_yl_list);
        // One row, matching the single id in matids.
        assertEquals(1, ingredients.getChildCount());
        assertEquals("高筋面粉", ((TextView) ingredients.getChildAt(0).findViewById(R.id.food_sc_spxh_list_tv_3)).getText().toString());
        CyForms.button(edit, "添加原料").performClick(); // its picker draws the raw materials, the seeded 冷冻带鱼 too
        // The picker row writes the colon in ASCII, "保质期:365".
        assertEquals("保质期:365", ((TextView) CyForms.row(edit.findViewById(R.id.app_common_list), "冷冻带鱼").findViewById(R.id.food_sc_scs_list_tv_time)).getText().toString());
        text(edit, R.id.food_sc_edt_5, "东方牌");
        ((ViewGroup) edit.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("东方牌", AppTestSupport.find("product", "id", productId).get("brand"));
        assertEquals(materialId + ",", AppTestSupport.find("product", "id", productId).get("matids"));
        // If the save fell back to the unit list's default, packunit would read that first entry
        // instead of "03".
        assertEquals("03", AppTestSupport.find("product", "id", productId).get("packunit"));
    }

    @Test
    public void removingAnIngredientKeepsTheOneWhoseIdEndsWithIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        // Ids below 1000 are only the seed data's (up to 84), and no store gets near a million
        // records, so both ids are free; the second ends with the first.
        Map<String, Object> buckwheat = new HashMap<>();
        buckwheat.put("id", "621");
        buckwheat.put("userid", "2");
        buckwheat.put("mdsename", "荞麦粉");
        buckwheat.put("barcode", "6900000000621");
        AppTestSupport.seed("food", buckwheat);
        Map<String, Object> salt = new HashMap<>();
        salt.put("id", "1000621");
        salt.put("userid", "2");
        salt.put("mdsename", "低钠盐");
        salt.put("barcode", "6900000000622");
        AppTestSupport.seed("food", salt);
        Map<String, Object> product = new HashMap<>();
        product.put("userid", "2");
        product.put("mdsename", "荞麦挂面");
        product.put("barcode", "6900000000620");
        // Salt is listed before buckwheat, so the id being removed, 621, appears both on its own
        // and as the ending of 1000621.
        product.put("matids", "1000621,621,");
        String productId = String.valueOf(AppTestSupport.seed("product", product).get("id"));
        SC_CPGLRecordUpdateActivity edit = Robolectric.buildActivity(SC_CPGLRecordUpdateActivity.class,
                new Intent(app, SC_CPGLRecordUpdateActivity.class).putExtra("isAdd", false).putExtra("id", productId)).setup().get();
        ViewGroup ingredients = edit.findViewById(R.id.food_sc_layout_yl_list);
        // Both ingredient rows must be drawn before one can be tapped.
        AppTestSupport.waitFor(() -> ingredients.getChildCount() == 2);
        // Tapping the row labelled with the buckwheat name removes that ingredient.
        CyForms.button(edit, "荞麦粉").performClick();
        CyForms.save(edit, R.id.food_sc_scs_record_btn_add);
        // The remaining list must be "1000621," with its trailing comma. The id has to be matched
        // whole, because 1000621 also ends in 621.
        assertEquals("1000621,", AppTestSupport.find("product", "id", productId).get("matids"));
    }

    /**
     * Sets the text directly, with no key events, which the form reads back when it saves.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Taps a picker field once its dictionary has loaded and takes the first entry. */
    private static void choose(Activity a, int id) {
        // Taps again on every poll until an alert dialog is showing, because the dictionary behind
        // the picker loads asynchronously.
        AppTestSupport.waitFor(() -> {
            a.findViewById(id).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A click at position 0 with a null view selects the first entry.
        dialog.getListView().performItemClick(null, 0, 0);
        // Clears the shadow's latest dialog, so the next choose call does not find this dialog and
        // treat its own picker as already open.
        ShadowAlertDialog.reset();
    }
}
