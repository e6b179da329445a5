package cn.mellavan.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String checks, picture path conversions, required-field labels and input filters of the forms.
 */
public class StringTool {

    /**
     * Characters the name/address fields refuse.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");
    /**
     * The food-sample name refuses the same characters but keeps brackets, "-" and "/".
     */
    private static final Pattern SPECIAL_CHARS_SPLY = Pattern.compile("[`~!@#$%^&*+=|{}':;,\\[\\].<>?！￥…—【】‘；：”“’。，、？\\\\\"]");

    public static boolean isEmpty(String str) {
        // Text made only of whitespace counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Digits only (at least one).
     */
    public static boolean isNum(String str) {
        // The whole text must be digits, so "", "-1" and "1.5" are refused.
        return str != null && str.matches("\\d+");
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String str) {
        // The second digit must be 3 to 9. Example: 13812345678.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /**
     * A mobile number, or a landline such as 010-61111521.
     */
    public static boolean isLinkNumber(String str) {
        // A landline is 0 plus 2 or 3 digits, an optional "-", then 7 or 8 digits, so
        // "02161111521" also passes.
        return str != null && (isMobileNumber(str) || str.matches("0\\d{2,3}-?\\d{7,8}"));
    }

    /**
     * Business licence number (15 digits) or unified social credit code (18 letters/digits).
     */
    public static boolean isRegno(String str) {
        // The credit-code letters leave out I, O, S, V and Z, and characters 3 to 8 must be
        // digits.
        return str != null && (str.matches("\\d{15}") || str.matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}"));
    }

    /**
     * Inspection certificate number: 15, 18 or 21 letters or digits.
     */
    public static boolean isOrderno(String str) {
        // Other lengths, such as 16, are refused.
        return str != null && str.matches("[0-9A-Za-z]{15}|[0-9A-Za-z]{18}|[0-9A-Za-z]{21}");
    }

    /**
     * Float value of a text; empty or unparsable text is 0.
     */
    public static float strToFloat(String str) {
        try {
            // A null str also lands in the catch and gives 0.
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * An ID number with all but its first 6 and last 4 characters hidden.
     */
    public static String tranIDtoLabel(String id) {
        // Ten characters or fewer come back unchanged, with nothing hidden.
        if (id == null || id.length() <= 10) {
            return id == null ? "" : id;
        }
        // Example: 18 characters give 6 kept, 8 stars, then the last 4.
        StringBuilder sb = new StringBuilder(id.substring(0, 6));
        for (int i = 6; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    /**
     * The index-th piece of str split by separator; "" when there is none.
     */
    public static String getPingString(String str, String separator, int index) {
        if (str == null) {
            return "";
        }
        // Pattern.quote makes a separator like "|" or "." literal. split drops trailing empty
        // pieces, so index 2 of "a,b," is "".
        String[] pieces = str.split(Pattern.quote(separator));
        return index >= 0 && index < pieces.length ? pieces[index] : "";
    }

    /**
     * A stored picture path as the part to put after SystemConfig.HTTP0: "/" separated and
     * starting with "/".
     */
    public static String transPicpath(String path) {
        if (path == null) {
            return "";
        }
        // Example: "upload\\a.jpg" becomes "/upload/a.jpg".
        path = path.trim().replace('\\', '/');
        return path.startsWith("/") ? path : "/" + path;
    }

    /**
     * The path to send back to the server: a picture URL loses its scheme and host, a stored
     * path stays as it is.
     */
    public static String updatePicPath(String path) {
        if (path == null) {
            return "";
        }
        return path.replaceFirst("^https?://[^/]*", "");
    }

    /**
     * Same as updatePicPath, for the licence pictures.
     */
    public static String subImageUrl(String url) {
        return updatePicPath(url);
    }

    /**
     * The file name: what follows the last "/".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // Without a "/" the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Comma-separated stored paths as picture URLs, in order; URLs stay as they are.
     */
    public static List<String> getListFromPath(String paths) {
        List<String> list = new ArrayList<>();
        for (String path : getListFromPathNoHttp(paths)) {
            // Anything starting with "http", https included, is kept as a URL.
            list.add(path.startsWith("http") ? path : SystemConfig.HTTP0 + transPicpath(path));
        }
        return list;
    }

    /**
     * Comma-separated stored paths as they are, in order, without empty entries.
     */
    public static List<String> getListFromPathNoHttp(String paths) {
        List<String> list = new ArrayList<>();
        if (paths == null) {
            return list;
        }
        // Empty pieces from ",," or a trailing comma are skipped.
        for (String path : paths.split(",")) {
            if (path.trim().length() > 0) {
                list.add(path.trim());
            }
        }
        return list;
    }

    /**
     * Marks the labels with these ids as required: a red "*" in front.
     */
    public static void updateLabelTextView(Activity activity, int... ids) {
        for (int id : ids) {
            TextView textView = (TextView) activity.findViewById(id);
            if (textView != null) {
                // Each call adds another star, so marking a label twice shows two.
                markRequired(textView);
            }
        }
    }

    public static void updateLabelTextView(Activity activity, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                markRequired(textView);
            }
        }
    }

    private static void markRequired(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder("*");
        // Only the star is red, and the label keeps its own colour.
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(textView.getText());
        textView.setText(builder);
    }

    /**
     * A label text ending in the required-field star, with the star in red.
     */
    public static SpannableString updateMustFillText(String text) {
        SpannableString spannable = new SpannableString(text);
        // Only the last star is coloured. A label without one comes back plain.
        int star = text.lastIndexOf('*');
        if (star >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), star, star + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Caps the field at maxLength characters and refuses special characters.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        setFilters(editText, maxLength, SPECIAL_CHARS);
    }

    public static void setEditTextInhibitInputSpeChatSply(EditText editText, int maxLength) {
        setFilters(editText, maxLength, SPECIAL_CHARS_SPLY);
    }

    private static void setFilters(EditText editText, int maxLength, final Pattern refused) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String kept = refused.matcher(input).replaceAll("");
                // Returning null accepts the input as typed. Otherwise pasted text loses only the
                // refused characters.
                return kept.equals(input) ? null : kept;
            }
        };
        // Replaces any filters already on the field, including a maxLength from the layout.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The two byte arrays one after the other.
     */
    public static byte[] getPinByte(byte[] first, byte[] second) {
        // Neither array may be null.
        byte[] bytes = new byte[first.length + second.length];
        System.arraycopy(first, 0, bytes, 0, first.length);
        System.arraycopy(second, 0, bytes, first.length, second.length);
        return bytes;
    }
}
