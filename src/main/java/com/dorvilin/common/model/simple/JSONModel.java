package com.dorvilin.common.model.simple;

import com.dorvilin.common.utils.GJSONUtils;

import java.io.Serializable;

/**
 * Base of the plain JSON beans.
 * They are serialized by their fields (Gson), so no getter-like method is called.
 */
public class JSONModel implements Serializable {

    public String toJSON() {
        return GJSONUtils.objectToJSON(this);
    }

    @Override
    public String toString() {
        return toJSON();
    }
}
