// Stand-in for the texture-backed v1 Flutter view (io.flutter, an engine that is not rebuilt): a texture on the
// engine of its FlutterNativeView, whose renderer starts when the view is laid out.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class FlutterTextureView extends TextureView {
    private final FlutterNativeView nativeView;

    public FlutterTextureView(Context context, AttributeSet attrs, FlutterNativeView nativeView) {
        super(context, attrs);
        this.nativeView = nativeView == null ? new FlutterNativeView(context) : nativeView;
    }

    public FlutterNativeView getFlutterNativeView() {
        return nativeView;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        nativeView.getEngine().getRenderer().startRenderingToSurface(width, height);
    }

    public interface Provider {
        FlutterTextureView getFlutterView();
    }
}
