/*
 * Shows FlutterRouteActivity's page in a FlutterView built on the native view that the base
 * delegate passes to createFlutterView, and gives Flutter that view through the Provider
 * interface. The launch-transition choice, the first-frame callback and the cover-on-finish choice
 * are all forwarded to the activity, so the activity decides them rather than this class.
 */
package com.bytedance.flutter.vessel.route;

import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

/**
 * The delegate of FlutterRouteActivity: its page on a surface FlutterView.
 */
public class FlutterRouteActivityDelegate extends BaseRouteDelegate<FlutterView> implements FlutterView.Provider {
    /**
     * A typed reference kept next to the inherited activity field, so that the activity's own
     * hooks can be called without a cast.
     */
    private final FlutterRouteActivity routeActivity;

    public FlutterRouteActivityDelegate(FlutterRouteActivity activity) {
        super(activity);
        routeActivity = activity;
    }

    @Override
    protected FlutterView createFlutterView(FlutterNativeView nativeView) {
        // No XML attributes are passed; the view is bound to the native view that the caller
        // supplies.
        return new FlutterView(activity, null, nativeView);
    }

    @Override
    public FlutterView getFlutterView() {
        // Returns the view the base delegate holds in flutterView, which is what Flutter code
        // reaches through the Provider interface.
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
