/*
 * Extends the log commodity with the figures of one sold line: amount or weight, unit price,
 * subtotal, unit text, category, department, a free text and a picture list. Binding DCommodity's
 * T to DGoods makes the inherited setters return DGoods, so one chain can mix inherited and own
 * setters. No field here carries a PublicField annotation. DLOGV1 keeps these objects in its goods
 * list, which travels outside the column form.
 */
package com.dorvilin.common.model.device.log.module;

import com.dorvilin.common.model.device.log.inner.DCommodity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * 日志商品 (编号、名称、单位见 DCommodity)
 */
@ApiModel(value = "日志商品明细")
public class DGoods extends DCommodity<DGoods> {

    @ApiModelProperty(value = "数量/重量", name = "amount")
    private BigDecimal amount;

    @ApiModelProperty(value = "单价", name = "price")
    private BigDecimal price;

    @ApiModelProperty(value = "小计", name = "itemTotal")
    private BigDecimal itemTotal;

    @ApiModelProperty(value = "单位文本", name = "unitText")
    private String unitText;

    @ApiModelProperty(value = "类别", name = "category")
    private Integer category;

    @ApiModelProperty(value = "部门", name = "dept")
    private Integer dept;

    @ApiModelProperty(value = "文本1", name = "text1")
    private String text1;

    @ApiModelProperty(value = "图片", name = "pics")
    private List<String> pics;

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Own setters return this directly, and the inherited ones return DGoods through the type
     * binding, so both kinds chain alike.
     */
    public DGoods setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public DGoods setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public BigDecimal getItemTotal() {
        return itemTotal;
    }

    /**
     * The subtotal is stored as given, and nothing here derives it from amount and price. A caller
     * that needs consistent figures must set all three.
     */
    public DGoods setItemTotal(BigDecimal itemTotal) {
        this.itemTotal = itemTotal;
        return this;
    }

    public String getUnitText() {
        return unitText;
    }

    public DGoods setUnitText(String unitText) {
        this.unitText = unitText;
        return this;
    }

    public Integer getCategory() {
        return category;
    }

    public DGoods setCategory(Integer category) {
        this.category = category;
        return this;
    }

    public Integer getDept() {
        return dept;
    }

    public DGoods setDept(Integer dept) {
        this.dept = dept;
        return this;
    }

    public String getText1() {
        return text1;
    }

    public DGoods setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public List<String> getPics() {
        return pics;
    }

    public DGoods setPics(List<String> pics) {
        // The picture list is kept by reference, not copied, and a null list stays null.
        this.pics = pics;
        return this;
    }
}
