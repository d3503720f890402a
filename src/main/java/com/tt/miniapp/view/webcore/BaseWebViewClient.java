package com.tt.miniapp.view.webcore;

import android.webkit.WebViewClient;

import com.tt.miniapp.base.MiniAppContext;

/**
 * The mini-app screens' web view client: a screen overrides its callbacks and hands
 * {@link #webViewClient} to its web view.
 */
public class BaseWebViewClient extends WebViewClient {
    public final WebViewClient webViewClient = this;

    public BaseWebViewClient(MiniAppContext appContext) {
    }
}
