/*
 * Files a raw material against a seeded producer through the add form. The form takes text fields,
 * the producer picked from a list, and two licence numbers whose expiry is set to today. The test
 * then checks the stored registration and business licence numbers. The update screen is opened
 * with the stored id, the spec is changed, the licences are entered again, and the save is
 * checked. Finally the list must show the material.
 */
package cn.mellavan.cybiz.app.ui.yl;

import static cn.mellavan.cybiz.app.ui.CyForms.listShows;
import static cn.mellavan.cybiz.app.ui.CyForms.pickDate;
import static cn.mellavan.cybiz.app.ui.CyForms.pickListRow;
import static cn.mellavan.cybiz.app.ui.CyForms.save;
import static cn.mellavan.cybiz.app.ui.CyForms.text;
import static cn.mellavan.cybiz.app.ui.CyForms.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.common.util.TimeTools;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** A raw material is filed with its producer and licences, edited and listed. */
@RunWith(RobolectricTestRunner.class)
public class RawMaterialTest {

    /**
     * Runs once, before the test, ahead of its login, seed and finds.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void rawMaterialIsFiledThenEdited() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> producer = new HashMap<>();
        // The producer is seeded under the logged-in user's id, so the add form can offer it.
        producer.put("userid", AppTestSupport.loginAs(app, "cy_user").getUserid());
        producer.put("line", "cy");
        producer.put("enttag", "scs");
        producer.put("entname", "康源面粉厂");
        producer.put("regno", "91320500MA1XY00034");
        AppTestSupport.seed("enter", producer);

        CY_SPYLRecordActivity add = Robolectric.buildActivity(CY_SPYLRecordActivity.class).setup().get();
        // Both fields get a tag once their options have loaded, and the form is filled only after
        // that.
        AppTestSupport.waitFor(() -> add.findViewById(R.id.food_sc_sp_record_tv_type).getTag() != null
                && add.findViewById(R.id.food_sc_scs_record_edt_3).getTag() != null);
        type(add, R.id.food_sc_sp_record_tv_bar, "6920000000028");
        type(add, R.id.food_sc_scs_record_edt_1, "高筋面粉");
        type(add, R.id.food_sc_scs_record_edt_2, "25kg");
        type(add, R.id.food_sc_scs_record_edt_4, "12个月");
        pickListRow(add, "康源面粉厂");
        assertEquals("康源面粉厂", text(add, R.id.food_sc_scs_record_edt_9));
        licences(add, "JY13205000000001", "SC10132050000001");
        save(add, R.id.food_sc_scs_record_btn_add);
        Map<String, Object> food = AppTestSupport.find("food", "barcode", "6920000000028");
        // The registration number is not typed anywhere; it comes from the picked producer.
        assertEquals("91320500MA1XY00034", food.get("regno"));
        // The first licence panel's number is stored as buslicno.
        assertEquals("JY13205000000001", food.get("buslicno"));

        CY_SPYLRecordUpdateActivity edit = Robolectric.buildActivity(CY_SPYLRecordUpdateActivity.class,
                new Intent(app, CY_SPYLRecordUpdateActivity.class).putExtra("isAdd", false)
                        .putExtra("id", String.valueOf(food.get("id")))).setup().get();
        AppTestSupport.waitFor(() -> "高筋面粉".equals(text(edit, R.id.food_sc_scs_record_edt_1)));
        type(edit, R.id.food_sc_scs_record_edt_2, "10kg");
        licences(edit, "JY13205000000001", "SC10132050000001");
        save(edit, R.id.food_sc_scs_record_btn_add);
        // Re-read by id to see the edited spec stored as typespf.
        assertEquals("10kg", AppTestSupport.find("food", "id", String.valueOf(food.get("id"))).get("typespf"));
        // Opens the list and checks that the edited material appears in it.
        listShows(CY_SPYLListActivity.class, new Intent(app, CY_SPYLListActivity.class), "高筋面粉");
    }

    /** Types the numbers into the first two licence panels and picks today as their expiry. */
    private static void licences(Activity a, String... numbers) {
        // Panel i gets numbers[i]. Passing more numbers than there are panels makes getChildAt
        // return null and throws.
        ViewGroup panels = a.findViewById(R.id.food_sc_sp_select_layout_2);
        for (int i = 0; i < numbers.length; i++) {
            View panel = panels.getChildAt(i);
            ((TextView) panel.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(numbers[i]);
            pickDate(panel.findViewById(R.id.food_sc_scs_record_edt_time));
            // Each picked expiry is expected to be today, in the yyyy-MM-dd format.
            assertEquals(TimeTools.getSystemDateTime("yyyy-MM-dd"), ((TextView) panel.findViewById(R.id.food_sc_scs_record_edt_time)).getText().toString());
        }
    }
}
