/*
 * Formats and parses dates as text: current timestamps in seconds or milliseconds, a date some
 * days from today, the weekday of a date, and whole days between two dates. The parsing methods
 * build a fresh SimpleDateFormat each time and turn a ParseException into a fixed fallback (-1, ""
 * or 0) instead of throwing.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具：日期字符串统一为 yyyy-MM-dd / yyyy-MM-dd HH:mm:ss。
 */
public class TimeUtil {

    public static final SimpleDateFormat CN_YYYY_MM_DD_SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat EN_HH_mm = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** 接口签名用的时间戳，单位秒 */
    public static String getTimestamp(Context context) {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(System.currentTimeMillis());
    }

    /** "yyyy-MM-dd HH:mm:ss" 转毫秒，格式不对返回 -1 */
    public static long string2Milliseconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getCurrentYearMonthDay() {
        return getmoutianMD(0);
    }

    /** 今天之后第 days 天的日期 yyyy-MM-dd */
    public static String getmoutianMD(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over into the next month and year. From the 30th of a 30-day month,
        // days = 1 gives the 1st of the next month, and negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** yyyy-MM-dd 对应的星期，如 "周三" */
    public static String changeWeekday(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the -1 to index WEEKDAYS,
            // which starts with Sunday.
            return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /** 两个日期相差的天数 (end - start) */
    public static long dateDiff(String start, String end, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            long diff = sdf.parse(end).getTime() - sdf.parse(start).getTime();
            // Rounding rather than truncating absorbs an hour lost or gained across a
            // daylight-saving change, e.g. 47 hours gives 2 days.
            return Math.round(diff / (1000d * 60 * 60 * 24));
        } catch (ParseException e) {
            return 0;
        }
    }
}
