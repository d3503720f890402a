/*
 * Defers building a log line for a failed tab update, pairing a caller message with the Throwable.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TabUpdateErrorLog(private val msg: String, private val e: Throwable) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The static redirect field is shared by every instance and starts as null.
     */
    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            18751
        )
        // A supported proxy result is returned instead, and it must be a non-null String.
        if (result.isSupported) {
            return result.result as String
        }
        // e goes through Throwable.toString, so IllegalStateException("x") prints as
        // "java.lang.IllegalStateException: x" after "e:".
        return "HomeActivityPresenter tryUpdateTab onError msg:$msg e:$e"
    }
}
