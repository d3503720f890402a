/*
 * Binds an existing child to a scanned device, then confirms or cancels the QR login, and reports
 * each outcome to the view and to HardwareTracker. setCredentials must run first, because
 * bindExistingBaby and cancelBind pass the stored token and csrfToken into confirmQrCode.
 * bindExistingBaby chains bindExistedStudent into confirmQrCode with flatMap, so the confirm
 * request is sent only when the bind result is true. Timing is split into a step6 track around the
 * bind call and a step7 track that starts before the confirm request.
 */
package com.welsato.parent.module.babycenter.activity

import com.bytedance.sdk.account.a.d.a_2
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.TimeTracker
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.exception.BindDeviceException
import com.welsato.parent.module.api.account.exception.ConfirmQrException
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import io.reactivex.Observable

class BindBabyPresenter(val tracker: HardwareTracker) : ChildListPresenter<ChildBindView>() {

    /**
     * Both tokens default to empty and are read only when confirmQrCode is called, so whatever
     * they hold at that moment is what gets sent.
     */
    var token = ""
    var csrfToken = ""
    private var sn = ""

    companion object

    fun setCredentials(token: String, csrfToken: String, sn: String) {
        this.token = token
        this.csrfToken = csrfToken
        this.sn = sn
    }

    fun bindExistingBaby(
        deviceType: String,
        code: String,
        parentId: Long,
        baby: PB_Auth.DeviceUserInfo
    ) {
        // 绑定老孩子埋点相关
        TimeTracker.startTrack("CreateBabyActivityPresenter_step6")
        // startTime is the time field of the step 6 log. loginTime is set only when the bind
        // succeeds and is the time field of every step 7 log.
        val startTime = System.currentTimeMillis()
        var loginTime = 0L

        val observable = load(IEHAccountService::class.java)
            .bindExistedStudent(baby.userInfo.userId, parentId)
            .flatMap {
                // The step6 track ends whatever the result. A tracked value of 2500 becomes 2
                // after dividing by 1000 and toInt, and is logged with scan_step 6.
                val seconds = TimeTracker.endTrack("CreateBabyActivityPresenter_step6") / 1000
                if (it.result) {
                    HLogger.tag("BindBabyListActivityPresenter")
                        .i("chooseDeviceLogin success, logid = ${it.baseResp.logId}")
                    tracker.logHardwareBindResult(deviceType, "", true, false)
                    tracker.logDaliDeviceBind(startTime, 1, "", seconds.toInt(), 6)
                    tracker.logHardwareScan(1, "", "bind_login")
                    loginTime = System.currentTimeMillis()

                    // The Observable from confirmQrCode replaces the bind response in the stream,
                    // so the observer below receives the confirm response and not the bind one.
                    TimeTracker.startTrack("BindBabyListActivityPresenter_step7")
                    confirmQrCode(token, csrfToken)
                } else {
                    val msg = "chooseDeviceLogin fail, logid = %s"
                    HLogger.tag("BindBabyListActivityPresenter").e(msg, it.baseResp.logId)
                    tracker.logHardwareBindResult(
                        deviceType, it.baseResp.error.eMessage + ", logid = " + it.baseResp.logId, false, false
                    )
                    tracker.logDaliDeviceBind(startTime, 0, it.baseResp.error.eMessage, seconds.toInt(), 6)
                    tracker.logHardwareScan(0, it.baseResp.error.eMessage, "bind_login")

                    val unknownError = NCAppContext.getAppContext().getString(R.string.babycenter_unknown_error)
                    // Failing here skips confirmQrCode. The observer's onError gets a
                    // BindDeviceException, not a ConfirmQrException, so it does not repeat the
                    // dali and scan logs already written above for step 6.
                    Observable.error<a_2>(BindDeviceException(unknownError))
                }
            }

        bindObservableLifeCycle(observable.ioMain())
            .subscribe(object : LoadingObserver<a_2>(getView(), "绑定中...") {
                // Lazy so that endTrack runs only when onNext or onError first reads it, after the
                // confirm response. Evaluated at construction, it would end the step7 track before
                // the flatMap starts it.
                private val step7Seconds by lazy { TimeTracker.endTrack("BindBabyListActivityPresenter_step7") / 1000 }

                override fun onNext(response: a_2) {
                    // The branch on response.c chooses between logging a successful bind and
                    // showing response.errorMsg as a toast followed by a failed bind result.
                    if (response.c) {
                        this@BindBabyPresenter.getView().showBindResult(true, baby, deviceType)
                        tracker.logHardwareConfirmQrCode(deviceType, "", true)
                        tracker.logDaliDeviceBind(loginTime, 1, "", step7Seconds.toInt(), 7)
                        tracker.logHardwareScan(1, "", "confirm_qrcode")
                        HLogger.tag("BindBabyListActivityPresenter")
                            .e("old baby, confirm success, logid = %s", response.a)
                    } else {
                        this@BindBabyPresenter.getView().showToast(response.errorMsg)
                        this@BindBabyPresenter.getView().showBindResult(false, baby, deviceType)
                        tracker.logHardwareConfirmQrCode(deviceType, "old baby, confirm fail, logId = " + response.a)
                        tracker.logDaliDeviceBind(loginTime, 0, response.errorMsg, step7Seconds.toInt(), 7)
                        tracker.logHardwareScan(0, response.errorMsg, "confirm_qrcode")

                        HLogger.tag("BindBabyListActivityPresenter")
                            .e("old baby, confirm fail, logid = %s", response.a)
                    }
                }

                // Receives both a failed bind and a failed confirm, and the view gets a failed
                // result in every case. The exception message replaces msg only for
                // ConfirmQrException, and msg is kept when that message is null.
                override fun onError(msg: String, e: Throwable) {
                    this@BindBabyPresenter.getView().showBindResult(false, baby, deviceType)
                    var message = msg
                    if (e is ConfirmQrException) {
                        message = e.message ?: msg
                        tracker.logDaliDeviceBind(loginTime, 0, message, step7Seconds.toInt(), 7)
                        tracker.logHardwareScan(0, message, "confirm_qrcode")
                    }
                    tracker.logHardwareConfirmQrCode(deviceType, "old baby, confirm fail, msg = $message")
                    HLogger.tag("BindBabyListActivityPresenter").e("old baby, confirm fail, msg = $message")
                }
            })
    }

    /**
     * bindExistingBaby uses the default operation "0", while cancelBind passes "1".
     */
    private fun confirmQrCode(
        token: String,
        csrfToken: String,
        operation: String = "0"
    ): Observable<a_2> {
        return load(IEHAccountService::class.java).confirmQrCode(token, csrfToken, operation)
    }

    /**
     * Sends the confirm request with operation "1" using the stored tokens, with no bind call
     * first. The step 7 logs use the call time as their time field, and the bind dialog is
     * dismissed in onNext and in onError whatever the outcome.
     */
    fun cancelBind(
        deviceType: String
    ) {
        val startTime = System.currentTimeMillis()

        val observable = confirmQrCode(token, csrfToken, "1")
        bindObservableLifeCycle(observable.ioMain())
            .subscribe(object : LoadingObserver<a_2>(getView()) {
                // Evaluated when the observer object is created, just before subscribing, so this
                // measures the step7 track up to the cancel request rather than up to its
                // response.
                private val step7Seconds = (TimeTracker.endTrack("BindBabyListActivityPresenter_step7") / 1000)

                override fun onNext(response: a_2) {
                    if (response.c) {
                        tracker.logHardwareConfirmQrCode(deviceType, "", true)
                        tracker.logDaliDeviceBind(startTime, 1, "", step7Seconds.toInt(), 7)
                        tracker.logHardwareScan(0, "user_cancel", "confirm_qrcode")
                        HLogger.tag("BindBabyListActivityPresenter")
                            .e("old baby, cancel success, logid = %s", response.a)
                    } else {
                        tracker.logHardwareConfirmQrCode(deviceType, "old baby, confirm fail, logId = " + response.a)
                        tracker.logDaliDeviceBind(startTime, 0, response.errorMsg, step7Seconds.toInt(), 7)
                        tracker.logHardwareScan(1, "user_cancel", "confirm_qrcode")
                        HLogger.tag("BindBabyListActivityPresenter")
                            .e("old baby, cancel fail, logid = %s", response.a)
                    }
                    this@BindBabyPresenter.getView().dismissBindDialog()
                }

                override fun onError(msg: String, e: Throwable) {
                    val message = e.message ?: msg
                    tracker.logHardwareConfirmQrCode(deviceType, "old baby, cancel fail, msg = $message")
                    tracker.logDaliDeviceBind(startTime, 0, message, step7Seconds.toInt(), 7)
                    tracker.logHardwareScan(0, "user_cancel", "confirm_qrcode")
                    HLogger.tag("BindBabyListActivityPresenter").e("old baby, cancel fail, msg = $message")
                    this@BindBabyPresenter.getView().dismissBindDialog()
                }
            })
    }
}
