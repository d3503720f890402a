/*
 * Builds the parameter object for a follow button click event, keyed by buttonId with optional
 * errCode and errMsg. A builder from create collects each value into its own params object through
 * chained setters. build then wraps that object in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 点击关注按钮事件参数
 */
public final class OnClickFollowButtonApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnClickFollowButtonApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnClickFollowButtonApiInvokeParamBuilder create() {
        return new OnClickFollowButtonApiInvokeParamBuilder();
    }

    /**
     * 执行 build
     */
    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * 写入 buttonId 字段
     */
    public OnClickFollowButtonApiInvokeParamBuilder buttonId(String buttonId) {
        // buttonId is a String; errCode and errMsg below use the same key names and types as the
        // background audio builder.
        params.put("buttonId", buttonId);
        return this;
    }

    /**
     * 写入 errCode 字段
     */
    public OnClickFollowButtonApiInvokeParamBuilder errCode(Integer errCode) {
        params.put("errCode", errCode);
        return this;
    }

    /**
     * 写入 errMsg 字段
     */
    public OnClickFollowButtonApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
