/*
 * Polls the server for a trade order's payment status and emits one CallbackEvent. Unknown
 * outcomes become errors, errors trigger delayed retries up to retryTimes, and when retrying gives
 * up, the caller's fallbackEvent is emitted instead. Like the other stages, validateServerStatus
 * returns the PatchProxy result instead when that result reports isSupported.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.h.play.proto.Pb_Play_Service
import com.welsato.h.play_biz.proto.PB_Play_Biz
import com.welsato.parent.module.pay.api.callback.CallbackEvent

import io.reactivex.Observable

class ServerValidator {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun validateServerStatus(
        tradeOrderId: Long, fallbackEvent: CallbackEvent, retryTimes: Int): Observable<CallbackEvent> {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(tradeOrderId, fallbackEvent, retryTimes),
            this,
            changeQuickRedirect,
            false,
            23349
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Observable<CallbackEvent>
        }
        HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() orderId = [$tradeOrderId] fallbackEvent = [$fallbackEvent] retryTimes = [$retryTimes]")
        val request = PB_Play_Biz.ConfirmPayHeartBeatReq().apply {
            this.tradeOrderId = tradeOrderId
        }
        // Order matters here: the verifier comes before retryWhen so that unknown results are
        // retried, and onErrorReturn comes after it so the fallback is used only when retrying
        // gives up. subscribeOn runs the subscription on the network scheduler.
        return Pb_Play_Service.confirmPayHeartBeatRxJava(request)
            .map(ServerStatusMapper)
            .map(ResultVerifier)
            .retryWhen(RetryHandler(retryTimes))
            .onErrorReturn(FallbackOnError(retryTimes, fallbackEvent))
            .subscribeOn(HSchedulers.network())
    }
}
