// Stand-in for the rpc client's per-operation option annotation. The stand-in client sends every
// call the same way, so nothing reads it.
package com.bytedance.rpc.annotation;

public @interface RpcOption {
    boolean value() default false;

    boolean enabled() default false;
}
