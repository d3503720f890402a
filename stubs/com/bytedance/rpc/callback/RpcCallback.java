// Stand-in for the rpc client's result callback: onSuccess(result) or onFailure(RpcException).
// It is the short-named a_2 callback by its long names, so a service method declared with either
// takes it; some callers name the failure method onError.
package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.a.a_2;

public interface RpcCallback<T> extends a_2<T> {
    void onSuccess(T result);

    default void onFailure(RpcException error) {
        onError(error);
    }

    default void onError(RpcException error) {
    }

    @Override
    default void a(T result) {
        onSuccess(result);
    }

    @Override
    default void a(RpcException error) {
        onFailure(error);
    }
}
