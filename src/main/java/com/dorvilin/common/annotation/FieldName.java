/*
 * Runtime annotation for fields and methods giving a group number, a sort order within that group,
 * a description, a jsl text and a title flag.
 */
package com.dorvilin.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {

    int group() default 0;

    /**
     * 组内排序
     */
    int sort() default 0;

    /**
     * 描述
     */
    String name() default "";

    /**
     * 语言化
     */
    String jsl() default "";

    /**
     * 是否作为标题
     */
    boolean title() default false;


}
