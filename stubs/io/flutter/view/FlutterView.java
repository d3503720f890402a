// Stand-in for Flutter's v1 FlutterView (io.flutter, an engine that is not rebuilt): a surface on the engine
// of its FlutterNativeView, whose renderer starts when the view is laid out.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class FlutterView extends SurfaceView {
    private final FlutterNativeView nativeView;

    public FlutterView(Context context, AttributeSet attrs, FlutterNativeView nativeView) {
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
        FlutterView getFlutterView();
    }
}
