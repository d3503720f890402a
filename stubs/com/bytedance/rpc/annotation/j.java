// Stand-in for the rpc client's body-format annotation under its short name (as RpcSerialize);
// RpcServiceFactory sends the request of a FORM operation as form fields.
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface j {
    SerializeType a() default SerializeType.PB;
}
