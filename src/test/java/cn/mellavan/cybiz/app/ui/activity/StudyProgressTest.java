package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.videotrain.TrainEntersActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppTestSupport;

/**
 * J13: an employee's image and text courses are listed with their progress, and a course opens
 * with its chapters and the pages read of each; the third-party training lists the staff that
 * provider keeps study records of.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void courseOpensWithItsChapters() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> chapter = new HashMap<>();
        chapter.put("id", "d1");
        chapter.put("title", "第一章 个人卫生");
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
        course.put("detailList", Arrays.asList(chapter));
        AppTestSupport.seed("course", course);

        // As a home screen opens it for an employee.
        Intent intent = new Intent(app, StudyProgressListActivity.class);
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
        ImageTextActivity course77 = Robolectric.buildActivity(ImageTextActivity.class, open).setup().get();
        RecyclerView chapters = course77.findViewById(R.id.image_text_rv);
        AppTestSupport.waitFor(() -> chapters.getChildCount() > 0);
        assertEquals("第一章 个人卫生", ((TextView) chapters.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2/5页", ((TextView) chapters.getChildAt(0).findViewById(R.id.study_progress_tv)).getText().toString());
    }

    @Test
    public void thirdPartyTrainingListsThatProvidersRecords() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        TrainEntersActivity enters = Robolectric.buildActivity(TrainEntersActivity.class).setup().get();
        enters.findViewById(R.id.train_org).performClick(); // 第三方
        Intent open = shadowOf(enters).getNextStartedActivity();
        StudyListActivity list = Robolectric.buildActivity(StudyListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getChildCount() > 1);
        // The provider's one record of this business (userid 1), then the load-more footer.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("王厨师", ((TextView) rows.getChildAt(0).findViewById(R.id.staff_name)).getText().toString());
        assertEquals("身份证号：110101198801011234", ((TextView) rows.getChildAt(0).findViewById(R.id.study_time)).getText().toString());
    }
}
