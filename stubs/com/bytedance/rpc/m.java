// Stand-in for the rpc client's entry under its short name: a(Api.class) is
// RpcServiceFactory.create; a(interceptor, classes...) registers an interceptor for those service
// classes.
package com.bytedance.rpc;

import com.bytedance.rpc.a.b_2;

public final class m {
    private m() {
    }

    public static <T> T a(Class<T> service) {
        return RpcServiceFactory.create(service);
    }

    public static void a(b_2 interceptor, Class<?>... services) {
        RpcServiceFactory.addInterceptor(interceptor, services);
    }
}
