// Stand-in for Flutter's lifecycle channel (io.flutter, an engine that is not rebuilt): sends the app state to Dart.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StringCodec;

public class LifecycleChannel {
    private final DartExecutor dartExecutor;

    public LifecycleChannel(DartExecutor dartExecutor) {
        this.dartExecutor = dartExecutor;
    }

    private void send(String state) {
        dartExecutor.send("flutter/lifecycle", StringCodec.INSTANCE.encodeMessage(state));
    }

    public void appIsInactive() {
        send("AppLifecycleState.inactive");
    }

    public void appIsResumed() {
        send("AppLifecycleState.resumed");
    }

    public void appIsPaused() {
        send("AppLifecycleState.paused");
    }

    public void appIsDetached() {
        send("AppLifecycleState.detached");
    }
}
