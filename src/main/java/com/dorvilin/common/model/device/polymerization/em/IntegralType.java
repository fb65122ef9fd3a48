/*
 * Two points-exchange kinds coded as ints: package (0) and custom (1).
 */
package com.dorvilin.common.model.device.polymerization.em;

public enum IntegralType {
    套餐兑换(0),
    自定义兑换(1),;

    private final int type;

    IntegralType(int type) {
        this.type = type;
    }

    /**
     * Returns the constant with the given code. Any other value, such as -1, falls back to 套餐兑换.
     */
    public static IntegralType type(int type){
        for (IntegralType integralType : IntegralType.values()) {
            if(type == integralType.getType()){
                return integralType;
            }
        }
        return 套餐兑换;
    }

    public int getType() {
        return type;
    }
}
