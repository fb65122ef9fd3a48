/*
 * Runtime annotation for methods and fields that carries one default value as a string, empty
 * unless set.
 */
package com.dorvilin.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Default {

	/**
	 * 获取到默认值
	 */
	String value() default "";
}
