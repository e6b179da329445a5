/*
 * String helpers: blank check, picture path normalising, reading a stream to text and today's
 * date.
 */
package cn.mellavan.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, as does null.
        return str == null || str.trim().length() == 0;
    }

    public static String valueOf(Object value) {
        // A null value gives the text "null", not an empty string.
        return String.valueOf(value);
    }

    /**
     * A stored picture path as the part to put after SystemConfig.HTTP0 + "/": "/" separated,
     * without a leading "/".
     */
    public static String transPicpath(String path) {
        if (path == null) {
            return "";
        }
        // E.g. " \pic\a.jpg" becomes "pic/a.jpg": it is trimmed, backslashes become slashes, and
        // all leading slashes are stripped.
        return path.trim().replace('\\', '/').replaceFirst("^/+", "");
    }

    /**
     * The stream's text (UTF-8); the stream is closed.
     */
    public static String toString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Closing in finally releases the stream even when a read throws.
            in.close();
        }
    }

    /**
     * Today, as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        // The date is taken in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
