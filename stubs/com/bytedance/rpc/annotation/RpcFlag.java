// Stand-in for the rpc client's per-operation flag annotation. The stand-in client sends every
// call the same way, so nothing reads it.
package com.bytedance.rpc.annotation;

public @interface RpcFlag {
    boolean value() default false;
}
