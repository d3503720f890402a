// Stand-in for the rpc client's body-format annotation (as RpcSerialize).
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

public @interface RpcSerializer {
    SerializeType value() default SerializeType.PB;

    SerializeType a() default SerializeType.PB;
}
