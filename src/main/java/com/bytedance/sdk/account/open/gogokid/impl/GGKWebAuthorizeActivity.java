/*
 * Web-based authorization screen that fills in the hooks of a shared base activity: the hosts and
 * path for the page, the availability check, the loading and header views, and the handling of a
 * result Intent. Every hook that needs the client goes through an authorizer that onCreate builds
 * from the factory's current config.
 */
package com.bytedance.sdk.account.open.gogokid.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bdopen.sdk.open.auth.core.impl.web.BaseWebAuthorizeActivity;
import bdopen.sdk.open.auth.core.api.handler.AuthCallback;
import bdopen.sdk.open.auth.core.api.request.GgkAuth;
import bdopen.sdk.open.auth.core.api.request.GgkAuthListener;

import com.bytedance.sdk.account.open.gogokid.api.GoGoKidAuthorizer;
import com.welsato.android.h.parent.R;

public class GGKWebAuthorizeActivity extends BaseWebAuthorizeActivity {

    /**
     * Public and non-final, so other code can change these values; the getters below read them
     * each time they are called.
     */
    public static String HOST = "www.kidlearn.example";
    public static String AUTH_PATH = "/wx-service/oauth/";
    public static String API_HOST = "api.opensdk.example";

    private GoGoKidAuthorizer authorizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so the field is already set if the base setup calls the
        // hooks below; otherwise they would use a null authorizer.
        authorizer = GoGoKidAuthorizerFactory.createAuthorizer(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isAvailable() {
        return GgkAuthChecker.isAuthAvailable(getApplicationContext());
    }

    @Override
    protected boolean handleIntent(Intent intent, AuthCallback callback) {
        return authorizer.handleIntent(intent, callback);
    }

    /**
     * Casts to the implementation class because authorizeWithEntry is not on the interface; this
     * works because the factory always returns that class.
     */
    @Override
    protected void authorizeWithEntry(GgkAuth.GgkAuthRequest request, GgkAuthListener listener) {
        ((GoGoKidAuthorizerImpl) authorizer).authorizeWithEntry(request, listener);
    }

    @Override
    protected String getHost() {
        return HOST;
    }

    @Override
    protected String getAuthPath() {
        return AUTH_PATH;
    }

    @Override
    protected String getApiHost() {
        return API_HOST;
    }

    @Override
    protected View createLoadingView(ViewGroup container) {
        // Inflated against the container for its layout params but not attached, leaving placement
        // to the caller.
        return LayoutInflater.from(this).inflate(R.layout.ggk_open_loading_view, container, false);
    }

    @Override
    protected View createHeaderView(ViewGroup container) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.ggk_open_header_view, container, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the header finishes the activity with code -2.
                GGKWebAuthorizeActivity.this.finishWithCode(-2);
            }
        });
        return headerView;
    }
}
