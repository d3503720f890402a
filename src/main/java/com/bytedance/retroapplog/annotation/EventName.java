/*
 * Runtime method annotation giving the event name that LogMethod reports to
 * AppLogNewUtils.onEventV3.
 */
package com.bytedance.retroapplog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventName {

    /**
     * The default "" makes LogMethod.call skip the event.
     */
    String name() default "";
}
