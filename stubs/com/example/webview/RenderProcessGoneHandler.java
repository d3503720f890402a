// Stand-in for the render-process crash helper (com.example.webview): the client is used as it is,
// and a gone render process is reported handled, so the app keeps running.
package com.example.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RenderProcessGoneHandler {
    private RenderProcessGoneHandler() {
    }

    public static WebViewClient wrapClient(WebViewClient client) {
        return client;
    }

    public static boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (view != null) {
            view.destroy();
        }
        return true;
    }
}
