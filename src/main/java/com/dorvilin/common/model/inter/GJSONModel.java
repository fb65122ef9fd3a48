package com.dorvilin.common.model.inter;

import com.dorvilin.common.utils.GJSONUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the JSON models: reflective field access and Gson serialization.
 */
public interface GJSONModel {

	/**
	 * Instance fields of the runtime class and its superclasses, superclass first and in
	 * declaration order, keyed by name. Static and synthetic fields are left out.
	 */
	default Map<String, Field> allAndroidField() {
		List<Class<?>> classes = new ArrayList<>();
		for (Class<?> clazz = this.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			classes.add(0, clazz);
		}
		Map<String, Field> fieldMap = new LinkedHashMap<>();
		for (Class<?> clazz : classes) {
			for (Field field : clazz.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.getName().contains("$")) {
					fieldMap.put(field.getName(), field);
				}
			}
		}
		return fieldMap;
	}

	/**
	 * Field names in natural String order: the column order of the θ format.
	 */
	default List<String> sortMapKey(Map<String, Field> fieldMap) {
		List<String> keys = new ArrayList<>(fieldMap.keySet());
		Collections.sort(keys);
		return keys;
	}

	default String toJSON() {
		return GJSONUtils.objectToJSON(this);
	}

	default <T> T toObject(Class<T> clazz) {
		return GJSONUtils.jsonToObject(toJSON(), clazz);
	}
}
