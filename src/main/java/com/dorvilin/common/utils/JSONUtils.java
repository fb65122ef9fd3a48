/*
 * The fastjson counterpart of GJSONUtils: converts between objects and JSON text, reads typed
 * lists, and checks for a JSON object.
 */
package com.dorvilin.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON 工具类 (fastjson)
 */
public class JSONUtils {

    public static String objectToJSON(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * True only for a JSON object.
     */
    public static boolean isJSON(String json) {
        if (StringUtils.isBlank(json)) {
            return false;
        }
        try {
            // JSON.parse returns a JSONObject only for an object. Arrays and scalars give false,
            // and malformed text throws and also gives false.
            return JSON.parse(json) instanceof JSONObject;
        } catch (Exception e) {
            return false;
        }
    }
}
