/*
 * Robolectric tests of the staff study screens against the shared test server. The course tests
 * seed a course, open StudyProgressListActivity with the course kind and employee card as extras,
 * wait for the asynchronous list, click the first row and follow the recorded Intent. An
 * image-text course leads through ImageTextActivity to ImageText_listActivity. A video course
 * first asks the camera for a photo and only then opens ArtplayerActivity. Other tests check the
 * third-party list, the empty state shown for an answer without rows, and the address the two
 * training web pages load.
 */
package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.cybiz.app.ui.videotrain.TrainEntersActivity;
import cn.mellavan.cybiz.app.ui.videotrain.VideoTrainActivity;
import cn.mellavan.cybiz.app.ui.videotrain.VideoTrainActivity2;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.http.RequestParams;
import org.xutils.x;

import standin.server.AppTestSupport;

/**
 * An employee's image and text courses are listed with their progress, and a course opens
 * with its chapters and the pages read of each, a chapter with its pages; a video course opens
 * with the photo taken before study; the third-party training lists the staff that provider keeps
 * study records of; a training page that carries the staff's ID card opens over https.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void courseOpensWithItsChapters() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> chapter = new HashMap<>();
        chapter.put("id", "d1");
        chapter.put("title", "第一章 个人卫生");
        // The chapter's path is the server path answered by a real upload of a five-page PDF, so
        // the pages screen has an actual document to open.
        chapter.put("path", uploadPdf(app, 5));
        // pagenum 2 and pagenumAll 5 appear together as "2/5页" on the chapter row. The PDF's five
        // pages agree with pagenumAll, so the total of 5 on the pages screen holds whichever of
        // the two it is read from.
        chapter.put("pagenum", 2);
        chapter.put("pagenumAll", 5);
        chapter.put("staffcreated", "2024-05-01");
        Map<String, Object> course = new HashMap<>();
        course.put("courseid", "c77");
        course.put("staffcard", "110101199003071233");
        course.put("coursestype", "2");
        course.put("title", "从业人员卫生知识");
        course.put("percent", "40%");
        course.put("created", "2024-05-01");
        course.put("studystaffid", "5");
        // The chapters are nested in the course record as detailList, and that list is what the
        // chapter screen shows.
        course.put("detailList", Arrays.asList(chapter));
        AppTestSupport.seed("course", course);

        // As a home screen opens it for an employee.
        Intent intent = new Intent(app, StudyProgressListActivity.class);
        // Kind "2" leads from a row click to ImageTextActivity, while kind "1" in the video tests
        // leads to the camera first.
        intent.putExtra("coursestype", "2");
        intent.putExtra("staffcard", "110101199003071233");
        intent.putExtra("staffname", "刘厨师");
        StudyProgressListActivity list = Robolectric.buildActivity(StudyProgressListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list always ends in its load-more footer.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        assertEquals("从业人员卫生知识", ((TextView) rows.getChildAt(0).findViewById(R.id.staff_name)).getText().toString());
        assertEquals("40%", ((TextView) rows.getChildAt(0).findViewById(R.id.study_state)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.item_prefers_view).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageTextActivity.class.getName(), open.getComponent().getClassName());
        // The course screen is built from the Intent the row click recorded, so it receives the
        // course that row carried.
        ImageTextActivity course77 = Robolectric.buildActivity(ImageTextActivity.class, open).setup().get();
        RecyclerView chapters = course77.findViewById(R.id.image_text_rv);
        AppTestSupport.waitFor(() -> chapters.getChildCount() > 0);
        assertEquals("第一章 个人卫生", ((TextView) chapters.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2/5页", ((TextView) chapters.getChildAt(0).findViewById(R.id.study_progress_tv)).getText().toString());

        // The chapter opens at the page read last time, of its five.
        chapters.getChildAt(0).findViewById(R.id.item_prefers_view).performClick();
        ImageText_listActivity pages = Robolectric.buildActivity(ImageText_listActivity.class, shadowOf(course77).getNextStartedActivity()).setup().get();
        // The total page count appears only once the PDF has loaded, so the test waits on it. The
        // current page of 2 then matches the pagenum seeded for the chapter.
        AppTestSupport.waitFor(() -> "5".equals(((TextView) pages.findViewById(R.id.pageTv)).getText().toString()));
        assertEquals("2", ((TextView) pages.findViewById(R.id.pageTv1)).getText().toString());
    }

    /** A PDF of the given number of blank pages, uploaded as the app's forms upload their files; answers its path on the server. */
    private static String uploadPdf(Application app, int pageCount) throws Throwable {
        // Builds a minimal PDF as text. Object 1 is the catalog, object 2 is the page tree with
        // /Count set to pageCount, and objects 3 onward are the pages; for 5 pages the /Kids list
        // reads 3 0 R through 7 0 R.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Count " + pageCount + " /Kids [");
        for (int i = 0; i < pageCount; i++) pdf.append(3 + i).append(" 0 R ");
        pdf.append("] >> endobj\n");
        // Each page names object 2 as its parent and gets a 595 by 842 point box, the A4 size.
        for (int i = 0; i < pageCount; i++) pdf.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        File file = new File(app.getCacheDir(), "chapter.pdf");
        // ISO-8859-1 writes each character as one byte, so the ASCII PDF text lands on disk byte
        // for byte. The same cache file is overwritten on each call.
        Files.write(file.toPath(), pdf.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        // The file is posted as a multipart upload to the webuploader address under file_upload.
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", file);
        // postSync blocks until the server answers. The message of the parsed ImageUploadEntity is
        // the uploaded file's path, which becomes the chapter's path.
        return JSONHelper.getObject(x.http().postSync(params, String.class), ImageUploadEntity.class).getMsg();
    }

    @Test
    public void videoCourseOpensWithThePhotoTakenFirst() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> course = new HashMap<>();
        course.put("courseid", "c78");
        // Each course test uses its own card and opens the list with that same card, so row 0 is
        // the course that test just seeded.
        course.put("staffcard", "110101199003071234");
        course.put("coursestype", "1");
        course.put("title", "餐饮服务食品安全操作规范");
        course.put("percent", "0%");
        AppTestSupport.seed("course", course);

        // As StaffListActivity opens it (知识库 → 视频 → a staff member): no photo yet.
        Intent intent = new Intent(app, StudyProgressListActivity.class);
        intent.putExtra("coursestype", "1");
        intent.putExtra("staffcard", "110101199003071234");
        intent.putExtra("staffname", "王厨师");
        StudyProgressListActivity list = Robolectric.buildActivity(StudyProgressListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        rows.getChildAt(0).findViewById(R.id.item_prefers_view).performClick();

        // The camera hands back its thumbnail.
        Intent capture = shadowOf(list).getNextStartedActivityForResult().intent;
        // A video course row starts the camera for a result instead of the player, and the player
        // opens only after a photo comes back.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A camera answering ACTION_IMAGE_CAPTURE without an output file returns its thumbnail as
        // the "data" extra, here a blank 40 by 30 bitmap.
        shadowOf(list).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ArtplayerActivity.class.getName(), open.getComponent().getClassName());
        // The img extra is a file path. A saved width of 800 from the 40-pixel thumbnail shows
        // that the photo is scaled up to 800 wide before it is written.
        assertEquals(800, BitmapFactory.decodeFile(open.getStringExtra("img")).getWidth());
        ArtplayerActivity player = Robolectric.buildActivity(ArtplayerActivity.class, open).setup().get();
        assertEquals("餐饮服务食品安全操作规范", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());
    }

    @Test
    public void videoCourseOpensWhenTheListWasRecreatedBehindTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> course = new HashMap<>();
        course.put("courseid", "c79");
        course.put("staffcard", "110101199003071235");
        course.put("coursestype", "1");
        course.put("title", "食品添加剂使用规范");
        course.put("percent", "0%");
        AppTestSupport.seed("course", course);

        Intent intent = new Intent(app, StudyProgressListActivity.class);
        intent.putExtra("coursestype", "1");
        intent.putExtra("staffcard", "110101199003071235");
        intent.putExtra("staffname", "赵厨师");
        // The controller is kept so that the same activity can be recreated further down.
        ActivityController<StudyProgressListActivity> controller = Robolectric.buildActivity(StudyProgressListActivity.class, intent).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        rows.getChildAt(0).findViewById(R.id.item_prefers_view).performClick();
        // The camera request is captured from the first instance, and its result is delivered to
        // the recreated one.
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;

        // The system drops the list while the camera is in front and builds it again for the result.
        StudyProgressListActivity list = controller.recreate().get();
        shadowOf(list).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ArtplayerActivity.class.getName(), open.getComponent().getClassName());
        // courseid c79 on the player Intent shows that the course picked before the camera
        // survives recreation rather than living only in the dropped instance.
        assertEquals("c79", open.getStringExtra("courseid"));
    }

    @Test
    public void thirdPartyTrainingListsThatProvidersRecords() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        TrainEntersActivity enters = Robolectric.buildActivity(TrainEntersActivity.class).setup().get();
        enters.findViewById(R.id.train_org).performClick(); // 第三方
        // The third-party choice starts StudyListActivity, which is built here from the recorded
        // Intent.
        Intent open = shadowOf(enters).getNextStartedActivity();
        StudyListActivity list = Robolectric.buildActivity(StudyListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // More than one child means that a record row and the footer have both been bound.
        AppTestSupport.waitFor(() -> rows.getChildCount() > 1);
        // The provider's one record of this business (userid 1), then the load-more footer.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("王厨师", ((TextView) rows.getChildAt(0).findViewById(R.id.staff_name)).getText().toString());
        // In this list, the view named study_time carries the employee's ID card line.
        assertEquals("身份证号：110101198801011234", ((TextView) rows.getChildAt(0).findViewById(R.id.study_time)).getText().toString());
    }

    @Test
    public void staffStudyListAnsweredWithoutRowsShowsNoData() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // A timed-out key: the server answers its error envelope, which has no rows.
        SystemUtils.setSharedPreferences(app, "userkey", "expired");
        Intent open = new Intent(app, StudyListActivity.class).putExtra("type", "1");
        StudyListActivity list = Robolectric.buildActivity(StudyListActivity.class, open).setup().get();
        // The empty-state container becomes visible only once the answer without rows has been
        // handled, so the test waits for the asynchronous call.
        AppTestSupport.waitFor(() -> list.findViewById(R.id.ll_view_default).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) list.findViewById(R.id.tv_default_info)).getText().toString());
    }

    @Test
    public void trainingPageWithTheStaffsIdCardOpensOverHttps() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Intent intent = new Intent().putExtra("from", "SIYANG").putExtra("staffname", "刘厨师")
                .putExtra("staffcard", "110101199003071233").putExtra("staffphone", "13800000000");
        // Both training pages are checked with identical extras. new Intent(intent) makes a copy,
        // so setClass for one page does not retarget the shared Intent.
        for (Class<? extends Activity> page : Arrays.asList(VideoTrainActivity.class, VideoTrainActivity2.class)) {
            Activity train = Robolectric.buildActivity(page, new Intent(intent).setClass(app, page)).setup().get();
            // The WebView shadow records the address handed to it for loading, without fetching
            // any page.
            String url = shadowOf((WebView) train.findViewById(R.id.video_web_webview)).getLastLoadedUrl();
            // Passing the url as the message shows which address was loaded when the check fails.
            assertTrue(url, url.startsWith("https://") && url.contains("idcard=110101199003071233"));
        }
    }
}
