/*
 * Builds a log line naming a share channel type, deferred until invoke is called, so the string is
 * built only when something asks for it.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType

class ShareImageLogMessage(
    shareChanelType: ShareChannelType
) : Function0<String> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val shareChanelType: ShareChannelType

    init {
        this.shareChanelType = shareChanelType
    }

    /**
     * Returns PatchProxy's string when the call is supported. Otherwise it returns the fixed
     * prefix followed by the stored shareChanelType converted with toString.
     */
    override fun invoke(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            8383
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "ShareServiceImpl shareImage ShareContentType:$shareChanelType"
    }
}
