/*
 * A DBParamSetting with no fields of its own, typed so chained setters return DPrintBarcode.
 */
package com.dorvilin.common.model.device.plu.inner;

public class DPrintBarcode extends DBParamSetting<DPrintBarcode> {

}
