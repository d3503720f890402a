/*
 * Forwards app foreground and background changes from ActivityStack to the RouteAppPlugin of each
 * registered Flutter plugin registry. A static map keeps one listener per registry, so adding the
 * same registry twice registers only once. Removing a registry looks up that listener in the map
 * to detach it.
 */
package com.bytedance.flutter.vessel.route;

import android.content.Context;

import com.bytedance.flutter.vessel.route.ActivityStack.AppLifecycleListener;

import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class AppLifecycleManager {

    /**
     * Keyed by the registry's equals and hashCode; an entry stays until removeAppLifecycleListener
     * is called for it.
     */
    private static Map<PluginRegistry, AppLifecycleListener> mPluginRegistryMap = new HashMap<>();

    public static void addAppLifecycleListener(Context context, final PluginRegistry pluginRegistry) {
        // Repeated calls install the lifecycle callback only once.
        ActivityStack.getInstance().registerActivityLifecycleCallback(context);
        if (!mPluginRegistryMap.containsKey(pluginRegistry)) {
            AppLifecycleListener listener = new AppLifecycleListener() {
                @Override
                public void onLifecycleChanged(boolean isBackground) {
                    if (isBackground) {
                        onBackground(pluginRegistry);
                    } else {
                        onForeground(pluginRegistry);
                    }
                }
            };
            mPluginRegistryMap.put(pluginRegistry, listener);

            ActivityStack.getInstance().addListener(listener);
        }
    }

    public static void removeAppLifecycleListener(PluginRegistry pluginRegistry) {
        // An unknown registry yields null, which removeListener ignores.
        AppLifecycleListener listener = mPluginRegistryMap.remove(pluginRegistry);

        ActivityStack.getInstance().removeListener(listener);
    }

    public static void onForeground(PluginRegistry pluginRegistry) {
        postLifecycleEvent(pluginRegistry, LifecycleState.foreground);
    }

    public static void onBackground(PluginRegistry pluginRegistry) {
        postLifecycleEvent(pluginRegistry, LifecycleState.background);
    }

    /**
     * A registry with no RouteAppPlugin gets no event; the empty first argument is passed through
     * as it is.
     */
    private static void postLifecycleEvent(PluginRegistry pluginRegistry, LifecycleState lifecycle) {
        if (pluginRegistry == null) {
            return;
        }
        RouteAppPlugin routeAppPlugin = RouteAppPlugin.getRouteAppPluginFromRegistry(pluginRegistry);
        if (routeAppPlugin != null) {
            routeAppPlugin.postLifecycle("", lifecycle);
        }
    }
}
