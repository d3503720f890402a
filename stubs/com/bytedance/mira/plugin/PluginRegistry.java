// Stand-in for the plugin framework's registry (com.bytedance.mira.plugin, not rebuilt): a plugin's
// record, made (not installed) the first time it is asked for.
package com.bytedance.mira.plugin;

public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    private PluginRegistry() {
    }

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        return PluginManager.getInstance().getOrCreate(packageName);
    }
}
