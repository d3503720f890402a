/*
 * Parameter annotation for a Map argument whose String keys are copied into the event map; by
 * default, existing keys win.
 */
package com.bytedance.retroapplog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamMap {

    boolean overwrite() default false;
}
