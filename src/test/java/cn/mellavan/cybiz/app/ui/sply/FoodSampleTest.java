/*
 * Saves a food sample through the add form, filling the text fields, picking a date and attaching
 * an image. It then checks the stored meal time and that the picture path ends in .jpg. The update
 * screen is opened directly with the stored id, the destroyer is filled in along with the second
 * date, and the stored record is read back for both. Each picked date is expected to equal today's
 * date in yyyy-MM-dd.
 */
package cn.mellavan.cybiz.app.ui.sply;

import static cn.mellavan.cybiz.app.ui.CyForms.addImage;
import static cn.mellavan.cybiz.app.ui.CyForms.pickDate;
import static cn.mellavan.cybiz.app.ui.CyForms.save;
import static cn.mellavan.cybiz.app.ui.CyForms.text;
import static cn.mellavan.cybiz.app.ui.CyForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import cn.mellavan.common.util.TimeTools;
import cn.mellavan.scbiz.app.ui.R;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** A food sample is kept with its picture, then its destruction is recorded. */
@RunWith(RobolectricTestRunner.class)
public class FoodSampleTest {

    /**
     * Runs once, before the test, ahead of its login and finds.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void sampleIsKeptThenDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        String today = TimeTools.getSystemDateTime("yyyy-MM-dd");
        CY_SPLYRecordActivity add = Robolectric.buildActivity(CY_SPLYRecordActivity.class).setup().get();
        type(add, R.id.food_sc_edt_1, "红烧肉");
        type(add, R.id.food_sc_edt_cc, "午餐");
        type(add, R.id.food_sc_edt_lyr, "孙留样");
        // Picking a date in the first chooser is expected to fill tv_ly_time with today's date.
        pickDate(add.findViewById(R.id.ll_date_chose1));
        assertEquals(today, text(add, R.id.tv_ly_time));
        // The image is attached before saving, and the stored picpath is later expected to end in
        // ".jpg".
        addImage(add, R.id.zj_scbg_rv);
        save(add, R.id.food_sc_btn_add);
        Map<String, Object> sample = AppTestSupport.find("sample", "mdsename", "红烧肉");
        assertEquals("午餐", sample.get("mealtime"));
        assertTrue(String.valueOf(sample.get("picpath")).endsWith(".jpg"));

        // The update screen is opened as an edit, not an add, and is given the stored id as a
        // string.
        CY_SPLYRecordUpdateActivity edit = Robolectric.buildActivity(CY_SPLYRecordUpdateActivity.class,
                new Intent(app, CY_SPLYRecordUpdateActivity.class).putExtra("isAdd", false)
                        .putExtra("id", String.valueOf(sample.get("id")))).setup().get();
        // The update screen loads the record after setup, so editing starts only once the stored
        // keeper name is shown.
        AppTestSupport.waitFor(() -> "孙留样".equals(text(edit, R.id.food_sc_edt_lyr)));
        type(edit, R.id.food_sc_edt_xhr, "钱销毁");
        pickDate(edit.findViewById(R.id.ll_date_chose2));
        save(edit, R.id.food_sc_btn_add);
        // Re-read by id, because the earlier map holds the values from before the edit.
        sample = AppTestSupport.find("sample", "id", String.valueOf(sample.get("id")));
        assertEquals("钱销毁", sample.get("destroyperson"));
        assertEquals(today, sample.get("destroytime"));
    }
}
