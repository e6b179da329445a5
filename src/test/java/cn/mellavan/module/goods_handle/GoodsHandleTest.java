/*
 * Covers taking goods off the shelf, the stock manager's list modes and the quick-check list under
 * Robolectric. Each test logs in through AppTestSupport and seeds food, stock or outflow rows as
 * needed. It then builds the screens and waits with AppTestSupport.waitFor for their asynchronous
 * loads before it reads views or stored records. Lists are wrapped in PullLoadMoreRecyclerView, so
 * their rows are read through its inner RecyclerView.
 */
package cn.mellavan.module.goods_handle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.module.quick_check.QuickRandomCheckListActivity;
import cn.mellavan.module.stock.SC_StockManagerListActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/** Goods are taken off the shelf by barcode and lot, the stock screen lists outflows and trace codes, and the quick-check results are listed. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHandleTest {

    /**
     * Runs once for the whole class, before any test.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /**
     * Walks the whole removal: the list screen, the add screen, the barcode check, the commit, the
     * stored record, and finally the lot shown in the reopened list.
     */
    @Test
    public void goodsAreTakenOffTheShelfFromTheirStock() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "sc_user").getUserid();
        Map<String, Object> food = new HashMap<>();
        food.put("barcode", "6920000000501");
        food.put("mdsename", "原味酸奶");
        food.put("typespf", "200g");
        food.put("savedate", "21");
        AppTestSupport.seed("food", food);
        Map<String, Object> lot = new HashMap<>();
        lot.put("userid", userid);
        lot.put("barcode", "6920000000501");
        lot.put("lotnumber", "20240501");
        lot.put("quan", "36");
        // This purchase row is the stock the check reads: lot 20240501 with 36 on hand, tied to
        // the logged-in user.
        AppTestSupport.seed("purchase", lot);

        // type "1" selects the removal kind, and the stored handletype must be "1" as well. The
        // same Intent is reused to reopen the list afterwards.
        Intent open = new Intent(app, GoodsHandleListActivity.class).putExtra("type", "1");
        GoodsHandleListActivity list = Robolectric.buildActivity(GoodsHandleListActivity.class, open).setup().get();
        // The toolbar's right button starts the add screen, which is built here from the recorded
        // Intent.
        list.findViewById(R.id.toolbar_right_btn).performClick();
        GoodsHandleViewActivity add = Robolectric.buildActivity(GoodsHandleViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.food_inflow_record_code)).setText("6920000000501");
        // The check answers asynchronously. The stock field is awaited first, and the name and lot
        // are read after it.
        add.findViewById(R.id.tv_btn_check).performClick();
        TextView stock = add.findViewById(R.id.food_inflow_record_number);
        AppTestSupport.waitFor(() -> "36".equals(stock.getText().toString()));
        assertEquals("原味酸奶", ((TextView) add.findViewById(R.id.food_inflow_record_name)).getText().toString());
        assertEquals("20240501", ((TextView) add.findViewById(R.id.food_inflow_record_jyjy_code)).getText().toString());
        ((EditText) add.findViewById(R.id.food_inflow_record_shr)).setText("6");
        ((EditText) add.findViewById(R.id.food_inflow_record_cyqy)).setText("临近保质期");
        ((ViewGroup) add.findViewById(R.id.food_inflow_record_commit)).getChildAt(0).performClick();
        // Committing saves the removal and closes the screen, so finishing marks the save's
        // answer.
        AppTestSupport.waitFor(add::isFinishing);

        Map<String, Object> stored = AppTestSupport.find("goods_handle", "barcode", "6920000000501");
        assertEquals("1", stored.get("handletype"));
        // The stored quantity is the 6 typed in, not the 36 on hand.
        assertEquals("6", stored.get("quan"));
        GoodsHandleListActivity again = Robolectric.buildActivity(GoodsHandleListActivity.class, open).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) again.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("批次：20240501", ((TextView) rv.getChildAt(0).findViewById(R.id.food_lrlkqy)).getText().toString());
    }

    /**
     * A second barcode that has no stock must clear the lot and stock that the first lookup filled
     * in.
     */
    @Test
    public void aSecondBarcodeDoesNotKeepTheLotOfTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "sc_user").getUserid();
        for (String[] f : new String[][]{{"6920000000621", "蓝莓果酱"}, {"6920000000622", "草莓果酱"}}) {
            Map<String, Object> food = new HashMap<>();
            food.put("barcode", f[0]);
            food.put("mdsename", f[1]);
            AppTestSupport.seed("food", food);
        }
        Map<String, Object> lot = new HashMap<>();
        lot.put("userid", userid);
        lot.put("barcode", "6920000000621");
        lot.put("lotnumber", "20240621");
        lot.put("quan", "8");
        AppTestSupport.seed("purchase", lot); // the second jam has no stock

        GoodsHandleViewActivity add = Robolectric.buildActivity(GoodsHandleViewActivity.class,
                new Intent(app, GoodsHandleViewActivity.class).putExtra("title", "商品下架").putExtra("type", "1").putExtra("isAdd", true)).setup().get();
        TextView lotField = add.findViewById(R.id.food_inflow_record_jyjy_code);
        TextView name = add.findViewById(R.id.food_inflow_record_name);
        ((EditText) add.findViewById(R.id.food_inflow_record_code)).setText("6920000000621");
        add.findViewById(R.id.tv_btn_check).performClick();
        // The first lookup must have landed before the second barcode is typed, or the clearing
        // would go untested.
        AppTestSupport.waitFor(() -> "20240621".equals(lotField.getText().toString()));
        ((EditText) add.findViewById(R.id.food_inflow_record_code)).setText("6920000000622");
        add.findViewById(R.id.tv_btn_check).performClick();
        // Awaiting the second name shows the second answer has arrived. The empty lot and stock
        // are therefore its result, not a load still in progress.
        AppTestSupport.waitFor(() -> "草莓果酱".equals(name.getText().toString()));
        assertEquals("", lotField.getText().toString()); // else the first jam's lot goes out with the second's barcode
        assertEquals("", ((TextView) add.findViewById(R.id.food_inflow_record_number)).getText().toString());
    }

    /**
     * One screen class in two modes: type 2 lists outflows with their destination, and type 3
     * lists trace codes.
     */
    @Test
    public void stockScreenListsOutflowsAndTraceCodesInTheirModes() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "sc_user").getUserid();
        AppTestSupport.seed("outflow", Map.of("userid", userid, "customname", "冷冻鲈鱼", "toenterprise", "湖畔酒楼"));
        // Here type is an int extra, not a string as in the other screens of this class.
        Intent open = new Intent(app, SC_StockManagerListActivity.class).putExtra("type", 2);
        RecyclerView rv = ((PullLoadMoreRecyclerView) Robolectric.buildActivity(SC_StockManagerListActivity.class, open)
                .setup().get().findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> CyForms.row(rv, "去向企业：湖畔酒楼") != null);
        // putExtra changes the same Intent and returns it, so type 3 replaces 2 and open itself
        // now carries 3.
        RecyclerView codes = ((PullLoadMoreRecyclerView) Robolectric.buildActivity(SC_StockManagerListActivity.class, open.putExtra("type", 3))
                .setup().get().findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> CyForms.row(codes, "商品追溯码：SY20240501000283") != null); // sc_user's seeded trace code
    }

    /**
     * Logs in as lt_user, not sc_user. Exactly two result rows are expected, and the second is the
     * one that failed its check.
     */
    @Test
    public void quickCheckResultsComeFromTheBundledData() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "lt_user");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickRandomCheckListActivity.class).putExtra("type", "2");
        QuickRandomCheckListActivity list = Robolectric.buildActivity(QuickRandomCheckListActivity.class, open).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) list.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("检测结果：不合格", ((TextView) rv.getChildAt(1).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
    }
}
