/*
 * Pairs each upstream error with an attempt number for the retry handler; the error is dropped and
 * the number is kept, unless the PatchProxy result reports isSupported and is returned instead.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.functions.BiFunction

object AttemptCounter : BiFunction<Throwable, Int, Int> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(e: Throwable, retryCount: Int): Int {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(e, retryCount),
            this,
            changeQuickRedirect,
            false,
            23342
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        return retryCount
    }
}
