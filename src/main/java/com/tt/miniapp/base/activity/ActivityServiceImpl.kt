/*
 * Registers one Application.ActivityLifecycleCallbacks with the host application on the first
 * registration. It forwards each event to the stored callbacks, but only when the event's activity
 * is the very instance the context now calls current; other activities' events are ignored. After
 * each forwarded event, callbacks that ask to unregister are dropped. The application hook stays
 * in place until onDestroy, which removes it and clears the list.
 */
package com.tt.miniapp.base.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.bdp.appbase.context.BdpAppContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the host application's activities and hands the events of the mini-app's current
 * activity to the registered callbacks.
 */
class ActivityServiceImpl(context: BdpAppContext) : ActivityServiceInterface(context) {
    /**
     * Copy-on-write, so a callback may register or unregister during a dispatch without disturbing
     * the loop.
     */
    private val callbacks = CopyOnWriteArrayList<ActivityLifecycleCallbacks>()
    private var application: Application? = null

    private val appCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            dispatch(activity) { it.onActivityCreated(activity, savedInstanceState) }

        override fun onActivityStarted(activity: Activity) = dispatch(activity) { it.onActivityStarted(activity) }

        override fun onActivityResumed(activity: Activity) = dispatch(activity) { it.onActivityResumed(activity) }

        override fun onActivityPaused(activity: Activity) = dispatch(activity) { it.onActivityPaused(activity) }

        override fun onActivityStopped(activity: Activity) = dispatch(activity) { it.onActivityStopped(activity) }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
            dispatch(activity) { it.onActivitySaveInstanceState(activity, outState) }

        override fun onActivityDestroyed(activity: Activity) = dispatch(activity) { it.onActivityDestroyed(activity) }
    }

    private fun dispatch(activity: Activity, event: (ActivityLifecycleCallbacks) -> Unit) {
        // This is an identity comparison, so another instance of the same activity class is
        // ignored.
        if (activity !== appContext.currentActivity) return
        for (callback in callbacks) {
            event(callback)
        }
        // Checked only after every callback has heard the event, so one that asks to unregister
        // still hears this event.
        callbacks.removeAll { it.shouldUnregister() }
    }

    override fun registerActivityLifecycleCallbacks(callbacks: ActivityLifecycleCallbacks) {
        val identity = callbacks.uniquelyIdentify()
        if (identity != null) {
            // A newer callback with an equal identity replaces the older ones; a null identity
            // replaces nothing.
            this.callbacks.removeAll { it.uniquelyIdentify() == identity }
        }
        if (!this.callbacks.contains(callbacks)) this.callbacks.add(callbacks)
        // Hooked once, lazily, on the first registration.
        if (application == null) {
            application = appContext.applicationContext
            application?.registerActivityLifecycleCallbacks(appCallbacks)
        }
    }

    override fun unregisterActivityLifecycleCallbacks(callbacks: ActivityLifecycleCallbacks) {
        this.callbacks.remove(callbacks)
    }

    override fun onDestroy() {
        application?.unregisterActivityLifecycleCallbacks(appCallbacks)
        application = null
        callbacks.clear()
    }
}
