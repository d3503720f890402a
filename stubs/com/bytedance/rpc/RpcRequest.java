// Stand-in for one request of RpcCalls (com.bytedance.rpc.RpcRequest): its headers, its
// parameters and, if set, a raw body with its content type.
package com.bytedance.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class RpcRequest {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private byte[] body;
    private String contentType;

    public RpcRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RpcRequest addHeaders(Map<String, String> values) {
        if (values != null) {
            headers.putAll(values);
        }
        return this;
    }

    public RpcRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public RpcRequest setBody(byte[] body, String contentType) {
        this.body = body;
        this.contentType = contentType;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }
}
