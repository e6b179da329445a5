package cn.mellavan.recyclerview_adapter.utils;

public class PatternUtils {

    /**
     * 8 to 16 characters holding both letters and digits.
     */
    public static boolean isPassword(String password) {
        // The whole text must match: "abcd1234" passes, "12345678" (no letter) and any
        // 17-character text fail.
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d).{8,16}");
    }

    /**
     * Whether the text holds a Chinese character (a name rather than a number).
     */
    public static boolean isHasWord(String text) {
        // Only the range U+4E00 to U+9FA5 counts.
        return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
    }
}
