package com.dorvilin.common.utils;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * BigDecimal 工具类
 */
public class BigDecimalUtils {

    /**
     * Plain text without exponent; null gives "".
     */
    public static String bigDecimalToString(BigDecimal bigDecimal) {
        return bigDecimal == null ? "" : bigDecimal.toPlainString();
    }

    /**
     * Blank or unparsable text gives null.
     */
    public static BigDecimal stringToBigDecimal(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        try {
            return new BigDecimal(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Equal in value, whatever the scale; two nulls are equal.
     */
    public static boolean compareEqual(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.compareTo(b) == 0;
    }
}
