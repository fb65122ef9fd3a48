/*
 * Holds Integer codes UPPER (0) and LOWER (1), DISCOUNT1 to DISCOUNT4 coded 0 to 3, and a default
 * discount value of 0.00.
 */
package com.dorvilin.common.model.device.plu.param;

import java.math.BigDecimal;

public interface DManualDiscountConstant {
    Integer UPPER = 0;
    Integer LOWER = 1;

    Integer DISCOUNT1 = 0;
    Integer DISCOUNT2 = 1;
    Integer DISCOUNT3 = 2;
    Integer DISCOUNT4 = 3;

    BigDecimal DEFAULT_DISCOUNT_VAL = new BigDecimal("0.00");
}
