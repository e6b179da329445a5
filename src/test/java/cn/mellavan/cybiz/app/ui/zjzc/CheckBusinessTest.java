/*
 * Checks that a business seeded into the "score" collection is listed with its name and person in
 * charge. Tapping its row must open the check-point sheet with its contact and address filled in.
 * The server starts once per class, and the sheet is built from the intent the list recorded.
 */
package cn.mellavan.cybiz.app.ui.zjzc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/** The businesses to check are listed, and one opens its check-point sheet filled in. */
@RunWith(RobolectricTestRunner.class)
public class CheckBusinessTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void businessOpensItsCheckSheet() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> ent = new HashMap<>();
        ent.put("entname", "示例面制品厂");
        ent.put("regno", "SC10611010500011");
        ent.put("addr", "示例市北路8号");
        ent.put("fzr", "赵厂长");
        ent.put("phone", "13700000008");
        ent.put("enttype", "3");
        // enttype 3 is the business type this list is expected to show.
        AppTestSupport.seed("score", ent);

        CheckActivity list = Robolectric.buildActivity(CheckActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list always ends in its load-more footer.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        View row = rows.getChildAt(0);
        // Row texts carry label prefixes; the person in charge shows in item_recordlist_dz_tv.
        assertEquals("公司名称：示例面制品厂", text(row, R.id.item_recordlist_qymc_tv));
        assertEquals("负责人：赵厂长", text(row, R.id.item_recordlist_dz_tv));

        row.findViewById(R.id.item_recordlist_ll).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        FoodProduceCheckPointActivity sheet = Robolectric.buildActivity(FoodProduceCheckPointActivity.class, open).setup().get();
        // The sheet's fields are read through the decor view, since the helper takes a View.
        assertEquals("赵厂长", text(sheet.getWindow().getDecorView(), R.id.title_lianxiren_edt));
        assertEquals("示例市北路8号", text(sheet.getWindow().getDecorView(), R.id.title_address_edt));
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
