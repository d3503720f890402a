/*
 * Assembles the error payload for the mini-games box click event. create() returns a new builder,
 * and errCode() and errMsg() each put one value under a key of the same name into a private
 * SandboxJsonObject and return the builder for chaining. build() then wraps the collected object
 * in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnClickToMiniGamesBoxApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnClickToMiniGamesBoxApiInvokeParamBuilder() {
    }

    public static OnClickToMiniGamesBoxApiInvokeParamBuilder create() {
        return new OnClickToMiniGamesBoxApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnClickToMiniGamesBoxApiInvokeParamBuilder errCode(Integer errCode) {
        params.put("errCode", errCode);
        return this;
    }

    public OnClickToMiniGamesBoxApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
