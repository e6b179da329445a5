package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;

/** Rules the stand-in works out itself: a password reset proven by the SMS code, and an enterprise's licences. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void onlyTheCodeSentToThePhoneResetsThePassword() {
        Map<String, Object> user = new HashMap<>();
        user.put("loginname", "reset_user");
        user.put("phone", "13700000009");
        user.put("usertype", "CY");
        user.put("password", "Old@123456");
        AppTestSupport.seed("users", user);
        AppTestSupport.call("sendSMS", "phone", "13700000009");
        String code = (String) AppTestSupport.find("sms", "phone", "13700000009").get("code");

        assertFalse(ok(AppTestSupport.call("PASSWORD_RETRIEVE", "phone", "13700000009", "code", code + "1", "password", "New@123456", "usertype", "CY")));
        assertTrue(ok(AppTestSupport.call("PASSWORD_RETRIEVE", "phone", "13700000009", "code", code, "password", "New@123456", "usertype", "CY")));
        assertTrue(ok(AppTestSupport.call("userloginEncoder", "username", "reset_user", "usertype", "CY",
                "password", Encoder.encode(SystemConfig.String_key, "New@123456"))));
    }

    @Test
    public void enterpriseIsCompleteWithItsLicencesAndShowsThemAsRows() {
        String userkey = (String) AppTestSupport.find("users", "loginname", "sc_user").get("userkey");
        AppTestSupport.call("SC_GetSaveManinfo", "userkey", userkey, "entname", "证照齐全厂", "regno", "91110000RU0001",
                "buslicexpiry", "2030-01-01", "buspicpath", "/upload/b.png", "liclicno", "SC1001", "liclicexpiry", "2030-01-01", "licpicpath", "/upload/l.png");
        AppTestSupport.call("SC_GetSaveManinfo", "userkey", userkey, "entname", "缺许可证厂", "buslicexpiry", "2030-01-01", "buspicpath", "/upload/b.png");

        SC_SCSListEntity.ListObjectBean full = JSONHelper.getObject(AppTestSupport.call("SC_GetMeManufacturer", "userkey", userkey, "entname", "证照齐全厂"), SC_SCSListEntity.class).getListObject().get(0);
        assertEquals("Y", full.getIscomplete());
        assertEquals("N", JSONHelper.getObject(AppTestSupport.call("SC_GetMeManufacturer", "userkey", userkey, "entname", "缺许可证厂"), SC_SCSListEntity.class).getListObject().get(0).getIscomplete());
        SC_SCSRecordEntity detail = JSONHelper.getObject(AppTestSupport.call("SC_getMeEnterlDetial", "userkey", userkey, "id", full.getId() + ""), SC_SCSRecordEntity.class);
        assertEquals(2, detail.getData().size());
        assertEquals("5", detail.getData().get(0).getLictype());
        assertEquals("91110000RU0001", detail.getData().get(0).getLicno());
        assertEquals("SC1001", detail.getData().get(1).getLicno());
    }

    private static boolean ok(String answer) {
        return JSONHelper.getObject(answer, BaseEntity.class).isTerminalExistFlag();
    }
}
