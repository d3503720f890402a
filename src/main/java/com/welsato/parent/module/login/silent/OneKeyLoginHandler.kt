/*
 * Wraps the account SDK's phone-info lookup and one-key sign-in in RxJava Observables for the
 * silent login flow. checkOneKeyLogin resolves a phone number and carrier pair. It answers from
 * LoginSp when both values are cached; otherwise it asks the SDK and writes the answer back to
 * LoginSp. login runs the one-key sign-in and builds a UserEntity whose phone number is read from
 * that same LoginSp cache. It passes the entity to LoginSuccessHandler as ONE_KEY_LOGIN before
 * emitting a single result. Every entry point and callback first offers itself to PatchProxy and
 * returns early when a patch handles it.
 */
package com.welsato.parent.module.login.silent

import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.h.edu.account.AccountManager
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.model.PhoneInfo
import com.h.edu.account.api.result.LoginInfoCallback as AuthTokenListener
import com.h.edu.account.api.result.PhoneInfoCallback as PhoneInfoListener
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.api.CodeMessageException
import com.welsato.parent.module.login.api.ISilentLogin
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

/**
 * Holds no state of its own beyond the injected LoginSuccessHandler; the two subscribers are
 * singleton objects, so per-call data lives only in the emitter and in LoginSp.
 */
class OneKeyLoginHandler(private val loginSuccessHandler: LoginSuccessHandler) {

    /**
     * Emits exactly one CheckOneKeyLoginResult and then completes, or fails with a
     * CodeMessageException; being an object, the same instance serves every subscription.
     */
    object CachedPhoneInfoSubscriber : ObservableOnSubscribe<ISilentLogin.CheckOneKeyLoginResult> {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun subscribe(emitter: ObservableEmitter<ISilentLogin.CheckOneKeyLoginResult>) {
            var patchRedirect: ChangeQuickRedirect? = CachedPhoneInfoSubscriber.patchRedirect
            // A hotfix patch may take over this call
            if (PatchProxy.proxy(
                    arrayOf<Any>(emitter),
                    this,
                    patchRedirect,
                    false,
                    22904
                ).isSupported
            ) {
                return
            }
            // The network check runs before the cache is read, so even a fully cached phone number
            // fails with code 100 while offline.
            if (!NetworkUtils.isNetworkAvailable()) {
                emitter.onError(
                    CodeMessageException(
                        100,
                        "网络不可用"
                    )
                )
                return
            }
            // Example: a cached phone with an empty carrier fails the check below, so the SDK is
            // asked again and both values are rewritten together.
            val securityPhone: String = LoginSp.oneKeyLoginPhoneNumber
            val carrier = LoginSp.oneKeyLoginNetType
            // Reuse the cached phone info when both values are present
            if (!TextUtils.isEmpty(securityPhone) && !TextUtils.isEmpty(carrier)) {
                HLogger.tag("module-login")
                    .d("OneKeyLoginHandler.checkOneKeyLogin() getCachePhoneInfo success")
                emitter.onNext(
                    ISilentLogin.CheckOneKeyLoginResult(
                        securityPhone,
                        carrier
                    )
                )
                emitter.onComplete()
            } else {
                // The SDK answers through the listener, so the emitter is terminated from a
                // callback rather than from subscribe, and the Observable stays open until one of
                // the two methods runs.
                AccountManager.getApi().getPhoneInfo(object : PhoneInfoListener {
                    override fun onSuccess(phoneInfo: PhoneInfo) {
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(phoneInfo),
                                this,
                                patchRedirect,
                                false,
                                22902
                            )
                                .isSupported
                        ) {
                            return
                        }
                        val securityPhone = phoneInfo.securityPhone
                        val carrier = phoneInfo.carrier.value
                        HLogger.tag("module-login")
                            .d("OneKeyLoginHandler.checkOneKeyLogin() oneKeyLoginService.getPhoneInfo() success")
                        // The number, the carrier and a millisecond timestamp are stored before
                        // emitting, so the next check can take the cached branch and login() can
                        // read the number back.
                        LoginSp.oneKeyLoginPhoneNumber =
                            securityPhone
                        LoginSp.oneKeyLoginNetType = carrier
                        LoginSp.oneKeyLoginPhoneNumberSaveTime =
                            System.currentTimeMillis()
                        emitter.onNext(
                            ISilentLogin.CheckOneKeyLoginResult(
                                securityPhone,
                                carrier
                            )
                        )
                        emitter.onComplete()
                    }

                    override fun onError(error: PhoneInfoListener.Failure) {
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(error),
                                this,
                                patchRedirect,
                                false,
                                22903
                            )
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag("module-login")
                            .e("OneKeyLoginHandler.checkOneKeyLogin() oneKeyLoginService.getPhoneInfo() failure")
                        HLogger.tag("module-login")
                            .e("OneKeyLoginHandler.checkOneKeyLogin() error = " + error.getErrorMessage())
                        // SDK failure maps to code 101; the text keeps the SDK's message, and the
                        // SDK error code travels as a string in the third argument.
                        emitter.onError(
                            CodeMessageException(
                                101,
                                "internal message = " + error.getErrorMessage(), error.getErrorCode().toString()
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * Performs the one-key sign-in and emits one UserEntity, failing with code 100 when offline
     * and code 101 when the SDK reports an error, the same codes CachedPhoneInfoSubscriber uses.
     */
    object OneKeyAuthSubscriber : ObservableOnSubscribe<UserEntity> {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun subscribe(emitter: ObservableEmitter<UserEntity>) {
            var patchRedirect: ChangeQuickRedirect? = OneKeyAuthSubscriber.patchRedirect
            if (PatchProxy.proxy(
                    arrayOf<Any>(emitter),
                    this,
                    patchRedirect,
                    false,
                    22907
                ).isSupported
            ) {
                return
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                emitter.onError(
                    CodeMessageException(
                        100,
                        "网络不可用"
                    )
                )
            } else {
                // Like the phone-info lookup, completion comes only from one of the listener
                // methods below.
                AccountManager.getApi().loginByOneKey(object : AuthTokenListener {
                    override fun onSuccess(loginInfo: LoginInfo) {
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(loginInfo),
                                this,
                                patchRedirect,
                                false,
                                22906
                            )
                                .isSupported
                        ) {
                            return
                        }
                        val userId = loginInfo.userId
                        val sessionKey = loginInfo.sessionKey
                        val isFirstLogin = loginInfo.isNewUser
                        HLogger.tag("module-login")
                            .d("OneKeyLoginHandler.login() oneKeyLoginService.getAuthToken() success")
                        // The login event is published before the UserEntity is emitted, and
                        // therefore before login()'s flatMap calls LoginSuccessHandler.
                        HEventPool.publish(HEvent("login_event", ""))
                        // The phone number comes from LoginSp rather than from the LoginInfo. In
                        // this file only checkOneKeyLogin's SDK path writes it, so running
                        // checkOneKeyLogin first is how this handler fills it.
                        emitter.onNext(
                            UserEntity(
                                userId,
                                sessionKey,
                                isFirstLogin,
                                LoginSp.oneKeyLoginPhoneNumber
                            )
                        )
                        emitter.onComplete()
                    }

                    override fun onError(error: AuthTokenListener.Failure) {
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(error),
                                this,
                                patchRedirect,
                                false,
                                22905
                            )
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag("module-login")
                            .e("OneKeyLoginHandler.login() oneKeyLoginService.getAuthToken() failure")
                        HLogger.tag("module-login")
                            .e("OneKeyLoginHandler.login() error = " + error.getErrorMessage())
                        emitter.onError(
                            CodeMessageException(
                                101,
                                "internal message = " + error.getErrorMessage(), error.getErrorCode().toString()
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * Returns a cold Observable: nothing happens until subscription, and each subscriber triggers
     * a fresh cache read or SDK lookup.
     */
    fun checkOneKeyLogin(): Observable<ISilentLogin.CheckOneKeyLoginResult> {
        var patchRedirect = patchRedirect
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            patchRedirect,
            false,
            22911
        )
        // When a patch handles the call, its result.result is cast to the return type and returned
        // as the whole Observable.
        return if (result.isSupported) result.result as Observable<ISilentLogin.CheckOneKeyLoginResult> else {
            HLogger.tag("module-login").d("OneKeyLoginHandler.checkOneKeyLogin()")
            // Subscription runs on HSchedulers.main(), so the LoginSp reads and the start of the
            // SDK request happen on that scheduler.
            Observable.create(CachedPhoneInfoSubscriber)
                .subscribeOn(HSchedulers.main())
        }
    }

    /**
     * Chains the sign-in with LoginSuccessHandler. A UserEntity from OneKeyAuthSubscriber becomes
     * one OneKeyLoginResult only after handleLogin returns, and any error from the first stage
     * skips the second.
     */
    fun login(): Observable<ISilentLogin.OneKeyLoginResult> {
        var patchRedirect = patchRedirect
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            patchRedirect,
            false,
            22910
        )
        return if (result.isSupported) result.result as Observable<ISilentLogin.OneKeyLoginResult> else {
            HLogger.tag("module-login").d("OneKeyLoginHandler.login()")
            // The sign-in starts on HSchedulers.network(); no observeOn follows, so downstream
            // work runs on whichever thread delivers each emission.
            Observable.create(OneKeyAuthSubscriber)
                .subscribeOn(HSchedulers.network())
                .flatMap(Function { userEntity: UserEntity ->
                    var patchRedirect = patchRedirect
                    val result = PatchProxy.proxy(
                        arrayOf<Any>(userEntity),
                        this,
                        patchRedirect,
                        false,
                        22909
                    )
                    if (result.isSupported) {
                        return@Function result.result as Observable<ISilentLogin.OneKeyLoginResult>
                    }
                    // The inner Observable has no scheduler of its own, so handleLogin runs on the
                    // thread that called onSuccess in OneKeyAuthSubscriber.
                    Observable.create<ISilentLogin.OneKeyLoginResult> { emitter: ObservableEmitter<ISilentLogin.OneKeyLoginResult> ->
                        var patchRedirect = patchRedirect
                        if (PatchProxy.proxy(
                                arrayOf<Any>(emitter),
                                this,
                                patchRedirect,
                                false,
                                22908
                            )
                                .isSupported
                        ) {
                            return@create
                        }
                        HLogger.tag("module-login")
                            .d("OneKeyLoginHandler.login() checkInHandler.checkIn() success")
                        // handleLogin runs synchronously before the result is emitted; if it
                        // throws, Observable.create routes the exception to onError and no
                        // OneKeyLoginResult is sent.
                        loginSuccessHandler.handleLogin(
                            userEntity,
                            LoginSuccessHandler.LoginType.ONE_KEY_LOGIN
                        )
                        emitter.onNext(ISilentLogin.OneKeyLoginResult())
                        emitter.onComplete()
                    }
                })
        }
    }

    /**
     * This shared hook is passed to the PatchProxy.proxy calls made by checkOneKeyLogin, login and
     * the lambdas inside login.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
