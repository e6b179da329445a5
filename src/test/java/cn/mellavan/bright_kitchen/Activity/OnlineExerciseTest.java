/*
 * Seeds two true/false practice questions for the sc_user account through AppTestSupport, opens
 * OnlineExerciseActivity and drives its pager. Answering the first question with the first option
 * advances the pager and the counter. Answering the second with the second option leaves the pager
 * where it is and reveals the analysis panel with the right answer. Each step waits for the
 * pager's asynchronous load before touching its children, because the adapter and pages only exist
 * once the server has answered.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** Practice questions are paged; a right answer moves on, a wrong one shows the right answer. */
@RunWith(RobolectricTestRunner.class)
public class OnlineExerciseTest {

    /**
     * Runs once before the class's tests, so every test shares the server that AppTestSupport
     * starts.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void rightAnswerMovesOnAndWrongAnswerShowsTheAnalysis() {
        Application app = RuntimeEnvironment.getApplication();
        // The logged-in user's id becomes each question's qyid, so the seeded questions belong to
        // that account.
        String userid = AppTestSupport.loginAs(app, "sc_user").getUserid();
        // Two stems give the counter values 1/2 and 2/2 checked below, and both use 正确 as the
        // right answer.
        for (String stem : new String[]{"生熟食品应分开存放", "冷藏温度应在0至8℃"}) {
            Map<String, Object> question = new HashMap<>();
            question.put("qyid", userid);
            question.put("questiontype", "判断题");
            question.put("questionstem", stem);
            question.put("rightanswers", "正确");
            question.put("answerKeys", "食品安全法规定");
            AppTestSupport.seed("practice", question);
        }

        OnlineExerciseActivity practice = Robolectric.buildActivity(OnlineExerciseActivity.class).setup().get();
        ViewPager pager = practice.findViewById(R.id.online_exercise_vp);
        // Pages are built only after the questions arrive, so the first child is read only once
        // the adapter is set and a child exists.
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals("1/2", ((TextView) practice.findViewById(R.id.online_exercise_tv)).getText().toString());
        // On page 0 the first option counts as the right answer, so the pager moves to index 1 and
        // the counter becomes 2/2.
        pager.getChildAt(0).findViewById(R.id.action_test_ll1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) practice.findViewById(R.id.online_exercise_tv)).getText().toString());

        // The second page may be laid out after the switch, so the test waits for a second child
        // before reading it.
        AppTestSupport.waitFor(() -> pager.getChildCount() > 1);
        View second = pager.getChildAt(1);
        // Here the second option is a wrong answer: the analysis panel becomes visible showing 正确,
        // and the current item stays at 1.
        second.findViewById(R.id.action_test_ll2).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.answer_analysis_ll).getVisibility());
        assertEquals("正确", ((TextView) second.findViewById(R.id.answer_tv)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
    }
}
