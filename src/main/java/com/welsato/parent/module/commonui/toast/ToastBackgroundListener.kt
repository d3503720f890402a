/*
 * Relays activity lifecycle events to the ToastLooper: a created or resumed activity becomes the
 * active one and reports foreground, and only stopping that same activity reports background.
 */
package com.welsato.parent.module.commonui.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ToastBackgroundListener(
    private val toastLoop: ToastLooper
) : Application.ActivityLifecycleCallbacks {

    /**
     * Holds the most recently created or resumed activity, so stopping an older activity after a
     * newer one resumed is ignored.
     */
    private var activeActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activeActivity = activity
        toastLoop.maybeForeground()
    }

    override fun onActivityResumed(activity: Activity) {
        activeActivity = activity
        toastLoop.maybeForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        if (activeActivity == activity) {
            toastLoop.maybeBackground()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing only on a match keeps a newer activity recorded when an older one is destroyed
        // later.
        if (activeActivity == activity) {
            activeActivity = null
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
