/*
 * Declares a packable data model that exposes its font name through getFnt.
 */
package com.dorvilin.common.model.device.font;

import com.dorvilin.common.model.inter.DataJSONModel;

public interface DFont<T extends DFont> extends DataJSONModel<T>{

    String getFnt();
}
