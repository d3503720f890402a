/*
 * Drives one Flutter page per activity through the v1 embedding. onCreate builds a
 * FlutterNativeView and its engine, wraps the engine in a shim registry, registers the route
 * plugin, stacks a cover image over the subclass's Flutter view, runs the default Dart entrypoint
 * and pushes a route named for this activity. The activity's lifecycle goes to the engine's
 * lifecycle channel and to the route plugin; intents, results and permissions go to its activity
 * control surface. The cover hides on the first shown frame and may come back as a snapshot when
 * the page finishes. onCreate must run first, because the engine-backed callbacks read the fields
 * it creates.
 */
package com.bytedance.flutter.vessel.route;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What the two v1 route activities share: the page's own engine (through its FlutterNativeView) and
 * plugin registry, its route on the engine's RouteAppPlugin, a cover over the Flutter view until the
 * first frame, and the activity's callbacks handed to the engine.
 */
abstract class BaseRouteDelegate<V extends View> implements FlutterActivityEvents, PluginRegistry,
        RouteAppPlugin.IRouteCallback {
    protected final Activity activity;
    protected FlutterNativeView nativeView;
    protected V flutterView;
    private ImageView coverView;
    private ShimPluginRegistry pluginRegistry;
    private RouteAppPlugin routeAppPlugin;
    private String uniqueRouteName;
    /**
     * True between onResume and onPause.
     */
    private boolean viewActive;

    BaseRouteDelegate(Activity activity) {
        this.activity = activity;
    }

    protected abstract V createFlutterView(FlutterNativeView nativeView);

    protected abstract boolean useLaunchTransition();

    protected abstract void onFrameShown();

    protected abstract boolean showCoverViewWhenFinish();

    private FlutterEngine engine() {
        return nativeView.getEngine();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = activity.getIntent();
        String route = intent.getStringExtra("route");
        Serializable params = intent.getSerializableExtra("params");
        nativeView = new FlutterNativeView(activity);
        // The registry must exist before RouteAppPlugin.registerWith, so plugins registered
        // through this delegate are bound to this page's engine.
        pluginRegistry = new ShimPluginRegistry(engine());
        routeAppPlugin = RouteAppPlugin.registerWith(pluginRegistry);
        flutterView = createFlutterView(nativeView);
        coverView = new ImageView(activity);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Without the launch transition the cover has no image, so it hides nothing, yet it stays
        // in place until the first frame.
        if (useLaunchTransition()) {
            coverView.setImageDrawable(getLaunchScreenDrawableFromActivityTheme());
        }
        FrameLayout root = new FrameLayout(activity);
        root.addView(flutterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cover is added after the Flutter view, so it draws on top until it is hidden.
        root.addView(coverView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // When the first Flutter frame is displayed, the cover is hidden and then the subclass is
        // told.
        engine().getRenderer().addIsDisplayingFlutterUiListener(new FlutterUiDisplayListener() {
            @Override
            public void onFlutterUiDisplayed() {
                hideCoverView();
                onFrameShown();
            }

            @Override
            public void onFlutterUiNoLongerDisplayed() {
            }
        });
        // The activity is attached before the Dart entrypoint runs; a null lifecycle is passed
        // when the activity is not a LifecycleOwner.
        engine().getActivityControlSurface().attachToActivity(activity,
                activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null);
        engine().getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // For example, the route "/detail" in an activity whose identity hash is 0x1a2b gives
        // "/detail#1a2b", and a missing or empty route gives "/#1a2b". This tells apart two
        // activities that show the same route.
        uniqueRouteName = (TextUtils.isEmpty(route) ? "/" : route) + "#" + Integer.toHexString(System.identityHashCode(activity));
        // The raw route and params go with the name, and this delegate receives the route
        // callbacks.
        routeAppPlugin.pushRoute(uniqueRouteName, route, params, this);
    }

    public Drawable getLaunchScreenDrawableFromActivityTheme() {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // The TypedArray must be recycled, and finally does it even when getDrawable throws.
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    public View getCoverView() {
        return coverView;
    }

    public boolean isViewActive() {
        return viewActive;
    }

    public String getUniqueRouteName() {
        return uniqueRouteName;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        viewActive = true;
        // On resume the engine is told first and the route appears after; onPause does the same
        // steps in reverse order.
        engine().getLifecycleChannel().appIsResumed();
        routeAppPlugin.postLifecycle(uniqueRouteName, LifecycleState.appear);
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onPause() {
        viewActive = false;
        routeAppPlugin.postLifecycle(uniqueRouteName, LifecycleState.disappear);
        engine().getLifecycleChannel().appIsInactive();
    }

    @Override
    public void onStop() {
        engine().getLifecycleChannel().appIsPaused();
    }

    @Override
    public void onDestroy() {
        // The route is removed and the activity detached before the native view is destroyed,
        // since engine() reads through that view.
        routeAppPlugin.removeRoute(uniqueRouteName);
        engine().getActivityControlSurface().detachFromActivity();
        nativeView.destroy();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as handled, and the Flutter navigator decides whether the page
        // leaves.
        engine().getNavigationChannel().popRoute();
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        engine().getActivityControlSurface().onNewIntent(intent);
    }

    @Override
    public void onUserLeaveHint() {
        engine().getActivityControlSurface().onUserLeaveHint();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return engine().getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return engine().getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public boolean hasPlugin(String key) {
        return pluginRegistry.hasPlugin(key);
    }

    @Override
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return pluginRegistry.valuePublishedByPlugin(pluginKey);
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return pluginRegistry.registrarFor(pluginKey);
    }

    @Override
    public void onHotRestart() {
    }

    @Override
    public void onRouteChannelReady() {
    }

    @Override
    public void hideCoverView() {
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void finishPage(Map<String, Object> paramsForSource) {
        if (showCoverViewWhenFinish()) {
            // The last rendered frame becomes the cover, so the page keeps showing it while the
            // activity finishes.
            coverView.setImageDrawable(new android.graphics.drawable.BitmapDrawable(activity.getResources(),
                    engine().getRenderer().getBitmap()));
            coverView.setVisibility(View.VISIBLE);
        }
        // Without params no result is set. The map is copied into a HashMap because the Intent
        // extra needs a Serializable, and Map itself is not one.
        if (paramsForSource != null) {
            Intent data = new Intent();
            data.putExtra("params", new HashMap<>(paramsForSource));
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }
}
