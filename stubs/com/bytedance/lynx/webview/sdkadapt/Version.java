// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): its version, which the crash SDK is told.
package com.bytedance.lynx.webview.sdkadapt;

public final class Version {
    public static final String BUILD = "0";

    private Version() {
    }
}
