/*
 * A manual discount rule made of a restriction code, a discount type and a discount value, kept as
 * a bean whose setters return this for chaining. DPriceV2.addManualDiscounts keys its list on the
 * restriction and lets a later entry replace an earlier one with the same restriction. The two
 * nested subclasses only preset the restriction from DManualDiscountConstant in their
 * constructors.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.dorvilin.common.model.device.plu.param.DManualDiscountConstant;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 手动折扣：限制性（0-上限 1-下限，见 Restriction）、折扣类型与折扣值
 */
public class DManualDiscount extends FieldModel {

    @ApiModelProperty(value = "限制性 0-上限 1-下限",name = "restriction")
    private Integer restriction;

    @ApiModelProperty(value = "折扣类型",name = "type")
    private Integer type;

    @ApiModelProperty(value = "折扣值",name = "discount")
    private BigDecimal discount;

    public DManualDiscount() {
    }

    public DManualDiscount(Integer restriction, Integer type, BigDecimal discount) {
        // Delegates to the three-argument setDiscount so both construction paths assign the fields
        // the same way.
        setDiscount(restriction, type, discount);
    }

    /**
     * This overload sets all three fields in one call; setDiscount(BigDecimal) below changes only
     * the value.
     */
    public DManualDiscount setDiscount(Integer restriction, Integer type, BigDecimal discount) {
        this.restriction = restriction;
        this.type = type;
        this.discount = discount;
        return this;
    }

    public Integer getRestriction() {
        return restriction;
    }

    public DManualDiscount setRestriction(Integer restriction) {
        this.restriction = restriction;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public DManualDiscount setType(Integer type) {
        this.type = type;
        return this;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public DManualDiscount setDiscount(BigDecimal discount) {
        this.discount = discount;
        return this;
    }

    /**
     * 上限折扣：restriction 固定为 UPPER
     */
    public static class DUpperManualDiscount extends DManualDiscount {
        /**
         * The preset is made once at construction, so a later setRestriction or three-argument
         * setDiscount can still overwrite it.
         */
        public DUpperManualDiscount() {
            setRestriction(DManualDiscountConstant.UPPER);
        }
    }

    /**
     * 下限折扣：restriction 固定为 LOWER
     */
    public static class DLowerManualDiscount extends DManualDiscount {
        public DLowerManualDiscount() {
            setRestriction(DManualDiscountConstant.LOWER);
        }
    }
}
