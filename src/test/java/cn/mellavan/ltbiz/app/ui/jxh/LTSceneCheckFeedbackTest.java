/*
 * Two Robolectric tests of how a circulation business answers inspection findings. The first test
 * seeds a scene check and then a school check through AppTestSupport. For each, it turns the
 * stored record into the bean a list row would pass, opens the entrance screen with it, follows
 * the started intent into the answer screen and confirms the dialog. It then checks both the
 * stored record and what the still-open entrance screen shows. The second test only opens a school
 * check's form screen with sparse data and checks that it stays open.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.entity.DalyCheckResultListBean;
import cn.mellavan.common.entity.SchoolCheckResultListBean;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** A business answers a scene check's and a school check's finding with its rectification, which then awaits review. */
@RunWith(RobolectricTestRunner.class)
public class LTSceneCheckFeedbackTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void rectificationIsReportedAndAwaitsReview() {
        Application app = RuntimeEnvironment.getApplication();
        // loginAs answers the logged-in user, and its id ties each seeded check to this account.
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        Map<String, Object> check = new HashMap<>();
        check.put("userid", userid);
        check.put("reviewno", "XC-2024-001");
        check.put("orgname", "示例区市场监管局");
        check.put("reviewtime", "2024-05-01 09:00:00");
        check.put("reviewer", "李四");
        check.put("reportresult", "3");
        check.put("handresult", "2");
        // seed answers the record as stored, and the next lines round-trip it through JSON into
        // the list's bean type.
        Map<String, Object> stored = AppTestSupport.seed("scene_check", check);

        // As the scene check list opens a row.
        DalyCheckResultListBean.DalyCheckResultBean bean = JSONHelper.getObject(
                JSONHelper.getStringFromObject(stored), DalyCheckResultListBean.DalyCheckResultBean.class);
        // The bean goes in under the bean extra, the same way the list would pass a tapped row.
        LT_SceneCheckRecordFeedbackActivity entrance = Robolectric.buildActivity(LT_SceneCheckRecordFeedbackActivity.class,
                new Intent(app, LT_SceneCheckRecordFeedbackActivity.class).putExtra("bean", bean)).setup().get();
        // The seeded finding must read 不符合 before any feedback exists.
        assertEquals("不符合", ((TextView) entrance.findViewById(R.id.tvCheckResult)).getText().toString());
        // Tapping report only records the started intent, which the shadow hands to the next
        // buildActivity.
        entrance.findViewById(R.id.tvReport).performClick();

        LT_AddFeedbackActivity report = Robolectric.buildActivity(LT_AddFeedbackActivity.class,
                shadowOf(entrance).getNextStartedActivity()).setup().get();
        ((TextView) report.findViewById(R.id.etDescribe)).setText("已更换过期标签");
        // A described report gets a MaterialDialog, and its positive button sends the feedback.
        report.findViewById(R.id.tvSubmit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Sending finishes later than the click, so waitFor polls until the report screen finishes
        // itself.
        AppTestSupport.waitFor(report::isFinishing);
        // The stored scene check, found by its review number, now carries the typed feedback.
        assertEquals("已更换过期标签", AppTestSupport.find("scene_check", "reviewno", "XC-2024-001").get("feedback"));

        // The entrance screen stays alive and refreshes later, so waitFor covers the delay before
        // the feedback appears in it.
        TextView content = entrance.findViewById(R.id.tvModifyContent);
        AppTestSupport.waitFor(() -> "已更换过期标签".equals(content.getText().toString()));
        // Until the regulator reviews, the opinion line shows the pending text and the report
        // control stops taking clicks.
        assertEquals("监管单位尚未审核", ((TextView) entrance.findViewById(R.id.tvModifyOpinion)).getText().toString());
        assertFalse(entrance.findViewById(R.id.tvReport).isClickable());

        // A school check's finding is answered too: the feedback lands on the check it names, which then awaits review.
        Map<String, Object> school = new HashMap<>();
        school.put("userid", userid);
        school.put("orgname", "示例区市场监管局");
        school.put("reviewtime", "2024-09-01 09:00:00");
        school.put("reviewer", "王五");
        school.put("fkzt", "4");
        Map<String, Object> schoolCheck = AppTestSupport.seed("school_check", school);
        // Counted before answering, so the size check at the end shows the feedback updated this
        // record rather than adding one.
        int checks = AppTestSupport.records("school_check").size();
        // As the school check list opens a row.
        SchoolCheckResultListBean.SchoolCheckResultBean row = JSONHelper.getObject(
                JSONHelper.getStringFromObject(schoolCheck), SchoolCheckResultListBean.SchoolCheckResultBean.class);
        // Opened from the bean a school check row would pass, under the same bean extra.
        LT_SchoolCheckFeedbackActivity result = Robolectric.buildActivity(LT_SchoolCheckFeedbackActivity.class,
                new Intent(app, LT_SchoolCheckFeedbackActivity.class).putExtra("bean", row)).setup().get();
        // CyForms.button finds the control by its label, and pressing it starts the answer screen.
        CyForms.button(result, "提交反馈").performClick();
        LT_AddSchoolCheckFeedbackActivity answer = Robolectric.buildActivity(LT_AddSchoolCheckFeedbackActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        ((TextView) answer.findViewById(R.id.etDescribe)).setText("已完成整改");
        answer.findViewById(R.id.tvSubmit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.waitFor(answer::isFinishing);
        // Found by the seeded record's id, so the feedback must land on the exact check that the
        // row named.
        Map<String, Object> answered = AppTestSupport.find("school_check", "id", String.valueOf(schoolCheck.get("id")));
        assertEquals("已完成整改", answered.get("feedback"));
        // fkzt changes from the seeded 4 to 0 once the answer is stored.
        assertEquals("0", answered.get("fkzt"));
        assertEquals(checks, AppTestSupport.records("school_check").size());
        // The result screen's list reloads after the answer, and its first row's state must turn
        // to 待审核.
        RecyclerView rows = result.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0
                && "待审核".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tvVerifyState)).getText().toString()));
        // While the answer awaits review, the submit area is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.llSubmit).getVisibility());
    }

    /** A sale business's school check with no review type opens its screen without a crash. */
    @Test
    public void schoolCheckWithoutAReviewTypeOpensWithoutACrash() {
        Application app = RuntimeEnvironment.getApplication();
        String userid = AppTestSupport.loginAs(app, "lt_user").getUserid();
        Map<String, Object> school = new HashMap<>();
        school.put("userid", userid);
        school.put("orgname", "东区市场监管所");
        school.put("enttype", "2");
        // Sparse data: a packed review result, an empty remarks array, and no review type field.
        school.put("reviewresult", "1_A");
        school.put("remarks", "[]");
        SchoolCheckResultListBean.SchoolCheckResultBean row = JSONHelper.getObject(
                JSONHelper.getStringFromObject(AppTestSupport.seed("school_check", school)), SchoolCheckResultListBean.SchoolCheckResultBean.class);
        // This screen takes its row under the data extra, not bean.
        LT_SchoolCheckRecordFormListActivity form = Robolectric.buildActivity(LT_SchoolCheckRecordFormListActivity.class,
                new Intent(app, LT_SchoolCheckRecordFormListActivity.class).putExtra("data", row)).setup().get();
        // A screen that is not finishing after setup shows that create ran through without the
        // review type.
        assertFalse(form.isFinishing());
    }
}
