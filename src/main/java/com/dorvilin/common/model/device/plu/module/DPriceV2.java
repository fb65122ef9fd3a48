package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.model.device.plu.inner.DAutoDiscountV2;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 价格信息：单价、手动折扣（上限/下限各一条）与自动折扣（按槽位，空槽为 null）
 */
public class DPriceV2 extends FieldModel {

    @ApiModelProperty(value = "单价",name = "price")
    private BigDecimal price;

    @ApiModelProperty(value = "手动折扣",name = "manualDiscounts")
    private List<DManualDiscount> manualDiscounts;

    @ApiModelProperty(value = "自动折扣",name = "autoDiscounts")
    private List<DAutoDiscountV2> autoDiscounts;

    /**
     * The price, or zero when unset.
     */
    public BigDecimal price() {
        return Objects.nonNull(price) ? price : BigDecimal.ZERO;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public DPriceV2 setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public List<DManualDiscount> getManualDiscounts() {
        return manualDiscounts;
    }

    public DPriceV2 setManualDiscounts(List<DManualDiscount> manualDiscounts) {
        this.manualDiscounts = manualDiscounts;
        return this;
    }

    /**
     * An entry with the same restriction as an earlier one takes its place, so each restriction
     * is held once. Null entries are skipped.
     */
    public DPriceV2 addManualDiscounts(DManualDiscount... discounts) {
        List<DManualDiscount> list = manualDiscounts == null ? new ArrayList<>() : new ArrayList<>(manualDiscounts);
        if (discounts != null) {
            for (DManualDiscount discount : discounts) {
                if (discount == null) {
                    continue;
                }
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null && Objects.equals(list.get(i).getRestriction(), discount.getRestriction())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    list.set(index, discount);
                } else {
                    list.add(discount);
                }
            }
        }
        this.manualDiscounts = list;
        return this;
    }

    /**
     * The manual discount of a restriction, or null when there is none.
     */
    public DManualDiscount _manualDiscount(int restriction) {
        if (manualDiscounts != null) {
            for (DManualDiscount discount : manualDiscounts) {
                if (discount != null && discount.getRestriction() != null && discount.getRestriction() == restriction) {
                    return discount;
                }
            }
        }
        return null;
    }

    /**
     * Like _manualDiscount, but never null: a missing restriction gives type 0 and no discount
     * value, what the unpacker reads back from empty fields.
     */
    public DManualDiscount manualDiscount(int restriction) {
        DManualDiscount discount = _manualDiscount(restriction);
        return Objects.nonNull(discount) ? discount : new DManualDiscount(restriction, 0, null);
    }

    public List<DAutoDiscountV2> getAutoDiscounts() {
        return autoDiscounts;
    }

    public DPriceV2 setAutoDiscounts(List<DAutoDiscountV2> autoDiscounts) {
        this.autoDiscounts = autoDiscounts;
        return this;
    }

    /**
     * Puts the auto discount into slot index, filling the slots before it with null.
     */
    public DPriceV2 addAutoDiscounts(int index, DAutoDiscountV2 autoDiscount) {
        List<DAutoDiscountV2> list = autoDiscounts == null ? new ArrayList<>() : new ArrayList<>(autoDiscounts);
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, autoDiscount);
        this.autoDiscounts = list;
        return this;
    }

    /**
     * The auto discount of slot index, or null when the slot is empty or out of range.
     */
    public DAutoDiscountV2 _autoDiscount(int index) {
        return autoDiscounts != null && index >= 0 && index < autoDiscounts.size() ? autoDiscounts.get(index) : null;
    }
}
