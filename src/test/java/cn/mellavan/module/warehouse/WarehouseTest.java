package cn.mellavan.module.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** J48: a warehouse report is made and listed pending, then listed for audit and passed with the auditors' names. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pendingReportIsAuditedFromTheAuditList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // A report is made from the application list's 添加, and the list shows it pending.
        ActivityController<SC_WarehouseListActivity> mine = Robolectric.buildActivity(SC_WarehouseListActivity.class,
                new Intent(app, SC_WarehouseListActivity.class).putExtra("type", "1")).setup();
        mine.get().findViewById(R.id.toolbar_right_btn).performClick();
        SC_WarehouseRecordActivity form = Robolectric.buildActivity(SC_WarehouseRecordActivity.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup().get();
        String[] fields = {"6901234567892", "冷冻带鱼", "10kg/箱", "120", "30", "BG-7788", "BGD-001", "顺达物流", "赣A12345",
                "2024-05-01 08:00", "2024-05-02 08:00", "王师傅", "13900000000", "一号冷库", "500",
                "XD-01", "JY-02", "HG-03", "HS-04"};
        int[] ids = {R.id.food_inflow_record_code, R.id.food_inflow_record_name, R.id.food_inflow_record_gui,
                R.id.food_inflow_record_number, R.id.food_inflow_record_area, R.id.food_inflow_record_jyjy_code,
                R.id.food_inflow_record_shr, R.id.food_inflow_record_cyqy, R.id.food_inflow_record_cyqy_car,
                R.id.food_inflow_record_cyqy_start, R.id.food_inflow_record_cyqy_arrive, R.id.food_inflow_record_cyqy_driver,
                R.id.food_inflow_record_cyqy_driver_phone, R.id.food_inflow_record_ckmc, R.id.food_inflow_record_ccmj,
                R.id.food_lt_edt_xdjl, R.id.food_lt_edt_xdjl_2, R.id.food_lt_edt_xdjl_3, R.id.food_lt_edt_xdjl_4};
        for (int i = 0; i < ids.length; i++) ((TextView) form.findViewById(ids[i])).setText(fields[i]);
        TextView unit = form.findViewById(R.id.food_inflow_record_unit);
        AppTestSupport.waitFor(() -> unit.getTag() != null);
        for (int panel : new int[]{R.id.zj_xdjl_rv, R.id.zj_xdjl_rv_2, R.id.zj_xdjl_rv_3, R.id.zj_xdjl_rv_4}) addPhoto(form, panel);
        ((ViewGroup) form.findViewById(R.id.food_inflow_record_commit)).getChildAt(0).performClick();
        AppTestSupport.waitFor(form::isFinishing);
        String id = String.valueOf(AppTestSupport.find("warehouse", "orderno", "BG-7788").get("id"));
        mine.pause().resume();
        RecyclerView reports = ((PullLoadMoreRecyclerView) mine.get().findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> reports.getChildCount() > 0);
        assertEquals("冷冻带鱼", ((TextView) reports.getChildAt(0).findViewById(R.id.food_name)).getText().toString());
        assertEquals("待审核", ((TextView) reports.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());
        Object advanceno = AppTestSupport.find("warehouse", "id", id).get("advanceno"); // a new report is given its number
        assertNotNull(advanceno);
        assertEquals("报备单号：" + advanceno, ((TextView) reports.getChildAt(0).findViewById(R.id.food_dh)).getText().toString());

        Intent open = new Intent(app, SC_WarehouseListActivity.class).putExtra("type", "4");
        SC_WarehouseListActivity list = Robolectric.buildActivity(SC_WarehouseListActivity.class, open).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) list.findViewById(R.id.app_common_list)).getRecyclerView();
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("冷冻带鱼", ((TextView) rv.getChildAt(0).findViewById(R.id.food_name)).getText().toString());
        assertEquals("待审核", ((TextView) rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete)).getText().toString());

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        SC_WarehouseRecordActivity audit = Robolectric.buildActivity(SC_WarehouseRecordActivity.class, detail).setup().get();
        assertEquals("BG-7788", ((TextView) audit.findViewById(R.id.food_inflow_record_jyjy_code)).getText().toString());
        ((EditText) audit.findViewById(R.id.food_inflow_record_zcjy)).setText("赵总仓");
        ((EditText) audit.findViewById(R.id.food_inflow_record_xcjg)).setText("钱监管");
        // MaterialRippleLayout hands its click listener to its child.
        ((ViewGroup) audit.findViewById(R.id.food_inflow_record_pass)).getChildAt(0).performClick();
        AppTestSupport.waitFor(audit::isFinishing);

        Map<String, Object> stored = AppTestSupport.find("warehouse", "id", id);
        assertEquals("赵总仓", stored.get("auditStaff"));
        assertEquals("钱监管", stored.get("marketperson"));
        assertEquals("1", stored.get("flag"));
    }

    /** Taps a photo panel's add tile and answers the image picker with a photo, as the picker does; waits for its upload. */
    private static void addPhoto(Activity a, int panel) throws Exception {
        File photo = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView tiles = a.findViewById(panel);
        AppTestSupport.waitFor(() -> tiles.getChildCount() > 0);
        ShadowToast.reset();
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppTestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
