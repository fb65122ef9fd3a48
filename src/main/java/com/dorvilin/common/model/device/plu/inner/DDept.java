/*
 * A DBParamSetting with no fields of its own, typed so chained setters return DDept.
 */
package com.dorvilin.common.model.device.plu.inner;

public class DDept extends DBParamSetting<DDept> {

}
