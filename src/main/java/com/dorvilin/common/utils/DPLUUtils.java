package com.dorvilin.common.utils;

import com.dorvilin.common.model.device.plu.inner.DAutoDiscount;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * PLU 折扣字符串工具类：读 DPrice 写出的折扣串
 */
public class DPLUUtils {

    private DPLUUtils() {
    }

    /**
     * Reads "upper#lower|upperType#lowerType|upperValue#lowerValue" into two entries, upper first,
     * as DDataUtils.getDManualDiscount does. Empty slots stay in place and give null values, so
     * the "#|#|#" or "0#|1#|90#" that DPrice writes for a missing side can be read. Blank text
     * gives null.
     */
    public static List<DManualDiscount> getDManualDiscount(String manualDiscount) {
        if (StringUtils.isBlank(manualDiscount)) {
            return null;
        }
        String[] groups = manualDiscount.split("\\|", -1);
        String[] restrictions = part(groups, 0).split("#", -1);
        String[] types = part(groups, 1).split("#", -1);
        String[] values = part(groups, 2).split("#", -1);
        List<DManualDiscount> manualDiscountList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            manualDiscountList.add(new DManualDiscount().setDiscount(toInteger(part(restrictions, i)), toInteger(part(types, i)), toBigDecimal(part(values, i))));
        }
        return manualDiscountList;
    }

    /**
     * Reads "type#activation#min#max#value[#intervalType]" as DDataUtils.getAutoDiscount does;
     * an empty slot gives null and keeps the later values in place. Blank text gives null.
     */
    public static DAutoDiscount getAutoDiscount(String autoDiscount) {
        if (StringUtils.isBlank(autoDiscount)) {
            return null;
        }
        String[] split = autoDiscount.split("#", -1);
        return new DAutoDiscount().setType(toInteger(part(split, 0)))
                .setDate(toInteger(part(split, 1)))
                .setLower(toBigDecimal(part(split, 2)))
                .setUpper(toBigDecimal(part(split, 3)))
                .setDiscount(toBigDecimal(part(split, 4)))
                .setIntervalType(toInteger(part(split, 5)));
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    private static Integer toInteger(String val) {
        return StringUtils.isBlank(val) ? null : Integer.parseInt(val.trim());
    }

    private static BigDecimal toBigDecimal(String val) {
        return StringUtils.isBlank(val) ? null : new BigDecimal(val.trim());
    }
}
