/*
 * Assembles the payload for a click on a more-games list item into a SandboxJsonObject and turns
 * it into a BdpCpApiInvokeParam. The constructor is private, so create() is the only entry point.
 * After it, callers chain errCode(), errMsg() and from() in any order, each putting one key named
 * like the setter and returning this builder, and then finish with build().
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class OnClickMoreGamesListItemApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnClickMoreGamesListItemApiInvokeParamBuilder() {
    }

    public static OnClickMoreGamesListItemApiInvokeParamBuilder create() {
        return new OnClickMoreGamesListItemApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnClickMoreGamesListItemApiInvokeParamBuilder errCode(Integer errCode) {
        params.put("errCode", errCode);
        return this;
    }

    public OnClickMoreGamesListItemApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }

    /**
     * @param from
     *
     * 来源
     *
     */
    public OnClickMoreGamesListItemApiInvokeParamBuilder from(String from) {
        params.put("from", from);
        return this;
    }
}
