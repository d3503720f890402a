package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class ZlinkSwitchSettings {

    /** Whether the link SDK may read links from the clipboard; off unless the settings turn it on. */
    @SerializedName("clipboard_enable")
    private var clipboardEnable: Boolean = false

    fun isClipboardEnable(): Boolean = clipboardEnable
}
