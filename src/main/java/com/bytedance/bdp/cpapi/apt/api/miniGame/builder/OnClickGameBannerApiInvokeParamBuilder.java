/*
 * Builds the invoke parameter for a game banner click. create() gives a fresh builder, bannerId()
 * stores the Integer under the "bannerId" key of its SandboxJsonObject and returns the builder for
 * chaining, and build() wraps that object in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnClickGameBannerApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnClickGameBannerApiInvokeParamBuilder() {
    }

    public static OnClickGameBannerApiInvokeParamBuilder create() {
        return new OnClickGameBannerApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnClickGameBannerApiInvokeParamBuilder bannerId(Integer bannerId) {
        params.put("bannerId", bannerId);
        return this;
    }
}
