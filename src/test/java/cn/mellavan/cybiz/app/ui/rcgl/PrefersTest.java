/*
 * Robolectric tests of the discount list and its edit screen against the shared test server.
 * seedDiscount stores a discount together with the dictionary entry that its pretype refers to.
 * openDiscount builds the list, clicks the row with the given title and waits until the edit
 * screen shows the type name, which marks the screen's load as done. The tests then change the
 * comment, the price or the picture and read the stored record back to check what the save posted.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppTestSupport;

/** A discount activity is listed, opened and edited. */
@RunWith(RobolectricTestRunner.class)
public class PrefersTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /** Seeds the 代金券 type and one discount of that type; returns the discount's id. */
    private static String seedDiscount(String title, String comment, String startdate, String enddate, String perprice) {
        Map<String, Object> type = new HashMap<>();
        type.put("dtype", "PREFER_TYPE");
        // dvalue "2" matches the pretype "2" of the discount below, and dname is the text the edit
        // screen shows for that type.
        type.put("dvalue", "2");
        type.put("dname", "代金券");
        AppTestSupport.seed("dict", type);
        Map<String, Object> prefer = new HashMap<>();
        prefer.put("title", title);
        prefer.put("comment", comment);
        prefer.put("startdate", startdate);
        prefer.put("enddate", enddate);
        // The picture path is relative, and the rotate test replaces it with the path of its own
        // upload.
        prefer.put("picpath", "upload/prefer.png");
        prefer.put("pretype", "2");
        prefer.put("perprice", perprice);
        prefer.put("userid", "1");
        return String.valueOf(AppTestSupport.seed("prefer", prefer).get("id"));
    }

    /** Opens the discount with this title from the list and waits for its type to load. */
    private static PrefersEnterActivity openDiscount(String title) {
        PrefersListsActivity list = Robolectric.buildActivity(PrefersListsActivity.class).setup().get();
        CyForms.pickRow(list, R.id.recyclerView, title, R.id.item_prefers_view);
        PrefersEnterActivity enter = Robolectric.buildActivity(PrefersEnterActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView pretype = enter.findViewById(R.id.pre_sc_pretype_edt);
        // The type name is filled in only after the dictionary has loaded.
        AppTestSupport.waitFor(() -> "代金券".equals(pretype.getText().toString()));
        return enter;
    }

    @Test
    public void discountIsListedAndEdited() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        String id = seedDiscount("20元代金券", "堂食可用", "2024-05-01 00:00:00", "2024-06-01 00:00:00", "80");

        PrefersListsActivity list = Robolectric.buildActivity(PrefersListsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list always ends in its load-more footer.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        View row = rows.getChildAt(0);
        assertEquals("20元代金券", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The start shows only its date part, and the time of day stored with it is cut off.
        assertEquals("2024-05-01", ((TextView) row.findViewById(R.id.tv_start_time)).getText().toString());

        row.findViewById(R.id.item_prefers_view).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        PrefersEnterActivity enter = Robolectric.buildActivity(PrefersEnterActivity.class, open).setup().get();
        TextView pretype = enter.findViewById(R.id.pre_sc_pretype_edt);
        AppTestSupport.waitFor(() -> "代金券".equals(pretype.getText().toString()));
        assertEquals("20", ((TextView) enter.findViewById(R.id.pre_sc_edt_1)).getText().toString());
        ((TextView) enter.findViewById(R.id.pre_sc_edt_2)).setText("堂食外卖可用");
        ((ViewGroup) enter.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
        AppTestSupport.waitFor(enter::isFinishing);
        Map<String, Object> saved = AppTestSupport.find("prefer", "id", id);
        assertEquals("堂食外卖可用", saved.get("comment"));
        // The untouched title is saved unchanged along with the new comment.
        assertEquals("20元代金券", saved.get("title"));
    }

    @Test
    public void blankPriceIsAskedForAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        String id = seedDiscount("50元代金券", "周末可用", "2024-07-01 00:00:00", "2024-08-01 00:00:00", "120");

        PrefersEnterActivity enter = openDiscount("50元代金券");
        CyForms.type(enter, R.id.pre_sc_perprice_edt, "");
        ((ViewGroup) enter.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
        // With the price emptied, the screen stays open and a toast asks for a valid amount.
        assertFalse(enter.isFinishing());
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

        CyForms.type(enter, R.id.pre_sc_perprice_edt, "100");
        CyForms.save(enter, R.id.pre_btn_add);
        // The typed "100" is stored as a number and reads back as "100.0".
        assertEquals("100.0", String.valueOf(AppTestSupport.find("prefer", "id", id).get("perprice")));
    }

    @Test
    public void rotateTurnsTheLatestPick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        String id = seedDiscount("10元代金券", "午市可用", "2024-09-01 00:00:00", "2024-10-01 00:00:00", "60");

        PrefersEnterActivity enter = openDiscount("10元代金券");
        // The first picture is 40 x 20, the second 30 x 10: the second turned by 90 degrees is 10 x 30.
        int[][] sizes = {{40, 20}, {30, 10}};
        for (int[] size : sizes) {
            // Each picture gets a fresh temp file, which is removed when the JVM exits.
            File picture = Files.createTempFile("prefer", ".png").toFile();
            picture.deleteOnExit();
            // The image is written with javax.imageio, because the test runs on the host JVM.
            ImageIO.write(new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB), "png", picture);
            enter.findViewById(R.id.img_path).performClick();
            ArrayList<String> picked = new ArrayList<>(List.of(picture.getAbsolutePath()));
            // The picker's result hands the file back under select_result, which is where the
            // screen reads its picks.
            shadowOf(enter).receiveResult(shadowOf(enter).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", picked));
            AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Rotate acts on the latest pick, the 30 x 10 picture, once the confirm button below is
        // pressed.
        enter.findViewById(R.id.img_rotate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        CyForms.save(enter, R.id.pre_btn_add);

        String picpath = String.valueOf(AppTestSupport.find("prefer", "id", id).get("picpath"));
        // Here start() supplies the server's base address. Leading slashes are stripped from
        // picpath so that exactly one slash joins the two parts.
        BufferedImage uploaded = ImageIO.read(new URL(AppTestSupport.start() + "/" + picpath.replaceFirst("^/+", "")));
        // The uploaded file itself is read, so the turn must have been applied to the image that
        // was sent, not only to its preview.
        assertEquals("10 x 30", uploaded.getWidth() + " x " + uploaded.getHeight());
    }
}
