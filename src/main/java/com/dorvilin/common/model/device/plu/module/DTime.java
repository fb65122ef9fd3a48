/*
 * Groups the five time settings of a specification: use period, sale date, sale time, pack date
 * and pack time, each held as its own object. DSpecificationV2 keeps one of these as its default
 * time block and more in its per-sign map. Setters return the instance so the parts can be set in
 * one chain. No field is required or checked, so any part may stay null.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.model.device.plu.inner.DPackDate;
import com.dorvilin.common.model.device.plu.inner.DPackTime;
import com.dorvilin.common.model.device.plu.inner.DSaleDate;
import com.dorvilin.common.model.device.plu.inner.DSaleTime;
import com.dorvilin.common.model.device.plu.inner.DUseDate;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

@Deprecated
public class DTime extends FieldModel {
    @ApiModelProperty(value = "使用期信息",name = "useDate")
    private DUseDate useDate;
    @ApiModelProperty(value = "销售日期",name = "saleDate")
    private DSaleDate saleDate;
    @ApiModelProperty(value = "销售时间",name = "saleTime")
    private DSaleTime saleTime;
    @ApiModelProperty(value = "包装日期",name = "packDate")
    private DPackDate packDate;
    @ApiModelProperty(value = "包装时间",name = "packTime")
    private DPackTime packTime;
    /**
     * Each getter returns the stored object itself, so changes made through it show in this DTime.
     */
    public DUseDate getUseDate() {
        return useDate;
    }

    public DTime setUseDate(DUseDate useDate) {
        this.useDate = useDate;
        return this;
    }

    public DSaleDate getSaleDate() {
        return saleDate;
    }

    public DTime setSaleDate(DSaleDate saleDate) {
        this.saleDate = saleDate;
        return this;
    }

    public DSaleTime getSaleTime() {
        return saleTime;
    }

    public DTime setSaleTime(DSaleTime saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public DPackDate getPackDate() {
        return packDate;
    }

    public DTime setPackDate(DPackDate packDate) {
        this.packDate = packDate;
        return this;
    }

    public DPackTime getPackTime() {
        return packTime;
    }

    public DTime setPackTime(DPackTime packTime) {
        this.packTime = packTime;
        return this;
    }
}
