package com.zenmevan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the app shows and sends them: "yyyy-MM-dd HH:mm".
 */
public class DateUtils
{
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /** Reads "yyyy-MM-dd HH:mm[:ss]" or epoch milliseconds; null when neither. */
    public static Date parseDate(String text)
    {
        if (text == null)
        {
            return null;
        }
        // Digits alone count as epoch milliseconds: "60000" is one minute past the epoch. More
        // digits than a long holds make parseLong throw NumberFormatException.
        if (text.matches("\\d+"))
        {
            return new Date(Long.parseLong(text));
        }
        try
        {
            // A new formatter per call, since SimpleDateFormat isn't thread-safe. parse reads from
            // the start and ignores what follows, so ":ss" is accepted and dropped. It is lenient,
            // so month 13 rolls into the next year.
            return new SimpleDateFormat(DATE_TIME_PATTERN).parse(text);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    public static String formatDateTime(Date date)
    {
        return new SimpleDateFormat(DATE_TIME_PATTERN).format(date);
    }

    public static String formatDateMinute(long millis)
    {
        return formatDateTime(new Date(millis));
    }

    /** Minutes from start to end, negative when end is before start; an unset start is now. */
    public static long minutesBetween(String start, String end)
    {
        Date startDate = parseDate(start);
        // Only start falls back to now; an end that doesn't parse makes the helper throw
        // NullPointerException.
        return minutesBetween(startDate == null ? new Date() : startDate, parseDate(end));
    }

    /** Minutes from now until the date, negative when it has passed. */
    public static long minutesUntil(Date date)
    {
        return minutesBetween(new Date(), date);
    }

    private static long minutesBetween(Date start, Date end)
    {
        // Integer division truncates toward zero: 90 s gives 1, and minus 90 s gives -1.
        return (end.getTime() - start.getTime()) / 60000;
    }

    public static boolean isToday(Date date)
    {
        return daysAgo(date) == 0;
    }

    public static boolean isYesterday(Date date)
    {
        return daysAgo(date) == 1;
    }

    public static boolean isDayBeforeYesterday(Date date)
    {
        return daysAgo(date) == 2;
    }

    /** Calendar days between the date and today; -1 for no date. */
    private static int daysAgo(Date date)
    {
        if (date == null)
        {
            return -1;
        }
        Calendar day = startOfDay(date);
        Calendar today = startOfDay(new Date());
        int days = 0;
        // Steps a day at a time instead of dividing milliseconds, so a 23- or 25-hour day still
        // counts as one. A future date never reaches today and gives -1.
        while (day.before(today))
        {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return day.equals(today) ? days : -1;
    }

    private static Calendar startOfDay(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
