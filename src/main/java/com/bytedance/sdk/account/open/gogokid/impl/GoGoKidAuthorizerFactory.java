/*
 * Keeps one process-wide config and builds authorizers from it, each backed by a new client
 * created for the given context.
 */
package com.bytedance.sdk.account.open.gogokid.impl;

import android.content.Context;
import android.text.TextUtils;

import bdopen.sdk.open.auth.core.impl.client.GgkAuthClient;
import bdopen.sdk.open.auth.core.impl.web.GgkClientFactory;
import bdopen.sdk.open.auth.core.impl.web.GgkConfig;

import com.bytedance.sdk.account.open.gogokid.api.GoGoKidAuthorizer;

public class GoGoKidAuthorizerFactory {

    // 默认配置，包含 appId
    private static GgkConfig sConfig;

    /**
     * 初始化默认配置，之后创建的授权器都使用此配置
     *
     * @param config 不能为空且 appId 不能为空, 否则不会保存
     * @return 是否保存成功
     */
    public static boolean setConfig(GgkConfig config) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return false;
        }
        sConfig = config;
        return true;
    }

    /**
     * 创建授权器
     */
    public static GoGoKidAuthorizer createAuthorizer(Context context) {
        // Uses whatever config was last accepted, or null if setConfig never succeeded; no check
        // is made here.
        GgkAuthClient client = GgkClientFactory.create(context, sConfig);
        return new GoGoKidAuthorizerImpl(context, client);
    }

}
