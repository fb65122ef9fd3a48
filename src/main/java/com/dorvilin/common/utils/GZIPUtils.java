/*
 * Compresses UTF-8 text with gzip and carries it as one-line Base64, using the gzip helpers of
 * Base64Utils. Only the charset differs from Base64Utils, so text encoded by one class must not be
 * decoded by the other.
 */
package com.dorvilin.common.utils;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * GZIP of JSON text (UTF-8), carried as Base64.
 */
public class GZIPUtils {

    public static String compress(String content) {
        if (content == null) {
            return null;
        }
        return Base64.encodeBase64String(Base64Utils.gzip(content.getBytes(StandardCharsets.UTF_8)));
    }

    public static String uncompress(String content) {
        if (StringUtils.isBlank(content)) {
            // Blank input, null included, is returned unchanged.
            return content;
        }
        return new String(Base64Utils.ungzip(Base64.decodeBase64(content)), StandardCharsets.UTF_8);
    }
}
