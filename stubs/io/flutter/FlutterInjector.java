// Stand-in for the Flutter engine's injector (io.flutter, an engine that is not rebuilt): hands out the one loader.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();

    public static FlutterInjector instance() {
        return INSTANCE;
    }

    public FlutterLoader flutterLoader() {
        return FlutterLoader.getInstance();
    }
}
