/*
 * Keeps one process-wide config and builds AuthApi instances from it. A config is stored only when
 * it is non-null and its field a is non-empty.
 */
package com.edu.android.evopensdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.b.a.b_2;
import com.bytedance.sdk.account.b.b.a_2;
import com.bytedance.sdk.account.b.b.c_2;

public class AuthProvider {
    private static c_2 config;

    /**
     * supply config
     */
    public static boolean setConfigIfValid(c_2 config) {
        if (config != null && !TextUtils.isEmpty(config.a)) {
            AuthProvider.config = config;
            return true;
        }
        return false;
    }

    public static AuthApi createAuthApi(Context context) {
        // Uses whatever config is stored when this runs, which is still null if setConfigIfValid
        // has never accepted one.
        b_2  configApi = a_2.a(context, config);
        return new DefaultAuthApi(configApi);
    }
}
