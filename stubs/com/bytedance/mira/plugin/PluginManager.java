// Stand-in for the plugin framework's plugin list (com.bytedance.mira.plugin, not rebuilt): the
// plugins known in this process, by package.
package com.bytedance.mira.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        return packageName == null ? null : plugins.get(packageName);
    }

    public Plugin getOrCreate(String packageName) {
        return plugins.computeIfAbsent(packageName, Plugin::new);
    }

    public List<Plugin> getPlugins() {
        return new ArrayList<>(plugins.values());
    }

    public List<Plugin> getAllPlugins() {
        return getPlugins();
    }
}
