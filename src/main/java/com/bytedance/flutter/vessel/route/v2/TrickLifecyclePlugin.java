/*
 * Flutter plugin that wires an engine's platform and lifecycle channels to whatever activity it is
 * bound to. Engine attach stores the engine, and every activity callback uses it, so engine attach
 * must happen first. Activity attach creates a PlatformPlugin, and for hosts that are not
 * FlutterActivity it observes the activity's Lifecycle to forward resume and pause to Dart. Detach
 * clears the platform handler and the observer. The static tryAttachActivity attaches a plugin
 * surface to an activity only when it is not already attached to it.
 */
package com.bytedance.flutter.vessel.route.v2;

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

public class TrickLifecyclePlugin implements LifecycleObserver, FlutterPlugin, ActivityAware {
    private Lifecycle mLifecycle;
    // TODO: 不要去反射
    private static Field sField;

    /**
     * Reads the registry's private "activity" field by reflection and attaches only if it holds a
     * different activity, so the same activity is not attached twice. Any failure is printed and
     * the attach is skipped.
     */
    static void tryAttachActivity(ActivityControlSurface surface, Activity activity, Lifecycle lifecycle) {
        Class<?> clazz;

        try {
            // The Field is looked up once and cached in the static sField for later calls.
            if (sField == null) {
                clazz = Class.forName("io.flutter.embedding.engine.FlutterEnginePluginRegistry");
                sField = clazz.getDeclaredField("activity");
                if (!sField.isAccessible()) {
                    sField.setAccessible(true);
                }
            }
            Activity va = (Activity) sField.get(surface);
            if (va != activity) {
                surface.attachToActivity(activity, lifecycle);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private FlutterEngine mFlutterEngine;
    private Activity mActivity;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        mFlutterEngine = binding.getFlutterEngine();
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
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
        // A reattach after a configuration change runs the same setup as a first attach.
        onAttachActivityInner(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        onDetachActivityInner();
    }

    private void onAttachActivityInner(ActivityPluginBinding binding) {
        mActivity = binding.getActivity();
        // The PlatformPlugin constructor installs itself as the platform channel's message
        // handler, so the instance need not be kept. Detach clears that handler.
        new PlatformPlugin(mActivity, mFlutterEngine.getPlatformChannel());

        if (!(mActivity instanceof FlutterActivity)) {
            //因为默认的FlutterActivity中会监听Lifecycle并调用channel的相关方法，所以只有在非flutterActivity时才需要调用
            mLifecycle = ((HiddenLifecycleReference) binding.getLifecycle()).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    private void onDetachActivityInner() {
        mActivity = null;
        // Clears the handler installed on attach, so the channel stops dispatching to the detached
        // activity.
        mFlutterEngine.getPlatformChannel().setPlatformMessageHandler(null);
        // mLifecycle is set only for non-FlutterActivity hosts, hence the null check.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // Runs on ON_RESUME of the observed activity and reports the resumed state to Dart.
        mFlutterEngine.getLifecycleChannel().appIsResumed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        // On pause, Dart is told inactive first and then paused, so it passes through both states
        // in order.
        mFlutterEngine.getLifecycleChannel().appIsInactive();
        mFlutterEngine.getLifecycleChannel().appIsPaused();
    }
}
