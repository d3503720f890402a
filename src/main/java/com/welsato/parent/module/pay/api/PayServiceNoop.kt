/*
 * Supplies a do-nothing IPayService: each pay method returns an Observable whose subscribe
 * callback neither emits nor terminates, and init does nothing. Every method and nested subscriber
 * first passes its arguments to PatchProxy.proxy along with its own changeQuickRedirect. When that
 * result reports isSupported, the result is returned instead and the body below is skipped. The
 * three subscribers are stateless singletons, so one instance backs every Observable of its kind.
 */
package com.welsato.parent.module.pay.api

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.AlipayRequest
import com.welsato.parent.module.pay.api.request.CashierRequest
import com.welsato.parent.module.pay.api.request.WechatRequest
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

@ClaymoreNoop
class PayServiceNoop : IPayService {
    override fun payCachier(
        activity: Activity,
        request: CashierRequest
    ): Observable<CallbackEvent> {
        // If the proxy takes over the call, its result is cast to Observable<CallbackEvent>
        // without the generic type being checked, so only a value that is not an Observable fails
        // here.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity, request), this, changeQuickRedirect, false, 23298)
        if (result.isSupported) {
            return (result.result as Observable<CallbackEvent>)
        }
        // The subscriber never calls onComplete. A caller that waits for completion to end the pay
        // process therefore waits until it disposes, and no CallbackEvent ever arrives.
        return Observable.create(CashierNoopSubscriber)
    }

    override fun payWechat(
        activity: Activity,
        request: WechatRequest
    ): Observable<CallbackEvent> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity, request), this, changeQuickRedirect, false, 23297)
        if (result.isSupported) {
            return (result.result as Observable<CallbackEvent>)
        }
        return Observable.create(WechatNoopSubscriber)
    }

    override fun payAlipay(
        activity: Activity,
        request: AlipayRequest
    ): Observable<CallbackEvent> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity, request), this, changeQuickRedirect, false, 23300)
        if (result.isSupported) {
            return (result.result as Observable<CallbackEvent>)
        }
        return Observable.create(AlipayNoopSubscriber)
    }

    /**
     * Without a proxy result, init returns without using applicationContext.
     */
    override fun init(applicationContext: Context) {
        if (PatchProxy.proxy(arrayOf(applicationContext), this, changeQuickRedirect, false, 23299).isSupported) {
            return
        }
    }

    // Never emits anything
    private object AlipayNoopSubscriber : ObservableOnSubscribe<CallbackEvent> {
        /**
         * The emitter is dropped without onNext, onError or onComplete, so the stream stays open
         * and silent for as long as it is subscribed.
         */
        override fun subscribe(emitter: ObservableEmitter<CallbackEvent>) {
            if (PatchProxy.proxy(arrayOf(emitter), this, changeQuickRedirect, false, 23294).isSupported) {
                return
            }
        }

        /**
         * Each nested singleton has its own changeQuickRedirect, separate from the outer companion
         * field, and each starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Never emits anything
    private object CashierNoopSubscriber : ObservableOnSubscribe<CallbackEvent> {
        override fun subscribe(emitter: ObservableEmitter<CallbackEvent>) {
            if (PatchProxy.proxy(arrayOf(emitter), this, changeQuickRedirect, false, 23295).isSupported) {
                return
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Never emits anything
    private object WechatNoopSubscriber : ObservableOnSubscribe<CallbackEvent> {
        override fun subscribe(emitter: ObservableEmitter<CallbackEvent>) {
            if (PatchProxy.proxy(arrayOf(emitter), this, changeQuickRedirect, false, 23296).isSupported) {
                return
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Shared by all PayServiceNoop instances and read by the four outer methods on every call.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
