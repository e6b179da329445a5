package com.gallerix.y_15_self_check.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getSystemDateTime() {
        // Locale.CHINA keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A date picker writing yyyy-MM-dd into the view; date is not used by the pickers that pass
     * null.
     */
    public static void getData(Context context, String date, TextView textView) {
        // date is never read. This call behaves exactly like showDatePicerDialog(context,
        // textView).
        UIHelper.showDatePicerDialog(context, textView);
    }

    public static void showDatePicerDialog(Context context, TextView textView) {
        UIHelper.showDatePicerDialog(context, textView);
    }

    /**
     * A date picker writing yyyy-MM-dd into the view; with notAfterToday a later day is refused
     * with message and the view keeps its text.
     */
    public static void showDatePicerDialog(final Context context, final TextView textView, final boolean notAfterToday, final String message) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0 to 11, hence month + 1. %02d pads, so month 2 and
                // day 5 become "-03-05".
                String day = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                // Zero-padded yyyy-MM-dd strings sort like the days they name, so a string
                // comparison finds a later day. Today itself is accepted.
                if (notAfterToday && day.compareTo(today) > 0) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    textView.setText(day);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
