/*
 * fastjson deserializer that reads the value as text and builds a BigDecimal from it, keeping the
 * written scale ("12.50" has scale 2); null stays null, and non-numeric text throws
 * NumberFormatException.
 */
package com.dorvilin.common.annotation;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class StringToBigDecimal implements ObjectDeserializer {
	public <T> T deserialze(DefaultJSONParser defaultJSONParser, Type type, Object o) {
		String value= defaultJSONParser.parseObject(String.class);
		return value == null ? null : (T) new BigDecimal(value);
	}

	public int getFastMatchToken() {
		return 0;
	}
}
