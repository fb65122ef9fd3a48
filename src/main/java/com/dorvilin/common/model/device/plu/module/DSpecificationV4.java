package com.dorvilin.common.model.device.plu.module;

/**
 * 规格信息（DPLUV4）
 * The specification of DSpecificationV2.
 */
@Deprecated
public class DSpecificationV4 extends DSpecificationV2 {
}
