/*
 * Validates an ID number step by step and returns the first failure message. The checks run in
 * order: length, digit format, birth date, province code, then the weighted check character for 18
 * characters.
 */
package cn.mellavan.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Checks a mainland ID card number (15 or 18 characters): province, birth date and, for 18
 * characters, the check character.
 */
public class IDCard {

    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52",
            "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * "" for a valid number, otherwise what is wrong with it.
     */
    public static String IDCardValidate(String id) {
        if (id == null || (id.length() != 15 && id.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        // Only the last of 18 characters may be X or x; every other character must be a digit.
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9Xx]"))) {
            return "身份证号码格式错误";
        }
        // A 15-character number holds a two-digit year at 6-11, read as 19xx; an 18-character
        // number holds the full date at 6-13.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Non-lenient parsing makes a date such as 19990230 throw instead of rolling over.
            format.setLenient(false);
            Date date = format.parse(birth);
            if (date.after(new Date()) || date.before(format.parse("19000101"))) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (!PROVINCES.contains(id.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each of the first 17 digits is multiplied by its weight. The sum mod 11 indexes
                // CHECK_CODES, so remainder 2 requires "X".
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // toUpperCase lets a lowercase "x" match.
            if (Character.toUpperCase(id.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
