/*
 * Salesperson preset with number 0 and both change limits set to zero.
 */
package com.dorvilin.common.model.device.saleman;

import java.math.BigDecimal;

public class DefaultDSaleManV1 extends DSaleManV1<DefaultDSaleManV1> {

    public DefaultDSaleManV1() {
        setNo(0).setChangeUpper(new BigDecimal("0")).setChangeLower(new BigDecimal("0"));
    }
}
