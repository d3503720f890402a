package com.welsato.parent.module.basebiz.webview

import com.welsato.parent.module.basebiz.setting.HSettings

/**
 * The address of the H5 template page that the web screens preload and render into.
 */
object WebViewUrlProvider {

    @JvmStatic
    fun getTemplateUrl(): String = HSettings.frontEndSetting().h5PageOnlineUrl
}
