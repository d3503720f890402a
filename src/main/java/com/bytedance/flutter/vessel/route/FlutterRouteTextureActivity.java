/*
 * Activity shell that hosts a Flutter route on a FlutterTextureView instead of a FlutterView, with
 * the same structure as the FlutterView-based route activity. A single
 * FlutterRouteTextureActivityDelegate fills four interface-typed roles: activity events, texture
 * view provider, plugin registry and route callbacks. Start and resume-type callbacks call super
 * first, while stop and destroy call the delegate first, so the delegate sets up after the
 * framework and tears down before it. The protected methods give subclasses defaults they can
 * override.
 */
package com.bytedance.flutter.vessel.route;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterTextureView;

import java.util.Map;

public class FlutterRouteTextureActivity extends AppCompatActivity implements RouteAppPlugin.IRouteCallback,
        PluginRegistry, FlutterTextureView.Provider {
    /**
     * Created during field initialisation with this activity, before onCreate; all four role
     * fields share this single object.
     */
    private final FlutterRouteTextureActivityDelegate delegate = new FlutterRouteTextureActivityDelegate(this);
    private final FlutterActivityEvents eventDelegate = delegate;
    private final FlutterTextureView.Provider viewProvider = delegate;
    private final PluginRegistry pluginRegistry = delegate;
    private final RouteAppPlugin.IRouteCallback routeCallback = delegate;

    protected Drawable getTransitionScreenDrawable() {
        // By default the transition drawable is the launch-screen drawable from the activity
        // theme.
        return delegate.getLaunchScreenDrawableFromActivityTheme();
    }

    protected final View getCoverView() {
        return delegate.getCoverView();
    }

    protected boolean isViewActive(){
        return delegate.isViewActive();
    }

    protected boolean useLaunchTransition() {
        // Defaults to no launch transition; subclasses return true to opt in.
        return false;
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onFrameShown(){
    }

    protected boolean showCoverViewWhenFinish() {
        // Defaults to showing the cover view when the page finishes.
        return true;
    }

    public String getUniquePageName() {
        return delegate.getUniqueRouteName();
    }

    @Override
    public FlutterTextureView getFlutterView() {
        return viewProvider.getFlutterView();
    }

    @Override
    public final boolean hasPlugin(String key) {
        return pluginRegistry.hasPlugin(key);
    }

    @Override
    public final <T> T valuePublishedByPlugin(String pluginKey) {
        return pluginRegistry.valuePublishedByPlugin(pluginKey);
    }

    @Override
    public final Registrar registrarFor(String pluginKey) {
        return pluginRegistry.registrarFor(pluginKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The delegate adds its state to the bundle before the framework saves its own.
        delegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The delegate reads its state before the framework restores its own.
        delegate.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        eventDelegate.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        eventDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the delegate consumes the back press, the default handling is skipped.
        if (!eventDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        eventDelegate.onStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventDelegate.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        eventDelegate.onPostResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is not called, so permission results go only to the delegate.
        eventDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the delegate does not handle fall through to the default handling.
        if (!eventDelegate.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super is not called; the delegate alone receives the new intent.
        eventDelegate.onNewIntent(intent);
    }

    @Override
    public void onUserLeaveHint() {
        eventDelegate.onUserLeaveHint();
    }

    @Override
    public void onTrimMemory(int level) {
        // Memory callbacks are routed only to the delegate, without super.
        eventDelegate.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        eventDelegate.onLowMemory();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        eventDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onHotRestart() {
        // Route-channel callbacks from RouteAppPlugin go straight to the delegate.
        routeCallback.onHotRestart();
    }

    @Override
    public void onRouteChannelReady() {
        routeCallback.onRouteChannelReady();
    }

    @Override
    public void finishPage(Map<String, Object> paramsForSource) {
        // The delegate closes the page and passes these params back toward the source page.
        delegate.finishPage(paramsForSource);
    }

}
