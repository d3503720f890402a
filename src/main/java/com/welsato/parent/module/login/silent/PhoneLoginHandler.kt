/*
 * Signs a user in with a phone number and verification code through the account SDK and reports
 * the outcome as an RxJava Observable. login builds a QuickLoginSubscriber for the pair and runs
 * it on the network scheduler. Once it emits a UserEntity, login calls LoginSuccessHandler with
 * NORMAL_LOGIN before emitting one LoginResult. Errors from the SDK stage reach the subscriber as
 * a CodeMessageException and skip the success handling. Each step first offers itself to
 * PatchProxy and stops when a patch handles it.
 */
package com.welsato.parent.module.login.silent

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.h.edu.account.AccountManager
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.result.BindPhoneCallback as QuickLoginCallback
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.api.CodeMessageException
import com.welsato.parent.module.login.api.ISilentLogin
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

class PhoneLoginHandler(private val loginSuccessHandler: LoginSuccessHandler) {

    /**
     * Unlike the singleton one-key subscribers, this is a class, so each login call carries its
     * own number and code; the number is also placed into the resulting UserEntity.
     */
    class QuickLoginSubscriber(
        private val phoneNumber: String,
        private val verificationCode: String
    ) :
        ObservableOnSubscribe<UserEntity> {

        override fun subscribe(emitter: ObservableEmitter<UserEntity>) {
            var patchRedirect = patchRedirect
            // A hotfix patch may take over this call
            if (PatchProxy.proxy(
                    arrayOf<Any>(emitter),
                    this,
                    patchRedirect,
                    false,
                    22892
                ).isSupported
            ) {
                return
            }
            // Offline fails with code 100, and the SDK is never called.
            if (!NetworkUtils.isNetworkAvailable()) {
                emitter.onError(
                    CodeMessageException(
                        100,
                        "网络不可用"
                    )
                )
                return
            }
            // The emitter ends only from one of the callback methods below, so the Observable
            // stays open until the SDK answers.
            AccountManager.getApi().loginByVerifyCode(phoneNumber, verificationCode,
                object : QuickLoginCallback {
                    override fun onSuccess(loginInfo: LoginInfo) {
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(loginInfo),
                                this,
                                patchRedirect,
                                false,
                                22890
                            )
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag("module-login")
                            .d("LoginHandler.onSuccess() accountApi.quickLogin() success")
                        // The event is published before onNext, so it goes out before login()'s
                        // flatMap reaches LoginSuccessHandler.
                        HEventPool.publish(HEvent("login_event", ""))
                        // The phone number comes from the caller's argument, not from LoginSp, so
                        // this path does not depend on a prior one-key check.
                        emitter.onNext(
                            UserEntity(
                                loginInfo.userId,
                                loginInfo.sessionKey,
                                loginInfo.isNewUser,
                                phoneNumber
                            )
                        )
                        emitter.onComplete()
                    }

                    override fun onError(error: QuickLoginCallback.Failure) {
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(error),
                                this,
                                patchRedirect,
                                false,
                                22891
                            )
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag("module-login")
                            .e("LoginHandler.onSuccess() accountApi.quickLogin() failure")
                        HLogger.tag("module-login")
                            .e("LoginHandler.onSuccess() error = " + error.getErrorMessage())
                        // Code 101 carries the SDK message in the text and the SDK error code as a
                        // string in the third argument.
                        emitter.onError(
                            CodeMessageException(
                                101,
                                "internal message = " + error.getErrorMessage(), error.getErrorCode().toString()
                            )
                        )
                    }
                })
        }

        /**
         * This hook is separate from PhoneLoginHandler's companion; subscribe reads this one.
         */
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * The result is cold: nothing reaches the SDK until subscription, and each subscription sends
     * a fresh request with the same number and code.
     */
    fun login(
        phoneNumber: String,
        verificationCode: String
    ): Observable<ISilentLogin.LoginResult> {
        var patchRedirect = patchRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(phoneNumber, verificationCode),
            this,
            patchRedirect,
            false,
            22895
        )
        // When a patch handles the call, its result.result is cast to the return type and returned
        // in place of the chain below.
        return if (result.isSupported) result.result as Observable<ISilentLogin.LoginResult> else {
            HLogger.tag("module-login").d("LoginHandler.login()")
            Observable.create(
                QuickLoginSubscriber(
                    phoneNumber,
                    verificationCode
                )
            ).subscribeOn(HSchedulers.network())
                .flatMap(Function { userEntity: UserEntity ->
                    var patchRedirect = patchRedirect
                    val result = PatchProxy.proxy(
                        arrayOf<Any>(userEntity),
                        this,
                        patchRedirect,
                        false,
                        22894
                    )
                    if (result.isSupported) {
                        return@Function result.result as Observable<ISilentLogin.LoginResult>
                    }
                    // There is no scheduler here, so handleLogin runs on the thread that delivered
                    // the UserEntity. If it throws, the exception becomes onError and no
                    // LoginResult is emitted.
                    Observable.create<ISilentLogin.LoginResult> { emitter: ObservableEmitter<ISilentLogin.LoginResult> ->
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(emitter),
                                this,
                                patchRedirect,
                                false,
                                22893
                            )
                                .isSupported
                        ) {
                            return@create
                        }
                        HLogger.tag("module-login")
                            .d("LoginHandler.login() checkInHandler.checkIn() success")
                        // NORMAL_LOGIN is what tells LoginSuccessHandler that this login came from
                        // this path rather than from OneKeyLoginHandler, which passes
                        // ONE_KEY_LOGIN.
                        loginSuccessHandler.handleLogin(
                            userEntity,
                            LoginSuccessHandler.LoginType.NORMAL_LOGIN
                        )
                        emitter.onNext(ISilentLogin.LoginResult())
                        emitter.onComplete()
                    }
                })
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
