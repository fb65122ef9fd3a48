/*
 * Holds one automatic discount of the older kind and renders it through autoDiscount as a string
 * of six slots joined by "#". None of its fields carries a PublicField annotation, so it has no
 * column form of its own. The setters return DAutoDiscount, so a discount can be built in one
 * chain before it is rendered.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.dorvilin.common.model.simple.FieldModel;
import com.dorvilin.common.utils.BigDecimalUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * 自动折扣（旧，字符串形式 "type#date#lower#upper#discount#intervalType"）
 */
public class DAutoDiscount extends FieldModel {

    @ApiModelProperty(value = "折扣类型",name = "type")
    private Integer type;

    @ApiModelProperty(value = "生效日期",name = "date")
    private Integer date;

    @ApiModelProperty(value = "下限",name = "lower")
    private BigDecimal lower;

    @ApiModelProperty(value = "上限",name = "upper")
    private BigDecimal upper;

    @ApiModelProperty(value = "折扣值",name = "discount")
    private BigDecimal discount;

    @ApiModelProperty(value = "区间类型",name = "intervalType")
    private Integer intervalType;

    /**
     * Inverse of DDataUtils.getAutoDiscount: six "#" slots, a null value leaves its slot empty, so
     * type 8, date 127, lower 5, upper 2, discount 20 give "8#127#5#2#20#". With every value null
     * there is no discount and the result is null.
     */
    public String autoDiscount() {
        // All six fields must be null for the null result. A single set field is enough for a
        // string: intervalType 1 alone gives "#####1".
        if (Objects.isNull(type) && Objects.isNull(date) && Objects.isNull(lower) && Objects.isNull(upper)
                && Objects.isNull(discount) && Objects.isNull(intervalType)) {
            return null;
        }
        // Integers are appended as they are, and decimals go through
        // BigDecimalUtils.bigDecimalToString, so their format follows that utility rather than
        // BigDecimal.toString. There are always exactly five "#" separators and no trailing one,
        // because the last slot ends the string.
        return new StringBuilder().append(Objects.nonNull(type) ? type : "").append("#")
                .append(Objects.nonNull(date) ? date : "").append("#")
                .append(BigDecimalUtils.bigDecimalToString(lower)).append("#")
                .append(BigDecimalUtils.bigDecimalToString(upper)).append("#")
                .append(BigDecimalUtils.bigDecimalToString(discount)).append("#")
                .append(Objects.nonNull(intervalType) ? intervalType : "")
                .toString();
    }

    public Integer getType() {
        return type;
    }

    public DAutoDiscount setType(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getDate() {
        return date;
    }

    public DAutoDiscount setDate(Integer date) {
        this.date = date;
        return this;
    }

    public BigDecimal getLower() {
        return lower;
    }

    public DAutoDiscount setLower(BigDecimal lower) {
        this.lower = lower;
        return this;
    }

    public BigDecimal getUpper() {
        return upper;
    }

    public DAutoDiscount setUpper(BigDecimal upper) {
        this.upper = upper;
        return this;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public DAutoDiscount setDiscount(BigDecimal discount) {
        this.discount = discount;
        return this;
    }

    public Integer getIntervalType() {
        return intervalType;
    }

    public DAutoDiscount setIntervalType(Integer intervalType) {
        this.intervalType = intervalType;
        return this;
    }
}
