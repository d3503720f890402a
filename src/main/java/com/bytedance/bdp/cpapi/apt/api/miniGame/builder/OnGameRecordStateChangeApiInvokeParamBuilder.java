/*
 * Collects the fields of a game screen-recording state change into one SandboxJsonObject and wraps
 * it in a BdpCpApiInvokeParam on build(). create() is the only way to get an instance. state(),
 * videoPath(), reason(), width() and height() each store one key named like the setter and return
 * the builder, so calls chain in any order.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnGameRecordStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnGameRecordStateChangeApiInvokeParamBuilder() {
    }

    public static OnGameRecordStateChangeApiInvokeParamBuilder create() {
        return new OnGameRecordStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * @param state
     *
     * 录屏状态
     */
    public OnGameRecordStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public OnGameRecordStateChangeApiInvokeParamBuilder videoPath(String videoPath) {
        params.put("videoPath", videoPath);
        return this;
    }

    public OnGameRecordStateChangeApiInvokeParamBuilder reason(String reason) {
        params.put("reason", reason);
        return this;
    }

    /**
     * @param width
     * 视频宽度
     */
    public OnGameRecordStateChangeApiInvokeParamBuilder width(Float width) {
        // Width and height take boxed Float values, whereas the other builders in this package use
        // Integer for their numeric fields.
        params.put("width", width);
        return this;
    }

    /**
     * @param height
     * 视频高度
     */
    public OnGameRecordStateChangeApiInvokeParamBuilder height(Float height) {
        params.put("height", height);
        return this;
    }
}
