package com.dorvilin.common.ysscale;

import com.dorvilin.common.model.device.UnitType;

/**
 * Sale units of the scales, by device code.
 */
public enum UnitEnum {

    g(0, UnitType.计重),
    kg(1, UnitType.计重),
    计件(2, UnitType.计件),
    斤(3, UnitType.计重);

    private final Integer val;

    private final UnitType type;

    UnitEnum(Integer val, UnitType type) {
        this.val = val;
        this.type = type;
    }

    /**
     * The unit of a code; a null or unknown code gives kg, so callers never see null.
     */
    public static UnitEnum unit(Integer code) {
        for (UnitEnum unit : values()) {
            if (unit.val.equals(code)) {
                return unit;
            }
        }
        return kg;
    }

    public Integer getVal() {
        return val;
    }

    /** The code as text. */
    public String val() {
        return String.valueOf(val);
    }

    public UnitType getType() {
        return type;
    }
}
