/*
 * Replaces the single tick of a delay timer with the attempt number this mapper was built with, so
 * the value emitted after the wait is the retry index rather than the timer's 0L.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.functions.Function

class RetryCountMapper(private val retryCount: Int) : Function<Long, Int> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun apply(l: Long): Int {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(l),
            this,
            changeQuickRedirect,
            false,
            23343
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        return retryCount
    }
}
