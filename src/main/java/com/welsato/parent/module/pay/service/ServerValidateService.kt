/*
 * Runs an order payment through the TTCJPay SDK's pay call, then checks the outcome against the
 * server. Subclasses supply the order info string and the payment channel. payActual configures
 * the SDK and gathers its callbacks in a ReplaySubject through PayObserver. It then lets
 * handleSdkObservable reshape that stream and reapplies custom density when the progress bar
 * hides. Finally it turns success or unknown results into a SERVER_VALIDATING event merged with
 * ServerValidator's status check for the order id.
 */
package com.welsato.parent.module.pay.service

import android.app.Activity
import androidx.annotation.CallSuper
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.DensityHelper
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.callback.CallbackEvent.Event
import com.welsato.parent.module.pay.api.callback.CallbackEvent.Source
import com.welsato.parent.module.pay.api.request.OrderRequest
import com.welsato.parent.module.pay.observer.PayObserver
import com.welsato.parent.module.pay.b.ServerValidator
import com.ss.android.common.applog.TeaAgent
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject

abstract class ServerValidateService<R : OrderRequest>(
    private val serverValidator: ServerValidator) : BasePayService<R>() {

    override fun payActual(activity: Activity, request: R): Observable<CallbackEvent> {
        HLogger.tag("module-pay").d("ServerValidateService.payActual() activity = [$activity] request = [$request]")

        // The ReplaySubject keeps every callback, so events the SDK fires before the returned
        // stream is subscribed are not lost.
        val sdkObservable = ReplaySubject.create<CallbackEvent>()

        TTCJPayUtils.getInstance()
            .setContext(activity)
            .setDid(TeaAgent.getServerDeviceId())
            .setServerType(getServerType())
            .setRiskInfoParams(getRiskInfoParams())
            .setLoginToken(getSessionParams(request.sessionId))
            .setLanguageTypeStr("cn")
            .setObserver(PayObserver(sdkObservable, getOrderInfo(request)))
            .pay(getOrderInfo(request), when (paymentService) {
                // Both when expressions are arguments and must cover every PaymentService, so a
                // new constant will not compile until it gets its own channel number and string
                // here.
                PaymentService.WECHAT -> 1
                PaymentService.ALIPAY -> 2
            }, when (paymentService) {
                PaymentService.WECHAT -> "0"
                PaymentService.ALIPAY -> ""
            }, null, null, null)

        // A reported or unknown SDK result is confirmed by polling the server
        return handleSdkObservable(activity, sdkObservable)
            .doOnNext(DensityResetConsumer(activity))
            .flatMap {
                when (it.event) {
                    // Even a reported success is verified. SERVER_VALIDATING is emitted at once,
                    // then validateServerStatus runs for the order id with a RESULT_UNKNOWN
                    // fallback event and the argument 5.
                    Event.RESULT_SUCCESS -> {
                        Observable.just(CallbackEvent(Source.MANUALLY_SET, Event.SERVER_VALIDATING))
                            .mergeWith(serverValidator.validateServerStatus(
                                request.orderId,
                                CallbackEvent(source = Source.MANUALLY_SET, event = Event.RESULT_UNKNOWN),
                                5))
                    }
                    // Same flow as success, but validateServerStatus gets the argument 1 instead
                    // of 5.
                    Event.RESULT_UNKNOWN -> {
                        Observable.just(CallbackEvent(Source.MANUALLY_SET, Event.SERVER_VALIDATING))
                            .mergeWith(serverValidator.validateServerStatus(
                                request.orderId,
                                CallbackEvent(source = Source.MANUALLY_SET, event = Event.RESULT_UNKNOWN),
                                1))
                    }
                    else -> {
                        // Any other event, such as PROGRESS_BAR_HIDE, is forwarded as-is without a
                        // server check.
                        Observable.just(it)
                    }
                }
            }
    }

    /**
     * Subclass hook that transforms the raw SDK stream before the density reset and validation.
     * The default returns it unchanged, and overrides must call super.
     */
    @CallSuper
    protected open fun handleSdkObservable(
        @Suppress("UNUSED_PARAMETER") activity: Activity,
        sdkObservable: Observable<CallbackEvent>,
    ) : Observable<CallbackEvent> {
        return sdkObservable
    }

    /**
     * Called twice per payment, once for PayObserver and once for pay, so both receive the value
     * from separate calls.
     */
    protected abstract fun getOrderInfo(request: R): String

    /**
     * Decides which channel number and string payActual passes to pay.
     */
    protected abstract val paymentService: PaymentService

    /**
     * Keeps the activity for as long as the stream holds this consumer, and applies the same
     * density restore that CashierService does inline.
     */
    private class DensityResetConsumer(
        private val activity: Activity,
    ) : Consumer<CallbackEvent> {

        override fun accept(it: CallbackEvent) {
            recoverDensityIfHidden(it)
        }

        // Restores the app's custom density once the SDK hides its progress bar
        private fun recoverDensityIfHidden(event: CallbackEvent) {
            if (event.event == Event.PROGRESS_BAR_HIDE) {
                DensityHelper.setCustomDensity(activity, activity.application, 375f)
            }
        }
    }

    protected enum class PaymentService {
        WECHAT,
        ALIPAY,
    }
}
