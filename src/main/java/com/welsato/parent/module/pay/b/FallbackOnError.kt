/*
 * Ends the validation stream with the caller's fallback event once any error reaches it, and logs
 * that the server gave no definite result. It is used through onErrorReturn, so the stream
 * completes with this event instead of failing.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.pay.api.callback.CallbackEvent

import io.reactivex.functions.Function

class FallbackOnError(
    private val retryCount: Int,
    private val fallbackEvent: CallbackEvent
) : Function<Throwable, CallbackEvent> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun apply(e1: Throwable): CallbackEvent {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(e1),
            this,
            changeQuickRedirect,
            false,
            23347
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as CallbackEvent
        }
        // The logged count is the configured retry limit, not a tally of the retries actually
        // made.
        HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() 重试了${retryCount}次，未从服务端获得准确结果")
        HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() fallbackEvent = $fallbackEvent")
        return fallbackEvent
    }
}
