// Stand-in for the rpc client's request modifier that interceptors get before a call is sent:
// b(name, value) adds a request header, addParam(name, value) a query parameter; setBaseUrl keeps the
// host that the interceptor names, which the stand-in replaces by the rpc.base.url setting as it does
// an operation's host (see RpcServiceFactory).
package com.bytedance.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class l {
    final Map<String, String> headers = new LinkedHashMap<>();

    final Map<String, String> params = new LinkedHashMap<>();
    String baseUrl;

    public void b(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void setBaseUrl(String url) {
        baseUrl = url;
    }
}
