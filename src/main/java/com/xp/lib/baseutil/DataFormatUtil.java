package com.xp.lib.baseutil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Display formats for counts, prices and mobile numbers.
 */
public class DataFormatUtil {

    /**
     * Counts of likes and comments: as is below 1000, then one decimal with "k" (1.2k) or "m"
     * (3.4m).
     */
    public static String formatTotal(int total) {
        if (total < 1000) {
            return String.valueOf(total);
        }
        if (total < 1000000) {
            return trim(total / 1000d) + "k";
        }
        return trim(total / 1000000d) + "m";
    }

    private static String trim(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * Hides the middle of a mobile number: 13812345678 shows as 138****5678. Numbers shorter than
     * 7 digits are shown as they are.
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * A price with at most two decimals and no trailing zeros: 12.5, 12.35, 12.
     */
    public static String formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * A price with exactly two decimals: 12.50.
     */
    public static String formatPriceTwo(double price) {
        return String.format(Locale.ENGLISH, "%.2f", price);
    }
}
