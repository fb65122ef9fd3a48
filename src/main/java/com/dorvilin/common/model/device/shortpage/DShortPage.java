/*
 * Marker type for short-page records that adds nothing to DataJSONModel beyond the self type.
 */
package com.dorvilin.common.model.device.shortpage;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DShortPage<T extends DShortPage> extends DataJSONModel<T> {

}
