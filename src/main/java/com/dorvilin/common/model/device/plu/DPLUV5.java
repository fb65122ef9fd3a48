/*
 * Models one goods (PLU) line: plain columns for name, short name, index barcode, item number,
 * category, unit code, state, type, tax rate, sort, inventory type and central code, followed by
 * segment fields that FDPLU handles. Unpacking delegates to the reflective Public_UnPackage, so
 * the PublicField index order is also the read order. Cost, tare, unit text, save-as-weight,
 * percentage tare and fixed weight have no column of their own and travel inside segments 0 and 5.
 * The discount and sign fields have no accessors here and only reserve the slots of segments 4 and
 * 5.
 */
package com.dorvilin.common.model.device.plu;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;
import com.dorvilin.common.model.device.plu.module.DAIType;
import com.dorvilin.common.model.device.plu.module.DPriceV2;
import com.dorvilin.common.model.device.plu.module.DPrintWithBitMapV1;
import com.dorvilin.common.model.device.plu.module.DTextV1;
import com.dorvilin.common.model.device.plu.module.DTimeV2;

import java.math.BigDecimal;
import java.util.Map;

/**
 * PLU 行：普通列与 FDPLU 的分段（类型 100-107）。单位列在 105 之前，文本段 102 在 105 之前，
 * 因为分段 5 要读单位与文本第 7 项。
 */
@DataClass(mark = "PLU")
public class DPLUV5<T extends DPLUV5> extends DData<T> implements FDPLU<T>, DPLU<T> {

    /** 商品名称 */
    @PublicField(index = 2, type = 7)
    private String name;

    /** 简写 */
    @PublicField(index = 3, type = 7)
    private String simple;

    /** 索引条码 */
    @PublicField(index = 4, type = 70)
    private String indexBar;

    /** 货号 */
    @PublicField(index = 5, type = 1)
    private Integer number;

    /** 类别编号 */
    @PublicField(index = 6, type = 1)
    private Integer category;

    /** 单位（UnitEnum 编码） */
    @PublicField(index = 7, type = 1)
    private Integer unit;

    /** 价格（分段 0：单价、成本、皮重） */
    @PublicField(index = 8, type = 100)
    private DPriceV2 price;

    /** 上架状态（PLUState） */
    @PublicField(index = 9, type = 1)
    private Integer state;

    /** 商品类型 */
    @PublicField(index = 10, type = 1)
    private Integer type;

    /** 税率 */
    @PublicField(index = 11, type = 5)
    private BigDecimal taxRate;

    /** PLU序号 */
    @PublicField(index = 12, type = 1)
    private Integer sort;

    /** 库存类型 0|NULL-库存商品 1-非库存商品 */
    @PublicField(index = 13, type = 1)
    private Integer inventoryType;

    /** 中央商品库编号 */
    @PublicField(index = 14, type = 7)
    private String centerCode;

    /** 打印信息（分段 1，位图在分段 5） */
    @PublicField(index = 15, type = 101)
    private DPrintWithBitMapV1 print;

    /** 文本（分段 2，第 7 项为计件单位） */
    @PublicField(index = 16, type = 102)
    private DTextV1 text;

    /** 时间信息（分段 3） */
    @PublicField(index = 17, type = 103)
    private DTimeV2 time;

    /** 折扣占位（分段 4：手动与自动折扣存于 price） */
    @PublicField(index = 18, type = 104)
    private Integer discount;

    /** 标志占位（分段 5：单位文本、分拣、固定重量或计算皮，及位图） */
    @PublicField(index = 19, type = 105)
    private Integer sign;

    /** 其余价格（分段 6，按等级） */
    @PublicField(index = 20, type = 106)
    private Map<Integer, DPriceV2> otherPrices;

    /** AI 类型（分段 7） */
    @PublicField(index = 21, type = 107)
    private DAIType aiType;

    /** 成本 */
    private BigDecimal costTrade;

    /** 皮重 */
    private BigDecimal tare;

    /** 计件单位文本 */
    private String unitText;

    /** 计件按重量保存（分拣） 1-是 */
    private Integer saveAsWeight;

    /** 计算皮（百分比） */
    private BigDecimal percentTare;

    /** 固定重量 */
    private BigDecimal fixedWeight;

    /**
     * The parts of a PLU line are read by the reflective layout, whose segments FDPLU handles.
     */
    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Because this override only delegates, the annotations are the whole parsing contract,
        // and reordering indexes changes which column each field reads.
        Public_UnPackage(all_fields);
        return (T) this;
    }

    /**
     * Cost and tare as segment 0 writes them: an unset value stays null and packs as an empty
     * column, so it reads back unset (a fixed weight clears the tare this way).
     */
    @Override
    public BigDecimal costTrade() {
        // Returns the same raw field as getCostTrade, with no zero default applied.
        return costTrade;
    }

    /**
     * Shares its field with getTare and setTare, so a tare set through setTare is what segment 0
     * sees through this method.
     */
    @Override
    public BigDecimal tare() {
        return tare;
    }

    public String getName() {
        return name;
    }

    /**
     * Every setter in this class returns this cast to T. The cast is unchecked and erased, so a
     * wrong T shows up only where the caller uses the result.
     */
    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    public String getSimple() {
        return simple;
    }

    public T setSimple(String simple) {
        this.simple = simple;
        return (T) this;
    }

    public String getIndexBar() {
        return indexBar;
    }

    public T setIndexBar(String indexBar) {
        this.indexBar = indexBar;
        return (T) this;
    }

    public Integer getNumber() {
        return number;
    }

    public T setNumber(Integer number) {
        this.number = number;
        return (T) this;
    }

    public Integer getCategory() {
        return category;
    }

    public T setCategory(Integer category) {
        this.category = category;
        return (T) this;
    }

    /**
     * This unit is an Integer UnitEnum code, whereas DCommodity in the log model stores its unit
     * as String text.
     */
    @Override
    public Integer getUnit() {
        return unit;
    }

    public T setUnit(Integer unit) {
        this.unit = unit;
        return (T) this;
    }

    @Override
    public DPriceV2 getPrice() {
        return price;
    }

    /**
     * Stores the caller's DPriceV2 by reference, so later changes to that object show through this
     * PLU, including in what segment 0 packs.
     */
    @Override
    public T setPrice(DPriceV2 price) {
        this.price = price;
        return (T) this;
    }

    public Integer getState() {
        return state;
    }

    public T setState(Integer state) {
        // Any Integer, null included, is stored without checking it against PLUState.
        this.state = state;
        return (T) this;
    }

    public Integer getType() {
        return type;
    }

    public T setType(Integer type) {
        this.type = type;
        return (T) this;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * The rate is stored as given, with no scale or range check here.
     */
    public T setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
        return (T) this;
    }

    public Integer getSort() {
        return sort;
    }

    public T setSort(Integer sort) {
        this.sort = sort;
        return (T) this;
    }

    public Integer getInventoryType() {
        return inventoryType;
    }

    /**
     * No normalisation happens here, so 0 and null stay distinct values even though both mark a
     * stock item, and readers should treat them alike.
     */
    public T setInventoryType(Integer inventoryType) {
        this.inventoryType = inventoryType;
        return (T) this;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public T setCenterCode(String centerCode) {
        this.centerCode = centerCode;
        return (T) this;
    }

    @Override
    public DPrintWithBitMapV1 getPrint() {
        return print;
    }

    @Override
    public T setPrint(DPrintWithBitMapV1 print) {
        this.print = print;
        return (T) this;
    }

    @Override
    public DTextV1 getText() {
        return text;
    }

    @Override
    public T setText(DTextV1 text) {
        this.text = text;
        return (T) this;
    }

    @Override
    public DTimeV2 getTime() {
        return time;
    }

    @Override
    public T setTime(DTimeV2 time) {
        this.time = time;
        return (T) this;
    }

    @Override
    public Map<Integer, DPriceV2> getOtherPrices() {
        return otherPrices;
    }

    /**
     * The map is kept by reference, its keys are the price levels of segment 6, and a null map
     * stays null.
     */
    @Override
    public T setOtherPrices(Map<Integer, DPriceV2> otherPrices) {
        this.otherPrices = otherPrices;
        return (T) this;
    }

    @Override
    public DAIType getAiType() {
        return aiType;
    }

    @Override
    public T setAiType(DAIType aiType) {
        this.aiType = aiType;
        return (T) this;
    }

    @Override
    public BigDecimal getCostTrade() {
        return costTrade;
    }

    @Override
    public T setCostTrade(BigDecimal costTrade) {
        this.costTrade = costTrade;
        return (T) this;
    }

    @Override
    public BigDecimal getTare() {
        return tare;
    }

    @Override
    public T setTare(BigDecimal tare) {
        this.tare = tare;
        return (T) this;
    }

    @Override
    public String getUnitText() {
        return unitText;
    }

    @Override
    public T setUnitText(String unitText) {
        this.unitText = unitText;
        return (T) this;
    }

    @Override
    public Integer getSaveAsWeight() {
        return saveAsWeight;
    }

    @Override
    public T setSaveAsWeight(Integer saveAsWeight) {
        // Only 1 is documented as meaning yes, yet the setter accepts any Integer, null included.
        this.saveAsWeight = saveAsWeight;
        return (T) this;
    }

    @Override
    public BigDecimal getPercentTare() {
        return percentTare;
    }

    @Override
    public T setPercentTare(BigDecimal percentTare) {
        // Setting a percentage tare does not clear fixedWeight, so both can be set on the object
        // at once.
        this.percentTare = percentTare;
        return (T) this;
    }

    @Override
    public BigDecimal getFixedWeight() {
        return fixedWeight;
    }

    @Override
    public T setFixedWeight(BigDecimal fixedWeight) {
        // This setter leaves tare untouched, so any clearing of the tare for a fixed weight
        // happens when segments are written, not here.
        this.fixedWeight = fixedWeight;
        return (T) this;
    }
}
