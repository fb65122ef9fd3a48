package com.dorvilin.common.utils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * MD5 签名
 * The non-blank entries sorted by key, "k=v" joined by "&", then the key.
 */
public class MD5Utils {

    /** MD5 (upper-case hex) of the source with "&key=KEY". */
    public static String bulidMD5Signature(Map<String, ?> params, String key) {
        return bulidMD5Signature(bulidSourceSignature(params, key));
    }

    /** MD5 (upper-case hex) of the joined entries with the key appended directly. */
    public static String bulidMD5Signature_ad(Map<String, ?> params, String key) {
        return bulidMD5Signature(join(params) + key);
    }

    /** The text that bulidMD5Signature hashes. */
    public static String bulidSourceSignature(Map<String, ?> params, String key) {
        return join(params) + "&key=" + key;
    }

    public static String bulidMD5Signature(String content) {
        return DigestUtils.md5Hex(content.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static String join(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            String value = text(entry.getValue());
            if (StringUtils.isBlank(entry.getKey()) || StringUtils.isBlank(value)) {
                continue;
            }
            builder.append(builder.length() > 0 ? "&" : "").append(entry.getKey()).append("=").append(value);
        }
        return builder.toString();
    }

    private static String text(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
        }
        return JSONUtils.objectToJSON(value);
    }
}
