/*
 * Two recharge kinds coded as ints: package (0) and custom (1).
 */
package com.dorvilin.common.model.device.polymerization.em;

public enum JKYRechargeType {
    套餐充值(0),
    自定义充值(1),;

    private int type;

    JKYRechargeType(int type) {
        this.type = type;
    }

    /**
     * Looks up by code and never returns null. An unmatched value such as 2 yields 套餐充值.
     */
    public static JKYRechargeType type(int type){
        for (JKYRechargeType rechargeType : JKYRechargeType.values()) {
            if(type == rechargeType.getType()){
                return rechargeType;
            }
        }
        return 套餐充值;
    }

    public int getType() {
        return type;
    }
}
