// Stand-in for the GeneratedPluginRegistrant that the Flutter tool writes from the Dart app's plug-in list (io.flutter,
// an engine host that is not rebuilt): it registers the Flutter plug-ins that this source tree holds and that nothing
// else registers, each the way it is written to be registered (v1 registrar or v2 FlutterPlugin).
package io.flutter.plugins;

import com.bytedance.flutter.rpc.BDFLTRpcPlugin;
import com.bytedance.flutter.vessel.bridge.VesselPlugin;
import com.bytedance.notification.NotificationPlugin;
import com.bytedance.sharedpreference.EhSharedPreferencePlugin;
import com.renvenia.eh_video_player.EhVideoPlayerPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine, PluginRegistry registry) {
        String vesselKey = VesselPlugin.class.getCanonicalName();
        if (!registry.hasPlugin(vesselKey)) {
            VesselPlugin.registerWith(registry.registrarFor(vesselKey));
        }
        String rpcKey = BDFLTRpcPlugin.class.getCanonicalName();
        if (!registry.hasPlugin(rpcKey)) {
            BDFLTRpcPlugin.registerWith(registry.registrarFor(rpcKey));
        }
        String notificationKey = NotificationPlugin.class.getCanonicalName();
        if (!registry.hasPlugin(notificationKey)) {
            NotificationPlugin.register(registry.registrarFor(notificationKey));
        }
        String videoPlayerKey = EhVideoPlayerPlugin.class.getCanonicalName();
        if (!registry.hasPlugin(videoPlayerKey)) {
            EhVideoPlayerPlugin.register(registry.registrarFor(videoPlayerKey));
        }
        flutterEngine.getPlugins().add(new EhSharedPreferencePlugin());
    }
}
