package cn.mellavan.cybiz.app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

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

    /** Waits until the list shows a row with the text, lays the list out and taps that row's view with the given id. */
    public static void pickRow(Activity a, int listId, String rowText, int viewId) {
        RecyclerView list = a.findViewById(listId);
        AppTestSupport.waitFor(() -> row(list, rowText) != null);
        row(list, rowText).findViewById(viewId).performClick();
    }

    /** Taps the row with the text in the shared picker list laid over a form (food_lt_scs_list_item rows). */
    public static void pickListRow(Activity a, String rowText) {
        pickRow(a, R.id.app_common_list, rowText, R.id.food_sc_scs_list_layout);
    }

    private static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
