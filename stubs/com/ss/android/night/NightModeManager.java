// Stand-in for the article base app's night-mode manager (com.ss.android.night, not in the tree):
// there is no night mode here, so no screen is registered to hear it.
package com.ss.android.night;

public final class NightModeManager {
    private NightModeManager() {
    }

    public interface Listener {
    }

    public static void unregisterListener(Listener listener) {
    }
}
