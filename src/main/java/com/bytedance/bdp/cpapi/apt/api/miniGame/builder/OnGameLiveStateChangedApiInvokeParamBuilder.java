/*
 * Builds the payload for a game live state change. create() gives a new builder, and state() and
 * data() each put one value into its SandboxJsonObject and return the builder for chaining.
 * build() then wraps that object in a BdpCpApiInvokeParam. The data() setter stores an org.json
 * JSONObject as a nested value under "data".
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnGameLiveStateChangedApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnGameLiveStateChangedApiInvokeParamBuilder() {
    }

    public static OnGameLiveStateChangedApiInvokeParamBuilder create() {
        return new OnGameLiveStateChangedApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnGameLiveStateChangedApiInvokeParamBuilder state(final String state) {
        params.put("state", state);
        return this;
    }

    /**
     * @param data
     *
     * 返回 data 内容
     */
    public OnGameLiveStateChangedApiInvokeParamBuilder data(final JSONObject data) {
        params.put("data", data);
        return this;
    }
}
