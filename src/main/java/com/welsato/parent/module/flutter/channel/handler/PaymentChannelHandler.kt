/*
 * Starts a cashier payment for a Flutter caller and reports the outcome back to every registered
 * payment channel. pay needs a current activity and a logged-in user, builds a CashierRequest from
 * the session id and signature, and subscribes to the pay service. Its Boolean only tells whether
 * the request was sent. The success or error callback then goes through notifyChannels, which
 * sends the event code on the main thread to each PaymentChannel in ServiceRegistry and logs the
 * event.
 */
package com.welsato.parent.module.flutter.channel.handler

import androidx.lifecycle.LifecycleOwner
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.flutter.channel.PaymentChannel
import com.welsato.parent.module.flutter.channel.PaymentService
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.pay.api.IPayService
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.CashierRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentChannelHandler : PaymentService {

    override suspend fun pay(signature: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(signature), this, changeQuickRedirect, false, 18354)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        log("payment_flutter_channel_invoke", "payment_signature" to signature)
        val loginService = load(ILoginService::class.java)
        val payService = load(IPayService::class.java)
        // With no current activity the let block is skipped and pay returns false; a user who is
        // not logged in also gets false.
        ActivityManager.getInstance().currentActivity?.let {
            return if (loginService.isLogin(it)) {
                val sessionId = loginService.getSessionId(it)
                // A null session id becomes an empty string, so the request is still built.
                val cashierRequest = CashierRequest(sessionId.orEmpty(), signature)
                var observable = payService.payCachier(it, cashierRequest).ioMain()
                // Only an activity that is a LifecycleOwner gets its stream passed through
                // bindObservableLifeCycle.
                if (it is LifecycleOwner) {
                    observable = observable.bindObservableLifeCycle(it)
                }
                observable.subscribe({
                    notifyChannels(it, "", signature)
                }, {
                    // An error becomes a manually set UNKNOWN_ERROR event carrying the throwable's
                    // message, while a success passes the pay service's own event with an empty
                    // message.
                    notifyChannels(CallbackEvent(
                        CallbackEvent.Source.MANUALLY_SET,
                        CallbackEvent.Event.UNKNOWN_ERROR), it.message, signature)
                })
                // True here means the payment was started, not that it succeeded; the outcome
                // arrives later through notifyChannels.
                true
            } else {
                false
            }
        }
        return false
    }

    private fun notifyChannels(paymentCallbackResult: CallbackEvent, message: String?, paymentSignature: String?) {
        if (PatchProxy.proxy(arrayOf(paymentCallbackResult, message, paymentSignature), this,
                changeQuickRedirect, false, 18353).isSupported
        ) {
            return
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            ServiceRegistry.assertMainThread()
            // Each value of binaryMessageMap is a class-keyed map, and only those holding a
            // PaymentChannel entry are kept, so with none registered the event is only logged.
            val paymentChannels = ServiceRegistry
                .binaryMessageMap.values
                .filter { it.containsKey(PaymentChannel::class.java) }
                .map { it[PaymentChannel::class.java] as PaymentChannel }
            for (paymentChannel in paymentChannels) {
                paymentChannel.sendPaymentEvent(paymentCallbackResult.event.code, message ?: "")
            }
            log("payment_flutter_channel_callback",
                "payment_signature" to paymentSignature,
                "event" to paymentCallbackResult.event.code,
                "final_state" to paymentCallbackResult.isFinalState,
                "successful" to paymentCallbackResult.isSuccessful)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
