/*
 * Exercises the daily record screens (morning and temperature checks, waste handling, additive use
 * and disinfection) through their add, edit and list activities. Input goes in through the CyForms
 * helpers, and the server's records are read back with AppTestSupport.find. A @Before login fills
 * the user field, which the private seed helper uses to stamp each seeded record with the login's
 * userid. Edit screens are opened with a stored record's id as an extra, and each test waits for
 * the loaded values to appear before it types, because the form is filled from an asynchronous
 * reply.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import static cn.mellavan.cybiz.app.ui.CyForms.addImage;
import static cn.mellavan.cybiz.app.ui.CyForms.choose;
import static cn.mellavan.cybiz.app.ui.CyForms.listShows;
import static cn.mellavan.cybiz.app.ui.CyForms.pickListRow;
import static cn.mellavan.cybiz.app.ui.CyForms.pickRow;
import static cn.mellavan.cybiz.app.ui.CyForms.row;
import static cn.mellavan.cybiz.app.ui.CyForms.save;
import static cn.mellavan.cybiz.app.ui.CyForms.text;
import static cn.mellavan.cybiz.app.ui.CyForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.AppTestSupport;

/** Morning checks, waste handling, additive use and disinfection are recorded, edited and listed. */
@RunWith(RobolectricTestRunner.class)
public class DailyRecordsTest {

    /**
     * Set afresh before each test by login().
     */
    private Application app;
    /**
     * Read only by seed, for the userid it writes into every seeded record.
     */
    private LT_UserEntity.ListObjectBean user;

    /**
     * Starts the server once for the class; each test then seeds its own rows.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * Runs before each test, so every test starts logged in as cy_user and seed has a user to
     * stamp records with.
     */
    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        user = AppTestSupport.loginAs(app, "cy_user");
    }

    /**
     * Files a morning check for one staff member and then switches it to another, checking that
     * the name and id card are both replaced.
     */
    @Test
    public void morningCheckIsRecordedThenEdited() {
        // Two staff of jobtype "3" are seeded so the person picker has a first choice and a
        // replacement for the edit.
        seed("staff", "name", "张晨检", "idcard", "110101199001011234", "jobtype", "3");
        seed("staff", "name", "李晨检", "idcard", "110101199202021234", "jobtype", "3");
        // checktype 1 selects the morning-check variant of the shared form.
        CY_CJJLRecordActivity add = Robolectric.buildActivity(CY_CJJLRecordActivity.class,
                new Intent(app, CY_CJJLRecordActivity.class).putExtra("checktype", 1)).setup().get();
        pickListRow(add, "张晨检");
        add.findViewById(R.id.tv_btn_confirm).performClick();
        // The picked person's name is copied into the form once the picker is confirmed.
        assertEquals("张晨检", text(add, R.id.food_sc_edt_1));
        // The check items come from the dictionary; its dialog lists them once the reply is in.
        AppTestSupport.waitFor(() -> {
            add.findViewById(R.id.food_sc_edt_3).performClick();
            // The dialog holds the check items in a RecyclerView.
            RecyclerView items = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView);
            // Robolectric does not lay out a dialog's RecyclerView by itself. Measuring and laying
            // it out at 1080 by 1920 makes its rows exist as children.
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            items.layout(0, 0, 1080, 1920);
            if (items.getChildCount() > 0) return true;
            // With no rows yet the dictionary reply is still pending. The empty dialog is
            // dismissed so the next retry opens a fresh one.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            return false;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        // Ticks the first item. The positive button then writes the selection back, and idling
        // delivers the posted update before the save.
        items.getChildAt(0).findViewById(R.id.cb_check_item).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(add, R.id.food_sc_btn_add);
        // The check is found by the staff member's id card, which the picker copied onto the
        // record.
        Map<String, Object> check = AppTestSupport.find("cy_check", "idcard", "110101199001011234");
        assertEquals("张晨检", check.get("chkname"));
        // The comparison is with the four-letter text, not a null reference, so this fails only if
        // the items were stored as that string.
        assertNotEquals("null", check.get("chkitems"));

        CY_CJJRecordUpdateActivity edit = Robolectric.buildActivity(CY_CJJRecordUpdateActivity.class,
                new Intent(app, CY_CJJRecordUpdateActivity.class).putExtra("id", String.valueOf(check.get("id"))).putExtra("checktype", 1)).setup().get();
        AppTestSupport.waitFor(() -> "张晨检".equals(text(edit, R.id.food_sc_edt_1)));
        pickListRow(edit, "李晨检");
        save(edit, R.id.food_sc_btn_add);
        // Re-read by id, because the edit changed the id card the first lookup used.
        check = AppTestSupport.find("cy_check", "id", String.valueOf(check.get("id")));
        assertEquals("李晨检", check.get("chkname"));
        assertEquals("110101199202021234", check.get("idcard"));
        // The list must also show the new name, not only the stored record.
        listShows(CY_CJJLListActivity.class, new Intent(app, CY_CJJLListActivity.class).putExtra("checktype", 1), "李晨检");
    }

    /**
     * An edit whose temperature is just "." must be refused, leaving both the screen and the
     * stored value unchanged.
     */
    @Test
    public void temperatureOfOnlyAPointIsRefusedOnEdit() {
        // checktype "2" marks a temperature check; the record already holds a valid temperature
        // and a picture.
        seed("cy_check", "chkname", "孙体温", "idcard", "110101199303031234", "chkitems", "01", "checktype", "2",
                "chkdate", "2024-05-06", "temperature", "36.5", "picpath", "/upload/tw.png");
        String id = String.valueOf(AppTestSupport.find("cy_check", "idcard", "110101199303031234").get("id"));
        CY_CJJRecordUpdateActivity edit = Robolectric.buildActivity(CY_CJJRecordUpdateActivity.class,
                new Intent(app, CY_CJJRecordUpdateActivity.class).putExtra("id", id).putExtra("checktype", 2)).setup().get();
        // Waits for the stored temperature before overwriting it, so the typed "." is not replaced
        // by the late reply.
        AppTestSupport.waitFor(() -> "36.5".equals(text(edit, R.id.food_sc_edt_4)));
        type(edit, R.id.food_sc_edt_4, ".");
        ((ViewGroup) edit.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        assertFalse("refused: the temperature is not a number", edit.isFinishing());
        // The stored temperature is still 36.5, so nothing was submitted.
        assertEquals("36.5", String.valueOf(AppTestSupport.find("cy_check", "id", id).get("temperature")));
    }

    /**
     * A record stored without check items must not be submitted on edit, because its pictures
     * would not have been bound into the form.
     */
    @Test
    public void temperatureCheckWhoseDetailDidNotBindKeepsItsPictures() throws InterruptedException {
        // Stored without check items, so bindView stops there, after the name and before the pictures.
        seed("cy_check", "chkname", "郑无项", "idcard", "110101199404041234", "checktype", "2",
                "chkdate", "2024-05-07", "temperature", "36.6", "picpath", "/upload/wx.png");
        String id = String.valueOf(AppTestSupport.find("cy_check", "idcard", "110101199404041234").get("id"));
        CY_CJJRecordUpdateActivity edit = Robolectric.buildActivity(CY_CJJRecordUpdateActivity.class,
                new Intent(app, CY_CJJRecordUpdateActivity.class).putExtra("id", id).putExtra("checktype", 2)).setup().get();
        // Waits for the name, the last field filled before binding stops.
        AppTestSupport.waitFor(() -> "郑无项".equals(text(edit, R.id.food_sc_edt_1)));
        type(edit, R.id.food_sc_edt_4, "36.8");
        ((ViewGroup) edit.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // A submit that went out would have its answer close the screen within this second.
        long until = System.currentTimeMillis() + 1000;
        // A bounded wait instead of waitFor, because the expected outcome is that nothing happens.
        // The loop makes at most about 50 passes of 20 ms within the second and leaves early only
        // if the screen finishes.
        while (!edit.isFinishing() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The stored picture path is unchanged, so no submit replaced it.
        assertEquals("/upload/wx.png", AppTestSupport.find("cy_check", "id", id).get("picpath"));
        assertFalse("refused: the detail with the pictures was not bound", edit.isFinishing());
    }

    /**
     * Files a waste record against a seeded recycler and then changes its quantity.
     */
    @Test
    public void wasteHandlingIsRecordedThenEdited() {
        // A recycler (enttag "hsqy") for the catering line, so the receiver picker lists it.
        seed("enter", "line", "cy", "enttag", "hsqy", "entname", "绿源回收公司", "suptype", "2");
        CY_FQWRecordActivity add = Robolectric.buildActivity(CY_FQWRecordActivity.class).setup().get();
        type(add, R.id.food_sc_edt_1, "餐厨垃圾");
        type(add, R.id.food_sc_edt_3, "2");
        type(add, R.id.food_sc_edt_4, "密封桶");
        type(add, R.id.food_sc_edt_5, "王发放");
        pickListRow(add, "绿源回收公司");
        // The disposal-type field gets its tag, the dictionary code, once that reply arrives. The
        // save must wait for it.
        AppTestSupport.waitFor(() -> add.findViewById(R.id.food_sc_edt_6).getTag() != null);
        save(add, R.id.food_sc_btn_add);
        Map<String, Object> waste = AppTestSupport.find("cy_waste", "wtype", "餐厨垃圾");
        assertEquals("绿源回收公司", waste.get("recdeptname"));
        // The stored dealtype is whatever code the field's tag held, not its shown name.
        assertEquals(add.findViewById(R.id.food_sc_edt_6).getTag(), waste.get("dealtype"));

        CY_FQWRecordUpdateActivity edit = Robolectric.buildActivity(CY_FQWRecordUpdateActivity.class,
                new Intent(app, CY_FQWRecordUpdateActivity.class).putExtra("id", String.valueOf(waste.get("id")))).setup().get();
        // Waits for the stored quantity before typing over it.
        AppTestSupport.waitFor(() -> "2".equals(text(edit, R.id.food_sc_edt_3)));
        type(edit, R.id.food_sc_edt_3, "3");
        save(edit, R.id.food_sc_btn_add);
        assertEquals("3", AppTestSupport.find("cy_waste", "id", String.valueOf(waste.get("id"))).get("quan"));
        listShows(CY_FQWListActivity.class, new Intent(app, CY_FQWListActivity.class), "餐厨垃圾");
    }

    /**
     * A search with no match must clear the rows shown before it, not leave them in place.
     */
    @Test
    public void wasteSearchWithoutMatchShowsNoEarlierRows() {
        // Seeded directly so the list has a row before the search.
        seed("cy_waste", "wtype", "过期面粉", "dealdate", "2024-05-06", "quan", "1", "container", "纸箱", "sendname", "钱发放");
        CY_FQWListActivity list = listShows(CY_FQWListActivity.class, new Intent(app, CY_FQWListActivity.class), "过期面粉");
        type(list, R.id.ed_query, "无此废弃物");
        list.findViewById(R.id.food_img_icon_search).performClick();
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        // Passes only once the earlier row is gone from the list.
        AppTestSupport.waitFor(() -> row(rows, "过期面粉") == null);
    }

    /**
     * Files an additive use, checking first that a missing barcode is refused, then edits its
     * quantity.
     */
    @Test
    public void additiveUseIsRecordedThenEdited() {
        CY_TJJRecordActivity add = Robolectric.buildActivity(CY_TJJRecordActivity.class).setup().get();
        ((ViewGroup) add.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // The save was tapped with every field empty; the screen stays open.
        assertFalse("refused: the barcode is required", add.isFinishing());
        type(add, R.id.food_sc_edt_code, "6901234567892");
        type(add, R.id.food_sc_edt_1, "食用碱");
        type(add, R.id.food_sc_edt_4, "碱之源");
        type(add, R.id.food_sc_edt_5, "20");
        type(add, R.id.food_sc_edt_6, "5");
        type(add, R.id.food_sc_edt_8, "赵厨师");
        save(add, R.id.food_sc_btn_add);
        // Found by the barcode typed above; mdsename is the server's name field as it stands.
        Map<String, Object> use = AppTestSupport.find("additive", "barcode", "6901234567892");
        assertEquals("食用碱", use.get("mdsename"));

        CY_TJJRecordUpdateActivity edit = Robolectric.buildActivity(CY_TJJRecordUpdateActivity.class,
                new Intent(app, CY_TJJRecordUpdateActivity.class).putExtra("id", String.valueOf(use.get("id")))).setup().get();
        AppTestSupport.waitFor(() -> "食用碱".equals(text(edit, R.id.food_sc_edt_1)));
        type(edit, R.id.food_sc_edt_6, "8");
        save(edit, R.id.food_sc_btn_add);
        assertEquals("8", AppTestSupport.find("additive", "id", String.valueOf(use.get("id"))).get("quan"));
        // The edit changed only the quantity, and the brand typed on the add form survives it.
        assertEquals("the brand stays as entered", "碱之源", AppTestSupport.find("additive", "id", String.valueOf(use.get("id"))).get("brand"));
        listShows(CY_TJJListActivity.class, new Intent(app, CY_TJJListActivity.class), "食用碱");
    }

    /**
     * Files a disinfection with a photo and a seeded disinfection company, then renames its item
     * on edit.
     */
    @Test
    public void disinfectionIsRecordedThenEdited() {
        // A company with enttag "xdqy" and a regno, which the pick copies into disentregno.
        seed("enter", "line", "cy", "enttag", "xdqy", "entname", "洁康消毒公司", "regno", "91110105MA02XD0001");
        // As 抗击肺炎's 消毒记录 list opens it: the form that takes a photo.
        CY_XDRecordActivity add = Robolectric.buildActivity(CY_XDRecordActivity.class,
                new Intent(app, CY_XDRecordActivity.class).putExtra("checktype", 2)).setup().get();
        // Attaches an image to the form's picture list; it is uploaded on save, which gives the
        // stored picpath its "/upload/" prefix.
        addImage(add, R.id.zj_sccj_rv);
        type(add, R.id.food_sc_edt_1, "餐具");
        type(add, R.id.food_sc_edt_4, "84消毒液");
        type(add, R.id.food_sc_edt_5, "2");
        type(add, R.id.food_sc_edt_6, "周消毒");
        type(add, R.id.food_sc_edt_8, "40");
        // Finds the row with the company name in recyclerView and clicks its
        // food_sc_scs_list_layout.
        pickRow(add, R.id.recyclerView, "洁康消毒公司", R.id.food_sc_scs_list_layout);
        // Waits for the method field's dictionary code, which the save stores as dismethod.
        AppTestSupport.waitFor(() -> add.findViewById(R.id.food_sc_edt_3).getTag() != null);
        save(add, R.id.food_sc_btn_add);
        Map<String, Object> done = AppTestSupport.find("disinfect", "disitem", "餐具");
        assertEquals("洁康消毒公司", done.get("disentname"));
        assertEquals("91110105MA02XD0001", done.get("disentregno"));
        assertEquals(add.findViewById(R.id.food_sc_edt_3).getTag(), done.get("dismethod"));
        assertTrue(String.valueOf(done.get("picpath")).startsWith("/upload/"));

        // Opened with checktype -1 and isAdd false.
        CY_XDRecordUpdateActivity edit = Robolectric.buildActivity(CY_XDRecordUpdateActivity.class,
                new Intent(app, CY_XDRecordUpdateActivity.class).putExtra("checktype", -1).putExtra("isAdd", false)
                        .putExtra("id", String.valueOf(done.get("id")))).setup().get();
        // Waits for the person field, so the loaded record does not overwrite the typed item.
        AppTestSupport.waitFor(() -> "周消毒".equals(text(edit, R.id.food_sc_edt_6)));
        type(edit, R.id.food_sc_edt_1, "砧板");
        save(edit, R.id.food_sc_btn_add);
        assertEquals("砧板", AppTestSupport.find("disinfect", "id", String.valueOf(done.get("id"))).get("disitem"));
        listShows(CY_XDListActivity.class, new Intent(app, CY_XDListActivity.class), "砧板");
    }

    /**
     * The stored method code must follow the method name picked on the edit screen.
     */
    @Test
    public void disinfectionMethodIsChangedOnEdit() {
        seed("enter", "line", "cy", "enttag", "xdqy", "entname", "净安消毒公司", "regno", "91110105MA02XD0002");
        // The seeded dismethod "03" shows as 紫外线消毒, as the wait below expects.
        seed("disinfect", "disitem", "案板", "disdate", "2024-05-06", "dismethod", "03", "disperson", "吴消毒",
                "disentname", "净安消毒公司", "disentregno", "91110105MA02XD0002", "disquan", "10");
        String id = String.valueOf(AppTestSupport.find("disinfect", "disitem", "案板").get("id"));
        CY_XDRecordUpdateActivity edit = Robolectric.buildActivity(CY_XDRecordUpdateActivity.class,
                new Intent(app, CY_XDRecordUpdateActivity.class).putExtra("checktype", -1).putExtra("id", id)).setup().get();
        // Both fields are awaited: the method's name needs the dictionary as well as the record.
        AppTestSupport.waitFor(() -> "紫外线消毒".equals(text(edit, R.id.food_sc_edt_3)) && "吴消毒".equals(text(edit, R.id.food_sc_edt_6)));
        // choose returns the field's text after the pick. Picking 药物消毒 stores code "02".
        assertEquals("药物消毒", choose(edit, R.id.food_sc_edt_3, "药物消毒"));
        save(edit, R.id.food_sc_btn_add);
        Map<String, Object> done = AppTestSupport.find("disinfect", "id", id);
        assertEquals("02", done.get("dismethod"));
        assertEquals("吴消毒", done.get("disperson"));
    }

    /**
     * Takes fields as alternating key and value pairs. For example, ("staff", "name", "甲",
     * "jobtype", "3") stores {userid, name, jobtype}. An odd number of fields throws on fields[i +
     * 1], and a field named userid would replace the login's.
     */
    private void seed(String collection, String... fields) {
        Map<String, Object> record = new HashMap<>();
        record.put("userid", user.getUserid());
        for (int i = 0; i < fields.length; i += 2) record.put(fields[i], fields[i + 1]);
        AppTestSupport.seed(collection, record);
    }
}
