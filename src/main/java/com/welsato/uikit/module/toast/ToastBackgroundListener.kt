/*
 * Tracks the activity most recently created or resumed and tells the ToastLooper when the app may
 * have come to the foreground or gone to the background.
 */
package com.welsato.uikit.module.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 监听页面可见度变化
 */
internal class ToastBackgroundListener(private val toastLoop: ToastLooper) :
    Application.ActivityLifecycleCallbacks {
    private var activeActivity: Activity? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activeActivity = activity
        toastLoop.maybeForeground()
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        activeActivity = activity
        toastLoop.maybeForeground()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The identity check ignores stops of older activities: if A resumes and then B resumes,
        // stopping A does not call maybeBackground, because the tracked activity is B.
        if (activeActivity === activity) {
            toastLoop.maybeBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing the reference stops the listener from holding a destroyed Activity. Later stops
        // trigger nothing until another create or resume.
        if (activeActivity === activity) {
            activeActivity = null
        }
    }
}
