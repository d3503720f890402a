/*
 * Gathers download task state fields into a SandboxJsonObject and wraps them in a
 * BdpCpApiInvokeParam for the event. Callers create a builder, chain whichever setters they need,
 * and call build. Each setter writes one key and returns this, so fields never set are left out.
 * Nothing here ties a field to a particular state value.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 下载任务状态改变事件参数
 */
public final class OnDownloadTaskStateChangeApiInvokeParamBuilder {
    /**
     * A single params object per builder, shared by all setters and build.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnDownloadTaskStateChangeApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnDownloadTaskStateChangeApiInvokeParamBuilder create() {
        return new OnDownloadTaskStateChangeApiInvokeParamBuilder();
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
    public OnDownloadTaskStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * 写入 downloadTaskId 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder downloadTaskId(Integer downloadTaskId) {
        // downloadTaskId is a boxed Integer, while statusCode just below is a String.
        params.put("downloadTaskId", downloadTaskId);
        return this;
    }

    /**
     * 写入 statusCode 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder statusCode(String statusCode) {
        params.put("statusCode", statusCode);
        return this;
    }

    /**
     * 写入 filePath 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder filePath(String filePath) {
        params.put("filePath", filePath);
        return this;
    }

    /**
     * 写入 tempFilePath 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder tempFilePath(String tempFilePath) {
        params.put("tempFilePath", tempFilePath);
        return this;
    }

    /**
     * 写入 progress 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder progress(Integer progress) {
        // No range check is made here, so any Integer passes through unchanged.
        params.put("progress", progress);
        return this;
    }

    /**
     * 写入 totalBytesWritten 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder totalBytesWritten(Long totalBytesWritten) {
        // Long lets byte counts above Integer.MAX_VALUE (2147483647) be stored, e.g. 3000000000;
        // the expected total below uses Long too.
        params.put("totalBytesWritten", totalBytesWritten);
        return this;
    }

    /**
     * 写入 totalBytesExpectedToWrite 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder totalBytesExpectedToWrite(Long totalBytesExpectedToWrite) {
        params.put("totalBytesExpectedToWrite", totalBytesExpectedToWrite);
        return this;
    }

    /**
     * 写入 errMsg 字段
     */
    public OnDownloadTaskStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
