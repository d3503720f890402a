// Stand-in for the rpc client's body-format annotation under its long name. The stand-in client
// reads it under its short name, annotation.j, which the callers use.
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

public @interface RpcSerialize {
    SerializeType value() default SerializeType.PB;

    SerializeType type() default SerializeType.PB;
}
