/*
 * Formats amounts and dates for display. formatDouble keeps up to two decimals, while
 * formatDouble2 and m2 always show two. The time helpers all go through parse, which reads an
 * all-digit string as seconds since the epoch and any other text with the yyyy-MM-dd HH:mm:ss
 * pattern. Text that parse cannot read is shown unchanged, or as an empty string in getDatePoor.
 */
package com.dorderel.fivecattle.tool;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 金额和日期的显示格式。接口的时间是 "yyyy-MM-dd HH:mm:ss" 或秒级时间戳。
 */
public class DataFormat {

    public static String formatDouble(double d) {
        // The #0.## pattern drops trailing zeros and rounds half-even, e.g. 3.10 gives 3.1 and 3.0
        // gives 3.
        return new DecimalFormat("#0.##").format(d);
    }

    public static String formatDouble(String s) {
        // Throws NumberFormatException on text that is not a number, and NullPointerException on
        // null.
        return formatDouble(Double.parseDouble(s));
    }

    public static String formatDouble2(double d) {
        // The #0.00 pattern pads to two decimals, e.g. 3 gives 3.00.
        return new DecimalFormat("#0.00").format(d);
    }

    public static String formatDouble2(String s) {
        return formatDouble2(Double.parseDouble(s));
    }

    public static String m2(double d) {
        // Locale.CHINA makes the decimal separator a point whatever the device locale is.
        return String.format(Locale.CHINA, "%.2f", d);
    }

    public static String getToay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getYear() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    /** 今天之后第 days 天，格式 MM-dd */
    public static String getEndDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** 发布时间显示为日期 yyyy-MM-dd */
    public static String formatDate(String time) {
        Date date = parse(time);
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 发布时间显示为 刚刚 / x分钟前 / x小时前 / x天前，超过一个月显示日期 */
    public static String getTimeFormatText(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        // Elapsed whole minutes, truncated: e.g. 150 gives 2小时前 and 2880 gives 2天前, while a future
        // time gives a negative value and shows 刚刚.
        long diff = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (diff < 1) {
            return "刚刚";
        } else if (diff < 60) {
            return diff + "分钟前";
        } else if (diff < 60 * 24) {
            return diff / 60 + "小时前";
        } else if (diff < 60 * 24 * 30) {
            return diff / (60 * 24) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 订单剩余支付时间 endTime - nowTime，如 "0小时20分" */
    public static String getDatePoor(String endTime, String nowTime) {
        Date end = parse(endTime);
        Date now = parse(nowTime);
        if (end == null || now == null) {
            return "";
        }
        // A negative gap counts as 0; e.g. 80 minutes left gives 1小时20分.
        long min = Math.max(0, end.getTime() - now.getTime()) / 60000;
        return min / 60 + "小时" + min % 60 + "分";
    }

    private static Date parse(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        if (time.matches("\\d+")) {
            // Digits are seconds, so they are multiplied by 1000 for Date's milliseconds.
            return new Date(Long.parseLong(time) * 1000);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
