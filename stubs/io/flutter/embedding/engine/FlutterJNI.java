// Stand-in for Flutter's native bridge (io.flutter, an engine that is not rebuilt): no native engine is loaded.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean isAttached() {
        return false;
    }
}
