package cn.mellavan.module.warehouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

/** J48: a pending warehouse report is listed for audit and passed with the auditors' names. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void pendingReportIsAuditedFromTheAuditList() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        Map<String, Object> report = new HashMap<>();
        report.put("advanceno", "BB20240501001");
        report.put("mdsename", "冷冻带鱼");
        report.put("barcode", "6901234567892");
        report.put("orderno", "BG-7788");
        report.put("number", "120");
        report.put("status", "0");
        String id = String.valueOf(AppTestSupport.seed("warehouse", report).get("id"));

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
}
