/*
 * Tracks which activity is in front, so that a callback can react each time the foreground
 * activity changes, and calls HAlert.dismiss for activities that HAlert reports as showing when
 * they finish or are destroyed. attachToApplication registers the instance for lifecycle callbacks
 * and can seed the resumed activity by reflection. After that, onActivityCreated records a pending
 * activity, and onActivityResumed swaps in the current one and calls block(new, previous).
 * onActivityStopped then moves the current activity into a weak reference. topActivity and
 * resumeActivity read this shared state.
 */
package com.welsato.uikit.module.alert

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.ref.WeakReference

class AlertActivityAware(
    val block: (Activity, Activity?) -> Unit
) : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is held strongly only between resume and stop; onActivityStopped moves it into
     * lastResumedActivity as a weak reference.
     */
    private var resumedActivity: Activity? = null
    private var lastResumedActivity: WeakReference<Activity>? = null
    private var willActivity: Activity? = null

    var application: Application? = null
        private set

    val resumeActivity: Activity?
        get() = resumedActivity

    /**
     * Prefers an activity that was created but not yet resumed, such as B after its onCreate while
     * A is launching B, then falls back to the resumed one.
     */
    val topActivity: Activity?
        get() = willActivity ?: resumedActivity

    fun attachToApplication(
        application: Application,
        needReflectActivity: Boolean = false
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                application,
                (if (needReflectActivity) 1 else 0).toByte()
            ), this, changeQuickRedirect, false, 26282).isSupported
        ) {
            return
        }
        // Attaching the same application again does nothing, so callbacks are not registered twice
        // for it.
        if (this.application != application) {
            this.application = application
            application.registerActivityLifecycleCallbacks(this)
            // Callbacks registered after an activity has already resumed miss that resume, so
            // reflection fills in resumedActivity. block is not called for this activity.
            if (needReflectActivity) {
                resumedActivity = findActivityByReflect()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, changeQuickRedirect, false, 26280).isSupported) {
            return
        }
        if (activity != willActivity) {
            willActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26281).isSupported) {
            return
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26287).isSupported) {
            return
        }
        // block fires only when the resumed activity changes, so pausing and resuming the same
        // activity without a stop calls nothing. Example: with A resumed and B launched, Android
        // resumes B before stopping A, so previous is A and block(B, A) runs. If A was stopped
        // first and is later resumed, resumedActivity is null and previous comes from the weak
        // reference, giving block(A, A).
        if (activity != resumedActivity) {
            val previous = resumedActivity ?: lastResumedActivity?.get()
            resumedActivity = activity
            block(activity, previous)
        }
        if (willActivity != null) {
            willActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26286).isSupported) {
            return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26285).isSupported) {
            return
        }
        // Only the current resumed activity is moved aside; a stop that arrives after a newer
        // activity resumed is ignored here.
        if (activity == resumedActivity) {
            lastResumedActivity = WeakReference(activity)
            resumedActivity = null
            if (activity.isFinishing && HAlert.isShowing(activity)) {
                HAlert.dismiss(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, outState), this, changeQuickRedirect, false, 26288).isSupported) {
            return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26283).isSupported) {
            return
        }
        // Clears an activity destroyed before it ever resumed, so topActivity no longer returns
        // it.
        if (activity === willActivity) {
            willActivity = null
        }
        if (HAlert.isShowing(activity)) {
            HAlert.dismiss(activity)
        }
    }

    // Returns the first non-paused activity held by the ActivityThread, or null.
    private fun findActivityByReflect(): Activity? {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26284)
        if (proxy.isSupported) {
            return proxy.result as Activity?
        }
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread =
                activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as Map<*, *>
            // Takes the first record in map iteration order whose paused flag is false. Any
            // reflection failure, such as a missing field, is caught below and yields null.
            for (activityRecord in activities.values) {
                if (activityRecord == null) continue
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(activityRecord) as Activity
                }
            }
            return null
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
            return null
        }
    }
}
