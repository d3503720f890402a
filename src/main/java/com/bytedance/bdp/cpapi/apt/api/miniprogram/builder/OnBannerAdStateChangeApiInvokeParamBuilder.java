/*
 * Assembles the parameters of a banner ad state event, the ad unit id, the state string and a JSON
 * data object, in a single SandboxJsonObject. The private constructor forces use of create().
 * Setters can be chained in any order, and build() wraps whatever keys were put into a
 * BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * The parameters of the onBannerAdStateChange event: the ad unit, its new state and the state's data.
 */
public final class OnBannerAdStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnBannerAdStateChangeApiInvokeParamBuilder() {
    }

    public static OnBannerAdStateChangeApiInvokeParamBuilder create() {
        return new OnBannerAdStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnBannerAdStateChangeApiInvokeParamBuilder adUnitId(String adUnitId) {
        params.put("adUnitId", adUnitId);
        return this;
    }

    public OnBannerAdStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public OnBannerAdStateChangeApiInvokeParamBuilder data(JSONObject data) {
        params.put("data", data);
        return this;
    }
}
