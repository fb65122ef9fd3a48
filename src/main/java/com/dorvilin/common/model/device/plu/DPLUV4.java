/*
 * Holds one product record (PLU) as a mutable bean whose setters mostly return this, so a record
 * can be built in one chained expression. Each concern such as print, time, price or text has a
 * default value plus a map of per-shop variants keyed by a caller-chosen sign string. The add and
 * put helpers create their list or map on first use, so callers never need to set an empty
 * collection first. Three BigDecimal fields are written and read by fastjson through custom
 * converter classes instead of its default BigDecimal handling.
 */
package com.dorvilin.common.model.device.plu;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorvilin.common.annotation.BigDecimalToDouble;
import com.dorvilin.common.annotation.DoubleToBigDecimal;
import com.dorvilin.common.model.device.plu.inner.DCategory;
import com.dorvilin.common.model.device.plu.inner.DPricture;
import com.dorvilin.common.model.device.plu.inner.DUnit;
import com.dorvilin.common.model.device.plu.module.DPrice;
import com.dorvilin.common.model.device.plu.module.DPrint;
import com.dorvilin.common.model.device.plu.module.DSpecificationV4;
import com.dorvilin.common.model.device.plu.module.DTime;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DPLU with itself as the type argument, which is why every fluent setter can return
 * DPLUV4 rather than a wider type.
 */
@Deprecated
public class DPLUV4 implements DPLU<DPLUV4> {
    @ApiModelProperty(value = "PLU系统唯一编号",name = "code")
    private Long code;
    @ApiModelProperty(value = "商品编号（商户商品下不重复）",name = "no")
    private Integer no;
    @ApiModelProperty(value = "商品名称",name = "name")
    private String name;
    @ApiModelProperty(value = "图片",name = "pictures")
    private List<DPricture> pictures;
    @ApiModelProperty(value = "简写",name = "simple")
    private String simple;
    /**
     * Kept as a free String even though the documented values are numeric codes; no setter or
     * helper here checks it against that list.
     */
    @ApiModelProperty(value = "商品上架状态",name = "state",example = "1-下架 2-正常，3-停售，4-缺货")
    private String state;
    @ApiModelProperty(value = "商品类型",name = "type",example = "0-普通商品（默认）,1-AI商品 (训练过的商品),2-AI待训练商品(用户创建商品)")
    private String type;
    /**
     * The example treats 0 and null alike as a stock item, so a null here is a meaningful value
     * rather than a missing one.
     */
    @ApiModelProperty(value = "库存类型",name = "inventoryType",example = "0|NULL-库存商品 1-非库存商品")
    private Integer inventoryType;
    @ApiModelProperty(value = "中央商品库编号",name = "centerCode")
    private String centerCode;
    @ApiModelProperty(value = "中央商品库名称",name = "centerName")
    private String centerName;
    @ApiModelProperty(value = "PLU序号",name = "sort")
    private Integer sort;
    @ApiModelProperty(value = "库存单位",name = "unit")
    private DUnit unit;
    @ApiModelProperty(value = "规格",name = "specifications")
    private List<DSpecificationV4> specifications;
    @ApiModelProperty(value = "货号",name = "number")
    private Integer number;
    @ApiModelProperty(value = "索引条码(主)",name = "indexBar")
    private String indexBar;
    @ApiModelProperty(value = "索引条码(辅助)",name = "indexBars")
    private List<String> indexBars;
    @ApiModelProperty(value = "成本",name = "costTrade")
    @JSONField(serializeUsing = BigDecimalToDouble.class,deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal costTrade;
    @ApiModelProperty(value = "皮重",name = "trae")
    @JSONField(serializeUsing = BigDecimalToDouble.class,deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal trae;
    @ApiModelProperty(value = "税率",name = "taxRate")
    @JSONField(serializeUsing = BigDecimalToDouble.class,deserializeUsing = DoubleToBigDecimal.class)
    private BigDecimal taxRate;
    @ApiModelProperty(value = "主要类别",name = "category")
    private DCategory category;
    /**
     * Stored independently of secondaryCategories; nothing in this class keeps the id string and
     * the category list consistent with each other.
     */
    @ApiModelProperty(value = "次要类别编号",name = "secondCategoryIds")
    private String secondCategoryIds;
    @ApiModelProperty(value = "次要类别",name = "secondaryCategories")
    private List<DCategory> secondaryCategories;
    @ApiModelProperty(value = "快捷类别",name = "shortCategories")
    private List<DCategory> shortCategories;
    @ApiModelProperty(value = "打印信息",name = "print")
    private DPrint print;
    /**
     * Keyed by the same kind of sign string used in otherTime, otherPrices and otherTexts;
     * putOtherPrint is the only helper here that writes into it.
     */
    @ApiModelProperty(value = "其余打印信息（店铺打印信息）",name = "otherPrints")
    private Map<String, DPrint> otherPrints;
    @ApiModelProperty(value = "时间信息",name = "time")
    private DTime time;
    @ApiModelProperty(value = "其余时间信息（店铺时间信息）",name = "otherTime")
    private Map<String, DTime> otherTime;
    @ApiModelProperty(value = "价格信息",name = "price")
    private DPrice price;
    @ApiModelProperty(value = "其余价格信息（店铺价格）",name = "otherPrices")
    private Map<String, DPrice> otherPrices;
    /**
     * The length limit in the annotation is not enforced by setTexts or addTexts; callers must
     * trim texts themselves.
     */
    @ApiModelProperty(value = "文本内容 条码秤最大长度8 收银秤另说",name = "texts")
    private List<String> texts;
    @ApiModelProperty(value = "其余文本内容（店铺文本）",name = "otherTexts")
    private Map<String, List<String>> otherTexts;
    /**
     * Free-form bag for values with no dedicated field; putOther overwrites any earlier value
     * stored under the same key.
     */
    @ApiModelProperty(value = "其余信息",name = "others")
    private Map<String,Object> others;


    public Long getCode() {
        return code;
    }

    /**
     * Setters store the reference they are given, so a collection or object passed in stays shared
     * with the caller and later add or put calls mutate it.
     */
    public DPLUV4 setCode(Long code) {
        this.code = code;
        return this;
    }

    public Integer getNo() {
        return no;
    }

    /**
     * Interface accessor that returns the same field as getNo, so both must be kept reading no.
     */
    @Override
    public Integer no() {
        return no;
    }

    public DPLUV4 setNo(Integer no) {
        this.no = no;
        return this;
    }

    public String getName() {
        return name;
    }

    public DPLUV4 setName(String name) {
        this.name = name;
        return this;
    }

    public List<DPricture> getPictures() {
        return pictures;
    }

    public DPLUV4 setPictures(List<DPricture> pictures) {
        this.pictures = pictures;
        return this;
    }

    public String getSimple() {
        return simple;
    }

    public DPLUV4 setSimple(String simple) {
        this.simple = simple;
        return this;
    }

    public String getState() {
        return state;
    }

    public DPLUV4 setState(String state) {
        this.state = state;
        return this;
    }

    public String getType() {
        return type;
    }

    public DPLUV4 setType(String type) {
        this.type = type;
        return this;
    }

    public Integer getInventoryType() {
        return inventoryType;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot appear in the middle of a
     * setter chain.
     */
    public void setInventoryType(Integer inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public DPLUV4 setCenterCode(String centerCode) {
        this.centerCode = centerCode;
        return this;
    }

    public String getCenterName() {
        return centerName;
    }

    public DPLUV4 setCenterName(String centerName) {
        this.centerName = centerName;
        return this;
    }

    public Integer getSort() {
        return sort;
    }

    public DPLUV4 setSort(Integer sort) {
        this.sort = sort;
        return this;
    }

    public DUnit getUnit() {
        return unit;
    }

    public DPLUV4 setUnit(DUnit unit) {
        this.unit = unit;
        return this;
    }

    public List<DSpecificationV4> getSpecifications() {
        return specifications;
    }

    public DPLUV4 setSpecifications(List<DSpecificationV4> specifications) {
        this.specifications = specifications;
        return this;
    }

    public Integer getNumber() {
        return number;
    }

    public DPLUV4 setNumber(Integer number) {
        this.number = number;
        return this;
    }

    public String getIndexBar() {
        return indexBar;
    }

    public DPLUV4 setIndexBar(String indexBar) {
        this.indexBar = indexBar;
        return this;
    }

    public List<String> getIndexBars() {
        return indexBars;
    }

    /**
     * Creates the list even when called with no arguments, so getIndexBars is non-null afterwards.
     * Values are appended, not replaced, and duplicates are kept: addIndexBars("a","b") then
     * addIndexBars("b") gives [a, b, b]. It appends into whatever list setIndexBars stored, so a
     * fixed-size or immutable list put there makes this call throw UnsupportedOperationException.
     */
    public DPLUV4 addIndexBars(String... indexBars) {
        if (this.indexBars == null)
            this.indexBars = new ArrayList<>();
        if (indexBars != null && indexBars.length != 0)
            this.indexBars.addAll(Arrays.asList(indexBars));
        return this;
    }

    /**
     * Replaces the whole list, discarding anything added earlier through addIndexBars.
     */
    public DPLUV4 setIndexBars(List<String> indexBars) {
        this.indexBars = indexBars;
        return this;
    }

    public BigDecimal getCostTrade() {
        return costTrade;
    }

    public DPLUV4 setCostTrade(BigDecimal costTrade) {
        this.costTrade = costTrade;
        return this;
    }

    public BigDecimal getTrae() {
        return trae;
    }

    public DPLUV4 setTrae(BigDecimal trae) {
        this.trae = trae;
        return this;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public DPLUV4 setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public DCategory getCategory() {
        return category;
    }

    public DPLUV4 setCategory(DCategory category) {
        this.category = category;
        return this;
    }

    public String getSecondCategoryIds() {
        return secondCategoryIds;
    }

    public DPLUV4 setSecondCategoryIds(String secondCategoryIds) {
        this.secondCategoryIds = secondCategoryIds;
        return this;
    }

    public List<DCategory> getSecondaryCategories() {
        return secondaryCategories;
    }

    public DPLUV4 setSecondaryCategories(List<DCategory> secondaryCategories) {
        this.secondaryCategories = secondaryCategories;
        return this;
    }

    public List<DCategory> getShortCategories() {
        return shortCategories;
    }

    /**
     * Same append pattern as addIndexBars: a null or empty argument array only ensures the list
     * exists, and existing entries are never removed or deduplicated.
     */
    public DPLUV4 addShortCategories(DCategory... shortCategories) {
        if (this.shortCategories == null)
            this.shortCategories = new ArrayList<>();
        if (shortCategories != null && shortCategories.length != 0)
            this.shortCategories.addAll(Arrays.asList(shortCategories));
        return this;
    }

    public DPLUV4 setShortCategories(List<DCategory> shortCategories) {
        this.shortCategories = shortCategories;
        return this;
    }

    public DPrint getPrint() {
        return print;
    }

    public DPLUV4 setPrint(DPrint print) {
        this.print = print;
        return this;
    }

    public Map<String, DPrint> getOtherPrints() {
        return otherPrints;
    }

    public DPLUV4 setOtherPrints(Map<String, DPrint> otherPrints) {
        this.otherPrints = otherPrints;
        return this;
    }

    public DTime getTime() {
        return time;
    }

    public DPLUV4 setTime(DTime time) {
        this.time = time;
        return this;
    }

    public Map<String, DTime> getOtherTime() {
        return otherTime;
    }

    public DPLUV4 setOtherTime(Map<String, DTime> otherTime) {
        this.otherTime = otherTime;
        return this;
    }

    public DPrice getPrice() {
        return price;
    }

    public DPLUV4 setPrice(DPrice price) {
        this.price = price;
        return this;
    }

    public Map<String, DPrice> getOtherPrices() {
        return otherPrices;
    }

    public DPLUV4 setOtherPrices(Map<String, DPrice> otherPrices) {
        this.otherPrices = otherPrices;
        return this;
    }

    public List<String> getTexts() {
        return texts;
    }

    public DPLUV4 setTexts(List<String> texts) {
        this.texts = texts;
        return this;
    }

    public Map<String, List<String>> getOtherTexts() {
        return otherTexts;
    }

    public DPLUV4 setOtherTexts(Map<String, List<String>> otherTexts) {
        this.otherTexts = otherTexts;
        return this;
    }

    public Map<String, Object> getOthers() {
        return others;
    }

    public DPLUV4 setOthers(Map<String, Object> others) {
        this.others = others;
        return this;
    }

    /**
     * Appends pictures in argument order after any already present; calling it with nothing still
     * leaves an empty, non-null list.
     */
    public DPLUV4 addPicture(DPricture... pictures) {
        if (this.pictures == null)
            this.pictures = new ArrayList<>();
        if (pictures != null && pictures.length != 0)
            this.pictures.addAll(Arrays.asList(pictures));
        return this;
    }

    /**
     * Appends specifications in argument order after any already present; calling it with nothing
     * still leaves an empty, non-null list.
     */
    public DPLUV4 addSpecification(DSpecificationV4... specifications) {
        if (this.specifications == null)
            this.specifications = new ArrayList<>();
        if (specifications != null && specifications.length != 0)
            this.specifications.addAll(Arrays.asList(specifications));
        return this;
    }

    /**
     * A second call with the same sign replaces the earlier DPrint for that shop; HashMap accepts
     * a null sign and a null print, so neither is rejected here.
     */
    public DPLUV4 putOtherPrint(String sign, DPrint print) {
        if (otherPrints == null)
            otherPrints = new HashMap<>();
        otherPrints.put(sign, print);
        return this;
    }

    /**
     * Same replace-on-same-sign behaviour as putOtherPrint, applied to the per-shop time map.
     */
    public DPLUV4 putOtherTime(String sign, DTime time) {
        if (otherTime == null)
            otherTime = new HashMap<>();
        otherTime.put(sign, time);
        return this;
    }

    /**
     * Same replace-on-same-sign behaviour as putOtherPrint, applied to the per-shop price map; the
     * default price field is not touched.
     */
    public DPLUV4 putOtherPrice(String sign, DPrice price) {
        if (otherPrices == null)
            otherPrices = new HashMap<>();
        otherPrices.put(sign, price);
        return this;
    }

    /**
     * Only a null array is skipped; addTexts((String) null) passes an array holding one null, so a
     * null element is added to the list.
     */
    public DPLUV4 addTexts(String... texts) {
        if (this.texts == null)
            this.texts = new ArrayList<>();
        if (texts != null)
            this.texts.addAll(Arrays.asList(texts));
        return this;
    }

    /**
     * Appends to the sign's existing list instead of replacing it: putText("s1","a") then
     * putText("s1","b") leaves s1 mapped to [a, b]. A null array creates the map but adds no
     * entry, while an empty array still adds an empty list for that sign.
     */
    public DPLUV4 putText(String sign, String... texts) {
        if (otherTexts == null)
            otherTexts = new HashMap<>();
        if (texts != null) {
            // Looks up the list first so repeated calls for one sign share a single list; if a
            // null list was stored under the sign through setOtherTexts, a new one replaces it.
            List<String> textList = otherTexts.get(sign);
            if (textList == null) {
                textList = new ArrayList<>();
                otherTexts.put(sign, textList);
            }
            textList.addAll(Arrays.asList(texts));
        }
        return this;
    }

    /**
     * Creates the map on first use and overwrites any value already stored under key.
     */
    public DPLUV4 putOther(String key, Object val) {
        if (others == null)
            others = new HashMap<>();
        others.put(key, val);
        return this;
    }
}
