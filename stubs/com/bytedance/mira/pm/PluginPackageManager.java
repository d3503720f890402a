// Stand-in for the plugin framework's package manager (com.bytedance.mira.pm): no plugin is ever
// installed here, so every version is 0.
package com.bytedance.mira.pm;

public final class PluginPackageManager {
    private PluginPackageManager() {
    }

    public static int getInstalledPluginVersion(String packageName) {
        return 0;
    }
}
