package com.bytedance.flutter.vessel.bridge;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Registration hook for v1 embedding only. The actual plugin setup is supplied by the host.
 */
public class VesselPlugin {
    private static VesselRegisterHandler registerHandler;

    /**
     * Only call back when using v1 embedding.
     *
     * @param handler handler invoked when the plugin is registered
     */
    public static void setRegisterHandler(VesselRegisterHandler handler) {
        registerHandler = handler;
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        // Does nothing unless setRegisterHandler was called before registration runs.
        if (registerHandler == null) {
            return;
        }
        registerHandler.registerPlugin(registrar);
    }

    public interface VesselRegisterHandler {
        void registerPlugin(PluginRegistry.Registrar registrar);
    }
}
