/*
 * Builds the event payload for a network request task's state change: the task id, state, HTTP
 * status code, header object, body text, a native buffer array and an error message. Each setter
 * puts one key and returns this, so callers set only the fields a given state needs before build()
 * wraps the object.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求任务状态改变事件参数
 */
public final class OnRequestTaskStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnRequestTaskStateChangeApiInvokeParamBuilder() {
    }

    public static OnRequestTaskStateChangeApiInvokeParamBuilder create() {
        return new OnRequestTaskStateChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnRequestTaskStateChangeApiInvokeParamBuilder requestTaskId(Integer requestTaskId) {
        params.put("requestTaskId", requestTaskId);
        return this;
    }

    public OnRequestTaskStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public OnRequestTaskStateChangeApiInvokeParamBuilder statusCode(Integer statusCode) {
        params.put("statusCode", statusCode);
        return this;
    }

    public OnRequestTaskStateChangeApiInvokeParamBuilder header(JSONObject header) {
        params.put("header", header);
        return this;
    }

    public OnRequestTaskStateChangeApiInvokeParamBuilder data(String data) {
        params.put("data", data);
        return this;
    }

    /**
     * The method keeps the double underscores of the JSON key it writes, so both read
     * __nativeBuffers__. The value is stored as the JSONArray passed in.
     */
    public OnRequestTaskStateChangeApiInvokeParamBuilder __nativeBuffers__(JSONArray nativeBuffers) {
        params.put("__nativeBuffers__", nativeBuffers);
        return this;
    }

    public OnRequestTaskStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
