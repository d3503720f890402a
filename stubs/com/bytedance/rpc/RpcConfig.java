// Stand-in for the rpc client's configuration (com.bytedance.rpc.RpcConfig): the base URL that
// RpcManager.init is given, whether the client is on, whether common parameters go with each call,
// and the headers that every call of RpcCalls carries.
package com.bytedance.rpc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcConfig {
    private final String baseUrl;
    private final boolean enabled;
    private boolean needCommonParams;
    private final Map<String, String> headers = new ConcurrentHashMap<>();

    RpcConfig(String baseUrl, boolean enabled) {
        this.baseUrl = baseUrl;
        this.enabled = enabled;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNeedCommonParams() {
        return needCommonParams;
    }

    public RpcConfig setNeedCommonParams(boolean needCommonParams) {
        this.needCommonParams = needCommonParams;
        return this;
    }

    public RpcConfig addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static class Builder {
        private String baseUrl;
        private boolean enabled;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RpcConfig build() {
            return new RpcConfig(baseUrl, enabled);
        }
    }
}
