/*
 * Groups several StaticParam pairs on one method; LogMethod adds each of them to the event.
 */
package com.bytedance.retroapplog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface StaticParams {
    StaticParam[] params();
}
