/*
 * Two fixed flags, response and encrypt. They are set only in the constructor and have no setters,
 * so a different mark means a new instance.
 */
package com.dorvilin.common.model.device.polymerization.inner;

/**
 * pos机聚合报文标识
 */
public class AggregatedMark {

    /** 响应体标识 */
    private boolean response;

    /** 加密标识 */
    private boolean encrypt;

    public AggregatedMark(boolean response, boolean encrypt) {
        this.response = response;
        this.encrypt = encrypt;
    }

    public boolean isResponse() {
        return response;
    }

    public boolean isEncrypt() {
        return encrypt;
    }
}
