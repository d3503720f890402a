package com.welsato.parent.module.basebiz.webview

import android.webkit.CookieManager

/**
 * The state that the app's web views share as it is now: their cookie store.
 */
class WebViewEnv private constructor(val cookieManager: CookieManager) {
    companion object {
        fun current(): WebViewEnv = WebViewEnv(CookieManager.getInstance())
    }
}
