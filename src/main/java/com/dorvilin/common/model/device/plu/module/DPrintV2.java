/*
 * Flat settings for two print slots, where each @PublicField index from 1 to 6 fixes a field's
 * column position. The class has two kinds of accessors. Getters return the stored value, which
 * may be null. The no-prefix view methods turn null into 0. Setters return the self type T, so
 * chained calls on a subclass keep the subclass type.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

import java.util.Objects;

/**
 * Two print slots, each a type, a barcode and a sign: six columns in the order type1, barcode1,
 * sign1, type2, barcode2, sign2.
 */
@DataClass()
public class DPrintV2<T extends DPrintV2> extends FieldModel {

    /** 打印类型1 */
    @PublicField(index = 1, type = 1)
    private Integer type1;

    /** 打印条码1 */
    @PublicField(index = 2, type = 1)
    private Integer barcode1;

    /** 标识1 */
    @PublicField(index = 3, type = 1)
    private Integer sign1;

    /** 打印类型2 */
    @PublicField(index = 4, type = 1)
    private Integer type2;

    /** 打印条码2 */
    @PublicField(index = 5, type = 1)
    private Integer barcode2;

    /** 标识2 */
    @PublicField(index = 6, type = 1)
    private Integer sign2;

    /**
     * The views below return 0 when the field is unset, for callers that need a number.
     */
    public Integer type1() {
        // Example: with type1 unset, type1() gives 0 while getType1() gives null, so code that
        // needs to tell unset from an explicit 0 must use the getter.
        return Objects.nonNull(type1) ? type1 : 0;
    }

    public Integer barcode1() {
        return Objects.nonNull(barcode1) ? barcode1 : 0;
    }

    public Integer sign1() {
        return Objects.nonNull(sign1) ? sign1 : 0;
    }

    public Integer type2() {
        return Objects.nonNull(type2) ? type2 : 0;
    }

    public Integer barcode2() {
        return Objects.nonNull(barcode2) ? barcode2 : 0;
    }

    public Integer sign2() {
        return Objects.nonNull(sign2) ? sign2 : 0;
    }

    /**
     * The getter keeps null, which is the only way to see that the slot's type was never set.
     */
    public Integer getType1() {
        return type1;
    }

    /**
     * The cast to T is unchecked. It relies on each subclass naming itself as T; otherwise a
     * mismatch shows up as a ClassCastException where the returned value is used.
     */
    public T setType1(Integer type1) {
        this.type1 = type1;
        return (T) this;
    }

    public Integer getBarcode1() {
        return barcode1;
    }

    public T setBarcode1(Integer barcode1) {
        this.barcode1 = barcode1;
        return (T) this;
    }

    public Integer getSign1() {
        return sign1;
    }

    public T setSign1(Integer sign1) {
        this.sign1 = sign1;
        return (T) this;
    }

    public Integer getType2() {
        return type2;
    }

    public T setType2(Integer type2) {
        this.type2 = type2;
        return (T) this;
    }

    public Integer getBarcode2() {
        return barcode2;
    }

    public T setBarcode2(Integer barcode2) {
        this.barcode2 = barcode2;
        return (T) this;
    }

    public Integer getSign2() {
        return sign2;
    }

    public T setSign2(Integer sign2) {
        this.sign2 = sign2;
        return (T) this;
    }
}
