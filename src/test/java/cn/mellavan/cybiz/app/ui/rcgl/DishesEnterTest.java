/*
 * Robolectric test of the dish add and edit screens and of the menu that lists dishes by type. It
 * seeds one dish type and one raw material, enters two dishes through enter() and checks the
 * stored record. It then opens the menu, edits one dish's price and checks that the dish keeps its
 * picture and materials. enter() drives the add screen in the order the screen needs: pick a
 * material from the dialog, wait for the types, pick a picture through the picker's result, then
 * fill in name and price and save.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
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

/** Dishes are entered with their type, raw materials, picture and price, and show on the menu under their type. */
@RunWith(RobolectricTestRunner.class)
public class DishesEnterTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void dishIsEntered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // Camera permission is granted before any add screen is built, so a permission check in
        // the picture step passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Map<String, Object> type = new HashMap<>();
        type.put("name", "热菜");
        type.put("userid", "1");
        // The seeded ids are read back as strings, to compare with the values the dish record
        // stores.
        String typeId = String.valueOf(AppTestSupport.seed("dish_type", type).get("id"));
        Map<String, Object> material = new HashMap<>();
        material.put("mdsename", "猪里脊");
        material.put("line", "cy");
        material.put("userid", "1");
        String materialId = String.valueOf(AppTestSupport.seed("food", material).get("id"));

        enter(app, "糖醋里脊", "38.5");
        enter(app, "鱼香肉丝", "26"); // a second new dish is a record of its own
        Map<String, Object> dish = AppTestSupport.find("dish", "name", "糖醋里脊");
        assertEquals(typeId, String.valueOf(dish.get("typeid")));
        assertEquals("38.5", String.valueOf(dish.get("price")));
        assertEquals("0", dish.get("cpstatus"));
        // matids holds each picked id followed by a comma, so for material id 7 the stored value
        // is "7,".
        assertEquals("the picked raw material is posted", materialId + ",", dish.get("matids"));

        DishesRecommendActivity menu = Robolectric.buildActivity(DishesRecommendActivity.class).setup().get();
        RecyclerView types = menu.findViewById(R.id.sort_left_rv), dishes = menu.findViewById(R.id.sort_right_rv);
        AppTestSupport.waitFor(() -> types.getChildCount() > 0 && dishes.getChildCount() > 0);
        assertEquals("热菜", ((TextView) types.getChildAt(0).findViewById(R.id.tv_left_type)).getText().toString());
        // Both dishes sit under the one type with the later entry first, so the second dish
        // entered is at index 0.
        assertEquals(2, dishes.getChildCount());
        assertEquals("鱼香肉丝", ((TextView) dishes.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        assertEquals("糖醋里脊", ((TextView) dishes.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());

        // The edit form shows the dish's picture, given by its full address; an edit posts the kept picture by its file name: the dish keeps its uploaded picture.
        dishes.getChildAt(1).findViewById(R.id.ll_item_sort).performClick();
        // The edit screen is built from the Intent that the dish row's click recorded, so it loads
        // that dish.
        DishesEnterActivity edit = Robolectric.buildActivity(DishesEnterActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> "热菜".equals(((TextView) edit.findViewById(R.id.info_sc_tv_1)).getText().toString()));
        ImageView picture = edit.findViewById(R.id.img_path);
        // A bitmap 40 wide, the width of the PNG uploaded in enter(), shows that the picture
        // loaded from its address is the uploaded one.
        AppTestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 40);
        ((TextView) edit.findViewById(R.id.dish_price_tv)).setText("39.5");
        ((ViewGroup) edit.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
        // The screen finishes only after the save is answered, so reading the record any earlier
        // could still see the old price.
        AppTestSupport.waitFor(edit::isFinishing);
        Map<String, Object> edited = AppTestSupport.find("dish", "name", "糖醋里脊");
        assertEquals("39.5", String.valueOf(edited.get("price")));
        assertEquals(dish.get("picpath"), edited.get("picpath"));
        // Only the price was changed, so the picture path and the material ids must come back
        // exactly as first stored.
        assertEquals(dish.get("matids"), edited.get("matids"));
    }

    /** Enters a dish of the raw material picked first, with a picture, as the add screen takes it. */
    private static void enter(Application app, String name, String price) throws Exception {
        DishesEnterActivity enter = Robolectric.buildActivity(DishesEnterActivity.class).setup().get();
        TextView materials = enter.findViewById(R.id.info_sc_tv_2);
        AppTestSupport.waitFor(() -> {
            materials.performClick(); // the picker opens once the raw materials have loaded
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The first item is taken, and the assertion below expects it to be the seeded raw
        // material.
        shadowOf(picker).clickOnItem(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the dialog's posted work update the field before the field
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("猪里脊", materials.getText().toString());
        AppTestSupport.waitFor(() -> "热菜".equals(((TextView) enter.findViewById(R.id.info_sc_tv_1)).getText().toString())); // the types load apart from the materials

        enter.findViewById(R.id.ll_path).performClick();
        // The picture step starts a picker for a result, and its answer is supplied below as a
        // list of file paths under select_result.
        Intent pick = shadowOf(enter).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "dish.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 PNG on disk gives the upload and the later width check an actual
            // image to work on.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(enter).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // The test waits until the dialog opened after the pick has closed, and only then fills in
        // and saves the form.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((TextView) enter.findViewById(R.id.info_sc_edt_1)).setText(name);
        ((TextView) enter.findViewById(R.id.dish_price_tv)).setText(price);
        ((ViewGroup) enter.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
        // Saving finishes the screen once the server answers, so each call to enter() starts from
        // a fresh add screen.
        AppTestSupport.waitFor(enter::isFinishing);
    }
}
