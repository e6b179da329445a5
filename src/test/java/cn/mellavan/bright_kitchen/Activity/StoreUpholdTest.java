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

import java.util.Map;

import standin.server.AppTestSupport;

/** J5: the store screen shows the stored business's name and phone, which the server sends encoded. */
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
    }
}
