// Stand-in for the rpc client's body helper (com.bytedance.rpc.internal.BodyUtils): a raw body
// for RpcRequest.setBody is a copy of the given bytes.
package com.bytedance.rpc.internal;

public final class BodyUtils {
    private BodyUtils() {
    }

    public static byte[] create(byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }
}
