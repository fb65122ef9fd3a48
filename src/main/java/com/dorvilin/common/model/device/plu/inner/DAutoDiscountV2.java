/*
 * Holds one automatic discount as five annotated columns (type, date, lower, upper and discount)
 * that the reflective layout packs and unpacks in index order. The plain getters return null when
 * a value is unset, and the lowercase views type(), date(), lower(), upper() and discount()
 * substitute zero instead. Unlike DAutoDiscount it has no interval type and defines no string form
 * here.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * 自动折扣：在 PLU 行中占 5 列（type、date、lower、upper、discount），无标记
 */
@DataClass()
public class DAutoDiscountV2 extends FieldModel {

    /** 折扣类型 */
    @PublicField(index = 1, type = 1)
    private Integer type;

    /** 生效日期 */
    @PublicField(index = 2, type = 1)
    private Integer date;

    /** 下限 */
    @PublicField(index = 3, type = 5)
    private BigDecimal lower;

    /** 上限 */
    @PublicField(index = 4, type = 5)
    private BigDecimal upper;

    /** 折扣值 */
    @PublicField(index = 5, type = 5)
    private BigDecimal discount;

    public DAutoDiscountV2() {
    }

    /**
     * Arguments are stored as given, nulls included, so a partly filled discount is possible, and
     * the zero views then cover the gaps.
     */
    public DAutoDiscountV2(Integer type, Integer date, BigDecimal lower, BigDecimal upper, BigDecimal discount) {
        this.type = type;
        this.date = date;
        this.lower = lower;
        this.upper = upper;
        this.discount = discount;
    }

    /**
     * The views below return 0 for an unset value, for writers that need a number.
     */
    public Integer type() {
        return Objects.nonNull(type) ? type : 0;
    }

    public Integer date() {
        return Objects.nonNull(date) ? date : 0;
    }

    public BigDecimal lower() {
        // BigDecimal.ZERO has scale 0, so an unset bound reads as 0, which compareTo treats as
        // equal to 0.00 but equals does not.
        return Objects.nonNull(lower) ? lower : BigDecimal.ZERO;
    }

    public BigDecimal upper() {
        return Objects.nonNull(upper) ? upper : BigDecimal.ZERO;
    }

    public BigDecimal discount() {
        return Objects.nonNull(discount) ? discount : BigDecimal.ZERO;
    }

    public Integer getType() {
        return type;
    }

    public DAutoDiscountV2 setType(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getDate() {
        return date;
    }

    public DAutoDiscountV2 setDate(Integer date) {
        this.date = date;
        return this;
    }

    public BigDecimal getLower() {
        return lower;
    }

    public DAutoDiscountV2 setLower(BigDecimal lower) {
        this.lower = lower;
        return this;
    }

    public BigDecimal getUpper() {
        return upper;
    }

    public DAutoDiscountV2 setUpper(BigDecimal upper) {
        this.upper = upper;
        return this;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public DAutoDiscountV2 setDiscount(BigDecimal discount) {
        this.discount = discount;
        return this;
    }
}
