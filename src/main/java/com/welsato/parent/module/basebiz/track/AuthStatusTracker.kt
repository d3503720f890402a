/*
 * Reports the app's current permission state as one "auth_status" analytics event. logAuthStatus
 * is the only public entry point. It queries live permission state through the private helpers
 * against the application context and sends five yes/no fields. Album and photo may instead read
 * "unknown" while the stored permission-checked flag is still false.
 */
package com.welsato.parent.module.basebiz.track

import android.Manifest
import com.bytedance.apm.util.PermissionUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.NotificationStatus

/**
 * 数据打点:权限的状态
 */
object AuthStatusTracker {

    /**
     * Builds and logs a new event on each call with nothing cached, so every call reflects
     * permissions at that moment.
     */
    fun logAuthStatus() {
        val event = Event.create("auth_status")
        event.addParams("album_status", if (hasStoragePermission()) "yes" else albumStatus())
        event.addParams("photo_status", if (hasCameraPermission()) "yes" else photoStatus())
        event.addParams("notify_status", if (hasNotificationPermission()) "yes" else "no")
        event.addParams("microphone_status", microphoneStatus())
        event.addParams("calendar_status", if (hasCalendarPermission()) "yes" else "no")
        EventLogger.log(event)
    }

    /**
     * Reached only when camera is not held. It returns "unknown" until
     * DefaultSharedPs.hasPermissionChecked is set, and otherwise falls back to a fresh yes/no
     * check.
     */
    private fun photoStatus(): String {
        if (!DefaultSharedPs.hasPermissionChecked) return "unknown"
        return cameraStatus()
    }

    /**
     * Same rule as photoStatus, applied to storage.
     */
    private fun albumStatus(): String {
        if (!DefaultSharedPs.hasPermissionChecked) return "unknown"
        return storageStatus()
    }

    private fun cameraStatus(): String {
        return if (hasCameraPermission()) "yes" else "no"
    }

    private fun storageStatus(): String {
        return if (hasStoragePermission()) "yes" else "no"
    }

    private fun hasCameraPermission(): Boolean {
        return PermissionUtils.checkSelfPermission(NCAppContext.getAppContext(), Manifest.permission.CAMERA)
    }

    /**
     * Either read or write external storage counts as access, so a device granting only read still
     * reports "yes".
     */
    private fun hasStoragePermission(): Boolean {
        return PermissionUtils.checkSelfPermission(NCAppContext.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                PermissionUtils.checkSelfPermission(NCAppContext.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun hasNotificationPermission(): Boolean {
        return NotificationStatus.isNotificationEnabled(NCAppContext.getAppContext())
    }

    private fun microphoneStatus(): String {
        return if (PermissionUtils.checkSelfPermission(NCAppContext.getAppContext(), Manifest.permission.RECORD_AUDIO))
            "yes"
        else
            "no"
    }

    /**
     * Either calendar permission alone is enough for "yes".
     */
    private fun hasCalendarPermission(): Boolean {
        return PermissionUtils.checkSelfPermission(NCAppContext.getAppContext(), Manifest.permission.READ_CALENDAR) ||
                PermissionUtils.checkSelfPermission(NCAppContext.getAppContext(), Manifest.permission.WRITE_CALENDAR)
    }
}
