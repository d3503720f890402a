/*
 * Returns the FlutterLoader of FlutterInjector's process-wide instance, looked up on every call.
 */
package com.bytedance.flutter.vessel.utils;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterLoaderUtils {
    public static FlutterLoader getFlutterLoader() {
        return FlutterInjector.instance().flutterLoader();
    }
}
