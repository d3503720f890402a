// Stand-in for the article base app's night-mode manager (com.ss.android.night, not in the tree):
// there is no night mode here, so no screen is registered to hear it.
package com.ss.android.night;

import android.content.Context;

public final class NightModeManager {
    private NightModeManager() {
    }

    public interface Listener {
    }

    public static void registerListener(Listener listener) {
    }

    public static void unregisterListener(Listener listener) {
    }

    /** Applies the night mode to a screen: there is none here, so nothing changes. */
    public static void applyNightMode(Context context) {
    }
}
