package com.dorvilin.common.model.device.plu.module;

/**
 * 规格信息（DPLUV4）: the specification of DSpecificationV2.
 */
@Deprecated
public class DSpecificationV4 extends DSpecificationV2 {
}
