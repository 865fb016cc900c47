/*
 * Static helpers that format and parse Date values with a caller-given SimpleDateFormat pattern,
 * and shift a Date by days or hours through Calendar. Each call builds its own formatter or
 * calendar.
 */
package com.eltavel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {

    /**
     * Date 按格式转字符串，null 返回 null
     */
    public static String formatTime(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 字符串按格式转 Date，格式不符时抛出 IllegalArgumentException
     */
    public static Date parseTime(String time, String pattern) {
        try {
            // SimpleDateFormat is lenient by default and may parse only a leading match, so text
            // after a valid date is accepted. A null time fails with NullPointerException rather
            // than the IllegalArgumentException.
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式错误: " + time, e);
        }
    }

    /**
     * 加减天数
     */
    public static Date addDay(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 加减小时
     */
    public static Date addHour(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields, so adding 1 day on the last day of a month
        // moves into the next month, and negative amounts move backwards; the default time zone is
        // used.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
