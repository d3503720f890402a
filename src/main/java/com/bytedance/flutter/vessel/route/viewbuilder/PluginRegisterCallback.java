package com.bytedance.flutter.vessel.route.viewbuilder;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Registers the host's plugins on a new engine; both forms are called, the registry-only one first.
 */
public abstract class PluginRegisterCallback {
    public void onPluginRegister(PluginRegistry pluginRegistry) {
    }

    public void onPluginRegister(FlutterEngine flutterEngine, PluginRegistry pluginRegistry) {
    }
}
