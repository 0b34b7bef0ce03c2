/*
 * Formats a double as a string rounded half-up to a fixed number of decimals.
 */
package com.callalia.yuandiyoupin.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Always uses two decimals, e.g. 3 gives "3.00".
     */
    public static String getRound(double d) {
        return getRound(d, 2);
    }

    /**
     * 四舍五入处理
     *
     * @param d
     * @param len 保留几位小数
     * @return
     */
    private static String getRound(double d, int len) {
        // Going through Double.toString keeps the decimal form, so 2.675 rounds to "2.68".
        // Building the BigDecimal from the double directly would give 2.67499… and round to
        // "2.67".
        BigDecimal b1 = new BigDecimal(new Double(d).toString());
        return b1.setScale(len, BigDecimal.ROUND_HALF_UP).toString();
    }
}
