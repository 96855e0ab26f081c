/*
 * Converts epoch milliseconds into display strings with fixed patterns, and parses one pattern
 * back into milliseconds. Each method builds a new SimpleDateFormat, so it uses the device's
 * default locale and time zone at call time and shares no formatter between threads. getDay and
 * getWeek first compare the value's calendar date with today's and return the today or tomorrow
 * strings from resources through UiUtil. The week variants append getWeek to a month-day pattern.
 * Some methods return an empty string for 0 instead of formatting the epoch.
 */
package com.xp.lib.baseutil;

import android.annotation.SuppressLint;

import com.xp.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Turns off the lint warning about SimpleDateFormat built without an explicit locale, which
 * applies to every formatter created here.
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatUtil {

    private static final String DEFAULT_DATE_TIME = "yyyy/MM/dd HH:mm";
    private static final String DEFAULT_DATE = "yyyy/MM/dd";
    private static final String YEAR_MONTH_DAY_LINE = "yyyy-MM-dd";
    private static final String YEAR_MONTH_DAY_WITH_DOT = "yyyy.MM.dd";
    private static final String YEAR_MONTH_DAY_TIME_NO_SPACE = "yyyy年MM月dd日 HH:mm";
    private static final String YEAR_MONTH_DAY_TIME = "yyyy年 MM月dd日 HH:mm";
    private static final String YEAR_MONTH_DAY_HOUR_MINUTES_DOT = "yyyy.MM.dd HH:mm";
    private static final String YEAR_MONTH_DAY_HOUR_MINUTES = "yyyy-MM-dd HH:mm";
    private static final String YEAR_MONTH_DAY_HOUR_MINUTES_SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String MONTH_YEAR = "MMM yyyy";
    private static final String MONTH_DAY = "MM月dd日";
    private static final String MONTH_DAY_TIME = "MM月dd日 HH:mm";
    private static final String MONTH_DAY_WITH_DOT = "MM.dd";
    private static final String MONTH_DAY_TIME_WITH_DOT = "MM.dd HH:mm";
    private static final String YEAR_MONTH_DAY = "yyyy年MM月dd日";
    private static final String MONTH_DAY_WITH_LINE = "MM-dd";
    /**
     * Same pattern as MONTH_DAY. The weekday text is added afterwards by getWeek, not by the
     * pattern.
     */
    private static final String MONTH_DAY_WEEK = "MM月dd日";
    /**
     * Same pattern as MONTH_DAY_TIME. The weekday text is appended by getMonthDayTimeWeek.
     */
    private static final String MONTH_DAY_TIME_WEEK = "MM月dd日 HH:mm";

    /**
     * Builds calendars for now and for time, then compares year, month and day-of-month field by
     * field to pick "today", "tomorrow" or a month-day string.
     */
    public static String getDay(final long time) {
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int yearNow = calendarNow.get(Calendar.YEAR);
        int monthNow = calendarNow.get(Calendar.MONTH);
        int dayNow = calendarNow.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        if (yearNow == year && monthNow == month && dayNow == day) {
            return UiUtil.getString(R.string.today);
        }

        // Tomorrow is only detected inside the same month and year. For a time on the first of
        // next month, seen on the last day of this month, the month differs, so the code falls
        // through to the month-day format.
        if (yearNow == year && monthNow == month && dayNow == day - 1) {
            return UiUtil.getString(R.string.tomorrow);
        }

        return new SimpleDateFormat(MONTH_DAY).format(time);
    }

    public static String getDefaultDateFormat(final long defaultDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_DATE_TIME);
        return simpleDateFormat.format(defaultDate);
    }

    public static String getDefaultTimeFormat(final long defaultDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_DATE);
        return simpleDateFormat.format(defaultDate);
    }

    /**
     * Parses "yyyy/MM/dd" text into the millisecond value of that day's local midnight.
     */
    public static long getDefaultTimeLong(final String defaultDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_DATE);
        // On a ParseException the stack trace is printed and 0 is returned, which callers cannot
        // tell apart from the epoch itself.
        long time = 0;
        try {
            time = simpleDateFormat.parse(defaultDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getMonthDay(final long time) {
        return new SimpleDateFormat(MONTH_DAY).format(time);
    }

    public static String getMonthDayTime(final long time) {
        return new SimpleDateFormat(MONTH_DAY_TIME).format(time);
    }

    public static String getMonthDayTimeWeek(final long time) {
        // Today or tomorrow replaces the weekday name, so the result reads as month-day-time
        // followed by the today or tomorrow string.
        return new SimpleDateFormat(MONTH_DAY_TIME_WEEK).format(time) + " " + DateFormatUtil.getWeek(time);
    }

    public static String getMonthDayTimeWithDot(final long time) {
        return new SimpleDateFormat(MONTH_DAY_TIME_WITH_DOT).format(time);
    }

    public static String getMonthDayWeek(final long time) {
        return new SimpleDateFormat(MONTH_DAY_WEEK).format(time) + " " + DateFormatUtil.getWeek(time);
    }

    public static String getMonthDayWithDot(final long time) {
        return new SimpleDateFormat(MONTH_DAY_WITH_DOT).format(time);
    }

    public static String getMonthDayWithLine(final long time) {
        return new SimpleDateFormat(MONTH_DAY_WITH_LINE).format(time);
    }

    public static String getMonthYear(final long time) {
        // 0 is treated as "no date" and gives an empty string. MMM yields the month abbreviation
        // of the default locale.
        if (0 == time) {
            return "";
        }
        return new SimpleDateFormat(MONTH_YEAR).format(time);
    }

    /**
     * Uses the same today and tomorrow checks as getDay, but falls back to the full weekday name
     * instead of a date.
     */
    public static String getWeek(final long time) {
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int yearNow = calendarNow.get(Calendar.YEAR);
        int monthNow = calendarNow.get(Calendar.MONTH);
        int dayNow = calendarNow.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        if (yearNow == year && monthNow == month && dayNow == day) {
            return UiUtil.getString(R.string.today);
        }

        if (yearNow == year && monthNow == month && dayNow == day - 1) {
            return UiUtil.getString(R.string.tomorrow);
        }

        // EEEE gives the full weekday name in the default locale.
        return new SimpleDateFormat("EEEE").format(time);
    }

    public static String getYearMonthDay(final long time) {
        return new SimpleDateFormat(YEAR_MONTH_DAY).format(time);
    }

    public static String getYearMonthDayHourMinutesDotFormat(final long defaultDate) {
        // 0 gives an empty string instead of the formatted epoch.
        if (0 == defaultDate) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YEAR_MONTH_DAY_HOUR_MINUTES_DOT);
        return simpleDateFormat.format(defaultDate);
    }

    public static String getYearMonthDayHourMinutesFormat(final long defaultDate) {
        // 0 gives an empty string, as in the dot variant above.
        if (0 == defaultDate) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YEAR_MONTH_DAY_HOUR_MINUTES);
        return simpleDateFormat.format(defaultDate);
    }

    /**
     * There is no zero check here, so 0 is formatted as the epoch in the local time zone.
     */
    public static String getYearMonthDayHourMinutesSecondFormat(final long defaultDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YEAR_MONTH_DAY_HOUR_MINUTES_SECOND);
        return simpleDateFormat.format(defaultDate);
    }

    public static String getYearMonthDayLine(final long time) {
        return new SimpleDateFormat(YEAR_MONTH_DAY_LINE).format(time);
    }

    public static String getYearMonthDayTime(final long time) {
        return new SimpleDateFormat(YEAR_MONTH_DAY_TIME).format(time);
    }

    public static String getYearMonthDayTimeNoSpace(final long time) {
        return new SimpleDateFormat(YEAR_MONTH_DAY_TIME_NO_SPACE).format(time);
    }

    public static String getYearMonthDayWithDot(long time) {
        return new SimpleDateFormat(YEAR_MONTH_DAY_WITH_DOT).format(time);
    }

}
