/*
 * Mutable data holder for one product specification: identifiers, name, pictures, state, barcode,
 * tare, two units, stock ratio and tax rate, plus a default print, time, price and text block.
 * Each of those four blocks also has a map keyed by a string sign for per-shop variants, as the
 * field descriptions state. Every setter returns the instance so calls can be chained. The add and
 * put helpers create their list or map on first use, so a new object needs no setup before them.
 * Nothing here validates values; the object only carries what callers and the JSON layer put into
 * it.
 */
package com.dorvilin.common.model.device.plu.module;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorvilin.common.annotation.BigDecimalToDouble;
import com.dorvilin.common.annotation.DoubleToBigDecimal;
import com.dorvilin.common.model.device.plu.inner.DPricture;
import com.dorvilin.common.model.device.plu.inner.DUnit;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格信息
 */
@Deprecated
public class DSpecificationV2 extends FieldModel {
    @ApiModelProperty(value = "规格编号",name = "code")
    private Long code;
    @ApiModelProperty(value = "商品编号（商户商品规格下不重复）",name = "no")
    private Integer no;
    /**
     * Exposes the no field through the no() hook inherited from FieldModel, so getNo() and code
     * working on the base type see the same value.
     */
    @Override
    public Integer no() {
        return no;
    }
    @ApiModelProperty(value = "规格名称",name = "name")
    private String name;
    @ApiModelProperty(value = "图片",name = "pictures")
    private List<DPricture> pictures;
    @ApiModelProperty(value = "简写",name = "simple")
    private String simple;
    @ApiModelProperty(value = "规格上架状态",name = "state",example = "1-下架 2-正常，3-停售，4-缺货 ")
    private String state;
    @ApiModelProperty(value = "货号",name = "number")
    private Integer number;
    @ApiModelProperty(value = "规格条码",name = "indexBar")
    private String indexBar;
    /**
     * Tare goes through fastjson with the converter classes named in the annotation instead of the
     * default BigDecimal handling. taxRate below uses the same pair, so keep the two matched if
     * either changes.
     */
    @ApiModelProperty(value = "皮重",name = "trae")
    @JSONField(serializeUsing = BigDecimalToDouble.class, deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal trae;
    @ApiModelProperty(value = "主单位信息",name = "masterUnit")
    private DUnit masterUnit;
    @ApiModelProperty(value = "副单位信息",name = "secondUnit")
    private DUnit secondUnit;
    /**
     * Kept as a String, so nothing in this class parses or checks the ratio; callers must agree on
     * its format.
     */
    @ApiModelProperty(value = "库存比例(库存商品/规格商品)",name = "ratio")
    private String ratio;
    @ApiModelProperty(value = "税率",name = "taxRate")
    @JSONField(serializeUsing = BigDecimalToDouble.class, deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal taxRate;

    /**
     * Print, time, price and texts each come as a single default value plus a map from sign to a
     * variant, filled by the matching put helper below.
     */
    @ApiModelProperty(value = "打印信息",name = "print")
    private DPrint print;
    @ApiModelProperty(value = "其余打印信息（店铺打印信息）",name = "otherPrints")
    private Map<String,DPrint> otherPrints;
    @ApiModelProperty(value = "时间信息",name = "time")
    private DTime time;
    @ApiModelProperty(value = "其余时间信息（店铺时间信息）",name = "otherTime")
    private Map<String,DTime> otherTime;
    @ApiModelProperty(value = "价格信息",name = "price")
    private DPrice price;
    @ApiModelProperty(value = "其余价格信息（店铺价格）",name = "otherPrices")
    private Map<String,DPrice> otherPrices;
    @ApiModelProperty(value = "文本内容 条码秤最大长度8 收银秤另说",name = "texts")
    private List<String> texts;
    @ApiModelProperty(value = "其余文本内容（店铺文本）",name = "otherTexts")
    private Map<String,List<String>> otherTexts;
    @ApiModelProperty(value = "其余信息",name = "others")
    private Map<String,Object> others;

    public Long getCode() {
        return code;
    }

    /**
     * Setters assign the value as given and return this, so a spec can be built in one chained
     * expression such as new DSpecificationV2().setCode(1L).setName(n).
     */
    public DSpecificationV2 setCode(Long code) {
        this.code = code;
        return this;
    }

    public Integer getNo() {
        return no;
    }

    public DSpecificationV2 setNo(Integer no) {
        this.no = no;
        return this;
    }

    public String getName() {
        return name;
    }

    public DSpecificationV2 setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Getters and setters pass the collection itself, not a copy, so edits through a returned list
     * or map change this object. A list passed in must be modifiable if addPricture or addTexts
     * will later append to it.
     */
    public List<DPricture> getPictures() {
        return pictures;
    }

    public DSpecificationV2 setPictures(List<DPricture> pictures) {
        this.pictures = pictures;
        return this;
    }

    public String getSimple() {
        return simple;
    }

    public DSpecificationV2 setSimple(String simple) {
        this.simple = simple;
        return this;
    }

    public String getState() {
        return state;
    }

    public DSpecificationV2 setState(String state) {
        this.state = state;
        return this;
    }

    public Integer getNumber() {
        return number;
    }

    public DSpecificationV2 setNumber(Integer number) {
        this.number = number;
        return this;
    }

    public String getIndexBar() {
        return indexBar;
    }

    public DSpecificationV2 setIndexBar(String indexBar) {
        this.indexBar = indexBar;
        return this;
    }

    public BigDecimal getTrae() {
        return trae;
    }

    public DSpecificationV2 setTrae(BigDecimal trae) {
        this.trae = trae;
        return this;
    }

    public DUnit getMasterUnit() {
        return masterUnit;
    }

    public DSpecificationV2 setMasterUnit(DUnit masterUnit) {
        this.masterUnit = masterUnit;
        return this;
    }

    public DUnit getSecondUnit() {
        return secondUnit;
    }

    public DSpecificationV2 setSecondUnit(DUnit secondUnit) {
        this.secondUnit = secondUnit;
        return this;
    }

    public String getRatio() {
        return ratio;
    }

    public DSpecificationV2 setRatio(String ratio) {
        this.ratio = ratio;
        return this;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public DSpecificationV2 setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public DPrint getPrint() {
        return print;
    }

    public DSpecificationV2 setPrint(DPrint print) {
        this.print = print;
        return this;
    }

    public DTime getTime() {
        return time;
    }

    public DSpecificationV2 setTime(DTime time) {
        this.time = time;
        return this;
    }

    public DPrice getPrice() {
        return price;
    }

    public DSpecificationV2 setPrice(DPrice price) {
        this.price = price;
        return this;
    }

    public Map<String, DPrice> getOtherPrices() {
        return otherPrices;
    }

    public DSpecificationV2 setOtherPrices(Map<String, DPrice> otherPrices) {
        this.otherPrices = otherPrices;
        return this;
    }

    public List<String> getTexts() {
        return texts;
    }

    public DSpecificationV2 setTexts(List<String> texts) {
        this.texts = texts;
        return this;
    }

    public Map<String, DPrint> getOtherPrints() {
        return otherPrints;
    }

    public DSpecificationV2 setOtherPrints(Map<String, DPrint> otherPrints) {
        this.otherPrints = otherPrints;
        return this;
    }

    public Map<String, DTime> getOtherTime() {
        return otherTime;
    }

    public DSpecificationV2 setOtherTime(Map<String, DTime> otherTime) {
        this.otherTime = otherTime;
        return this;
    }

    public Map<String, List<String>> getOtherTexts() {
        return otherTexts;
    }

    public DSpecificationV2 setOtherTexts(Map<String, List<String>> otherTexts) {
        this.otherTexts = otherTexts;
        return this;
    }

    public Map<String, Object> getOthers() {
        return others;
    }

    public DSpecificationV2 setOthers(Map<String, Object> others) {
        this.others = others;
        return this;
    }

    /**
     * Appends pictures in the order given. The list is created even for an empty or null array, so
     * getPictures() is non-null after any call; for example, addPricture() on a new object leaves
     * an empty list.
     */
    public DSpecificationV2 addPricture(DPricture... prictures){
        if(this.pictures == null){
            this.pictures = new ArrayList<>();
        }
        if(prictures != null && prictures.length != 0){
            this.pictures.addAll(Arrays.asList(prictures));
        }
        return this;
    }

    /**
     * Creates the map on first use. HashMap.put replaces any earlier print under the same sign,
     * and a null sign or print is stored as given.
     */
    public DSpecificationV2 putOtherPrint(String sign,DPrint print){
        if(otherPrints == null){
            otherPrints = new HashMap<>();
        }
        otherPrints.put(sign,print);
        return this;
    }

    /**
     * Same create-then-replace behaviour as putOtherPrint, applied to the per-sign time blocks.
     */
    public DSpecificationV2 putOtherTime(String sign,DTime time){
        if(otherTime == null){
            otherTime = new HashMap<>();
        }
        otherTime.put(sign,time);
        return this;
    }
    public DSpecificationV2 putOtherPrice(String sign,DPrice price){
        if(otherPrices == null){
            otherPrices = new HashMap<>();
        }
        otherPrices.put(sign,price);
        return this;
    }

    /**
     * Same rules as addPricture: new texts go after any already held, and an empty or null call
     * still leaves an empty list.
     */
    public DSpecificationV2 addTexts(String... texts){
        if(this.texts == null){
            this.texts = new ArrayList<>();
        }
        if(texts != null && texts.length != 0){
            this.texts.addAll(Arrays.asList(texts));
        }
        return this;
    }
    /**
     * Unlike the other put helpers, this one appends rather than replaces: putText("s","a")
     * followed by putText("s","b") leaves ["a","b"] under "s".
     */
    public DSpecificationV2 putText(String sign,String... texts){
        if(otherTexts == null){
            otherTexts = new HashMap<>();
        }
        // A null array creates only the map, while an empty array still registers an empty list
        // under the sign.
        if(texts != null){
            // The list is registered in the map before it is filled, so later calls for the same
            // sign extend the same list.
            List<String> textList = otherTexts.get(sign);
            if(textList == null){
                textList = new ArrayList<>();
                otherTexts.put(sign,textList);
            }
            textList.addAll(Arrays.asList(texts));
        }
        return this;
    }
    /**
     * Extra values by free key, replaced when a key repeats; they are held as Object, so readers
     * must cast them.
     */
    public DSpecificationV2 putOther(String key,Object val){
        if(others == null){
            others = new HashMap<>();
        }
        others.put(key,val);
        return this;
    }
}
