/*
 * Walks a producer through the sales and raw-material flows against the test server, with each
 * step feeding the next through shared stored rows. The first test seeds a purchased lot of 10 and
 * its food record, then sells 3 at retail through the stock picker. It buys a new lot of the same
 * barcode from a seeded supplier, taking the certificate from that lot's report. It then uses part
 * of the first lot and checks the bill number in the use ledger. The second test checks that a
 * failed production barcode check withdraws an earlier successful one and blocks submission.
 */
package cn.mellavan.scbiz.app.ui.tz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A producer sells goods from its stock at retail; the bill is stored and the sales ledger lists it; a filed raw material is bought, and its use is held to what is left. */
@RunWith(RobolectricTestRunner.class)
public class SCSalesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void stockGoodsAreSoldAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("line", "sc");
        purchase.put("userid", "2");
        purchase.put("barcode", "6900000000001");
        purchase.put("lotnumber", "2024-01-01");
        purchase.put("mdsename", "面粉");
        purchase.put("quan", "10");
        // A lot of 10 units under lotnumber 2024-01-01; this quantity is what the stock picker
        // shows and what later limits the sale and the use.
        AppTestSupport.seed("purchase", purchase);
        Map<String, Object> food = new HashMap<>();
        food.put("barcode", "6900000000001");
        food.put("mdsename", "面粉");
        food.put("unit", "千克");
        food.put("savedate", "180");
        food.put("iscomplete", "Y");
        AppTestSupport.seed("food", food);

        // type 2 selects the retail sale, which is stored as saletype 2 with 消费者 as the buyer, as
        // asserted below.
        SC_CPXHRecordActivity form = Robolectric.buildActivity(SC_CPXHRecordActivity.class,
                new Intent(app, SC_CPXHRecordActivity.class).putExtra("type", "2")).setup().get();
        form.findViewById(R.id.food_sc_edt_1).performClick();
        // Clicking the goods field starts the stock picker; the captured intent is handed to
        // Robolectric so the picker runs with the extras the form set.
        Intent pick = shadowOf(form).getNextStartedActivity();
        SC_CPXHSPListActivity stock = Robolectric.buildActivity(SC_CPXHSPListActivity.class, pick).setup().get();
        RecyclerView rv = stock.findViewById(R.id.app_common_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        // Picking a row in the separate picker activity fills the form itself, which shows the
        // lot's remaining 10 as 10.0.
        rv.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        TextView left = form.findViewById(R.id.food_sc_edt_4);
        AppTestSupport.waitFor(() -> left.getText().length() > 0);
        assertEquals("10.0", left.getText().toString());

        ((TextView) form.findViewById(R.id.food_sc_edt_5)).setText("11");
        ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // 11 exceeds the 10 in stock, so adding the line is refused with this toast.
        assertEquals("库存量不足，无法销货", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.food_sc_edt_5)).setText("3");
        ((TextView) form.findViewById(R.id.food_sc_edt_6)).setText("2");
        ((ViewGroup) form.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        ((ViewGroup) form.findViewById(R.id.food_sc_scs_record_btn_add)).getChildAt(0).performClick();
        // 3 units at 2 each were added as a line and the bill submitted, so its total is 3 × 2 =
        // 6.0.
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> bill = AppTestSupport.find("sale", "saletype", "2");
        assertEquals("消费者", bill.get("supplyenter"));
        assertEquals("6.0", bill.get("totalprice"));

        SC_CPXHListActivity list = Robolectric.buildActivity(SC_CPXHListActivity.class).setup().get();
        RecyclerView bills = list.findViewById(R.id.app_common_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.waitFor(() -> bills.getChildCount() > 0);
        // The ledger row summarises the bill by its total price.
        assertEquals("总价:6.0", ((TextView) bills.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_summary)).getText().toString());

        // The filed raw material is bought: the check finds it, the batch's report brings its certificate.
        Map<String, Object> supplier = new HashMap<>();
        supplier.put("line", "sc");
        supplier.put("enttag", "ghs");
        supplier.put("entname", "北方粮油");
        supplier.put("regno", "91110000GH0001");
        // The seeded supplier is expected as the first row of the supplier list picked below.
        AppTestSupport.seed("enter", supplier);
        Map<String, Object> report = new HashMap<>();
        report.put("barcode", "6900000000001");
        report.put("lotnumber", "2024-02-01");
        report.put("licno", "HG-0201");
        report.put("licexpiry", "2024-02-02");
        report.put("picpath", "/upload/hg-0201.jpg");
        // The report is keyed by barcode and lot; entering the matching lot on the purchase form
        // brings its licno and picture path into the form.
        AppTestSupport.seed("report", report);
        SC_YLJHRecordActivity buy = Robolectric.buildActivity(SC_YLJHRecordActivity.class).setup().get();
        ((TextView) buy.findViewById(R.id.food_sc_edt_code)).setText("6900000000001");
        ((ViewGroup) buy.findViewById(R.id.food_sc_btn_check)).getChildAt(0).performClick();
        TextView material = buy.findViewById(R.id.food_sc_edt_1);
        AppTestSupport.waitFor(() -> "面粉".equals(material.getText().toString()));
        ((TextView) buy.findViewById(R.id.food_sc_edt_3)).setText("2024-02-01");
        TextView certificate = buy.findViewById(R.id.food_sc_edt_9);
        // Lot 2024-02-01 matches the seeded report, so its certificate number fills food_sc_edt_9.
        AppTestSupport.waitFor(() -> "HG-0201".equals(certificate.getText().toString()));
        ((TextView) buy.findViewById(R.id.food_sc_edt_4)).setText("20");
        RecyclerView suppliers = buy.findViewById(R.id.app_common_list);
        // The supplier list may still be loading when first clicked, so the click is repeated with
        // a short idle between tries until rows appear.
        AppTestSupport.waitFor(() -> {
            buy.findViewById(R.id.food_sc_edt_8).performClick(); // opens the supplier list once loaded
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return suppliers.getChildCount() > 0;
        });
        suppliers.getChildAt(0).findViewById(R.id.food_sc_scs_list_layout).performClick();
        ((ViewGroup) buy.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(buy::isFinishing);
        Map<String, Object> bought = AppTestSupport.find("purchase", "lotnumber", "2024-02-01");
        assertEquals("面粉", bought.get("mdsename"));
        assertEquals("北方粮油", bought.get("supplyenter"));
        // The report's picture path is copied into the purchase as licpicpath.
        assertEquals("/upload/hg-0201.jpg", bought.get("licpicpath"));

        // The raw use form shows what is left of a lot (10 bought, 3 sold) and refuses a use of more.
        SC_YLSYRecordActivity use = Robolectric.buildActivity(SC_YLSYRecordActivity.class).setup().get();
        CyForms.type(use, R.id.food_sc_edt_code, "6900000000001");
        ((ViewGroup) use.findViewById(R.id.food_sc_btn_check)).getChildAt(0).performClick();
        // Lot 2024-01-01 has the sale of 3 against it, so choosing it shows 10 − 3 = 7.0 left; the
        // 20-unit lot bought above is a different lot.
        CyForms.choose(use, R.id.food_sc_edt_3, "2024-01-01");
        assertEquals("7.0", CyForms.text(use, R.id.food_sc_edt_9));
        CyForms.type(use, R.id.food_sc_edt_4, "8");
        ((ViewGroup) use.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        // 8 is more than the 7.0 left, so the use is refused with this toast.
        assertEquals("使用数量不能超过库存数量", ShadowToast.getTextOfLatestToast());

        // A use within the lot is saved with a bill number, which its ledger row shows.
        CyForms.type(use, R.id.food_sc_edt_4, "2");
        CyForms.save(use, R.id.food_sc_btn_add);
        // billno is generated on save; the test reads it back and expects the ledger row to print
        // it after 账单号：.
        Object billno = AppTestSupport.find("use", "barcode", "6900000000001").get("billno");
        assertNotNull(billno);
        SC_YLSYListActivity uses = CyForms.listShows(SC_YLSYListActivity.class, new Intent(app, SC_YLSYListActivity.class), "面粉");
        RecyclerView useRows = uses.findViewById(R.id.app_common_list);
        assertEquals("账单号：" + billno, ((TextView) useRows.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_summary)).getText().toString());
    }

    @Test
    public void productionCheckOfAnUnknownBarcodeBlocksSaving() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user");
        Map<String, Object> product = new HashMap<>();
        product.put("userid", "2");
        product.put("barcode", "6900000000621");
        product.put("mdsename", "荞麦挂面");
        product.put("unit", "千克");
        product.put("savedate", "365");
        // Seeded product that the first barcode check finds.
        AppTestSupport.seed("product", product);

        SC_CPSCRecordActivity form = Robolectric.buildActivity(SC_CPSCRecordActivity.class).setup().get();
        CyForms.type(form, R.id.food_sc_edt_code, "6900000000621");
        CyForms.button(form, "验证商品信息").performClick();
        AppTestSupport.waitFor(() -> "荞麦挂面".equals(CyForms.text(form, R.id.food_sc_edt_1)));
        // A second check of a barcode no product has withdraws the first one.
        CyForms.type(form, R.id.food_sc_edt_code, "6900000000629");
        CyForms.button(form, "验证商品信息").performClick();
        // The toast signals that the second check has completed and failed.
        AppTestSupport.waitFor(() -> "商品不存在，无法进货".equals(ShadowToast.getTextOfLatestToast()));
        CyForms.button(form, "提交").performClick();
        // Submitting after the failed check is refused, even though the first check had succeeded.
        assertEquals("请先进行商品信息验证", ShadowToast.getTextOfLatestToast());
    }
}
