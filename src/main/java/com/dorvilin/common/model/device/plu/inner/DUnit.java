package com.dorvilin.common.model.device.plu.inner;

/**
 * 单位
 * Adds no fields of its own. Its data lives in DBParamSetting.
 */
public class DUnit extends DBParamSetting<DUnit> {

}
