/*
 * Puts the fields of a share event, channel, from, target and webViewUrl, into one JSON object and
 * wraps it for invocation. The constructor is private, so callers start with create(), chain the
 * setters they need and end with build().
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * 分享事件参数: where the share comes from, the channel that shares, its target and the URL of the page's web-view, if one shows.
 */
public final class OnShareAppMessageApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnShareAppMessageApiInvokeParamBuilder() {
    }

    public static OnShareAppMessageApiInvokeParamBuilder create() {
        return new OnShareAppMessageApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnShareAppMessageApiInvokeParamBuilder channel(String channel) {
        params.put("channel", channel);
        return this;
    }

    public OnShareAppMessageApiInvokeParamBuilder from(String from) {
        params.put("from", from);
        return this;
    }

    /**
     * target uses the fully qualified org.json.JSONObject type, as this file imports no
     * JSONObject.
     */
    public OnShareAppMessageApiInvokeParamBuilder target(org.json.JSONObject target) {
        params.put("target", target);
        return this;
    }

    public OnShareAppMessageApiInvokeParamBuilder webViewUrl(String webViewUrl) {
        params.put("webViewUrl", webViewUrl);
        return this;
    }
}
