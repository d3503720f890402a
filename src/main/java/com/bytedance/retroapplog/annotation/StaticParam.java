/*
 * Method annotation adding one constant string key/value pair to every event the method reports.
 */
package com.bytedance.retroapplog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface StaticParam {
    String key();

    String value();
}
