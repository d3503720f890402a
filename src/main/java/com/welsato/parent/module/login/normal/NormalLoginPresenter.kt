/*
 * Drives the phone-number login screen by asking AccountManager's API to send an SMS code, then to
 * log in with that code, and by running the resend countdown, pushing each outcome to
 * NormalLoginView. Every method and callback first calls PatchProxy.proxy and returns at once when
 * the result isSupported. Each SMS and login callback reports to LoginEventReporter first, then
 * stops if the view is already destroyed, and only then hides the loading dialog and updates the
 * view. The countdown is an Rx stream observed on the main thread and subscribed through the base
 * presenter's bindObservableLifeCycle.
 */
package com.welsato.parent.module.login.normal

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.model.SmsCodeInfo
import com.h.edu.account.api.result.BindPhoneCallback as LoginListener
import com.h.edu.account.api.result.SendSmsCallback as SendCodeListener
import com.h.edu.account.AccountManager
import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.LoginEventReporter
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.login.model.UserEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Presenter for NormalLoginView; the view comes from BaseParentPresenter as the inherited view
 * property.
 */
class NormalLoginPresenter : BaseParentPresenter<NormalLoginView>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Gives the anonymous callbacks the presenter's view: a supported PatchProxy result is
         * returned cast to NormalLoginView, otherwise the plain view property.
         */
        private fun NormalLoginPresenter.viewOf(): NormalLoginView {
            val patchRedirectResult = PatchProxy.proxy(
                arrayOf<Any>(this),
                null as Any?,
                changeQuickRedirect, true, 22791)
            if (patchRedirectResult.isSupported) {
                return patchRedirectResult.result as NormalLoginView
            }
            return view
        }
    }

    /**
     * Tag passed to HLogger for every log line in this presenter.
     */
    val logTag = "module-login"

    /**
     * Default countdown length; with the map and the minus one in onNext, 61 ticks display 60 down
     * to 0.
     */
    private val countDownSeconds = 61L

    var loginSucceeded = false

    fun sendVerificationCode(phoneNumber: String) {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf<Any>(phoneNumber), this, changeQuickRedirect, false, 22796)
        if (patchRedirectResult.isSupported) {
            return
        }
        // The request is reported before the network check, so offline attempts are counted too.
        LoginEventReporter.reportNormalLoginRequest()
        // Offline attempts never reach the API: they are reported with an empty message and code
        // 0, and a toast is shown instead of the loading dialog.
        if (!NetworkUtils.isNetworkAvailable()) {
            LoginEventReporter.reportRequestCodeError("network_unavailable", "", 0)
            view.showErrorToast(NCAppContext.getAppContext().getString(R.string.login_network_not_available))
            return
        }
        // Each callback hides this dialog, unless the view was destroyed first.
        view.showLoadingDialog("")
        AccountManager.getApi().sendSmsCode(
            phoneNumber,
            object : SendCodeListener {
                override fun onSuccess(response: SmsCodeInfo) {
                    val patchRedirectResult = PatchProxy.proxy(
                        arrayOf<Any>(response),
                        this,
                        changeQuickRedirect, false, 22789)
                    if (patchRedirectResult.isSupported) {
                        return
                    }
                    LoginEventReporter.reportRequestCodeSuccess()
                    // Analytics are already sent above, so a destroyed view still counts as a
                    // success; only view calls are skipped.
                    if (viewOf().isViewDestroyed()) {
                        return
                    }
                    viewOf().hideLoadingDialog()
                    this@NormalLoginPresenter.loginSucceeded = true
                    HLogger.tag(logTag)
                        .i({ "NormalLoginFragmentPresenter sendVerificationCode onSuccess " })
                    viewOf().onVerificationCodeSent()
                }

                override fun onError(error: SendCodeListener.Failure) {
                    val patchRedirectResult = PatchProxy.proxy(
                        arrayOf<Any>(error),
                        this,
                        changeQuickRedirect, false, 22790)
                    if (patchRedirectResult.isSupported) {
                        return
                    }
                    LoginEventReporter.reportRequestCodeError(
                        "request_callback_error",
                        error.getErrorMessage(),
                        error.getErrorCode()
                    )
                    if (viewOf().isViewDestroyed()) {
                        return
                    }
                    viewOf().hideLoadingDialog()
                    // The server message is shown only for error code 101, and only if it is
                    // non-empty. For example, code 101 with "wrong number" shows that text, while
                    // code 101 with "" or code 500 with any text shows login_login_fail.
                    var errorMessage = ""
                    if (error.getErrorCode() == 101) {
                        errorMessage = error.getErrorMessage()
                    }
                    if (errorMessage.isEmpty()) {
                        errorMessage = NCAppContext.getAppContext().getString(R.string.login_login_fail)
                    }
                    HLogger.tag(logTag)
                        .e({ "NormalLoginFragmentPresenter sendVerificationCode onError " })
                    viewOf().showErrorToast(errorMessage)
                }
            })
    }

    fun login(phoneNumber: String, verificationCode: String) {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf<Any>(phoneNumber, verificationCode),
            this,
            changeQuickRedirect, false, 22795)
        if (patchRedirectResult.isSupported) {
            return
        }
        LoginEventReporter.reportCodeCheck()
        // The phone number captured here is reused in onSuccess, both for onLoginSuccess and
        // inside the UserEntity.
        AccountManager.getApi().loginByVerifyCode(
            phoneNumber,
            verificationCode,
            object : LoginListener {
                override fun onSuccess(entity: LoginInfo) {
                    val patchRedirectResult = PatchProxy.proxy(
                        arrayOf<Any>(entity),
                        this,
                        changeQuickRedirect, false, 22787)
                    if (patchRedirectResult.isSupported) {
                        return
                    }
                    LoginEventReporter.reportCodeCheckSuccess()
                    if (viewOf().isViewDestroyed()) {
                        return
                    }
                    viewOf().hideLoadingDialog()
                    // UserEntity is built from the LoginInfo's userId, sessionKey and isNewUser
                    // plus the phone number that was sent.
                    viewOf().onLoginSuccess(
                        phoneNumber,
                        UserEntity(entity.userId, entity.sessionKey, entity.isNewUser, phoneNumber)
                    )
                    HLogger.tag(logTag)
                        .i({ "NormalLoginFragmentPresenter login onSuccess" })
                }

                override fun onError(error: LoginListener.Failure) {
                    val patchRedirectResult = PatchProxy.proxy(
                        arrayOf<Any>(error),
                        this,
                        changeQuickRedirect, false, 22788)
                    if (patchRedirectResult.isSupported) {
                        return
                    }
                    LoginEventReporter.reportCodeCheckError(
                        "request_callback_error",
                        error.getErrorMessage(),
                        error.getErrorCode()
                    )
                    if (viewOf().isViewDestroyed()) {
                        return
                    }
                    viewOf().hideLoadingDialog()

                    var errorMessage = ""
                    // Same rule as in sendVerificationCode: only code 101 with a non-empty message
                    // passes the server text through.
                    if (error.getErrorCode() == 101) {
                        errorMessage = error.getErrorMessage()
                    }
                    if (errorMessage.isEmpty()) {
                        errorMessage = NCAppContext.getAppContext().getString(R.string.login_login_fail)
                    }
                    // Failure goes to onLoginError rather than showErrorToast, so the view decides
                    // how to show it.
                    viewOf().onLoginError(errorMessage)
                    HLogger.tag(logTag)
                        .e({ "NormalLoginFragmentPresenter login onError message:" + errorMessage + " error:" + error })
                }
            })

        // Runs after loginByVerifyCode has been called, not before it.
        view.showLoadingDialog("")
    }

    fun beginCountDown(seconds: Long = countDownSeconds) {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf<Any>(seconds),
            this,
            changeQuickRedirect, false, 22792)
        if (patchRedirectResult.isSupported) {
            return
        }
        HLogger.tag(logTag).d({ "NormalLoginFragmentPresenter beginCountDown " })
        // interval(0, 1, SECONDS) emits 0, 1, 2, and so on, the first at once. take(seconds) keeps
        // exactly `seconds` ticks, so with 61 the ticks are 0 to 60.
        val observable = Observable.interval(
            0,
            1,
            TimeUnit.SECONDS
        )
            .take(seconds)
            .map(
                // Turns the elapsed tick count into the remaining seconds
                object : Function<Long, Long> {
                    override fun apply(time: Long): Long {
                        // The remaining value runs from `seconds` down to 1; for 61, tick 0 gives
                        // 61 and tick 60 gives 1.
                        return seconds - time
                    }
                })
            .observeOn(AndroidSchedulers.mainThread())
        // Ticks reach the subscriber on the main thread through observeOn, so onNext can call the
        // view directly.
        bindObservableLifeCycle(observable)
            .subscribe(
                object : HObserver<Long>() {
                    // Errors are only logged; the view gets no final countdown value.
                    override fun onError(error: String, throwable: Throwable) {
                        val patchRedirectResult = PatchProxy.proxy(
                            arrayOf<Any>(error, throwable), this,
                            changeQuickRedirect, false, 22784)
                        if (patchRedirectResult.isSupported) {
                            return
                        }
                        HLogger.tag(logTag).e(
                            throwable,
                            { "NormalLoginFragmentPresenter beginCountDown onError " })
                    }

                    override fun onNext(count: Long) {
                        val patchRedirectResult =
                            PatchProxy.proxy(arrayOf<Any>(count), this, changeQuickRedirect, false, 22785)
                        if (patchRedirectResult.isSupported) {
                            return
                        }
                        HLogger.tag(logTag).d(
                            {
                                "NormalLoginFragmentPresenter beginCountDown onNext count:" + count
                            })
                        // Shifts the mapped 61..1 down to 60..0, so the last value shown is 0.
                        viewOf().showCountDown(count - 1)
                    }
                })
    }
}
