// Stand-in for the rpc client's entry under another name: create(Api.class) is
// RpcServiceFactory.create.
package com.bytedance.rpc;

public final class RpcProxy {
    private RpcProxy() {
    }

    public static <T> T create(Class<T> service) {
        return RpcServiceFactory.create(service);
    }
}
