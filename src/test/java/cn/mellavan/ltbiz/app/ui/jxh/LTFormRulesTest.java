/*
 * Robolectric tests that open three circulation-side forms with missing input, tap their submit or
 * add controls, and check the toast each one raises. Where a store is named, the tests also check
 * that nothing reached AppTestSupport's records. The server starts once for the class, and each
 * test logs in as lt_user first, so every form opens with a session.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.common.entity.DalyCheckResultListBean;
import cn.mellavan.ltbiz.app.ui.info.LT_WSDHRecordActivity;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** The circulation forms refuse incomplete input before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class LTFormRulesTest {

    /**
     * Set by login before each test; rectificationNeedsADescription uses it to build the report
     * screen's intent.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
    }

    @Test
    public void outflowNeedsTheReceiversCreditCode() {
        // setup() runs create, start and resume, so the form's views exist before the test types
        // into them.
        LT_ColdchainOutflowRecordActivity form = Robolectric.buildActivity(LT_ColdchainOutflowRecordActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.food_outflow_record_name)).setText("无代码货品");
        // A goods name is set but the receiver's credit code stays empty, so the toast names that
        // code as the missing input.
        form.findViewById(R.id.food_outflow_record_commit_text).performClick();
        assertEquals("请输入去向企业信用代码", ShadowToast.getTextOfLatestToast());
        // Looked up by the typed goods name; null means the outflow was refused before it was
        // sent.
        assertNull(AppTestSupport.find("outflow", "customname", "无代码货品"));
        // ButterKnife re-enables clicks by a posted task; let it run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rectificationNeedsADescription() {
        // An empty check bean fills the data extra the report screen opens with, and no
        // description is typed.
        DalyCheckResultListBean.DalyCheckResultBean check = new DalyCheckResultListBean.DalyCheckResultBean();
        LT_AddFeedbackActivity report = Robolectric.buildActivity(LT_AddFeedbackActivity.class,
                new Intent(app, LT_AddFeedbackActivity.class).putExtra("data", check)).setup().get();
        report.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请描述整改结果...", ShadowToast.getTextOfLatestToast());
        // No dialog shows that the refusal came before the confirmation step, which a described
        // report reaches in LTSceneCheckFeedbackTest.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlineOrderNeedsGoods() {
        LT_WSDHRecordActivity order = Robolectric.buildActivity(LT_WSDHRecordActivity.class).setup().get();
        ((ViewGroup) order.findViewById(R.id.food_sc_btn_submit)).getChildAt(0).performClick();
        assertEquals("请添加进货单", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) order.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
    }
}
