/*
 * longToDate formats epoch milliseconds with PATTERN. The two checks parse such a text back into a
 * date. They then compare its calendar year and day of year with today, or with today minus one
 * day.
 */
package com.dalnenor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time dates as "yyyy-MM-dd HH:mm:ss" text, and whether such a text falls today or yesterday.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String longToDate(long millis) {
        // A new formatter is made on each call, because SimpleDateFormat keeps internal state and
        // is not thread-safe to share.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean IsToday(String date) throws ParseException {
        return sameDay(date, Calendar.getInstance());
    }

    public static boolean IsYesterday(String date) throws ParseException {
        Calendar yesterday = Calendar.getInstance();
        // Subtracting from DAY_OF_YEAR rolls back across the year's end, so on Jan 1 "yesterday"
        // is Dec 31 of the prior year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return sameDay(date, yesterday);
    }

    private static boolean sameDay(String date, Calendar day) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date));
        // Both year and day of year must match, because a day-of-year number repeats every year.
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
