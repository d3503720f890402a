// Stand-in for Flutter's renderer (io.flutter, an engine that is not rebuilt): nothing is painted; once a
// surface is attached the first frame counts as shown, and a bitmap of it is blank.
package io.flutter.embedding.engine.renderer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

public class FlutterRenderer implements TextureRegistry {
    private long nextTextureId;
    private final List<FlutterUiDisplayListener> listeners = new ArrayList<>();
    private boolean displayingFlutterUi;
    private int width = 1;
    private int height = 1;

    public void startRenderingToSurface(int width, int height) {
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        displayingFlutterUi = true;
        for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void stopRenderingToSurface() {
        if (displayingFlutterUi) {
            displayingFlutterUi = false;
            for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
    }

    public boolean isDisplayingFlutterUi() {
        return displayingFlutterUi;
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displayingFlutterUi) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.remove(listener);
    }

    public Bitmap getBitmap() {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Flutter registers each new texture with the engine and unregisters it on release; this stub
     * only makes a SurfaceTexture, so nothing drawn to it reaches the Flutter side.
     */
    @Override
    public SurfaceTextureEntry createSurfaceTexture() {
        final long id = nextTextureId++;
        final SurfaceTexture texture = new SurfaceTexture(0);
        return new SurfaceTextureEntry() {
            @Override
            public SurfaceTexture surfaceTexture() {
                return texture;
            }

            @Override
            public long id() {
                return id;
            }

            @Override
            public void release() {
                texture.release();
            }
        };
    }
}
