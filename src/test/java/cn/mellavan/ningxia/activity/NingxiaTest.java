/*
 * Opens the Ningxia purchase, sale and distributor screens the way their callers start them, then
 * checks the stored records and the validation toasts. The @Before login sets userid for each
 * test, and the seeded rows carry it. Pickers are built from the Intent the form recorded. A
 * business picker's answer is handed back with receiveResult, while the goods and stock pickers
 * fill the form from a row tap alone. Helpers wrap typing, dialog choices, row taps and looper
 * idling.
 */
package cn.mellavan.ningxia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.common.tools.EntersListActivity;
import cn.mellavan.common.tools.SPJHToolsListActivity;
import cn.mellavan.common.tools.SPToolsListActivity;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_FXSRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** Ningxia purchases and sales, and the distributor record, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class NingxiaTest {

    /**
     * Set before each test by login and written into the userid field of the rows that test seeds.
     */
    private String userid;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Before
    public void login() {
        userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "lt_user").getUserid();
    }

    /**
     * A purchase saved with its quantity, supplier, transport, report number, report date and
     * report photo, checked field by field in the stored row.
     */
    @Test
    public void purchaseIsSavedWithItsNucleicAcidReport() {
        AppTestSupport.seed("food", record("userid", userid, "line", "lt", "barcode", "NX0001", "mdsename", "冻牛肉",
                "unit", "01", "foodtype", "1", "iscomplete", "Y"));
        AppTestSupport.seed("enter", record("userid", userid, "line", "lt", "enttag", "ghs", "entname", "银川冷链", "regno", "91640100MA00000009"));
        // LT_JHListActivity's add button starts the screen with no extras.
        NX_SPJHActivity buy = Robolectric.buildActivity(NX_SPJHActivity.class).setup().get();
        idle();
        buy.findViewById(R.id.food_sc_edt_code).performClick();
        SPJHToolsListActivity goods = Robolectric.buildActivity(SPJHToolsListActivity.class,
                shadowOf(buy).getNextStartedActivity()).setup().get();
        tapFirstRow(goods);
        TextView name = buy.findViewById(R.id.food_sc_edt_1);
        AppTestSupport.waitFor(() -> "冻牛肉".equals(name.getText().toString()));
        text(buy, R.id.food_sc_edt_4, "12");
        pickEnter(buy, R.id.food_sc_edt_8);
        // Picks choice 1 in the dialog that the food_sc_edt_lcld field opens.
        pick(buy, R.id.food_sc_edt_lcld, 1);
        // Transport choice 0 is expected to be stored as transporttype "2".
        pick(buy, R.id.food_jh_trans_edt, 0);
        text(buy, R.id.jh_trans_no_edt, "YD20240501");
        text(buy, R.id.food_sc_edt_hsjc, "HS20240501");
        CyForms.pickDate(buy.findViewById(R.id.food_sc_rq_hsjc));
        // The report photo goes into its own grid. The stored ncovpicpath must then be an upload
        // path.
        CyForms.addImage(buy, R.id.zj_hsjc_rv);
        face(buy, R.id.food_sc_btn_add).performClick();
        // Saving closes the form, so finishing marks the save's answer.
        AppTestSupport.waitFor(buy::isFinishing);
        Map<String, Object> saved = AppTestSupport.find("purchase", "mdsename", "冻牛肉");
        assertEquals("12", saved.get("quan"));
        assertEquals("银川冷链", saved.get("supplyenter"));
        assertEquals("2", saved.get("transporttype"));
        assertEquals("HS20240501", saved.get("ncovno"));
        assertTrue(saved.get("ncovpicpath").toString().startsWith("/upload/"));
    }

    /**
     * A wholesale sale of 5 at 30, sold to the seeded distributor, with its waybill number and
     * total checked in the stored bill.
     */
    @Test
    public void wholesaleIsSoldToADistributor() {
        AppTestSupport.seed("purchase", record("userid", userid, "line", "lt", "barcode", "NX0002", "mdsename", "冻羊肉",
                "lotnumber", "2024-05-01", "quan", "20"));
        AppTestSupport.seed("food", record("userid", userid, "line", "lt", "barcode", "NX0002", "mdsename", "冻羊肉", "unit", "01", "iscomplete", "Y"));
        AppTestSupport.seed("enter", record("userid", userid, "line", "lt", "enttag", "fxs", "entname", "固原超市", "regno", "91640400MA00000003"));
        // No screen of the app starts the sale screen; it takes no extras.
        NX_SPXHActivity sale = Robolectric.buildActivity(NX_SPXHActivity.class).setup().get();
        idle();
        sale.findViewById(R.id.food_sc_edt_code).performClick();
        SPToolsListActivity stock = Robolectric.buildActivity(SPToolsListActivity.class,
                shadowOf(sale).getNextStartedActivity()).setup().get();
        tapFirstRow(stock);
        TextView name = sale.findViewById(R.id.food_sc_edt_1);
        AppTestSupport.waitFor(() -> "冻羊肉".equals(name.getText().toString()));
        text(sale, R.id.food_sc_edt_6, "5");
        text(sale, R.id.food_sc_edt_7, "30");
        // The goods line is added before transport and buyer are chosen. The add button only
        // checks the line fields.
        face(sale, R.id.food_sc_btn_add).performClick();
        pick(sale, R.id.food_jh_trans_edt, 0);
        text(sale, R.id.jh_trans_no_edt, "YD20240502");
        pickEnter(sale, R.id.food_sc_edt_9);
        face(sale, R.id.food_sc_btn_submit).performClick();
        // The success toast marks the answer here, because the form stays open instead of
        // finishing.
        AppTestSupport.waitFor(() -> "销货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sale.isFinishing()); // the form stays open for its receipt to be printed
        sale.findViewById(R.id.toolbar_right_btn).performClick();
        assertEquals("未获取打印信息，请重新提交！", ShadowToast.getTextOfLatestToast()); // the stand-in answers no voucher
        Map<String, Object> bill = AppTestSupport.find("sale", "supplyenter", "固原超市");
        assertEquals("1", bill.get("saletype"));
        assertEquals("YD20240502", bill.get("waybillno"));
        // The total is 5 × 30 = 150.0, stored with one decimal.
        assertEquals("150.0", bill.get("totalprice"));
        assertTrue(String.valueOf(bill.get("orgdata")).contains("NX0002"));
    }

    /**
     * Opened with isAdd false and a bean, the record screen forwards to the shared update screen
     * and finishes at once. The edit is then made there.
     */
    @Test
    public void distributorFromTheListIsEdited() {
        Map<String, Object> fxs = AppTestSupport.seed("enter", record("userid", userid, "line", "lt", "enttag", "fxs",
                "entname", "中卫商行", "regno", "91640500MA00000005", "fzr", "马六", "phone", "13011111111", "addr", "中卫路2号", "suptype", "2"));
        LT_SCSListEntity.ListObjectBean bean = new LT_SCSListEntity.ListObjectBean();
        // Only the id is set, so the update screen has to load the rest itself. The name awaited
        // below proves that it did.
        bean.setId(String.valueOf(fxs.get("id")));
        // LT_FXSListAdapter passes the tapped row as "bean".
        NX_FXSRecordActivity open = Robolectric.buildActivity(NX_FXSRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NX_FXSRecordActivity.class).putExtra("isAdd", false).putExtra("bean", bean)).setup().get();
        assertTrue(open.isFinishing());
        LT_FXSRecordUpdateActivity edit = Robolectric.buildActivity(LT_FXSRecordUpdateActivity.class,
                shadowOf(open).getNextStartedActivity()).setup().get();
        TextView name = edit.findViewById(R.id.food_sc_scs_record_edt_1);
        AppTestSupport.waitFor(() -> "中卫商行".equals(name.getText().toString()));
        text(edit, R.id.food_sc_scs_record_edt_4, "13022222222");
        face(edit, R.id.food_sc_scs_record_btn_add).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        // The phone must be changed in the same stored row, found by the seeded id.
        assertEquals("13022222222", AppTestSupport.find("enter", "id", String.valueOf(fxs.get("id"))).get("phone"));
    }

    /**
     * Empty forms are refused one check at a time, and each refusal shows the toast of the first
     * check that fails.
     */
    @Test
    public void incompleteFormsAreRefusedWithTheirMessages() {
        NX_SPJHActivity buy = Robolectric.buildActivity(NX_SPJHActivity.class).setup().get();
        face(buy, R.id.food_sc_btn_add).performClick();
        assertEquals("请选择进货商品", ShadowToast.getTextOfLatestToast());
        NX_SPXHActivity sale = Robolectric.buildActivity(NX_SPXHActivity.class).setup().get();
        face(sale, R.id.food_sc_btn_add).performClick();
        assertEquals("请输入商品编码", ShadowToast.getTextOfLatestToast());
        // Submitting a sale with no lines and no transport is refused on the transport check.
        face(sale, R.id.food_sc_btn_submit).performClick();
        assertEquals("请选择运输方式", ShadowToast.getTextOfLatestToast());
        // Neither refused form may close.
        assertFalse(buy.isFinishing() || sale.isFinishing());
    }

    @Test
    public void saleScreenComesBackFromAPauseWithoutAStop() {
        // A dialog or translucent screen on top pauses the sale screen without stopping it.
        NX_SPXHActivity sale = Robolectric.buildActivity(NX_SPXHActivity.class).setup().pause().resume().get();
        // Pausing and resuming without a stop must neither finish the sale screen nor crash it.
        assertFalse(sale.isFinishing());
    }

    /**
     * Pairs alternating keys and values. A repeated key keeps its last value, and an odd count
     * throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> record(String... kv) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    /**
     * Sets the text directly, so no key events or focus changes occur.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Opens a choice field's dialog and taps the item. */
    private static void pick(Activity a, int field, int item) {
        // The field's click must show an android.app.AlertDialog. The item index is the position
        // in that dialog's list.
        a.findViewById(field).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Opens the business picker from the field, taps its first row and hands its answer back. */
    private static void pickEnter(Activity a, int field) {
        // The Intent is kept so receiveResult can name the request being answered. Only the first
        // row is tapped, so the wanted business must be listed first.
        a.findViewById(field).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        EntersListActivity list = Robolectric.buildActivity(EntersListActivity.class, open).setup().get();
        tapFirstRow(list);
        shadowOf(a).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static void tapFirstRow(Activity list) {
        // Idles first so the list's delayed load can start, then waits for rows before it taps row
        // 0's layout.
        idle();
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
    }

    private static View face(Activity a, int id) {
        // Returns the first child of the wrapping layout, the view that holds the button's click
        // listener.
        return ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    private static void idle() {
        // Advances the main looper by 200 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
