/*
 * Collects upload task state fields into a SandboxJsonObject and wraps them in a
 * BdpCpApiInvokeParam. It follows the download builder's pattern, with uploadTaskId, data,
 * totalBytesSent and totalBytesExpectedToSend where that builder has its own task id, file path
 * and byte-total keys. A caller creates it, chains the setters it needs, and calls build. Each
 * setter writes one key and returns this; unset keys are absent.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 上传任务状态改变事件参数
 */
public final class OnUploadTaskStateChangeApiInvokeParamBuilder {
    /**
     * One store per builder, written by every setter and passed to build.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnUploadTaskStateChangeApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnUploadTaskStateChangeApiInvokeParamBuilder create() {
        return new OnUploadTaskStateChangeApiInvokeParamBuilder();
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
    public OnUploadTaskStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * 写入 uploadTaskId 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder uploadTaskId(Integer uploadTaskId) {
        params.put("uploadTaskId", uploadTaskId);
        return this;
    }

    /**
     * 写入 statusCode 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder statusCode(String statusCode) {
        params.put("statusCode", statusCode);
        return this;
    }

    /**
     * 写入 data 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder data(String data) {
        // data is a String; whatever the caller passes goes under the key as is, with no parsing.
        params.put("data", data);
        return this;
    }

    /**
     * 写入 progress 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder progress(Integer progress) {
        // No range check on progress; any Integer is stored.
        params.put("progress", progress);
        return this;
    }

    /**
     * 写入 totalBytesSent 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder totalBytesSent(Long totalBytesSent) {
        // Long holds totals past 2147483647, e.g. 5000000000 bytes, which an Integer could not.
        params.put("totalBytesSent", totalBytesSent);
        return this;
    }

    /**
     * 写入 totalBytesExpectedToSend 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder totalBytesExpectedToSend(Long totalBytesExpectedToSend) {
        params.put("totalBytesExpectedToSend", totalBytesExpectedToSend);
        return this;
    }

    /**
     * 写入 errMsg 字段
     */
    public OnUploadTaskStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
