package com.dorvilin.common.model.simple;

import com.dorvilin.common.utils.JSONUtils;

import java.io.Serializable;

/**
 * Base of the plain JSON beans, serialized with fastjson.
 */
public class JSONModel implements Serializable {

    public String toJSON() {
        return JSONUtils.objectToJSON(this);
    }

    @Override
    public String toString() {
        return toJSON();
    }
}
