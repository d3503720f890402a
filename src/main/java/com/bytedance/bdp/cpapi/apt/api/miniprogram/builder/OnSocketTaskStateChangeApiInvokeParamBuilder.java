/*
 * Builds the payload of a socket task state change event. It covers the task id, state, response
 * header, close code and reason, message data, native buffers, protocol and socket type, and error
 * message. Each setter writes one key and returns the builder; build() wraps the collected object
 * in a BdpCpApiInvokeParam.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * socket 任务状态改变事件参数
 */
public final class OnSocketTaskStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnSocketTaskStateChangeApiInvokeParamBuilder() {
    }

    public static OnSocketTaskStateChangeApiInvokeParamBuilder create() {
        return new OnSocketTaskStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder socketTaskId(Integer socketTaskId) {
        params.put("socketTaskId", socketTaskId);
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    /**
     * Unlike the request task builder, which takes a JSONObject header, this takes a Map and
     * converts it with new JSONObject(header), so each entry becomes a key of the header object.
     * For example, a map holding Upgrade to websocket gives the header object
     * {"Upgrade":"websocket"}.
     */
    public OnSocketTaskStateChangeApiInvokeParamBuilder header(Map<String, String> header) {
        params.put("header", new JSONObject(header));
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder code(Integer code) {
        params.put("code", code);
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder reason(String reason) {
        params.put("reason", reason);
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder data(String data) {
        params.put("data", data);
        return this;
    }

    /**
     * Stores the array as given under the key __nativeBuffers__, like the request task builder.
     */
    public OnSocketTaskStateChangeApiInvokeParamBuilder __nativeBuffers__(JSONArray nativeBuffers) {
        params.put("__nativeBuffers__", nativeBuffers);
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder protocolType(String protocolType) {
        params.put("protocolType", protocolType);
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder socketType(String socketType) {
        params.put("socketType", socketType);
        return this;
    }

    public OnSocketTaskStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
