// Stand-in for the rpc client's short-named adapter lookup (com.bytedance.rpc.c.e): a(type) gives
// the protobuf adapter of a model class, the one that ProtoAdapterUtils makes.
package com.bytedance.rpc.c;

import com.bytedance.rpc.proto.ProtoAdapterUtils;
import com.squareup.wire.ProtoAdapter;

public final class e {
    private e() {
    }

    public static <T> ProtoAdapter<T> a(Class<T> type) {
        return ProtoAdapterUtils.getAdapter(type);
    }
}
