/*
 * A Flutter plugin that ties an engine to whichever activity it is bound to. On each attach it
 * creates a PlatformPlugin for that activity and, unless the activity is a FlutterActivity,
 * observes its Lifecycle to forward resume and pause to the engine's lifecycle channel; detaching
 * clears the platform message handler and drops the observer. The static helpers read the engine
 * connection registry's private activity field by reflection, so an activity is attached only if
 * it is not already attached, and detached only if it is the one attached. onAttachedToEngine must
 * run before any activity callback, because those use the stored engine.
 */
package com.bytedance.flutter.vessel.engine;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;
import io.flutter.plugin.platform.PlatformPlugin;

import java.lang.reflect.Field;

public class TrickLifecyclePlugin
        implements
        LifecycleObserver,
        FlutterPlugin,
        ActivityAware  {


    private Activity mActivity;
    private FlutterEngine mFlutterEngine;
    private Lifecycle mLifecycle;

    /**
     * The reflected field is shared by both helpers and cached after the first successful lookup;
     * if the lookup fails it stays null, so the next call tries again.
     */
    private static Field sField;

    public static void tryAttachActivity(ActivityControlSurface acs, Activity activity, Object lifecycle) {
        try {
            if(sField == null) {
                Class<?> flutterEngineConnectionRegistry = Class.forName("io.flutter.embedding.engine.FlutterEngineConnectionRegistry");
                sField = flutterEngineConnectionRegistry.getDeclaredField("activity");
                if(!sField.isAccessible()) {
                    sField.setAccessible(true);
                }
            }
            // This is a reference comparison. If acs is not a connection registry, get throws, and
            // any failure, including a lifecycle that is not a Lifecycle, is only printed, so
            // nothing is attached.
            Activity cachedActivity = (Activity) sField.get(acs);
            if(cachedActivity != activity) {
                acs.attachToActivity(activity, (Lifecycle) lifecycle);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void tryDetachActivity(ActivityControlSurface acs, Activity activity) {
        try {
            if(sField == null) {
                Class<?> flutterEngineConnectionRegistry = Class.forName("io.flutter.embedding.engine.FlutterEngineConnectionRegistry");
                sField = flutterEngineConnectionRegistry.getDeclaredField("activity");
                if(!sField.isAccessible()) {
                    sField.setAccessible(true);
                }
            }
            Activity cachedActivity = (Activity) sField.get(acs);
            // Detaches only when the given activity is the one the registry holds, so a call with
            // an older activity does not detach a newer one.
            if(cachedActivity == activity) {
                acs.detachFromActivity();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        mFlutterEngine = binding.getFlutterEngine();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        onAttachActivityInner(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachActivityInner();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachActivityInner(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        onDetachActivityInner();
    }

    /**
     * A reattach after a config change runs this same path, so the activity, a new PlatformPlugin
     * and the observer are all set up again.
     */
    private void onAttachActivityInner(ActivityPluginBinding binding) {
        mActivity = binding.getActivity();
        new PlatformPlugin(mActivity, mFlutterEngine.getPlatformChannel());
        if (!(mActivity instanceof FlutterActivity)) {
            // Assumes the binding's lifecycle is a HiddenLifecycleReference; any other type throws
            // ClassCastException here.
            mLifecycle = ((HiddenLifecycleReference) binding.getLifecycle()).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    private void onDetachActivityInner() {
        mActivity = null;
        mFlutterEngine.getPlatformChannel().setPlatformMessageHandler(null);
        // Null when the activity was a FlutterActivity, because no observer was added in that
        // case.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        mFlutterEngine.getLifecycleChannel().appIsResumed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        // On each pause the engine is told inactive first, then paused.
        mFlutterEngine.getLifecycleChannel().appIsInactive();
        mFlutterEngine.getLifecycleChannel().appIsPaused();
    }
}
