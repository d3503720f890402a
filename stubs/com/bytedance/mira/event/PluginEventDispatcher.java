// Stand-in for the plugin framework's event dispatcher (com.bytedance.mira.event, not rebuilt):
// hands each install event to the registered listeners.
package com.bytedance.mira.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginEventDispatcher {
    private static final PluginEventDispatcher INSTANCE = new PluginEventDispatcher();
    private final List<PluginEventListener> listeners = new CopyOnWriteArrayList<>();

    private PluginEventDispatcher() {
    }

    public static PluginEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addPluginEventListener(PluginEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatch(int event, String packageName, int versionCode, long time, Throwable throwable, long installCostTime) {
        for (PluginEventListener listener : listeners) {
            listener.onPluginEvent(event, packageName, versionCode, time, throwable, installCostTime);
        }
    }
}
