/*
 * Told when a WebView enters or leaves full screen.
 */
package com.welsato.parent.module.basebiz.webview.callback

import android.webkit.WebView

interface FullscreenListener {
    /**
     * 全屏变化回调
     */
    fun onFullscreenChanged(view: WebView, isFullscreen: Boolean)
}
