/*
 * Builds the invoke parameter for an interactive button click. create() gives a fresh builder
 * whose only setter, buttonId(), puts the Integer under "buttonId" in a private SandboxJsonObject
 * and returns the builder. build() then wraps that object in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnClickInteractiveButtonApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnClickInteractiveButtonApiInvokeParamBuilder() {
    }

    public static OnClickInteractiveButtonApiInvokeParamBuilder create() {
        return new OnClickInteractiveButtonApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnClickInteractiveButtonApiInvokeParamBuilder buttonId(Integer buttonId) {
        params.put("buttonId", buttonId);
        return this;
    }
}
