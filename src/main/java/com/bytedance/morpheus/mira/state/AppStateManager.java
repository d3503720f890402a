/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered in init. When the count rises from 0, listeners get intoFront, and before
 * that startFirstActivity on the first such rise only. When the count falls back to 0, they get
 * intoBackground.
 */
package com.bytedance.morpheus.mira.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppStateManager {

    private static AppStateManager appStateManager;

    /**
     * Number of activities started but not yet stopped; 0 means none is visible.
     */
    public int count = 0;

    /**
     * True before any activity starts, so the app reads as background until UI appears.
     */
    public boolean appIsBackground = true;

    public List<AppStateListener> stateListeners = new ArrayList<>();

    /**
     * Set only after the startFirstActivity calls run, so listeners added later never get that
     * call.
     */
    boolean firstActivityIsStarted = false;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        if (appStateManager == null) {
            synchronized (AppStateManager.class) {
                if (appStateManager == null) {
                    appStateManager = new AppStateManager();
                }
            }
        }
        return appStateManager;
    }

    public boolean isBackground() {
        return appIsBackground;
    }

    public boolean isFirstActivityStarted() {
        return firstActivityIsStarted;
    }

    public void addAppStateListener(AppStateListener stateListener) {
        stateListeners.add(stateListener);
    }

    public void removeAppStateListener(AppStateListener stateListener) {
        stateListeners.remove(stateListener);
    }

    /**
     * Call once: each call registers another callback set, which would move count more than once
     * per activity event. Returns this so the call can be chained after getInstance.
     */
    public AppStateManager init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // count==0 之前已经处于onStop状态
                if (count == 0) {
                    appIsBackground = false;
                    if (!firstActivityIsStarted) {
                        for (AppStateListener stateListener : stateListeners) {
                            stateListener.startFirstActivity();
                        }
                        firstActivityIsStarted = true;
                    }
                    for (AppStateListener stateListener : stateListeners) {
                        stateListener.intoFront();
                    }
                }
                // Incremented after the check, so only the start from count 0 fires callbacks. For
                // example, a second activity starting at count 1 fires nothing.
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                if (count == 0) {
                    appIsBackground = true;
                    for (AppStateListener stateListener : stateListeners) {
                        stateListener.intoBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        return this;
    }

}
