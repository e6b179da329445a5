/*
 * Drives the dish-type screens under Robolectric against the AppTestSupport server. The first test
 * saves a type through the entry form and checks the stored remarks. It then finds the type as the
 * first cell of the manage grid and deletes it through the confirmation dialog, waiting until the
 * server no longer has it. The second test seeds a separate user with a single type, deletes that
 * type, and expects the grid's adapter to end with no items.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.AppTestSupport;

/** A dish type is added, listed in the type grid and deleted after the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DishesTypeTest {

    /**
     * Runs once, before any test of the class, ahead of every login, seed and find below.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void dishTypeIsAddedListedAndDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        DishesTypeEnterActivity enter = Robolectric.buildActivity(DishesTypeEnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.info_sc_edt_1)).setText("凉菜");
        ((EditText) enter.findViewById(R.id.info_sc_edt_2)).setText("冷盘");
        ((ViewGroup) enter.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
        // Finishing the entry screen is taken as the save having completed. The remarks field is
        // stored under "remarks".
        AppTestSupport.waitFor(enter::isFinishing);
        assertEquals("冷盘", AppTestSupport.find("dish_type", "name", "凉菜").get("remarks"));

        DishesTypeManageActivity manage = Robolectric.buildActivity(DishesTypeManageActivity.class).setup().get();
        RecyclerView grid = manage.findViewById(R.id.sort_right_rv);
        // Both counts are checked because the adapter can hold items before the grid has laid out
        // any child.
        AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        View row = grid.getChildAt(0);
        assertEquals("凉菜", ((TextView) row.findViewById(R.id.tv_dishes_type)).getText().toString());

        row.findViewById(R.id.delete_img).performClick();
        // The delete icon only opens a dialog, so nothing is removed until its positive button is
        // clicked.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous, so the test polls the server until the record is gone.
        AppTestSupport.waitFor(() -> AppTestSupport.find("dish_type", "name", "凉菜") == null);
        assertNull(AppTestSupport.find("dish_type", "name", "凉菜"));
    }

    @Test
    public void lastDishTypeDeletedLeavesTheGridEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        // A separate user keeps other tests' types out of this grid, so deleting one type empties
        // it.
        AppTestSupport.seed("users", Map.of("userid", "64", "loginname", "cy_user64", "usertype", "CY", "enttype", "3", "password", "Cy@123456")); // its own store: other tests' types are not its
        AppTestSupport.loginAs(app, "cy_user64");
        Map<String, Object> type = new HashMap<>();
        type.put("name", "汤品");
        type.put("userid", "64");
        AppTestSupport.seed("dish_type", type);

        DishesTypeManageActivity manage = Robolectric.buildActivity(DishesTypeManageActivity.class).setup().get();
        RecyclerView grid = manage.findViewById(R.id.sort_right_rv);
        AppTestSupport.waitFor(() -> CyForms.row(grid, "汤品") != null);
        // The user deletes the only, so the last, type.
        CyForms.row(grid, "汤品").findViewById(R.id.delete_img).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> CyForms.row(grid, "汤品") == null);
        // Checks the adapter itself, not just the missing row, so no stale or placeholder item may
        // remain.
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
