package cn.mellavan.cybiz.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AppTestSupport;

/** What the catering record tests do on a form: type, tap, pick a row of a list, save. */
public final class CyForms {

    private CyForms() {
    }

    public static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a MaterialRippleLayout button (it hands its click to its child) and waits until the screen closes. */
    public static void save(Activity a, int buttonId) {
        ((ViewGroup) a.findViewById(buttonId)).getChildAt(0).performClick();
        AppTestSupport.waitFor(a::isFinishing);
    }

    /** The one shown view that reads the word, as a user finds a button, or the container around it that takes the tap. */
    public static View button(Activity a, String word) {
        // FIND_VIEWS_WITH_TEXT matches any text view whose text contains the word, ignoring case,
        // so labels that only include the word are found too.
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Only exact labels remain. The cast holds because only text views answer a text search.
        found.removeIf(v -> !word.equals(((TextView) v).getText().toString()));
        // More or fewer than one exact label fails the test instead of tapping a guess.
        assertEquals(1, found.size());
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the window's root, whose parent is not a View. Reaching the root
        // without a listener fails here.
        assertTrue("nothing takes the tap on " + word, v.hasOnClickListeners());
        return v;
    }

    /** Waits until the list (loading it on its timer) shows a row with the text, lays the list out and taps that row's view with the given id. */
    public static void pickRow(Activity a, int listId, String rowText, int viewId) {
        RecyclerView list = a.findViewById(listId);
        // Each row() call idles the main looper 100 ms, which lets the list's load timer fire.
        AppTestSupport.waitFor(() -> row(list, rowText) != null);
        // The wait only answers true or false, so the row is looked up once more.
        row(list, rowText).findViewById(viewId).performClick();
    }

    /** Starts a list screen as the app does and waits until it shows a row with the text. */
    public static <T extends Activity> T listShows(Class<T> screen, Intent intent, String rowText) {
        T list = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.app_common_list);
        AppTestSupport.waitFor(() -> row(rows, rowText) != null);
        return list;
    }

    /** Taps the row with the text in the shared picker list laid over a form (food_lt_scs_list_item rows). */
    public static void pickListRow(Activity a, String rowText) {
        pickRow(a, R.id.app_common_list, rowText, R.id.food_sc_scs_list_layout);
    }

    /** Opens the image picker with the opener, answers it with one picture and waits for the upload. */
    public static void pickImage(Activity a, Runnable opener) {
        opener.run();
        // putStringArrayListExtra takes an ArrayList, so the fixed list is copied into one. The
        // picture is a file from the app's own resources.
        ArrayList<String> picked = new ArrayList<>(List.of(new File("src/main/res/mipmap/food_safe_default.png").getAbsolutePath()));
        // The opener must have started an activity for result. Otherwise
        // getNextStartedActivityForResult answers null.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // Assumes the upload shows a dialog, and returns once the latest dialog has closed.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Adds a picture through the add cell (the last) of an image grid. */
    public static void addImage(Activity a, int gridId) {
        // Granted up front so the tap on the add cell reaches the picker and not a permission
        // request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = a.findViewById(gridId);
        pickImage(a, () -> {
            layout(grid);
            // The grid is laid out inside the opener, right before the tap, so it has drawn cells.
            // The add cell is the last child.
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        });
    }

    /** Taps a picker once its dictionary has loaded, takes the named entry, and answers what the field then shows. */
    public static String choose(Activity a, int id, String entry) {
        AppTestSupport.waitFor(() -> {
            // Cleared before every tap so only a dialog opened by this tap counts. Until the
            // dictionary loads, a tap opens nothing and the wait tries again.
            ShadowAlertDialog.reset();
            a.findViewById(id).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = dialog.getListView().getAdapter();
        // Every entry equal to the name is clicked. If none matches, nothing is clicked and the
        // field's current text comes back.
        for (int i = 0; i < entries.getCount(); i++) {
            if (entry.equals(entries.getItem(i))) dialog.getListView().performItemClick(null, i, i);
        }
        // Cleared again so the next choose does not see this dialog.
        ShadowAlertDialog.reset();
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    /** Opens a date field's picker and confirms the date it shows (today). */
    public static void pickDate(View field) {
        field.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.rey.material.app.Dialog.ACTION_NEUTRAL).performClick();
    }

    private static void layout(View v) {
        // A fixed 1080 by 1920 pixel frame, measured exactly, gives the views sizes without a real
        // screen. A list draws only the rows that fit in it.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and answers its drawn row that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lists load 100 ms after they are asked to
        // No adapter means the list has not loaded yet.
        if (list.getAdapter() == null) return null;
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // Contains, not equals: a row whose text only includes the wanted text also counts. All
        // nested groups are searched.
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
