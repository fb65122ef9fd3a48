/*
 * Specification record for a commodity that adds no fields of its own; each constructor passes its
 * arguments straight to DCommodity, with the unit given either as a string or as a UnitEnum.
 */
package com.dorvilin.common.model.device.log.inner;

import com.dorvilin.common.ysscale.UnitEnum;

import io.swagger.annotations.ApiModel;

/**
 * 商品的规格信息
 */
@ApiModel(value = "日志规格信息")
public class DSpecsInfo extends DCommodity<DSpecsInfo> {


    public DSpecsInfo(){
        super();
    }

    public DSpecsInfo(Integer no, Long code, String name, String unitVal) {
        super(no,code,name,unitVal);
    }

    public DSpecsInfo(Integer no, Long code, String name, UnitEnum unit) {
        super(no,code,name,unit);
    }
}
