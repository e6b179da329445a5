/*
 * Runs the catering self-check flow end to end against the test server. A user is copied from
 * cy_user with enttype 3 and logged in, and the list's toolbar button must open the catering form.
 * One item is answered not met, and a JPEG is fed back through the image selector's result and
 * uploaded. The commit then stores a selfcheck row. The list is reopened to show the new row, then
 * searched for a name that matches nothing.
 */
package com.gallerix.y_15_self_check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.common.activity.MultiImageSelector7Activity;

import com.gallerix.y_15_self_check.ui.CanyinServiceComSCActivty;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.AppTestSupport;

/** A catering business adds a self-check with its picture and finds it in its list. */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void cateringSelfCheckIsAddedWithItsPictureAndListed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The self-check forms know the business types "1" production, "2" sale, "3" catering.
        Map<String, Object> user = new HashMap<>(AppTestSupport.find("users", "loginname", "cy_user"));
        // The copy drops cy_user's id so it is stored as a separate user.
        user.remove("id");
        user.put("loginname", "zc_user");
        user.put("phone", "13900000009");
        // enttype 3 is the catering type, so the list's add button is expected to lead to the
        // catering form checked below.
        user.put("enttype", "3");
        user.put("userkey", "key-zc-9");
        user.put("userid", "9");
        AppTestSupport.seed("users", user);
        AppTestSupport.loginAs(app, "zc_user");

        SelfCheckListActivity list = Robolectric.buildActivity(SelfCheckListActivity.class).setup().get();
        list.findViewById(R.id.toolbar_right_btn).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        // The intent the add button started is reused so the form gets the same extras.
        assertEquals(CanyinServiceComSCActivty.class.getName(), add.getComponent().getClassName());

        CanyinServiceComSCActivty form = Robolectric.buildActivity(CanyinServiceComSCActivty.class, add).setup().get();
        TextView checknum = form.findViewById(R.id.checknum);
        // checknum is filled once the form's data has loaded; the stored row must later carry the
        // same value.
        AppTestSupport.waitFor(() -> checknum.getText().length() > 0);
        // One item answered "not met" counts one failure.
        form.findViewById(R.id.second_rabtn).performClick();
        assertEquals("1", ((EditText) form.findViewById(R.id.zicha_bfh_edt)).getText().toString());

        form.findViewById(R.id.iv_add_img).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelector7Activity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("selfcheck", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // FILERESOURCES must exist before the picked picture is saved there.
        new File(CanyinServiceComSCActivty.FILERESOURCES).mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Answers the selector's request as RESULT_OK with one path under select_result.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null); // merge starts the upload once the picture is saved
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the upload then waits 1.5 s
        // The dialog closing marks the end of the upload, so checkpath is set before the commit.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) form.findViewById(R.id.zicha_zgcs_edt)).setText("立即整改");
        ((EditText) form.findViewById(R.id.zicha_ry_edt)).setText("王自查");
        ((EditText) form.findViewById(R.id.zicha_fzr_edt)).setText("张餐饮");
        form.findViewById(R.id.selfcheck_commit).performClick();
        AppTestSupport.waitFor(form::isFinishing);

        Map<String, Object> stored = AppTestSupport.find("selfcheck", "checker", "王自查");
        assertEquals(checknum.getText().toString(), stored.get("checknum"));
        assertEquals("1", String.valueOf(stored.get("checkfailnum")));
        assertEquals("张餐饮", stored.get("fzr"));
        // checkpath is the uploaded picture's server path, which starts with /upload/.
        assertTrue(String.valueOf(stored.get("checkpath")).startsWith("/upload/"));
        String[] answers = String.valueOf(stored.get("checkresult")).split(",");
        // checkresult holds one comma-separated answer per item: 55 items, with the first answered
        // 2 by the not-met button clicked above.
        assertEquals(55, answers.length);
        assertEquals("2", answers[0]);

        SelfCheckListActivity again = Robolectric.buildActivity(SelfCheckListActivity.class).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) again.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        AppTestSupport.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("自查人：王自查", ((TextView) rv.getChildAt(0).findViewById(R.id.item_recordlist_dz_tv)).getText().toString());
        // The fzr_tv view of a fresh row shows 未核查 rather than a name.
        assertEquals("未核查", ((TextView) rv.getChildAt(0).findViewById(R.id.item_recordlist_fzr_tv)).getText().toString());
        // A checker name that matches nothing empties the list.
        ((EditText) again.findViewById(R.id.ed_query)).setText("李四");
        again.findViewById(R.id.self_check_search).performClick();
        // With no match the list shows its ll_view_default view instead of rows.
        AppTestSupport.waitFor(() -> again.findViewById(R.id.ll_view_default).getVisibility() == View.VISIBLE);
    }
}
