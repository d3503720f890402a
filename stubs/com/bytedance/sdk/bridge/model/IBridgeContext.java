// Stand-in for the JS bridge SDK's call context (not served): answers an asynchronous call, and
// names the page's web view and the activity that shows it (either may be gone: null).
package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.webkit.WebView;

public interface IBridgeContext {
    void callback(BridgeResult result);

    default Activity getActivity() {
        return null;
    }

    default WebView getWebView() {
        return null;
    }
}
