// Stand-in for the rpc client's field-tag annotation: a message field's protobuf tag number and
// label. The stand-in client writes messages as JSON by field name, so nothing reads it.
package com.bytedance.rpc.annotation;

public @interface RpcFieldTag {
    int a() default 0;

    int id() default 0;

    int 其一() default 0;

    Tag b() default Tag.DEFAULT;

    enum Tag {
        DEFAULT,
        REPEATED
    }
}
