package com.welsato.parent.module.push.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.welsato.parent.module.push.serviceimpl.PushServiceImpl2

/**
 * Asks for the notification permission: the alert and the settings screens of PushServiceImpl2,
 * and the system settings intents they open.
 */
class NotificationPermissionController {
    private val impl = PushServiceImpl2()

    fun tryShowPushAlert(activity: Activity): Boolean = impl.tryShowPushAlert(activity)

    fun openPushSettings(activity: Activity): Boolean = impl.openPushSettings(activity)

    companion object {
        @JvmStatic
        fun isNotificationEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        /** The app's own notification settings. */
        @JvmStatic
        fun getSettingsIntent(activity: Activity): Intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)

        /** The app's details page, where notifications can be turned on too. */
        @JvmStatic
        fun getFallbackSettingsIntent(activity: Activity): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))

        /** The system settings. */
        @JvmStatic
        fun getLastFallbackSettingsIntent(context: Context): Intent =
            Intent(Settings.ACTION_SETTINGS).addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
