/*
 * Drives two pickers, the code scanner and the image selector under Robolectric against the test
 * server that AppTestSupport starts once for the class. Tests log a user in and seed server
 * records through AppTestSupport. Each screen is then built from the intent the app itself started
 * or would start. Results are read from what the screen hands back: a filled search and list, a
 * broadcast, or a result intent. The scan tests feed CaptureActivity one synthetic preview frame
 * through showToCamera. The image test fills the static Gallery.IMAGES list, which the Gallery
 * provider serves as the media store, before the selector queries it.
 */
package cn.mellavan.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.server.AppTestSupport;

/** A code scanned into the product picker's search, a business picked, pictures picked. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @BeforeClass
    public static void startServer() {
        // Done once for the class; every test that logs in or seeds records depends on it.
        AppTestSupport.start();
    }

    /** The camera stand-in shows the code: one NV21 preview frame whose luminance is the code. */
    private static void showToCamera(CaptureActivity capture, BarcodeFormat format, String text) throws Exception {
        // Reads the activity's private camera field by reflection, because the frame buffer below
        // is laid out from that camera's preview size.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded 40 pixels smaller in each dimension and drawn with a 20-pixel white
        // border on every side, which keeps it inside the frame; for a 640x480 preview it is a
        // 600x440 matrix placed at (20, 20).
        BitMatrix code = new MultiFormatWriter().encode(text, format, size.width - 40, size.height - 40);
        // NV21 holds a full-size luminance plane followed by a half-size interleaved chroma plane,
        // hence width*height*3/2 bytes (460800 for 640x480); only the first width*height bytes are
        // written below.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Starting from 255 makes the whole luminance plane white, so only the code's dark modules
        // read as black.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Row y+20, column x+20 of the luminance plane; y+20 stays below the preview
                // height, so the index never reaches the chroma bytes.
                if (code.get(x, y)) frame[(y + 20) * size.width + x + 20] = 0;
            }
        }
        // Delivers the frame to the preview callback the activity registered, as if the camera had
        // produced it.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void scannedCodeFillsProductSearchAndListsTheProduct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        Map<String, String> food = new HashMap<>();
        food.put("line", "lt");
        food.put("barcode", "6920000000017");
        food.put("mdsename", "扫码饼干");
        AppTestSupport.seed("food", food);

        SPJHToolsListActivity picker = Robolectric.buildActivity(SPJHToolsListActivity.class).setup().get();
        picker.findViewById(R.id.app_common_img_qr).performClick();
        // The intent the QR icon started carries its extras into the CaptureActivity built next,
        // so the scan result goes back the way the app routes it.
        Intent scan = shadowOf(picker).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        showToCamera(capture, BarcodeFormat.QR_CODE, "6920000000017");
        // The capture screen closes once it has read the code.
        assertTrue(capture.isFinishing());

        RecyclerView list = picker.findViewById(R.id.app_common_list);
        // The product search completes asynchronously, so the test waits for the first row before
        // checking the query text and the title.
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("6920000000017", ((EditText) picker.findViewById(R.id.ed_query)).getText().toString());
        assertEquals("扫码饼干", ((TextView) list.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_tv_title)).getText().toString());
    }

    @Test
    public void barcodeScannedForAFormGoesToThatFormsAction() throws Exception {
        // The from extra names a form instead of a picker screen, so the result can only be
        // observed as a broadcast.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("from", "LT_SP");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        showToCamera(capture, BarcodeFormat.EAN_13, "6901234567892");
        // Takes the first broadcast recorded during this test, which must be the scan result.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("cn.mellavan.scbiz.qrcode.lt_sp", sent.getAction());
        assertEquals("6901234567892", sent.getStringExtra("result"));
    }

    @Test
    public void supplierPickerReturnsTheTappedBusiness() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.loginAs(app, "lt_user");
        Map<String, String> enter = new HashMap<>();
        enter.put("line", "lt");
        enter.put("enttag", "ghs");
        enter.put("entname", "甲供货商");
        enter.put("regno", "91640100MA00000001");
        enter.put("createtime", "2024-05-01 10:00:00");
        AppTestSupport.seed("enter", enter);

        // The picker is started with type 2, and the test has seeded a supplier record tagged ghs
        // for it to list.
        EntersListActivity picker = Robolectric.buildActivity(EntersListActivity.class,
                new Intent(app, EntersListActivity.class).putExtra("type", 2)).setup().get();
        // Lets main-looper tasks that fall due within the next 100 ms run, so a delayed list load
        // has started before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = picker.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();

        // Tapping a row ends the picker with result code 100, the business name as a string extra
        // and the full row as a serializable bean.
        assertEquals(100, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("甲供货商", result.getStringExtra("entname"));
        assertEquals("91640100MA00000001", ((LT_SCSListEntity.ListObjectBean) result.getSerializableExtra("bean")).getRegno());
    }

    /** The phone's gallery: the pictures made by the test. */
    public static class Gallery extends ContentProvider {
        /**
         * Filled by the test before the provider is registered, and read again on each query.
         */
        static final List<String> IMAGES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, projection, selection or order, answers a single DATA
            // column with one row per path in list order; the write methods below change nothing.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : IMAGES) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picturesArePickedOneOrSeveral() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] paths = new String[2];
        for (int i = 0; i < 2; i++) {
            // Two three-byte files in the app cache give the selector real paths; their content is
            // never decoded here.
            File f = new File(app.getCacheDir(), "gallery" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
            paths[i] = f.getAbsolutePath();
            Gallery.IMAGES.add(paths[i]);
        }
        // Registers Gallery under the media store authority, so the selector's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        // as the record screens start it: camera cell first, one picture
        Intent single = new Intent(app, MultiImageSelector7Activity.class)
                .putExtra("show_camera", true).putExtra("select_count_mode", 0);
        // Single mode with show_camera true: position 0 is the camera cell, so positions 1 and 2
        // are paths[0] and paths[1].
        MultiImageSelector7Activity one = Robolectric.buildActivity(MultiImageSelector7Activity.class, single).setup().get();
        GridView grid = one.findViewById(R.id.grid);
        // Builds the grid's item views from its adapter, which the item clicks need.
        shadowOf(grid).populateItems();
        // Position 2 picks paths[1], and in single mode that ends the screen at once with
        // RESULT_OK.
        shadowOf(grid).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertEquals(paths[1], shadowOf(one).getResultIntent().getStringArrayListExtra("select_result").get(0));

        // Multi mode without the camera cell: positions 0 and 1 are paths[0] and paths[1].
        ActivityController<MultiImageSelector7Activity> several = Robolectric.buildActivity(MultiImageSelector7Activity.class,
                new Intent(app, MultiImageSelector7Activity.class).putExtra("show_camera", false).putExtra("select_count_mode", 1)).setup();
        GridView grid2 = several.get().findViewById(R.id.grid);
        shadowOf(grid2).populateItems();
        // Clicked 1 then 0, and the result keeps that order, so it reads paths[1], paths[0] once
        // the toolbar's right button confirms the selection.
        shadowOf(grid2).performItemClick(1);
        shadowOf(grid2).performItemClick(0);
        several.get().findViewById(R.id.toolbar_right_btn).performClick();
        assertEquals(Arrays.asList(paths[1], paths[0]),
                shadowOf(several.get()).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
