/*
 * A POS aggregated message held as a hex frame string together with its AggregatedMark. Outgoing
 * frames are built by assemble from inner_assembly() followed by the field text. Incoming frames
 * reach analyse, either directly or through the RXTXData constructor.
 */
package com.dorvilin.common.model.device.polymerization.inner;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * pos机聚合报文体(十六进制报文)
 */
public class AggregatedEntity implements POSCombination {

    /** 报文标识 */
    private AggregatedMark mark;

    /** 报文 */
    private String frame;

    public AggregatedEntity(AggregatedMark mark) {
        this.mark = mark;
    }

    /**
     * 解析收到的报文
     */
    public AggregatedEntity(RXTXData rxtxData) {
        // This constructor leaves mark null. The frame is stored only when the received text is
        // non-blank.
        analyse(rxtxData.getFrame());
    }

    /**
     * 报文 = inner_assembly() + fields
     */
    @Override
    public void assemble(String fields) {
        // Objects.toString with an empty default means null fields append nothing instead of the
        // text "null".
        this.frame = inner_assembly().append(Objects.toString(fields, "")).toString();
    }

    /**
     * 非空报文交由 inner_analyse 解析，返回是否已解析
     */
    @Override
    public boolean analyse(String content) {
        // Blank input returns false and leaves any earlier frame untouched.
        if (StringUtils.isBlank(content)) {
            return false;
        }
        this.frame = content;
        inner_analyse(content);
        return true;
    }

    public AggregatedMark getMark() {
        return mark;
    }

    public String getFrame() {
        return frame;
    }
}
