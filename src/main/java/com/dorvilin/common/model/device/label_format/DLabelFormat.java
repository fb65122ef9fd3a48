/*
 * Declares a packable label format model exposing its name and pf values.
 */
package com.dorvilin.common.model.device.label_format;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DLabelFormat <T extends  DLabelFormat> extends DataJSONModel<T> {

    String getName();

    String getPf();

}
