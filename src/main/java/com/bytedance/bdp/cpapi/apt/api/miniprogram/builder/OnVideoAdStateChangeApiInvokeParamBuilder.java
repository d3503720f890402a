/*
 * Collects the three fields of a video-ad state change (adUnitId, state, data) into one
 * SandboxJsonObject and wraps it as a BdpCpApiInvokeParam. Callers start with create(), chain any
 * setters in any order, and finish with build().
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * The parameters of the onVideoAdStateChange event: the ad unit, its new state and the state's data.
 */
public final class OnVideoAdStateChangeApiInvokeParamBuilder {
    /**
     * The one payload object of this builder; every setter writes a key into it and build() hands
     * it to the invoke parameter.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnVideoAdStateChangeApiInvokeParamBuilder() {
    }

    public static OnVideoAdStateChangeApiInvokeParamBuilder create() {
        return new OnVideoAdStateChangeApiInvokeParamBuilder();
    }

    /**
     * Works even when no setter was called, giving a parameter without any of the three keys.
     */
    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnVideoAdStateChangeApiInvokeParamBuilder adUnitId(String adUnitId) {
        params.put("adUnitId", adUnitId);
        return this;
    }

    public OnVideoAdStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * data is stored as one nested JSON object whose inner keys are chosen by the caller and not
     * checked here.
     */
    public OnVideoAdStateChangeApiInvokeParamBuilder data(JSONObject data) {
        params.put("data", data);
        return this;
    }
}
