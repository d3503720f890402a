// Stand-in for Flutter's platform channel (io.flutter, an engine that is not rebuilt): Dart's "SystemNavigator.pop"
// reaches the handler that the platform plugin sets.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel {
    private final MethodChannel channel;
    private PlatformMessageHandler handler;

    public PlatformChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor, "flutter/platform");
        channel.setMethodCallHandler((call, result) -> {
            if (handler != null && "SystemNavigator.pop".equals(call.method)) {
                handler.popSystemNavigator();
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public void setPlatformMessageHandler(PlatformMessageHandler platformMessageHandler) {
        handler = platformMessageHandler;
    }

    public interface PlatformMessageHandler {
        void popSystemNavigator();
    }
}
