/*
 * Marker interface that binds DataJSONModel to its own self type for short-page formwork records.
 */
package com.dorvilin.common.model.device.shortpage_formwork;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DShortPageFormwork<T extends DShortPageFormwork> extends DataJSONModel<T> {

}
