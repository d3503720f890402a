/*
 * Bridges the payment SDK's TTCJPayObserver callbacks into the caller's ReplaySubject of
 * CallbackEvent and into app logging, tagging logs with paymentSignature. onPayCallback maps a
 * result code to one CallbackEvent. For terminal codes it releases the SDK through TTCJPayUtils,
 * emits the event and completes the subject. Code 110 emits without completing, and unlisted codes
 * do nothing. onEvent, onMonitor and onWebViewInit only log or forward data and never touch the
 * subject. Each method first lets PatchProxy.proxy take over the call when it reports isSupported.
 */
package com.welsato.parent.module.pay.observer

import android.webkit.WebView
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.bytedance.apm.ApmAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.ss.android.common.lib.AppLogNewUtils
import io.reactivex.subjects.ReplaySubject
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The subject is supplied by the caller. Because it is a ReplaySubject, events pushed before
 * anyone subscribes are still delivered to later subscribers. paymentSignature is used only as a
 * log field.
 */
internal class PayObserver(
    private val subject: ReplaySubject<CallbackEvent>,
    private val paymentSignature: String
) : TTCJPayObserver {
    /**
     * A null result is logged and otherwise ignored, which leaves the subject open.
     */
    override fun onPayCallback(result: TTCJPayResult?) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 23293).isSupported) {
            return
        }
        HLogger.tag("module-pay").d("PayObserver.onPayCallback() result = [$result]")
        result?.run {
            HLogger.tag("module-pay").d("PayObserver.onPayCallback() result.code = $code")
            HLogger.tag("module-pay").d("PayObserver.onPayCallback() result.callBackInfo = $callBackInfo")
            // Every non-null result is logged with its raw code before mapping, including codes
            // that the when below ignores.
            log(
                "payment_sdk_event",
                "payment_signature" to paymentSignature,
                "sdk_event" to code
            )
            // Example: code 102 releases the SDK, emits RESULT_FAILURE and completes the subject.
            // A later callback with code 0 would still call releaseAll, but its onNext and
            // onComplete are dropped, because an RxJava subject ignores signals after it
            // terminates.
            when (code) {
                //订单支付成功
                0 -> {
                    // The release happens before onNext, so a subscriber that reacts synchronously
                    // to the event already finds the SDK released.
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.RESULT_SUCCESS
                        )
                    )
                    // Completion is what marks the pay flow as finished for subscribers, so every
                    // terminal branch pairs onNext with onComplete.
                    subject.onComplete()
                }
                //订单支付失败
                102 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.RESULT_FAILURE
                        )
                    )
                    subject.onComplete()
                }
                //订单支付超时
                103 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.RESULT_TIMEOUT
                        )
                    )
                    subject.onComplete()
                }
                //订单取消支付
                104 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.RESULT_CANCEL
                        )
                    )
                    subject.onComplete()
                }
                //系统故障
                101 -> {
                    // Code 101 has no dedicated event and is reported as RESULT_UNKNOWN.
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.RESULT_UNKNOWN
                        )
                    )
                    subject.onComplete()
                }
                //参数错误
                112 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.INVALID_PARAMS
                        )
                    )
                    subject.onComplete()
                }
                //余额不足
                113 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.INSUFFICIENT_BALANCE
                        )
                    )
                    subject.onComplete()
                }
                //h5交易触发回调
                106 -> {
                    // Codes 106 and 107 are terminal like the others: the SDK is released and the
                    // subject completes.
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.H5_TRIGGER_CALLBACK
                        )
                    )
                    subject.onComplete()
                }
                //h5交易触发失败
                107 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.H5_TRIGGER_FAILURE
                        )
                    )
                    subject.onComplete()
                }

                //收银台触发失败
                105 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.CASHIER_TRIGGER_FAILURE
                        )
                    )
                    subject.onComplete()
                }
                //网络错误:
                109 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.NETWORK_ERROR
                        )
                    )
                    subject.onComplete()
                }
                //登录态错误
                108 -> {
                    TTCJPayUtils.getInstance().releaseAll()
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.LOGIN_FAILURE
                        )
                    )
                    subject.onComplete()
                }
                //收银台进度条
                110 -> {
                    // Code 110 is the only handled code that neither releases the SDK nor
                    // completes the subject. Later callbacks on the same subject therefore still
                    // reach subscribers, and PROGRESS_BAR_HIDE may arrive before a terminal event.
                    subject.onNext(
                        CallbackEvent(
                            CallbackEvent.Source.SDK_CALLBACK,
                            CallbackEvent.Event.PROGRESS_BAR_HIDE
                        )
                    )
                    // should not call `subject.onComplete()`
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun onEvent(action: String?, paramMap: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf(action, paramMap), this, changeQuickRedirect, false, 23292).isSupported) {
            return
        }
        HLogger.tag("module-pay").d("PayObserver.onEvent() action = [$action] paramMap = [$paramMap]")
        // paramMap is copied entry by entry into a JSONObject; a null map yields an empty object.
        // Every action, whether or not it is handled below, is reported through
        // AppLogNewUtils.onEventV3.
        val json = JSONObject()
        paramMap?.let {
            it.forEach {
                json.put(it.key, it.value)
            }
        }
        AppLogNewUtils.onEventV3(action, json)
        // Only four actions produce an extra log carrying paymentSignature. Any other action is
        // forwarded above and nothing more.
        when (action) {
            // 确认点击
            "wallet_cashier_confirm_click" -> {
                log("payment_sdk_confirm", "payment_signature" to paymentSignature)
            }
            // 支付渠道选择
            "wallet_cashier_choose_method_click" -> {
                // A missing method key, or a null map, logs an empty string instead of null.
                val method = paramMap?.get("method") ?: ""
                log(
                    "payment_sdk_choose_method",
                    "payment_signature" to paymentSignature,
                    "method" to method
                )
            }
            // 支付结果回调
            "wallet_cashier_aggregate_payment_callback_code" -> {
                // The SDK's result value is logged as a string. A missing key falls back to an
                // empty string, and the subject is not affected.
                val result = paramMap?.get("result") ?: ""
                log("payment_sdk_callback",
                    "payment_signature" to paymentSignature,
                    "result" to result
                )
            }
            // 收银台创建时间
            "wallet_cashier_create_time" -> {
                log("payment_sdk_panel_appear", "payment_signature" to paymentSignature)
            }
            else -> {
                // ignore
            }
        }
    }

    override fun onMonitor(serviceName: String?, status: Int, extraLog: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(serviceName, status, extraLog), this, changeQuickRedirect, false, 23290).isSupported) {
            return
        }
        HLogger.tag("module-pay")
            .d("PayObserver.onMonitor() serviceName = [$serviceName] status = [$status] extraLog = [$extraLog]")
        // serviceName, status and extraLog pass unchanged to ApmAgent.monitorStatusRate; nothing
        // reaches the subject.
        ApmAgent.monitorStatusRate(serviceName, status, extraLog)
    }

    override fun onWebViewInit(webViewRef: WeakReference<WebView>?) {
        if (PatchProxy.proxy(arrayOf(webViewRef), this, changeQuickRedirect, false, 23291).isSupported) {
            return
        }
        // The WebView reference is not used; only the call itself is logged.
        HLogger.tag("module-pay").d("PayObserver.onWebViewInit()")
    }

    /**
     * Shared by every PayObserver instance, so a value set here applies to all four callbacks of
     * every observer.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
