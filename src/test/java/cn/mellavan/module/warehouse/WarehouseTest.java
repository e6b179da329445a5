/*
 * Two Robolectric tests of warehouse reports, driven through the list screen the way a user taps
 * rows. The helpers shape every step. list opens SC_WarehouseListActivity with a type extra and
 * waits for a row by report number. open taps that row and builds the screen it started. press
 * taps a labelled button and waits for the screen to finish. file fills in and submits a whole
 * report. The flow test switches between sc_user and wh_user, so each list call must follow the
 * matching loginAs. The second test seeds a report directly and audits it.
 */
package cn.mellavan.module.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/**
 * The 集中监管仓 flow: sc_user files reports on the seeded inspection numbers, the warehouse (wh_user)
 * passes one and refuses the other, and the passed one goes through 入库单 and 入库管理 to its 出库单.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void reportGoesFromFilingToExport() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "sc_user"); // its seeded product is the one the seeded inspection records name
        // file answers the report number, which later list and open calls use to find the row.
        String passed = file("JY-2024-0501");
        String refused = file("JY-2024-0502");

        AppTestSupport.loginAs(app, "wh_user");
        // The list opened with type 4 must show this report as 待审核, and its audit screen hides the
        // edit and commit controls.
        SC_WarehouseRecordActivity audit = open(list("4", passed, "待审核"), passed, SC_WarehouseRecordActivity.class);
        assertEquals(View.GONE, audit.findViewById(R.id.tv_btn_check).getVisibility()); // a report under audit can't be edited
        assertEquals(View.GONE, audit.findViewById(R.id.food_inflow_record_commit).getVisibility());
        CyForms.type(audit, R.id.food_inflow_record_zcjy, "赵总仓");
        CyForms.type(audit, R.id.food_inflow_record_xcjg, "钱监管");
        // press waits for the audit screen to finish, so the second audit opens only after the
        // first is saved.
        press(audit, "通过");
        audit = open(list("4", refused, "待审核"), refused, SC_WarehouseRecordActivity.class);
        CyForms.type(audit, R.id.food_inflow_record_zcjy, "赵总仓");
        CyForms.type(audit, R.id.food_inflow_record_xcjg, "钱监管");
        CyForms.button(audit, "不通过").performClick(); // the first tap opens the reason box
        CyForms.type(audit, R.id.food_inflow_record_reason, "检疫证明与货物不符");
        // The second tap, now with a reason typed, sends the refusal.
        press(audit, "不通过");

        AppTestSupport.loginAs(app, "sc_user");
        // Back as sc_user, the refused report shows its reason section with the text wh_user
        // typed.
        SC_WarehouseRecordActivity seen = open(list("1", refused, "审核拒绝"), refused, SC_WarehouseRecordActivity.class);
        assertEquals(View.VISIBLE, seen.findViewById(R.id.sc_warehouse_sh_layout_reason).getVisibility());
        assertEquals("检疫证明与货物不符", CyForms.text(seen, R.id.food_inflow_record_reason));
        // The passed report, opened from the type 2 list, leads to the import form rather than the
        // report form.
        SC_ImportRecordActivity make = open(list("2", passed, "审核通过"), passed, SC_ImportRecordActivity.class);
        CyForms.type(make, R.id.food_inflow_record_cyqy_driver_id, "360102199001011234");
        CyForms.type(make, R.id.food_inflow_record_weight, "1.2");
        CyForms.type(make, R.id.food_inflow_record_real_number, "120");
        CyForms.type(make, R.id.food_inflow_record_gui, "10kg/箱");
        press(make, "生成入库单");

        AppTestSupport.loginAs(app, "wh_user");
        // For wh_user the list with type 6 shows the report as 入库待审核, and its check control is
        // hidden.
        SC_ImportRecordActivity check = open(list("6", passed, "入库待审核"), passed, SC_ImportRecordActivity.class);
        assertEquals(View.GONE, check.findViewById(R.id.tv_btn_check).getVisibility());
        AppTestSupport.waitFor(() -> "1.2".equals(CyForms.text(check, R.id.food_inflow_record_weight))); // what 生成入库单 typed
        // All three values typed in 生成入库单 must reach the audit screen, compared as one
        // space-joined string.
        assertEquals("360102199001011234 120 10kg/箱", CyForms.text(check, R.id.food_inflow_record_cyqy_driver_id) + " "
                + CyForms.text(check, R.id.food_inflow_record_real_number) + " " + CyForms.text(check, R.id.food_inflow_record_gui));
        // ids and values are paired by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.food_inflow_record_ghs_name, R.id.food_lt_edt_xdjl_dw_4, R.id.food_inflow_record_zcjy, R.id.food_inflow_record_xcjg};
        String[] values = {"挪威海产公司", "示例检测中心", "赵总仓", "钱监管"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(check.findViewById(ids[i]).onCheckIsTextEditor()); // an input the auditor can type in, 供货商名称 too
            CyForms.type(check, ids[i], values[i]);
        }
        press(check, "通过");
        SC_WarehouseRecordActivity report = open(list("5", passed, "入库成功"), passed, SC_WarehouseRecordActivity.class); // 报备单查询
        assertEquals("上海洋山港", CyForms.text(report, R.id.food_inflow_record_fhr)); // its 入境口岸, kept through 生成入库单
        // A null status skips the label check, so the type 7 list is only awaited for the row.
        SC_ImportRecordActivity stored = open(list("7", passed, null), passed, SC_ImportRecordActivity.class); // 入库单查询
        AppTestSupport.waitFor(() -> "1.2".equals(CyForms.text(stored, R.id.food_inflow_record_weight))); // the detail holds it, the row not
        // Reset so that the awaited toast comes from this tap and not an earlier one.
        ShadowToast.reset();
        // The 出库单 button is pressed on the type 8 list screen itself, not on an opened row.
        CyForms.button(list("8", passed, null), "生成出库单").performClick();
        AppTestSupport.waitFor(() -> "生成出库单成功!".equals(ShadowToast.getTextOfLatestToast()));

        AppTestSupport.loginAs(app, "sc_user");
        list("3", passed, null);
        // After the export, the stored report's status must read 5.
        assertEquals("5", AppTestSupport.find("warehouse", "advanceno", passed).get("status"));
    }

    @Test
    public void importAuditTakesThePicturesAndDatesTheReportLacks() {
        String wh = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "wh_user").getUserid();
        // Flat key-value pairs, with keys at even indexes and values at odd ones; an odd length
        // would throw in the loop below.
        String[] kv = {"advanceno", "BB-M62-0601", "status", "6", "warehouseid", wh, "vehiclenumbers", "宁A62001",
                "drivername", "周师傅", "contactnumber", "13900000062", "driveridnumber", "360102199001016201",
                "carriercompany", "宁夏货运", "carrcomphone", "13900000063", "entryno", "BGD-M62", "proenter", "智利海产公司",
                "batchno", "PH-M62", "barcode", "6900000000623", "mdsename", "冷冻三文鱼", "typespf", "10kg/箱",
                "grossweight", "1.5", "realnumber", "60", "entname", "银川码头", "addr", "银川路6号",
                "disinfectno", "XD-M62", "hsno", "HS-M62", "heorg", "示例检测中心"};
        Map<String, Object> report = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) report.put(kv[i], kv[i + 1]);
        AppTestSupport.seed("warehouse", report); // a report without pictures or dates, as the warehouse's list shows it
        SC_ImportRecordActivity check = open(list("6", "BB-M62-0601", "入库待审核"), "BB-M62-0601", SC_ImportRecordActivity.class);
        // Waits until the detail fills the supplier field from the seeded proenter before anything
        // is added.
        AppTestSupport.waitFor(() -> "智利海产公司".equals(CyForms.text(check, R.id.food_inflow_record_ghs_name)));
        // Pictures go into two grids and dates into three fields that the seeded record lacks.
        CyForms.addImage(check, R.id.zj_xdjl_rv);
        CyForms.addImage(check, R.id.zj_xdjl_rv_4);
        for (int date : new int[]{R.id.food_lt_edt_xdjl_hg, R.id.food_lt_edt_xdjl_hg_4, R.id.food_lt_edt_xdjl_hg_4_2}) {
            CyForms.pickDate(check.findViewById(date));
        }
        CyForms.type(check, R.id.food_inflow_record_zcjy, "孙总仓");
        CyForms.type(check, R.id.food_inflow_record_xcjg, "李监管");
        CyForms.type(check, R.id.food_inflow_record_reason, "核酸检测报告过期"); // refused, so the 出库 list of the flow above stays its own
        press(check, "不通过");
        // The audit is refused, yet the added pictures are stored as uploaded paths and the picked
        // date as hsbgdate.
        Map<String, Object> audited = AppTestSupport.find("warehouse", "advanceno", "BB-M62-0601");
        assertTrue(String.valueOf(audited.get("disinfectpicpath")).startsWith("/upload/"));
        assertTrue(String.valueOf(audited.get("hspic2")).startsWith("/upload/"));
        // The picked date must equal today's, formatted yyyy-MM-dd in the default zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), audited.get("hsbgdate"));
    }

    /** Files a report from the 报备 list's 添加: the product from 查询, the inspection number from its chooser, the rest typed; answers its 报备单号. */
    private static String file(String inspection) {
        // The list with type 1 is opened without waiting for any row, since only its 添加 button is
        // used.
        SC_WarehouseListActivity mine = list("1", null, null);
        CyForms.button(mine, "添加").performClick();
        SC_WarehouseRecordActivity form = Robolectric.buildActivity(SC_WarehouseRecordActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // 查询 starts the goods chooser, and picking the row there sets the product on the report
        // form.
        CyForms.button(form, "查询").performClick();
        SC_ChooseFoodListActivity goods = Robolectric.buildActivity(SC_ChooseFoodListActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        CyForms.pickRow(goods, R.id.app_common_list, "冷冻带鱼", R.id.food_sc_home_kc_list_layout);
        // The inspection number comes from its chooser, and the warehouse name then fills from
        // that inspection record.
        CyForms.choose(form, R.id.food_inflow_record_jyjy_code, inspection);
        AppTestSupport.waitFor(() -> "示例集中监管仓".equals(CyForms.text(form, R.id.food_inflow_record_ckmc))); // the warehouse its inspection record names
        // Sixteen ids paired by index with sixteen values; a shorter values array would throw, and
        // a longer one would be ignored.
        int[] ids = {R.id.food_inflow_record_number, R.id.food_inflow_record_area, R.id.food_inflow_record_shr,
                R.id.food_inflow_record_cyqy, R.id.food_inflow_record_cyqy_phone, R.id.food_inflow_record_cyqy_car,
                R.id.food_inflow_record_cyqy_start, R.id.food_inflow_record_cyqy_arrive, R.id.food_inflow_record_cyqy_driver,
                R.id.food_inflow_record_cyqy_driver_phone, R.id.food_lt_edt_xdjl, R.id.food_lt_edt_xdjl_hg, R.id.food_lt_edt_xdjl_2,
                R.id.food_lt_edt_xdjl_3, R.id.food_lt_edt_xdjl_4, R.id.food_lt_edt_xdjl_hg_4};
        String[] values = {"120", "30", "BGD-001", "顺达物流", "0791-88880000", "赣A12345", "2024-05-01", "2024-05-02", "王师傅",
                "13900000000", "XD-01", "2024-12-31", "JY-02", "HG-03", "HS-04", "2024-05-01"};
        for (int i = 0; i < ids.length; i++) CyForms.type(form, ids[i], values[i]);
        // Waits for the unit field to receive a tag before pictures are added and the form is
        // sent.
        AppTestSupport.waitFor(() -> form.findViewById(R.id.food_inflow_record_unit).getTag() != null);
        // Each of the four picture grids gets one image.
        for (int grid : new int[]{R.id.zj_xdjl_rv, R.id.zj_xdjl_rv_2, R.id.zj_xdjl_rv_3, R.id.zj_xdjl_rv_4}) CyForms.addImage(form, grid);
        press(form, "提交");
        // Found by the inspection number stored as orderno; its warehouseid must be 5, and its
        // advanceno is the answer.
        Map<String, Object> filed = AppTestSupport.find("warehouse", "orderno", inspection);
        assertEquals("5", filed.get("warehouseid"));
        return String.valueOf(filed.get("advanceno"));
    }

    /** Opens a warehouse list as the homes do (by its type) and waits for the report's row, with its status label where given. */
    private static SC_WarehouseListActivity list(String type, String advanceno, String status) {
        SC_WarehouseListActivity list = Robolectric.buildActivity(SC_WarehouseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SC_WarehouseListActivity.class).putExtra("type", type)).setup().get();
        // Without a report number, the fresh list is answered at once with no wait.
        if (advanceno == null) return list;
        AppTestSupport.waitFor(() -> row(list, advanceno) != null);
        // The status label is checked only when one is given.
        if (status != null) assertEquals(status, ((TextView) row(list, advanceno).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
        return list;
    }

    /** Taps the report's row and answers the screen it opens. */
    private static <T extends Activity> T open(SC_WarehouseListActivity list, String advanceno, Class<T> screen) {
        // row must already find the row, or performClick throws on null; list's wait ensures this.
        row(list, advanceno).performClick();
        return Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static View row(SC_WarehouseListActivity list, String advanceno) {
        // Only bound children are searched, so a row outside the laid-out range is not found.
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.findViewById(R.id.app_common_list)).getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches the text after a full-width colon, e.g. advanceno BB-M62-0601 matches a row
            // whose number text ends with ：BB-M62-0601.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.food_dh)).getText().toString().endsWith("：" + advanceno)) return rows.getChildAt(i);
        }
        return null;
    }

    /** Presses the button with the word and waits until the screen, its job done, closes. */
    private static void press(Activity a, String word) {
        CyForms.button(a, word).performClick();
        // A screen that stays open after a failed send makes waitFor keep polling instead of
        // returning.
        AppTestSupport.waitFor(a::isFinishing);
    }
}
