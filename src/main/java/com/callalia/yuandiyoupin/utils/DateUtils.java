/*
 * Turns Unix timestamps in seconds, given as strings, into local date text with SimpleDateFormat
 * in the default time zone. Input that cannot be parsed gives "-".
 */
package com.callalia.yuandiyoupin.utils;

import java.text.SimpleDateFormat;

public class DateUtils {
    /**
     * Both a parse failure and the value 0 give "-". For example, "1" becomes 1000 ms and
     * "1970-01-01 00:00:01" in UTC.
     */
    public static String stampToStr(String timestamp) {
        long time = 0;
        try {
            time = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return "-";
        }
        if (time == 0) {
            return "-";
        }
        return stampToStr(time);
    }

    public static String stampToStrR(String timestamp) {
        long time = 0;
        try {
            time = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return "-";
        }
        if (time == 0) {
            return "-";
        }

        return stampToStrR(time);
    }

    /**
     * Unlike the one-argument overloads, there is no zero check here, so "0" formats as the epoch.
     * A null or non-numeric string throws NumberFormatException, which is caught and gives "-".
     */
    public static String stampToStr(String timestamp, String format) {
        try {
            return new SimpleDateFormat(format).format(Long.valueOf(Long.valueOf(timestamp)*1000));
        } catch (NumberFormatException e) {
            return "-";
        }
    }
    /**
     * The value is multiplied by 1000 because SimpleDateFormat expects milliseconds while the
     * input is in seconds.
     */
    private static String stampToStr(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(timestamp*1000));
    }

    public static String stampToStrR(String timestamp, String format) {
        try {
            return new SimpleDateFormat(format).format(Long.valueOf(Long.valueOf(timestamp)*1000));
        } catch (NumberFormatException e) {
            return "-";
        }
    }
    /**
     * Same seconds-to-milliseconds conversion, but only the date part is kept.
     */
    private static String stampToStrR(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(timestamp*1000));
    }
}
