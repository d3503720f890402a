/*
 * Maps the status field of a ConfirmPayHeartBeatResp to a CallbackEvent whose source is always
 * SERVER_VALIDATION, after logging the raw status. Statuses fall into four groups: 0 to 2 and any
 * unlisted value give RESULT_UNKNOWN, 3 gives RESULT_CANCEL, 4 gives RESULT_FAILURE, and 5 to 8
 * give RESULT_SUCCESS.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.h.play_biz.proto.PB_Play_Biz
import com.welsato.parent.module.pay.api.callback.CallbackEvent

import io.reactivex.functions.Function

object ServerStatusMapper : Function<PB_Play_Biz.ConfirmPayHeartBeatResp, CallbackEvent> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(response: PB_Play_Biz.ConfirmPayHeartBeatResp): CallbackEvent {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(response),
            this,
            changeQuickRedirect,
            false,
            23340
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as CallbackEvent
        }
        HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() response.status = ${response.status}")
        // The outcome decides whether polling goes on: ResultVerifier turns RESULT_UNKNOWN into an
        // error that is retried, while the other three end validation. For example, status 4
        // yields RESULT_FAILURE and is emitted at once, whereas status 9 hits else and causes
        // another poll.
        return when (response.status) {
            0 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_UNKNOWN)
            }
            1 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_UNKNOWN)
            }
            2 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_UNKNOWN)
            }
            3 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_CANCEL)
            }
            4 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_FAILURE)
            }
            5 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_SUCCESS)
            }
            6 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_SUCCESS)
            }
            7 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_SUCCESS)
            }
            8 -> {
                CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_SUCCESS)
            }
            else -> CallbackEvent(CallbackEvent.Source.SERVER_VALIDATION, CallbackEvent.Event.RESULT_UNKNOWN)
        }
    }
}
