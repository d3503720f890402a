/*
 * Returns a new LocalDownloadListener on each call, unless PatchProxy reports the call as
 * supported, in which case its result is cast and returned.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object LocalDownloadListenerFactory : Function0<LocalDownloadListener> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): LocalDownloadListener {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8376)
        if (result.isSupported) {
            return result.result as LocalDownloadListener
        }
        return LocalDownloadListener()
    }
}
