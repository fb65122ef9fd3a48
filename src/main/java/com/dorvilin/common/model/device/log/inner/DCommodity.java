/*
 * Holds the identity of a goods line in a trade log (item number, system code, name and unit code)
 * and is the base that DGoods extends with quantities and prices. Setters return this cast to T,
 * so on a DGoods they return DGoods.
 */
package com.dorvilin.common.model.device.log.inner;

import com.dorvilin.common.model.simple.FieldModel;
import com.dorvilin.common.ysscale.UnitEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 日志商品基本信息
 */
@ApiModel(value = "日志商品")
public class DCommodity<T extends DCommodity> extends FieldModel<T> {

    @ApiModelProperty(value = "商品编号", name = "no")
    private Integer no;

    @ApiModelProperty(value = "PLU系统唯一编号", name = "code")
    private Long code;

    @ApiModelProperty(value = "商品名称", name = "name")
    private String name;

    @ApiModelProperty(value = "单位 (UnitEnum 编码)", name = "unit")
    private String unit;

    public DCommodity() {
    }

    /**
     * The unit text is stored as given, without checking it against UnitEnum.
     */
    public DCommodity(Integer no, Long code, String name, String unitVal) {
        this.no = no;
        this.code = code;
        this.name = name;
        this.unit = unitVal;
    }

    public DCommodity(Integer no, Long code, String name, UnitEnum unit) {
        // Stores the enum's code from unit.val(), so passing a null unit throws
        // NullPointerException.
        this(no, code, name, unit.val());
    }

    public Integer getNo() {
        return no;
    }

    public T setNo(Integer no) {
        this.no = no;
        return (T) this;
    }

    public Long getCode() {
        return code;
    }

    public T setCode(Long code) {
        this.code = code;
        return (T) this;
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    public String getUnit() {
        return unit;
    }

    public T setUnit(String unit) {
        this.unit = unit;
        return (T) this;
    }
}
