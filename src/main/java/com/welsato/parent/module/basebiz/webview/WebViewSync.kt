package com.welsato.parent.module.basebiz.webview

/**
 * Brings the web views' shared state up to date: the cookies that the pages set are written to
 * storage, so every web view and the next start see them.
 */
object WebViewSync {
    fun sync(env: WebViewEnv) {
        env.cookieManager.flush()
    }
}
