/*
 * Card-swipe response whose only own payload is an integer code. inner_assembly writes the code as
 * hex, and inner_analyse reads it back from the front of a hex string and returns the remainder.
 */
package com.dorvilin.common.model.device.polymerization.rely;

import com.dorvilin.common.model.device.polymerization.inner.AggregatedEntity;
import com.dorvilin.common.model.device.polymerization.inner.AggregatedMark;
import com.dorvilin.common.model.device.polymerization.inner.RXTXData;
import com.dorvilin.common.utils.ByteUtils;

/**
 * 刷卡响应体
 */
public class RefreshResponse extends AggregatedEntity {

    private int code;

    public RefreshResponse() {
        // The no-arg constructor builds an outgoing instance from a fixed AggregatedMark; the
        // other wraps data already received as RXTXData.
        super(new AggregatedMark(true,false));
    }

    public RefreshResponse(RXTXData rxtxData) {
        super(rxtxData);
    }

    @Override
    public StringBuilder inner_assembly() {
        return new StringBuilder().append(ByteUtils.int2Hex(code));
    }

    @Override
    public String inner_analyse(String result) {
        // Consumes exactly two hex characters: for "0A1B" the code is parsed from "0A" and "1B" is
        // returned for later fields. Input shorter than two characters throws
        // StringIndexOutOfBoundsException.
        code = ByteUtils.hex2Ten(result.substring(0,2));
        return result.substring(2);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
