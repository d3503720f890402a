package com.tt.miniapp.base.activity

import android.app.Activity
import android.os.Bundle
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * Tells registered callbacks the lifecycle of the activity that hosts the mini-app.
 */
abstract class ActivityServiceInterface(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface ActivityLifecycleCallbacks {
        fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
        fun onActivityStarted(activity: Activity)
        fun onActivityResumed(activity: Activity)
        fun onActivityPaused(activity: Activity)
        fun onActivityStopped(activity: Activity)
        fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?)
        fun onActivityDestroyed(activity: Activity)

        /** Checked after each event: true drops the callback. */
        fun shouldUnregister(): Boolean

        /** Callbacks with the same non-null identity replace each other when registered. */
        fun uniquelyIdentify(): Any?
    }

    /**
     * A callback that hears nothing until a method is overridden.
     */
    open class ActivityLifecycleAdapter : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun shouldUnregister(): Boolean = false
        override fun uniquelyIdentify(): Any? = null
    }

    abstract fun registerActivityLifecycleCallbacks(callbacks: ActivityLifecycleCallbacks)

    abstract fun unregisterActivityLifecycleCallbacks(callbacks: ActivityLifecycleCallbacks)
}
