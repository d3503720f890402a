/*
 * Starts a WeChat payment and turns its outcome into a stream of callback events. payWithLifecycle
 * renames the payment JSON keys through adaptRequest and adaptKey, checks that WeChat is
 * installed, and then hands off to the base class. handleSdkObservable merges the SDK's events
 * with a foreground stream built by foregroundEvents and registerResumeCallback, which emits a
 * result-unknown event once the paying activity resumes. A fresh SourceFilter on each merged
 * stream keeps only the final-state events of whichever source finishes first. Every method first
 * asks the patch proxy, and when the proxy reports the call as supported, its result is returned
 * instead of running the body.
 */
package com.welsato.parent.module.pay.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.WechatRequest
import com.welsato.parent.module.pay.b.ServerValidator
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * 微信支付
 */
class WechatPayService(serverValidator: ServerValidator) : ServerValidateService<WechatRequest>(serverValidator) {

    /**
     * Always reports the WECHAT payment channel.
     */
    override val paymentService: ServerValidateService.PaymentService
        get() = ServerValidateService.PaymentService.WECHAT

    //获取支付参数
    override fun getOrderInfo(request: WechatRequest): String {
        // When the patch proxy handles the call, its result replaces the body; the same check
        // opens every method below.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 23336)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Returns the payment parameter JSON string as it is; key renaming happens only in
        // adaptRequest.
        return request.paymentParam
    }

    override fun payWithLifecycle(activity: Activity, request: WechatRequest): Observable<CallbackEvent> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, request), this, changeQuickRedirect, false, 23338)
        if (proxyResult.isSupported) {
            return proxyResult.result as Observable<CallbackEvent>
        }
        // Keys are renamed before anything else, so both the install check and the base flow work
        // on the adapted request.
        val adaptRequest: WechatRequest = adaptRequest(request)
        val appId: String? = adaptRequest.appId
        //检查是否安装微信
        if (appId != null && !isWechatInstalled(activity, appId)) {
            // Emits one WECHAT_NOT_INSTALLED event and completes, without ever entering the base
            // payment flow.
            return Observable.just(
                CallbackEvent(
                    CallbackEvent.Source.MANUALLY_SET,
                    CallbackEvent.Event.WECHAT_NOT_INSTALLED
                )
            )
        }
        return super.payWithLifecycle(activity, adaptRequest)
    }

    /**
     * Besides of the observable of the sdk, it also contains a "foreground" observable.
     *
     *
     * When both emit a final state, only the events from the source that reached a final
     * state first pass.
     */
    override fun handleSdkObservable(
        activity: Activity,
        sdkObservable: Observable<CallbackEvent>
    ): Observable<CallbackEvent> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, sdkObservable), this, changeQuickRedirect, false, 23337)
        if (proxyResult.isSupported) {
            return proxyResult.result as Observable<CallbackEvent>
        }
        HLogger.tag("module-pay").d("WechatService.postHandleSDKObservable()")
        // Built on each call, so every payment gets its own resume listener.
        val foreground: Observable<CallbackEvent> = foregroundEvents(activity)
        // A new SourceFilter is created for each merged stream because it keeps state across
        // events. Example: if the SDK sends a final event first, a later final event from
        // MANUALLY_SET is dropped, while non-final events from either source still pass.
        return Observable.merge(sdkObservable, foreground)
            .filter(SourceFilter())
    }

    private fun isWechatInstalled(context: Context, appId: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(context, appId), this, changeQuickRedirect, false, 23334)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Defaults to installed: only a non-null API that reports WeChat missing gives false, so a
        // null API lets the payment go on.
        val api: IWXAPI? = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        var installed = true
        if (api != null && !api.isWXAppInstalled) {
            installed = false
        }
        HLogger.tag("module-pay").d("WechatService.isWechatInstalled() installed = $installed")
        return installed
    }

    /**
     * it's a trick.
     * sometimes the result from the wechat is unknown, we will never know this situation.
     * so, once the app come to foreground, we'll assume the result is unknown.
     */
    private fun foregroundEvents(activity: Activity): Observable<CallbackEvent> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 23335)
        if (proxyResult.isSupported) {
            return proxyResult.result as Observable<CallbackEvent>
        }
        // A ReplaySubject keeps the resume event even if it fires before anyone subscribes, so a
        // late subscriber still receives it.
        val foregroundSubject: ReplaySubject<CallbackEvent> = ReplaySubject.create()
        registerResumeCallback(activity, foregroundSubject)
        // Each foreground event is held back 300 ms, so an SDK result arriving within that window
        // reaches SourceFilter first and wins. Disposing the stream completes the subject, which
        // in turn unregisters the lifecycle callbacks.
        return foregroundSubject.delay(300L, TimeUnit.MILLISECONDS)
            .doOnDispose { foregroundSubject.onComplete() }
    }

    /**
     * 当前界面回到前台时，发出结果未知的事件。
     */
    private fun registerResumeCallback(
        activity: Activity,
        subject: ReplaySubject<CallbackEvent>
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, subject), this, changeQuickRedirect, false, 23339).isSupported) {
            return
        }
        val callbacks = ResumeCallbacks(
            activity,
            subject
        )
        activity.application.registerActivityLifecycleCallbacks(callbacks)
        // ignoreElements drops the event itself, so this action runs only on completion, either
        // after the resume event or when the foreground stream is disposed, and removes the
        // callbacks so they do not outlive the payment.
        subject.ignoreElements().subscribe {
            activity.application.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }

    /**
     * 适配微信SDK的需求。
     */
    private fun adaptRequest(request: WechatRequest): WechatRequest {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 23332)
        if (proxyResult.isSupported) {
            return proxyResult.result as WechatRequest
        }
        try {
            // Throws JSONException if paymentParam is not a JSON object; the catch below then logs
            // it, and the original request is returned unchanged.
            val original: JSONObject = JSONObject(request.paymentParam)
            val adapted: JSONObject = JSONObject()
            val keys: Iterator<String> = original.keys()
            while (keys.hasNext()) {
                val k: String = keys.next()
                // getString coerces every value to a string, so numbers in the original are
                // written back as strings.
                val v: String = original.getString(k)
                // Example: {"prepayId":"p1","sign":"s"} becomes {"prepay_id":"p1","sign":"s"}; if
                // two keys map to the same name, the one visited later overwrites the earlier.
                adapted.put(adaptKey(k), v)
            }
            // Session and order ids carry over; only the parameter string is replaced.
            return WechatRequest(request.sessionId, request.orderId, adapted.toString())
        } catch (e: JSONException) {
            HLogger.tag("module-pay").e(e)
        }
        return request
    }

    private fun adaptKey(k: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(k), this, changeQuickRedirect, false, 23333)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        var k: String = k
        // Five known names are renamed, and any other key, including one already in the target
        // form, is returned unchanged; package_name maps to package rather than to a snake_case
        // form.
        when (k) {
            "appId" -> k = "app_id"
            "partnerId" -> k = "partner_id"
            "prepayId" -> k = "prepay_id"
            "package_name" -> k = "package"
            "nonceStr" -> k = "nonce_str"
        }
        return k
    }

    /**
     * Lets final-state events pass only from the source that first reached a final state.
     */
    class SourceFilter : Predicate<CallbackEvent> {
        /**
         * Source of the first final-state event seen. It stays null until then and is never reset,
         * so one instance serves one payment stream.
         */
        private var source: CallbackEvent.Source? = null
        @Throws(Exception::class)
        override fun test(event: CallbackEvent): Boolean {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 23330)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            HLogger.tag("module-pay").d("WechatService.postHandleSDKObservable() filter.test() event = [$event]")
            var passed: Boolean = true
            // Non-final events always pass; only final ones are checked against the remembered
            // source.
            if (event.isFinalState) {
                if (this.source == null) {
                    this.source = event.source
                } else if (event.source != this.source) {
                    passed = false
                }
            }
            HLogger.tag("module-pay").d("WechatService.postHandleSDKObservable() filter.test() result = $passed")
            return passed
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Listens app-wide for the target activity's lifecycle and turns its next resume into a single
     * RESULT_UNKNOWN event.
     */
    class ResumeCallbacks(
        private val target: Activity,
        private val subject: ReplaySubject<CallbackEvent>
    ) : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 23331).isSupported) {
                return
            }
            // Callbacks fire for every activity in the app, so only the one passed in at
            // construction counts.
            if (target == activity) {
                HLogger.tag("module-pay").d("WechatService.onActivityResumed() app进入前台")
                // Unregisters before emitting, so the event is sent at most once even if the
                // activity resumes again.
                target.application.unregisterActivityLifecycleCallbacks(this)
                subject.onNext(
                    CallbackEvent(CallbackEvent.Source.MANUALLY_SET, CallbackEvent.Event.RESULT_UNKNOWN)
                )
                // Completing the subject ends the foreground stream and triggers the unregister
                // action set up in registerResumeCallback.
                subject.onComplete()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // If the activity is destroyed without resuming, the listener is removed but the
            // subject stays open, so no foreground event is sent.
            if (target == activity) {
                target.application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
