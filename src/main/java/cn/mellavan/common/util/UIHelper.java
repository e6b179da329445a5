/*
 * Small UI helpers: a toast on the application context from x.app(), so callers need no Activity;
 * a date picker bound to a text view; and hiding the soft keyboard of the focused view.
 */
package cn.mellavan.common.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.x;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UIHelper {

    /**
     * A short toast on the application.
     */
    public static void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A date picker that writes the chosen day as yyyy-MM-dd into the view; it starts on the
     * view's date, or today.
     */
    public static void showDatePicerDialog(Context context, final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Text that does not parse leaves the calendar on the current day, and parse ignores
            // any text after a valid date.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(textView.getText().toString()));
        } catch (ParseException e) {
            // not a date yet: today
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1. Month 0 with day 5 is written
                // as "-01-05" after the year.
                textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
