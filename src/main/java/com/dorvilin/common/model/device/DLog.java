/*
 * Holds one device transaction log: the totals, payment split, identifiers and goods sold.
 * unzipParse reads a compressed θ record into a new instance, and assembleZip writes this one back
 * out; both go through the parse and assemble methods taken from DataJSONModel. The forty fields
 * are declared in sorted name order, aggregatePay first and weixinPay last, which is the column
 * order the class comment relies on, and LogGood follows the same rule for each item. Only some
 * fields have setters, and each returns this so that calls chain.
 */
package com.dorvilin.common.model.device;

import com.dorvilin.common.model.device.plu.inner.DCategory;
import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * 设备交易日志
 * A θ record, carried as GBK text under Base64 + gzip.
 * Columns follow the field names in sorted order (40 here, 16 per LogGood), so no field may be
 * added or renamed without moving the columns.
 */
@ApiModel("设备交易日志")
public class DLog implements DataJSONModel<DLog> {

    /**
     * Payment channels: aggregatePay, aliPay, cash, cloudPay, couponPay, integralPay, memberPay
     * and weixinPay each hold the amount paid by that means as a BigDecimal. A channel that is
     * never set stays null, which is distinct from zero.
     */
    @ApiModelProperty(value = "聚合支付", name = "aggregatePay")
    private BigDecimal aggregatePay;
    @ApiModelProperty(value = "支付宝支付", name = "aliPay")
    private BigDecimal aliPay;
    @ApiModelProperty(value = "现金", name = "cash")
    private BigDecimal cash;
    @ApiModelProperty(value = "找零", name = "change")
    private BigDecimal change;
    @ApiModelProperty(value = "云支付", name = "cloudPay")
    private BigDecimal cloudPay;
    /**
     * Number of goods, stored apart from logGoods; nothing in this class keeps count equal to
     * logGoods.size(), so a caller that changes one must update the other.
     */
    @ApiModelProperty(value = "商品数", name = "count")
    private Integer count;
    @ApiModelProperty(value = "优惠券支付", name = "couponPay")
    private BigDecimal couponPay;
    @ApiModelProperty(value = "设备编号", name = "deviceNo")
    private String deviceNo;
    @ApiModelProperty(value = "优惠金额", name = "discount")
    private BigDecimal discount;
    @ApiModelProperty(value = "版本", name = "edition")
    private Integer edition;
    @ApiModelProperty(value = "抹零金额", name = "eraseVal")
    private BigDecimal eraseVal;
    /**
     * hfid and ifid both carry the FID, one as hexadecimal text and one as a number. setHfid and
     * setIfid each change only their own field, so a caller that sets one must set the other to
     * match, e.g. ifid 26 goes with the hex digits 1a.
     */
    @ApiModelProperty(value = "FID (十六进制)", name = "hfid")
    private String hfid;
    @ApiModelProperty(value = "FID", name = "ifid")
    private Long ifid;
    @ApiModelProperty(value = "积分", name = "integral")
    private Integer integral;
    @ApiModelProperty(value = "积分支付", name = "integralPay")
    private BigDecimal integralPay;
    @ApiModelProperty(value = "发票号", name = "invoice")
    private String invoice;
    @ApiModelProperty(value = "系统编号", name = "kid")
    private Long kid;
    /**
     * Device kind; DConstant.POS_KIND, which is 1, marks a cash-register scale.
     */
    @ApiModelProperty(value = "设备种类", name = "kind")
    private Integer kind;
    /**
     * Nineteenth field in the sorted order; each element becomes one LogGood group when written,
     * and the list is null until it is set.
     */
    @ApiModelProperty(value = "商品", name = "logGoods")
    private List<LogGood> logGoods;
    @ApiModelProperty(value = "会员号", name = "memberNo")
    private String memberNo;
    @ApiModelProperty(value = "会员支付", name = "memberPay")
    private BigDecimal memberPay;
    @ApiModelProperty(value = "订单号", name = "orderNo")
    private String orderNo;
    @ApiModelProperty(value = "支付方式", name = "payType")
    private Integer payType;
    @ApiModelProperty(value = "退款金额", name = "refundVal")
    private BigDecimal refundVal;
    @ApiModelProperty(value = "备注", name = "remark")
    private String remark;
    @ApiModelProperty(value = "售货员", name = "saleMan")
    private Integer saleMan;
    @ApiModelProperty(value = "流水号", name = "serialNo")
    private String serialNo;
    @ApiModelProperty(value = "SID 日志流水编号", name = "sid")
    private String sid;
    /**
     * FID of the original trade, held as an Integer, so it reaches at most 2147483647, while ifid
     * is a Long.
     */
    @ApiModelProperty(value = "原交易 FID", name = "sourceFid")
    private Integer sourceFid;
    @ApiModelProperty(value = "门店编号", name = "storeNo")
    private String storeNo;
    @ApiModelProperty(value = "小计", name = "subtotal")
    private BigDecimal subtotal;
    @ApiModelProperty(value = "税额", name = "tax")
    private BigDecimal tax;
    @ApiModelProperty(value = "终端", name = "terminal")
    private String terminal;
    @ApiModelProperty(value = "小票号", name = "ticketNo")
    private String ticketNo;
    @ApiModelProperty(value = "交易号", name = "tradeNo")
    private String tradeNo;
    /**
     * Milliseconds, so 1500 means 1.5 seconds.
     */
    @ApiModelProperty(value = "交易时间 (毫秒)", name = "tradeTime")
    private Long tradeTime;
    @ApiModelProperty(value = "交易金额", name = "tradeVal")
    private BigDecimal tradeVal;
    @ApiModelProperty(value = "交易类型", name = "type")
    private String type;
    @ApiModelProperty(value = "上传状态", name = "upload")
    private Integer upload;
    @ApiModelProperty(value = "微信支付", name = "weixinPay")
    private BigDecimal weixinPay;

    public BigDecimal getAggregatePay() {
        return aggregatePay;
    }

    public BigDecimal getAliPay() {
        return aliPay;
    }

    public BigDecimal getCash() {
        return cash;
    }

    /**
     * Setters like this one return this, so a log can be built in one chain, e.g. new
     * DLog().setCash(c).setCount(2).setTradeVal(t).
     */
    public DLog setCash(BigDecimal cash) {
        this.cash = cash;
        return this;
    }

    public BigDecimal getChange() {
        return change;
    }

    public BigDecimal getCloudPay() {
        return cloudPay;
    }

    public Integer getCount() {
        return count;
    }

    public DLog setCount(Integer count) {
        this.count = count;
        return this;
    }

    public BigDecimal getCouponPay() {
        return couponPay;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public Integer getEdition() {
        return edition;
    }

    public BigDecimal getEraseVal() {
        return eraseVal;
    }

    public String getHfid() {
        return hfid;
    }

    public DLog setHfid(String hfid) {
        this.hfid = hfid;
        return this;
    }

    public Long getIfid() {
        return ifid;
    }

    public DLog setIfid(Long ifid) {
        this.ifid = ifid;
        return this;
    }

    public Integer getIntegral() {
        return integral;
    }

    public BigDecimal getIntegralPay() {
        return integralPay;
    }

    public String getInvoice() {
        return invoice;
    }

    public Long getKid() {
        return kid;
    }

    public Integer getKind() {
        return kind;
    }

    public DLog setKind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public List<LogGood> getLogGoods() {
        return logGoods;
    }

    /**
     * Keeps the given list itself, not a copy, so items the caller adds to that list later also
     * show up in this log.
     */
    public DLog setLogGoods(List<LogGood> logGoods) {
        this.logGoods = logGoods;
        return this;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public BigDecimal getMemberPay() {
        return memberPay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayType() {
        return payType;
    }

    public BigDecimal getRefundVal() {
        return refundVal;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSaleMan() {
        return saleMan;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSid() {
        return sid;
    }

    public DLog setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public Integer getSourceFid() {
        return sourceFid;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public Long getTradeTime() {
        return tradeTime;
    }

    public DLog setTradeTime(Long tradeTime) {
        this.tradeTime = tradeTime;
        return this;
    }

    public BigDecimal getTradeVal() {
        return tradeVal;
    }

    public DLog setTradeVal(BigDecimal tradeVal) {
        this.tradeVal = tradeVal;
        return this;
    }

    public String getType() {
        return type;
    }

    public DLog setType(String type) {
        this.type = type;
        return this;
    }

    public Integer getUpload() {
        return upload;
    }

    public BigDecimal getWeixinPay() {
        return weixinPay;
    }

    public DLog setWeixinPay(BigDecimal weixinPay) {
        this.weixinPay = weixinPay;
        return this;
    }

    /**
     * 解析日志 (Base64 + gzip 的 θ 记录)
     */
    public static DLog unzipParse(String data) {
        // Fills a fresh DLog through parse with the true flag, the Base64 + gzip form this
        // method's comment names, and returns what parse returns.
        return new DLog().parse(data, true);
    }

    /**
     * 组装日志
     */
    public String assembleZip() {
        // Uses the same true flag that unzipParse passes to parse, so both sides handle the
        // compressed form.
        return assemble(true);
    }

    /**
     * 日志商品 (σ 分隔, 一件一组 {})
     */
    @ApiModel("日志商品")
    public static class LogGood extends FieldModel<LogGood> {

        /**
         * One sold item. Its 16 fields are declared in sorted name order, amount first and weight
         * last, matching the per-item column count given in the class comment. Setters exist only
         * for amount, category, itemTotal, pluCode, pluName, price, unit and weight, and each
         * returns this for chaining.
         */
        @ApiModelProperty(value = "数量", name = "amount")
        private BigDecimal amount;
        @ApiModelProperty(value = "类别", name = "category")
        private DCategory category;
        @ApiModelProperty(value = "部门", name = "dept")
        private Integer dept;
        @ApiModelProperty(value = "优惠金额", name = "discount")
        private BigDecimal discount;
        @ApiModelProperty(value = "小计", name = "itemTotal")
        private BigDecimal itemTotal;
        /**
         * pluCode is the PLU's system code and pluNo its PLU number; both are Long, and this class
         * does not derive either one from the other.
         */
        @ApiModelProperty(value = "PLU系统编号", name = "pluCode")
        private Long pluCode;
        @ApiModelProperty(value = "商品名称", name = "pluName")
        private String pluName;
        @ApiModelProperty(value = "PLU编号", name = "pluNo")
        private Long pluNo;
        @ApiModelProperty(value = "单价", name = "price")
        private BigDecimal price;
        @ApiModelProperty(value = "备注", name = "remark")
        private String remark;
        @ApiModelProperty(value = "序号", name = "sn")
        private String sn;
        @ApiModelProperty(value = "规格", name = "specs")
        private String specs;
        @ApiModelProperty(value = "皮重", name = "tare")
        private BigDecimal tare;
        @ApiModelProperty(value = "文本1", name = "text1")
        private String text1;
        /**
         * Unit as an Integer code, separate from the UnitType enum declared in this package.
         */
        @ApiModelProperty(value = "单位 (UnitEnum)", name = "unit")
        private Integer unit;
        @ApiModelProperty(value = "重量", name = "weight")
        private BigDecimal weight;

        public BigDecimal getAmount() {
            return amount;
        }

        public LogGood setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public DCategory getCategory() {
            return category;
        }

        public LogGood setCategory(DCategory category) {
            this.category = category;
            return this;
        }

        public Integer getDept() {
            return dept;
        }

        public BigDecimal getDiscount() {
            return discount;
        }

        public BigDecimal getItemTotal() {
            return itemTotal;
        }

        public LogGood setItemTotal(BigDecimal itemTotal) {
            this.itemTotal = itemTotal;
            return this;
        }

        public Long getPluCode() {
            return pluCode;
        }

        public LogGood setPluCode(Long pluCode) {
            this.pluCode = pluCode;
            return this;
        }

        public String getPluName() {
            return pluName;
        }

        public LogGood setPluName(String pluName) {
            this.pluName = pluName;
            return this;
        }

        public Long getPluNo() {
            return pluNo;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public LogGood setPrice(BigDecimal price) {
            this.price = price;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public String getSn() {
            return sn;
        }

        public String getSpecs() {
            return specs;
        }

        public BigDecimal getTare() {
            return tare;
        }

        public String getText1() {
            return text1;
        }

        public Integer getUnit() {
            return unit;
        }

        public LogGood setUnit(Integer unit) {
            this.unit = unit;
            return this;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public LogGood setWeight(BigDecimal weight) {
            this.weight = weight;
            return this;
        }
    }
}
