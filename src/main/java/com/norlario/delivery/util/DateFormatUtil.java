/*
 * Static helpers that format and parse dates with SimpleDateFormat and compute differences between
 * instants. Every call builds a new SimpleDateFormat, so no formatter is shared between calls, and
 * the device's default locale and time zone shape the text. The interval methods divide
 * millisecond differences using integer division, which drops partial units. The day, hour and
 * second interval methods swap reversed arguments so they return a non-negative count, while
 * getIntervalMins returns -1 for reversed input.
 */
package com.norlario.delivery.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateFormatUtil {
    /**
     * 格式化日期
     */
    public static String formatString(String date, String pattern) {
        // Parses date with the Date(String) constructor, which accepts only its own legacy text
        // formats. A null or empty input, or any parse or format failure, yields an empty string.
        String time = "";
        // Built outside the try, so an invalid pattern throws to the caller instead of giving an
        // empty string.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        if (!TextUtils.isEmpty(date)) {
            try {
                time = sdf.format(new Date(date));
            } catch (Exception e) {
                time = "";
            }
        }
        return time;
    }

    /**
     * 格式化日期
     */
    public static String formatTime(Date date, String pattern) {
        // A failure while formatting, such as a null date, is caught and gives an empty string; an
        // invalid pattern still throws from the line above.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String time = "";
        try {
            time = sdf.format(date);
        } catch (Exception e) {
            time = "";
        }
        return time;
    }

    /**
     * 长整型转换成时间
     */
    public static String longToString(long millis, String format) {
        // A null format falls back to a Chinese year-month-day pattern with 24-hour time; for
        // example, 0 millis in a UTC+8 zone gives 1970年01月01日08:00:00.
        if (format == null) {
            format = "yyyy年MM月dd日HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * 转换日期为字符串
     */
    public static String dateToString(Date date, String format) {
        // A null date means the current time, and a null format uses the same default pattern as
        // longToString.
        if (date == null) {
            date = new Date();
        }
        if (format == null) {
            format = "yyyy年MM月dd日HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static long datetoLong(Date date) {
        // A null date stands for the current time.
        if (date == null) {
            date = new Date();
        }
        return date.getTime();
    }

    public static Date stringtoDate(String format, String timestamp) {
        Date date;
        // Returns null for a null timestamp or for text the pattern cannot parse. DateFormat.parse
        // reads from the start of the text and may ignore trailing characters.
        if (timestamp != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                date = sdf.parse(timestamp);
            } catch (ParseException e) {
                date = null;
                e.printStackTrace();
            }
        } else {
            date = null;
        }
        return date;
    }

    /**
     * 计算时间间隔天数
     */
    public static int dayCompute(long timeMillis) {
        // Counts whole days elapsed since timeMillis, truncated toward zero. A time 36 hours ago
        // gives 1, and a time in the future gives zero or a negative count.
        Date nowDate = new Date();
        long now = nowDate.getTime();
        return (int) ((now - timeMillis) / 1000 / 60 / 60 / 24);
    }

    /**
     * 计算距离现在多久
     */
    public static long getInterval(Date difDate) {
        // In milliseconds: positive when difDate is in the future, negative when it is past.
        // difDate must not be null.
        Date curDate = new Date();
        long cur = curDate.getTime();
        long dif = difDate.getTime();
        return dif - cur;

    }

    /**
     * 计算相差天数
     */
    public static int getIntervalDays(Date startday, Date endday) {
        // 确保startday在endday之前
        if (startday.after(endday)) {
            // The swap makes the result the absolute difference. Two dates 2 days 23 hours apart
            // give 2 in either order, because the division truncates.
            Date temp = startday;
            startday = endday;
            endday = temp;
        }
        // 获取两个时间的毫秒时间差异
        long startMillis = startday.getTime();
        long endMillis = endday.getTime();
        long diffMillis = endMillis - startMillis;
        // 根据毫秒时间差异计算出相差的天数
        return (int) (diffMillis / (1000 * 60 * 60 * 24));
    }

    /**
     * 计算相差秒数
     */
    public static int getIntervalSeconds(Date startday, Date endday) {
        // 确保startday在endday之前
        if (startday.after(endday)) {
            // Fractions are truncated, so dates 1999 ms apart give 1. The int cast wraps for gaps
            // longer than about 68 years.
            Date temp = startday;
            startday = endday;
            endday = temp;
        }
        // 获取两个时间的毫秒时间差异
        long startMillis = startday.getTime();
        long endMillis = endday.getTime();
        long diffMillis = endMillis - startMillis;
        // 根据毫秒时间差异计算出相差的秒数
        return (int) (diffMillis / (1000));
    }

    /**
     * 计算小时
     */
    public static int getIntervalHours(Date startday, Date endday) {
        // 确保startday在endday之前
        if (startday.after(endday)) {
            // Partial hours are dropped, so dates 90 minutes apart give 1.
            Date temp = startday;
            startday = endday;
            endday = temp;
        }
        // 获取两个时间的毫秒时间差异
        long startMillis = startday.getTime();
        long endMillis = endday.getTime();
        long diffMillis = endMillis - startMillis;
        // 根据毫秒时间差异计算出相差的小时数
        return (int) (diffMillis / (1000 * 60 * 60));
    }

    /**
     * 计算分钟，startday在endday之后时返回-1
     */
    public static int getIntervalMins(Date startday, Date endday) {
        // Unlike the other two-date interval methods, order matters here: a start after the end
        // returns -1 instead of a swapped count, and equal dates give 0.
        if (startday.after(endday)) {
            return -1;

        }
        // 获取两个时间的毫秒时间差异
        long startMillis = startday.getTime();
        long endMillis = endday.getTime();
        long diffMillis = endMillis - startMillis;
        // 根据毫秒时间差异计算出相差的分钟数
        return (int) (diffMillis / (1000 * 60));
    }

    /**
     * 将毫秒格式化为时,分,秒（00:00:00格式），超过一天时前面加天数
     */
    public static String secondsToDate(long millisInFuture) {
        // Zero or negative input gives 00:00:00. Sub-second remainders are dropped, so 999 ms also
        // shows 00:00:00.
        if (millisInFuture <= 0) {
            return "00:00:00";
        }
        long secondsInFuture = millisInFuture / 1000;
        if (secondsInFuture < 60) {
            return "00:00:" + unitFormat((int) secondsInFuture);
        } else {
            // Each unit is taken from the full total before it is reduced. For example, 90061000
            // ms is 90061 s, 1501 min, 25 h and 1 day, which gives 1天 01:01:01.
            int minutesInFuture = (int) (secondsInFuture / 60);
            int hourInFuture = minutesInFuture / 60;
            int day = hourInFuture / 24;
            if (minutesInFuture < 60) {
                secondsInFuture = secondsInFuture % 60;
                return "00:" + unitFormat(minutesInFuture) + ":" + unitFormat((int) secondsInFuture);
            } else {
                if (hourInFuture < 24) {
                    secondsInFuture = secondsInFuture % 60;
                    minutesInFuture = minutesInFuture % 60;
                    return unitFormat(hourInFuture) + ":" + unitFormat(minutesInFuture) + ":" + unitFormat((int) secondsInFuture);
                } else {
                    secondsInFuture = secondsInFuture % 60;
                    minutesInFuture = minutesInFuture % 60;
                    hourInFuture = hourInFuture % 24;

                    return day + "天 " + unitFormat(hourInFuture) + ":" + unitFormat(minutesInFuture) + ":" + unitFormat((int) secondsInFuture);
                }
            }
        }
    }

    /**
     * Pads 0 to 9 with a leading zero; any other value, including a negative one, is printed
     * unchanged.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
