/*
 * Turns millisecond durations and epoch-millisecond timestamps into display strings. The duration
 * helpers use plain integer division on whole seconds. The relative-time helpers measure elapsed
 * minutes against System.currentTimeMillis() and choose either a localized string resource from
 * UiUtil or an absolute date pattern. getMessageTime instead compares calendar fields. Every date
 * formatter is built inside the call that uses it, so the class keeps no state between calls.
 */
package com.xp.lib.baseutil;

import android.annotation.SuppressLint;

import com.xp.lib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class TimeFormatUtil {
    /** 年-月-日 时:分:秒 */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** 月-日 时:分:秒 */
    private static final String DATE_FORMAT_LOG = "MM-dd HH:mm:ss";

    private static final String YYYY_MM_DD_HH_mm = "yyyy年MM月dd日 HH:mm";
    private static final String YYYY_MM_DD_TIME = "yyyy年MM月dd日";

    private static final String MM_DD_HH_mm = "MM月dd日 HH:mm";
    private static final String MM_DD = "MM月dd日";
    private static final String HH_mm = "HH:mm";

    /**
     * Minutes are never folded into hours, so 125500 ms gives 125 s and then "02:05", while
     * 3725000 ms gives "62:05".
     */
    public static String formatMusicTime(long time) {
        String timeMin = "";

        time = time / 1000;
        long minute = time / 60;
        long second = time % 60;

        timeMin += (minute < 10) ? "0" : "";
        timeMin = timeMin + minute + ":";

        timeMin += (second < 10) ? ("0" + second) : second;

        return timeMin;
    }

    /**
     * 毫秒转换为时间 h:mm:ss或mm:ss
     */
    public static String formatVideoTime(long time) {
        // A duration of zero or less, or of a full day or more, shows "00:00" instead of a wrapped
        // hour count.
        if (time <= 0 || time >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }

        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        // The hour is not padded but minutes and seconds are: 3725000 ms gives 3725 s and prints
        // "1:02:05", while 125000 ms prints "02:05".
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else
            return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 获取系统时间
     */
    public static String getSysTime() {
        Calendar calendar = Calendar.getInstance();
        return (new SimpleDateFormat(DATE_FORMAT)).format(calendar.getTime());
    }

    public static String getLogSysTime() {
        Calendar calendar = Calendar.getInstance();
        return (new SimpleDateFormat(DATE_FORMAT_LOG)).format(calendar.getTime());
    }
    
    /**
     * 获取点评讨论的时间
     */
    public static String getReviewTime(long time) {
        // -1 means there is no timestamp and produces an empty label.
        if (time == -1) {
            return "";
        }
        
        long cur = System.currentTimeMillis();
        // Elapsed time is truncated to whole minutes. A timestamp in the future gives a negative
        // count and falls into the "now" branch.
        int minute = (int)((cur - time) / (1000 * 60));
        int hours = minute / 60;
        // Years counts whole 365-day spans of elapsed time, not calendar years. An item from 300
        // days ago shows only month and day even if it was last year, while one from 400 days ago
        // shows the year.
        int years = hours / 24 / 365;

        
        Logs.i("getReviewTime", "minute == " + minute + " hours == " + hours + "  years == " + years);
        
        String show_time = null;
        if (minute < 5) {
            show_time = UiUtil.getString(R.string.default_common_now);
        } else if (minute < 60) {
            // The minute count fills the resource's format argument, so 42 minutes ago passes 42.
            show_time = String.format(UiUtil.getString(R.string.default_common_minutes), minute);
        } else if (hours < 24) {
            show_time  = String.format(UiUtil.getString(R.string.default_common_hours), hours);
        } else {
            if (years > 0) {
                show_time = (new SimpleDateFormat(YYYY_MM_DD_TIME)).format(new Date(time));
            } else {
                show_time = (new SimpleDateFormat(MM_DD)).format(new Date(time));
            }
        }
        
        return show_time;
    }

    /**
     * Follows the same branches as getReviewTime, but the "now" label covers only the first 3
     * minutes instead of 5.
     */
    public static String getMessageListTime(long time) {
        if (time == -1) {
            return "";
        }

        long cur = System.currentTimeMillis();
        int minute = (int)((cur - time) / (1000 * 60));
        int hours = minute / 60;
        int years = hours / 24 / 365;


        Logs.i("getReviewTime", "minute == " + minute + " hours == " + hours + "  years == " + years);

        String show_time = null;
        if (minute < 3) {
            show_time = UiUtil.getString(R.string.default_common_now);
        } else if (minute < 60) {
            show_time = String.format(UiUtil.getString(R.string.default_common_minutes), minute);
        } else if (hours < 24) {
            show_time  = String.format(UiUtil.getString(R.string.default_common_hours), hours);
        } else {
            if (years > 0) {
                show_time = (new SimpleDateFormat(YYYY_MM_DD_TIME)).format(new Date(time));
            } else {
                show_time = (new SimpleDateFormat(MM_DD)).format(new Date(time));
            }
        }

        return show_time;
    }


    /**
     * 获取消息的时间
     */
    public static String getMessageTime(long time) {
        if (time == -1) {
            return "";
        }

        // This method chooses its pattern by calendar day and year in the default time zone, not
        // by elapsed time. A message from 23:59 yesterday read at 00:01 today therefore shows
        // month, day and time.
        long cur = System.currentTimeMillis();
        // 当天
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(cur);

        // 消息
        Calendar msg_cld = Calendar.getInstance();
        msg_cld.setTimeInMillis(time);

        SimpleDateFormat simpleDateFormat = null;
        // 当天
        if (today.get(Calendar.YEAR) == msg_cld.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == msg_cld.get(Calendar.DAY_OF_YEAR)) {
            simpleDateFormat = new SimpleDateFormat(HH_mm);
        } else {
            // A different calendar year adds the year to the pattern, even when the message is
            // only minutes old across New Year.
            if (today.get(Calendar.YEAR) == msg_cld.get(Calendar.YEAR)) {
                simpleDateFormat = new SimpleDateFormat(MM_DD_HH_mm);
            } else {
                simpleDateFormat = new SimpleDateFormat(YYYY_MM_DD_HH_mm);
            }
        }

        return simpleDateFormat.format(new Date(time));
    }
}
