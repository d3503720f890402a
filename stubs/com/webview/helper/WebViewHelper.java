// Stand-in for the WebView helper library (com.webview.helper, not served): the client is used as
// given, and a page whose renderer is gone is taken off screen and destroyed, so the app lives on.
package com.webview.helper;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static WebViewClient wrapClient(WebViewClient client) {
        return client;
    }

    public static boolean handleRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (view == null) return true;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.destroy();
        return true;
    }
}
