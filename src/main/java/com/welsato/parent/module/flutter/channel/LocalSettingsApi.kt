/*
 * Declares, as suspend functions, the native operations a Flutter channel can ask for: page and
 * event tracking, logging, schemes, push permission, inbox registration, downloads, image upload
 * and saving, and reads of location, volume and constants. Most parameters are nullable, so
 * implementations must handle absent channel arguments, and many report success as a Boolean.
 */
package com.welsato.parent.module.flutter.channel

import org.json.JSONException

interface LocalSettingsApi {
    suspend fun getLocation(): Map<String, Any>

    suspend fun hasFeedbackRedDot(): Boolean

    suspend fun getVolume(): Double

    suspend fun trackerCopyToNextPage(key: String?, arguments: List<Any>?): Boolean

    suspend fun log(level: String?, tag: String?, message: String?)

    suspend fun trackerPopPage(key: String): Boolean

    suspend fun openScheme(key: String?): Boolean

    suspend fun getBaseConst(): Map<String, Any?>

    suspend fun turnOnPushAuthority()

    suspend fun trackerAddParams(key: String?, map: Map<String, Any>?, arguments: Map<String, Any>?): Boolean

    suspend fun downloadFile(url: String?, type: String?, fileName: String?): Boolean

    suspend fun getAutoLaunchGuide(): Map<String, Any?>

    suspend fun trackerPushPage(pageId: String, page: String, fromPage: String?): Boolean

    suspend fun popGestureEnable(enable: Boolean): Boolean

    suspend fun isPushAuthority(): Boolean

    suspend fun uploadImage(path: String, type: String): String?

    suspend fun registerInbox(types: List<Any>?)

    /**
     * Kotlin has no checked exceptions; this annotation makes Java callers see JSONException as
     * declared on tracker.
     */
    @Throws(JSONException::class)
    suspend fun tracker(type: String?, event: String?, extJsonStr: String?): Boolean

    suspend fun unregisterInbox(types: List<Any>?)

    suspend fun getMinePageLampEntrance(): Boolean

    suspend fun popPreviousPage(level: Int?): Boolean

    /**
     * Unlike the nullable-returning uploadImage, this result map is non-null, so an implementation
     * must return an empty map rather than null when it has nothing.
     */
    suspend fun trackerGetParams(key: String?, arguments: List<Any>?): Map<String, Any>

    suspend fun flutterNotification(type: String?, map: Map<String, Any>?)

    suspend fun saveImageToAlbum(image: ByteArray?): Boolean
}
