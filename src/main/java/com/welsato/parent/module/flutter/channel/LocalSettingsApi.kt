package com.welsato.parent.module.flutter.channel

import org.json.JSONException

/**
 * Every member suspends, so callers must run inside a coroutine or another suspend function.
 */
interface LocalSettingsApi {
    suspend fun getSettingsMap(): Map<String, Any?>

    suspend fun isEnabled(): Boolean

    suspend fun getDoubleValue(): Double

    suspend fun saveListSetting(key: String, list: List<Any?>): Boolean

    suspend fun updateSetting(key: String, value: String, format: String)

    suspend fun removeSetting(key: String): Boolean

    suspend fun containsSetting(key: String): Boolean

    suspend fun getAllSettings(): Map<String, Any?>

    suspend fun clearAll()

    suspend fun saveMapSettings(namespace: String, data: Map<String, Any?>, options: Map<String, Any?>): Boolean

    suspend fun checkSetting(key: String, scope: String, flag: String): Boolean

    suspend fun getSnapshot(): Map<String, Any?>

    suspend fun verifySetting(key: String, scope: String, flag: String): Boolean

    suspend fun saveBooleanSetting(value: Boolean): Boolean

    suspend fun isReady(): Boolean

    suspend fun getStringSetting(key: String, fallback: String): String?

    suspend fun setListSettings(list: List<Any?>)

    /**
     * Kotlin has no checked exceptions; this annotation makes Java callers see JSONException as
     * declared on saveJsonSetting.
     */
    @Throws(JSONException::class)
    suspend fun saveJsonSetting(namespace: String, json: String, options: String): Boolean

    suspend fun clearListSettings(list: List<Any?>)

    suspend fun isActive(): Boolean

    suspend fun saveIntSetting(value: Int?): Boolean

    suspend fun queryByList(key: String, list: List<Any>): Map<String, Any?>

    suspend fun setMapSetting(key: String, map: Map<String, Any?>)

    /**
     * The whole array is passed in one call.
     */
    suspend fun saveBytesSetting(bytes: ByteArray): Boolean
}
