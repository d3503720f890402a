/*
 * Binds a parent account to a scanned hardware device through a third-party authorization and
 * times each step of the bind. The auth methods start authorization, and the init block subscribes
 * to an auth-result bus that passes each result to the view. Each bind method sends a first
 * request and chains the QR-code confirmation from getConfirmQrObservable only when that request's
 * result flag is true; a false flag becomes a BindDeviceException. Timing uses named TimeTracker
 * keys, so each startTrack is paired with an endTrack in the next stage, and the captured
 * step7StartTime is shared between the flatMap and the observer.
 */
package com.welsato.parent.module.babycenter.activity

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.account.a.d.a_2 as AccountResponse
import com.bytedance.sdk.account.c.c.AuthRequest
import com.bytedance.sdk.account.e.d_2 as BDAccountDelegate
import com.edu.android.evopensdk.AuthProvider
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.bdopen.QingBeiAuthResult as AuthResult
import com.welsato.android.h.parent.bdopen.QingBeiAuthBus
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TimeTracker
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.exception.BindDeviceException
import com.welsato.parent.module.api.account.exception.ConfirmQrException
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * tracker receives every analytics event for the bind flows, and view comes from the base
 * presenter and is read in every callback.
 */
class BindQingBeiAccountPresenter(val tracker : HardwareTracker) : BaseParentPresenter<HardwareBindView>() {
    private val accountDelegate = BDAccountDelegate.b(NCAppContext.getAppContext())


    /**
     * Subscribes at construction, so the subscription exists before any auth method can be called
     * on this instance.
     */
    init {
        subscribeBdOpenEvent()
    }

    /**
     * Starts authorization with loginWithFallback and returns nothing. The presenter's only route
     * to an AuthResult is the bus subscribed in init. A false return is silent and any exception
     * is only logged, so the caller gets no failure signal.
     */
    fun authQingbeiLogin() {
        try {
            val authApi = AuthProvider.createAuthApi(NCAppContext.getAppContext());
            // Both auth methods build the same two-key bundle, so a change to the scope or the key
            // must be made in both.
            val fullScope = Bundle().apply {
                putString("_bytedance_params_client_key", "YOUR_CLIENT_KEY")
                putString("_bytedance_params_scope", "user_info")
            }
            if (authApi.loginWithFallback(AuthRequest.Params(fullScope))) {
                HLogger.tag(TAG).i("auth qingbei login")
            }
        } catch (e: Exception) {
            HLogger.tag(TAG).i("auth qingbei exception = ${e.message}")
        }
    }

    /**
     * Sends the same request as authQingbeiLogin but through launchWebAuth. The log text is
     * identical, so the logs do not tell the two paths apart.
     */
    fun authQingbeiLoginSilently() {
        try {
            val authApi = AuthProvider.createAuthApi(NCAppContext.getAppContext());
            val fullScope = Bundle().apply {
                putString("_bytedance_params_client_key", "YOUR_CLIENT_KEY")
                putString("_bytedance_params_scope", "user_info")
            }
            if (authApi.launchWebAuth(AuthRequest.Params(fullScope))) {
                HLogger.tag(TAG).i("auth qingbei login")
            }
        } catch (e:Exception) {
            HLogger.tag(TAG).i("auth qingbei exception = ${e.message}")
        }
    }


    /**
     * Step 14 registers the new account and step 7 confirms the scanned QR code. For example, if
     * step 14 fails, a BindDeviceException goes straight to onError, step 7 never starts, and only
     * the step-14 event is logged.
     */
    fun bindNewAccount(info: Model_User.UserInfo, userId: Int, oAuthCode: String, deviceUserId: Long) {

        // tick is the start time passed with the step-14 event.
        val tick = System.currentTimeMillis()
        // step7StartTime stays 0 until the first request succeeds; the flatMap sets it and the observer
        // reads it, so it must stay a captured var and not a val.
        var step7StartTime = 0L
        // The timer starts here and ends in the flatMap, so the measured cost covers subscription
        // and the server reply.
        TimeTracker.startTrack("BindQingBeiAccountPresenter_step14")

        val observable = load(IEHAccountService::class.java).qingbeiBindNewAccount(info, userId, oAuthCode, deviceUserId)
            .flatMap(object : Function<PB_Auth.HardwareScanToLoginResp, Observable<AccountResponse>> {
                override fun apply(result: PB_Auth.HardwareScanToLoginResp): Observable<AccountResponse> {
                    // endTrack's value is divided by 1000 and then narrowed with toInt for the
                    // event.
                    val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step14") / 1000
                    val success = result.result
                    val resultCode =  if(success) 1 else 0
                    // Only a failure carries the server's status message; a success logs an empty
                    // message.
                    val resultMsg = if(success) "" else result.baseResp.statusMessage

                    tracker.logDaliDeviceBind(tick, resultCode,resultMsg, timeCost.toInt(), 14)
                    tracker.logHardwareScan(resultCode, resultMsg, "bind_login_auth")
                    if (success) {
                        step7StartTime = System.currentTimeMillis()
                        TimeTracker.startTrack("BindQingBeiAccountPresenter_step7")
                        // Returning the confirm observable makes its AccountResponse the value
                        // onNext receives; the step-14 reply itself never reaches the observer.
                        return getConfirmQrObservable()
                    } else {
                        // This error carries a localized message and is not a ConfirmQrException,
                        // so onError skips the step-7 timing and event.
                        return Observable.error(BindDeviceException(NCAppContext.getAppContext().getString(
                            R.string.babycenter_thirdparty_bind_fail
                        )))
                    }
                }
            })
        // ioMain and the lifecycle wrapper apply to the whole chain, so both requests run under
        // one loading observer.
        bindObservableLifeCycle(observable.ioMain()).subscribe(object : LoadingObserver<AccountResponse>(
            view,"绑定中...") {
            override fun onNext(result: AccountResponse) {
                // onNext runs only after the flatMap succeeded, so the step-7 key has always been
                // started before this endTrack.
                val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step7") / 1000
                if (result.success) {
                    tracker.logDaliDeviceBind(step7StartTime, 1, "",timeCost.toInt(), 7)
                    view.closePage()
                } else {
                    val resultMsg = result.errorMsg
                    tracker.logDaliDeviceBind(step7StartTime, 0, resultMsg, timeCost.toInt(), 7)
                    view.showMessage(resultMsg)
                }
            }

            // Only a ConfirmQrException ends the step-7 timer here. Other errors, including the
            // step-14 BindDeviceException, just show the observer's message.
            override fun onError(msg: String, throwable: Throwable) {
                var rightMsg = msg
                if (throwable is ConfirmQrException) {
                    rightMsg = throwable.message ?: msg
                    val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step7") / 1000
                    tracker.logDaliDeviceBind(step7StartTime, 0, rightMsg, timeCost.toInt(), 7)
                }
                view.showMessage(rightMsg)
            }
        })
    }

    /**
     * Runs the same two-step chain as bindNewAccount for an existing account and adds
     * QR-confirmation events tagged with the device type.
     */
    fun bindOldAccount(userId: Long, oAuthCode: String, osUserId: Long) {
        val service = load(DeviceSettingService::class.java)
        // A null scan type becomes an empty string. It is read once before the requests, so every
        // callback logs the same value.
        val deviceType = service.scanDeviceType ?: ""
        val tick = System.currentTimeMillis()
        var step7StartTime = 0L
        TimeTracker.startTrack("BindQingBeiAccountPresenter_step14")

        val observable = load(IEHAccountService::class.java).qingbeiBindOldAccount(userId, oAuthCode, osUserId)
            .flatMap(object : Function<PB_Auth.HardwareScanToLoginResp, Observable<AccountResponse>> {
                override fun apply(result: PB_Auth.HardwareScanToLoginResp): Observable<AccountResponse> {
                    val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step14") / 1000
                    val success = result.result
                    val resultCode =  if(success) 1 else 0
                    val resultMsg = if(success) "1" else result.baseResp.statusMessage
                    tracker.logDaliDeviceBind(tick, resultCode, resultMsg,timeCost.toInt(), 14)
                    tracker.logHardwareScan(resultCode, resultMsg, "bind_login_auth")
                    if (success) {
                        step7StartTime = System.currentTimeMillis()
                        TimeTracker.startTrack("BindQingBeiAccountPresenter_step7")
                        return getConfirmQrObservable()
                    } else {
                        return Observable.error(BindDeviceException(NCAppContext.getAppContext().getString(
                            R.string.babycenter_thirdparty_bind_fail
                        )))
                    }
                }
            })
        bindObservableLifeCycle(observable.ioMain()).subscribe(object : LoadingObserver<AccountResponse>(
            view,"绑定中...") {
            override fun onNext(result: AccountResponse) {
                val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step7") / 1000
                if (result.success) {
                    // Success logs three events; the failure branch logs the same three events
                    // with the error text.
                    tracker.logHardwareScan(1, "", "confirm_qrcode")
                    tracker.logHardwareConfirmQrCode(deviceType, "", true)
                    tracker.logDaliDeviceBind(step7StartTime, 1, "", timeCost.toInt(), 7)
                    view.closePage()
                } else {
                    val errorMsg = result.errorMsg
                    tracker.logHardwareScan(0, errorMsg, "confirm_qrcode")
                    tracker.logHardwareConfirmQrCode(deviceType, errorMsg, false)
                    tracker.logDaliDeviceBind(step7StartTime,0, errorMsg, timeCost.toInt(), 7)
                    view.showMessage(errorMsg)
                }
            }

            // Unlike bindNewAccount, every error here is also logged as a failed QR confirmation,
            // including a failed step 14.
            override fun onError(msg: String, throwable: Throwable) {
                var rightMsg = msg
                if (throwable is ConfirmQrException) {
                    rightMsg = throwable.message ?: msg
                    val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step7") / 1000
                    tracker.logDaliDeviceBind(step7StartTime, 0, rightMsg, timeCost.toInt(), 7)
                }
                tracker.logHardwareConfirmQrCode(deviceType, rightMsg, false)
                tracker.logHardwareScan(0,  rightMsg,"confirm_qrcode")
                // A BindDeviceException from the flatMap shows its own localized message; other
                // errors show rightMsg.
                view.showMessage(if (throwable is BindDeviceException) throwable.message ?: rightMsg else rightMsg)
            }
        })
    }

    /**
     * Sends a single request with no second step and no timing. A false result shows the server
     * message through the view, while stream errors only show a toast.
     */
    fun linkThirdAccount(deviceUserId: Long, oAuthCode: String) {
        val req = PB_Auth.LinkThirdAccountReq().apply {
            this.deviceUserId = deviceUserId
            this.oAuthCode = oAuthCode
            accountType = 1
        }
        val observable = DeviceAuthApi.linkThirdAccount(
            req
        )

        bindObservableLifeCycle(observable.ioMain()).subscribe(object : LoadingObserver<PB_Auth.LinkThirdAccountResp>(
            view,"绑定中...") {
            override fun onNext(result: PB_Auth.LinkThirdAccountResp) {
                if (result.result) {
                    view.closePage()
                } else {
                    val errorMsg = result.baseResp.statusMessage
                    view.showMessage(errorMsg)
                }
            }

            override fun onError(msg: String, throwable: Throwable) {
                HToast.show(msg)
            }
        })
    }

    /**
     * Binds an existing student to the device: step 6 is the device-login request and step 7 is
     * the QR confirmation. Unlike the other binds, the step-6 timer starts before tick is taken,
     * and the failure text comes from baseResp.error.eMessage.
     */
    fun bindStudentAccount(deviceUserId: Long, studentId: Long) {
        val service = load(DeviceSettingService::class.java)
        val deviceType = service.scanDeviceType ?: ""
        TimeTracker.startTrack("BindQingBeiAccountPresenter_step6")
        val tick = System.currentTimeMillis()
        var step7StartTime = 0L
        val observable = load(IEHAccountService::class.java).qingbeiBindStudent(deviceUserId, studentId)
            .flatMap(object : Function<PB_Auth.HardwareScanToLoginResp, Observable<AccountResponse>> {
                override fun apply(result: PB_Auth.HardwareScanToLoginResp): Observable<AccountResponse> {
                    val success = result.result
                    val timeCost = TimeTracker.endTrack("BindQingBeiAccountPresenter_step6") / 1000
                    if (success) {
                        HLogger.tag(TAG).i("chooseDeviceLogin success, logid = ${result.baseResp.logId}")
                        tracker.logHardwareBindResult(deviceType, "", true, false)
                        tracker.logDaliDeviceBind(tick, 1,"", timeCost.toInt(), 6)
                        tracker.logHardwareScan(1, "",  "bind_login")
                        step7StartTime = System.currentTimeMillis()
                        TimeTracker.startTrack("BindQingBeiAccountPresenter_step7")
                        return getConfirmQrObservable()
                    } else {
                        // The failure is logged with the logId so the failed request can be
                        // matched later.
                        HLogger.tag(TAG).e("chooseDeviceLogin fail, logid = %s", result.baseResp.logId)
                        tracker.logHardwareBindResult(deviceType, "${result.baseResp.error.eMessage}, logid = ${result.baseResp.logId}",
                            false,false)
                        tracker.logDaliDeviceBind(tick, 0, result.baseResp.error.eMessage, timeCost.toInt(), 6)
                        tracker.logHardwareScan(0, result.baseResp.error.eMessage, "bind_login")
                        // The view receives a generic unknown-error string, not the server
                        // message.
                        return Observable.error(BindDeviceException(NCAppContext.getAppContext().getString(
                            R.string.babycenter_unknown_error
                        )))
                    }
                }
            })

        bindObservableLifeCycle(observable.ioMain()).subscribe(
            object : LoadingObserver<AccountResponse>(
                view,"绑定中...") {
                // Read when a result or error arrives, after step 7 has run
                private val timeCost get() = TimeTracker.endTrack("BindQingBeiAccountPresenter_step7") / 1000

                // timeCost is a getter, so each read calls endTrack again; each branch of onNext
                // reads it exactly once.
                override fun onNext(result: AccountResponse) {
                    if (result.success) {
                        view.closePage()
                        tracker.logHardwareConfirmQrCode(deviceType, "",  true)
                        tracker.logDaliDeviceBind(step7StartTime, 1,"",  timeCost.toInt(), 7)
                        tracker.logHardwareScan(1, "",  "confirm_qrcode")
                        HLogger.tag(TAG).e("old baby, confirm success, logid = %s", result.logId)
                    } else {
                        val errorMsg = result.errorMsg
                        // This flow reports through showBindStatus rather than showMessage, in
                        // both onNext and onError.
                        view.showBindStatus(errorMsg)
                        tracker.logHardwareConfirmQrCode(deviceType,   "old baby, confirm fail, logId = ${result.logId}")
                        tracker.logDaliDeviceBind(step7StartTime, 0, errorMsg,  timeCost.toInt(), 7)
                        tracker.logHardwareScan(0, errorMsg,  "confirm_qrcode")
                        HLogger.tag(TAG).e("old baby, confirm fail, logid = %s", result.logId)
                    }
                }

                // timeCost is read only inside the ConfirmQrException branch, so other errors,
                // such as a failed step 6 whose step-7 timer never started, do not call endTrack.
                override fun onError(msg: String, throwable: Throwable) {
                    var rightMsg = msg
                    if (throwable is ConfirmQrException) {
                        rightMsg = throwable.message ?: msg
                        tracker.logDaliDeviceBind(step7StartTime, 0, rightMsg, timeCost.toInt(), 7)
                        tracker.logHardwareScan(0, rightMsg, "confirm_qrcode")
                    }
                    tracker.logHardwareConfirmQrCode(deviceType,   "old baby, confirm fail, msg = ${rightMsg}")
                    HLogger.tag(TAG).e("old baby, confirm fail, msg = " + rightMsg)
                    view.showBindStatus(rightMsg)
                }
            }
        )
    }

    /**
     * Reads the scan token and CSRF token on every call and replaces null with an empty string.
     * The values used are therefore those stored when step 7 begins, not when the bind started.
     */
    private fun getConfirmQrObservable(): Observable<AccountResponse> {
        val token = load(DeviceSettingService::class.java).scanToken ?: ""
        val csrfToken = load(DeviceSettingService::class.java).scanCsrfToken ?: ""
        //确认扫码登录
        return load(IEHAccountService::class.java).confirmQrCode(token, csrfToken, "0")
    }

    /**
     * view must implement ITrackHandler; otherwise the cast throws ClassCastException.
     */
    fun trackBindView(hasAccount: String) {
        log("ev_account_bind_view", view as ITrackHandler, "has_account" to hasAccount)
    }

    /**
     * Has the same cast requirement as trackBindView, and the event carries the button name and
     * the account flag.
     */
    fun trackBindClick(btnName: String, hasAccount: String) {
        log("ev_account_bind_click", view as ITrackHandler, "btn_name" to btnName, "has_account" to hasAccount)
    }

    /**
     * Each AuthResult from the bus goes straight to view.showDeviceInfo on whatever thread the
     * subject emits on, since no scheduler is applied.
     */
    private fun subscribeBdOpenEvent() {
        bindObservableLifeCycle(QingBeiAuthBus.getAuthResultSubject()).subscribe(object : Consumer<AuthResult> {
            override fun accept(authResult: AuthResult) {
                view.showDeviceInfo(authResult)
            }
        })
    }

    companion object {
        /**
         * TAG prefixes every HLogger line from this presenter.
         */
        private const val TAG = "BindQingBeiAccountPresenter"
    }
}
