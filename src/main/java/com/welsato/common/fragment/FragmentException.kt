/*
 * Base exception for the fragment package, carrying an optional LifecycleOwner and a maybeCrash
 * flag that can only be written inside the module. Its activity getter resolves the owner through
 * FragmentActions.activityOf. When that gives nothing or throws, it falls back to scanning the
 * framework's activity records by reflection. rootCause follows the cause chain to its end.
 */
package com.welsato.common.fragment

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import java.lang.reflect.Field

open class FragmentException(errorMessage: String, cause: Throwable? = null): Exception(errorMessage, cause) {

    var owner: LifecycleOwner? = null
        internal set

    var maybeCrash: Boolean = false
        internal set

    internal constructor(owner: LifecycleOwner?, message: String, cause: Throwable? = null) : this(message, cause) {
        this.owner = owner
    }

    val activity: Activity?
        get() {
            // An exception from activityOf is treated like a missing owner, so the reflective scan
            // still runs.
            return owner?.let {
                try {
                    FragmentActions.activityOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: findActivityByReflect()
        }

    val rootCause: Throwable
        get() {
            // Follows cause links until one has no cause or points to itself: this → A → B returns
            // B, and with no cause it returns this.
            if (cause == this || cause == null) return this
            var rootCause: Throwable? = this.cause
            do {
                val nextCause = rootCause?.cause
                if (nextCause == null || nextCause == rootCause) {
                    return rootCause as Throwable
                } else {
                    rootCause = nextCause
                }
            } while (true)
        }

    // 反射获取Activity上下文
    private fun findActivityByReflect(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as Map<*, *>
            // Returns the activity of the first record whose paused field is false, in the map's
            // iteration order. Any reflective failure is logged and yields null.
            for (activityRecord in activities.values) {
                val activityRecordClass: Class<*> = activityRecord?.javaClass ?: continue
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField: Field = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(activityRecord) as Activity
                }
            }
        } catch (e: Throwable) {
            android.util.Log.w("FragmentException", "no activity found by reflection", e)
        }
        return null
    }
}
