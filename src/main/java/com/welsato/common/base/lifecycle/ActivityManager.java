/*
 * Keeps the app's activities in creation order and a count of the started ones, and tells
 * listeners when the app moves between foreground and background. The newest activity is the last
 * entry in the list. Listeners fire only when the started count passes between 0 and 1.
 * Copy-on-write lists let the loops run while entries are added or removed.
 */
package com.welsato.common.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's activities, oldest first, as the activity lifecycle reports them (register this with
 * Application.registerActivityLifecycleCallbacks), and the listeners told when the app goes to the
 * background (no activity started) and comes back.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    public interface OnAppBackGroundListener {
        void onAppForeground();

        void onAppBackground();
    }

    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final List<OnAppBackGroundListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getPreviousActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    /** The activity opened just before the given one, or null. */
    public Activity getPreviousActivity(Activity activity) {
        int index = activities.indexOf(activity);
        // indexOf gives -1 for an activity that is not tracked and 0 for the oldest one, and both
        // cases yield null.
        return index < 1 ? null : activities.get(index - 1);
    }

    public List<Activity> getActivityList() {
        // Returns a copy, so callers can hold or change it without touching the tracked list.
        return new ArrayList<>(activities);
    }

    public boolean containActivity(Class<? extends Activity> type) {
        for (Activity a : activities) {
            if (type.isInstance(a)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes the newest activity of the type, if there is one. */
    public void finishFirstTopActivity(Class<? extends Activity> type) {
        // Walks from the end so that the newest matching activity is finished. Its list entry
        // stays until onActivityDestroyed removes it.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (type.isInstance(activities.get(i))) {
                activities.get(i).finish();
                return;
            }
        }
    }

    public void addAppBackGroundListener(OnAppBackGroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAppBackGroundListener(OnAppBackGroundListener listener) {
        listeners.remove(listener);
    }

    /** Moves the activity to the top, for one that is shown again without being created. */
    public void onActivityCreated(Activity activity) {
        // Removing first keeps each activity in the list only once and puts it at the end.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment means listeners hear onAppForeground only when the count goes from 0 to
        // 1, as on the first start or a return from the background.
        if (startedCount++ == 0) {
            for (OnAppBackGroundListener l : listeners) {
                l.onAppForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative if a stop arrives without a matching
        // start. Only the step from 1 to 0 reports background.
        if (startedCount > 0 && --startedCount == 0) {
            for (OnAppBackGroundListener l : listeners) {
                l.onAppBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
