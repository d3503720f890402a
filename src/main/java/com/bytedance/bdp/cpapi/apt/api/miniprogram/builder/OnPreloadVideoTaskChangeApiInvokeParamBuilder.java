/*
 * Gathers the fields of a video preload task event into a JSON object: the numeric preloadId, the
 * state string, and an error number and message. Setters chain and each writes one key, so a
 * caller can leave errNo and errMsg unset. build() wraps the object as invoke parameters.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * The parameters of the onPreloadVideoTaskChange event: the task, its state (success, fail) and,
 * on failure, the error.
 */
public final class OnPreloadVideoTaskChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnPreloadVideoTaskChangeApiInvokeParamBuilder() {
    }

    public static OnPreloadVideoTaskChangeApiInvokeParamBuilder create() {
        return new OnPreloadVideoTaskChangeApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * The id is stored as given; this builder does not check it against any task.
     */
    public OnPreloadVideoTaskChangeApiInvokeParamBuilder preloadId(Integer preloadId) {
        params.put("preloadId", preloadId);
        return this;
    }

    public OnPreloadVideoTaskChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public OnPreloadVideoTaskChangeApiInvokeParamBuilder errNo(Integer errNo) {
        params.put("errNo", errNo);
        return this;
    }

    public OnPreloadVideoTaskChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
