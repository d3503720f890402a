/*
 * Collects the progress and result fields of a subpackage load task state change into a
 * SandboxJsonObject and wraps it in a BdpCpApiInvokeParam on build(). Instances come only from
 * create(). Each of the seven setters puts one key named like the setter and returns this builder,
 * so calls chain in any order, and nothing is written for setters left uncalled.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder() {
    }

    public static OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder create() {
        return new OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * @param name
     *
     * 子包名称
     */
    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder name(String name) {
        params.put("name", name);
        return this;
    }

    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder loadTaskId(Integer loadTaskId) {
        params.put("loadTaskId", loadTaskId);
        return this;
    }

    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder progress(Integer progress) {
        params.put("progress", progress);
        return this;
    }

    /**
     * The two byte counts take Long rather than Integer, so sizes above Integer.MAX_VALUE
     * (2147483647 bytes, about 2 GiB) can be passed unchanged.
     */
    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder totalBytesWritten(Long totalBytesWritten) {
        params.put("totalBytesWritten", totalBytesWritten);
        return this;
    }

    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder totalBytesExpectedToWrite(Long totalBytesExpectedToWrite) {
        params.put("totalBytesExpectedToWrite", totalBytesExpectedToWrite);
        return this;
    }

    public OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
