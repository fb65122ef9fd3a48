/*
 * Builds strings of random upper-case hex digits from one shared SecureRandom; both public methods
 * return the same kind of string.
 */
package com.dorvilin.common.utils;

import java.security.SecureRandom;

/**
 * 随机串
 */
public class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** length random upper-case hex digits */
    public static String getEncryptRandomStrByLength(int length) {
        return getRandomHex(length);
    }

    /** length random upper-case hex digits */
    public static String getRandomHex(int length) {
        // A negative length fails here because StringBuilder rejects a negative capacity; a length
        // of 0 gives "".
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(16) picks an index from 0 to 15 into HEX.
            builder.append(HEX[RANDOM.nextInt(16)]);
        }
        return builder.toString();
    }
}
