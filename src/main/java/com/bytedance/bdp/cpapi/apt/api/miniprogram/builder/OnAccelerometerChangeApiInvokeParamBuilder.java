/*
 * Collects the x, y and z values of an accelerometer change into one JSON object and wraps it as
 * invoke parameters. Instances come only from create(). Each setter puts its key and returns the
 * same builder for chaining, and build() wraps the collected object in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * onAccelerometerChange event: the acceleration along each axis.
 */
public final class OnAccelerometerChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnAccelerometerChangeApiInvokeParamBuilder() {
    }

    public static OnAccelerometerChangeApiInvokeParamBuilder create() {
        return new OnAccelerometerChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnAccelerometerChangeApiInvokeParamBuilder x(Float x) {
        params.put("x", x);
        return this;
    }

    public OnAccelerometerChangeApiInvokeParamBuilder y(Float y) {
        params.put("y", y);
        return this;
    }

    public OnAccelerometerChangeApiInvokeParamBuilder z(Float z) {
        params.put("z", z);
        return this;
    }
}
