package cyatmp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @BeforeClass
    public static void s() { AppTestSupport.start(); }

    String[] names = {
        "cn.mellavan.cybiz.app.ui.jhgl.CY_JHTZ2ListActivity",
        "cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHGHSListActivity",
        "cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHRecordActivity",
        "cn.mellavan.cybiz.app.ui.jhgl.CY_YBZRecordActivity",
        "cn.mellavan.cybiz.app.ui.jhgl.CY_YBZRecordUpdateActivity",
        "cn.mellavan.cybiz.app.ui.qrsh.ReceivingDetailActivity",
        "cn.mellavan.cybiz.app.ui.video.CY_VideoListActivity",
        "cn.mellavan.cybiz.app.ui.zjzc.CheckActivity",
        "cn.mellavan.cybiz.app.ui.zjzc.FoodProduceCheckPointActivity",
    };

    @Test
    public void all() throws Exception {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        StringBuilder out = new StringBuilder();
        for (String n : names) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName(n));
            i.putExtra("type", "1"); i.putExtra("from", "THIRD"); i.putExtra("select_result", "/tmp/x.png");
            i.putExtra("id", "1"); i.putExtra("path", "http://127.0.0.1/x"); i.putExtra("content", "<p>x</p>");
            i.putExtra("date", "d"); i.putExtra("title", "t"); i.putExtra("coursestype", "1"); i.putExtra("img", "");
            i.putExtra("courseid", "1"); i.putExtra("staffcard", "1"); i.putExtra("regno", "r1");
            try {
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(n), i).setup();
                out.append("OK   ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                out.append("FAIL ").append(n).append(": ").append(c).append('\n');
                StackTraceElement[] st = c.getStackTrace();
                for (int k = 0; k < Math.min(4, st.length); k++) out.append("      ").append(st[k]).append('\n');
            }
        }
        System.out.println("SMOKE\n" + out);
    }
}
