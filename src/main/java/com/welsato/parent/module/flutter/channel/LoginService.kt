/*
 * Declares suspend functions for the native UI a Flutter page can request: sheets, dialogs,
 * toasts, sharing, contacts, the app bar, and session and update events. The dialog methods return
 * a String and showActionSheet a nullable Int, which the caller gets only when the implementation
 * resumes.
 */
package com.welsato.parent.module.flutter.channel

interface LoginService {
    suspend fun isOnTop(uniqueId: String?): Boolean

    suspend fun updateAppbar(uniqueId: String?, menuState: Int?, title: String?): Boolean

    suspend fun showGradeSelectSheet(title: String?, defaultGrade: Int?): Int

    suspend fun sessionExpired()

    suspend fun shareImage(type: Int, imagePath: String)

    /**
     * The empty-string default applies only when a Kotlin caller omits the argument; Kotlin
     * forbids overriding implementations from declaring their own default.
     */
    suspend fun showLoginSheet(loginType: String? = "")

    suspend fun forceUpdate()

    suspend fun popFeedbackDialog(textName: String?): Boolean

    suspend fun showToast(message: String?, title: String?, icon: Int?)

    suspend fun showOldDialog(
        title: String?,
        message: String?,
        left: String?,
        right: String?,
        hideClose: Boolean?,
        cancelable: Boolean?
    ): String

    suspend fun showContacts(): Map<String, Any?>

    suspend fun showActionSheet(items: List<Any>?, cancelText: String?): Int?

    suspend fun showDialogImageOnly(imageUrl: String?, schema: String?, popupId: Int?): String

    suspend fun shareSheet(
        shareChannelType: Int?,
        shareContentType: String?,
        title: String?,
        description: String?,
        imageUrl: String?,
        byteArray: ByteArray?,
        targetUrl: String?
    ): Boolean

    suspend fun showDialog(
        title: String?,
        titleStyle: Int?,
        message: String?,
        messageStyle: Int?,
        primaryText: String?,
        secondText: String?,
        icon: String?,
        iconHeight: Double?,
        iconWidth: Double?,
        showClose: Boolean?,
        externalClose: Boolean?
    ): String

}
