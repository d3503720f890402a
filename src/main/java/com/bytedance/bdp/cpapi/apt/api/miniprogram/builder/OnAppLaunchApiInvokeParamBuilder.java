/*
 * Collects onAppLaunch event fields into one SandboxJsonObject and turns it into a
 * BdpCpApiInvokeParam. Callers get an instance from create, chain any setters, then call build.
 * Each setter writes one key and returns the same builder. Keys never set are absent from the
 * result; for example create().path("p").scene("1001").build() carries only path and scene.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

/**
 * 小程序回调onAppLaunch事件参数
 */
public final class OnAppLaunchApiInvokeParamBuilder {
    /**
     * One params object per builder instance; every setter and build work on this same object.
     */
    private final SandboxJsonObject params = new SandboxJsonObject();

    /**
     * Private so create is the only way to obtain a builder.
     */
    private OnAppLaunchApiInvokeParamBuilder() {
    }

    /**
     * 创建一个新的 builder 实例
     */
    public static OnAppLaunchApiInvokeParamBuilder create() {
        return new OnAppLaunchApiInvokeParamBuilder();
    }

    /**
     * 执行 build
     */
    public BdpCpApiInvokeParam build() {
        // Passes params in whatever state the earlier setter calls left it.
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * 写入 path 字段
     */
    public OnAppLaunchApiInvokeParamBuilder path(String path) {
        params.put("path", path);
        return this;
    }

    /**
     * 写入 query 字段
     */
    public OnAppLaunchApiInvokeParamBuilder query(String query) {
        params.put("query", query);
        return this;
    }

    /**
     * 写入 scene 字段
     */
    public OnAppLaunchApiInvokeParamBuilder scene(String scene) {
        params.put("scene", scene);
        return this;
    }

    /**
     * 写入 subScene 字段
     */
    public OnAppLaunchApiInvokeParamBuilder subScene(String subScene) {
        params.put("subScene", subScene);
        return this;
    }

    /**
     * 写入 shareTicket 字段
     */
    public OnAppLaunchApiInvokeParamBuilder shareTicket(String shareTicket) {
        params.put("shareTicket", shareTicket);
        return this;
    }

    /**
     * 写入 group_id 字段
     */
    public OnAppLaunchApiInvokeParamBuilder group_id(String group_id) {
        // The key is written with the underscore, "group_id", unlike the camel-case keys
        // elsewhere.
        params.put("group_id", group_id);
        return this;
    }

    /**
     * 写入 refererInfo 字段
     */
    public OnAppLaunchApiInvokeParamBuilder refererInfo(JSONObject refererInfo) {
        // Takes a JSONObject, so refererInfo is stored as a nested object rather than a string.
        params.put("refererInfo", refererInfo);
        return this;
    }

    /**
     * 写入 originStartPage 字段
     */
    public OnAppLaunchApiInvokeParamBuilder originStartPage(String originStartPage) {
        params.put("originStartPage", originStartPage);
        return this;
    }
}
