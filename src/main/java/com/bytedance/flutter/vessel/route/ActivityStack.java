/*
 * Tracks whether the whole app has moved to the background or come back, and tells registered
 * listeners about each change. One Activity lifecycle callback is installed on the Application the
 * first time registerActivityLifecycleCallback is called. onActivityStopped checks whether the
 * app's process is still a foreground process, and onActivityResumed clears the flag. Both changes
 * take the class lock and dispatch only when mBackground actually flips, so listeners see
 * alternating true and false events.
 */
package com.bytedance.flutter.vessel.route;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    /**
     * Set on the first call with a non-null context, even if no Application is found, so later
     * calls never try to register again.
     */
    private boolean mInit = false;

    public boolean mBackground = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ActivityStack mInstance;
    private List<AppLifecycleListener> mListenerList = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (mInstance == null) {
            synchronized (ActivityStack.class) {
                if (mInstance == null) {
                    mInstance = new ActivityStack();
                }
            }
        }
        return mInstance;
    }

    /**
     * After the first call, repeated calls return at once, so callers can invoke it every time
     * before adding listeners.
     */
    void registerActivityLifecycleCallback(Context context) {
        if (context == null) {
            return;
        }
        if (mInit) {
            return;
        }
        mInit = true;
        Application application = getApplication(context);
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityStack.class) {
                    if (mBackground) {
                        mBackground = false;
                        dispatchLifecycleChangedEvent(false);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (ActivityStack.class) {
                    // The process check decides the change; a flag that is already set keeps
                    // further stops from sending repeat events.
                    if (!mBackground && !isRunningForeground(activity)) {
                        mBackground = true;
                        dispatchLifecycleChangedEvent(true);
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
    }

    public boolean isRunningForeground(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        // 枚举进程
        if (appProcessInfos == null) {
            // A null list counts as not foreground, so a stop then marks the app as background.
            Log.w("ActivityStack", "getRunningAppProcesses return null!");
            return false;
        }
        // Matches by process name, so only the process hosting the given activity counts, and only
        // at IMPORTANCE_FOREGROUND.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(activity.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addListener(AppLifecycleListener listener) {
        if (listener != null) {
            mListenerList.add(listener);
        }
    }

    public void removeListener(AppLifecycleListener listener) {
        if (listener != null) {
            mListenerList.remove(listener);
        }
    }

    /**
     * Listeners are called synchronously on the calling thread, in the order they were added.
     */
    public void dispatchLifecycleChangedEvent(boolean background) {
        for (AppLifecycleListener listener : mListenerList) {
            if (listener != null) {
                listener.onLifecycleChanged(background);
            }
        }
    }

    public interface AppLifecycleListener {
        void onLifecycleChanged(boolean isBackground);
    }

    /**
     * An Activity or Application resolves directly; any other wrapper is retried with its
     * application context, and anything else yields null.
     */
    private Application getApplication(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).getApplication();
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        if (context instanceof ContextWrapper) {
            return getApplication(context.getApplicationContext());
        }
        return null;
    }

}
