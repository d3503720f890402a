// Stand-in for the rpc client's body-format annotation. The stand-in client writes and reads
// every body as JSON, so nothing reads it.
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

public @interface RpcSerialize {
    SerializeType value() default SerializeType.PB;

    SerializeType type() default SerializeType.PB;
}
