/*
 * Runtime type-level annotation carrying per-class settings; by default the separator is a tab,
 * the line ending is CRLF, printing is off and serial is 0.
 */
package com.dorvilin.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @param print 是否打印
 * @param serial 执行次序
 **/
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DataClass {

	String mark() default "";

	boolean ask() default false;

	String separator() default "\t";

	String line() default "\r\n";

	String ignorePublicField() default "";

	boolean print() default false;

	int serial() default 0;
}
