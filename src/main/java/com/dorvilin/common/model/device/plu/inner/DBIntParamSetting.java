/*
 * Adds a nullable Integer value to DBParamSetting. The self-typed parameter T lets setVal return
 * the concrete subclass, so calls on a subclass can be chained without casts.
 */
package com.dorvilin.common.model.device.plu.inner;

import io.swagger.annotations.ApiModelProperty;

public class DBIntParamSetting<T extends DBIntParamSetting> extends DBParamSetting<T>{

    @ApiModelProperty(value = "int 参数值",name = "val")
    private Integer val;

    public DBIntParamSetting() {}

    public DBIntParamSetting(Integer val) {
        this.val = val;
    }

    public T setVal(Integer val) {
        this.val = val;
        return (T)this;
    }

    public Integer getVal() {
        return val;
    }
}
