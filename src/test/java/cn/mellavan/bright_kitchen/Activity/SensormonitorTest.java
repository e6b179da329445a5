/*
 * Robolectric tests of the sensor list and its history screen, run against a test server that
 * AppTestSupport.start() brings up for the class. Each test logs in, seeds a sensor and its
 * readings, builds the list activity and waits, because rows bind only after the list's
 * asynchronous load answers. Robolectric records a row click's Intent instead of launching it. The
 * test reads that Intent back and builds the history activity from it, so the history screen sees
 * exactly the extras the list sent.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** The sensors' current readings are listed; a sensor opens its history with its own limits. */
@RunWith(RobolectricTestRunner.class)
public class SensormonitorTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void sensorIsListedAndOpensItsHistoryWithItsLimits() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        Map<String, Object> sensor = new HashMap<>();
        sensor.put("userid", userid);
        sensor.put("addr", "后厨冷藏柜");
        sensor.put("type", "1");
        sensor.put("currenttime", "2024-05-01 10:00:00");
        sensor.put("currentvalue", "4.5");
        sensor.put("currentwarnstate", "0");
        // The limits are seeded as integers, yet the history Intent carries maxnum as the double
        // 8.0.
        sensor.put("mixnum", 0);
        sensor.put("maxnum", 8);
        // The server assigns the sensor's id, and each reading points back to it through devid as
        // a string.
        String devid = String.valueOf(AppTestSupport.seed("sensor", sensor).get("id"));
        // All three readings of 9.5 lie above maxnum 8, but only one has warnstate "1". The
        // expected count of 1 shows that the history counts by warnstate, not by comparing values
        // with the limits.
        for (String warnstate : new String[]{"0", "1", "0"}) {
            AppTestSupport.seed("sensordata", new HashMap<>(Map.of("devid", devid, "warnstate", warnstate, "monitorvalue", "9.5")));
        }

        SensormonitorActivity list = Robolectric.buildActivity(SensormonitorActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.sensormonitor_rv);
        // Without this wait getChildAt(0) would be null, since the adapter fills only after the
        // server answers.
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("后厨冷藏柜", ((TextView) rv.getChildAt(0).findViewById(R.id.sensor_tv1)).getText().toString());
        assertEquals("温度: 4.5", ((TextView) rv.getChildAt(0).findViewById(R.id.sensor_tv4)).getText().toString());
        assertEquals("正常", ((TextView) rv.getChildAt(0).findViewById(R.id.sensor_tv5)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.sensor_ll).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Sensormonitor_historyActivity.class.getName(), open.getComponent().getClassName());
        // A delta of 0 makes the match exact, and the default of -1 would show up if the extra
        // were missing.
        assertEquals(8.0, open.getDoubleExtra("maxnum", -1), 0);
        assertEquals("后厨冷藏柜", open.getStringExtra("addr"));
        Sensormonitor_historyActivity history = Robolectric.buildActivity(Sensormonitor_historyActivity.class, open).setup().get();
        TextView abnormal = history.findViewById(R.id.abnormal_number);
        // The abnormal count arrives through a load of its own, so empty text means it has not
        // answered yet.
        AppTestSupport.waitFor(() -> abnormal.getText().length() > 0);
        assertEquals("1", abnormal.getText().toString()); // the abnormal readings alone
    }

    @Test
    public void humidityAbove55IsWithinTheHistoryChart() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user").getUserid();
        Map<String, Object> sensor = AppTestSupport.seed("sensor", new HashMap<>(Map.of("userid", userid, "addr", "仓库湿度计",
                "type", "2", "currenttime", "2024-05-01 10:00:00", "currentvalue", "70", "currentwarnstate", "1", "mixnum", 40, "maxnum", 60)));
        // This reading holds its value of 70 under devdate, not under monitorvalue as in the first
        // test.
        AppTestSupport.seed("sensordata", new HashMap<>(Map.of("devid", String.valueOf(sensor.get("id")), "type", "2",
                "createtime", "2024-05-01 10:00:00", "devdate", 70, "warnstate", "1")));

        SensormonitorActivity list = Robolectric.buildActivity(SensormonitorActivity.class).setup().get();
        CyForms.pickRow(list, R.id.sensormonitor_rv, "仓库湿度计", R.id.sensor_ll);
        Intent open = shadowOf(list).getNextStartedActivity();
        Sensormonitor_historyActivity history = Robolectric.buildActivity(Sensormonitor_historyActivity.class, open).setup().get();
        RecyclerView readings = history.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> CyForms.row(readings, "70.0℃") != null); // listed once it is charted
        LineChart chart = history.findViewById(R.id.sensor_linechart);
        // A left-axis maximum of at least 70 means the chart's range reaches the reading, which
        // lies above the sensor's maxnum of 60, instead of stopping at that limit.
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= 70f);
    }
}
