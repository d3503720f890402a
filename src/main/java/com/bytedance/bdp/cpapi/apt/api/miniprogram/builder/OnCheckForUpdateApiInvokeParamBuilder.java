/*
 * Builds the parameters of an update-check event, which carry only the hasUpdate flag. create()
 * returns a fresh builder, hasUpdate puts the flag under its key, and build() wraps the object for
 * invocation; a key never set is simply absent.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnCheckForUpdateApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnCheckForUpdateApiInvokeParamBuilder() {
    }

    public static OnCheckForUpdateApiInvokeParamBuilder create() {
        return new OnCheckForUpdateApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnCheckForUpdateApiInvokeParamBuilder hasUpdate(Boolean hasUpdate) {
        params.put("hasUpdate", hasUpdate);
        return this;
    }
}
