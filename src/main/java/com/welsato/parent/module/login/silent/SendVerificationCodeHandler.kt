/*
 * Wraps one account-service call on a mobile number, which the method names as sending a
 * verification code, in a cold RxJava Observable. The service instance is built once per handler
 * from the application context. Each subscription checks the network, passes the number and an
 * anonymous callback to accountService.a, and is then finished from that callback. The d override
 * emits one SendVerificationCodeResult and completes, while the a override fails with code 101.
 * The stream therefore ends only when the service answers, or earlier with code 100 when offline.
 */
package com.welsato.parent.module.login.silent

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.account.a.a.d_2
import com.bytedance.sdk.account.g.a.e
import com.bytedance.sdk.account.g.b.a.b_2
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.login.api.CodeMessageException
import com.welsato.parent.module.login.api.ISilentLogin
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class SendVerificationCodeHandler {

    /**
     * Built when the handler is constructed, reading NCAppContext at that moment; every later
     * subscription reuses this one instance.
     */
    private val accountService: com.bytedance.sdk.account.a.e =
        com.bytedance.sdk.account.e.d_2.b(NCAppContext.getAppContext())

    fun sendVerificationCode(mobile: String): Observable<ISilentLogin.SendVerificationCodeResult> {
        var patchRedirect: ChangeQuickRedirect? = SendVerificationCodeHandler.patchRedirect
        // A hotfix patch may take over this call
        val result = PatchProxy.proxy(
            arrayOf<Any>(mobile),
            this,
            patchRedirect,
            false,
            22915
        )
        // When a patch handles the call, its result.result is cast to the return type and replaces
        // the Observable below.
        return if (result.isSupported) result.result as Observable<ISilentLogin.SendVerificationCodeResult> else {
            HLogger.tag("module-login").d("SendVerificationCodeHandler.sendVerificationCode()")
            // Each subscription repeats the network check and the service call; nothing runs
            // before subscribe.
            Observable.create<ISilentLogin.SendVerificationCodeResult> { emitter: ObservableEmitter<ISilentLogin.SendVerificationCodeResult> ->
                var patchRedirect: ChangeQuickRedirect? = SendVerificationCodeHandler.patchRedirect
                if (PatchProxy.proxy(
                        arrayOf<Any>(emitter),
                        this,
                        patchRedirect,
                        false,
                        22914
                    ).isSupported
                ) {
                    return@create
                }
                // Offline fails at once with code 100, without touching the service.
                if (!NetworkUtils.isNetworkAvailable()) {
                    emitter.onError(
                        CodeMessageException(
                            100,
                            "网络不可用"
                        )
                    )
                } else {
                    accountService.a(mobile, object : b_2() {
                        override fun d(response: d_2<e>?) {
                            var patchRedirect: ChangeQuickRedirect? = patchRedirect
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(response),
                                    this,
                                    patchRedirect,
                                    false,
                                    22913
                                ).isSupported
                            ) {
                                return
                            }
                            HLogger.tag("module-login")
                                .d("SendVerificationCodeHandler.onSuccess() accountApi.sendCodeForLogin() success")
                            // Completion right after the single value lets callers treat the
                            // stream as a one-shot answer.
                            emitter.onNext(ISilentLogin.SendVerificationCodeResult())
                            emitter.onComplete()
                        }

                        // The response may be null. In that case the ?. chains produce the message
                        // "internal message = null" and pass null as the third argument; the
                        // errorCode parameter does not enter the exception.
                        override fun a(response: d_2<e>?, errorCode: Int) {
                            var patchRedirect: ChangeQuickRedirect? = patchRedirect
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(response, errorCode), this, patchRedirect, false, 22912
                                ).isSupported
                            ) {
                                return
                            }
                            HLogger.tag("module-login")
                                .e("SendVerificationCodeHandler.onSuccess() accountApi.sendCodeForLogin() failure")
                            HLogger.tag("module-login")
                                .e("SendVerificationCodeHandler.onSuccess() error = " + response?.g)
                            emitter.onError(
                                CodeMessageException(
                                    101,
                                    "internal message = " + response?.g, response?.e?.toString()
                                )
                            )
                        }
                    })
                }
            }.subscribeOn(HSchedulers.network())
        }
    }

    /**
     * This hook is read by sendVerificationCode and by its create lambda before any other work.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
