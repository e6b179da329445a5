package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** J36: a self-examination post is written from the two photos; the business's own index is shown. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelfTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    private static String photo(Application app, String name) throws Exception {
        File file = new File(app.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void postIsWrittenFromSelfieAndPlacePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // the intent CompanySelfImgActivity hands on after both photos are taken
        Intent intent = new Intent(app, CompanySelfAddActivity2.class)
                .putExtra("content", "后厨卫生自查").putExtra("svrcode", "T036").putExtra("name", "张三")
                .putExtra("self", photo(app, "self1.jpg")).putExtra("background", photo(app, "background1.jpg"));
        CompanySelfAddActivity2 add = Robolectric.buildActivity(CompanySelfAddActivity2.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.company_self_add_remark)).setText("地面已清扫");
        ((ViewGroup) add.findViewById(R.id.company_self_add_submit)).getChildAt(0).performClick(); // the ripple hands its click to its child
        AppTestSupport.waitFor(add::isFinishing);

        Map<String, Object> post = AppTestSupport.find("selfpost", "svrcode", "T036");
        assertEquals("地面已清扫", post.get("remark"));
        assertNotNull(post.get("selfpic"));
        assertNotNull(post.get("bgpic"));
    }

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
        AppTestSupport.waitFor(() -> "证照管理".equals(title.getText().toString()) && rank.findViewById(R.id.qypd_weight_tv) != null);
        assertEquals("77%", ((TextView) rank.findViewById(R.id.qypd_weight_tv)).getText().toString());
    }
}
