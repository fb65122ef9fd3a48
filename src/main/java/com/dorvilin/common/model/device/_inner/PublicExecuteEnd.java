/*
 * Marker operation with the word END; it adds no items and keeps the base class's empty packing.
 */
package com.dorvilin.common.model.device._inner;

import io.swagger.annotations.ApiModel;

/**
 * @Description 公开协议结束符
 **/
@ApiModel("公开协议结束符")
public class PublicExecuteEnd extends PublicExecute {

    public PublicExecuteEnd() {
        super(null, "END");
    }

    public PublicExecuteEnd(String type) {
        super(type, "END");
    }
}
