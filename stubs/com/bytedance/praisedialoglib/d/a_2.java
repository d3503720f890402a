// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): the activity on top.
package com.bytedance.praisedialoglib.d;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;

public class a_2 {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static boolean registered;

    public static Activity a() {
        return top.get();
    }

    static void set(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public static void a(Application application) {
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { set(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (top.get() == activity) set(null);
            }
        });
    }
}
