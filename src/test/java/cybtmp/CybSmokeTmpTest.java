package cybtmp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CybSmokeTmpTest {
    @BeforeClass
    public static void s() { AppTestSupport.start(); }

    @Test
    public void all() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        String[] names = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/cyb/acts.txt"))).trim().split(",");
        StringBuilder fails = new StringBuilder();
        for (String n : names) {
            if (n.isEmpty()) continue;
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Intent i = new Intent(app, c);
                i.putExtra("id", "1");
                Activity a = Robolectric.buildActivity(c, i).setup().get();
                long end = System.currentTimeMillis() + 1500;
                while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
                System.out.println("OK " + n);
            } catch (Throwable t) {
                System.out.println("FAIL " + n + " " + t);
                t.printStackTrace(System.out);
                fails.append(n).append(' ');
            }
        }
        System.out.println("FAILS: " + fails);
    }
}
