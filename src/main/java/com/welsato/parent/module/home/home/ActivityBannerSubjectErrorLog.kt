/*
 * Defers building a log line for a failed activity banner subject, keeping only the error until
 * invoke runs.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ActivityBannerSubjectErrorLog(private val error: Throwable) : () -> String {

    /**
     * The redirect field is static through JvmField, shared by every instance, and starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            18724
        )
        // When the proxy call reports it is supported, its result replaces the built message, and
        // the cast needs a non-null String.
        if (result.isSupported) {
            return result.result as String
        }
        // A Throwable without a message prints as null, giving a line that ends in "error null".
        return "HomeActivityPresenter loadGuideTask activityBannerSubject error ${error.message}"
    }
}
