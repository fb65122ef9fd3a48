/*
 * Runtime annotation for fields and methods describing one packed field: its index, type and
 * default value, plus element classes and type codes for nested, list and map values.
 */
package com.dorvilin.common.annotation;

import com.dorvilin.common.model.simple.FieldModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PublicField {
	/**
	 * @param defaultVal 组包中的默认值
	 */
	int index() default 0;
	int type() default 0;
	String defaultVal() default "";

	Class field_class() default FieldModel.class;
	int field_length() default 1;

	int list_type() default 0;
	Class list_class() default FieldModel.class;

	int map_key_type() default 0;
	Class map_key_class() default String.class;

	int map_val_type() default 0;
	Class map_val_class() default FieldModel.class;

	// The defaults are "&" between entries and "@" between key and value within an entry.
	String set_split() default "&";
	String set_kv_split() default "@";
}
