/*
 * Starts the app under Robolectric with native graphics: it starts the local server and opens the
 * launcher activity. It then follows the activity that one starts to the login screen and types a
 * seeded user's login. Once the login finishes it opens the home screen the login starts. open
 * builds each activity from its intent, idles the looper and renders the window to a numbered PNG.
 */
package standin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.AppTestSupport;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the stand-in server, starts the
 * app from its launcher activity, logs in on the login screen it reaches (-Dapp.login, default
 * cy_user, password from the stand-in's users; an employee ticks the employee box and gives the ID
 * card) and saves a PNG of each screen reached in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Screen counter, incremented before each save, so the first PNG is numbered 1.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        System.out.println("stand-in server: " + AppTestSupport.start());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started intents without opening them, so the next screen is read
        // with getNextStartedActivity and opened explicitly.
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the launcher activity opened nothing", next);
        screen = open(next);

        // The app.login system property picks the seeded user; it defaults to cy_user.
        AppTestSupport.typeLogin(screen, System.getProperty("app.login", "cy_user"));
        Activity login = screen;
        // The login finishes only after the server's answer arrives, so waitFor keeps idling the
        // looper until then.
        AppTestSupport.waitFor(login::isFinishing);
        next = shadowOf(login).getNextStartedActivity();
        assertNotNull("the login opened no home screen", next);
        open(next);
    }

    private Activity open(Intent intent) throws IOException {
        Activity activity;
        try {
            // The class is looked up by the name in the intent's component, so open works for any
            // activity an intent names. setup takes it through its lifecycle until it is visible.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Idling runs the tasks posted during setup, so the saved image shows their effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        save(activity);
        return activity;
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens.dir property overrides target/screens, and the directory is created when it
        // is missing.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // For example, the second screen saved is named 2-<activity simple name>.png.
        File png = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
