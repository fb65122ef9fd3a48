/*
 * Runtime marker for fields and methods that are to be skipped, with an optional description.
 */
package com.dorvilin.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 标记需要忽略的字段  */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreField {

	String description() default "";

}
