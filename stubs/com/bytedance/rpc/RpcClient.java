// Stand-in for the rpc client's default client (com.bytedance.rpc.RpcClient): the headers that
// every plain HTTP request (RpcHttp) carries.
package com.bytedance.rpc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RpcClient {
    private static final RpcClient DEFAULT = new RpcClient();
    private final Map<String, String> headers = new ConcurrentHashMap<>();

    public static RpcClient getDefault() {
        return DEFAULT;
    }

    public RpcClient addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
