/*
 * Keeps the mini-app's foreground state in step with the host's current activity. At construction
 * the service registers one callback for every activity in the process; it passes on only the
 * start and stop of the activity that is the context's current activity at that moment, to each
 * registered listener. isBackground reads that same activity's lifecycle state instead of tracking
 * events. onDestroy must run, or the application keeps the callback and, through it, this service
 * and its listeners.
 */
package com.tt.miniapp.base.forebackground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService
import com.tt.miniapp.base.MiniAppContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The mini-app is in the foreground while the container activity that shows it (the context's
 * current activity) is started. The listeners hear each start and stop of that activity, as the
 * host application tells them.
 */
class ForeBackgroundServiceImpl(context: MiniAppContext) : ForeBackgroundService(context) {
    /**
     * Copy-on-write, so a listener can register on another thread while a callback is going
     * through the list, without a concurrent-modification error.
     */
    private val listeners = CopyOnWriteArrayList<ForeBackgroundListener>()

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // The activity is compared by identity and read at event time, so starts of other host
            // activities, or of an activity that was current earlier, are ignored.
            if (activity === appContext.currentActivity) listeners.forEach { it.onForeground() }
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity === appContext.currentActivity) listeners.forEach { it.onBackground() }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        appContext.applicationContext.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /**
     * A null current activity, or one that is not a LifecycleOwner, gives null here, and "!= true"
     * counts that as background.
     */
    override val isBackground: Boolean
        get() = (appContext.currentActivity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true

    override fun registerForeBackgroundListener(listener: ForeBackgroundListener) {
        listeners.add(listener)
    }

    /**
     * The callback is unregistered before the listeners are dropped, so no event reaches a
     * half-cleared list.
     */
    override fun onDestroy() {
        appContext.applicationContext.unregisterActivityLifecycleCallbacks(activityCallbacks)
        listeners.clear()
    }
}
