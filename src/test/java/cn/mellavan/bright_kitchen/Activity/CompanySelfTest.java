/*
 * Robolectric tests drive the business self-examination screens against the test server that
 * AppTestSupport starts once per class. One test submits a post from a ready-made intent. Another
 * walks the camera flow from the post list through the selfie and place photo to the add screen.
 * Others check the index page and two ranking-pager cases. JpegCamera replaces the camera shadow
 * in the camera tests so takePicture yields a decodable 40x20 JPEG, and selfie drives the surface,
 * shutter and focus in turn; photo writes small JPEG files into the external cache directory where
 * the screens read them.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.AppTestSupport;

/** The selfie and place photo are taken and a self-examination post is written from them; the business's own index is shown. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelfTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class; each test then logs in and seeds the records its
        // screens load.
        AppTestSupport.start();
    }

    /** The camera hands the jpeg callback a real 40x20 JPEG (Robolectric's hands it no bytes). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The camera this shadow belongs to, handed to the jpeg callback as its second argument.
         */
        @RealObject
        Camera real;

        /**
         * Neither the shutter nor the raw callback is called; only jpeg receives data,
         * synchronously inside takePicture.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bitmap is 40 wide and 20 high, so a selfie rotated a quarter turn decodes with
            // height 40, which the later assertions check.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    /** Opens the preview as the surface comes up, taps 拍照 and lets the focus succeed. */
    private static void selfie(Activity a) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SurfaceView surface = a.findViewById(R.id.company_self_img_surface);
        // Each callback the screen registered on the fake holder is told the surface exists, as a
        // real SurfaceView would announce it once laid out.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        CyForms.button(a, "拍照").performClick();
        // The screen keeps its open Camera in a private field named camera; it is read by
        // reflection so the focus result can be delivered to it.
        Camera camera = ReflectionHelpers.getField(a, "camera");
        // Reports focus success to the callback set up after the shutter click; under JpegCamera
        // the picture that follows is the 40x20 JPEG.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        AppTestSupport.waitFor(() -> true);
    }

    /**
     * Writes a 20x20 JPEG at quality 90 under the given name in the external cache directory,
     * replacing any file of that name, and returns its absolute path for use as a file path extra.
     */
    private static String photo(Application app, String name) throws Exception {
        File file = new File(app.getExternalCacheDir(), name);
        // try-with-resources closes the stream before the path is returned, so the file is
        // complete when a screen decodes it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Starts at CompanySelfAddActivity2 with both photo paths already set, types a remark,
     * submits, then reads the stored post back by svrcode T036 to check the remark and that both
     * pictures were recorded.
     */
    @Test
    public void postIsWrittenFromSelfieAndPlacePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // the intent CompanySelfImgActivity hands on after both photos are taken
        Intent intent = new Intent(app, CompanySelfAddActivity2.class)
                .putExtra("content", "后厨卫生自查").putExtra("svrcode", "T036").putExtra("name", "张三")
                .putExtra("self", photo(app, "self1.jpg")).putExtra("background", photo(app, "background1.jpg"));
        // setup() takes the activity through create, start and resume, so its views exist before
        // the remark is typed.
        CompanySelfAddActivity2 add = Robolectric.buildActivity(CompanySelfAddActivity2.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.company_self_add_remark)).setText("地面已清扫");
        ((ViewGroup) add.findViewById(R.id.company_self_add_submit)).getChildAt(0).performClick(); // the ripple hands its click to its child
        // The screen finishes once the post is accepted, so this wait ends only after the server
        // has answered and before the stored record is read.
        AppTestSupport.waitFor(add::isFinishing);

        // Looks up the selfpost record whose svrcode is T036; only the presence of the two
        // pictures is checked, not their content.
        Map<String, Object> post = AppTestSupport.find("selfpost", "svrcode", "T036");
        assertEquals("地面已清扫", post.get("remark"));
        assertNotNull(post.get("selfpic"));
        assertNotNull(post.get("bgpic"));
    }

    /**
     * The post list's 新增 button starts CompanySelfImgActivity; the selfie is taken through
     * JpegCamera and the place photo comes from a faked system camera result. 下一步 must then start
     * CompanySelfAddActivity2 with the task code and both file paths.
     */
    @Test
    @Config(shadows = JpegCamera.class)
    public void selfieAndPlacePhotoGoOnToThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Intent task = new Intent(app, CompanySelfPostListActivity.class).putExtra("content", "后厨卫生自查").putExtra("svrcode", "T036");
        CompanySelfPostListActivity posts = Robolectric.buildActivity(CompanySelfPostListActivity.class, task).setup().get();
        posts.findViewById(R.id.toolbar_right_btn).performClick(); // 新增
        // Robolectric does not launch started activities, so the intent the list started is taken
        // and built by hand.
        CompanySelfImgActivity img = Robolectric.buildActivity(CompanySelfImgActivity.class, shadowOf(posts).getNextStartedActivity()).setup().get();
        selfie(img);

        img.findViewById(R.id.company_background_img_preview_img).performClick(); // the system camera writes the place photo
        // The screen asks the system camera for a result with EXTRA_OUTPUT set; nothing answers
        // here, so the test writes the file at the Uri's last path segment and then delivers
        // RESULT_OK.
        Intent capture = shadowOf(img).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(app, output.getLastPathSegment());
        // The result intent is empty; the assertion on the background path shows the photo is
        // taken from the output location, not from the returned data.
        shadowOf(img).receiveResult(capture, Activity.RESULT_OK, new Intent());
        AppTestSupport.waitFor(() -> true);

        img.findViewById(R.id.company_self_img_btn).performClick(); // 下一步
        Intent add = shadowOf(img).getNextStartedActivity();
        assertEquals(CompanySelfAddActivity2.class.getName(), add.getComponent().getClassName());
        assertEquals("T036", add.getStringExtra("svrcode"));
        // The selfie JPEG was 40x20, so a height of 40 shows the saved file was rotated a quarter
        // turn.
        assertEquals(40, BitmapFactory.decodeFile(add.getStringExtra("self")).getHeight()); // the selfie, turned upright
        // The background path equals the file written for the capture Uri, so the screen passes on
        // that file itself.
        assertEquals(new File(app.getExternalCacheDir(), output.getLastPathSegment()).getPath(), add.getStringExtra("background"));
    }

    /**
     * CompanyImgActivity needs only the selfie: once the photo is taken it starts
     * CompanySelfAddActivity2 with no further click, carrying the upright selfie path.
     */
    @Test
    @Config(shadows = JpegCamera.class)
    public void companyPhotoGoesOnOnceTaken() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyImgActivity.class).putExtra("name", "张三");
        CompanyImgActivity img = Robolectric.buildActivity(CompanyImgActivity.class, intent).setup().get();
        selfie(img);
        Intent add = shadowOf(img).getNextStartedActivity();
        assertEquals(CompanySelfAddActivity2.class.getName(), add.getComponent().getClassName());
        assertEquals(40, BitmapFactory.decodeFile(add.getStringExtra("self")).getHeight());
    }

    /**
     * The seeded dimension weighs 9 points, of which the business holds 7; 7/9 is about 77.8%,
     * shown as 77%, so the share is truncated rather than rounded.
     */
    @Test
    public void ownIndexShowsScoreShareOfEachDimension() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> dimension = new HashMap<>();
        dimension.put("modelname", "证照管理");
        dimension.put("weightscore", 9);
        dimension.put("weightscoreqy", 7);
        dimension.put("detailDtoList", new ArrayList<>());
        AppTestSupport.seed("zdbg", dimension);

        CompanySelfRankNewActivity rank = Robolectric.buildActivity(CompanySelfRankNewActivity.class).setup().get();
        TextView title = rank.findViewById(R.id.ccwb_common_title_bar_tv_title);
        // The title shows the dimension name once the index data has been applied, and the weight
        // view must exist before its text is read.
        AppTestSupport.waitFor(() -> "证照管理".equals(title.getText().toString()) && rank.findViewById(R.id.qypd_weight_tv) != null);
        assertEquals("77%", ((TextView) rank.findViewById(R.id.qypd_weight_tv)).getText().toString());
    }

    /**
     * Switches the pager to the last grade page and back before the answers for the pages it
     * passed through arrive; those late answers must not move the pager off the first page.
     */
    @Test
    public void rankingPageLeftBeforeItsAnswerIsLeftAlone() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        CompanySelfRankingActivity ranking = Robolectric.buildActivity(CompanySelfRankingActivity.class).setup().get();
        ViewPager pages = ranking.findViewById(R.id.viewpager);
        pages.setCurrentItem(3, false); // grade D, then straight back to A before C's and D's answers come
        pages.setCurrentItem(0, false);
        long end = System.currentTimeMillis() + 1500;
        // The condition depends only on wall time, so this waits about 1.5 seconds for the late
        // answers to be handled.
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end); // the answers arrive and are handled
        assertEquals(0, pages.getCurrentItem());
    }

    /**
     * After recreate, the pager's first fragment comes back from the fragment manager, and it must
     * still load and show the row seeded with grade "1".
     */
    @Test
    public void rankingPageMadeAgainAfterTurningShowsItsGrade() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user");
        Map<String, Object> row = new HashMap<>();
        row.put("grade", "1");
        row.put("entname", "川味小厨");
        AppTestSupport.seed("ranking", row);
        ActivityController<CompanySelfRankingActivity> controller = Robolectric.buildActivity(CompanySelfRankingActivity.class).setup();
        CompanySelfRankingActivity ranking = controller.recreate().get(); // the screen is turned
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments, so this finds the restored page 0.
        ViewGroup page = (ViewGroup) ranking.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        // The table keeps its rows in a private list read by reflection; each row is a String
        // array whose index 2 holds the business name.
        List<String[]> rows = ReflectionHelpers.getField(page.findViewById(R.id.table), "rows");
        AppTestSupport.waitFor(() -> !rows.isEmpty());
        assertEquals("川味小厨", rows.get(0)[2]);
    }
}
