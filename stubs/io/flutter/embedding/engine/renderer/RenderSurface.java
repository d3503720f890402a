// Stand-in for Flutter's render surface (io.flutter, an engine that is not rebuilt).
package io.flutter.embedding.engine.renderer;

public interface RenderSurface {
    FlutterRenderer getAttachedRenderer();

    void attachToRenderer(FlutterRenderer renderer);

    void detachFromRenderer();
}
