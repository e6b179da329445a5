/*
 * Two flows against the test server for the logged-in user. A notice seeded under that user's id
 * must be listed and, when its row is tapped, open a detail screen with its title and date. An
 * advert gets a title and a picked picture, is submitted and must be stored with the user's id and
 * a server upload path, with a success toast.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.activity.AnnounceDetailActivity;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.AppTestSupport;

/** The home screens' notices (通知公告) list the stored notices and open one; 广告上传 publishes an advert. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void noticeListOpensTheNotice() {
        Application app = RuntimeEnvironment.getApplication();
        // loginAs returns the logged-in user, and the notice is stored under that user's id so the
        // list for that user includes it.
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        AppTestSupport.seed("announce", Map.of("title", "关于开展食品安全检查的通知", "content", "<p>请各单位自查</p>",
                "createtime", "2024-05-06", "ntype", "10", "userid", userid));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The list's id comes from another module's R class.
        RecyclerView list = news.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("关于开展食品安全检查的通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // Tapping the row starts the detail screen, whose intent then builds it.
        list.getChildAt(0).findViewById(R.id.item_food_announce_ll).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        AnnounceDetailActivity detail = Robolectric.buildActivity(AnnounceDetailActivity.class, open).setup().get();
        assertEquals("关于开展食品安全检查的通知", ((TextView) detail.findViewById(R.id.inform_notice_tv)).getText().toString());
        // The detail screen shows the notice's creation time as given.
        assertEquals("2024-05-06", ((TextView) detail.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void advertIsUploadedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "cy_user").getUserid();
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class).setup().get(); // 广告上传 opens it so
        ((EditText) ad.findViewById(R.id.advertising_title_edt)).setText("夏季新品上市");
        ad.findViewById(R.id.advertising_iv).performClick();
        // The picture is asked for with a result; the test answers with a select_result list
        // holding one path.
        Intent pick = shadowOf(ad).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "advert.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 PNG is written to the cache so the picker's result points at a real file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(ad).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath()))));
        ad.findViewById(R.id.advertising_submit).performClick();
        // Submit uploads the picture and saves the advert, and the screen finishes once both are
        // done.
        AppTestSupport.waitFor(ad::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = AppTestSupport.find("advert", "title", "夏季新品上市");
        // The advert record, found by its title, must carry the logged-in user's id and the server
        // upload path of its picture.
        assertEquals(userid, stored.get("userid"));
        assertTrue(String.valueOf(stored.get("picpath")).startsWith("/upload/"));
    }
}
