/*
 * Returns a new AfterQDownloadListener on each call. When PatchProxy reports the call as
 * supported, the object it returns is cast and handed back instead.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object AfterQDownloadListenerFactory : Function0<AfterQDownloadListener> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): AfterQDownloadListener {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8381)
        if (result.isSupported) {
            return result.result as AfterQDownloadListener
        }
        return AfterQDownloadListener()
    }
}
