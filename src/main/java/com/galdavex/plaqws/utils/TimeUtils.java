/*
 * Parses timestamps with the China locale and formats a span of milliseconds as days plus
 * hh:mm:ss.
 */
package com.galdavex.plaqws.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析时为0
     */
    public static long getDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 剩余毫秒转 天 时:分:秒
     */
    public static String checkTime(long time) {
        long second = time / 1000;
        long day = second / 86400;
        // The hour is counted within the day: 90061000 ms is 90061 s, which is 1 day and
        // "1天01:01:01". A span under one day shows only hh:mm:ss.
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", second % 86400 / 3600, second % 3600 / 60, second % 60);
        return day > 0 ? day + "天" + hms : hms;
    }
}
