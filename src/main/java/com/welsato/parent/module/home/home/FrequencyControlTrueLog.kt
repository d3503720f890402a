/*
 * Defers building a log line for a true frequency-control check, together with the stored
 * userClass value.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FrequencyControlTrueLog(private val userClass: Int?) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A supported proxy result is returned in place of the message, and the cast requires it to be
     * a non-null String.
     */
    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            18727
        )
        if (result.isSupported) {
            return result.result as String
        }
        // With userClass 2 the line ends in group2, and with null it ends in groupnull.
        return "HomeActivityPresenter loadGuideTask  isInFrequencyControl true group$userClass"
    }
}
