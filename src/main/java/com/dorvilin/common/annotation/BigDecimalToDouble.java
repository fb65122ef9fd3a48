/*
 * Fastjson serializer that writes a BigDecimal as a JSON number through doubleValue, or JSON null
 * when the value is null.
 */
package com.dorvilin.common.annotation;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Writes a BigDecimal as a JSON double; the counterpart of DoubleToBigDecimal.
 */
public class BigDecimalToDouble implements ObjectSerializer {
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
		if (object == null) {
			serializer.writeNull();
			return;
		}
		// Scale is dropped, so 1.50 is written as 1.5; any value that is not a BigDecimal fails
		// the cast.
		serializer.write(((BigDecimal) object).doubleValue());
	}
}
