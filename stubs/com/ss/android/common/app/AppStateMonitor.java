// Stand-in for the base SDK's app-state monitor (com.ss.android.common.app): holds the listener
// that is told when the app goes to the background or comes back, and the screens' event, result
// and resume/pause hooks; none is registered here. It counts the visible and alive screens.
package com.ss.android.common.app;

import android.app.Activity;
import android.content.Intent;

public final class AppStateMonitor {
    public interface AppStateListener {
        void onStateChanged(boolean background, boolean fromResume);

        void onAppBackgroundSwitch(boolean background, boolean foregroundLaunch);
    }

    public interface EventRegistrar {
        void register(Object subscriber);

        void unregister(Object subscriber);
    }

    public interface ActivityRegistry {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }

    public interface ResultHandler {
        boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public static int visibleActivityCount;
    public static int aliveActivityCount;

    private static AppStateListener stateListener;

    private AppStateMonitor() {
    }

    public static AppStateListener getStateListener() {
        return stateListener;
    }

    public static AppStateListener getAppStateListener() {
        return stateListener;
    }

    public static EventRegistrar getEventRegistrar() {
        return null;
    }

    public static ActivityRegistry getActivityRegistry() {
        return null;
    }

    public static ResultHandler getResultHandler() {
        return null;
    }
}
