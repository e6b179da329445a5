/*
 * Formats, trims and compares date-time text, and chains two time pickers that fill a view with a
 * time slot. Each formatter is built inside its call with Locale.CHINA, so no SimpleDateFormat
 * instance is shared. getTimeSlot takes its starting values from parseSlot and opens the end
 * picker only after the start picker is confirmed.
 */
package cn.mellavan.common.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {

    /**
     * The date part (yyyy-MM-dd) of a date-time text; "" for null.
     */
    public static String cutTime(String time) {
        if (time == null) {
            return "";
        }
        // Only the length is checked: a 19-character date-time keeps its first 10 characters, and
        // shorter text, even "", comes back whole.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * The day (yyyy-MM-dd) of a yyyy-MM-dd HH:mm:ss time; other text comes back unchanged.
     */
    public static String getDay(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    public static String getSystemDateTime(String format) {
        return getSystemDateTime(format, new Date());
    }

    public static String getSystemDateTime(String format, Date date) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * endTime minus startTime (both in format) in "day", "hour", "minute" or "second" units; 0 when
     * either does not parse.
     */
    public static long dateDiff(String startTime, String endTime, String format, String unit) {
        long millis;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            // Parsing is lenient by default, and only ParseException is caught. An end before the
            // start gives a negative difference.
            millis = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
        } catch (ParseException e) {
            LogUtil.e("TimeTools", e.toString());
            return 0;
        }
        // A null unit throws NullPointerException at this switch, and any unknown unit falls
        // through to seconds.
        switch (unit) {
            case "day":
                // Integer division truncates toward zero. A 90-minute gap is 5,400,000 ms, which
                // gives 1 for "hour" and 0 for "day", and minus 90 minutes gives -1 hours.
                return millis / (24 * 60 * 60 * 1000);
            case "hour":
                return millis / (60 * 60 * 1000);
            case "minute":
                return millis / (60 * 1000);
            default:
                return millis / 1000;
        }
    }

    /**
     * Asks for a start and an end time and writes "HH:mm-HH:mm" into the view; cancelText is the
     * pickers' cancel button.
     */
    public static void getTimeSlot(final Context context, final TextView textView, String current, final String cancelText) {
        // When the current slot cannot be used, the start picker opens at 08:00 and the end picker
        // at 20:00.
        final int[] start = parseSlot(current, 0, 8);
        final int[] end = parseSlot(current, 1, 20);
        TimePickerDialog startDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, final int startHour, final int startMinute) {
                TimePickerDialog endDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int endHour, int endMinute) {
                        // Each part is padded to two digits, so 8:05 to 20:00 becomes
                        // "08:05-20:00".
                        textView.setText(String.format(Locale.CHINA, "%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute));
                    }
                }, end[0], end[1], true);
                endDialog.setTitle("结束时间");
                // The negative button has no listener of its own and only dismisses, so cancelling
                // either picker leaves the view's text as it was.
                endDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, cancelText, (android.content.DialogInterface.OnClickListener) null);
                endDialog.show();
            }
        }, start[0], start[1], true);
        startDialog.setTitle("开始时间");
        startDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, cancelText, (android.content.DialogInterface.OnClickListener) null);
        startDialog.show();
    }

    /**
     * Hour and minute of one end of an "HH:mm-HH:mm" slot, or defaultHour:00.
     */
    private static int[] parseSlot(String slot, int part, int defaultHour) {
        try {
            // For "08:30-17:45" and part 1, the split gives "17:45" and then 17 and 45.
            String[] time = slot.split("-")[part].trim().split(":");
            return new int[]{Integer.parseInt(time[0]), Integer.parseInt(time[1])};
        } catch (Exception e) {
            // Reached alike for a null slot, a missing part and non-numeric text.
            return new int[]{defaultHour, 0};
        }
    }
}
