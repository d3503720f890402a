/*
 * Parameter annotation: the argument is stored under name in the event map, and with overwrite
 * false an existing key is kept.
 */
package com.bytedance.retroapplog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldParam {

    String name();

    /**
     * 默认覆盖已有的同名参数
     */
    boolean overwrite() default true;
}
