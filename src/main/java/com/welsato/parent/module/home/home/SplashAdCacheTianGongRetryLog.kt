/*
 * Defers building a log line that embeds a stored JSON string; the default text matches
 * SplashAdCacheTianGongLog word for word.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class SplashAdCacheTianGongRetryLog(private val jsonStr: String) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only the number passed to the proxy call differs from SplashAdCacheTianGongLog.
     */
    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            18742
        )
        // A supported proxy result replaces the message, and the cast needs a non-null String.
        if (result.isSupported) {
            return result.result as String
        }
        return "HomeActivityPresenter loadSplashAdCache Tian Gong $jsonStr"
    }
}
