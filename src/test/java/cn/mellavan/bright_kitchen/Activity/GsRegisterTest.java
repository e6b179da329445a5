/*
 * Runs registration, login and password-reset flows against the test server, each starting as a
 * user would, from a link on the login screen through opened. Helpers share the form work: fill
 * gives the fields every business gives, tick and pickRegulator answer the server-fed pickers, and
 * tap retries clicks until a dialog appears. register presses 注册 and returns the login intent that
 * registration starts, and logIn feeds that intent to a fresh login screen and returns what it
 * starts next. Results are read from the server's stored records through find, and records a form
 * cannot produce are seeded directly.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.LT_HomeActivity2;
import cn.mellavan.bright_kitchen.SC_HomeActivity2;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.register.EmployeeRegisterActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** A business registers from the login screen (only with the regulator's last level), an employee registers and logs in with the ID card; a password is reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class GsRegisterTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void businessRegistersWithItsLicence() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // opened gives the intent the login screen fires for its register link, so the form starts
        // with whatever extras that link sets.
        GsRegisterActivity reg = Robolectric.buildActivity(GsRegisterActivity.class, opened(R.id.tv_regist_btn)).setup().get();
        text(reg, R.id.et_business_license, "91110000RG00000021");
        CyForms.button(reg, "查询").performClick(); // the credit code's business fills the form
        EditText name = reg.findViewById(R.id.et_enterprise_name);
        // The lookup answers asynchronously, so the form is filled further only once the name
        // field has text.
        AppTestSupport.waitFor(() -> name.length() > 0);
        ((Spinner) reg.findViewById(R.id.spinner_enterprise_type)).setSelection(1); // 食品销售企业
        fill(reg, "钱批发", "13900000051", "Shop2024ab");
        // tap returns the dialog that opened, cast to the platform AlertDialog so the shadow can
        // click its first item.
        shadowOf((AlertDialog) tap(reg, R.id.tv_choose_to_run)).clickOnItem(0);
        shadowOf((AlertDialog) tap(reg, R.id.ed_regist_jyyt)).clickOnItem(0); // 经营业态 超市
        tick(reg, R.id.tv_select_varieties, "预包装食品销售");

        // Station 0 must be refused: the message is read from the dialog that 注册 opens, and no
        // users record with this credit code may exist yet.
        pickRegulator(reg, 0); // 全部 under the district: not the last level
        assertEquals("请您选择最后一级监管机构", shadowOf((AlertDialog) tap(CyForms.button(reg, "注册"))).getMessage().toString());
        assertNull(AppTestSupport.find("users", "regno", "91110000RG00000021"));

        pickRegulator(reg, 1);
        // The login intent is kept so the new business can log in at the end of the test.
        Intent loginIntent = register(reg);
        Map<String, Object> user = AppTestSupport.find("users", "regno", "91110000RG00000021");
        // The stored name, type, regulator and state come from the lookup, the spinner and
        // regulator station 1.
        assertEquals("示例蔬菜批发公司", user.get("entname"));
        assertEquals("2", user.get("enttype"));
        assertEquals("11010101", user.get("localadm"));
        assertEquals("1", user.get("managestate"));

        assertEquals("2099-12-31", user.get("liclicexpiry")); // a sales business's long-term licence stands for its permit
        // The business licence picture is stored as the permit picture too, so the two paths are
        // equal.
        assertEquals(user.get("buspicpath"), user.get("licpicpath"));

        logIn(loginIntent, "13900000051", "Shop2024ab"); // the new business logs in
    }

    @Test
    @Config(qualifiers = "h1600dp") // the cold store's row comes fourth, below a phone's height
    public void coldStoreRegistersWithItsThreePickersAndLogsInToItsHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Nothing is looked up for this credit code, so every field the lookup would fill is typed
        // by hand.
        GsRegisterActivity reg = Robolectric.buildActivity(GsRegisterActivity.class, opened(R.id.tv_regist_btn)).setup().get();
        text(reg, R.id.et_business_license, "91110000CS00000053");
        text(reg, R.id.et_enterprise_name, "示例冷链仓储公司");
        text(reg, R.id.et_manage_site, "示例市物流园53号");
        text(reg, R.id.et_principal, "吴冷库");
        text(reg, R.id.et_license_mark, "91110000CS00000053");
        ((Spinner) reg.findViewById(R.id.spinner_enterprise_type)).setSelection(4); // 第三方冷库
        fill(reg, "吴冷库", "13900000053", "Cold2024ab");
        // A cold store needs all three pickers plus its capacity and area before 注册 succeeds.
        tick(reg, R.id.tv_select_varieties, "冷冻食品"); // 经营项目
        tick(reg, R.id.tv_choose_to_category, "进口冷链食品"); // 经营类别
        tick(reg, R.id.tv_choose_to_type, "冷冻库"); // 冷库存储类型
        text(reg, R.id.label_cold_total, "500"); // 冷库库容
        text(reg, R.id.label_cold_area, "200"); // 冷库面积
        pickRegulator(reg, 1);

        // Registration and login are chained; the intent the login starts must name
        // LT_HomeActivity2.
        Intent home = logIn(register(reg), "13900000053", "Cold2024ab");
        assertEquals(LT_HomeActivity2.class.getName(), home.getComponent().getClassName());
        // Looking up the labelled button on the built home screen is the last step; no assertion
        // follows it.
        CyForms.button(Robolectric.buildActivity(LT_HomeActivity2.class, home).setup().get(), "第三方冷库职能"); // its one row
    }

    @Test
    public void coldStoreWithoutManagementTypeLogsInToItsHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GsRegisterActivity reg = Robolectric.buildActivity(GsRegisterActivity.class, opened(R.id.tv_regist_btn)).setup().get();
        text(reg, R.id.et_business_license, "91110000CS00000058");
        text(reg, R.id.et_enterprise_name, "示例冷藏公司");
        text(reg, R.id.et_manage_site, "示例市物流园58号");
        text(reg, R.id.et_principal, "冯冷库");
        text(reg, R.id.et_license_mark, "91110000CS00000058");
        ((Spinner) reg.findViewById(R.id.spinner_enterprise_type)).setSelection(4); // 第三方冷库, its 经营类别 left unpicked
        fill(reg, "冯冷库", "13900000058", "Cold2024ab");
        tick(reg, R.id.tv_select_varieties, "冷冻食品");
        tick(reg, R.id.tv_choose_to_type, "冷冻库");
        text(reg, R.id.label_cold_total, "500");
        text(reg, R.id.label_cold_area, "200");
        pickRegulator(reg, 1);
        // With the category picker left unpicked, 注册 shows the 经营类别不能为空 alert and no users record
        // is stored.
        assertEquals("经营类别不能为空", shadowOf((AlertDialog) tap(CyForms.button(reg, "注册"))).getMessage().toString());
        assertNull(AppTestSupport.find("users", "regno", "91110000CS00000058"));

        // Puts a cold-store user with enttype 4 and no category straight into the store, a record
        // the form itself refuses to save.
        AppTestSupport.seed("users", Map.of("regno", "91110000CS00000058", "phone", "13900000058", "usertype", "CY", "enttype", "4", "password", "Cold2024ab")); // one stored without it
        // An empty intent is passed because this user never came through registration; its login
        // must still open the cold-store home.
        Intent home = logIn(new Intent(), "13900000058", "Cold2024ab"); // not the store form, which it could never save
        assertEquals(LT_HomeActivity2.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void twoNewBusinessesEachSaveTheirOwnStoreForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (String n : new String[] {"56", "57"}) { // the second one's calls find its own record, not the first one's
            GsRegisterActivity reg = Robolectric.buildActivity(GsRegisterActivity.class, opened(R.id.tv_regist_btn)).setup().get();
            // n makes each pass's credit code, name and address distinct, e.g. 91110000ST00000056
            // on the first pass and 91110000ST00000057 on the second.
            text(reg, R.id.et_business_license, "91110000ST000000" + n);
            text(reg, R.id.et_enterprise_name, "示例新店" + n);
            text(reg, R.id.et_manage_site, "示例市新街" + n + "号");
            text(reg, R.id.et_principal, "郑店主");
            text(reg, R.id.et_license_mark, "91110000ST000000" + n);
            ((Spinner) reg.findViewById(R.id.spinner_enterprise_type)).setSelection(1); // 食品销售企业
            // 139000000 plus n gives an eleven-digit phone, e.g. 13900000056, which is also the
            // login name.
            fill(reg, "郑店主", "139000000" + n, "Shop2024ab");
            shadowOf((AlertDialog) tap(reg, R.id.tv_choose_to_run)).clickOnItem(0);
            shadowOf((AlertDialog) tap(reg, R.id.ed_regist_jyyt)).clickOnItem(0); // 经营业态 超市
            tick(reg, R.id.tv_select_varieties, "预包装食品销售");
            pickRegulator(reg, 1);
            logIn(register(reg), "139000000" + n, "Shop2024ab");

            StoreUpholdActivity store = Robolectric.buildActivity(StoreUpholdActivity.class).setup().get(); // as 店铺维护 opens it
            TextView name = store.findViewById(R.id.info_sc_edt_1);
            // The form loads the logged-in business's record, so the name shown proves which
            // account's data came back.
            AppTestSupport.waitFor(() -> name.length() > 0);
            assertEquals("示例新店" + n, name.getText().toString());
            ((android.support.v7.app.AlertDialog) tap(store, R.id.info_sc_tv_1)).getListView().performItemClick(null, 0, 0); // 店铺类型 超市
            CyForms.button(store, "保存").performClick();
            AppTestSupport.waitFor(store::isFinishing);
            // The saved shop type must land on the record of this pass's credit code, which the
            // second pass checks against the first.
            assertEquals("1", AppTestSupport.find("users", "regno", "91110000ST000000" + n).get("shoptye"));
        }
    }

    @Test
    public void productionBusinessRegistersAndLogsInToItsHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GsRegisterActivity reg = Robolectric.buildActivity(GsRegisterActivity.class, opened(R.id.tv_regist_btn)).setup().get(); // 食品生产企业 comes first
        text(reg, R.id.et_business_license, "91110000RG00000022");
        CyForms.button(reg, "查询").performClick();
        // The lookup fills the name, so the rest waits for it; no spinner selection is made, so
        // the form keeps its default first type.
        AppTestSupport.waitFor(() -> ((EditText) reg.findViewById(R.id.et_enterprise_name)).length() > 0);
        fill(reg, "孙加工", "13900000052", "Make2024ab");
        // pickImage is handed the click that opens the picture picker; click idles the looper
        // first.
        CyForms.pickImage(reg, () -> click(reg, R.id.ll_detailed_statement));
        text(reg, R.id.tv_approved_mark, "SC11100000022");
        ((AlertDialog) tap(reg, R.id.tv_approved_validity)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) tap(reg, R.id.tv_approved_issuing_date)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CyForms.pickImage(reg, () -> click(reg, R.id.ll_approved_photos));
        tick(reg, R.id.tv_select_varieties, "调味品"); // 生产品种
        pickRegulator(reg, 1);

        Intent home = logIn(register(reg), "13900000052", "Make2024ab");
        // A production business's login opens SC_HomeActivity2, not the cold-store home.
        assertEquals(SC_HomeActivity2.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void passwordIsResetWithTheSmsCode() {
        // The user is seeded with a phone, so the reset can find it by phone alone.
        AppTestSupport.seed("users", Map.of("loginname", "92110000RS0031", "phone", "13900000031", "usertype", "CY", "password", "Old12345a"));
        Activity reset = Robolectric.buildActivity(PasswordRetrievalActivity.class, opened(R.id.password_retrieval_tv)).setup().get();
        text(reset, R.id.pwd_phone_edt, "13900000031");
        TextView getCode = reset.findViewById(R.id.pwd_get_code_tv);
        getCode.performClick();
        // The code button turning disabled is taken as the sign the server accepted the code
        // request.
        AppTestSupport.waitFor(() -> !getCode.isEnabled());
        // The code is read from the server's sms record for that phone, as the user would read it
        // from the message.
        text(reset, R.id.pwd_code_edt, (String) AppTestSupport.find("sms", "phone", "13900000031").get("code"));
        text(reset, R.id.pwd_new_edt, "New12345b");
        text(reset, R.id.pwd_new2_edt, "New12345b");
        reset.findViewById(R.id.pwd_submit).performClick();
        AppTestSupport.waitFor(reset::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        // The stored password must now be the new one, found again by phone.
        assertEquals("New12345b", AppTestSupport.find("users", "phone", "13900000031").get("password"));
    }

    @Test
    public void employeeRegistersAndLogsInWithTheIdCard() {
        Activity reg = Robolectric.buildActivity(EmployeeRegisterActivity.class, opened(R.id.tv_user_regist_btn)).setup().get();
        AppTestSupport.waitFor(() -> reg.findViewById(R.id.food_sc_edt_1).getTag() != null); // the first employee type is the default
        text(reg, R.id.food_sc_edt_2, "110101199003070062");
        text(reg, R.id.food_sc_edt_3, "孙从业");
        // tap waits for the server-fed picker to open, and its first item is chosen.
        shadowOf((AlertDialog) tap(reg, R.id.food_sc_edt_4)).clickOnItem(0);
        text(reg, R.id.food_sc_edt_5, "13900000061");
        text(reg, R.id.food_sc_edt_6, "Emp2024ab");
        ((ViewGroup) reg.findViewById(R.id.food_sc_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(reg::isFinishing);

        CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get(); // the employee box ticked, the ID card
        // Ticks the employee box, so the ID card number serves as the login name.
        login.findViewById(R.id.food_login_usertype).performClick();
        text(login, R.id.food_sc_login_edt_name, "110101199003070062");
        text(login, R.id.food_sc_login_edt_pwd, "Emp2024ab");
        ((ViewGroup) login.findViewById(R.id.food_sc_login_btn_logout)).getChildAt(0).performClick();
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals(LT_HomeActivity2.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The employee id kept in shared preferences must be the id of the staff record for this
        // ID card.
        assertEquals(AppTestSupport.find("staff", "idcard", "110101199003070062").get("id"),
                SystemUtils.getSharedPreferences(login, "employeeid"));
    }

    /** The intent the login screen starts when its link is tapped. */
    private static Intent opened(int link) {
        // A fresh login screen is built for each call; the started intent is taken, not started.
        CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Fills what every kind of business gives: phone, password, contact, a long-term licence with its picture, the location. */
    private static void fill(Activity reg, String linkman, String phone, String password) {
        text(reg, R.id.et_enterprise_phone, phone);
        text(reg, R.id.et_login_password, password);
        text(reg, R.id.et_login_password_2, password);
        text(reg, R.id.et_linkman, linkman);
        text(reg, R.id.et_contact_number, phone);
        // Ticking long_date marks the licence as long-term before the issuing date is confirmed.
        reg.findViewById(R.id.long_date).performClick();
        ((AlertDialog) tap(reg, R.id.tv_license_issuing_date)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CyForms.pickImage(reg, () -> click(reg, R.id.ll_open_photos));
        // click idles the looper first, so the location tap is not lost.
        click(reg, R.id.tv_location);
        // The location screen's result is answered with fixed coordinates as the extras newlang
        // and newlat.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("newlang", "116.5").putExtra("newlat", "39.8"));
    }

    /** Presses 注册 and answers the login screen it then opens. */
    private static Intent register(Activity reg) {
        // tap keeps clicking 注册 until a new dialog shows, so one press reaches the form's checks.
        tap(CyForms.button(reg, "注册"));
        // The next started intent is only peeked at while waiting, so it is not consumed until it
        // names the login screen.
        AppTestSupport.waitFor(() -> CY_PwdLoginActivity.class.getName().equals(shadowOf(reg).peekNextStartedActivity().getComponent().getClassName())); // above the map's start
        return shadowOf(reg).getNextStartedActivity();
    }

    /** Logs in on the login screen registration opened and answers the screen the login opens. */
    private static Intent logIn(Intent loginIntent, String phone, String password) {
        // The given intent carries whatever registration put in it; a bare intent works for users
        // who never registered here.
        CY_PwdLoginActivity login = Robolectric.buildActivity(CY_PwdLoginActivity.class, loginIntent).setup().get();
        text(login, R.id.food_sc_login_edt_name, phone);
        text(login, R.id.food_sc_login_edt_pwd, password);
        ((ViewGroup) login.findViewById(R.id.food_sc_login_btn_logout)).getChildAt(0).performClick();
        // Login finishes the screen before it starts the next one, so the started intent is read
        // only after that.
        AppTestSupport.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens a multiple-choice picker (its entries come from the server), ticks the entry and confirms. */
    private static void tick(Activity reg, int field, String entry) {
        AlertDialog picker = (AlertDialog) tap(reg, field);
        // The entry is found by its text among the picker's items, so its position in the server's
        // list does not matter.
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(entry));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps the view once the looper has run (ButterKnife takes one click until then). */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps the view until it opens a dialog (its choices come from the server) and answers it. */
    private static Dialog tap(Activity a, int id) {
        return tap(a.findViewById(id));
    }

    private static Dialog tap(View v) {
        // before is the latest dialog at the start; each pass idles the main looper and clicks
        // until a different dialog is the latest, which is then returned.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            v.performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the regulator picker (city, district, station wheels) and confirms it with the station wheel at the position. */
    private static void pickRegulator(Activity reg, int station) {
        Dialog picker = tap(reg, R.id.tv_regulator);
        // The picker's views are walked by position: child 2 of the root holds the wheels, whose
        // child 2 is the station wheel, and child 0 holds the bar whose child 2 is pressed.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(2)).getChildAt(2)).setValue(station);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }
}
