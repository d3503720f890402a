// Stand-in for Flutter's v1 FlutterNativeView (io.flutter, an engine that is not rebuilt): the engine behind a v1 view.
package io.flutter.view;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterNativeView {
    private final FlutterEngine engine;

    public FlutterNativeView(Context context) {
        engine = new FlutterEngine(context);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public void destroy() {
        engine.destroy();
    }
}
