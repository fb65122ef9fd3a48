package com.dorvilin.common.model.device;

/**
 * Device protocol constants.
 */
public class DConstant {

    public static final Integer ZERO = 0;

    /** Number of salesman powers packed into one Long (must stay below 64). */
    public static final int BAR_SCALE_AUTH_LENGTH = 32;

    /** Log kind of a cash-register scale. */
    public static final Integer POS_KIND = 1;

    /** Log type: sale. */
    public static final Integer SCALE = 0;

    /** Log type: return. */
    public static final Integer RETRUN = 1;
}
