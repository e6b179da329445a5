package cn.mellavan.cybiz.app.utils;

import android.content.Context;
import android.widget.TextView;

import cn.mellavan.common.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The date text in another format; text that does not parse comes back unchanged ("" for
     * null).
     */
    public static String formatDateStr(String date, String fromFormat, String toFormat) {
        if (date == null) {
            return "";
        }
        try {
            // Both formatters use Locale.CHINA, so parsing and printing do not depend on the
            // device locale. A bad pattern throws IllegalArgumentException, which the catch also
            // turns into the unchanged text.
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(new SimpleDateFormat(fromFormat, Locale.CHINA).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * A new formatter on every call, since SimpleDateFormat instances are not safe to share
     * between threads.
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * A date picker writing yyyy-MM-dd into the view; date is not used by the pickers that pass
     * null.
     */
    public static void getData(Context context, String date, TextView textView) {
        UIHelper.showDatePicerDialog(context, textView);
    }
}
