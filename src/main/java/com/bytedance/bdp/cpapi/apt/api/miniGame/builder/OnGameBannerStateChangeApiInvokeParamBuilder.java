/*
 * Builds the payload for a game banner state change. After create(), bannerId(), state() and
 * data() each put one value into a private SandboxJsonObject under the key matching the setter
 * name and return the builder. build() then wraps the object in a BdpCpApiInvokeParam. Unlike the
 * flat Integer and String fields, data() nests a whole org.json JSONObject under "data".
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnGameBannerStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnGameBannerStateChangeApiInvokeParamBuilder() {
    }

    public static OnGameBannerStateChangeApiInvokeParamBuilder create() {
        return new OnGameBannerStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnGameBannerStateChangeApiInvokeParamBuilder bannerId(Integer bannerId) {
        params.put("bannerId", bannerId);
        return this;
    }

    public OnGameBannerStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * @param data
     *
     * 返回 data 内容
     */
    public OnGameBannerStateChangeApiInvokeParamBuilder data(JSONObject data) {
        params.put("data", data);
        return this;
    }
}
