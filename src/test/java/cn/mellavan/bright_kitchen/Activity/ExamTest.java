/*
 * Robolectric tests of the online exam flow against the test server. The main test picks an
 * examinee from the staff and takes a three-question paper with one wrong answer. It checks the
 * score, pass result, per-type figures and stored status, opens the wrong answer's analysis and
 * finds the exam at the top of the online list. The other tests cover the time limit running out,
 * paging and reloading in OnlineTestActivity, asking again after an empty list, the pending tab,
 * spot-check labelling and an answer arriving after the list was destroyed. group seeds question
 * groups as the beans ActionTestActivity receives, and click taps a view on one question page.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.ActionTestBean;
import cn.mellavan.bright_kitchen.bean.OnlinetestBean;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import standin.server.AppTestSupport;

/** An examinee picked from the staff takes an assigned exam (one answer wrong), scored by the server; the result shows and the wrong answer's analysis. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Four options A to D, each with its counter text; every question gets the same set, so option
     * B reads 乙 in the analysis.
     */
    private static final String OPTIONS = "{\"counterA\":{\"counter\":\"甲\"},\"counterB\":{\"counter\":\"乙\"},\"counterC\":{\"counter\":\"丙\"},\"counterD\":{\"counter\":\"丁\"}}";

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    /** A question group of the paper, with one question, as ACTION_TEST hands it out. */
    private static ActionTestBean.DataListBean group(String paper, String type, String point, int question, String right) {
        // The question stem is the type name followed by 一, which the analysis check matches with
        // endsWith.
        Map<String, Object> group = new HashMap<>(Map.of("spexampaperId", paper, "qyuserid", "1", "point", point, "questiontypename", type,
                "quesList", List.of(Map.of("id", question, "questionstem", type + "一", "questiontype", type, "rightanswers", right, "counter", OPTIONS))));
        // The stored group is round-tripped through Gson so the bean carries what the server
        // saved, generated fields included, and can travel in an intent.
        return new Gson().fromJson(new Gson().toJson(AppTestSupport.seed("exam_paper", group)), ActionTestBean.DataListBean.class);
    }

    /**
     * Looks the id up inside one question page rather than the whole activity, since every page
     * inflates its own option rows with the same ids.
     */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
    }

    /**
     * Walks the full exam: staff picker, start screen, three answered pages, submission, result
     * screen, analysis of the wrong answer and the online list afterwards.
     */
    @Test
    public void answersAreScoredAndTheResultShown() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> exam = new HashMap<>(Map.of("examid", "E3401", "examtitle", "食品安全知识考试", "examstatus", "0", "passpoint", "60",
                "totalpoint", "100", "entname", "示例餐饮店", "examiners", "张餐饮", "examername", "张餐饮", "userid", "1"));
        exam.put("registrationnumber", "11010519491231002X");
        // seed returns the stored record; its id keys every later lookup and intent.
        exam = AppTestSupport.seed("exam", exam);
        String id = (String) exam.get("id");
        // The points 50 + 30 + 20 add up to the total of 100 set on the exam.
        group(id, "多选题", "50", 3403, "AC"); // listed newest first: true/false, single, multiple
        group(id, "单选题", "30", 3402, "B");
        group(id, "判断题", "20", 3401, "正确");

        // the intent OnlineTestActivity hands on after the selfie is compared
        OnlinetestBean.DataListBean bean = new Gson().fromJson(new Gson().toJson(exam), OnlinetestBean.DataListBean.class);
        Intent intent = new Intent(app, IndependentTestActivity.class).putExtra("bean", bean).putExtra("examtitle", bean.getExamtitle())
                .putExtra("id", id).putExtra("examid", bean.getExamid()).putExtra("examiner", bean.getExaminers())
                .putExtra("userid", bean.getUserid()).putExtra("idcard", bean.getRegistrationnumber()).putExtra("examtype", bean.getExamtype())
                .putExtra("picPath", "/upload/face.jpg").putExtra("imgPath", "face.jpg").putExtra("lastid", "1");
        IndependentTestActivity start = Robolectric.buildActivity(IndependentTestActivity.class, intent).setup().get();
        // The examinee is picked from the business's staff.
        AppTestSupport.seed("staff", new HashMap<>(Map.of("name", "张餐饮", "idcard", "11010519491231002X", "jobtype", "3", "userid", "1")));
        // Tapping the examinee field starts the staff picker; its intent is reused below to
        // deliver the picker's result.
        start.findViewById(R.id.test_personnel_tv).performClick();
        Intent pick = shadowOf(start).getNextStartedActivity();
        TestPeoplectivity people = Robolectric.buildActivity(TestPeoplectivity.class, pick).setup().get();
        RecyclerView staff = people.findViewById(R.id.test_people_rv);
        AppTestSupport.waitFor(() -> staff.getChildCount() > 0);
        // Selects the only staff row; the toolbar button then confirms the choice and sets the
        // picker's result.
        staff.getChildAt(0).performClick();
        people.findViewById(R.id.toolbar_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click's debounce ends
        // Robolectric does not carry results between separately built activities, so the picker's
        // result code and intent are handed to the start screen by hand.
        shadowOf(start).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("张餐饮", ((TextView) start.findViewById(R.id.test_name_et)).getText().toString());
        // Job type "3" on the staff record is shown as 从业人员.
        assertEquals("从业人员", ((TextView) start.findViewById(R.id.test_type_et)).getText().toString());
        CyForms.button(start, "开始考试").performClick();
        // The next screen is started asynchronously, so the wait polls with peek, which leaves the
        // intent in place for the get just below.
        AppTestSupport.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);

        ActionTestActivity test = Robolectric.buildActivity(ActionTestActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The private views list holds one inflated page per question, in the shown order:
        // true/false, single choice, multiple choice.
        List<View> pages = ReflectionHelpers.getField(test, "views");
        View first = pages.get(0).findViewById(R.id.action_test_tv); // shown whole in the pager, at its measured size
        // The first page's text must have a real laid-out height and end inside the pager, not
        // below it.
        assertTrue(first.getHeight() > 0 && first.getBottom() <= test.findViewById(R.id.exam_history_vp).getHeight());
        click(pages.get(0), R.id.action_test_ll1); // 正确: right
        // The right answer here is B, so A is wrong; the choice is confirmed through the button's
        // first child, which takes the click.
        click(pages.get(1), R.id.action_test_ll1); // A: wrong
        ((ViewGroup) pages.get(1).findViewById(R.id.confirm_btn)).getChildAt(0).performClick();
        // The right answer is AC; C is tapped before A.
        click(pages.get(2), R.id.action_test_ll3); // C and A: right
        click(pages.get(2), R.id.action_test_ll1);
        ((ViewGroup) pages.get(2).findViewById(R.id.confirm_btn)).getChildAt(0).performClick();
        CyForms.button(test, "提交").performClick();
        // The positive button of the confirmation dialog sends the answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.tuikit_dialog_positive).performClick();
        AppTestSupport.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);

        // The score screen fills its views from a server answer, hence the wait on the score text.
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();
        TextView score = result.findViewById(R.id.test_score_tv);
        AppTestSupport.waitFor(() -> score.getText().length() > 0);
        // True/false (20) and multiple choice (50) were right, single choice (30) wrong: 20 + 50 =
        // 70, shown with one decimal; 70 reaches the pass mark of 60, so 合格.
        assertEquals("70.0", score.getText().toString());
        assertEquals("合格", ((TextView) result.findViewById(R.id.test_result_tv)).getText().toString());
        // Two of the three questions were answered right.
        assertEquals("2", ((TextView) result.findViewById(R.id.yes_topic_tv)).getText().toString());
        // None of the single single-choice question was right, so 0%.
        assertEquals("0%", ((TextView) result.findViewById(R.id.single_choice_tv)).getText().toString());
        Map<String, Object> taken = AppTestSupport.find("exam", "id", id);
        // The server records the exam as taken and passed.
        assertEquals("1", taken.get("examstatus"));
        assertEquals("1", taken.get("ispass"));

        // The wrong answer opens its analysis: the question, its options, the right answer and the one given.
        RecyclerView single = result.findViewById(R.id.single_choice_rv);
        AppTestSupport.waitFor(() -> single.getChildCount() > 0);
        // The single choice list holds the one wrong answer; tapping its result text opens
        // TestParticularsActivity.
        single.getChildAt(0).findViewById(R.id.test_result_tv).performClick();
        TestParticularsActivity analysis = Robolectric.buildActivity(TestParticularsActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        TextView question = analysis.findViewById(R.id.test_particulars_tv2);
        AppTestSupport.waitFor(() -> question.getText().toString().endsWith("单选题一"));
        assertEquals("单选题", ((TextView) analysis.findViewById(R.id.test_particulars_tv1)).getText().toString());
        // The right answer B is shown with its option text from OPTIONS.
        assertEquals("B. 乙", ((TextView) analysis.findViewById(R.id.particulars_tv2)).getText().toString());

        // The online-test list shows the taken exam first, with its time, and no paper's question groups as blank rows.
        OnlineTestActivity online = Robolectric.buildActivity(OnlineTestActivity.class, new Intent().putExtra("title", "在线考试")).setup().get();
        // This list's id comes from the R class of the self-check module that lays the screen out.
        RecyclerView exams = online.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> exams.getChildCount() > 0);
        assertEquals("考试人员:张餐饮", ((TextView) exams.getChildAt(0).findViewById(R.id.online_test_tv5)).getText().toString());
        String when = ((TextView) exams.getChildAt(0).findViewById(R.id.online_test_tv6)).getText().toString();
        assertTrue(when, when.matches("考试时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")); // the time the exam ended
    }

    /**
     * The paper gets a one-minute limit and the countdown fields are then set to one second left,
     * so the timer runs out during the test and must submit what was answered and open
     * TestResultActivity.
     */
    @Test
    public void answersAreSubmittedWhenTheTimeRunsOut() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        String id = (String) AppTestSupport.seed("exam", new HashMap<>(Map.of("examid", "E3501", "examstatus", "0", "userid", "1"))).get("id");
        // The groups go in directly as list1 to list3, bypassing the start screen.
        Intent intent = new Intent(app, ActionTestActivity.class).putExtra("list1", group(id, "判断题", "20", 3501, "正确"))
                .putExtra("list2", group(id, "单选题", "30", 3502, "B")).putExtra("list3", group(id, "多选题", "50", 3503, "AC"))
                .putExtra("spexamtime", 1).putExtra("id", id).putExtra("examid", "E3501").putExtra("idcard", "11010519491231002X");
        ActionTestActivity test = Robolectric.buildActivity(ActionTestActivity.class, intent).setup().get();
        List<View> pages = ReflectionHelpers.getField(test, "views");
        click(pages.get(0), R.id.action_test_ll1); // 正确
        ReflectionHelpers.setField(test, "minute", 0); // one second left
        ReflectionHelpers.setField(test, "second", 1);
        // No submit button is pressed, so only the timer can start the result screen.
        AppTestSupport.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        assertEquals(TestResultActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        // The stored answer for question 3501 shows the answer given before time ran out was sent.
        assertEquals("正确", AppTestSupport.find("exam_result", "questionid", "3501").get("useranswer"));
    }

    @Test
    public void examListShowsItsFirstPageAgainOnReturn() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cy_user").getUserid();
        // Twelve exams, two more than the first page holds, so loading more yields a second page.
        for (int i = 1; i <= 12; i++) {
            AppTestSupport.seed("exam", new HashMap<>(Map.of("examid", "E36" + i, "examstatus", "0", "examiners", "考生" + i, "userid", userid)));
        }
        ActivityController<OnlineTestActivity> online = Robolectric.buildActivity(OnlineTestActivity.class, new Intent().putExtra("title", "在线考试")).setup();
        RecyclerView exams = online.get().findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        // The first page holds 10 exams.
        AppTestSupport.waitFor(() -> exams.getAdapter().getItemCount() == 10);
        // The refresh layout's load-more listener is private, so it is read by reflection and
        // called as the layout would call it on a swipe up.
        OnLoadMoreListener more = ReflectionHelpers.getField(online.get().findViewById(R.id.refreshLayout), "loadMoreListener");
        more.onLoadMore(online.get().findViewById(R.id.refreshLayout)); // page 2
        AppTestSupport.waitFor(() -> exams.getAdapter().getItemCount() > 10);
        online.pause().stop().restart().start().resume(); // an exam opened and left
        // On return the list must reload from page one instead of keeping both pages; the child
        // count condition waits until rows are laid out.
        AppTestSupport.waitFor(() -> exams.getAdapter().getItemCount() <= 10 && exams.getChildCount() > 0);
        assertEquals(10, exams.getAdapter().getItemCount());
        // The exam seeded last heads the list, so the newest comes first.
        assertEquals("考试人员:考生12", ((TextView) exams.getChildAt(0).findViewById(R.id.online_test_tv5)).getText().toString());
    }

    @Test
    public void examListShowsExamsFoundOnAskingAgainAfterNone() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "lt_user").getUserid();
        OnlineTestActivity online = Robolectric.buildActivity(OnlineTestActivity.class, new Intent().putExtra("title", "在线考试")).setup().get();
        View none = online.findViewById(R.id.common_layout_failure);
        // With no exams for this user, the failure layout shows.
        AppTestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE); // no exam yet
        AppTestSupport.seed("exam", new HashMap<>(Map.of("examid", "E3701", "examstatus", "0", "examiners", "考生甲", "userid", userid)));
        // Tapping the failure image asks the server again.
        online.findViewById(R.id.common_failure_tv_info_img).performClick(); // asks again
        RecyclerView exams = online.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> exams.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, exams.getVisibility());
        // The found exam replaces the failure layout.
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void pendingExamsEmptyOnceTheLastIsTaken() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "wh_user").getUserid();
        String id = (String) AppTestSupport.seed("exam", new HashMap<>(Map.of("examid", "E3801", "examstatus", "0", "userid", userid))).get("id");
        ActivityController<OnlineTestActivity> online = Robolectric.buildActivity(OnlineTestActivity.class, new Intent().putExtra("title", "在线考试")).setup();
        ((TabLayout) online.get().findViewById(R.id.online_test_tab)).getTabAt(1).select(); // 待考
        // The tab switch is posted, so the looper is run until the 待考 list replaces that of 全部.
        shadowOf(Looper.getMainLooper()).idle(); // its list replaces that of 全部
        RecyclerView exams = online.get().findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> exams.getAdapter().getItemCount() == 1);
        // Seeding with the existing id updates that record to taken and passed.
        AppTestSupport.seed("exam", new HashMap<>(Map.of("id", id, "examstatus", "1", "ispass", "1"))); // taken
        online.pause().stop().restart().start().resume(); // back from the exam
        // The reload of the pending tab finds nothing and says so in a toast.
        AppTestSupport.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The old row must be cleared, not left over from the earlier load.
        assertEquals(0, exams.getAdapter().getItemCount());
    }

    @Test
    public void spotCheckListedAboveASelfExamNamesItsSponsor() {
        String userid = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "cold_user").getUserid();
        // A self exam of type 6; the spot check of type 1 seeded later must show as well after the
        // list is reloaded.
        AppTestSupport.seed("exam", new HashMap<>(Map.of("examid", "E3901", "examstatus", "0", "examtype", "6", "sponsortype", "2", "userid", userid)));
        ActivityController<OnlineTestActivity> online = Robolectric.buildActivity(OnlineTestActivity.class, new Intent().putExtra("title", "在线考试")).setup();
        RecyclerView exams = online.get().findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        AppTestSupport.waitFor(() -> exams.getChildCount() == 1);
        AppTestSupport.seed("exam", new HashMap<>(Map.of("examid", "E3902", "examstatus", "0", "examtype", "1", "examtitle", "抽查一",
                "sponsortype", "1", "orgname", "市场监管所", "userid", userid)));
        online.pause().stop().restart().start().resume(); // back to the list
        AppTestSupport.waitFor(() -> exams.getAdapter().getItemCount() == 2);
        // CyForms.row finds the row by its text; a spot check's title is prefixed with (抽查), and
        // its sponsor view must be visible.
        View spot = CyForms.row(exams, "(抽查) 抽查一");
        assertEquals(View.VISIBLE, spot.findViewById(R.id.online_test_tv2).getVisibility());
    }

    @Test
    public void examListLeftBeforeItsAnswerComesDropsTheAnswer() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), "sc_user"); // no exams: the answer would toast 暂无更多数据
        // The lifecycle is driven to destroy before any waiting, so the list request is still in
        // flight when the screen is gone.
        Robolectric.buildActivity(OnlineTestActivity.class, new Intent().putExtra("title", "在线考试")).create().start().postCreate(null)
                .resume().postResume().pause().stop().destroy(); // asks for the list and leaves before the answer is run
        // The shared OkHttpClient is a private static field of OKHttp3Task; its dispatcher's
        // running count shows when no call is still open.
        OkHttpClient client = ReflectionHelpers.getStaticField(OKHttp3Task.class, "client");
        AppTestSupport.waitFor(() -> client.dispatcher().runningCallsCount() == 0); // the answer is posted and run
        // No toast means the late answer was dropped instead of being shown for a destroyed
        // screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
