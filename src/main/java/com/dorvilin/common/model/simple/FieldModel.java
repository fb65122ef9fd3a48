package com.dorvilin.common.model.simple;

import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.utils.GJSONUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Base of the nested record parts. It declares no fields, so that its subclasses' θ columns keep
 * their positions.
 */
public class FieldModel<T extends FieldModel> implements DataJSONModel<T> {

	/**
	 * "{" + the fields in sortMapKey order joined by σ + "}". A null field is one space, a String,
	 * Number or Boolean its text, anything else compact JSON.
	 */
	public String assembleFieldVal() {
		Map<String, Field> fieldMap = allAndroidField();
		StringBuilder builder = new StringBuilder("{");
		List<String> keys = sortMapKey(fieldMap);
		for (int i = 0; i < keys.size(); i++) {
			try {
				Field field = fieldMap.get(keys.get(i));
				field.setAccessible(true);
				Object val = field.get(this);
				if (val == null) {
					builder.append(" ");
				} else if (val instanceof String || val instanceof Number || val instanceof Boolean) {
					builder.append(val);
				} else {
					builder.append(GJSONUtils.objectToJSON(val));
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			builder.append(i != keys.size() - 1 ? "\u03c3" : "");
		}
		return builder.append("}").toString();
	}

	/**
	 * Reads what assembleFieldVal writes: at most one leading "{" and one trailing "}" are
	 * dropped, then the σ pieces set the fields by position. Blank pieces leave a field unchanged.
	 */
	public T parseFieldVal(String content) {
		if (StringUtils.isBlank(content)) {
			return (T) this;
		}
		content = content.trim();
		if (content.startsWith("{")) {
			content = content.substring(1);
		}
		if (content.endsWith("}")) {
			content = content.substring(0, content.length() - 1);
		}
		String[] pieces = content.split("\u03c3");
		Map<String, Field> fieldMap = allAndroidField();
		List<String> keys = sortMapKey(fieldMap);
		for (int i = 0; i < pieces.length && i < keys.size(); i++) {
			String piece = pieces[i].trim();
			if (StringUtils.isBlank(piece)) {
				continue;
			}
			Field field = fieldMap.get(keys.get(i));
			try {
				field.setAccessible(true);
				Class<?> type = field.getType();
				Object val;
				if (type.equals(String.class)) {
					val = piece;
				} else if (type.equals(Integer.class)) {
					val = Integer.valueOf(piece);
				} else if (type.equals(Long.class)) {
					val = Long.valueOf(piece);
				} else if (type.equals(Double.class)) {
					val = Double.valueOf(piece);
				} else if (type.equals(Boolean.class)) {
					val = Boolean.valueOf(piece);
				} else if (type.equals(BigDecimal.class)) {
					val = new BigDecimal(piece);
				} else {
					val = GJSONUtils.jsonToObject(piece, field.getGenericType());
				}
				field.set(this, val);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (T) this;
	}
}
