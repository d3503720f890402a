/*
 * Builds the payload for the more-games modal close event. create() returns a new builder, and
 * from() puts its String under the "from" key of a private SandboxJsonObject and returns the
 * builder for chaining. build() then wraps that object in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnMoreGamesModalCloseApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnMoreGamesModalCloseApiInvokeParamBuilder() {
    }

    public static OnMoreGamesModalCloseApiInvokeParamBuilder create() {
        return new OnMoreGamesModalCloseApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * @param from
     *
     * 来源
     */
    public OnMoreGamesModalCloseApiInvokeParamBuilder from(String from) {
        params.put("from", from);
        return this;
    }
}
