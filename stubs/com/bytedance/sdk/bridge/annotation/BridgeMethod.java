// Stand-in for the JS bridge SDK's method mark (com.bytedance.sdk.bridge, not served): names the
// bridge call that a method answers.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String privilege() default "public";

    String sync() default "ASYNC";
}
