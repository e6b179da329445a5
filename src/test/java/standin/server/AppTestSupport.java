package standin.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.ltbiz.app.common.entity.LT_UserEntity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * Test support: one stand-in server per JVM, in-process on a free port, that the app reaches through
 * the system properties app.server and app.outside. Robolectric's sandboxes may load this class more
 * than once, so the server is found again by app.server, and its store is read and seeded over HTTP.
 */
public final class AppTestSupport {

    private static final Gson GSON = new Gson();

    private AppTestSupport() {
    }

    /** Starts the stand-in (or finds the running one) and points the app at it; call it in @BeforeClass. */
    public static synchronized String start() {
        // Checked through a system property rather than a static field, because a sandbox that
        // loads this class again sees fresh statics but the same properties.
        if (System.getProperty("app.server") == null) {
            try {
                System.setProperty("app.server", "http://127.0.0.1:" + new StandInServer().start(0).port());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // putIfAbsent keeps any app.outside given on the command line.
        System.getProperties().putIfAbsent("app.outside", System.getProperty("app.server")); // the outside hosts too
        enableClicks();
        return System.getProperty("app.server");
    }

    /**
     * ButterKnife ignores clicks until a task it posts after each click has run; a test that ends
     * before the looper runs it leaves clicks off for the tests after it.
     */
    private static void enableClicks() {
        try {
            // The flag is a static field, so it is set on a null instance.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Types a seeded user's login on the launcher's password login and presses it, as a user would: an
     * employee ticks the employee box and gives the ID card.
     */
    public static void typeLogin(Activity login, String loginname) {
        Map<String, Object> user = find("users", "loginname", loginname);
        String name = loginname;
        // A TEST user logs in through the employee box, using the ID card as the name.
        if ("TEST".equals(user.get("usertype"))) {
            login.findViewById(R.id.food_login_usertype).performClick();
            name = (String) user.get("idcard");
        }
        ((EditText) login.findViewById(R.id.food_sc_login_edt_name)).setText(name);
        ((EditText) login.findViewById(R.id.food_sc_login_edt_pwd)).setText((String) user.get("password"));
        ((ViewGroup) login.findViewById(R.id.food_sc_login_btn_logout)).getChildAt(0).performClick(); // MaterialRippleLayout hands its click to its child
    }

    /** Logs in as a seeded user (cy_user, sc_user, lt_user, test_user) and leaves the preferences the login screens leave. */
    public static LT_UserEntity.ListObjectBean loginAs(Context c, String loginname) {
        enableClicks();
        Map<String, Object> user = find("users", "loginname", loginname);
        // The password is encoded with SystemConfig.String_key, as the app sends it, and the
        // answer is parsed like a real login reply.
        String answer = call("userloginEncoder", "username", loginname, "usertype", (String) user.get("usertype"),
                "password", Encoder.encode(SystemConfig.String_key, (String) user.get("password")));
        LT_UserEntity.ListObjectBean u = JSONHelper.getObject(answer, LT_UserEntity.class).getListObject();
        // Key and value pairs, read two at a time below, so the array length must stay even. Keys
        // and their getters are paired as the login screens store them, including "" for loginpwd
        // and dTypeName.
        String[] prefs = {"managetype", u.getManagetype(), "emptype", u.getEmptype(), "employeeid", u.getEmployeeid(),
                "enttypes", u.getEnttype(), "isEmployee", u.getEnttypes(), "userkey", u.getUserkey(), "uuid", u.getUuid(),
                "loginname", loginname, "loginpwd", "", "userid", u.getUserid(), "empcode", u.getEntname(),
                "orgcode", u.getOrgcode(), "orgseq", u.getOrgseq(), "username", u.getUserrealname(),
                "orglevel", u.getOrglevel() + "", "userrealname", u.getUserrealname(), "userregno", u.getRegno(),
                "entaddr", u.getAddr(), "shoptypname", u.getShoptypname(), "entlang", u.getLang(), "entlat", u.getLat(),
                "picpath", u.getPicpath(), "businesshours", u.getBusinesshours(), "introduce", u.getIntroduce(),
                "phone", u.getPhone(), "orgname", u.getOrgname(), "ischeck", "false", "dTypeName", "",
                "source", u.getBindcompid() + "", "fzr", u.getFzr(), "isworkshop", u.getIsworkshop()};
        for (int i = 0; i < prefs.length; i += 2) SystemUtils.setSharedPreferences(c, prefs[i], prefs[i + 1]);
        return u;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads), or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s. The looper is run before each check, so a condition that is
        // already true returns after one idle.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stored records of a collection (routes.tsv names them), newest first. */
    public static List<Map<String, Object>> records(String collection) {
        // Gson reads untyped JSON numbers as Double, so a stored number 9 compares as "9.0"
        // through String.valueOf.
        return GSON.fromJson(http("standin/store/" + collection, null), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    /** The newest record of a collection whose field has the value, or null. */
    public static Map<String, Object> find(String collection, String field, String value) {
        // Records come newest first, so the first match is the newest one. value must not be null.
        for (Map<String, Object> r : records(collection)) if (value.equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    /** Stores a record (with an "id": updates that one) and answers it as stored, with its id. */
    public static Map<String, Object> seed(String collection, Map<String, ?> record) {
        return GSON.fromJson(http("standin/store/" + collection, GSON.toJson(record)), new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /** Calls an endpoint as the app does (form post of name, value pairs) and answers the JSON text. */
    public static String call(String endpoint, String... nameValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            // An odd number of nameValues makes the last name read past the end of the array.
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(nameValues[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
        }
        return http(endpoint, form.toString());
    }

    private static String http(String path, String body) {
        try {
            // Calls start() every time, so the server is found or started even in a test without
            // @BeforeClass.
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "/" + path).openConnection();
            if (body != null) {
                c.setDoOutput(true);
                // A body that begins with "{" is sent as JSON, as seed sends it. Any other body is
                // sent as a form post.
                c.setRequestProperty("Content-Type", body.startsWith("{")
                        ? "application/json;charset=utf-8" : "application/x-www-form-urlencoded;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws IOException on an error status (400 and up), which is
            // rethrown as IllegalStateException.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
