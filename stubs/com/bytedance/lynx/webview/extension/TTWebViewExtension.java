// Stand-in for the web kernel's per-view extension (com.bytedance.lynx.webview): the platform
// WebView sends no kernel memory events, so the listener is only kept.
package com.bytedance.lynx.webview.extension;

import android.webkit.WebView;

import com.bytedance.lynx.webview.glue.IWebViewExtension;

public class TTWebViewExtension {
    private final WebView webView;
    private IWebViewExtension.MemoryEventListener listener;

    public TTWebViewExtension(WebView webView) {
        this.webView = webView;
    }

    public void setMemoryEventListener(IWebViewExtension.MemoryEventListener listener) {
        this.listener = listener;
    }
}
