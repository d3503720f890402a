package com.bytedance.bytewebview.template;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A template's web view and its state: created once the template starts loading in it, ready when
 * the template has loaded (or the view was handed back for reuse), reusable while it still holds
 * the template rather than a page loaded in its place.
 */
public class TemplateSnapshot {
    private WebView webView;
    private final WebViewStateTracker tracker;

    TemplateSnapshot(WebView webView, WebViewStateTracker tracker) {
        this.webView = webView;
        this.tracker = tracker;
    }

    public WebView getWebView() {
        return webView;
    }

    WebViewStateTracker getTracker() {
        return tracker;
    }

    WebViewState getState() {
        return tracker.getState();
    }

    void setState(WebViewState state) {
        tracker.setState(state);
    }

    boolean isCreated() {
        return webView != null;
    }

    boolean isReady() {
        WebViewState state = tracker.getState();
        return webView != null && (state == WebViewState.LOADED || state == WebViewState.RESETTED);
    }

    boolean isReusable() {
        return webView != null && !tracker.isLoaded();
    }

    /**
     * Destroys the web view; the snapshot goes back to idle.
     */
    void release() {
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        tracker.reset();
    }
}
