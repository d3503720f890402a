/*
 * Declares the suspend calls that the common Flutter channel is answered with. Every argument
 * except setCrossPageData's map is nullable, so an implementation must handle a Dart call that
 * omitted it.
 */
package com.welsato.parent.module.flutter.channel

/** What EhCommonChannel answers the Dart side's calls with. */
interface EhMethodImplementation {
    suspend fun tracker(type: String?, event: String?, extJsonStr: String?): Any?

    suspend fun log(level: String?, tag: String?, message: String?)

    suspend fun getBaseConst(): Map<String, Any>?

    suspend fun getAccount(): Map<String, Any>?

    suspend fun flutterNotification(name: String?, info: Map<String, Any>?)

    suspend fun popPreviousPage(level: Int?): Any?

    suspend fun setCrossPageData(uniqueId: String?, crossPageData: Map<String, Any>)

    /**
     * Keyed by the same uniqueId as setCrossPageData.
     */
    suspend fun getCrossPageData(uniqueId: String?): Map<String, Any>?

    suspend fun getLocation(): Map<String, Any>?

    suspend fun isPushAuthority(): Boolean?

    suspend fun turnOnPushAuthority()

    suspend fun downloadFile(url: String?, type: String?): String?

    suspend fun registerInbox(types: List<Int>?)

    /**
     * Takes the same kind of type list as registerInbox.
     */
    suspend fun unregisterInbox(types: List<Int>?)

    suspend fun getAutoLaunchGuide(): Any?

    suspend fun getFeedBackRedDot(): Boolean?

    suspend fun getMinePageDeviceEntrance(): Any?

    suspend fun loadUser(): Map<String, Any>?
}
