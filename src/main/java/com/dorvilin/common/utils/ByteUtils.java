package com.dorvilin.common.utils;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

/**
 * Hex helpers of the Server protocol ("Str" is a hex string) and text escaping of the public
 * protocol.
 */
public class ByteUtils {

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Left-pads with "0" to length; length <= 0 pads to an even length. Blank stays blank and
     * nothing is cut.
     */
    public static String appendFill(String content, int length) {
        if (StringUtils.isBlank(content)) {
            return content;
        }
        if (length <= 0) {
            length = content.length() + content.length() % 2;
        }
        return StringUtils.leftPad(content, length, '0');
    }

    /**
     * Reverses the order of the bytes (two hex characters each): big endian <-> little endian.
     */
    public static String convert(String content) {
        StringBuilder builder = new StringBuilder();
        for (int i = content.length(); i > 0; i -= 2) {
            builder.append(content, Math.max(0, i - 2), i);
        }
        return builder.toString();
    }

    /** 8 bits (first = highest) -> 2 hex characters */
    public static String binaryToHex(String binary) {
        return String.format("%02X", Integer.parseInt(binary, 2));
    }

    /** 4 bits per hex character */
    public static String hexToBinary(String hex) {
        StringBuilder builder = new StringBuilder();
        for (char c : hex.toCharArray()) {
            builder.append(StringUtils.leftPad(Integer.toBinaryString(Character.digit(c, 16)), 4, '0'));
        }
        return builder.toString();
    }

    /**
     * End (exclusive) of the first occurrence of str at a byte boundary (even offset), or -1.
     */
    public static int indexOfWithStr(String content, String str) {
        int index = content.indexOf(str);
        while (index != -1 && index % 2 != 0) {
            index = content.indexOf(str, index + 1);
        }
        return index == -1 ? -1 : index + str.length();
    }

    public static String txtToStr(String text) {
        return text == null ? "" : Hex.encodeHexString(text.getBytes(GBK), false);
    }

    public static String txtToStr_UTF8(String text) {
        return text == null ? "" : Hex.encodeHexString(text.getBytes(StandardCharsets.UTF_8), false);
    }

    public static String strToTxt(String hex) {
        return new String(hexToBytes(hex), GBK);
    }

    public static String strToTxt_UTF8(String hex) {
        return new String(hexToBytes(hex), StandardCharsets.UTF_8);
    }

    /** Text bytes without the "00" terminator(s) at the end. */
    private static byte[] hexToBytes(String hex) {
        while (hex.length() >= 2 && hex.endsWith("00") && hex.length() % 2 == 0) {
            hex = hex.substring(0, hex.length() - 2);
        }
        try {
            return Hex.decodeHex(hex);
        } catch (DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Milliseconds -> 8 hex characters of whole seconds since 2000-01-01 00:00:00 UTC. */
    public static String timeToStr(Long timeMillis) {
        long seconds = (timeMillis - DateUtils.getDefaultTime().getTime()) / 1000;
        return String.format("%08X", seconds & 0xFFFFFFFFL);
    }

    public static Long strToTimeMillis(String hex) {
        return DateUtils.getDefaultTime().getTime() + (long) (int) Long.parseLong(hex, 16) * 1000;
    }

    public static String timeToStrNoConvert(Date date) {
        return timeToStr(date.getTime());
    }

    public static Date strToDate(String hex) {
        return new Date(strToTimeMillis(hex));
    }

    /** 8 hex characters: the float bits; null is zero. */
    public static String bigDecimalToStr(BigDecimal bigDecimal) {
        float value = bigDecimal == null ? 0f : bigDecimal.floatValue();
        return String.format("%08X", Float.floatToIntBits(value));
    }

    /** 16 hex characters: the double bits; null is zero. */
    public static String bigDecimalToStr2(BigDecimal bigDecimal) {
        double value = bigDecimal == null ? 0d : bigDecimal.doubleValue();
        return String.format("%016X", Double.doubleToLongBits(value));
    }

    /** Reads both widths of bigDecimalToStr / bigDecimalToStr2. */
    public static BigDecimal strToBigDecimal(String hex) {
        if (hex.length() == 8) {
            return new BigDecimal(Float.toString(Float.intBitsToFloat((int) Long.parseLong(hex, 16))));
        }
        return BigDecimal.valueOf(Double.longBitsToDouble(Long.parseUnsignedLong(hex, 16)));
    }

    public static String int2Hex(int value) {
        return appendFill(Integer.toHexString(value).toUpperCase(), -1);
    }

    public static int hex2Ten(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static String[] byteMerger(String[] first, String[] second) {
        if (second == null) {
            return first;
        }
        String[] merged = new String[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    public static String strMaxLength(String content, int maxLength) {
        return content != null && content.length() > maxLength ? content.substring(0, maxLength) : content;
    }

    /**
     * Makes a text safe for one column of a line: "\" TAB CR LF become \\ \t \r \n.
     */
    public static String tryParseToString(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * Undoes tryParseToString; other text comes back unchanged.
     */
    public static String tryParseFromString(String text) {
        if (text == null || text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                if (next == 't' || next == 'r' || next == 'n' || next == '\\') {
                    builder.append(next == 't' ? '\t' : next == 'r' ? '\r' : next == 'n' ? '\n' : next);
                } else {
                    builder.append(c).append(next);
                }
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
