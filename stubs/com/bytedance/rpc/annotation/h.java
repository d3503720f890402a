// Stand-in for the rpc client's per-operation flag annotation under its short name (as RpcFlag).
package com.bytedance.rpc.annotation;

public @interface h {
    boolean a() default false;
}
