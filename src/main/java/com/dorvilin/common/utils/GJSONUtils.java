/*
 * Wraps one shared Gson instance to convert between objects and JSON, typed lists and maps, and to
 * check for a JSON object. Its only custom setting is a Date adapter that writes a date as a
 * number of epoch milliseconds and reads that number back. nullSafe wraps the adapter, so a null
 * Date and a JSON null pass through without reaching write or read.
 */
package com.dorvilin.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON 工具类 (Gson)
 */
public class GJSONUtils {

    /**
     * Dates are written as epoch milliseconds, as fastjson writes and reads them.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
        @Override
        public void write(JsonWriter out, Date date) throws IOException {
            // For example, 2000-01-01 00:00:00 UTC is written as the number 946684800000.
            out.value(date.getTime());
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            return new Date(in.nextLong());
        }
    }.nullSafe()).create();

    public static String objectToJSON(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T jsonToObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at runtime, so the elements come back as clazz and
        // not as Gson's default maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * True only for a JSON object.
     */
    public static boolean isJSON(String json) {
        if (StringUtils.isBlank(json)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // A JSON array, string or number parses without error but still gives false.
            return element.isJsonObject();
        } catch (Exception e) {
            return false;
        }
    }

    public static Map<String, Object> gsonToMaps(String json) {
        // Through Map<String, Object>, numbers come back as Double and nested objects come back as
        // maps, so 3 reads as 3.0.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }

    /**
     * Converts through JSON, e.g. a Gson Double into an Integer.
     */
    public static <T> T objectToObject(Object object, Class<T> clazz) {
        // Date fields go through the milliseconds adapter in both directions.
        return GSON.fromJson(GSON.toJson(object), clazz);
    }
}
