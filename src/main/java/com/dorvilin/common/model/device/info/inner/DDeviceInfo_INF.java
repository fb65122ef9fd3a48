/*
 * Holds one content text as the only column of a record tagged INF, a feature sub-record of
 * DDeviceInfoV1. setContent returns this cast to T so calls chain.
 */
package com.dorvilin.common.model.device.info.inner;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

/**
 * 设备特性
 * One raw text column.
 */
@DataClass(mark = "INF")
public class DDeviceInfo_INF<T extends DDeviceInfo_INF> extends FieldModel {

    /** 内容 */
    @PublicField(index = 1, type = 70)
    private String content;

    public String getContent() {
        return content;
    }

    public T setContent(String content) {
        this.content = content;
        return (T) this;
    }
}
