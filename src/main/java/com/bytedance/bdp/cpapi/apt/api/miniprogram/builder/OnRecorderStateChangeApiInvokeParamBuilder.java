/*
 * Builds the recorder state change event parameters: state plus, as the caller chooses,
 * frameBuffer, tempFilePath, errMsg and isLastFrame. Each setter writes one key into this
 * builder's params and returns this, and build turns params into a BdpCpApiInvokeParam. Keys never
 * set stay absent.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 录音状态改变事件参数
 */
public final class OnRecorderStateChangeApiInvokeParamBuilder {
    /**
     * Per-builder store written by the setters and handed to build.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnRecorderStateChangeApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnRecorderStateChangeApiInvokeParamBuilder create() {
        return new OnRecorderStateChangeApiInvokeParamBuilder();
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
    public OnRecorderStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * 写入 frameBuffer 字段
     */
    public OnRecorderStateChangeApiInvokeParamBuilder frameBuffer(String frameBuffer) {
        // frameBuffer is typed String here, so the caller supplies it already in text form.
        params.put("frameBuffer", frameBuffer);
        return this;
    }

    /**
     * 写入 tempFilePath 字段
     */
    public OnRecorderStateChangeApiInvokeParamBuilder tempFilePath(String tempFilePath) {
        params.put("tempFilePath", tempFilePath);
        return this;
    }

    /**
     * 写入 errMsg 字段
     */
    public OnRecorderStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }

    /**
     * 写入 isLastFrame 字段
     */
    public OnRecorderStateChangeApiInvokeParamBuilder isLastFrame(Boolean isLastFrame) {
        // Boxed Boolean, the only boolean key among these builders.
        params.put("isLastFrame", isLastFrame);
        return this;
    }
}
