/*
 * fastjson deserializer that reads the value as a Double and wraps it with new BigDecimal(double),
 * so binary rounding carries over: 0.1 becomes
 * 0.1000000000000000055511151231257827021181583404541015625.
 */
package com.dorvilin.common.annotation;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DoubleToBigDecimal implements ObjectDeserializer {
	public <T> T deserialze(DefaultJSONParser defaultJSONParser, Type type, Object o) {
		Double value = defaultJSONParser.parseObject(Double.class);
		return value == null ? null : (T) new BigDecimal(value);
	}

	public int getFastMatchToken() {
		return 0;
	}
}
