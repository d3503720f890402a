/*
 * Routes cashier, Alipay and WeChat payments to their services and adds debug logging to each
 * resulting event stream. init must run first: it sets up TTCJPayUtils with the app context, aid
 * and server device id, then creates the three lateinit services, with Alipay and WeChat sharing
 * one ServerValidator. Each pay method returns its service's payWithLifecycle Observable after
 * decorateWithLog attaches the singleton log consumers. Those consumers only log, and every event
 * reaches the caller unchanged.
 */
package com.welsato.parent.module.pay

import android.app.Activity
import android.content.Context
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.pay.api.IPayService
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.AlipayRequest
import com.welsato.parent.module.pay.api.request.CashierRequest
import com.welsato.parent.module.pay.api.request.WechatRequest
import com.welsato.parent.module.pay.b.ServerValidator
import com.welsato.parent.module.pay.service.AlipayValidateService
import com.welsato.parent.module.pay.service.CashierService
import com.welsato.parent.module.pay.service.WechatPayService
import com.ss.android.common.applog.TeaAgent

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * 交易组件实现
 *
 */
@ClaymoreImpl
class PayServiceImpl : IPayService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    /**
     * These three fields are set only in init, so calling a pay method before init throws
     * UninitializedPropertyAccessException; calling init again replaces all three along with their
     * validator.
     */
    private lateinit var alipayService: AlipayValidateService
    private lateinit var wechatService: WechatPayService
    private lateinit var cashierService: CashierService

    override fun init(applicationContext: Context) {
        // When PatchProxy reports the call as supported, neither the SDK nor the services are set
        // up.
        if (PatchProxy.proxy(arrayOf<Any>(applicationContext), this, changeQuickRedirect, false, 23288).isSupported){
            return
        }
        HLogger.tag("module-pay").d("PayServiceImpl.init()")
        // The SDK is given its context, aid and device id before init is called on it.
        TTCJPayUtils.getInstance()
            .setContext(applicationContext)
            .setAid(NCAppContext.getInstance().aid.toString())
            .setDid(TeaAgent.getServerDeviceId())
            .init()
        // The Alipay and WeChat services share this one validator; CashierService is built without
        // it.
        val serverValidator = ServerValidator()
        cashierService = CashierService()
        wechatService = WechatPayService(serverValidator)
        alipayService = AlipayValidateService(serverValidator)
    }

    /**
     * 收银台支付
     */
    override fun payCachier(
        activity: Activity,
        request: CashierRequest
    ): Observable<CallbackEvent> {
        // If the proxy handles the call, its result is cast unchecked to the Observable and
        // cashierService is never used.
        val result = PatchProxy.proxy(arrayOf<Any>(activity, request), this, changeQuickRedirect, false, 23286)
        if (result.isSupported) {
            return result.result as Observable<CallbackEvent>
        }
        return decorateWithLog(
            cashierService.payWithLifecycle(activity, request)
        )
    }

    /**
     * 支付宝支付
     */
    override fun payAlipay(
        activity: Activity,
        request: AlipayRequest
    ): Observable<CallbackEvent> {
        // This follows the same proxy-first pattern as payCachier, here delegating to
        // alipayService.
        val result = PatchProxy.proxy(arrayOf<Any>(activity, request), this, changeQuickRedirect, false, 23289)
        if (result.isSupported) {
            return result.result as Observable<CallbackEvent>
        }
        return decorateWithLog(
            alipayService.payWithLifecycle(activity, request)
        )
    }

    /**
     * 微信支付
     */
    override fun payWechat(
        activity: Activity,
        request: WechatRequest
    ): Observable<CallbackEvent> {
        // This follows the same proxy-first pattern, here delegating to wechatService.
        val result = PatchProxy.proxy(arrayOf<Any>(activity, request), this, changeQuickRedirect, false, 23285)
        if (result.isSupported) {
            return result.result as Observable<CallbackEvent>
        }
        return decorateWithLog(
            wechatService.payWithLifecycle(activity, request)
        )
    }

    /**
     * Each doOn operator runs its logger as a side effect and passes every item, error and
     * completion downstream unchanged; nothing is logged until the stream is subscribed.
     */
    private fun decorateWithLog(observable: Observable<CallbackEvent>): Observable<CallbackEvent> {
        val result = PatchProxy.proxy(arrayOf<Any>(observable), this, changeQuickRedirect, false, 23287)
        if (result.isSupported) {
            return result.result as Observable<CallbackEvent>
        }
        return observable
            .doOnNext(EventLogConsumer)
            .doOnError(ErrorLogConsumer)
            .doOnComplete(CompleteLogConsumer)
    }

    /**
     * The three consumers are singletons shared by every decorated stream and keep no per-stream
     * state; each one has its own changeQuickRedirect.
     */
    object ErrorLogConsumer : Consumer<Any> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Throws(Exception::class)
        override fun accept(t: Any) {
            // The cast holds because doOnError passes only Throwables.
            val throwable = t as Throwable
            logError(throwable)
        }

        fun logError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 23283).isSupported){
                return
            }
            HLogger.tag("module-pay")
                .d("PayServiceImpl.decorateWithLog() doOnError() throwable = [$throwable]")
        }


    }

    object EventLogConsumer : Consumer<Any> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Throws(Exception::class)
        override fun accept(t: Any) {
            // The cast holds because every decorated stream emits CallbackEvent items.
            val callbackEvent = t as CallbackEvent
            logNext(callbackEvent)
        }

        fun logNext(callbackEvent: CallbackEvent) {
            if (PatchProxy.proxy(arrayOf<Any>(callbackEvent), this, changeQuickRedirect, false, 23282).isSupported){
                return
            }
            HLogger.tag("module-pay")
                .d("PayServiceImpl.decorateWithLog() doOnNext() callbackEvent = [$callbackEvent]")
        }

    }

    object CompleteLogConsumer : Action {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Throws(Exception::class)
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23284).isSupported){
                return
            }
            HLogger.tag("module-pay").d("PayServiceImpl.decorateWithLog() doOnComplete()")
        }

    }

}
