/*
 * Robolectric tests that feed the producer's forms incomplete or malformed input, one form per
 * test, and read the toast that results. The server starts once, and each test logs in as sc_user
 * before opening its form. The text and tap helpers serve every test; tap clicks the first child
 * of a container id, since these forms take their clicks there.
 */
package cn.mellavan.scbiz.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.sh.SC_FXSRecordActivity;
import cn.mellavan.scbiz.app.ui.sym.SC_SPSYMAddActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_CPXHRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** The checks the producer's forms make before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class SCFormRulesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Before
    public void login() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "sc_user");
    }

    @Test
    public void personalDistributorNeedsValidIdAndMobile() {
        SC_FXSRecordActivity form = Robolectric.buildActivity(SC_FXSRecordActivity.class).setup().get();
        text(form, R.id.food_sc_scs_record_gr_edt_1, "赵六");
        text(form, R.id.food_sc_scs_record_gr_edt_4, "河畔路2号");
        // This first ID number must fail a check; only a non-empty toast is asserted, not its
        // wording.
        text(form, R.id.food_sc_scs_record_gr_edt_3, "110105194912310021");
        text(form, R.id.food_sc_scs_record_gr_edt_5, "13800138000");
        tap(form, R.id.food_sc_scs_record_btn_add_gr);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A valid-looking ID with a trailing X is paired with a ten-digit mobile number, so the
        // mobile check is the one that refuses.
        text(form, R.id.food_sc_scs_record_gr_edt_3, "11010519491231002X");
        text(form, R.id.food_sc_scs_record_gr_edt_5, "1380013800");
        tap(form, R.id.food_sc_scs_record_btn_add_gr);
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
        // Neither attempt may store an enter record under the typed name.
        assertTrue(AppTestSupport.records("enter").stream().noneMatch(r -> "赵六".equals(r.get("entname"))));
    }

    @Test
    public void traceCodeNeedsACheckedBarcode() {
        SC_SPSYMAddActivity form = Robolectric.buildActivity(SC_SPSYMAddActivity.class).setup().get();
        // The barcode is typed but never verified, so adding is refused.
        text(form, R.id.food_sc_edt_code, "6901234567891");
        tap(form, R.id.food_sc_btn_add);
        assertEquals("请先进行商品信息验证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saleLineNeedsGoodsAndQuantity() {
        SC_CPXHRecordActivity form = Robolectric.buildActivity(SC_CPXHRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SC_CPXHRecordActivity.class).putExtra("type", "1")).setup().get();
        // Adding a line with no goods chosen is refused, and so is submitting with no lines at
        // all.
        tap(form, R.id.food_sc_btn_add);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.food_sc_scs_record_btn_add);
        assertEquals("请添加一个商品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * The id must name a ViewGroup with at least one child, or the cast or the null child throws.
     */
    private static void tap(Activity a, int ripple) {
        ((ViewGroup) a.findViewById(ripple)).getChildAt(0).performClick();
    }
}
