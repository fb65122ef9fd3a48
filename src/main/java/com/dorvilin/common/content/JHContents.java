/*
 * Shared constants: the UTF-8 charset and the default operator code 0L.
 */
package com.dorvilin.common.content;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 公共常量
 */
public class JHContents {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /** 系统默认操作人 */
    public static final Long DEFAULT_INVENT_CODE = 0L;
}
