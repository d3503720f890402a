// Stand-in for Flutter's UI display listener (io.flutter, an engine that is not rebuilt).
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
