/*
 * A parameter setting that adds an Integer category type, documented as 0 for ordinary and 1 for
 * quick categories, with a chained setter.
 */
package com.dorvilin.common.model.device.plu.inner;

import io.swagger.annotations.ApiModelProperty;

public class DCategory extends DBParamSetting<DCategory> {

    @ApiModelProperty(value = "类别类型 0-普通分类 1-快捷种类" ,name = "type")
    private Integer type;

    public Integer getType() {
        return type;
    }

    public DCategory setType(Integer type) {
        this.type = type;
        return this;
    }
}
