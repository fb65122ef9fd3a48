/*
 * A string-content setting whose inherited chained setters return DBitmap.
 */
package com.dorvilin.common.model.device.plu.inner;

public class DBitmap extends DBStrParamSetting<DBitmap> {
}
