/*
 * Defers building a log line for a failed startup step, holding the error until invoke runs.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class StartUpErrorLog(private val error: Throwable) : () -> String {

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
            18737
        )
        // A supported proxy result replaces the message, and it must be a non-null String.
        if (result.isSupported) {
            return result.result as String
        }
        // A null message prints as null, as in "startUp error null".
        return "HomeActivityPresenter loadGuideTask startUp error ${error.message}"
    }
}
