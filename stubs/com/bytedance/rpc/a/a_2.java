// Stand-in for the rpc client's result callback under its short name: a(result) on success,
// a(RpcException) on failure. RpcServiceFactory delivers every callback-form call through it.
package com.bytedance.rpc.a;

import com.bytedance.rpc.RpcException;

public interface a_2<T> {
    void a(T result);

    void a(RpcException error);
}
