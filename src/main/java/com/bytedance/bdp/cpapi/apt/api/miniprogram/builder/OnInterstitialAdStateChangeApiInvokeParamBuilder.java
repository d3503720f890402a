/*
 * Collects the ad unit id, state string and data object of an interstitial ad event into one JSON
 * object for dispatch. It has the same shape as the banner ad builder: create() is the only way
 * in, each setter writes one key and returns this, and build() wraps the object in a
 * BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * The parameters of the onInterstitialAdStateChange event: the ad unit, its new state and the state's data.
 */
public final class OnInterstitialAdStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnInterstitialAdStateChangeApiInvokeParamBuilder() {
    }

    public static OnInterstitialAdStateChangeApiInvokeParamBuilder create() {
        return new OnInterstitialAdStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnInterstitialAdStateChangeApiInvokeParamBuilder adUnitId(String adUnitId) {
        params.put("adUnitId", adUnitId);
        return this;
    }

    public OnInterstitialAdStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public OnInterstitialAdStateChangeApiInvokeParamBuilder data(JSONObject data) {
        params.put("data", data);
        return this;
    }
}
