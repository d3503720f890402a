/*
 * Reports whether the app may post notifications, using the right mechanism for the running API
 * level. On API 24 and above it asks NotificationManagerCompat. On API 21 to 23 it calls
 * AppOpsManager.checkOpNoThrow through reflection for the app's uid and package. Older versions,
 * and any reflection failure, answer false.
 */
package com.welsato.parent.module.basebiz.util

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

object NotificationStatus {
    fun isNotificationEnabled(context: Context): Boolean {
        // Switching to the application context ensures the system services and app info do not
        // depend on the caller's component.
        val appContext = context.applicationContext
        if (Build.VERSION.SDK_INT >= 24) {
            val notificationManagerCompat = NotificationManagerCompat.from(appContext)
            return notificationManagerCompat.areNotificationsEnabled()
        }

        if (Build.VERSION.SDK_INT >= 21) {
            val mAppOps = appContext
                .getSystemService(Context.APP_OPS_SERVICE)
            val appInfo = appContext.applicationInfo
            val pkg = appContext.packageName
            val uid = appInfo.uid

            try {
                val appOpsClass = AppOpsManager::class.java
                // checkOpNoThrow(op, uid, packageName) is looked up by its primitive int, int and
                // String signature, because it is not part of the public API on these versions.
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow", Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java
                )
                val opPostNotificationValue = appOpsClass
                    .getDeclaredField("OP_POST_NOTIFICATION")
                val value = opPostNotificationValue.get(Int::javaClass)
                // Only MODE_ALLOWED counts as enabled; every other mode, such as ignored or
                // errored, yields false.
                return checkOpNoThrowMethod.invoke(
                    mAppOps, value, uid, pkg
                ) == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                // A missing method or field, or a failing invoke, is treated as notifications
                // being disabled.
                return false
            }
        } else {
            return false
        }
    }
}
