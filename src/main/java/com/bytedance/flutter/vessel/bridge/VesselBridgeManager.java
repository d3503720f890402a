package com.bytedance.flutter.vessel.bridge;

import com.bytedance.flutter.vessel.bridge.api.business.VLPayBridge;
import com.bytedance.flutter.vessel.bridge.api.business.VLShareBridge;
import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.transbridge.core.IBridgeMethod;
import com.bytedance.transbridgefluimpl.models.BridgeMethods;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Registers the bridge methods that the Dart side may call, and finds the vessel plugin of an engine.
 */
public class VesselBridgeManager {

    /** The vessel's own bridge modules: each sub method is registered under its name. */
    public static void registerGlobalMethods() {
        registerModule(new VLPayBridge());
        registerModule(new VLShareBridge());
    }

    private static void registerModule(BridgeMethods.ComposeMethod module) {
        for (String name : module.subMethodNames()) {
            BridgeMethods.register(name, module);
        }
    }

    public static void register(String name, IBridgeMethod method) {
        BridgeMethods.register(name, method);
    }

    public static void register(String name, Class<? extends IBridgeMethod> bridgeClass) {
        BridgeMethods.register(name, newInstance(bridgeClass));
    }

    public static void register(String name, BridgeMethods.ComposeMethod method, Class<? extends BridgeMethods.ComposeMethod> bridgeClass) {
        BridgeMethods.register(name, method != null ? method : newInstance(bridgeClass));
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new VesselRuntimeException("cannot create bridge " + clazz.getName());
        }
    }

    /** The holder that VesselPluginHolder.registerWith published in this registry, or null. */
    public static VesselPluginHolder getVesselPluginHolder(PluginRegistry registry) {
        if (registry == null || !registry.hasPlugin(VesselPluginHolder.PLUGIN_KEY)) {
            return null;
        }
        return registry.valuePublishedByPlugin(VesselPluginHolder.PLUGIN_KEY);
    }
}
