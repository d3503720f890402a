// Stand-in for the rpc client's common-parameters annotation. The stand-in client sends every
// call the same way, so nothing reads it.
package com.bytedance.rpc.annotation;

public @interface RpcParams {
    boolean a() default false;
}
