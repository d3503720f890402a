// Stand-in for the web kernel's extension interface (com.bytedance.lynx.webview): its memory events.
package com.bytedance.lynx.webview.glue;

import android.webkit.WebView;

public interface IWebViewExtension {
    interface MemoryEventListener {
        void onGLOom(WebView view, String info);

        void onMemoryPressure(WebView view, int pressure, String info);

        void onImageDecodeOom(WebView view, String info);
    }
}
