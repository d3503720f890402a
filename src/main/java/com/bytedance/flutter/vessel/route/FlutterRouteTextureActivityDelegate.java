/*
 * Does the same for FlutterRouteTextureActivity with a FlutterTextureView instead of a surface
 * FlutterView: it builds the texture view on the native view the base delegate supplies, gives it
 * to Flutter through FlutterTextureView.Provider, and forwards the launch-transition choice, the
 * first-frame callback and the cover-on-finish choice to the activity.
 */
package com.bytedance.flutter.vessel.route;

import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterTextureView;

/**
 * The delegate of FlutterRouteTextureActivity: its page on a FlutterTextureView.
 */
public class FlutterRouteTextureActivityDelegate extends BaseRouteDelegate<FlutterTextureView> implements FlutterTextureView.Provider {
    /**
     * A typed reference kept next to the inherited activity field, so that the texture activity's
     * hooks can be called without a cast.
     */
    private final FlutterRouteTextureActivity routeActivity;

    public FlutterRouteTextureActivityDelegate(FlutterRouteTextureActivity activity) {
        super(activity);
        routeActivity = activity;
    }

    @Override
    protected FlutterTextureView createFlutterView(FlutterNativeView nativeView) {
        // No XML attributes are passed; the texture view wraps the given native view.
        return new FlutterTextureView(activity, null, nativeView);
    }

    @Override
    public FlutterTextureView getFlutterView() {
        // Returns the texture view that the base delegate holds in flutterView.
        return flutterView;
    }

    @Override
    protected boolean useLaunchTransition() {
        return routeActivity.useLaunchTransition();
    }

    @Override
    protected void onFrameShown() {
        routeActivity.onFrameShown();
    }

    @Override
    protected boolean showCoverViewWhenFinish() {
        return routeActivity.showCoverViewWhenFinish();
    }
}
