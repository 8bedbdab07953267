/*
 * Checks DateUtils. parseDate accepts date text or epoch milliseconds and returns null for
 * anything else, and the formatters drop the seconds. minutesBetween gives a signed difference and
 * reads an empty start as now. The calendar-day checks place a date in today, yesterday or the day
 * before yesterday.
 */
package com.zenmevan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void datesReadFromTextOrEpochMillisAndFormatToTheMinute() {
        Date date = DateUtils.parseDate("2026-03-04 05:06:07");
        // The seconds are dropped when formatting: 05:06:07 becomes 05:06.
        assertEquals("2026-03-04 05:06", DateUtils.formatDateTime(date));
        // A string of digits is read as epoch milliseconds, so the round trip keeps the exact
        // time.
        assertEquals(date.getTime(), DateUtils.parseDate(String.valueOf(date.getTime())).getTime());
        assertEquals("2026-03-04 05:06", DateUtils.formatDateMinute(date.getTime()));
        assertNull(DateUtils.parseDate("soon"));
    }

    @Test
    public void minutesBetweenIsNegativeWhenTheEndIsEarlierAndAnUnsetStartIsNow() {
        // From 05:00 to 06:30 is 90 minutes; swapping the two times gives -90.
        assertEquals(90, DateUtils.minutesBetween("2026-03-04 05:00", "2026-03-04 06:30"));
        assertEquals(-90, DateUtils.minutesBetween("2026-03-04 06:30", "2026-03-04 05:00"));
        // The extra 30 seconds keep the answer near 60 while the clock moves on, and the delta of
        // 1 allows for rounding.
        Date inAnHour = new Date(System.currentTimeMillis() + 3600000L + 30000L);
        assertEquals(60, DateUtils.minutesBetween("", DateUtils.formatDateTime(inAnHour)), 1);
        // A time two minutes in the past gives a negative count.
        assertTrue(DateUtils.minutesUntil(new Date(System.currentTimeMillis() - 120000L)) < 0);
    }

    @Test
    public void startTimesGroupByCalendarDay() {
        Calendar day = Calendar.getInstance();
        assertTrue(DateUtils.isToday(day.getTime()));
        day.add(Calendar.DAY_OF_MONTH, -1);
        // 23:00 yesterday still counts as yesterday and not as today.
        day.set(Calendar.HOUR_OF_DAY, 23);
        assertTrue(DateUtils.isYesterday(day.getTime()));
        assertFalse(DateUtils.isToday(day.getTime()));
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Midnight two days ago is the day before yesterday; one more day back matches none of the
        // checks.
        day.set(Calendar.HOUR_OF_DAY, 0);
        assertTrue(DateUtils.isDayBeforeYesterday(day.getTime()));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertFalse(DateUtils.isDayBeforeYesterday(day.getTime()));
        // A null date is not today.
        assertFalse(DateUtils.isToday(null));
    }
}
