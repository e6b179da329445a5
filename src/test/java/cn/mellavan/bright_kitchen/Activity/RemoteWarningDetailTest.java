/*
 * Three tests drive the warning screens against the AppTestSupport server. The first builds
 * RemoteWarningDetailActivity directly from a warning bean, checks that submit is refused without
 * a picture, feeds a picture back through the picker's result and then submits. The second and
 * third start from RemoteWarningActivity, open a row's detail through the intent the list started,
 * and check what the server stores. Pictures enter either through receiveResult with a
 * select_result path list or through CyForms.addImage. The item count or upload toast is awaited
 * before the tests go on.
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
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellavan.cybiz.app.common.entity.ynentity.YN_WarnResult;
import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.AppTestSupport;

/** An untreated warning is shown and rectified with a picture; without one it is refused. */
@RunWith(RobolectricTestRunner.class)
public class RemoteWarningDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void untreatedWarningIsRectifiedWithAPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // The camera permission is granted up front so that clicking the picture tile opens the
        // picker instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        YN_WarnResult.DataBean warning = new YN_WarnResult.DataBean();
        warning.setId(41);
        warning.setMsg("后厨未戴口罩");
        warning.setCreated("2024-05-04 12:00:00");
        // The name 未处理 opens the warning as untreated, and the reopening at the end reuses this
        // intent with 已处理.
        Intent open = new Intent(app, RemoteWarningDetailActivity.class).putExtra("warninfo", warning)
                .putExtra("type", "1").putExtra("name", "未处理");
        RemoteWarningDetailActivity detail = Robolectric.buildActivity(RemoteWarningDetailActivity.class, open).setup().get();
        assertEquals("后厨未戴口罩", ((TextView) detail.findViewById(R.id.tv_warn_content)).getText().toString());

        // Submitting with no picture leaves the screen open.
        detail.findViewById(R.id.baojing_submit_btn).performClick();
        assertEquals(false, detail.isFinishing());

        RecyclerView pictures = detail.findViewById(R.id.zj_scbg_rv);
        // The first child of the picture list is the tile that is clicked to pick a picture.
        AppTestSupport.waitFor(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // The picker is started for a result, and its intent is needed to feed the answer back.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "rectified.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 40 PNG is written so that the upload has a readable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the file path in a select_result string list, which is the form the
        // screen reads.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // An item count of 2 means the picture was added next to the tile, and the toast 上传成功 then
        // marks its upload as done.
        AppTestSupport.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        AppTestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.baojing_submit_btn).performClick();
        AppTestSupport.waitFor(detail::isFinishing);

        // putExtra replaces name in the same intent, so the warning reopens as 已处理 with every
        // other extra unchanged.
        RemoteWarningDetailActivity treated = Robolectric.buildActivity(RemoteWarningDetailActivity.class, open.putExtra("name", "已处理")).setup().get();
        assertEquals(false, treated.findViewById(R.id.tv_warn_type1).isShown()); // the 警告类别 picker hides with its row
    }

    /** A seeded warning is picked a 警告类别, rectified, leaves 未处理 on return, and reopens from 已处理 with its pictures and no 提交. */
    @Test
    public void seededWarningIsRectifiedAndReopensTreated() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        // The list's RecyclerView id comes from another module's R class.
        int rows = com.gallerix.y_15_self_check.R.id.recyclerView;
        // The controller is kept so that the list can be paused and resumed after the
        // rectification.
        ActivityController<RemoteWarningActivity> shown = Robolectric.buildActivity(RemoteWarningActivity.class, new Intent(app, RemoteWarningActivity.class).putExtra("title", "信息预警")).setup();
        RemoteWarningActivity list = shown.get();
        // This test seeds nothing, so both row texts name warnings already in the server's data
        // for this user.
        CyForms.pickRow(list, rows, "后厨人员未戴口罩", R.id.item_complain_layout);
        assertNotNull(CyForms.row(list.findViewById(rows), "操作台存放过期食品"));
        RemoteWarningDetailActivity detail = Robolectric.buildActivity(RemoteWarningDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // choose returns the text it managed to pick, so the wait repeats until 卫生不达标 can be
        // picked.
        AppTestSupport.waitFor(() -> "卫生不达标".equals(CyForms.choose(detail, R.id.tv_warn_type1, "卫生不达标"))); // once its dictionary has come
        CyForms.addImage(detail, R.id.zj_scbg_rv);
        CyForms.button(detail, "提交").performClick();
        AppTestSupport.waitFor(detail::isFinishing);
        // Resuming the list makes it load again: the rectified warning disappears while the other
        // untreated one stays.
        shown.pause().resume();
        AppTestSupport.waitFor(() -> CyForms.row(list.findViewById(rows), "后厨人员未戴口罩") == null);
        assertNotNull(CyForms.row(list.findViewById(rows), "操作台存放过期食品"));

        ((Spinner) list.findViewById(R.id.sp_companytype)).setSelection(1);
        CyForms.pickRow(list, rows, "后厨人员未戴口罩", R.id.item_complain_layout);
        RemoteWarningDetailActivity treated = Robolectric.buildActivity(RemoteWarningDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The treated detail shows exactly the one uploaded picture and hides submit.
        assertEquals(1, ((RecyclerView) treated.findViewById(R.id.zj_scbg_rv)).getAdapter().getItemCount());
        assertEquals(false, treated.findViewById(R.id.baojing_submit_btn).isShown());
        // The stored picpath for warning 1 is the upload path the server handed out.
        assertEquals("/upload/warn-cy-1.jpg", AppTestSupport.find("warning", "id", "1").get("picpath"));
    }

    /** A picture removed while its upload is still under way is not filed; the one added after it goes alone. */
    @Test
    public void pictureRemovedWhileUploadingIsNotFiled() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "cy_user");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The seeded warning's id is read back from the seed result and used at the end to find
        // the stored record.
        String id = String.valueOf(AppTestSupport.seed("warning", Map.of("userid", "1", "created", "2024-05-08 08:30:00",
                "msg", "冷库门未关", "videoid", "cam-cy-1", "type", "01", "status", "0")).get("id"));
        RemoteWarningActivity list = Robolectric.buildActivity(RemoteWarningActivity.class,
                new Intent(app, RemoteWarningActivity.class).putExtra("title", "信息预警")).setup().get();
        CyForms.pickRow(list, com.gallerix.y_15_self_check.R.id.recyclerView, "冷库门未关", R.id.item_complain_layout);
        RemoteWarningDetailActivity detail = Robolectric.buildActivity(RemoteWarningDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView pictures = detail.findViewById(R.id.zj_scbg_rv);
        AppTestSupport.waitFor(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // A picture file from the app's resources is fed back through the picker result, which
        // starts an upload that has not yet answered when the delete comes.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(new File("src/main/res/mipmap/food_safe_default.png").getAbsolutePath()))));
        // Measuring and laying out the list at a fixed size creates its item views, so the delete
        // button can be clicked.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1920);
        pictures.getChildAt(0).findViewById(R.id.iv_delete).performClick(); // its upload has not answered yet
        // The confirm dialog's positive button removes the picture, and a count of 1 means only
        // the tile remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.tuikit_dialog_positive).performClick();
        assertEquals(1, pictures.getAdapter().getItemCount());

        // A second picture is added and uploaded in the normal way.
        CyForms.addImage(detail, R.id.zj_scbg_rv);
        CyForms.button(detail, "提交").performClick();
        AppTestSupport.waitFor(detail::isFinishing);
        // pictures is a comma-separated list, so one entry means the removed picture's late upload
        // was not filed.
        assertEquals(1, String.valueOf(AppTestSupport.find("warning", "id", id).get("pictures")).split(",").length);
    }
}
