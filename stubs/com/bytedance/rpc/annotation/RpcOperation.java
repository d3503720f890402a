// Stand-in for the rpc client's operation annotation: "$VERB /path" of a service method, read by
// RpcServiceFactory. The code writes it as value or as a.
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcOperation {
    String value() default "";

    String a() default "";
}
