/*
 * Assembles onAppRoute event fields into a SandboxJsonObject and wraps it in a
 * BdpCpApiInvokeParam. Use create, chain setters (each stores one key and returns this), then
 * build; unset keys are left out. It shares the path, query, scene, subScene and shareTicket keys
 * with the app launch builder and adds webviewId, openType and renderType.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 小程序路由改变事件参数
 */
public final class OnAppRouteApiInvokeParamBuilder {
    /**
     * Per-instance store, filled by the setters and handed to build.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    /**
     * Private so instances come only from create.
     */
    private OnAppRouteApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnAppRouteApiInvokeParamBuilder create() {
        return new OnAppRouteApiInvokeParamBuilder();
    }

    /**
     * 执行 build
     */
    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * 写入 path 字段
     */
    public OnAppRouteApiInvokeParamBuilder path(String path) {
        params.put("path", path);
        return this;
    }

    /**
     * 写入 query 字段
     */
    public OnAppRouteApiInvokeParamBuilder query(String query) {
        params.put("query", query);
        return this;
    }

    /**
     * 写入 scene 字段
     */
    public OnAppRouteApiInvokeParamBuilder scene(String scene) {
        params.put("scene", scene);
        return this;
    }

    /**
     * 写入 subScene 字段
     */
    public OnAppRouteApiInvokeParamBuilder subScene(String subScene) {
        params.put("subScene", subScene);
        return this;
    }

    /**
     * 写入 shareTicket 字段
     */
    public OnAppRouteApiInvokeParamBuilder shareTicket(String shareTicket) {
        params.put("shareTicket", shareTicket);
        return this;
    }

    /**
     * 写入 webviewId 字段
     */
    public OnAppRouteApiInvokeParamBuilder webviewId(Integer webviewId) {
        // webviewId is the only numeric field here; it is a boxed Integer, so a null reference
        // compiles and is passed straight to put.
        params.put("webviewId", webviewId);
        return this;
    }

    /**
     * 写入 openType 字段
     */
    public OnAppRouteApiInvokeParamBuilder openType(String openType) {
        params.put("openType", openType);
        return this;
    }

    /**
     * 写入 renderType 字段
     */
    public OnAppRouteApiInvokeParamBuilder renderType(String renderType) {
        params.put("renderType", renderType);
        return this;
    }
}
