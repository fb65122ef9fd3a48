/*
 * Holds the device name as the only column of a record tagged INM inside DDeviceInfoV1. setName
 * returns this cast to T so calls chain.
 */
package com.dorvilin.common.model.device.info.inner;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

/**
 * 设备名称
 */
@DataClass(mark = "INM")
public class DDeviceInfo_INM<T extends DDeviceInfo_INM> extends FieldModel {

    /** 名称 */
    @PublicField(index = 1, type = 7)
    private String name;

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }
}
