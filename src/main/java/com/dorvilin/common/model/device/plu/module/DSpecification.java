/*
 * Describes one specification of an item: its id, name, shelf state and ratio, plus a master unit
 * and a secondary unit. The scalar setters return this for chaining.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.model.device.plu.inner.DUnit;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

@Deprecated
public class DSpecification extends FieldModel {

    @ApiModelProperty(value = "规格名称",name = "specificationId")
    private Long specificationId;
    @ApiModelProperty(value = "规格名称",name = "name")
    private String name;
    /**
     * The state is a string code, documented as 1 off shelf, 2 on shelf, 3 sales stopped and 4 out
     * of stock.
     */
    @ApiModelProperty(value = "规格上架状态",name = "specificationState",example = "1-下架 2-上架，3-停售，4-缺货 ")
    private String specificationState;
    /**
     * Stored as a string and never parsed by this class.
     */
    @ApiModelProperty(value = "比例",name = "ratio")
    private String ratio;

    @ApiModelProperty(value = "主单位信息",name = "masterUnit")
    private DUnit masterUnit;

    @ApiModelProperty(value = "副单位信息",name = "secondUnit")
    private DUnit secondUnit;

    public Long getSpecificationId() {
        return specificationId;
    }

    public DSpecification setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
        return this;
    }

    public String getName() {
        return name;
    }

    public DSpecification setName(String name) {
        this.name = name;
        return this;
    }

    public String getSpecificationState() {
        return specificationState;
    }

    public DSpecification setSpecificationState(String specificationState) {
        this.specificationState = specificationState;
        return this;
    }

    public String getRatio() {
        return ratio;
    }

    public DSpecification setRatio(String ratio) {
        this.ratio = ratio;
        return this;
    }

    public DUnit getMasterUnit() {
        return masterUnit;
    }

    /**
     * Returns void, unlike the scalar setters, so a setter chain must end before the units are
     * set.
     */
    public void setMasterUnit(DUnit masterUnit) {
        this.masterUnit = masterUnit;
    }

    public DUnit getSecondUnit() {
        return secondUnit;
    }

    /**
     * Also returns void, so the secondary unit is set in a separate statement.
     */
    public void setSecondUnit(DUnit secondUnit) {
        this.secondUnit = secondUnit;
    }
}
