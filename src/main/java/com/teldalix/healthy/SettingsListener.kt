/*
 * Applies refreshed app settings to HealthKit. Then, if callbacks are waiting, it copies and
 * clears pendingCallbacks before notifying, so each callback fires once; without cached scores
 * they receive a NO_SETTINGS_DATA error.
 */
package com.teldalix.healthy

import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.c_2

internal object SettingsListener : c_2 {
    /**
     * Handle settings refresh callback.
     */
    override fun a(data: SettingsData?) {
        if (data?.appSettings != null) {
            HealthKit.applySettingsJson(data.appSettings)
        }
        if (HealthKit.pendingCallbacks.isEmpty()) {
            return
        }
        val map = HealthKit.pendingCallbacks.toMap()
        HealthKit.pendingCallbacks.clear()
        HealthKit.notifyCallbacks(map, HealthKit.benchScores, createError(ErrorCode.NO_SETTINGS_DATA, "settings hasn't device score data"))
    }
}
