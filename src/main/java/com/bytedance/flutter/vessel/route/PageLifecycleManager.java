package com.bytedance.flutter.vessel.route;

import io.flutter.plugin.common.PluginRegistry;

/** The lifecycle of one Flutter page on its engine: the page's unique name and its engine's plug-ins. */
public class PageLifecycleManager {
    private final String uniqueName;
    private final PluginRegistry pluginRegistry;

    public PageLifecycleManager(String uniqueName, PluginRegistry pluginRegistry) {
        this.uniqueName = uniqueName;
        this.pluginRegistry = pluginRegistry;
    }
}
