// Stand-in for the settings SDK's exposure record (com.bytedance.news.common.settings, the maker's remote-settings
// service, not served): it keeps, for this process, the ids of the settings and local experiments that the app has
// shown to the user; no settings server receives them here.
package com.bytedance.news.common.settings.api.exposed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExposedManager {
    private static volatile ExposedManager instance;
    private final Set<String> exposed = new LinkedHashSet<>();
    private final Set<String> localClientExposed = new LinkedHashSet<>();

    private ExposedManager() {
    }

    public static ExposedManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExposedManager.class) {
                if (instance == null) {
                    instance = new ExposedManager();
                }
            }
        }
        return instance;
    }

    public synchronized void markExposed(String settingId) {
        if (settingId != null) {
            exposed.add(settingId);
        }
    }

    public synchronized void markLocalClientExposed(String vid) {
        if (vid != null) {
            localClientExposed.add(vid);
        }
    }
}
