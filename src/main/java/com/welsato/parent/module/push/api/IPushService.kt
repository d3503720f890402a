/*
 * Declares push-notification operations: checking notification permission, requesting it from an
 * Activity, and opening push permission settings.
 */
package com.welsato.parent.module.push.api

import android.app.Activity
import android.content.Context

/**
 * 用于消息推送服务
 */
interface IPushService {
    fun isNotificationPermissionAcquired(context: Context): Boolean
    fun acquireNotificationAuth(activity: Activity): Boolean
    fun showPushAuthoritySettingFlutter(activity: Activity)
}
