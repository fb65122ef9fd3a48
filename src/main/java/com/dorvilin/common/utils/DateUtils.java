/*
 * Formats and parses dates in a spaced four- or two-digit-year form, a dashed form and yyMMdd, and
 * supplies the protocol start time as a Date. Every parse goes through one strict helper that
 * returns null instead of throwing, and all formatting and parsing uses the JVM default time zone.
 */
package com.dorvilin.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {

    private static final String YYYY_MM_DD_HH_MM_SS_SPACE = "yyyy MM dd HH mm ss";

    private static final String YY_MM_DD_HH_MM_SS_SPACE = "yy MM dd HH mm ss";

    private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /** 协议起始时间 2000-01-01 00:00:00 UTC */
    private static final long DEFAULT_TIME = 946684800000L;

    public static String getFormatDate_YYYY_MM_DD_HH_MM_SS_Space(Date date) {
        // A new SimpleDateFormat is made on each call because one instance must not be shared
        // between threads.
        return new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS_SPACE).format(date);
    }

    public static String getFormatDate_YY_MM_DD_HH_MM_SS_Space(Date date) {
        // "yy" keeps only the last two digits, so the year 2024 prints as 24.
        return new SimpleDateFormat(YY_MM_DD_HH_MM_SS_SPACE).format(date);
    }

    public static Date getDateTime_YYYY_MM_DD_HH_MM_SS_Space(String date) {
        return parse(date, YYYY_MM_DD_HH_MM_SS_SPACE);
    }

    public static Date getDateTime_YY_MM_DD_HH_MM_SS_Space(String date) {
        return parse(date, YY_MM_DD_HH_MM_SS_SPACE);
    }

    public static String getDate_YYMMDD(Date date) {
        return new SimpleDateFormat("yyMMdd").format(date);
    }

    public static Date getDefaultTime() {
        // A new Date is made on each call because Date is mutable; ByteUtils.timeToStr counts
        // seconds from this instant.
        return new Date(DEFAULT_TIME);
    }

    public static Date timeStrFormat(String date) {
        return parse(date, YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * The instant of date; it does not depend on the zone (hours from UTC) it is read in.
     */
    public static long getLongTime(Date date, String timeZone) {
        return date.getTime();
    }

    /**
     * Text that does not match the pattern gives null.
     */
    private static Date parse(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
            // over into the next year.
            format.setLenient(false);
            return format.parse(date);
        } catch (ParseException | NullPointerException e) {
            // A null date fails inside parse with a NullPointerException, so it also gives null
            // here.
            return null;
        }
    }
}
