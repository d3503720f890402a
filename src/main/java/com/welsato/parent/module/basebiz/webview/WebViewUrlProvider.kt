package com.welsato.parent.module.basebiz.webview

import com.welsato.parent.module.basebiz.setting.HSettings

/**
 * The address of the H5 template page that the web screens preload and render into, and those of
 * the question-card pages: the card page, the new-structure card page and the device's card page.
 */
object WebViewUrlProvider {

    @JvmStatic
    fun getTemplateUrl(): String = HSettings.frontEndSetting().h5PageOnlineUrl

    @JvmStatic
    fun getOfflineUrl(): String = HSettings.frontEndSetting().questionCardUrl

    @JvmStatic
    fun getFallbackUrl(): String = HSettings.frontEndSetting().newStructQuestionCardUrl

    @JvmStatic
    fun getErrorUrl(): String = HSettings.frontEndSetting().deviceQuestionCardUrl

    /** The page that the device cards' web views are preloaded with (the one they load). */
    val QUESTION_CARD_URL: String
        get() = getErrorUrl()
}
