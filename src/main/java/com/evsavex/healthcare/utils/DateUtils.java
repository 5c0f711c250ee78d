package com.evsavex.healthcare.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析。
 * formatDate ↔ parseDate：日期 yyyy-MM-dd；
 * formatDateTime ↔ parseDateTime：界面显示的日期时间 yyyy-MM-dd HH:mm；
 * formatServerTime ↔ parseServerTime：与服务端往来的时间 yyyy-MM-dd HH:mm:ss。
 */
public class DateUtils {

    private static final long HOUR = 60 * 60 * 1000L;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar parse(String pattern, String text) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static Calendar parseDate(String text) {
        return parse("yyyy-MM-dd", text);
    }

    public static String formatDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static Calendar parseDateTime(String text) {
        return parse("yyyy-MM-dd HH:mm", text);
    }

    public static String formatServerTime(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public static Calendar parseServerTime(String text) {
        return parse("yyyy-MM-dd HH:mm:ss", text);
    }

    /**
     * 服务端时间的简短显示：MM-dd HH:mm
     */
    public static String formatShortTime(String text) {
        Calendar calendar = parseServerTime(text);
        return calendar == null ? text : format("MM-dd HH:mm", calendar.getTime());
    }

    /**
     * 把传入的时间改为默认开始时间：下一个整点
     */
    public static Calendar toNextWholeHour(Calendar calendar) {
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar;
    }

    public static boolean isIntegralHour(Calendar calendar) {
        return calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0;
    }

    /**
     * start 是否不晚于 end 前一小时
     */
    public static boolean isBeforeHour(Date start, Date end) {
        return start.getTime() <= end.getTime() - HOUR;
    }

    private static long getHours(Date start, Date end) {
        return (end.getTime() - start.getTime()) / HOUR;
    }

    /**
     * 相差的整天数
     */
    public static int getDay(Date start, Date end) {
        return (int) (getHours(start, end) / 24);
    }

    /**
     * 整天之外余下的小时数
     */
    public static int getHour(Date start, Date end) {
        return (int) (getHours(start, end) % 24);
    }

    public static String getDiffTime(Date start, Date end) {
        return getDay(start, end) + "天" + getHour(start, end) + "小时";
    }
}
