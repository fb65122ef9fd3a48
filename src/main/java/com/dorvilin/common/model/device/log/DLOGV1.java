/*
 * Models one trade log record: two sequence numbers, an operation type, the device kind, trade
 * time, the source trade, a sales clerk, cash, cloud payment and trade value, plus the goods sold.
 * The annotated fields map to columns through the reflective layout. The goods list is built by
 * addGoods or setGoodsList, and toString renders the JSON form. Each setter, and addGoods, returns
 * this cast to T so a subclass keeps its type across a chain.
 */
package com.dorvilin.common.model.device.log;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.log.module.DGoods;
import com.dorvilin.common.model.device.log.module.DSource;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * REP 日志记录
 * Columns: fid, sid, type (100), kind, tradeTime (6), source fid (101), saleMan,
 * cash, cloudPay, tradeVal (102) last, so that the empty columns after it fall away on split.
 * The goods have no column form; they travel in the JSON and θ forms only.
 */
@ApiModel("REP 日志记录")
@DataClass(mark = "REP")
public class DLOGV1<T extends DLOGV1> implements DLOG<T> {

    @ApiModelProperty(value = "FID 日志流水编号", name = "fid")
    @PublicField(index = 1, type = 1)
    private Integer fid;

    @ApiModelProperty(value = "SID 日志流水编号", name = "sid")
    @PublicField(index = 2, type = 1)
    private Integer sid;

    @ApiModelProperty(value = "操作码 (交易类型)", name = "type")
    @PublicField(index = 3, type = 100)
    private Integer type;

    @ApiModelProperty(value = "设备种类", name = "kind")
    @PublicField(index = 4, type = 1)
    private Integer kind;

    @ApiModelProperty(value = "交易时间", name = "tradeTime")
    @PublicField(index = 5, type = 4, field_length = 6)
    private Date tradeTime;

    @ApiModelProperty(value = "来源", name = "source")
    @PublicField(index = 6, type = 101)
    private DSource source;

    @ApiModelProperty(value = "售货员", name = "saleMan")
    @PublicField(index = 7, type = 1)
    private Integer saleMan;

    @ApiModelProperty(value = "现金", name = "cash")
    @PublicField(index = 8, type = 5)
    private BigDecimal cash;

    @ApiModelProperty(value = "云支付", name = "cloudPay")
    @PublicField(index = 9, type = 5)
    private BigDecimal cloudPay;

    @ApiModelProperty(value = "交易金额", name = "tradeVal")
    @PublicField(index = 10, type = 102)
    private BigDecimal tradeVal;

    /**
     * Has no PublicField annotation, so the column packing leaves it alone. It stays null until
     * addGoods creates a list or setGoodsList stores one, so readers must allow for null.
     */
    @ApiModelProperty(value = "商品", name = "goodsList")
    private List<DGoods> goodsList;

    /**
     * The line goes through the reflective layout, placeholders included.
     */
    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Because this override only delegates, the PublicField indexes and types above are the
        // whole column contract, and changing the line layout means editing those annotations.
        Public_UnPackage(all_fields);
        return (T) this;
    }

    @Override
    public String toString() {
        // Logging or concatenating a record therefore gives its JSON text, not the column line.
        return toJSON();
    }

    public T addGoods(DGoods... goods) {
        // The list is created on first use, so a record that never had goods added keeps goodsList
        // null rather than an empty list.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // Arrays.asList wraps the varargs array and addAll copies its elements into the list. A
        // call with no arguments adds nothing, and a null element is stored as null. If
        // setGoodsList stored a fixed-size list, this addAll throws UnsupportedOperationException.
        goodsList.addAll(Arrays.asList(goods));
        return (T) this;
    }

    public Integer getFid() {
        return fid;
    }

    public T setFid(Integer fid) {
        this.fid = fid;
        return (T) this;
    }

    public Integer getSid() {
        return sid;
    }

    public T setSid(Integer sid) {
        this.sid = sid;
        return (T) this;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public T setType(Integer type) {
        this.type = type;
        return (T) this;
    }

    public Integer getKind() {
        return kind;
    }

    public T setKind(Integer kind) {
        this.kind = kind;
        return (T) this;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public T setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
        return (T) this;
    }

    @Override
    public DSource getSource() {
        return source;
    }

    @Override
    public T setSource(DSource source) {
        this.source = source;
        return (T) this;
    }

    public Integer getSaleMan() {
        return saleMan;
    }

    public T setSaleMan(Integer saleMan) {
        this.saleMan = saleMan;
        return (T) this;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public T setCash(BigDecimal cash) {
        this.cash = cash;
        return (T) this;
    }

    public BigDecimal getCloudPay() {
        return cloudPay;
    }

    public T setCloudPay(BigDecimal cloudPay) {
        this.cloudPay = cloudPay;
        return (T) this;
    }

    @Override
    public BigDecimal getTradeVal() {
        return tradeVal;
    }

    @Override
    public T setTradeVal(BigDecimal tradeVal) {
        this.tradeVal = tradeVal;
        return (T) this;
    }

    public List<DGoods> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later addGoods calls add to that same list
     * object.
     */
    public T setGoodsList(List<DGoods> goodsList) {
        this.goodsList = goodsList;
        return (T) this;
    }
}
