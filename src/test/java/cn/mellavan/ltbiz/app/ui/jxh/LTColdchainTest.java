package cn.mellavan.ltbiz.app.ui.jxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import cn.mellavan.bright_kitchen.LT_HomeActivity2;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** Cold-chain goods leaving the business are registered, and the outflow list shows them; an outflow modified unchanged keeps its enterprises; 查询 of the outflow form lists an inflow stored without a lot number; an inflow of a filed product, its prices emptied by an edit, is registered with its photo; a cold store saved through its form shows its phone in the cold store picker, and 冷库管理 lists it and opens it with its values; 溯源码管理 lists the caller's seeded trace codes, a row shows its QR, and 刷新溯源码 renews it. */
@RunWith(RobolectricTestRunner.class)
public class LTColdchainTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void outflowIsRegisteredAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        // As the home screen opens the outflow records.
        ActivityController<LT_ColdchainRecordListActivity> list = Robolectric.buildActivity(LT_ColdchainRecordListActivity.class,
                new Intent(app, LT_ColdchainRecordListActivity.class).putExtra("type", 2)).setup();
        idle();
        list.get().findViewById(R.id.toolbar_right_btn).performClick();
        LT_ColdchainOutflowRecordActivity form = Robolectric.buildActivity(LT_ColdchainOutflowRecordActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        text(form, R.id.food_outflow_record_code, "6901234500002");
        text(form, R.id.food_outflow_record_name, "冷冻虾仁");
        text(form, R.id.food_outflow_record_weight, "120");
        text(form, R.id.food_outflow_record_qxqy, "海鲜批发部");
        text(form, R.id.food_outflow_record_lcqyno, "91110000MA0000003X");
        form.findViewById(R.id.food_outflow_record_commit_text).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("outflow", "customname", "冷冻虾仁");
        assertEquals("海鲜批发部", stored.get("toenterprise"));
        assertEquals("120", stored.get("outweight"));
        assertNotNull(stored.get("regdate"));

        list.pause().resume();
        idle();
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.get().findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("冷冻虾仁", ((TextView) rows.getChildAt(0).findViewById(R.id.food_name)).getText().toString());
        assertEquals("去向企业：海鲜批发部", ((TextView) rows.getChildAt(0).findViewById(R.id.food_qxqy)).getText().toString());
        assertEquals("登记时间：" + stored.get("regdate"), ((TextView) rows.getChildAt(0).findViewById(R.id.food_date)).getText().toString());

        // Inflow: the circulation business (enterprise type 2) opens the form; its pickers hold their
        // dictionaries, the lookup fills the seeded 冷冻带鱼's types (its prices left empty, as an edit stores them), the filing
        // check finds it filed, and it saves with its photo.
        AppTestSupport.seed("food", Map.of("id", "72", "wholesaleprice", "", "retailprice", ""));
        ActivityController<LT_ColdchainRecordListActivity> inflows = Robolectric.buildActivity(LT_ColdchainRecordListActivity.class,
                new Intent(app, LT_ColdchainRecordListActivity.class).putExtra("type", 1)).setup();
        idle();
        inflows.get().findViewById(R.id.toolbar_right_btn).performClick();
        LT_ColdchainInflowRecordActivity inflow = Robolectric.buildActivity(LT_ColdchainInflowRecordActivity.class,
                shadowOf(inflows.get()).getNextStartedActivity()).setup().get();
        assertEquals("阿根廷", CyForms.choose(inflow, R.id.food_inflow_record_ycg, "阿根廷"));
        assertEquals("天津港", CyForms.choose(inflow, R.id.food_inflow_record_port, "天津港"));
        assertEquals("进口口岸", CyForms.choose(inflow, R.id.food_inflow_record_lrlx, "进口口岸"));
        assertEquals("上海港", CyForms.choose(inflow, R.id.food_inflow_record_province, "上海港"));
        text(inflow, R.id.food_inflow_record_code, "6909000000011");
        TextView type2 = inflow.findViewById(R.id.food_sc_shangp_record_tv_type_2);
        AppTestSupport.waitFor(() -> { // the lookup presets the types once the type dictionary has loaded
            CyForms.button(inflow, "查询").performClick();
            idle();
            return "冷冻水产品".equals(type2.getText().toString());
        });
        assertEquals("冷冻带鱼", ((TextView) inflow.findViewById(R.id.food_inflow_record_name)).getText().toString());
        assertEquals("冷链食品", ((TextView) inflow.findViewById(R.id.food_sc_shangp_record_tv_type)).getText().toString());
        CyForms.button(inflow, "查询备案").performClick();
        TextView state = inflow.findViewById(R.id.tvRecordState);
        AppTestSupport.waitFor(() -> state.getText().length() > 0);
        assertEquals("已备案", state.getText().toString());
        CyForms.addImage(inflow, R.id.zj_xdjl_rv); // the disinfection record's photo, through the grid's add tile
        text(inflow, R.id.food_inflow_record_dh, "360100202405060");
        text(inflow, R.id.food_inflow_record_shr, "李收货");
        text(inflow, R.id.food_inflow_record_fhr, "赵发货");
        text(inflow, R.id.food_inflow_record_zl, "500");
        text(inflow, R.id.food_inflow_record_bzzl, "纸箱20件");
        text(inflow, R.id.food_inflow_record_pc, "P20240506");
        text(inflow, R.id.food_inflow_record_lrzl, "480");
        text(inflow, R.id.food_inflow_record_lyqy, "海鲜进口公司"); // typed in this build
        text(inflow, R.id.food_inflow_record_lrlkqy, "示例超市");
        text(inflow, R.id.food_inflow_record_lylk, "口岸冷库");
        text(inflow, R.id.food_inflow_record_lylkqy, "口岸物流公司");
        CyForms.pickDate(inflow.findViewById(R.id.food_inflow_record_date));
        idle(); // the click's debounce ends
        CyForms.pickDate(inflow.findViewById(R.id.food_inflow_record_lrrq));
        inflow.findViewById(R.id.cb_check).performClick(); // stored in the business's own cold store
        CyForms.save(inflow, R.id.food_inflow_record_commit);
        Map<String, Object> in = AppTestSupport.find("inflow", "customname", "冷冻带鱼");
        assertEquals("海鲜进口公司", in.get("sourceenterprise"));
        assertTrue(String.valueOf(in.get("disinfectpicpath")).startsWith("/upload/"));

        // A cold store saved through its form (the cold store list's add button) shows its phone in the cold store picker.
        ActivityController<LT_ColdchainRecordListActivity> stores = Robolectric.buildActivity(LT_ColdchainRecordListActivity.class,
                new Intent(app, LT_ColdchainRecordListActivity.class).putExtra("type", 4)).setup();
        idle();
        stores.get().findViewById(R.id.toolbar_right_btn).performClick();
        LT_ColdStorageRecordActivity cold = Robolectric.buildActivity(LT_ColdStorageRecordActivity.class,
                shadowOf(stores.get()).getNextStartedActivity()).setup().get();
        int[] ids = {R.id.food_cold_storage_code, R.id.food_cold_storage_name, R.id.food_cold_storage_self, R.id.food_cold_storage_bah,
                R.id.food_cold_storage_org1, R.id.food_cold_storage_org2, R.id.food_cold_storage_org3, R.id.food_cold_storage_addr,
                R.id.food_cold_storage_type, R.id.food_cold_storage_cap, R.id.food_cold_storage_com, R.id.food_cold_storage_lxr, R.id.food_cold_storage_phone};
        String[] values = {"91110000LK0000032X", "三号冷库", "否", "LK2024032", "市局", "区局", "所", "冷链路3号", "冷冻", "500吨",
                "东方冷链", "钱冷库", "13800000032"};
        for (int i = 0; i < ids.length; i++) text(cold, ids[i], values[i]);
        idle(); // the click's debounce ends
        cold.findViewById(R.id.food_cold_storage_commit_text).performClick();
        AppTestSupport.waitFor(cold::isFinishing);
        SC_ColdStorageListActivity picker = Robolectric.buildActivity(SC_ColdStorageListActivity.class).setup().get();
        RecyclerView picked = ((PullLoadMoreRecyclerView) picker.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> picked.getChildCount() > 0);
        assertEquals("东方冷链", ((TextView) picked.getChildAt(0).findViewById(R.id.storage_name)).getText().toString());
        assertEquals("手机号：13800000032", ((TextView) picked.getChildAt(0).findViewById(R.id.storage_bah)).getText().toString());

        // 冷库管理 lists the saved store when it shows again, and its row opens the store's form with its values.
        stores.pause().resume();
        idle();
        RecyclerView storeRows = ((PullLoadMoreRecyclerView) stores.get().findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> storeRows.getChildCount() > 0);
        assertEquals("三号冷库", ((TextView) storeRows.getChildAt(0).findViewById(R.id.storage_name)).getText().toString());
        storeRows.getChildAt(0).performClick();
        LT_ColdStorageRecordActivity opened = Robolectric.buildActivity(LT_ColdStorageRecordActivity.class,
                shadowOf(stores.get()).getNextStartedActivity()).setup().get();
        assertEquals("三号冷库", CyForms.text(opened, R.id.food_cold_storage_name));
        assertEquals("东方冷链", CyForms.text(opened, R.id.food_cold_storage_com));
        assertEquals("13800000032", CyForms.text(opened, R.id.food_cold_storage_phone));
    }

    /** A producer's outflow (流出登记 of its home), opened from its list and modified unchanged, keeps its own enterprise and its destination. */
    @Test
    public void outflowModifiedUnchangedKeepsItsEnterprises() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "sc_user").getUserid();
        AppTestSupport.seed("outflow", Map.of("userid", userid, "customname", "冷冻鱿鱼",
                "barcode", "6901234500005", "outweight", "80", "enterprise", "示例食品厂", "toenterprise", "海鲜酒楼"));
        LT_ColdchainOutflowRecordActivity form = openFromList(2, "冷冻鱿鱼", LT_ColdchainOutflowRecordActivity.class);
        form.findViewById(R.id.food_outflow_record_commit_text).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        Map<String, Object> saved = AppTestSupport.find("outflow", "customname", "冷冻鱿鱼");
        assertEquals("示例食品厂", saved.get("enterprise"));
        assertEquals("海鲜酒楼", saved.get("toenterprise"));
    }

    /** A registration date picked on a producer's outflow opened from its list is what the modified outflow keeps. */
    @Test
    public void outflowModifiedKeepsThePickedRegistrationDate() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "sc_user").getUserid();
        AppTestSupport.seed("outflow", Map.of("userid", userid, "customname", "冷冻扇贝", "barcode", "6901234500006",
                "outweight", "60", "regdate", "2024-05-01 09:00:00"));
        LT_ColdchainOutflowRecordActivity form = openFromList(2, "冷冻扇贝", LT_ColdchainOutflowRecordActivity.class);
        CyForms.pickDate(form.findViewById(R.id.food_outflow_record_lcrq_btn)); // today
        String picked = CyForms.text(form, R.id.food_outflow_record_lcrq);
        idle(); // the click's debounce ends
        form.findViewById(R.id.food_outflow_record_commit_text).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        assertEquals(picked, AppTestSupport.find("outflow", "customname", "冷冻扇贝").get("regdate"));
    }

    /** A producer's outflow opened from its list shows its disinfection record number, and modified unchanged keeps it. */
    @Test
    public void outflowModifiedUnchangedKeepsItsDisinfectionNumber() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "sc_user").getUserid();
        AppTestSupport.seed("outflow", Map.of("userid", userid, "customname", "冷冻鳕鱼", "barcode", "6901234500007",
                "outweight", "40", "disinfectno", "XD20240501"));
        LT_ColdchainOutflowRecordActivity form = openFromList(2, "冷冻鳕鱼", LT_ColdchainOutflowRecordActivity.class);
        assertEquals("XD20240501", CyForms.text(form, R.id.food_lt_edt_xdjl));
        form.findViewById(R.id.food_outflow_record_commit_text).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        assertEquals("XD20240501", AppTestSupport.find("outflow", "customname", "冷冻鳕鱼").get("disinfectno"));
    }

    /** An inflow opened from its list shows its disinfection record number, and saved unchanged keeps it. */
    @Test
    public void inflowSavedUnchangedKeepsItsDisinfectionNumber() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        String[] kv = {"userid", userid, "barcode", "6909000000035", "customname", "冷冻牛腩", "orderno", "360100202405061",
                "consignee", "李收货", "consigner", "赵发货", "countryoforigin", "ARG", "bjweight", "500", "portentry", "2201",
                "entrydate", "2024-05-01", "packagetype", "纸箱20件", "batchno", "P20240507", "inflowtype", "port",
                "inflowtypename", "进口口岸", "inflow", "2202", "inflowname", "上海港", "inflowdate", "2024-05-02", "weight", "480",
                "enterprise", "示例超市", "sourceenterprise", "海鲜进口公司", "coldstorage", "一号冷库", "recordno", "LK2024001",
                "sourcecoldstorage", "口岸冷库", "sourcecoldstorageenterprise", "口岸物流公司", "producttype", "1100000",
                "productname", "1100002", "disinfectpicpath", "/upload/xd20240502.jpg", "disinfectno", "XD20240502"};
        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) record.put(kv[i], kv[i + 1]);
        AppTestSupport.seed("inflow", record);
        LT_ColdchainInflowRecordActivity inflow = openFromList(1, "冷冻牛腩", LT_ColdchainInflowRecordActivity.class);
        AppTestSupport.waitFor(() -> "阿根廷".equals(CyForms.text(inflow, R.id.food_inflow_record_ycg))
                && "天津港".equals(CyForms.text(inflow, R.id.food_inflow_record_port))
                && "冷冻水产品".equals(CyForms.text(inflow, R.id.food_sc_shangp_record_tv_type_2))); // its dictionaries have loaded
        assertEquals("XD20240502", CyForms.text(inflow, R.id.food_lt_edt_xdjl));
        CyForms.save(inflow, R.id.food_inflow_record_commit);
        assertEquals("XD20240502", AppTestSupport.find("inflow", "customname", "冷冻牛腩").get("disinfectno"));
    }

    /** 查询 of the outflow form lists the barcode's inflow, which the inflow form stores without a lot number, and its row fills the sales date. */
    @Test
    public void outflowLookupListsAnInflowWithoutALotNumber() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        Map<String, Object> in = AppTestSupport.seed("inflow", Map.of("userid", userid, "barcode", "6909000000028",
                "customname", "冷冻鲳鱼", "enterprise", "示例超市")); // as the inflow form saves it: no lotnumber
        LT_ColdchainOutflowRecordActivity form = Robolectric.buildActivity(LT_ColdchainOutflowRecordActivity.class).setup().get();
        text(form, R.id.food_outflow_record_code, "6909000000028");
        idle(); // the click's debounce ends
        form.findViewById(R.id.food_outflow_record_code_search).performClick();
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.xh_item_date) != null);
        TextView date = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.xh_item_date);
        assertEquals("生产日期：", date.getText().toString());
        ((View) date.getParent()).performClick();
        assertEquals(String.valueOf(in.get("createtime")).substring(0, 10), CyForms.text(form, R.id.food_outflow_record_xhrq));
    }

    /** The seeded trace codes are the caller's own, and each draws its QR from its start. */
    @Test
    @Config(qualifiers = "h1600dp") // 进销存管理's row comes below a phone's height
    public void traceCodesAreListedShownAndRenewed() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        LT_HomeActivity2 home = Robolectric.buildActivity(LT_HomeActivity2.class).setup().get();
        CyForms.button(home, "溯源码管理").performClick();
        LT_ColdchainRecordListActivity list = Robolectric.buildActivity(LT_ColdchainRecordListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> CyForms.row(rows, "商品批次：PH20240502") != null);
        assertNotNull(CyForms.row(rows, "商品追溯码：SY20240501000381"));
        assertEquals(2, rows.getAdapter().getItemCount()); // not sc_user's or cy_user's

        CyForms.row(rows, "商品批次：PH20240501").performClick();
        LT_ColdchainCodeActivity code = Robolectric.buildActivity(LT_ColdchainCodeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ImageView qr = code.findViewById(R.id.codephoto);
        AppTestSupport.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable); // the QR picture, not a placeholder shape
        Bitmap first = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        CyForms.button(code, "刷新溯源码").performClick();
        AppTestSupport.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != first);
        Map<String, Object> renewed = AppTestSupport.find("code", "id", "81");
        assertNotEquals("SY20240501000381", renewed.get("qrcodekey"));
        assertTrue(ReflectionHelpers.<String>getField(code, "imageurl").endsWith((String) renewed.get("qrcode"))); // the new key's QR is the one shown
    }

    /** Opens the record list of the type (1 inflows, 2 outflows) as the home screen does and taps the record's row, as a user opens it to edit. */
    private static <T extends Activity> T openFromList(int type, String name, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        LT_ColdchainRecordListActivity list = Robolectric.buildActivity(LT_ColdchainRecordListActivity.class,
                new Intent(app, LT_ColdchainRecordListActivity.class).putExtra("type", type)).setup().get();
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> CyForms.row(rows, name) != null);
        CyForms.row(rows, name).performClick();
        T form = Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
        idle(); // the click's debounce ends
        return form;
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
