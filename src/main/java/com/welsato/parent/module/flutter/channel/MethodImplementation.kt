/*
 * Declares the suspend UI actions that the UI-kit Flutter channel is answered with. Each method
 * that returns a value returns a nullable one, and most arguments are nullable for Dart calls that
 * omit them.
 */
package com.welsato.parent.module.flutter.channel

/** What EhUikitChannel answers the Dart side's calls with. */
interface MethodImplementation {
    suspend fun forceUpdate()

    suspend fun sessionExpired()

    suspend fun isOnTop(uniqueId: String?): Boolean?

    suspend fun showToast(message: String, title: String?, iconType: Int?)

    suspend fun showDialog(
        title: String?,
        message: String?,
        left: String?,
        right: String?,
        hideClose: Boolean?,
        cancelable: Boolean?
    ): Any?

    suspend fun showActionSheet(buttons: List<String>?, cancel: String?): Int?

    suspend fun showGradeSelectSheet(title: String?, defaultGrade: Int?): Int?

    suspend fun showContacts(): Any?

    suspend fun updateAppbar(uniqueId: String?, menuState: Int?, title: String?): Any?

    suspend fun share(type: Int, imagePath: String)

    /**
     * Every field of shareSheet is nullable, so any of them may be absent from the Dart call.
     */
    suspend fun shareSheet(
        index: Int?,
        shareType: String?,
        shareTitle: String?,
        shareDescription: String?,
        shareImageURL: String?,
        shareWebPageURL: String?
    ): Any?
}
