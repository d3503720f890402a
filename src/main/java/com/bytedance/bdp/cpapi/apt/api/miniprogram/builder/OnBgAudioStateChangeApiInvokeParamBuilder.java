/*
 * Builds the parameter object for a background audio state change event: create, then state and
 * optionally errCode and errMsg, then build. Each setter puts one key into this builder's params
 * object and returns the builder for chaining; keys not set are absent.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 背景音频状态改变事件参数
 */
public final class OnBgAudioStateChangeApiInvokeParamBuilder {
    /**
     * Filled by the setters and passed to build.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnBgAudioStateChangeApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnBgAudioStateChangeApiInvokeParamBuilder create() {
        return new OnBgAudioStateChangeApiInvokeParamBuilder();
    }

    /**
     * 执行 build
     */
    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * 写入 state 字段
     */
    public OnBgAudioStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * 写入 errCode 字段
     */
    public OnBgAudioStateChangeApiInvokeParamBuilder errCode(Integer errCode) {
        // errCode is a boxed Integer, unlike the String state and errMsg.
        params.put("errCode", errCode);
        return this;
    }

    /**
     * 写入 errMsg 字段
     */
    public OnBgAudioStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
