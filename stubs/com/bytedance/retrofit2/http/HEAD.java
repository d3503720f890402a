// Stand-in for the network library's request annotation (com.bytedance.retrofit2.http, not served):
// the method sends an HTTP HEAD to the path given, or to the @Url argument.
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HEAD {
    String value() default "";
}
