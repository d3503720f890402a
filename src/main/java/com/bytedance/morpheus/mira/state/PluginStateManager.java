/*
 * Passes a fetch-success event to every PluginFetchListener registered on the process-wide
 * singleton.
 */
package com.bytedance.morpheus.mira.state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginStateManager {

    private static volatile PluginStateManager sPluginStateManager;

    /**
     * Copy-on-write, so listeners can be added or removed from other threads, or inside a
     * callback, while onFetchSuccess iterates.
     */
    public List<PluginFetchListener> mPluginFetchListener = new CopyOnWriteArrayList<>();

    private PluginStateManager() {}

    public static PluginStateManager getInstance() {
        if (sPluginStateManager == null) {
            synchronized (AppStateManager.class) {
                if (sPluginStateManager == null) {
                    sPluginStateManager = new PluginStateManager();
                }
            }
        }
        return sPluginStateManager;
    }

    public void onFetchSuccess() {
        for (PluginFetchListener listener : mPluginFetchListener) {
            // An exception from one listener is dropped, so the remaining listeners still run.
            try {
                listener.onPluginFetchSuccess();
            } catch (Exception e) {
            }
        }
    }


}
