package com.welsato.parent.module.push.permission

import android.content.Context

/**
 * Whether the user lets the app show notifications.
 */
object NotificationPermissionChecker {
    @JvmStatic
    fun isAcquired(context: Context): Boolean = NotificationPermissionController.isNotificationEnabled(context)
}
