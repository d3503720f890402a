/*
 * Builds the parameter object for the card state event from two integers, followState and
 * followCount. create gives a fresh builder with its own params, the two setters write their keys
 * and return this, and build wraps params in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * About card state change.
 */
public final class OnEncourageCardStateApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnEncourageCardStateApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnEncourageCardStateApiInvokeParamBuilder create() {
        return new OnEncourageCardStateApiInvokeParamBuilder();
    }

    /**
     * 执行 build
     */
    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * 写入 followState 字段
     */
    public OnEncourageCardStateApiInvokeParamBuilder followState(Integer followState) {
        // Stored as a plain Integer; the code attaches no meaning or range to its values.
        params.put("followState", followState);
        return this;
    }

    /**
     * 写入 followCount 字段
     */
    public OnEncourageCardStateApiInvokeParamBuilder followCount(Integer followCount) {
        params.put("followCount", followCount);
        return this;
    }
}
