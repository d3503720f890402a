package com.welsato.parent.module.flutter.channel

/**
 * Every member suspends, so callers must run inside a coroutine or another suspend function.
 */
interface LoginService {
    suspend fun isPhoneRegistered(phoneNumber: String): Boolean

    suspend fun verifyLoginCode(phoneNumber: String, apiKey: Int?, code: String): Boolean

    suspend fun getRetryCount(phoneNumber: String, actionType: Int?): Int

    suspend fun logout()

    suspend fun setUserStatus(apiKey: Int, phoneNumber: String)

    /**
     * Java callers get no default value from an interface and must always pass phoneNumber.
     */
    suspend fun showLoginSheet(phoneNumber: String = "")

    suspend fun dismissLoginSheet()

    suspend fun isLoginRequired(eventName: String): Boolean

    suspend fun recordEvent(eventName: String, message: String, flags: Int?)

    suspend fun buildLoginUrl(
        phoneNumber: String,
        apiKey: String,
        scope: String,
        accessToken: String,
        isLogin: Boolean?,
        platform: Boolean?
    ): String

    suspend fun getLoginInfo(): Map<String, Any?>

    /**
     * The result is nullable, so callers must handle a null index.
     */
    suspend fun findIndexInList(items: List<Any>, keyword: String): Int?

    suspend fun requestToken(phoneNumber: String, grantType: String, apiKey: Int?): String

    suspend fun uploadFeedbackImage(
        apiKey: Int?,
        parameters: String,
        phoneNumber: String,
        endpoint: String,
        isLogin: String,
        imageBytes: ByteArray,
        filename: String
    ): Boolean

    suspend fun submitFeedback(
        name: String,
        updateWeb: Int?,
        version: String,
        phoneNumber: Int?,
        settings: String,
        jsonContent: String,
        buildVersion: String,
        text: Double?,
        isLogin: Double?,
        androidPath: Boolean?,
        isTrial: Boolean?
    ): String

}
