/*
 * Carries one hex frame string for the serial port. The setter returns this, and AggregatedEntity
 * parses the frame it holds.
 */
package com.dorvilin.common.model.device.polymerization.inner;

/**
 * 串口收发数据(十六进制报文)
 */
public class RXTXData {

    /** 报文 */
    private String frame;

    public RXTXData(String frame) {
        this.frame = frame;
    }

    public String getFrame() {
        return frame;
    }

    public RXTXData setFrame(String frame) {
        this.frame = frame;
        return this;
    }
}
