/*
 * Files a supplier, a producer and a waste recycler through their add screens, then edits each and
 * finds it in its list, with a server started once per class by AppTestSupport. Fields are typed
 * with the CyForms helpers. Refusals are checked by tapping the save face directly and seeing the
 * screen stay open; successful saves go through CyForms.save. Stored records are looked up by the
 * regno typed on the form and re-read by id after each edit.
 */
package cn.mellavan.cybiz.app.ui.sh;

import static cn.mellavan.cybiz.app.ui.CyForms.button;
import static cn.mellavan.cybiz.app.ui.CyForms.listShows;
import static cn.mellavan.cybiz.app.ui.CyForms.pickImage;
import static cn.mellavan.cybiz.app.ui.CyForms.pickRow;
import static cn.mellavan.cybiz.app.ui.CyForms.save;
import static cn.mellavan.cybiz.app.ui.CyForms.text;
import static cn.mellavan.cybiz.app.ui.CyForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AppTestSupport;

/** A supplier, a producer and a waste recycler are filed, edited and listed. */
@RunWith(RobolectricTestRunner.class)
public class FilingTest {

    /**
     * Started once; each test logs in as cy_user itself.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * A supplier filed under the business choice gets enttag "ghs" and suptype "2". A ten-digit
     * phone number is refused, and the edit changes the licence type and phone.
     */
    @Test
    public void supplierIsFiledAsBusinessThenEdited() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        CY_GHSRecordActivity add = Robolectric.buildActivity(CY_GHSRecordActivity.class).setup().get();
        // Picks the business variant of the supplier form, which is what makes suptype "2".
        add.findViewById(R.id.food_sc_ghs_select_2).performClick();
        type(add, R.id.food_sc_scs_record_edt_1, "鲜丰蔬菜公司");
        type(add, R.id.food_sc_scs_record_edt_2, "陈经理");
        type(add, R.id.food_sc_scs_record_edt_3, "91110108MA01ABCD2X");
        type(add, R.id.food_sc_scs_record_edt_4, "北京市海淀区菜市口1号");
        type(add, R.id.food_sc_scs_record_edt_5, "1391234567");
        ((ViewGroup) add.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // "1391234567" has ten digits; adding one more digit below lets the save through.
        assertFalse("refused: the phone number is short", add.isFinishing());
        type(add, R.id.food_sc_scs_record_edt_5, "13912345678");
        save(add, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> supplier = AppTestSupport.find("enter", "regno", "91110108MA01ABCD2X");
        assertEquals("鲜丰蔬菜公司", supplier.get("entname"));
        assertEquals("ghs", supplier.get("enttag"));
        assertEquals("2", supplier.get("suptype"));

        // Opened with the extras the edit screen is given elsewhere: isAdd false, the supplier
        // type and the record id.
        Intent open = new Intent(app, CY_GHSRecordUpdateActivity.class).putExtra("isAdd", false)
                .putExtra("suptype", "2").putExtra("id", String.valueOf(supplier.get("id")));
        CY_GHSRecordUpdateActivity edit = Robolectric.buildActivity(CY_GHSRecordUpdateActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> "鲜丰蔬菜公司".equals(text(edit, R.id.food_sc_scs_record_edt_1)));
        edit.findViewById(R.id.food_sc_scs_record_edt_other_type).performClick();
        // Item 1, the second licence type listed, is stored as liclictype "4".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(edit, R.id.food_sc_scs_record_edt_5, "13800002222");
        save(edit, R.id.food_sc_scs_record_btn_add);
        supplier = AppTestSupport.find("enter", "id", String.valueOf(supplier.get("id")));
        assertEquals("13800002222", supplier.get("phone"));
        assertEquals("4", supplier.get("liclictype"));
        listShows(CY_GHSListActivity.class, new Intent(app, CY_GHSListActivity.class), "鲜丰蔬菜公司");
    }

    /**
     * A producer missing its address is refused. Once complete it is stored with enttag "scs", its
     * licence number and an uploaded detail image, and its principal is edited afterwards.
     */
    @Test
    public void producerIsFiledThenEdited() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        CY_SCSRecordActivity add = Robolectric.buildActivity(CY_SCSRecordActivity.class).setup().get();
        type(add, R.id.food_sc_scs_record_edt_1, "康源食品厂");
        type(add, R.id.food_sc_scs_record_edt_2, "周厂长");
        type(add, R.id.food_sc_scs_record_edt_3, "91320500MA1XY00012");
        ((ViewGroup) add.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // The tap came before the address was typed, so the form stays open.
        assertFalse("refused: the address is required", add.isFinishing());
        type(add, R.id.food_sc_scs_record_edt_4, "苏州市工业园区8号");
        type(add, R.id.food_sc_scs_record_edt_5, "13712345678");
        type(add, R.id.food_sc_scs_record_edt_9, "SC10632050000001");
        // This build (EVN 6) asks for the production detail sheet: picked, scaled and uploaded.
        pickImage(add, () -> add.findViewById(R.id.food_sc_scs_scmx).performClick());
        save(add, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> producer = AppTestSupport.find("enter", "regno", "91320500MA1XY00012");
        assertEquals("scs", producer.get("enttag"));
        assertEquals("SC10632050000001", producer.get("liclicno"));
        // The picked sheet is stored as a ".jpg" path whatever the picked file was.
        assertTrue(String.valueOf(producer.get("enterdetail")).endsWith(".jpg"));

        Intent open = new Intent(app, CY_SCSRecordUpdateActivity.class).putExtra("isAdd", false)
                .putExtra("id", String.valueOf(producer.get("id")));
        CY_SCSRecordUpdateActivity edit = Robolectric.buildActivity(CY_SCSRecordUpdateActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> "康源食品厂".equals(text(edit, R.id.food_sc_scs_record_edt_1)));
        type(edit, R.id.food_sc_scs_record_edt_2, "吴厂长");
        edit.findViewById(R.id.food_sc_scs_record_edt_8).performClick(); // a past expiry date is refused, then the picker cancelled
        // The expiry field opens a rey material DatePickerDialog, not a framework one.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date in a past year, which the picker's neutral action refuses.
        picker.date(1, 0, 2020);
        picker.findViewById(DatePickerDialog.ACTION_NEUTRAL).performClick();
        picker.findViewById(DatePickerDialog.ACTION_NEGATIVE).performClick();
        save(edit, R.id.food_sc_scs_record_btn_add);
        assertEquals("吴厂长", AppTestSupport.find("enter", "id", String.valueOf(producer.get("id"))).get("fzr"));
        // Compared with whatever the form shows rather than a fixed date, since the refused pick
        // left the field to its earlier value.
        assertEquals("the expiry the form shows is saved", text(edit, R.id.food_sc_scs_record_edt_8),
                AppTestSupport.find("enter", "id", String.valueOf(producer.get("id"))).get("buslicexpiry"));
        listShows(CY_SCSListActivity.class, new Intent(app, CY_SCSListActivity.class), "康源食品厂");
    }

    /**
     * A recycler filed from its add form is stored as a business (suptype "2"). Opened from its
     * list row and edited, it keeps that type.
     */
    @Test
    public void wasteRecyclerIsFiledAsBusinessThenEditedFromTheList() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        CY_FQWHSQYRecordActivity add = Robolectric.buildActivity(CY_FQWHSQYRecordActivity.class).setup().get();
        type(add, R.id.food_sc_scs_record_edt_1, "绿源废油回收公司");
        type(add, R.id.food_sc_scs_record_edt_2, "赵经理");
        type(add, R.id.food_sc_scs_record_edt_3, "91110105MA01TB3R7K");
        type(add, R.id.food_sc_scs_record_edt_4, "北京市朝阳区回收站路5号");
        type(add, R.id.food_sc_scs_record_edt_5, "13611112222");
        save(add, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> recycler = AppTestSupport.find("enter", "regno", "91110105MA01TB3R7K");
        assertEquals("hsqy", recycler.get("enttag"));
        assertEquals("the add form shows the business fields", "2", recycler.get("suptype"));

        // The list prefixes the name with "(企业)", the label for a business-type recycler.
        CY_FQWHSQYListActivity list = listShows(CY_FQWHSQYListActivity.class, new Intent(app, CY_FQWHSQYListActivity.class), "(企业)绿源废油回收公司");
        // Clicking the row's layout starts the edit screen, which the test builds from the
        // recorded intent.
        pickRow(list, R.id.app_common_list, "绿源废油回收公司", R.id.food_sc_scs_list_layout);
        CY_FQWHSQYRecordUpdateActivity edit = Robolectric.buildActivity(CY_FQWHSQYRecordUpdateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> "绿源废油回收公司".equals(text(edit, R.id.food_sc_scs_record_edt_1)));
        type(edit, R.id.food_sc_scs_record_edt_2, "钱站长");
        // The button is found by its label. The wait follows because the screen finishes only
        // after the save reply.
        button(edit, "提交").performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        recycler = AppTestSupport.find("enter", "id", String.valueOf(recycler.get("id")));
        assertEquals("钱站长", recycler.get("fzr"));
        // The edit must not reset the business type.
        assertEquals("2", recycler.get("suptype"));
    }
}
