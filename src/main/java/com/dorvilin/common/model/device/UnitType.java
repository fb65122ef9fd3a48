package com.dorvilin.common.model.device;

/**
 * Whether a unit counts pieces or weighs.
 */
public enum UnitType {
    计件,
    计重
}
