/*
 * Tracks the most recently created or resumed activity through a weak reference, so the holder
 * keeps no activity alive. init must run before topActivity returns anything, and after the
 * tracked activity is destroyed it returns null.
 */
package com.tt.miniapp.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The host's activity on top, the one a mini-app's screen opens over.
 */
object MiniAppTopActivityHolder {
    @Volatile
    private var registered = false
    private var top: WeakReference<Activity>? = null

    @JvmStatic
    @Synchronized
    fun init(application: Application) {
        // The flag and @Synchronized let repeated init calls register only one set of callbacks.
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                top = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                top = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Clears only when the destroyed activity is the tracked one, so destroying an
                // activity behind it leaves the top in place.
                if (top?.get() === activity) top = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @JvmStatic
    fun topActivity(): Activity? = top?.get()
}
