/*
 * Logs the attempt number of each retry as doOnNext sees it in the retry notifier, and leaves the
 * value unchanged; the numbers come from a range, so the first retry is logged as 1.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

import io.reactivex.functions.Consumer

object RetryLogger : Consumer<Int> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(retryCount: Int) {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(retryCount),
            this,
            changeQuickRedirect,
            false,
            23345
        )
        if (redirectTarget.isSupported) {
            return
        }
        HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() 第${retryCount}次重试")
    }
}
