/*
 * Activity that extends d_2 and supplies the hooks it overrides. It gives the page host, path and
 * fallback host, a loading view and a header view, and routes intent handling and app-based
 * authorization to an AuthApi. That AuthApi comes from AuthProvider, so it uses whatever config
 * was stored there.
 */
package com.edu.android.evopensdk.webauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.account.b.b.d_2;
import com.bytedance.sdk.account.c.c.c_2;
import com.bytedance.sdk.account.utils.NetworkUtils;
import com.edu.android.evopensdk.AuthApi;
import com.edu.android.evopensdk.AuthProvider;
import com.welsato.android.h.parent.R;

public class EvWebAuthActivity extends d_2 {

    /**
     * The three location fields are public, static and mutable, so changes affect every instance
     * that reads them afterwards. host and fallbackHost start with the same value.
     */
    public static String host = "www.auth-login.example";
    public static String path = "/h5/pages/auth-login/index";
    public static String fallbackHost = "www.auth-login.example";
    private AuthApi authApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so authApi is already set if the base class calls the
        // overridden hooks during its own onCreate.
        authApi = AuthProvider.createAuthApi(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean a() {
        return NetworkUtils.a(getApplicationContext());
    }

    @Override
    protected boolean a(Intent intent,  com.bytedance.sdk.account.c.a.a_2 bdListener) {
        return authApi.handleAuthIntent(intent, bdListener);
    }

    @Override
    protected void a(c_2.a_2 authInfo,  com.bytedance.sdk.account.c.c.b_2 config) {
        authApi.launchBdAuth(authInfo, config);
    }

    @Override
    protected String b() {
        return host;
    }

    @Override
    protected String c() {
        return path;
    }

    @Override
    protected String d() {
        return fallbackHost;
    }

    @Override
    protected View a(ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller decides where the view is added.
        return LayoutInflater.from(EvWebAuthActivity.this).inflate(R.layout.loading_layout, parent, false);
    }

    @Override
    protected View b(ViewGroup parent) {
        View header = LayoutInflater.from(EvWebAuthActivity.this).inflate(R.layout.header_layout, parent, false);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the header calls the inherited a with -2.
                a(-2);
            }
        });
        return header;
    }

}
