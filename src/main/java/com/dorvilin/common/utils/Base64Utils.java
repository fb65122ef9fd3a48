package com.dorvilin.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * Base64 + GZIP of the devices' GBK text.
 */
public class Base64Utils {

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Base64 (one line) of the gzip of the GBK bytes.
     */
    public static String gzipString(String content) {
        if (content == null) {
            return null;
        }
        return Base64.encodeBase64String(gzip(content.getBytes(GBK)));
    }

    /**
     * Inverse of gzipString. Characters outside the Base64 alphabet (line breaks, a leading "[")
     * are skipped; content that is not gzip raises an UncheckedIOException.
     */
    public static String ungzipString(String content) {
        if (StringUtils.isBlank(content)) {
            return content;
        }
        return new String(ungzip(Base64.decodeBase64(content)), GBK);
    }

    static byte[] gzip(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] ungzip(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = gzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
