/*
 * Holds the one direction value of a compass change event in a JSON object and wraps it as invoke
 * parameters. Use create(), then direction(), then build(). If direction() is not called, the
 * object passed to BdpCpApiInvokeParam has no direction key.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * onCompassChange event: the direction in degrees from north.
 */
public final class OnCompassChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnCompassChangeApiInvokeParamBuilder() {
    }

    public static OnCompassChangeApiInvokeParamBuilder create() {
        return new OnCompassChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnCompassChangeApiInvokeParamBuilder direction(Float direction) {
        params.put("direction", direction);
        return this;
    }
}
