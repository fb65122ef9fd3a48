/*
 * Data-model contract for text parameters that exposes only the stored value.
 */
package com.dorvilin.common.model.device.text_parameter;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DTextParameter<T extends DTextParameter> extends DataJSONModel<T> {

    String getValue();

}
