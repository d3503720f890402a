/*
 * Defers building a log line for a failed operation image preload, keeping only the error until
 * invoke runs.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PreloadOperationImageErrorLog(private val error: Throwable) : () -> String {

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
            18731
        )
        // A supported proxy result replaces the message, and the cast needs a non-null String.
        if (result.isSupported) {
            return result.result as String
        }
        // An error with message "timeout" gives a line ending in "preloadOperationImage error
        // timeout".
        return "HomeActivityPresenter loadGuideTask  preloadOperationImage error ${error.message}"
    }
}
