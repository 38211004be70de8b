/*
 * Formats epoch times as text in the default time zone, building a new SimpleDateFormat on each
 * call.
 */
package com.selneno.app.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static SimpleDateFormat formatter = null;

    public static String formatTimestamp(long timeStamp, String style) {
        // The timestamp is in milliseconds and style is any SimpleDateFormat pattern.
        SimpleDateFormat format = new SimpleDateFormat(style);
        Date date = new Date(timeStamp);
        return format.format(date);
    }

    public static String formatUnixSeconds(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.HH:mm");
        // Input is epoch seconds as decimal text, scaled by 1000 to milliseconds; non-numeric text
        // throws NumberFormatException.
        long date = Long.valueOf(seconds);
        Date realDate = new Date(date * 1000);
        return format.format(realDate);
    }
}
