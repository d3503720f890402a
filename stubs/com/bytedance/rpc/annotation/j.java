// Stand-in for the rpc client's body-format annotation under its short name (as RpcSerialize).
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

public @interface j {
    SerializeType a() default SerializeType.PB;
}
