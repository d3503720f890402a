/*
 * Builds the payload for an invite state change. create() returns a fresh builder, state() puts a
 * String under "state", and data() puts an org.json JSONObject under "data" in a private
 * SandboxJsonObject, each returning the builder. build() then wraps that object in a
 * BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnInviteStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnInviteStateChangeApiInvokeParamBuilder() {
    }

    public static OnInviteStateChangeApiInvokeParamBuilder create() {
        return new OnInviteStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnInviteStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public OnInviteStateChangeApiInvokeParamBuilder data(JSONObject data) {
        params.put("data", data);
        return this;
    }
}
