package com.tt.miniapphost.render.export;

/**
 * Whether the TTWebView kernel is loaded. That kernel is not part of this app (the system WebView
 * renders), so it is never ready and a start-up mode that needs it falls back to the default one.
 */
public final class TTWebViewState {
    public static final TTWebViewState INSTANCE = new TTWebViewState();

    private TTWebViewState() {
    }

    public boolean isReady() {
        return false;
    }
}
