/*
 * Checks rules the local server works out itself, through AppTestSupport's form posts and store
 * reads rather than app screens. A seeded user requests an SMS code, which is read from the sms
 * store. A wrong code must not reset the password, and the right one lets the new password log in.
 * A seeded business also logs in by its credit code. An enterprise saved with both licences is
 * marked complete and shows them as two rows, and one with a licence missing is not complete. Of
 * two return requests, only the one the supplier accepts counts as returned, and it keeps its
 * owner. ok reads the success flag from each JSON answer.
 */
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

import cn.mellavan.bright_kitchen.bean.AlreadySalesBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;

/** Rules the stand-in works out itself: a password reset proven by the SMS code, a login by credit code, an enterprise's licences, returned goods. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    @BeforeClass
    public static void startServer() {
        // seed, find and call all post to the server this starts, so it runs before any test.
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
        // The code is read as the server stored it. find returns the newest matching record, so
        // the code from this send is used.
        String code = (String) AppTestSupport.find("sms", "phone", "13700000009").get("code");

        // Appending "1" makes a code that differs from the one sent, so this reset must be
        // refused.
        assertFalse(ok(AppTestSupport.call("PASSWORD_RETRIEVE", "phone", "13700000009", "code", code + "1", "password", "New@123456", "usertype", "CY")));
        assertTrue(ok(AppTestSupport.call("PASSWORD_RETRIEVE", "phone", "13700000009", "code", code, "password", "New@123456", "usertype", "CY")));
        // The password is encoded with Encoder and SystemConfig.String_key, the same way loginAs
        // encodes it.
        assertTrue(ok(AppTestSupport.call("userloginEncoder", "username", "reset_user", "usertype", "CY",
                "password", Encoder.encode(SystemConfig.String_key, "New@123456"))));
        // The login asks for 手机号/营业执照号: a business logs in with its credit code too.
        assertTrue(ok(AppTestSupport.call("userloginEncoder", "username", "92110000CY00000001", "usertype", "CY",
                "password", Encoder.encode(SystemConfig.String_key, "Cy@123456"))));
    }

    @Test
    public void enterpriseIsCompleteWithItsLicencesAndShowsThemAsRows() {
        String userkey = (String) AppTestSupport.find("users", "loginname", "sc_user").get("userkey");
        // The first save gives both the business licence (regno, expiry, picture) and the licence
        // number with its expiry and picture; the second gives only the business licence.
        AppTestSupport.call("SC_GetSaveManinfo", "userkey", userkey, "entname", "证照齐全厂", "regno", "91110000RU0001",
                "buslicexpiry", "2030-01-01", "buspicpath", "/upload/b.png", "liclicno", "SC1001", "liclicexpiry", "2030-01-01", "licpicpath", "/upload/l.png");
        AppTestSupport.call("SC_GetSaveManinfo", "userkey", userkey, "entname", "缺许可证厂", "buslicexpiry", "2030-01-01", "buspicpath", "/upload/b.png");

        // The query by entname returns a list, and its first entry carries the id used for the
        // detail call below.
        SC_SCSListEntity.ListObjectBean full = JSONHelper.getObject(AppTestSupport.call("SC_GetMeManufacturer", "userkey", userkey, "entname", "证照齐全厂"), SC_SCSListEntity.class).getListObject().get(0);
        assertEquals("Y", full.getIscomplete());
        assertEquals("N", JSONHelper.getObject(AppTestSupport.call("SC_GetMeManufacturer", "userkey", userkey, "entname", "缺许可证厂"), SC_SCSListEntity.class).getListObject().get(0).getIscomplete());
        SC_SCSRecordEntity detail = JSONHelper.getObject(AppTestSupport.call("SC_getMeEnterlDetial", "userkey", userkey, "id", full.getId() + ""), SC_SCSRecordEntity.class);
        // Two rows are expected: the first holds the regno with lictype "5", the second the
        // licence number.
        assertEquals(2, detail.getData().size());
        assertEquals("5", detail.getData().get(0).getLictype());
        assertEquals("91110000RU0001", detail.getData().get(0).getLicno());
        assertEquals("SC1001", detail.getData().get(1).getLicno());
    }

    @Test
    public void onlyAcceptedReturnsCountAsReturnedAndTheReturnKeepsItsOwner() {
        String buyer = (String) AppTestSupport.find("users", "loginname", "cy_user").get("userkey");
        String supplier = (String) AppTestSupport.find("users", "loginname", "sc_user").get("userkey");
        // Two return requests for the same purchase and barcode, with quantities 3 and 2. Only the
        // one for 3 is accepted below, so ythcount must be 3 rather than 5.
        AppTestSupport.call("SALES_ADD", "userkey", buyer, "purchaseid", "960", "barcode", "6900000000960", "refundquan", "3", "state", "1");
        AppTestSupport.call("SALES_ADD", "userkey", buyer, "purchaseid", "960", "barcode", "6900000000960", "refundquan", "2", "state", "1");
        // Finding by refundquan "3" picks out the first request as the one to accept.
        Map<String, Object> accepted = AppTestSupport.find("sales", "refundquan", "3");
        assertTrue(ok(AppTestSupport.call("SALES_YESTH", "userkey", supplier, "id", accepted.get("id") + "")));

        AlreadySalesBean returned = JSONHelper.getObject(AppTestSupport.call("ALREADY_SALES", "userkey", buyer, "purchaseid", "960", "barcode", "6900000000960"), AlreadySalesBean.class);
        assertEquals(3, returned.getListObject().getYthcount());
        Map<String, Object> stored = AppTestSupport.find("sales", "id", accepted.get("id") + "");
        // userid must still be "1" after the supplier's acceptance, so accepting did not replace
        // the return's owner.
        assertEquals("1", stored.get("userid"));
        // Acceptance must have filled confirmtime; only its length of 19 characters is checked.
        assertEquals(19, String.valueOf(stored.get("confirmtime")).length());
    }

    /**
     * Parses the answer as a BaseEntity and returns isTerminalExistFlag, which these tests use as
     * the server's success mark.
     */
    private static boolean ok(String answer) {
        return JSONHelper.getObject(answer, BaseEntity.class).isTerminalExistFlag();
    }
}
