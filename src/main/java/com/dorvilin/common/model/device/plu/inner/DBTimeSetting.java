/*
 * Holds an enable flag and an integer time value for the date and time subtypes. Unlike the other
 * settings, it extends FieldModel directly, and its setters return the self-typed T for chaining.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

public class DBTimeSetting<T extends DBTimeSetting> extends FieldModel {

    /**
     * Fastjson uses the short keys a and b for these two fields, so JSON from elsewhere must use
     * those keys.
     */
    @ApiModelProperty(value = "启用状态",name = "enable")
    @JSONField(name = "a")
    private Integer enable;

    @ApiModelProperty(value = "时间数据",name = "val")
    @JSONField(name = "b")
    private Integer val;

    public Integer getEnable() {
        return enable;
    }

    public T setEnable(Integer enable) {
        this.enable = enable;
        return (T)this;
    }

    public Integer getVal() {
        return val;
    }

    public T setVal(Integer val) {
        this.val = val;
        return (T)this;
    }
}
