// Stand-in for the plugin framework's install listener (com.bytedance.mira, not rebuilt).
package com.bytedance.mira;

public interface PluginInstallListener {
    void onPluginInstallResult(String packageName, boolean result);

    void onPluginLoaded(String packageName);
}
