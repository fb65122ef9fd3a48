package com.dorvilin.common.model.device.plu.module;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorvilin.common.annotation.BigDecimalToDouble;
import com.dorvilin.common.annotation.DoubleToBigDecimal;
import com.dorvilin.common.model.device.plu.inner.DUnit;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 规格信息（DPLUV4）：规格自身的编号、条码、皮重、单位与价格；打印、时间与文本随商品
 */
@Deprecated
public class DSpecificationV4 extends FieldModel {
    @ApiModelProperty(value = "规格编号",name = "code")
    private Long code;
    @ApiModelProperty(value = "商品编号（商户商品规格下不重复）",name = "no")
    private Integer no;
    @ApiModelProperty(value = "规格名称",name = "name")
    private String name;
    @ApiModelProperty(value = "简写",name = "simple")
    private String simple;
    @ApiModelProperty(value = "规格上架状态",name = "state",example = "1-下架 2-正常，3-停售，4-缺货 ")
    private String state;
    @ApiModelProperty(value = "货号",name = "number")
    private Integer number;
    @ApiModelProperty(value = "规格条码",name = "indexBar")
    private String indexBar;
    @ApiModelProperty(value = "皮重",name = "trae")
    @JSONField(serializeUsing = BigDecimalToDouble.class, deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal trae;
    @ApiModelProperty(value = "税率",name = "taxRate")
    @JSONField(serializeUsing = BigDecimalToDouble.class, deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal taxRate;
    @ApiModelProperty(value = "主单位信息",name = "masterUnit")
    private DUnit masterUnit;
    @ApiModelProperty(value = "副单位信息",name = "secondUnit")
    private DUnit secondUnit;
    @ApiModelProperty(value = "库存比例(库存商品/规格商品)",name = "ratio")
    private String ratio;
    @ApiModelProperty(value = "价格信息",name = "price")
    private DPrice price;

    /**
     * Reports the specification number no, as DSpecificationV2 does.
     */
    @Override
    public Integer no() {
        return no;
    }

    public Long getCode() {
        return code;
    }

    public DSpecificationV4 setCode(Long code) {
        this.code = code;
        return this;
    }

    public Integer getNo() {
        return no;
    }

    public DSpecificationV4 setNo(Integer no) {
        this.no = no;
        return this;
    }

    public String getName() {
        return name;
    }

    public DSpecificationV4 setName(String name) {
        this.name = name;
        return this;
    }

    public String getSimple() {
        return simple;
    }

    public DSpecificationV4 setSimple(String simple) {
        this.simple = simple;
        return this;
    }

    public String getState() {
        return state;
    }

    public DSpecificationV4 setState(String state) {
        this.state = state;
        return this;
    }

    public Integer getNumber() {
        return number;
    }

    public DSpecificationV4 setNumber(Integer number) {
        this.number = number;
        return this;
    }

    public String getIndexBar() {
        return indexBar;
    }

    public DSpecificationV4 setIndexBar(String indexBar) {
        this.indexBar = indexBar;
        return this;
    }

    public BigDecimal getTrae() {
        return trae;
    }

    public DSpecificationV4 setTrae(BigDecimal trae) {
        this.trae = trae;
        return this;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public DSpecificationV4 setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public DUnit getMasterUnit() {
        return masterUnit;
    }

    public DSpecificationV4 setMasterUnit(DUnit masterUnit) {
        this.masterUnit = masterUnit;
        return this;
    }

    public DUnit getSecondUnit() {
        return secondUnit;
    }

    public DSpecificationV4 setSecondUnit(DUnit secondUnit) {
        this.secondUnit = secondUnit;
        return this;
    }

    public String getRatio() {
        return ratio;
    }

    public DSpecificationV4 setRatio(String ratio) {
        this.ratio = ratio;
        return this;
    }

    public DPrice getPrice() {
        return price;
    }

    public DSpecificationV4 setPrice(DPrice price) {
        this.price = price;
        return this;
    }
}
