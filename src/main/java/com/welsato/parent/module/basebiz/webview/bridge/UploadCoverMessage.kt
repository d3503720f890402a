/*
 * Builds an upload cover log message on demand, and a patch may substitute its own string.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class UploadCoverMessage(
    private val params: String
) : Function0<String?> {
    override fun invoke(): String? {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12867)
        if (proxy.isSupported) {
            return proxy.result as String?
        }
        // With params "abc", the message is "HWebViewActivity callUploadCover, params is abc".
        return StringBuilder().append("HWebViewActivity callUploadCover, params is ").append(this.params).toString()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
