package com.welsato.parent.module.flutter.channel

/**
 * Both methods suspend and report success as a Boolean, so call them from a coroutine.
 */
interface SettingsBridge {
    suspend fun feedbackIsHelpful(searchId: Long, itemId: Long, isHelpful: Boolean, image: String): Boolean
    suspend fun saveSettingsBatch(
        settingKeys: List<Any>,
        settingValues: List<Any>,
        deviceId: String,
        minutesSinceEpoch: Int,
        latitude: Double,
        longitude: Double,
        platform: Long,
    ): Boolean
}
