/*
 * Four tests read the logged-in business from the AppTestSupport user store and compare it with
 * the store screens. StoreUpholdActivity is checked field by field against the stored user.
 * GsStoreEditActivity is checked to load name, address, contact, range and licences, to save a
 * changed address without losing other stored fields, to render a range stored as codes through
 * its dictionary, and to keep the stored range when its picker is cancelled. Each screen loads
 * asynchronously, so every test waits for a field to fill before reading. Saves are judged by the
 * screen finishing and by the stored record afterwards.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/**
 * The store screen shows the stored business's name and phone, which the server sends encoded, and its regulator;
 * the store editing screen of this build loads the seeded business with its licences and saves a change,
 * and a production business saves it keeping its stored 明细表; it shows a stored range by its dictionary codes, and closing
 * the range picker unanswered keeps the stored range.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreUpholdTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void showsTheStoredBusiness() {
        // Only loginAs is needed, because the screen loads the business of the logged-in user.
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        StoreUpholdActivity store = Robolectric.buildActivity(StoreUpholdActivity.class).setup().get();
        TextView name = store.findViewById(R.id.info_sc_edt_1);
        // The name fills after the server replies, so the wait is for non-empty text.
        AppTestSupport.waitFor(() -> name.getText().length() > 0);
        Map<String, Object> stored = AppTestSupport.find("users", "loginname", "cy_user");
        assertEquals(stored.get("entname"), name.getText().toString());
        // Phone and email are compared with the stored values, so whatever decoding the screen
        // applies must give them back exactly.
        assertEquals(stored.get("phone"), ((TextView) store.findViewById(R.id.store_lxdh_tv)).getText().toString());
        assertEquals(stored.get("email"), ((TextView) store.findViewById(R.id.store_yx_tv)).getText().toString());
        // The regulator line joins three levels with hyphens.
        assertEquals("示例市市场监管局-示例区市场监管局-示例街道监管所", ((TextView) store.findViewById(R.id.org_tv)).getText().toString());
    }

    @Test
    public void storeEditLoadsTheSeededBusinessWithItsLicencesAndSavesAChange() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        // The stored user is read before editing, so the fields can be compared with their values
        // from before the save.
        Map<String, Object> user = AppTestSupport.find("users", "loginname", "cy_user");

        GsStoreEditActivity edit = Robolectric.buildActivity(GsStoreEditActivity.class).setup().get(); // as 互动更多 > 店铺维护 opens it
        TextView varieties = edit.findViewById(R.id.tv_select_varieties);
        // The range text and the run text fill from separate loads, and reading them earlier would
        // find them empty.
        AppTestSupport.waitFor(() -> varieties.getText().length() > 0 && ((TextView) edit.findViewById(R.id.tv_choose_to_run)).getText().length() > 0);
        assertEquals(user.get("entname"), ((TextView) edit.findViewById(R.id.et_enterprise_name)).getText().toString());
        assertEquals(user.get("addr"), ((TextView) edit.findViewById(R.id.et_manage_site)).getText().toString());
        assertEquals(user.get("linkman"), ((TextView) edit.findViewById(R.id.et_linkman)).getText().toString());
        // The range text lists each item name followed by one space, including a trailing space.
        assertEquals("预包装食品销售 热食类食品制售 ", varieties.getText().toString());
        assertEquals(user.get("buslicno"), ((TextView) edit.findViewById(R.id.et_license_mark)).getText().toString());
        assertEquals(user.get("liclicno"), ((TextView) edit.findViewById(R.id.tv_approved_mark)).getText().toString());

        ((TextView) edit.findViewById(R.id.et_manage_site)).setText("示例市新街9号");
        // The submit button is found by its text.
        CyForms.button(edit, "提交").performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("users", "loginname", "cy_user");
        assertEquals("示例市新街9号", stored.get("addr"));
        // The licence number and expiry equal their values from before, so the save sent them back
        // unchanged.
        assertEquals(user.get("liclicno"), stored.get("liclicno"));
        assertEquals(user.get("buslicexpiry"), stored.get("buslicexpiry"));

        // A production business saves again without picking its 明细表 anew: the stored one goes with the save.
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "sc_user");
        // The sc_user record is read before the edit so that its attr3 can be compared after the
        // save.
        Map<String, Object> sc = AppTestSupport.find("users", "loginname", "sc_user");
        GsStoreEditActivity scEdit = Robolectric.buildActivity(GsStoreEditActivity.class).setup().get();
        TextView scVarieties = scEdit.findViewById(R.id.tv_select_varieties);
        AppTestSupport.waitFor(() -> scVarieties.getText().length() > 0);
        ((TextView) scEdit.findViewById(R.id.et_manage_site)).setText("示例市工业路12号");
        CyForms.button(scEdit, "提交").performClick();
        AppTestSupport.waitFor(scEdit::isFinishing);
        Map<String, Object> scStored = AppTestSupport.find("users", "loginname", "sc_user");
        assertEquals("示例市工业路12号", scStored.get("addr"));
        // An unchanged attr3 shows the stored value went along with the save.
        assertEquals(sc.get("attr3"), scStored.get("attr3"));
    }

    @Test
    public void storeEditShowsAProduceSellersRangeByItsCodes() {
        Map<String, Object> produce = new HashMap<>(AppTestSupport.find("users", "loginname", "lt_user")); // a 食用农产品销售企业 that sells 水果 (code 2 of two)
        // The id is dropped so that the copied record does not carry lt_user's id.
        produce.remove("id");
        // The fields that identify the account are replaced, and managerange is set to the code 2
        // to be shown by name.
        produce.putAll(Map.of("loginname", "ncp_user", "phone", "13800000007", "userid", "ncp-7", "userkey", "key-ncp-7", "uuid", "u-ncp-7",
                "regno", "92110000NC00000007", "buslicno", "92110000NC00000007", "entname", "示例果蔬店", "enttype", "6", "managerange", "2"));
        AppTestSupport.seed("users", produce);
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "ncp_user");
        GsStoreEditActivity edit = Robolectric.buildActivity(GsStoreEditActivity.class).setup().get();
        TextView varieties = edit.findViewById(R.id.tv_select_varieties);
        AppTestSupport.waitFor(() -> varieties.getText().length() > 0);
        // The code 2 is shown as its dictionary name, followed by the same trailing space.
        assertEquals("水果 ", varieties.getText().toString());
    }

    @Test
    public void storeEditKeepsTheRangeWhenItsPickerIsClosedUnanswered() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        Map<String, Object> user = AppTestSupport.find("users", "loginname", "cy_user");
        GsStoreEditActivity edit = Robolectric.buildActivity(GsStoreEditActivity.class).setup().get();
        TextView varieties = edit.findViewById(R.id.tv_select_varieties);
        AppTestSupport.waitFor(() -> varieties.getText().length() > 0);
        // The click is repeated because it may not open the picker on the first tries, and the
        // loop ends once a dialog exists.
        AppTestSupport.waitFor(() -> {
            varieties.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        ShadowDialog.getLatestDialog().cancel(); // looked at, then closed with back
        // Waits until the cancelled dialog is no longer showing before submitting.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        CyForms.button(edit, "提交").performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        // The stored managerange equals its value from before, so cancelling the picker changed
        // nothing.
        assertEquals(user.get("managerange"), AppTestSupport.find("users", "loginname", "cy_user").get("managerange"));
    }
}
