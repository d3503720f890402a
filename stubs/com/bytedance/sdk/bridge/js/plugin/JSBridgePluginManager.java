// Stand-in for the JS bridge SDK's plug-in manager (com.bytedance.sdk.bridge, not served): the
// plug-in switch and the web-view plug-ins that the app adds.
package com.bytedance.sdk.bridge.js.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JSBridgePluginManager {
    private static volatile boolean pluginEnabled;
    private static final List<Object> webViewClientPlugins = new CopyOnWriteArrayList<>();

    private JSBridgePluginManager() {
    }

    public static void setPluginEnable(boolean enabled) {
        pluginEnabled = enabled;
    }

    public static List<Object> getJsWebViewClientPlugins() {
        return webViewClientPlugins;
    }
}
