/*
 * Builds RegistNewActivity with a licence bean plus the phone, password and registration number an
 * earlier step would pass. It checks that registration is refused while no shop type is chosen,
 * and that it succeeds once a type is picked from the dialog. Success is judged by the user the
 * server stores under that phone, which must carry the licence's entname and licno and the passed
 * regno.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.RegistFirstResult;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.server.AppTestSupport;

/** A business whose licence the server knows completes its registration; without a type it is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegistNewTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void knownLicenceCompletesTheRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        // The licence bean travels as an extra, and the activity prefills the business name from
        // it, as the assertion after the build checks.
        RegistFirstResult.ListObjectBean.LiceBean lice = new RegistFirstResult.ListObjectBean.LiceBean();
        lice.setEntname("味道小馆");
        lice.setLicno("JY13300000000001");
        lice.setAddr("中山路1号");
        Intent open = new Intent(app, RegistNewActivity.class).putExtra("lice", lice)
                .putExtra("phone", "13900000004").putExtra("password", "abc12345").putExtra("regno", "92330000MA0004");
        RegistNewActivity regist = Robolectric.buildActivity(RegistNewActivity.class, open).setup().get();
        assertEquals("味道小馆", ((EditText) regist.findViewById(R.id.ed_regist_entname)).getText().toString());

        // The click is made on the button's first child.
        ViewGroup registBtn = regist.findViewById(R.id.btn_regist);
        registBtn.getChildAt(0).performClick();
        // No user exists for the phone yet, which shows that the submit went nowhere without a
        // shop type.
        assertNull(AppTestSupport.find("users", "phone", "13900000004"));

        regist.findViewById(R.id.tv_regist_shoptype).performClick();
        // The type picker is an AlertDialog list, and position 2 is the entry shown as 餐饮服务单位.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getChildAt(2), 2, 2);
        assertEquals("餐饮服务单位", ((TextView) regist.findViewById(R.id.tv_regist_shoptype)).getText().toString());
        registBtn.getChildAt(0).performClick();
        // The screen finishing marks a successful registration reply.
        AppTestSupport.waitFor(regist::isFinishing);

        Map<String, Object> user = AppTestSupport.find("users", "phone", "13900000004");
        assertEquals("味道小馆", user.get("entname"));
        assertEquals("92330000MA0004", user.get("regno"));
        // The licence number is stored under the key liclicno.
        assertEquals("JY13300000000001", user.get("liclicno"));
    }
}
