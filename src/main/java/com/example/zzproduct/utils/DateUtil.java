/*
 * Converts between Calendar and text with SimpleDateFormat in Locale.CHINA, making a new formatter
 * on each call.
 */
package com.example.zzproduct.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    /**
     * Reads a server time such as "2024-05-01 12:00:00".
     */
    public static Calendar str2Calendar(String str) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str));
        } catch (ParseException e) {
            // The input becomes the message and the ParseException the cause, so callers need not
            // catch a checked exception.
            throw new IllegalArgumentException(str, e);
        }
        return calendar;
    }

    public static String date2Str(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
