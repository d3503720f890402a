/*
 * Wraps an account API and turns each AuthApi call into one of its overloaded a methods, fixing
 * the package, activity and entry names here. loginWithFallback chains the app-based steps and
 * uses web authorization when any of them fails.
 */
package com.edu.android.evopensdk;

import android.content.Intent;

import com.edu.android.evopensdk.webauth.EvWebAuthActivity;

public class DefaultAuthApi implements AuthApi {

    private com.bytedance.sdk.account.b.a.b_2 accountApi;

    public DefaultAuthApi(com.bytedance.sdk.account.b.a.b_2 accountApi) {
        this.accountApi = accountApi;
    }

    @Override
    public boolean handleAuthIntent(Intent intent,  com.bytedance.sdk.account.c.a.a_2 listener) {
        return accountApi.a(intent, listener);
    }

    public boolean launchBdAuthorizeActivity(int requestCode) {
        // Passes the caller's request code through unchanged; loginWithFallback always passes 1.
        return accountApi.a("com.edu.android.daliketang", "account.bdopen.BdAuthorizeActivity", requestCode);
    }

    public boolean launchBdEntry( com.bytedance.sdk.account.c.c.a_2 bdListener) {
        return accountApi.a("bdopen.EvBdEntryActivity", "com.edu.android.daliketang", "account.bdopen.BdAuthorizeActivity", bdListener);
    }

    @Override
    public boolean launchBdAuth( com.bytedance.sdk.account.c.c.c_2.a_2 webListener,  com.bytedance.sdk.account.c.c.b_2 extra) {
        return accountApi.a("bdopen.EvBdEntryActivity", webListener, extra);
    }

    public boolean isBdAppInstalled() {
        // Both arguments are fixed constants, so every call checks the same package.
        return accountApi.a("com.edu.android.daliketang", "D62CFB0CEA8BA9B464C09F4DE1FFFFFB");
    }

    @Override
    public boolean launchWebAuth(com.bytedance.sdk.account.c.c.c_2.a_2 webListener) {
        return accountApi.a(EvWebAuthActivity.class, webListener);
    }

    @Override
    public boolean loginWithFallback( com.bytedance.sdk.account.c.c.c_2.a_2 webListener) {
        // The && short-circuits, so each step runs only if the one before it returned true. The
        // cast throws ClassCastException when the listener does not also implement the target
        // type. Any false result sends the flow to launchWebAuth.
        if (launchBdAuthorizeActivity(1) && isBdAppInstalled() && launchBdEntry((com.bytedance.sdk.account.c.c.a_2) webListener)) {
            return true;
        }
        return launchWebAuth(webListener);
    }
}
