/*
 * String codes that separate a PRIMARY picture ("0") from a SECONDARY one ("1").
 */
package com.dorvilin.common.model.device.plu.param;

public interface DPictureConstant {
    String PRIMARY = "0";
    String SECONDARY = "1";
}
