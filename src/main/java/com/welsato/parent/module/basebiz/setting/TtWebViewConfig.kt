/*
 * Exposes one WebView switch through isEnabled(), parsed from open_ttwebview and enabled by
 * default.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class TtWebViewConfig {

    @SerializedName("open_ttwebview")
    private var openTtWebview: Boolean = true

    fun isEnabled(): Boolean = openTtWebview

    fun getDefault(): TtWebViewConfig {
        return TtWebViewConfig()
    }
}
