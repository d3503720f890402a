// Stand-in for the open sign-in SDK's authorizer factory (com.bytedance.sdk.account.open.gogokid,
// the version that the login module is written against; the copy in src is of another version and
// stays out): it keeps the default configuration; no authorization is rebuilt.
package com.bytedance.sdk.account.open.gogokid.impl;

import android.text.TextUtils;

import com.bytedance.sdk.account.open.gogokid.config.GoGoKidConfig;

public class GoGoKidAuthorizerFactory {
    private static GoGoKidConfig sConfig;

    /** Keeps the configuration; one without a client key is refused and the previous one stays. */
    public static boolean setConfig(GoGoKidConfig config) {
        if (config == null || TextUtils.isEmpty(config.clientKey)) {
            return false;
        }
        sConfig = config;
        return true;
    }
}
