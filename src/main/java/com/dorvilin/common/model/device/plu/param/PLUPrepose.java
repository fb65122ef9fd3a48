/*
 * Response object that adds an int sign and a String signVal to Prepose, filled either by the
 * two-argument constructor or by the setters.
 */
package com.dorvilin.common.model.device.plu.param;

import io.swagger.annotations.ApiModel;

@ApiModel("PLU 前置响应对象")
public class PLUPrepose extends Prepose {
    private int sign ;
    private String signVal;
    /**
     * Leaves sign at 0 and signVal null until the setters are called.
     */
    public PLUPrepose(){}
    public PLUPrepose(int sign, String signVal) {
        this.sign = sign;
        this.signVal = signVal;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getSignVal() {
        return signVal;
    }

    public void setSignVal(String signVal) {
        this.signVal = signVal;
    }
}
