/*
 * Parameter annotation for a JSON object string whose keys are merged into the event map; by
 * default, existing keys win.
 */
package com.bytedance.retroapplog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonParam {

    boolean overwrite() default false;
}
