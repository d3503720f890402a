// Stand-in for the rpc client's path-parameter annotation under its short name: the argument
// fills the "{name}" placeholder of the operation's path, read by RpcServiceFactory.
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface i {
    String a() default "";
}
