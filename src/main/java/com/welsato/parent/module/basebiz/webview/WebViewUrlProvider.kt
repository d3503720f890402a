package com.welsato.parent.module.basebiz.webview

import com.welsato.parent.module.basebiz.setting.HSettings

/**
 * The address of the H5 template page that the web screens preload and render into.
 */
object WebViewUrlProvider {

    @JvmStatic
    fun getTemplateUrl(): String = HSettings.frontEndSetting().h5PageOnlineUrl

    /** The question-card page (the first card version). */
    @JvmStatic
    fun getOfflineUrl(): String = HSettings.frontEndSetting().questionCardUrl

    /** The question-card page of the new card structure. */
    @JvmStatic
    fun getFallbackUrl(): String = HSettings.frontEndSetting().newStructQuestionCardUrl

    /** The device's question-card page, which the device cards load and reload after an error. */
    @JvmStatic
    fun getErrorUrl(): String = HSettings.frontEndSetting().deviceQuestionCardUrl

    /** The page that the device cards' web views are preloaded with (the one they load). */
    val QUESTION_CARD_URL: String
        get() = getErrorUrl()
}
