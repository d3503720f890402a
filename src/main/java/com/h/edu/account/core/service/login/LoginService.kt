/*
 * Handles phone-based sign-in and sign-out: sending SMS codes, logging in by code or by the
 * carrier one-key flow, reading phone and carrier info, and logging out. Each public request first
 * checks its input and the network, then calls the account SDK. A login answer is turned into
 * LoginInfo by buildLoginInfo, confirmed by checkAppCheckIn against the app server, and only then
 * saved through innerLogin before the caller hears of success. Logout runs the other way: server
 * check-out, passport logout, then innerLogout clears local info and notifies listeners through
 * the shared notifier.
 */
package com.h.edu.account.core.service.login

import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.account.platform.api.IOnekeyLoginService
import com.bytedance.sdk.account.utils.NetworkUtils
import com.h.edu.account.api.AccountApi
import com.h.edu.account.api.model.Carrier
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.model.PassportInfo
import com.h.edu.account.api.model.PhoneInfo
import com.h.edu.account.api.model.SmsCodeInfo
import com.h.edu.account.api.model.UserInfo
import com.h.edu.account.api.notify.LogoutScene
import com.h.edu.account.api.result.PhoneInfoCallback as GetPhoneInfoCallback
import com.h.edu.account.api.result.PassportCallback as LogoutCallback
import com.h.edu.account.api.result.LoginInfoCallback as OneKeyLoginCallback
import com.h.edu.account.api.result.SendSmsCallback as SendCodeCallback
import com.h.edu.account.api.result.BindPhoneCallback as VerifyCodeCallback
import com.h.edu.account.common.report.AccountReporter
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.BaseRespUtils
import com.h.edu.account.common.utils.isPhoneNum
import com.h.edu.account.core.service.a.a.LoginService as InnerAccountService
import com.h.edu.account.core.service.a.a.LoginCallback
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Serves both the public AccountApi and the inner service interface, so both kinds of caller read
 * and change the same local login state.
 */
class LoginService(val context: Context) : AccountApi, InnerAccountService {

    /**
     * Built on first use and handed notifyService, so reaching it also builds the notifier; lazy
     * init makes the field order irrelevant.
     */
    private val localService : LoginServiceLocal by lazy {
        LoginServiceLocal(notifyService)
    }

    private val remoteService : UserCheckService by lazy {
        UserCheckService()
    }

    /**
     * Public so other code can reach the same notifier that listeners register on and that
     * innerLogout reports to.
     */
    val notifyService : LoginServiceNotify by lazy {
        LoginServiceNotify()
    }

    /**
     * Fetched on first use by passing the interface class to c_2.a; getPhoneInfo and loginByOneKey
     * both go through this one instance.
     */
    private val oneKeyLoginService: IOnekeyLoginService by lazy {
        com.bytedance.sdk.account.platform.a.c_2.a(IOnekeyLoginService::class.java)
    }


    /**
     * True only when stored login info exists and its sessionKey is non-empty; no stored info
     * gives false.
     */
    override fun isLoggedIn(): Boolean {
        return !localService.getLoginInfo()?.sessionKey.isNullOrEmpty()
    }

    override fun getCurrentUser():  LoginInfo?{
        AccountLog.info("LoginService, getLoginInfo start")
        return localService.getLoginInfo()
    }

    /**
     * Listeners join the same notifier that innerLogout calls notifyLogout on.
     */
    override fun addCallback(listener: LoginCallback) {
        AccountLog.info("LoginService, addInnerAccountChangeListener start")
        notifyService.addLoginStateListener(listener)
    }

    /**
     * Passes the user info straight to the notifier; nothing is checked or stored here.
     */
    override fun notifyUserInfoReady(userInfo: UserInfo) {
        AccountLog.info("LoginService, notifyOnUserInfoReady start")
        notifyService.updateUserInfo(userInfo)
    }

    override fun sendSmsCode(mobile: String, callback: SendCodeCallback) {
        AccountLog.info("LoginService, sendVerifyCodeForLogin start")
        // The phone format is checked before the network, so a bad number with no network is
        // reported as invalidPhoneNumber; each failure calls onError once and returns before any
        // request is sent.
        if (!mobile.isPhoneNum()) {
            callback.onError(SendCodeCallback.Failure.invalidPhoneNumber())
            AccountLog.warn("LoginService, sendVerifyCodeForLogin, phone number illegal")
            return
        }
        if (!NetworkUtils.a(context)) {
            callback.onError(SendCodeCallback.Failure.networkUnavailable())
            AccountLog.warn("LoginService, sendVerifyCodeForLogin, network not available")
            return
        }
        // The SDK result is adapted by SendVerifyCodeCallback, which turns it into onSuccess or
        // onError on the caller's callback.
        com.bytedance.sdk.account.e.d_2.b(context).a(mobile, SendVerifyCodeCallback(callback))
    }

    override fun loginByVerifyCode(
        mobile: String,
        verifyCode: String,
        callback: VerifyCodeCallback
    ) {
        AccountLog.info("LoginService, loginByVerifyCode start")
        if (!mobile.isPhoneNum()) {
            callback.onError(VerifyCodeCallback.Failure.invalidPhoneNumber())
            AccountLog.warn("LoginService, loginByVerifyCode, phone number illegal")
            return
        }
        if (!NetworkUtils.a(context)) {
            callback.onError(VerifyCodeCallback.Failure.networkUnavailable())
            AccountLog.warn("LoginService, loginByVerifyCode, network not available")
            return
        }
        // Sends the phone and code with an empty string as the third argument; the anonymous
        // callback below gets either d for an answer or a with an error code.
        com.bytedance.sdk.account.e.d_2.b(context).a(
            mobile,
            verifyCode,
            "",
            object : com.bytedance.sdk.account.g.b.a.a_2() {
                override fun d(response: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.d_2>) {
                    // A null k, q or failed check in buildLoginInfo all end as incompleteResponse,
                    // and no check-in is tried.
                    val loginInfo = buildLoginInfo(response.k?.q)
                    if (loginInfo == null) {
                        callback.onError(VerifyCodeCallback.Failure.incompleteResponse())
                        return
                    }
                    // The SDK login is not final until the app server check-in succeeds; a failed
                    // check-in has already triggered a passport logout inside checkAppCheckIn.
                    checkAppCheckIn(loginInfo.isNewUser).subscribe { result ->
                        if (result.first) {
                            // The session is saved before onSuccess runs, so the caller is told
                            // only after the local store has been asked to keep it.
                            innerLogin(loginInfo)
                            callback.onSuccess(loginInfo)
                        } else {
                            callback.onError(
                                VerifyCodeCallback.Failure.withMessage(result.second)
                            )
                        }
                    }
                }

                // The server code and the response's g, which the log labels errorMsg, go to the
                // caller before the result is logged and reported.
                override fun a(response: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.d_2>, code: Int) {
                    callback.onError(
                        VerifyCodeCallback.Failure.serverError(code, response.g)
                    )
                    AccountLog.warn("LoginService, loginByVerifyCode, error:$code, errorMsg:${response.g}")
                    AccountReporter.reportAccountResult("login_by_verify_code", response)
                }
            })
    }


    override fun logout(callback: LogoutCallback) {
        AccountLog.info("LoginService, logout start")
        if (!NetworkUtils.a(context)) {
            // The log text says sessionExpired, but this path is reached only from logout.
            callback?.onError(LogoutCallback.Failure.networkUnavailable())
            AccountLog.warn("LoginService, sessionExpired, network not available")
            return
        }
        // Local login info is cleared only on the success branch; a check-out failure or exception
        // leaves the user logged in locally and reports onError.
        checkOutAndLogout("user_logout", object : LogoutCallback {
            override fun onSuccess(response: PassportInfo) {
                // Runs after the passport logout step answers, so listeners hear of the logout
                // only once the server side has been asked to end the session.
                innerLogout(LogoutScene.API_LOGOUT)
                callback?.onSuccess(response)
            }
            override fun onError(error: LogoutCallback.Failure) {
                callback?.onError(error)
            }
        })
    }

    override fun loginByOneKey(callback: OneKeyLoginCallback) {
        AccountLog.info("LoginService, loginByOneKey start")
        if (!NetworkUtils.a(context)) {
            callback.onError(OneKeyLoginCallback.Failure.networkUnavailable())
            AccountLog.warn("LoginService, loginByOneKey, network not available")
            return
        }
        // Same pattern as loginByVerifyCode: the session from response.b() is built, checked in,
        // saved and then reported.
        oneKeyLoginService.b(object : com.bytedance.sdk.account.platform.i(context) {
            override fun a(response: com.bytedance.sdk.account.a.d.c_2) {
                val loginInfo = buildLoginInfo(response.b())
                if (loginInfo == null) {
                    callback.onError(OneKeyLoginCallback.Failure.incompleteResponse())
                    return
                }
                checkAppCheckIn(loginInfo.isNewUser).subscribe { result ->
                    if (result.first) {
                        innerLogin(loginInfo)
                        callback.onSuccess(loginInfo)
                    } else {
                        callback.onError(
                            OneKeyLoginCallback.Failure.withMessage(result.second)
                        )
                    }
                }
            }

            // The error may be null, in which case internalError receives null for both its b and
            // c values.
            override fun a(error: com.bytedance.sdk.account.platform.a.b_2?) {
                callback.onError(
                    OneKeyLoginCallback.Failure.internalError(error?.b, error?.c)
                )
                AccountLog.warn("LoginService, loginByOneKey, error:${error?.b}, errorMsg:${error?.c}")
                AccountReporter.reportPlatformResult("login_by_one_key", error)
            }
        })
    }


    override fun getPhoneInfo(callback: GetPhoneInfoCallback) {
        AccountLog.info("LoginService, getPhoneInfo start")
        if (!NetworkUtils.a(context)) {
            callback.onError(GetPhoneInfoCallback.Failure.networkUnavailable())
            AccountLog.warn("LoginService, getPhoneInfo, network not available")
            return
        }
        // PhoneInfoCallback checks the returned bundle and maps it to PhoneInfo or an error.
        oneKeyLoginService.a(PhoneInfoCallback(callback))
    }


    // Checks the user in at the app server; any failure also logs out of the passport session.
    fun checkAppCheckIn(isNewUser: Boolean): Observable<Pair<Boolean, String>> {
        // Emits exactly one Pair per subscription: (true, "") on success, or (false, message) on
        // any failure.
        return remoteService.checkIn(isNewUser)
            .flatMap { response ->
                Observable.create<Pair<Boolean, String>> { emitter ->
                    if (BaseRespUtils.getErrorCode(response.baseResp) == 0 && response.result) {
                        emitter.onNext(Pair(true, ""))
                        emitter.onComplete()
                    } else {
                        // Passed a null callback, so the outcome of this passport logout is not
                        // observed here.
                        passportLogout(context, "user_logout", null)
                        AccountLog.warn("LoginService, app_check_in error is ${BaseRespUtils.getErrorCode(
                            response.baseResp
                        )} ${BaseRespUtils.getErrorMessage(response.baseResp)}")
                        AccountReporter.reportResponse("checkin", response.baseResp)
                        emitter.onNext(Pair(false, BaseRespUtils.getErrorMessage(response.baseResp)))
                        emitter.onComplete()
                    }
                }
            }.onErrorReturn { throwable ->
                passportLogout(context, "user_logout", null)
                // Errors from checkIn or the inner stream become Pair(false, message), or an empty
                // message if none, so subscribers that supply only an onNext lambda never receive
                // onError.
                AccountLog.info("LoginService, app_check_in failed", throwable)
                AccountReporter.reportException("checkin", throwable)
                Pair(false, throwable.message ?: "")
            }
    }

    /**
     * Passport logout is tried only after the app server confirms check-out with code 0 and result
     * true; otherwise the caller gets passportError with the server's code and message.
     */
    private fun checkOutAndLogout(portCode: String, logoutCallback: LogoutCallback?) {
        remoteService.checkOut().subscribe(Consumer { user ->
            if (BaseRespUtils.getErrorCode(user.baseResp) == 0 && user.result) {
                passportLogout(context, portCode, object : com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.c_2?>() {
                    override fun a(result: com.bytedance.sdk.account.a.a.c_2?) {
                        logoutCallback?.onSuccess(PassportInfo())
                        // onSuccess has already been called above, whatever the result; a non-null
                        // result with a false c is only logged with its e and reported.
                        if (result != null && !result.c) {
                            AccountLog.warn("LoginService, passport logout failed, code is ${result.e}")
                            AccountReporter.reportAccountResult("logout_passport", result)
                        }
                    }
                })
            } else {
                AccountLog.warn("LoginService, check_out server failed, code is ${BaseRespUtils.getErrorCode(user.baseResp)}")
                logoutCallback?.onError(
                    LogoutCallback.Failure.passportError(
                        BaseRespUtils.getErrorCode(user.baseResp),
                        BaseRespUtils.getErrorMessage(user.baseResp)
                    )
                )
                AccountReporter.reportResponse("checkout", user.baseResp)
            }
        }, CheckOutErrorConsumer(logoutCallback))

    }

    /**
     * Context, port code and callback go to the SDK logout call with null as the second argument;
     * a null callback leaves the outcome unobserved.
     */
    fun passportLogout(
        context: Context,
        portCode: String,
        callback: com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.c_2?>?
    ) {
        AccountLog.info("LoginService, passportLogout")
        com.bytedance.sdk.account.e.d_2.b(context).a(portCode, null, callback)
    }

    /**
     * The session must be non-null, have a non-zero a and a non-empty g; for example a = 0 with
     * any g gives null and a login_info_check report.
     */
    fun buildLoginInfo(accountSession: com.bytedance.sdk.account.j.a_2?): LoginInfo? {
        val hasLoginInfo =
            accountSession != null && accountSession.a != 0L && !accountSession.g.isNullOrEmpty()
        return if (hasLoginInfo) {
            // The fallbacks for userId and sessionKey are never taken after the check above; only
            // isNewUser can fall back, to false when f is null.
            LoginInfo(
                userId = accountSession?.a ?: 0L,
                sessionKey = accountSession?.g ?: "",
                isNewUser = accountSession?.f ?: false
            )
        } else {
            AccountLog.warn("LoginService, loginInfo Illegal")
            AccountReporter.reportAccountResult("login_info_check", null as com.bytedance.sdk.account.a.a.b_2?)
            null
        }
    }

    /**
     * Only stores the info; listener notice on login is not sent from here.
     */
    fun innerLogin(loginInfo: LoginInfo) {
        localService.saveLoginInfo(loginInfo)
        AccountLog.info("LoginService, innerLogin start")
    }

    fun innerLogout(scene: LogoutScene) {
        AccountLog.debug("LoginService, innerLogout scene is $scene")
        // The user id is read before clearing so the logout notice carries the id of the cleared
        // session; with no stored info, 0 is sent.
        val userId = localService.getLoginInfo()?.userId
        localService.clearLoginInfo()
        notifyService.notifyLogout(userId?:0 ,scene)
    }

    /**
     * Asks the local store to load saved info; isLoggedIn and getCurrentUser read from that same
     * store.
     */
    fun restoreLocalLogin() {
        localService.loadLoginInfo()
    }


    /**
     * Success reports an empty SmsCodeInfo; nothing from the SDK response is copied into it.
     */
    class SendVerifyCodeCallback(private val callback: SendCodeCallback) : com.bytedance.sdk.account.g.b.a.b_2() {
        override fun d(response: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.e>) {
            callback.onSuccess(SmsCodeInfo())
        }

        override fun a(response: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.e>, error: Int) {
            callback.onError(SendCodeCallback.Failure.serverError(response.g))
            AccountLog.warn("LoginService, sendVerifyCodeForLogin, error:$error, errorMsg:${response.g}")
            AccountReporter.reportAccountResult("send_verify_code", response)
        }
    }

    /**
     * Used as the error handler of the checkOut subscription; with a null callback only logging
     * and reporting happen.
     */
    class CheckOutErrorConsumer(private val callback: LogoutCallback?) : Consumer<Throwable?> {
        override fun accept(throwable: Throwable?) {
            onCheckOutError(throwable!!)
        }

        fun onCheckOutError(throwable: Throwable) {
            AccountLog.warn("LoginService, check_out exception, message is ${throwable.message}")
            callback?.onError(LogoutCallback.Failure.fromThrowable(throwable))
            AccountReporter.reportException("checkout", throwable)
        }
    }


    /**
     * Reads the "security_phone" and "net_type" bundle keys and maps the carrier string through
     * Carrier.fromValue.
     */
    class PhoneInfoCallback(private val callback: GetPhoneInfoCallback) : com.bytedance.sdk.account.platform.a.a_2 {
        override fun a(bundle: Bundle?) {
            val securityPhone = bundle?.getString("security_phone")
            val carrier = bundle?.getString("net_type")
            // A null bundle makes both values null, so it ends here as incompleteResponse, as does
            // a bundle missing either key.
            if (securityPhone.isNullOrEmpty() || carrier.isNullOrEmpty()) {
                callback.onError(GetPhoneInfoCallback.Failure.incompleteResponse())
                AccountLog.warn("LoginService, getPhoneInfo, securityPhone 或 carrier 参数信息不完整")
                AccountReporter.reportPlatformResult("get_phone_info_check", null as com.bytedance.sdk.account.platform.a.b_2?)
                return
            }
            callback.onSuccess(
                PhoneInfo(
                    securityPhone = securityPhone,
                    carrier = Carrier.fromValue(carrier)
                )
            )
        }

        /**
         * A null error gives internalError null values for both its b and c fields, and the same
         * error is reported as get_phone_info.
         */
        override fun c(error: com.bytedance.sdk.account.platform.a.b_2?) {
            callback.onError(
                GetPhoneInfoCallback.Failure.internalError(error?.b, error?.c)
            )
            AccountLog.warn("LoginService, getPhoneInfo, error:${error?.b}, errorMsg:${error?.c}")
            AccountReporter.reportPlatformResult("get_phone_info", error)
        }
    }
}
