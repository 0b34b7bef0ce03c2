/*
 * Formats a duration in milliseconds as HH:MM:SS.
 */
package com.callalia.yuandiyoupin.utils;

/**
 * 时间转化工具
 */
public class TimeTools {
    public static String getCountTimeByLong(long finishTime) {
        // Leftover milliseconds are truncated. For 3,725,000 ms this gives 3725 s, then 1 hour, 2
        // minutes and 5 seconds, producing "01:02:05". Hours are not capped at 24.
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;

        if ((3600 <= totalTime)) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if ((60 <= totalTime)) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative input skips every branch and yields "00:00:00".
        if ((0 <= totalTime)) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if(hour<10){
            sb.append("0").append(hour).append(":");
        }else{
            sb.append(hour).append(":");
        }
        if(minute<10){
            sb.append("0").append(minute).append(":");
        }else{
            sb.append(minute).append(":");
        }
        if(second<10){
            sb.append("0").append(second);
        }else{
            sb.append(second);
        }
        return sb.toString();
    }
}
