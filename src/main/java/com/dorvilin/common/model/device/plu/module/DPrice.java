/*
 * Holds a unit price, one manual-discount string and four auto-discount strings, each stored in a
 * packed text form. The addManualDiscount and addAutoDiscount methods build those strings from
 * discount objects, and the obtain methods parse them back through DPLUUtils. The plain getters
 * and setters expose the raw strings, so text passed to a setter skips the packing step.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.model.device.plu.inner.DAutoDiscount;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;
import com.dorvilin.common.model.device.plu.param.DManualDiscountConstant;
import com.dorvilin.common.model.simple.FieldModel;
import com.dorvilin.common.utils.DPLUUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

@Deprecated
public class DPrice extends FieldModel {

    @ApiModelProperty(value = "单价",name = "price")
    private BigDecimal price;

    /**
     * Packed text in the form
     * upperRestriction#lowerRestriction|upperType#lowerType|upperDiscount#lowerDiscount, as
     * written by the two-argument addManualDiscount.
     */
    @ApiModelProperty(value = "手动折扣",name = "手动折扣")
    private String manualDiscount;

    /**
     * Each auto-discount slot holds the string produced by DAutoDiscount.autoDiscount, and
     * DPLUUtils.getAutoDiscount reads it back.
     */
    @ApiModelProperty(value = "自动折扣1",name = "autoDiscount1")
    private String autoDiscount1;
    @ApiModelProperty(value = "自动折扣2",name = "autoDiscount2")
    private String autoDiscount2;
    @ApiModelProperty(value = "自动折扣3",name = "autoDiscount3")
    private String autoDiscount3;
    @ApiModelProperty(value = "自动折扣4",name = "autoDiscount4")
    private String autoDiscount4;

    public BigDecimal getPrice() {
        return price;
    }

    public DPrice setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public String getManualDiscount() {
        return manualDiscount;
    }

    /**
     * Stores the text unchecked; addManualDiscount is the method that produces the packed form
     * that obtainManualDiscount reads.
     */
    public DPrice setManualDiscount(String manualDiscount) {
        this.manualDiscount = manualDiscount;
        return this;
    }

    public String getAutoDiscount1() {
        return autoDiscount1;
    }

    public DPrice setAutoDiscount1(String autoDiscount1) {
        this.autoDiscount1 = autoDiscount1;
        return this;
    }

    public String getAutoDiscount2() {
        return autoDiscount2;
    }

    public DPrice setAutoDiscount2(String autoDiscount2) {
        this.autoDiscount2 = autoDiscount2;
        return this;
    }

    public String getAutoDiscount3() {
        return autoDiscount3;
    }

    public DPrice setAutoDiscount3(String autoDiscount3) {
        this.autoDiscount3 = autoDiscount3;
        return this;
    }

    public String getAutoDiscount4() {
        return autoDiscount4;
    }

    public DPrice setAutoDiscount4(String autoDiscount4) {
        this.autoDiscount4 = autoDiscount4;
        return this;
    }

    /**
     * Writes three pipe-separated pairs in order: restriction, then type, then discount, each as
     * upper#lower. A null side or a null field becomes an empty string but keeps its separators.
     * For example, if upper has values whose toString gives 0, 1 and 9 and lower is null, the
     * result is 0#|1#|9#. With both sides null the result is #|#|#.
     */
    public DPrice addManualDiscount(DManualDiscount.DUpperManualDiscount upper, DManualDiscount.DLowerManualDiscount lower){
        // Each nested ternary tests the side object before the field, so neither a missing side
        // nor a missing field throws.
        manualDiscount = new StringBuffer().append(Objects.nonNull(upper) ? Objects.nonNull(upper.getRestriction()) ? upper.getRestriction().toString() : "" : "")
                .append("#")
                .append(Objects.nonNull(lower) ? Objects.nonNull(lower.getRestriction()) ? lower.getRestriction().toString() : "" : "")
                .append("|")
                .append(Objects.nonNull(upper) ? Objects.nonNull(upper.getType()) ? upper.getType().toString() : "" : "")
                .append("#")
                .append(Objects.nonNull(lower) ? Objects.nonNull(lower.getType()) ? lower.getType().toString() : "" : "" )
                .append("|")
                .append(Objects.nonNull(upper) ? Objects.nonNull(upper.getDiscount()) ? upper.getDiscount().toString() : "" : "" )
                .append("#")
                .append(Objects.nonNull(lower) ? Objects.nonNull(lower.getDiscount()) ? lower.getDiscount().toString() : "" : "")
                .toString();
        return this;
    }

    /**
     * Picks the upper and lower entries out of the list by comparing each restriction with the
     * UPPER and LOWER constants, converts them with toObject, then delegates to the two-argument
     * overload. A later matching entry replaces an earlier one, and entries that match neither
     * constant are ignored.
     */
    public DPrice addManualDiscount(List<DManualDiscount> discounts){
        if(discounts != null){
            DManualDiscount.DUpperManualDiscount upper = null;
            DManualDiscount.DLowerManualDiscount lower = null;
            for(DManualDiscount discount : discounts){
                // The constant is the receiver of equals, so an entry whose restriction is null
                // matches neither branch.
                if(DManualDiscountConstant.UPPER.equals(discount.getRestriction())){
                    // toObject converts the entry to the upper subtype that the two-argument
                    // overload expects.
                    upper =  discount.toObject(DManualDiscount.DUpperManualDiscount.class);
                }
                if(DManualDiscountConstant.LOWER.equals(discount.getRestriction())){
                    lower =   discount.toObject(DManualDiscount.DLowerManualDiscount.class);
                }
            }
            // An empty list also reaches this line with both sides null, and it stores #|#|#.
            return addManualDiscount(upper,lower);
        }
        // A null list leaves the existing manualDiscount untouched.
        return this;
    }

    /**
     * A null argument is replaced with a fresh DAutoDiscount, so the slot is still overwritten
     * with the string of a default discount. The other three add methods do the same for their own
     * slots.
     */
    public DPrice addAutoDiscount1(DAutoDiscount autoDiscount){
        if(autoDiscount == null){
            autoDiscount = new DAutoDiscount();
        }
        this.autoDiscount1 = autoDiscount.autoDiscount();
        return this;
    }
    public DPrice addAutoDiscount2(DAutoDiscount autoDiscount){
        if(autoDiscount == null){
            autoDiscount = new DAutoDiscount();
        }
        this.autoDiscount2 = autoDiscount.autoDiscount();
        return this;
    }
    public DPrice addAutoDiscount3(DAutoDiscount autoDiscount){
        if(autoDiscount == null){
            autoDiscount = new DAutoDiscount();
        }
        this.autoDiscount3 = autoDiscount.autoDiscount();
        return this;
    }
    public DPrice addAutoDiscount4(DAutoDiscount autoDiscount){
        if(autoDiscount == null){
            autoDiscount = new DAutoDiscount();
        }
        this.autoDiscount4 = autoDiscount.autoDiscount();
        return this;
    }

    /**
     * Reverses addManualDiscount by passing the packed string to DPLUUtils.getDManualDiscount.
     */
    public List<DManualDiscount> obtainManualDiscount(){
        return DPLUUtils.getDManualDiscount(manualDiscount);
    }

    /**
     * Each obtain method parses its own slot with DPLUUtils.getAutoDiscount and mirrors the
     * matching add method.
     */
    public DAutoDiscount obtainAutoDiscount1(){
        return DPLUUtils.getAutoDiscount(autoDiscount1);
    }
    public DAutoDiscount obtainAutoDiscount2(){
        return DPLUUtils.getAutoDiscount(autoDiscount2);
    }

    public DAutoDiscount obtainAutoDiscount3(){
        return DPLUUtils.getAutoDiscount(autoDiscount3);
    }

    public DAutoDiscount obtainAutoDiscount4(){
        return DPLUUtils.getAutoDiscount(autoDiscount4);
    }

}
