// Stand-in for Flutter's v2 FlutterView (io.flutter, an engine that is not rebuilt): a frame whose first child is
// the render surface; attaching an engine starts its renderer, which counts as the first frame.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.embedding.engine.renderer.RenderSurface;

public class FlutterView extends FrameLayout {
    public enum RenderMode { surface, texture, image }

    public enum TransparencyMode { opaque, transparent }

    private final RenderSurface renderSurface;
    private final Set<FlutterUiDisplayListener> firstFrameListeners = new HashSet<>();
    private FlutterEngine flutterEngine;

    private final FlutterUiDisplayListener displayListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            for (FlutterUiDisplayListener listener : new HashSet<>(firstFrameListeners)) {
                listener.onFlutterUiDisplayed();
            }
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
            for (FlutterUiDisplayListener listener : new HashSet<>(firstFrameListeners)) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
    };

    public FlutterView(Context context) {
        this(context, RenderMode.surface, TransparencyMode.opaque);
    }

    public FlutterView(Context context, RenderMode renderMode) {
        this(context, renderMode, TransparencyMode.opaque);
    }

    public FlutterView(Context context, RenderMode renderMode, TransparencyMode transparencyMode) {
        super(context);
        renderSurface = renderMode == RenderMode.surface ? new SurfaceSurface(context) : new TextureSurface(context);
        addView((android.view.View) renderSurface);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        if (flutterEngine == engine) {
            return;
        }
        if (flutterEngine != null) {
            detachFromFlutterEngine();
        }
        flutterEngine = engine;
        engine.getRenderer().addIsDisplayingFlutterUiListener(displayListener);
        renderSurface.attachToRenderer(engine.getRenderer());
    }

    public void detachFromFlutterEngine() {
        if (flutterEngine == null) {
            return;
        }
        flutterEngine.getRenderer().removeIsDisplayingFlutterUiListener(displayListener);
        renderSurface.detachFromRenderer();
        flutterEngine = null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }

    public boolean isAttachedToFlutterEngine() {
        return flutterEngine != null;
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.remove(listener);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    private static void start(FlutterRenderer renderer, android.view.View view) {
        renderer.startRenderingToSurface(view.getWidth(), view.getHeight());
    }

    static class SurfaceSurface extends android.view.SurfaceView implements RenderSurface {
        private FlutterRenderer renderer;

        SurfaceSurface(Context context) {
            super(context);
        }

        @Override
        public FlutterRenderer getAttachedRenderer() {
            return renderer;
        }

        @Override
        public void attachToRenderer(FlutterRenderer renderer) {
            this.renderer = renderer;
            start(renderer, this);
        }

        @Override
        public void detachFromRenderer() {
            if (renderer != null) {
                renderer.stopRenderingToSurface();
                renderer = null;
            }
        }
    }

    static class TextureSurface extends android.view.TextureView implements RenderSurface {
        private FlutterRenderer renderer;

        TextureSurface(Context context) {
            super(context);
        }

        @Override
        public FlutterRenderer getAttachedRenderer() {
            return renderer;
        }

        @Override
        public void attachToRenderer(FlutterRenderer renderer) {
            this.renderer = renderer;
            start(renderer, this);
        }

        @Override
        public void detachFromRenderer() {
            if (renderer != null) {
                renderer.stopRenderingToSurface();
                renderer = null;
            }
        }
    }
}
