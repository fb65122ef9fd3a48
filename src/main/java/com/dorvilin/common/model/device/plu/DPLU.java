/*
 * Declares no members beyond those inherited from DataJSONModel; it only bounds the PLU model
 * types.
 */
package com.dorvilin.common.model.device.plu;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DPLU <T extends  DPLU> extends DataJSONModel<T> {
}
