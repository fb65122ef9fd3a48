/*
 * A time setting whose inherited enable and value setters return DSaleDate.
 */
package com.dorvilin.common.model.device.plu.inner;

public class DSaleDate extends DBTimeSetting<DSaleDate> {
}
