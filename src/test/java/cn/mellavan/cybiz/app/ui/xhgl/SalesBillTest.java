/*
 * Covers the sales bill screens for prepacked goods under Robolectric. The first test picks a
 * seeded stock item into a new bill and sells part of it. It checks the stored total and goods
 * list, then finds the bill in the list. From there it opens the detail page with its bill-number
 * image and deletes the bill by long press. The second test seeds a bill whose lot number is not a
 * date and checks that the detail page shows it unchanged. The third test checks that a stock
 * search with no match empties the pick list.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

import static cn.mellavan.cybiz.app.ui.CyForms.listShows;
import static cn.mellavan.cybiz.app.ui.CyForms.pickRow;
import static cn.mellavan.cybiz.app.ui.CyForms.row;
import static cn.mellavan.cybiz.app.ui.CyForms.save;
import static cn.mellavan.cybiz.app.ui.CyForms.text;
import static cn.mellavan.cybiz.app.ui.CyForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.AppTestSupport;

/** Prepacked goods are sold from stock on a bill, whose row opens its page with its codes and goods and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SalesBillTest {

    /**
     * Runs once, before any test of the class, ahead of every login, seed and find below.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void goodsAreSoldFromStockAndTheBillShown() {
        Application app = RuntimeEnvironment.getApplication();
        LT_UserEntity.ListObjectBean user = AppTestSupport.loginAs(app, "cy_user");
        // Stock comes from a seeded product plus a purchase of 10. The unit code "05" is expected
        // to show as 瓶.
        seed("food", user, "line", "cy", "barcode", "6920000000011", "mdsename", "纯牛奶", "unit", "05", "typespf", "250ml", "savedate", "6个月");
        seed("purchase", user, "line", "cy", "accounttype", "1", "barcode", "6920000000011", "mdsename", "纯牛奶",
                "lotnumber", "2024-01-01", "quan", "10", "unit", "05");

        CY_YBZXHRecordActivity sale = Robolectric.buildActivity(CY_YBZXHRecordActivity.class).setup().get();
        // The bill number arrives after setup with the "账单号:" prefix, which uses an ASCII colon.
        // The substring strips that prefix to get the bare number.
        AppTestSupport.waitFor(() -> text(sale, R.id.food_sc_tv_billno).startsWith("账单号:"));
        String billno = text(sale, R.id.food_sc_tv_billno).substring("账单号:".length());
        // Clicking the code field opens the stock list, which is then built from the captured
        // intent.
        sale.findViewById(R.id.food_sc_edt_code).performClick();
        CY_YBZXHKCListActivity stock = Robolectric.buildActivity(CY_YBZXHKCListActivity.class,
                shadowOf(sale).getNextStartedActivity()).setup().get();
        pickRow(stock, R.id.app_common_list, "纯牛奶", R.id.food_sc_home_kc_list_layout);
        // Picking a row finishes the stock list and hands the item back to the sale form.
        AppTestSupport.waitFor(stock::isFinishing);
        AppTestSupport.waitFor(() -> "纯牛奶".equals(text(sale, R.id.food_sc_edt_1)));
        assertEquals("瓶", text(sale, R.id.food_sc_edt_5));
        type(sale, R.id.food_sc_edt_6, "4");
        type(sale, R.id.food_sc_edt_7, "5");
        ((ViewGroup) sale.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // After adding 4 at a price of 5, food_sc_edt_4 shows "6.0", which matches the seeded 10
        // less the 4 sold.
        assertEquals("6.0", text(sale, R.id.food_sc_edt_4));
        save(sale, R.id.food_sc_btn_submit);
        Map<String, Object> bill = AppTestSupport.find("sale", "billno", billno);
        assertEquals("消费者", bill.get("supplyenter"));
        // The total 20.0 is the quantity 4 times the price 5.
        assertEquals("20.0", bill.get("totalprice"));
        // orgdata holds the bill's goods as a list of maps. The first entry is the line added
        // above.
        Map<?, ?> goods = (Map<?, ?>) ((List<?>) bill.get("orgdata")).get(0);
        assertEquals("4", goods.get("quan"));

        // The bill's row shows it valid, opens its page, and a long press deletes it.
        CY_YBZXHListActivity list = listShows(CY_YBZXHListActivity.class, new Intent(app, CY_YBZXHListActivity.class), billno);
        View row = ((RecyclerView) list.findViewById(R.id.app_common_list)).getChildAt(0);
        // The list row uses a full-width colon in "账单号：", unlike the ASCII colon on the form, and
        // both are matched exactly.
        assertEquals("账单号：" + billno, ((TextView) row.findViewById(R.id.food_sc_scs_list_tv_id)).getText().toString());
        assertEquals("有效", ((TextView) row.findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
        row.findViewById(R.id.food_sc_scs_list_layout).performClick();
        CY_YBZXHDetailActivity page = Robolectric.buildActivity(CY_YBZXHDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> "消费者".equals(text(page, R.id.purchase_name)));
        assertEquals(billno, text(page, R.id.barcode_tv));
        // The page draws an image of the bill number, so the drawable must be set.
        assertNotNull(((ImageView) page.findViewById(R.id.barcode_iv)).getDrawable());
        assertEquals(1, ((ListView) page.findViewById(R.id.seller_list_view)).getAdapter().getCount());
        // The long press is made on the row kept from the list, after the detail page has already
        // opened.
        row.findViewById(R.id.food_sc_scs_list_layout).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous, so the test polls the server until the bill is gone.
        AppTestSupport.waitFor(() -> AppTestSupport.find("sale", "billno", billno) == null);
    }

    @Test
    public void aBillWhoseLotNumberIsShortShowsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        LT_UserEntity.ListObjectBean user = AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> goods = new HashMap<>();
        goods.put("barcode", "6920000000028");
        goods.put("mdsename", "酸奶");
        // A lot number that is not a date; the page must show it unchanged.
        goods.put("lotnumber", "B0501");
        goods.put("quan", "2");
        goods.put("price", "3");
        Map<String, Object> bill = new HashMap<>();
        bill.put("userid", user.getUserid());
        bill.put("id", "2024050101");
        bill.put("billno", "2024050101");
        bill.put("isvalid", "1");
        bill.put("supplyenter", "消费者");
        bill.put("regdate", "2024-05-01 10:00:00");
        bill.put("orgdata", List.of(goods));
        AppTestSupport.seed("sale", bill);

        CY_YBZXHListActivity list = Robolectric.buildActivity(CY_YBZXHListActivity.class).setup().get();
        pickRow(list, R.id.app_common_list, "2024050101", R.id.food_sc_scs_list_layout);
        CY_YBZXHDetailActivity page = Robolectric.buildActivity(CY_YBZXHDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> "消费者".equals(text(page, R.id.purchase_name)));
        ListView goodsList = page.findViewById(R.id.seller_list_view);
        // A ListView in Robolectric may have no laid-out children, so the row is built straight
        // from the adapter with no view to reuse.
        View row = goodsList.getAdapter().getView(0, null, goodsList);
        assertEquals("B0501", ((TextView) row.findViewById(R.id.bill_seller_pro_date)).getText().toString());
    }

    @Test
    public void aStockSearchWithNoMatchListsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // A separate user keeps other tests' stock out of the pick list, so an empty result means
        // the search matched nothing.
        AppTestSupport.seed("users", Map.of("userid", "63", "loginname", "cy_user63", "usertype", "CY", "enttype", "3", "password", "Cy@123456")); // its own store: other tests' stock is not its
        LT_UserEntity.ListObjectBean user = AppTestSupport.loginAs(app, "cy_user63");
        seed("food", user, "line", "cy", "barcode", "6920000000028", "mdsename", "酸奶", "unit", "05", "typespf", "200g", "savedate", "21天");
        seed("purchase", user, "line", "cy", "accounttype", "1", "barcode", "6920000000028", "mdsename", "酸奶",
                "lotnumber", "2024-02-01", "quan", "6", "unit", "05");

        CY_YBZXHRecordActivity sale = Robolectric.buildActivity(CY_YBZXHRecordActivity.class).setup().get();
        sale.findViewById(R.id.food_sc_edt_code).performClick();
        CY_YBZXHKCListActivity stock = Robolectric.buildActivity(CY_YBZXHKCListActivity.class,
                shadowOf(sale).getNextStartedActivity()).setup().get();
        RecyclerView rows = stock.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> row(rows, "酸奶") != null);

        // A barcode searched for that is not in stock leaves no row to pick.
        type(stock, R.id.ed_query, "6929999999999");
        // The search here is started by the search icon, not by a keyboard action.
        stock.findViewById(R.id.food_img_icon_search).performClick();
        AppTestSupport.waitFor(() -> row(rows, "酸奶") == null);
        // The adapter must be empty, not just missing the seeded row.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Puts the user's id first, so a "userid" among the fields would replace it. Fields alternate
     * name and value, and an odd count throws.
     */
    private static void seed(String collection, LT_UserEntity.ListObjectBean user, String... fields) {
        Map<String, Object> record = new HashMap<>();
        record.put("userid", user.getUserid());
        for (int i = 0; i < fields.length; i += 2) record.put(fields[i], fields[i + 1]);
        AppTestSupport.seed(collection, record);
    }
}
