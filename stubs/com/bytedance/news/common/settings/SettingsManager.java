// Stand-in for the settings SDK's SettingsManager (com.bytedance.news.common.settings, not served):
// keeps the last settings that arrived and the listeners that want to hear of new ones.
package com.bytedance.news.common.settings;

import android.content.Context;
import com.bytedance.news.common.settings.api.SettingsData;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsManager {
    private static final CopyOnWriteArrayList<c_2> listeners = new CopyOnWriteArrayList<>();
    private static volatile SettingsData latest;

    private SettingsManager() {
    }

    /** The settings that arrived last, or null before any did. */
    public static SettingsData obtainSettingsFast(Context context) {
        return latest;
    }

    /** mainThread: whether the listener wants its calls on the main thread (all calls are, here). */
    public static void registerListener(c_2 listener, boolean mainThread) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
