/*
 * Five time settings of a PLU record, each an Integer whose @PublicField index from 1 to 5 fixes
 * its column. Unlike DPrintV2, it has no zero-defaulting views and no self-type parameter. Getters
 * therefore return null for unset fields, and setters return DTimeV2 even when called on a
 * subclass.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

/**
 * 时间信息：在 PLU 行中占 5 列，无标记
 */
@DataClass()
public class DTimeV2 extends FieldModel {

    /** 使用期 */
    @PublicField(index = 1, type = 1)
    private Integer useDate;

    /** 销售日期 */
    @PublicField(index = 2, type = 1)
    private Integer saleDate;

    /** 销售时间 */
    @PublicField(index = 3, type = 1)
    private Integer saleTime;

    /** 包装日期 */
    @PublicField(index = 4, type = 1)
    private Integer packDate;

    /** 包装时间 */
    @PublicField(index = 5, type = 1)
    private Integer packTime;

    /**
     * Returns null when unset. Callers that format a column must handle null themselves, because
     * no view method supplies a 0 here.
     */
    public Integer getUseDate() {
        return useDate;
    }

    /**
     * Returns DTimeV2, so a chain started on a subclass loses the subclass type after this call.
     */
    public DTimeV2 setUseDate(Integer useDate) {
        this.useDate = useDate;
        return this;
    }

    public Integer getSaleDate() {
        return saleDate;
    }

    public DTimeV2 setSaleDate(Integer saleDate) {
        this.saleDate = saleDate;
        return this;
    }

    public Integer getSaleTime() {
        return saleTime;
    }

    public DTimeV2 setSaleTime(Integer saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public Integer getPackDate() {
        return packDate;
    }

    public DTimeV2 setPackDate(Integer packDate) {
        this.packDate = packDate;
        return this;
    }

    public Integer getPackTime() {
        return packTime;
    }

    public DTimeV2 setPackTime(Integer packTime) {
        this.packTime = packTime;
        return this;
    }
}
