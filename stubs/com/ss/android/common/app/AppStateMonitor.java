// Stand-in for the base SDK's app-state monitor (com.ss.android.common.app): holds the listener
// that is told when the app goes to the background or comes back; none is registered here.
package com.ss.android.common.app;

public final class AppStateMonitor {
    public interface AppStateListener {
        void onStateChanged(boolean background, boolean fromResume);
    }

    private static AppStateListener stateListener;

    private AppStateMonitor() {
    }

    public static AppStateListener getStateListener() {
        return stateListener;
    }
}
