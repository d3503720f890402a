// Stand-in for the rpc client's operation annotation under its short name: "$VERB /path" of a
// service method, read by RpcServiceFactory like RpcOperation.
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface f {
    String a() default "";
}
