/*
 * Tracks which activity of the app is in front, using the lifecycle callbacks that
 * attachToApplication registers. On each new resume it records the activity and calls block with
 * the new activity and the previous one; when nothing was resumed, the previous one comes from a
 * weak reference saved when the front activity stopped. An activity that has been created but not
 * yet resumed is held as the pending top, so topActivity prefers it until the next resume or its
 * destruction. When a front activity stops while finishing, and when any activity is destroyed, an
 * alert that HAlert reports as showing on it is dismissed. Optionally, a reflective scan of the
 * framework's activity records seeds the resumed activity at attach time.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import java.lang.ref.WeakReference

class AlertActivityAware(val block: (resumeActivity: Activity?, lastResumeActivity: Activity?) -> Unit) : Application.ActivityLifecycleCallbacks {
    var application: Application? = null
        private set
    var resumeActivity: Activity? = null
        private set
    /**
     * Weak so that a stopped activity can still be collected; get() returns null once it has been.
     */
    private var lastResumeActivit_: WeakReference<Activity>? = null
    /**
     * Set in onActivityCreated and cleared by any resume, or by the destruction of that same
     * activity.
     */
    private var willActivity_: Activity? = null
    /**
     * Example: while A is resumed, creating B makes this return B until B resumes or is destroyed;
     * after that it falls back to A or to the new resumeActivity.
     */
    val topActivity: Activity?
        get() = if (willActivity_ == null) resumeActivity else willActivity_

    fun attachToApplication(application: Application, needReflectActivity: Boolean = false) {
        // When the PatchProxy call reports isSupported, the body is skipped; every callback and
        // method below starts the same way.
        if (PatchProxy.proxy(arrayOf(application, (if (needReflectActivity) 1 else 0).toByte()), this, changeQuickRedirect, false, 13987).isSupported) {
            return
        }
        // Attaching the same application again does nothing, so the callbacks are not registered
        // twice.
        if (this.application != application) {
            this.application = application
            application.registerActivityLifecycleCallbacks(this)
            if (needReflectActivity) {
                // This seeds resumeActivity before any resume callback arrives; with the flag
                // false it stays null until the next onActivityResumed.
                resumeActivity = findActivityByReflect()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(activity, savedInstanceState), this, changeQuickRedirect, false, 13984).isSupported) {
            return
        }
        // The newest created activity becomes the pending top and replaces any earlier one.
        if (activity != willActivity_) {
            willActivity_ = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13986).isSupported) {
            return
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13992).isSupported) {
            return
        }
        var oldResumeActivity = resumeActivity
        // The check compares identity, so resuming the activity that is already tracked does not
        // call block again.
        if (activity !== resumeActivity) {
            if (oldResumeActivity == null) {
                // Example: A stops, so resumeActivity becomes null and A is saved; then B resumes,
                // and block(B, A) is called, or block(B, null) if A was collected.
                oldResumeActivity = if (lastResumeActivit_ != null) lastResumeActivit_!!.get() else null
            }
            resumeActivity = activity
            block.invoke(activity, oldResumeActivity)
        }
        // Any resume clears the pending top, so topActivity falls back to resumeActivity.
        if (willActivity_ != null) {
            willActivity_ = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13991).isSupported) {
            return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13990).isSupported) {
            return
        }
        // Only the tracked front activity is moved into the weak reference; stopping any other
        // activity leaves this state alone.
        if (activity === resumeActivity) {
            lastResumeActivit_ = WeakReference(activity)
            resumeActivity = null
            // A finishing activity has its alert dismissed at stop, earlier than
            // onActivityDestroyed would do it.
            if (activity.isFinishing && HAlert.isShowing(activity)) {
                HAlert.dismiss(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (PatchProxy.proxy(arrayOf(activity, outState), this, changeQuickRedirect, false, 13993).isSupported) {
            return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13988).isSupported) {
            return
        }
        if (activity === willActivity_) {
            willActivity_ = null
        }
        // This runs for every destroyed activity, whether or not it was the tracked one.
        if (HAlert.isShowing(activity)) {
            HAlert.dismiss(activity)
        }
    }

    private fun findActivityByReflect(): Activity? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 13989)
        if (proxy.isSupported) {
            return proxy.result as Activity
        }
        try {
            // Reads the framework's ActivityThread record map reflectively and walks its values in
            // the map's iteration order.
            val activityThreadClz = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClz.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClz.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField[activityThread] as Map<*, *>
            for (activityRecord in activities.values) {
                // Null records are skipped rather than ending the scan.
                val activityRecordClz = activityRecord?.javaClass ?: continue
                val pausedField = activityRecordClz.getDeclaredField("paused")
                pausedField.isAccessible = true
                // the first record that is not paused is taken as the resumed activity
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClz.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(activityRecord) as Activity
                }
            }
        } catch (throwable: Throwable) {
            (throwable as java.lang.Throwable).printStackTrace()
        }
        // Reached when no record is unpaused, or when any reflective step threw; the stack trace
        // is printed first.
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
