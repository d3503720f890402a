/*
 * Passes on server-validation events that carry a definite outcome and turns RESULT_UNKNOWN into
 * an error, so the retry logic downstream polls the server again.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.pay.api.callback.CallbackEvent

import io.reactivex.functions.Function

object ResultVerifier : Function<CallbackEvent, CallbackEvent> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(event: CallbackEvent): CallbackEvent {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(event),
            this,
            changeQuickRedirect,
            false,
            23341
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as CallbackEvent
        }
        return if (event.event == CallbackEvent.Event.RESULT_UNKNOWN) {
            HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() 未从服务端获得准确结果")
            // error() throws IllegalStateException; inside map this becomes an onError signal,
            // which retryWhen answers by resubscribing. For example, a response with status 0 maps
            // to unknown and ends here.
            error("未从服务端获得准确结果")
        } else {
            HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() 从服务端获得准确结果")
            event
        }
    }
}
