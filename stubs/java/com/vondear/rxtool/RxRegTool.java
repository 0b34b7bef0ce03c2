// Stand-in for RxTool's RxRegTool (not served here): checks for mobile numbers, Chinese names and ID card numbers.
package com.vondear.rxtool;

public class RxRegTool {
    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence string) {
        return string != null && string.toString().matches("^1\\d{10}$");
    }

    /** Only Chinese characters. */
    public static boolean isChz(CharSequence string) {
        return string != null && string.toString().matches("^[\\u4e00-\\u9fa5]+$");
    }

    /** 15 digits, or 17 digits plus a check character (0-9 or X) that matches the ISO 7064 MOD 11-2 sum. */
    public static boolean isIDCard(CharSequence string) {
        if (string == null) return false;
        String s = string.toString();
        if (s.matches("^\\d{15}$")) return true;
        if (!s.matches("^\\d{17}[0-9Xx]$")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }
}
