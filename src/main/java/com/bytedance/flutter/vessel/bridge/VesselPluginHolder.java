package com.bytedance.flutter.vessel.bridge;

import com.bytedance.flutter.vessel.transbridge.integrete.GsonMethodCodec;
import com.bytedance.flutter.vessel.transbridge.integrete.VesselFlutterAdapter;
import com.bytedance.flutter.vessel.transbridge.integrete.VesselMethodCallHandler;
import com.bytedance.transbridgefluimpl.spec.flutter.FlutterBridgeImpl;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * The vessel plugin of one engine: the bridge channel and the bridge that serves it, published in the
 * engine's plugin registry under {@link #PLUGIN_KEY}.
 */
public class VesselPluginHolder {
    public static final String PLUGIN_KEY = "com.bytedance.flutter.vessel.bridge.VesselPlugin";
    public static final String CHANNEL_NAME = "vessel";

    private final FlutterBridgeImpl flutterBridge;

    private VesselPluginHolder(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME, GsonMethodCodec.INSTANCE);
        flutterBridge = new FlutterBridgeImpl(
                new VesselFlutterAdapter(channel, new VesselMethodCallHandler(registrar)), CHANNEL_NAME);
    }

    /** Sets the vessel plugin up on a registrar obtained for {@link #PLUGIN_KEY}. */
    public static VesselPluginHolder registerWith(PluginRegistry.Registrar registrar) {
        VesselPluginHolder holder = new VesselPluginHolder(registrar);
        registrar.publish(holder);
        return holder;
    }

    public FlutterBridgeImpl getFlutterBridge() {
        return flutterBridge;
    }
}
