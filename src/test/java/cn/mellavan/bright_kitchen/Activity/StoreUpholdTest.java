package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/**
 * J5: the store screen shows the stored business's name and phone, which the server sends encoded, and its regulator;
 * the store editing screen of this build loads the business with its licences and saves a change.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreUpholdTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void showsTheStoredBusiness() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        StoreUpholdActivity store = Robolectric.buildActivity(StoreUpholdActivity.class).setup().get();
        TextView name = store.findViewById(R.id.info_sc_edt_1);
        AppTestSupport.waitFor(() -> name.getText().length() > 0);
        Map<String, Object> stored = AppTestSupport.find("users", "loginname", "cy_user");
        assertEquals(stored.get("entname"), name.getText().toString());
        assertEquals(stored.get("phone"), ((TextView) store.findViewById(R.id.store_lxdh_tv)).getText().toString());
        assertEquals("示例市市场监管局-示例区市场监管局-示例街道监管所", ((TextView) store.findViewById(R.id.org_tv)).getText().toString());
    }

    @Test
    public void storeEditLoadsTheLicencesAndSavesAChange() {
        Map<String, Object> user = new HashMap<>(AppTestSupport.find("users", "loginname", "cy_user"));
        user.remove("id");
        user.putAll(Map.of("loginname", "gs_user", "userkey", "key-gs", "userid", "77", "enttype", "2", "princeflag", "2",
                "isworkshop", "0", "regaddrdl", "110000", "regno", "92110000MA01234567", "managerange", "0,2"));
        user.putAll(Map.of("linkman", "张联系", "linktel", "13900000077"));
        user.putAll(Map.of("bustype", "5", "buslicno", "92110000MA0001", "buslicexpiry", "2030-01-01 00:00:00",
                "buspicpath", "/upload/bus.jpg", "lictype", "4", "liclicno", "JY11100000001",
                "liclicexpiry", "2028-06-30 00:00:00", "liclicesign", "2023-06-30 00:00:00", "licpicpath", "/upload/lic.jpg"));
        AppTestSupport.seed("users", user);
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "gs_user");

        GsStoreEditActivity edit = Robolectric.buildActivity(GsStoreEditActivity.class).setup().get(); // as the home screen's 店铺维护 opens it
        TextView varieties = edit.findViewById(R.id.tv_select_varieties);
        AppTestSupport.waitFor(() -> varieties.getText().length() > 0 && ((TextView) edit.findViewById(R.id.tv_choose_to_run)).getText().length() > 0);
        assertEquals("预包装食品销售 热食类食品制售 ", varieties.getText().toString());
        assertEquals("92110000MA0001", ((TextView) edit.findViewById(R.id.et_license_mark)).getText().toString());
        assertEquals("JY11100000001", ((TextView) edit.findViewById(R.id.tv_approved_mark)).getText().toString());
        assertEquals(user.get("entname"), ((TextView) edit.findViewById(R.id.et_enterprise_name)).getText().toString());

        ((TextView) edit.findViewById(R.id.et_manage_site)).setText("示例市新街9号");
        edit.findViewById(R.id.tv_register_gs).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        Map<String, Object> stored = AppTestSupport.find("users", "loginname", "gs_user");
        assertEquals("示例市新街9号", stored.get("addr"));
        assertEquals("JY11100000001", stored.get("liclicno"));
        assertEquals("2030-01-01", stored.get("buslicexpiry"));
    }
}
