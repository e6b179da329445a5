/*
 * Drives the store information and map screens under Robolectric against a server that
 * AppTestSupport starts once for the class. Each test logs in as cy_user, builds an activity,
 * clicks its views, and then checks the screen or the record the server stored. The map test swaps
 * in a Geocoder shadow that knows two fixed addresses, so the lookup gives a fixed answer. The
 * info test never runs the map: it hands the info screen a result intent carrying the same extras
 * the map returns.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.AppTestSupport;

/** The store's type and location, picked on the map, are saved to the store's record. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

    /**
     * Runs once before any test in the class, because every test logs in and reads records through
     * this server.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /** A geocoder that knows 人民路8号 in two provinces, and nothing else. */
    @Implements(Geocoder.class)
    public static class TwoProvinceGeocoder {
        /**
         * Returning true lets code that checks Geocoder.isPresent() go on to the name lookup
         * instead of treating the geocoder as unavailable.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Only an exact, whole-string match of one of the two province-prefixed names gives a
         * result, and max is ignored. For example, the bare street "人民路8号" gives an empty list,
         * the same as a lookup that found nothing.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address found = new Address(Locale.CHINA);
            if (name.equals("甘肃人民路8号")) {
                found.setLatitude(36.06);
                found.setLongitude(103.83);
                found.setAddressLine(0, "甘肃省兰州市人民路8号");
            } else if (name.equals("云南人民路8号")) {
                found.setLatitude(25.04);
                found.setLongitude(102.71);
                found.setAddressLine(0, "云南省昆明市人民路8号");
            } else {
                // An empty list, not null, so callers that read get(0) after a size check see "not
                // found" rather than failing.
                return List.of();
            }
            return List.of(found);
        }
    }

    /**
     * The map gets only the bare street. Finding the Gansu entry therefore shows the screen
     * prefixed the address with its configured province before geocoding.
     */
    @Test
    @Config(shadows = TwoProvinceGeocoder.class)
    public void shopAddressIsFoundInTheConfiguredProvince() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // The "shopaddr" extra is the address the map looks up; "type" "0" is passed as
        // MyMapActivity is opened here.
        Intent intent = new Intent(app, MyMapActivity.class).putExtra("shopaddr", "人民路8号").putExtra("type", "0");
        MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class, intent).setup().get();
        // The click sits inside the retry loop because the lookup finishes asynchronously. Until
        // it does, the result intent carries "0.0" as its latitude, so the loop waits for a real
        // one.
        AppTestSupport.waitFor(() -> {
            map.findViewById(R.id.toolbar_right_btn).performClick(); // 保存 hands back what the map found
            return shadowOf(map).getResultIntent() != null && !"0.0".equals(shadowOf(map).getResultIntent().getStringExtra("newlat"));
        });
        assertEquals("甘肃省兰州市人民路8号", shadowOf(map).getResultIntent().getStringExtra("address")); // this build's EVN is Gansu's
        assertEquals("36.06", shadowOf(map).getResultIntent().getStringExtra("newlat"));
    }

    /**
     * Covers the whole round trip: the type picked from the dictionary, the location returned from
     * the map, and the save, which ends with the info screen finishing.
     */
    @Test
    public void storeTypeAndLocationAreSaved() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        InfoMaintainActivity info = Robolectric.buildActivity(InfoMaintainActivity.class).setup().get();
        // The shop name is filled in from the logged-in user's record before any input.
        assertEquals("示例餐饮店", ((TextView) info.findViewById(R.id.info_sc_edt_1)).getText().toString());
        TextView type = info.findViewById(R.id.info_sc_tv_1);
        // The click is repeated because the type dialog only gets a list once the shop-type
        // dictionary reply has arrived.
        AppTestSupport.waitFor(() -> {
            type.performClick(); // the choices come once the shop types have loaded
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().getListView() != null;
        });
        assertEquals("餐馆", type.getText().toString()); // the login's shop type code, named from the dictionary
        // Item 1 is the second entry, and its code "02" is what the save must store. Idling the
        // main looper delivers the dialog's posted callback, which updates the text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小吃店", type.getText().toString());

        info.findViewById(R.id.tv_loca).performClick();
        // Robolectric records the started activity but does not run it, so the test answers it
        // with a fabricated result.
        Intent map = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MyMapActivity.class.getName(), map.getComponent().getClassName());
        Intent picked = new Intent().putExtra("address", "示例市中心路1号").putExtra("newlang", "116.5").putExtra("newlat", "39.8");
        shadowOf(info).receiveResult(map, Activity.RESULT_OK, picked);
        // The map's longitude ("newlang") lands in info_sc_edt_4.
        assertEquals("116.5", ((TextView) info.findViewById(R.id.info_sc_edt_4)).getText().toString());

        ((ViewGroup) info.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
        // The screen finishes only after the save reply, so finishing marks the record as written.
        AppTestSupport.waitFor(info::isFinishing);
        Map<String, Object> store = AppTestSupport.find("users", "loginname", "cy_user");
        // shoptye is the server's field name as it stands; "02" is the code of the second
        // dictionary entry picked above.
        assertEquals("02", store.get("shoptye"));
        assertEquals("39.8", store.get("lat"));
        // The longitude is also kept in shared preferences under "entlang", not just sent to the
        // server.
        assertEquals("116.5", SystemUtils.getSharedPreferences(app, "entlang"));
    }

    @Test
    public void scoreEntryListsTheStoresOwnScores() {
        Application app = RuntimeEnvironment.getApplication();
        // loginAs returns the user entity, and its regno ties the seeded score row to this store.
        String regno = AppTestSupport.loginAs(app, "cy_user").getRegno();
        AppTestSupport.seed("score", Map.of("regno", regno, "ilegalno", "JF20240501", "score", "2",
                "orgname", "示例市场监管所", "fromtype", "1", "createtime", "2024-05-01"));

        InfoMaintainActivity info = Robolectric.buildActivity(InfoMaintainActivity.class).setup().get();
        info.findViewById(R.id.info_sc_tv_3).performClick();
        // The score screen is built from the intent the info screen recorded, since Robolectric
        // does not start it.
        ScoreDetailActivity scores = Robolectric.buildActivity(ScoreDetailActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView rows = scores.findViewById(R.id.recyclerView);
        // Passes once a row showing the seeded score number appears in the list.
        AppTestSupport.waitFor(() -> CyForms.row(rows, "JF20240501") != null);
    }
}
