package cn.mellavan.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Decimal arithmetic on doubles without binary rounding errors.
 */
public class DoubleUtil {

    /**
     * v1 / v2, rounded half up to scale decimal places.
     */
    public static double div(double v1, double v2, int scale) {
        // BigDecimal.valueOf works from the double's shortest decimal text. Example: div(10, 3, 2)
        // is 3.33. A zero v2 throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The value written with a DecimalFormat pattern, e.g. "#" for a whole number.
     */
    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
