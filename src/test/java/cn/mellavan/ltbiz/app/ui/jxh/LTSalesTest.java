/*
 * Drives the lt line's purchase and sale screens end to end under Robolectric, against records
 * that AppTestSupport seeds for the logged-in user. Each test logs in, seeds rows and builds a
 * screen. It then builds each picker from the Intent the screen recorded, hands a business
 * picker's answer back with receiveResult, and reads the saved record back with
 * AppTestSupport.find. List rows and lookups arrive after setup returns, so they are awaited with
 * AppTestSupport.waitFor and by idling the main looper. Buttons are clicked through face, which
 * reaches the clickable child inside their wrapping layout.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.common.tools.EntersListActivity;
import cn.mellavan.common.tools.SPToolsListActivity;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.AppTestSupport;

/** Goods in stock are sold to a distributor, and the sale is listed; a filed product is bought; a product typed in by hand is bought with its certificate photo; a photo deleted while it uploads leaves the form open. */
@RunWith(RobolectricTestRunner.class)
public class LTSalesTest {

    /**
     * Runs once for the whole class, before any test, so the support's start is not repeated for
     * each test.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * Chains two flows in one test. First, part of a stock of 20 is sold to a distributor, and the
     * bill is checked and then seen in the sales list. Second, a filed product is looked up by its
     * barcode and bought from a supplier.
     */
    @Test
    public void stockIsSoldToADistributorAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        // The login's userid goes into every seeded row, so the rows belong to the user whose
        // screens are opened next.
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        // This purchase row is the stock the picker lists: 20 of this barcode in one lot, which
        // the form later shows as 20.0.
        AppTestSupport.seed("purchase", record("userid", userid, "line", "lt", "barcode", "6901234500001",
                "mdsename", "苹果汁", "lotnumber", "2024-05-01", "quan", "20"));
        AppTestSupport.seed("food", record("userid", userid, "barcode", "6901234500001", "mdsename", "苹果汁", "unit", "千克", "iscomplete", "Y"));
        // Seeded with enttag fxs for the buyer picker. The purchase later in this test seeds a ghs
        // business for its supplier picker.
        AppTestSupport.seed("enter", record("userid", userid, "line", "lt", "enttag", "fxs", "entname", "便民超市",
                "regno", "91110000MA0000002X"));

        // setup drives create, start and resume. The idle afterwards lets loads the screen posts
        // with a delay run before the code field is tapped.
        LT_SPXHActivity sale = Robolectric.buildActivity(LT_SPXHActivity.class).setup().get();
        idle();
        // Tapping the code field starts the stock picker. Robolectric only records that Intent, so
        // the test builds the picker from it itself.
        sale.findViewById(R.id.food_sc_edt_code).performClick();
        SPToolsListActivity stock = Robolectric.buildActivity(SPToolsListActivity.class,
                shadowOf(sale).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView rows = stock.findViewById(R.id.app_common_list);
        // Rows come from an asynchronous load, so the first one is awaited before it is tapped.
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        // After this tap the sale form fills without any receiveResult call, unlike the buyer
        // picker below, whose answer is handed over by hand.
        rows.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        TextView name = sale.findViewById(R.id.food_sc_edt_1);
        AppTestSupport.waitFor(() -> "苹果汁".equals(name.getText().toString()));
        // Stock on hand is shown with one decimal, so the seeded quantity 20 reads 20.0.
        assertEquals("20.0", ((TextView) sale.findViewById(R.id.food_sc_edt_4)).getText().toString());

        ((TextView) sale.findViewById(R.id.food_sc_edt_6)).setText("3");
        ((TextView) sale.findViewById(R.id.food_sc_edt_7)).setText("2.5");
        // Adding a line of 3 takes it off the stock shown, 20.0 - 3 = 17.0, before anything is
        // submitted.
        face(sale, R.id.food_sc_btn_add).performClick();
        assertEquals("17.0", ((TextView) sale.findViewById(R.id.food_sc_edt_4)).getText().toString());

        sale.findViewById(R.id.food_sc_edt_9).performClick();
        // Kept so that receiveResult can be given the same Intent as the request being answered.
        Intent open = shadowOf(sale).getNextStartedActivity();
        EntersListActivity buyers = Robolectric.buildActivity(EntersListActivity.class, open).setup().get();
        idle();
        RecyclerView list = buyers.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        // The picker's result code and data are delivered to the sale screen by hand, because
        // Robolectric does not return a finished activity's result to its caller.
        shadowOf(sale).receiveResult(open, shadowOf(buyers).getResultCode(), shadowOf(buyers).getResultIntent());

        // Submitting posts the bill. The test waits until a sale with this buyer is stored before
        // it checks the dialog and the toolbar.
        face(sale, R.id.food_sc_btn_submit).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.find("sale", "supplyenter", "便民超市") != null);
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the sale's answer is in
        assertFalse(sale.isFinishing()); // the form stays open for its receipt to be printed
        sale.findViewById(R.id.toolbar_right_btn).performClick();
        assertEquals("未获取打印信息，请重新提交！", ShadowToast.getTextOfLatestToast()); // the stand-in answers no voucher
        Map<String, Object> bill = AppTestSupport.find("sale", "supplyenter", "便民超市");
        // The total is quantity times price, 3 × 2.5 = 7.5, stored as a string.
        assertEquals("7.5", bill.get("totalprice"));
        // orgdata carries the bill's goods lines, so the sold barcode must appear inside it.
        assertTrue(String.valueOf(bill.get("orgdata")).contains("6901234500001"));

        // A fresh list screen reads the saved bill back as the user sees it: the row's title must
        // name the buyer.
        LT_XHListActivity sales = Robolectric.buildActivity(LT_XHListActivity.class).setup().get();
        idle();
        RecyclerView bills = sales.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> bills.getChildCount() > 0);
        assertTrue(((TextView) bills.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_tv_title)).getText().toString()
                .contains("便民超市"));
        assertEquals("记录数量：1", ((TextView) bills.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_tv_id)).getText().toString()); // its one goods line

        // A filed product, its prices left empty by an edit, is bought for the first time: the check finds it by its barcode.
        AppTestSupport.seed("food", record("userid", userid, "line", "lt", "barcode", "6901234500011", "mdsename", "橙汁",
                "typespf", "1L", "savedate", "12个月", "unit", "01", "foodtype", "1", "iscomplete", "Y", "wholesaleprice", "", "retailprice", ""));
        // Seeded with enttag ghs so the purchase form's supplier picker has a business to offer.
        AppTestSupport.seed("enter", record("userid", userid, "line", "lt", "enttag", "ghs", "entname", "果源批发",
                "regno", "91110000MA0000004X"));
        // The purchase form starts empty. The barcode and lot date are typed in so the check
        // button can find the filed product.
        LT_SPJHActivity buy = Robolectric.buildActivity(LT_SPJHActivity.class).setup().get();
        ((TextView) buy.findViewById(R.id.food_sc_edt_code)).setText("6901234500011");
        ((TextView) buy.findViewById(R.id.food_sc_edt_3)).setText("2024-05-01");
        TextView unit = buy.findViewById(R.id.food_sc_edt_7);
        // The check is repeated, idling the looper each time, until the unit field shows the
        // expected name. A check made before the unit dictionary has loaded leaves the field
        // unfilled, so a single click could lose the race with that load.
        AppTestSupport.waitFor(() -> { // the unit is bound once its dictionary has loaded
            face(buy, R.id.food_sc_btn_check).performClick();
            idle();
            return "千克".equals(unit.getText().toString());
        });
        TextView product = buy.findViewById(R.id.food_sc_edt_1);
        // Name and unit are awaited together, since the product answer and the unit binding can
        // land in either order.
        AppTestSupport.waitFor(() -> "橙汁".equals(product.getText().toString()) && "千克".equals(unit.getText().toString()));
        ((TextView) buy.findViewById(R.id.food_sc_edt_2)).setText("2024-05-03");
        ((TextView) buy.findViewById(R.id.food_sc_edt_4)).setText("30");
        ((TextView) buy.findViewById(R.id.food_sc_edt_9)).setText("HG-0501");
        ((TextView) buy.findViewById(R.id.food_sc_edt_10)).setText("2025-05-01");
        // The supplier field only gets its click listener once the form has loaded. Clicking it
        // earlier would start nothing, and getNextStartedActivity would return null.
        AppTestSupport.waitFor(() -> buy.findViewById(R.id.food_sc_edt_8).hasOnClickListeners());
        buy.findViewById(R.id.food_sc_edt_8).performClick();
        Intent choose = shadowOf(buy).getNextStartedActivity();
        EntersListActivity suppliers = Robolectric.buildActivity(EntersListActivity.class, choose).setup().get();
        idle();
        RecyclerView found = suppliers.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> found.getChildCount() > 0);
        found.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        shadowOf(buy).receiveResult(choose, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
        // Add saves the purchase and closes the form, so finishing is the sign that the save has
        // been answered.
        face(buy, R.id.food_sc_btn_add).performClick();
        AppTestSupport.waitFor(buy::isFinishing);
        // Found by the barcode typed in. It must carry the supplier chosen in the picker and the
        // quantity of 30 typed in.
        Map<String, Object> bought = AppTestSupport.find("purchase", "barcode", "6901234500011");
        assertEquals("果源批发", bought.get("supplyenter"));
        assertEquals("30", bought.get("quan"));
    }

    /** A purchase typed in by hand, without the barcode lookup, is saved with the certificate photo uploaded for it. */
    @Test
    public void handTypedPurchaseKeepsItsCertificatePhoto() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        AppTestSupport.seed("enter", record("userid", userid, "line", "lt", "enttag", "ghs", "entname", "鲜果批发",
                "regno", "91110000MA0000005X"));
        // Every field is typed by hand and the check button is never pressed, so the product is
        // saved as typed.
        LT_SPJHActivity buy = Robolectric.buildActivity(LT_SPJHActivity.class).setup().get();
        ((TextView) buy.findViewById(R.id.food_sc_edt_code)).setText("6901234500012");
        ((TextView) buy.findViewById(R.id.food_sc_edt_1)).setText("葡萄汁");
        ((TextView) buy.findViewById(R.id.food_sc_edt_2)).setText("2024-05-03");
        ((TextView) buy.findViewById(R.id.food_sc_edt_3)).setText("2024-05-01");
        ((TextView) buy.findViewById(R.id.food_sc_edt_4)).setText("12");
        ((TextView) buy.findViewById(R.id.food_sc_edt_9)).setText("HG-0502");
        ((TextView) buy.findViewById(R.id.food_sc_edt_10)).setText("2025-05-01");
        TextView unit = buy.findViewById(R.id.food_sc_edt_7);
        // Waits for the unit field to fill by itself and for the supplier field to accept clicks,
        // since both come from loads the form starts on its own.
        AppTestSupport.waitFor(() -> unit.getText().length() > 0 && buy.findViewById(R.id.food_sc_edt_8).hasOnClickListeners());
        buy.findViewById(R.id.food_sc_edt_8).performClick();
        Intent choose = shadowOf(buy).getNextStartedActivity();
        EntersListActivity suppliers = Robolectric.buildActivity(EntersListActivity.class, choose).setup().get();
        RecyclerView found = suppliers.findViewById(R.id.app_common_list);
        // CyForms.row finds the row by its text, so the seeded supplier is picked whatever its
        // position in the list.
        AppTestSupport.waitFor(() -> CyForms.row(found, "鲜果批发") != null);
        CyForms.row(found, "鲜果批发").findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        shadowOf(buy).receiveResult(choose, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
        CyForms.addImage(buy, R.id.zj_scbg_rv); // the certificate's photo, through the grid's add tile
        face(buy, R.id.food_sc_btn_add).performClick();
        AppTestSupport.waitFor(buy::isFinishing);
        Map<String, Object> bought = AppTestSupport.find("purchase", "barcode", "6901234500012");
        assertEquals("鲜果批发", bought.get("supplyenter"));
        // The stored certificate path must be a server upload path, which shows the photo was
        // uploaded before the save.
        assertTrue(String.valueOf(bought.get("licpicpath")).startsWith("/upload/"));
    }

    /** A certificate photo deleted before its upload answers leaves the grid, and another photo can then be added. */
    @Test
    public void photoDeletedWhileUploadingLeavesTheGrid() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LT_SPJHActivity buy = Robolectric.buildActivity(LT_SPJHActivity.class).setup().get();
        RecyclerView photos = buy.findViewById(R.id.zj_scbg_rv);
        // The grid is measured and laid out by hand at a fixed 1080×1920 so the RecyclerView
        // creates its child views. Without a layout pass, getChildAt(0) returns null.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick(); // the add tile
        // The picker is answered with one local file path, placed under the select_result extra.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(new File("src/main/res/mipmap/food_safe_default.png").getAbsolutePath()))));
        // Laid out again so the new picture's row exists. That row now sits at child 0 and carries
        // a delete button.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick(); // its upload has not answered yet
        // Confirming the dialog's positive button is what removes the picture. Without it, the
        // grid keeps the picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.tuikit_dialog_positive).performClick();
        assertEquals(1, photos.getAdapter().getItemCount()); // the add tile alone

        // The grid still accepts a picture after the delete, taking the count from 1 back to 2.
        CyForms.addImage(buy, R.id.zj_scbg_rv);
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /** A retail sale's lines keep what the stock list tells of the goods, so the bill carries their save date; the form stays open for its receipt. */
    @Test
    public void retailSaleKeepsTheGoodsSaveDate() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        AppTestSupport.seed("purchase", record("userid", userid, "line", "lt", "barcode", "6901234500014",
                "mdsename", "山楂汁", "lotnumber", "2024-05-04", "quan", "10"));
        // The food record carries the save date that the stock list shows. The sale line must
        // carry it into the bill.
        AppTestSupport.seed("food", record("userid", userid, "barcode", "6901234500014", "mdsename", "山楂汁", "unit", "千克",
                "savedate", "18个月", "iscomplete", "Y"));
        LT_SPXHRetailActivity sale = Robolectric.buildActivity(LT_SPXHRetailActivity.class).setup().get();
        idle();
        sale.findViewById(R.id.food_sc_edt_code).performClick();
        SPToolsListActivity stock = Robolectric.buildActivity(SPToolsListActivity.class,
                shadowOf(sale).getNextStartedActivity()).setup().get();
        RecyclerView rows = stock.findViewById(R.id.app_common_list);
        // The row is found by name rather than by position.
        AppTestSupport.waitFor(() -> CyForms.row(rows, "山楂汁") != null);
        CyForms.row(rows, "山楂汁").findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        TextView name = sale.findViewById(R.id.food_sc_edt_1);
        AppTestSupport.waitFor(() -> "山楂汁".equals(name.getText().toString()));
        ((TextView) sale.findViewById(R.id.food_sc_edt_6)).setText("2");
        // Adds a line of 2 for the picked goods before the buyer's name is typed.
        face(sale, R.id.food_sc_btn_add).performClick();
        ((TextView) sale.findViewById(R.id.food_sc_edt_17)).setText("赵六");
        face(sale, R.id.food_sc_btn_submit).performClick();
        // A retail bill stores its buyer as the typed name behind a fixed prefix, so the sale is
        // looked up under that combined value.
        AppTestSupport.waitFor(() -> AppTestSupport.find("sale", "supplyenter", "消费者赵六") != null);
        // The save date must travel from the stock row, through the sale line, into the stored
        // bill.
        assertEquals("18个月", AppTestSupport.find("sale", "supplyenter", "消费者赵六").get("savedate"));
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the sale's answer is in
        assertFalse(sale.isFinishing()); // the form stays open for its receipt to be printed
        sale.findViewById(R.id.toolbar_right_btn).performClick();
        assertEquals("未获取打印信息，请重新提交！", ShadowToast.getTextOfLatestToast()); // the stand-in answers no voucher
    }

    /** A purchase the server no longer holds opens with its message; its sales button is then ignored, not a crash. */
    @Test
    public void salesOfAPurchaseThatFailedToLoadIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        LT_SPJHUpdateActivity purchase = Robolectric.buildActivity(LT_SPJHUpdateActivity.class,
                new Intent(app, LT_SPJHUpdateActivity.class).putExtra("id", "9062001")).setup().get();
        AppTestSupport.waitFor(() -> "未查询到记录".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing loaded, the sales button must not crash and must start nothing. A null next
        // Intent shows that no screen was opened.
        face(purchase, R.id.food_sc_btn_sales).performClick();
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }

    /** A picture added through the add tile, after another was retaken, joins the purchase's report pictures instead of replacing one. */
    @Test
    public void pictureAddedToAPurchaseJoinsItsEarlierPictures() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // seed returns the stored row, and its generated id is read back to open that purchase.
        // picpath holds two comma-separated upload paths.
        String id = String.valueOf(AppTestSupport.seed("purchase", record("userid", userid, "line", "lt", "barcode", "6901234500017",
                "mdsename", "梨汁", "regdate", "2024-05-06", "lotnumber", "2024-05-02", "quan", "15", "supplyenter", "梨园批发",
                "supplyregno", "91110000MA0000007X", "ncovtype", "0", "lictype", "3", "licno", "HG-0517", "licexpiry", "2025-05-06",
                "picpath", "/upload/hg-0517a.jpg,/upload/hg-0517b.jpg")).get("id"));
        LT_SPJHUpdateActivity purchase = Robolectric.buildActivity(LT_SPJHUpdateActivity.class,
                new Intent(app, LT_SPJHUpdateActivity.class).putExtra("id", id)).setup().get();
        RecyclerView photos = purchase.findViewById(R.id.zj_scbg_rv);
        // The adapter is only set once the purchase has loaded. A count of 2 means both seeded
        // pictures are bound.
        AppTestSupport.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        // The tap inside this lambda opens the picker for child 1's image, so the second seeded
        // picture is the one retaken.
        CyForms.pickImage(purchase, () -> { // the second picture is retaken
            photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            photos.layout(0, 0, 1080, 1920);
            photos.getChildAt(1).findViewById(R.id.iv_img).performClick();
        });
        // This tap is on a view outside the grid, so the new picture is meant to be added rather
        // than to replace one.
        CyForms.pickImage(purchase, () -> purchase.findViewById(R.id.food_sc_layout_img).performClick()); // the add tile
        // The save button is found by its label rather than by id.
        CyForms.button(purchase, "添加").performClick();
        AppTestSupport.waitFor(purchase::isFinishing);
        // The stored paths are split on commas: 2 seeded plus 1 added gives 3. The first stays as
        // seeded, the second is the retaken one, and the third is a new upload that differs from
        // it.
        String[] paths = String.valueOf(AppTestSupport.find("purchase", "id", id).get("licpicpath")).split(",");
        assertEquals(3, paths.length);
        assertEquals("/upload/hg-0517a.jpg", paths[0]);
        assertTrue(paths[2].startsWith("/upload/") && !paths[2].equals(paths[1]));
        // The grid shows the same three pictures that were stored.
        assertEquals(3, photos.getAdapter().getItemCount());
    }

    /**
     * Builds a record from alternating keys and values: record("a", "1", "b", "2") gives {a=1,
     * b=2}. A repeated key keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> record(String... kv) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    /** A ripple layout hands its click listener to its child, the button's face. */
    private static View face(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a ViewGroup, and returns
        // null if the layout has no child.
        return ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    /** Lets the screens' delayed loads and broadcasts run. */
    private static void idle() {
        // Advances the main looper's clock by 200 ms and runs every task due by then. Tasks posted
        // with a longer delay still wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
