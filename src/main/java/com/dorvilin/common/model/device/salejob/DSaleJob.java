/*
 * Marker type for sale-job records that adds nothing to DataJSONModel beyond binding its self
 * type.
 */
package com.dorvilin.common.model.device.salejob;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DSaleJob<T extends DSaleJob> extends DataJSONModel<T> {
}
